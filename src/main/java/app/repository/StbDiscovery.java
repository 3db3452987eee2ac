/*
 * Lists devices from a remote service and pings each one at its private IP. discoverDevices wraps
 * the device list request in an Observable. Each subscription clears discoveredDevices, checks the
 * stored user data and endpoint, and sends the request; DiscoveryCallback turns the reply into
 * emitted devices. ping wraps one HTTP ping in a Single that PingCallback answers.
 * requestDiscovery separately pushes a discovery request into a matching media route provider.
 */
package app.repository;

import app.cast.StbMediaRouteProvider;

import app.util.EmitterExtensions;
import app.util.UrlCreator;

import android.net.Uri;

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
import java.util.List;

import app.database.SdDao;
import app.database.SessionStore;

import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouter;

import app.api2.IptvApi;

import com.google.android.gms.cast.framework.CastContext;

import app.auth.AuthUtils;

import timber.log.Timber;

public class StbDiscovery {

    final CastContext iptvClient;
    /**
     * DiscoveryCallback and PingResultObserver add devices to this set and remove them as ping
     * results arrive. getDevices hands out this same instance.
     */
    final HashSet<Device> discoveredDevices = new HashSet<>();
    private final SessionStore userDataRepo;
    private final SdDao endpointRepo;
    private final IptvApi httpClient;

    public StbDiscovery(
            CastContext iptvClient,
            IptvApi httpClient,
            SessionStore userDataRepo,
            SdDao endpointRepo) {
        this.iptvClient = iptvClient;
        this.userDataRepo = userDataRepo;
        this.endpointRepo = endpointRepo;
        this.httpClient = httpClient;
    }

    private void fetchDevices(ObservableEmitter<Object> emitter) {
        // Clearing first means the set holds only devices added by pings during the current run.
        discoveredDevices.clear();
        UserDataModel userDataModel = userDataRepo.getUserData();
        Endpoint endpoint = endpointRepo.findEndpoint("movistarplus/devices", "dispositivos");
        if (userDataModel == null || userDataModel.getInitDataModel() == null || endpoint == null) {
            Timber.e("Argments null");
            EmitterExtensions.INSTANCE.tryError(
                    emitter,
                    new IllegalArgumentException("UserData or Endpoint is null")
            );
            return;
        }

        InitDataModel initData = userDataModel.getInitDataModel();
        // A null ef value, an ef other than i in either case, or a null token stops discovery with
        // an IllegalStateException before any request is sent.
        if (initData.getEf() == null || !initData.getEf().equalsIgnoreCase("i") || initData.getToken() == null) {
            Timber.e("Fuera de casa");
            EmitterExtensions.INSTANCE.tryError(
                    emitter,
                    new IllegalStateException("Fuera de casa")
            );
            return;
        }

        String authorization = AuthUtils.getAuthorizationHeader(endpoint.getToken(), initData);
        String url = new UrlCreator(endpoint.getAddress(), userDataModel).buildUrl(null, null, null);

        // DiscoveryCallback handles the reply asynchronously and keeps references to this emitter
        // and to this object.
        httpClient.getDeviceFau("no-cache:", authorization, AuthUtils.isAccessTokenKey(endpoint.getToken()), url)
                .enqueue(new DiscoveryCallback(this, emitter));
    }

    private void sendPing(Device device, SingleEmitter<IPTVPingResponse> emitter) {
        // Build URL
        Uri.Builder builder = new Uri.Builder();

        String encodedAuthority = device.getPrivateIP().concat(":" + System.getProperty("stb.port", "8090"));
        builder.scheme("http").encodedAuthority(encodedAuthority).appendPath("discovery").appendPath("pingDevice").build();
        String url = builder.toString();
        Timber.d("Ping URL: %s. Name: %s", url, device.getFriendlyName());
        // Envio request y espero respuesta
        httpClient.getIptvPing("no-cache:", "ping", url).enqueue(new PingCallback(this, device, emitter));
    }

    public Observable<Object> discoverDevices() {
        // Observable.create defers the work. Nothing is fetched until something subscribes, and
        // each new subscriber starts a fresh fetch that clears the shared set.
        return Observable.create(this::fetchDevices);
    }

    public HashSet<Device> getDevices() {
        return discoveredDevices;
    }

    public Single<IPTVPingResponse> ping(Device device) {
        // Each subscription sends a new ping request.
        return Single.create(emitter -> sendPing(device, emitter));
    }

    /**
     * Looks for the first media route provider that comes from the expected package and whose
     * instance is a StbMediaRouteProvider. It hands that provider an active-scan discovery request
     * built from the Cast merged selector. The method returns once a provider accepts the request.
     * If that call throws, the error is logged and the search moves on to later providers.
     */
    public void requestDiscovery() {
        Timber.i("---> requestDiscovery()");
        final List<MediaRouter.ProviderInfo> infos = MediaRouter.getInstance(App.appContext).getProviders();
        final int size = (infos == null || infos.isEmpty()) ? 0 : infos.size();
        Timber.i("ProviderInfo size: %d", size);
        for (MediaRouter.ProviderInfo info : infos) {
            {
                Timber.d(" provide info: %s",info.toString());

                if (info.getPackageName().equals("es.belbefen.yomvi") && info.getProviderInstance() instanceof StbMediaRouteProvider) {
                    try {
                        MediaRouteDiscoveryRequest sel = new MediaRouteDiscoveryRequest(iptvClient.getMergedSelector(), true);
                        info.getProviderInstance().onDiscoveryRequestChanged(
                                sel
                        );
                        return;
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                } else {
                    Timber.d("PackageName: %s ", info.getPackageName());
                }
            }
        }
        Timber.i("<--- requestDiscovery()");
    }
}
