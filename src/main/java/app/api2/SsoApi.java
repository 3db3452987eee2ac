/*
 * One Retrofit GET that reads a TokenSSO from the given URL, sending only the x-signature flag and
 * no credential header.
 */
package app.api2;

import com.callarix.android.models.database.entities.singleSignOn.TokenSSO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface SsoApi {

    @GET
    Call<TokenSSO> getTokenSso(
            @Header("x-signature") boolean sign,
            @Url String url);
}
