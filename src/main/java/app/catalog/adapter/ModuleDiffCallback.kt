/*
 * Tells DiffUtil how two module list snapshots relate. A tab module counts as the same item when
 * its selected tab's contents, current tab module index and selected tab index all match. Any
 * other module matches by indexModule alone. For contents, equal lastRefresh values count as
 * unchanged; otherwise the model's equals decides, and a mismatch is logged.
 */
package app.catalog.adapter

import androidx.recyclerview.widget.DiffUtil
import com.callarix.android.models.database.entities.catalogModel.ModuleModel
import timber.log.Timber

class ModuleDiffCallback(private val oldlist : List<ModuleModel>, private val newList : List<ModuleModel>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldlist.count()
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Only the old item's isTab picks the rule, so an old tab module compared with a new non-tab
     * module still uses the tab comparison.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldObject : ModuleModel =  oldlist[oldItemPosition]
        val newObject : ModuleModel =  newList[newItemPosition]

        return if(oldObject.isTab)
        {
            (oldObject.tabData?.getSelectedTabItem()?.contenidos == newObject.tabData?.getSelectedTabItem()?.contenidos) && (oldObject.tabData?.currentTabModule?.indexModule ==  newObject.tabData?.currentTabModule?.indexModule) && (oldObject.tabData?.selectedTabIndex == newObject.tabData?.selectedTabIndex)
        }else{
            oldObject.indexModule == newObject.indexModule
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldObject : ModuleModel =  oldlist[oldItemPosition]
        val newObject : ModuleModel  =  newList[newItemPosition]
        var result = oldObject == newObject

        try {
            // Equal timestamps, including both null, mark the contents unchanged even when equals
            // would say otherwise.
            if(newObject.lastRefresh == oldObject.lastRefresh)
                return true
        }catch (ex: Exception){}

        if(!result){
            Timber.i("Name: %s, young last refresh: %d, old last refresh: %d", newObject.name, newObject.lastRefresh?.time, oldObject.lastRefresh?.time);
        }

        return result
    }
}
