package app.api2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Playback control session: set up, keep alive and tear down.
 */
public interface ApiService {

    /**
     * keepAlive:true tells TokenAuthenticator not to refresh the token on a 401 from this call.
     */
    @PUT
    @Headers({"Content-Type: application/json", "keepAlive:true"})
    Call<ResponseBody> keepAlive(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url,
            @Body RequestBody body);

    @POST
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> setUpStream(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url,
            @Body RequestBody body);

    @DELETE
    Call<ResponseBody> tearDownStream(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);
}
