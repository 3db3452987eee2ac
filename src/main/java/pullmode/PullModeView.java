package pullmode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.dorsafen.nxg.quickmarkview.BadParameterException;
import com.dorsafen.nxg.quickmarkview.ForbiddenMethodException;
import com.dorsafen.nxg.quickmarkview.StartFailedException;

/**
 * Display for the Pull Mode.
 *
 * The display in itself is pretty simple: the current image, scaled to fit the view.
 */
public class PullModeView extends View implements ImageUpdater {

    PullModeHelper helper;
    private Rect rect;
    private Bitmap bitmap;

    private void clearState() {
        bitmap = null;
        // A zero rect until the first draw sets it from the view bounds.
        rect = new Rect(0, 0, 0, 0);
    }

    public PullModeView(Context context, String url, String token, String apiKey, SignatureCalculator signatureCalculator, BlobCallback blobCallback, ErrorListener errorListener, Logger logger) throws BadParameterException {
        super(context);
        clearState();
        helper = new PullModeHelper(token, apiKey, url, signatureCalculator, blobCallback, errorListener, logger, this);
    }

    public static String getVersion() {
        return "2.0.4";
    }

    @Override // ImageUpdater
    public void onImage(byte[] bytes) {
        // Runs on a timer thread, so postInvalidate is used instead of invalidate. decodeByteArray
        // returns null for undecodable bytes, which leaves the view blank.
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        postInvalidate();
    }

    /**
     * Stops the timers and clears the image entries
     */
    public void stop() {
        helper.stop();
    }

    /**
     * Pauses the view: stops (but does not destroy) the asynchronous tasks and hides the view.
     */
    public void pauseView() {
        helper.pause();
        // INVISIBLE keeps the layout space, so the view does not reflow on resume.
        setVisibility(View.INVISIBLE);
    }

    /**
     * Resumes the view: resumes the paused asynchronous tasks and makes the view visible
     */
    public void resumeView() {
        helper.resume();
        setVisibility(View.VISIBLE);
    }

    /**
     * Starts the pull mode by requesting a blob.
     *
     * It may be called multiple times.
     */
    public void startView() throws ForbiddenMethodException, StartFailedException {
        helper.start();
    }

    /**
     * Get the surface ID.
     *
     * @return surface identifier, null if no blob has been parsed yet
     */
    public String getSurfaceId() {
        return helper.getSurfaceId();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        measure(0, 0);
        rect.left = 0;
        rect.top = 0;
        rect.bottom = getHeight();
        rect.right = getWidth();

        if (bitmap != null) {
            // The bitmap is stretched to fill the rect, without keeping its aspect ratio.
            canvas.drawBitmap(bitmap, null, rect, null);
        }
    }

    /**
     * Sets the authentication token; if started and an error occurred, a new blob is requested.
     *
     * @param mToken the token to set
     */
    public void setToken(String mToken) throws ForbiddenMethodException, BadParameterException, StartFailedException {
        helper.setToken(mToken);
    }
}
