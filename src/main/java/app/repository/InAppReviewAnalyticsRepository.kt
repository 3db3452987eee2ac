package app.repository

import android.app.Application
import app.database.dao.EndpointStore
import app.database.dao.InitDataDao
import app.util.AppUtils
import com.callarix.android.App
import com.swrve.sdk.X0_2
import com.swrve.sdk.Y0_2
import com.swrve.sdk.Y_2
import es.belbefen.yomvi.MockDateConverter
import ua.a_2

/**
 * In-App Review specific implementation of AnalyticsTracker.
 * Uses the Swrve SDK.
 */
class InAppReviewAnalyticsRepository(
    private val application: Application,
    private val sdDao: EndpointStore,
    private val initDataDao: InitDataDao
) : AnalyticsTracker {

    private var currentUserId: String? = null
    private var lastSessionMillis: Long = 0

    init {
        a_2.a.j("InAppReviewAnalyticsRepository created")
        initSwrve()
    }

    private fun isSdkInitialized(): Boolean {
        // Retries initialisation whenever Y0_2.c() returns null, and that retry's result decides
        // whether the event is sent.
        return if (Y0_2.c() == null) initSwrve() else true
    }

    private fun isReviewEnabled(): Boolean {
        val context = sdDao.getContext()
        // Only the exact string "true" enables review tracking. A null context, a null field or
        // any other value disables it.
        return context?.inAppReview?.equals("true") == true
    }

    private fun getAppVersion(): String {
        return "25.09.102_543"
    }

    private fun initSwrve(): Boolean {
        var isInitialized: Boolean
        try {
            val config = j8.a_2()
            config.I(j8.e_2.EU)
            config.H(false)
            val mockDateConverter = MockDateConverter()
            a_2.a.j("---> RMS InAppReviewAnalyticsRepository Env PROD")
            val publicKey =
                mockDateConverter.getkeyAppWeeksProd(App.appContext.packageName)
            val keyApps = mockDateConverter.getkeyWeeksProd(App.appContext.packageName)
            // publicKey must parse as an Int. A NumberFormatException is caught below, leaving
            // initialisation false.
            X0_2.i(application, publicKey.toInt(), keyApps, config)
            isInitialized = true
            a_2.a.j("Swrve sdk initialized")
        } catch (e: Exception) {
            a_2.a.e(e, "Swrve sdk could not be initialized")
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
        Y0_2.h(properties)
    }

    private fun sendEvent(event: String, payload: Map<String, String>?) {
        if (isSdkInitialized()) {
            // Events are dropped until the identification callback sets currentUserId, and again
            // after clearUserSession resets it.
            if (Y0_2.f() && currentUserId != null) {
                Y0_2.b(event, payload)
            } else {
                a_2.a.j("Swrve SDK is not associated to any user")
            }
        } else {
            a_2.a.c("Swrve SDK not initialized")
        }
    }

    override suspend fun trackEvent(name: String, parameters: Map<String, String>?) {
        if (!isReviewEnabled()) return

        if (parameters != null) {
            val parametersAux = LinkedHashMap<String, String>()
            parameters.forEach { entry ->
                if (entry.key == "kids") {
                    val initDataModel = initDataDao.findInitDataSync()
                    val isKidProfileAux = initDataModel.getKidProfile()
                    parametersAux[entry.key] = isKidProfileAux.toString()
                } else {
                    parametersAux[entry.key] = entry.value
                }
            }
            sendEvent(name, parametersAux)
        } else {
            sendEvent(name, parameters)
        }
    }

    /**
     * Stays 0 until flush is first called, and only flush changes it.
     */
    override fun getLastSyncTime(): Long {
        return lastSessionMillis
    }

    override fun trackError(errorType: String) {
        if (!isReviewEnabled()) return
        val eventData = mapOf("errorType" to errorType)
        sendEvent("error", eventData)
    }

    override fun clearUserSession() {
        if (!isReviewEnabled()) return
        Y0_2.g()
        currentUserId = null
    }

    override fun flush() {
        lastSessionMillis = System.currentTimeMillis()
    }

    override fun setUser(userId: String, userType: String) {
        if (!isReviewEnabled()) return
        Y0_2.e(
            userId,
            object : Y_2 {
                override fun a(
                    status: String,
                    swrveId: String,
                ) {
                    currentUserId = userId
                    sendUserProfile(userId, userType)
                    a_2.a.j("Swrve identification successful")
                }

                // A failed identification leaves currentUserId unchanged, so events stay blocked
                // if no user was set before.
                override fun b(responseCode: Int, errorMessage: String) {
                }
            }
        )
    }
}
