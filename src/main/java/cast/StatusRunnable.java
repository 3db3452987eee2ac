package cast;

/**
 * Runnable that passes a captured int code to b on the owning session's listener when run.
 */
final class StatusRunnable implements Runnable {
    final CastSessionImpl owner;
    final int code;

    StatusRunnable(CastSessionFactory factory, CastSessionImpl owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
        CastSessionImpl.getListener(this.owner).b(this.code);
    }
}
