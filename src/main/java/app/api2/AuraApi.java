/*
 * Retrofit endpoints that fetch, post and refresh the info model, each taking its full address
 * through @Url. The three GET variants differ only in the credentials they send: Authorization
 * with x-auth-4p, x-auth-4p alone, or Authorization alone.
 */
package app.api2;

import com.callarix.android.models.aura.AuraInfoModel;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface AuraApi {

    /**
     * Retrofit converts header values with toString, so the boolean x-signature goes out as the
     * text "true" or "false".
     */
    @GET
    Call<AuraInfoModel> getAuraInfo(
            @Header("Authorization") String authorization,
            @Header("x-auth-4p") String auth4p,
            @Header("x-signature") boolean sign,
            @Url String url);

    @POST
    Call<Object> postAuraData(
            @Header("Authorization") String authorization,
            @Url String url,
            @Body RequestBody body);

    @GET
    Call<AuraInfoModel> getAuraInfoByAuth4p(
            @Header("x-auth-4p") String auth4p,
            @Header("x-signature") boolean sign,
            @Url String url);

    @PUT
    Call<ResponseBody> refreshAura(
            @Header("Authorization") String authorization,
            @Url String url);

    @GET
    Call<AuraInfoModel> getAuraInfoByAuthorization(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);
}
