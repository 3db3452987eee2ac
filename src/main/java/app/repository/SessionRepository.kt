/*
 * Manages a stream session with a remote device service through three calls: set up, keep alive
 * and tear down. Each call looks up its endpoint address and token in local storage, builds an
 * authorized request from the stored user data and sends it asynchronously through Retrofit.
 * Responses and failures are written into a ResultSession whose type marker ("0" set up, "2" keep
 * alive, "1" tear down) tells observers of sessionData which call produced it. setUpStream saves
 * the returned scope as the session id, which keepAliveStream puts into its body and
 * tearDownStream puts into its URL, so set up must succeed first for the other two to carry a real
 * id.
 */
package app.repository

import app.util.UrlCreator
import app.util.tryComplete
import app.util.tryError
import app.util.trySuccess
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.sessionModel.RequestResultDataSession
import com.callarix.android.models.database.entities.sessionModel.RequestResultSession
import com.callarix.android.models.database.entities.sessionModel.ResultSession
import com.callarix.android.models.database.entities.sessionModel.SessionId
import com.callarix.android.models.database.entities.sessionModel.SessionRequestBodyFAU
import com.callarix.android.models.database.entities.sessionModel.SessionResponseBodyFAU
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.domain.GenericErrorResponseFAU
import io.reactivex.Completable
import io.reactivex.Single
import java.net.HttpURLConnection
import java.util.HashMap
import java.util.concurrent.Executor
import app.database.SdDao
import app.database.SessionIdDao
import app.database.SessionStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.api2.ApiService
import app.auth.getAuthorizationHeader
import app.auth.isAccessTokenKey
import timber.log.Timber

/**
 * Each request reads from three stores: sdDao holds the endpoint records, loginDao holds the user
 * data and sessionDao holds the current session id. The executor moves database work off the
 * caller's thread or the callback thread.
 */
class SessionRepository(private val webservice: ApiService,
                        private val sdDao: SdDao,
                        private val loginDao: SessionStore,
                        private val sessionDao: SessionIdDao,
                        private val executor: Executor,
                        private val initDataRepository: InitDataRepository) {

    /**
     * Each call finds its endpoint record by this shared path together with one of the three keys
     * below.
     */
    private val devicesPath = "movistarplus/devices"
    private val setUpStreamKey ="setUpStream"
    private val keepAliveStreamKey ="keepAliveStream"
    private val tearDownStreamKey ="tearDownStream"

    /**
     * All three calls share this one LiveData, so a new result from one call replaces the last
     * result of another. It is set with setValue from Retrofit callbacks, which Android delivers
     * on the main thread.
     */
    private val _sessionLiveData = MutableLiveData<ResultSession>()
    val sessionData: LiveData<ResultSession> = _sessionLiveData



    /**
     * Fire-and-forget: nothing is returned, and the outcome reaches callers only through
     * sessionData. The whole lookup and send runs as one executor task, so the database reads do
     * not block the caller.
     */
    fun keepAliveStream(body: SessionRequestBodyFAU) {
        Timber.i("---> SessionRepo:keepAliveStream")
        // This catch only sees failures in handing the task to the executor, such as a rejected
        // execution. Exceptions thrown inside the task are not caught here.
        try {
            executor.execute({
                var result = ResultSession()
                result.setTypeRequestSession("2")
                val endpoint = sdDao.findEndpoint(devicesPath, keepAliveStreamKey)
                val userDB: UserDataModel? = loginDao.getUserData()
                // When there is no stored user or no init data, no request is sent and nothing is
                // posted.
                userDB?.let {userData->
                    val initDataModel: InitDataModel? = userData.getInitDataModel()
                    initDataModel?.let {
                        // Uses "0" when no session id is stored, for example before any
                        // setUpStream has saved one. Assigning to body changes the caller's own
                        // object.
                        val sessionId = if (sessionDao.getSessionId() != null) sessionDao.getSessionId() else "0"
                        body.sessionId = sessionId
                        val urlBuilder = UrlCreator(endpoint.getAddress(), userData)
                        val url = urlBuilder.buildUrl()
                        val jsonBody = com.google.gson.Gson().toJson(body)
                        Timber.d(" body: %s", jsonBody)

                        // The authorization header and the flag passed with it both come from the
                        // same endpoint token.
                        val authorization = getAuthorizationHeader(
                            endpoint.getToken(), initDataModel
                        )

                        // ------------------ Llamada Servicio keepAliveStream------------------
                        val call =  webservice.keepAlive(
                            authorization,
                            isAccessTokenKey(endpoint.getToken()),
                            url,
                            jsonBody
                                .toRequestBody("application/json; charset=utf-8".toMediaType()))

                        call.enqueue(object: Callback<ResponseBody?>{
                            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                                Timber.d(t)
                                // A transport failure with no HTTP response is reported as code
                                // 30001 on the keep-alive result.
                                postResultCode(30001)
                            }

                            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                                Timber.i(" keepAliveStream:code:  %s", response.code())
                                if (response.isSuccessful()) {
                                    Timber.d("keepAliveStream OK")
                                    // On success, the result is posted with only its type marker
                                    // set. No RequestResultSession is attached.
                                    _sessionLiveData.value = result
                                } else {
                                    // For 401 and 403 the HTTP code itself is posted. For any
                                    // other error the code comes from the error body.
                                    when (response.code()) {
                                        HttpURLConnection.HTTP_UNAUTHORIZED -> postResultCode(HttpURLConnection.HTTP_UNAUTHORIZED)
                                        HttpURLConnection.HTTP_FORBIDDEN -> postResultCode(response.code())
                                        else -> {
                                            try {
                                                // The HTTP code is the default and is replaced by
                                                // the body's errorCode when one is present. A 500
                                                // whose body has errorCode "7" posts 7. A
                                                // non-numeric errorCode or bad JSON throws, and the
                                                // catch below then posts 500. A null error body
                                                // posts nothing.
                                                response.errorBody()?.let{error->
                                                    val fau = com.google.gson.Gson().fromJson(error.string(), GenericErrorResponseFAU::class.java)
                                                    val requestResultSession = RequestResultSession()
                                                    requestResultSession.setResultCode(response.code())
                                                    fau.errorCode?.let {
                                                        requestResultSession.setResultCode(it.toInt())
                                                    }
                                                    result.setRequestResultSession(requestResultSession)
                                                    _sessionLiveData.value = result
                                                }
                                            } catch (e: Exception) {
                                                postResultCode(response.code())
                                            }
                                        }
                                    }
                                }
                            }

                            // Reuses the result object created for this call, so every outcome
                            // keeps the keep-alive type marker.
                            private fun postResultCode(code: Int) {
                                val requestResultSession = RequestResultSession()
                                requestResultSession.setResultCode(code)
                                result.setRequestResultSession(requestResultSession)
                                _sessionLiveData.value = result
                            }

                        })
                    }
                }
            })
        }catch (e: Exception) {
            Timber.d(e)
        }
    }



    /**
     * Returns a Single with the access token from the response, or "" when that token is null or
     * empty. The token and the result code are also posted to sessionData. The DAO reads run
     * inside create, on whatever thread subscribes.
     */
    fun setUpStream(body: SessionRequestBodyFAU): Single<String> {
        return Single.create<String> { emitter ->
            try {
                Timber.i("---> SessionRepo:setUpStream")
                var result = ResultSession()
                result.setTypeRequestSession("0")
                // One result holder is shared by every branch below. Each branch sets its own code
                // before posting.
                var resultData = RequestResultSession()
                val endpoint = sdDao.findEndpoint(devicesPath, setUpStreamKey)
                val userDB: UserDataModel? = loginDao.getUserData()
                userDB?.let {userData->
                    val initDataModel: InitDataModel? = userData.getInitDataModel()
                    initDataModel?.let {

                        val authorization = getAuthorizationHeader(endpoint.getToken(), initDataModel)

                        val urlBuilder = UrlCreator(endpoint.getAddress(), userData)
                        val url = urlBuilder.buildUrl()
                        val jsonBody = com.google.gson.Gson().toJson(body)
                        Timber.d("Body: %s", jsonBody)

                        // ------------------ Llamada Servicio setUpStream ------------------
                        val call = webservice.setUpStream(
                            authorization,
                            isAccessTokenKey(endpoint.getToken()),
                            url,
                            jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())
                        )
                        call.enqueue(object :Callback<ResponseBody?>{
                            override fun onFailure(
                                call: Call<ResponseBody?>,
                                t: Throwable
                            ) {
                                Timber.w("setUpStream ERROR:  %s", t.message)
                                // A transport failure posts code 30000 and then fails the Single
                                // with the original throwable wrapped.
                                resultData.setResultCode(30000)
                                result.setRequestResultSession(resultData)
                                _sessionLiveData.value = result
                                emitter.tryError(RuntimeException(t))
                            }

                            override fun onResponse(
                                call: Call<ResponseBody?>,
                                response: Response<ResponseBody?>
                            ) {
                                Timber.i("SessionRepo:setUpStream:code:  %s", response.code())
                                if (response.isSuccessful()) {
                                    try {
                                        response.body()?.let { body ->
                                            val sessionResponse: SessionResponseBodyFAU =
                                                com.google.gson.Gson().fromJson(body.string(), SessionResponseBodyFAU::class.java)

                                            // The database write is handed to the executor because
                                            // this callback runs on the main thread. The write
                                            // happens asynchronously, so it may still be pending
                                            // when the Single emits. The row always uses id 1, and
                                            // a null scope is stored as "".
                                            executor.execute {
                                                //UPDATE SESSION ID
                                                var scope = ""
                                                if (sessionResponse.scope != null) scope = sessionResponse.scope
                                                val sessionDb = SessionId(scope)
                                                sessionDb.setId(1)
                                                sessionDao.insertSessionId(sessionDb)
                                            }
                                            // 30004 is the code posted on success. The access
                                            // token goes into the result data, and that same value
                                            // is emitted.
                                            resultData.setResultCode(30004)
                                            val requestResultData = RequestResultDataSession()
                                            requestResultData.setcToken(if (!TextUtils.isEmpty(sessionResponse.accessToken)) sessionResponse.accessToken else "")
                                            resultData.setResultData(requestResultData)
                                            result.setRequestResultSession(resultData)
                                            _sessionLiveData.value = result
                                            emitter.trySuccess(requestResultData.getcToken())
                                        }
                                    } catch (e: Exception) {
                                        // A bad response body, such as malformed JSON, fails the
                                        // Single but posts nothing to sessionData.
                                        emitter.tryError(RuntimeException("setUpStream ERROR: $e"))
                                    }
                                } else {
                                    val code = response.code()
                                    Timber.w("Error code: %d", code)
                                    // Error codes map as follows: 401 becomes 4011, 403 is read
                                    // from the body, and 504 becomes 30504. Any other code gets
                                    // 30000 added, so 500 becomes 30500 and 404 becomes 30404.
                                    when (response.code()) {
                                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                            resultData.setResultCode(4011)
                                            result.setRequestResultSession(resultData)
                                            _sessionLiveData.value = result
                                            emitter.tryError(RuntimeException("setUpStream ERROR: " + response.code()))
                                        }

                                        HttpURLConnection.HTTP_FORBIDDEN -> {
                                            try {
                                                // The 403 code is the default and is replaced by the
                                                // body's errorCode when present. If parsing or toInt
                                                // throws, the catch below records 30403 instead.
                                                response.errorBody()?.let { error ->
                                                    val fau = com.google.gson.Gson()
                                                        .fromJson(error.string(), GenericErrorResponseFAU::class.java)
                                                    resultData.setResultCode(response.code())
                                                    fau.errorCode?.let { errorCode ->
                                                        resultData
                                                            .setResultCode(errorCode.toInt())
                                                    }
                                                    result.setRequestResultSession(resultData)

                                                }
                                            } catch (e: Exception) {
                                                resultData.setResultCode(response.code() + 30000)
                                                result.setRequestResultSession(resultData)
                                            }
                                            // The result is posted once after either path, and
                                            // then the Single fails.
                                            _sessionLiveData.value = result
                                            emitter.tryError(RuntimeException("setUpStream CODE_ERROR_EXCEED: " + response.code()))
                                        }

                                        HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
                                            resultData.setResultCode(30504)
                                            result.setRequestResultSession(resultData)
                                            _sessionLiveData.value = result
                                            emitter.tryError(RuntimeException("setUpStream CODE_ERROR_TIMEOUT: " + response.code()))
                                        }
                                        else -> {
                                            resultData.setResultCode(code + 30000)
                                            result.setRequestResultSession(resultData)
                                            _sessionLiveData.value = result
                                            emitter.tryError(RuntimeException("setUpStream ERROR: " + code))
                                        }

                                    }
                                }
                            }
                        })
                    }
                }
            } catch (e: Exception) {
                // This only catches synchronous failures while the request is being built, such as
                // an exception from the endpoint lookup. Exceptions thrown later inside the
                // callbacks are not caught here.
                emitter.tryError(RuntimeException("setUpStream ERROR " + e.message))
            }


        }
    }



    /**
     * Returns a Completable that completes only on a 2xx response. Any other response or a
     * transport failure is an error. In each case the outcome is posted to sessionData first,
     * marked with type "1".
     */
    fun tearDownStream():Completable{
         return Completable.create { emitter ->
             Timber.i("---> SessionRepo:tearDownStream")
             try {
                 val result = ResultSession()
                 result.setTypeRequestSession("1")
                 val endpoint = sdDao.findEndpoint(devicesPath, tearDownStreamKey)
                 val userDB: UserDataModel? = loginDao.getUserData()
                 userDB?.let {userData->
                     val initDataModel: InitDataModel? = userData.getInitDataModel()
                     initDataModel?.let {
                         // The keys are placeholder tokens passed to the URL builder. The stored
                         // session id goes under "{sessionid}", so the id saved by setUpStream
                         // reaches the request path.
                         val params = HashMap<String, String>()
                         //PATH
                         val sessionId = sessionDao.getSessionId()
                         params["{sessionid}"] = sessionId
                         val pathBuilder = UrlCreator(endpoint.getAddress(), userData)
                         val urlPath = pathBuilder.buildUrl(params, null, null)
                         val authorization = getAuthorizationHeader(endpoint.getToken(), initDataModel)

                         // ------------------ Llamada Servicio tearDownStream ------------------
                         val call = webservice.tearDownStream(authorization,
                             isAccessTokenKey(endpoint.getToken()), urlPath)
                         call.enqueue(object :Callback<ResponseBody?> {
                             override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {

                                 Timber.w("!!! Error delete control session t:%s", t.message)
                                 val requestResultSession = RequestResultSession()
                                 // A transport failure posts code 30002 and then fails the
                                 // Completable with the original throwable wrapped.
                                 requestResultSession.setResultCode(30002)
                                 result.setRequestResultSession(requestResultSession)
                                 _sessionLiveData.value = result
                                 emitter.tryError(RuntimeException(t))
                             }

                             override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                                 if (response.isSuccessful()) {
                                     Timber.i(" tearDownStream:code:  %s", response.code())
                                     val requestResultSession = RequestResultSession()
                                     // 0 is the result code posted when the session is torn down
                                     // successfully.
                                     requestResultSession.setResultCode(0)
                                     result.setRequestResultSession(requestResultSession)
                                     _sessionLiveData.value = result
                                     emitter.tryComplete()
                                 } else {
                                     // A 401 maps to 4011, the same code setUpStream uses for 401.
                                     if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                         Timber.w("!!! tearDownStream ERROR_TOKEN INVALID")
                                         val requestResultSession = RequestResultSession()
                                         requestResultSession.setResultCode(4011)
                                         result.setRequestResultSession(requestResultSession)
                                         _sessionLiveData.value = result
                                     }else{
                                         try {
                                             // Other errors deserialize the whole error body
                                             // straight into RequestResultSession. The other two
                                             // calls read a GenericErrorResponseFAU instead. If
                                             // parsing fails, the raw HTTP code is posted.
                                             response.errorBody()?.let {error->
                                                 result.setRequestResultSession(com.google.gson.Gson().fromJson(error.string(), RequestResultSession::class.java))
                                                 _sessionLiveData.value = result
                                             }
                                         } catch (e: Exception) {
                                             val requestResultSession = RequestResultSession()
                                             requestResultSession.setResultCode(response.code())
                                             result.setRequestResultSession(requestResultSession)
                                             _sessionLiveData.value = result
                                         }
                                     }
                                     // Every non-2xx response ends here, after its branch has
                                     // updated sessionData.
                                     emitter.tryError(RuntimeException("tearDownStream ERROR: " + response.code()))
                                 }
                             }
                         })
                     }
                 }

             } catch (e: Exception) {
                 // Synchronous failures are passed to the emitter as they are, without the
                 // RuntimeException wrapper the other paths add.
                 emitter.tryError(e)
             }
         }
    }
}
