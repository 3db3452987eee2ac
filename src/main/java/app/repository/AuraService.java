/*
 * Talks to a bot service over HTTP and a WebSocket. getAuraInfo looks up the bot endpoint and
 * reads the stored session, then picks one of three info calls depending on which access tokens
 * the session holds. The info it returns supplies the token and conversation id that
 * requestActivity uses to post activities. acceptAuraTerms sends a single accept call authorised
 * with the legacy token. openSocket connects a WebSocket whose open, text, closing and failure
 * events are turned into numbered notifications for one static listener. setSocketListener has to
 * run before the socket delivers anything other than onOpen, because only onOpen checks for a
 * missing listener.
 */
package app.repository;

import app.api2.AuraApi;
import app.auth.AuthUtils;
import app.database.SdDao;
import app.database.SessionStore;
import app.util.EmitterExtensions;
import app.util.UrlCreator;

import android.text.TextUtils;

import com.callarix.android.models.aura.AuraInfoModel;
import com.callarix.android.models.aura.AuraResponseModel;
import com.callarix.android.models.aura.AuraWebSocketModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import timber.log.Timber;

public class AuraService {

    /**
     * Endpoint name that, together with the bot context path, identifies the info endpoint in the
     * service directory.
     */
    private final String auraEndpointName = "aura_info";
    /** The setting that points the bot conversation calls at another host (tests: this machine). */
    public static final String DIRECT_LINE_URL_PROPERTY = "aura.directline.url";

    private final SdDao endpoints;
    private final SessionStore userData;
    private final AuraApi auraApi;
    /**
     * Replaced by a fresh client on every openSocket call.
     */
    private OkHttpClient client;
    /**
     * Static, so it is shared by every AuraService instance; whichever instance called
     * setSocketListener last decides who receives socket events.
     */
    private static SocketNotificationListener socketListener;

    public AuraService(SdDao endpoints,
                       SessionStore sessionStore,
                       AuraApi auraApi
    ) {
        this.endpoints = endpoints;
        this.userData = sessionStore;
        this.auraApi = auraApi;
    }

    /**
     * The argument is passed on as the client activity id. The request runs when the Completable
     * is subscribed, on the subscribing thread, because the call inside is synchronous.
     */
    public io.reactivex.Completable acceptAuraTerms(String call) {
        return io.reactivex.Completable.create(emitter -> {
            doAcceptAuraTerms(call, emitter);
        });
    }

    private void doAcceptAuraTerms(String clientActivityID, io.reactivex.CompletableEmitter emitter) {
        try {
            UserDataModel userDataFull = userData.getUserData();
            // If no user data is stored, the resulting exception is caught below and becomes the
            // Completable's error.
            String authorization = "Bearer " + userDataFull.getInitDataModel().getLegacyAccessToken();

            retrofit2.Response<?> res = auraApi.refreshAura(authorization, clientActivityID).execute();
            // Only a 204 counts as accepted. For example, a 200 reply is successful but still
            // fails this check and throws.
            if (!res.isSuccessful() || res.code() != 204) {
                throw new RuntimeException("Accepting aura terms not successful -> " + res.message());
            }
            EmitterExtensions.tryComplete(emitter);

        } catch (Exception e) {
            // Every failure, from missing session data through the HTTP call to the status check,
            // ends here and is passed to the emitter.
            Timber.e(e);
            EmitterExtensions.tryError(emitter, e);
        }
    }

    public Single<Object> getAuraInfo() {
        Timber.d(" ---> getAuraInfoToken()");

        // Typed as Object because the emitted value is either an AuraInfoModel or, on an HTTP
        // error, the raw error body String, so subscribers must check the type. Exceptions thrown
        // inside fetchAuraInfo are turned into onError by Single.create.
        return Single.create(emitter -> fetchAuraInfo(emitter));
    }

    private void fetchAuraInfo(SingleEmitter emitter) throws IOException {
        Endpoint auraEndpoint = endpoints.findEndpoint("movistarplus/bot", auraEndpointName);
        if(auraEndpoint == null || auraEndpoint.getAddress() == null){
            throw new RuntimeException("No endpoint available");
        }
        UserDataModel userDataFull = userData.getUserData();
        if(userDataFull == null || userDataFull.getInitDataModel() == null){
            throw new RuntimeException("No userData available");
        }
        // At least one of the two access tokens has to be present; buildInfoCall relies on this
        // when it reaches its last branch.
        if(TextUtils.isEmpty(userDataFull.getInitDataModel().getAccessToken()) && TextUtils.isEmpty(userDataFull.getInitDataModel().getAccessToken4P())){
            throw new RuntimeException("access token unavailable!!!");
        }

        UrlCreator urlCreator = new UrlCreator(auraEndpoint.getAddress(), userDataFull);
        String finalUrl = urlCreator.buildUrl(null, null, null);
        retrofit2.Call<AuraInfoModel> call = buildInfoCall(finalUrl, auraEndpoint, userDataFull.getInitDataModel());
        if(call == null){
            throw new RuntimeException("No Service Call available");
        }

        // Synchronous, so it blocks whichever thread subscribed.
        retrofit2.Response<AuraInfoModel> response = call.execute();
        if(response.isSuccessful()) {
            emitter.onSuccess(response.body());
        } else {
            // A failed HTTP response is still emitted as a success whenever its error body has
            // text.
            String jsonString = response.errorBody().string();
            if(!TextUtils.isEmpty(jsonString)) {
                emitter.onSuccess(jsonString);
            } else {
                // An empty error body gives a Throwable with no message.
                emitter.onError(new Throwable());
            }
        }
    }

    private retrofit2.Call<AuraInfoModel> buildInfoCall(String finalUrl,
                                                Endpoint auraEndpoint,
                                                InitDataModel initDataModel) {
        retrofit2.Call<AuraInfoModel> call;

        // True only when the endpoint's token field is exactly "true". Only then is the 4P token
        // sent; otherwise an empty string goes in its place.
        boolean requiredToken = !TextUtils.isEmpty(auraEndpoint.getToken()) && auraEndpoint.getToken().equals("true");

        // Both tokens present: authorization header plus the 4P value. Only the 4P token present:
        // the 4P call. Otherwise (only the plain token, given fetchAuraInfo's check): header-only
        // call.
        if(!TextUtils.isEmpty(initDataModel.getAccessToken4P()) && !TextUtils.isEmpty(initDataModel.getAccessToken())){
            call = auraApi.getAuraInfo(AuthUtils.getAuthorizationHeader(auraEndpoint.getToken(),
                    initDataModel),
                    requiredToken ? initDataModel.getAccessToken4P() : "",
                    AuthUtils.isAccessTokenKey(auraEndpoint.getToken()),
                    finalUrl);
        }else if(!TextUtils.isEmpty(initDataModel.getAccessToken4P())){
            call = auraApi.getAuraInfoByAuth4p(requiredToken ? initDataModel.getAccessToken4P() : "",
                    AuthUtils.isAccessTokenKey(auraEndpoint.getToken()),
                    finalUrl);
        }else {
            call = auraApi.getAuraInfoByAuthorization(AuthUtils.getAuthorizationHeader(auraEndpoint.getToken(),
                    initDataModel),
                    AuthUtils.isAccessTokenKey(auraEndpoint.getToken()),
                    finalUrl);
        }
        return call;
    }

    public void openSocket(String wssUrl) {
        Timber.d(" ---> openSocketConnection()");
        Timber.i(" wssUrl %s", wssUrl);

        SocketEventListener socketEventListener = new SocketEventListener();
        // A new client for each socket; the previous client reference is dropped.
        client = new OkHttpClient();
        Request request = new Request.Builder().url(wssUrl).build();
        // Connects asynchronously; events reach SocketEventListener on OkHttp's threads.
        client.newWebSocket(request, socketEventListener);
    }

    public Single<Boolean> requestActivity(Object activity, AuraInfoModel auraInfoModel) {
        Timber.d(" ---> requestActivity()");

        // Emits true when the post succeeds with a body, false when it succeeds with an empty
        // body, and an error otherwise.
        return Single.create(emitter -> sendActivity(auraInfoModel, activity, emitter));
    }

    private void sendActivity(AuraInfoModel auraInfoModel, Object activity, SingleEmitter emitter) throws IOException {
        String token, conversationID, url;

        // A null model produces an error and nothing is sent.
        if(auraInfoModel == null) {
            emitter.onError(new Throwable());
        } else {
            token = auraInfoModel.getAuraToken().getToken();
            conversationID = auraInfoModel.getAuraToken().getConversationId();
            // The system property replaces only the host part. For example, conversation "c1"
            // gives host + "/v3/directline/conversations/c1/activities".
            url = System.getProperty(DIRECT_LINE_URL_PROPERTY, "https://directline.botframework.com")
                    + "/v3/directline/conversations/" + conversationID + "/activities";

            retrofit2.Call<Object> call = postActivity(url, token, activity);
            if(call == null){
                throw new RuntimeException("No Service Call available");
            }
            // Synchronous, like the info call.
            retrofit2.Response<Object> response = call.execute();
            if(response.isSuccessful()) {
                if(response.body() != null) {
                    emitter.onSuccess(true);
                } else {
                    emitter.onSuccess(false);
                }
            } else {
                emitter.onError(new Throwable());
            }
        }
    }

    private retrofit2.Call<Object> postActivity(String finalUrl, String token, Object request) {
        Timber.i(" url: %s obj: %s", finalUrl, request.toString());

        // The conversation token is sent as the bearer. The activity's toString() is sent as the
        // JSON body, so the object passed in has to render itself as JSON text.
        return auraApi.postAuraData("Bearer " + token,
                        finalUrl,
                        RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), request.toString().getBytes()));

    }

    /**
     * Maps socket events to type codes: 1 open, 2 text message, 3 closing, 4 failure. Binary
     * frames are only logged.
     */
    private final class SocketEventListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Timber.d(" ---> onOpenSocket()");

            // With no listener registered, the open event is dropped rather than forwarded.
            if(socketListener == null){
                return;
            }
            notifySocket(webSocket, 1, null);
        }

        @Override
        public void onMessage(WebSocket webSocket, String message) {
            Timber.i(" onMessage :: receiving %s", message);

            notifySocket(webSocket, 2, message);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            Timber.i(" onMessage :: receivingBytes %s", bytes.hex());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Timber.i(" onClosingSocket : " + code + " / " + reason);

            // Answers the peer's close with normal closure code 1000, then notifies type 3 with no
            // message.
            webSocket.close(1000, null);
            notifySocket(webSocket, 3, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable exception, Response response) {
            Timber.e(" Error : %s", exception.getMessage());

            // Only the type code reaches the listener; the exception and HTTP response are logged
            // or dropped.
            notifySocket(webSocket, 4, null);
        }

    }

    /**
     * Message text is null for every type except 2. The WebSocket itself is passed along so the
     * listener can send on it or close it.
     */
    private void notifySocket(WebSocket webSocket, int type, String response) {
        Timber.d(" ---> sendSocketUpdateMessage()");
        Timber.i(" ---> sendSocketUpdateMessage :: type : %d", type);
        AuraWebSocketModel auraWebSocketModel = new AuraWebSocketModel();
        AuraResponseModel auraResponseModel = new AuraResponseModel(response);
        auraWebSocketModel.setAuraResponse(auraResponseModel);
        auraWebSocketModel.setWebSocket(webSocket);
        auraWebSocketModel.setTypeSocketCallback(type);
        // Called with no null check.
        socketListener.onNotification(auraWebSocketModel);
    }

    public void setSocketListener(SocketNotificationListener listener) {
        Timber.d(" ---> setSocketNotificationListener()");
        // Writes the static field, so the change applies to all instances.
        AuraService.socketListener = listener;
    }

    public interface SocketNotificationListener {
        void onNotification(AuraWebSocketModel socketModel);
    }
}
