/*
 * Extends the Cast framework's UIMediaController with this app's click handlers, live-window
 * checks and one CastControllerListener. Framework calls to onMetadataUpdated and onStatusUpdated
 * become onPlayingChanged, onLoadingStateChanged and onIdle on that listener. A progress listener
 * called at a 1000 ms interval turns each tick into onMetadataChanged. attachListener and
 * detachListener must be called in pairs, because they also add and remove that progress listener
 * on the current remote client. Each remote call either checks getRemoteMediaClient() first or
 * sits in a try block that logs failures.
 */
package com.callarix.android.views.cast.chrome;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import app.cast3.CastData;
import com.google.android.gms.cast.MediaSeekOptions;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.google.common.primitives.Longs;
import com.google.gson.Gson;

import java.util.List;

import logging.Logger;
import app.util3.DateTimeUtils;
import app.util3.ListUtils;

public class CastMediaController extends UIMediaController {

    /**
     * Kept in a field so that detachListener removes the same instance attachListener added.
     */
    private final RemoteMediaClient.ProgressListener progressListener;

    /**
     * Null until attachListener and after detachListener; every callback checks it first.
     */
    private CastControllerListener listener;

    public CastMediaController(Activity activity) {
        super(activity);
        progressListener = this::onProgressUpdate;
    }

    private void onInfoClick(View v) {
        if (getRemoteMediaClient() != null && getRemoteMediaClient().hasMediaSession()) {
            if (!getRemoteMediaClient().isPlayingAd()) {
                // Both stream values are cut to whole seconds, e.g. 90 500 ms becomes 90.
                long pos = getRemoteMediaClient().getStreamDuration() / 1000L;
                long duration = getRemoteMediaClient().getApproximateStreamPosition() / 1000L;
                CastData castData = null;
                try {
                    // If the custom data is missing or is not valid CastData JSON, the exception
                    // is logged and castData stays null, but it is still sent to the listener.
                    castData = new Gson().fromJson(getRemoteMediaClient().getMediaInfo().getCustomData().toString(), CastData.class);
                    castData.setAudio(getCurrentLanguage());
                } catch (Exception e) {
                    Logger.logError(e);
                }

                if (listener != null) {
                    listener.onTimelineUpdated(castData, pos, duration);
                }
            }
        }
    }

    private void onStopClick(View v) {
        if (getRemoteMediaClient() != null && getRemoteMediaClient().hasMediaSession()) {
            if (listener != null) {
                // The listener is told before pause() and stop() are called on the client.
                listener.onStopRequested();
            }

            getRemoteMediaClient().pause();
            getRemoteMediaClient().stop();
        }
    }

    private static Boolean isAudioTrack(MediaTrack track) {
        return track.getType() == MediaTrack.TYPE_AUDIO;
    }

    /**
     * Longs.asList wraps the primitive array so that contains() can compare against the boxed
     * track id.
     */
    private static Boolean isActiveTrack(long[] activeTracks, MediaTrack track) {
        List<Long> activeTracksList = Longs.asList(activeTracks);
        return activeTracksList.contains(track.getId());
    }

    /**
     * Returns the language of the first track that is both an audio track and among the active
     * ids; if none matches, get(0) throws and the empty string is kept.
     */
    private String getCurrentLanguage() {
        String currentLang = "";
        try {
            long[] activeTracks = getRemoteMediaClient().getMediaStatus().getActiveTrackIds();

            List<MediaTrack> audioTracks = ListUtils
                    .filter(ListUtils.filter(getRemoteMediaClient().getMediaInfo().getMediaTracks(),
                            CastMediaController::isAudioTrack),
                            (track) -> isActiveTrack(activeTracks, track));

            currentLang = audioTracks.get(0).getLanguage();
        } catch (Exception e) {
            Logger.logMessage("Cannot retrieve current language!");
        }
        return currentLang;
    }

    // True once the position is past the first 5 s and more than 15 s before the range end
    public boolean isSeekable() {

        try {
            long currentTimeSeconds = getRemoteMediaClient().getApproximateStreamPosition() / 1000;

            long endRangeSeconds = getRemoteMediaClient().getApproximateLiveSeekableRangeEnd() / 1000;

            // Example: position 30 s with range end 60 s gives 45 > 30 and 30 > 5, so true; at 50
            // s, 45 > 50 fails.
            return endRangeSeconds - 15 > currentTimeSeconds && currentTimeSeconds > 5;
        } catch (Exception e) {
            Logger.logException(e);
            // Any failure, such as no remote client, counts as seekable.
            return true;
        }
    }

    /**
     * The progress and duration values are not used; each tick only signals onMetadataChanged.
     */
    private void onProgressUpdate(long progress, long duration) {
        if (listener != null) {
            listener.onMetadataChanged();
        }
    }

    /**
     * Implemented by CastExpandedControllerActivity, which attaches itself in onResume.
     */
    public interface CastControllerListener {

        void onStopRequested();

        void onIdle(int reason);

        void onPlayingChanged(boolean isPlaying);

        void onMetadataChanged();

        void onTimelineUpdated(CastData castData, long pos, long duration);

        void onLoadingStateChanged(int state);
    }

    public void detachListener() {
        this.listener = null;
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().removeProgressListener(progressListener);
        }
    }

    public void attachListener(CastControllerListener listener) {
        this.listener = listener;

        if (getRemoteMediaClient() != null) {
            // If no remote client exists at this moment, no progress ticks arrive until the next
            // attach.
            getRemoteMediaClient().addProgressListener(progressListener, 1000L);
        }
    }

    @Override
    public void onMetadataUpdated() {
        super.onMetadataUpdated();
        if (getRemoteMediaClient() != null && getRemoteMediaClient().hasMediaSession()) {
            if (listener != null) {
                // Reported only when a media session exists and a listener is attached.
                listener.onPlayingChanged(getRemoteMediaClient().isPlaying());
            }
        }
    }

    @Override
    public void onStatusUpdated() {
        super.onStatusUpdated();

        // No client or no status means no callbacks for this update.
        MediaStatus status = getRemoteMediaClient() != null ? getRemoteMediaClient().getMediaStatus() : null;

        if (status == null) {
            return;
        }

        if (listener != null) {
            // The loading state is reported first; onIdle follows only when the player is IDLE,
            // with its idle reason.
            listener.onLoadingStateChanged(status.getPlayerState());

            if (status.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE) {
                listener.onIdle(status.getIdleReason());
            }
        }
    }

    /**
     * A click on the view sends seconds-based timeline data and the parsed CastData to the
     * listener.
     */
    public void bindInfoClick(View view) {
        view.setOnClickListener(this::onInfoClick);
    }

    public void bindStopClick(View view) {
        view.setOnClickListener(this::onStopClick);
    }

    /**
     * Builds two labels from the current section metadata: the absolute start, and start plus
     * section duration. Both begin as "--:--". If the start read fails, base stays 0 and the
     * second label is the duration alone. Example: a start of S ms and a duration of 1 800 000 ms
     * give labels for S and S + 1 800 000.
     */
    public Pair<String, String> getTimeLabels() {

        String pos = "--:--";

        String duration = "--:--";

        long base = 0;

        try {
            base = getRemoteMediaClient().getMediaInfo().getMetadata()
                    .getTimeMillis(MediaMetadata.KEY_SECTION_START_ABSOLUTE_TIME);
            pos = DateTimeUtils.formatHourMinute(base, false);
        } catch (Exception e) {
            Logger.logException(e);
        }

        try {
            base = getRemoteMediaClient().getMediaInfo().getMetadata()
                    .getTimeMillis(MediaMetadata.KEY_SECTION_DURATION) + base;

            duration = DateTimeUtils.formatHourMinute(base, false);
        } catch (Exception e) {
            Logger.logException(e);
        }

        return new Pair<>(pos, duration);
    }

    public void enableSubtitles() {
        try {
            if (getRemoteMediaClient() != null && getRemoteMediaClient().hasMediaSession()) {
                if (!getRemoteMediaClient().isPlayingAd()) {
                    // setIsSeekToInfinite asks the receiver to seek to the end of the seekable
                    // range, such as a live edge.
                    MediaSeekOptions request = new MediaSeekOptions.Builder()
                            .setResumeState(1)
                            .setIsSeekToInfinite(true)
                            .build();
                    getRemoteMediaClient().seek(request);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void seekToLive() {
        try {
            if (getRemoteMediaClient() != null && getRemoteMediaClient().hasMediaSession()) {
                if (!getRemoteMediaClient().isPlayingAd()) {
                    // The start of the live window, in milliseconds, is used as the seek position.
                    long pos = getRemoteMediaClient().getApproximateLiveSeekableRangeStart();
                    MediaSeekOptions request = new MediaSeekOptions.Builder()
                            .setResumeState(1)
                            .setPosition(pos)
                            .build();
                    getRemoteMediaClient().seek(request);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
