/*
 * Sends analytics events and user profiles to the Swrve SDK, but only while the endpoint context's
 * inAppReview value is exactly "true". Construction tries to create the SDK instance, and each
 * send checks for it again before going out. Events are delivered only after setUser's identify
 * call succeeds, which records currentUserId and pushes the profile; clearUserSession stops
 * tracking and clears that id. flush sends nothing: it only stamps the time that getLastSyncTime
 * returns.
 */
package app.repository

import android.app.Application
import app.database.dao.EndpointStore
import app.database.dao.InitDataDao
import app.util.AppUtils
import com.callarix.android.App
import com.swrve.sdk.SwrveIdentityResponse
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.SwrveSDKBase
import com.swrve.sdk.config.SwrveConfig
import com.swrve.sdk.config.SwrveStack
import es.belbefen.yomvi.MockDateConverter
import timber.log.Timber

/**
 * In-App Review specific implementation of AnalyticsTracker.
 * Uses the Swrve SDK.
 */
class InAppReviewAnalyticsRepository(
    private val application: Application,
    private val sdDao: EndpointStore,
    private val initDataDao: InitDataDao
) : AnalyticsTracker {

    /**
     * Set only in the identify success callback and cleared by clearUserSession; sendEvent drops
     * every event while it is null.
     */
    private var currentUserId: String? = null
    /**
     * Stays zero until flush is first called.
     */
    private var lastSessionMillis: Long = 0

    init {
        Timber.d("InAppReviewAnalyticsRepository created")
        initSwrve()
    }

    private fun isSdkInitialized(): Boolean {
        // Retries initialisation whenever SwrveSDKBase.getInstance() returns null, and that retry's result decides
        // whether the event is sent.
        return if (SwrveSDKBase.getInstance() == null) initSwrve() else true
    }

    private fun isReviewEnabled(): Boolean {
        // A null context or any value other than the exact string "true" turns every tracking
        // method into a no-op.
        val context = sdDao.getContext()
        return context?.inAppReview?.equals("true") == true
    }

    private fun getAppVersion(): String {
        return "25.09.102_543"
    }

    /**
     * Never throws: any exception from the key lookups, toInt or createInstance is logged and
     * reported as false. Auto-start of the last user is turned off, so no user is active until
     * setUser identifies one.
     */
    private fun initSwrve(): Boolean {
        var isInitialized: Boolean
        try {
            val config = SwrveConfig()
            config.setSelectedStack(SwrveStack.EU)
            config.setAutoStartLastUser(false)
            val mockDateConverter = MockDateConverter()
            Timber.d("---> RMS InAppReviewAnalyticsRepository Env PROD")
            val publicKey =
                mockDateConverter.getkeyAppWeeksProd(App.appContext.packageName)
            val keyApps = mockDateConverter.getkeyWeeksProd(App.appContext.packageName)
            // toInt throws NumberFormatException for a non-numeric key, which the catch below
            // turns into a false result.
            SwrveSDK.createInstance(application, publicKey.toInt(), keyApps, config)
            isInitialized = true
            Timber.d("Swrve sdk initialized")
        } catch (e: Exception) {
            Timber.e(e, "Swrve sdk could not be initialized")
            isInitialized = false
        }
        return isInitialized
    }

    private fun sendUserProfile(userId: String, userType: String) {
        val properties = mapOf(
            "deviceType" to if (AppUtils.isTablet()) "tablet.android" else "phone.android",
            "adm" to userId,
            "profile" to userType,
            "appVersion" to getAppVersion()
        )
        // Called only after a successful identify, so these attributes go to the user that was
        // just identified.
        SwrveSDKBase.userUpdate(properties)
    }

    private fun sendEvent(event: String, payload: Map<String, String>?) {
        if (isSdkInitialized()) {
            // Both checks must pass. After clearUserSession, currentUserId is null, so events are
            // logged and dropped even if the SDK still reports being started.
            if (SwrveSDKBase.isStarted() && currentUserId != null) {
                SwrveSDKBase.event(event, payload)
            } else {
                Timber.d("Swrve SDK is not associated to any user")
            }
        } else {
            Timber.w("Swrve SDK not initialized")
        }
    }

    override suspend fun trackEvent(name: String, parameters: Map<String, String>?) {
        if (!isReviewEnabled()) return

        // Copies into a LinkedHashMap so key order is kept. Any "kids" entry has its value
        // replaced by the stored kid-profile flag, whatever the caller sent; e.g.
        // {"kids":"x","a":"1"} becomes {"kids":"true","a":"1"} when the flag is true.
        if (parameters != null) {
            val parametersAux = LinkedHashMap<String, String>()
            parameters.forEach { entry ->
                if (entry.key == "kids") {
                    // Reads the init data again for each "kids" entry, on the caller's coroutine
                    // context.
                    val initDataModel = initDataDao.findInitDataSync()
                    val isKidProfileAux = initDataModel.getKidProfile()
                    parametersAux[entry.key] = isKidProfileAux.toString()
                } else {
                    parametersAux[entry.key] = entry.value
                }
            }
            sendEvent(name, parametersAux)
        } else {
            // A null payload is passed to the SDK unchanged.
            sendEvent(name, parameters)
        }
    }

    override fun getLastSyncTime(): Long {
        return lastSessionMillis
    }

    override fun trackError(errorType: String) {
        if (!isReviewEnabled()) return
        // Every error is sent as one "error" event, with the type under the "errorType" key.
        val eventData = mapOf("errorType" to errorType)
        sendEvent("error", eventData)
    }

    override fun clearUserSession() {
        if (!isReviewEnabled()) return
        SwrveSDKBase.stopTracking()
        // Clearing the id makes later sends drop their events until setUser succeeds again.
        currentUserId = null
    }

    override fun flush() {
        // Records only the current time; no queued events are pushed.
        lastSessionMillis = System.currentTimeMillis()
    }

    override fun setUser(userId: String, userType: String) {
        if (!isReviewEnabled()) return
        // Identification is asynchronous, so currentUserId keeps its previous value until
        // onSuccess runs. A failed identification leaves both the id and the profile unchanged.
        SwrveSDKBase.identify(
            userId,
            object : SwrveIdentityResponse {
                override fun onSuccess(
                    status: String,
                    swrveId: String,
                ) {
                    currentUserId = userId
                    sendUserProfile(userId, userType)
                    Timber.d("Swrve identification successful")
                }

                override fun onError(responseCode: Int, errorMessage: String) {
                }
            }
        )
    }
}
