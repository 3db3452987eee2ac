/*
 * Plays on-demand content, ads, interactive web ads and downloaded items in an ExoPlayer view on
 * top of VideoViewFragment. onCreate injects dependencies, builds the player with its two
 * listeners and hands playerData to the view model. onCreateView binds the views and subscribes to
 * the view model's LiveData. From then on, the view model's state stream picks the media source in
 * onPlayerStateChanged, while the player callbacks show loading, run a once-per-second
 * remaining-time loop and retry or report errors using the shared pendingState counter. Pixels go
 * through the one shared pixelTrackerBuilder at start, on a repeating timer, on track changes, on
 * binge-watching actions and on stop, and a bookmark is written on stop, on back and before the
 * next episode.
 */
package com.callarix.android.views.player;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import app.player2.VideoViewVodFragmentArgs;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.Tracks;
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleVodModel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.views.PlayerActivity;

import app.databinding.FragmentVodVideoViewBinding;

import app.dialog.AudioSubtitleDialogFragment;

import com.google.android.exoplayer2.offline.Download;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.util3.LiveDataUtils;

import logging.Logger;

import app.repository.CommonValuesFacade;
import app.repository.OfflineService;
import app.startup.OfflineSnackbarController;

import app.pixel.PixelConstants;
import app.pixel.PixelTracker;

import app.player.state.PlayerStateEvent;

import app.player.media.PlayerUtils;

import player.PlaybackViewModel;

/**
 * Besides playback, it receives audio and subtitle choices from AudioSubtitleDialogFragment and
 * hosts the offline snackbar.
 */
public class VideoViewVodFragment extends VideoViewFragment
        implements AudioSubtitleDialogFragment.OnAudioSelectedListener, AudioSubtitleDialogFragment.OnSubtitleSelectedListener,
        OfflineSnackbarController.SnackbarHost {
    /**
     * Main-looper handler that runs the remaining-time loop and carries progress-timer ticks back
     * to the UI thread. postUpdateTime recreates it if it is null.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());
    /**
     * The three injected fields are filled by AndroidSupportInjection.inject in onCreate and must
     * not be read before it.
     */
    @Inject
    OfflineService offlineService;
    @Inject
    CommonValuesFacade commonValuesFacade;
    @Inject
    PixelTracker.PixelTrackerBuilder pixelTrackerBuilder;
    /**
     * Becomes visible when playerData has a next episode or next-episode detail loads during a
     * main-content state. It is hidden by buffering ads, by playNextEpisode, and when that detail
     * is null.
     */
    private ImageButton nextEventButton;
    /**
     * Set in onCreate only for the "DOWNLOAD" content type, and read by hasPendingAction.
     */
    private boolean isDownloadContent = false;
    private OfflineSnackbarController offlineSnackbarController;
    /**
     * Preview bubble shown while scrubbing. showThumb and hideThumb fade its alpha, and moveThumb
     * sets its x so it sits over the scrub position.
     */
    private View thumbContainer;
    /**
     * Shows the remaining time (duration minus position), written by updateTime and by
     * onScrubMove.
     */
    private TextView fakeDuration;
    private AppCompatTextView timePosition;
    private AppCompatImageView thumbImage;
    private ImageView thumbImageFake;
    /**
     * The two guidelines mark the left and right ends of the track that moveThumb maps positions
     * onto.
     */
    private Guideline startThumbGuideline;
    private Guideline endThumbGuideline;
    private FragmentVodVideoViewBinding binding;
    /**
     * Both listener references are kept so removePlayerListeners can detach exactly the instances
     * added in initializePlayer.
     */
    private VideoViewVodFragment.PlayerStateListener playerListener;
    private VideoViewVodFragment.PlayerErrorListener errorListener;
    /**
     * Repeating progress-pixel timer. startAnalyticsTimer replaces it after cancelling the old
     * one, and sendPlaybackEvent cancels it.
     */
    private Timer progressTimer;
    /**
     * Wall-clock seconds taken in onCreateView and sent as the video start time in the start pixel
     * and the track-change pixels. It is still null if those run earlier.
     */
    private Long startTimeSeconds;
    /**
     * Interval in milliseconds between progress pixels. Zero means no repeating timer.
     * onPlaybackProgressTag sets it.
     */
    private int timePixelDuration;
    /**
     * Removing this runnable from timeHandler is the only way to stop the loop. onStop does this, and so
     * does the time bar's onScrubStart callback.
     */
    private final Runnable updateTimeRunnable = () -> {
        updateTime();
    };

    /**
     * Final playback pixel (host "2"), sent from onStop and on STATE_ENDED. The progress timer is
     * cancelled first so no tick fires after it.
     */
    private void sendPlaybackEvent(Boolean hasAds) {
        cancelAnalyticsTimer();
        String audioSelected = trackList.getSelectedAudio();
        String subtitleSelected = trackList.getSelectedSubtitle();
        // A null audio becomes "n". A null subtitle or the value "Ninguno" also becomes "n". Empty
        // strings pass through here, unlike in startAnalyticsTimer.
        String audio = audioSelected == null ? "n" : audioSelected;
        String subtitle = subtitleSelected == null || subtitleSelected.equals("Ninguno") ? "n" : subtitleSelected;
        // Gives "true" only for Boolean.TRUE. A null isFanContent gives "false".
        String fanContent = String.valueOf(Boolean.TRUE.equals(playerData.isFanContent()));
        // Depth level is 2 for the "TRAILER" type and 1 for every other type. The isFanContent
        // pair is set last, after the key and value lists were first set to null.
        pixelTrackerBuilder
                .setKeyList(null)
                .setValueList(null)
                .setTypeCode(2)
                .setPageTitle(playerData.getAssetType())
                .setPixelHost("2")
                .setCampaignId(((PlaybackViewModel) analytics).getBookmarkObjectId())
                .setChannelName(((PlaybackViewModel) analytics).getContentKey())
                .setDepthLevel(!playerData.getTypeOfContent().equals("TRAILER") ? 1 : 2)
                .setMenuName(audio)
                .setLabelName(subtitle)
                .setIndexPosition(playerData.getBookmarking())
                .setOptionName(playerData.getCdn())
                .setTypeName(playerData.getServiceUid() != null ? playerData.getServiceUid() : "")
                .setReferenceName(PlayerUtils.getManifestMimeType(playerData.getUrl()))
                .setRetryFlag(hasAds)
                .setVideoStartTime(null)
                .setKeyList(new String[]{"isFanContent"})
                .setValueList(new String[]{fanContent})
                .build();
    }

    /**
     * Warms Glide's cache for scrub-preview images, fanning out from the resume point.
     * buildThumbnailUrl turns a ten-second slot index into a URL. preloadU7Thumbnails passes the
     * view model's thumbnail count here instead of minutes when that count is positive.
     */
    private void preloadThumbnails(String url, int durationInMin, int resumeTimeSeconds, String token) {
        // Slot index of the resume point, one slot per ten seconds. For example, 305 seconds gives
        // 30.
        long resumeTenMinPeriods = resumeTimeSeconds / 10L;
        // Upper bound on slots. For example, 90 minutes gives 5400 / 10 = 540, and the loop ends
        // once count passes this value.
        long numberOfSecondsOfTheContent = ((durationInMin * 60) / 10);
        Logger.d("Duration in minutes: %d", durationInMin);
        int step;

        // VOD loads every slot. Other content loads every third slot, and each load adds 3 to
        // count, so roughly a third as many requests are made.
        if (analytics.isVod()) {
            step = 1;
        } else {
            step = 3;
        }

        Logger.d("Num chuck: %d", numberOfSecondsOfTheContent);
        // Preload thumbnails alternately after and before the resume point
        for (int i = 0, count = 0; count <= numberOfSecondsOfTheContent; i += step) {

            // Trace with slot 30 of 540 and step 1. At i=0 both branches load slot 30 (count 2).
            // At i=1 slots 31 and 29 load. After i=30 only the forward side loads, until count
            // exceeds 540. Each branch fires at most once per index, so the loop always ends.
            if (resumeTenMinPeriods + i <= numberOfSecondsOfTheContent) {
                String thumbUrl = ((PlaybackViewModel) analytics).buildThumbnailUrl(url, resumeTenMinPeriods + i, token);
                count += step;
                // A null URL is skipped but count has already advanced, so the loop still ends on
                // schedule.
                if (thumbUrl != null) com.bumptech.glide.Glide.with(requireContext()).load(thumbUrl).preload();
            }
            if (resumeTenMinPeriods - i >= 0) {
                String previousUrl = ((PlaybackViewModel) analytics).buildThumbnailUrl(url, resumeTenMinPeriods - i, token);
                count += step;
                if (previousUrl != null) com.bumptech.glide.Glide.with(requireContext()).load(previousUrl).preload();
            }
        }
    }

    /**
     * Reschedules itself before doing anything else, so the once-per-second loop keeps going even
     * when the text isn't updated. It stops only when player is null or updateTimeRunnable is
     * removed from timeHandler.
     */
    private void updateTime() {
        // Example: a duration of 600000 and a position of 150000 show 450000 formatted. Position 0
        // gives time equal to duration and is skipped. A negative result is skipped too. The loop
        // keeps running either way.
        if (player != null) {
            timeHandler.postDelayed(updateTimeRunnable, 1000);
            long time = player.getDuration() - player.getCurrentPosition();
            if (fakeDuration != null && time >= 0 && time < player.getDuration()) {
                fakeDuration.setText(PlayerUtils.formatDuration(time));
            }
        }
    }

    private void cancelAnalyticsTimer() {
        // Timer.cancel drops pending ticks and may be called again harmlessly. The field is not
        // cleared.
        if (progressTimer != null) progressTimer.cancel();
    }

    /**
     * Used when ads start. It hides the next and tracks buttons and the binge-watching view,
     * releases the binge-watching view, and tints the end progress icon.
     */
    private void showBufferingState() {
        bingeWatchingView.setVisibility(View.GONE);
        bingeWatchingView.release();
        nextEventButton.setVisibility(View.GONE);
        tracksButton.setVisibility(View.GONE);
        tintImage(thumbnailImage, R.color.player_buffer_bar_color);
    }

    /**
     * Does nothing until the base class reports the player ready. The callers in
     * onPlayerStateChanged still call preparePlayer afterwards.
     */
    private void startPlayback() {
        if (isPlayerReady()) {
            preloadU7Thumbnails();
            long currentPosition;
            // Only a fresh START_CONTENT_PLAYBACK starts from the saved bookmark. The
            // refresh-token and L3 states reuse player.getCurrentPosition() instead.
            if (playbackState == PlayerStateEvent.START_CONTENT_PLAYBACK) {
                // getBookmarkMillis is the start offset for a fresh start. The other two states
                // keep the current position so a retry or token refresh does not jump back.
                currentPosition = ((PlaybackViewModel) analytics).getBookmarkMillis();
            } else {
                currentPosition = player.getCurrentPosition();
            }
            // Only the L3 state asks buildMediaSourceFactory for the L3 variant. The other two
            // states pass false.
            boolean useL3 = playbackState == PlayerStateEvent.START_CONTENT_PLAYBACK_WITH_L3_WV;
            player.setMediaSource(analytics.buildMediaSourceFactory(requireContext(), useL3), currentPosition);
            // Track bitrate is applied after the new source is set, and before content UI and
            // binge watching are set up.
            super.applyTrackBitrate();
            showContentUi();
            setupBingeWatching();
        }
    }

    /**
     * Sets up the binge-watching overlay after a content or download source is set, and registers
     * its pixel callbacks.
     */
    private void setupBingeWatching() {
        titleText.setText(playerData.getTitle());
        // Clearing hasAds lets saveBookmark write bookmarks for this content, and later pixels
        // report a false retry flag.
        playerData.setHasAds(false);
        String typeContent;
        if (playerData.getBingeWatchingAction() != null) {
            // The binge-watching action becomes the content mode. A null action becomes "none",
            // and onDetailLoaded may have set it to "non available".
            typeContent = playerData.getBingeWatchingAction();
        } else {
            typeContent = "none";
        }
        int defaultStabilityStream = 95;
        // The stream stability defaults to 95 when the view model has none.
        int streamStability = analytics.getStability() != null ? analytics.getStability() : defaultStabilityStream;

        analytics.setContentMode(typeContent);
        List streamEvents;
        if (playerData.getStreamEvents() != null) {
            streamEvents = playerData.getStreamEvents();
        } else {
            // An empty list replaces a null stream-event list, so initialization always gets a
            // list.
            streamEvents = new ArrayList<>();
        }
        bingeWatchingView.initialization(player, streamEvents, typeContent, streamStability);
        bingeWatchingView.setActionBingeWatchingListener(new BingeWatchingView.BingeWatchingListener() {
            @Override
            public void onNextEpisodeVisible() {
                //Binge_watching
                pixelTrackerBuilder
                        .setTypeCode(13)
                        .setPageTitle(PixelConstants.MARKED_TYPE)
                        .setPixelHost(PixelConstants.VIEW_TYPE)
                        .setFeatureName(PixelConstants.BINGE_WATCHING_SECTION)
                        .setSourceName(PixelConstants.NEXT_EPISODE_AVAILABLE_SECTION)
                        .setChannelName(((PlaybackViewModel) analytics).getContentKey())
                        .build();
            }

            @Override
            public void onSkip(int timeSkip, String nameSegment) {
                // Skip pixel (host "14"). stepTrackingParams supplies the key and value arrays as
                // a Pair that is cast to String[]. Null or empty audio or subtitle becomes "n",
                // and a null bookmark becomes 0.
                String audioSelected = trackList.getSelectedAudio();
                String subtitleSelected = trackList.getSelectedSubtitle();
                Logger.d("timeSkip: %d", timeSkip);
                Logger.d("nameSegment: %s", nameSegment);
                Pair pixelRefForward = PlayerUtils.stepTrackingParams(timeSkip, nameSegment);

                pixelTrackerBuilder
                        .setTypeCode(2)
                        .setPageTitle(playerData.getAssetType())
                        .setPixelHost("14")
                        .setChannelName(((PlaybackViewModel) analytics).getContentKey())
                        .setDepthLevel(playerData.getTypeOfContent().equals("TRAILER") ? 2 : 1)
                        .setMenuName(audioSelected == null || audioSelected.equals("") ? "n" : audioSelected)
                        .setLabelName(subtitleSelected == null || subtitleSelected.equals("") ? "n" : subtitleSelected)
                        .setOptionName(playerData.getCdn())
                        .setCampaignId(((PlaybackViewModel) analytics).getBookmarkObjectId())
                        .setIndexPosition(playerData.getBookmarking() != null ? playerData.getBookmarking() : 0)
                        .setKeyList((String[]) pixelRefForward.first)
                        .setValueList((String[]) pixelRefForward.second)
                        .setReferenceName(PlayerUtils.getManifestMimeType(playerData.getUrl()))
                        .build();
            }

            @Override
            public void onNext(String nameSegment) {
                // buttonTrackingParams gives the key and value arrays for the next-episode button
                // pixel.
                Pair pixelWatchingEvent = PlayerUtils.buttonTrackingParams(nameSegment);

                pixelTrackerBuilder
                        .setTypeCode(13)
                        .setPageTitle(PixelConstants.MARKED_TYPE)
                        .setPixelHost(PixelConstants.PLAY_PRODUCT_EVENT)
                        .setFeatureName(PixelConstants.BINGE_WATCHING_SECTION)
                        .setSourceName(PixelConstants.NEXT_EPISODE_AVAILABLE_SECTION)
                        .setProductName(PixelConstants.NEXT_EPISODE_SECTION)
                        .setChannelName(((PlaybackViewModel) analytics).getContentKey())
                        .setKeyList((String[]) pixelWatchingEvent.first)
                        .setValueList((String[]) pixelWatchingEvent.second)
                        .build();
            }
        });

        // The button is only shown here, never hidden, so an earlier visible state persists.
        if (playerData.getNextEpisode() != null) {
            nextEventButton.setVisibility(View.VISIBLE);
        }

        tintImage(thumbnailImage, R.color.player_buffer_bar_color);
    }

    /**
     * Receives the progress interval as whole seconds in tagPair.first. For example, "30" gives
     * 30000 ms. "-1" and "0" both give 0, and a non-numeric string makes parseInt throw.
     */
    private void onPlaybackProgressTag(Pair<String, String> tagPair) {
        if (!tagPair.first.equals("-1") && !tagPair.first.equals("0") && tagPair.first != null) {
            timePixelDuration = Integer.parseInt(tagPair.first) * 1000;
        } else {
            timePixelDuration = 0;
        }

        Logger.d(" ---> RMS initPixelPlayVOD timePixelDuration timePixelDuration = %s", timePixelDuration);
        // The timer restarts on each tag, so a new interval takes over at once and a zero interval
        // only sends the start pixel.
        startAnalyticsTimer(playerData.getHasAds());
    }


    private void hideThumb() {
        // Fades to alpha 0 without changing visibility, so the view keeps its layout position.
        thumbContainer
                .animate()
                .alpha(0f)
                .setDuration(getResources().getInteger(R.integer.exoplayer_thumb_animation))
                .start();
    }

    private void resumeOrTrackPlayback() {
        // With no interval yet, the view model is asked to load session data. timePixelDuration is
        // set later in onPlaybackProgressTag, which observes getSessionEvents and starts the timer
        // itself.
        if (timePixelDuration == 0) {
            analytics.loadSessionDuration();
        } else {
            startAnalyticsTimer(playerData.getHasAds());
        }
    }

    /**
     * Sends the start pixel (host "1") on every call, then schedules progress pixels (host "4")
     * when an interval is known. Cancelling first keeps at most one live timer.
     */
    private void startAnalyticsTimer(boolean hasAds) {
        cancelAnalyticsTimer();
        String audioSelected = trackList.getSelectedAudio();
        String subtitleSelected = trackList.getSelectedSubtitle();
        String fanContent = String.valueOf(Boolean.TRUE.equals(playerData.isFanContent()));

        pixelTrackerBuilder
                .setKeyList(null)
                .setValueList(null)
                .setTypeCode(2)
                .setPageTitle(playerData.getAssetType())
                .setPixelHost("1")
                .setChannelName(((PlaybackViewModel) analytics).getContentKey())
                .setDepthLevel(!playerData.getTypeOfContent().equals("TRAILER") ? 1 : 2)
                .setMenuName(audioSelected == null || audioSelected.equals("") ? "n" : audioSelected)
                .setLabelName(subtitleSelected == null || subtitleSelected.equals("") ? "n" : subtitleSelected)
                .setOptionName(playerData.getCdn())
                .setTypeName(playerData.getServiceUid() != null ? playerData.getServiceUid() : "")
                .setCampaignId(((PlaybackViewModel) analytics).getBookmarkObjectId())
                .setIndexPosition(playerData.getBookmarking() != null ? playerData.getBookmarking() : 0)
                .setVideoStartTime(startTimeSeconds)
                .setReferenceName(PlayerUtils.getManifestMimeType(playerData.getUrl()))
                .setRetryFlag(hasAds)
                .setKeyList(new String[]{"isFanContent"})
                .setValueList(new String[]{fanContent})
                .build();

        // With zero, the old timer stays cancelled and only the start pixel is sent.
        if (timePixelDuration == 0) {
            return;
        }
        // java.util.Timer runs the task on its own thread, which posts the pixel to the main
        // thread. The first tick comes one interval after scheduling and then every interval
        // after that.
        progressTimer = new Timer();
        // Both the delay and the period are timePixelDuration. With 30000, ticks come at 30 s, 60
        // s, 90 s and so on.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeHandler.post(() -> {
                // Audio and subtitle are read again on each tick so the current choice is
                // reported. fanContent and hasAds keep the values they had when scheduled.
                String audioSelected = trackList.getSelectedAudio();
                String subtitleLang = trackList.getSelectedSubtitle();
                String audio = audioSelected == null ? "n" : audioSelected;
                String subtitle = subtitleLang == null || subtitleLang.equals("Ninguno") ? "n" : subtitleLang;
                pixelTrackerBuilder
                        .setKeyList(null)
                        .setValueList(null)
                        .setTypeCode(2)
                        .setPageTitle(playerData.getAssetType())
                        .setPixelHost("4")
                        .setChannelName(((PlaybackViewModel) analytics).getContentKey())
                        .setDepthLevel(!playerData.getTypeOfContent().equals("TRAILER") ? 1 : 2)
                        .setMenuName(audio)
                        .setLabelName(subtitle)
                        .setOptionName(playerData.getCdn())
                        .setTypeName(playerData.getServiceUid() != null ? playerData.getServiceUid() : "")
                        .setCampaignId(((PlaybackViewModel) analytics).getBookmarkObjectId())
                        .setIndexPosition(playerData.getBookmarking() != null ? playerData.getBookmarking() : 0)
                        .setRetryFlag(hasAds)
                        .setVideoStartTime(null)
                        .setReferenceName(PlayerUtils.getManifestMimeType(playerData.getUrl()))
                        .setKeyList(new String[]{"isFanContent"})
                        .setValueList(new String[]{fanContent})
                        .build();
                });
            }
        }, timePixelDuration, timePixelDuration);
    }

    /**
     * Relies on super.initPlayer having assigned player, since the listeners are added to it right
     * away.
     */
    private void initializePlayer() {
        Logger.d(" ---> initializePlayer()");
        super.initPlayer(null);
        playerListener = new VideoViewVodFragment.PlayerStateListener();
        errorListener = new VideoViewVodFragment.PlayerErrorListener();
        player.addListener(playerListener);
        player.addListener(errorListener);
    }

    private void onBackClicked(View v) {
        // Goes through the activity's back dispatch, so the callback from onCreate saves the
        // bookmark and releases the player.
        requireActivity().onBackPressed();
    }

    private void onNextEventClicked(View v) {
        Logger.d("OnClicked next event");
        playNextEpisode();
    }

    private void enterPictureInPicture(View v) {
        // The button that calls this is only wired when PiP is supported and allowed.
        getActivity().enterPictureInPictureMode();
    }

    private void fastForward(View v) {
        // Seeks 10000 ms forward from the current position. The clicked view must be a
        // LottieAnimationView or the cast throws. resetHideTimer keeps the controls on screen.
        player.seekTo(player.getCurrentPosition() + 10000L);
        ((LottieAnimationView) v).playAnimation();
        resetHideTimer();
    }

    private void rewind(View v) {
        // Same as fastForward but 10000 ms back. The subtraction can go below zero when the
        // position is under ten seconds.
        player.seekTo(player.getCurrentPosition() - 10000L);
        ((LottieAnimationView) v).playAnimation();
        resetHideTimer();
    }

    private void onBackRequested(Boolean isConnected) {
        // A true value from the offline-state LiveData triggers the same back path as the back
        // button.
        if (isConnected) {
            requireActivity().onBackPressed();
        }
    }

    private void onNextEpisodeRequested(Boolean playNext) {
        // A true value from bingeWatchingView's go-next LiveData starts the next episode.
        if (playNext) {
            playNextEpisode();
        }
    }

    /**
     * Maps a position to the bubble's x. Example: start guideline 100 and end guideline 900 give a
     * span of 800. Time 300000 of 1200000 gives 25 (long division, so whole percents). That moves
     * 200, so a 160-wide bubble gets 100 - 80 + 200 = 220.
     */
    private void moveThumb(long time) {
        try {
            float initX = startThumbGuideline.getX();
            float endX = endThumbGuideline.getX() - initX;
            float realPercent = (time * 100L) / player.getDuration();
            float currentX = (endX * realPercent) / 100;
            float centerX = (initX - thumbContainer.getMeasuredWidth() / 2) + currentX;
            thumbContainer.setX(centerX);
        } catch (Exception e) {
            // A zero duration makes the long division throw ArithmeticException. That lands here
            // and the bubble keeps its old x.
            Logger.logException(e);
        }
    }

    private void playNextEpisode() {
        // The bookmark is saved for the current episode before the view model switches to the next
        // one.
        nextEventButton.setVisibility(View.GONE);
        saveBookmark();
        analytics.setYouboraLive(true);
        analytics.stopMonitoring();
        // The next-episode steps run only when the view model's playNextEpisode returns true.
        // Otherwise just the button hide, bookmark and monitoring stop take effect.
        if (((PlaybackViewModel) analytics).playNextEpisode()) {
            preloadVodThumbnails();
            hideAllControls(true);
            // observeOnce means the detail callback runs for a single emission only.
            LiveDataUtils.observeOnce(((PlaybackViewModel) analytics).loadNextEpisode(), this::onDetailLoaded);
        }
    }

    /**
     * Runs only for content of type 0 per PlayerUtils.inferContentType that the view model marks
     * as a recording. It fetches a token, then preloads thumbnails with it.
     */
    private void preloadU7Thumbnails() {
        Logger.d("preloadU7DOrRecordThumbnails()");
        if (playerData != null && playerData.getUrl() != null && PlayerUtils.inferContentType(playerData.getUrl()) == 0
                && ((PlaybackViewModel) analytics).isRecording()) {

            String url = playerData.getUrl();
            int durationInMinutes = playerData.getDurationInMinutes() != null ? playerData.getDurationInMinutes() : 0;
            int resumeTimeSeconds = playerData.getBookmarking() != null ? playerData.getBookmarking() : 0;

            if (url != null && !url.isEmpty() && durationInMinutes > 0) {
                // Copying the stream URL into urlThumb makes scrubbing and preloadVodThumbnails
                // build thumbnails from it.
                playerData.setUrlThumb(url);
                int numberThumbProposed = ((PlaybackViewModel) analytics).getThumbnailCount(url);
                // Ten-second slot of the bookmark. For example, 305 seconds gives 30.
                long resumeTenSecondPeriods = resumeTimeSeconds / 10L;

                String urlT = ((PlaybackViewModel) analytics).buildThumbnailUrl(url, resumeTenSecondPeriods, null);

                // Without a first thumbnail URL, no token is fetched and nothing is preloaded.
                if (urlT == null) {
                    return;
                }

                ((PlaybackViewModel) analytics).getThumbnailUrl(urlT).subscribeOn(Schedulers.io()).subscribe(new DisposableSingleObserver<String>() {

                    // There is no observeOn, so both callbacks run on an io scheduler thread.
                    @Override
                    public void onSuccess(String s) {
                        ((PlaybackViewModel) analytics).setLanguage(s);
                        preloadThumbnails(url, numberThumbProposed <= 0 ? durationInMinutes : numberThumbProposed, resumeTimeSeconds, s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, thumbnails are still preloaded but without a token.
                        preloadThumbnails(url, numberThumbProposed <= 0 ? durationInMinutes : numberThumbProposed, resumeTimeSeconds, null);
                    }
                });
            }
        }
    }

    private void preloadVodThumbnails() {
        Logger.d("preloadVoDThumbnails()");
        // Uses urlThumb, set from playerData or by preloadU7Thumbnails, and never fetches a token.
        // It runs from onCreateView and after a successful next-episode switch.
        if (playerData != null && playerData.getUrlThumb() != null && PlayerUtils.inferContentType(playerData.getUrl()) == 0) {
            String url = playerData.getUrlThumb();
            int durationInMinutes = playerData.getDurationInMinutes() != null ? playerData.getDurationInMinutes() : 0;
            int resumeTimeSeconds = playerData.getBookmarking() != null ? playerData.getBookmarking() : 0;
            if (url != null && !url.isEmpty() && durationInMinutes > 0)
                preloadThumbnails(url, durationInMinutes, resumeTimeSeconds, null);
        }
    }

    /**
     * Returns true for any non-null URL, before the image arrives. The image loads asynchronously,
     * and timePosition shows the scrub position formatted from duration.
     */
    private boolean loadThumb(String thumbUrl, long duration) {
        if (thumbUrl == null) {
            Logger.warn("Url thumb is null. Hide ThumbView");
            hideThumb();
            return false;
        } else {
            // The first request only preloads at high priority. The second applies 10-pixel
            // rounded corners and loads into thumbImageFake.
            com.bumptech.glide.Glide.with(requireContext()).load(thumbUrl).priority(com.bumptech.glide.Priority.HIGH).preload();
            com.bumptech.glide.Glide
                    .with(requireContext())
                    .load(thumbUrl)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(
                        Drawable resource, Object model,
                        com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource source,
                        boolean isFirstResource) {

                    thumbImage.setImageDrawable(resource);
                    // Returning false lets Glide also set thumbImageFake. The drawable is copied
                    // to thumbImage as well.
                    return false;
                }

                @Override
                public boolean onLoadFailed(
                        GlideException exception, Object model,
                        com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {

                    // On failure, thumbImage gets the horizontal placeholder. Returning false
                    // keeps Glide's default failure handling.
                    Logger.logException(exception);
                    thumbImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.placeholder_hor
                    ));
                    return false;
                }
            }).into(thumbImageFake);

            timePosition.setText(PlayerUtils.formatDuration(duration));
        }

        return true;
    }

    /**
     * A bookmark is saved only when player.getCurrentPosition() is above one minute (60,000), the content is not a
     * trailer, and hasAds is false.
     */
    private void saveBookmark() {
        if (player != null &&
                player.getCurrentPosition() > TimeUnit.MINUTES.toMillis(1) && !playerData.getTypeOfContent().equals("TRAILER") && !playerData.getHasAds()) {
            // Stores the position in milliseconds cast to int, then the duration, and then asks
            // the view model to register the bookmark.
            playerData.setBookmarking((int) player.getCurrentPosition());
            playerData.setDuration(player.getDuration());
            ((PlaybackViewModel) analytics).registerBookmark();
        }
    }

    /**
     * Each listener is removed only if both it and player exist, so this works before or after
     * initializePlayer.
     */
    private void removePlayerListeners() {
        if (player != null && playerListener != null) {
            player.removeListener(playerListener);
        }

        if (player != null && errorListener != null) {
            player.removeListener(errorListener);
        }
    }

    private void reportPlayerError(PlaybackException ex) {
        try {
            // A null exception makes requireNonNull throw. That failure, or one from the crash
            // report, is only logged, so the popup still shows.
            analytics.sendCrashReport(Objects.requireNonNull(ex));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The new state is stored first because startPlayback, onDetailLoaded and the error listener
     * all read playbackState.
     */
    private void onPlayerStateChanged(PlayerStateEvent playbackState) {
        Logger.d(" State data Player %s", playbackState.toString());
        this.playbackState = playbackState;

        switch (playbackState) {
            // Ads start only when the player is ready. Pixel timing starts for ads too, and the
            // ads session starts with its first flag true.
            case START_ADS_PLAYBACK:
                if (isPlayerReady()) {
                    player.setMediaSource(analytics.buildAdsMediaSource(requireContext()));
                    showAdsUi();
                    showBufferingState();
                    resumeOrTrackPlayback();
                    analytics.startAdsSession(true, false, requireActivity());
                    preparePlayer();
                }
                break;
            case START_WEB_ADS_PLAYBACK:
                // Unlike START_ADS_PLAYBACK, there is no readiness check. It also shows the top
                // bar and loads the interactive ads URL into webView.
                player.setMediaSource(analytics.buildAdsMediaSource(getContext()));
                showAdsUi();
                showBufferingState();
                showTopBar();
                analytics.getAdsManager().initInteractiveWebView(webView, playerData.getUrlInteractiveAds());
                preparePlayer();
                break;
            case START_DOWNLOAD_PLAYBACK:
                // The download is looked up by playerData's id as a string. If none is found,
                // nothing is prepared and the loading animation from onCreateView stays.
                Download download = ((PlaybackViewModel) analytics).getDownloadItem(String.valueOf(playerData.getId()));
                if (download != null) {
                    // Bookmarking is treated as seconds here. For example, 90 gives a start of
                    // 90000 ms.
                    int startTime = playerData.getBookmarking() * 1000;
                    player.setMediaItem(analytics.buildDrmDownloadMediaItem(download), startTime);
                    showContentUi();
                    setupBingeWatching();
                    preparePlayer();
                }
                break;
            case START_CONTENT_PLAYBACK:
            case START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN:
            case START_CONTENT_PLAYBACK_WITH_L3_WV:
                // The three main-content states share this path. preparePlayer runs even when
                // startPlayback skipped an unready player.
                analytics.startAdsSession(false, false, requireActivity());
                startPlayback();
                resumeOrTrackPlayback();
                preparePlayer();
                break;
            case GENERIC_ERROR:
                Logger.error("Generic error");
                // The popup gets an empty message.
                showErrorPopup("");
                break;
        }
    }

    /**
     * Handles the next-episode detail from loadNextEpisode.
     */
    private void onDetailLoaded(DetailModel detail) {
        if (detail != null) {
            Logger.d("Episode: %s", detail.getTituloEpisodio());
            // With detail present, the next button shows only in the three main-content states. In
            // ad or download states it is hidden.
            switch (playbackState) {
                case START_CONTENT_PLAYBACK:
                case START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN:
                case START_CONTENT_PLAYBACK_WITH_L3_WV:
                    nextEventButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    nextEventButton.setVisibility(View.GONE);
            }
        } else {
            // A null detail marks binge watching unavailable and stores "non available" as the
            // action, which setupBingeWatching later passes as the content mode.
            bingeWatchingView.markNonAvailable();
            playerData.setBingeWatchingAction("non available");
            nextEventButton.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the player controls and fills topViews, centerViews and bottomBarViews, then calls
     * initViews. playerView must already be assigned, since several lookups go through it rather
     * than binding.playerView.
     */
    private void initVodViews() {
        // The three lists are recreated on each call, so they hold only this call's views.
        topViews = new ArrayList<>();
        centerViews = new ArrayList<>();
        bottomBarViews = new ArrayList<>();

        titleBar = binding.playerView.findViewById(R.id.rl_media_controler);
        webView = binding.webView;
        thumbContainer = binding.playerView.findViewById(R.id.thumbContainer);
        thumbImage = binding.playerView.findViewById(R.id.thumbImage);
        thumbImageFake = binding.playerView.findViewById(R.id.thumbImage_fake);
        timePosition = binding.playerView.findViewById(R.id.timePosition);
        startThumbGuideline = binding.playerView.findViewById(R.id.guideline_start_thumb);
        endThumbGuideline = binding.playerView.findViewById(R.id.guideline_end_thumb);

        antiFraudLayout = binding.antiFraudLayout;
        topBar = binding.mediaLayout;
        castButton = topBar.findViewById(R.id.btn_cast);

        posterImage = binding.mediaLayout.findViewById(R.id.back_icon);
        // The back icon routes through onBackClicked and so through the back callback.
        posterImage.setOnClickListener(v -> {
            onBackClicked(v);
        });
        titleText = binding.mediaLayout.findViewById(R.id.title_player);
        titleText.setText(playerData.getTitle());
        nextEventButton = binding.mediaLayout.findViewById(R.id.next_event);
        nextEventButton.setOnClickListener(v -> {
            onNextEventClicked(v);
        });
        // The PiP button is shown and added to bottomBarViews only when the device has the feature
        // and PlayerActivity allows it.
        if (getContext().getPackageManager().hasSystemFeature("android.software.picture_in_picture") &&
                ((PlayerActivity) getActivity()).isPictureInPictureAllowed()) {
            // The PiP button reuses the settingsButton field.
            settingsButton = binding.playerView.findViewById(R.id.exo_p2p);
            settingsButton.setVisibility(View.VISIBLE);
            bottomBarViews.add(settingsButton);
            settingsButton.setOnClickListener(v -> {
                enterPictureInPicture(v);
            });
        }
        // The tracks button is always added to bottomBarViews, whether or not PiP is shown.
        tracksButton = playerView.findViewById(R.id.exo_tracks);
        bottomBarViews.add(tracksButton);
        bingeWatchingView = binding.bingeWatchingView;

        logoImage = playerView.findViewById(R.id.exo_play_pause);
        topViews.add(logoImage);
        forwardButton = playerView.findViewById(R.id.exo_ff);
        forwardButton.setOnClickListener(v -> {
            fastForward(v);
        });
        rewindButton = playerView.findViewById(R.id.exo_rw);
        rewindButton.setOnClickListener(v -> {
            rewind(v);
        });

        // The two progress icons are optional in the layout and are added only when present.
        progressIcon = playerView.findViewById(R.id.exo_progress_begin);
        if (progressIcon != null) {
            centerViews.add(progressIcon);
        }
        thumbnailImage = playerView.findViewById(R.id.exo_progress_end);
        if (thumbnailImage != null) {
            centerViews.add(thumbnailImage);
        }
        // The position text is not kept in a field. It is only shown and hidden with centerViews.
        TextView position = binding.playerView.findViewById(R.id.exo_position);
        fakeDuration = binding.playerView.findViewById(R.id.fake_duration);
        progressBar = binding.playerView.findViewById(R.id.exo_progress);
        centerViews.add(position);
        centerViews.add(fakeDuration);
        centerViews.add(progressBar);
        progressBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                // Position is in milliseconds and divided by 10000 for the slot index. For
                // example, 125000 gives slot 12. Any failure is logged so scrubbing continues.
                try {
                    if (fakeDuration != null && player != null) {
                        fakeDuration.setText(PlayerUtils.formatDuration(player.getDuration() - position));
                    }
                    String tokenT = ((PlaybackViewModel) analytics).getLanguage();
                    String urlThumb = ((PlaybackViewModel) analytics).buildThumbnailUrl(playerData.getUrlThumb(), position / 10000L, tokenT);
                    if (loadThumb(urlThumb, position)) {
                        moveThumb(position);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // The hide timer restarts, shortened by the offset resource, and the
                // remaining-time loop resumes.
                handler.postDelayed(hideControlsTask, getResources().getInteger(R.integer.exoplayer_show_control_timeout_ms) - getResources().getInteger(R.integer.exoplayer_offset_time_hide));
                timeHandler.post(updateTimeRunnable);

                hideThumb();
                hideAllControls(true);
            }

            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // Removing hideControlsTask keeps the controls visible for the whole scrub.
                handler.removeCallbacks(hideControlsTask);
                timeHandler.removeCallbacks(updateTimeRunnable);

                String tokenT = ((PlaybackViewModel) analytics).getLanguage();
                // Scrubbing stops the hide timer and the time loop. The bubble is then shown only
                // when loadThumb returns true.
                String urlThumb = ((PlaybackViewModel) analytics).buildThumbnailUrl(playerData.getUrlThumb(), position / 10000L, tokenT);
                if (loadThumb(urlThumb, position)) {
                    moveThumb(position);
                    showThumb();
                    hideAllControls(false);
                } else {
                    hideThumb();
                }
            }
        });

        // initViews runs only after all three lists are filled.
        initViews();

        onPlayerShown();
        applySubtitleStyle();
    }

    private void showThumb() {
        // Fades in without changing visibility. It is paired with hideThumb.
        thumbContainer
                .animate()
                .alpha(1f)
                .setDuration(getResources().getInteger(R.integer.exoplayer_thumb_animation))
                .start();
    }

    /**
     * Recreates timeHandler if it is missing. It is posted on every STATE_READY.
     */
    private void postUpdateTime() {
        if (timeHandler == null) {
            timeHandler = new Handler(Looper.getMainLooper());
        }
        // Each call starts a chain that re-posts itself every second through updateTime.
        timeHandler.post(updateTimeRunnable);
    }

    /**
     * Needs offlineSnackbarController from onCreate and bingeWatchingView from initVodViews. A null
     * isSeguible is treated as false and written back as false.
     */
    @Override
    protected void observeViewModel() {
        Logger.d(" ---> subscribeObservers()");
        super.observeViewModel();
        // The state stream drives onPlayerStateChanged, and session events carry the progress
        // interval. All four observers are tied to the view lifecycle.
        analytics.getStateLive().observe(getViewLifecycleOwner(), this::onPlayerStateChanged);
        analytics.getSessionEvents().observe(getViewLifecycleOwner(), this::onPlaybackProgressTag);
        offlineSnackbarController.getOfflineState().observe(getViewLifecycleOwner(), this::onBackRequested);
        bingeWatchingView.getGoNextEpisode().observe(getViewLifecycleOwner(), this::onNextEpisodeRequested);

        // For followable content, the next episode is requested once at startup so the next button
        // can be set before the end.
        if (playerData.isSeguible() != null && Boolean.TRUE.equals(playerData.isSeguible())) {
            LiveDataUtils.observeOnce(((PlaybackViewModel) analytics).loadNextEpisode(), this::onDetailLoaded);
        } else {
            playerData.setSeguible(false);
        }
    }

    private void showLoading() {
        // Loading plays the animation and shows rootLayout.
        binding.loadingAnimation.playAnimation();
        binding.rootLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        // INVISIBLE rather than GONE keeps rootLayout's space in the layout.
        binding.loadingAnimation.pauseAnimation();
        binding.rootLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    public void resetOfflineState() {
        // Losing the offline state leaves the screen through the same back path.
        requireActivity().onBackPressed();
    }

    @Override
    public boolean isAttached() {
        // Returns false in every state, as does isHostResumed.
        return false;
    }

    public boolean isHostResumed() {
        return false;
    }

    public void resumeFromLastPosition() {
        // startTime holds the position saved in onPlayerError, and -1 means none. For example, -1
        // seeks to 0 and 45000 seeks to 45000. It is reset to -1 afterwards so the next call
        // starts from 0.
        long position = Math.max(0L, analytics.startTime);
        analytics.startTime = -1L;
        if (player != null) {
            player.seekTo(position);
            player.prepare();
        }
    }

    //====================================
    // AUDIO & SUBTITLE
    //====================================
    @Override
    public void onAudioSelected(String audioSelected) {
        Logger.d(" ---> onAudioOptionSelected()");
        Logger.i(" onAudioOptionSelected :: selectedAudio : %s", audioSelected);
        // The choice is stored, applied to the track selector, and passed to the view model before
        // the pixel reads it back from trackList.
        trackList.setSelectedAudio(audioSelected);
        trackList.applyAudioSelection(trackSelector);
        ((PlaybackViewModel) analytics).onAudioSelected(audioSelected);

        //Trackear en pixeles
        pixelTrackerBuilder
                .setTypeCode(2)
                .setPageTitle(playerData.getAssetType())
                .setPixelHost("3")
                .setCampaignId(((PlaybackViewModel) analytics).getBookmarkObjectId())
                .setChannelName(((PlaybackViewModel) analytics).getContentKey())
                .setDepthLevel(playerData.getTypeOfContent().equals("TRAILER") ? 2 : 1)
                .setMenuName((trackList.getSelectedAudio() != null && !trackList.getSelectedAudio().equals("")) ? trackList.getSelectedAudio() : "n")
                .setLabelName((trackList.getSelectedSubtitle() != null && !trackList.getSelectedSubtitle().equals("")) ? trackList.getSelectedSubtitle() : "n")
                .setOptionName(playerData.getCdn())
                .setVideoStartTime(startTimeSeconds)
                .setReferenceName(PlayerUtils.getManifestMimeType(playerData.getUrl()))
                .setIndexPosition(playerData.getBookmarking())
                .build();
    }

    @Override
    public void onSubtitleSelected(String subtitleSelected) {
        Logger.d(" ---> onSubtitleOptionSelected()");
        Logger.i(" onSubtitleOptionSelected :: selectedSubtitle : %s", subtitleSelected);
        // Same order as onAudioSelected, for subtitles.
        trackList.setSelectedSubtitle(subtitleSelected);
        trackList.applySubtitleSelection(trackSelector);
        ((PlaybackViewModel) analytics).onSubtitleSelected(subtitleSelected);

        //Tracker en pixeles
        pixelTrackerBuilder
                .setTypeCode(2)
                .setPageTitle(playerData.getAssetType())
                .setPixelHost("3")
                .setCampaignId(((PlaybackViewModel) analytics).getBookmarkObjectId())
                .setChannelName(((PlaybackViewModel) analytics).getContentKey())
                .setDepthLevel(playerData.getTypeOfContent().equals("TRAILER") ? 2 : 1)
                .setLabelName((trackList.getSelectedSubtitle() != null && !trackList.getSelectedSubtitle().equals("")) ? trackList.getSelectedSubtitle() : "n")
                .setMenuName((trackList.getSelectedAudio() != null && !trackList.getSelectedAudio().equals("")) ? trackList.getSelectedAudio() : "n")
                .setOptionName(playerData.getCdn())
                .setVideoStartTime(startTimeSeconds)
                .setReferenceName(PlayerUtils.getManifestMimeType(playerData.getUrl()))
                .setIndexPosition(playerData.getBookmarking())
                .build();
    }

    @Override
    protected void onPlayerHidden() {
        // Both dialogs are kept if they exist. qualityDialog gets the audio listener and
        // audioDialog gets the subtitle listener.
        if (qualityDialog == null) {
            qualityDialog = new AudioSubtitleDialogFragment();
        }
        qualityDialog.setAudioListener(this);

        if (audioDialog == null) {
            audioDialog = new AudioSubtitleDialogFragment();
        }
        audioDialog.setSubtitleListener(this);

        // tracksDialog is always new. applyAudioSubtitles writes the saved selections into it, so
        // this must run before tracks change.
        tracksDialog = new AudioSubtitleDialogFragment();
        tracksDialog.setOnDismissListener(this);
    }

    //*******************************************************************************
    // LIFECYCLE
    //*******************************************************************************
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d(" ---> onCreate()");
        super.onCreate(savedInstanceState);
        // Injection must come before ViewModelProvider, which uses the injected viewModelFactory.
        AndroidSupportInjection.inject(this);
        analytics = new ViewModelProvider(this, viewModelFactory).get(PlaybackViewModel.class);

        // The back callback saves the bookmark, detaches the listeners, releases the player and
        // cancels the hide task, then finishes the activity. It is tied to this fragment's
        // lifecycle.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Logger.d("handleOnBackPressed");
                saveBookmark();
                removePlayerListeners();
                releasePlayer();
                handler.removeCallbacks(hideControlsTask);
                requireActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // Needed before observeViewModel, which observes its offline state.
        offlineSnackbarController = new OfflineSnackbarController(requireActivity(), this, this, offlineService, commonValuesFacade);
        // playerData comes from the navigation arguments and is read by nearly every method here.
        playerData = VideoViewVodFragmentArgs.fromBundle(requireArguments()).getPlayerDataModel();

        // The player is built here, before any view exists, so onCreateView can attach it to
        // playerView.
        initializePlayer();
        analytics.getAdsManager().setExoplayer(player);
        analytics.sendAdsEvent(playerData, player, trackSelector);

        // "PROMO_AD" and "DOWNLOAD" get their own loaders, and any other type uses loadPlayerData.
        // A null type leaves through back.
        if (playerData.getTypeOfContent() != null) {
            switch (playerData.getTypeOfContent()) {
                case "PROMO_AD":
                    analytics.loadDataPlay(playerData);
                    break;
                case "DOWNLOAD":
                    analytics.loadDownloadData(playerData);
                    isDownloadContent = true;
                    break;
                default:
                    analytics.loadPlayerData(playerData);
                    break;
            }
        } else {
            Logger.error("TypeOfContent is null");
            requireActivity().onBackPressed();
        }

        Logger.i("PlayerData: " + playerData.toString());

        if (playerData != null) {

            String assetType;
            Integer assetId;

            // Promos are reported with the upper-cased VOD type and id 0. Other content uses its
            // asset type and id.
            assetType = (
                    "PROMO_AD".equals(playerData.getTypeOfContent())
            ) ? (PixelConstants.VOD_TYPE.toUpperCase()) : (playerData.getAssetType());
            assetId = ("PROMO_AD".equals(playerData.getTypeOfContent())) ? (0) : (playerData.getId());

            analytics.sendAnalyticsEvent(
                    assetType,
                    assetId.toString(),
                    false
            );
        }
    }

    /**
     * The order matters. initVodViews assigns bingeWatchingView before observeViewModel uses it, and
     * loading stays visible until STATE_READY hides it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(" ---> onCreateView()");
        // The binding is inflated without a parent.
        binding = FragmentVodVideoViewBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        playerView = binding.playerView;
        // The player from onCreate is attached to the view.
        playerView.setPlayer(player);
        playerView.requestFocus();
        // show loading animation by default
        showLoading();
        // Views are bound before gestures, dialogs and observers, which all read the bound fields.
        initVodViews();
        setupGestures();
        onPlayerHidden();
        observeViewModel();
        preloadVodThumbnails();
        // Seconds since the epoch, truncated. For example, 12345 ms would give 12.
        startTimeSeconds = System.currentTimeMillis() / 1000;
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The binding-watching view shows its skip action again on every resume.
        bingeWatchingView.showSkipNow();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The remaining-time loop stops here and restarts on the next STATE_READY or scrub stop.
        timeHandler.removeCallbacks(updateTimeRunnable);
        bingeWatchingView.release();
        // The final pixel also cancels the progress timer. The player itself is released only in
        // the back callback.
        sendPlaybackEvent(playerData.getHasAds());
        saveBookmark();
    }

    @Override
    public boolean hasPendingAction() {
        // True for downloaded content or while the activity is in PiP.
        return isDownloadContent || getActivity().isInPictureInPictureMode();

    }

    /**
     * Handles the player's state callbacks: the screen-on flag, loading, the time loop, end of
     * playback and track preferences.
     */
    private class PlayerStateListener extends VideoViewFragment.LiveFirstFrameListener {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Logger.d("onPlayWhenReadyChanged playWhenReady %b, reason %d   ", playWhenReady, reason);

            // The screen is kept on exactly while playWhenReady is true.
            if (playWhenReady) {
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            Logger.d("State " + state);
            if (state == Player.STATE_BUFFERING) {
                Logger.d("STATE_BUFFERING");
                showLoading();
            } else if (state == Player.STATE_READY) {
                Logger.d("STATE_READY");
                // Reaching READY resets both retry counters, so the retry limits in onPlayerError
                // count only failures since the last good start.
                pendingState = 0;
                tcdnRetryCount = 0;
                hideLoading();
                postUpdateTime();
            } else if (state == Player.STATE_ENDED) {
                Logger.d("STATE_ENDED");
                // When the view model reports the playback state, the end leaves through back,
                // which saves and finishes. Otherwise the final pixel is sent and monitoring
                // pauses.
                if (analytics.isPlaybackState()) {
                    requireActivity().onBackPressed();
                } else {
                    sendPlaybackEvent(playerData.getHasAds());
                    analytics.pauseMonitoring();
                }

            }
        }

        @Override
        public void onTracksChanged(Tracks trackGroups) {
            // The new tracks are stored first, then the saved audio and subtitle preference is
            // loaded on an io thread. There is no observeOn, so the callbacks run there.
            trackList.setTracks(trackGroups);
            ((PlaybackViewModel) analytics).getAudioSubtitleModel().subscribeOn(Schedulers.io()).subscribe(new DisposableSingleObserver<AudioSubtitleVodModel>() {
                @Override
                public void onSuccess(AudioSubtitleVodModel audioSubtitle) {
                    applyAudioSubtitles(audioSubtitle);
                }

                @Override
                public void onError(Throwable e) {
                    // A failed load only logs the message in applyAudioSubtitles.
                    applyAudioSubtitles(null);
                }
            });
        }

        public void applyAudioSubtitles(AudioSubtitleVodModel audioSubtitle) {
            // The saved languages go to trackList, then to tracksDialog so it shows them, then are
            // applied to the track selector.
            if (audioSubtitle != null) {
                trackList.setSelectedAudio(audioSubtitle.getAudioLang());
                trackList.setSelectedSubtitle(audioSubtitle.getSubtitleLang());
                tracksDialog.setAudioSelected(audioSubtitle.getAudioLang());
                tracksDialog.setSubtitleSelected(audioSubtitle.getSubtitleLang());
                trackList.applyAudioSelection(trackSelector);
                trackList.applySubtitleSelection(trackSelector);

            } else {
                Logger.error("No existe tabla audios y subtitle");
            }
        }
    }

    /**
     * Maps PlaybackException codes to retries or a popup. Every retry branch returns before the
     * report. Retries share pendingState, which STATE_READY resets, so the limits count
     * consecutive failures across all codes.
     */
    private class PlayerErrorListener implements Player.Listener {
        /**
         * This is a field, not a local, and it is cleared at the start of each onPlayerError call.
         * A branch that breaks without setting it, such as 2004 when handleHttpError returns
         * false, shows an empty string.
         */
        String errorMessage = "";

        @Override
        public void onPlayerError(final PlaybackException error) {
            Logger.logException(error);
            // Cleared on each call so a branch that breaks without a message does not show the
            // previous error's text.
            errorMessage = "";
            // A zero value is never stored, so analytics.startTime keeps its previous value.
            // resumeFromLastPosition clamps it to at least 0 and then resets it to -1.
            if (player != null && player.getContentPosition() != 0) {
                // The last good position is kept for resumeFromLastPosition.
                analytics.startTime = player.getContentPosition();
            }
            switch (error.errorCode) {
                // These codes get the connection message with no retry.
                case 1003:
                case 2001:
                case 2002:
                    errorMessage = getString(R.string.connection_error);
                    break;
                case 1004:
                    // handleDrmError returns the message shown for this code.
                    errorMessage = handleDrmError(error);
                    break;
                case 5001:
                case 5002:
                    // Each pass through here calls player.prepare() and adds one to pendingState, up to
                    // 7 calls. After that the error falls through to the popup.
                    if (player != null && pendingState < 7) {
                        // The source is prepared again with no seek.
                        player.prepare();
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
                    // These codes, the parser group and the default branch all use the same
                    // pattern: call player.B with player.getContentPosition() + 6000, then player.prepare(). Each allows
                    // at most 3 attempts before the popup.
                    if (player != null && pendingState < 3) {
                        // Each retry skips 6 seconds ahead. For example, 120000 becomes 126000,
                        // and three failures in a row move 18 seconds.
                        player.seekTo(player.getContentPosition() + 6000);
                        player.prepare();
                        pendingState++;
                        return;
                    }
                    errorMessage = getString(R.string.connection_error);
                    break;
                case 2004:
                    // True means the tcdn retry was handled. Otherwise errorMessage stays empty
                    // and the popup shows only " (2004)".
                    if (retryOnTcdnError(error)) return;
                    break;
                case 3001:
                case 3002:
                case 3003:
                case 3004:
                    if (player != null && pendingState < 3) {
                        player.seekTo(player.getContentPosition() + 6000);
                        player.prepare();
                        pendingState++;
                        // Besides the 6-second skip, each retry sends an error report with the
                        // code and "_NonFatal", for example "3001_NonFatal". The last failure
                        // sends "_Fatal".
                        analytics.sendYouboraError((error.errorCode + "_NonFatal"), "Parser error no fatal", null);
                        return;
                    }
                    errorMessage = getString(R.string.common_playback_error_);
                    analytics.sendYouboraError((error.errorCode + "_Fatal"), "Parser error fatal", null);
                    break;
                case 4001:
                case 4002:
                    try {
                        // A missing cause or one of another type, such as a query failure's, gives
                        // no codec info.
                        MediaCodecRenderer.DecoderInitializationException initError = error.getCause() instanceof MediaCodecRenderer.DecoderInitializationException ? (MediaCodecRenderer.DecoderInitializationException) error.getCause() : null;
                        // The codec info, which may be null, goes to handleDecoderFailure before
                        // each re-prepare. After seven retries it goes to registerDecoderFailure.
                        MediaCodecInfo mediaCodec = initError != null ? initError.codecInfo : null;
                        if (pendingState < 7) {
                            analytics.handleDecoderFailure(mediaCodec);
                            player.prepare();
                            pendingState++;
                            analytics.sendYouboraError((error.errorCode + "_NonFatal"), "Decoder error init no fatal", null);
                            return;
                        }
                        analytics.registerDecoderFailure(mediaCodec);
                        analytics.sendYouboraError((error.errorCode + "_Fatal"), "Decoder error init fatal", null);
                        errorMessage = getString(R.string.common_playback_error_);
                    } catch (Exception e) {
                        // An exception here is only logged. If it hits before errorMessage is set,
                        // the popup shows just the code.
                        Logger.logException(e);
                    }
                    break;
                case 4003:
                case 4004:
                case 4005:
                    try {
                        // If the cause is another type, the cast throws. The catch logs it and the
                        // popup shows only the code.
                        MediaCodecDecoderException decoderException = (MediaCodecDecoderException) error.getCause();
                        MediaCodecInfo decoderUnselected = decoderException != null ? decoderException.codecInfo : null;
                        // The first attempt retries without changing the argument to player.B.
                        // Later attempts, up to a total of 7, add 1000 to player.getContentPosition() before
                        // player.prepare().
                        if (pendingState == 0) {
                            analytics.handleDecoderFailure(decoderUnselected);
                            player.prepare();
                            pendingState++;
                            analytics.sendYouboraError((error.errorCode + "_NonFatal"), "Decoder error no fatal", null);
                            return;
                        }
                        // Trace: pendingState 0 re-prepares in place. States 1 to 6 each seek 1000
                        // ms ahead, so six seconds in total. At 7 the failure is reported as
                        // fatal.
                        if (pendingState < 7) {
                            analytics.handleDecoderFailure(decoderUnselected);
                            player.seekTo(player.getContentPosition() + 1000);
                            player.prepare();
                            pendingState++;
                            analytics.sendYouboraError((error.errorCode + "_NonFatal"), "Decoder error no fatal", null);
                            return;
                        }
                        errorMessage = getString(R.string.common_playback_error_);
                        analytics.sendYouboraError((error.errorCode + "_Fatal"), "Decoder error fatal", null);
                        analytics.registerDecoderFailure(decoderUnselected);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                    break;
                case 6000:
                case 6001:
                case 6002:
                case 6003:
                case 6005:
                case 6006:
                case 6007:
                    // Same handling as the 1004 code.
                    errorMessage = handleDrmError(error);
                    break;
                case 6004:
                case 6008:
                    // While recording is allowed and fewer than three tries have been made, the
                    // stream token is refreshed once and handleCToken gets the result.
                    if (((PlaybackViewModel) analytics).isRecordingAllowed() && pendingState < 3) {
                        analytics.sendYouboraError((error.errorCode + "_NonFatal"), "License error no fatal", null);
                        LiveDataUtils.observeOnce(analytics.refreshSetUpStreamToken(), VideoViewVodFragment.this::handleCToken);
                        pendingState++;
                        return;
                    }

                    // This path never changes pendingState. Only the playbackState check against
                    // AFTER_REFRESH_TOKEN keeps it from repeating, and observe keeps the observer
                    // for the view's lifetime.
                    if (((PlaybackViewModel) analytics).isVodAllowed() && playbackState != PlayerStateEvent.START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN) {
                        analytics.sendYouboraError((error.errorCode + "_NonFatal"), "License error no fatal", null);
                        analytics.refreshSspToken().observe(getViewLifecycleOwner(), VideoViewVodFragment.this::handleCToken);
                        return;
                    }

                    // When neither refresh applies, the view model supplies the license error
                    // text.
                    errorMessage = analytics.getLicenseErrorMessage(error);
                    break;
                default:
                    // Any other code gets up to 3 attempts. After that, the popup appends
                    // error.getMessage() when it is not null.
                    if (player != null && pendingState < 3) {
                        player.seekTo(player.getContentPosition() + 6000);
                        player.prepare();
                        pendingState++;
                        return;
                    }
                    errorMessage = getString(R.string.common_playback_error_) + (error.getMessage() != null ? error.getMessage() : "");
                    break;
            }
            // The message shown ends with the code in parentheses, for example "<text> (2000)".
            reportPlayerError(error);
            showErrorPopup(errorMessage + " (" + error.errorCode + ")");
        }
    }
}
