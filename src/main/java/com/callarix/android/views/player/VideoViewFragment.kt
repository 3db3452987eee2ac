/*
 * Runs the video player screen: it builds an ExoPlayer, wires touch gestures to zoom, seek and the
 * on-screen controllers, and reacts to session, token, watermark and refresh events coming from
 * the view model. Subclasses must assign mViewModel and mHandlerHideUI, set up the views, and call
 * subscribeObservers once the view exists. Every path that shows the controllers posts
 * hideUIRunnable on mHandlerHideUI, and showButtons(true) hides them again and clears the pending
 * post. The player lives between createPlayer and releasePlayer. finishPlayerFragment is the
 * shared exit: it closes the session and releases the player before leaving.
 */
package com.callarix.android.views.player

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.AudioAttributes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.dialogs.ConcurrencyErrorPopupFragment
import app.dialogs.PopupTextFragment
import app.dialogs.TrackSelectionController
import app.player.ContentTypeUtils
import app.player.PlayerAttachment
import app.player.PlayerDataFactory
import captions.CaptionStyle
import com.callarix.android.App
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.sessionModel.ResultSession
import com.callarix.android.models.domain.ErrorResponse
import com.callarix.android.views.custom.AntiFraudLayout
import com.callarix.android.views.custom.CustomCastButton
import com.callarix.android.views.popups.BasePopupFragment
import com.callarix.android.views.popups.ErrorPopupFragment
import com.dorsafen.nxg.quickmarkview.BadParameterException
import com.dorsafen.nxg.quickmarkview.ForbiddenMethodException
import com.dorsafen.nxg.quickmarkview.StartFailedException
import kotlin.Pair as ValuePair
import events.RefreshEventHandler
import injection.Injector
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import logging.ErrorLogger
import app.offline.RefreshInitDataManager
import playback.PlayerLoadControl
import playback.PlayerRenderersFactory
import playback.PlayerSeekParameters
import player.viewmodel.PlayerViewModel
import pullmode.ErrorListener
import pullmode.PullError
import pullmode.PullModeView
import qmm.QmmModel
import refresh.RefreshType
import states.PlaybackState
import trackselection.PlayerTrackSelector
import tracks.TrackUtils
import app.util.AppUtils
import app.util3.ErrorMessages
import utils.collectFlow
import app.viewmodel.InAppReviewAnalyticsViewModel
import app.viewmodel.ViewModelFactory
import watermarking.QmmWatermarkListener

/**
 * Base player fragment: builds the player, animates its controllers and
 * reacts to session, token and watermark events.
 */
open class VideoViewFragment : Fragment(),
    TrackSelectionController.DismissListener, LifecycleObserver,
    ConcurrencyErrorPopupFragment.ConcurrencyDialogListener, ErrorListener {

    /**
     * Filled by Injector.inject in onCreate and read right after it to get the activity-scoped
     * review analytics view model, so it must not be read before that injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Not assigned in this class, yet onResume, onPause, onStop, onDestroy and most handlers call
     * it, so a subclass must initialize it before the fragment resumes, or the lateinit access
     * throws.
     */
    protected lateinit var mViewModel: PlayerViewModel

    protected lateinit var inAppReviewAnalyticsViewModel: InAppReviewAnalyticsViewModel

    @Inject
    lateinit var trackSelector: PlayerTrackSelector

    @Inject
    lateinit var mediaSourceFactory: MediaSource.Factory

    @Inject
    lateinit var refreshInitDataManager: RefreshInitDataManager

    @Inject
    lateinit var trackManager: TrackUtils

    /**
     * Also assigned outside this class; every show, hide and restart of the controllers posts or
     * clears hideUIRunnable through it. showButtons and displayControllers catch and log a failed
     * access, but restartHideTimer does not.
     */
    lateinit var mHandlerHideUI: Handler

    /**
     * Only createPlayer sets it and only releasePlayer clears it, so null means not built yet or
     * already released; every use goes through a null check.
     */
    var player: ExoPlayer? = null
        private set

    var playerDataModel: PlayerDataModel? = null

    /**
     * releasePlayer calls Z3 on these two but keeps the references, while tracksDialog is set to
     * null.
     */
    var primaryTracksDialog: TrackSelectionController? = null
    var secondaryTracksDialog: TrackSelectionController? = null

    /**
     * Quick tracks dialog for selecting audio and subtitle tracks
     */
    var tracksDialog: TrackSelectionController? = null

    protected lateinit var playerView: PlayerView
    protected var titleView: TextView? = null
    protected var barStartView: ImageView? = null
    protected var seekBar: DottedSeekBar? = null
    protected var playButton: ImageButton? = null

    protected lateinit var topbar: View

    protected var backIcon: ImageView? = null

    var tracksButton: ImageButton? = null
    /**
     * Double taps on the video trigger these through callOnClick. When hidden they sit 200 pixels
     * off to the side, fast forward to the left and rewind to the right, disabled and transparent.
     */
    protected lateinit var btn_ff: View
    protected lateinit var btn_rw: View
    protected var barEndView: ImageView? = null

    var thumbView: ImageView? = null
    protected var castButton: CustomCastButton? = null

    protected lateinit var antiFraudLayout: AntiFraudLayout

    /**
     * Each group animates differently: fading views fade with a start delay, slide views fade and
     * slide vertically, bottom views fade. A null list is skipped.
     */
    protected var fadingViews: List<View>? = null
    protected var bottomViews: List<View>? = null
    protected var slideViews: List<View>? = null

    /**
     * hasBingeWatching only tests this for null, so setting it turns on the binge handling for
     * taps, showing, hiding, picture in picture and the showFullPlayerUI observer.
     */
    var bingeWatchingView: BingeWatchingView? = null

    /**
     * Wrapper view for all the controllers (top + middle + bottom)
     */
    protected lateinit var contanierAll: View

    protected var webView: WebView? = null

    /**
     * Uses the longer hide delay on phones when set
     */
    private var useShortDelay = false

    var savedPosition = 0

    /**
     * Number of CDN token renewals already requested after a playback error
     */
    var tokenRetryCount = 0

    /**
     * Manage some custom states during playback
     */
    var playbackState: PlaybackState = PlaybackState.INITIALIZING_DATA_PLAYBACK

    /**
     * watermark related members
     */
    protected var watermarkView: PullModeView? = null
        private set

    /**
     * watermark related members
     */
    private var watermarkListener: QmmWatermarkListener? = null

    /**
     * Pending secure token request, disposed when the fragment is destroyed
     */
    private var secureTokenObserver: DisposableSingleObserver<ValuePair<String, String>>? = null

    val playerAttachment = PlayerAttachment()

    /**
     * Holds the last started playback [ErrorResponse]
     */
    var lastError: ErrorResponse? = null

    /**
     * Hides the player's user interface when posted
     */
    protected val hideUIRunnable = Runnable {
        // showButtons(true) hides everything, including the container and bottom views, and also
        // removes any other pending copy of this runnable.
        showButtons(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.inject(this)
        // Registering with the process lifecycle makes onAppBackgrounded fire when the whole app
        // stops rather than this fragment; onDestroy removes the registration.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Any "onClick" result sent through the parent fragment manager ends the player, and the
        // bundle's dismissAction picks where navigation goes.
        parentFragmentManager.setFragmentResultListener("onClick", this) { _, bundle ->
            finishPlayerFragment(bundle)
        }
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        inAppReviewAnalyticsViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(InAppReviewAnalyticsViewModel::class.java)
        inAppReviewAnalyticsViewModel.onPlayerOpened()
    }

    override fun onResume() {
        // The view model is told about the resume before super.onResume and before the player
        // calls below.
        mViewModel.onResumed()
        ErrorLogger.debug(" --> onResume()")
        super.onResume()
        player?.let { exoPlayer ->
            exoPlayer.D(true)
            // Restarts tracking only when onAppBackgrounded set the flag and Q() holds. The flag
            // is cleared inside the playerDataModel block, so a null model leaves it set for the
            // next resume.
            if (mViewModel.isAppBackgrounded() && exoPlayer.Q()) {
                playerDataModel?.let { playerDataModel ->
                    ErrorLogger.debug(" Youbora:VideoViewFragment Foreground restartYoubora")
                    mViewModel.restartYoubora(exoPlayer.Z(), playerDataModel.hasAds, requireActivity())
                    mViewModel.setAppBackgrounded(false)
                }
            }
        }
        (context?.applicationContext as? App)?.let { app ->
            app.canUseCast().t(Schedulers.b()).n(AndroidSchedulers.a()).subscribe(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(canUse: Boolean) {
                    castButton?.visibility = if (canUse) View.VISIBLE else View.GONE
                }

                override fun onError(e: Throwable) {
                    castButton?.visibility = View.VISIBLE
                }
            })
        }
    }

    override fun onPause() {
        mViewModel.onPaused()
        super.onPause()
    }

    override fun onStop() {
        ErrorLogger.debug(" ---> onStop()")
        mViewModel.onPlaybackStopped()
        player?.let {
            // D(false) is called only when Q() returns true.
            if (it.Q()) it.D(false)
        }
        super.onStop()
    }

    /**
     * App background, send to youbora tracker event
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // This ON_STOP comes from the process lifecycle, so it marks the app going to background;
        // onResume reads the flag.
        ErrorLogger.info("Youbora::VideoViewFragment onAppBackground ")
        mViewModel.setAppBackgrounded(true)
    }

    override fun onDestroy() {
        ErrorLogger.debug("--->onDestroy ()")
        mViewModel.onDestroyed()
        // Disposing the pending secure token request means a late result can no longer open the
        // web view or call finishPlayerFragment.
        secureTokenObserver?.dispose()
        antiFraudLayout.release()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // Released last. If finishPlayerFragment already released the player, player is null and
        // this does nothing.
        releasePlayer()
        super.onDestroy()
    }

    protected open fun hideActivityBars() {}

    protected fun resetViews() {}

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Entering picture in picture hides all controls at once; leaving calls the
        // hideActivityBars hook, which is empty here.
        if (isInPictureInPictureMode) showButtons(true) else hideActivityBars()
        if (hasBingeWatching()) {
            bingeWatchingView?.setPictureInPictureMode(isInPictureInPictureMode)
        }
        antiFraudLayout.updateLayoutMargins(isInPictureInPictureMode)
    }

    /**
     * Pinch zooms the video, double taps seek or show the controllers and
     * single taps toggle them
     */
    protected fun setupWindowDimmensions() {
        // Without a context no gesture handling is wired and the player view keeps its defaults.
        val context = context ?: return
        val scaleGestureDetector =
            ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {

                // ScaleGestureDetector reports the factor relative to the previous event, so this
                // holds only the direction of the last pinch step, not the total zoom.
                private var scaleFactor: Float = 0.0f

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    scaleFactor = detector.scaleFactor
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    // Example: a last step of 1.04 selects zoom (crop to fill); 0.97 or exactly
                    // 1.0 selects fit.
                    if (scaleFactor > 1f) {
                        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    } else {
                        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                }
            })

        // A plain listener is enough because the double-tap listener attached next does all the
        // handling.
        val mGestureDetector = GestureDetector(context, GestureDetector.SimpleOnGestureListener())

        mGestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                ErrorLogger.debug("OnDoubleTapListener onDoubleTap ")

                // While ads play, a double tap does nothing and is reported as unhandled.
                if (playerDataModel?.hasAds == true) {
                    return false
                }

                // Example: on a 1080 pixel wide view the midpoint is 540, so a tap at x = 300
                // counts as the left half.
                if (e.x < playerView.width / 2f) {
                    // A null player yields -1, so a left-half tap then skips rewinding; the
                    // right-half test below fails too, and the controllers are shown instead.
                    if ((player?.o0() ?: -1L) >= 0L) {
                        btn_rw.callOnClick()
                        animateRewind()
                        return true
                    }
                }
                // The right half seeks forward unless timeLessThanTws holds. Near that edge, or
                // after a left tap that did not rewind, the controllers are shown.
                if (e.x >= playerView.width / 2f && !timeLessThanTws()) {
                    btn_ff.callOnClick()
                    animateFastForward()
                } else {
                    displayControllers()
                }

                return true
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                ErrorLogger.debug(
                    "OnDoubleTapListener onSingleTapConfirmed visibility: %b",
                    playerView.x()
                )

                // When playerView.x() holds, the tap hides everything; otherwise the binge view
                // takes the tap if there is one, and the controllers are shown if not.
                if (playerView.x()) {
                    showButtons(true)
                } else if (hasBingeWatching()) {
                    bingeWatchingView?.onSingleTap()
                } else {
                    displayControllers()
                }

                return true
            }

        })
        // Both detectors see every event, and returning true consumes the touch, so the
        // PlayerView's own tap toggling never runs.
        playerView.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            mGestureDetector.onTouchEvent(event)
            true
        }
        playerView.isClickable = false
        // A negative timeout keeps the library controller from hiding on its own; hideUIRunnable
        // does all hiding.
        playerView.controllerShowTimeoutMs = -1
    }

    override fun onConcurrencyDialogClosed(devicesManagement: Boolean) {
        // True opens device management and keeps the player screen; false ends it with no bundle,
        // which finishes the activity.
        if (devicesManagement) {
            mViewModel.openDevicesManagement()
        } else {
            finishPlayerFragment()
        }
    }

    protected fun applyMaxBitrate() {
        // Starts from the current parameters so other track settings are kept. The cap applies
        // only when maxBitRate is non-null, and the bitrate limit flag is turned on either way.
        val builder = trackSelector.buildUponParameters()
        playerDataModel?.maxBitRate?.let { maxBitRate ->
            builder.setMaxVideoBitrate(maxBitRate.toInt())
        }
        builder.setBitrateLimitEnabled(true)
        trackSelector.setParameters(builder.build())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned result, whatever its codes, makes the fragment leave through a back press.
        requireActivity().onBackPressed()
    }

    /**
     * Builds the player once, using the given load control or a default one
     */
    protected fun createPlayer(loadControl: PlayerLoadControl?) {
        val context = context

        // Does nothing when a player already exists or the fragment has no context; releasePlayer
        // must run first to rebuild.
        if (player == null && context != null) {

            val audioAttributes = AudioAttributes.Builder()
                .f(1)
                .c(3)
                .a()

            val renderersFactory = PlayerRenderersFactory(context)
            renderersFactory.applyDefaults()

            renderersFactory.setFallbackEnabled(true)
            // The created flag is reset before building, and nothing in this class sets it back.
            mViewModel.setPlayerCreated(false)
            renderersFactory.setDataFactory(
                PlayerDataFactory(mViewModel.getPlayerData())
            )

            val builder: ExoPlayer.Builder = ExoPlayer.Builder(requireContext(), renderersFactory)
                .setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(loadControl ?: PlayerLoadControl.Builder().build())
                .setSeekParameters(PlayerSeekParameters.DEFAULT)

            // Uses the same injected trackSelector that applyMaxBitrate updates. The true flag
            // lets the player handle audio focus.
            player = builder.setTrackSelector(trackSelector)
                .setAudioAttributes(audioAttributes, true)
                .h()
        }
    }

    /**
     * Checks that the content can be played, leaving the screen otherwise
     */
    protected fun canPlay(): Boolean {
        val model = playerDataModel
        if (model != null && player != null) {
            // Without ads a url is required: with no url the screen is left and false is returned.
            if (!model.hasAds && model.url == null) {
                requireActivity().onBackPressed()
                return false
            }
            if (!model.hasAds) {
                return true
            }
            // With ads only urlAds is checked, and url may be null.
            if (model.urlAds != null) {
                return true
            }
            requireActivity().onBackPressed()
            return false
        }
        // A null model or player is logged and also leaves the screen. Callers should stop on
        // false, since a back press was already requested.
        ErrorLogger.error("MediaItem is null")
        requireActivity().onBackPressed()
        return false
    }

    /**
     * Hides the controllers and sets up the tracks button
     */
    protected fun setupControllerViews() {
        // Every controller starts transparent, disabled and offset from its shown place, so the
        // first displayControllers animates them in.
        contanierAll.alpha = 0f
        fadingViews?.forEach { view ->
            view.alpha = 0f
            view.isEnabled = false
        }
        slideViews?.forEach { view ->
            view.alpha = 0f
            view.y = 100f
        }
        bottomViews?.forEach { view ->
            view.alpha = 0f
            view.isEnabled = false
        }
        btn_ff.alpha = 0f
        btn_ff.x = -200f
        btn_ff.isEnabled = false
        btn_rw.alpha = 0f
        btn_rw.x = 200f
        btn_rw.isEnabled = false
        topbar.alpha = 0f
        topbar.y = -100f

        tracksButton?.setOnClickListener {
            // Without a tracksDialog the button does nothing.
            val dialog = tracksDialog ?: return@setOnClickListener
            showButtons(true)
            // Pauses only when Z() returns false.
            player?.let { if (!it.Z()) pausePlayer() }
            val bundle = Bundle()
            // Null language lists become empty arrays, so both keys are always present in the
            // bundle.
            bundle.putStringArrayList("audios", ArrayList(trackManager.getAudioLanguages() ?: emptyList()))
            bundle.putStringArrayList("subtitles", ArrayList(trackManager.getSubtitleLanguages() ?: emptyList()))
            dialog.s3(bundle)
            // Shown on the child manager; closing it comes back through onDismiss.
            dialog.W3(childFragmentManager, "TracksDialogFragment")
        }
    }

    override fun onDismiss() {
        showButtons(true)
        // D(true) is called only when n() returns false.
        player?.let { if (!it.n()) it.D(true) }
    }

    /**
     * Hide all app's views(icons and info)
     */
    protected fun showButtons(hideFullViews: Boolean) {
        // Despite its name this hides. With false the container and bottom views stay; the top
        // bar, lateral buttons, slide, fading and binge views hide either way.
        try {
            hideTopBar(hideFullViews)
            hideLateralButtons()
            hideAnchorView()
            hideBinderView()
            if (hasBingeWatching()) bingeWatchingView?.hide()

            if (hideFullViews) {
                hideContainer()
                hideBottomViews()
            }
            // Cancels the pending auto-hide, so a hide started by hand does not run twice.
            mHandlerHideUI.removeCallbacks(hideUIRunnable)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Display all app's views(icons and info)
     */
    private fun displayControllers() {
        try {
            // Example of the delay: if the chosen interval were 5000 ms and the animation value
            // 300 ms, the hide would post after 4700 ms.
            val displayInterval = if (AppUtils.isTablet()) {
                resources.getInteger(2131427348)
            } else {
                resources.getInteger(2131427349)
            }

            val animateInterval = resources.getInteger(2131427346)

            val totalInterval =
                if (!AppUtils.isTablet() && useShortDelay)
                    resources.getInteger(2131427350)
                else
                    displayInterval

            // Posted before the animations start, so the countdown includes the animation time.
            mHandlerHideUI.postDelayed(hideUIRunnable, (totalInterval - animateInterval).toLong())

            displayTopBar()
            displayToolbar()
            displayLateralButtons()
            displayAnchorView()
            displayBinderView()
            displayBottomViews()

            if (hasBingeWatching()) bingeWatchingView?.show()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    private fun animateFastForward() {
        // Skipped when playerView.x() holds; otherwise only the container, the forward button and
        // the bottom views appear, and they hide after a fixed 1000 ms.
        if (playerView.x()) {
            return
        }
        try {
            mHandlerHideUI.postDelayed(hideUIRunnable, 1000L)
            displayTopBar()
            displayFfBotton()
            displayBottomViews()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    private fun animateRewind() {
        // Same as animateFastForward but with the rewind button.
        if (playerView.x()) {
            return
        }
        try {
            mHandlerHideUI.postDelayed(hideUIRunnable, 1000L)
            displayTopBar()
            displayRwButton()
            displayBottomViews()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Show non slide anchored views
     */
    private fun displayBinderView() {
        // Views are enabled when the fade-in starts, so they take taps during the animation.
        fadingViews?.forEach { view ->
            view.animate().alpha(1f)
                .setStartDelay(resources.getInteger(2131427347).toLong())
                .setDuration(resources.getInteger(2131427344).toLong())
                .withStartAction { view.isEnabled = true }.start()
        }
    }

    /**
     * Hide non slide anchored views
     */
    private fun hideBinderView() {
        // Disabled as the fade starts, so half-faded views ignore taps.
        fadingViews?.forEach { view ->
            view.animate().alpha(0f)
                .setDuration(resources.getInteger(2131427344).toLong())
                .withStartAction { view.isEnabled = false }.start()
        }
    }

    /**
     * Show slide anchored views and the tracks button when tracks are available
     */
    private fun displayAnchorView() {
        // The view with this id inside playerView is shown only when trackManager reports tracks.
        playerView.findViewById<View>(2131362602).visibility =
            if (trackManager.hasTracks()) View.VISIBLE else View.GONE
        slideViews?.forEach { view ->
            view.animate().alpha(1f)
                .setStartDelay(resources.getInteger(2131427343).toLong())
                .setInterpolator(AccelerateInterpolator()).translationY(0f)
                .setDuration(resources.getInteger(2131427344).toLong())
                .start()
        }
    }

    /**
     * Hide slide anchored views
     */
    private fun hideAnchorView() {
        // Slides down by 200 pixels while fading.
        slideViews?.forEach { view ->
            view.animate().alpha(0f)
                .setStartDelay(resources.getInteger(2131427343).toLong())
                .setInterpolator(AccelerateInterpolator()).translationY(200f)
                .setDuration(resources.getInteger(2131427344).toLong())
                .start()
        }
    }

    /**
     * Hide all lateral buttons
     */
    private fun hideLateralButtons() {
        hideFfBtn()
        hideRwBtn()
    }

    private fun hideBottomViews() {
        bottomViews?.forEach { view ->
            view.animate().alpha(0f).setDuration(resources.getInteger(2131427344).toLong())
                .withStartAction { view.isEnabled = false }.start()
        }
    }

    private fun hideTopBar(hideFullViews: Boolean) {
        // Moves the bar up by its own height, so a taller bar still leaves the screen fully.
        topbar.animate().setStartDelay(resources.getInteger(2131427343).toLong())
            .setInterpolator(AccelerateInterpolator())
            .translationY(-topbar.height.toFloat()).alpha(0f)
            .setDuration(resources.getInteger(2131427344).toLong()).start()
    }

    private fun hideContainer() {
        // After the fade ends, playerView.w() is called.
        contanierAll.animate().setStartDelay(resources.getInteger(2131427343).toLong())
            .translationX(0f).alpha(0f)
            .setDuration(resources.getInteger(2131427343).toLong())
            .withEndAction { playerView.w() }.start()
    }

    private fun hideFfBtn() {
        // The end action forces alpha 0 and disabled; enabling happens only in displayFfBotton's
        // start action.
        btn_ff.animate().translationX(-200f).alpha(0f)
            .setDuration(resources.getInteger(2131427344).toLong())
            .withEndAction {
                btn_ff.alpha = 0f
                btn_ff.isEnabled = false
            }.start()
    }

    private fun hideRwBtn() {
        btn_rw.animate().translationX(200f).alpha(0f)
            .setDuration(resources.getInteger(2131427344).toLong())
            .withEndAction {
                btn_rw.alpha = 0f
                btn_rw.isEnabled = false
            }.start()
    }

    /**
     * Show the top bar
     */
    protected fun displayToolbar() {
        // Undoes hideTopBar by returning the bar to zero offset at full opacity.
        topbar.animate().setStartDelay(resources.getInteger(2131427343).toLong())
            .setInterpolator(AccelerateInterpolator())
            .translationY(0f).alpha(1f)
            .setDuration(resources.getInteger(2131427344).toLong()).start()
    }

    /**
     * Show the controllers container together with the player controller
     */
    private fun displayTopBar() {
        // Shows the whole controller container, calling playerView.G() as the animation starts.
        contanierAll.animate().translationX(0f).alpha(1f)
            .setDuration(resources.getInteger(2131427343).toLong())
            .withStartAction { playerView.G() }.start()
    }

    /**
     * Show content rewind button
     */
    private fun displayRwButton() {
        btn_rw.animate().setStartDelay(resources.getInteger(2131427343).toLong()).translationX(0f).alpha(1f)
            .setDuration(resources.getInteger(2131427344).toLong())
            .withStartAction { btn_rw.isEnabled = true }.start()
    }

    /**
     * Show content forward button
     */
    private fun displayFfBotton() {
        btn_ff.animate().setStartDelay(resources.getInteger(2131427343).toLong()).translationX(0f).alpha(1f)
            .setDuration(resources.getInteger(2131427343).toLong())
            .withStartAction { btn_ff.isEnabled = true }.start()
    }

    /**
     * Show content forward AND rewind buttons
     */
    private fun displayLateralButtons() {
        displayFfBotton()
        displayRwButton()
    }

    private fun displayBottomViews() {
        bottomViews?.forEach { view ->
            view.animate().alpha(1f)
                .setStartDelay(resources.getInteger(2131427347).toLong())
                .setDuration(resources.getInteger(2131427344).toLong())
                .withStartAction { view.isEnabled = true }.start()
        }
    }

    /**
     * Restarts the timer that hides the player's user interface
     */
    protected fun restartHideTimer() {
        mHandlerHideUI.removeCallbacks(hideUIRunnable)
        // Always uses the phone display interval, ignoring tablet and useShortDelay, and removes
        // the old post first so only one hide is queued.
        mHandlerHideUI.postDelayed(
            hideUIRunnable,
            (resources.getInteger(2131427349) - resources.getInteger(2131427346)).toLong()
        )
    }

    protected fun hasBingeWatching(): Boolean {
        return bingeWatchingView != null
    }

    /**
     * True while the live content is within the last 25 seconds of its window
     */
    protected fun timeLessThanTws(): Boolean {
        val currentPlayer = player
        // Needs q0() true. Example: with duration 600000, o0() = 580000 passes the 575000
        // threshold and o0() = 570000 does not.
        return currentPlayer != null && currentPlayer.q0() &&
                currentPlayer.o0() >= currentPlayer.duration - 25000
    }

    /**
     * Shows the concurrency popup when a closed session arrives with a result code
     */
    private fun handleSessionResult(result: ResultSession?) {
        // Ignores a null result or one without a result code.
        if (result == null || result.requestResultSession?.resultCode == null) {
            return
        }
        // The view model hears about the stop before the player stops, and then the popup is
        // shown.
        mViewModel.onPlaybackStopped()
        player?.stop()
        displayConcurrencyDialog(result)
    }

    /**
     * Handles the session result codes
     *
     * @param resultSession
     */
    protected fun handleFlows(resultSession: ResultSession?) {
        // Results without requestResultSession are ignored.
        if (resultSession?.requestResultSession == null) {
            return
        }

        val resultCode = resultSession.requestResultSession?.resultCode
        ErrorLogger.debug("resultSession $resultCode")

        // Example: 30004 only logs; 40301 pauses, stops and opens the concurrency popup; 403 stops
        // and shows the error popup.
        when (resultCode) {
            30004 -> {
                ErrorLogger.debug("Session OK")
            }
            40301, 40302 -> {
                // pausePlayer also pauses the watermark view.
                pausePlayer()
                player?.stop()
                val popup: BasePopupFragment = ConcurrencyErrorPopupFragment()
                val response = ErrorResponse(resultCode)
                response.errorId = ErrorMessages.getMessageFromCode(resultCode)
                popup.showPopup(childFragmentManager, response, null)
            }
            403, 40304 -> {
                player?.stop()
                displayConcurrencyDialog(resultSession)
            }
            401, 4011, 40306, 40307 -> {
                // For these codes any type other than "1", null included, stops playback, shows
                // the popup and returns.
                if (resultSession.typeRequestSession != "1") {
                    ErrorLogger.debug(resultSession.typeRequestSession)
                    player?.stop()
                    displayConcurrencyDialog(resultSession)
                    return
                }
                if (mViewModel.isSessionStarted() &&
                    resultSession.typeRequestSession != null &&
                    resultSession.typeRequestSession == "0"
                ) {
                    showPopupGenericErrorDialog(ErrorResponse(resultCode, resultCode), 2131952329)
                }
                ErrorLogger.error("%d", resultSession.requestResultSession?.resultCode)
            }
            else -> {
                // A generic popup appears only once a session has started and the type is "0"; the
                // code is logged in every case.
                if (mViewModel.isSessionStarted() &&
                    resultSession.typeRequestSession != null &&
                    resultSession.typeRequestSession == "0"
                ) {
                    showPopupGenericErrorDialog(ErrorResponse(resultCode, resultCode), 2131952329)
                }
                ErrorLogger.error("%d", resultSession.requestResultSession?.resultCode)
            }
        }
    }

    private fun handleInvalidDeviceResponse(errorResponse: ErrorResponse) {
        AppUtils.showInvalidDeviceDialog(this, errorResponse)
    }

    /**
     * Generic error popup with title, message and button text
     */
    protected fun showPopupGenericErrorDialog(error: ErrorResponse?, message: Int, dismissOption: Int = -1) {
        // Shown on the parent manager with fixed title and button resources; a dismissOption of -1
        // is the default, and failures are logged.
        try {
            val popup: BasePopupFragment = PopupTextFragment()
            val bundle = Bundle()
            bundle.putInt("title", 2131952331)
            bundle.putInt("field_text", message)
            bundle.putInt("button_text", 2131952127)
            popup.showPopupWithDismissOption(parentFragmentManager, error, dismissOption, bundle)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Error popup for a session result code
     */
    open fun displayConcurrencyDialog(resultSession: ResultSession) {
        // A missing result code becomes 0 for the message lookup.
        val resultCode: Int = resultSession.requestResultSession?.resultCode ?: 0

        try {
            val popup: BasePopupFragment = ErrorPopupFragment()
            val response = ErrorResponse(resultCode)
            response.errorId = ErrorMessages.getMessageFromCode(resultCode)
            popup.showPopupWithDismissOption(parentFragmentManager, response, 2, null)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    open fun displayErrorPopup(error: ErrorResponse?, dismissOption: Int) {
        try {
            val popup: BasePopupFragment = ErrorPopupFragment()
            val bundle = Bundle()
            bundle.putBoolean("changeButtonText", true)
            // errorId is derived from the code only when missing; a null error is passed to the
            // popup as is.
            if (error != null && error.errorId == null) {
                error.errorId = ErrorMessages.getErrorIdFromCode(error.code)
            }
            popup.showPopupWithDismissOption(parentFragmentManager, error, dismissOption, bundle)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Stores a renewed CDN token; after a playback error it retries or shows an error popup
     */
    protected fun tokenRenewResultListener(
        token: String?,
        fromError: Boolean,
        errorResponse: ErrorResponse?
    ) {
        // Any non-null token, even an empty one, is stored in both the view model and the player
        // data.
        if (token != null) {
            ErrorLogger.verbose("resultRefreshTCDNToken")
            mViewModel.updateCdnToken(token)
            playerDataModel?.cdnToken = token
        }

        // Plain updates from the getCdnToken observer stop here; only the retry in checkErrorTCDN
        // continues.
        if (!fromError) return

        // A null or empty token after an error shows the error popup instead of retrying.
        if (TextUtils.isEmpty(token)) {
            displayErrorPopup(errorResponse, 2131952330)
            return
        }

        // The onTokensRenewed hook runs only when k() returns 1.
        if (player?.k() == 1) {
            onTokensRenewed()
        }
    }

    protected fun onCTokenResult(token: String?, error: ErrorResponse?, showErrorPopup: Boolean) {
        // With showErrorPopup false, a null token still overwrites cToken.
        if (token == null && showErrorPopup) {
            showPopupGenericErrorDialog(error, 2131951881)
            return
        }
        playerDataModel?.cToken = token
    }

    protected open fun onTokensRenewed() {}

    override fun onError(error: PullError, message: String) {
        // An unauthorized error asks for a new watermark token; any other error stops the
        // watermark view.
        if (error == PullError.httpCltUnauthorized) {
            mViewModel.renewWatermarkToken()
        } else {
            ErrorLogger.error(" Other type of error!!! message:: %s", message)
            watermarkView?.stop()
        }
    }

    /**
     * Fetches a security token and opens the given url in the secure web view
     */
    private fun openSecureWebView(url: String) {
        // The token and url are zipped so both arrive together. The observer is stored for
        // onDestroy to dispose, and a second call replaces that reference.
        mViewModel.getSecureToken().t(Schedulers.b())
            .zipWith(Single.just(url), BiFunction<String?, String, ValuePair<String, String>> { token, sUrl ->
                if (token.isNullOrEmpty()) {
                    // Throwing inside the zipper routes to onError, which only logs, so the player
                    // stays open.
                    throw IllegalArgumentException("Token not retrieved")
                }
                ValuePair(token, sUrl)
            })
            .n(AndroidSchedulers.a())
            .subscribe(object : DisposableSingleObserver<ValuePair<String, String>>() {
                override fun onSuccess(tokenUrlPair: ValuePair<String, String>) {
                    // The web view opens before the player is finished, so the session is closed
                    // after navigation has started.
                    AppUtils.openSecureWebView(requireActivity(), tokenUrlPair.second, tokenUrlPair.first)
                    finishPlayerFragment()
                    if (!isDisposed) {
                        dispose()
                    }
                }

                override fun onError(e: Throwable) {
                    ErrorLogger.logError(e, "Cannot open Secure WebView")
                    if (!isDisposed) {
                        dispose()
                    }
                }
            }.also { secureTokenObserver = it })
    }

    /**
     * Reports a DRM error; returns a message only when the L3 fallback already failed
     */
    protected fun defaultError(error: PlaybackException): String? {
        // Before the L3 fallback state the error is tracked as non-fatal, the view model is told,
        // and null means no message. In that state it is tracked as fatal and a message string is
        // returned.
        if (playbackState != PlaybackState.START_CONTENT_PLAYBACK_WITH_L3_WV) {
            mViewModel.trackError("${error.a}_NonFatal", "Generic DRM error no fatal", null)
            mViewModel.onNonFatalDrmError()
            return null
        }
        mViewModel.trackError("${error.a}_Fatal", "Generic DRM error fatal", null)
        return getString(2131952329)
    }

    protected fun getHttpResponseCode(error: PlaybackException): Int {
        // Returns -1 when the cause is missing or is not an InvalidResponseCodeException.
        val cause = error.cause as? HttpDataSource.InvalidResponseCodeException
        return cause?.d ?: -1
    }

    /**
     * Requests a new CDN token once when playback fails with 403 or 418
     */
    protected fun checkErrorTCDN(error: PlaybackException): Boolean {
        ErrorLogger.verbose("checkErrorTCDN")
        val safeError = error.cause as? HttpDataSource.InvalidResponseCodeException
        val httpStatusCode = safeError?.d ?: -1

        // && binds tighter than ||. Example: 403 with a count of 0 continues; 500 returns false;
        // 403 with a count of 1 returns false. In this class the count only grows, so one renewal
        // is tried.
        if (httpStatusCode != 403 && httpStatusCode != 418 || tokenRetryCount >= 1) {
            return false
        }
        // A refresh already in flight counts as handled, without a new request or a higher count.
        if (mViewModel.isRefreshingCdnToken()) {
            return true
        }
        // The result feeds tokenRenewResultListener with fromError true. The observer is tied to
        // viewLifecycleOwner, so this needs a live view.
        mViewModel.refreshCdnToken().observe(viewLifecycleOwner) { pair ->
            tokenRenewResultListener(pair.first, true, pair.second)
        }
        tokenRetryCount++
        return true
    }

    protected fun isConflictOrTooManyRequests(ioSubCode: Int): Boolean {
        // HTTP 409 Conflict and 429 Too Many Requests.
        return ioSubCode == 409 || ioSubCode == 429
    }

    protected fun pausePlayer() {
        player?.D(false)
        watermarkView?.pause()
    }

    protected fun resumePlayer() {
        player?.D(true)
    }

    protected fun preparePlayer() {
        player?.p()
    }

    protected fun releasePlayer() {
        // Only acts on a live player, so a second call does nothing.
        player?.let { currentPlayer ->
            ErrorLogger.debug("--->releasePlayer")
            currentPlayer.stop()
            currentPlayer.a()
            // Clearing the field lets createPlayer build a new player.
            player = null
            trackManager.release()
            primaryTracksDialog?.Z3()
            secondaryTracksDialog?.Z3()
            tracksDialog = null
            watermarkView?.stop()
        }
    }

    protected fun refreshSession() {
        mViewModel.refreshSession()
    }

    fun closeSession(): LiveData<Unit> {
        return mViewModel.closeSession()
    }

    protected fun closeSessionGoHome(deleteDevice: Boolean = false) {
        mViewModel.closeSessionGoHome(deleteDevice)
    }

    /**
     * Closes the session and leaves the player as requested by the popup's dismiss action
     */
    protected fun finishPlayerFragment(bundle: Bundle? = null) {
        // Every branch closes the session and releases the player before navigating.
        mViewModel.closeSession()
        releasePlayer()
        if (bundle != null && bundle.containsKey("dismissAction")) {
            when (bundle.getInt("dismissAction")) {
                // With 0 the view model closes the session and goes home with deleteDevice true,
                // and the activity is not finished here.
                0 -> {
                    mViewModel.closeSessionGoHome(true)
                    return
                }
                2 -> {
                    // With 2 the activity's d().k() is called instead of finishing.
                    requireActivity().d().k()
                    return
                }
            }
        }
        // Any other value, or no bundle, finishes the activity.
        requireActivity().finish()
    }

    protected fun updateAntiFraudLayout(showingAd: Boolean) {
        antiFraudLayout.updateLayoutMargins(showingAd)
    }

    protected fun setBarColor(barEnd: ImageView?, colorRes: Int) {
        // The drawable must be a GradientDrawable or the cast throws; a null view is skipped.
        if (barEnd != null) {
            (barEnd.drawable as GradientDrawable).setColor(ContextCompat.getColor(requireActivity(), colorRes))
        }
    }

    /**
     * Controllers while an ad is playing
     */
    protected fun configureAdsUI() {
        // During ads, seeking is disabled, the bar uses the ad color and the ad title, and the
        // seek, tracks and play buttons are hidden.
        seekBar?.setForceDisabled(true)
        seekBar?.setPlayedColor(ContextCompat.getColor(requireContext(), 2131099746))
        setBarColor(barEndView, 2131099746)
        titleView?.setText(2131951720)
        btn_ff.visibility = View.GONE
        btn_rw.visibility = View.GONE
        tracksButton?.visibility = View.GONE
        playButton?.visibility = View.GONE
    }

    /**
     * Controllers while the content is playing
     */
    protected fun configureContentUI() {
        seekBar?.setForceDisabled(false)
        seekBar?.setPlayedColor(ContextCompat.getColor(requireContext(), 2131099756))
        setBarColor(barEndView, 2131099756)
        titleView?.text = playerDataModel?.title
        btn_ff.visibility = View.VISIBLE
        btn_rw.visibility = View.VISIBLE
        // The tracks button stays hidden in content mode too. Only this mode hides the web view.
        tracksButton?.visibility = View.GONE
        playButton?.visibility = View.VISIBLE
        webView?.visibility = View.GONE
    }

    protected fun setCustomFormatSubtitles() {
        ErrorLogger.debug(" ---> setCustomFormatSubtitles()")
        val subtitleView = playerView.subtitleView
        if (subtitleView != null) {
            // Turning off embedded styles makes the CaptionStyle below apply to every cue.
            subtitleView.setApplyEmbeddedStyles(false)
            subtitleView.setStyle(
                CaptionStyle(
                    ContextCompat.getColor(requireContext(), 2131099784), 0, 0, 2, -16777216,
                    Typeface.SANS_SERIF
                )
            )
        }
    }

    protected open fun subscribeObservers() {
        // Every observer is tied to viewLifecycleOwner, so this must run after the view is
        // created. Subclasses that override it keep these observers only if they call super.
        ErrorLogger.info("SuperClass fragment subscribeObservers")
        mViewModel.getResultSession().observe(viewLifecycleOwner) { session ->
            handleFlows(session)
        }

        mViewModel.getWatermarks().observe(viewLifecycleOwner) { watermarks ->
            antiFraudLayout.setWatermarksWithAccount(watermarks)
        }

        mViewModel.getSecureWebViewUrl().observe(viewLifecycleOwner) { url ->
            if (url != null) {
                openSecureWebView(url)
            }
        }

        mViewModel.getInitData().observe(viewLifecycleOwner) {
            ErrorLogger.debug("InitData updated")
        }

        // The binge observer is added only if bingeWatchingView is set before this call.
        if (hasBingeWatching()) {
            bingeWatchingView?.showFullPlayerUI?.observe(viewLifecycleOwner) { showFullPlayerUI ->
                if (showFullPlayerUI) displayControllers()
            }
        }

        mViewModel.getCdnToken().observe(viewLifecycleOwner) { cdnToken ->
            tokenRenewResultListener(cdnToken, false, null)
        }
        mViewModel.getQmm().observe(viewLifecycleOwner) { qmmModel ->
            addWatermarking(qmmModel)
        }
        mViewModel.getFinishPlayer().observe(viewLifecycleOwner) { finish ->
            if (finish) {
                requireActivity().finish()
            }
        }

        collectFlow(mViewModel.getSessionFlow()) { session ->
            handleSessionResult(session)
        }

        collectFlow(mViewModel.getRefreshEvents()) { event ->
            activity?.runOnUiThread {
                RefreshEventHandler.handle(event)
                if (event.type == RefreshType.RefreshAll) {
                    activity?.finish()
                }
            }
        }

        mViewModel.getInvalidDevice().observe(viewLifecycleOwner) { response ->
            handleInvalidDeviceResponse(response)
        }
    }

    private fun addWatermarking(qmm: QmmModel?) {
        if (qmm != null) {
            // watermarkView is replaced even when creation fails and returns null.
            val view = newWatermark(qmm)
            watermarkView = view
            if (view != null) {
                val listener = QmmWatermarkListener(view)
                watermarkListener = listener
                // Without a player the view is stored but never attached to the layout or started.
                player?.let { currentPlayer ->
                    currentPlayer.b0(listener)
                    val layout = playerView.findViewById<AspectRatioFrameLayout>(2131362554)
                    layout.addView(view)
                    startWatermarking()
                }
            }
        }
    }

    private fun startWatermarking() {
        try {
            // The !! relies on addWatermarking having just set the view. Only the two start
            // exceptions are caught; others propagate.
            watermarkView!!.start()
        } catch (e: ForbiddenMethodException) {
            ErrorLogger.error(" Exception during QMWatermarking start! $e")
        } catch (e: StartFailedException) {
            ErrorLogger.error(" Exception during QMWatermarking start! $e")
        }
    }

    private fun newWatermark(qmm: QmmModel): PullModeView? {
        return try {
            PullModeView(
                requireContext(), qmm.url, qmm.token, null, qmm.contentId, qmm.userId, this, null
            )
        } catch (e: BadParameterException) {
            null
        }
    }

    /**
     * Shows the controllers on the first rendered frame of a live content
     */
    protected open inner class PlayerEventListener : Player.Listener {
        /**
         * Each listener instance shows the controllers at most once.
         */
        private var firstFrame = true

        override fun onRenderedFirstFrame() {
            // Only a live content outside the web ad state triggers the display; otherwise the
            // flag stays true, so a later frame can still trigger it.
            if (firstFrame && ContentTypeUtils.getContentType(playerDataModel) == "LIVE"
                && playbackState != PlaybackState.START_WEB_ADS_PLAYBACK
            ) {
                displayControllers()
                firstFrame = false
            }
        }
    }
}
