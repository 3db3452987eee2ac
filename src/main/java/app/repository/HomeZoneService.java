/*
 * Requests a home zone token. It finds the endpoint, builds the URL and a JSON body from session
 * data, and sends the call asynchronously. HomeZoneCallback stores the returned id through
 * homeZoneRepo and then emits it via HomeZoneCompletion. The request only goes out when the Single
 * is subscribed, and each subscription sends a new request.
 */
package app.repository;

import app.api2.HzTokenApi;
import app.auth.AuthUtils;
import app.database.InitDataDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.util.UrlCreator;

import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sessionModel.RequestResultHZToken;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HomeZoneService {

    /**
     * Name of the token renewal endpoint inside the account context of the service directory.
     */
    private final String endpointName = "renovacion_hztoken";

    private final HzTokenApi hzApi;
    private final SessionStore userData;
    /**
     * Package-visible so HomeZoneCallback can store the returned id.
     */
    final InitDataDao homeZoneRepo;
    private final SdDao endpoints;

    public Single<String> getHomeZoneToken() {
        return Single.create(emitter -> requestHomeZoneToken(emitter));
    }

    public HomeZoneService(HzTokenApi hzApi,
                           InitDataDao homeZoneRepo,
                           SessionStore userData,
                           SdDao endpoints) {
        this.hzApi = hzApi;
        this.homeZoneRepo = homeZoneRepo;
        this.userData = userData;
        this.endpoints = endpoints;
    }

    /**
     * Continues only when the endpoint, user data, device ID model and init data are all present.
     * Otherwise it signals an error on the emitter.
     */
    private void requestHomeZoneToken(SingleEmitter emitter){
        MediaType JSON = MediaType.get("application/json; charset=utf-8");

        Endpoint endpoint = endpoints.findEndpoint("movistarplus/cuenta", endpointName);
        UserDataModel userDataModel = userData.getUserData();
        if (endpoint != null && userDataModel != null && userDataModel.getDeviceIdModel() != null && userDataModel.getInitDataModel() != null){
            UrlCreator urlCreator = new UrlCreator(endpoint.getAddress(), userDataModel);
            String completeRequestUrl = urlCreator.buildUrl(null, null, null);

            Timber.i(" url: %s", completeRequestUrl);
            RequestBody body = RequestBody.Companion.create(buildHomeZoneBody(userDataModel).toString(), JSON);
            // The authorization header and token-key flag both come from the endpoint's token
            // field and the init data.
            retrofit2.Call<RequestResultHZToken> tokenCall = hzApi.postHzToken(AuthUtils.getAuthorizationHeader(endpoint.getToken(), userDataModel.getInitDataModel()),
                    AuthUtils.isAccessTokenKey(endpoint.getToken()),
                    completeRequestUrl,
                    body);
            // Returns at once; the emitter is signalled later from the callback.
            tokenCall.enqueue(new HomeZoneCallback(this, emitter));
        } else {
            emitter.onError(new IllegalStateException("Home zone token endpoint or user data unavailable"));
        }
    }

    private JSONObject buildHomeZoneBody(UserDataModel userDataModel) {
        JSONObject postData = new JSONObject();
        // A JSONException is only logged, and the partly filled object is still returned and sent.
        try {
            postData.put("accountNumber", userDataModel.getInitDataModel().getAccountNumber());
            postData.put("sessionUserProfile", userDataModel.getCommonValuesModel().getSelectedProfileId());
            postData.put("isKidProfile", userDataModel.getInitDataModel().getKidProfile());
            // The stream and device fields below are fixed, so they are the same on every request.
            postData.put("streamFormat", "DASH");
            postData.put("streamDRM", "Widevine");
            postData.put("streamMiscellanea", "HTTPS");
            postData.put("deviceManufacturerProduct", "Android");
            postData.put("deviceId", userDataModel.getDeviceIdModel().getDeviceId());
        } catch (JSONException e) {
            Timber.e(e);
        }
        Timber.d("Body %s: ",postData.toString());
        return postData;
    }
}
