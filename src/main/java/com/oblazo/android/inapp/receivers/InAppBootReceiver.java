/*
 * Starts the in-app boot work for any broadcast it receives, by passing the context and a new
 * InAppBootTask to InAppLocationUtils. The intent's action is not checked, and a null context does
 * nothing.
 */
package com.oblazo.android.inapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import inapp.support.InAppLocationUtils;

import tasks.InAppBootTask;

/**
 * This class starts the in-app boot task on boot.
 */
public final class InAppBootReceiver extends BroadcastReceiver {

    /**
     * default Constructor
     */
    public InAppBootReceiver() {
    }

    @Override
    public void onReceive(final Context context,
                          final Intent intent) {
        if (context != null) {
            InAppLocationUtils.Companion.start(context, new InAppBootTask());
        }
    }
}
