/*
 * Single sign-on flow. The identify and authorize URLs are read straight from the endpoint store
 * under "movistarplus/autenticacion". getTokenByCode exchanges an authorization code at the
 * "token_4p" endpoint: it builds a URL with code and state query parameters, runs the request
 * through ApiClient.call, and maps the returned Result onto the emitter. Every public method wraps
 * its work in Single.create, so lookups and requests repeat on each subscription.
 */
package app.repository;

import app.database.dao.DeviceIdStore;
import app.database.dao.EndpointStore;

import app.network.SsoTokenApi;

import android.text.TextUtils;

import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.singleSignOn.TokenSSO;
import com.callarix.android.views.player.usecase.ErrorResponseException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import java.util.HashMap;
import java.util.UUID;

import app.util3.ApiClient;
import app.util3.Result;
import app.util.UrlCreator;

import logging.Logger;

import retrofit2.Call;

public class SsoAuthService {

    private final ApiClient tokenApi;
    private final SsoTokenApi requestFactory;
    private final DeviceIdStore deviceInfo;
    private final EndpointStore endpoints;

    public SsoAuthService(EndpointStore endpointStore,
                          SsoTokenApi requestFactory,
                          DeviceIdStore deviceInfoStore,
                          ApiClient apiClient) {
        this.endpoints = endpointStore;
        this.requestFactory = requestFactory;
        this.deviceInfo = deviceInfoStore;
        this.tokenApi = apiClient;
    }

    private void fetchIdentifyUrl(SingleEmitter<String> emitter) {
        // An endpoint without an address is treated the same as a missing endpoint.
        Endpoint endpoint = endpoints.getEndpoint("movistarplus/autenticacion", "identify");
        if (endpoint != null && endpoint.getAddress() != null) {
            emitter.onSuccess(endpoint.getAddress());
        } else {
            emitter.onError(new Throwable("Error identify"));
        }
    }

    private void fetchAuthorizeUrl(SingleEmitter<String> emitter) {
        Endpoint endpoint = endpoints.getEndpoint("movistarplus/autenticacion", "authorize");
        if (endpoint != null && endpoint.getAddress() != null) {
            emitter.onSuccess(endpoint.getAddress());
        } else {
            emitter.onError(null);
        }
    }

    private void exchangeCodeForToken(String authorizationCode, SingleEmitter<TokenSSO> emitter) {
        String storedDeviceId = deviceInfo.getDeviceId();
        // The state value is the stored device id when there is one. Otherwise a fresh random UUID
        // is generated, so two exchanges without a stored id send different states.
        String stateToken = TextUtils.isEmpty(storedDeviceId)
                ? UUID.randomUUID().toString()
                : storedDeviceId;

        Endpoint endpoint = endpoints.getEndpoint("movistarplus/autenticacion", "token_4p");
        if (endpoint == null || endpoint.getAddress() == null) {
            emitter.onError(null);
            return;
        }

        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("code", authorizationCode);
        queryParams.put("state", stateToken);
        // No user data is passed, so the URL carries only the code and state parameters added
        // above.
        String resolvedUrl = new UrlCreator(endpoint.getAddress(), null)
                .buildUrl(null, queryParams, null);

        Call call = requestFactory.requestToken(true, resolvedUrl);
        // The lambda only returns the prepared call, and ApiClient.call produces the Result that
        // is inspected below.
        Result<TokenSSO> result = tokenApi.call(() -> passThrough(call));

        if (result instanceof Result.SuccessResult) {
            Result.SuccessResult<TokenSSO> successResult = (Result.SuccessResult<TokenSSO>) result;
            // A success with a null body is still turned into an error, built by the result's
            // createError.
            if (successResult.getData() != null) {
                Logger.d(" Response body received");
                emitter.onSuccess((TokenSSO) successResult.getData());
            } else {
                Logger.e("Response body is null");
                emitter.onError(successResult.createError("Response body is null"));
            }
        } else if (result instanceof Result.ErrorResult) {
            Result.ErrorResult<TokenSSO> errorResult = (Result.ErrorResult<TokenSSO>) result;
            // The error body is logged only when present, but ErrorResponseException is raised
            // either way.
            if (errorResult.getError() != null) {
                Logger.e("Response errorBody: %s", errorResult.getError().toString());
            }
            emitter.onError(new ErrorResponseException(errorResult.getError()));
        }
    }

    private static Call passThrough(Call call) {
        return call;
    }

    public Single<String> getIdentifyUrl() {
        return Single.create(this::fetchIdentifyUrl);
    }

    public Single<String> getAuthorizeUrl() {
        return Single.create(this::fetchAuthorizeUrl);
    }

    public Single<TokenSSO> getTokenByCode(String authorizationCode) {
        // The authorization code is captured by the lambda, so resubscribing repeats the exchange
        // with the same code.
        return Single.create((SingleEmitter<TokenSSO> emitter) -> {
            this.exchangeCodeForToken(authorizationCode, emitter);
        });
    }
}
