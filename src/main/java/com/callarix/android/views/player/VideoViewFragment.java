/*
 * A base fragment for a video player screen that builds an ExoPlayer instance and runs a custom
 * controller whose show and hide animations are timed through one shared Handler. It also reacts
 * to session, CDN token, DRM, concurrency and secure-link results that arrive from the
 * PlayerViewModel held in analytics. showControls schedules hideControlsTask, and hideAllControls
 * cancels it, so that task is the single state shared by every show and hide path. initViews has
 * to put the views at their hidden alpha and offsets before any animation brings them in.
 * observeViewModel needs the view lifecycle owner, so it can run only once the view exists.
 * finishPlayback and onDestroy tear down the stream and release the player.
 */
package com.callarix.android.views.player;

import app.util.AppUtils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.content.MapViewModelFactory;

import app.dialog.ActionDialogFragment;
import app.dialog.AudioSubtitleDialogFragment;
import app.dialog.ConcurrencyErrorDialogFragment;
import app.dialog.NoVideoDialogFragment;

import app.player.media.PlayerUtils;
import app.player.media.VideoDecoderFilter;

import app.player2.TrackSelector;

import app.startup.InitDataProvider;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.sessionModel.ResultSession;
import com.callarix.android.models.database.entities.watermark.WatermarksWithAccount;
import com.callarix.android.views.custom.AntiFraudLayout;
import com.callarix.android.views.custom.CustomCastButton;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SeekParameters;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.player.state.PlayerStateEvent;

import player.PlayerViewModel;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;

import logging.Logger;

/**
 * Acts as the track dialog's dismiss listener, the concurrency dialog's listener and a
 * process-wide lifecycle observer, so its callbacks also fire from outside its own fragment
 * lifecycle.
 */
public class VideoViewFragment extends Fragment
        implements
        AudioSubtitleDialogFragment.OnDismissListener,
        LifecycleObserver,
        ConcurrencyErrorDialogFragment.OnConcurrencyDialogListener {

    /**
     * Shared with hideControlsTask, so every postDelayed and removeCallbacks in the controls code
     * works on the same queue.
     */
    @Inject
    Handler handler;

    @Inject
    InitDataProvider initDataProvider;

    protected int pendingState = 0;
    /**
     * When true, and only while TalkBack is off, showControls uses the q_plus timeout in place of
     * the standard controller timeout.
     */
    private boolean useQPlusTimeout = false;
    /**
     * Counts the token refreshes started by retryOnTcdnError; the check there is against 1, so at
     * most one refresh is started per player error cycle.
     */
    protected int tcdnRetryCount = 0;

    /**
     * Holds the stream URLs, ad flags, title, bitrate cap and tokens; the token handlers write
     * fresh values into it.
     */
    protected PlayerDataModel playerData;

    protected PlayerViewModel analytics;

    @Inject
    TrackSelector trackList;

    @Inject
    MediaSource.Factory mediaSourceFactory;

    /**
     * Passed to the builder in initPlayer and read by applyTrackBitrate; releasePlayer sets it to
     * null together with the player.
     */
    DefaultTrackSelector trackSelector;

    protected ExoPlayer player;

    protected StyledPlayerView playerView;
    protected CustomCastButton castButton;
    protected DottedSeekBar progressBar;

    protected TextView titleText;
    protected ImageButton tracksButton;

    protected ImageButton settingsButton;
    protected ImageView progressIcon;
    protected ImageView thumbnailImage;
    protected ImageView logoImage;
    protected ImageView posterImage;

    protected View topBar;
    protected View titleBar;
    protected View rewindButton;
    protected View forwardButton;

    protected AudioSubtitleDialogFragment tracksDialog;
    protected AudioSubtitleDialogFragment qualityDialog;

    protected AudioSubtitleDialogFragment audioDialog;

    @Inject
    MapViewModelFactory viewModelFactory;

    /**
     * Each list is iterated without a null check by the fade methods, so these must be set before
     * showControls or hideAllControls runs; only initViews tolerates null or empty lists.
     */
    protected List<View> topViews;
    protected List<View> bottomBarViews;

    protected List<View> centerViews;

    protected AntiFraudLayout antiFraudLayout;

    protected BingeWatchingView bingeWatchingView;

    protected WebView webView;

    // Pending secure token request, disposed when the fragment is destroyed.
    private DisposableSingleObserver<Pair<String, String>> secureTokenObserver;

    /**
     * Posted with a delay by showControls, seekForward and seekBackward, and removed again inside
     * hideAllControls, so a manual hide also cancels any pending automatic hide.
     */
    protected final Runnable hideControlsTask = () -> hideControls();

    /**
     * Compared by handleDrmError to decide between fatal and non-fatal, and by
     * LiveFirstFrameListener to hold back the controls during web ads.
     */
    protected PlayerStateEvent playbackState = PlayerStateEvent.INITIALIZING_DATA_PLAYBACK;

    @Override
    public void onResume() {
        // The token is reset before the null checks and before super.onResume, so it is reset on
        // every resume.
        analytics.resetTcdnToken();
        Logger.debug(" --> onResume()");
        super.onResume();
        // Playback resumes on every resume when a player exists, and the ads session is refreshed
        // right after, since getPlayWhenReady then returns true.
        if (player != null) {
            player.setPlayWhenReady(true);
            if (analytics != null && playerData != null && analytics.isYouboraActive()) {
                if (player.getPlayWhenReady()) {
                    Logger.debug(" Youbora:VideoViewFragment Foreground restartYoubora");
                    analytics.setAdsSession(player.isPlayingAd(), playerData.getHasAds(), requireActivity());
                    analytics.setYouboraLive(false);
                }
            }
        }
        ((App) getContext().getApplicationContext())
                .checkNetworkState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    // The cast button is shown only when the network check reports true and is
                    // hidden otherwise; the null check covers a view that has not been bound.
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (castButton != null) {
                            castButton.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                        }
                    }

                    // A failed network check leaves the cast button visible, so errors behave like
                    // a connected network.
                    @Override
                    public void onError(Throwable e) {
                        if (castButton != null) {
                            castButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onStop() {
        Logger.debug(" ---> onStop()");
        // The teardown is subscribed on the io scheduler with no callbacks, so onStop does not
        // wait for it and its result is ignored.
        analytics
                .tearDownStream()
                .subscribeOn(Schedulers.io())
                .subscribe();
        analytics.pauseMonitoring();
        analytics.getAdsManager().stopEvents();
        // The player is paused on stop only when player.getPlayWhenReady() holds. Otherwise playback
        // continues in the background.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
        super.onStop();
    }

    /**
     * isExit true sends the user to device management and keeps the fragment running; false ends
     * playback and closes the activity through finishPlayback.
     */
    @Override
    public void onConcurrencyResult(boolean isExit) {
        if (isExit) {
            analytics.requestDeviceManagement();
        } else {
            finishPlayback();
        }
    }

    /**
     * Returns an empty string for the non-fatal case and the generic playback error text only when
     * the state is START_CONTENT_PLAYBACK_WITH_L3_WV, so callers can tell the two outcomes apart
     * by the string.
     */
    protected String handleDrmError(PlaybackException error) {
        String securityLevel = "";
        // Any state other than L3 Widevine playback reports the error as non-fatal and calls
        // handleContentType again; for example, errorCode 6004 is sent as "6004_NonFatal".
        if (playbackState != PlayerStateEvent.START_CONTENT_PLAYBACK_WITH_L3_WV) {
            analytics.sendYouboraError(error.errorCode + "_NonFatal", "Generic DRM error no fatal", null);
            analytics.handleContentType();
        } else {
            analytics.sendYouboraError(error.errorCode + "_Fatal", "Generic DRM error fatal", null);
            securityLevel = getString(R.string.common_playback_error_);
        }
        return securityLevel;
    }

    protected void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    protected void preparePlayer() {
        if (player != null) {
            player.prepare();
        }
    }

    /**
     * Does nothing when no player exists, so calling it twice, as finishPlayback followed by
     * onDestroy can, is harmless.
     */
    protected void releasePlayer() {
        if (player != null) {
            Logger.debug("--->releasePlayer");
            // stop runs before release, and the field is then set to null so that the null check
            // in initPlayer lets a new player be built afterwards.
            player.stop();
            player.release();
            player = null;
            trackSelector = null;
            if (trackList != null) {
                trackList.releaseTracks();
            }
            // The quality and audio dialogs are kept and reset; the tracks dialog reference is
            // dropped, which turns onTracksClicked into a no-op until it is set again.
            if (qualityDialog != null) {
                qualityDialog.resetState();
            }
            if (audioDialog != null) {
                audioDialog.resetState();
            }
            tracksDialog = null;
        }
    }

    /**
     * Removing first keeps only one pending hide; without it, an earlier post could hide the
     * controls before the new timeout ends.
     */
    protected void resetHideTimer() {
        handler.removeCallbacks(hideControlsTask);
        // The delay is the controller timeout minus the hide offset; if those were 5000 and 500,
        // the controls would hide 4500 ms after this call.
        handler.postDelayed(hideControlsTask,
                getResources().getInteger(R.integer.exoplayer_show_control_timeout_ms)
                        - getResources().getInteger(R.integer.exoplayer_offset_time_hide));
    }

    /**
     * Any non-null token, empty included, is copied to both the analytics object and playerData
     * before the retrying check, so both paths update the stored token.
     */
    protected void handleTokenResult(String result, boolean retrying) {
        if (result != null) {
            Logger.verbose("resultRefreshTCDNToken %s", result);
            analytics.setCdnToken(result);
            playerData.setCdnToken(result);
        }
        // The observer path passes false and only stores the token; the retry path passes true and
        // goes on to recover playback.
        if (!retrying) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as a failed refresh, and the result is an
        // error popup in place of a retry.
        if (TextUtils.isEmpty(result)) {
            showErrorPopup(getString(R.string.common_playback_error_));
        } else if (player != null) {
            // Playback is restarted only if the earlier error left the player idle;
            // onPlaybackStarted is empty here, so the actual restart is up to an override.
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                onPlaybackStarted();
            }
        }
    }

    /**
     * Whatever the request code or result, returning from another activity moves this screen back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requireActivity().onBackPressed();
    }

    protected void setAntiFraudEnabled(boolean isOn) {
        antiFraudLayout.setTransparent(isOn);
    }

    /**
     * A null C-token shows the generic error popup and leaves playerData unchanged; any other
     * value, empty included, is stored.
     */
    protected void handleCToken(String result) {
        if (result == null) {
            showErrorPopup(getString(R.string.common_playback_error_));
        } else {
            playerData.setCToken(result);
        }
    }

    /**
     * The image's drawable must be a GradientDrawable, or the cast throws ClassCastException; a
     * null view is skipped.
     */
    protected void tintImage(ImageView imageView, @ColorRes int colorRes) {
        if (imageView != null) {
            GradientDrawable drawable = (GradientDrawable) imageView.getDrawable();
            drawable.setColor(ContextCompat.getColor(requireActivity(), colorRes));
        }
    }

    /**
     * Only results that carry a request result are handled; codes that no case returns on reach
     * the VOD popup check below and are then logged as a warning.
     */
    protected void handleSessionResult(ResultSession result) {
        if (result != null && result.getRequestResultSession() != null) {
            Logger.debug("resultSession");
            int errorCode = result.getRequestResultSession().getResultCode();
            // Codes 401 and 4011 for a request of type "1" break out of the switch, and because
            // that type is not "0" they are only logged.
            switch (errorCode) {
                case 401:
                case 4011:
                    // Any other request type with 401 or 4011 stops the player and shows the
                    // no-video dialog with error "3" and request code 3.
                    if (result.getTypeRequestSession().equals("1")) {
                        break;
                    } else {
                        if (player != null) {
                            player.stop();
                        }
                        Bundle data = new Bundle();
                        NoVideoDialogFragment errorDialog = new NoVideoDialogFragment();
                        errorDialog.setTargetFragment(this, 3);
                        data.putString(
                                "error",
                                Integer.toString(3));
                        errorDialog.setArguments(data);
                        errorDialog.show(getParentFragmentManager(), "NoVideoErrorPopUpFragment");
                        return;
                    }
                // 403 stops the player and shows the no-video dialog with error "2" and request
                // code 2, aimed back at this fragment.
                case 403:
                    if (player != null) {
                        player.stop();
                    }
                    Bundle bundle = new Bundle();
                    NoVideoDialogFragment noVideoDialogFragment = new NoVideoDialogFragment();
                    noVideoDialogFragment.setTargetFragment(this, 2);
                    bundle.putString(
                            "error",
                            Integer.toString(2));
                    noVideoDialogFragment.setArguments(bundle);
                    noVideoDialogFragment.show(getParentFragmentManager(), "NoVideoErrorPopUpFragment");
                    return;
                // 30004 is the success code, so it returns before the warning log.
                case 30004:
                    Logger.debug("Session OK");
                    return;
                // 40301 and 40302 show the concurrency dialog from the child fragment manager; its
                // choice comes back through onConcurrencyResult.
                case 40301:
                case 40302:
                    if (player != null) {
                        player.stop();
                    }
                    ConcurrencyErrorDialogFragment concurrenceDialogFragment = new ConcurrencyErrorDialogFragment();
                    concurrenceDialogFragment.show(getChildFragmentManager(), "ConcurrencyErrorPopUpFragment");
                    return;
            }
            // Reached by unlisted codes and by 401/4011 of type "1"; for VOD with request type
            // "0", code 500 for example shows the popup with " (500)" appended.
            if (analytics.isVod() &&
                    result.getTypeRequestSession() != null &&
                    result.getTypeRequestSession().equals("0")) {
                showErrorPopup(" (" + errorCode + ")");
            }
            Logger.warn("%d", result.getRequestResultSession().getResultCode());
        }
    }

    /**
     * Returns true when the error is being handled by a token refresh, so the caller should not
     * treat it as final.
     */
    protected boolean retryOnTcdnError(PlaybackException error) {
        Logger.verbose("checkErrorTCDN");
        // Only HTTP response-code failures yield a code; any other cause gives -1, which never
        // matches the retry codes.
        int code = error.getCause() instanceof HttpDataSource.InvalidResponseCodeException
                ? ((HttpDataSource.InvalidResponseCodeException) error.getCause()).responseCode
                : -1;
        // HTTP 403 or 418 allows one refresh: the first such error starts it and sets the count to
        // 1, and later ones fall through to false.
        if (code == 403 || code == 418) {
            if (tcdnRetryCount < 1) {
                // If a refresh is already running, true is returned without starting a second one
                // or raising the count.
                if (analytics.isRefreshingTcdn()) {
                    return true;
                } else {
                    // The LiveData result goes to refreshCdnToken, which takes the retrying path
                    // and may restart an idle player.
                    analytics.refreshTcdnToken()
                            .observe(getViewLifecycleOwner(), result -> refreshCdnToken(result));
                    tcdnRetryCount += 1;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Bridges the retry refresh into handleTokenResult with retrying set to true, unlike
     * onCdnTokenRefreshed, which only stores the token.
     */
    private void refreshCdnToken(String result) {
        handleTokenResult(result, true);
    }

    /**
     * Empty hook, called by handleTokenResult when a refreshed token arrives while the player is
     * idle.
     */
    protected void onPlaybackStarted() {
    }

    /**
     * Ad mode disables seeking, switches the progress bar and icon to the ads color, and hides the
     * seek and track buttons so users cannot skip inside the ad.
     */
    protected void showAdsUi() {
        progressBar.setForceDisabled(true);
        progressBar.setPlayedColor(ContextCompat.getColor(requireContext(), R.color.color_ads_progress));
        tintImage(progressIcon, R.color.color_ads_progress);
        titleText.setText(R.string.ads_title);
        forwardButton.setVisibility(View.GONE);
        rewindButton.setVisibility(View.GONE);
        tracksButton.setVisibility(View.GONE);
        if (settingsButton != null) {
            settingsButton.setVisibility(View.GONE);
        }
    }

    /**
     * The bitrate cap is applied only when playerData gives a positive value; null or zero leaves
     * the cap unchanged, while the highest supported bitrate is always forced.
     */
    protected void applyTrackBitrate() {
        if (trackSelector != null) {
            DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
            if ((playerData.getMaxBitRate() != null) && playerData.getMaxBitRate() > 0) {
                builder.setMaxVideoBitrate(playerData.getMaxBitRate());
            }
            builder.setForceHighestSupportedBitrate(true);
            trackSelector.setParameters(builder.build());
        }
    }

    /**
     * Undoes showAdsUi by enabling the progress bar, restoring the blue color and title and
     * showing the seek buttons; the tracks button stays hidden and the web view is hidden.
     */
    protected void showContentUi() {
        progressBar.setForceDisabled(false);
        progressBar.setPlayedColor(ContextCompat.getColor(requireContext(), R.color.color_blue));
        tintImage(progressIcon, R.color.color_blue);
        titleText.setText(playerData.getTitle());
        forwardButton.setVisibility(View.VISIBLE);
        rewindButton.setVisibility(View.VISIBLE);
        tracksButton.setVisibility(View.GONE);
        if (settingsButton != null) {
            settingsButton.setVisibility(View.VISIBLE);
        }
        webView.setVisibility(View.GONE);
    }

    /**
     * The touch listener below consumes every event and the view is made non-clickable, so these
     * two detectors are the only path from taps and pinches to the controls.
     */
    protected void setupGestures() {
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(
                getContext(),
                new ScaleGestureDetector.OnScaleGestureListener() {
                    // getScaleFactor returns the change since the previous scale event, so after
                    // the gesture this holds only the last step's factor and not the pinch as a
                    // whole.
                    float scaleFactor;

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scaleFactor = detector.getScaleFactor();
                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        // A last step above 1.0 means the fingers were still spreading and the
                        // video zooms to fill; 1.0 or below goes back to fitting inside the view.
                        playerView.setResizeMode(
                                scaleFactor > 1.0f
                                        ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                                        : AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    }
                });

        // A plain listener is enough because only the double-tap listener set below is used.
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            // A confirmed single tap toggles the controls; when they are hidden and a
            // binge-watching view exists, that view decides instead how the player UI is shown.
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                Logger.debug("OnDoubleTapListener onSingleTapConfirmed visibility: %b", playerView.isControllerFullyVisible());
                if (playerView.isControllerFullyVisible()) {
                    hideAllControls(true);
                } else {
                    if (hasBingeWatching()) {
                        bingeWatchingView.requestVisibilityPlayerUI();
                    } else {
                        showControls();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                Logger.debug("OnDoubleTapListener onDoubleTap ");
                // Returning false during ads turns off double-tap seeking while an ad plays.
                if (playerData.getHasAds()) {
                    return false;
                }
                // Left half rewinds, right half forwards unless close to the end
                if (e.getX() < (float) playerView.getWidth() / 2 && player.getCurrentPosition() >= 0) {
                    // callOnClick runs the rewind button's own click behavior, and seekBackward
                    // then shows only the rewind side of the controls briefly.
                    rewindButton.callOnClick();
                    seekBackward();
                } else if (e.getX() >= (float) playerView.getWidth() / 2 && !isNearEnd()) {
                    forwardButton.callOnClick();
                    seekForward();
                } else {
                    showControls();
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
                return true;
            }
        });
        // Both detectors get every event, so a pinch and taps are recognized independently.
        playerView.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return true;
        });

        // A non-positive show timeout turns off the view's own auto-hide, which leaves hiding to
        // hideControlsTask.
        playerView.setClickable(false);
        playerView.setControllerShowTimeoutMs(-1);
    }

    protected boolean isNearEnd() {
        if (player != null) {
            // The window is 25 000 ms before getDuration(). For a 600 000 ms item, the check is
            // getCurrentPosition() >= 575 000, and it also requires isPlaying().
            return player.isPlaying() &&
                    player.getCurrentPosition() >= (player.getDuration() - 25000);
        }
        return false;
    }

    /**
     * Only a true value acts; false leaves the controls as they are.
     */
    private void onFullPlayerUiChanged(boolean showFullPlayer) {
        if (showFullPlayer) {
            showControls();
        }
    }

    protected void seekForward() {
        // The check is skipped when playerView.isControllerFullyVisible() is true. onSingleTapConfirmed uses the same
        // call to choose between hiding and showing.
        if (playerView.isControllerFullyVisible()) {
            return;
        }
        try {
            // The seek overlay hides after a fixed 1000 ms, shorter than the full controller
            // timeout, without first clearing a pending hide.
            handler.postDelayed(hideControlsTask, 1000L);
            animateTitleBarIn();
            showForwardButton();
            fadeInCenterViews();
        } catch (Exception ex) {
            Logger.exception(ex);
        }
    }

    protected void seekBackward() {
        if (playerView.isControllerFullyVisible()) {
            return;
        }
        try {
            handler.postDelayed(hideControlsTask, 1000L);
            animateTitleBarIn();
            showRewindButton();
            fadeInCenterViews();
        } catch (Exception ex) {
            Logger.exception(ex);
        }
    }

    /**
     * Each call posts a new hide, and the controller itself is shown from the title-bar start
     * action; failures are logged so a detached fragment does not crash here.
     */
    protected void showControls() {
        int timeout;
        try {
            // TalkBack users get their own, accessibility-specific timeout.
            if (AppUtils.isTalkBackEnabled()) {
                timeout = getResources().getInteger(R.integer.exoplayer_show_control_timeout_accessibility_ms);
            } else {
                timeout = getResources().getInteger(R.integer.exoplayer_show_control_timeout_ms);
            }
            int offset = getResources().getInteger(R.integer.exoplayer_offset_time_hide);
            // The q_plus timeout overrides the standard one only when TalkBack is off, so the
            // accessibility timeout always wins.
            if (!AppUtils.isTalkBackEnabled() && useQPlusTimeout) {
                timeout = getResources().getInteger(R.integer.exoplayer_show_control_timeout_q_plus_ms);
            }
            // The hide fires at the chosen timeout minus the offset, the same arithmetic as
            // resetHideTimer.
            handler.postDelayed(hideControlsTask, timeout - offset);
            animateTitleBarIn();
            showTopBar();
            showSideControls();
            fadeInBottomBar();
            animateGroupIn();
            fadeInCenterViews();
            if (hasBingeWatching()) {
                bingeWatchingView.show();
            }
        } catch (Exception ex) {
            Logger.exception(ex);
        }
    }

    private void hideControls() {
        hideAllControls(true);
    }

    /**
     * Exceptions are caught and logged, so an animation on a detached view does not break the hide
     * path.
     */
    protected void hideAllControls(boolean animate) {
        try {
            hideTopBar(animate);
            hideSideControls();
            fadeOutBottomBar();
            fadeOutTopViews();
            if (hasBingeWatching()) {
                bingeWatchingView.hide();
            }
            // The title bar and center views fade out only when animating, and the controller is
            // hidden by the title bar's end action.
            if (animate) {
                animateTitleBarOut();
                fadeOutCenterViews();
            }
            // Clearing the pending task makes a manual hide final, so a scheduled hide does not
            // run again later.
            handler.removeCallbacks(hideControlsTask);
        } catch (Exception ex) {
            Logger.exception(ex);
        }
    }

    /**
     * The start action shows the player controller as soon as the title-bar fade-in begins.
     */
    private void animateTitleBarIn() {
        titleBar
                .animate()
                .translationX(0.f)
                .alpha(1.f)
                .setDuration(getResources().getInteger(R.integer.exoplayer_delay_animation))
                .withStartAction(this::onTitleBarShown)
                .start();
    }

    private void animateTitleBarOut() {
        // The fade-out waits one delay_animation before starting. Its end action calls
        // playerView.hideController().
        titleBar
                .animate()
                .setStartDelay(getResources().getInteger(R.integer.exoplayer_delay_animation))
                .translationX(0.f)
                .alpha(0.f)
                .setDuration(getResources().getInteger(R.integer.exoplayer_delay_animation))
                .withEndAction(this::onTitleBarHidden)
                .start();
    }

    /**
     * Slides the top bar back to its resting position after one delay_animation interval, matching
     * the delay hideTopBar uses.
     */
    protected void showTopBar() {
        topBar.animate()
                .setStartDelay(getResources().getInteger(R.integer.exoplayer_delay_animation))
                .setInterpolator(new AccelerateInterpolator())
                .translationY(0.f)
                .alpha(1.f)
                .setDuration(getResources().getInteger(R.integer.exoplayer_duration_animation))
                .start();
    }

    /**
     * Moves up by the bar's current height so it leaves the screen entirely; a bar that has not
     * been laid out has height 0 and only fades.
     */
    private void hideTopBar(boolean allConstrolsHidden) {
        topBar.animate()
                .setStartDelay(getResources().getInteger(R.integer.exoplayer_delay_animation))
                .setInterpolator(new AccelerateInterpolator())
                .translationY(-topBar.getHeight())
                .alpha(0.f)
                .setDuration(
                        getResources().getInteger(R.integer.exoplayer_duration_animation))
                .start();
    }

    private void onTitleBarShown() {
        playerView.showController();
    }

    private void onTitleBarHidden() {
        playerView.hideController();
    }

    private void showSideControls() {
        showForwardButton();
        showRewindButton();
    }

    private void hideSideControls() {
        hideForwardControls();
        hideRewindControls();
    }

    /**
     * The button is enabled when its animation starts, so it responds while it fades in.
     */
    private void showForwardButton() {
        forwardButton
                .animate()
                .setStartDelay(getResources().getInteger(R.integer.exoplayer_delay_animation))
                .translationX(0.f)
                .alpha(1.f)
                .setDuration(getResources().getInteger(R.integer.exoplayer_delay_animation))
                .withStartAction(this::onForwardShown)
                .start();
    }

    private void onForwardShown() {
        forwardButton.setEnabled(true);
    }

    /**
     * Slides 200 px to the left while fading, and disables the button only at the end of the
     * animation.
     */
    private void hideForwardControls() {
        forwardButton
                .animate()
                .translationX(-200.f)
                .alpha(0.f)
                .setDuration(getResources().getInteger(R.integer.exoplayer_duration_animation))
                .withEndAction(this::hideForwardButton)
                .start();
    }

    /**
     * Disabling the button keeps an invisible one from taking taps, and setting alpha pins it
     * fully transparent even if the animation was interrupted.
     */
    private void hideForwardButton() {
        forwardButton.setAlpha(0.f);
        forwardButton.setEnabled(false);
    }

    private void showRewindButton() {
        rewindButton
                .animate()
                .setStartDelay(getResources().getInteger(R.integer.exoplayer_delay_animation))
                .translationX(0.f)
                .alpha(1.f)
                .setDuration(getResources().getInteger(R.integer.exoplayer_duration_animation))
                .withStartAction(this::onRewindShown)
                .start();
    }

    private void onRewindShown() {
        rewindButton.setEnabled(true);
    }

    private void hideRewindControls() {
        rewindButton
                .animate()
                .translationX(200.f)
                .alpha(0.f)
                .setDuration(getResources().getInteger(R.integer.exoplayer_duration_animation))
                .withEndAction(this::hideRewindButton)
                .start();
    }

    private void hideRewindButton() {
        rewindButton.setAlpha(0.f);
        rewindButton.setEnabled(false);
    }

    /**
     * Top views are enabled at the start of a fade-in that waits one second_duration interval, the
     * same pattern fadeInCenterViews uses.
     */
    protected void animateGroupIn() {
        for (View view : topViews) {
            view.animate()
                    .alpha(1.f)
                    .setStartDelay(getResources().getInteger(R.integer.exoplayer_second_duration_animation))
                    .setDuration(getResources().getInteger(R.integer.exoplayer_duration_animation))
                    .withStartAction(() -> enableView(view))
                    .start();
        }
    }

    /**
     * Disabling at the start of the fade-out blocks taps on views that are still partly visible.
     */
    protected void fadeOutTopViews() {
        for (View view : topViews) {
            view.animate()
                    .alpha(0.f)
                    .setDuration(getResources().getInteger(R.integer.exoplayer_duration_animation))
                    .withStartAction(() -> disableView(view))
                    .start();
        }
    }

    private void fadeInBottomBar() {
        // The tracks button in the bottom bar is shown only when more than one track exists; this
        // runs before the bar animates in.
        if (trackList != null) {
            playerView
                    .findViewById(R.id.exo_tracks)
                    .setVisibility(trackList.hasMultipleTracks()
                            ? View.VISIBLE
                            : View.GONE);
        }
        // Bottom bar views return to translationY 0 from the 200 px offset that fadeOutBottomBar
        // leaves them at.
        for (View view : bottomBarViews) {
            view.animate()
                    .alpha(1.f)
                    .setStartDelay(getResources().getInteger(R.integer.exoplayer_delay_animation))
                    .setInterpolator(new AccelerateInterpolator())
                    .translationY(0.f)
                    .setDuration(getResources().getInteger(R.integer.exoplayer_duration_animation))
                    .start();
        }
    }

    /**
     * No enable or disable is done here, unlike the top and center views, so bottom bar views stay
     * enabled while hidden.
     */
    private void fadeOutBottomBar() {
        for (View view : bottomBarViews) {
            view.animate()
                    .alpha(0.f)
                    .setStartDelay(getResources().getInteger(R.integer.exoplayer_delay_animation))
                    .setInterpolator(new AccelerateInterpolator())
                    .translationY(200.f)
                    .setDuration(getResources().getInteger(R.integer.exoplayer_duration_animation))
                    .start();
        }
    }

    private void fadeInCenterViews() {
        for (View view : centerViews) {
            view.animate()
                    .alpha(1.f)
                    .setStartDelay(getResources().getInteger(R.integer.exoplayer_second_duration_animation))
                    .setDuration(getResources().getInteger(R.integer.exoplayer_duration_animation))
                    .withStartAction(() -> enableRetainedView(view))
                    .start();
        }
    }

    private void fadeOutCenterViews() {
        for (View view : centerViews) {
            view.animate()
                    .alpha(0.f)
                    .setDuration(getResources().getInteger(R.integer.exoplayer_duration_animation))
                    .withStartAction(() -> disableRetainedView(view))
                    .start();
        }
    }

    /**
     * The retained variants below do the same thing and are used only by the center-view
     * animations.
     */
    private static void enableView(View view) {
        view.setEnabled(true);
    }

    private static void enableRetainedView(View retainedView) {
        retainedView.setEnabled(true);
    }

    private static void disableView(View view) {
        view.setEnabled(false);
    }

    private static void disableRetainedView(View retainedView) {
        retainedView.setEnabled(false);
    }

    /**
     * Teardown is started without waiting, the player is released, and the hosting activity is
     * closed.
     */
    protected void finishPlayback() {
        analytics
                .tearDownStream()
                .subscribeOn(Schedulers.io())
                .subscribe();
        releasePlayer();
        requireActivity().finish();
    }

    protected boolean hasBingeWatching() {
        return bingeWatchingView != null;
    }

    /**
     * Injection must come first because the fields it fills, such as handler and analytics-related
     * dependencies, are used by the lifecycle methods that follow.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        // Observes the whole process rather than this fragment, so onAppBackgrounded runs when the
        // app goes to the background; onDestroy removes it again.
        ProcessLifecycleOwner
                .get()
                .getLifecycle()
                .addObserver(this);
        // Any result posted under "onClick" to the parent fragment manager ends playback through
        // onTracksResult.
        getParentFragmentManager().setFragmentResultListener("onClick", this, (requestKey, result) -> onTracksResult(requestKey, result));
        // Keeps the screen awake for as long as the activity window has this flag.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Does nothing when the player view has no subtitle view.
     */
    protected void applySubtitleStyle() {
        Logger.debug(" ---> setCustomFormatSubtitles()");
        if (playerView.getSubtitleView() != null) {
            // Embedded styles are turned off so the custom color and edge style below are not
            // overridden by the stream.
            playerView.getSubtitleView()
                    .setApplyEmbeddedStyles(false);
            // Subtitle color from resources on a transparent background and window, edge type 2
            // with a black edge color, and a sans-serif typeface.
            CaptionStyleCompat style = new CaptionStyleCompat(
                    ContextCompat.getColor(requireContext(), R.color.color_subtitle),
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    2,
                    Color.BLACK,
                    Typeface.SANS_SERIF);
            playerView.getSubtitleView()
                    .setStyle(style);
        }
    }

    /**
     * Only acts while a tracks dialog is set; it hides the controls, pauses outside ads, and
     * passes the current audio and subtitle track names to the dialog.
     */
    private void onTracksClicked(View view) {
        if (tracksDialog != null) {
            hideAllControls(true);
            // The player is paused only when player.isPlayingAd() is false. onDismiss later calls
            // player.setPlayWhenReady(true) only when player.getPlayWhenReady() is false.
            if (!player.isPlayingAd()) {
                pausePlayer();
            }
            Bundle bundle = new Bundle();
            // The track lists are copied into ArrayLists because Bundle.putStringArrayList takes
            // that type.
            bundle.putStringArrayList("audios", new ArrayList<>(trackList.getAudioTracks()));
            bundle.putStringArrayList("subtitles", new ArrayList<>(trackList.getSubtitleTracks()));
            tracksDialog.setArguments(bundle);
            tracksDialog.show(getChildFragmentManager(), "TracksDialogFragment");
        }
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    protected void onPlayerHidden() {
    }

    protected void onPlayerShown() {

    }

    /**
     * Hidden and shown each run one path here, and the anti-fraud overlay becomes transparent
     * exactly while the fragment is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideAllControls(true);
        } else {
            onPlayerHidden();
        }
        if (hasBingeWatching()) {
            bingeWatchingView.setOverlayHidden(hidden);
        }
        antiFraudLayout.setTransparent(hidden);
    }

    public PlayerDataModel getPlayerData() {
        return playerData;
    }

    /**
     * The order is: dispose the pending token request, stop the watermark, end the ads session,
     * drop the process observer, then release the player.
     */
    @Override
    public void onDestroy() {
        Logger.debug("--->onDestroy ()");
        // Disposing stops a late secure-token result from opening a web view after the fragment is
        // gone.
        if (secureTokenObserver != null) secureTokenObserver.dispose();
        antiFraudLayout.stopWatermark();
        analytics.getAdsManager().destroyPulseSession();
        ProcessLifecycleOwner
                .get()
                .getLifecycle()
                .removeObserver(this);
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Puts every animated view at the hidden alpha and offset that the show animations start from,
     * and disables views that must not take taps while hidden.
     */
    protected void initViews() {
        titleBar.setAlpha(0.f);
        if (topViews != null && !topViews.isEmpty()) {
            for (View view : topViews) {
                view.setAlpha(0.f);
                view.setEnabled(false);
            }
        }
        if (bottomBarViews != null && !bottomBarViews.isEmpty()) {
            for (View view : bottomBarViews) {
                view.setAlpha(0.f);
                view.setY(100.f);
            }
        }
        if (centerViews != null && !centerViews.isEmpty()) {
            for (View view : centerViews) {
                view.setAlpha(0.f);
                view.setEnabled(false);
            }
        }
        // The seek buttons start 200 px off to the side and disabled, matching where the hide
        // animations leave them.
        forwardButton.setAlpha(0.f);
        forwardButton.setX(-200.f);
        forwardButton.setEnabled(false);
        rewindButton.setAlpha(0.f);
        rewindButton.setX(200.f);
        rewindButton.setEnabled(false);
        topBar.setAlpha(0.f);
        topBar.setY(-100.f);
        // The tracks button opens the dialog through onTracksClicked.
        tracksButton
                .setOnClickListener(this::onTracksClicked);
    }

    /**
     * This does nothing if a player already exists or the fragment has no context. A null config
     * falls back to a default load control.
     */
    protected void initPlayer(LoadControl trackSelectionParameters) {
        // The null check makes this idempotent; after releasePlayer sets the field to null, a new
        // call builds a fresh player.
        if (player == null) {
            if (getContext() == null) {
                return;
            }
            com.google.android.exoplayer2.audio.AudioAttributes audioAttributes = new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                    .setUsage(1)
                    .setContentType(3)
                    .build();
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext());
            // Asynchronous codec queueing is forced, decoder fallback is allowed, and extension
            // renderers are turned on.
            renderersFactory.forceEnableMediaCodecAsynchronousQueueing();
            renderersFactory.setEnableDecoderFallback(true);
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
            // Software decoding is marked off before the decoder filter, which receives the
            // analytics decoder counter, is installed.
            analytics.setSwDecoderEnabled(false);
            renderersFactory.setMediaCodecSelector(new VideoDecoderFilter(analytics.getDecoderCounter()));
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(requireContext(), renderersFactory);
            playerBuilder
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setLoadControl(trackSelectionParameters != null
                            ? trackSelectionParameters
                            : new DefaultLoadControl.Builder().build())
                    .setSeekParameters(SeekParameters.DEFAULT)
                    .setTrackSelector(trackSelector)
                    .setAudioAttributes(audioAttributes, true);
            // The audio attributes are passed with audio focus handling turned on, so the player
            // pauses and resumes with focus changes.
            player = playerBuilder.build();
        }
    }

    /**
     * Fails and navigates back when player data or player is missing, or when the URL needed for
     * the ad state is null; for example, content with ads and no ads URL returns false.
     */
    protected boolean isPlayerReady() {
        if (playerData == null || player == null) {
            Logger.warn("MediaItem is null");
            requireActivity().onBackPressed();
            return false;
        }
        // With ads the ads URL is required, and without ads the content URL is required; the other
        // URL is not checked.
        if ((!playerData.getHasAds() && playerData.getUrl() == null)
                || (playerData.getHasAds() && playerData.getUrlAds() == null)) {
            requireActivity().onBackPressed();
            return false;
        }
        return true;
    }

    /**
     * Returns the teardown without subscribing, so the caller decides when and on which scheduler
     * it runs.
     */
    public io.reactivex.Completable getStopCompletable() {
        return analytics
                .tearDownStream();
    }

    /**
     * The message is appended to the error_video text after a space; any exception while building
     * or showing the dialog is logged rather than thrown.
     */
    protected void showErrorPopup(String message) {
        try {
            ActionDialogFragment errorDialog = new ActionDialogFragment();
            Bundle data = new Bundle();
            data.putString("title", "¡Error!");
            data.putString(
                    "field_text",
                    getString(R.string.error_video) + " " + message);
            data.putString(
                    "button_text",
                    "Cerrar");
            errorDialog.setArguments(data);
            errorDialog.show(getParentFragmentManager(), "PopUpErrorExo");
        } catch (Exception ex) {
            Logger.exception(ex);
        }
    }

    /**
     * Every observer is bound to the view lifecycle, so this must run after the view is created,
     * and the observers stop when the view is destroyed.
     */
    protected void observeViewModel() {
        Logger.info("SuperClass fragment subscribeObservers");
        analytics
                .getSessionLive()
                .observe(getViewLifecycleOwner(), this::handleSessionResult);
        analytics
                .getWatermarks()
                .observe(getViewLifecycleOwner(), this::applyWatermark);
        analytics
                .getDeviceLinkEvents()
                .observe(getViewLifecycleOwner(), this::requestSecureToken);
        analytics
                .getInitDataLive()
                .observe(getViewLifecycleOwner(), VideoViewFragment::logInitDataUpdate);
        // The binge-watching observer is added only if that view exists when this runs; one set
        // later is not observed.
        if (hasBingeWatching()) {
            bingeWatchingView
                    .getShowFullPlayerUI()
                    .observe(getViewLifecycleOwner(), this::onFullPlayerUiChanged);
        }
        analytics
                .getTcdnTokenLive()
                .observe(getViewLifecycleOwner(), this::onCdnTokenRefreshed);
    }

    private static void logInitDataUpdate(InitDataModel initDataModel) {
        Logger.debug("InitData updated");
    }

    private void requestSecureToken(String securedUrl) {
        // The token is fetched on the io scheduler and zipped with the URL; an empty token makes
        // createTokenPair throw, which sends the chain to onError.
        secureTokenObserver = analytics
                .getInitDataToken()
                .subscribeOn(Schedulers.io())
                .zipWith(
                        Single.just(securedUrl),
                        (token, url) -> createTokenPair(token, url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Pair<String, String>>() {
                    @Override
                    public void onSuccess(@NonNull Pair<String, String> tokenPair) {
                        // The URL and token open the secure web view with the token under the
                        // parameter "mplust", and playback then ends.
                        AppUtils.openSecureWebViewWithParams(requireActivity(), tokenPair.second, java.util.Collections.singletonList(new com.callarix.android.models.domain.WebViewParam("mplust", tokenPair.first)));
                        finishPlayback();
                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.error(e, "Cannot open Secure WebView");
                        if (!isDisposed()) {
                            dispose();
                        }
                    }
                });
    }

    /**
     * Guards the zip in requestSecureToken: a null or empty token becomes an error and no web view
     * opens.
     */
    private static Pair<String, String> createTokenPair(String token, String url) {
        if (TextUtils.isEmpty(token)) {
            throw new IllegalArgumentException("Token not retrieved");
        }
        return new Pair<>(token, url);
    }

    private void applyWatermark(WatermarksWithAccount watermarksWithAccount) {
        antiFraudLayout.updateAccount(watermarksWithAccount);
    }

    /**
     * Stopping the refresh on pause keeps token requests from running while the screen is not in
     * the foreground.
     */
    @Override
    public void onPause() {
        analytics.stopTcdnRefresh();
        super.onPause();
    }

    /**
     * The key and bundle are ignored, and every result ends playback.
     */
    private void onTracksResult(String requestKey, Bundle bundle) {
        finishPlayback();
    }

    /**
     * The observer path only stores the new token; it never restarts playback or shows an error.
     */
    private void onCdnTokenRefreshed(@Nullable String newToken) {
        handleTokenResult(newToken, false);
    }

    /**
     * Fires on the process-wide stop that the observer registered in onCreate receives, not on
     * this fragment's own onStop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Logger.info("Youbora::VideoViewFragment onAppBackground ");
        analytics.setYouboraLive(true);
    }

    /**
     * Pairs with onTracksClicked: it hides the controls and resumes playback only if it was
     * paused, so an ad that kept playing is not touched.
     */
    @Override
    public void onDismiss() {
        hideAllControls(true);
        if (player != null && !player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Shows the controls once, on the first rendered frame of live content.
     */
    protected class LiveFirstFrameListener implements Player.Listener {
        /**
         * Cleared only after the controls have been shown, so a first frame rendered during web
         * ads leaves it set and the next frame tries again.
         */
        private boolean firstFrame = true;

        @Override
        public void onRenderedFirstFrame() {
            // Decidir si es para mostrar los controles.
            if (firstFrame && PlayerUtils.getContentType(playerData).equals("LIVE")) {
                // During web-ad playback the controls stay hidden and the one-time flag is kept.
                if (playbackState != PlayerStateEvent.START_WEB_ADS_PLAYBACK) {
                    showControls();
                    firstFrame = false;
                }
            }
        }
    }
}
