/*
 * Publishes the set-top boxes found by DeviceDiscovery as descriptors and carries out control
 * intents on them through CompanionScreenClient. When u receives a request whose d() is true,
 * fetchIPTVDevice2 subscribes to discovery. Each emitted device either republishes the whole
 * discovered set or is withdrawn, and every change rewrites the shared descriptors set and
 * publishes it whole through w. Route controllers created by s send intents that match the
 * category to async calls, whose outcome reaches the caller's callback through b on success or a
 * on failure. Starting a session sends hello, may renew the token and retry, wakes a box from
 * standby, and pings on a timer until the app reports status 1.
 */
package app.cast.retry;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.cast.CastResultHelper;
import app.repository.CompanionScreenClient;
import app.repository.DeviceDiscovery;
import app.repository.HomeZoneTokenService;
import app.util.AppUtils;

import com.callarix.android.cast.exceptions.HelloException;
import com.callarix.android.cast.stbMedia.exceptions.IPTVDeviceException;
import com.callarix.android.cast.stbMedia.exceptions.PingException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;
import com.callarix.android.cast.stbMedia.models.IPTVPingModel.IPTVPingResponse;
import com.callarix.android.cast.stbMedia.models.IPTVPlayToModel.IPTVPlayToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVZapToModel.IPTVZapToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVsendKeyModel.IPTVsendKeyResponse;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import castmetadata.PlayMetadata;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import q1.D_2;
import q1.E_2;
import q1.F_2;
import q1.G_2;
import q1.J_2;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps one descriptor per discovered device in descriptors and republishes that set on every
 * change. The device object travels inside each descriptor's bundle and inside control intents
 * under KEY_IPTV_DEVICE.
 */
public class STBMediaRouteProvider extends F_2 {

    /**
     * Obtained from J_2.k(app) in the constructor; replaceDeviceIfPublished walks its o() list to
     * patch a device that is already shown.
     */
    private final J_2 router;
    private final DeviceDiscovery deviceService;
    private final CompanionScreenClient stbApi;
    private final HomeZoneTokenService deviceStore;
    /**
     * Built in the constructor from the same stbApi and deviceStore the provider uses; most
     * control failures are handed to it.
     */
    private final AuthRetryHandler errorHandler;
    /**
     * Package-visible and changed from discovery callbacks and route controllers.
     * publishDescriptors sends the entire set, so it must hold exactly what should be shown.
     */
    HashSet<D_2> descriptors = new HashSet<>();
    /**
     * Set by fetchIPTVDevice2 from its argument; u passes 3.
     */
    private int requestMode;

    public STBMediaRouteProvider(
            Application app,
            DeviceDiscovery deviceService,
            CompanionScreenClient stbApi,
            HomeZoneTokenService deviceStore
    ) {
        super(app);

        // Only stores collaborators; discovery starts when u receives an active request, not here.
        ua.a_2.o("Constructor STBMediaRouteProvider");

        router = J_2.k(app);
        this.deviceService = deviceService;
        this.stbApi = stbApi;
        this.deviceStore = deviceStore;

        this.errorHandler = new AuthRetryHandler(stbApi, deviceStore);

        ua.a_2.o("<--STBMediaRouteProvider-");
    }


    //--------------------------------------------------------------------------------------
    // Filter Intents
    //--------------------------------------------------------------------------------------

    private D_2 createDescriptor(Device device) {
        // Builds the descriptor for one device, using the device ID as its identity and the
        // friendly name as its label.
        ua.a_2.o(" +createDescriptor  stb name: %s", device.getFriendlyName());

        // Every filter carries the same category, which StbRouteController.d checks before it
        // looks at the action.
        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        mediaFilter.addAction("com.callarix.android.action.GET_PARAMS");

        IntentFilter playFilter = new IntentFilter();
        playFilter.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        playFilter.addAction("com.callarix.android.action.PLAY_TO");
        playFilter.addAction("com.callarix.android.action.ZAP_TO");

        IntentFilter sendKeyFilter = new IntentFilter();
        sendKeyFilter.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        sendKeyFilter.addAction("com.callarix.android.action.SEND_KEY");

        IntentFilter sessionFilter = new IntentFilter();
        sessionFilter.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        sessionFilter.addAction("android.media.intent.action.START_SESSION");
        sessionFilter.addAction("android.media.intent.action.END_SESSION");

        List<IntentFilter> intents = new ArrayList<>();
        intents.add(mediaFilter);
        intents.add(playFilter);
        intents.add(sendKeyFilter);

        // The three action filters are copied into controlFilters and the session filter is added,
        // so the descriptor gets four filters in total.
        List<IntentFilter> controlFilters = new ArrayList<>(intents);
        controlFilters.add(sessionFilter);

        Bundle bundle = new Bundle();
        // The device rides in the descriptor bundle; replaceDeviceIfPublished later reads it back
        // from route.i() by this same key.
        bundle.putSerializable("KEY_IPTV_DEVICE", device);

        // The session state passed to g() is read at build time, so a change only shows after the
        // descriptor is rebuilt, as updateConnectionState does.
        return new D_2.a_2(
                device.getDeviceID(),
                device.getFriendlyName()
        )
                .b(controlFilters)
                .p(1)
                .i(4)
                .k(bundle)
                .l(AppUtils.getResourceUri(n(), 2131231245))
                .g(device.getSessionState())
                .t(10)
                .r(5)
                .e();

    }

    private void publishDevice(Device device) {
        // The whole set is published again each time, so the order of additions does not matter.
        // A descriptor with the same device ID is removed first, so each device has one.
        removeDescriptor2(device);
        descriptors.add(createDescriptor(device));
        publishDescriptors();
    }


    //--------------------------------------------------------------------------------------
    // Publish
    //--------------------------------------------------------------------------------------

    private void fetchIPTVDevice2(int mode) {
        // Subscribes to discoverDevices. Each emission is a single Device, errors go to
        // handleErrorInternal, and completion only logs. The subscription is not kept, so each
        // call starts a separate one.
        ua.a_2.o("---> fetchIPTVDevice() ");
        requestMode = mode;

        deviceService.discoverDevices()
                .n(Schedulers.b())
                .i(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.b_2<Object>() {
                    @Override
                    public void onComplete() {
                        ua.a_2.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback here is local: it runs the base a() and logs, so a
                        // discovery error has no further effect beyond what handleErrorInternal
                        // does to the descriptors.
                        handleErrorInternal(e, new J_2.c_2() {
                            @Override
                            public void a(String error, Bundle data) {
                                super.a(error, data);
                                ua.a_2.e("Error: %s, Bundle: %s", error, data.toString());
                            }
                        });

                    }

                    @Override
                    public void onNext(Object object) {
                        ua.a_2.d("onNext");
                        // The stream is untyped; each item is cast to Device.
                        Device device = (Device) object;
                        ua.a_2.d("Device name: %s", device.getFriendlyName());

                        int appStatus = device.getAppStatus();

                        // Status 0 or 1 refreshes the whole discovered set, not just this device;
                        // any other status withdraws only this device. Example: a box reporting 3
                        // is removed while the others stay published.
                        switch (appStatus) {
                            case 0:
                            case 1:
                                HashSet<Device> deviceSet = deviceService.getDiscoveredDevices();
                                updatePublishDevices(deviceSet);
                                break;

                            default:
                                unPublishDevice(device);
                                break;
                        }
                    }
                });
    }

    private boolean replaceDeviceIfPublished(Device device) {
        // Scans the router's routes for one whose f() is 4, the same number createDescriptor
        // passes to i(), and whose bundle holds a device with an equal non-null ID. That bundle
        // gets the new Device and true is returned without republishing; with no match it logs and
        // returns false.
        for (J_2.h_2 route : router.o())
            if (route.f() == 4
                    && route.i() != null) {
                Device tmp = (Device) route.i().getSerializable("KEY_IPTV_DEVICE");
                if (tmp.getDeviceID() != null
                        && device.getDeviceID() != null
                        && tmp.getDeviceID().equals(device.getDeviceID())) {
                    route.i().putSerializable("KEY_IPTV_DEVICE", device);
                    return true;
                }
            }
        ua.a_2.o("Device no publicado: %s ", device.getDeviceID());
        return false;
    }

    private static boolean matchesDevice(Device device, D_2 d) {
        // A descriptor belongs to a device when l() equals its device ID. createDescriptor uses
        // the device ID as the descriptor's first argument.
        return d.l().equals(device.getDeviceID());
    }

    private void handleErrorInternal(
            Throwable throwable,
            J_2.c_2 callback
    ) {
        // Picks the error code by exception type. IPTVDeviceException gives 3 and leaves
        // descriptors alone. PingException gives 8 and withdraws the failed device. Any other
        // error gives -1 and clears every descriptor. The callback is called once in each branch.
        ua.a_2.f(throwable);
        if (throwable instanceof IPTVDeviceException) {
            Bundle result = CastResultHelper.createErrorBundle(throwable, 3);
            callback.a("IPTV devices failed", result);
        } else if (throwable instanceof PingException) {
            ua.a_2.e(
                    "Ping Error %d. Name: %s",
                    ((PingException) throwable).getCode(),
                    ((Device) ((PingException) throwable).getDevice()).getFriendlyName()
            );
            unPublishDevice((Device) ((PingException) throwable).getDevice());
            Bundle result = CastResultHelper.createErrorBundle(throwable, 8);
            callback.a("Ping failed", result);
        } else {
            unPublishAllDescriptors2();
            Bundle result = CastResultHelper.createErrorBundle(throwable, -1);
            callback.a("Generic error discovery", result);
        }
    }

    private void publishDescriptors() {
        if (descriptors != null) {
            // w receives a G_2 built from the whole set; callers change descriptors first and then
            // call this.
            w(
                    new G_2.a_2()
                            .b(descriptors)
                            .c()
            );
        }
    }

    private void removeDescriptor2(Device device) {
        ua.a_2.d("removeDescriptor()");
        // With no ID nothing can be matched, so the method returns without removing anything.
        if (device.getDeviceID() == null) return;
        ua.a_2.d("Device: %s", device.getFriendlyName());
        // removeIf drops every descriptor whose l() equals the ID, so duplicates from earlier
        // publishes go too.
        descriptors.removeIf(d -> matchesDevice(device, d));
    }

    private void unPublishAllDescriptors2() {
        ua.a_2.d("unPublishAllDescriptors() ");
        // The field set is emptied, so an empty list is published and a later publishDescriptors
        // sends only devices added after this.
        descriptors.clear();
        w(
                (new G_2.a_2())
                        .b(descriptors)
                        .c()
        );
    }

    private void unPublishDevice(Device device) {
        // Removes by ID and publishes the remaining set at once.
        ua.a_2.o("+unPublishDevice  name: %s", device.getFriendlyName());
        removeDescriptor2(device);
        publishDescriptors();
    }

    private void updateConnectionState(Device d, int state) {
        // Publishes twice: first without the device, then with a new descriptor built from the
        // updated session state. Example: a box moving to state 2 after hello is withdrawn, set to
        // 2, then shown again carrying 2.
        ua.a_2.o("+updateConnectionState  State: %d", state);
        unPublishDevice(d);
        d.setSessionState(state);
        publishDevice(d);
    }

    private void updatePublishDevices(HashSet<Device> deviceSet) {

        ua.a_2.o("---> updatePublishDevices");
        if (!deviceSet.isEmpty()) {
            for (Device d : deviceSet) {
                // Each discovered device gets session state 1. A device already in a route only
                // has its bundle swapped, so its descriptor is not rebuilt, while a new one is
                // built with state 1.
                d.setSessionState(1);
                if (!replaceDeviceIfPublished(d)) {
                    publishDevice(d);
                }
            }
        } else {
            // An empty discovered set clears every descriptor and publishes the empty set.
            unPublishAllDescriptors2();
        }
        ua.a_2.o("<--- updatePublishDevices");
    }


    //--------------------------------------------------------------------------------------
    // Route Controller
    //--------------------------------------------------------------------------------------

    @Override
    public F_2.e_2 s(String routeId) {
        // Each call returns a new controller holding the route ID plus its own poll counter and
        // timer.
        return new StbRouteController(routeId);
    }

    @Override
    public void u(E_2 request) {
        ua.a_2.o("--->onDiscoveryRequestChanged request: %s", request);
        // Discovery runs only for a non-null request whose d() is true; otherwise the call returns
        // and descriptors already published stay as they are.
        if (request == null || !request.d()) return;

        fetchIPTVDevice2(3);
        ua.a_2.o("<---onDiscoveryRequestChanged ");
    }
    //--------------------------------------------------------------------------------------

    final class StbRouteController extends F_2.e_2 {
        /**
         * pollCount starts at 0 and is incremented before the check, so pings are sent on runs 1
         * to 24 and run 25 gives up. At a 5000 ms period that is about 120 seconds after the first
         * run.
         */
        private final int maxPollAttempts = 25;
        private final String routeId;
        /**
         * Reset to 0 by startPolling and read by the PingPollTask this controller schedules.
         */
        private int pollCount;
        /**
         * Created lazily by startPolling and set back to null whenever polling stops, so the next
         * startPolling makes a fresh one.
         */
        private Timer timer;

        public StbRouteController(String routeId) {
            this.routeId = routeId;
        }

        @Override
        public boolean d(
                Intent intent,
                J_2.c_2 callback
        ) {
            // Returns true only when the intent has the provider category, its action has a
            // handler, and that handler accepted the extras. The real outcome arrives later
            // through callback.b or callback.a.
            ua.a_2.d("onControlRequest");
            ua.a_2.d(" Received control request %s, %s", routeId, intent.toString());

            boolean result = false;
            String action = intent.getAction();
            if (intent.hasCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP")) {

                // Actions without a case here leave result false.
                switch (action) {
                    case "com.callarix.android.action.PLAY_TO":
                        result = handlePlayTo(intent, callback);
                        break;
                    case "com.callarix.android.action.ZAP_TO":
                        result = handleZapTo(intent, callback);
                        break;
                    case "com.callarix.android.action.SEND_KEY":
                        result = handleSendKey(intent, callback);
                        break;
                    case "com.callarix.android.action.WATCHING_NOW":
                        result = handleWatchingNow(intent, callback);
                        break;
                    case "android.media.intent.action.START_SESSION":
                        result = handleStartSession(intent, callback);
                        break;
                }

            }
            return result;
        }

        @Override
        public void g(int volume) {
            // Volume calls only pass to the base class and log; nothing is sent to the box.
            super.g(volume);
            ua.a_2.d("onSetVolume: %d", volume);
        }

        @Override
        public void j(int delta) {
            super.j(delta);
            ua.a_2.d("onUpdateVolume: delta %d", delta);

        }

        private boolean handlePlayTo(Intent intent,
                                     J_2.c_2 callback) {
            // Needs extras holding PLAY_TO_METADATA and the device. AUDIOS_METADATA may be absent
            // and is passed on as null. Returns true as soon as the request is subscribed, before
            // any answer.
            if (intent.getExtras() == null) return false;

            PlayMetadata metadata = intent.getExtras().getParcelable("PLAY_TO_METADATA");
            PlayMetadata audiosMetadata = intent.getExtras().getParcelable("AUDIOS_METADATA");
            Device device = (Device) intent.getExtras().getSerializable("KEY_IPTV_DEVICE");
            if ((metadata == null) || (device == null)) return false;

            // On success the callback gets a bundle holding the same device; failures go to
            // errorHandler.
            stbApi.getPlayTo(device, metadata, audiosMetadata)
                    .t(Schedulers.b())
                    .subscribe(new io.reactivex.observers.c_2<IPTVPlayToResponse>() {
                        @Override
                        public void onSuccess(IPTVPlayToResponse iptvResponse) {
                            ua.a_2.d("PlayTo is successfull");
                            Bundle result = new Bundle();
                            result.putSerializable("KEY_IPTV_DEVICE", device);
                            if (callback != null) {
                                callback.b(result);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            ua.a_2.f(error);

                            errorHandler.handleError(error, callback);
                        }
                    });

            return true;
        }

        private boolean handleZapTo(Intent intent,
                                    J_2.c_2 callback) {
            // Same contract as handlePlayTo, but it reads ZAP_TO_METADATA and calls getZapTo.
            if (intent.getExtras() != null) {
                PlayMetadata playToMetadata =
                        intent.getExtras().getParcelable("ZAP_TO_METADATA");
                PlayMetadata audiosMetadata = intent.getExtras().getParcelable("AUDIOS_METADATA");
                Device device = (Device) intent.getExtras().getSerializable("KEY_IPTV_DEVICE");
                if ((device == null) || (playToMetadata == null)) {
                    return false;
                }

                stbApi.getZapTo(device, playToMetadata, audiosMetadata)
                        .t(Schedulers.b())
                        .subscribe(new io.reactivex.observers.c_2<IPTVZapToResponse>() {
                            @Override
                            public void onSuccess(IPTVZapToResponse iptvZapToResponse) {
                                Bundle result = new Bundle();
                                result.putSerializable("KEY_IPTV_DEVICE", device);
                                if (callback != null) {
                                    callback.b(result);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                ua.a_2.f(error);
                                errorHandler.handleError(error, callback);
                            }
                        });
                return true;
            }
            return false;
        }

        private boolean handleSendKey(Intent intent,
                                      J_2.c_2 callback) {
            if (intent.getExtras() != null) {
                // The key is a plain string from SEND_KEY_METADATA, sent as given together with
                // the device.
                String key = intent.getExtras().getString("SEND_KEY_METADATA");
                Device device = (Device) intent.getExtras().getSerializable("KEY_IPTV_DEVICE");
                if ((key == null) || (device == null)) {
                    return false;
                }

                stbApi.getSendKey(key, device)
                        .t(Schedulers.b())
                        .subscribe(new io.reactivex.observers.c_2<IPTVsendKeyResponse>() {
                            @Override
                            public void onSuccess(IPTVsendKeyResponse iptVsendKeyResponse) {
                                ua.a_2.d("Sendkey successful key: %s", key);
                                Bundle result = new Bundle();
                                result.putSerializable("KEY_IPTV_DEVICE", device);
                                if (callback != null) {
                                    callback.b(result);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                ua.a_2.f(error);
                                errorHandler.handleError(error, callback);
                            }
                        });
                return true;
            }
            return false;
        }

        private boolean handleStartSession(Intent intent,
                                           J_2.c_2 callback) {
            // Sends hello first. On success, the next step depends on the app status stored in the
            // intent's device, not on anything in the hello response.
            if (intent.getExtras() == null) return false;
            Device device = (Device) intent.getExtras().getSerializable("KEY_IPTV_DEVICE");
            if (device == null) return false;
            stbApi.getHello(device)
                    .n(AndroidSchedulers.mainThread())
                    .t(Schedulers.b())
                    .subscribe(new io.reactivex.observers.c_2<IPTVHelloResponse>() {
                        @Override
                        public void onSuccess(IPTVHelloResponse iptvHelloResponse) {
                            ua.a_2.d("Hello successful");
                            handleAppStatus(device, callback);
                        }

                        @Override
                        public void onError(Throwable error) {
                            ua.a_2.f(error);
                            // Hello failures go through handleControlError, which can renew the
                            // token, unlike the other handlers.
                            handleControlError(error, callback);
                        }
                    });
            return true;
        }

        private boolean handleWatchingNow(Intent intent, J_2.c_2 callback) {

            // Returns the box's current metadata and the device in one bundle, with the metadata
            // under WATCHING_NOW_METADATA.
            if (intent.getExtras() == null) return false;
            Device device = (Device) intent.getExtras().getSerializable("KEY_IPTV_DEVICE");
            if (device == null) return false;

            stbApi.getWatchingNow2(device)
                    .t(Schedulers.b())
                    .n(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.c_2<STBMetadata>() {
                        @Override
                        public void onSuccess(STBMetadata stbMetadata) {
                            ua.a_2.d("WatchingNow success");
                            Bundle result = new Bundle();
                            result.putSerializable(
                                    "KEY_IPTV_DEVICE", device);
                            result.putSerializable(
                                    "WATCHING_NOW_METADATA",
                                    stbMetadata
                            );
                            if (callback != null) {
                                callback.b(result);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            errorHandler.handleError(error, callback);
                        }
                    });

            return true;
        }


        private void handleControlError(Throwable error,
                                        J_2.c_2 callback) {
            // A HelloException with HTTP 401 triggers token renewal and a second hello. Any other
            // HelloException code fails the request with code 11 and its message. Errors that are
            // not HelloException go to errorHandler.
            if (error instanceof HelloException) {
                HelloException helloException = (HelloException) error;
                if (helloException.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    renewToken((Device) helloException.getDevice(), callback);
                } else {
                    Bundle result = CastResultHelper.createErrorBundle(helloException, 11);
                    callback.a(helloException.getMessage(), result);
                }
            } else {
                errorHandler.handleError(error, callback);
            }
        }

        private void handleAppStatus(Device device, J_2.c_2 callback) {
            // Status 0 wakes the box and polls. Status 1 marks the session as 2, republishes and
            // reports success at once. Statuses 2 and 3, and any other value, only log or do
            // nothing, so no result is sent from here.
            int appStatus = device.getAppStatus();

            switch (appStatus) {
                case 0:
                    ua.a_2.e("STANDBY_STATE");
                    sendStandbyKey(device, callback);
                    break;
                case 1:
                    ua.a_2.e("RUNNING_STATE");
                    updateConnectionState(device, 2);
                    Bundle result = new Bundle();
                    result.putSerializable("KEY_IPTV_DEVICE", device);
                    callback.b(result);
                    break;
                case 2:
                    ua.a_2.e("LOADING_STATE");
                    break;
                case 3:
                    ua.a_2.e("STOPPED_STATE");
                    break;
                default:
                    break;
            }
        }

        // Wakes the box from standby, then polls until its app is running
        private void sendStandbyKey(Device device,
                                    J_2.c_2 callback) {
            // The descriptor is republished with session state 1 before the key is sent, so the
            // route shows that state while the box wakes.
            updateConnectionState(device, 1);
            stbApi.getSendKey("STANDBY", device)
                    .t(Schedulers.b())
                    .subscribe(new io.reactivex.observers.c_2<IPTVsendKeyResponse>() {
                        @Override
                        public void onSuccess(IPTVsendKeyResponse iptvsendKeyResponse) {
                            ua.a_2.d("Sendkey successful");
                            // Polling starts only after the box acknowledged the key; a send
                            // failure skips polling and goes to errorHandler.
                            startPolling(device, callback);
                        }

                        @Override
                        public void onError(Throwable error) {
                            ua.a_2.f(error);
                            errorHandler.handleError(error, callback);
                        }
                    });
        }

        private void startPolling(Device device,
                                  J_2.c_2 callback) {
            // Each start resets the counter, so the attempt limit counts from this call.
            pollCount = 0;
            if (timer == null) {
                timer = new Timer();
            }

            // The first run is immediate, then one follows every 5000 ms on the Timer's own
            // background thread.
            timer.scheduleAtFixedRate(new PingPollTask(this, device, callback),
                    0, 5000);
        }

        private void renewToken(Device device,
                                J_2.c_2 callback) {
            // On success TokenRenewObserver sends hello again and, if that succeeds, runs
            // handleAppStatus as a normal session start would.
            deviceStore.getHomeZoneToken()
                    .t(Schedulers.b())
                    .subscribe(new TokenRenewObserver(this, device, callback));
        }

        // -----------------------------------------------------------------------
        // TOKEN RENEW OBSERVER
        // -----------------------------------------------------------------------
        class TokenRenewObserver extends io.reactivex.observers.c_2<String> {
            /**
             * Carries the controller, device and callback so that the nested hello observer can
             * finish the session start after renewal.
             */
            private final StbRouteController controller;
            private final Device device;
            private final J_2.c_2 callback;

            TokenRenewObserver(StbRouteController controller, Device device,
                               J_2.c_2 callback) {
                this.controller = controller;
                this.device = device;
                this.callback = callback;
            }

            @Override
            public void onSuccess(String token) {
                ua.a_2.d("New HZToken received");
                stbApi.getHello(device)
                        .t(Schedulers.b())
                        .n(AndroidSchedulers.mainThread())
                        .subscribe(new HelloRenewObserver(this));
            }

            @Override
            public void onError(Throwable error) {
                ua.a_2.f(error);
                // A failed renewal ends the request with code 11, the same code as a hello that
                // fails with a status other than 401.
                Bundle result = CastResultHelper.createErrorBundle(error, 11);
                callback.a(error.getMessage(), result);
            }

            class HelloRenewObserver extends io.reactivex.observers.c_2<IPTVHelloResponse> {
                private final TokenRenewObserver renewObserver;

                HelloRenewObserver(TokenRenewObserver renewObserver) {
                    this.renewObserver = renewObserver;
                }

                @Override
                public void onSuccess(IPTVHelloResponse iptvHelloResponse) {
                    ua.a_2.d("Hello renovate token success");
                    renewObserver.controller.handleAppStatus(renewObserver.device, renewObserver.callback);
                }

                @Override
                public void onError(Throwable error) {
                    // Any failure of the retried hello, including another 401, ends the request
                    // with code 11; renewal is tried only once per start.
                    ua.a_2.f(error);
                    Bundle result = CastResultHelper.createErrorBundle(error, 11);
                    renewObserver.callback.a(error.getMessage(), result);
                }
            }
        }

        // -----------------------------------------------------------------------
        // PING POLL TASK
        // -----------------------------------------------------------------------
        class PingPollTask extends TimerTask {
            private final StbRouteController controller;
            private final Device device;
            private final J_2.c_2 callback;

            PingPollTask(StbRouteController controller, Device device,
                         J_2.c_2 callback) {
                this.controller = controller;
                this.device = device;
                this.callback = callback;
            }

            @Override
            public void run() {
                // Each run starts one ping without waiting for the previous one, so replies may
                // arrive after later runs have begun.
                controller.pollCount++;
                if (controller.pollCount < controller.maxPollAttempts) {
                    deviceService.pingDeviceSingle(device)
                            .t(Schedulers.b())
                            .n(AndroidSchedulers.mainThread())
                            .subscribe(new PingObserver(this));
                } else {
                    // Cancelling and clearing the timer stops further runs and lets a later
                    // startPolling create a new Timer.
                    if (controller.timer != null) {
                        controller.timer.cancel();
                        controller.timer = null;
                    }
                    // The PingException carries -1 values and the device, so handleErrorInternal
                    // withdraws that device and reports code 8.
                    PingException pingException = new PingException(-1, -1.0F, device);
                    // Posting moves the error handling off the Timer thread onto the main looper,
                    // where republishing and the callback then run.
                    new Handler(Looper.getMainLooper()).post(
                            () -> handleErrorInternal(pingException, callback));
                }
            }

            // -------------------------------------------------------------------
            // PING OBSERVER
            // -------------------------------------------------------------------
            class PingObserver extends io.reactivex.observers.c_2<IPTVPingResponse> {
                private final PingPollTask pollTask;

                PingObserver(PingPollTask pollTask) {
                    this.pollTask = pollTask;
                }

                @Override
                public void onSuccess(IPTVPingResponse iptvPingResponse) {
                    ua.a_2.d("Ping pulling success Status: %d",
                            iptvPingResponse.getResultData().getAppStatus());

                    // Only status 1 ends polling; any other status leaves the timer running, so
                    // the next run pings again.
                    if (iptvPingResponse.getResultData().getAppStatus().intValue() == 1) {
                        if (pollTask.controller.timer != null) {
                            pollTask.controller.timer.cancel();
                            pollTask.controller.timer = null;
                        }

                        // Marks the session as 2 and republishes before reporting success with the
                        // device.
                        updateConnectionState(pollTask.device, 2);
                        Bundle result = new Bundle();
                        result.putSerializable("KEY_IPTV_DEVICE", pollTask.device);
                        pollTask.callback.b(result);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // A failed ping only logs; polling continues until a later success or the
                    // attempt limit.
                    ua.a_2.e("Ping pulling error");
                }
            }
        }
    }
}
