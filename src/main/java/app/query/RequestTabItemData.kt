/*
 * Wraps a tab item request, and constructing it writes indexModule into the passed tab model's
 * selectedTabIndex unless that model is null.
 */
package app.query

import com.callarix.android.models.database.entities.tabModel.TabModel

data class RequestTabItemData(val tabModel: TabModel?, val category: String, val indexModule: Int){
    init {
        tabModel?.selectedTabIndex = indexModule
    }
}
