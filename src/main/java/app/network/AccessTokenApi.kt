/*
 * Declares two Retrofit calls that hit a caller-supplied URL with the token in Authorization, one
 * as POST and one as PUT, and report only the HTTP outcome through Response<Unit>.
 */
package app.network

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface AccessTokenApi {
    @Headers("Content-Type: application/json")
    @POST
    suspend fun refreshAccessToken(
        @Header("Authorization") accessToken: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Response<Unit>

    @Headers("Content-Type: application/json")
    @PUT
    suspend fun replaceAccessToken(
        @Header("Authorization") accessToken: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Response<Unit>
}
