/*
 * Describes a version popup: texts, labelled buttons, store package, and whether it blocks the
 * user.
 */
package com.callarix.android.models.domain

data class VersionPopupInfo(
    val title: String? = null,
    val message: String? = null,
    val buttons: List<Pair<Companion.ButtonType, String>> = emptyList(),
    val storePackage: String? = null,
    val pixel_m: String? = null,
    val pixel_p: String? = null,
    val isBlocking: Boolean = false
) {
    companion object {
        /**
         * Each button type carries a numeric id: 0, 1 or 2.
         */
        enum class ButtonType(var id: Int) {
            MARKET(0),
            CONTINUE(1),
            CLOSE(2)
        }
    }
}
