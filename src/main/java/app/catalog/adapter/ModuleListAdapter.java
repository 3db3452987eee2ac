/*
 * Keeps two sets of data: the list of loaded modules, and a map from position to module that can
 * also hold null placeholders. While the list is null or empty, the item count comes from the map,
 * so placeholder rows show before modules arrive. setPlaceholders resets everything and fills the
 * map. setModules files each module under its shifted index, then either takes the list outright
 * on the first load or diffs it against the current one. Tab taps become TabItem tracking events
 * for the listener. The listener and lifecycleOwner must be set before holders are created,
 * because onCreateViewHolder passes them on.
 */
package app.catalog.adapter;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.modules.ModuleViewHolder;

import com.callarix.android.models.database.entities.catalogModel.ModuleModel;
import com.callarix.android.models.database.entities.tabModel.TabItemModel;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the list of modules. Each module UI is inflated using the ModuleViewHolder.
 */
public class ModuleListAdapter extends RecyclerView.Adapter<ModuleViewHolder> {

    private List<ModuleModel> modules;
    //Modules by index. Placeholders added through setPlaceholders have no ModuleModel
    private final HashMap<Integer, ModuleModel> modulesByIndex = new HashMap<>();
    private int placeholderCount;
    private ContentModuleAdapter.ContentModuleListener listener;
    private boolean hasHeader = false;
    private ViewModel lifecycleOwner;

    public void setModules(List<ModuleModel> modules) {

        //Put all modules in the map by index
        for (ModuleModel module : modules) {
            // Shifting by one when there is a header puts modules on the same keys as the
            // placeholders. Example: with a header, index 3 goes to key 2 and replaces that
            // placeholder.
            int key = module.getIndexModule() - (hasHeader ? 1 : 0);
            modulesByIndex.put(key, module);
        }

        // On the first load there is no old list to compare, so a full refresh is used. Otherwise
        // the diff must be computed before this.modules is replaced, since the callback compares
        // the old list with the new one.
        if (this.modules == null || this.modules.isEmpty()) {
            this.modules = modules;
            notifyDataSetChanged();
            return;
        }

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ModuleDiffCallback(this.modules, modules));
        this.modules = modules;
        diffResult.dispatchUpdatesTo(this);
    }

    public void clearModules() {
        modulesByIndex.clear();
        hasHeader = false;
        placeholderCount = 0;
        if (this.modules != null && !this.modules.isEmpty()) {
            // Clears, in place, the list object last passed to setModules.
            this.modules.clear();
        }
        notifyDataSetChanged();
    }

    private final TabClickListener tabListener = new TabClickListener() {
        @Override
        public void onTabClick(ModuleModel module, Integer position) {
            if (module.getTabData() != null && module.getTabData().getTabItems() != null) {
                TabItemModel tabItem = module.getTabData().getTabItems().get(position);
                if (tabItem != null) {
                    String tabItemId = tabItem.getName();
                    // Built from the module name, the tab name (empty when null), the module index
                    // and the tab type, then sent to the listener for tracking.
                    app.tabs.TabItem tabItemTrack = new app.tabs.TabItem(
                            module.getName(),
                            tabItemId == null ? "" : tabItemId,
                            module.getIndexModule(),
                            tabItem.getType());

                    listener.onTrack(tabItemTrack);
                }
            }
        }
    };

    @Override
    public void onBindViewHolder(final ModuleViewHolder holder, int position) {
        // While only placeholders exist, or the position is past the loaded list, the holder is
        // bound with null.
        if (this.modules == null || this.modules.isEmpty() || this.modules.size() <= position) {
            holder.bind(null);
        } else {
            ModuleModel module = this.modules.get(position);
            holder.bind(module);
        }
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ModuleViewHolder.create(parent, listener, lifecycleOwner, tabListener);
    }

    public void setListener(ContentModuleAdapter.ContentModuleListener listener) {
        this.listener = listener;
    }

    public void setPlaceholders(Pair<Integer, Boolean> pairValue) {
        clearModules();
        hasHeader = pairValue.second;
        // Example: the pair (6, true) sets hasHeader and creates 5 placeholders, under keys 0 to
        // 4.
        placeholderCount = pairValue.first - (hasHeader ? 1 : 0);
        for (int i = 0; i < placeholderCount; ++i) {
            modulesByIndex.put(i, null);
        }
    }

    public void setLifecycleOwner(ViewModel lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public int getItemCount() {
        if (this.modules == null || this.modules.isEmpty()) {
            // Example: 5 placeholders and no loaded modules give 5 rows.
            return (modulesByIndex.isEmpty()) ? 0 : modulesByIndex.size();
        } else {
            return this.modules.size();
        }
    }

    public interface TabClickListener {
        void onTabClick(ModuleModel module, Integer position);
    }
}
