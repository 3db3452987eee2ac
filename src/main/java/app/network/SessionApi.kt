/*
 * Declares the session calls: create and update with POST, refresh with PUT and end with DELETE.
 * All four carry the fixed header ignoreReAuthentication:true. The three besides createSession
 * also fix Error_Type:true, and createSession takes Error_Type from its fromPlayer argument. Each
 * returns Response, so the caller inspects a failing status instead of catching an exception.
 */
package app.network

import com.callarix.android.models.database.entities.sessionModel.SessionResponseBodyFAU
import com.callarix.android.models.domain.CTokenModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface SessionApi {
    @Headers(
        "ignoreReAuthentication:true",
        "Error_Type:true"
    )
    @PUT
    suspend fun refreshSession(
        @Header("Authorization") accessToken: String,
        @Header("x-signature") needCustomSignature: Boolean,
        @Url url: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    @Headers(
        "Content-Type: application/json",
        "ignoreReAuthentication:true"
    )
    /**
     * fromPlayer goes out as the Error_Type header with the value true or false, next to the fixed
     * JSON Content-Type and ignoreReAuthentication headers.
     */
    @POST
    suspend fun createSession(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Header("Error_Type") fromPlayer: Boolean,
        @Url url: String,
        @Body body: RequestBody
    ): Response<CTokenModel>

    /**
     * This call sends no body and returns the raw reply, which the caller must close.
     */
    @DELETE
    @Headers(
        "ignoreReAuthentication:true",
        "Error_Type:true"
    )
    suspend fun deleteSession(
        @Header("Authorization") accessToken: String,
        @Header("x-signature") needCustomSignature: Boolean,
        @Url url: String
    ): Response<ResponseBody>

    @Headers(
        "ignoreReAuthentication:true",
        "Error_Type:true"
    )
    @POST
    suspend fun updateSession(
        @Header("Authorization") accessToken: String,
        @Header("x-signature") needCustomSignature: Boolean,
        @Url url: String,
        @Body body: RequestBody
    ): Response<SessionResponseBodyFAU>
}
