/*
 * Dagger-Android subcomponent that injects a NetworkReceiver, created through its Builder.
 */
package app.di;

import com.callarix.android.network.NetworkReceiver;
import dagger.android.AndroidInjector;

public interface NetworkReceiverSubcomponent extends AndroidInjector<NetworkReceiver> {
    interface Builder extends AndroidInjector.Factory<NetworkReceiver> {
    }
}
