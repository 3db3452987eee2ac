/*
 * Supplies a ModuleListAdapter from the static ToolsModule.provideJsonParserHelper, so it needs no
 * dependencies and shares one factory object.
 */
package app.di;

import app.catalog.adapter.ModuleListAdapter;

public final class ToolsHelperFactory implements dagger.internal.Factory<ModuleListAdapter> {
  @Override
  public ModuleListAdapter get() {
    return provideToolsHelper();
  }

  public static ToolsHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModuleListAdapter provideToolsHelper() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ToolsModule.provideJsonParserHelper());
  }

  /**
   * The JVM initializes this holder once, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ToolsHelperFactory INSTANCE = new ToolsHelperFactory();
  }
}
