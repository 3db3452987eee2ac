/*
 * Supplies ModuleListAdapter through the static ModuleListAdapterModule.provideModuleListAdapter,
 * so the factory has no state and create() hands out one shared instance.
 */
package app.di;

import app.catalog.adapter.ModuleListAdapter;

public final class ToolsProviderFactory implements dagger.internal.Factory<ModuleListAdapter> {
    public static ToolsProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ModuleListAdapter proxyProvide() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ModuleListAdapterModule.provideModuleListAdapter());
    }

    @Override
    public ModuleListAdapter get() {
        // Each call yields a new adapter, since the module method constructs one per call.
        return proxyProvide();
    }

    private static final class InstanceHolder {
        private static final ToolsProviderFactory INSTANCE = new ToolsProviderFactory();
    }
}
