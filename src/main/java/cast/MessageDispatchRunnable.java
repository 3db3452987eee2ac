package cast;

/**
 * Runnable that delivers one text message to the callback registered for its namespace in the
 * owning session.
 */
final class MessageDispatchRunnable implements Runnable {
    final CastSessionImpl owner;
    final String namespace;
    final String message;

    MessageDispatchRunnable(CastSessionFactory factory, CastSessionImpl owner, String namespace, String message) {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        w5.c_2.e_2 callback;
        // Only the map lookup is synchronized; the callback then runs without holding the map's
        // lock.
        synchronized (CastSessionImpl.getMessageCallbacks(this.owner)) {
            callback = (w5.c_2.e_2) CastSessionImpl.getMessageCallbacks(this.owner).get(namespace);
        }
        if (callback != null) {
            callback.a(CastSessionImpl.getDevice(this.owner), namespace, message);
        } else {
            // A namespace with no registered callback is logged at debug level and the message is
            // dropped.
            CastSessionImpl.getLogger().debug("Discarded message for unknown namespace '%s'", namespace);
        }
    }
}
