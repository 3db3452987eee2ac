package app.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Pixel telemetry; the body's own media type sets Content-Type.
 */
public interface PixelApi {

    @POST
    Call<ResponseBody> post(@Url String url, @Body RequestBody body);
}
