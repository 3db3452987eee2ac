/*
 * Runs one recommendation request against a set-top box and publishes the replies. launchRequest
 * stores the request, loads an info token or terms of use, and schedules the token refresh. It
 * also makes sure a socket is open before launchSelectedRequest2 sends anything. Sending chains
 * STB metadata, user data, the cast device list and an optional remote-play check, then builds and
 * posts the activity. Replies come in through onAuraUpdate, which relaunches the request once a
 * socket connects, parses channel data and publishes results to the notifications LiveData. The
 * request, device, route and pending-text state is static, so every instance shares it.
 */
package app.offline;

import app.cast.retry.CastMessenger;
import app.cast.retry.StbSession;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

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

import app.repository.AuraService;
import app.repository.AuthRepository;
import app.repository.CompanionScreenClient;
import app.repository.ContentListRepository;
import app.repository.ContentRepository;
import app.repository.RightsResolver;

import app.cast.CastSessionProvider;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util3.AuraMessageBuilder;
import app.util3.AuraResponseParser;
import app.util3.DetailUtils;
import app.util3.PreferencesManager;
import app.util3.ReactiveEmissionUtils;
import app.util3.SingleEventLiveData;

import okhttp3.WebSocket;

import app.mediarouter.MediaRouterManager;

import logging.Logger;

import app.cast.model.CastItem;

public class AuraManager implements AuraService.AuraSocketListener {

    /**
     * Set from the selected route's extras in loadDevices. buildDeviceAuraModels marks a device as
     * selected when its friendly name matches this one.
     */
    private static Device currentDevice;

    /**
     * Static, and read by onAuraUpdate and the nested observers. launchRequest must set it before
     * any socket callback arrives, because onAuraUpdate reads it first thing.
     */
    private static AuraRequest currentRequest;

    /**
     * Holds the dialog-context JSON from the last channel reply. sendAuraMessage puts it into the
     * next request and then clears it, so each context is sent exactly once.
     */
    private static String pendingText;

    /**
     * Chooses "init" for the first type-1 request and "post_init" for later ones. Type-1 and
     * type-3 requests clear it, and because it is static it stays cleared for every instance.
     */
    private static boolean firstRequest = true;

    /**
     * Snapshot of the media-router routes, taken on the main thread in loadDevices and read by
     * getStbDevices.
     */
    private static List<MediaRouterManager.Route> routes;

    AuraService auraService;

    PreferencesManager auraConfig;

    /**
     * Null until a token response is stored. fetchAuraInfo only calls the network while it is
     * null, and checkWebSocketConnection2 treats null as "ready".
     */
    private AuraInfoModel auraInfo = null;

    /**
     * Set when the info response is a terms-of-use string, and sent to observers by
     * notifyTermsOfUse.
     */
    private AuraTermsConditions termsOfUse = null;

    /**
     * Set by StbMetadataObserver before user data is fetched, and read when sendAuraMessage builds
     * the request.
     */
    private STBMetadata stbMetadata = null;

    /**
     * Created on the main looper the first time a refresh is scheduled, so refresh callbacks run
     * on the main thread.
     */
    private Handler handler = null;

    /**
     * Created once in the constructor, so the same Runnable instance is posted every time a
     * refresh is scheduled.
     */
    private Runnable tokenRefreshTask;

    /**
     * Replaced on every socket callback. Once it is non-null, checkWebSocketConnection2 opens no
     * new connection.
     */
    private WebSocket webSocket = null;

    /**
     * Every status, terms-of-use and channel result passes through sendAuraNotification2 into this
     * stream.
     */
    private final MutableLiveData<AuraResponseResult> notifications = new MutableLiveData<>();

    CompanionScreenClient remotePlayRepository;

    CastSessionProvider sessionProvider;

    ContentListRepository recommendationService;

    ContentRepository channelRepository;

    AuthRepository userDataRepository;

    RightsResolver detailMapper;

    public AuraManager() {
        tokenRefreshTask = this::onTokenRefreshTick;
    }

    private void prepareDevices() {
        // The route lookup is posted to the main thread and launchRequest does not wait for it.
        // routes and currentDevice may therefore still hold earlier values when the request chain
        // reads them.
        AndroidSchedulers.mainThread().scheduleDirect(AuraManager::loadDevices);
    }

    private static void loadDevices() {
        routes = MediaRouterManager.getInstance(App.appContext).getRoutes();
        MediaRouterManager.Route routeInfo = MediaRouterManager.getInstance(App.appContext).getSelectedRoute();
        // With no extras on the selected route, currentDevice keeps its previous value.
        if (routeInfo.getExtras() != null) {
            currentDevice = (Device) routeInfo.getExtras().getSerializable("KEY_IPTV_DEVICE");
        }
    }


    /**
     * Returns an empty list, never null, when no routes are known. Each route whose extras carry
     * an IPTV device yields a new Device with the route's device ID and the device's friendly name
     * and association code.
     */
    private List<Device> getStbDevices() {
        List<Device> stbDevices = new ArrayList<>();
        if (routes == null || routes.isEmpty())
            return stbDevices;
        for (MediaRouterManager.Route route : routes) {
            try {
                // requireNonNull throws when a route has no extras. The catch below logs that and
                // skips only that route.
                Device iptvDevice = (Device) Objects.requireNonNull(route.getExtras()).getSerializable("KEY_IPTV_DEVICE");
                if (iptvDevice != null && route.getExtras() != null) {
                    Device iptvDeviceModel = new Device();
                    // The ID comes from the route, while the friendly name and association code
                    // come from the serialized device.
                    iptvDeviceModel.setDeviceID(route.getDeviceId());
                    iptvDeviceModel.setFriendlyName(iptvDevice.getFriendlyName());
                    iptvDeviceModel.setAssociationCode(iptvDevice.getAssociationCode());
                    stbDevices.add(iptvDeviceModel);
                }
            } catch (Exception e) {
                Logger.info("Error getting stb device");
            }
        }
        return stbDevices;
    }

    private List<DeviceAuraModel> buildDeviceAuraModels() {
        List<Device> devices = getStbDevices();
        // Returns null, not an empty list, when there are no devices. Callers check for both.
        if (devices == null || devices.isEmpty()) return null;

        List<DeviceAuraModel> auraModels = new ArrayList<>();
        for (Device device : devices) {
            DeviceAuraModel model = new DeviceAuraModel();
            model.setFriendlyName(device.getFriendlyName());
            model.setDeviceID(device.getDeviceID());
            // Remote play counts as allowed only when the device has a non-empty association code.
            model.setRemotePlayAllowed(!TextUtils.isEmpty(device.getAssociationCode()));
            model.setSelected(currentDevice != null &&
                    model.getFriendlyName() != null &&
                    model.getFriendlyName().equals(currentDevice.getFriendlyName()));
            // Starts out false. getAuraRecommendations2 sets it from the remote-play check, and
            // only for the selected device.
            model.setRemotePlayOn(false);
            auraModels.add(model);
        }
        return auraModels;
    }

    private CastMessenger getCastSession() {
        // The cast to StbSession and both requireNonNull calls can throw when no provider or
        // session is available. sendCastMessage catches that and turns it into a completable
        // error.
        StbSession session = (StbSession) Objects.requireNonNull(sessionProvider).getSessionHolder().getCurrentSession();
        return Objects.requireNonNull(session).getMessenger();
    }

    private Single<Boolean> createRemotePlayStatus() {
        return Single.create(this::fetchRemotePlayStatus);
    }

    private Single<UserDataModel> createUserDataSingle() {
        return Single.create(this::fetchUserData);
    }

    private void fetchRemotePlayStatus(SingleEmitter<Boolean> emitter) {
        // RemotePlayObserver turns a failed check into false, so this Single always succeeds.
        remotePlayRepository.isConnected()
                .n(AndroidSchedulers.mainThread()).t(Schedulers.io())
                .subscribe(new RemotePlayObserver(this, emitter));
    }

    private void fetchUserData(SingleEmitter<UserDataModel> emitter) {
        // UserDataObserver passes failures on as errors, and getAuraRecommendations2 then posts
        // status 100.
        userDataRepository.getUserDataSingle()
                .subscribe(new UserDataObserver(this, emitter));
    }

    private Single<Boolean> getStbMetaData() {
        Logger.debug(" ---> getSTBMetaData()");
        return Single.create(this::fetchStbMetadata);
    }

    private Single<Integer> requestAuraInfo2() {
        Logger.debug(" ---> requestAuraInfo()");
        return Single.create(this::fetchAuraInfo);
    }

    /**
     * A cached auraInfo completes at once with 0, the same code as a fresh token, so launchRequest
     * continues the same way in both cases.
     */
    private void fetchAuraInfo(SingleEmitter<Integer> emitter) {
        if (auraInfo == null) {
            auraService.getAuraInfoToken2()
                    .t(Schedulers.io())
                    .subscribe(new AuraInfoObserver(this, emitter));
        } else {
            emitter.onSuccess(0);
        }
    }

    private void fetchStbMetadata(SingleEmitter<Boolean> emitter) {
        // StbMetadataObserver reports a failure as false, so a metadata error does not stop the
        // chain. sendAuraMessage then uses whatever stbMetadata already holds.
        channelRepository.getMetadataSingle()
                .t(Schedulers.io())
                .subscribe(new StbMetadataObserver(this, emitter));
    }

    /**
     * Wraps one cast send. It completes when CastCallback reports success, and errors when the
     * callback reports failure or the session lookup throws.
     */
    private io.reactivex.b_2 getCastCompletable(String message) {
        return io.reactivex.b_2.d(emitter -> sendCastMessage(message, emitter));
    }

    private void sendCastMessage(String message, io.reactivex.c_2 emitter) {
        try {
            CastCallback callback = new CastCallback(this, emitter);
            getCastSession().send(message, callback);
        } catch (Exception e) {
            Logger.error(e);
            ReactiveEmissionUtils.emitCompletableError(emitter, e);
        }
    }

    public io.reactivex.b_2 getRecommendationCompletable() {
        // Sends the fixed text "REC" over the current cast session.
        return getCastCompletable("REC");
    }

    public io.reactivex.b_2 getYellowCompletable() {
        // Sends the fixed text "YELLOW" over the current cast session.
        return getCastCompletable("YELLOW");
    }

    /**
     * On success, the next refresh is scheduled from the token now held, so refreshes keep
     * chaining while each one succeeds. A terms-of-use result (1) also reaches onSuccess and
     * reschedules from the token already stored. An error is only logged, and no further refresh
     * is scheduled.
     */
    private void refreshToken2() {
        Logger.debug(" ---> refreshToken()");
        // Asks the network even while auraInfo is cached, so the token is renewed.
        Single.<Integer>create(emitter -> auraService.getAuraInfoToken2().t(Schedulers.io())
                .subscribe(new AuraInfoObserver(this, emitter))).t(Schedulers.io()).subscribe(new DisposableSingleObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                scheduleTokenRefresh(AuraManager.this);
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e);
            }
        });
    }

    /**
     * Types 1 and 3 overwrite the request's message type and user text before sending, while types
     * 2 and 4 send the request as given. Any other type sends nothing. For example, the first
     * type-1 request sends "init" and the next one sends "post_init".
     */
    private void launchSelectedRequest2() {
        Logger.debug(" ---> launchSelectedRequest()");
        int requestType = currentRequest.getTypeOfRequest();
        if (requestType == 1) {
            currentRequest.setTypeOfMessageToAura(firstRequest ? "init" : "post_init");
            currentRequest.setUserText(currentRequest.getTypeOfMessageToAura());
            currentRequest.setTextFromKeyboard(false);
            firstRequest = false;
            getAuraRecommendations2();
        } else if (requestType == 2) {
            getAuraRecommendations2();
        } else if (requestType == 3) {
            currentRequest.setTypeOfMessageToAura("intent");
            currentRequest.setUserText(currentRequest.getTypeOfMessageToAura());
            currentRequest.setTextFromKeyboard(false);
            firstRequest = false;
            getAuraRecommendations2();
        } else if (requestType == 4) {
            getAuraRecommendations2();
        }
    }

    private void onTokenRefreshTick() {
        // Posted through the handler by startTokenExpiredRefresh2, and hands off to refreshToken2.
        refreshToken2();
    }

    // Schedules the next token refresh a few seconds before the current token expires.
    private void startTokenExpiredRefresh2() {
        Logger.debug("  ---> startTokenExpiredRefresh()");
        long expiresIn = 0;
        // Reads auraInfo without a null check. launchRequest reaches this only on status 0, when a
        // model has been stored or was already cached.
        if (auraInfo.getAuraToken() != null && auraInfo.getAuraToken().getExpiresIn() > 0) {
            expiresIn = auraInfo.getAuraToken().getExpiresIn();
            Logger.info(" miliseconds to expire token : " + (expiresIn * 1000));
        }
        // For example, expiresIn 3600 fires after 3,600,000 − 10,000 = 3,590,000 ms, and expiresIn
        // 10 fires after 10,000 − 2,000 = 8,000 ms. With no usable expiry, expiresIn stays 0 and
        // nothing is scheduled, as a refresh would then run again at once, without end.
        if (expiresIn <= 0) return;
        // Tokens lasting 12 seconds or less get a 2-second margin so the delay stays positive;
        // longer tokens get 10 seconds. For example, expiresIn 12 gives 12,000 − 2,000 = 10,000
        // ms, and expiresIn 13 gives 13,000 − 10,000 = 3,000 ms.
        int safetyBufferSeconds = expiresIn > 12L ? 10 : 2;
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());

        long delayMillis = expiresIn * 1000;
        handler.postDelayed(tokenRefreshTask, delayMillis - (safetyBufferSeconds * 1000));
    }

    private void getAuraRecommendations2() {
        Logger.debug(" ---> getAuraRecommendations()");
        // Runs metadata, then user data, then the optional remote-play check, then
        // sendAuraMessage. An error in the metadata or user-data step posts status 100, and
        // nothing is sent.
        getStbMetaData().t(Schedulers.io()).subscribe(new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean ready) {
                getUserDataSingle(AuraManager.this).t(Schedulers.io()).subscribe(new DisposableSingleObserver<UserDataModel>() {
                    @Override
                    public void onSuccess(UserDataModel userData) {
                        List<DeviceAuraModel> deviceList = getDeviceAuraModels(AuraManager.this);
                        if (deviceList != null && !deviceList.isEmpty()) {
                            // Only the first selected device gets the check. The return below ends
                            // both the loop and the fallback send, so the message goes out exactly
                            // once.
                            for (DeviceAuraModel model : deviceList) {
                                if (model.getSelected()) {
                                    // This remote-play check is asynchronous, so the message
                                    // is forwarded from its callbacks, once it completes.
                                    getRemotePlayStatusSingle(AuraManager.this).t(Schedulers.io()).subscribe(new DisposableSingleObserver<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean remotePlayStatus) {
                                            // The flag is set on the model inside deviceList, so
                                            // the built message carries it.
                                            model.setRemotePlayOn(remotePlayStatus);
                                            forwardAuraMessage(AuraManager.this, userData, deviceList);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed check still sends the message, with
                                            // remotePlayOn left false.
                                            Logger.error("Error checking remotePlayOn on device");
                                            forwardAuraMessage(AuraManager.this, userData, deviceList);
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                        // Reached when the device list is null or empty, or when no device is
                        // selected.
                        forwardAuraMessage(AuraManager.this, userData, deviceList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                        postStatus(AuraManager.this, 100);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e);
                postStatus(AuraManager.this, 100);
            }
        });
    }

    private void notifyStatus(int status) {
        // Wraps a bare status code, such as 100 for a failure, in a result that has no payload.
        AuraResponseResult response = new AuraResponseResult();
        response.setType(status);
        sendAuraNotification2(response);
    }

    private void notifyTermsOfUse() {
        AuraResponseResult response = new AuraResponseResult();
        // Type -2 marks a result that carries terms of use instead of channel data.
        response.setType(-2);
        response.setTermsOfUse(termsOfUse);
        sendAuraNotification2(response);
    }

    /**
     * These static accessors let the observer classes in this package read and write private state
     * and call the private steps.
     */
    static AuraInfoModel getAuraInfo(AuraManager manager) {
        return manager.auraInfo;
    }

    static void setAuraInfo(AuraManager manager, AuraInfoModel auraInfo) {
        manager.auraInfo = auraInfo;
    }

    static void setTermsOfUse(AuraManager manager, AuraTermsConditions termsOfUse) {
        manager.termsOfUse = termsOfUse;
    }

    static void setStbMetadata(AuraManager manager, STBMetadata stbMetadata) {
        manager.stbMetadata = stbMetadata;
    }

    static boolean isWebSocketReady(AuraManager manager) {
        // True when a socket already exists or auraInfo is null; false when a connection has just
        // been requested.
        return manager.checkWebSocketConnection2();
    }

    static void forwardAuraMessage(AuraManager manager, UserDataModel userData, List<DeviceAuraModel> devices) {
        manager.sendAuraMessage(userData, devices);
    }

    static Single<Boolean> getRemotePlayStatusSingle(AuraManager manager) {
        return manager.createRemotePlayStatus();
    }

    static List<DeviceAuraModel> getDeviceAuraModels(AuraManager manager) {
        return manager.buildDeviceAuraModels();
    }

    static Single<UserDataModel> getUserDataSingle(AuraManager manager) {
        return manager.createUserDataSingle();
    }

    static void runLaunchSelectedRequest(AuraManager manager) {
        manager.launchSelectedRequest2();
    }

    static void postStatus(AuraManager manager, int status) {
        manager.notifyStatus(status);
    }

    static void postTermsOfUse(AuraManager manager) {
        manager.notifyTermsOfUse();
    }

    static void scheduleTokenRefresh(AuraManager manager) {
        manager.startTokenExpiredRefresh2();
    }

    static AuraRequest getCurrentRequest() {
        return currentRequest;
    }

    static void setPendingText(String text) {
        pendingText = text;
    }

    // Returns true when no new socket connection had to be opened.
    private boolean checkWebSocketConnection2() {
        Logger.debug(" ---> checkWebSocketConnection()");
        if (webSocket != null || auraInfo == null) {
            return true;
        }
        auraService.setSocketNotificationListener2(this);
        String url = auraInfo.getAuraToken().getStreamUrl()
                .replaceFirst("^ws", "http")
                .replaceFirst("^wss", "https");
        // Returning false makes launchRequest hold the request. onAuraUpdate type 1 relaunches it
        // once the socket reports back.
        auraService.openSocketConnection2(url);
        return false;
    }

    private void sendAuraMessage(UserDataModel userData, List<DeviceAuraModel> devices) {
        // pendingText goes into this request before it is cleared, so the context from the last
        // reply travels with this message only.
        Object messageRequest = AuraMessageBuilder.buildAuraRequest(
                userData, auraConfig, sessionProvider, stbMetadata,
                devices, currentRequest, pendingText);

        if (!TextUtils.isEmpty(pendingText)) {
            pendingText = null;
        }

        // auraInfo must be set here. The recommendation chain starts only after launchRequest has
        // seen status 0.
        Object auraMessage = AuraMessageBuilder.createMessageActivity(
                messageRequest, currentRequest.getUserText(), auraInfo.getAuraId());

        auraService.requestActivity(auraMessage, auraInfo)
                .t(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                        postStatus(AuraManager.this, 100);
                    }

                    @Override
                    public void onSuccess(Boolean sent) {
                        // A false result is handled like an error and posts status 100. A true
                        // result posts nothing, because the reply arrives later through
                        // onAuraUpdate.
                        if (!sent) {
                            postStatus(AuraManager.this, 100);
                        }
                    }
                });
    }

    /**
     * Parses the detail JSON, maps it to TheDetail, builds cast items and saves them under key.
     * Any failure, including malformed JSON, is logged and nothing is saved.
     */
    public void storeDetailRecommendations(String detailJson, boolean flag, String key) {
        try {
            Gson gson = AuraResponseParser.createGson();
            DetailModel model = gson.fromJson(detailJson, DetailModel.class);
            TheDetail detail = DetailUtils.buildTheDetail(model, detailMapper);

            List<CastItem> items = recommendationService.getDetailItems(detail, flag);
            recommendationService.saveItems(key, items);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public LiveData<AuraResponseResult> getAuraNotifications() {
        Logger.debug(" ---> getAuraNotifications()");
        // The same stream instance is returned on every call, so all observers see every result
        // posted afterwards.
        return notifications;
    }

    public SingleEventLiveData<Void> getConfigEvent() {
        return recommendationService.fetchConfig();
    }

    /**
     * Every call replaces the static current request, so onAuraUpdate labels any later reply with
     * the type of this request.
     */
    public void launchRequest(AuraRequest request) {
        Logger.debug(" ---> launchRequest()");
        currentRequest = request;
        prepareDevices();
        requestAuraInfo2()
                .t(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer status) {
                        // Status 0 means the token is ready, and status 1 means terms of use must
                        // be accepted first, so nothing is sent. Any other status posts 100.
                        if (status == 0) {
                            scheduleTokenRefresh(AuraManager.this);
                            // If a socket had to be opened, the request waits for onAuraUpdate
                            // type 1, which calls launchRequest again.
                            if (isWebSocketReady(AuraManager.this)) {
                                runLaunchSelectedRequest(AuraManager.this);
                            }
                        } else if (status == 1) {
                            postTermsOfUse(AuraManager.this);
                        } else {
                            postStatus(AuraManager.this, 100);
                        }
                        if (!b())
                            dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                        postStatus(AuraManager.this, 100);
                        if (!b())
                            dispose();
                    }
                });
    }

    public void sendAuraNotification2(AuraResponseResult response) {
        Logger.debug(" ---> sendAuraNotification()");
        notifications.m(response);
    }

    @Override
    public void onAuraUpdate(AuraWebSocketModel socketModel) {
        AuraResponseResult result = new AuraResponseResult();
        // The result's type copies the current request's type, which lets observers tell which
        // kind of request a reply answers.
        result.setType(currentRequest.getTypeOfRequest());

        if (socketModel == null) return;

        // Each callback replaces the stored socket reference, and checkWebSocketConnection2 checks
        // that reference next time.
        webSocket = socketModel.getWebSocket();

        switch (socketModel.getTypeSocketCallback()) {
            // Socket ready. The relaunch runs the info check again, finds auraInfo cached and the
            // socket set, and this time sends the selected request.
            case 1:
                launchRequest(currentRequest);
                break;
            // A message reply. Replies without parseable channel data are dropped without a
            // notification.
            case 2:
                ChannelData auraChannelData = AuraResponseParser.parseChannelData(socketModel.getAuraResponse().getMessage());
                if (auraChannelData != null) {
                    CustomData auraCustomData = AuraResponseParser.parseCustomData(socketModel.getAuraResponse().getMessage());

                    // For a "channel_list" reply, the local channel list is loaded and attached
                    // before the result is sent. The notification goes out only if that load
                    // succeeds.
                    if (auraCustomData != null &&
                            !TextUtils.isEmpty(auraCustomData.getType()) &&
                            auraCustomData.getType().equals("channel_list")) {

                        channelRepository.getChannelsList()
                                .t(Schedulers.io())
                                .subscribe(new DisposableSingleObserver<List<ChannelModel>>() {
                                    @Override
                                    public void onSuccess(List<ChannelModel> channelList) {
                                        auraChannelData.setCustomData(
                                                AuraResponseParser.attachChannelList(channelList, auraCustomData));
                                        result.setStatus(0);
                                        result.setChannelData(auraChannelData);
                                        String contextJson = new Gson().toJson(auraChannelData.getDialogContext());
                                        // The dialog context is kept so that sendAuraMessage sends
                                        // it back with the next request.
                                        setPendingText(contextJson);
                                        result.setTextFromKeyboard(AuraMessageBuilder.isTextInput(getCurrentRequest()));
                                        sendAuraNotification2(result);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Logger.error(e);
                                    }
                                });
                    } else {
                        // Any other custom data is attached as parsed, even when it is null.
                        auraChannelData.setCustomData(auraCustomData);
                        result.setStatus(0);
                        result.setChannelData(auraChannelData);
                        result.setTextFromKeyboard(AuraMessageBuilder.isTextInput(currentRequest));
                        String contextJson = new Gson().toJson(auraChannelData.getDialogContext());
                        setPendingText(contextJson);
                        sendAuraNotification2(result);
                    }
                }
                break;
            // Published as status -1 with no channel data. Callback types not listed here are
            // ignored.
            case 4:
                result.setStatus(-1);
                sendAuraNotification2(result);
                break;
        }
    }

    public io.reactivex.b_2 sendTextMessage(String message) {
        // Passes the text to the service's acceptAuraTerms and returns that result unchanged.
        return auraService.acceptAuraTerms(message);
    }
}
