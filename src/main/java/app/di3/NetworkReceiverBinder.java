/*
 * Lets dagger-android inject NetworkReceiver members. The nested Builder creates that injector.
 */
package app.di3;

import com.callarix.android.network.NetworkReceiver;
import dagger.android.AndroidInjector;

public interface NetworkReceiverBinder extends AndroidInjector<NetworkReceiver> {
    interface Builder extends AndroidInjector.Factory<NetworkReceiver> {}
}
