package com.oblazo.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.DebugLog;
import utils.PushHelper;

public class HiddenActivity extends AppCompatActivity {
    private DebugLog logger = null;

    protected void launchIntent(Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            ActivityInfo info = intent.resolveActivityInfo(this.getPackageManager(), 0);
            if (info != null && info.exported) {
                startActivity(intent);
            } else {
                Context context = this.getApplicationContext();
                intent = this.getApplicationContext().getPackageManager().getLaunchIntentForPackage(this.getPackageName());
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                }
                context.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = new DebugLog("HiddenActivity", this);
        Intent intent = this.getIntent();
        Intent stackIntent;
        if (intent != null && intent.hasExtra("StatisticService.EXTRA_APP_KEY") && intent.hasExtra("StatisticService.EXTRA_PUSH_ID")) {
            PushHelper.trackStatistic(this.getApplicationContext(), intent);
            if (intent.hasExtra("StatisticService.EXTRA_INTENT_ACTION")) {
                stackIntent = intent.getParcelableExtra("StatisticService.EXTRA_INTENT_ACTION");
                launchIntent(stackIntent);
            }
        }
        finish();
    }
}
