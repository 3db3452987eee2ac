/*
 * Drives one assistant request at a time and publishes every outcome through the notifications
 * LiveData. launchRequest stores the request in a static field, posts a route refresh to the main
 * thread, then fetches or reuses auraInfo; a code of 0 schedules a token refresh and checks the
 * socket. If the socket is already known, the request runs through launchSelectedRequest,
 * getAuraRecommendations and sendRequest; if not, a socket is opened and the request is relaunched
 * when onNotification receives type 1. Replies also arrive through onNotification, which publishes
 * channel data for type 2 and status -1 for type 4. The static fields are shared by every
 * instance.
 */
package app.startup;

import app.cast.StbControl;
import app.cast.StbRoute;

import app.cast3.MediaEntry;

import app.repository.AuraService;
import app.repository.SessionState;
import app.repository.ContentListRepository;
import app.repository.ContentRepository;
import app.repository.RightsEvaluator;
import app.repository.StbRemoteClient;

import app.util.AppPreferences;
import app.util.AuraContextBuilder;
import app.util.CustomDataParser;
import app.util.DetailHelper;
import app.util.EmitterExtensions;
import app.util.SingleEventLiveData;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import com.callarix.android.App;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.models.aura.AuraInfoModel;
import com.callarix.android.models.aura.AuraWebSocketModel;
import com.callarix.android.models.aura.DeviceAuraModel;
import com.callarix.android.models.aura.request.AuraRequest;
import com.callarix.android.models.aura.response.AuraResponseResult;
import com.callarix.android.models.aura.response.ChannelData;
import com.callarix.android.models.aura.response.CustomData;
import com.callarix.android.models.aura.termsOfUse.AuraTermsConditions;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.callarix.android.models.domain.TheDetail;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.WebSocket;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;

import timber.log.Timber;

public class AuraController implements AuraService.SocketNotificationListener {

    /**
     * Static, so every instance reads the same request. onNotification and sendRequest dereference
     * it, so launchRequest must have run at least once before either is reached.
     */
    private static AuraRequest currentRequest;
    private static List<MediaRouter.RouteInfo> stbDevices;
    private static Device selectedDevice;
    /**
     * Static and only ever set to false here, so a single "init" is sent per process, whichever
     * controller instance sends it.
     */
    private static boolean isInitRequest = true;
    /**
     * Holds the dialog context of the last published channel reply as JSON. The next sendRequest
     * passes it to the request context and then clears it.
     */
    private static String dialogContextJson;

    AuraService auraRepository;
    ContentRepository channelRepository;
    StbRemoteClient stbRemoteClient;
    SessionState sessionState;
    AppPreferences appPreferences;
    CastContext castContext;
    ContentListRepository contentListRepository;
    RightsEvaluator rightsEvaluator;

    /**
     * Set by AuraInfoObserver. Once it is non-null, fetchAuraInfo returns 0 without a network
     * call; only refreshToken replaces it.
     */
    AuraInfoModel auraInfo = null;
    /**
     * Filled by AuraInfoObserver when the info call returns a String, then published with type -2
     * by notifyTermsOfUse.
     */
    AuraTermsConditions termsOfUse = null;

    /**
     * Stays null until the first non-null socket notification. While it is null and auraInfo is
     * set, checkWebSocketConnection opens a socket and holds back the request.
     */
    private WebSocket webSocket = null;
    /**
     * Created lazily on the main looper, so the refresh runs on the main thread whichever thread
     * schedules it.
     */
    private Handler handler = null;

    /**
     * Written by StbMetadataObserver only when the fetch succeeds. A failed fetch leaves the
     * earlier value, which can still be null.
     */
    STBMetadata stbMetadata = null;
    /**
     * Written only with postValue from background threads. If several values are posted before the
     * main thread runs, observers see only the last one.
     */
    private final MutableLiveData<AuraResponseResult> notifications = new MutableLiveData<>();

    public AuraController() {
    }

    /**
     * Builds a request context and dispatches it to the Aura backend for processing.
     *
     * @param userData     current user session data
     * @param listDevices  available STB devices for selection (may be null)
     */
    private void sendRequest(UserDataModel userData, List<DeviceAuraModel> listDevices) {
        // dialogContextJson is cleared right after use, so a saved dialog context goes out with
        // exactly one request.
        Object requestContext =
                AuraContextBuilder.buildRequest(userData, appPreferences, castContext,
                        stbMetadata, listDevices, currentRequest, dialogContextJson);
        if (!TextUtils.isEmpty(dialogContextJson)) dialogContextJson = null;

        // auraInfo must be non-null here. launchRequest only gets this far after fetchAuraInfo
        // has emitted 0.
        Object auraMessage = AuraContextBuilder.buildMessage(requestContext,
                currentRequest.getUserText(), auraInfo.getAuraId());

        // A true result publishes nothing here, because the reply comes back later through
        // onNotification. A false result or an error publishes type 100.
        auraRepository.requestActivity(auraMessage, auraInfo)
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean sent) {
                        if (!sent) notifyResult(100);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        notifyResult(100);
                    }
                });
    }

    // ─── Private tasks ──────────────────────────────────────────────────────────────────────

    private void loadDevicesAsync() {
        // Posts the static device load to the main thread and returns at once. launchRequest
        // continues without waiting for it.
        AndroidSchedulers.mainThread().scheduleDirect(() -> loadStbDevices());
    }

    /**
     * This Single never errors, because ForwardingBooleanObserver turns an availability error into
     * false.
     */
    private Single<Boolean> checkRemotePlayOn() {
        return Single.create(this::fetchRemotePlayOn);
    }


    /**
     * Chains metadata, then user data, then the device list, then an optional remote-play check,
     * ending in sendRequest. A metadata failure does not stop the chain, because
     * StbMetadataObserver reports it as a FALSE success. A user-data failure publishes 100, and no
     * request is sent.
     */
    private void getAuraRecommendations() {
        Timber.d(" ---> getAuraRecommendations()");

        getStbMetaData()
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean integer) {

                        getUserData()
                                .subscribeOn(Schedulers.io())
                                .subscribe(new DisposableSingleObserver<UserDataModel>() {

                                    @Override
                                    public void onSuccess(UserDataModel userDataModel) {

                                        // This is null rather than empty when no route carries an
                                        // IPTV device. In that case sendRequest receives null for
                                        // the device list.
                                        List<DeviceAuraModel> listDevices = buildDeviceAuraModels();
                                        if (listDevices != null && !listDevices.isEmpty()) {

                                            // Only the first selected device gets the remote-play
                                            // check, and the request is sent from that check's
                                            // callback.
                                            for (DeviceAuraModel device : listDevices) {
                                                if (device.getSelected()) {

                                                    checkRemotePlayOn()
                                                            .subscribeOn(Schedulers.io())
                                                            .subscribe(new DisposableSingleObserver<Boolean>() {

                                                                @Override
                                                                public void onSuccess(Boolean aBoolean) {
                                                                    device.setRemotePlayOn(aBoolean);
                                                                    sendRequest(userDataModel, listDevices);
                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    Timber.e("Error checking remotePlayOn on device");
                                                                    sendRequest(userDataModel, listDevices);
                                                                }
                                                            });
                                                    // This return stops the sendRequest below from
                                                    // running a second time for the same request.
                                                    return;
                                                }
                                            }
                                        }

                                        sendRequest(userDataModel, listDevices);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.e(e);
                                        notifyResult(100);
                                    }
                                });

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        notifyResult(100);
                    }
                });
    }

    /**
     * Keeps only routes whose extras hold a "KEY_IPTV_DEVICE" entry, and copies the route's ID and the
     * device's friendly name and association code into a new Device. A route whose extras are null
     * throws inside requireNonNull and is skipped by the catch, so one bad route does not drop the
     * others.
     */
    private List<Device> getStbDevices() {
        List<Device> listDevices = new ArrayList<>();

        // stbDevices is filled on the main thread by loadStbDevices, and launchRequest does not
        // wait for it. A first request can therefore see null and return an empty list, while
        // later requests see the routes from the previous load.
        if (stbDevices != null && !stbDevices.isEmpty()) {
            for (MediaRouter.RouteInfo device : stbDevices) {
                try {
                    Device stbDevice = (Device) Objects.requireNonNull(device.getExtras())
                            .getSerializable("KEY_IPTV_DEVICE");

                    if (stbDevice != null && device.getExtras() != null) {
                        Device deviceAura = new Device();
                        deviceAura.setDeviceID(device.getId());
                        deviceAura.setFriendlyName(stbDevice.getFriendlyName());
                        deviceAura.setAssociationCode(stbDevice.getAssociationCode());
                        listDevices.add(deviceAura);
                    }
                } catch (Exception e) {
                    Timber.i("Error getting stb device");
                }
            }
        }

        return listDevices;
    }

    /**
     * Matching is by friendly name only. If selectedDevice is named "Living" and two routes share
     * that name, both are marked selected, but only the first one gets the remote-play check.
     */
    private List<DeviceAuraModel> buildDeviceAuraModels() {

        List<Device> listStb = getStbDevices();

        List<DeviceAuraModel> listDevices = null;
        if (listStb != null && !listStb.isEmpty()) {
            listDevices = new ArrayList<>();

            for (Device devices : listStb) {
                DeviceAuraModel deviceAura = new DeviceAuraModel();

                deviceAura.setFriendlyName(devices.getFriendlyName());
                deviceAura.setDeviceID(devices.getDeviceID());
                // Remote play is allowed only when the device has a non-empty association code.
                deviceAura.setRemotePlayAllowed(!TextUtils.isEmpty(devices.getAssociationCode()));
                deviceAura.setSelected(selectedDevice != null
                        && deviceAura.getFriendlyName() != null
                        && deviceAura.getFriendlyName().equals(selectedDevice.getFriendlyName()));
                // Starts false for every device. getAuraRecommendations overwrites it only for the
                // first selected device.
                deviceAura.setRemotePlayOn(false);

                listDevices.add(deviceAura);
            }
        }

        return listDevices;
    }

    /**
     * Throws when castContext is null or there is no current session, and the cast throws when the
     * session is not an StbRoute. executeStbCommand catches these and errors the Completable.
     */
    private StbControl getStbApi() {
        Objects.requireNonNull(castContext);
        return Objects.requireNonNull((StbRoute) castContext.getSessionManager().getCurrentSession()).getControl();
    }

    private Single<UserDataModel> getUserData() {
        return Single.create(this::fetchUserData);
    }

    /**
     * MediaRouter has to be used on the main thread, which is why loadDevicesAsync posts this
     * call. If the selected route has no extras, selectedDevice keeps its previous value.
     */
    private static void loadStbDevices() {
        stbDevices = MediaRouter.getInstance(App.appContext).getRoutes();

        MediaRouter.RouteInfo selectedRoute = MediaRouter.getInstance(App.appContext).getSelectedRoute();
        if (selectedRoute.getExtras() != null) {
            selectedDevice = (Device) selectedRoute.getExtras().getSerializable("KEY_IPTV_DEVICE");
        }

    }

    // ─── Private helpers ────────────────────────────────────────────────────────────────────

    private void fetchRemotePlayOn(SingleEmitter<Boolean> emitter) {
        // The availability call runs on io and its result is delivered on the main thread before
        // it reaches the outer emitter.
        stbRemoteClient.isAvailable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ForwardingBooleanObserver(this, emitter));
    }

    private void fetchUserData(SingleEmitter<UserDataModel> emitter) {
        // No subscribeOn here, so the user-data Single runs on whatever thread subscribes to
        // getUserData (io, in getAuraRecommendations).
        sessionState.getUserDataSingle()
                .subscribe(new UserDataObserver(this, emitter));
    }

    /**
     * A synchronous failure, such as having no cast session, errors the emitter at once. Otherwise
     * StbConnectCallback completes it or errors it later.
     */
    private void executeStbCommand(String command, io.reactivex.CompletableEmitter callback) {
        try {
            getStbApi().requestValue(command, new StbConnectCallback(this, callback));
        } catch (Exception e) {
            Timber.e(e);
            EmitterExtensions.tryError(callback, e);
        }
    }

    private void onTokenRefreshTick() {
        refreshToken();
    }

    /**
     * Emits 0 from the cache without a network call when auraInfo is set. After a terms reply
     * auraInfo stays null, so each launch asks the backend again.
     */
    private void fetchAuraInfo(SingleEmitter<Integer> emitter) {
        if (auraInfo != null) {
            emitter.onSuccess(0);
            return;
        }

        auraRepository.getAuraInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(new AuraInfoObserver(this, emitter));
    }

    /**
     * StbMetadataObserver always emits a success, so this Single never errors in the shown code.
     */
    private void fetchStbMetadata(SingleEmitter<Boolean> emitter) {
        channelRepository.getStbMetadataSingle()
                .subscribeOn(Schedulers.io())
                .subscribe(new StbMetadataObserver(this, emitter));
    }

    private Completable sendStbCommand(String stbCommand) {
        return Completable.create(cb -> executeStbCommand(stbCommand, cb));
    }

    /**
     * Types 2 and 4 send the request as it is, type 1 sends "init" or "post_init", and type 3
     * sends "intent". Any other type sends nothing and publishes nothing. For example, after a
     * first type 3 request, a later type 1 request sends "post_init", because case 3 also clears
     * isInitRequest.
     */
    private void launchSelectedRequest() {
        Timber.d(" ---> launchSelectedRequest()");
        switch (currentRequest.getTypeOfRequest()) {
            case 2:
            case 4:
                getAuraRecommendations();
                break;
            case 1:
                // the first request sends "init", every later one "post_init"
                currentRequest.setTypeOfMessageToAura(isInitRequest ? "init" : "post_init");
                currentRequest.setUserText(currentRequest.getTypeOfMessageToAura());
                currentRequest.setTextFromKeyboard(false);
                isInitRequest = false;
                getAuraRecommendations();
                break;
            case 3:
                currentRequest.setTypeOfMessageToAura("intent");
                currentRequest.setUserText(currentRequest.getTypeOfMessageToAura());
                currentRequest.setTextFromKeyboard(false);
                isInitRequest = false;
                getAuraRecommendations();
                break;
        }
    }

    /**
     * On success the next refresh is scheduled from the token's expiry. On error nothing is
     * rescheduled until the next successful launchRequest.
     */
    private void refreshToken() {
        Timber.d(" ---> refreshToken()");
        // Unlike fetchAuraInfo, this ignores the cache and always calls the backend. On a 0 reply
        // AuraInfoObserver overwrites auraInfo with the new token before scheduleTokenRefresh
        // reads it.
        Single.<Integer>create(emitter -> auraRepository.getAuraInfo()
                        .subscribeOn(Schedulers.io())
                        .subscribe(new AuraInfoObserver(this, emitter)))
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Integer>() {

                    @Override
                    public void onSuccess(Integer integer) {
                        scheduleTokenRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    private Single<Integer> requestAuraInfo() {
        Timber.d(" ---> requestAuraInfo()");
        return Single.create(this::fetchAuraInfo);
    }

    private Single<Boolean> getStbMetaData() {
        Timber.d(" ---> getSTBMetaData()");
        return Single.create(this::fetchStbMetadata);
    }

    /**
     * Every failure path in this class publishes type 100 through here.
     */
    private void notifyResult(int resultType) {
        AuraResponseResult result = new AuraResponseResult();
        result.setType(resultType);
        notifications.postValue(result);
    }

    /**
     * Type -2 carries the terms of use that were parsed when the info call returned a String.
     */
    private void notifyTermsOfUse() {
        AuraResponseResult result = new AuraResponseResult();
        result.setType(-2);
        result.setTermsOfUse(termsOfUse);
        notifications.postValue(result);
    }

    /**
     * expiresIn is treated as seconds. For example, 3600 gives a margin of 10, so the task runs
     * after 3,590,000 ms, while 10 gives a margin of 2, so it runs after 8,000 ms. A missing token
     * or an expiresIn of 0 or less schedules nothing.
     */
    private void scheduleTokenRefresh() {
        Timber.d("  ---> startTokenExpiredRefresh()");

        long delay = 0;
        int margin;

        if (auraInfo.getAuraToken() != null && auraInfo.getAuraToken().getExpiresIn() > 0) {
            delay = auraInfo.getAuraToken().getExpiresIn();
            Timber.i(" miliseconds to expire token : " + delay * 1000L);
        }

        if (delay <= 0) return;

        // run the refresh a few seconds before the token expires
        margin = delay > 12 ? 10 : 2;

        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(tokenRefreshTask, (delay * 1000L) - margin * 1000);
    }

    private boolean checkWebSocketConnection() {
        Timber.d(" ---> checkWebSocketConnection()");

        if (webSocket == null && auraInfo != null) {
            auraRepository.setSocketListener(this);
            String streamUrl = auraInfo.getAuraToken()
                    .getStreamUrl().replaceFirst("^wss", "https").replaceFirst("^ws", "http");
            auraRepository.openSocket(streamUrl);
            return false;
        }

        return true;
    }


    // ─── Public API ─────────────────────────────────────────────────────────────────────────

    public void saveRecommendations(String customData, boolean hasChannelList, String context) {
        try {
            DetailModel dataEntity = CustomDataParser.createGson().fromJson(customData, DetailModel.class);
            TheDetail theDetail = DetailHelper.buildDetail(dataEntity, rightsEvaluator);
            List<MediaEntry> listData = contentListRepository.buildDetailItems(theDetail, hasChannelList);
            contentListRepository.putItems(context, listData);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A single Runnable per controller, posted by scheduleTokenRefresh. When it runs it calls
     * refreshToken, which reschedules it on success.
     */
    private final Runnable tokenRefreshTask = this::onTokenRefreshTick;

    public LiveData<AuraResponseResult> getAuraNotifications() {
        Timber.d(" ---> getAuraNotifications()");
        return notifications;
    }

    public SingleEventLiveData<Void> clearChannelList() {
        return contentListRepository.refreshAll();
    }

    /**
     * The code emitted by requestAuraInfo picks the path: 0 means info is ready, 1 means terms
     * must be accepted first and are published as -2, and anything else, or an error, publishes
     * 100.
     */
    public void launchRequest(AuraRequest requestObj) {
        Timber.d(" ---> launchRequest()");

        currentRequest = requestObj;

        // This only posts the route load and does not wait for it. See getStbDevices for the
        // effect.
        loadDevicesAsync();

        requestAuraInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Integer>() {

                    @Override
                    public void onSuccess(Integer numLaunchAuraResult) {
                        if (numLaunchAuraResult == 0) {
                            scheduleTokenRefresh();
                            // When this returns false, the request is not run now. It is
                            // relaunched from onNotification once the socket reports type 1.
                            if (checkWebSocketConnection()) {
                                launchSelectedRequest();
                            }
                        } else if (numLaunchAuraResult == 1) {
                            notifyTermsOfUse();
                        } else {
                            notifyResult(100);
                        }

                        if (!isDisposed()) dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        notifyResult(100);

                        if (!isDisposed()) dispose();
                    }
                });
    }

    public Completable sendRecCommand() {
        return sendStbCommand("REC");
    }

    /**
     * currentRequest must be set, because its type is read before the null check. Every non-null
     * notification replaces webSocket, which keeps checkWebSocketConnection from opening another
     * socket.
     */
    @Override
    public void onNotification(AuraWebSocketModel auraNotification) {

        // Reads currentRequest before any check, so the notification carries the type of the
        // request that is pending at that moment.
        AuraResponseResult result = new AuraResponseResult();
        result.setType(currentRequest.getTypeOfRequest());

        if (auraNotification != null) {
            webSocket = auraNotification.getWebSocket();
        } else {
            return;
        }

        int type = auraNotification.getTypeSocketCallback();

        switch (type) {

            // By now webSocket is set, so the relaunch passes checkWebSocketConnection and the
            // request actually runs.
            case 1:
                // socket is ready: send the pending request again
                launchRequest(currentRequest);
                break;

            case 2:
                final ChannelData channelData = CustomDataParser
                        .extractChannelData(auraNotification.getAuraResponse().getMessage());

                // If no channel data can be extracted, a type 2 notification publishes nothing.
                if (channelData != null) {

                    CustomData customData = CustomDataParser.parseCustomData(
                            auraNotification.getAuraResponse().getMessage());

                    // A "channel_list" reply has its custom data filtered against the locally
                    // fetched channels before it is published. If that fetch fails, type 100 is
                    // published.
                    if (customData != null
                            && !TextUtils.isEmpty(customData.getType())
                            && customData.getType().equals("channel_list")) {

                        channelRepository.fetchChannels()
                                .subscribeOn(Schedulers.io())
                                .subscribe(new DisposableSingleObserver<List<ChannelModel>>() {

                                    @Override
                                    public void onSuccess(List<ChannelModel> integer) {
                                        channelData.setCustomData(
                                                CustomDataParser.filterChannelData(integer, customData));
                                        result.setStatus(0);
                                        result.setChannelData(channelData);
                                        // Saved so that the next sendRequest carries this dialog
                                        // context, and only that one request.
                                        dialogContextJson = new Gson().toJson(channelData.getDialogContext());
                                        result.setTextFromKeyboard(AuraContextBuilder.isTextInput(currentRequest));
                                        notifications.postValue(result);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.e(e);
                                        notifyResult(100);
                                    }
                                });

                    } else {

                        channelData.setCustomData(customData);
                        result.setStatus(0);
                        result.setChannelData(channelData);
                        result.setTextFromKeyboard(AuraContextBuilder.isTextInput(currentRequest));
                        dialogContextJson = new Gson().toJson(channelData.getDialogContext());
                        notifications.postValue(result);
                    }
                }
                break;

            // Notification types other than 1, 2 and 4 only update webSocket.
            case 4:
                result.setStatus(-1);
                notifications.postValue(result);
                break;
        }
    }

    public Completable sendYellowCommand() {
        return sendStbCommand("YELLOW");
    }

    /**
     * Accepts the terms of use for auraId. No STB command is sent.
     */
    public Completable acceptAuraTerms(String auraId) {
        // This does not touch auraInfo, which is still null after a terms reply. The next
        // launchRequest therefore fetches the info again.
        return auraRepository.acceptAuraTerms(auraId);
    }
}
