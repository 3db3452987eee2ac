/*
 * Declares one Call-based POST that sends the Authorization token to a caller-supplied URL and
 * parses a CdnToken, with Retrofit posting an empty body marked as JSON because no @Body exists.
 */
package app.network

import com.callarix.android.models.database.entities.cdnModel.CdnToken
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface CdnTokenApi {

    @Headers("Content-Type: application/json")
    @POST
    fun fetchCdnToken(
        @Header("Authorization") token: String,
        @Header("x-signature") signatureRequired: Boolean,
        @Url url: String
    ): Call<CdnToken>
}
