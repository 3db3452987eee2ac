package app.network;

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Live events of the guide.
 */
public interface LiveEventWebService {

    @GET
    Call<List<LiveEvent>> getLiveEvents(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);
}
