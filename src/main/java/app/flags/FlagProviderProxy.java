/*
 * Client proxy that wraps an IBinder under the fixed IFlagProvider interface descriptor.
 */
package app.flags;

import android.os.IBinder;

import ipc.BaseProxy;

public final class FlagProviderProxy extends BaseProxy implements FlagProvider {
    FlagProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.flags.IFlagProvider");
    }
}
