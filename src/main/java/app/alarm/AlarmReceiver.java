/*
 * Turns two broadcast actions into work. The alarm action runs SyncManager.sync under a partial
 * wake lock. The network alarm schedules WifiStatusJobService to run between 30 and 60 seconds
 * later.
 */
package app.alarm;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import app.core.DebugLog;

import sync.SyncManager;

import app.wifi.WifiStatusJobService;

public class AlarmReceiver extends BroadcastReceiver {

    private static String TAG = "AlarmReceiver";
    /**
     * Built from TAG, so the action string is "AlarmReceiver.Action.ALARM", and senders must use
     * exactly that string.
     */
    public static final String ACTION_ALARM = TAG + ".Action.ALARM";
    public static final String ACTION_NETWORK_ALARM = TAG + ".Action.NETWORK_ALARM";

    @Override
    public void onReceive(Context context, Intent intent) {

        DebugLog log = new DebugLog(TAG, context);
        String action = intent.getAction();

        if (ACTION_ALARM.equals(action)) {

            log.logWarning("Intent: action " + intent.getAction());

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, TAG);

            // Held with no timeout until the release below, which keeps the CPU awake while the
            // sync call runs.
            wakeLock.acquire();

            SyncManager.sync(context);

            log.logWarning("AlarmReceiver ok");

            wakeLock.release();
        }


        if (ACTION_NETWORK_ALARM.equals(action)) {

            ComponentName serviceName = new ComponentName(context, WifiStatusJobService.class);

            // The job id is fixed at 0, so each new schedule replaces any pending job with that id
            // instead of adding another.
            JobInfo.Builder builder = new JobInfo.Builder(0, serviceName);

            builder.setMinimumLatency(30 * 1000); // 30 seconds
            builder.setOverrideDeadline(60 * 1000); // 1 minute

            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(builder.build());
        }

    }

}
