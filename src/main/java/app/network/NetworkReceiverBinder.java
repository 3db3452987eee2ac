package app.network;

import com.callarix.android.network.NetworkReceiver;

import app.repository.OfflineService;

/**
 * Utility class responsible for binding objects to the {@link NetworkReceiver}.
 */
public final class NetworkReceiverBinder {

    /**
     * Overwrites the receiver's offlineRepository field directly; a later call replaces the
     * earlier service.
     */
    public static void attachListener(NetworkReceiver inject, OfflineService offlineRepo) {
        inject.offlineRepo = offlineRepo;
    }
}
