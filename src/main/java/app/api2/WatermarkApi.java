package app.api2;

import com.callarix.android.models.database.entities.watermark.WatermarkModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface WatermarkApi {

    /**
     * The link from the init data is the full address; no credentials are added.
     */
    @GET
    Call<WatermarkModel> fetchWatermarks(@Url String url);
}
