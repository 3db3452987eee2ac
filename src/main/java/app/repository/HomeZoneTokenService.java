/*
 * Requests a home-zone token and hands it back as a Single. getHomeZoneToken wraps
 * requestHomeZoneToken in Single.create, so each subscription sends its own request. That request
 * looks up the "renovacion_hztoken" endpoint and the stored user data, builds the URL and a JSON
 * body, and enqueues the call with a HomeZoneTokenCallback. The callback stores the returned id
 * through this service's InitDataDao, which it reaches via getSessionRepository, and then resolves
 * the Single.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.InitDataDao;
import app.database.dao.SessionStore;

import app.network.HomeZoneTokenApi;

import app.auth.AuthUtils;

import app.util.UrlCreator;

import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public class HomeZoneTokenService {

    private final HomeZoneTokenApi homeZoneApi;
    private final InitDataDao sessionRepository;
    private final SessionStore userDataRepository;
    private final EndpointStore endpoints;

    private final String endpointName = "renovacion_hztoken";

    public HomeZoneTokenService(HomeZoneTokenApi homeZoneApi,
                                InitDataDao sessionRepository,
                                SessionStore userDataStore,
                                EndpointStore endpointStore) {
        this.homeZoneApi = homeZoneApi;
        this.sessionRepository = sessionRepository;
        this.userDataRepository = userDataStore;
        this.endpoints = endpointStore;
    }

    /**
     * Package-level static access used by HomeZoneTokenCallback to store the id it receives.
     */
    static InitDataDao getSessionRepository(HomeZoneTokenService service) {
        return service.sessionRepository;
    }

    public Single<String> getHomeZoneToken() {
        return Single.create(this::requestHomeZoneToken);
    }

    private JSONObject buildRequestBody(UserDataModel userData) {
        JSONObject body = new JSONObject();
        // If any put throws, the keys after it are skipped, and the partly filled body is still
        // logged and sent.
        try {
            body.put("accountNumber", userData.getInitDataModel().getAccountNumber());
            body.put("sessionUserProfile", userData.getCommonValuesModel().getSelectedProfileId());
            body.put("isKidProfile", userData.getInitDataModel().getKidProfile());
            // The stream format, DRM, transport and manufacturer values are fixed; only account,
            // profile, kid flag and device id come from user data.
            body.put("streamFormat", "DASH");
            body.put("streamDRM", "Widevine");
            body.put("streamMiscellanea", "HTTPS");
            body.put("deviceManufacturerProduct", "Android");
            body.put("deviceId", userData.getDeviceIdModel().getDeviceId());
        } catch (JSONException e) {
            Logger.logException(e);
        }
        Logger.d("Body %s: ", body.toString());
        return body;
    }

    private void requestHomeZoneToken(SingleEmitter<String> emitter) {
        MediaType jsonType = MediaType.get("application/json; charset=utf-8");
        Endpoint endpoint = endpoints.getEndpoint("movistarplus/cuenta", endpointName);
        UserDataModel userData = userDataRepository.getUserData();
        // Missing endpoint or user data fails the Single immediately, without any network call.
        if (endpoint == null || userData == null ||
                userData.getDeviceIdModel() == null ||
                userData.getInitDataModel() == null) {
            emitter.onError(new IllegalStateException("Endpoint or user data not available"));
            return;
        }
        String url = new UrlCreator(endpoint.getAddress(), userData)
                .buildUrl(null, null, null);
        Logger.i(" url: %s", url);
        RequestBody body = RequestBody.Companion.create(buildRequestBody(userData).toString(), jsonType);
        // The authorization header and the access-token flag are both derived from the same
        // endpoint token, so they always describe one credential.
        homeZoneApi.requestHomeZoneToken(AuthUtils.getAuthorizationHeader(endpoint.getToken(),
                        userData.getInitDataModel()),
                AuthUtils.isAccessToken(endpoint.getToken()),
                url, body)
                .enqueue(new HomeZoneTokenCallback(this, emitter));
    }
}
