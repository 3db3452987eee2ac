/*
 * Restyles the Cast mini controller and sends its taps, gestures and playback states to the rest
 * of the app. The view-building override checks Cast availability first and returns null when Cast
 * is unavailable. Otherwise it creates a CastMiniController, lets the superclass build the view,
 * and then replaces the layout params of the buttons, title, subtitle and progress bar before
 * attaching a gesture detector. Z() registers a session-state listener and makes this fragment the
 * controller's listener, and Y() releases the controller. Playback-state callbacks become hidden
 * or shown events sent through MSPCastManager, and every tap path ends in openExpandedControls.
 */
package movistar.msp.player.cast.views.cast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

import es.belbefen.yomvi.R;

import movistar.msp.player.cast.CastManager;
import movistar.msp.player.cast.controller.mini.CastMiniController;
import movistar.msp.player.cast.session.CastSessionManager.SessionStateListener;
import movistar.msp.player.cast.utils.CastAvailabilityChecker;
import movistar.msp.player.cast.views.MiniControllerGestureListener;
import movistar.msp.player.logging.Logger2;
import movistar.msp.player.msp.MSPCastManager;

public class CastMiniControllerFragment extends MiniControllerFragment
        implements MiniControllerGestureListener.MiniControllerCallbacks, CastMiniController.MiniControllerListener {


    // region Attributes

    private final String logTag = CastMiniControllerFragment.class.getSimpleName();
    /**
     * Assigned only in the view-building override when Cast is available and stays null otherwise,
     * which is why Y() checks it before calling release.
     */
    private CastMiniController miniController;

    // endregion Attributes

    // region Override public methods

    @Override
    public void a(final Context context) {
        Logger2.debug(logTag, "+");
        super.a(context);
        Logger2.debug(logTag, "-");
    }

    /**
     * Returns null without calling the superclass when CastAvailabilityChecker reports Cast
     * unavailable, so no controller, restyling or touch handling exists in that case. Otherwise
     * each restyling step looks up its own view and skips it when that view is missing, so a
     * partial layout still yields a view.
     */
    @Override
    public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Logger2.debug(logTag, "+");

        if (CastAvailabilityChecker.isAvailable(k())) {
            // Pongo el nuevo miniController con las modificaciones pertinentes
            miniController = new CastMiniController(k());
            final View v = super.a(inflater, container, savedInstanceState);

            // Button slot 0 is pinned to the left edge at the full parent height, with 30-pixel
            // margins on both sides and 30-pixel vertical padding.
            final ImageView btn0 = getButtonImageViewAt(0);
            if (btn0 != null) {
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(15);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.setMargins(30, 0, 30, 0);
                btn0.setLayoutParams(layoutParams);
                btn0.setPadding(0, 30, 0, 30);

                n0().b(btn0, 10000L);
            }

            // The local name btn1 holds slot 2 and btn2 holds slot 1. Slot 2 is pinned to the
            // right edge at the full parent height, padded 30 pixels on every side.
            final ImageView btn1 = getButtonImageViewAt(2);
            if (btn1 != null) {
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(15);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(30, 0, 30, 0);
                btn1.setLayoutParams(layoutParams);
                btn1.setPadding(30, 30, 30, 30);
            }

            // Slot 1 is moved to the top centre with a 20-pixel left and 10-pixel top margin, and
            // its image is replaced with the up-arrow drawable.
            final ImageView btn2 = getButtonImageViewAt(1);
            if (btn2 != null) {
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.removeRule(RelativeLayout.LEFT_OF);
                layoutParams.removeRule(RelativeLayout.START_OF);
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.setMargins(20, 10, 0, 0);
                btn2.setImageDrawable(r().getDrawable(R.drawable.ic_new_arrow_up));
                btn2.setLayoutParams(layoutParams);
            }

            // Title and subtitle get the same horizontal bounds: right of button_0 and left of
            // button_2, with both the LTR and the start/end rules set. They are split vertically
            // by the view with id center, title above and subtitle below, and their text is
            // centred.
            final TextView tv1 = v.findViewById(R.id.title_view);
            if (tv1 != null) {
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.removeRule(RelativeLayout.LEFT_OF);                              // liberamos
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                layoutParams.removeRule(RelativeLayout.START_OF);
                layoutParams.removeRule(RelativeLayout.END_OF);

                // These ids must be siblings in the same RelativeLayout as the title for the rules
                // to take effect.
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.button_2);
                layoutParams.addRule(RelativeLayout.START_OF, R.id.button_2);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.button_0);
                layoutParams.addRule(RelativeLayout.END_OF, R.id.button_0);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.center);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                tv1.setLayoutParams(layoutParams);
                tv1.setGravity(Gravity.CENTER);
                tv1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            }

            final TextView tv2 = v.findViewById(R.id.subtitle_view);
            if (tv2 != null) {
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.removeRule(RelativeLayout.LEFT_OF);                              // liberamos
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                layoutParams.removeRule(RelativeLayout.START_OF);
                layoutParams.removeRule(RelativeLayout.END_OF);

                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.button_2);
                layoutParams.addRule(RelativeLayout.START_OF, R.id.button_2);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.button_0);
                layoutParams.addRule(RelativeLayout.END_OF, R.id.button_0);
                // BELOW the center view, mirroring the title's ABOVE rule, so the two lines sit on
                // either side of it.
                layoutParams.addRule(RelativeLayout.BELOW, R.id.center);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                tv2.setLayoutParams(layoutParams);
                tv2.setGravity(Gravity.CENTER);
                tv2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            final ProgressBar prog = v.findViewById(R.id.progressBar);
            if (prog != null) {
                // Full width, a fixed 12 pixels high, along the bottom edge.
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 12);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                prog.setLayoutParams(layoutParams);
            }

            final RelativeLayout containerCurrent = v.findViewById(R.id.container_current);
            if (containerCurrent != null) {

                // Each touch on the current-item container goes to a GestureDetector driven by
                // MiniControllerGestureListener, which calls back onExpandRequested or
                // onPlayerClicked on this fragment.
                final GestureDetector gestureDetector = new GestureDetector(k(), new MiniControllerGestureListener(this));

                containerCurrent.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(final View v, final MotionEvent event) {
                        Logger2.debug(logTag, "+");
                        // The detector's return value tells the view whether the touch was
                        // consumed.
                        return gestureDetector.onTouchEvent(event);
                    }
                });
            }

            Logger2.debug(logTag, "-");

            return v;
        } else {
            return null;
        }

    }

    /**
     * The superclass runs first, then the controller is released only if the view step created it.
     */
    @Override
    public void Y() {
        Logger2.debug(logTag, "+");
        super.Y();
        if (miniController != null) {
            miniController.release();
        }
        Logger2.debug(logTag, "-");
    }

    @Override
    public void U() {
        Logger2.debug(logTag, "+");
        super.U();
        Logger2.debug(logTag, "-");
    }

    @Override
    public void Z() {
        super.Z();
        Logger2.debug(logTag, "+");

        // If either the CastManager instance or its session manager is null, nothing is
        // registered, including the controller listener below.
        if (CastManager.getInstance() != null && CastManager.getInstance().getSessionManager() != null){

            CastManager.getInstance().getSessionManager().addListener(new SessionStateListener() {
                @Override
                public void onStateChanged(int state) {
                    // Session state 0 opens the expanded-controls screen, the same result a tap
                    // gives.
                    if (state == 0) {
                        openExpandedControls();
                    }
                }
            });
            // Requires the view step to have created miniController; when Cast was unavailable the
            // field is still null at this point.
            miniController.setListener(this);
        }

        Logger2.debug(logTag, "-");
    }

    @Override
    public void a0() {
        Logger2.debug(logTag, "+");
        super.a0();
        Logger2.debug(logTag, "+");
    }

    @Override
    public void b0() {
        Logger2.debug(logTag, "+");
        super.b0();
        Logger2.debug(logTag, "-");
    }

    // endregion Override public methods

    // region Callbacks MiniControllerGestureCallbacks

    @Override
    public void onExpandRequested() {
        Logger2.debug(logTag, "+");
        openExpandedControls();
        Logger2.debug(logTag, "-");
    }

    /**
     * The expand gesture, a player tap, a title tap and a subtitle tap all lead to the same
     * openExpandedControls call.
     */
    @Override
    public void onPlayerClicked() {
        Logger2.debug(logTag, "+");
        openExpandedControls();
        Logger2.debug(logTag, "-");
    }

    // endregion Callbacks MiniControllerGestureCallbacks

    // region Callbacks CastMiniControllerCallbacks

    @Override
    public void onPlaybackEnded() {
        Logger2.debug(logTag, "+");
        Logger2.debug(logTag, "-");
    }

    @Override
    public void onTitleClicked() {
        Logger2.debug(logTag, "+");
        openExpandedControls();
        Logger2.debug(logTag, "-");
    }

    @Override
    public void onSubtitleClicked() {
        Logger2.debug(logTag, "+");
        openExpandedControls();
        Logger2.debug(logTag, "-");
    }

    @Override
    public void onIdleReasonChanged(final int reason) {
        Logger2.info(logTag, " idleReason : " + reason);
    }

    /**
     * States 0 and 1 send the event with false. States 2 to 5 send it with true, but only when S()
     * returns false. Any other value sends nothing. For example, state 3 with S() false sends
     * true, while state 3 with S() true sends nothing.
     */
    @Override
    public void onPlaybackStateChanged(final int state) {
        Logger2.info(logTag, "state : " + state);

        switch (state) {
            case 0:
            case 1:
                MSPCastManager.getMSPCastManager().sendCastMiniHiddenChangeddEvent(false);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                if (!S()) {
                    MSPCastManager.getMSPCastManager().sendCastMiniHiddenChangeddEvent(true);
                }
                break;
            default:
        }
    }

    @Override
    public void onSessionEnded() {
        Logger2.debug(logTag, "+");
        Logger2.debug(logTag, "-");
    }

    @Override
    public void onMiniControllerShown() {
        Logger2.debug(logTag, "+");
        Logger2.debug(logTag, "-");
    }

    // endregion Callbacks CastMiniControllerCallbacks

    // region Private methods

    private void openExpandedControls() {

        Logger2.debug(logTag, "+");
        // The intent is built from k() and started through a(intent). overridePendingTransition is
        // called on k() right after, so the slide_up enter and anim_hold exit animations apply to
        // that start.
        final Intent intent = new Intent(k(), CastExpandedControlsActivity.class);
        a(intent);
        k().overridePendingTransition(R.anim.slide_up, R.anim.anim_hold);
        Logger2.debug(logTag, "-");
    }

    // endregion Private methods

}
