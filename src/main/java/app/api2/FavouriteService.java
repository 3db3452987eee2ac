package app.api2;

import com.callarix.android.models.dto.FavouriteDto;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FavouriteService {

    /**
     * A null connectTimeout leaves the CONNECT_TIMEOUT header out.
     */
    @GET
    Call<List<FavouriteDto>> getFavourites(
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);

    @POST
    Call<ResponseBody> addFavourite(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);

    @DELETE
    Call<ResponseBody> removeFavourites(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);
}
