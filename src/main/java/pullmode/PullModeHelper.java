package pullmode;

import com.dorsafen.nxg.quickmarkview.BadParameterException;
import com.dorsafen.nxg.quickmarkview.ForbiddenMethodException;
import com.dorsafen.nxg.quickmarkview.StartFailedException;

/**
 * PullModeView helper.
 *
 * This class has all the logic of the PullModeView, and delegates the network part to
 * the blob downloader.
 */
class PullModeHelper implements ErrorListener, BlobSink, SurfaceVerifier {

    protected BlobDownloader blobDownloader;

    /**
     * The only constructor always sets this to true, so the push-mode checks never throw.
     */
    private final boolean pullMode;
    private final PullSession session;

    private boolean started = false;
    private boolean cancelled;
    private boolean useSurfaceId = true;
    private boolean failed = false;
    private ErrorListener errorListener;

    PullModeHelper(String token, String apiKey, String url, SignatureCalculator signatureCalculator, BlobCallback blobCallback, ErrorListener errorListener, Logger logger, ImageUpdater imageViewUpdater) throws BadParameterException {
        if (token == null || token.isEmpty()) {
            throw new BadParameterException("token cannot be null or empty");
        }
        if (url == null || url.isEmpty()) {
            throw new BadParameterException("url cannot be null or empty");
        }
        if (signatureCalculator == null) {
            throw new BadParameterException("signatureCalculator cannot be null");
        }
        if (errorListener == null) {
            throw new BadParameterException("errorListener cannot be null");
        }
        if (imageViewUpdater == null) {
            throw new BadParameterException("imageViewUpdater cannot be null");
        }
        // Assigns errorListener before the downloader and the session, which both take this helper
        // as their error listener.
        logInit("Pull Mode", errorListener, logger);
        pullMode = true;
        // The helper is both sink and error listener, so downloads and parse failures come back
        // through onBlob and onError2.
        blobDownloader = new BlobDownloader(url, token, apiKey, this, logger, this);
        session = new PullSession(logger, this, signatureCalculator, blobCallback, imageViewUpdater, this);
    }


    private void logInit(String type, ErrorListener errorListener, Logger logger) {
        this.errorListener = errorListener;
        if (logger != null) {
            logger.log("Helper - " + type);
        }
    }

    /**
     * Any reported error marks the helper as failed, which lets start or setToken request a fresh
     * blob.
     */
    @Override // ErrorListener
    public void onError2(PullError err, String what) {
        failed = true;
        errorListener.onError2(err, what);
    }

    @Override // BlobSink
    public void onBlob(byte[] blobBytes) {
        try {
            // Every downloaded blob is parsed with checkValidity false.
            session.processBlob(blobBytes, false);
        } catch (Exception e) {
            failed = true;
            // Uses a fixed text when the exception has no message.
            onError2(PullError.pullModeInvalidBlob, e.getMessage() != null ? e.getMessage() : "parsing failed");
        }
    }

    @Override // SurfaceVerifier
    public boolean verify(String surfaceId) {
        if (!useSurfaceId) {
            surfaceId = null;
        }
        return blobDownloader.requestBlob(surfaceId);
    }

    /**
     * Stops the timers and clears the image entries.
     */
    void stop() {
        // pause timers and pending request
        pause();
        // clear the player resources
        session.clearEntries();
    }

    /**
     * Gets the surface ID.
     * @return the surface ID, null if no blob has been parsed yet
     */
    String getSurfaceId() {
        return session.getSurfaceId();
    }

    /**
     * Pauses the timers and cancels any pending request.
     */
    void pause() {
        session.pauseTimers();
        if (pullMode) {
            // Records whether an in-flight request was cut off, so resume can reissue it.
            cancelled = blobDownloader.cancelPending();
        }
    }

    /**
     * Resumes the timers and reloads the blob if a request was cancelled.
     */
    void resume() {
        session.resumeTimers();
        // Reissues the request with the current surface ID, unlike start and setToken, which
        // request without a sid.
        if (cancelled) {  // reload right now
            cancelled = false;
            blobDownloader.requestBlob(session.getSurfaceId());
        }
    }

    void setToken(String token) throws ForbiddenMethodException, BadParameterException, StartFailedException {
        if (!pullMode) {
            throw new ForbiddenMethodException("call to setToken is forbidden in push mode");
        }
        if (token == null || token.isEmpty()) {
            throw new BadParameterException("the token string cannot be null or empty");
        }
        blobDownloader.setToken(token);
        // A new token triggers a refetch only after a start that later failed. Otherwise it
        // applies to the next request.
        if (started && failed) {
            // automatic attempt to get blob
            cancelled = false;
            failed = false;
            if (!blobDownloader.requestBlob(null)) {
                throw new StartFailedException("getBlob failed");
            }
        }
    }

    /**
     * Starts the pull mode by requesting a blob.
     *
     * Note: it may be called multiple times; it does nothing if already started
     * and no error occurred. */
    void start() throws ForbiddenMethodException, StartFailedException {
        if (!pullMode) {
            throw new ForbiddenMethodException("start call forbidden in push mode");
        }
        // started stays false if the first request cannot be enqueued, so a later start tries
        // again.
        if (started && !failed) {
            return;
        }
        cancelled = false;
        failed = false;
        if (!blobDownloader.requestBlob(null)) {
            throw new StartFailedException("getBlob failed (internal error)");
        }
        // Set only after the request is enqueued successfully.
        started = true;
    }

}
