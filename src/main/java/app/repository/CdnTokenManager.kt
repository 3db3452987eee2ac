/*
 * Obtains an access token from the renewal endpoint, reusing the stored one until its refresh
 * checkpoint passes. A one-shot timer refreshes the token and is rescheduled after each successful
 * owning request. getCdnToken runs requestToken, which lets one caller at a time fetch or reuse
 * the token while other callers poll until it finishes and then return the same value. A new token
 * is saved through CdnDao, and its checkpoint is stored in AppPreferences.tcdnTkTs, which both
 * needsNewToken and scheduleRefresh read. Timed refreshes post their token, or an empty string on
 * failure, to the LiveData. pause, resume and stop control that timer.
 */
package app.repository

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import app.api2.CdnWebService
import app.auth.getAuthorizationHeader
import app.auth.isAccessTokenKey
import app.database.CdnDao
import app.database.SdDao
import app.database.SessionStore
import app.util.AppPreferences
import app.util.UrlCreator
import app.util.tryError
import app.util.trySuccess
import com.callarix.android.models.database.entities.cdnModel.CdnToken
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.sDModel.Endpoint
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import timber.log.Timber

class CdnTokenManager(
    private val sdDao: SdDao,
    private val cdnDao: CdnDao,
    private val loginDao: SessionStore,
    private val cdnWebService: CdnWebService,
    private val preferenceHandler: AppPreferences
) {
    /**
     * Holds the refresh timer created by scheduleRefresh, which clears it before adding a new one.
     */
    private val disposables = CompositeDisposable()
    /**
     * tokenData below is this same object and is returned by getTokenLiveData. Observers therefore
     * see the values posted by timed refreshes and the null set by stopCountdown.
     */
    private val tokenLiveData = MutableLiveData<String>(null)
    private val tokenData: MutableLiveData<String> = tokenLiveData
    /**
     * The last token emitted by the owning caller. Callers that waited on refreshing return this
     * value.
     */
    private var token: String? = null
    /**
     * timeTcdn from the stored context multiplied by 1000 into milliseconds, e.g. 300 becomes
     * 300000; it is null when there is no context. It sets how early before expiry the refresh
     * happens, and 0 turns the timed refresh off.
     */
    private var tokenTtlMillis: Long? = null
    /**
     * Set by whichever requestToken call wins compareAndSet, and cleared in that call's finally
     * block.
     */
    private val refreshing = AtomicBoolean(false)
    /**
     * Set when a non-forced request fails and cleared by the next successful one. While it is set,
     * the timed refresh does nothing.
     */
    private val tokenFailed = AtomicBoolean(false)

    @SuppressLint("CheckResult")
    @WorkerThread
    private fun requestToken(forceRefresh: Boolean, emitter: SingleEmitter<String>) {
        // Only the call that set the flag may clear it, so a waiter's exception cannot release the
        // owner's work.
        var ownsFlag = false
        try {
            Timber.i("TCDN getCdnToken (forceRefresh: %s)", forceRefresh)

            val context = sdDao.getContext()
            tokenTtlMillis = context?.timeTcdn?.toLong()?.times(1000)

            ownsFlag = refreshing.compareAndSet(false, true)
            // The owner path fetches or reuses the token. The other path polls once a second until
            // the owner clears the flag or stopCountdown disposes the timers, then returns the
            // token the owner left and fails if that token is null.
            if (ownsFlag) {
                var endpoint: Endpoint? =
                    sdDao.findEndpoint("movistarplus/cuenta", "renovacion_cdntoken2")

                // The reassignment lets Kotlin treat endpoint as non-null below. Resetting
                // tcdnTkTs to 0 makes needsNewToken return true on the next call.
                endpoint = if (endpoint == null || endpoint.address.isEmpty()) {
                    preferenceHandler.tcdnTkTs = 0
                    throw java.lang.RuntimeException("No endpoint available")
                } else {
                    endpoint
                }

                // A stored token is reused only when the call is not forced and the checkpoint is
                // still in the future. A null from the DAO also falls through to refreshToken.
                val cachedToken =
                    if (forceRefresh || needsNewToken())
                    {
                        Timber.i("TCDN get new token")
                        null
                    }
                    else {
                        val storedToken = cdnDao.getToken()
                        Timber.i("TCDN ${if (storedToken != null) "reuse token" else "get new token"}" )
                        storedToken
                    }

                val tokenString = cachedToken?.accessToken ?: refreshToken(endpoint)
                token = tokenString
                // Every successful owning request, forced or not, restarts the timer, so each
                // timed refresh schedules the next one from the new tcdnTkTs.
                scheduleRefresh(false)
                tokenFailed.set(false)
                emitter.trySuccess(tokenString)
            } else {
                // Block until the current call returns.
                while (refreshing.get() && !disposables.isDisposed) {
                    try {
                        Thread.sleep(1000)
                    } catch (ign: Exception) {
                    }
                }
                // Just return the token from the other thread.
                emitter.trySuccess(token ?: throw java.lang.RuntimeException("Token after waiting not valid"))
            }
        } catch (e: Exception) {
            Timber.i("TCDN An exception occurred during getCdnToken: ${e.message}")
            if (!forceRefresh) {
                // Flag the next (timed) request to avoid doing the call if it wasn't successful
                // at least once already.
                tokenFailed.set(true)
            }

           // Errors here include a waiter finding no token and any validation failure thrown by
           // refreshToken.
           emitter.tryError(e)
        } finally {
            // Cleared by the owning call on every exit, so a failed request does not leave later
            // callers waiting.
            if (ownsFlag) refreshing.set(false)
        }
    }


    /**
     * A disposed CompositeDisposable disposes anything added to it later. After this call, timers
     * from scheduleRefresh are cancelled at once, timed refreshes stay off for this instance, and
     * waiting callers stop polling.
     */
    fun stopCountdown() {
        Timber.i("TCDN finishCountdown")
        disposables.dispose()
        tokenLiveData.value = null
        token = null
    }

    /**
     * Does its work when subscribed, on the subscribing thread, and may block on the network call
     * or the wait loop. A forced call skips the stored token.
     */
    @WorkerThread
    fun getCdnToken(forceRefresh: Boolean): Single<String> =
        Single.create {
            requestToken(forceRefresh, it)
        }


    /**
     * Live data holding the token obtained on each timed refresh.
     */
    fun getTokenLiveData(): MutableLiveData<String> = tokenData

    /**
     * Unlike stopCountdown, this only cancels the current timer, so resumeCountdown can start a
     * new one.
     */
    @WorkerThread
    fun pauseCountdown() {
        Timber.i("TCDN pauseCountDown")
        disposables.clear()
    }

    @WorkerThread
    fun resumeCountdown() {
        Timber.i("TCDN resumeCountDown")
        // Passing true adds a one-second delay before the timer fires.
        scheduleRefresh(true)
    }

    /**
     * Creates a timer that fires at the tcdnTkTs checkpoint, and take(1) keeps only its first
     * tick. Example: with tcdnTkTs 600000 ms ahead, the tick comes after 600000 ms, plus 1000 ms
     * when doFirstRefresh is set.
     */
    private fun scheduleRefresh(doFirstRefresh: Boolean) {
        disposables.clear()
        // coerceAtLeast(0) turns an expired or unset checkpoint into an immediate tick.
        val refreshInterval = (preferenceHandler.tcdnTkTs - Date().time).coerceAtLeast(0L)
        val cdnTokenCheckpointDate = Date(Date().time + refreshInterval)
        Timber.i("TCDN checkpoint time: %s.", cdnTokenCheckpointDate)

        disposables.add(
            Observable.interval(
                refreshInterval,
                0,
                TimeUnit.MILLISECONDS
            )
                .delay((if (doFirstRefresh) 1000 else 0).toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map {
                    // Skip when a previous request failed or timeTcdn is zero
                    if (
                        !tokenFailed.get() &&
                        (tokenTtlMillis == null || tokenTtlMillis != 0L)
                    ) {
                        Timber.i("TCDN time to refresh")
                        // The forced request blocks the timer thread. Any error becomes an empty
                        // string, so observers get "" instead of an error. No new timer starts
                        // after a failure, because requestToken reschedules only on success.
                        tokenLiveData.postValue(
                            getCdnToken(true).onErrorReturnItem("").blockingGet()
                        )
                    } else {
                        Timber.i("TCDN time to refresh but error in first call or not necessary to refresh beforehand: no action")
                    }
                }
                .take(1)
                .subscribe()
        )
    }

    /**
     * Fetches a new token synchronously on the calling thread, stores it and sets the next refresh
     * checkpoint. Each failed check throws, and requestToken turns the exception into an error.
     */
    @Throws(Exception::class)
    private fun refreshToken(endpoint: Endpoint): String {
        if (TextUtils.isEmpty(endpoint.address)) {
            throw RuntimeException("No endpoint available")
        }

        // Both the user data and its initDataModel are needed: the user data builds the URL, and
        // initDataModel builds the authorization header.
        val userDataModel = loginDao.userData

        if (userDataModel == null || userDataModel.initDataModel == null) {
            throw RuntimeException("User data not available")
        }

        val endpointUrl = UrlCreator(endpoint.address, userDataModel).buildUrl()
        if (TextUtils.isEmpty(endpointUrl)) {
            throw RuntimeException("Url not valid")
        }

        Timber.i("TCDN refresh url: %s", endpointUrl)

        // execute() is a blocking Retrofit call, which is why the callers are worker-thread only.
        val response = callRefreshEndpoint(
            endpointUrl, endpoint,
            userDataModel.initDataModel
        ).execute()

        if (!response.isSuccessful) {
            throw Exception("Refresh token call not successful: ${response.code()} - ${response.message()}")
        }

        val cdnTokenDataModel = response.body() as CdnToken?

        if (cdnTokenDataModel == null ||
            TextUtils.isEmpty(cdnTokenDataModel.accessToken) ||
            cdnTokenDataModel.expiresIn <= 0L
        ) {
            // A token is accepted only with a non-empty accessToken and a positive expiresIn.
            // Otherwise nothing is written to the DAO.
            throw RuntimeException("Refreshed token not valid")
        }

        cdnDao.insert(cdnTokenDataModel)

        // Example for the checkpoint set below: expiresIn 3600 with tokenTtlMillis 300000 gives
        // now + 3600000 - 300000, a refresh 55 minutes later. With tokenTtlMillis null, the
        // default gives 58 minutes. With 0, the checkpoint is the expiry itself.
        Timber.i("saveCdnToken")

        // Check when we should refresh for avoiding token to expire (2 minutes earlier)
        preferenceHandler.tcdnTkTs =
            Date().time + cdnTokenDataModel.expiresIn * 1000 - (tokenTtlMillis ?: ((2 * 60) * 1000L))

        return cdnTokenDataModel.accessToken
    }

    private fun callRefreshEndpoint(
        endpointUrl: String?,
        endpoint: Endpoint,
        initDataModel: InitDataModel
    ): Call<CdnToken> {
        // Both header values depend on endpoint.token, and the authorization header also uses
        // initDataModel.
        val apiHeaders = getAuthorizationHeader(endpoint.token, initDataModel)
        val userAgentHeader = isAccessTokenKey(endpoint.token)

        return cdnWebService.refreshCdnToken(
            apiHeaders,
            userAgentHeader,
            endpointUrl
        );
    }

    /**
     * True when no checkpoint is stored (0 or less), when the checkpoint is now or already past,
     * or when reading it throws. Example: with tcdnTkTs one minute ahead it returns false, so the
     * stored token is reused.
     */
    private fun needsNewToken(): Boolean {
        try {
            val cdnTokenTs = preferenceHandler.tcdnTkTs
            if (cdnTokenTs > 0) {
                val cdnTokenDate = Date(cdnTokenTs)
                val currentDate = Date()
                return currentDate.after(cdnTokenDate) || currentDate == cdnTokenDate
            }
        } catch (ignore: Exception) {
        }
        return true
    }

    private companion object
}
