/*
 * Fetches ad-targeting data from a configured endpoint and turns it into a Pulse ad session. Both
 * initPulse variants do the same steps: read the ads host and the stored user data, point the
 * global Pulse host at that address with the device type and the user's pid, call
 * ContentApi.fetchPulse with an authorization header built from the endpoint token, and on HTTP
 * 200 pass the body through buildVideoMetadata and buildPulseOptions into Pulse.createSession.
 * Pulse is configured through static setters before the network request. That process-wide state
 * stays set even when the endpoint lookup or the request later fails.
 */
package app.repository

import android.util.Pair
import core.Session
import app.auth.getAuthorizationHeader
import app.auth.isAccessToken
import app.database.dao.EndpointStore
import app.database.dao.SessionStore
import logging.Logger
import app.network.ContentApi
import app.util.AppUtils
import app.util.UrlCreator
import com.callarix.android.models.database.entities.acommon.StreamEvent
import com.callarix.android.models.database.entities.pulseModel.PulseResponse
import com.velmenix.pulse.ContentMetadata
import com.velmenix.pulse.Event
import com.velmenix.pulse.Pulse
import com.velmenix.pulse.RequestSettings

class AdsRepository(private val service: ContentApi,
                    private val sdDao: EndpointStore,
                    private val loginDao: SessionStore) {

    /**
     * Device type strings sent with Pulse.setHost; getDeviceType picks one from AppUtils.isTablet.
     */
    private val phoneDeviceType = "android_phone"
    private val tabletDeviceType = "android_tablet"
    /**
     * Host name used for the ads host lookup, and the key of the endpoint that serves the
     * targeting data.
     */
    private val adsHostName = "publicidad"
    private val infoPubEndpointKey = "infopub"

    /**
     * Returns null rather than a session when the response body is null, so callers must handle a
     * null Session even after HTTP 200; no midroll positions are set.
     */
    private fun buildPulseResult(
        response: PulseResponse?,
        maxBitrate: Int,
        width: Int,
        height: Int
    ): Session? {
        return if (response != null) {
            Pulse.createSession(buildVideoMetadata(response), buildPulseOptions(null, maxBitrate, width, height))
        } else {
            null
        }
    }

    /**
     * Same as buildPulseResult, but forwards the midroll events so buildPulseOptions can add
     * position-based ad breaks.
     */
    private fun buildPulseResultWithMidrolls(
        response: PulseResponse?,
        maxBitrate: Int,
        width: Int,
        height: Int,
        mildRollData: MutableList<StreamEvent>?
    ): Session? {
        return if (response != null) {
            Pulse.createSession(buildVideoMetadata(response), buildPulseOptions(mildRollData, maxBitrate, width, height))
        } else {
            null
        }
    }

    /**
     * The response category becomes the content id and its tags become the keywords Pulse targets
     * ads with.
     */
    private fun buildVideoMetadata(response: PulseResponse): ContentMetadata {
        return ContentMetadata().apply {
            setContentId(response.getVpCategory())
            Logger.d("VPCategory: %s", response.getVpCategory())
            for (tag in response.getVpTags()) {
                Logger.d("tag: %s", tag)
            }
            setKeywords(response.getVpTags())
        }
    }

    private fun getDeviceType(): String {
        return if (AppUtils.isTablet()) {
            tabletDeviceType
        } else {
            phoneDeviceType
        }
    }

    /**
     * Pre-roll is always requested; midroll positions and the PLAYBACK_POSITION trigger are added
     * only for a non-empty midroll list.
     */
    private fun buildPulseOptions(
        mildRollData: MutableList<StreamEvent>?,
        maxBitrate: Int,
        width: Int,
        height: Int
    ): RequestSettings {
        Logger.d("maxbirate: %d", maxBitrate)
        Logger.d("widht: %d", width)
        Logger.d("height: %d", height)

        val pulseOptions = RequestSettings()
        val triggers = ArrayList<RequestSettings.TriggerEvent>()
        triggers.add(RequestSettings.TriggerEvent.ON_BEFORE_CONTENT)

        if (mildRollData != null && mildRollData.isNotEmpty()) {
            // Midroll positions in whole seconds
            val positions = ArrayList<Float>()
            for (data in mildRollData) {
                // Only events whose category is exactly midRoll count; startTime is divided by
                // 1000 with truncation, so 95500 gives 95.0, and a null startTime gives a break at
                // 0.
                if (data.category == "midRoll") {
                    Logger.log("data midroll StartTime: ${(data.startTime ?: 0) / 1000}")
                    positions.add(((data.startTime ?: 0) / 1000).toFloat())
                }
            }
            // If no event is a midRoll, an empty list is set and PLAYBACK_POSITION is still added.
            pulseOptions.setLinearPositions(positions)
            triggers.add(RequestSettings.TriggerEvent.PLAYBACK_POSITION)
        } else {
            Logger.d("Midroll is null")
        }
        pulseOptions.setTriggerEvents(triggers)
        // Integer division by 1024, so 3000000 becomes 2929; zero or a negative value leaves the
        // bitrate unset.
        if (maxBitrate > 0) {
            pulseOptions.setBitrate(maxBitrate / 1024)
        }
        pulseOptions.setWidth(width)
        pulseOptions.setHeight(height)
        return pulseOptions
    }

    /**
     * Read only by the first initPulse; nothing in this class changes it from false.
     */
    private var debugEnabled: Boolean = false;

    /**
     * The pair's first and second values fill the {contentid} and {contents} placeholders; a null
     * value adds no entry to the replacement map.
     */
    suspend fun initPulse(
        urlPayload: Pair<String?, String?>,
        maxBitrate: Int,
        width: Int,
        height: Int,
        midrollData: MutableList<StreamEvent>?
    ): Session? {

        val adsHost = sdDao.getHostByName(adsHostName)
        val userDataModel = loginDao.getUserData()

        // Checked only after both reads. A missing ads host throws before any Pulse call is made.
        adsHost ?: throw IllegalArgumentException()

        // These Pulse calls run before the endpoint lookup, so they have already been applied if the
        // lookup below throws.
        Pulse.setDebugEnabled(debugEnabled)
        Pulse.setListener { logPulseItem(it) }
        Pulse.setHost(
            adsHost.address, getDeviceType(),
            userDataModel?.initDataModel?.pid
        )


        val infoPubEndPoint = sdDao.getEndpoint("movistarplus/consultas", infoPubEndpointKey)
        if (infoPubEndPoint == null || infoPubEndPoint.address == null)
            throw IllegalArgumentException()

        val valuesReplace = HashMap<String, String>()
        urlPayload.first?.apply { valuesReplace["{contentid}"] = this }
        urlPayload.second?.apply { valuesReplace["{contents}"] = this }

        val urlToServer = UrlCreator(infoPubEndPoint.address,userDataModel)
            .buildUrl(valuesReplace, HashMap(), null)

        // The endpoint token drives both the authorization header and the isAccessToken flag.
        val result = service.fetchPulse(
            getAuthorizationHeader(
                infoPubEndPoint.token,
                userDataModel?.initDataModel
            ), isAccessToken(infoPubEndPoint.token),true,
            urlToServer
        )
        // Any status other than 200, including other 2xx codes such as 204, throws with the code
        // in the message.
        return if (result.isSuccessful && result.code() == 200) {
            buildPulseResultWithMidrolls(result.body(), maxBitrate, width, height, midrollData)
        } else {
            throw RuntimeException("Pulse server error:" + result.code())
        }
    }

    /**
     * Uses the given URL as is, passes no midroll data, and does not call Pulse.setDebugEnabled or Pulse.setListener.
     */
    suspend fun initPulse(
        urlAdsServer: String?,
        maxBitrate: Int,
        width: Int,
        height: Int
    ): Session? {

        val adsHost = sdDao.getHostByName(adsHostName)
        val userDataModel = loginDao.getUserData()

        adsHost ?: throw IllegalArgumentException()

        Pulse.setHost(
            adsHost.address, getDeviceType(),
            userDataModel?.initDataModel?.pid
        )

        // Unlike the first variant, a missing endpoint is not checked here and fails at the !!
        // below with a NullPointerException.
        val infoPubEndPoint = sdDao.getEndpoint("movistarplus/consultas", infoPubEndpointKey)

        // The URL is passed to fetchPulse exactly as received, null included, with no placeholder
        // replacement.
        val result = service.fetchPulse(
            getAuthorizationHeader(
                infoPubEndPoint!!.token,
                userDataModel?.initDataModel
            ), isAccessToken(infoPubEndPoint.token),true,
            urlAdsServer
        )
        return if (result.isSuccessful && result.code() == 200) {
            buildPulseResult(result.body(), maxBitrate, width, height)
        } else {
            throw RuntimeException("Pulse server error:" + result.code())
        }
    }

    /**
     * Installed as the Pulse listener only by the first initPulse; logs each event at info level.
     */
    private fun logPulseItem(logItem: Event) {
        Logger.i("Pulse log: %s ", logItem.toString())
    }

}
