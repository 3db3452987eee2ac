package com.oblazo.android.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import api.RestApi;

import payloads.DevicePayload;
import payloads.EventPayload;

import callbacks.TopicsCallback;

import app.core.DebugLog;
import app.core.PreferenceStore;

import models.SdkError;

import org.json.JSONArray;
import org.json.JSONException;

import app.push.PushTopic;

public class StatisticService extends IntentService {
    public StatisticService() {
        super("StatisticService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            DebugLog logger = new DebugLog("StatisticService", this);

            if (intent == null || !intent.hasExtra("StatisticService.EXTRA_APP_KEY") || intent.getStringExtra("StatisticService.EXTRA_APP_KEY") == null || !intent.getStringExtra("StatisticService.EXTRA_APP_KEY").equals(PreferenceStore.getAppKey(getApplicationContext()))) {
                return;
            }

            if (intent.hasExtra("StatisticService.EXTRA_PUSH_ID")) {
                int dataId = intent.getIntExtra("StatisticService.EXTRA_PUSH_ID", 0);
                String eventType = intent.hasExtra("StatisticService.EXTRA_EVENT_TYPE") ? intent.getStringExtra("StatisticService.EXTRA_EVENT_TYPE") : "click";
                int button = intent.hasExtra("StatisticService.EXTRA_CLICKED_BUTTON") ? intent.getIntExtra("StatisticService.EXTRA_CLICKED_BUTTON", 0) : 0;
                String sendingId = intent.hasExtra("StatisticService.EXTRA_SENDING_ID") ? intent.getStringExtra("StatisticService.EXTRA_SENDING_ID") : null;
                String campaignId = intent.hasExtra("StatisticService.EXTRA_CAMPAIGN_ID") ? intent.getStringExtra("StatisticService.EXTRA_CAMPAIGN_ID") : null;
                int journeyId = intent.hasExtra("StatisticService.EXTRA_JOURNEY_STATE_ID") ? intent.getIntExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", 0) : 0;

                EventPayload eventPayload = new EventPayload(getApplicationContext());
                eventPayload.setEventType(eventType);
                eventPayload.setPushId(String.valueOf(dataId));
                eventPayload.setClickedButton(button);
                eventPayload.setSendingId(sendingId);
                eventPayload.setCampaignId(campaignId);
                if (journeyId != 0) {
                    eventPayload.setJourneyStateId(journeyId);
                }

                RestApi.sendPushEvent(eventPayload);

                if (intent.hasExtra("StatisticService.EXTRA_ACTION_TOPICS")) {
                    String topicsString = intent.getStringExtra("StatisticService.EXTRA_ACTION_TOPICS");
                    if (topicsString != null) {
                        String[] topics = {};
                        try {
                            JSONArray topicsJson = new JSONArray(topicsString);
                            topics = new String[topicsJson.length()];
                            for (int i = 0; i < topicsJson.length(); i++) {
                                topics[i] = topicsJson.getString(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        DevicePayload payload = new DevicePayload(this);
                        payload.setTopics(topics);

                        RestApi.unregisterDeviceTopics(payload, new TopicsCallback() {
                            @Override
                            public void onError(SdkError error) {
                                logger.logErrorObject(error).flush();
                            }

                            @Override
                            public void onSuccess(PushTopic[] pushTopics) {
                                logger.logWarning("Topics Subscribe Success").flush();
                            }
                        });
                    }
                }

                if (eventType.equals("click")) {
                    NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    if (nMgr != null) {
                        nMgr.cancel(dataId);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            // Collapse the notification drawer on devices below Android 12
                            Intent closeIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                            getApplicationContext().sendBroadcast(closeIntent);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
