/*
 * Posts a JSON body built by the caller, together with Authorization, and reads the reply as a
 * RequestResultHZToken.
 */
package app.api2;

import com.callarix.android.models.database.entities.sessionModel.RequestResultHZToken;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HzTokenApi {

    /**
     * x-signature is a boxed Boolean here, so passing null leaves the header out entirely; a
     * primitive boolean would always be sent.
     */
    @POST
    @Headers({"Content-Type: application/json"})
    Call<RequestResultHZToken> postHzToken(
        @Header("Authorization") String authorization,
        @Header("x-signature") Boolean xSignature,
        @Url String url,
        @Body RequestBody requestBody);
}
