// Stand-in for com.npaw.core.util.extensions.Log (NPAW video analytics SDK, not served): the log
// level given to NpawPluginProvider.initialize.
package com.npaw.core.util.extensions;

public final class Log {
    private Log() {
    }

    public enum Level {
        VERBOSE
    }
}
