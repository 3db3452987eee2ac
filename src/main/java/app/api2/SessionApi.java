/*
 * Retrofit calls around the session: detail and next-item lookups, a raw string fetch, a pulse
 * read, a HEAD request and an SSO token request.
 */
package app.api2;

import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.database.entities.nextModel.NextModel;
import com.callarix.android.models.database.entities.pulseModel.PulseResponse;
import com.callarix.android.models.domain.SSPTokenResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SessionApi {

    @GET
    Call<DetailModel> getSessionDetail(
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Url String url);

    @GET
    Call<NextModel> getNext(
            @Header("Authorization") String authorization,
            @Url String url);

    /**
     * Returns the raw reply as a String rather than as a model.
     */
    @GET
    Call<String> getSessionString(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);

    @GET
    Call<PulseResponse> getPulse(@Url String url);

    /**
     * A HEAD reply has no body, so the result type is Call<Void>; callers can read only the status
     * and headers.
     */
    @HEAD
    Call<Void> requestBaseUrl(@Url String url);

    @POST
    Call<SSPTokenResponse> postSsoToken(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);
}
