/*
 * Connects the push client to platform services, with DeviceStore and Preferences as the shared
 * persisted state. fetchPushToken gets an FCM token and hands it to a ResultListener, and
 * registerPushDevice stores a token and sends it to PushApi, broadcasting it back to the app on
 * success. requestRequiredPermissions combines the previous and current PushConfig to collect
 * runtime permissions, start location updates when fine location is already granted, and schedule
 * or turn off the wifi alarm. registerLocationService picks either an HMS helper found by
 * reflection or the fused location client, which delivers to a LocationReceiver broadcast. The
 * remaining methods forward statistic extras to StatisticService and announce received pushes with
 * broadcasts limited to this package.
 */
package push.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.oblazo.android.push.receivers.LocationReceiver;
import com.oblazo.android.push.services.StatisticService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.api.PushApi;
import app.device.DeviceRegistrationRequest;
import app.callbacks.RegistrationCallback;
import app.callbacks.ResultListener;
import app.device2.DeviceInfo;
import app.device2.PushErrorCode;
import app.device2.PushMessage;
import app.alarm.AlarmReceiver;
import app.support.Intents;
import app.support.Logger;
import app.support.Preferences;
import app.support.SystemUtils;
import app.push.data.ErrorModel;
import push.PushConfig;

/**
 * Helpers for the push service: token retrieval, device registration, permissions,
 * location updates, wifi alarms and push broadcasts.
 */
public class PushServiceUtils {

    /**
     * Tag given to every Logger created in this class.
     */
    private static final String LOG_TAG = "[IND]service";
    private static ArrayList<Object> pendingObjects = new ArrayList<>();
    private static Calendar lastCalendar = null;

    /**
     * Builds configuration to trigger location updates
     * @param intervalMillis      time between updates
     * @return {@link LocationRequest} with updates
     */
    private static LocationRequest buildLocationRequest(long intervalMillis){
        // The interval is used for the desired, minimum and maximum-delay values, so updates are
        // neither faster than the interval nor batched past it; for example, 15 minutes gives
        // 900000 ms for all three.
        LocationRequest.Builder updates = new LocationRequest.Builder(intervalMillis);
        updates.setMinUpdateIntervalMillis(intervalMillis);
        updates.setMaxUpdateDelayMillis(intervalMillis);
        updates.setPriority(100);
        return updates.build();
    }

    /**
     * Get the push token with FCM service, the token is delivered to the given listener
     * @param context {@link Context}.
     * @param resultListener  {@link ResultListener} to provide a callback to control services
     *                         connection errors.
     */
    public static void fetchPushToken(
        final Context context,
        final ResultListener resultListener
    ) {
        final Logger logger = new Logger(LOG_TAG, context);
        try {
            // DeviceStore is initialized before the token request, so a failure here or in
            // FirebaseMessaging.getInstance() lands in the outer catch as PUSH_TOKEN_ERROR rather
            // than in a task listener.
            DeviceStore.Companion.initialize(context);
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    // A failed task reports PUSH_FCM_REGISTRATION and returns early, so onMessage
                    // is never called; the message is empty when the task holds no exception.
                    if (!task.isSuccessful()) {
                        String message = task.getException() != null ? task.getException().getLocalizedMessage() : "";
                        logger.warning("Fetching FCM registration token failed" + message).flush();
                        resultListener.onError(ErrorFactory.create(PushErrorCode.PUSH_FCM_REGISTRATION, message));
                        return;
                    }
                    // Get new FCM registration token
                    String pushToken = task.getResult();
                    // A successful task with a null token triggers neither onMessage nor onError,
                    // so the listener hears nothing.
                    if (pushToken != null) {
                        resultListener.onMessage(pushToken);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // A failed task also runs this failure listener, so the same failure can reach
                    // resultListener.onError twice, once per error code.
                    resultListener.onError(ErrorFactory.create(PushErrorCode.PUSH_FCM_GET_INSTANCE, e.getLocalizedMessage()));
                }
            });
        } catch (Exception e) {
            resultListener.onError(ErrorFactory.create(PushErrorCode.PUSH_TOKEN_ERROR, "getPushToken: " +e.getLocalizedMessage()));
        }
    }

    /**
     * Validates if device has google play services enabled and available to call APIs
     * @param context {@link Context}
     * @return whether google play services are available.
     */
    public static boolean isPlayServicesAvailable(final Context context){
        // Any exception from the availability check is treated the same as unavailable services.
        try {
            // 0 means the services are available
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Registers location updates, through the HMS helper when google play services are not
     * available and HMS is enabled, otherwise through the location client with a
     * {@link LocationReceiver} broadcast.
     * @param context {@link Context}
     */
    @SuppressLint("MissingPermission")
    public static void registerLocationService(final Context context){
        Logger logger = new Logger(LOG_TAG, context);
        //Check if is a Huawei device
        long intervalMilliseconds = Preferences.getLocationUpdateMinutes(context) * 60L * 1000L;
        // The HMS branch runs only when Play services are unavailable and Harmony is enabled; a
        // device with Play services always uses the fused client. The interval above is computed
        // in long arithmetic, so 15 minutes gives 900000 ms without int overflow.
        if (!isPlayServicesAvailable(context) && Preferences.isHarmonyEnabled(context)) {
            try {
                // The helper is looked up by name at runtime, so this class compiles without it;
                // when the lookup returns null, only an error is logged and no updates are
                // registered.
                Class<?> hmsServiceUtils = SystemUtils.findClass("com.oblazo.android.hms.utils.HMSServiceUtils");
                if (hmsServiceUtils != null) {
                    Method setLocationService = hmsServiceUtils.getDeclaredMethod("registerLocationHarmonyService", Context.class, Boolean.TYPE);
                    setLocationService.invoke(hmsServiceUtils, context, false);
                } else {
                    logger.error("HMS is not implemented correctly: hmsServiceUtils is not found").flush();
                }
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(context);
            LocationRequest locationRequest = buildLocationRequest(intervalMilliseconds);
            Intent intent = new Intent(context, LocationReceiver.class);
            intent.setAction("LocationReceiver.Action.LOCATION_UPDATE");
            // The fixed request code and explicit action identify a single PendingIntent, and
            // FLAG_UPDATE_CURRENT makes repeated calls reuse it. From Android 12 a mutability flag
            // is required, and MUTABLE lets location services add the location result to the
            // delivered intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 50012, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            locationClient.requestLocationUpdates(locationRequest, pendingIntent);
        }
        // Logs the interval converted back to minutes (900000 / 60000 = 15); this runs even when
        // the HMS branch failed or found no helper.
        logger.debug("LocationService registered to " + intervalMilliseconds / 60000L + " minutes").flush();
    }

    /**
     * Sends a push token to the API to register or update a device, this function uses
     * {@link DeviceRegistrationRequest} to send data and {@link PushApi} to trigger REST communication.
     * @param context {@link Context}
     * @param pushToken {@link String}
     */
    public static void registerPushDevice(final Context context, final String pushToken, int reason) {
        final Logger logger = new Logger(LOG_TAG, context);
        try {
            // A null token, or an app key that is null, the literal "null" or empty, makes the
            // method return without storing or logging anything.
            if (pushToken != null
                    && Preferences.getAppKey(context) != null
                    && !Preferences.getAppKey(context).equals("null")
                    && !Preferences.getAppKey(context).equals("")) {
                // The token is saved before the device id check, so it stays stored even when no
                // update request is sent.
                DeviceStore.Companion.setPushToken(context, pushToken);
                final DeviceRegistrationRequest deviceRegistrationRequest = new DeviceRegistrationRequest(context);
                // The API update is sent only when the request has a token store whose device id
                // passes FormatValidator.
                if (deviceRegistrationRequest.getTokenStore() != null && FormatValidator.isValidDeviceId(deviceRegistrationRequest.getTokenStore().getDeviceId()))
                    PushApi.updateDevice(deviceRegistrationRequest, reason, new RegistrationCallback(context) {
                        @Override
                        public void onUserRegistered(final DeviceInfo deviceInfo) {
                            // On success the token is broadcast in EXTRA_TEXT under
                            // "<package>.action.REGISTER_PUSH_TOKEN", and setPackage keeps
                            // delivery inside this app.
                            Intent intent = new Intent();
                            intent.setAction(context.getPackageName() + ".action.REGISTER_PUSH_TOKEN");
                            intent.setPackage(context.getPackageName());
                            intent.putExtra(Intent.EXTRA_TEXT, pushToken);
                            context.sendBroadcast(intent);
                        }

                        @Override
                        public void onError(final ErrorModel error) {
                            logger.errorWithCode(error).flush();
                        }
                    });
                else {
                    // Without a token store the logged id stays empty.
                    String deviceId = "";
                    if (deviceRegistrationRequest.getTokenStore() != null) {
                        deviceId = deviceRegistrationRequest.getTokenStore().getDeviceId();
                    }
                    logger.warning("deviceId has not correct format: " + deviceId).flush();
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed; the caller gets no error signal.
            e.printStackTrace();
        }
    }

    /**
     * Requests the pending notification, location and call permissions, registers location
     * updates when allowed, and schedules or disables the wifi alarm.
     * @param context {@link Context}
     * @param lastConfig lastConfig
     * @param config {@link PushConfig}
     */
    public static void requestRequiredPermissions(
        final Context context,
        final PushConfig lastConfig,
        final PushConfig config
    ) {
        Logger logger = new Logger(LOG_TAG, context);
        //Validates notifications permission
        List<String> pendingPermissions = new ArrayList<>();
        // Notification permission handling needs a previous config that has not disabled it. The
        // stored state must be -1, or 0 while notifications are currently enabled, and the request
        // flag must be set before the permission is queued.
        if (lastConfig != null && !lastConfig.isNotificationPermissionDisabled()) {
            if (
                lastConfig.isRequestNotificationPermission()
                    && (
                        DeviceStore.Companion.getNotificationPermissionState(context) == -1
                            || (
                                DeviceStore.Companion.getNotificationPermissionState(context) == 0
                                    && NotificationManagerCompat.from(context).areNotificationsEnabled()
                            )
                    )
            ) {
                // POST_NOTIFICATIONS is a runtime permission only from Android 13, so on older
                // versions nothing is added.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        pendingPermissions.add("android.permission.POST_NOTIFICATIONS");
                    }
                }
            } else if (
                DeviceStore.Companion.getNotificationPermissionState(context) == 1
                    && !NotificationManagerCompat.from(context).areNotificationsEnabled()
            ) {
                // Stored state 1 with notifications now turned off is reset to 0. If notifications
                // are later re-enabled and the request flag is set, the branch above queues the
                // permission again on Android 13 or later.
                DeviceStore.Companion.setNotificationPermissionState(context, 0);
            }
        }
        // Whether location is on comes from the current config, but which permissions to request
        // comes from lastConfig. CALL_PHONE is queued only inside this branch, that is, when
        // location is enabled, fine location is not granted and the context is an Activity.
        if (config.isLocationEnabled()) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                registerLocationService(context);
            } else if (context instanceof Activity) {
                if (lastConfig != null) {
                    if (lastConfig.isRequestLocationPermission()) {
                        pendingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                    if (lastConfig.isRequestCallPermission()) {
                        pendingPermissions.add("android.permission.CALL_PHONE");
                    }
                }
            }
        }

        try {
            // Permissions can only be requested from an Activity, and results arrive in its
            // permission callback with request code 50001. Granting location there does not
            // register updates; a later call to this method does that.
            if (!pendingPermissions.isEmpty() && context instanceof Activity) {
                ActivityCompat.requestPermissions(((Activity) context),
                    pendingPermissions.toArray(new String[pendingPermissions.size()]),
                    50001);
            }
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage()).flush();
        }
        try {
            // The wifi alarm is scheduled only with a positive interval, an available WifiManager,
            // and both the service and alarm flags set; turning the filter off clears the service
            // flag instead. This block runs even if the permission request above threw, since that
            // exception is logged and caught.
            if (config.isWifiFilterEnabled()) {
                if (DeviceStore.Companion.getWifiInterval(context) > 0 && ((WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE)) != null
                    && DeviceStore.Companion.isWifiServiceEnabled(context)
                    && DeviceStore.Companion.isWifiAlarmEnabled(context))
                    registerWifiAlarm(context);
            } else {
                DeviceStore.Companion.setWifiServiceEnabled(context, false);
            }
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage()).flush();
        }
    }

    /**
     * Trigger {@link StatisticService} using some extras and based on a current {@link Intent}.
     * {@link StatisticService} needs a destination {@link Context} to trigger the service and
     * needs some extras that were received using the current {@link Intent}.
     * @param context {@link Context}
     * @param intent {@link Intent}
     */
    public static void startStatisticService(final Context context, final Intent intent) {
        // Copies the six statistic extras from the incoming intent; missing int extras become 0
        // and missing string extras become null.
        Intent statisticIntent = new Intent(context, StatisticService.class);
        statisticIntent.putExtra("StatisticService.EXTRA_APP_KEY",
                intent.getStringExtra("StatisticService.EXTRA_APP_KEY"));
        statisticIntent.putExtra("StatisticService.EXTRA_PUSH_ID",
                intent.getIntExtra("StatisticService.EXTRA_PUSH_ID", 0));
        statisticIntent.putExtra("StatisticService.EXTRA_JOURNEY_STATE_ID",
                intent.getIntExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", 0));
        statisticIntent.putExtra("StatisticService.EXTRA_CLICKED_BUTTON",
                intent.getIntExtra("StatisticService.EXTRA_CLICKED_BUTTON", 0));
        statisticIntent.putExtra("StatisticService.EXTRA_ACTION_TOPICS",
                intent.getStringExtra("StatisticService.EXTRA_ACTION_TOPICS") );
        statisticIntent.putExtra("StatisticService.EXTRA_JSON_PUSH",
                intent.getStringExtra("StatisticService.EXTRA_JSON_PUSH"));
        context.startService(statisticIntent);
    }

    /**
     * Schedules an immediate alarm that triggers {@link AlarmReceiver}
     * @param context {@link Context}
     */
    private static void registerWifiAlarm(final Context context) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one alarm PendingIntent, so a new call
        // replaces the pending alarm rather than adding another.
        Logger logger = new Logger(LOG_TAG, context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(AlarmReceiver.ACTION_NETWORK_ALARM);
        PendingIntent pendingIntent =
            PendingIntent.getBroadcast(context, 0, intent, Intents.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        try {
            logger.debug("Service Utils->registerWifiAlarmService").flush();
            // The trigger time is the current time, so the alarm fires as soon as possible, and
            // RTC_WAKEUP wakes the device for it.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                pendingIntent);
        } catch (final NullPointerException exception) {
            logger.error(exception.toString());
        }
    }

    /**
     * Sends broadcast event PUSH_ACK_RECEIVED with data of received message
     * @param context {@link Context}
     * @param message {@link PushMessage}
     */
    public static void sendPushAckBroadcast(final Context context, PushMessage message) {
        // The action is "<package>.PUSH_ACK_RECEIVED" with no ".action" segment, unlike the
        // received broadcast below, so receivers must match each string exactly; the payload is
        // message.toString().
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".PUSH_ACK_RECEIVED");
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.oblazo.android.EXTRA_PUSH", message.toString());
        context.sendBroadcast(intent);
    }

    /**
     * Sends broadcast event PUSH_RECEIVED with data of received message
     * @param context {@link Context}
     * @param message {@link PushMessage}
     */
    public static void sendPushReceivedBroadcast(final Context context, PushMessage message) {
        // Uses "<package>.action.PUSH_RECEIVED" and the same extra key as the ack broadcast, with
        // delivery limited to this package.
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".action.PUSH_RECEIVED");
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.oblazo.android.EXTRA_PUSH", message.toString());
        context.sendBroadcast(intent);
    }
}
