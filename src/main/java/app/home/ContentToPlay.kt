/*
 * Availability code with an optional detail and deeplink, both defaulting to null.
 */
package app.home

import com.callarix.android.models.domain.TheDetail

data class ContentToPlay(
    val available: Int,
    val detail: TheDetail? = null,
    val deeplink: String? = null
)
