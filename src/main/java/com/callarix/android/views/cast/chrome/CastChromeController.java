/*
 * Connects cast-session events and two on-screen buttons to one CastChromeListener, and adds seek
 * and time-range helpers for the cast controls. The constructor hands the activity to
 * BaseCastController, which supplies getSession(). Session and status updates from the base class
 * are passed on to the listener. A progress callback is registered on the session when a listener
 * is set and removed on detach. Most session-touching methods either guard against a null session
 * or catch and log exceptions instead of throwing.
 */
package com.callarix.android.views.cast.chrome;

import model.BookmarkData;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.j_2;
import com.google.android.gms.cast.h_2;
import com.google.gson.Gson;

import playback.SeekRequest;

import app.util3.ListUtils;
import app.util3.DateTimeUtils;

import org.json.JSONObject;

import common.AppModule;

import controller.BaseCastController;

import logging.Logger;

public class CastChromeController extends BaseCastController {

    private CastChromeListener listener;

    /**
     * The same stored instance goes to the session's c() in setListener and to F() in detach, so
     * both calls receive one object; onProgressUpdated ignores the two values it is given.
     */
    private final j_2.e_2 progressListener = this::onProgressUpdated;

    public CastChromeController(Activity activity){
        super(activity);
    }

    private void onInfoClick(View view) {
        if (getSession() == null || !getSession().o() || getSession().u()) {
            return;
        }

        // Both session values are divided by 1000 with integer truncation, so 90500 becomes 90.
        long currentTime = getSession().n() / 1000;
        long duration = getSession().g() / 1000;

        // If reading or parsing the custom JSON fails, the exception is logged and bookmarkData
        // stays null, yet the listener is still called with null and the two times.
        BookmarkData bookmarkData = null;
        try {
            JSONObject customData = getSession().j().W();
            bookmarkData = new Gson().fromJson(customData.toString(), BookmarkData.class);
            bookmarkData.setLanguage(getCurrentLanguage());
        } catch (Exception e) {
            Logger.logException(e);
        }
        if (listener != null) {
            listener.onInfoRequested(bookmarkData, currentTime, duration);
        }
    }

    private void onStopClick(View view) {
        if (getSession() == null || !getSession().o()) {
            return;
        }

        // The listener hears of the stop before the session's x() and L() calls run.
        if (listener != null) {
            listener.onStopRequested();
        }

        getSession().x();
        getSession().L();
    }

    private static Boolean isTextTrack(MediaTrack track) {
        return track.a0() == 2;
    }

    private static Boolean isActiveTrack(long ids[], MediaTrack track) {
        // AppModule.asList wraps the id array so that contains can test the track's S() value
        // against every id.
        return AppModule.asList(ids).contains(track.S());
    }

    private void onProgressUpdated(long currentPosition, long duration) {
        if (listener != null) {
            listener.onProgress();
        }
    }

    /**
     * Returns the language of the first active text track, or an empty string.
     */
    private String getCurrentLanguage() {
        String language;

        try {
            // Any failure here ends in the catch and yields "", whether from a null session, a
            // missing status or get(0) on an empty filtered list.
            long ids[] = getSession().k().P();

            MediaTrack track = ListUtils.filter(ListUtils.filter(getSession()
                    .j().b0(), CastChromeController::isTextTrack), (m) ->
                    isActiveTrack(ids, m)).get(0);

            language = track.T();
        } catch (Exception e) {
            Logger.logInfo("Cannot retrieve current language!");
            language = "";
        }

        return language;
    }

    public void detach(){
        // Clearing the listener first means callbacks that still arrive are dropped by the null
        // checks elsewhere.
        this.listener = null;
        if(getSession() != null) {
            getSession().F(progressListener);
        }
    }

    public void setListener(CastChromeListener listener) {
        this.listener = listener;
        // Registration happens only if a session exists at call time, so a listener set earlier
        // gets no onProgress calls from here.
        if(getSession() != null) {
            getSession().c(progressListener, 1000);
        }
    }

    @Override
    public void onSessionUpdated() {
        super.onSessionUpdated();
        if (getSession() == null || !getSession().o()) {
            return;
        }

        if (listener != null) {
            listener.onConnectingChanged(getSession().q());
        }
    }

    @Override
    public void onStatusUpdated() {
        super.onStatusUpdated();
        final h_2 mediaStatus = getSession() != null ? getSession().k() : null;
        if (mediaStatus == null) {
            return;
        }

        if (listener != null) {
            // Every status update reports f() to the listener, and only the value 1 also triggers
            // onPlayerIdle with the status's W() value.
            final int playstate = mediaStatus.f0();
            listener.onPlaybackStateChanged(playstate);
            if (playstate == 1)
                listener.onPlayerIdle(mediaStatus.W());
        }
    }

    public void bindInfoButton(View infoButton) {
        infoButton.setOnClickListener(this::onInfoClick);
    }

    public void bindStopButton(View stopButton) {
        stopButton.setOnClickListener(this::onStopClick);
    }

    /**
     * Returns the formatted start and end times of the current section.
     */
    public Pair<String, String> getTimeRange() {
        // end starts as the placeholder so that it survives when only the second lookup fails.
        String start, end = "--:--";
        // Stays 0 when the start lookup fails, and both times then keep the placeholder.
        long startTime = 0;
        try {
            startTime = getSession().j().c0().V("com.google.android.gms.cast.metadata.SECTION_START_ABSOLUTE_TIME");
            start = DateTimeUtils.formatHourMinute(startTime, false);
        } catch (Exception e) {
            Logger.logError(e);
            start = "--:--";
            return new Pair<>(start, end);
        }
        try {
            // The section duration is added to the start value before formatting, so a failure
            // here leaves start formatted and end as "--:--".
            end = DateTimeUtils.formatHourMinute(
                    startTime + getSession().j().c0().V("com.google.android.gms.cast.metadata.SECTION_DURATION"), false);
        } catch (Exception e) {
            Logger.logError(e);
        }

        return new Pair<>(start, end);
    }

    public void resumePlayback() {
        try{
            if (getSession() == null || !getSession().o() || getSession().u()) {
                return;
            }

            // Resumes with state 1 and asks for a seek to the end rather than to a given position.
            final SeekRequest seekRequest =
                    new SeekRequest.Builder()
                            .setResumeState(1)
                            .setSeekToEnd(true)
                            .build();
            getSession().J(seekRequest);
        } catch (Exception e){
            Logger.logError(e);
        }
    }

    public void seekToStreamPosition() {
        try{
            if (getSession() == null || !getSession().o() || getSession().u()) {
                return;
            }

            // Same request as resumePlayback, but the position is the session's f() divided by
            // 1000.
            final SeekRequest seekRequest =
                    new SeekRequest.Builder()
                            .setResumeState(1)
                            .setPosition(getSession().f() / 1000)
                            .build();
            getSession().J(seekRequest);
        } catch (Exception e){
            Logger.logError(e);
        }
    }

    /**
     * Seeking is allowed only when the position is away from both ends of the stream.
     */
    public boolean canSeek() {
        try{
            final long pos = getSession().g() / 1000;
            final long streamPos = getSession().e() / 1000;

            // With streamPos 100, pos 85 gives false because 85 ≤ 85, pos 84 gives true, and pos 5
            // gives false at the low end.
            return !(streamPos - 15 <= pos || pos <= 5);

        } catch (Exception e){
            Logger.logError(e);
        }

        // Reached only after an exception, such as a null session, so errors leave seeking
        // allowed.
        return true;
    }

    /**
     * onInfoRequested and onStopRequested come from the two buttons, onProgress from the
     * registered progress listener, onConnectingChanged from session updates, and the other two
     * from status updates.
     */
    public interface CastChromeListener {
        void onPlayerIdle(int metaDataType);
        void onConnectingChanged(boolean isConnecting);
        void onProgress();
        void onInfoRequested(BookmarkData bookmarkData, long currentTime, long duration);
        void onPlaybackStateChanged(int playbackState);
        void onStopRequested();
    }
}
