/*
 * Declares suspend GET endpoints for catalogue, detail and channel data that return the parsed
 * body directly. None wraps the result in Response, so a non-2xx status surfaces as a thrown
 * HttpException that the caller must catch. Boolean flags go out as header text true or false.
 */
package app.network

import com.callarix.android.models.database.entities.catalogModel.CatalogModel
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.detailModel.DetailModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface CatalogApi {

    /**
     * The three timeout headers default to null, and Retrofit leaves a header out when its value
     * is null, so callers that skip them send no timeout headers.
     */
    @GET
    suspend fun getDetail(
        @Header("CONNECT_TIMEOUT") connectTimeout: String? = null,
        @Header("READ_TIMEOUT") readTimeout: String? = null,
        @Header("WRITE_TIMEOUT") writeTimeout: String? = null,
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Header("x-anonymous-signature") anonymousSignature: Boolean,
        @Url url: String
    ): DetailModel

    /**
     * channelName is added to the URL as the URL-encoded channel query parameter.
     */
    @GET
    suspend fun fetchChannels(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String,
        @Query("channel") channelName: String
    ): List<ChannelModel>

    @GET
    suspend fun fetchCatalog(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Header("x-anonymous-signature") anonymousSignature: Boolean,
        @Url url: String
    ): CatalogModel

    /**
     * Works like fetchCatalog but omits the x-anonymous-signature header.
     */
    @GET
    suspend fun fetchCatalogByUrl(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): CatalogModel
}
