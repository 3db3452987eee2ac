/*
 * Plays a live channel in an ExoPlayer view and switches between ad playback and content playback
 * as the view model's state LiveData changes. onCreate builds the player and adds two listeners.
 * One drives the loading overlay, the screen-on flag, the event info and the restored audio and
 * subtitle tracks; the other sorts playback errors into retry, token-refresh or popup paths, using
 * a pendingState counter that STATE_READY resets. onCreateView binds the views and then
 * observeViewModel sends state, live events, pixel session settings and offline state to their
 * handlers. Tracking pixels go through the injected builder: a start pixel after a keep-alive
 * delay, periodic pixels on a java.util.Timer, a stop pixel on STATE_ENDED and onStop, and one
 * pixel per audio or subtitle choice.
 */
package com.callarix.android.views.player;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.LoadControl;
import app.databinding.LiveVideoViewBinding;
import app.dialog.AudioSubtitleDialogFragment;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;
import app.player.media.PlayerUtils;
import app.player2.VideoViewLiveFragmentArgs;
import app.repository.CommonValuesFacade;
import app.repository.OfflineService;
import app.startup.OfflineSnackbarController;
import app.util3.DateTimeUtils;
import player.LiveEventsViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.Tracks;
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent;
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleLiveModel;
import com.callarix.android.views.PlayerActivity;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import app.player.state.PlayerStateEvent;

import logging.Logger;

/**
 * Live variant of VideoViewFragment that also receives the dialog's audio and subtitle picks and
 * acts as the offline snackbar host; analytics is always the LiveEventsViewModel created in
 * onCreate, which is why it is cast freely below.
 */
public class VideoViewLiveFragment extends VideoViewFragment implements
        AudioSubtitleDialogFragment.OnAudioSelectedListener,
        AudioSubtitleDialogFragment.OnSubtitleSelectedListener,
        OfflineSnackbarController.SnackbarHost {

    @Inject
    LoadControl loadControl;
    @Inject
    OfflineService offlineService;
    @Inject
    CommonValuesFacade commonValuesFacade;
    @Inject
    PixelTracker.PixelTrackerBuilder tracker;
    /**
     * Fires the periodic pixels; a new Timer is made in each keep-alive onFinish because a
     * cancelled Timer cannot schedule again.
     */
    private Timer pixelTimer;
    /**
     * Period between periodic pixels in milliseconds; 0 means no periodic pixels, which is also
     * its value before initPixelPlayLive has run.
     */
    private int pixelPeriodMs;
    /**
     * Delay before the start pixel in milliseconds, taken from the second value of the session
     * pair.
     */
    private int keepAliveDelayMs;
    private CountDownTimer keepAliveTimer;
    /**
     * Epoch seconds (millis divided by 1000) when the keep-alive last started, sent as video start
     * time on start and track-change pixels.
     */
    private Long lastPixelTime;
    /**
     * Epoch seconds set in onCreateView, sent as content start time.
     */
    private Long sessionStartTime;
    /**
     * Created in onCreate with this fragment as host; its offline LiveData is only observed in
     * observeViewModel, so onCreate has to run first.
     */
    private OfflineSnackbarController castStateManager;
    private LiveVideoViewBinding binding;

    private TextView startTimeText;
    private TextView endTimeText;
    private ImageView channelIcon;
    private TextView backToLiveText;
    private ImageButton goToInitButton;

    private TextView positionText;
    private TextView durationText;

    private PlaybackStateListener playbackStateListener;
    private PlayerErrorListener playerErrorListener;

    /**
     * Stops both the pending start pixel and the periodic pixel timer; each timer is checked for
     * null because neither exists until startKeepAlive has run.
     */
    private void cancelTimers() {
        if (pixelTimer != null) pixelTimer.cancel();
        if (keepAliveTimer != null) keepAliveTimer.cancel();
    }

    /**
     * Listens to player state and keeps the UI in step with it: screen-on flag, loading overlay,
     * event info, live controls and saved track choices.
     */
    private class PlaybackStateListener extends LiveFirstFrameListener {

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Logger.d("onPlayWhenReadyChanged playWhenReady %b, reason %d   ", playWhenReady, reason);
            // The screen stays on only while playback is wanted; the live controls are refreshed
            // at the same time so the back-to-live state matches the position.
            if (playWhenReady) {
                updateLiveControls(player.getCurrentPosition());
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                case Player.STATE_BUFFERING:
                    showLoading();
                    break;
                case Player.STATE_READY:
                    // During ads only the channel logo is loaded; event info, time labels and live
                    // controls belong to content playback.
                    if (playerData.getHasAds()) {
                        Glide.with(channelIcon.getContext()).load(((LiveEventsViewModel)analytics).getChannelLogoUrl())
                                .transition(new GenericTransitionOptions<>())
                                .into(channelIcon);
                    } else {
                        LiveEvent event = ((LiveEventsViewModel)analytics).findCurrentEvent(player.getCurrentPosition(), player.getDuration(), false);
                        showLiveEventInfo(event);
                        updateLiveControls(player.getCurrentPosition());
                    }

                    // Reaching READY resets both retry budgets, so each new run of errors gets its
                    // full number of retries again.
                    pendingState = 0;
                    tcdnRetryCount = 0;
                    hideLoading();
                    break;
                case Player.STATE_ENDED:
                    // If the view model reports it is in playback state the screen is closed;
                    // otherwise the stop pixel is sent, which also cancels the timers, and
                    // monitoring stops.
                    if (analytics.isPlaybackState()) {
                        requireActivity().onBackPressed();
                        return;
                    }
                    sendStopPixel(playerData.getHasAds());
                    analytics.stopMonitoring();
                    break;
            }
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            // The track list is updated first so the stored choices loaded below are applied to
            // the new tracks.
            trackList.setTracks(tracks);
            ((LiveEventsViewModel)analytics).getAudioSubtitleVoD().subscribeOn(Schedulers.io())
                    .subscribe(new DisposableSingleObserver<AudioSubtitleLiveModel>() {
                        @Override
                        public void onSuccess(AudioSubtitleLiveModel audio) {
                            loadAudioSubtitles(audio);
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadAudioSubtitles(null);
                        }
                    });

        }

        /**
         * Restores saved audio and subtitle languages: sets them on the track list and on the
         * dialog, then applies both to the track selector; a null model, which the error path
         * passes, only logs.
         */
        public void loadAudioSubtitles(AudioSubtitleLiveModel audio) {
            if (audio != null) {
                trackList.setSelectedAudio(audio.getAudioLang());
                trackList.setSelectedSubtitle(audio.getSubtitleLang());

                tracksDialog.setAudioSelected(audio.getAudioLang());
                tracksDialog.setSubtitleSelected(audio.getSubtitleLang());
                trackList.applyAudioSelection(trackSelector);
                trackList.applySubtitleSelection(trackSelector);
            } else {
                Logger.e("No existe tabla audios y subtitle");
            }

        }
    }

    /**
     * Maps a PlaybackException code to a retry, a token refresh or an error popup; retry branches
     * return early so no popup or crash report is made.
     */
    private class PlayerErrorListener implements Player.Listener {
        /**
         * Text shown before the code in the popup; reset on each error so an old message never
         * carries over.
         */
        String errorMessage = "";

        // Recoverable errors are retried a limited number of times before the error popup is shown.
        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            errorMessage = "";
            // The live offset saved here is what stopPlaybackForRetry uses to return to the same
            // distance from the live edge; -1 when there is no player.
            analytics.startTime = player != null ? player.getCurrentLiveOffset() : -1;
            switch (error.errorCode) {
                // These codes show the connection message at once, with no retry.
                case 1003:
                case 2001:
                case 2002:
                    errorMessage = getString(R.string.connection_error);
                    break;
                case 1004:
                case 6000:
                case 6001:
                case 6002:
                case 6003:
                case 6005:
                case 6006:
                case 6007:
                    // This DRM group builds its message through handleDrmError and never retries.
                    errorMessage = handleDrmError(error);
                    break;
                case 3002:
                case 3004:
                    // pendingState is one counter shared by all retrying groups, so with three
                    // retries allowed here a parser error counts as fatal at once if earlier
                    // errors of any group already raised it to 3. Example: pendingState 0, 1 and 2
                    // retry; at 3 the popup is shown.
                    if (pendingState < 3) {
                        stopPlaybackForRetry();
                        pendingState++;
                        analytics.sendYouboraError(error.errorCode + "_NonFatal", "Parser error no fatal", null);
                        return;
                    }

                    errorMessage = getString(R.string.common_playback_error_);
                    analytics.sendYouboraError(error.errorCode + "_Fatal", "Parser error fatal", null);
                    break;
                case 5001:
                case 5002:
                    // This group allows up to seven retries on the same shared counter before the
                    // generic playback message is shown.
                    if (pendingState < 7) {
                        stopPlaybackForRetry();
                        pendingState++;
                        return;
                    }

                    errorMessage = getString(R.string.common_playback_error_);
                    break;
                case 2000:
                case 2003:
                case 2005:
                case 2006:
                case 2007:
                case 2008:
                    // Network-type codes in this group retry three times, then show the connection
                    // message.
                    if (pendingState < 3) {
                        stopPlaybackForRetry();
                        pendingState++;
                        return;
                    }

                    errorMessage = getString(R.string.connection_error);
                    break;
                case 2004:
                    // retryOnTcdnError returns true when it has dealt with the error; otherwise
                    // errorMessage stays empty and the popup shows only the code, for example "
                    // (2004)".
                    if(retryOnTcdnError(error)) return;
                    break;
                case 4001:
                case 4002:
                    try {
                        // For an init failure a missing cause or one of another type throws here.
                        // It is only logged, and the code still falls through to the crash report
                        // and the popup. A query failure has no codec info.
                        MediaCodecRenderer.DecoderInitializationException initError = error.getCause() instanceof MediaCodecRenderer.DecoderInitializationException ? (MediaCodecRenderer.DecoderInitializationException) error.getCause() : null;
                        // This check makes a missing init cause throw for init failures, which
                        // sends control to the catch below.
                        if (error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED) Objects.requireNonNull(initError);
                        MediaCodecInfo decoderInfo = initError != null ? initError.codecInfo : null;
                        // Before each retry the failing decoder is passed to handleDecoderFailure;
                        // once seven retries are used it is registered as a failure and the error
                        // is reported as fatal.
                        if (pendingState < 7) {
                            analytics.handleDecoderFailure(decoderInfo);
                            stopPlaybackForRetry();
                            pendingState++;
                            analytics.sendYouboraError(error.errorCode + "_NonFatal", "Decoder error init no fatal", null);
                            return;
                        }

                        errorMessage = getString(R.string.common_playback_error_);
                        analytics.sendYouboraError(error.errorCode + "_Fatal", "Decoder error init fatal", null);
                        analytics.registerDecoderFailure(decoderInfo);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                    break;
                case 4003:
                case 4004:
                case 4005:
                    try {
                        // The cause must be a MediaCodecDecoderException; anything else throws, is
                        // logged in the catch, and the popup then shows only the code because
                        // errorMessage is still empty.
                        MediaCodecInfo decoderInfo = ((MediaCodecDecoderException) error.getCause()).codecInfo;
                        if (pendingState < 7) {
                            analytics.handleDecoderFailure(decoderInfo);
                            stopPlaybackForRetry();
                            pendingState++;
                            analytics.sendYouboraError(error.errorCode + "_NonFatal", "Decoder error no fatal", null);
                            return;
                        }

                        errorMessage = getString(R.string.common_playback_error_);
                        analytics.sendYouboraError(error.errorCode + "_Fatal", "Decoder error fatal", null);
                        analytics.registerDecoderFailure(decoderInfo);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                    break;
                case 6004:
                case 6008:
                    // A token refresh is tried only if playback did not already restart after one;
                    // this stops the refresh from looping, so a second auth failure reaches the
                    // license message.
                    if (PlayerUtils.isAuthenticationError(analytics.getLastException()) && playbackState != PlayerStateEvent.START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN) {
                        analytics.sendYouboraError(error.errorCode + "_NonFatal", "License error no fatal", null);
                        // The refreshed token goes to handleCToken on the view lifecycle; the
                        // popup is skipped for now.
                        analytics.refreshSspToken().observe(getViewLifecycleOwner(), VideoViewLiveFragment.this::handleCToken);
                        return;
                    }
                    errorMessage = analytics.getLicenseErrorMessage(error);
                    break;
                default:
                    // Any code not listed here is retried with no limit and without raising
                    // pendingState, so no popup is ever shown for it.
                    stopPlaybackForRetry();
                    return;
            }

            // The crash report comes before the popup; the popup text is the message plus the
            // code, for example "message (2001)".
            handlePlaybackError(error);
            showErrorPopup(errorMessage + " (" + error.errorCode + ")");
        }
    }

    /**
     * Ad look: buffer colours, a tinted thumbnail, no live navigation or track button, plain
     * position and duration instead of event times, and the ads title.
     */
    private void showAdsLayout() {
        // ContextCompat needs a context, so the colours are skipped when the fragment is detached.
        if (getContext() != null) {
            progressBar.setUnplayedColor(ContextCompat.getColor(getContext(), R.color.player_buffer_bar_color));
            progressBar.setBufferedColor(ContextCompat.getColor(getContext(), R.color.player_buffer_bar_color));
        }

        tintImage(thumbnailImage, R.color.player_buffer_bar_color);
        goToInitButton.setVisibility(View.GONE);
        backToLiveText.setVisibility(View.GONE);
        tracksButton.setVisibility(View.GONE);
        startTimeText.setVisibility(View.INVISIBLE);
        endTimeText.setVisibility(View.INVISIBLE);
        positionText.setVisibility(View.VISIBLE);
        durationText.setVisibility(View.VISIBLE);

        titleText.setText(R.string.ads_title);
    }

    /**
     * Content look; clearing hasAds first matters because showLiveEventInfo and the READY handler
     * go on it to choose the live path.
     */
    private void showLiveLayout() {
        playerData.setHasAds(false);
        if (getContext() != null) {
            progressBar.setUnplayedColor(ContextCompat.getColor(getContext(), R.color.color_timeShifting));
            progressBar.setBufferedColor(ContextCompat.getColor(getContext(), R.color.color_timeShifting));
        }

        tintImage(thumbnailImage, R.color.color_timeShifting);
        // backToLiveText is left to updateLiveControls, which sets it from the position.
        goToInitButton.setVisibility(View.VISIBLE);

        startTimeText.setVisibility(View.VISIBLE);
        endTimeText.setVisibility(View.VISIBLE);
        positionText.setVisibility(View.GONE);
        durationText.setVisibility(View.GONE);
    }

    /**
     * Sets the content media source but does not prepare it; the caller runs preparePlayer after
     * pixels are resumed.
     */
    private void startContentPlayback() {
        if (!isPlayerReady()) return;

        // Only START_CONTENT_PLAYBACK_WITH_L3_WV asks the factory for the L3 variant.
        boolean useL3 = playbackState == PlayerStateEvent.START_CONTENT_PLAYBACK_WITH_L3_WV;
        player.setMediaSource(analytics.buildMediaSourceFactory(requireContext(), useL3));
        showContentUi();
        showLiveLayout();
        super.applyTrackBitrate();
        setAntiFraudEnabled(false);
    }

    /**
     * Reads pixel settings from a pair of second counts as strings. Example ("30", "5") gives a
     * 30000 ms period and a 5000 ms start delay; null, "-1" or "0" as first disables periodic
     * pixels. Both values must parse as integers or parseInt throws.
     */
    private void initPixelPlayLive(Pair<String, String> pair) {
        if (pair.first != null && !pair.first.equals("-1") && !pair.first.equals("0")) {
            pixelPeriodMs = Integer.parseInt(pair.first) * 1000;
        } else {
            Logger.d(" ---> RMS initPixelPlayLive timePixelDuration no keep alive ");
            pixelPeriodMs = 0;
        }

        Logger.d(" ---> RMS initPixelPlayLive timePixelDuration timePixelDuration = %s", pixelPeriodMs);
        if (pair.second != null) {
            keepAliveDelayMs = Integer.parseInt(pair.second) * 1000;
        } else {
            keepAliveDelayMs = 0;
        }

        // The keep-alive is started right away with the current ad flag.
        startKeepAlive(playerData.getHasAds());
    }

    /**
     * Called on every content or ad start. With no period known, which includes the time before
     * session settings arrive, it asks for the session duration; otherwise it restarts the
     * keep-alive.
     */
    private void resumeLivePixels() {
        if (pixelPeriodMs == 0) {
            analytics.loadSessionDuration();
        } else {
            startKeepAlive(playerData.getHasAds());
        }
    }

    /**
     * Schedules the start pixel after keepAliveDelayMs and, when a period is set, periodic pixels
     * from then on; timers are cancelled first so repeated calls never stack them.
     */
    private void startKeepAlive(boolean hasAds) {
        cancelTimers();
        lastPixelTime = System.currentTimeMillis()/1000;
        // Ads send their start pixel at once.
        if (hasAds) keepAliveDelayMs = 0;

        // The 1000 ms tick does nothing; only onFinish matters.
        keepAliveTimer = new CountDownTimer(keepAliveDelayMs, 1000) {
            // These initialisers run when the timer is created, so the start pixel reports the
            // tracks selected at start, not when the delay ends.
            String audioLang = trackList.getSelectedAudio();
            String subtitleLang = trackList.getSelectedSubtitle();
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                // Start pixel with host "1"; an empty or null language is sent as "n".
                tracker.setTypeCode(1)
                        .setPageTitle(PixelConstants.LIVE_TYPE)
                        .setPixelHost("1")
                        .setTypeName(playerData.getServiceUid())
                        .setMenuName((audioLang != null && !audioLang.equals("")) ? audioLang : "n")
                        .setLabelName((subtitleLang != null && !subtitleLang.equals("")) ? subtitleLang : "n")
                        .setOptionName(playerData.getCdn())
                        .setVideoStartTime(lastPixelTime)
                        .setContentStartTime(sessionStartTime)
                        .setReferenceName(PlayerUtils.getManifestMimeType(playerData.getUrl()))
                        .setRetryFlag(hasAds)
                        .build();

                // With no period there is only the start pixel.
                if (pixelPeriodMs == 0) return;

                // java.util.Timer runs its task on its own background thread, so the task posts
                // its work to the main thread, where the other pixels are built. The first periodic
                // pixel comes one full period after the start pixel, for example 30000 ms.
                pixelTimer = new Timer();
                pixelTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The tracks are read on the main thread at each run, so each periodic
                        // pixel reports the current selection.
                        new Handler(Looper.getMainLooper()).post(() -> {
                        String rawAudio = trackList.getSelectedAudio();
                        String rawSubtitle = trackList.getSelectedSubtitle();

                        String audioName = TextUtils.isEmpty(rawAudio) ? "n" : rawAudio;
                        // An empty subtitle or the literal "Ninguno" is sent as "n".
                        String subtitleName = (TextUtils.isEmpty(rawSubtitle) || rawSubtitle.equals("Ninguno")) ? "n" : rawSubtitle;

                        tracker.setTypeCode(1)
                                .setPageTitle(PixelConstants.LIVE_TYPE)
                                .setPixelHost("4")
                                .setTypeName(playerData.getServiceUid())
                                .setLabelName(subtitleName)
                                .setMenuName(audioName)
                                .setContentStartTime(null)
                                .setVideoStartTime(null)
                                .setReferenceName(PlayerUtils.getManifestMimeType(playerData.getUrl()))
                                .setOptionName(playerData.getCdn())
                                .setRetryFlag(hasAds)
                                .build();
                        });
                    }
                }, pixelPeriodMs, pixelPeriodMs);
            }
        };
        // Without start() neither pixel is sent.
        keepAliveTimer.start();
    }

    /**
     * super.initPlayer creates the player, so it must run before the listeners are added, and
     * before onCreate hands the player to the ads manager.
     */
    private void initPlayerListeners() {
        super.initPlayer(loadControl);
        playbackStateListener = new PlaybackStateListener();
        playerErrorListener = new PlayerErrorListener();
        player.addListener(playbackStateListener);
        player.addListener(playerErrorListener);
    }

    /**
     * Each time the controls show, the event info is refreshed for the current position; lookup
     * failures are only logged so the controls still show.
     */
    private void onControllerVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            try {
                LiveEvent event = ((LiveEventsViewModel)analytics).findCurrentEvent(player.getCurrentPosition(), player.getDuration(), false);
                showLiveEventInfo(event);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    private void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Jumps to the last timeshift mark the view model holds and restarts the auto-hide countdown
     * so the controls stay up.
     */
    private void onGoToInitClick(View view) {
        player.seekTo(((LiveEventsViewModel)analytics).getLastMarkPosition());
        resetHideTimer();
    }

    /**
     * Seeks to the same fixed position that onScrubStop uses when a scrub ends near the end of the
     * window.
     */
    private void onBackToLiveClick(View view) {
        player.seekTo(-9223372036854775807L);
        resetHideTimer();
    }

    private void onPipClick(View view) {
        getActivity().enterPictureInPictureMode();
    }

    /**
     * Jumps 10000 ms ahead; the clicked view must be a LottieAnimationView for the animation cast
     * to work.
     */
    private void onForwardClick(View view) {
        player.seekTo(player.getCurrentPosition() + 10000);
        ((LottieAnimationView) view).playAnimation();
        resetHideTimer();
    }

    /**
     * Jumps 10000 ms back with the same animation and hide-timer reset as forward.
     */
    private void onRewindClick(View view) {
        player.seekTo(player.getCurrentPosition() - 10000);
        ((LottieAnimationView) view).playAnimation();
        resetHideTimer();
    }

    /**
     * Observer of the offline state: only a true value closes the screen through the back path.
     */
    private void onExitRequested(Boolean exit) {
        if (exit) {
            requireActivity().onBackPressed();
        }
    }

    /**
     * Draws every timeshift mark on the seek bar through the ad-group API, each flagged as not
     * played. Example: three marks give two arrays of length 3 and a count of 3.
     */
    private void updateSeekBarMarks() {
        long[] timeShiftMarks = new long[((LiveEventsViewModel)analytics).timeShiftMarks.size()];
        boolean[] adMarks = new boolean[((LiveEventsViewModel)analytics).timeShiftMarks.size()];

        for (int i = 0; i < ((LiveEventsViewModel)analytics).timeShiftMarks.size(); i++) {
            timeShiftMarks[i] = ((LiveEventsViewModel)analytics).timeShiftMarks.get(i);
            adMarks[i] = false;
        }

        // invalidate forces a redraw so the new marks show without waiting for a position update.
        progressBar.setAdGroupTimesMs(timeShiftMarks, adMarks, ((LiveEventsViewModel)analytics).timeShiftMarks.size());
        progressBar.invalidate();
    }

    /**
     * Each listener is removed only if both it and the player exist, so this is safe to call
     * before initPlayerListeners or after release.
     */
    private void removePlayerListeners() {
        if (player != null && playbackStateListener != null) {
            player.removeListener(playbackStateListener);
        }

        if (player != null && playerErrorListener != null) {
            player.removeListener(playerErrorListener);
        }
    }

    /**
     * A failure while building the crash report is only logged, so the popup after it is still
     * shown.
     */
    private void handlePlaybackError(PlaybackException error) {
        try {
            analytics.sendCrashReport(error);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The list is only checked for null; the event is looked up through the view model at the
     * current position.
     */
    private void onLiveEventsLoaded(List<LiveEvent> eventList) {
        Logger.d("resultLiveEventGrid() ");
        if (player != null && eventList != null) {
            LiveEvent event = ((LiveEventsViewModel)analytics).findCurrentEvent(player.getCurrentPosition(), this.player.getDuration(), false);
            showLiveEventInfo(event);
        }
    }

    /**
     * The state is stored first because startContentPlayback and the error listener read
     * playbackState.
     */
    private void onPlayerStateChanged(PlayerStateEvent playerState) {
        Logger.d(" State data Player %s", playerState.toString());
        playbackState = playerState;
        switch (playbackState) {
            case START_CONTENT_PLAYBACK_WITH_L3_WV:
            case START_CONTENT_PLAYBACK:
            case START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN:
                // For content the ads session is started, then the source is set, pixels are
                // resumed, and the player is prepared last after the source is in place.
                analytics.startAdsSession(false, true, requireActivity());
                startContentPlayback();
                resumeLivePixels();
                preparePlayer();
                break;
            case START_ADS_PLAYBACK:
                // Ads start only when the player is ready; antifraud is on during ads and
                // startContentPlayback turns it off again.
                if (isPlayerReady()) {
                    player.setMediaSource(analytics.buildAdsMediaSource(getContext()));
                    showAdsUi();
                    showAdsLayout();
                    setAntiFraudEnabled(true);
                    resumeLivePixels();
                    analytics.startAdsSession(true, true, requireActivity());
                    preparePlayer();
                }
                break;
            case START_WEB_ADS_PLAYBACK:
                // Web ads also show the top bar and load the interactive web view with the ads URL
                // from playerData.
                player.setMediaSource(analytics.buildAdsMediaSource(getContext()));
                showAdsUi();
                showAdsLayout();
                showTopBar();
                analytics.getAdsManager().initInteractiveWebView(webView, playerData.getUrlInteractiveAds());
                preparePlayer();
                break;
            case GENERIC_ERROR:
                Logger.e("Generic error");
                // A generic error shows the popup with an empty message.
                showErrorPopup("");
                break;
            default:
                break;
        }
    }

    /**
     * Looks up and wires all player views and sorts them into the top, centre and bottom lists
     * used by the base class; binding must already be inflated.
     */
    private void initLiveViews () {
        handler = new Handler(Looper.getMainLooper());
        topViews = new ArrayList<>();
        centerViews = new ArrayList<>();
        bottomBarViews = new ArrayList<>();

        titleBar = binding.playerView.findViewById(R.id.rl_media_controler);
        webView = binding.webView;
        playerView.setControllerVisibilityListener((StyledPlayerView.ControllerVisibilityListener) this::onControllerVisibilityChanged);
        antiFraudLayout = binding.antiFraudLayout;

        topBar = binding.containerLayout;
        castButton = topBar.findViewById(R.id.btn_cast);
        posterImage = binding.containerLayout.findViewById(R.id.back_icon);
        posterImage.setOnClickListener(this::onBackClick);
        channelIcon = binding.containerLayout.findViewById(R.id.channel_icon);
        titleText = binding.containerLayout.findViewById(R.id.title_player);

        goToInitButton = binding.containerLayout.findViewById(R.id.btn_go_to_init);
        goToInitButton.setOnClickListener(this::onGoToInitClick);

        backToLiveText = binding.playerView.findViewById(R.id.back_to_live);
        bottomBarViews.add(backToLiveText);
        backToLiveText.setOnClickListener(this::onBackToLiveClick);

        // The PiP button appears only if the device supports it and the host PlayerActivity allows
        // it; the cast assumes the host is a PlayerActivity.
        if (getActivity() != null &&
            getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
            ((PlayerActivity) getActivity()).isPictureInPictureAllowed()) {
            settingsButton = binding.playerView.findViewById(R.id.exo_p2p);
            settingsButton.setVisibility(View.VISIBLE);
            bottomBarViews.add(settingsButton);
            settingsButton.setOnClickListener(this::onPipClick);
        }

        tracksButton = playerView.findViewById(R.id.exo_tracks);
        bottomBarViews.add(tracksButton);

        progressIcon = playerView.findViewById(R.id.exo_progress_begin);
        if (progressIcon != null) centerViews.add(progressIcon);

        thumbnailImage = playerView.findViewById(R.id.exo_progress_end);
        if (thumbnailImage != null) centerViews.add(thumbnailImage);

        logoImage = playerView.findViewById(R.id.exo_play_pause);
        topViews.add(logoImage);

        forwardButton = playerView.findViewById(R.id.exo_ff);
        forwardButton.setOnClickListener(this::onForwardClick);

        rewindButton = playerView.findViewById(R.id.exo_rw);
        rewindButton.setOnClickListener(this::onRewindClick);

        startTimeText = binding.playerView.findViewById(R.id.exo_starTime);
        endTimeText = binding.playerView.findViewById(R.id.exo_endTime);

        positionText = binding.playerView.findViewById(R.id.exo_position);
        durationText = binding.playerView.findViewById(R.id.exo_duration);
        progressBar = binding.playerView.findViewById(R.id.exo_progress);

        centerViews.add(startTimeText);
        centerViews.add(endTimeText);
        centerViews.add(progressBar);
        centerViews.add(positionText);
        centerViews.add(durationText);

        // Scrubbing previews the event under the thumb and keeps the controls up until the scrub
        // ends.
        progressBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                // The true flag is passed only from here, for scrub previews.
                LiveEvent event = ((LiveEventsViewModel)analytics).findCurrentEvent(position, player.getDuration(), true);
                showLiveEventInfo(event);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                Logger.d("onScrubStop  position: %d", position);
                // A scrub ending within 25000 ms of the duration snaps to the live edge. Example:
                // duration 3600000, release at 3580000 snaps; release at 3500000 stays.
                if (position >= player.getDuration() - 25000)
                    player.seekTo(-9223372036854775807L);

                updateLiveControls(position);
                updateSeekBarMarks();
                // The hide task is posted again with the show timeout minus the offset resource,
                // since onScrubStart removed it.
                handler.postDelayed(hideControlsTask, getResources().getInteger(R.integer.exoplayer_show_control_timeout_ms) - getResources().getInteger(R.integer.exoplayer_offset_time_hide));
            }

            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // Stops the controls hiding mid-scrub.
                handler.removeCallbacks(hideControlsTask);
                updateSeekBarMarks();
            }
        });

        // The base view setup runs after all fields it may use are set.
        initViews();
        applySubtitleStyle();
        setupGestures();
    }

    private void showLoading() {
        binding.loadingAnimation.playAnimation();
        binding.rootLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.loadingAnimation.pauseAnimation();
        binding.rootLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Stop pixel with host "2" and no start times; it also cancels both timers, so no pixel
     * follows a stop until startKeepAlive runs again.
     */
    private void sendStopPixel(Boolean hasAds) {
        String rawAudio = trackList.getSelectedAudio();
        String rawSubtitle = trackList.getSelectedSubtitle();

        String audioName = TextUtils.isEmpty(rawAudio) ? "n" : rawAudio;
        // Same "n" rule as the periodic pixel: empty or "Ninguno" subtitles are sent as "n".
        String subtitleName = (TextUtils.isEmpty(rawSubtitle) || rawSubtitle.equals("Ninguno")) ? "n" : rawSubtitle;

        tracker.setTypeCode(1)
                .setPageTitle(PixelConstants.LIVE_TYPE)
                .setPixelHost("2")
                .setTypeName(playerData.getServiceUid())
                .setContentStartTime(null)
                .setVideoStartTime(null)
                .setMenuName(audioName)
                .setLabelName(subtitleName)
                .setOptionName(playerData.getCdn())
                .setReferenceName(PlayerUtils.getManifestMimeType(playerData.getUrl()))
                .setRetryFlag(hasAds)
                .build();

        cancelTimers();
    }

    /**
     * Shows the event's time range, title and channel logo and refreshes the seek bar marks;
     * nothing happens for a null event or while ads play.
     */
    private void showLiveEventInfo(LiveEvent event) {
        if (event == null || playerData.getHasAds()) return;

        try {
            // Start and end are parsed as longs from strings; a parse or format failure leaves
            // "--:--" in both labels but the title and logo still update.
            Pair<String, String> eventTime = DateTimeUtils.formatHourMinutePair(Long.parseLong(event.getFechaHoraInicio()), Long.parseLong(event.getFechaHoraFin()), true);
            startTimeText.setText(eventTime.first);
            endTimeText.setText(eventTime.second);
        } catch (Exception e) {
            Logger.logException(e);
            startTimeText.setText("--:--");
            endTimeText.setText("--:--");
        }

        titleText.setText(event.getTitulo());
        Glide.with(channelIcon.getContext()).load(((LiveEventsViewModel)analytics).getChannelLogoUrl())
                .transition(new GenericTransitionOptions<>())
                .into(channelIcon);
                updateSeekBarMarks();
    }

    /**
     * Behind-live mode when position is more than 25000 ms before a known duration. Example:
     * duration 3600000 and position 3500000 show back-to-live and enable forward; at 3580000, or
     * with no positive duration, go-to-init shows and forward is hidden and disabled.
     */
    private void updateLiveControls(long position) {
        if (player.getDuration() > 0 && position < player.getDuration() - 25000) {
            backToLiveText.setVisibility(View.VISIBLE);
            goToInitButton.setVisibility(View.INVISIBLE);
            forwardButton.setVisibility(View.VISIBLE);
            forwardButton.setEnabled(true);
        } else {
            backToLiveText.setVisibility(View.INVISIBLE);
            goToInitButton.setVisibility(View.VISIBLE);
            forwardButton.setVisibility(View.INVISIBLE);
            forwardButton.setEnabled(false);
        }
    }

    @Override
    public boolean hasPendingAction() {
        // Counts as pending only while the activity is in picture-in-picture mode.
        return getActivity() != null && getActivity().isInPictureInPictureMode();
    }

    @Override
    public void onStop() {
        // The stop pixel is sent, and the timers cancelled, before the base class stops.
        sendStopPixel(playerData.getHasAds());
        super.onStop();
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    public boolean isOfflineContent() {
        return false;
    }

    @Override
    public void onAudioSelected(String selectedAudio) {
            Logger.d(" ---> onAudioOptionSelected()");
            Logger.i(" onAudioOptionSelected :: selectedAudio : %s", selectedAudio);

            trackList.setSelectedAudio(selectedAudio);
            trackList.applyAudioSelection(trackSelector);
            ((LiveEventsViewModel)analytics).registerAudioSelected(selectedAudio);

            tracker.setTypeCode(1)
                    .setPageTitle(PixelConstants.LIVE_TYPE)
                    .setPixelHost("3")
                    .setTypeName(String.valueOf(playerData.getServiceUid()))
                    .setMenuName(trackList.getSelectedAudio() != null && !trackList.getSelectedAudio().equals("") ? trackList.getSelectedAudio() : "n")
                    .setLabelName(TextUtils.isEmpty(trackList.getSelectedSubtitle()) ? "n" : trackList.getSelectedSubtitle())
                    .setOptionName(playerData.getCdn())
                    .setVideoStartTime(lastPixelTime)
                    .setContentStartTime(sessionStartTime)
                    .setReferenceName(PlayerUtils.getManifestMimeType(playerData.getUrl()))
                    .build();
        }

    /**
     * Prepares again after an error at the saved live offset. Offsets over 50000 ms are restored
     * from the end: offset 60000 with duration 3600000 seeks to 3540000, and with no positive
     * duration 7200000 is used instead. Smaller or missing offsets use the default position.
     */
    public void stopPlaybackForRetry() {
        long storedPosition = Math.max(0, analytics.startTime);

        Logger.w("storedPosition %s", storedPosition);
        // The offset is consumed here, so a second call with no new error in between uses the
        // default position.
        analytics.startTime = -1;
        if (player != null) {
            if (storedPosition > 50000) {
                long finalPosition = Math.max(0, (player.getDuration() > 0 ? player.getDuration() : 7200000) - storedPosition);
                Logger.w("finalPosition %s", finalPosition);
                player.seekTo(finalPosition);
            } else {
                player.seekToDefaultPosition();
            }

            player.prepare();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // playerData comes from the navigation args before injection; analytics needs the injected
        // viewModelFactory, so injection must come first.
        this.playerData = VideoViewLiveFragmentArgs.fromBundle(requireArguments()).getPlayerDataModel();

        AndroidSupportInjection.inject(this);
        analytics = new ViewModelProvider(this, viewModelFactory).get(LiveEventsViewModel.class);

        // Back tears down in order: listeners off, player released, pending hide task removed,
        // then the activity finishes.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                removePlayerListeners();
                releasePlayer();
                handler.removeCallbacks(hideControlsTask);
                requireActivity().finish();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        castStateManager = new OfflineSnackbarController(requireActivity(), this, this, this.offlineService, this.commonValuesFacade);
        initPlayerListeners();
        // The ads manager and ad events need the player, so these calls follow
        // initPlayerListeners.
        analytics.getAdsManager().setExoplayer(player);
        analytics.sendAdsEvent(playerData, player, trackSelector);
        analytics.loadPlayerData(playerData);

        // The channel event is sent only when args gave player data.
        if (playerData != null)
            analytics.sendAnalyticsEvent(PixelConstants.CHANNEL_TYPE, playerData.getServiceUid(), false);
    }

    @Override
    protected void onPlayerHidden() {
        if (audioDialog == null) {
            audioDialog = new AudioSubtitleDialogFragment();
        }

        audioDialog.setAudioListener(this);

        if (qualityDialog == null) {
            qualityDialog = new AudioSubtitleDialogFragment();
        }

        qualityDialog.setSubtitleListener(this);
        tracksDialog = new AudioSubtitleDialogFragment();
        tracksDialog.setOnDismissListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must exist before initLiveViews and getRootView use it.
        binding = LiveVideoViewBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        playerView = binding.playerView;
        // playerView has to be assigned before initLiveViews, which registers listeners and looks up
        // views on it.
        playerView.setPlayer(player);
        playerView.requestFocus();
        // The loading overlay shows until the first STATE_READY hides it.
        showLoading();
        initLiveViews();
        onPlayerShown();
        // Needs the views from initLiveViews and the castStateManager from onCreate.
        observeViewModel();
        onPlayerHidden();

        // Stored in seconds to match lastPixelTime.
        sessionStartTime = System.currentTimeMillis()/1000;

        return binding.getRoot();
    }

    @Override
    public void onSubtitleSelected(String selectedSubtitle) {
        Logger.d(" ---> onSubtitleOptionSelected()");
        Logger.i(" onSubtitleOptionSelected :: selectedSubtitle : %s", selectedSubtitle);

        trackList.setSelectedSubtitle(selectedSubtitle);
        trackList.applySubtitleSelection(trackSelector);
        ((LiveEventsViewModel)analytics).registerSubtitleSelected(selectedSubtitle);

        String rawAudio = trackList.getSelectedAudio();
        tracker.setTypeCode(1)
                .setPageTitle(PixelConstants.LIVE_TYPE)
                .setPixelHost("3")
                .setTypeName(String.valueOf(playerData.getServiceUid()))
                .setLabelName(TextUtils.isEmpty(selectedSubtitle) ? "n" : selectedSubtitle)
                .setMenuName(rawAudio == null || rawAudio.equals("") ? "n" : rawAudio)
                .setOptionName(playerData.getCdn())
                .setVideoStartTime(lastPixelTime)
                .setContentStartTime(sessionStartTime)
                .setReferenceName(PlayerUtils.getManifestMimeType(playerData.getUrl()))
                .build();
    }

    @Override
    public void resetOfflineState() {
        // Offline reset leaves through the same back path as the back button.
        requireActivity().onBackPressed();
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    /**
     * Adds the live observers to the base ones: state to onPlayerStateChanged, events to
     * onLiveEventsLoaded, session pair to initPixelPlayLive, offline flag to onExitRequested.
     */
    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Every observer here is bound to the getViewLifecycleOwner() lifecycle.
        analytics.getStateLive().observe(getViewLifecycleOwner(), this::onPlayerStateChanged);
        ((LiveEventsViewModel)analytics).loadLiveEvents(playerData).observe(getViewLifecycleOwner(), this::onLiveEventsLoaded);
        analytics.getSessionEvents().observe(getViewLifecycleOwner(), this::initPixelPlayLive);
        castStateManager.getOfflineState().observe(getViewLifecycleOwner(), this::onExitRequested);
    }
}
