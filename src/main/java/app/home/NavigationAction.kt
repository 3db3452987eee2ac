/*
 * Closed set of navigation outcomes: do nothing, open a screen by name, open a web view with
 * parameters, or open a link.
 */
package app.home

import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.domain.WebViewParam

sealed interface NavigationAction {
    object NoAction : NavigationAction
    class OpenScreen(private val name: String?) : NavigationAction
    class OpenWebView(val url: String, val params: List<WebViewParam>) :
        NavigationAction

    class OpenLink(val link: Link, val packageName: String?) : NavigationAction
}
