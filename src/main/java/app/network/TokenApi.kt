/*
 * Declares one suspend POST that submits a form-encoded FormBody to the token URL and parses a
 * TokenByCredentialsModel. The Authorization header is fixed in the annotation. The signature
 * flag, device id and auth type come from the caller as headers.
 */
package app.network

import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel
import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface TokenApi {
    @Headers("Authorization: CLIENT_CREDENTIALS_PLACEHOLDER")
    @POST
    suspend fun requestToken(
        @Header("x-signature") signatureRequired: Boolean,
        @Header("x-movistarplus-deviceid") idDevice: String,
        @Header("x-auth-type") authType: String,
        @Url url: String,
        @Body body: FormBody
    ): Response<TokenByCredentialsModel>
}
