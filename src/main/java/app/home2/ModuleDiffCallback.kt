/*
 * Compares two module lists for DiffUtil. Items count as the same when their lastRefresh values
 * are equal; otherwise model equality decides. Contents are compared on tab state for tab modules
 * and on indexModule for the rest.
 */
package app.home2

import androidx.recyclerview.widget.DiffUtil
import logging.Logger
import com.callarix.android.models.database.entities.catalogModel.ModuleModel

class ModuleDiffCallback(
        private val oldlist: List<ModuleModel>,
        private val newList: List<ModuleModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldlist.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldModule = oldlist[oldItemPosition]
        val newModule = newList[newItemPosition]
        val sameModule = oldModule == newModule
        try {
            // This is Kotlin == on nullable values, so two modules that both lack lastRefresh also
            // match here.
            if (newModule.lastRefresh == oldModule.lastRefresh) {
                return true
            }
        } catch (e: Exception) {
        }

        // This is reached only when lastRefresh differs, and unequal modules are logged with both
        // refresh times before false is returned.
        if (!sameModule) {
            Logger.instance.log("Name: %s, young last refresh: %d, old last refresh: %d",
                    newModule.name, newModule.lastRefresh?.time, oldModule.lastRefresh?.time)
        }

        return sameModule
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldModule = oldlist[oldItemPosition]
        val newModule = newList[newItemPosition]

        // Only the old module's isTab picks the rule. If tabData is null on both sides, every
        // compared field is null and the contents count as equal.
        if (oldModule.isTab) {

            val oldTabData = oldModule.tabData
            val newTabData = newModule.tabData
            return !(oldTabData?.selectedTabItem?.contenidos != newTabData?.selectedTabItem?.contenidos
                    || oldTabData?.currentTabModule?.indexModule != newTabData?.currentTabModule?.indexModule
                    || oldTabData?.selectedTabIndex != newTabData?.selectedTabIndex)
        }
        return oldModule.indexModule == newModule.indexModule
    }
}
