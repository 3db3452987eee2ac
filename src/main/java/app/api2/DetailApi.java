/*
 * Retrofit GETs for content detail, catalogs and channel lists, each addressed through @Url. Only
 * the detail calls send timeout headers.
 */
package app.api2;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DetailApi {
    /**
     * Timeout values travel as CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT request headers
     * rather than through any client setting in this interface.
     */
    @GET
    Call<DetailModel> getDetail(
        @Header("CONNECT_TIMEOUT") String connectTimeout,
        @Header("READ_TIMEOUT") String readTimeout,
        @Header("WRITE_TIMEOUT") String writeTimeout,
        @Url String url);

    /**
     * getCatalog and getCatalogByUrl declare the same request with no headers.
     */
    @GET
    Call<CatalogModel> getCatalog(@Url String url);

    /**
     * Retrofit adds the channel value to the URL as the URL-encoded channel query parameter.
     */
    @GET
    Call<List<ChannelModel>> getChannelsByChannel(
            @Url String url,
            @Query("channel") String channel);


    @GET
    Call<CatalogModel> getCatalogByUrl(@Url String url);

    /**
     * Same headers as getDetail, but returns an Observable rather than a Call.
     */
    @GET
    io.reactivex.Observable<DetailModel> getDetailObservable(
        @Header("CONNECT_TIMEOUT") String connectTimeout,
        @Header("READ_TIMEOUT") String readTimeout,
        @Header("WRITE_TIMEOUT") String writeTimeout,
        @Url String url);
}
