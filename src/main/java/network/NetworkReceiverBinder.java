package network;

import com.callarix.android.network.NetworkReceiver;

import repository.OfflineRepository;

public final class NetworkReceiverBinder {

    /**
     * Injects the OfflineRepository dependency of the NetworkReceiver class
     * @param instance Injection target
     * @param offlineRepository The OfflineRepository to inject
     */
    public static void bind(final NetworkReceiver instance, final OfflineRepository offlineRepository) {

        // instance must be non-null. The repository is assigned exactly as given, null included.
        instance.offlineRepo = offlineRepository;
    }
}
