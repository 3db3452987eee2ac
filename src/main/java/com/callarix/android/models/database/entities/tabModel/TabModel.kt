/*
 * Keeps the tab list, the selected index, the current module and an error flag.
 */
package com.callarix.android.models.database.entities.tabModel

import com.callarix.android.models.database.entities.catalogModel.ModuleModel

class TabModel {
    var selectedTabIndex = 0
    var currentTabModule: ModuleModel? = null
    var tabItems: List<TabItemModel>? = null
    var errorMode = false

    fun getSelectedTabItem(): TabItemModel? {
        // getOrNull yields null instead of throwing when tabItems is null or the index is out of
        // range.
        return tabItems?.getOrNull(selectedTabIndex)
    }
}
