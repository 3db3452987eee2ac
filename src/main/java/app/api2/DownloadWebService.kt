package app.api2

import com.callarix.android.models.domain.CTokenDownloadModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Download registration (registrodescarga), confirmation (confirmadescarga) and the download
 * token. HTTP errors come back in the Response.
 */
interface DownloadWebService {

    @Headers("Content-Type: application/json")
    @PUT
    suspend fun confirmDownload(
        @Header("Authorization") accessToken: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Response<Unit>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun getCToken(
        @Header("Authorization") accessToken: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String,
        @Body body: RequestBody
    ): Response<CTokenDownloadModel>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun registerDownload(
        @Header("Authorization") accessToken: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Response<Unit>
}
