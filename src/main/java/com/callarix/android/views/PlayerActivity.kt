/*
 * Plays video in a landscape activity that takes a PlayerDataModel parcelable under
 * "playerDataModel" from the intent, navigates to a live or VOD player fragment and hands that
 * fragment's player to WatermarkViewModel. The view model must exist before the intent is handled,
 * because handling the intent calls it. Callbacks from the implemented t_2 interface either reload
 * the player data or clear it. On resume and pause it waits for the App readiness result off the
 * main thread, then calls into b_2 on the main thread. When the activity is finishing, it sends an
 * "end_playback" analytics event built from the same parcelable.
 */
package com.callarix.android.views

import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.callarix.android.App
import com.callarix.android.R
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.sessionModel.ResultSession
import com.callarix.android.views.player.VideoViewFragment
import databinding.PlayerBinding
import app.home.WatermarkViewModel
import i3.b_2
import i3.r_2
import i3.t_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.c_2
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import logging.Logger
import app.player.navigation.VideoPlayerDirections
import o8.a_2
import r1.y_2
import app.util.AppUtils
import app.util3.ServiceAvailability
import app.viewmodel.InAppReviewAnalyticsViewModel
import app.viewmodel.ViewModelFactory

class PlayerActivity : AppCompatActivity(), t_2<r_2> {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created in onCreate and used by almost every other method, so no method may run before
     * onCreate assigns it.
     */
    private lateinit var viewModel: WatermarkViewModel
    private lateinit var binding: PlayerBinding

    /**
     * Supplies the playback start timestamp and the pending trailer duration that onPause uses to
     * build the analytics event.
     */
    protected lateinit var inAppReviewAnalyticsViewModel: InAppReviewAnalyticsViewModel

    /**
     * Reaches the current child fragment inside the navigation host's primary fragment and does
     * nothing unless that child is a VideoViewFragment.
     */
    private fun attachPlayerToViewModel() {
        supportFragmentManager.primaryNavigationFragment?.let { navHostFragment ->
            navHostFragment.e1().primaryNavigationFragment?.let { fragment ->
                if (fragment is VideoViewFragment) {
                    viewModel.refreshCastMetadata(fragment.player, fragment.playerDataModel)
                }
            }
        }
    }

    private fun observeVideoFragment() {
        supportFragmentManager.primaryNavigationFragment?.let { navHostFragment ->
            navHostFragment.e1().primaryNavigationFragment?.let { fragment ->
                if (fragment is VideoViewFragment) {
                    // Each emission from the fragment hands its player to the view model again, so
                    // the view model follows player changes inside the fragment.
                    fragment.fullPlayerLiveData.observe(this, this::onVideoFragmentChanged)
                }
            }
        }
    }

    private fun onVideoFragmentChanged(unit: Unit?) {
        attachPlayerToViewModel()
    }

    private fun handleIntent(intent: Intent?) {
        try {
            intent?.let { it ->
                it.extras?.let { bundle ->
                    val playerDataModel = bundle.getParcelable<PlayerDataModel>("playerDataModel")
                    // A missing parcelable means no navigation and no watermark load, and the
                    // activity stays open.
                    playerDataModel?.let { it ->
                        val navController = y_2.b(this, R.id.movistarServiceFragment)

                        val video_player = R.id.video_player

                        // Reads the extras from the activity's own intent, not from the intent
                        // passed in.
                        navController.i0(video_player, this.intent.extras)
                        // A null content type only resets the navigation graph; "INCIDENCE_MODE"
                        // and "LIVE" open the live fragment, and any other value opens the VOD
                        // fragment.
                        when (it.typeOfContent) {
                            null -> {}
                            "INCIDENCE_MODE", "LIVE" -> {
                                val action =
                                    VideoPlayerDirections.actionToVideoViewLiveFragment(it)
                                navController.Q(action)
                            }
                            else -> {
                                val action =
                                    VideoPlayerDirections.actionToVideoViewVodFragment(it)
                                navController.Q(action)
                            }
                        }

                        viewModel.loadWatermark(it.watermarkUrl)

                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while reading the intent or navigating shows a generic error toast and
            // closes the player.
            Logger.error(e)
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun handleSessionResult(sessionResult: ResultSession?) {
        if (sessionResult?.typeRequestSession == null) return
        // Only a request type of "1" with a result code of 0 reattaches the player. A type of "1"
        // with code 2, or any other type, is ignored.
        if (sessionResult.typeRequestSession == "1" && sessionResult.requestResultSession != null) {
            if (sessionResult.requestResultSession?.resultCode == 0) attachPlayerToViewModel()
        }
    }

    private fun onSessionResult(session: ResultSession?) {
        handleSessionResult(session)
    }

    private fun onFinishRequested(unit: Void?) {
        finish()
    }

    private fun loadPlayerData() {
        try {
            val playerDataModel = intent?.extras?.getParcelable<PlayerDataModel>("playerDataModel")
            viewModel.setPlayerData(playerDataModel)
            observeVideoFragment()
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Clears the player data in the view model, which is the same state onCreate starts from.
     */
    override fun K0(session: r_2) {
        viewModel.setPlayerData(null)
    }

    override fun L0(session: r_2, code: Int) {

    }

    override fun Y(session: r_2) {

    }

    override fun k(session: r_2, text: String) {

    }

    /**
     * This callback and y0 both reload the player data from the intent and subscribe to the
     * current video fragment again.
     */
    override fun m0(session: r_2, flag: Boolean) {
        loadPlayerData()
    }

    override fun r0(session: r_2, code: Int) {

    }

    override fun s0(session: r_2, code: Int) {

    }

    override fun y(session: r_2, code: Int) {

    }

    override fun y0(session: r_2, text: String) {
        loadPlayerData()
    }

    fun isPictureInPictureAllowed(): Boolean {
        try {
            val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            // On API 29 and later the newer unsafeCheckOpNoThrow is used, because checkOpNoThrow
            // is deprecated from that level. Both check the picture-in-picture op for this
            // process's uid and a fixed package name.
            val mode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), "es.belbefen.yomvi")
            } else {
                appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), "es.belbefen.yomvi")
            }

            // Only MODE_ALLOWED counts; ignored, errored and default modes, and any thrown
            // exception, all give false.
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            Logger.error(e)
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.info(" ---> onCreate")
        super.onCreate(savedInstanceState)
        // Must run before the next line, because viewModelFactory is a lateinit and reading it
        // unassigned throws.
        a_2.a(this)

        viewModel = ViewModelProvider(this, viewModelFactory)[WatermarkViewModel::class.java]

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE

        binding = PlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts with empty player data; the t_2 callbacks fill it in later.
        viewModel.setPlayerData(null)

        inAppReviewAnalyticsViewModel = ViewModelProvider(this, viewModelFactory)[InAppReviewAnalyticsViewModel::class.java]

        handleIntent(this.intent)
        viewModel.sessionResult.observe(this, this::onSessionResult)
        // Any emission from the watermark LiveData closes the activity.
        viewModel.watermarkLiveData.observe(this, this::onFinishRequested)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Lets a running player switch content when it is launched again.
        handleIntent(intent)
    }

    /**
     * The readiness check runs on a background scheduler, and its result is delivered on the main
     * thread. A true result, or any error, calls the pause-side f method when ServiceAvailability
     * reports the service as available. A false result does nothing.
     */
    override fun onPause() {
        (applicationContext as App).observeReady()
            .t(Schedulers.b())
            .n(AndroidSchedulers.mainThread())
            .subscribe(object : c_2<Any>() {
                override fun onSuccess(t: Any) {
                    onCanUseChecked(t as Boolean)
                }

                override fun onError(e: Throwable) {
                    if (ServiceAvailability.isServiceAvailable(this@PlayerActivity)) {
                        try {
                            b_2.f()?.e()?.f(this@PlayerActivity)
                        } catch (e: Exception) {
                            Logger.error(e)
                        }
                    }
                }

                fun onCanUseChecked(canUse: Boolean) {
                    if (canUse && ServiceAvailability.isServiceAvailable(this@PlayerActivity)) {
                        try {
                            b_2.f()?.e()?.f(this@PlayerActivity)
                        } catch (e: Exception) {
                            Logger.error(e)
                        }
                    }
                }
            })

        // The event is sent only when the activity is closing, not when it merely goes to the
        // background or into picture-in-picture.
        if (isFinishing) {
            val playerDataModel = intent?.extras?.getParcelable<PlayerDataModel>("playerDataModel")
            val contentType = playerDataModel?.assetType ?: ""

            // Content with no asset type sends no event at all.
            if (contentType != "") {
                val durationFromPlayer = (playerDataModel?.duration?.toInt() ?: 0) / 1000
                val durationFromEpg = (playerDataModel?.durationInMinutes ?: 0) * 60
                // Uses the longer of the two sources. For example, a duration of 5400000 ms gives
                // 5400 s, 95 minutes gives 5700 s, and the result is 5700.
                var videoDuration = maxOf(durationFromPlayer, durationFromEpg)
                // A trailer with no duration from either source falls back to the view model's
                // pending duration, which is divided by 1000 like a millisecond value.
                if (videoDuration == 0 && playerDataModel?.typeOfContent == "TRAILER") {
                    videoDuration = inAppReviewAnalyticsViewModel.takePendingDuration().toInt() / 1000
                }
                val playTime = (System.currentTimeMillis() - inAppReviewAnalyticsViewModel.timestamp) / 1000
                // Cuts the title to at most 100 characters and uses an empty string when there is
                // no title.
                val titulo = playerDataModel?.title?.substring(0, minOf(playerDataModel.title.toString().length, 100)) ?: ""

                inAppReviewAnalyticsViewModel.sendEvent("end_playback", mapOf(
                    "contentType" to contentType,
                    "kids" to "",
                    "duration" to "$videoDuration",
                    "playtime" to "$playTime",
                    "playtimePercent" to (if (videoDuration != 0) "${(playTime.toDouble() / videoDuration * 100).toInt()}" else "0"),
                    "crid" to "${playerDataModel?.id}",
                    "titulo" to titulo
                ))
            }
        }
        // The base class is called last, after the analytics event has been sent.
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        Logger.info("onPictureInPictureModeChanged")
    }

    override fun onResume() {
        super.onResume()
        // Restores immersive mode each time the activity returns to the foreground.
        AppUtils.keepImmersiveMode(this)
        (applicationContext as App).observeReady()
            .t(Schedulers.b())
            .n(AndroidSchedulers.mainThread())
            .subscribe(object : c_2<Any>() {
                override fun onSuccess(t: Any) {
                    onCanUseChecked(t as Boolean)
                }

                // An error in the readiness check still calls a(...) when the service is
                // available, the same as a true result.
                override fun onError(e: Throwable) {
                    if (ServiceAvailability.isServiceAvailable(this@PlayerActivity)) {
                        try {
                            b_2.f()?.e()?.a(this@PlayerActivity)
                        } catch (e: Exception) {
                            Logger.error(e)
                        }
                    }
                }

                fun onCanUseChecked(canUse: Boolean) {
                    if (canUse && ServiceAvailability.isServiceAvailable(this@PlayerActivity)) {
                        try {
                            b_2.f()?.e()?.a(this@PlayerActivity)
                        } catch (e: Exception) {
                            Logger.error(e)
                        }
                    }
                }
            })
    }

    override fun onUserLeaveHint() {
        Logger.info("onUserLeaveHint")
        // Enters picture-in-picture when the user leaves the app, but only on devices that support
        // the feature and only if the activity is not already in that mode. Failures are logged
        // and not rethrown.
        if (applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            try {
                if (!isInPictureInPictureMode) {
                    enterPictureInPictureMode()
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

}
