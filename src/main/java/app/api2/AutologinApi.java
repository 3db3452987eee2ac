/*
 * Retrofit endpoints that write and read the autologin state; both declare a JSON Content-Type
 * header.
 */
package app.api2;

import com.callarix.android.models.database.entities.autologinModel.AutologinModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface AutologinApi {

    /**
     * Sends the URL and three headers, and converts the reply body to a single Integer.
     */
    @PUT
    @Headers("Content-Type: application/json")
    Call<Integer> putAutologin(
            @Url String url,
            @Header("Authorization") String authorization,
            @Header("x-auth-4p") String auth4p,
            @Header("x-signature") boolean sign);

    /**
     * Takes no credential headers. The three timeout values go out as headers named
     * CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT.
     */
    @GET
    @Headers("Content-Type: application/json")
    Call<AutologinModel> getAutologin(
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Header("x-signature") boolean sign,
            @Url String url);
}
