/*
 * Declares content endpoints for token, next item, detail, pulse and raw-text fetches, plus a HEAD
 * reachability probe. Most of them return Response<T>, so HTTP errors arrive as a status to
 * inspect. fetchToken returns a bare String and throws on a non-2xx status. Each authorized call
 * carries the token in Authorization and a Boolean x-signature header sent as true or false.
 */
package app.network

import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.database.entities.nextModel.NextModel
import com.callarix.android.models.database.entities.pulseModel.PulseResponse
import com.callarix.android.models.domain.SSPTokenResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ContentApi {
    @GET
    suspend fun fetchToken(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): String

    @GET
    suspend fun fetchNext(
        @Header("Authorization") accessToken: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Response<NextModel>

    /**
     * Every request here carries the fixed header Error_Type:true, and no other method in this
     * interface sets that header.
     */
    @Headers("Error_Type:true")
    @POST
    suspend fun fetchSspToken(
        @Header("Authorization") accessToken: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Response<SSPTokenResponse>

    /**
     * These timeout headers have no defaults, unlike the detail call in CatalogApi, so callers
     * must pass each one, and null leaves that header out.
     */
    @GET
    suspend fun fetchContentDetail(
        @Header("CONNECT_TIMEOUT") connectTimeout: String?,
        @Header("READ_TIMEOUT") readTimeout: String?,
        @Header("WRITE_TIMEOUT") writeTimeout: String?,
        @Header("Authorization") accessToken: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Response<DetailModel>

    /**
     * Sends both the x-signature and x-anonymous-signature flags, and the result is wrapped in
     * Response so a failing status does not throw.
     */
    @GET
    suspend fun fetchPulse(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Header("x-anonymous-signature") anonymousSignature: Boolean,
        @Url url: String?
    ): Response<PulseResponse>

    @GET
    suspend fun fetchRawString(
        @Header("Authorization") accessToken: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Response<String>


    /**
     * HEAD returns headers only, and Retrofit requires Void as its body type, so the caller reads
     * just the status from the Call's response, for example 200 versus 404.
     */
    @HEAD
    fun ping(
        @Url url: String
    ): Call<Void>
}
