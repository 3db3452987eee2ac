/*
 * Publishes set-top boxes found on the network as MediaRouter routes and carries out control
 * requests on them. Discovery results arrive on the main thread and become route descriptors kept
 * in a set; every change to the set is followed by setDescriptor with the whole set. A session
 * start sends hello and renews the token on a 401. A running box is then marked connected at once,
 * while a box in standby is woken and pinged until its app runs.
 */
package app.cast;

import timber.log.Timber;

import app.playback.PlaybackIntentFactory;
import app.cast3.MediaEntryData;
import app.repository.HomeZoneService;
import app.repository.StbDiscovery;
import app.repository.StbRemoteClient;
import app.util.AppUtils;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.callarix.android.cast.exceptions.HelloException;
import com.callarix.android.cast.stbMedia.exceptions.IPTVDeviceException;
import com.callarix.android.cast.stbMedia.exceptions.PingException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;
import com.callarix.android.cast.stbMedia.models.IPTVPlayToModel.IPTVPlayToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVZapToModel.IPTVZapToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVsendKeyModel.IPTVsendKeyResponse;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import es.belbefen.yomvi.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

public class StbMediaRouteProvider extends MediaRouteProvider {
    /**
     * Published descriptors, at most one per non-null device ID because addDescriptor removes the
     * old one first. publishDescriptors always sends the whole set.
     */
    HashSet<MediaRouteDescriptor> descriptors = new HashSet<>();
    final StbDiscovery deviceRepository;
    final StbRemoteClient apiClient;
    private final HomeZoneService tokenProvider;
    private int discoveryMode;
    /**
     * Read only to find routes the router already knows when matching newly discovered devices.
     */
    private final MediaRouter mediaRouter;
    private final CastAuthHandler errorHandler;

    public StbMediaRouteProvider(Application application,StbDiscovery deviceRepository, StbRemoteClient apiClient, HomeZoneService tokenProvider) {
        super(application);
        Timber.i("Constructor STBMediaRouteProvider");
        mediaRouter = MediaRouter.getInstance(application);
        this.deviceRepository = deviceRepository;
        this.apiClient  = apiClient;
        this.tokenProvider = tokenProvider;

        // Request failures other than HelloException go to this handler; the provider's own
        // handleError covers discovery and ping failures.
        errorHandler = new CastAuthHandler(apiClient, tokenProvider);
        Timber.i("<--STBMediaRouteProvider-");
    }

    /**
     * Builds an immutable route for one device: the device ID and friendly name become the route
     * ID and name. The Device itself rides in the extras under KEY_IPTV_DEVICE, where
     * updateExistingDevice reads it back. The device's session state becomes the connection state,
     * so a state change needs a new descriptor.
     */
    private MediaRouteDescriptor createDescriptor(Device device) {
        Timber.i(" +createDescriptor  stb name: %s", device.getFriendlyName());

        // Intent filters for the supported control actions
        IntentFilter getParamsFilter = new IntentFilter();
        // Every filter carries this category, and onControlRequest ignores any intent without it.
        getParamsFilter.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        getParamsFilter.addAction("com.callarix.android.action.GET_PARAMS");

        IntentFilter playFilter = new IntentFilter();
        playFilter.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        playFilter.addAction("com.callarix.android.action.PLAY_TO");
        playFilter.addAction("com.callarix.android.action.ZAP_TO");

        IntentFilter sendKeyFilter = new IntentFilter();
        sendKeyFilter.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        sendKeyFilter.addAction("com.callarix.android.action.SEND_KEY");

        IntentFilter actionsFilter = new IntentFilter();
        actionsFilter.addCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP");
        actionsFilter.addAction("android.media.intent.action.START_SESSION");
        actionsFilter.addAction("android.media.intent.action.END_SESSION");


        List<IntentFilter> mainFilters = new ArrayList<>();
        mainFilters.add(getParamsFilter);
        mainFilters.add(playFilter);
        mainFilters.add(sendKeyFilter);

        List<IntentFilter> controlFilters = new ArrayList<>(mainFilters);
        controlFilters.add(actionsFilter);


        Bundle extras = new Bundle();
        extras.putSerializable("KEY_IPTV_DEVICE",device);

        // Volume is fixed at 5 of 10; onSetVolume and onUpdateVolume only log, so these values
        // never change.
        return new MediaRouteDescriptor.Builder(device.getDeviceID(),device.getFriendlyName())
                .addControlFilters(controlFilters)
                .setPlaybackType(1)
                .setDeviceType(4)
                .setExtras(extras)
                .setIconUri(AppUtils.getResourceUri(getContext(), R.drawable.ic_device_movistar))
                .setConnectionState(device.getSessionState())
                .setVolumeMax(10)
                .setVolume(5)
                .build();
    }

    private void addDescriptor(Device device){
        // Removing by ID first replaces any earlier descriptor for this device, since the rebuilt
        // one may differ and the HashSet would otherwise keep both. With a null device ID nothing
        // is removed.
        removeDescriptor(device);
        descriptors.add(createDescriptor(device));
        publishDescriptors();
    }


    @Override
    public MediaRouteProvider.RouteController onCreateRouteController(String routeId) {
        // A new controller per route, so the ping timer and attempt count are tracked per
        // controller.
        return new StbRouteController(routeId);
    }

    @Override
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
        Timber.i("--->onDiscoveryRequestChanged request: %s", request);
        // Only an active scan starts discovery; a passive or null request leaves the published
        // routes as they are.
        if (request != null && request.isActiveScan()) {
            //Search IPTV devices
            fetchDevices(3);
            Timber.i("<---onDiscoveryRequestChanged ");
        }
    }

    /**
     * Discover IPTV devices
     */
    private void fetchDevices(int mode){

        Timber.i("---> fetchIPTVDevice() ");
        discoveryMode = mode;

        // Discovery runs on the io scheduler, and each discovered device is handled on the main
        // thread.
        deviceRepository.discoverDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Discovery failures have no caller to answer, so this callback only logs.
                        // handleError may still withdraw routes, depending on the exception type.
                        handleError(e, new MediaRouter.ControlRequestCallback() {
                            @Override
                            public void onError(String error, Bundle data) {
                                super.onError(error, data);
                                Timber.w("Error: %s, Bundle: %s",error,data.toString());
                            }
                        });
                    }

                    @Override
                    public void onNext(Object obj) {
                        Timber.d("onNext");
                        // The stream is typed Object, so discoverDevices must emit Device
                        // instances for this cast to hold.
                        Device device = (Device)obj;

                        Timber.d("Device name: %s",device.getFriendlyName());
                        switch (device.getAppStatus()){
                            case 0: // STANDBY_STATE
                            case 1: // RUNNING_STATE
                                // A standby or running box republishes every device the repository
                                // currently holds, not just this one, which also refreshes routes
                                // of devices found earlier.
                                updatePublishDevices(deviceRepository.getDevices());
                                break;
                            case 2: // LOADING_STATE
                            case 3: // STOPPED_STATE
                            default:
                                // Any other status withdraws only this device's route.
                                unPublishDevice(device);
                                break;
                        }


                    }
                });

    }

    /**
     * Looks for a known router route with device type 4, the type createDescriptor sets, whose
     * stored device has the same non-null ID. On a match it puts the new Device into that route's
     * extras and returns true, without touching the descriptor set or republishing. Returns false
     * when nothing matches, and the caller then adds a descriptor.
     */
    private boolean updateExistingDevice(Device device) {

        List<MediaRouter.RouteInfo> routes = mediaRouter.getRoutes();

        for (MediaRouter.RouteInfo route: routes){

            if (route.getDeviceType() == 4) {
                // Routes of this type without extras can't be matched and are skipped.
                if (route.getExtras() == null) {
                    continue;
                }

                Device descriptorDevice = (Device) route.getExtras()
                        .getSerializable("KEY_IPTV_DEVICE");

                //check consitency on DeviceID
                if ((descriptorDevice.getDeviceID() != null && device.getDeviceID() != null) &&
                        (descriptorDevice.getDeviceID().equals(device.getDeviceID()))){
                    //found match
                    route.getExtras()
                            .putSerializable("KEY_IPTV_DEVICE", device);

                    return true;
                }

            }
        }

        Timber.i("Device no publicado: %s ", device.getDeviceID());
        return false;
    }

    /**
     * Maps a failure to an error bundle code and decides how much to withdraw. An
     * IPTVDeviceException withdraws nothing (code 3). A PingException withdraws only the device in
     * its payload (code 8). Any other error withdraws every route (code -1). Every branch ends in
     * callback.onError.
     */
    final void handleError(Throwable throwable, final MediaRouter.ControlRequestCallback callback) {
        Timber.e(throwable);

        if (throwable instanceof IPTVDeviceException) {
            callback.onError("IPTV devices failed", PlaybackIntentFactory.createErrorBundle(throwable, 3));
        } else if (throwable instanceof PingException) {
            PingException pE = (PingException) throwable;
            //handle ping error
            Timber.w("Ping Error %d. Name: %s",pE.getCode(),((Device) pE.getPayload()).getFriendlyName());
            unPublishDevice((Device) pE.getPayload());
            callback.onError("Ping failed", PlaybackIntentFactory.createErrorBundle(throwable, 8));
        } else {
            unPublishAllDescriptors();
            callback.onError("Generic error discovery", PlaybackIntentFactory.createErrorBundle(throwable, -1));
        }
    }

    private void publishDescriptors(){

        if (descriptors!=null){
            // Replaces the provider's published routes with exactly the current set, so any route
            // missing from it disappears from the router.
            setDescriptor(new MediaRouteProviderDescriptor.Builder()
                    .addRoutes(descriptors)
                    .build());
        }

    }

    /**
     * A descriptor belongs to a device when l() equals the device ID. removeDescriptor rules
     * out a null ID before this is called.
     */
    private static boolean matchesDevice(Device device,MediaRouteDescriptor descriptor){
        return descriptor.getId().equals(device.getDeviceID());
    }

    private void removeDescriptor(Device device){

        Timber.d("removeDescriptor()");

        //check consitency on DeviceID
        if (device.getDeviceID() == null) {
            return;
        }

        Timber.d("Device: %s",device.getFriendlyName());
        // Only the set changes here; each caller publishes afterwards.
        descriptors.removeIf(e -> matchesDevice(device,e));

    }

    /**
     * Empties descriptors and publishes the empty list, so a later publishDescriptors call sends
     * only devices added after this.
     */
    private void unPublishAllDescriptors() {
        Timber.d("unPublishAllDescriptors() ");

        descriptors.clear();
        setDescriptor(new MediaRouteProviderDescriptor.Builder()
                .addRoutes(descriptors)
                .build());

    }

    /**
     * Publishes even when removeDescriptor removed nothing, as with a null device ID.
     */
    private void unPublishDevice(Device device){
        Timber.i("+unPublishDevice  name: %s",device.getFriendlyName() );

        removeDescriptor(device);
        publishDescriptors();
    }

    /**
     * The connection state is fixed inside a built descriptor, so a change means storing the new
     * state on the device and building a fresh descriptor. Example: a ping result with state 2
     * first republishes the set without the device, then addDescriptor publishes it again with
     * state 2, so the router sees two updates.
     */
    final void updateConnectionState(Device device,int state){
        Timber.i("+updateConnectionState  State: %d",state);

        unPublishDevice(device);
        device.setSessionState(state);
        addDescriptor(device);

    }

    /**
     * Each device is reset to session state 1 before matching. A device already among the router's
     * routes only has its extras refreshed, while a new one gets a descriptor and its own publish.
     * An empty set withdraws every route.
     */
    private void updatePublishDevices(HashSet<Device> devices){

        Timber.i("---> updatePublishDevices");
        if (!devices.isEmpty()) {
            for (Device device : devices) {

                device.setSessionState(1);
                if (!updateExistingDevice(device)) {
                    //New device -> add decriptor
                    addDescriptor(device);
                }

            }
        } else {
            //no devices: unpublish all descriptors
            unPublishAllDescriptors();

        }

        Timber.i("<--- updatePublishDevices");
    }

    /**
     * Route controller for STB devices.
     */
    final class StbRouteController extends MediaRouteProvider.RouteController {
        // Outer provider, used by the ping polling and token renewal helpers
        final StbMediaRouteProvider provider = StbMediaRouteProvider.this;
        private final String routeId;
        /**
         * Shared with PingPollTask and PingResponseObserver. Every path that cancels the timer
         * also sets it to null, so startPingPolling can tell whether a live Timer exists.
         */
        Timer pingTimer;
        /**
         * Counts poll runs since the last startPingPolling; PingPollTask increments it and stops
         * at 25.
         */
        int pingAttempts;


        private final int maxPingAttempts = 25;


        public StbRouteController(String route) {
            routeId = route;
        }

        /**
         * Wakes a box that reported standby: the route is first republished with connection state
         * 1, then the STANDBY key is sent. On success polling starts, and the request callback is
         * answered later by the poll, not here.
         */
        private void sendStandbyKey(Device device, final MediaRouter.ControlRequestCallback callback){
            updateConnectionState(device,1);

            apiClient.sendKey("STANDBY", device)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new io.reactivex.observers.DisposableSingleObserver<IPTVsendKeyResponse>() {
                        @Override
                        public void onSuccess(IPTVsendKeyResponse response) {
                            Timber.d("Sendkey successful");

                            startPingPolling(device,callback);

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);

                            errorHandler.handleError(e,callback);
                        }
                    });

        }

        @Override
        public boolean onControlRequest(Intent intent, MediaRouter.ControlRequestCallback callback) {
            Timber.d("onControlRequest");
            boolean result = false;

            String action = intent.getAction();
            Timber.d( " Received control request %s, %s",routeId,intent.toString());

            if (intent.hasCategory("com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP")) {
                switch (action) {
                    case "android.media.intent.action.START_SESSION":
                        result = handleStart(intent, callback);
                        break;
                    case "com.callarix.android.action.SEND_KEY":
                        result = handleSendKey(intent, callback);
                        break;
                    case "com.callarix.android.action.WATCHING_NOW":
                        result = handleWatchingNow(intent, callback);
                        break;
                    case "com.callarix.android.action.PLAY_TO":
                        result = handlePlayTo(intent, callback);
                        break;
                    case "com.callarix.android.action.ZAP_TO":
                        result = handleZapTo(intent, callback);
                        break;
                    default:
                        break;
                }
            }
            return result;
        }

        @Override
        public void onSetVolume(int volume) {
            super.onSetVolume(volume);
            Timber.d("onSetVolume: %d",volume);
        }

        @Override
        public void onUpdateVolume(int delta) {
            super.onUpdateVolume(delta);
            Timber.d("onUpdateVolume: delta %d",delta);
        }

        /**
         * Asks the box what it is showing and answers on the main thread with the device plus the
         * returned metadata under WATCHING_NOW_METADATA. Returns true as soon as the call is
         * subscribed, before any answer; a missing device returns false.
         */
        private boolean handleWatchingNow(Intent intent, MediaRouter.ControlRequestCallback callback){
            boolean result = false;

            //get device
            final Device device = (Device) intent.getExtras().getSerializable("KEY_IPTV_DEVICE");

            if (device!=null) {
                apiClient.watchingNow(device)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.observers.DisposableSingleObserver<STBMetadata>() {
                            @Override
                            public void onSuccess(STBMetadata response) {
                                Timber.d("WatchingNow success");
                                final Bundle extras = new Bundle();
                                extras.putSerializable("KEY_IPTV_DEVICE", device);
                                extras.putSerializable("WATCHING_NOW_METADATA", response);

                                // With a null callback the result is dropped.
                                if (callback != null) {
                                    callback.onResult(extras);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                errorHandler.handleError(e, callback);
                            }
                        });
                result = true;
            }
            return result;
        }


        /**
         * Needs PLAY_TO_METADATA and the device; AUDIOS_METADATA is passed on even when absent. On
         * success the callback gets back only the device.
         */
        private boolean handlePlayTo(Intent intent, MediaRouter.ControlRequestCallback callback){
            boolean result = false;

            //get params
            if (intent.getExtras()!=null) {
                MediaEntryData playToMetadata = intent.getExtras().getParcelable("PLAY_TO_METADATA");
                MediaEntryData audioMetadata = intent.getExtras().getParcelable("AUDIOS_METADATA");
                Device stbPlayToDevice = (Device) intent.getExtras().getSerializable("KEY_IPTV_DEVICE");

                if (playToMetadata!=null && stbPlayToDevice!=null){
                    apiClient.playTo(stbPlayToDevice,playToMetadata,audioMetadata)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new io.reactivex.observers.DisposableSingleObserver<IPTVPlayToResponse>() {
                                @Override
                                public void onSuccess(IPTVPlayToResponse response) {
                                    Timber.d("PlayTo is successfull");

                                    final Bundle extras = new Bundle();
                                    extras.putSerializable("KEY_IPTV_DEVICE", stbPlayToDevice);
                                    if (callback != null) {
                                        callback.onResult(extras);
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e(e);

                                    errorHandler.handleError(e,callback);

                                }
                            });
                    result = true;
                }
            }
            return result;
        }

        /**
         * The key name arrives as a string under SEND_KEY_METADATA and is sent unchanged;
         * sendStandbyKey uses the same client call with STANDBY.
         */
        private boolean handleSendKey(Intent intent, MediaRouter.ControlRequestCallback callback){
            boolean result = false;

            //get params
            if (intent.getExtras()!=null) {
                String key = intent.getExtras().getString("SEND_KEY_METADATA");
                Device stbDevice = (Device) intent.getExtras().getSerializable("KEY_IPTV_DEVICE");

                if (key!=null && stbDevice!= null) {
                    apiClient.sendKey(key,stbDevice)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new io.reactivex.observers.DisposableSingleObserver<IPTVsendKeyResponse>() {
                                @Override
                                public void onSuccess(IPTVsendKeyResponse response) {
                                    Timber.d("Sendkey successful key: %s",key);

                                    Bundle extras = new Bundle();
                                    extras.putSerializable("KEY_IPTV_DEVICE", stbDevice);

                                    if (callback != null) {
                                        callback.onResult(extras);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e(e);

                                    errorHandler.handleError(e,callback);
                                }
                            });
                    result = true;
                }
            }

            return result;

        }

        /**
         * Session start: hello is sent first, and its outcome decides what follows, through
         * onDeviceStatus on success or handleHelloError on failure. Returns true once hello is
         * subscribed.
         */
        private boolean handleStart(Intent intent, MediaRouter.ControlRequestCallback callback){
            boolean result = false;

            //Get device
            final Device device = (Device) intent.getExtras().getSerializable("KEY_IPTV_DEVICE");

            if (device!=null) {
                apiClient.hello(device)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new io.reactivex.observers.DisposableSingleObserver<IPTVHelloResponse>() {
                            @Override
                            public void onSuccess(IPTVHelloResponse response) {
                                Timber.d("Hello successful");
                                onDeviceStatus(device, callback);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);

                                //Renews the token on a 401 error
                                handleHelloError(e, callback);
                            }
                        });
                result = true;
            }

            return result;
        }

        /**
         * Same shape as handlePlayTo but reads ZAP_TO_METADATA; both the device and that metadata
         * are required.
         */
        private boolean handleZapTo(Intent intent, MediaRouter.ControlRequestCallback callback) {
            boolean result = false;

            if (intent.getExtras() != null) {
                MediaEntryData zapToMetadata = intent.getExtras().getParcelable("ZAP_TO_METADATA");
                MediaEntryData audiosMetadata = intent.getExtras().getParcelable("AUDIOS_METADATA");
                Device stbZapToDevice = (Device) intent.getExtras().getSerializable("KEY_IPTV_DEVICE");

                if (stbZapToDevice != null && zapToMetadata != null) {
                    apiClient.zapTo(stbZapToDevice, zapToMetadata,audiosMetadata)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new io.reactivex.observers.DisposableSingleObserver<IPTVZapToResponse>() {
                                @Override
                                public void onSuccess(IPTVZapToResponse response) {

                                    final Bundle extras = new Bundle();
                                    extras.putSerializable("KEY_IPTV_DEVICE", stbZapToDevice);
                                    if (callback != null) {
                                        callback.onResult(extras);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e(e);

                                    errorHandler.handleError(e,callback);
                                }
                            });
                    result = true;
                }
            }

            return  result;
        }


        /**
         * Only a HelloException with code 401 triggers renewal. Any other HelloException code goes
         * straight to the caller with bundle code 11, and other exception types go to the auth
         * handler. The device for the renewed hello comes from the exception, not from the intent.
         */
        private void handleHelloError(Throwable throwable, MediaRouter.ControlRequestCallback callback) {

            if (throwable instanceof HelloException) {
                HelloException hE = (HelloException) throwable;

                //Check invalid HZToken (Expired, etc)
                if (hE.getCode() == 401) {
                    //Renew token, then hello again
                    renewToken((Device) hE.getDevice(), callback);
                } else {

                    callback.onError(hE.getMessage(),
                            PlaybackIntentFactory.createErrorBundle(hE, 11));
                }

            } else {
                errorHandler.handleError(throwable,callback);
            }
        }

        /**
         * Continues a session start from the device's app status. Standby wakes the box and polls
         * it; running marks the route with connection state 2 and answers at once with the device.
         * Loading, stopped and any other value only log, and the callback stays unanswered.
         */
        final void onDeviceStatus(Device device, MediaRouter.ControlRequestCallback callback){

            switch (device.getAppStatus()) {
                case 0:
                    Timber.w("STANDBY_STATE");

                    sendStandbyKey(device, callback);

                    break;
                case 1:
                    Timber.w("RUNNING_STATE");
                    //Change connection state
                    updateConnectionState(device,2);

                    Bundle extras = new Bundle();
                    extras.putSerializable("KEY_IPTV_DEVICE", device);
                    callback.onResult(extras);


                    break;
                case 2:
                    Timber.w("LOADING_STATE");
                    break;
                case 3:
                    Timber.w("STOPPED_STATE");

                    break;
            }


        }

        /**
         * Resets the shared attempt count, then reuses a live Timer or creates one. The first run
         * is immediate and later runs follow every 5000 ms.
         */
        private void startPingPolling(Device device, MediaRouter.ControlRequestCallback callback) {
            pingAttempts = 0;
            if (pingTimer == null) {
                pingTimer = new Timer();
            }
            pingTimer.scheduleAtFixedRate(new PingPollTask(this, device, callback), 0L, 5000L);
        }

        /**
         * Fetches a new token on io; TokenRenewObserver then sends hello again, and
         * HelloRenewObserver resumes onDeviceStatus. A second hello failure is reported rather
         * than renewed again, so a repeated 401 cannot loop.
         */
        private void renewToken(Device device, MediaRouter.ControlRequestCallback callback) {

            tokenProvider.getHomeZoneToken()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new TokenRenewObserver(this, device, callback));
        }

    }
}
