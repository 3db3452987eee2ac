package dorsafen.insight.agent.reporters;

import android.os.Handler;

import java.sql.Timestamp;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import dorsafen.insight.agent.PlaybackSession;
import dorsafen.insight.agent.utils.Dispatcher;
import dorsafen.nmp.sdk.NMPLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * EventsReporter - class for creating the events payload that will be sent to
 *  the backend
 */
public class EventsReporter {

    private Handler handler;
    private Dispatcher dispatcher;
    private Timer timer;
    private Random random;
    private JSONObject payload;
    private int reportInterval;
    private PlaybackSession playbackSession;
    private static Integer metricsInterval=30;

    /**
     * Posts sending of the events report to the handler
     */
    private void postReport() {
        // Runs sendReport on the handler's thread instead of the Timer thread that calls
        // postReport.
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendReport();
            }
        });
    }

    /**
     * Constructs a json payload out of the current session events
     */
    public JSONObject buildPayload() {
        JSONObject globalProperties = new JSONObject();

        Timestamp ts = new Timestamp(System.currentTimeMillis());

        try {
            payload = playbackSession.getSessionInfo();
            payload.put("timestamp", ts.getTime());
            payload.put("events", playbackSession.getEvents());
            // Events are cleared only after every earlier put has succeeded, so a JSONException
            // before this line leaves them for the next report.
            playbackSession.clearEvents();
            payload.put("globalProperties", globalProperties);
        } catch (JSONException e) {
            NMPLog.e("InsightEventsReporter", "Error whilst building json metrics payload: " + e.getMessage());
        }

        return payload;
    }

    /**
     * Passes the events payload to the dispatcher if there are events to send
     */
    public void sendReport() {
        //check if there is any event to send:
        if (playbackSession.getEvents().length() == 0) {
            return;
        }
        // buildPayload does not check for events itself, so this early return is what keeps empty
        // reports from being sent.
        JSONObject payload = buildPayload();
        dispatcher.sendEvents(payload);
    }

    /**
     * TimerTask to run events reports
     */
    class AnalyticsTask extends TimerTask {

        @Override
        public void run() {
            // Next report after the interval plus or minus up to 20%
            int sign = random.nextInt(2);
            // Jitter needs reportInterval of at least 5 ms, because nextInt requires a positive
            // bound. With 30000 ms, ms falls in 0..5999 and the next run comes after 24001 to
            // 35999 ms.
            int ms = random.nextInt((int)((float)reportInterval * 0.2));
            int repeatTime = sign == 1 ? reportInterval - ms : reportInterval + ms;
            // This is only a quick check on the Timer thread; sendReport checks again on the
            // handler thread before building anything.
            if(playbackSession.getEvents().length()>0) {
                postReport();
            }
            // A TimerTask can be scheduled only once, so each run schedules a fresh task to get a
            // new random delay.
            timer.schedule(new AnalyticsTask(), repeatTime);
            NMPLog.v("InsightEventsReporter", "Schedule next report after: " + repeatTime);
        }
    }
}
