/*
 * Wraps three remote session calls: set-up, keep-alive and tear-down. Each looks up its endpoint
 * in sdDao, builds the URL and auth header from the user data in loginDao, and turns the API
 * result into a ResultSession or a numeric code. postSession stores the returned scope as the
 * session token, and refreshSession and getSessionCount then read that token from sessionDao, so
 * set-up has to run before the other two have a real token. updateSession pushes results into a
 * LiveData that is exposed read-only through getSessionLiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.dao.LoginDao
import app.dao.SdDao
import app.database.dao.SessionDao
import app.util3.Result
import app.util3.ApiClient
import app.util.UrlCreator
import app.auth.getAuthorizationHeader
import app.auth.isAccessToken
import app.network.SessionApi
import app.network.Logger
import com.google.gson.Gson
import com.callarix.android.models.database.entities.sessionModel.RequestResultDataSession
import com.callarix.android.models.database.entities.sessionModel.RequestResultSession
import com.callarix.android.models.database.entities.sessionModel.ResultSession
import com.callarix.android.models.database.entities.sessionModel.SessionId
import com.callarix.android.models.database.entities.sessionModel.SessionRequestBodyFAU
import com.callarix.android.models.database.entities.sessionModel.SessionResponseBodyFAU
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SessionRepositoryImpl(
    private val webservice: SessionApi,
    private val sdDao: SdDao,
    private val loginDao: LoginDao,
    private val sessionDao: SessionDao,
    private val apiClient: ApiClient
) : SessionRepository {

    /**
     * Message used when user data is missing and when a success payload has an unexpected shape.
     */
    private val ILLEGAL_ARG = "Illegal argument"

    /**
     * Keep-alive call. Failures inside the HTTP call become result code 30001, while failures
     * before it, such as missing user data, are rethrown as RuntimeException.
     */
    override suspend fun refreshSession(body: SessionRequestBodyFAU): ResultSession {
        Logger.v("---> SessionRepo:keepAliveStream")
        return try {
            val fauRequestResult = ResultSession()
            // Marks the result as coming from the keep-alive request, where set-up uses "0".
            fauRequestResult.typeRequestSession = "2"
            val refreshSesionEndpoint = sdDao.getEndpoint("movistarplus/devices", "keepAliveStream")
            val userModel = loginDao.getUserData()
            val data = userModel?.initDataModel ?: throw RuntimeException(ILLEGAL_ARG)
            // Sends the token stored by postSession, or "0" when none is stored yet.
            body.sessionId = if (sessionDao.getSessionToken() != null) sessionDao.getSessionToken() else "0"
            val url = UrlCreator(refreshSesionEndpoint.address, userModel).buildUrl()
            val json = Gson().toJson(body)
            Logger.d(" body: %s", json)

            val cache = getAuthorizationHeader(refreshSesionEndpoint.token, data)
            try {
                val response = apiClient.apiCall {
                    webservice.refreshSession(
                        cache,
                        isAccessToken(refreshSesionEndpoint.token),
                        url,
                        json.toRequestBody("application/json; charset=utf-8".toMediaType())
                    )
                }

                Logger.v(" keepAliveStream:code:  %s", response.statusCode)
                fauRequestResult.code = response.statusCode

                // A success sets 30004 on the outer result rather than on requestResultSession,
                // unlike postSession.
                when (response) {
                    is Result.SuccessResult -> {
                        Logger.d("keepAliveStream OK")
                        fauRequestResult.resultCode = 30004
                        val requestResultDataSession = RequestResultDataSession()
                        // Because of the safe call, resultData is only attached if the new
                        // ResultSession already has a requestResultSession.
                        fauRequestResult.requestResultSession?.resultData = requestResultDataSession
                        fauRequestResult
                    }

                    is Result.ErrorResult -> mapErrorResponse(response, fauRequestResult)
                }
            } catch (e: Exception) {
                Logger.e(e)
                // Any exception from the call or the mapping, such as a network error, ends up
                // here with code 30001.
                setErrorResult(30001, fauRequestResult)
            }
        } catch (e: Exception) {
            Logger.e(e)
            // Wraps failures from endpoint lookup, user data or serialization. The message text is
            // shared with postSession.
            throw RuntimeException("setUpStream ERROR " + e.message)
        }
    }

    /**
     * Set-up call. On success it stores the returned scope as the session token and returns the
     * access token in resultData.cToken.
     */
    override suspend fun postSession(body: SessionRequestBodyFAU): ResultSession {
        try {
            Logger.v("---> SessionRepo:setUpStream")
            val fauRequestResult = ResultSession()
            fauRequestResult.typeRequestSession = "0"
            val setUpStreamEndpoint = sdDao.getEndpoint("movistarplus/devices", "setUpStream")
            val userModel = loginDao.getUserData()
            val data = userModel?.initDataModel ?: throw RuntimeException(ILLEGAL_ARG)
            val cache = getAuthorizationHeader(setUpStreamEndpoint.token, data)
            val url = UrlCreator(setUpStreamEndpoint.address, userModel).buildUrl()
            val json = Gson().toJson(body)
            Logger.d("Body: %s", json)

            return try {
                val response = apiClient.apiCall {
                    webservice.updateSession(
                        cache,
                        isAccessToken(setUpStreamEndpoint.token),
                        url,
                        json.toRequestBody("application/json; charset=utf-8".toMediaType())
                    )
                }

                Logger.v("SessionRepo:setUpStream:code:  %s", response.statusCode)
                fauRequestResult.code = response.statusCode

                when (response) {
                    is Result.SuccessResult<*> -> {
                        // Reads the payload as a nullable SessionResponseBodyFAU. A null payload
                        // or null scope stores an empty token.
                        val sessionResponse = response.value as SessionResponseBodyFAU?
                        val scope = if (sessionResponse != null && sessionResponse.scope != null) sessionResponse.scope else ""
                        val sessionId = SessionId(scope)
                        // Each set-up writes the session row with the fixed id 1.
                        sessionId.id = 1
                        sessionDao.insertSession(sessionId)
                        val requestResultSession = RequestResultSession()
                        // 30004 is the success code that both set-up and keep-alive use.
                        requestResultSession.resultCode = 30004
                        val requestResultSessionData = RequestResultDataSession()
                        requestResultSessionData.cToken =
                            if (sessionResponse != null && sessionResponse.accessToken != null && sessionResponse.accessToken.isNotEmpty()) sessionResponse.accessToken else ""
                        requestResultSession.resultData = requestResultSessionData
                        fauRequestResult.requestResultSession = requestResultSession
                        fauRequestResult
                    }

                    is Result.ErrorResult -> mapErrorResponse(response, fauRequestResult)
                    else -> throw RuntimeException(ILLEGAL_ARG)
                }
            } catch (e: Exception) {
                // Any exception in the call or result handling, including an insert failure,
                // yields code 30000 with no cToken.
                val requestResultSession = RequestResultSession()
                Logger.e("setUpStream ERROR:  %s", e.message)
                requestResultSession.resultCode = 30000
                fauRequestResult.requestResultSession = requestResultSession
                fauRequestResult
            }
        } catch (e: Exception) {
            throw RuntimeException("setUpStream ERROR " + e.message)
        }
    }

    override fun updateSession(data: ResultSession) {
        // postValue lets this be called off the main thread; observers get the latest value on the
        // main thread.
        resultLiveData.postValue(data)
    }

    override fun getSessionLiveData() = sessionLiveData

    /**
     * Despite the name, this sends the tear-down request and returns a status code: 0 on success,
     * the mapped error code on failure, and 30002 when user data is missing or the call throws.
     */
    override suspend fun getSessionCount(): Int {
        Logger.v("---> SessionRepo:tearDownStream")
        val fauRequestResult = ResultSession()
        val tearDownSessionEndpoint =
            sdDao.getEndpoint("movistarplus/devices", "tearDownStream")
        val userModel = loginDao.getUserData() ?: return (fauRequestResult.code ?: 30002)
        val data = userModel.initDataModel
            ?: return (fauRequestResult.code ?: 30002)
        val variables: MutableMap<String, String> = HashMap()
        // The stored session token fills the "{sessionid}" variable passed to buildUrl.
        variables["{sessionid}"] = sessionDao.getSessionToken()

        val url = UrlCreator(tearDownSessionEndpoint.address, userModel).buildUrl(variables, null, null)

        try {
            fauRequestResult.code = when (val response = apiClient.apiCall {
                webservice.deleteSession(
                    getAuthorizationHeader(tearDownSessionEndpoint.token, data),
                    isAccessToken(tearDownSessionEndpoint.token),
                    url
                )
            }) {
                is Result.SuccessResult -> 0
                is Result.ErrorResult ->
                    mapErrorResponse(response, ResultSession()).requestResultSession?.resultCode
            }
        } catch (e: Exception) {
            // The error is only logged, so code stays unset and the method falls back to 30002.
            Logger.e("!!! Error delete control session t:%s", e.message)
        }

        return fauRequestResult.code ?: 30002
    }

    // 401 is kept as is, 403 takes the server's error code, other statuses are offset by 30000
    private fun mapErrorResponse(
        response: Result.ErrorResult<*>,
        result: ResultSession
    ): ResultSession {
        val requestResultSession = RequestResultSession()
        // Examples: 500 gives 30500, 403 with no server error object gives 403, and 504 gives
        // 30504, the same value the offset rule would give.
        requestResultSession.resultCode = when (response.statusCode) {
            401 -> 401
            403 -> response.error?.code ?: 403
            504 -> 30504
            else -> 30000 + response.statusCode
        }
        result.requestResultSession = requestResultSession

        return result
    }

    /**
     * Attaches a fresh RequestResultSession that carries errorCode, replacing any earlier one.
     */
    private fun setErrorResult(errorCode: Int,result: ResultSession) : ResultSession {
        val requestResultSession = RequestResultSession()
        requestResultSession.resultCode = errorCode
        result.requestResultSession = requestResultSession
        return result
    }

    /**
     * Declared after the methods that use it; this is fine because it is initialized at
     * construction, before any of them can run.
     */
    private val resultLiveData = MutableLiveData<ResultSession>()

    /**
     * The same object as resultLiveData, typed read-only so callers can observe it but cannot post
     * to it.
     */
    private val sessionLiveData: LiveData<ResultSession> = resultLiveData

}
