/*
 * Static provider that returns a new ModuleListAdapter on each call, with no inputs.
 */
package app.di;

import app.catalog.adapter.ModuleListAdapter;

public class ModuleListAdapterModule {
    static ModuleListAdapter provideModuleListAdapter() {
        return new ModuleListAdapter();
    }
}
