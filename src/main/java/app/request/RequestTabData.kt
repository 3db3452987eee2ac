/*
 * Request data for a tab: module and category. indexModule defaults to -1, and tabModel is mutable
 * and starts as null.
 */
package app.request

import com.callarix.android.models.database.entities.cfgMenuModel.Modulo
import com.callarix.android.models.database.entities.tabModel.TabModel

data class RequestTabData(
    val module: Modulo,
    val category: String,
    val indexModule: Int = -1,
    var tabModel: TabModel? = null
)
