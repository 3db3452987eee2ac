/*
 * Maps media player info callbacks to session events and timing. Buffering start and end open and
 * close both a segment and a buffering interval in the time manager, logging "waiting" and then
 * "playing". The first rendered frame starts viewing time and reports the time to video start.
 */
package dorsafen.insight.agent;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

import dorsafen.nmp.sdk.NMPLog;

class PlaybackInfoListener implements MediaPlayer.OnInfoListener {
    private static final String TAG = "PlaybackSession";
    PlaybackSession session;

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {

        String message = "";
        NMPLog.d(TAG, "What: (onInfo) " + what + ",Extra: " + extra);
        Map event = new HashMap();

        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                message = "OnInfoListener:MEDIA_INFO_BUFFERING_START";
                // Both timers read their own clock call, so their start times can differ by a few
                // milliseconds.
                session.timeManager.setSegmentStartTime(System.currentTimeMillis());
                session.timeManager.startBuffering(System.currentTimeMillis());
                session.addEvent("waiting", event);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                message = "OnInfoListener:MEDIA_INFO_BUFFERING_END";
                session.timeManager.endSegment(System.currentTimeMillis());
                session.timeManager.endBuffering(System.currentTimeMillis());
                session.addEvent("playing", event);
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                message = "OnInfoListener:MEDIA_INFO_VIDEO_RENDERING_START";
                session.timeManager.startViewing();
                session.addEvent("playing", event);
                // The same map is reused safely because addEvent removes every entry it copies.
                // The "playing" event above therefore stays empty, while "timeToVideoStart" gets
                // only the time property.
                event.put("time",session.videoView.getTimeToVideoStart());
                session.addEvent("timeToVideoStart", event);
                break;
            case 799:
                message = "OnInfoListener:MEDIA_INFO_STALLED";
                session.addEvent("stalled", event);
                break;
            default:
                // Other info codes are ignored without an event or a second log line.
                return true;
        }

        NMPLog.d(TAG, message);
        return true;
    }
}
