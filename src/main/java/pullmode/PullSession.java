/*
 * Drives playback of parsed timelines. processBlob parses a blob with BlobParser and remembers its
 * timeline hash as surfaceId. It restarts the blob timer, whose BlobFetchTask asks SurfaceVerifier
 * for the next blob, and, unless the blob reuses the previous timeline, swaps in its entries and
 * shows the first image. The image timer calls advance through AdvanceTask, which steps cyclically
 * to the next entry, pushes its bytes to ImageUpdater and schedules the following tick.
 * RefreshTimer fires on java.util.Timer threads, so entries and currentIndex are changed while
 * holding the session's lock.
 */
package pullmode;

import com.dorsafen.nxg.quickmarkview.BadParameterException;
import com.dorsafen.nxg.quickmarkview.BlobParsingException;

import java.util.ArrayList;

class PullSession {

    private final SignatureCalculator signatureCalculator;
    private final ErrorListener errorListener;
    private final ImageUpdater imageViewUpdater;
    private final SurfaceVerifier blobVerifier;
    private final BlobCallback blobCallback;
    private final RefreshTimer imageTimer;
    /**
     * Created only when a verifier is given; processBlob checks blobVerifier before using it, so
     * the two stay consistent.
     */
    private RefreshTimer blobTimer;
    private int currentIndex = 0;
    private ArrayList<ImageEntry> entries;
    /**
     * Passed into each new BlobParser so a reuse-previous timeline can be matched against it.
     */
    private String surfaceId;

    PullSession(Logger logger, ErrorListener errorListener, SignatureCalculator signatureCalculator, BlobCallback blobCallback, ImageUpdater imageViewUpdater, SurfaceVerifier blobVerifier) throws BadParameterException {
        if (signatureCalculator == null) {
            throw new BadParameterException("signatureCalculator cannot be null");
        }
        if (errorListener == null) {
            throw new BadParameterException("errorListener cannot be null");
        }
        if (imageViewUpdater == null) {
            throw new BadParameterException("imageViewUpdater cannot be null");
        }
        this.errorListener = errorListener;
        this.signatureCalculator = signatureCalculator;
        this.blobCallback = blobCallback;
        this.imageViewUpdater = imageViewUpdater;
        this.blobVerifier = blobVerifier;
        imageTimer = new RefreshTimer("image", logger);
        if (blobVerifier != null) {
            blobTimer = new RefreshTimer("blob", logger);
        }

    }

    /**
     * Requires entries to be non-null and currentIndex to be in range.
     */
    private void showCurrentImage() {
        if (imageViewUpdater != null) {
            byte[] imageBytes = entries.get(currentIndex).image;
            imageViewUpdater.onImage(imageBytes);
        }
    }

    /**
     * Durations are floored at 1000 ms; 250 becomes 1000, while 3000 stays 3000.
     */
    private void scheduleCurrent() {
        int scheduleDelay = entries.get(currentIndex).displayDuration;
        if (scheduleDelay < 1000) {
            scheduleDelay = 1000;
        }
        imageTimer.start(scheduleDelay, new AdvanceTask());
    }

    void clearEntries() {
        if (entries != null) {
            entries.clear();
        }
    }

    String getSurfaceId() {
        return surfaceId;
    }

    /**
     * With no entries loaded, neither timer is paused, including the blob timer.
     */
    synchronized void pauseTimers() {
        if (entries != null && !entries.isEmpty()) {
            if (blobTimer != null) blobTimer.pause();
            if (imageTimer != null) imageTimer.pause();
        }
    }

    /**
     * Example: with 3 entries, index 2 wraps to 0. With a single entry, idx equals currentIndex,
     * so nothing is re-shown or rescheduled and the image timer stops after its one tick.
     */
    synchronized void advance() {
        if (entries.size() > 0) {
            int idx = (currentIndex + 1) % entries.size();
            if (idx != currentIndex) {
                currentIndex = idx;
                showCurrentImage();
                scheduleCurrent();
            }
        }
    }

    synchronized void resumeTimers() {
        if (entries != null && !entries.isEmpty()) {
            if (blobTimer != null) blobTimer.resume();
            if (imageTimer != null) imageTimer.resume();
        }
    }

    void processBlob(byte[] blobBytes, boolean checkValidity) throws BlobParsingException {
        BlobParser blobHandler;

        try {
            blobHandler = new BlobParser(blobBytes, checkValidity, surfaceId, signatureCalculator, blobCallback);
            blobHandler.parse();
        } catch (BlobParsingException | BadParameterException e) {
            // Parameter errors are rethrown as BlobParsingException so callers handle a single
            // exception type.
            throw new BlobParsingException(e.getMessage());
        }

        // Updated even on reuse, where BlobParser has already required the hash to equal the old
        // value.
        surfaceId = blobHandler.getTimelineHash();
        if (blobVerifier != null) {
            // The fetch interval is floored at 5000 ms; 0 becomes 5000. The blob timer restarts on
            // every blob with the newest hash.
            int timerPeriod = blobHandler.getFetchInterval();
            if (timerPeriod < 5000) {
                timerPeriod = 5000;
            }
            blobTimer.start(timerPeriod, new BlobFetchTask(blobVerifier, errorListener, null, surfaceId));
        }

        // On reuse, the current entries, index and image timer continue untouched.
        if (blobHandler.isReusePrevious()) {
            return;
        }

        synchronized (this) {
            currentIndex = 0;
            entries = blobHandler.getEntries();
            // BlobParser returns an empty entry list only for reuse, which returned above, so
            // index 0 exists here.
            showCurrentImage();
            if (entries.size() > 0) {
                scheduleCurrent();
            }
        }
    }

    /**
     * Task running on each blob timer tick
     */
    static class BlobFetchTask implements TickListener {
        /**
         * Captured when the timer is scheduled; later changes to the session's surfaceId do not
         * reach this task.
         */
        private final SurfaceVerifier verifier;
        private final String surfaceId;
        private final ErrorListener errorListener;

        BlobFetchTask(SurfaceVerifier verifier, ErrorListener errorListener, Logger logger, String surfaceId) {
            this.verifier = verifier;
            this.errorListener = errorListener;
            this.surfaceId = surfaceId;
        }

        @Override // TickListener
        public void onTick() {
            // agent will make an asynchronous network request
            if (verifier != null && !verifier.verify(surfaceId)) {
                // Reached only when the request could not be started; failures after enqueueing
                // are reported by the downloader's own listener.
                errorListener.onError2(PullError.networkError, "failed to get blob");
            }
        }
    }

    /**
     * Task running on each image timer tick
     */
    class AdvanceTask implements TickListener {

        /**
         * Runs on the timer thread and enters the session's lock through advance.
         */
        @Override // TickListener
        public void onTick() {
            PullSession.this.advance();
        }
    }
}
