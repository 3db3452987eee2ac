/*
 * Handles broadcasts carrying ACTION_ALARM by running PushSync.run with the received context while
 * a partial wake lock is held; broadcasts with any other action are ignored.
 */
package com.oblazo.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import sdk.core.push.log.Logger;

import com.oblazo.android.sync.PushSync;

/**
 * Clase receiver escucha los intent con acción ALARM
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static String tag = AlarmReceiver.class.getSimpleName();
    /**
     * Equals "AlarmReceiver.Action.ALARM", since tag is the simple class name.
     */
    public static final String ACTION_ALARM = tag + ".Action.ALARM";
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger logger = new Logger(tag, context);
        String action = intent.getAction();
        if (ACTION_ALARM.equals(action)) {
            logger.debug("Intent: action " + intent.getAction());
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    tag);
            // Keeps the CPU awake until PushSync.run returns and the lock is released.
            wl.acquire();
            PushSync.run(context);
            logger.debug("AlarmReceiver ok");
            wl.release();
        }
    }
}
