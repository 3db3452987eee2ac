/*
 * Draws a remote control from stacked image views and turns touches into key events. Each touch on
 * the foreground image is scaled onto the background bitmap, and the colour of that pixel picks
 * the key through RemoteKey.fromColor. On press the foreground turns transparent and the middle
 * image gets the key's pressed drawable. Most keys reach the listener only when released over the
 * same key they were pressed on. The two volume keys instead fire at once and then every 750 ms
 * while held, and a shared hold counter stops any older repeat loop.
 */
package movistar.msp.player.cast.views.stb.remoteControlView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import es.belbefen.yomvi.R;

public class MSPControllerView extends ConstraintLayout {
    private ImageView backgroundImage;
    private ImageView foregroundImage;
    private ImageView middleImage;
    /**
     * Receives activated keys; while it is null, touches still animate and vibrate but no key is
     * delivered.
     */
    private ControllerFunctionListener functionListener;

    /**
     * Called on the view's thread, either from the touch handler or from a volume repeat runnable
     * posted to the foreground view.
     */
    public interface ControllerFunctionListener {
        void onFunctionActivated(RemoteKey remoteKey);
    }

    public MSPControllerView(Context context) {
        super(context);
        initViews();
    }

    public MSPControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MSPControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Inflating must come first, because the findViewById calls below look up views that
        // controller_view adds to this layout.
        inflate(getContext(), R.layout.controller_view, this);
        foregroundImage = findViewById(R.id.imageview_foreground);
        backgroundImage = findViewById(R.id.imageview_background);
        foregroundImage.setOnTouchListener(new View.OnTouchListener() {

            // Key found at ACTION_DOWN. A release fires only if it lands on this same key, and it
            // is cleared on release and cancel.
            private RemoteKey lastKey;
            private boolean plusHeld = false;
            private boolean minusHeld = false;
            // Incremented on each volume press. Each repeat runnable keeps the id it was started
            // with and stops once a newer press has replaced it, so a quick release and re-press
            // never leaves two loops firing.
            private int holdId;

            // Maps the touch point onto the background bitmap and picks the key by the colour of that pixel.
            private RemoteKey findKeyAt(MotionEvent event) {
                // The cast requires the background image to hold a BitmapDrawable, since its
                // pixels are read directly.
                BitmapDrawable bd = (BitmapDrawable) backgroundImage.getDrawable();
                final Bitmap map = bd.getBitmap();
                // Converts view pixels to bitmap pixels using the width ratio alone, applied to
                // both axes. Example: a bitmap 540 wide shown 1080 wide gives r = 0.5, so a touch
                // at (400, 300) reads pixel (200, 150).
                float r = ((float) (map.getWidth())) / ((float) backgroundImage.getWidth());
                final float touchedX = (event.getX() * r);
                final float touchedY = (event.getY() * r);

                // Bitmap.getPixel throws for coordinates outside the bitmap, so a touch that
                // scales past any edge yields no key instead.
                if ((touchedX >= map.getWidth()) || (touchedY >= map.getHeight()) || (touchedX < 0) || (touchedY < 0))
                    return null;
                else {
                    int colorAtPos = map.getPixel((int) touchedX, (int) touchedY);
                    int redVal = Color.red(colorAtPos);
                    int greenVal = Color.green(colorAtPos);
                    int blueVal = Color.blue(colorAtPos);
                    // Puts the four channels back into one ARGB int, equal to colorAtPos, and that
                    // whole value, alpha included, is what fromColor matches.
                    int alfa = Color.argb(Color.alpha(colorAtPos), redVal, greenVal, blueVal);
                    return RemoteKey.fromColor(alfa);
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Clearing both flags makes any running repeat loop stop at its next scheduled
                    // run.
                    plusHeld = false;
                    minusHeld = false;

                    RemoteKey upKey = findKeyAt(event);
                    if ((lastKey == upKey) && (upKey != null)) {
                        // Volume keys are left out here because their repeat loop already
                        // delivered them while they were held.
                        if ((upKey != RemoteKey.V_PLUS) &&
                                (upKey != RemoteKey.V_MINUS) &&
                                (functionListener != null))
                            functionListener.onFunctionActivated(upKey);
                    }
                    // Resets the press and makes the foreground opaque again, hiding the pressed
                    // look.
                    lastKey = null;
                    foregroundImage.setAlpha(1f);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastKey = findKeyAt(event);
                    // Volume keys repeat while they are held down.
                    if (lastKey == RemoteKey.V_PLUS) {
                        plusHeld = true;
                        minusHeld = false;
                        // The id captured here ties this runnable to this press only. Example:
                        // holding V_PLUS for 2 s fires at 0, 750 and 1500 ms, which is three
                        // events.
                        final int id = ++holdId;
                        foregroundImage.post(new Runnable() {
                            @Override
                            public void run() {
                                // The first run is posted at once, so even a short tap gives one
                                // volume step.
                                if (plusHeld && id == holdId) {
                                    foregroundImage.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                                    // The next run is scheduled before the listener call, so the
                                    // repeat timing does not depend on how long the listener
                                    // takes.
                                    foregroundImage.postDelayed(this, 750);
                                    if (functionListener != null)
                                        functionListener.onFunctionActivated(RemoteKey.V_PLUS);
                                }
                            }
                        });
                    } else if (lastKey == RemoteKey.V_MINUS) {
                        plusHeld = false;
                        minusHeld = true;
                        final int id = ++holdId;
                        foregroundImage.post(new Runnable() {
                            @Override
                            public void run() {
                                if (minusHeld && id == holdId) {
                                    foregroundImage.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                                    foregroundImage.postDelayed(this, 750);
                                    if (functionListener != null)
                                        functionListener.onFunctionActivated(RemoteKey.V_MINUS);
                                }
                            }
                        });
                    } else {
                        // Other keys only vibrate on press; their action waits for ACTION_UP.
                        if (lastKey != null)
                            foregroundImage.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                        plusHeld = false;
                        minusHeld = false;
                    }

                    if (lastKey != null) {
                        // A key with no case below leaves the middle image as it was, while the
                        // foreground is still made transparent.
                        foregroundImage.setAlpha(0f);
                        switch (lastKey) {
                            case POWER:
                                middleImage.setImageResource(R.drawable.mando_power_pressed);
                                break;
                            case TV_GUIDE:
                                middleImage.setImageResource(R.drawable.mando_guiatv_pressed);
                                break;
                            case V_PLUS:
                                middleImage.setImageResource(R.drawable.mando_v_up_pressed);
                                break;
                            case V_MINUS:
                                middleImage.setImageResource(R.drawable.mando_v_down_pressed);
                                break;
                            case BACK:
                                middleImage.setImageResource(R.drawable.mando_back_pressed);
                                break;
                            case MENU:
                                middleImage.setImageResource(R.drawable.mando_menu_pressed);
                                break;
                            case MUTE:
                                middleImage.setImageResource(R.drawable.mando_mute_pressed);
                                break;
                            case P_MINUS:
                                middleImage.setImageResource(R.drawable.mando_p_down_pressed);
                                break;
                            case P_PLUS:
                                middleImage.setImageResource(R.drawable.mando_p_up_pressed);
                                break;
                            case ONE_TWO_THREE:
                                middleImage.setImageResource(R.drawable.mando_123_pressed);
                                break;
                            case ARROW_UP:
                                middleImage.setImageResource(R.drawable.mando_arrow_up_pressed);
                                break;
                            case ARROW_RIGHT:
                                middleImage.setImageResource(R.drawable.mando_arrow_right_pressed);
                                break;
                            case ARROW_DOWN:
                                middleImage.setImageResource(R.drawable.mando_arrow_down_pressed);
                                break;
                            case ARROW_LEFT:
                                middleImage.setImageResource(R.drawable.mando_arrow_left_pressed);
                                break;
                            case OK:
                                middleImage.setImageResource(R.drawable.mando_ok_pressed);
                                break;
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    RemoteKey newKey = findKeyAt(event);
                    // Sliding off the pressed key restores the foreground, but lastKey stays set.
                    // Releasing back over the original key therefore still fires it.
                    if (newKey != lastKey) {
                        foregroundImage.setAlpha(1f);
                    }

                    // Stops the volume repeat as soon as the finger leaves the key that is being
                    // held. Moving back onto that key does not restart it.
                    if ((plusHeld || minusHeld) &&
                            ((newKey != RemoteKey.V_PLUS) || !plusHeld) &&
                             ((newKey != RemoteKey.V_MINUS) || !minusHeld)) {
                        plusHeld = false;
                        minusHeld = false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Cancel resets everything like a release but never fires a key.
                    plusHeld = false;
                    minusHeld = false;
                    lastKey = null;
                    foregroundImage.setAlpha(1f);
                }

                // The touch is always consumed; unless ACTION_DOWN is consumed, Android sends no
                // MOVE or UP events for the gesture.
                return true;
            }
        });
        // Looked up after the listener is attached, which works because middleImage is only read
        // inside touch events that come later.
        middleImage = findViewById(R.id.imageview_middle);
    }

    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public void setOnControllerFunctionActivatedListener(ControllerFunctionListener listener) {
        functionListener = listener;
    }
}
