package app.di;

import app.catalog.adapter.ModuleListAdapter;

/**
 * Shared stateless instance; each get() returns a fresh ModuleListAdapter from
 * ToolsModule.provideJsonParserHelper.
 */
public final class ToolsHelperFactory implements ig.e_2<ModuleListAdapter> {
  @Override
  public ModuleListAdapter get() {
    return provideToolsHelper();
  }

  public static ToolsHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModuleListAdapter provideToolsHelper() {
    return ig.h_2.e(ToolsModule.provideJsonParserHelper());
  }

  private static final class InstanceHolder {
    private static final ToolsHelperFactory INSTANCE = new ToolsHelperFactory();
  }
}
