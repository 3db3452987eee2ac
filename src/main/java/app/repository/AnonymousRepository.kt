/*
 * Fetches an anonymous access token by client credentials and keeps the last response in memory
 * with the time it arrived. Each call first checks that cache and returns the stored token while
 * it is still valid. Otherwise it builds a form body, looks up the token endpoint address in the
 * endpoint store and sends the request through the API client with the device id. A success
 * replaces the cache, and an error is thrown as AnonymousException.
 */
package app.repository

import app.auth.AuthType
import app.database.dao.DeviceIdStore
import app.database.dao.EndpointStore
import app.network.TokenApi
import app.util3.ApiClient
import app.util3.Result
import app.util.AppUtils

import android.util.Pair

import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel
import com.callarix.android.repositories.AnonymousException

import java.util.Calendar

import okhttp3.FormBody

class AnonymousRepository constructor(
    private val webService: TokenApi,
    private val sdDao: EndpointStore,
    private val deviceIdDao: DeviceIdStore,
    private val apiClient: ApiClient,
) {
    /**
     * Holds the last token response and the millis when it was stored, and stays null until the
     * first success; a success with null data fails the cache check, so the next call requests
     * again.
     */
    private var cachedToken: Pair<TokenByCredentialsModel?, Long?>? = null

    suspend fun getAnonymousToken(): String? {
        // Reuse the cached token while it has not expired
        if (cachedToken?.second != null && cachedToken?.first != null) {
            // Expiry is the receipt time plus expiresIn seconds, e.g. stored at t with expiresIn
            // 3600 is reused until t + 3,600,000 ms.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = cachedToken!!.second!!
            calendar.add(Calendar.SECOND, cachedToken!!.first!!.expiresIn)
            val expirationDateInMillis = calendar.timeInMillis
            if (Calendar.getInstance().timeInMillis < expirationDateInMillis) {
                return cachedToken?.first?.accessToken
            }
        }
        val formBody = FormBody.Builder()
            .add("grant_type", "client_credentials_ext")
            .add("dt", if (AppUtils.isTablet()) "tablet.android" else "phone.android")
            .add("scope", "api")
            .build()
        val endpoint: Endpoint = sdDao.getEndpoint("movistarplus/autenticacion", "token")
        val result = apiClient.apiCall {
            webService.requestToken(
                signatureRequired = true,
                idDevice = deviceIdDao.getDeviceId(),
                authType = AuthType.BASIC.value,
                url = endpoint.address,
                body = formBody,
            )
        }
        return when (result) {
            is Result.SuccessResult -> {
                // The time is taken after the response arrives, so expiry counts from receipt
                // rather than from when the request was sent.
                cachedToken = Pair(result.data, Calendar.getInstance().timeInMillis)
                result.data?.accessToken
            }
            is Result.ErrorResult -> throw AnonymousException(result.error)
        }
    } // getAnonymousToken
}
