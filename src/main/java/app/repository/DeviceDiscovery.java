/*
 * Finds set-top devices for casting and tracks which ones answered a ping. discoverDevices()
 * checks the stored user and endpoint data, then queues the device list request.
 * DeviceListCallback receives the list and pings each associated device through pingDeviceSingle,
 * and PingResultSubscriber feeds each result back. Both classes update discoveredDevices and emit
 * devices on the same observer. The shared set is cleared at the start of every discovery, and
 * those classes reach it through the static accessors. requestDiscovery() separately hands a
 * discovery request to a matching media route provider.
 */
package app.repository;

import android.net.Uri;

import app.auth.AuthUtils;
import app.cast.retry.STBMediaRouteProvider;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.network.StbApi;
import app.util3.ReactiveEmissionUtils;
import app.util.UrlCreator;

import cast.CastContext;

import com.callarix.android.App;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVPingModel.IPTVPingResponse;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import routing.MediaRouterManager;
import routing.RouteRequest;

public class DeviceDiscovery {
    /**
     * Holds the devices whose latest ping reported status 0 or 1; ping handling adds and removes
     * entries while a discovery runs.
     */
    private final HashSet<Device> discoveredDevices = new HashSet<>();
    private final CastContext settings;
    private final SessionStore userData;
    private final EndpointStore endpoints;
    private final StbApi pingService;

    public DeviceDiscovery(CastContext settings, StbApi pingService, SessionStore userData, EndpointStore endpoints) {
        this.settings = settings;
        this.userData = userData;
        this.endpoints = endpoints;
        this.pingService = pingService;
    }

    static CastContext getSettings(DeviceDiscovery discovery) {
        return discovery.settings;
    }

    /**
     * Returns the live set rather than a copy, so changes made by the callbacks show up in
     * getDiscoveredDevices().
     */
    static HashSet<Device> getDeviceSet(DeviceDiscovery discovery) {
        return discovery.discoveredDevices;
    }

    /**
     * Runs once per subscription to discoverDevices(), and clears the set first so devices from an
     * earlier run do not linger. Missing user data, init data or endpoint emits an
     * IllegalArgumentException. An ef flag other than "i" in either letter case, or a null init
     * token, emits an IllegalStateException. Otherwise the request is queued and the result
     * arrives later in DeviceListCallback.
     */
    private void fetchDevices(ObservableEmitter<Object> observer) {
        this.discoveredDevices.clear();
        UserDataModel userDataModel = this.userData.getUserData();
        Endpoint endpoint = this.endpoints.getEndpoint("movistarplus/devices", "dispositivos");
        if (userDataModel != null && userDataModel.getInitDataModel() != null && endpoint != null) {
            InitDataModel initDataModel = userDataModel.getInitDataModel();
            String ef = initDataModel.getEf();
            if (ef == null || !ef.equalsIgnoreCase("i") || initDataModel.getToken() == null) {
                Logger.error("Fuera de casa");
                ReactiveEmissionUtils.instance.emitObservableError(observer, new IllegalStateException("Fuera de casa"));
                return;
            }
            String tokenType = endpoint.getToken();
            pingService.getDevices("no-cache:", AuthUtils.getAuthorizationHeader(tokenType, initDataModel), AuthUtils.isAccessToken(endpoint.getToken()), new UrlCreator(endpoint.getAddress(), userDataModel).buildUrl(null, null, null)).enqueue(new DeviceListCallback(this, observer));
        } else {
            Logger.error("Argments null");
            ReactiveEmissionUtils.instance.emitObservableError(observer, new IllegalArgumentException("UserData or Endpoint is null"));
        }
    }

    private void pingDevice(Device device, SingleEmitter<IPTVPingResponse> emitter) {
        Uri.Builder service = new Uri.Builder();
        service.scheme("http").encodedAuthority(device.getPrivateIP().concat(":8090")).appendPath("discovery").appendPath("pingDevice").build();
        String url = service.toString();
        Logger.debug("Ping URL: %s. Name: %s", url, device.getFriendlyName());
        pingService.pingDevice("no-cache:", "ping", url).enqueue(new PingCallback(this, device, emitter));
    }

    public Observable<Object> discoverDevices() {
        // Cold observable: each subscriber starts its own fetch and clears the shared set again.
        return Observable.create(emitter -> fetchDevices(emitter));
    }

    public HashSet<Device> getDiscoveredDevices() {
        return this.discoveredDevices;
    }

    public Single<IPTVPingResponse> pingDeviceSingle(Device device) {
        return Single.create(emitter -> pingDevice(device, emitter));
    }

    /**
     * Gives a discovery request, built from the current session info, to the first provider that
     * has the expected package name and is an STBMediaRouteProvider, then returns. If that call
     * throws, the error is logged and the search moves on to the next provider. The closing log
     * line appears only when no provider accepted the request.
     */
    public void requestDiscovery() {
        Logger.info("---> requestDiscovery()");
        List<MediaRouterManager.ProviderInfo> providerInfoList = MediaRouterManager.getInstance(App.appContext).getProviderInfos();
        Logger.info("ProviderInfo size: %d", providerInfoList != null && !providerInfoList.isEmpty() ? providerInfoList.size() : 0);
        Iterator<MediaRouterManager.ProviderInfo> it = providerInfoList.iterator();
        while (it.hasNext()) {
            MediaRouterManager.ProviderInfo next = it.next();
            Logger.debug(" provide info: %s", next.toString());
            if (next.getPackageName().equals("es.belbefen.yomvi") && (next.getProvider() instanceof STBMediaRouteProvider)) {
                try {
                    next.getProvider().setDiscoveryRequest(new RouteRequest(this.settings.getSessionInfo(), true));
                    return;
                } catch (Exception e) {
                    Logger.logException(e);
                }
            } else {
                Logger.debug("PackageName: %s ", next.getPackageName());
            }
        }
        Logger.info("<--- requestDiscovery()");
    }
}
