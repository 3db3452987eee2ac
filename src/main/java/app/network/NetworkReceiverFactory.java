/*
 * Dagger factory that creates a new NetworkReceiver on every get call, with no injected arguments.
 */
package app.network;

import com.callarix.android.network.NetworkReceiver;

import dagger.internal.Factory;

public final class NetworkReceiverFactory implements Factory<NetworkReceiver> {
  @Override
  public NetworkReceiver get() {
    return newInstance();
  }

  public static NetworkReceiver newInstance() {
    return new NetworkReceiver();
  }
}
