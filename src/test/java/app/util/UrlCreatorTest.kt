package app.util

import android.net.Uri
import com.callarix.android.models.database.entities.cfgMenuModel.Parametro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Module parameters from the menu configuration merged into a URL template's query, and its placeholders filled from the user. */
@RunWith(RobolectricTestRunner::class)
class UrlCreatorTest {

    private fun parametro(id: String, value: String) = Parametro().apply {
        this.id = id
        this.value = value
        incluir = "true"
    }

    @Test
    fun eachTemplateKeyKeepsItsOwnModuleValues() {
        val already = Uri.parse(UrlCreator("https://h/list?a=x&b=y")
            .buildUrl(null, null, listOf(parametro("a", "x"), parametro("b", "y"))))
        assertEquals("x", already.getQueryParameter("a"))
        assertEquals("y", already.getQueryParameter("b"))

        val added = Uri.parse(UrlCreator("https://h/list?a=x&b=y")
            .buildUrl(null, null, listOf(parametro("a", "x"), parametro("b", "z"))))
        assertEquals("x", added.getQueryParameter("a"))
        assertEquals("y,z", added.getQueryParameter("b"))
    }

    @Test
    fun loneSubscriptionWithoutUserKeepsTheTemplateValue() {
        val url = Uri.parse(UrlCreator("https://h/list?tipo=PEL")
            .buildUrl(null, null, listOf(parametro("tipo", "{suscripcion}"))))
        assertEquals("PEL", url.getQueryParameter("tipo"))
    }

    @Test
    fun subscriptionPlaceholdersWithoutUserAreLeftOut() {
        val url = Uri.parse(UrlCreator("https://h/list?linearSubscription={linearSubscription}&vodSubscription={vodSubscription}")
            .buildUrl())
        assertNull(url.getQueryParameter("linearSubscription"))
        assertNull(url.getQueryParameter("vodSubscription"))
    }
}
