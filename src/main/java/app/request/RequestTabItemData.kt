/*
 * Request data for one tab item: a tab model, a category and an index.
 */
package app.request

import com.callarix.android.models.database.entities.tabModel.TabModel

data class RequestTabItemData(
    val tabModel: TabModel?,
    val category: String,
    val indexModule: Int
) {
    /**
     * Constructing the object changes the given TabModel, selecting tab indexModule; a null
     * tabModel skips this.
     */
    init {
        tabModel?.setSelectedTabIndex(indexModule)
    }
}
