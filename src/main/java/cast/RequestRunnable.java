package cast;

/**
 * Runnable that captures a session and an ApplicationRequest and later hands both to
 * CastSessionImpl.handleApplicationRequest.
 */
final class RequestRunnable implements Runnable {
    final CastSessionImpl owner;
    final ApplicationRequest request;

    RequestRunnable(CastSessionFactory factory, CastSessionImpl owner, ApplicationRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        CastSessionImpl.handleApplicationRequest(this.owner, this.request);
    }
}
