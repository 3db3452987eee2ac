/*
 * Receiver base class that injects its own fields through AndroidInjection each time onReceive
 * runs. A subclass that overrides onReceive gets injection only if it calls super first.
 */
package app.injection2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.injectReceiver(this, context);
    }
}
