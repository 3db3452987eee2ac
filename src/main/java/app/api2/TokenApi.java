/*
 * Retrofit calls to sign on and manage a session: two token authentications, two credential
 * logins, and session close and refresh. Each pair of sign-on calls has a legacy variant that
 * drops one header: getAuthByTokenLegacy omits x-auth-4p, and postTokenByCredentialsLegacy omits
 * the device id.
 */
package app.api2;

import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface TokenApi {

    @GET
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<AuthenticateByTokenModel> getAuthByToken(
            @Url String url,
            @Header("Authorization") String authorization,
            @Header("x-auth-4p") String auth4p,
            @Header("x-signature") boolean sign);

    /**
     * Form-encoded, so each map entry becomes a name=value field in the body and the login fields
     * are whatever keys the caller puts in the map. A null key or value makes Retrofit throw when
     * the request is built.
     */
    @POST
    @FormUrlEncoded
    Call<TokenByCredentialsModel> postTokenByCredentials(
            @Header("x-signature") boolean sign,
            @Header("x-movistarplus-deviceid") String deviceId,
            @Url String url,
            @FieldMap Map<String, String> map);

    @GET
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Call<AuthenticateByTokenModel> getAuthByTokenLegacy(
            @Url String url,
            @Header("Authorization") String auth,
            @Header("x-signature") boolean sign);

    @POST
    @FormUrlEncoded
    Call<TokenByCredentialsModel> postTokenByCredentialsLegacy(
            @Header("x-signature") boolean sign,
            @Url String url,
            @FieldMap Map<String, String> map);

    /**
     * Returns Call<Void>, so only the status shows success. Both session calls send Accept and
     * Content-Type JSON headers but declare no body.
     */
    @PUT
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<Void> putSessionClose(
            @Url String url,
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign);

    @POST
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<String> postSessionRefresh(
            @Url String url,
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign);
}
