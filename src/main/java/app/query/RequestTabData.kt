/*
 * Holds the module and category for a tab request, with the index defaulting to -1 and a tab model
 * that can be reassigned.
 */
package app.query

import com.callarix.android.models.database.entities.cfgMenuModel.Modulo
import com.callarix.android.models.database.entities.tabModel.TabModel

data class RequestTabData(val module: Modulo, val category: String, val indexModule: Int = -1, var tabModel: TabModel? = null)
