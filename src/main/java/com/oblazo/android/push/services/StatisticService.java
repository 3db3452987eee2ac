/*
 * Processes notification interaction intents one at a time on the IntentService worker thread. An
 * intent is acted on only if its app key extra equals the stored app key and it carries a push id.
 * The service then sends a PushEventRequest built from the extras, optionally subscribes the
 * device to topics listed as a JSON array, and for click events cancels the notification whose id
 * is the push id. Any exception is printed and swallowed, so a bad intent ends the work silently.
 */
package com.oblazo.android.push.services;

import app.api.PushApi;

import app.callbacks.UserListCallback;

import app.device.DeviceRegistrationRequest;
import app.device.PushEventRequest;

import app.device2.Topic;

import app.support.Logger;
import app.support.Preferences;

import app.push.data.ErrorModel;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Service that handles
 * Click/Impression events of a notification
 * Closes the notification on click
 * Subscribes to topics
 */
public class StatisticService extends IntentService {

    private static final String TAG = "StatisticService";
    /**
     * Extra keys that callers put on the intent; only the app key and push id are required, and
     * the rest fall back to defaults.
     */
    public static final String EXTRA_APP_KEY = "StatisticService.EXTRA_APP_KEY";
    public static final String EXTRA_PUSH_ID = "StatisticService.EXTRA_PUSH_ID";
    public static final String EXTRA_EVENT_TYPE = "StatisticService.EXTRA_EVENT_TYPE";
    public static final String EXTRA_CLICKED_BUTTON = "StatisticService.EXTRA_CLICKED_BUTTON";
    public static final String EXTRA_SENDING_ID = "StatisticService.EXTRA_SENDING_ID";
    public static final String EXTRA_JSON_PUSH = "StatisticService.EXTRA_JSON_PUSH";
    public static final String EXTRA_CAMPAIGN_ID = "StatisticService.EXTRA_CAMPAIGN_ID";
    public static final String EXTRA_JOURNEY_STATE_ID = "StatisticService.EXTRA_JOURNEY_STATE_ID";
    public static final String EXTRA_CJ_CURRENT_STATE_ID = "StatisticService.EXTRA_CJ_CURRENT_STATE_ID";
    public static final String EXTRA_JOURNEY_EXECUTION = "StatisticService.EXTRA_JOURNEY_EXECUTION";
    public static final String EXTRA_ACTION_TOPICS = "StatisticService.EXTRA_ACTION_TOPICS";

    public StatisticService() {
        // The name passed to IntentService names its worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intentData) {
        try {
            // 0. Trace
            Logger logger = new Logger(TAG, this);
            // 1. Recover data
            if (intentData != null && intentData.hasExtra(EXTRA_APP_KEY) &&
                    intentData.getStringExtra(EXTRA_APP_KEY) != null &&
                    intentData.getStringExtra(EXTRA_APP_KEY).equals(Preferences.getAppKey(getApplicationContext()))) {
                // Mandatory information
                // 1.1 pushId
                if (intentData.hasExtra(EXTRA_PUSH_ID)) {
                    // The push id doubles as the notification id cancelled for clicks; if the
                    // extra holds a different type, getIntExtra yields 0.
                    int pushId = intentData.getIntExtra(EXTRA_PUSH_ID, 0);
                    // Optional information
                    // 1.2 Event type
                    String eventType = intentData.hasExtra(EXTRA_EVENT_TYPE) ? intentData.getStringExtra(EXTRA_EVENT_TYPE) : "click";
                    // 1.3 Clicked button
                    int clickedButton = intentData.hasExtra(EXTRA_CLICKED_BUTTON) ? intentData.getIntExtra(EXTRA_CLICKED_BUTTON, 0) : 0;
                    // 1.4 SendingId
                    String sendingId = intentData.hasExtra(EXTRA_SENDING_ID) ? intentData.getStringExtra(EXTRA_SENDING_ID) : null;
                    // 1.5 Push JSON
                    String pushJson = intentData.hasExtra(EXTRA_JSON_PUSH) ? intentData.getStringExtra(EXTRA_JSON_PUSH) : null;
                    // 1.6 Campaign id
                    String cjCampaignId = intentData.hasExtra(EXTRA_CAMPAIGN_ID) ? intentData.getStringExtra(EXTRA_CAMPAIGN_ID) : null;
                    // 1.7 Journey State Id
                    int journeyStateId = intentData.hasExtra(EXTRA_JOURNEY_STATE_ID) ? intentData.getIntExtra(EXTRA_JOURNEY_STATE_ID, 0) : 0;
                    // 1.8 CJ Current State Id
                    int cjCurrentStateId = intentData.hasExtra(EXTRA_CJ_CURRENT_STATE_ID) ? intentData.getIntExtra(EXTRA_CJ_CURRENT_STATE_ID, 0) : 0;
                    // 1.9 Journey Execution
                    int journeyExecution = intentData.hasExtra(EXTRA_JOURNEY_EXECUTION) ? intentData.getIntExtra(EXTRA_JOURNEY_EXECUTION, 0) : 0;
                    // Send event
                    PushEventRequest request = new PushEventRequest(getApplicationContext());
                    request.setEventType(eventType);
                    // The push id is sent as a string, so pushId 42 becomes "42".
                    request.setPushId(String.valueOf(pushId));
                    request.setClickedButton(clickedButton);
                    // Push JSON and journey state are added only when present; a journey state of
                    // 0 cannot be told apart from a missing one and is not sent.
                    if (pushJson != null) request.setExtraParams(pushJson);
                    if (journeyStateId != 0) request.setStatus(journeyStateId);
                    PushApi.sendEvent(request);
                    if (intentData.hasExtra(EXTRA_ACTION_TOPICS)) {
                        // Topics management
                        String action = intentData.getStringExtra(EXTRA_ACTION_TOPICS);
                        if (action != null) {
                            // Starts empty so that a malformed topics string still yields an
                            // array. The string ["news","sports"] becomes {"news","sports"}. If an
                            // element fails mid-loop, the array keeps its full length and the
                            // unparsed slots stay null.
                            String[] topics = {};
                            try {
                                JSONArray jsonArray = new JSONArray(action);
                                topics = new String[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    topics[i] = jsonArray.getString(i);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            DeviceRegistrationRequest deviceRequest = new DeviceRegistrationRequest(this);
                            deviceRequest.setTopics(topics);
                            // The subscription request is sent even when parsing failed; its
                            // outcome is only logged through the callback.
                            PushApi.subscribeTopics(deviceRequest, new UserListCallback() {
                                @Override
                                public void onUsersLoaded(Topic[] users) {
                                    logger.info("Topics Subscribe Success").flush();
                                }

                                @Override
                                public void onError(ErrorModel e) {
                                    logger.errorWithCode(e).flush();
                                }
                            });

                        }
                    }
                    // The comparison is case-sensitive, so "Click" would not close anything.
                    if (eventType.equals("click")) {
                        // Close notification
                        NotificationManager notificationService = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationService != null) {
                            notificationService.cancel(pushId);
                            // Close the notification shade
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                                getApplicationContext().sendBroadcast(it);
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
