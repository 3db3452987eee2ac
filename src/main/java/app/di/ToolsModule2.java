package app.di;

import app.catalog.adapter.ModuleListAdapter;

public class ToolsModule2 {
    /**
     * Static, so ToolsProviderFactory calls it without a module instance. Every call returns a new
     * ModuleListAdapter.
     */
    static ModuleListAdapter provideGsonConverter() {
        return new ModuleListAdapter();
    }
}
