package com.oblazo.android.inapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.DebugLog;
import statistics.InAppStatistic;

public final class HiddenInAppActivity extends AppCompatActivity {
    private DebugLog logger;
    private final String tag = HiddenInAppActivity.class.getSimpleName();

    private void launchIntent(Intent intent) {
        try {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            }
            ActivityInfo info = intent == null ? null : intent.resolveActivityInfo(this.getPackageManager(), 0);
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
        logger = new DebugLog(this.tag, this);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("StatisticInAppService.EXTRA_INAPP_ID")) {
            InAppStatistic statistic = InAppStatistic.instance;
            Context applicationContext = this.getApplicationContext();
            statistic.track(applicationContext, intent);
            if (intent.hasExtra("StatisticInAppService.EXTRA_INTENT_ACTION")) {
                Intent stackIntent = intent.getParcelableExtra("StatisticInAppService.EXTRA_INTENT_ACTION");
                this.launchIntent(stackIntent);
            }
        }
        this.finish();
    }
}
