/*
 * A no-op Closeable. getInstance ignores its arguments and returns the same shared instance each
 * time, and close does nothing, so it can be called any number of times.
 */
package app.shared;

import java.io.Closeable;

public final class SharedCloseable implements Closeable {

    public static SharedCloseable getInstance(boolean debug, SharedOptions options) {
        return EMPTY;
    }

    // region Closeable

    @Override
    public final void close() {
    }

    // endregion Closeable

    private static final SharedCloseable EMPTY = new SharedCloseable(false, null);

    private SharedCloseable(boolean debug, SharedConfig options) {
    }
}
