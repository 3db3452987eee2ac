/*
 * Bundles a catalog content item with optional mne, pg, sec, tab and module type strings.
 */
package app.home

import com.callarix.android.models.database.entities.catalogModel.Contenido

data class PartnerPixelInfo(
    val content: Contenido,
    val mne: String?,
    val pg: String?,
    val sec: String?,
    val tab: String?,
    val moduleType: String?
)
