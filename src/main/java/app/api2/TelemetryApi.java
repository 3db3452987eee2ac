/*
 * One Retrofit POST that sends a caller-built log body marked as JSON. It returns the raw OkHttp
 * ResponseBody, which the caller must close.
 */
package app.api2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TelemetryApi {

    @POST
    @Headers("Content-Type: application/json")
    Call<ResponseBody> postLog(
            @Url String url,
            @Body RequestBody body);
}
