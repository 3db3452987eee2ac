/*
 * Wraps single sign-on steps as RxJava Singles. Two of them resolve stored endpoint addresses for
 * the identify and authorize steps without any network call. The third exchanges an authorization
 * code for a token. Each Single does its work on subscription and repeats it for every subscriber.
 * The token request builds its URL from the stored token endpoint with code and state replacements
 * through UrlCreator, and completes through TokenCallback.
 */
package app.repository;

import android.text.TextUtils;

import app.api2.SsoApi;
import app.database.DeviceIdDao;
import app.database.SdDao;
import app.util.UrlCreator;

import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.singleSignOn.TokenSSO;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;

public class SsoAuthRepository {

    private final SdDao endpointStore;
    private final SsoApi ssoApi;
    private final DeviceIdDao sessionStore;

    public SsoAuthRepository(SdDao endpointStore,
                             SsoApi ssoApi,
                             DeviceIdDao sessionStore) {
        this.endpointStore = endpointStore;
        this.ssoApi = ssoApi;
        this.sessionStore = sessionStore;
    }

    /**
     * Emits the stored address itself as the result. If the endpoint or its address is missing, it
     * fails with the message "Error identify".
     */
    private void resolveIdentify(SingleEmitter<String> emitter) {
        final Endpoint endpoint =
                endpointStore.findEndpoint("movistarplus/autenticacion", "identify");
        if (endpoint != null && endpoint.getAddress() != null) {
            emitter.onSuccess(endpoint.getAddress());
        } else {
            emitter.onError(new Throwable("Error identify"));
        }
    }

    /**
     * Same lookup as resolveIdentify for the authorize entry, but its error carries no throwable
     * of its own.
     */
    private void resolveAuthorize(SingleEmitter<String> emitter) {
        final Endpoint endpoint =
                endpointStore.findEndpoint("movistarplus/autenticacion", "authorize");
        if (endpoint != null && endpoint.getAddress() != null) {
            emitter.onSuccess(endpoint.getAddress());
        } else {
            emitter.onError(null);
        }
    }

    private void requestToken(String code, SingleEmitter<TokenSSO> emitter) {
        // The stored device id is sent as state; a random one is used when none is stored
        String uuid = sessionStore.getDeviceId();
        // TextUtils.isEmpty treats both null and "" as missing. The random id is not stored, so
        // each call without a stored id sends a different state.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
        }
        final Endpoint endpoint =
                endpointStore.findEndpoint("movistarplus/autenticacion", "token_4p");

        // Only an existing endpoint with an address goes on to the request. Otherwise the Single
        // ends with an error and returns before anything is built.
        if (endpoint != null && endpoint.getAddress() != null) {
        } else {
            emitter.onError(null);
            return;
        }

        // Passed to UrlCreator as replacements keyed "code" and "state"; the other buildUrl
        // arguments are null.
        final HashMap<String, String> codeStateReplacements = new HashMap<>();
        codeStateReplacements.put("code", code);
        codeStateReplacements.put("state", uuid);
        final UrlCreator urlCreator = new UrlCreator(endpoint.getAddress(), null);
        final String url = urlCreator.buildUrl(
                null,
                codeStateReplacements,
                null
        );
        final Call<TokenSSO> apiCall = ssoApi.getTokenSso(true, url);
        // Queued asynchronously, so this method returns before the token arrives; TokenCallback
        // later ends the Single.
        apiCall.enqueue(new TokenCallback(this, emitter));
    }

    public Single<String> fetchIdentifyUrl() {
        return Single.create(this::resolveIdentify);
    }

    public Single<String> fetchAuthorizeUrl() {
        return Single.create(this::resolveAuthorize);
    }

    public Single<TokenSSO> fetchToken(String code) {
        return Single.create(emitter -> requestToken(code, emitter));
    }
}
