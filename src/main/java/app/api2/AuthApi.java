package app.api2;

import com.callarix.android.models.domain.VersionControlDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AuthApi {

    /**
     * No Authorization or x-signature header is sent; the URL comes from the endpoint address.
     */
    @GET
    Call<VersionControlDto> getVersionControlByUrl(@Url String url);
}
