/*
 * Runs a playback session: it gets an access token, posts the session setup, then refreshes the
 * session on a timer and emits each refresh outcome through sessionStateHolder. Callers call init
 * first, which clears earlier state and loads the session duration. Then start fetches the token
 * when the player type needs one and hands off to runStartFlow for stream setup. Server replies
 * pass through checkSetUpStreamResponse: a 401 refreshes init data and posts once more, and other
 * unaccepted codes are marked -1, which schedules a delayed retry. keepAliveJob, retryJob, cToken
 * and sessionDuration are mutable state shared by these coroutines.
 */
package app.player.usecase

import app.player.navigation.PlayerRequest
import app.player.navigation.StartSessionModel
import app.repository.CTokenRepository
import app.repository.InitDataRepository
import app.repository.PlayerRepository
import app.repository.ServiceDirectoryRepository
import app.repository.SessionRepository
import app.util3.ErrorResult
import app.util3.SuccessResult
import app.util3.awaitValue
import app.util3.launchLogged
import app.util3.parseIntSafe
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.sessionModel.ResultSession
import com.callarix.android.models.database.entities.sessionModel.SessionRequestBodyFAU
import com.callarix.android.models.domain.CTokenModel
import com.callarix.android.models.domain.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.TimeUnit

class StartPlayerSessionUseCase(
    private val cTokenRepository: CTokenRepository,
    private val initDataRepository: InitDataRepository,
    private val sessionRepository: SessionRepository,
    private val sdRepo: ServiceDirectoryRepository,
    private val playerRepository: PlayerRepository,
    private val errorManager: ErrorManager
) {
    /**
     * Non-null only while a refresh loop runs; isKeepAliveActive and the early return in
     * startKeepAlive depend on stopKeepAlive nulling it.
     */
    private var keepAliveJob: Job? = null
    private var retryJob: Job? = null
    private var retryPending = false

    /**
     * Seconds between keep-alive refreshes, also the retry delay and the heartbeatInterval sent
     * with the token request; 0 disables keep-alive and retries.
     */
    var sessionDuration = 0
        private set
    private var cToken: String? = null
    /**
     * Set while runStartFlow is between its checks and its return, so an overlapping call exits
     * early.
     */
    private var setupInProgress = false

    /**
     * Its ignoreSession and callCToken flags decide whether setup runs and where the token comes
     * from.
     */
    private var playerType: PlayerDataModel.Type = PlayerDataModel.Type.Vod

    val sessionStateHolder = ContentEpisodesViewModel<StartSessionModel>()
    val sessionStateFlow get() = sessionStateHolder.asFlow()

    fun getCToken(): String? = cToken
    val isKeepAliveActive: Boolean get() = keepAliveJob != null

    /**
     * Stops any running keep-alive first. If the token step returns a model whose error has a
     * code, that model is returned and no stream setup runs. A null result, for types that skip
     * CToken, goes straight on.
     */
    suspend fun start(
        sessionRequestBody: SessionRequestBodyFAU,
        needSetupStream: Boolean
    ): StartSessionModel? {
        stopKeepAlive()
        val firstResult = obtainToken(sessionRequestBody)

        return if (firstResult?.error?.code != null) {
            firstResult
        } else {
            runStartFlow(sessionRequestBody, needSetupStream)
        }
    }

    @Synchronized
    fun startKeepAlive(startSessionModel: StartSessionModel, sessionRequestBody: SessionRequestBodyFAU) {
        // Returns if a loop already runs, then tries the stored duration once. If it is still 0 or
        // less, no loop is started.
        if (keepAliveJob != null) return

        if (sessionDuration <= 0) {
            updateSessionDuration()
        }

        if (sessionDuration <= 0) return

        log("start KeepAlive")
        stopKeepAlive()

        // Uses its own scope, not the caller's, so only stopKeepAlive or stopSession ends this
        // loop.
        keepAliveJob = CoroutineScope(Dispatchers.Default).launchLogged {
            while (isActive) {
                log("pre delay")

                // With sessionDuration 30, each pass waits 30,000 ms, so the first refresh comes
                // one full period after start.
                delay(TimeUnit.SECONDS.toMillis(sessionDuration.toLong()))

                log("post delay")

                if (!isActive) break

                val keepAliveResultResp = runCatching {
                    sessionRepository.refreshSession(sessionRequestBody)
                }

                // A thrown failure becomes a ResultSession carrying the errorManager code, so
                // checkKeepAliveResponse handles it like a server reply.
                val keepAliveResult = keepAliveResultResp.getOrElse {
                    ResultSession().apply {
                        requestResultSession?.resultCode = errorManager.codeOf(it)
                    }
                }

                // Each emission has its state set to PlayerRequest.Error; the model's error field
                // holds the actual result of the refresh.
                sessionStateHolder.emit(
                    checkKeepAliveResponse(keepAliveResult, sessionRequestBody, startSessionModel).apply {
                        state = PlayerRequest.Error
                    }.also {
                        log("assigned KeepAliveState error: ${it.error}")
                    }
                )
            }
        }
    }

    /**
     * Synchronized with startKeepAlive so the check and reset of keepAliveJob cannot interleave
     * between threads.
     */
    @Synchronized
    fun stopKeepAlive() {
        if (keepAliveJob != null) {
            log("stopKeepAlive")
            keepAliveJob?.cancel()
            keepAliveJob = null
        }
    }

    /**
     * Resets every piece of session state; cancelling retryJob also drops any delayed setup that
     * is still waiting.
     */
    suspend fun stopSession() {
        stopKeepAlive()
        log("stopSession")

        sessionDuration = 0
        cToken = null
        retryPending = false
        setupInProgress = false

        retryJob?.cancel()
        retryJob = null
    }

    suspend fun init(type: PlayerDataModel.Type?) {
        log("StartPlayerSessionUseCase Init")
        // Clearing first means the duration read next replaces any older value; a null type falls
        // back to Vod.
        stopSession()
        updateSessionDuration()
        playerType = type ?: PlayerDataModel.Type.Vod
    }

    private suspend fun runStartFlow(
        sessionRequestBody: SessionRequestBodyFAU,
        needSetupStream: Boolean
    ): StartSessionModel {
        // Returned unchanged, with Idle state, for types that ignore sessions.
        var startSessionModel = StartSessionModel(state = PlayerRequest.Idle)

        if (playerType.ignoreSession) return startSessionModel

        // A call made while another setup is flagged clears the flag and returns the idle model
        // without setup.
        if (setupInProgress) {
            setupInProgress = false
            return startSessionModel
        }

        setupInProgress = true

        // Types that skip CToken take their token from playerRepository; a failure is logged and
        // cToken keeps its previous value.
        if (!playerType.callCToken) {
            try {
                cToken = playerRepository.getSspToken()
            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }

        // A missing token is stored on the model as an empty string.
        cToken?.let { startSessionModel.token = it } ?: run { startSessionModel.token = "" }

        if (needSetupStream) {
            startSessionModel = callSetUpStream(startSessionModel, sessionRequestBody)
        }

        // Keep-alive runs only when the model asks for it and setup recorded no error; otherwise
        // any running loop is stopped.
        if (startSessionModel.keepAlive && startSessionModel.error == null) {
            startKeepAlive(startSessionModel, sessionRequestBody)
        } else {
            log("keepAlive not started ${startSessionModel.error}")
            stopKeepAlive()
        }

        setupInProgress = false
        return startSessionModel
    }

    private suspend fun obtainToken(sessionRequestBody: SessionRequestBodyFAU): StartSessionModel? {
        // Writes the current duration as heartbeatInterval before the request, and then overwrites
        // cToken with the result, which may be null on failure.
        if (!playerType.callCToken) return null
        sessionRequestBody.heartbeatInterval = sessionDuration
        return callCToken(sessionRequestBody).also {
            log("obtainToken ${it.token}")
            cToken = it.token
        }
    }

    private suspend fun startSessionRetry(
        startSessionModel: StartSessionModel,
        sessionRequestBody: SessionRequestBodyFAU
    ) {
        // Cancels any earlier retry and clears retryPending. With sessionDuration 0 the new job
        // returns without retrying.
        retryJob?.cancel()
        retryPending = false
        retryJob = CoroutineScope(Dispatchers.Default).launch {
            if (retryPending || sessionDuration == 0) {
                log("waitingForSessionRetry pending")
                return@launch
            }

            retryPending = true
            // Waits one session period before posting the setup again; success restarts keep-alive
            // and failure stops it, and the outcome is emitted.
            delay(TimeUnit.SECONDS.toMillis(sessionDuration.toLong()))
            retryPending = false

            sessionRequestBody.casId = null
            val retryResponse = callSetUpStream(startSessionModel, sessionRequestBody)

            if (retryResponse.error == null) {
                log("startKeepAlive from retry")
                startKeepAlive(startSessionModel, sessionRequestBody)
            } else {
                log("stopKeepAlive from retry")
                stopKeepAlive()
            }

            sessionStateHolder.emit(retryResponse)
        }
    }

    private suspend fun callCToken(
        sessionRequestBody: SessionRequestBodyFAU
    ): StartSessionModel {
        // A null casId is passed on as null; contentId is always converted to text.
        val idChannelVod = sessionRequestBody.casId?.toString()
        val contentEncodingId = sessionRequestBody.contentId.toString()

        val startSessionModel = StartSessionModel(state = PlayerRequest.CToken)
        val cTokenCall = cTokenRepository.getVodCToken(idChannelVod, contentEncodingId)

        // On an error, a 401 refreshes the init data, and then the token is requested once more.
        // If the second request fails, a default error is recorded on the model.
        if (cTokenCall is ErrorResult) {
            checkTokenErrors(cTokenCall)
            cTokenRepository.getVodCToken(idChannelVod, contentEncodingId)
                .let {
                    if (it is SuccessResult) {
                        applyCTokenResult(it, startSessionModel)
                    } else {
                        startSessionModel.error = ErrorResponse.defaultMessageWithCode()
                    }
                }
        } else if (cTokenCall is SuccessResult) {
            // A result that is neither error nor success leaves the model with no token and no
            // error.
            applyCTokenResult(cTokenCall, startSessionModel)
        }

        return startSessionModel
    }

    private suspend fun callSetUpStream(
        startSessionModel: StartSessionModel,
        sessionRequestBody: SessionRequestBodyFAU
    ): StartSessionModel {
        // Clears casId and any earlier error so the model shows only this attempt.
        sessionRequestBody.casId = null
        startSessionModel.error = null

        val responseModelResp = runCatching {
            sessionRepository.postSession(sessionRequestBody)
        }

        var responseModel = responseModelResp.getOrNull()

        // A thrown failure is replaced by a ResultSession carrying the errorManager code, so
        // checkSetUpStreamResponse can classify it.
        responseModelResp.exceptionOrNull()?.let {
            responseModel = ResultSession().apply {
                requestResultSession?.resultCode = errorManager.codeOf(it)
            }
        }

        responseModel = checkSetUpStreamResponse(startSessionModel, responseModel, sessionRequestBody)

        // No resultData after classification means failure; the inner result code is recorded as
        // the error.
        if (responseModel?.requestResultSession?.resultData == null) {
            startSessionModel.error = ErrorResponse(responseModel?.requestResultSession?.resultCode)
        }

        // An error whose resultCode is -1 schedules a delayed retry.
        if (startSessionModel.error?.resultCode == -1) {
            startSessionRetry(startSessionModel, sessionRequestBody)
        }

        return startSessionModel
    }

    private suspend fun checkKeepAliveResponse(
        keepAliveResponse: ResultSession?,
        sessionRequestBody: SessionRequestBodyFAU,
        startSessionModel: StartSessionModel
    ): StartSessionModel {
        var responseModel: ResultSession? = keepAliveResponse
        sessionRequestBody.casId = null
        startSessionModel.error = null

        // Only a 401 goes through the re-authentication path; other refresh replies are judged as
        // they came.
        if (keepAliveResponse?.code == 401) {
            responseModel = checkSetUpStreamResponse(startSessionModel, keepAliveResponse, sessionRequestBody)
        }

        if (responseModel?.requestResultSession?.resultData == null) {
            startSessionModel.error = ErrorResponse(responseModel?.requestResultSession?.resultCode)
        }

        if (startSessionModel.error?.resultCode == -1) {
            log("startSessionRetry from keepAlive ${responseModel?.requestResultSession?.resultCode}")
            startSessionRetry(startSessionModel, sessionRequestBody)
        }

        return startSessionModel
    }

    private suspend fun checkSetUpStreamResponse(
        startSessionModel: StartSessionModel,
        resultSession: ResultSession?,
        sessionRequestBody: SessionRequestBodyFAU
    ): ResultSession? {
        // Inner result codes 30004 and 0 are accepted at once and returned untouched.
        fun getResponseModelErrorCode() = resultSession?.requestResultSession?.resultCode

        when (getResponseModelErrorCode()) {
            30004, 0 -> return resultSession
        }

        when (resultSession?.code) {
            // A 403 is returned untouched; it is neither marked -1 nor retried here.
            403 -> {
                return resultSession
            }

            401 -> {
                // Refreshes init data, then posts the setup once more. An inner 30004 starts
                // keep-alive. Any other reply is marked -1 unless it is a 403, and keep-alive is
                // stopped.
                initDataRepository.refreshInitData(false).awaitValue()
                log("refreshInit Data")
                val retryResp = runCatching { sessionRepository.postSession(sessionRequestBody) }
                retryResp.exceptionOrNull()?.let { Logger.exception(it) }
                val retryCall = retryResp.getOrElse {
                    ResultSession().apply {
                        requestResultSession?.resultCode = errorManager.codeOf(it)
                    }
                }

                if (retryCall?.requestResultSession?.resultCode == 30004) {
                    startKeepAlive(startSessionModel, sessionRequestBody)
                } else {
                    if (retryCall != null && retryCall.code != 403) {
                        retryCall.resultCode = -1
                    }
                    stopKeepAlive()
                }

                return retryCall
            }
        }

        // Any other case stops keep-alive and marks the reply -1. For example, code 500 with inner
        // code 12 comes back with resultCode -1.
        stopKeepAlive()
        resultSession?.resultCode = -1
        return resultSession
    }

    private suspend fun checkTokenErrors(response: ErrorResult): Int {
        // Only a 401 refreshes init data before the caller requests the token again; the status is
        // returned either way.
        if (response.statusCode == 401) {
            initDataRepository.refreshInitData(false).awaitValue()
        }
        return response.statusCode
    }

    private fun applyCTokenResult(cTokenCall: SuccessResult<CTokenModel>, startSessionModel: StartSessionModel) {
        val cTokenValue = cTokenCall.value

        // An access_token wins; a 204 without one gets the "freePass" token; anything else records
        // the default error.
        when {
            cTokenValue?.access_token != null -> {
                startSessionModel.token = cTokenValue.access_token
            }

            cTokenCall.statusCode == 204 -> {
                startSessionModel.token = "freePass"
            }

            else -> {
                startSessionModel.error = ErrorResponse.defaultMessageWithCode()
            }
        }
    }

    /**
     * True only for 40302 and 40304; nothing in this class calls it.
     */
    fun isRetryableErrorCode(code: Int) = code == 40302 || code == 40304

    fun log(text: String) {
        // Logging is intentionally a no-op
    }

    private fun updateSessionDuration() {
        // A missing context or an unparseable value leaves the previous duration in place; for
        // example "45" sets it to 45.
        sdRepo.getStoredContext()?.let {
            sessionDuration = it.sessionDuration?.parseIntSafe() ?: return
        }
    }

}
