package dorsafen.insight.agent.reporters;

import android.os.Handler;

import java.sql.Timestamp;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import dorsafen.insight.agent.PlaybackSession;
import dorsafen.insight.agent.utils.Dispatcher;
import dorsafen.insight.agent.utils.TimeManager;
import dorsafen.nmp.sdk.NMPLog;
import dorsafen.nmp.sdk.NMPVideoView;
import dorsafen.nmp.sdk.statistics.NetworkStatistics;
import dorsafen.nmp.sdk.statistics.PlaybackStatistics;
import dorsafen.nmp.sdk.statistics.RenderingStatistics;

import org.apache.commons.math.util.MathUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MetricsReporter - class for creating the metrics payload that will be sent to
 *  the backend
 */
public class MetricsReporter {

    private Handler handler;
    private TimeManager timeManager;
    private Dispatcher dispatcher;
    private Timer timer;
    private NMPVideoView videoView;
    private Random random;
    private JSONObject payload;
    private int reportInterval;
    private PlaybackSession playbackSession;
    private long lastReportTime;
    private Integer liveOffset;
    private int previousFrameDrops = 0;
    private int previousBytesDownloaded = 0;
    private static Integer metricsInterval=30;
    /**
     * Posts sending of the metrics report to the handler
     */
    private void postMetrics() {
        // Builds and sends the report on the handler's thread instead of the Timer thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendMetrics();
            }
        });
    }

    /**
     * Constructs a json payload out of the current metrics state
     */
    public JSONObject buildPayload() {
        JSONObject globalProperties = new JSONObject();

        Timestamp ts = new Timestamp(System.currentTimeMillis());

        try {
            int totalBytes = NetworkStatistics.getUsage().getBytesDownloaded();
            // The counters are running totals, so the report carries the difference since the
            // previous successful build.
            int dBytes = totalBytes - previousBytesDownloaded;

            int totalFDrops = RenderingStatistics.getFrameDrops();
            int dFDrops = totalFDrops - previousFrameDrops;

            payload = playbackSession.getSessionInfo();
            payload.put("timestamp", ts.getTime());

            // Content completion length is only available if content duration is known (not for live content)
            if (videoView.getDuration() != -1) {
                int currentPositionMs = videoView.getCurrentPosition();
                int currentPositionSecs = currentPositionMs/1000;
                // currentPositionSecs/60.0 keeps the fractional minute for rounding: 150000 ms
                // gives 150 s, which gives 3.
                double currentPositionMin = MathUtils.round(currentPositionSecs/60.0,0);

                payload.put("contentCompletionMinutes", currentPositionMin);

                NMPLog.v("InsightMetricsReporter", "contentCompletionMinutes: " +videoView.getCurrentPosition());

                int wholeDurationInt = videoView.getDuration();

                // Integer math rounds down: 90000 ms of 360000 ms gives 25.
                int completionPercentage = currentPositionMs * 100 / wholeDurationInt;

                payload.put("contentCompletionPercent", completionPercentage);

                // Time of this report
                lastReportTime = System.currentTimeMillis();

                // Viewing seconds
                double viewingTime = (double) timeManager.getViewingTime()/1000;
                // Zeroes the viewing total and restarts counting now, so the next report holds
                // only the time viewed after this one.
                timeManager.startViewing(); //restart to current time

                int viewingTimeSec = (int) MathUtils.round(viewingTime,0);

                payload.put("viewingSeconds", viewingTimeSec);
                NMPLog.v("InsightMetricsReporter", "Viewing Seconds: " +viewingTime);

                // Update the content start time and reset the pause total
                timeManager.setContentStartTime(lastReportTime);
                // Both branches move the content start to this report and clear pauses, so each
                // report measures only its own interval.
                timeManager.resetPausedTotal();

            } else {
                // org.json removes a key when its value is null, so live reports leave out these
                // fields entirely.
                payload.put("contentCompletionMinutes", null);
                payload.put("contentCompletionPercent", null);

                // Time of this report
                lastReportTime = System.currentTimeMillis();

                // Viewing seconds
                double viewingTime = (double) (lastReportTime - timeManager.getContentStartTime() - timeManager.getPausedTotal()) / 1000;
                // Live viewing time is wall time minus pauses: started at 0, reported at 30000
                // with 5000 paused gives 25 s.
                viewingTime = MathUtils.round(viewingTime,0);
                int viewingTimeSec = (int) viewingTime;

                payload.put("viewingSeconds", viewingTimeSec);

                // Update the content start time and reset the pause total
                timeManager.setContentStartTime(lastReportTime);
                timeManager.resetPausedTotal();
            }

            // Offset from live is only reported when it is non-zero
            if (liveOffset != null && liveOffset != 0) {
                // The field is read directly here, while getLiveOffset is read under the lock.
                payload.put("offsetFromLive", getLiveOffset());
            }
            // Buffering time, convert ms to sec (available in vod and livestreams)
            payload.put("bufferingSeconds", timeManager.getBufferingTime() / 1000);

            // Reset the buffering total and the buffer start and end times
            timeManager.resetBuffering();

            // Clearing the buffer start time as well means a buffering period still in progress
            // adds nothing when it ends.
            payload.put("availableBufferLevel", PlaybackStatistics.getBufferedDuration());

            // Bytes downloaded and download speed (available in vod and live streams)
            payload.put("bytesDownloaded", dBytes);// since last report
            // This uses the nominal interval, not the jittered delay: 600000 bytes over 30000 ms
            // gives 20000 bytes/s. reportInterval must be at least 1000 ms, or the integer divisor
            // is 0.
            payload.put("downloadSpeed", dBytes /(reportInterval/1000)); // dBytes since last report  in bytes/s

            //Frame drops
            payload.put("frameDrops", dFDrops); // since last report
            payload.put("frameDropsPerSecond", dFDrops/(reportInterval/1000)); // since last report

            //Average bitrate, available in vod and live streams
            //Bitrate switches, available in vod and live streams
            //Bitrate downgrades, available in vod and live streams
            payload.put("averageBitrate", NetworkStatistics.getAverageBitrate());
            payload.put("bitrateSwitches", NetworkStatistics.getBitrateSwitches() );
            payload.put("bitrateDowngrades", NetworkStatistics.getBitrateDowngrades());

            payload.put("globalProperties", globalProperties);
            payload.put("submissionFailures", dispatcher.getFailureCount());

            if (dispatcher.getFailureCount() != 0) {
                // The key is present only when at least one error was recorded.
                payload.put("submissionErrors", new JSONArray(dispatcher.getSubmissionErrors()));
            }

            // The baselines advance only when every put above succeeded; after a JSONException,
            // the next report covers both intervals.
            previousBytesDownloaded = totalBytes;
            previousFrameDrops = totalFDrops;

        } catch (JSONException e) {
            NMPLog.e("InsightMetricsReporter", "Error whilst building json metrics payload: " + e.getMessage());
        }

        return payload;
    }

    /**
     * @return Current video playback offset from the base live
     */
    public synchronized Integer getLiveOffset() {
        return liveOffset;
    }

    /**
     * Passes the metrics payload to the dispatcher
     */
    public void sendMetrics() {
        JSONObject payload = buildPayload();
        dispatcher.sendMetrics(payload);
    }

    /**
     * TimerTask to run metrics reports
     */
    class AnalyticsTask extends TimerTask {

        @Override
        public void run() {
            // Next report after the interval plus or minus up to 20%
            int sign = random.nextInt(2);
            // With 30000 ms, the next report comes after 24001 to 35999 ms. reportInterval must be
            // at least 5 ms for nextInt to accept the bound.
            int ms = random.nextInt((int)((float)reportInterval * 0.2));
            int repeatTime = sign == 1 ? reportInterval - ms : reportInterval + ms;

            postMetrics();
            // Each run needs a new task, because a TimerTask cannot be scheduled twice.
            timer.schedule(new AnalyticsTask(), repeatTime);

            NMPLog.v("InsightMetricsReporter", "Schedule next report after: " +repeatTime);
        }
    }
}
