package app.network;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.promoModel.PromoResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Catalog, promo and channel lists. The timeout headers are read and stripped by
 * TimeoutInterceptor; HEADER_CACHE selects its offline fallback.
 */
public interface WebService {

    @GET
    Call<CatalogModel> getCatalog(
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Header("x-anonymous-signature") boolean anonymousSignature,
            @Url String url);

    @GET
    Call<PromoResponse> getPromo(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Header("x-anonymous-signature") boolean anonymousSignature,
            @Url String url);

    @GET
    Call<List<ChannelModel>> fetchChannels(
            @Header("HEADER_CACHE") String headerCache,
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Header("x-signature") boolean sign,
            @Url String url);

    @GET
    Call<List<ChannelModel>> fetchChannelsWithToken(
            @Header("HEADER_CACHE") String headerCache,
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);
}
