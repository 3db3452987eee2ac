/*
 * Groups what one tab shows into a single mutable holder: an id and name, a list of Contenido
 * items with a total count, an Enlace link, a Heading, a Consulta, display flags, and the selected
 * profile, module index and last refresh time.
 */
package com.callarix.android.models.database.entities.tabModel

import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.catalogModel.Heading
import com.callarix.android.models.database.entities.cfgMenuModel.Consulta
import com.callarix.android.models.database.entities.cfgMenuModel.Enlace

import java.util.Date

/**
 * Only consulta has no default, so every construction must pass one.
 */
class TabItemModel (
        var id: String? = null,
        var contenidos: List<Contenido>? = null,
        var link: Enlace? = null,
        var totalCount: Int? = null,
        var name: String? = null,
        var type: String? = null,
        var hasBookmark: Boolean = false,
        var hasDerechos: Boolean = false,
        var hasPlayer: Boolean = false,
        var hasTitle: Boolean? = null,
        var isOutSideTitle: Boolean? = null,
        var consulta: Consulta,
        var heading: Heading? = null,
        var profileIDSelected: String? = null,
        var indexModule: Int? = null,
        var profile: String? = null,
        var lastRefresh: Date? = null
)
