package app.repository;

import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;
import com.callarix.android.models.domain.ErrorResponse;

import io.reactivex.s_2;

import java.util.HashMap;

import app.offline.LoginManager;

/**
 * Login and token contract. observeToken is the only member exposed as LiveData rather than s_2.
 * requestTokenByParams takes an untyped HashMap.
 */
public interface AuthApi {
    s_2<String> getLoginUrl(String userId, String action);
    s_2<String> requestAuthorizeUrl(String deviceId, String action);
    s_2<Pair<Boolean, ErrorResponse>> checkAuraTerms();
    LiveData<String> observeToken();
    s_2<TokenByCredentialsModel> requestTokenByParams(HashMap params);
    s_2<TokenByCredentialsModel> requestTokenByCredentials(String username, String password);
    s_2<AuthenticateByTokenModel> authenticateByToken(String username, String token, String type, LoginManager.LoginType loginType);
}
