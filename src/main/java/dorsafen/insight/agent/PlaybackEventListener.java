/*
 * Turns the video view's playback callbacks into session events and drives the session's time
 * manager. Play resumes the time manager, and pause pauses it. Seeking pauses it and opens a
 * buffering interval, which PlaybackSeekCompleteListener later closes. Abort only records an
 * event.
 */
package dorsafen.insight.agent;

import java.util.HashMap;
import java.util.Map;

import dorsafen.nmp.sdk.NMPLog;
import dorsafen.nmp.sdk.NMPVideoView;

class PlaybackEventListener implements NMPVideoView.OnPlaybackListener {

    private static final String TAG = "PlaybackSession";
    PlaybackSession session;

    @Override
    public boolean onPlayback(int what, int val) {
        String message;
        NMPLog.d(TAG, "onInfo: what: " + what + ", extra: " + val);
        Map event = new HashMap();

        switch (what) {

            case 103:
                message = "OnPlaybackListener:PLAYBACK_EVENT_ABORT";
                session.addEvent("abort", event);
                break;
            case 100:
                message = "OnPlaybackListener:PLAYBACK_EVENT_PLAY";
                session.timeManager.resume();
                session.addEvent("play", event);
                break;
            case 101:
                message = "OnPlaybackListener:PLAYBACK_EVENT_PAUSE";
                session.timeManager.pause();
                session.addEvent("pause", event);
                break;
            case 102:
                message = "OnPlaybackListener:PLAYBACK_EVENT_SEEKING";
                // Seeking time is counted as buffering: viewing is paused first, then buffering
                // timing starts at the current clock.
                session.timeManager.pause();
                session.timeManager.startBuffering(System.currentTimeMillis());
                session.addEvent("seeking", event);
                break;
            default:
                // Unrecognised codes add no event and write no second log line, yet still return
                // true.
                return true;
        }

        NMPLog.d(TAG, message);
        return true;
    }
}
