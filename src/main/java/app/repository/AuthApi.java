/*
 * Contract for login: looking up login and authorize URLs, checking the terms state, fetching a
 * token by parameters or by credentials, and authenticating with an existing token. Every member
 * except observeToken returns a Single that yields one value or one error.
 */
package app.repository;

import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;
import com.callarix.android.models.domain.ErrorResponse;

import io.reactivex.Single;

import java.util.HashMap;

import app.offline.LoginManager;

/**
 * Login and token contract. observeToken is the only member exposed as LiveData rather than Single.
 * requestTokenByParams takes an untyped HashMap.
 */
public interface AuthApi {
    Single<String> getLoginUrl(String userId, String action);
    Single<String> requestAuthorizeUrl(String deviceId, String action);
    /**
     * The Boolean and the ErrorResponse are delivered together as a single Pair value.
     */
    Single<Pair<Boolean, ErrorResponse>> checkAuraTerms();
    LiveData<String> observeToken();
    Single<TokenByCredentialsModel> requestTokenByParams(HashMap params);
    Single<TokenByCredentialsModel> requestTokenByCredentials(String username, String password);
    Single<AuthenticateByTokenModel> authenticateByToken(String username, String token, String type, LoginManager.LoginType loginType);
}
