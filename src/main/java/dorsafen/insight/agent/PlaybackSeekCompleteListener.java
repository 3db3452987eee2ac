/*
 * Closes a seek: it resumes the session's time manager, ends the buffering interval opened on
 * seeking, and records a "seeked" event with no properties.
 */
package dorsafen.insight.agent;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

import dorsafen.nmp.sdk.NMPLog;

class PlaybackSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    private static final String TAG = "PlaybackSession";
    PlaybackSession session;

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        NMPLog.d(TAG, "onSeekComplete: ");
        session.timeManager.resume();
        session.timeManager.endBuffering(System.currentTimeMillis());
        Map event = new HashMap();
        session.addEvent("seeked", event);
    }

}
