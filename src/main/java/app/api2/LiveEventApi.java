/*
 * One Retrofit GET that reads a list of live events; baseUrl is used as the full request URL
 * through @Url.
 */
package app.api2;

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LiveEventApi {
    @GET
    Call<List<LiveEvent>> getLiveEvents(@Url String baseUrl);
}
