/*
 * Sends player-session analytics to the NPAW (Youbora) library for an ExoPlayer playback. start()
 * reads a stored flag and environment on the executor and initializes the provider singleton,
 * which turns tracking on. setPlayerData then stores the player and content model. adaptYoubora or
 * restartYoubora builds a fresh video adapter and fills its options from that model, while account
 * metadata is queued on the executor and applied later. The @Synchronized methods lock on this
 * tracker, so adapter replacement and option writes from the caller and executor threads do not
 * interleave.
 */
package app.repository

import app.database.dao.EndpointStore
import app.database.dao.SessionStore

import android.app.Activity
import android.app.Application

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import com.callarix.android.App
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.npaw.NpawPlugin
import com.npaw.NpawPluginProvider
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoOptions
import com.npaw.analytics.video.ads.DefaultAdAdapter
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.extensions.Log
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter

import java.util.Locale
import java.util.concurrent.Executor

import app.util.AppUtils
import app.util3.PreferencesManager
import logging.Logger

/**
 * Reports player sessions to Youbora (NPAW) analytics.
 */
class YouboraTracker(
    private val sdDao: EndpointStore,
    private val loginDao: SessionStore,
    private val executor: Executor,
    private val app: Application
) {

    /**
     * Set only by setPlayerData; startYoubora dereferences it with !!, so a non-null player must
     * be stored before adaptYoubora or restartYoubora runs.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * The adapter for the current session; each startYoubora destroys the previous one before
     * building its replacement.
     */
    private var videoAdapter: VideoAdapter? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var preferenceHandler: PreferencesManager? = null
    private var dataPlayer: PlayerDataModel? = null
    private var npawPlugin: NpawPlugin? = null
    /**
     * Built in initialize; its ignore and non-fatal error lists are copied into every adapter's
     * options, and setLive is applied to it per session.
     */
    private var analyticsOptions: AnalyticsOptions? = null
    /**
     * Keeps the raw environment text; the provider key is derived from it separately in
     * initialize.
     */
    private var youboraEnvironment: String? = null
    
    // State flags
    @Volatile
    private var youboraEnabled: Boolean = false
    private var isBackground: Boolean = false
    private var isNextView: Boolean = false

    // Constants
    private val TEST = "test"
    /**
     * Provider key used only when the environment equals TEST; every other value maps to PROD.
     */
    private val DEV = "movistar_plusdev"
    private val PROD = "movistar_plus"
    /**
     * Prefix for ad session titles, for example "Publicidad - " followed by the content title.
     */
    private val youboraAdNameTitle = "Publicidad"
    private val youboraAppName = "movistarplus_android"

    /**
     * Used both as the reported CDN and as the single name in the CDN node parse list.
     */
    private val youboraCdnName = "Telefonica"
    private val youboraDrmName = "Widevine"
    private val youboraCustomDimension1 = "22"

    fun start() {
        checkYoubora()
    }

    private fun checkYoubora() {
        Logger.d(" ---> Youbora checkYoubora")
        
        // The store read happens off the caller's thread, so tracking stays disabled until this
        // task finishes; calls made before then return early.
        executor.execute {
            val context = sdDao.getContext()
            // With no stored context nothing is initialized and tracking stays off.
            if (context != null) {
                val youbora = context.getYoubora()
                // A missing flag counts as enabled; only the exact text "false" skips
                // initialization.
                if (youbora == null) {
                    val entorno = context.getEntornoYoubora()
                    initialize(entorno)
                } else {
                    if (youbora != "false") {
                        val entorno = context.getEntornoYoubora()
                        initialize(entorno)
                    }
                }
            }
        }
    }

    private fun initialize(env: String) {
        youboraEnvironment = env
        val entorno = when (env) {
            null -> PROD
            TEST -> DEV
            else -> PROD
        }
        
        analyticsOptions = AnalyticsOptions()
        // Fully qualified exception class names; the \$ escapes keep the nested-class separator
        // from being read as a Kotlin string template.
        analyticsOptions?.errorsToIgnore = arrayOf(
            "androidx.media3.exoplayer.drm.DrmSession\$DrmSessionException",
            "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer\$DecoderInitializationException",
            "androidx.media3.exoplayer.video.MediaCodecVideoDecoderException",
            "androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException",
            "androidx.media3.common.ParserException",
            "java.lang.ArrayIndexOutOfBoundsException",
            "androidx.media3.exoplayer.source.BehindLiveWindowException",
            "androidx.media3.exoplayer.ExoTimeoutException",
            "android.media.MediaCodec\$CryptoException"
        )
        
        analyticsOptions?.nonFatalErrors = arrayOf(
            "6000_NonFatal", "6001_NonFatal", "6002_NonFatal", "6003_NonFatal", "6005_NonFatal",
            "6006_NonFatal", "6007_NonFatal", "6008_NonFatal", "6004_NonFatal", "4001_NonFatal",
            "4002_NonFatal", "4003_NonFatal", "4004_NonFatal", "4005_NonFatal", "3004_NonFatal",
            "3002_NonFatal", "3003_NonFatal", "3001_NonFatal", "android.media.MediaCodec\$CryptoException_NonFatal"
        )
        
        // The flag is set only after the provider is initialized, so startYoubora's getInstance
        // call runs only once setup has completed.
        NpawPluginProvider.initialize(entorno, app, analyticsOptions, null, null, Log.Level.VERBOSE)
        youboraEnabled = true
    }

    @Synchronized
    private fun startYoubora(activity: Activity) {
        Logger.d("---> Youbora::startYoubora()")

        if (isYouboraEnabled()) {
            val instance = NpawPluginProvider.getInstance()
            npawPlugin = instance

            if (instance != null) {
                val adsAdapter = DefaultAdAdapter()
                val adsOptions = VideoOptions.Builder().build()

                // Each session gets a new player adapter bound to the stored player, with its own
                // bandwidth meter built from the activity.
                val playerAdapter: Media3ExoPlayerAdapter = Media3ExoPlayerAdapter(activity, exoPlayer!!)

                playerAdapter.bandwidthMeter = DefaultBandwidthMeter.Builder(activity).build()

                // The ad-break options reuse the error filters from initialize, so both adapters
                // treat the same errors as ignored or non-fatal.
                adsOptions.errorsToIgnore = analyticsOptions?.errorsToIgnore
                adsOptions.nonFatalErrors = analyticsOptions?.nonFatalErrors
                playerAdapter.setIgnoreMediaItemRemovals(true)

                // The old adapter is destroyed before being replaced, so one adapter at most
                // reports for this tracker.
                videoAdapter?.destroy()
                videoAdapter = instance.videoBuilder()
                    .setAdAdapter(adsAdapter)
                    .setPlayerAdapter(playerAdapter)
                    .setOptions(adsOptions)
                    .build()
            }
        }
    }

    fun adaptYoubora(isAds: Boolean, isLive: Boolean, activity: Activity) {
        if (!isYouboraEnabled()) return

        Logger.d("--> Youbora::adaptYoubora ")
        // The adapter must exist before the ads or content branch writes its options.
        startYoubora(activity)

        if (isAds) {
            setYouboraAdsAdapter(isLive)
        } else {
            setYouboraContentAdapter(activity, isLive)
        }
    }

    /**
     * All four values are required together; if any is null, tracking is switched off until
     * initialize runs again, and the stored values stay unchanged.
     */
    fun setPlayerData(dataPlayer: PlayerDataModel?, exoPlayer: ExoPlayer?, trackSelector: DefaultTrackSelector?, preferenceHandler: PreferencesManager?) {
        if (isYouboraEnabled()) {
            if (dataPlayer != null && exoPlayer != null && trackSelector != null && preferenceHandler != null) {
                this.exoPlayer = exoPlayer
                this.trackSelector = trackSelector
                this.dataPlayer = dataPlayer
                this.preferenceHandler = preferenceHandler
            } else {
                setYouboraEnabled(false)
            }
        }
    }

    private fun setYouboraAdsAdapter(isLive: Boolean) {
        Logger.d(" ---> Youbora setYouboraAdsAdapter isLive = $isLive")
        
        // Without a stored player no metadata is set, and no user-data task is queued.
        if (exoPlayer == null) return
        
        // Queues user metadata on the executor, so custom dimensions 8, 9 and 11 are usually
        // written after the synchronous metadata below.
        setBasicOptionsAsync()
        
        analyticsOptions?.setLive(isLive)
        setYouboraMetadataPlayer(true, isLive)
    }

    private fun setYouboraContentAdapter(activity: Activity, isLive: Boolean) {
        Logger.d(" ---> Youbora setYouboraContentAdapter isLive = $isLive")

        if (exoPlayer == null) return

        setBasicOptionsAsync()
        
        analyticsOptions?.setLive(isLive)
        setYouboraMetadataPlayer(false, isLive)
    }

    @Synchronized
    private fun setYouboraMetadataPlayer(isAds: Boolean, isLive: Boolean) {
        Logger.d("--> Youbora::setYouboraMetadataPlayer ")
        if (!isYouboraEnabled()) return

        // With no model, Kotlin's nullable toString gives the text "null" as the content id.
        videoAdapter?.options?.setContentId(dataPlayer?.id.toString())
        
        if (isAds) {
            videoAdapter?.options?.setContentTitle("$youboraAdNameTitle - ${dataPlayer?.title}")
        } else {
            // The trailer check comes first, so a live trailer still gets the "(Trailer)" title
            // rather than the channel layout.
            if (dataPlayer?.typeOfContent == "TRAILER") {
                videoAdapter?.options?.setContentTitle("${dataPlayer?.title} (Trailer)")
            } else if (!isLive) {
                videoAdapter?.options?.setContentTitle(dataPlayer?.title)
            } else {
                // For live content the channel name, or the channel code when no name is set,
                // becomes both channel and title, and the content title goes to program.
                val name = if (dataPlayer?.nameCadenaTv != null) dataPlayer?.nameCadenaTv else dataPlayer?.codCadenaTv
                videoAdapter?.options?.setContentChannel(name)
                videoAdapter?.options?.setContentTitle(name)
                videoAdapter?.options?.setProgram(dataPlayer?.title)
            }
        }

        videoAdapter?.options?.setContentResource(dataPlayer?.url)
        videoAdapter?.options?.setContentCdn(youboraCdnName)

        // Determine Content Type
        val type = if (dataPlayer?.assetType != null) dataPlayer?.assetType?.lowercase(Locale.getDefault()) else "LIVE"
        videoAdapter?.options?.setContentType(type)
        
        npawPlugin?.analyticsOptions?.appName = youboraAppName

        // Detect Streaming Protocol based on the content URL
        val protocol = when {
            dataPlayer?.url == null -> "UNKNOWN"
            dataPlayer?.url?.contains(".mpd") == true -> "DASH"
            dataPlayer?.url?.contains(".m3u8") == true -> "HLS"
            else -> "OTHER"
        }
        videoAdapter?.options?.setContentStreamingProtocol(protocol)
        videoAdapter?.options?.setContentContractedResolution("")
        videoAdapter?.options?.setContentDrm(youboraDrmName)

        npawPlugin?.analyticsOptions?.appReleaseVersion = "25.09.102"

        // Network Connection Type 
        videoAdapter?.options?.networkConnectionType = AppUtils.getNetworkType(App.appContext.applicationContext)
        val connectionType = videoAdapter?.options?.networkConnectionType
        Logger.d("YB::setYouboraMetadataPlayer :: connectionType = $connectionType")
        
        // Enables CDN node detection limited to the one configured CDN name.
        videoAdapter?.options?.setParseCdnNode(true)
        val listCdnName = arrayListOf(youboraCdnName)
        videoAdapter?.options?.setParseCdnNodeList(listCdnName)
        
        videoAdapter?.options?.setContentCustomDimension1(youboraCustomDimension1)
        
        videoAdapter?.options?.setContentCustomDimension6(AppUtils.getNetworkType(App.appContext.applicationContext))
    }

    private fun setBasicOptionsAsync() {
        Logger.d("---> Youbora::setBasicOptions()")
        if (!isYouboraEnabled()) return
        
        // Reads the stored user off the caller's thread; if none is stored, no account metadata is
        // set for this session.
        executor.execute {
            val userDataModel = loginDao.getUserData()
            if (userDataModel != null) {
                setYouboraCustomMetadata(userDataModel)
            }
        }
    }

    @Synchronized
    private fun setYouboraCustomMetadata(userDataModel: UserDataModel) {
        Logger.d("--> Youbora::setYouboraCustomMetadata ")
        
        if (!isYouboraEnabled()) return

        // The account number from the init data becomes the reported username.
        npawPlugin?.analyticsOptions?.username = userDataModel.getInitDataModel().accountNumber
        
        val autologin = preferenceHandler?.getStateAutologin()
        // A missing autologin state or "U" reports the init data's ef value; any other state is
        // reported as dimension 8 itself.
        if (autologin == null || autologin == "U") {
            videoAdapter?.options?.setContentCustomDimension8(userDataModel.getInitDataModel().ef)
        } else {
            videoAdapter?.options?.setContentCustomDimension8(preferenceHandler?.getStateAutologin())
        }
        
        videoAdapter?.options?.setContentCustomDimension9(userDataModel.getCommonValuesModel().selectedProfileId.toString())
        
        videoAdapter?.options?.setContentCustomDimension11(userDataModel.getDeviceIdModel().deviceId)
        npawPlugin?.analyticsOptions?.setUserType(userDataModel.getInitDataModel().idPerfil)
    }

    /**
     * Same flow as adaptYoubora, with one addition for content.
     */
    fun restartYoubora(isAds: Boolean, isLive: Boolean, activity: Activity) {
        Logger.i("Youbora::restartYoubora")
        if (!isYouboraEnabled()) return

        startYoubora(activity)
        if (isAds) {
            setYouboraAdsAdapter(isLive)
        } else {
            setYouboraContentAdapter(activity, isLive)
            // For content, start and join are fired right away on the new player adapter, so the
            // new view begins without waiting for player events; ad sessions do not fire them.
            videoAdapter?.playerAdapter?.let { playerAdapter ->
                playerAdapter.fireStart()
                playerAdapter.fireJoin()
            }
        }
    }

    fun releaseYoubora() {
        if (!isYouboraEnabled()) return

        Logger.d("--> Youbora::releaseYoubora ")
        // The ad adapter is released before the video adapter is destroyed.
        releaseAdsAdapter()
        videoAdapter?.destroy()
    }

    fun releaseAdsAdapter() {
        if (!isYouboraEnabled()) return

        try {
            // When an ad adapter is attached, the ad break is stopped, a fresh DefaultAdAdapter is
            // swapped in and the player adapter's listeners are unregistered; any exception is
            // logged and not rethrown.
            if (videoAdapter?.adAdapter != null) {
                Logger.d(" ---> Youbora releaseAdsAdapter")
                videoAdapter?.adAdapter?.fireAdBreakStop()
                videoAdapter?.adAdapter = DefaultAdAdapter()

                if (videoAdapter?.playerAdapter != null) {
                    videoAdapter?.playerAdapter?.unregisterListeners()
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Not gated by the enabled flag; with no current adapter the call does nothing, and library
     * exceptions are logged.
     */
    fun sendError(codeError: String?, msg: String, metadata: String?) {
        Logger.d("--> Youbora::sendError =  $msg")
        try {
            videoAdapter?.playerAdapter?.fireError(codeError, msg, metadata)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun isYouboraEnabled(): Boolean {
        return youboraEnabled
    }

    /**
     * Private, so outside code can only turn tracking off indirectly, through setPlayerData.
     */
    private fun setYouboraEnabled(youboraEnabled: Boolean) {
        this.youboraEnabled = youboraEnabled
    }

    /**
     * Stored only through setBackground; nothing else in this class reads it.
     */
    fun isBackground(): Boolean = isBackground

    fun setBackground(background: Boolean) {
        isBackground = background
    }

    fun setNextView(nextView: Boolean) {
        isNextView = nextView
    }

    companion object
}
