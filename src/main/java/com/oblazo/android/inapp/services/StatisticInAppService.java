package com.oblazo.android.inapp.services;

import android.app.IntentService;
import android.content.Intent;

import app.inapp.InAppEventSender;
import app.inapp2.InAppPayload;

public class StatisticInAppService extends IntentService {
    public StatisticInAppService() {
        super("StatisticInAppService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        if (intent.hasExtra("StatisticInAppService.EXTRA_INAPP_ID")) {
            int dataId = intent.getIntExtra("StatisticInAppService.EXTRA_INAPP_ID", 0);
            String eventType = intent.hasExtra("StatisticInAppService.EXTRA_EVENT_TYPE") ?
                    intent.getStringExtra("StatisticInAppService.EXTRA_EVENT_TYPE") : "click";
            int lastVersionId = intent.hasExtra("StatisticInAppService.EXTRA_LAST_VERSION_ID") ?
                    intent.getIntExtra("StatisticInAppService.EXTRA_LAST_VERSION_ID", 0) : 0;
            String clickedButton = intent.hasExtra("StatisticInAppService.EXTRA_CLICKED_BUTTON") ?
                    intent.getStringExtra("StatisticInAppService.EXTRA_CLICKED_BUTTON") : "content";

            InAppPayload eventPayload = new InAppPayload(getApplicationContext());
            eventPayload.setInAppId(dataId);
            eventPayload.setLastVersionId(lastVersionId);
            eventPayload.setEventType(eventType);
            eventPayload.setClickedButton(clickedButton);

            InAppEventSender.sendInAppEvent(eventPayload);
        }
    }
}
