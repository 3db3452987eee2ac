package app.network;

import com.callarix.android.models.database.entities.sessionModel.RequestResultHZToken;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Home-zone token.
 */
public interface HomeZoneTokenApi {

    @POST
    @Headers({"Content-Type: application/json"})
    Call<RequestResultHZToken> requestHomeZoneToken(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url,
            @Body RequestBody body);
}
