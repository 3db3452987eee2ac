/*
 * Static providers for an android.os.Handler and a ModuleListAdapter, each building a new object
 * on every call.
 */
package app.di;

import android.os.Handler;
import app.catalog.adapter.ModuleListAdapter;

public class ToolsModule {
    static Handler provideHandler() {
        return new Handler();
    }

    static ModuleListAdapter provideJsonParserHelper() {
        return new ModuleListAdapter();
    }

}
