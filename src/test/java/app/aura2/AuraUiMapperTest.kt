package app.aura2

import com.callarix.android.models.aura.Action
import com.callarix.android.models.aura.response.AuraResponseResult
import com.callarix.android.models.aura.response.ChannelData
import com.callarix.android.models.aura.response.Content
import com.callarix.android.models.aura.response.CustomData
import com.callarix.android.models.aura.response.Data
import com.callarix.android.models.aura.response.DataAdditional
import com.callarix.android.models.aura.response.Intent
import com.callarix.android.models.aura.response.Status
import com.callarix.android.models.aura.termsOfUse.AuraTermsConditions
import com.callarix.android.models.aura.termsOfUse.Link
import com.callarix.android.models.database.entities.catalogModel.Self
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a bot reply becomes what the assistant screen shows: text, speech, suggestions and content cards. */
@RunWith(RobolectricTestRunner::class)
class AuraUiMapperTest {

    private fun reply(fromKeyboard: Boolean, card: CustomData? = null): AuraResponseResult {
        val content = Content(
            actions = listOf(
                Action(style = "Button", text = "Ver cine", type = "imBack", value = null),
                Action(style = "text", text = "o pide otra cosa", value = null)
            ),
            speak = "Esto he encontrado",
            text = "Esto he encontrado"
        )
        return AuraResponseResult().apply {
            type = 2
            isTextFromKeyboard = fromKeyboard
            channelData = ChannelData(
                content = content, customData = card, fullScreen = true,
                hasMoreMessages = false, intent = Intent(name = "tv.search")
            )
        }
    }

    private fun card(type: String, data: Data, additional: String? = null) =
        CustomData(data = mutableListOf(data), data_additional = DataAdditional(additional), status = Status(info = null), type = type)

    @Test
    fun aSpokenReplyShowsItsTextAndSuggestionsAndIsSpoken() {
        val ui = AuraUiMapper.toResponseUI(reply(fromKeyboard = false))!!

        assertEquals("Esto he encontrado", ui.text)
        assertEquals("Esto he encontrado", ui.speak)
        assertTrue(ui.fullScreen)
        assertEquals(listOf("Ver cine", "o pide otra cosa"), ui.actions.map { it.text })
        assertTrue(ui.actions[0].isButton)
        assertFalse(ui.actions[1].isButton)
        assertNull(ui.customDataUI)
    }

    @Test
    fun aReplyToTypedTextIsNotSpoken() {
        assertEquals("", AuraUiMapper.toResponseUI(reply(fromKeyboard = true))!!.speak)
    }

    @Test
    fun aContentCardCarriesItsListAddressAndSize() {
        val list = Data(self = Self().apply { href = "http://127.0.0.1/listado/cine" }, count = 12)

        val ui = AuraUiMapper.toResponseUI(reply(false, card("content_list", list)))!!

        assertEquals("content_list", ui.customDataUI!!.type)
        assertEquals("http://127.0.0.1/listado/cine", ui.customDataUI!!.url)
        assertEquals(12, ui.customDataUI!!.size)
        assertNull(ui.customDataUI!!.stbData)
    }

    @Test
    fun aCardForTheBoxFallsBackToTheServiceIdAndMarksTrailers() {
        val play = Data(serviceID = "1234", deviceID = "stb-1", forTrailer = 1)

        val stb = AuraUiMapper.toResponseUI(reply(false, card("remoteOn_playTo", play, "{\"x\":1}")))!!.customDataUI!!.stbData!!

        assertEquals("1234", stb.mediaId)
        assertEquals("stb-1", stb.stbDeviceId)
        assertTrue(stb.trailer)
        assertEquals("{\"x\":1}", stb.additional)
    }

    @Test
    fun aCardWithNoItemsIsDroppedButTheReplyStays() {
        val empty = CustomData(data = mutableListOf(), data_additional = DataAdditional(), status = Status(info = null), type = "content_list")

        val ui = AuraUiMapper.toResponseUI(reply(false, empty))!!

        assertNull(ui.customDataUI)
        assertEquals("Esto he encontrado", ui.text)
    }

    @Test
    fun aRelativeAgreeLinkIsResolvedAgainstTheSelfLink() {
        val result = AuraResponseResult().apply {
            termsOfUse = AuraTermsConditions(
                "Condiciones", listOf(
                    Link("self", "https://bot.example.test/terms/v1", null),
                    Link("terms-of-service", "https://bot.example.test/tos.pdf", "Más información"),
                    Link("agree", "/terms/v1/agree", null)
                )
            )
        }

        val terms = AuraUiMapper.toResponseUI(result)!!.termsDataUI!!

        assertEquals("https://bot.example.test/terms/v1/agree", terms.acceptUrl)
        assertEquals("https://bot.example.test/tos.pdf", terms.moreInfoUrl)
        assertEquals("Más información", terms.moreInfoText)
    }
}
