/*
 * Shows full-screen controls for media playing on a Cast receiver. onCreate builds a
 * CastMediaController and needs its remote media client, a CastContext with its SessionManager and
 * the CastManager singleton; if any is missing it closes at once. Otherwise it uses the boolean
 * from the client's n() to pick between two layouts and binds the title, artwork, buttons, seek
 * bar and time texts. After that, several sources refresh the time texts, mid layout and buttons
 * or close the screen through exitScreen: the callbacks this class implements, a progress
 * listener, and the session-state listener set in onResume. onDestroy detaches what onCreate
 * attached and releases the controller.
 */
package movistar.msp.player.cast.views.cast;

import a.b.f.w;
import a.b.h.d.g_2;

import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.b_2;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.cast.framework.u;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.List;

import movistar.msp.player.BaseActivity;
import movistar.msp.player.cast.CastManager;
import movistar.msp.player.cast.controls.media.CastMediaController;
import movistar.msp.player.cast.session.CastSessionController;
import movistar.msp.player.cast.utils.SubscriptionItem;
import movistar.msp.player.cast.views.CastMediaRouteButton;
import movistar.msp.player.cast.views.MiniControllerGestureListener;
import movistar.msp.player.cast.views.dialogs.ChromecastVolumeDialogFragment;
import movistar.msp.player.controller.PlayerController;
import movistar.msp.player.controller.PlayerEvent;
import movistar.msp.player.utils.LifecycleMonitor;
import movistar.msp.player.utils.Logger2;

public class CastExpandedControlsActivity extends BaseActivity
        implements ChromecastVolumeDialogFragment.VolumeSliderListener, SessionManagerListener<u>,
        CastMediaController.Callback, MiniControllerGestureListener.MiniControllerCallbacks, RemoteMediaClient.d_2 {
    private static final String TAG3 = CastExpandedControlsActivity.class.getSimpleName();

    /**
     * These view fields are package-visible so CastExpandedControlsActivity_ViewBinding can assign
     * and clear them. back10Button and stopButton are bound optionally and may be null; the rest
     * are required lookups.
     */
    ConstraintLayout view;
    ConstraintLayout mid;
    ConstraintLayout arrowDown;
    TextView textPubli;
    TextView title;
    TextView subtitle;
    ImageView cover;
    ImageView placeHolder;
    ProgressBar loadingIndicator;
    ImageView ibLeftArrow;
    ImageView ibRightArrow;
    ImageView trackDialogButton;
    ImageView goToInitButton;
    ImageView volumeButton;
    CastMediaRouteButton castMediaRouteButton;
    TextView startTimeText;
    CastSeekBar progressSeekBar;
    TextView endTimeText;
    ImageButton back10Button;
    ImageButton playPauseToggleButton;
    ImageButton stopButton;
    Button buttonDirecto;
    TextView statusText;
    ImageButton localPlayingButton;

    /**
     * Set by the binding call in onCreate. It stays null when onCreate exits early, which
     * onDestroy checks before using it.
     */
    private Unbinder butterKnifeUnbinder;

    /**
     * Singleton that supplies the session controller. onResume sets the controller's state
     * listener and onPause clears it, and finish reads the controller's pending request.
     */
    private CastManager castHelper;
    /**
     * Created first in onCreate. The update methods reach the remote media client through its h().
     */
    CastMediaController castPlayer;
    private CastContext castContext;
    private SessionManager sessionManager;
    /**
     * Kept so onDestroy can pass this same instance back to the remote client. It stays null if
     * onCreate exits early.
     */
    private RemoteMediaClient.e_2 progressListener;
    private g_2 castManager;

    /**
     * Closes the screen when LifecycleMonitor reports onClose. onCreate calls this in both of its
     * paths, including the early exit.
     */
    private void registerListener() {
        LifecycleMonitor.from(this).setListener(new LifecycleMonitor.LifecycleListener() {
            @Override
            public void onClose() {
                exitScreen();
            }

            @Override
            public void onOpen() {

            }
        });
    }

    /**
     * Fills status_text with the value from i() of the object returned by castManager.d(). If
     * either is null, the text keeps its layout value.
     */
    private void updateStatusText() {
        Logger2.info(TAG3, "+");
        if (castManager != null && castManager.d() != null) {
            g_2.h routeInfo = castManager.d();
            if (routeInfo != null) {
                statusText.setText(getString(R.string.status_text, routeInfo.i()));
            }
        }
        Logger2.info(TAG3, "-");
    }

    /**
     * Touches on arrowDown go to a GestureDetector whose listener calls back into this activity
     * through MiniControllerCallbacks. The handler returns the detector's result, so a touch the
     * detector ignores is left unconsumed.
     */
    private void setupArrowGestures() {
        Logger2.info(TAG3, "+");
        final GestureDetector gestureDetector = new GestureDetector(this,
                new MiniControllerGestureListener(this));
        arrowDown.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                Logger2.debug(TAG3, "+");
                return gestureDetector.onTouchEvent(event);
            }
        });
        Logger2.info(TAG3, "-");
    }

    /**
     * Does anything only when the remote client's n() is true. It applies the
     * cast_expanded_mid_with_button constraints to mid, shows buttonDirecto and binds it as the
     * go-live button; w.a(mid) runs before the set is applied.
     */
    private void showMidWithButton() {
        CastMediaController player = castPlayer;
        if (player != null && player.h().n()) {
            w.a(mid);
            ConstraintSet set = new ConstraintSet();
            set.a(this, R.layout.cast_expanded_mid_with_button);
            set.a(mid);
            buttonDirecto.setVisibility(View.VISIBLE);
            castPlayer.bindGoLiveButton(buttonDirecto);
        }
    }

    /**
     * Picks a mid layout from isTimeShifted(). Any exception thrown here, including from a null
     * castPlayer, is printed and leaves the layout as it was.
     */
    private void updateMidLayout() {
        try {
            if (castPlayer.isTimeShifted()) {
                showMidWithButton();
            } else {
                showMidWithoutButton();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both values go through SubscriptionItem.formatDuration. Callers are the isLive-false paths
     * of updateTimeDisplay and the progress listener.
     */
    private void updateTimeTexts(long progress, long max) {
        try {
            startTimeText.setText(SubscriptionItem.formatDuration(progress));
            endTimeText.setText(SubscriptionItem.formatDuration(max));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to loadWebPage, which wires the stop, play/pause and back10 buttons.
     */
    private void setupControls(boolean isLive) {
        Logger2.info(TAG3, "+");
        loadWebPage();
        Logger2.info(TAG3, "-");
    }

    /**
     * Refreshes the track and go-to-start buttons before wiring volumeButton to open a
     * ChromecastVolumeDialogFragment. Slider changes reach onVolumeChanged below through
     * VolumeSliderListener.
     */
    private void setupVolumeButton(boolean isLive) {
        Logger2.info(TAG3, "+");
        updateTrackButtons(isLive);

        volumeButton.setOnClickListener(new View.OnClickListener() {

            private void showVolumeDialog() {
                ChromecastVolumeDialogFragment fragment = new ChromecastVolumeDialogFragment();
                fragment.a(getSupportFragmentManager(), "ChromeCast Volume Dialog");
            }

            @Override
            public void onClick(View view) {
                showVolumeDialog();
            }
        });
        Logger2.info(TAG3, "-");
    }

    /**
     * The previous and next arrows are bound and made visible only when isLive is true; otherwise
     * they keep the layout's own visibility. Cover, placeholder and loading indicator are bound in
     * both cases.
     */
    private void updateArtwork(boolean isLive) {
        Logger2.info(TAG3, "+");
        if (isLive) {
            castPlayer.bindPreviousButton(ibLeftArrow);
            castPlayer.bindNextButton(ibRightArrow);

            ibLeftArrow.setVisibility(View.VISIBLE);
            ibRightArrow.setVisibility(View.VISIBLE);
        }

        castPlayer.bindCoverImage(cover, placeHolder, loadingIndicator);
        Logger2.info(TAG3, "-");
    }

    /**
     * Sets the first time texts in onCreate. The isLive path shows section clock times; the other
     * path passes the remote client's c() and k() to updateTimeTexts as progress and total.
     */
    private void updateTimeDisplay(boolean isLive) {
        Logger2.info(TAG3, "+");
        if (isLive) {
            updateLiveTimes(isLive);
        } else {
            long total = castPlayer.h().k();
            updateTimeTexts(castPlayer.h().c(), total);
        }
        Logger2.info(TAG3, "-");
    }

    /**
     * The listener captures the isLive value from onCreate, so it keeps the layout's mode for the
     * life of the screen. Each call refreshes either the live clock times and mid layout, or the
     * elapsed and total texts, and then the local-play button.
     */
    private void registerProgressListener(boolean isLive) {
        progressListener = new RemoteMediaClient.e_2() {
            @Override
            public void a(long progressMilliSec, long totalMilliSec) {
                if (isLive) {
                    updateLiveTimes(isLive);
                    updateMidLayout();
                } else {
                    updateTimeTexts(progressMilliSec, totalMilliSec);
                }
                updateLocalPlayingButton(isLive);
            }
        };
        // Handed to the remote client together with 1000. onDestroy passes the same listener back
        // to it.
        castPlayer.h().a(progressListener, 1000);
    }

    /**
     * The button is disabled only when isLive is true and the stream is time-shifted; every other
     * case ends enabled. The isEnabled checks skip setEnabled when the state already matches.
     * Example: isLive true with isTimeShifted false falls through and enables the button.
     */
    private void updateLocalPlayingButton(boolean isLive) {
        if (isLive) {
            if (castPlayer == null || localPlayingButton == null) {
                return;
            }
            // Local playback is not offered while the live stream is time-shifted
            if (castPlayer.isTimeShifted()) {
                if (!localPlayingButton.isEnabled())
                    return;
                localPlayingButton.setEnabled(false);
                return;
            }
        }
        if (localPlayingButton.isEnabled()) {
            return;
        }
        localPlayingButton.setEnabled(true);

    }

    private void updateTrackButtons(boolean isLive) {
        try {
            List<MediaTrack> mediaTrackList = castContext.c().a().g().f().m();

            // The track button appears only with more than two tracks: a list of three shows it,
            // while a list of two or a null list hides it.
            if (mediaTrackList != null && mediaTrackList.size() > 2) {
                trackDialogButton.setVisibility(View.VISIBLE);
                castPlayer.a((View) trackDialogButton);
            } else {
                trackDialogButton.setVisibility(View.GONE);
            }

            if (isLive) {
                this.goToInitButton.setVisibility(View.VISIBLE);
                castPlayer.bindGoToStartButton(goToInitButton);
            } else {
                this.goToInitButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when isLive is false. A start of zero or less shows
     * cast_invalid_stream_position_text; a duration of zero or less shows
     * cast_invalid_stream_duration_text.
     */
    private void updateLiveTimes(boolean isLive) {
        if (isLive) {
            long sectionStart = castPlayer.getMetadataLong("com.google.android.gms.cast.metadata.SECTION_START_ABSOLUTE_TIME");
            long sectionDuration = castPlayer.getMetadataLong("com.google.android.gms.cast.metadata.SECTION_DURATION");
            try {
                if (sectionStart > 0)
                    startTimeText.setText(SubscriptionItem.formatClockTime(sectionStart));
                else
                    startTimeText.setText(R.string.cast_invalid_stream_position_text);

                if (sectionDuration > 0) {
                    // The end is start plus duration. For example, start 1000 and duration 500
                    // give 1500, which is then formatted with formatClockTime.
                    long max = sectionStart + sectionDuration;

                    endTimeText.setText(SubscriptionItem.formatClockTime(max));
                } else {
                    endTimeText.setText(R.string.cast_invalid_stream_duration_text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets up the arrow gestures and binds title to the TITLE metadata key. subtitle is bound to a
     * list holding SUBTITLE then SERIES_TITLE. Both are then made visible and the route button is
     * initialised.
     */
    private void isNetworkAvailable() {
        Logger2.info(TAG3, "+");

        setupArrowGestures();
        castPlayer.a(title, "com.google.android.gms.cast.metadata.TITLE");
        ArrayList<String> chain = new ArrayList<>();
        chain.add("com.google.android.gms.cast.metadata.SUBTITLE");
        chain.add("com.google.android.gms.cast.metadata.SERIES_TITLE");
        castPlayer.a(subtitle, chain);


        if (title != null)
            title.setVisibility(View.VISIBLE);

        if (subtitle != null)
            subtitle.setVisibility(View.VISIBLE);

        castMediaRouteButton.initCastButton(null);
        castMediaRouteButton.listenVisibility();
        Logger2.info(TAG3, "-");
    }

    /**
     * stopButton and back10Button can be null because their bindings are optional. play/pause and
     * back10 are bound only while visible, back10 with 10000 as the second argument.
     */
    private void loadWebPage() {

        if (stopButton != null) {
            stopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Casting is stopped before the screen closes.
                    castPlayer.stopCasting();
                    exitScreen();
                }
            });

        }

        if (playPauseToggleButton.getVisibility() == View.VISIBLE)
            castPlayer.a(playPauseToggleButton,
                    getResources().getDrawable(R.drawable.ic_cast_expanded_play),
                    getResources().getDrawable(R.drawable.ic_cast_expanded_pause_big),
                    null,
                    null,
                    false);


        if (back10Button != null && back10Button.getVisibility() == View.VISIBLE)
            castPlayer.b(back10Button, 10000);
    }

    /**
     * Detaches the local-play click listener before finish(). The null check covers the early exit
     * in onCreate, where no views were bound.
     */
    private void exitScreen() {
        if (localPlayingButton != null)
            localPlayingButton.setOnClickListener(null);
        finish();
    }

    /**
     * Counterpart of showMidWithButton using cast_expanded_mid_no_button. buttonDirecto becomes
     * INVISIBLE, so it keeps its space, and it is not rebound.
     */
    private void showMidWithoutButton() {
        CastMediaController player = castPlayer;
        if (player != null && player.h().n()) {
            w.a(mid);
            ConstraintSet set = new ConstraintSet();
            set.a(this, R.layout.cast_expanded_mid_no_button);
            set.a(mid);
            buttonDirecto.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Closes the screen for the values 1, 2 or 3; other values are only logged.
     */
    @Override
    public void a(int playerState) {
        Logger2.info(TAG3, " idleReason : " + playerState);
        if (playerState == 1 ||
                playerState == 2 ||
                playerState == 3) {
            exitScreen();
        }
    }

    /**
     * While w() of the status is true, title and subtitle are hidden and textPubli is shown;
     * otherwise the reverse. The return value comes from calling w() again.
     */
    @Override
    public boolean a(MediaStatus remoteMediaClient) {
        boolean isPlayingAd = remoteMediaClient.w();
        Logger2.debug(TAG3, "+  isPlayingAd: " + isPlayingAd);

        if (isPlayingAd) {
            if (title != null) {
                title.setVisibility(View.GONE);
            }

            if (subtitle != null)
                subtitle.setVisibility(View.GONE);

            if (textPubli != null)
                textPubli.setVisibility(View.VISIBLE);
        } else {
            if (textPubli != null)
                textPubli.setVisibility(View.GONE);
            if (title != null) {
                title.setVisibility(View.VISIBLE);
            }
            if (subtitle != null)
                subtitle.setVisibility(View.VISIBLE);
        }

        Logger2.debug(TAG3, "-: ");
        return remoteMediaClient.w();
    }

    @Override
    public void d() {
        exitScreen();
    }


    @Override
    public List<b_2> b(MediaStatus remoteMediaClient) {
        return null;
    }

    @Override
    public void i() {

    }

    @Override
    public void f() {

    }

    /**
     * Runs only when the remote client's l() is true. It reads n() at this moment, whereas the
     * progress listener keeps the value from onCreate.
     */
    @Override
    public void k() {
        if (castPlayer.h().l()) {
            Logger2.info(TAG3, " notifyMetadataStatusUpdated");
            boolean isLive = castPlayer.h().n();
            updateLiveTimes(isLive);
            updateMidLayout();
            updateTrackButtons(isLive);
            updateLocalPlayingButton(isLive);
        }
    }

    @Override
    public void e() {

    }

    @Override
    public void t() {

    }

    /**
     * The controller is built outside the try block so its client can be checked even when
     * CastContext.g() throws. If any required piece is missing, setContentView is skipped and the
     * view fields stay null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger2.debug(TAG3, "+");

        super.onCreate(savedInstanceState);

        castPlayer = new CastMediaController(this);
        RemoteMediaClient remoteMediaClient = castPlayer.h();

        try {
            castContext = CastContext.g();
            sessionManager = castContext.c();
        } catch (Exception e) {
            e.printStackTrace();
        }

        castHelper = CastManager.getInstance();

        if (remoteMediaClient == null || castHelper == null || castContext == null || sessionManager == null) {
            exitScreen();
        } else {
            boolean isLive = remoteMediaClient.n();
            setContentView(isLive ? (R.layout.cast_expanded_live) : (R.layout.cast_expanded_vod));
            // Binding must follow setContentView and come before the setup calls below, which read
            // the bound fields.
            butterKnifeUnbinder = ButterKnife.a(this, this);
            castManager = g_2.a(getApplicationContext());
            isNetworkAvailable();
            updateArtwork(isLive);
            setupVolumeButton(isLive);
            castPlayer.a(progressSeekBar, 1000);
            updateTimeDisplay(isLive);
            updateMidLayout();
            registerProgressListener(isLive);
            setupControls(isLive);
            updateStatusText();
            castPlayer.bindLocalPlayingButton(localPlayingButton);
            // Passes this activity to the remote client; onDestroy passes null to the same method.
            remoteMediaClient.a(this);
        }
        registerListener();
        Logger2.debug(TAG3, "-");
    }

    /**
     * Each step is null-checked because onCreate may have exited before creating the listener,
     * getting the session manager or binding views. Listeners are detached before
     * castPlayer.release(), and views are unbound just before super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        if (castPlayer != null && castPlayer.h() != null && progressListener != null)
            castPlayer.h().a(progressListener);
        if (castPlayer != null && castPlayer.h() != null)
            castPlayer.h().a((RemoteMediaClient.d_2) null);
        if (castPlayer != null)
            castPlayer.release();
        if (sessionManager != null)
            sessionManager.b(this);
        if (butterKnifeUnbinder != null)
            butterKnifeUnbinder.a();
        super.onDestroy();
    }


    /**
     * Clears the state listener that onResume sets, so its exits and arrow changes happen only
     * while the screen is resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        sessionManager.b(this);
        castHelper.getSessionController().clearStateListener();
    }

    /**
     * If PlayerController is active, dispatches the event built from its constants. The state
     * listener closes the screen on 2100, re-enables both arrows on 0 or 2103 and ignores every
     * other value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (PlayerController.getInstance().isActive()) {
            PlayerController.getInstance().dispatch(new PlayerEvent(PlayerController.EVENT_GROUP,
                    PlayerController.EVENT_NAME, PlayerController.EVENT_VALUE));
        }
        castPlayer.setCallback(this);
        sessionManager.a(this);

        if (castHelper.getSessionController() != null) {
            castHelper.getSessionController().setStateListener(new CastSessionController.OnCastStateListener() {
                @Override
                public void onStateChanged(int state) {
                    switch (state) {
                        case 2100:
                            exitScreen();
                            break;
                        case 0:
                        case 2103:
                            ibRightArrow.setEnabled(true);
                            ibLeftArrow.setEnabled(true);
                            break;
                    }

                }
            });
        }
    }

    /**
     * super.finish() runs first. The slide-down animation is used only when a session controller
     * exists and has no pending request; otherwise the default transition stays.
     */
    @Override
    public void finish() {
        super.finish();
        if (castHelper != null && castHelper.getSessionController() != null
                && castHelper.getSessionController().getPendingRequest() == null)
            overridePendingTransition(R.anim.anim_hold, R.anim.slide_down);
    }

    /**
     * Of the session callbacks, only onSessionEnded and onSessionResumeFailed close the screen.
     * The others at most log.
     */
    @Override
    public void onSessionEnded(u castSession, int i) {
        Logger2.debug(TAG3, "+");
        exitScreen();
    }

    @Override
    public void onSessionEnding(u castSession) {
        Logger2.debug(TAG3, "+");
    }

    @Override
    public void onSessionResumeFailed(u castSession, int i) {
        Logger2.debug(TAG3, "+");
        exitScreen();
    }

    @Override
    public void onSessionResumed(u castSession, boolean b) {
        Logger2.debug(TAG3, "+");
    }

    @Override
    public void onSessionResuming(u castSession, String s) {
        Logger2.debug(TAG3, "+");
    }

    @Override
    public void onSessionStartFailed(u castSession, int i) {
        Logger2.debug(TAG3, "+");
    }

    @Override
    public void onSessionStarted(u castSession, String s) {
        Logger2.debug(TAG3, "+");
    }

    @Override
    public void onSessionStarting(u castSession) {

    }

    @Override
    public void onSessionSuspended(u castSession, int i) {
        Logger2.debug(TAG3, "+");
    }


    @Override
    public void b() {
        exitScreen();
    }


    /**
     * Looks up the route info again from g_2 instead of using the castManager field. The slider
     * value is passed on only when that lookup is non-null.
     */
    @Override
    public void onVolumeChanged(int volume) {
        g_2.h routeInfo = g_2.a(getApplicationContext()).d();
        if (routeInfo != null) {
            routeInfo.a(volume);
        }
    }

    /**
     * Disables both arrows for 4 or 5 and enables them for any other value. Nothing happens before
     * the arrows are bound.
     */
    @Override
    public void b(int playerState) {
        if (ibLeftArrow != null && ibRightArrow != null) {
            if (playerState != 4 &&
                    playerState != 5) {
                ibRightArrow.setEnabled(true);
                ibLeftArrow.setEnabled(true);
            } else {
                ibRightArrow.setEnabled(false);
                ibLeftArrow.setEnabled(false);
            }
        }
    }

    @Override
    public void c() {
        exitScreen();
    }

    @Override
    public void g() {
        exitScreen();
    }

}
