package app.aura2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.util.CustomDataParser;

import com.callarix.android.models.aura.response.AuraResponseResult;
import com.callarix.android.models.aura.response.ChannelData;
import com.callarix.android.models.aura.termsOfUse.AuraTermsConditions;
import com.callarix.android.models.aura.termsOfUse.Link;
import com.callarix.android.models.domain.AuraResponseUI;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a bot reply that came over the socket becomes what the assistant screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AuraUiMapperTest {

    private static String reply(String from, String attachments) {
        return "{\"activities\":[{\"type\":\"message\",\"from\":{\"id\":\"bot\",\"name\":\"" + from + "\"},"
                + "\"channelData\":{\"fullScreen\":true,\"hasMoreMessages\":false,\"intent\":{\"name\":\"tv.search\"},"
                + "\"content\":{\"text\":\"Esto he encontrado\",\"speak\":\"Esto he encontrado\",\"actions\":["
                + "{\"style\":\"button\",\"text\":\"Ver cine\",\"type\":\"imBack\"},"
                + "{\"style\":\"text\",\"text\":\"o pide otra cosa\",\"type\":\"\"}]}},"
                + "\"attachments\":" + attachments + "}],\"watermark\":\"1\"}";
    }

    private static AuraResponseUI map(String body, boolean fromKeyboard) {
        ChannelData channelData = CustomDataParser.extractChannelData(body);
        channelData.setCustomData(CustomDataParser.parseCustomData(body));
        AuraResponseResult result = new AuraResponseResult();
        result.setType(2);
        result.setChannelData(channelData);
        result.setTextFromKeyboard(fromKeyboard);
        return AuraUiMapper.INSTANCE.toResponseUI(result);
    }

    @Test
    public void aSpokenReplyShowsItsTextAndSuggestionsAndIsSpoken() {
        AuraResponseUI ui = map(reply("Bot", "[]"), false);

        assertEquals("Esto he encontrado", ui.getText());
        assertEquals("Esto he encontrado", ui.getSpeak());
        assertTrue(ui.getFullScreen());
        assertEquals(2, ui.getActions().size());
        assertTrue(ui.getActions().get(0).isButton());
        assertFalse(ui.getActions().get(1).isButton());
        assertNull(ui.getCustomDataUI());
    }

    @Test
    public void aReplyToTypedTextIsNotSpoken() {
        assertEquals("", map(reply("Bot", "[]"), true).getSpeak());
    }

    @Test
    public void aContentCardCarriesItsListAddressAndSize() {
        String card = "[{\"contentType\":\"application/json\",\"content\":{\"type\":\"content_list\","
                + "\"data\":[{\"self\":{\"href\":\"http://127.0.0.1/listado/cine\"},\"count\":12}],"
                + "\"data_additional\":{}}}]";

        AuraResponseUI ui = map(reply("Bot", card), false);

        assertEquals("content_list", ui.getCustomDataUI().getType());
        assertEquals("http://127.0.0.1/listado/cine", ui.getCustomDataUI().getUrl());
        assertEquals(12, ui.getCustomDataUI().getSize());
    }

    @Test
    public void theAppsOwnActivityEchoedBackIsNoReply() {
        assertNull(CustomDataParser.extractChannelData(reply("AssistantBotUser", "[]")));
    }

    @Test
    public void aRelativeAgreeLinkIsResolvedAgainstTheSelfLink() {
        AuraResponseResult result = new AuraResponseResult();
        result.setTermsOfUse(new AuraTermsConditions("Condiciones", Arrays.asList(
                new Link("self", "https://bot.example.test/terms/v1", null),
                new Link("terms-of-service", "https://bot.example.test/tos.pdf", "Más información"),
                new Link("agree", "/terms/v1/agree", null))));

        AuraResponseUI ui = AuraUiMapper.INSTANCE.toResponseUI(result);

        assertEquals("https://bot.example.test/terms/v1/agree", ui.getTermsDataUI().getAcceptUrl());
        assertEquals("https://bot.example.test/tos.pdf", ui.getTermsDataUI().getMoreInfoUrl());
        assertEquals("Más información", ui.getTermsDataUI().getMoreInfoText());
    }
}
