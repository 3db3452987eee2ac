/*
 * Outcomes PartnerLinksViewModel posts for partner content: idle, a link to open with an optional
 * name, a URL with web-view parameters, or only the partner name.
 */
package app.home

import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.domain.WebViewParam

sealed interface PartnerState {
    object Idle : PartnerState

    class OpenLink(
        val link: Link,
        val partnerName: String?
    ) : PartnerState

    class OpenUrl(
        val url: String,
        val params: List<WebViewParam>
    ) : PartnerState

    class PartnerNameState(private val partnerName: String?) : PartnerState
}
