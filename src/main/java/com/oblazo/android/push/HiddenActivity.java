/*
 * Invisible activity that handles a push tap and then closes itself. onCreate runs only when both
 * the app key and push id extras are present. It starts the statistic service and, if a nested
 * action intent is attached, launches that intent. The app's own launch intent is used when the
 * action intent resolves to a non-exported activity or to no activity at all.
 */
package com.oblazo.android.push;

import push.service.PushServiceUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.support.Logger;

public class HiddenActivity extends AppCompatActivity {

    protected void startIntentOrLaunchApp(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Clears every URI grant bit, so the forwarded intent passes on no URI permissions from
        // this app.
        intent.setFlags(intent.getFlags() & ~URI_GRANT_FLAGS);

        // Fall back to the app's launch intent if no exported activity handles the intent
        try {
            if (resolvesToExportedActivity(intent)) {
                this.startActivity(intent);
                return;
            }
        }catch(ActivityNotFoundException e){
            e.printStackTrace();
        }
        Context context = getApplicationContext();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(getPackageName());
        if(launchIntent != null){
            // Adds CATEGORY_LAUNCHER so the launch intent matches the app's launcher entry.
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        context.startActivity(launchIntent);
    }

    private static final int URI_GRANT_FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION
            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;

    private boolean resolvesToExportedActivity(Intent intent) {
        ActivityInfo info = intent.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
        // A null result still returns true, so startActivity is tried; its
        // ActivityNotFoundException is caught and leads to the launch-intent fallback.
        return info == null || info.exported;
    }

    private Logger logger = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logger = new Logger("HiddenActivity", this);

        Intent intent = getIntent();

        // Both extras are required; if either is missing, the activity just finishes.
        if (intent != null && intent.hasExtra("StatisticService.EXTRA_APP_KEY") && intent.hasExtra("StatisticService.EXTRA_PUSH_ID")) {
            Context context = HiddenActivity.this.getApplicationContext();
            PushServiceUtils.startStatisticService(context, intent);
            if(intent.hasExtra("StatisticService.EXTRA_INTENT_ACTION")) {
                Intent actionIntent = intent.getParcelableExtra("StatisticService.EXTRA_INTENT_ACTION");
                startIntentOrLaunchApp(actionIntent);
            }
        }

        // Runs on every path, so the activity never stays on screen.
        HiddenActivity.this.finish();

    }

}
