package app.network;

import com.callarix.android.models.database.entities.singleSignOn.TokenSSO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Single sign-on token; only x-signature is sent.
 */
public interface SsoTokenApi {

    @GET
    Call<TokenSSO> requestToken(
            @Header("x-signature") boolean sign,
            @Url String url);
}
