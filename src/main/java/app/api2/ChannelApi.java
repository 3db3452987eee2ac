/*
 * Retrofit GETs for channel lists, promos and catalogs, declared as variants of the same request
 * that differ in the headers they carry. The channel variants send HEADER_CACHE plus, optionally,
 * Authorization and X-HZId. The promo and catalog variants each come with and without
 * Authorization. Every method passes per-call timeout values as CONNECT_TIMEOUT, READ_TIMEOUT and
 * WRITE_TIMEOUT headers and takes its full address through @Url.
 */
package app.api2;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.promoModel.PromoResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface ChannelApi {

    /**
     * Sends both Authorization and X-HZId. getChannelsByAuth drops X-HZId, getChannelsCached drops
     * Authorization, and getChannelsCacheOnly drops both.
     */
    @GET
    Call<List<ChannelModel>> getChannelsWithHzId(
            @Header("HEADER_CACHE") String headerCache,
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Header("Authorization") String authorization,
            @Header("X-HZId") String xHzId,
            @Url String url);

    @GET
    Call<List<ChannelModel>> getChannelsByAuth(
            @Header("HEADER_CACHE") String headerCache,
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Header("Authorization") String authorization,
            @Url String url);

    /**
     * Returns a PromoResponse; getPromo below is the same request without Authorization.
     */
    @GET
    Call<PromoResponse> getPromoWithAuth(
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Header("Authorization") String authorization,
            @Url String url);

    /**
     * Only the two catalog calls carry x-signature; the promo and channel calls never send it.
     */
    @GET
    Call<CatalogModel> getCatalogWithAuth(
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);

    /**
     * Retrofit leaves a null header value out of the request, so passing null for HEADER_CACHE or
     * X-HZId sends no such header at all.
     */
    @GET
    Call<List<ChannelModel>> getChannelsCached(
            @Header("HEADER_CACHE") String headerCache,
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Header("X-HZId") String xHzId,
            @Url String url);

    /**
     * Same request as getCatalogWithAuth, minus the Authorization header.
     */
    @GET
    Call<CatalogModel> getCatalogNoAuth(
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Header("x-signature") boolean sign,
            @Url String url);

    @GET
    Call<List<ChannelModel>> getChannelsCacheOnly(
            @Header("HEADER_CACHE") String headerCache,
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Url String url);

    @GET
    Call<PromoResponse> getPromo(
            @Header("CONNECT_TIMEOUT") String connectTimeout,
            @Header("READ_TIMEOUT") String readTimeout,
            @Header("WRITE_TIMEOUT") String writeTimeout,
            @Url String url);
}
