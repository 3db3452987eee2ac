/*
 * Binder interface for reading typed flag values. Each getter takes a key, a default value and an
 * int source, and init receives an ObjectWrapper first.
 */
package app.flags;

import android.os.IInterface;

import dynamic.ObjectWrapper;

public interface FlagProvider extends IInterface {
    void init(ObjectWrapper wrapper);

    boolean getBooleanFlagValue(String key, boolean defaultValue, int source);

    int getIntFlagValue(String key, int defaultValue, int source);

    long getLongFlagValue(String key, long defaultValue, int source);

    String getStringFlagValue(String key, String defaultValue, int source);
}
