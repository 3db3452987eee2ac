/*
 * Holds one playback's state. This state is shared by the listener classes, which hold a reference
 * to the session and write events, timing and network fields into it. Events collect in a JSON
 * array as name, epoch-millisecond timestamp and string properties. getSessionInfo builds a
 * separate object with the session's descriptive data.
 */
package dorsafen.insight.agent;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import dorsafen.insight.agent.utils.ContentInfoHolder;
import dorsafen.insight.agent.utils.TimeManager;
import dorsafen.insight.agent.utils.UserInfoHolder;
import dorsafen.nmp.sdk.NMPLog;
import dorsafen.nmp.sdk.NMPVideoView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackSession {

    private static final String TAG = "PlaybackSession";

    NMPVideoView videoView;


    // Session information
    String sessionId;
    String playbackTimezone;
    ContentInfoHolder contentInfo;
    UserInfoHolder userInfo;
    TimeManager timeManager;
    JSONObject playerContext;
    /**
     * Must hold an array before addEvent is called. clearEvents swaps in a new array, so an array
     * already returned by getEvents keeps its contents.
     */
    JSONArray events;
    String serverUrl;
    /**
     * Set by a bitrate selection and cleared once the matching "selectedBitrateChanged" event is
     * added, both in PlaybackNetworkListener.
     */
    AtomicBoolean selectedBitrateReported;
    boolean serverUrlChanged;


    public JSONArray getEvents() {
        return events;
    }

    public void clearEvents(){
        events = new JSONArray();
    }

    /**
     * Every key and value is stored as its toString text. Each entry is removed from the caller's
     * map after copying, which leaves the map empty and lets callers reuse it.
     */
    public void addEvent(String name, Map map) {
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        JSONObject event = new JSONObject();
        JSONObject properties = new JSONObject();

        for (Iterator i = map.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            try {
                // A null key or value throws here. The entry is logged as a JSON error and
                // skipped, but it is still removed below.
                properties.put(e.getKey().toString(), e.getValue().toString());
            } catch (Exception error) {
                NMPLog.d(TAG, "JSON error");
            }

            i.remove();
        }

        try {
            event.put("name", name);
            event.put("timestamp", timestamp.getTime());
            event.put("properties", properties);
            events.put(event);
            // Logs the whole accumulated array, not just the new event, each time an event is
            // added.
            NMPLog.d(TAG, "Playback event : " + events.toString(4));
        } catch (Exception e) {
            NMPLog.d(TAG, "JSON error");
        }

    }

    /**
     * userInfo is optional and omitted when null. contentInfo must be non-null, since only
     * JSONException is caught here.
     */
    public JSONObject getSessionInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("sessionId", sessionId);
            info.put("playbackTimezone", playbackTimezone);
            info.put("contentInformation", contentInfo.getContentInformation());
            if(userInfo != null){
                info.put("userInfo", userInfo.getUserInfo());
            }
            info.put("playerContext", playerContext);
        } catch (JSONException e) {
            NMPLog.e(TAG, "Error getting session Items" + e.getLocalizedMessage());
        }

        return info;
    }


}
