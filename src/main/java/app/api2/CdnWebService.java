package app.api2;

import com.callarix.android.models.database.entities.cdnModel.CdnToken;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CdnWebService {

    /**
     * Body-less POST for a new CDN token.
     */
    @POST
    @Headers({"Content-Type: application/json"})
    Call<CdnToken> refreshCdnToken(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);
}
