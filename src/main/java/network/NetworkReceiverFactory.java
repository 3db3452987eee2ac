package network;

import com.callarix.android.network.NetworkReceiver;

/**
 * Each call to create returns a new, separate NetworkReceiver instance.
 */
public final class NetworkReceiverFactory implements q8.e_2<NetworkReceiver> {

    /**
     * Creates the NetworkReceiver
     * @return Returns the NetworkReceiver
     */
    public static NetworkReceiver create() {
        return new NetworkReceiver();
    }
}
