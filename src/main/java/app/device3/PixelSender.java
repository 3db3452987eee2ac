/*
 * Builds one pixel request from fixed settings and posts it as JSON to an endpoint looked up by
 * key. Construction starts the flow: buildAndStart sends at once with monitoring on, while build
 * first reads the service context for the monitoring flag, the delay and whether to send at all.
 * Logged-in users have their user data saved into storage before the send. The type picks the
 * request layout; monitoring events go out at once when the delay is 0, or else are gathered into
 * one static request shared by all instances and posted from the main thread when the delay ends.
 */
package app.device3;

import app.network.PixelApi;

import app.repository.AuthRepository;
import app.repository.ServiceDirectoryRepository;

import app.util3.PreferencesManager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import request.PixelRequest;
import request.PixelRequestBuilder;

import io.reactivex.disposables.Disposable;
import io.reactivex.w_2;

import java.util.concurrent.Executor;

import logging.Logger;

public class PixelSender {
    /**
     * Shared by every instance and guarded by the PixelSender.class lock; it is non-null only
     * while a delayed monitoring post is pending.
     */
    private static Handler handler;
    /**
     * The monitoring request gathered during the pending window; cancelScheduled posts it and sets
     * it back to null.
     */
    private static PixelRequest lastRequest;
    private final int type;
    private final String key, locale, languageCode, origin, path, query, carrier, channel, regionCode, model, operator, profile, target;
    private final PixelRequestBuilder requestBuilder;
    private final Executor executor;
    private final io.reactivex.disposables.a_2 disposables;
    private final AuthRepository authRepository;
    private final ServiceDirectoryRepository serviceRepository;
    private final PreferencesManager prefs;
    private final int retries, timeout;
    private final String referrer, vendor, serial, unit, version, session, vendorName, appVersion;
    private final Long timestamp, time;
    private final String[] tags, params;
    private final PixelApi apiService;
    private final Gson gson;
    private PixelStorage storage;
    private Boolean enabled = Boolean.FALSE;
    /**
     * Set only on the instance that creates the static handler, and that same instance's
     * cancelScheduled is the one that runs and removes it.
     */
    private Runnable runnable;
    /**
     * Milliseconds to wait before posting gathered monitoring events; 0 means each event is posted
     * at once. fetchMonitoring sets it from the context, and on the buildAndStart path it stays 0.
     */
    private int delay;
    /**
     * Kept as the text "true" or "false"; scheduleMonitoring drops monitoring events while it is
     * "false".
     */
    private String monitorFlag = "false";
    /**
     * True only for a buildAndStart instance until its first endpoint lookup, which then uses the
     * fixed monitoring address instead of the service directory.
     */
    private boolean monitoringPending;

    private PixelSender(Builder builder, boolean retry) {
        type = builder.type;
        key = builder.key;
        locale = builder.locale;
        languageCode = builder.languageCode;
        tags = builder.tags;
        params = builder.params;
        origin = builder.origin;
        path = builder.path;
        query = builder.query;
        referrer = builder.referrer;
        // Three fields take builder values under other names: vendor from status, timestamp from
        // duration and appVersion from appName.
        vendor = builder.status;
        unit = builder.unit;
        version = builder.version;
        retries = builder.retries;
        session = builder.session;
        timestamp = builder.duration;
        time = builder.time;
        timeout = builder.timeout;
        vendorName = builder.vendorName;
        appVersion = builder.appName;
        serial = builder.serial;
        apiService = builder.apiService;
        requestBuilder = builder.requestBuilder;
        disposables = builder.disposables;
        executor = builder.executor;
        serviceRepository = builder.serviceRepository;
        authRepository = builder.authRepository;
        gson = builder.gson;
        carrier = builder.carrier;
        channel = builder.channel;
        regionCode = builder.regionCode;
        model = builder.model;
        operator = builder.operator;
        profile = builder.profile;
        storage = builder.storage;
        prefs = builder.prefs;
        enabled= builder.enabled;
        target = builder.target;
        monitoringPending = retry;
        delay = 0;
        // The retry path skips the context lookup, so monitoring is on with delay 0: a type 79
        // event is posted at once and its first post goes to the fixed monitoring address.
        if (retry) {
            monitorFlag = "true";
            start();
        } else {
            monitorFlag = "false";
            fetchMonitoring();
        }
    }

    Executor getExecutor() {
        return executor;
    }

    PixelApi getApiService() {
        return apiService;
    }

    /**
     * Type 79 goes to scheduleMonitoring; 13, 2 and 1 each fill requestBuilder with a different
     * set of fields and post the result as JSON; any other type sends nothing.
     */
    private void sendPixel() {
        switch (type) {
            case PixelConstants.MONITOR_UPDATE:
                scheduleMonitoring();
                break;
            case 13:
                PixelRequest pixelRequest = buildRequest(storage, type, key, locale, languageCode,
                        origin, path, query,
                        tags, params, carrier, vendor, serial);
                postPixel(gson.toJson(pixelRequest));
                break;
            case 2:
                PixelRequest pixelRequestV3 = buildRequestV3(storage, type, key, locale,
                        referrer, vendor,
                        retries, version,
                        unit, session,
                        timestamp, timeout,
                        vendorName, appVersion,
                        enabled ,tags, params);
                postPixel(gson.toJson(pixelRequestV3));
                break;
            case 1:
                PixelRequest pixelRequestV2 = buildRequestV2(storage, type, key, locale,
                        vendorName,
                        time, timestamp,
                        session, version,
                        unit,
                        appVersion, enabled);
                postPixel(gson.toJson(pixelRequestV2));
                break;
            default:
                break;
        }
    }

    /**
     * With delay 0 each event is built and posted immediately. Otherwise the first event of a
     * window builds lastRequest and schedules cancelScheduled after delay ms; later events from
     * any instance before that runs pass lastRequest to update() with their region code, model,
     * operator and profile, and make no POST of their own.
     */
    private void scheduleMonitoring() {
        if (monitorFlag.equals("false")) {
            return;
        }
        if (delay == 0) {
            requestBuilder.setStorage(storage);
            requestBuilder.setType(type);
            requestBuilder.setKey(key);
            requestBuilder.setLocale(locale);
            requestBuilder.setLanguageCode(languageCode);
            requestBuilder.setRegionCode(this.regionCode);
            requestBuilder.setModel(this.model);
            requestBuilder.setOperator(this.operator);
            requestBuilder.setProfile(this.profile);

            PixelRequest immediateRequest = requestBuilder.build().create();

            postPixel(gson.toJson(immediateRequest));
        } else synchronized (PixelSender.class) {
            if (handler == null) {
                handler = new android.os.Handler(Looper.getMainLooper());
                runnable = () -> cancelScheduled();
                requestBuilder.setStorage(storage);
                requestBuilder.setType(type);
                requestBuilder.setKey(key);
                requestBuilder.setLocale(locale);
                requestBuilder.setLanguageCode(languageCode);
                requestBuilder.setRegionCode(this.regionCode);
                requestBuilder.setModel(this.model);
                requestBuilder.setOperator(this.operator);
                requestBuilder.setProfile(this.profile);

                // The delayed post is queued before lastRequest is set, but both happen while
                // holding the lock that cancelScheduled waits for, so it never sees this window's
                // request as null.
                handler.postDelayed(runnable, delay);
                lastRequest = requestBuilder.build().create();
            } else {
                requestBuilder.setRegionCode(this.regionCode);
                requestBuilder.setModel(this.model);
                requestBuilder.setOperator(this.operator);
                requestBuilder.setProfile(this.profile);


                requestBuilder.build().update(lastRequest);
            }
        }

    }

    /**
     * Reads the service context once and derives the monitoring flag and delay from it before
     * starting; a failed lookup is only logged and nothing is sent.
     */
    private void fetchMonitoring() {
        serviceRepository.observeContext()
                .t(io.reactivex.schedulers.a_2.b())
                .subscribe(new io.reactivex.observers.c_2<Context>() {
                    @Override
                    public void onSuccess(Context context) {
                        try {
                            if (context.getMonitorizacion() != null) {
                                // Any value other than the exact text "false", for example "1",
                                // turns monitoring on; a null value turns it off.
                                monitorFlag = context.getMonitorizacion().equals("false") ? "false" : "true";
                            } else {
                                monitorFlag = "false";
                            }
                            if (context.getBufferMonitorizacion() == null) {
                                delay = 0;
                            } else {
                                // The buffer value is in seconds. For example, "30" gives 30000
                                // ms. A non-numeric value is treated as 0, so monitoring pixels
                                // are sent at once.
                                try {
                                    delay = Integer.parseInt(context.getBufferMonitorizacion()) * 1000;
                                } catch (NumberFormatException e) {
                                    Logger.error(e);
                                    delay = 0;
                                }
                            }

                            Logger.debug("Pixel:flag monitorizacion = " + monitorFlag + "delay = " + delay);
                            // A missing pixel switch counts as on; only the exact text "false"
                            // stops the send.
                            if (context.getPixelTfn() == null || !context.getPixelTfn().equals("false")) {
                                start();
                            }

                        } finally {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            Logger.error(e);
                        } finally {
                            dispose();
                        }
                    }
                });
    }

    /**
     * Called from PixelPostCallback after every HTTP response to a pixel POST.
     */
    void reset() {
        storage.clearSession();
    }

    private void start(){
        // The carrier value doubles as the access token; when it is null, setAccessToken is not
        // called.
        String accessToken = carrier;

        if (accessToken != null ) {
            storage.setAccessToken(accessToken);
        }

        // Logged-in users go through sendAsync so their user data is saved into storage first;
        // others send straight away.
        if (authRepository.isLoggedIn()) {
            sendAsync();
        } else {
            sendPixel();
        }
    }

    /**
     * Arguments map by position, not by name: from sendPixel, origin reaches setOrigin as video,
     * carrier reaches setCarrier as resources and vendor reaches setVendor as url.
     */
    private PixelRequest buildRequest(PixelStorage storage, int event, String pageId, String code, String language,
                                      String video,  String device, String serviceType,
                                      String[] template, String[] implementation, String resources, String url, String serial) {
        requestBuilder.setStorage(storage);
        requestBuilder.setType(event);
        requestBuilder.setKey(pageId);
        requestBuilder.setLocale(code);
        requestBuilder.setLanguageCode(language);
        requestBuilder.setTags(template);
        requestBuilder.setParams(implementation);
        requestBuilder.setOrigin(video);
        requestBuilder.setPath(device);
        requestBuilder.setQuery(serviceType);
        requestBuilder.setCarrier(resources);
        requestBuilder.setVendor(url);
        requestBuilder.setSerial(serial);
        return requestBuilder.build().create();
    }

    /**
     * From sendPixel, the sender's time arrives as timestamp and goes to setTime, and its
     * timestamp arrives as duration and goes to setTimestamp, so the crossed names cancel out;
     * appVersion arrives as msisdn.
     */
    private PixelRequest buildRequestV2(
            PixelStorage storage,
            int event,
            String pageId,
            String code,
            String provider,
            Long timestamp,
            Long duration,
            String session,
            String userType,
            String streamType,
            String msisdn,
            Boolean sendBa
    ) {
        requestBuilder.setStorage(storage);
        requestBuilder.setType(event);
        requestBuilder.setKey(pageId);
        requestBuilder.setLocale(code);
        requestBuilder.setSession(session);
        requestBuilder.setTimestamp(duration);
        requestBuilder.setTime(timestamp);
        requestBuilder.setVendorName(provider);
        requestBuilder.setEnabled(sendBa);
        requestBuilder.setVersion(userType);
        requestBuilder.setUnit(streamType);
        requestBuilder.setAppVersion(msisdn);

        return requestBuilder.build().create();
    }

    /**
     * The String parameter named timestamp carries the sender's appVersion into setAppVersion, and
     * vendorName arrives as trackId.
     */
    private PixelRequest buildRequestV3(PixelStorage storage, int event, String pageId, String code, String referer,
                                        String packaging, int retries, String urlType,
                                        String streamType, String sessionId,
                                        Long duration, int timeout,
                                        String trackId, String timestamp, Boolean sendBa,String[] impression, String[] error
    ) {
        requestBuilder.setStorage(storage);
        requestBuilder.setType(event);
        requestBuilder.setKey(pageId);
        requestBuilder.setLocale(code);
        requestBuilder.setReferrer(referer);
        requestBuilder.setVendor(packaging);
        requestBuilder.setRetries(retries);
        requestBuilder.setVersion(urlType);
        requestBuilder.setUnit(streamType);
        requestBuilder.setSession(sessionId);
        requestBuilder.setTimestamp(duration);
        requestBuilder.setTimeout(timeout);
        requestBuilder.setVendorName(trackId);
        requestBuilder.setEnabled(sendBa);
        requestBuilder.setAppVersion(timestamp);
        requestBuilder.setTags(impression);
        requestBuilder.setParams(error);

        return requestBuilder.build().create();
    }

    /**
     * Handed to sendAsync's chain ahead of the subscriber; it saves the loaded user data into
     * storage together with prefs.
     */
    private void onUserDataSaved(UserDataModel savedUserData) {
        storage.saveUserData(savedUserData, prefs);
    }

    /**
     * The data argument is ignored; the request is built from the sender's fields and storage.
     */
    private void onUserDataLoaded(UserDataModel userData) {
        sendPixel();
    }

    /**
     * A failed user-data load ends here, so no pixel is sent for that attempt.
     */
    private static void logError(Throwable throwable) {
        Logger.warn(throwable, "Exception in pixel. Pixel not send");
    }

    /**
     * Gives a buildAndStart instance the fixed monitoring endpoint once and clears
     * monitoringPending, so later posts look up the endpoint for key in the service directory. The
     * fixed address is the monitoring.url system property, or a built-in default, followed by
     * /events/monitoring.
     */
    private w_2 requestEndpoint(String key){
        if (monitoringPending){
            monitoringPending = false;
            Endpoint endpoint = new Endpoint();
            endpoint.setAddress(System.getProperty("monitoring.url", "https://monitoring.example:443") + "/events/monitoring");

            return io.reactivex.s_2.l(endpoint);
        }

        return serviceRepository.observeEndpoint("movistarplus/devices", key);
    }

    /**
     * Runs on the main looper when the delay ends: it posts the gathered request, then clears all
     * static state so the next monitoring event opens a new window. The null check turns a second
     * run into a no-op.
     */
    private void cancelScheduled() {
        synchronized (PixelSender.class) {
            if (handler != null) {
                postPixel(gson.toJson(lastRequest));
                handler.removeCallbacks(runnable);
                handler.removeMessages(0);
                handler = null;
                runnable = null;
                lastRequest = null;
            }
        }
    }

    /**
     * Loads the user data, lets onUserDataSaved store it, then sends through onUserDataLoaded,
     * with errors going to logError; the subscription is handed to disposables.
     */
    private void sendAsync() {
        Disposable disposable =
            authRepository.getUserDataOrDefault()
                .e(this::onUserDataSaved)
                .t(io.reactivex.schedulers.a_2.b())
                .n(io.reactivex.android.schedulers.a_2.a())
                .subscribe(this::onUserDataLoaded, PixelSender::logError);

        disposables.b(disposable);
    }

    /**
     * Type 79 bodies use the monitoring key and all others the pixel key, so a type 13 request
     * looks up pixelTef. The key goes through requestEndpoint, and the endpoint it yields reaches
     * a PixelEndpointCallback that posts this body.
     */
    private void postPixel(final String pixelBody){
        Logger.info("Pixel:POST pixelBody%s", pixelBody);
        String key = type == PixelConstants.MONITOR_UPDATE ? "monitorizacion" : "pixelTef";
        io.reactivex.s_2.l(key)
                 .h(this::requestEndpoint)
                .t(io.reactivex.schedulers.a_2.b())
                .subscribe(new PixelEndpointCallback(this, pixelBody));
    }

    public static class Builder {
        private final PixelApi apiService;
        /**
         * requestBuilder, disposables, gson, storage and prefs have no setters; the constructor's
         * inject() supplies them before build() copies them into the sender.
         */
        PixelRequestBuilder requestBuilder;
        io.reactivex.disposables.a_2 disposables;
        Gson gson;
        PixelStorage storage;
        PreferencesManager prefs;
        private final AuthRepository authRepository;
        private String locale;
        private String session, vendorName, appName;
        private String  channel, carrier, profile, operator, target;
        private String[] params = null, tags = null;
        private final Executor executor;
        private Long time;
        private Long duration;
        private String status;
        private String serial;
        private String version;
        private int type;
        private int timeout, retries;
        private String query;
        private String languageCode;
        private String referrer;
        private String origin;
        private String path;
        private String key;
        private String unit;
        private String regionCode;
        private String model;
        private Boolean enabled = Boolean.FALSE;
        private final ServiceDirectoryRepository serviceRepository;

        public Builder(PixelApi apiService, ServiceDirectoryRepository serviceDirectoryRepository, AuthRepository authRepository, Executor executor) {
            this.apiService = apiService;
            this.serviceRepository = serviceDirectoryRepository;
            this.authRepository = authRepository;
            this.executor = executor;
            inject();
        }

        private void inject() {
            ((App) App.appContext.getApplicationContext())
                    .getAppComponent()
                    .pixelSenderBuilder()
                    .bind(this)
                    .build()
                    .inject(this);

        }

        /**
         * Sends only after reading the service context, which may turn monitoring off or skip the
         * send.
         */
        public PixelSender build() {
            return new PixelSender(this, false);
        }

        /**
         * Sends right away with monitoring on, no delay and the fixed monitoring endpoint for the
         * first post.
         */
        public PixelSender buildAndStart(){
            return new PixelSender(this, true);
        }

        public Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setSession(String session) {
            this.session = session;
            return this;
        }

        public Builder setTime(Long time) {
            this.time = time;
            return this;
        }

        public Builder setTags(String[] tags) {
            this.tags = tags;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        /**
         * Used as the access token when non-null, and as a request field for type 13.
         */
        public Builder setCarrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder setProfile(String profile) {
            this.profile = profile;
            return this;
        }

        public Builder setOperator(String operator) {
            this.operator = operator;
            return this;
        }

        public Builder setOrigin(String origin) {
            this.origin = origin;
            return this;
        }

        public Builder setReferrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public Builder setSerial(String serial) {
            this.serial = serial;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setTarget(String target) {
            this.target = target;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }
        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        /**
         * Selects the request layout in sendPixel: 1, 2, 13 or PixelConstants.MONITOR_UPDATE;
         * other values send nothing.
         */
        public Builder setType(int event) {
            this.type = event;
            return this;
        }

        /**
         * Stored on the sender as vendor.
         */
        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setRegionCode(String regionCode) {
            this.regionCode = regionCode;
            return this;
        }

        public Builder setParams(String[] params) {
            this.params = params;
            return this;
        }

        /**
         * Stored on the sender as timestamp.
         */
        public Builder setDuration(Long timestamp) {
            this.duration = timestamp;
            return this;
        }

        /**
         * Stored on the sender as appVersion.
         */
        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setVendorName(String vendorName) {
            this.vendorName = vendorName;
            return this;
        }

        public Builder setRetries(int retryTimes) {
            this.retries = retryTimes;
            return this;
        }

    }
}
