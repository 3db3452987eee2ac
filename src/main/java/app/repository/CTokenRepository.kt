/*
 * Requests a DRM content token for a media item. getDrmToken and getVodCToken both delegate to
 * getCTokenCommon and differ only in endpoint key, storable flag and fromPlayer flag.
 * getCTokenCommon loads the endpoint and the user data, builds a JSON body and posts it through
 * apiClient.apiCall. When either lookup finds nothing or fails, it returns an ErrorResult and
 * makes no network call.
 */
package app.repository

import app.auth.getAuthorizationHeader
import app.auth.isAccessToken
import app.database.dao.EndpointStore
import app.database.dao.LoginDao
import logging.Logger
import app.network.SessionApi
import app.util3.ApiClient
import app.util3.Result
import app.util3.Either
import app.util3.tryCallRoom
import com.callarix.android.models.domain.CTokenModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class CTokenRepository(private val webservice: SessionApi,
                       private val sdDao: EndpointStore,
                       private val loginDaoKt: LoginDao,
                       private val apiClient: ApiClient) : DrmTokenRepository {

    private suspend fun getCTokenCommon(
        drmMediaId: String,
        contentId: String,
        endpointCuenta: String,
        endpointKey: String,
        signature: Boolean,
        fromPlayer: Boolean
    ): Result<CTokenModel> {

        // A failed lookup is mapped to null like a missing row, so a storage error also ends as
        // "Endpoint not found".
        val endpoint = when (val endpointResult = tryCallRoom { sdDao.getEndpoint(endpointCuenta, endpointKey) }) {
            is Either.SuccessResult -> endpointResult.data
            is Either.ErrorResult -> null
        }

        endpoint ?: return Result.ErrorResult(errorMessage = "Endpoint not found")

        // Same mapping for the user data: a read error becomes "User not found".
        val dataUser = when (val userResult = tryCallRoom { loginDaoKt.fetchUserData() }) {
            is Either.SuccessResult -> userResult.data
            is Either.ErrorResult -> null
        }

        dataUser ?: return Result.ErrorResult(errorMessage = "User not found")

        val jsonObject = buildJsonBody(drmMediaId, contentId, signature)
        val requestBody = jsonObject.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        // The header is built inside the lambda, so it is computed only when apiCall runs the
        // request.
        return apiClient.apiCall(call = {
            val authorizationHeader = getAuthorizationHeader(
                endpoint.token,
                dataUser.initDataModel
            )
            webservice.createSession(
                authorizationHeader, isAccessToken(endpoint.token),
                fromPlayer, endpoint.address, requestBody
            )
        })
    }

    /**
     * A JSONException is logged and swallowed, so the body is still sent, possibly without the
     * fields after the failing put.
     */
    private fun buildJsonBody(
        drmMediaId: String?,
        contentId: String?,
        storable: Boolean?
    ): JSONObject {
        val body = JSONObject()
        try {
            body.put("casId", drmMediaId)
            body.put("contentId", contentId)
            body.put("streamType", "AST")
            body.put("storable", storable)
        } catch (e: JSONException) {
            Logger.e(e)
        }
        return body
    }

    /**
     * Download token: storable set true in the body, fromPlayer false.
     */
    override suspend fun getDrmToken(drmMediaId: String, contentId: String): Result<CTokenModel> {
        return  getCTokenCommon(drmMediaId, contentId, "movistarplus/cuenta",
            "token_descargas", true, false)
    }

    /**
     * Playback token: storable false, fromPlayer true, read from a separate endpoint key.
     */
    suspend fun getVodCToken(drmMediaId: String, contentId: String): Result<CTokenModel>{
        return getCTokenCommon(drmMediaId, contentId, "movistarplus/cuenta",
            "token_vod", false, true)
    }
}
