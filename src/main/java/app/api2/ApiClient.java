package app.api2;

import com.callarix.android.models.database.entities.sDModel.SDModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiClient {

    /**
     * The service directory: no credentials or signature are sent, the URL is the full address.
     */
    @GET
    Call<SDModel> getServiceDirectory(@Url String url);
}
