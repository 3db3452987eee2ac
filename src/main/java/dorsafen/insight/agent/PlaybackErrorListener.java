/*
 * Turns media player error callbacks into an "error" event on the shared session, with an
 * errorType property that names the Android error constant. The what/extra pair is first reduced
 * to one code and then mapped. An unrecognised code still produces an "error" event, but with no
 * properties.
 */
package dorsafen.insight.agent;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

import dorsafen.nmp.sdk.NMPLog;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    private static final String TAG = "PlaybackSession";
    PlaybackSession session;

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        String message = null;
        NMPLog.d(TAG, "What: (onError) " + what + ",Extra: " + extra);
        Map event = new HashMap();

        // Android often reports a specific failure as MEDIA_ERROR_UNKNOWN and puts the detail in
        // extra. For example, what = MEDIA_ERROR_UNKNOWN with extra = MEDIA_ERROR_IO becomes code
        // MEDIA_ERROR_IO, so the event carries errorType MEDIA_ERROR_IO. Any other pair leaves
        // code equal to what.
        int code = what;
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN
                && (extra == MediaPlayer.MEDIA_ERROR_IO
                || extra == MediaPlayer.MEDIA_ERROR_MALFORMED
                || extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED)) {
            code = extra;
        }
        switch (code) {
            case MediaPlayer.MEDIA_ERROR_IO:
                message = "OnErrorListener:MEDIA_ERROR_IO";
                event.put("errorType", "MEDIA_ERROR_IO");
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                message = "OnErrorListener:MEDIA_ERROR_MALFORMED";
                event.put("errorType", "MEDIA_ERROR_MALFORMED");
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                message = "OnErrorListener:MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                event.put("errorType", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                message = "MEDIA_ERROR_UNKNOWN";
                event.put("errorType", "MEDIA_ERROR_UNKNOWN");
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                message = "OnErrorListener:MEDIA_ERROR_UNSUPPORTED";
                event.put("errorType", "MEDIA_ERROR_UNSUPPORTED");
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                message = "MEDIA_ERROR_SERVER_DIED";
                event.put("errorType", "MEDIA_ERROR_SERVER_DIED");
                break;
            default:
                break;
        }
        // Unknown error codes are reported without a log line
        if (message != null) {
            NMPLog.d(TAG, message);
        }
        // The event is added even when no case matched and the map is still empty.
        session.addEvent("error", event);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener, and no "ended" event follows the error.
        return true;
    }

}
