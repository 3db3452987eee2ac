package cast;

/**
 * Runnable that captures a session and a StatusRequest and later hands both to
 * CastSessionImpl.handleStatusRequest.
 */
final class ChannelRunnable implements Runnable {
    final CastSessionImpl owner;
    final StatusRequest request;

    ChannelRunnable(CastSessionFactory factory, CastSessionImpl owner, StatusRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        CastSessionImpl.handleStatusRequest(this.owner, this.request);
    }
}
