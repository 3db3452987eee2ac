/*
 * Records an "ended" event with no properties on its session whenever the media player reports
 * that playback has completed. The session field must be set before the first callback, or the
 * call to addEvent fails.
 */
package dorsafen.insight.agent;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

import dorsafen.nmp.sdk.NMPLog;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    private static final String TAG = "PlaybackSession";
    PlaybackSession session;

    @Override
    public void onCompletion(MediaPlayer mp) {
        NMPLog.d(TAG, "onCompletion: ");
        Map event = new HashMap();
        session.addEvent("ended", event);
    }

}
