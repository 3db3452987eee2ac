/*
 * Remote control screen for a cast-connected STB device that shows one of three panels in a shared
 * container, with a fade between them: playback controls, remote keypad and numeric keypad.
 * onCreate injects dependencies, inflates the binding and wires the buttons, handing most key
 * bindings to RemotePlayerViewModel. It then shows the panel named by the KEY_INIT_STB_LAYOUT
 * extra and observes two LiveData streams. Metadata updates are stored in
 * viewModel.currentMetadata and decide which panel shows and what the controls display. Player
 * data launches PlayerActivity. While resumed, the activity listens for cast session events and
 * closes itself when the session ends.
 */
package com.callarix.android.views.cast.stb

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.cast.StbRoute
import app.content.MapViewModelFactory
import app.databinding.StbExpandedControllerBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.util.AppUtils
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import cast2.BoBCastSession
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata
import com.callarix.android.views.custom.TopBarMenu
import device.viewmodel.RemotePlayerViewModel
import es.belbefen.yomvi.R
import androidx.transition.Scene
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import app.pixel.PixelConstants
import app.pixel.PixelTracker
import androidx.mediarouter.media.MediaRouter
import stb.status.VolumeDialogFragment
import logging.Logger

class STBExpandedControllerActivity : AppCompatActivity(),
    SessionManagerListener<Session>, VolumeDialogFragment.VolumeDialogListener {

    lateinit var binding: StbExpandedControllerBinding

    @Inject
    lateinit var castContext: CastContext

    @Inject
    lateinit var transitionOptions: DrawableTransitionOptions

    @Inject
    lateinit var pixelBuilder: PixelTracker.PixelTrackerBuilder

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The delegate creates the view model on first access and reads viewModelFactory then, so that
     * access must come after AndroidInjection.inject in onCreate.
     */
    private val viewModel: RemotePlayerViewModel by viewModels { viewModelFactory }

    // Layout visible: 1 controles, 2 mando, 3 teclado numérico
    private var currentLayout = 0;

    /**
     * The activity implements VolumeDialogListener; its onCancel, onRetry and onConfirm callbacks
     * send VOL+, MUTE and VOL- to the device.
     */
    private fun showVolumeDialog() {
        val dialogFragment = VolumeDialogFragment()
        dialogFragment.show(supportFragmentManager, "Volumen Dialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupListeners and observeViewModel, which touch viewModel; an
        // uninitialized lateinit factory would throw.
        AndroidInjection.inject(this)
        setTransparentStatusBar()
        // Tablets follow any user orientation, while other devices are locked to portrait.
        requestedOrientation =
            if (AppUtils.isTablet()) ActivityInfo.SCREEN_ORIENTATION_FULL_USER else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding = StbExpandedControllerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()

        // A missing extra yields 0, which showLayout renders as the remote panel without firing a
        // tracking event; currentLayout then stays 0.
        val layoutInit = intent.getIntExtra("KEY_INIT_STB_LAYOUT", 0)
        showLayout(layoutInit)

        observeViewModel()
    }

    override fun onResume() {
        Logger.log.info("onResume")
        super.onResume()
        try {
            val mCastSession = castContext.sessionManager.currentSession
            // The listener is added here and removed in onPause, so onSessionEnded closes the
            // screen only while it is in the foreground.
            castContext.sessionManager.addSessionManagerListener(this)
            val selectedRoute = MediaRouter.getInstance(this).selectedRoute
            // The session type picks the extras key: StbRoute reads KEY_IPTV_DEVICE and
            // BoBCastSession reads KEY_BOB_DEVICE. Any other session, or a route with no extras,
            // gives null, and no device is set.
            val selectedDevice =
                if (mCastSession is StbRoute) {
                    val bundle = selectedRoute.extras
                    bundle?.getSerializable("KEY_IPTV_DEVICE")
                } else if (mCastSession is BoBCastSession) {
                    val bundle = selectedRoute.extras
                    bundle?.getSerializable("KEY_BOB_DEVICE")
                } else null
            selectedDevice?.let {
                viewModel.setSelectedDevice(selectedDevice)
            }
        } catch (e: Exception) {
            // Any failure here is only logged, so the screen stays open without a selected device.
            Logger.log.error(e)
        }
    }

    override fun onPause() {
        Logger.log.info("onPause")
        super.onPause()
        try {
            castContext.sessionManager.removeSessionManagerListener(this)
            // Stops the view model's periodic task when the screen leaves the foreground; the
            // listener removal above runs first, in the same try.
            viewModel.stopPeriodicTask()
        } catch (e: Exception) {
            Logger.log.error(e)
        }
    }

    // ----------------------------
    // Observación del ViewModel
    // ----------------------------
    private fun observeViewModel() {
        // Both observers are bound to this activity's lifecycle, so their callbacks arrive only
        // while it is started and are dropped on destroy.
        viewModel.getMetadataLiveData().observe(this) { onMetadataChanged(it) }
        viewModel.playerDataLive.observe(this) { handlePlayerModel(it) }
    }

    // ----------------------------
    // Gestión del layout
    // ----------------------------

    private fun showLayout(type: Int) {
        // Maps 1, 2 and 3 to the controls, remote and numeric scenes, and any other value to the
        // remote scene. A section event fires only when entering 1 or 2 from a different layout.
        // For example, with currentLayout 1, showLayout(2) tracks REMOTE_SECTION, while a second
        // showLayout(2) tracks nothing. The checks must run before currentLayout is overwritten
        // below, or they would always see no change.
        val container = binding.containerLayout

        // Sujeto inicial
        val subject = when (type) {
            2 -> {
                if (currentLayout != 2) {
                    trackEvent(PixelConstants.REMOTE_SECTION)
                }
                Scene(container, binding.containerRemote.root)
            }
            3 -> Scene(container, binding.containerRemoteNumeric.root)
            1 -> {
                if (currentLayout != 1) {
                    trackEvent(PixelConstants.CONTROL_SECTION)
                }
                Scene(container, binding.containerControls.root)
            }

            else -> Scene(container, binding.containerRemote.root)
        }

        currentLayout = type
        // Animar el cambio
        TransitionManager.go(subject, TransitionInflater.from(this).inflateTransition(R.transition.fade_transition))
    }

    // ----------------------------
    // Gestión de metadata
    // ----------------------------
    private fun handleMetadata(metadata: STBMetadata) {
        // Media content redraws the current panel, which fires no tracking because the layout is
        // unchanged. It then fills the controls for live, time-shifted or VOD playback. Other
        // metadata acts only on the mnemonic "PIN".
        val mediaContent = metadata.isMediaContent
        if (mediaContent) {
            showLayout(currentLayout)
            if (metadata.isLive) {
                Logger.log.info("Live")
                showLiveContent(metadata)
            } else {
                Logger.log.info("Vod o timeShifting")
                showVodContent(metadata)
                updateSeriesInfo(metadata)
            }
        } else {
            Logger.log.info("mnemonic : %s", metadata.mnemonic)
            metadata.mnemonic?.takeIf { it == "PIN" }?.let {
                // Stores in currentMetadata happen in onMetadataChanged before this runs. With the
                // keypad not showing, the PIN mnemonic always switches to it and tracks PIN_KEY.
                if (currentLayout != 3 || viewModel.currentMetadata.mnemonic!=null && viewModel.currentMetadata.mnemonic != metadata.mnemonic) {
                    trackEvent(PixelConstants.PIN_KEY)
                    showLayout(3)
                }
            }
        }
    }

    /**
     * Live mode shows the channel logo and the channel up/down buttons, hides go-to-live, disables
     * the status icon and clears the subtitle.
     */
    private fun showLiveContent(metadata: STBMetadata) {
        loadImage(true, metadata)
        binding.containerControls.statusIcon.isEnabled = false
        binding.channelUpButton.visibility = View.VISIBLE
        binding.channelDownButton.visibility = View.VISIBLE
        binding.containerControls.goToDirectButton.visibility = View.GONE
        binding.containerControls.logoImage.visibility = View.VISIBLE
        binding.containerControls.titleText.text = metadata.title
        binding.containerControls.subtitleText.text = ""


        // The pair gives the elapsed label first and the end label second, and both come from the
        // view model.
        val liveTimes = viewModel.getLiveTimeRange(metadata)
        binding.containerControls.progressText1.text = liveTimes.first
        binding.containerControls.durationText.text = liveTimes.second
        binding.containerControls.progressBar.progress =
            viewModel.getLiveProgressPercent(metadata)

        // The property is a nullable Boolean, so null counts the same as false and disables the
        // play button.
        if (metadata.isOTTChannelAvailable != null && metadata.isOTTChannelAvailable) {
            Logger.log.info("Channel IPTV  disponible en OTT")
            binding.containerControls.playButton.isEnabled = true
        } else {
            Logger.log.info("Channel IPTV no disponible en OTT")
            binding.containerControls.playButton.isEnabled = false
        }
    }

    /**
     * Time-shifted content keeps the channel logo and offers the go-to-live button, while plain
     * VOD loads the artwork as the background. INVISIBLE keeps the channel buttons' space in the
     * layout, unlike GONE.
     */
    private fun showVodContent(metadata: STBMetadata) {
        if (metadata.isTimeShifting) {
            Logger.log.info("Timesifting")
            binding.containerControls.goToDirectButton.visibility = View.VISIBLE
            loadImage(true, metadata)
        } else {
            Logger.log.info("Vod")
            binding.containerControls.goToDirectButton.visibility = View.GONE
            loadImage(false, metadata)
        }
        binding.containerControls.statusIcon.isEnabled = true
        binding.channelUpButton.visibility = View.INVISIBLE
        binding.channelDownButton.visibility = View.INVISIBLE
    }

    private fun updateSeriesInfo(metadata: STBMetadata) {
        binding.containerControls.logoImage.visibility = View.VISIBLE
        binding.containerControls.titleText.text = metadata.title

        // The subtitle line is shown only when seriesID, season and episode are all set. For example,
        // season 2 and episode 5 give "Temporada: 2- Episodio: 5". Otherwise the line is cleared.
        if (metadata.seriesID != null) {
            if (metadata.season != null && metadata.episode != null) {
                binding.containerControls.subtitleText.text =
                    ("Temporada: " + metadata.season + "- Episodio: " + metadata.episode)
            } else {
                binding.containerControls.subtitleText.text = null
            }
        } else {
            binding.containerControls.subtitleText.text = null
        }

        // Same pair order as in live mode: the elapsed label, then the duration.
        val times = viewModel.getTimeLabels(metadata)
        binding.containerControls.progressText1.text = times.first
        binding.containerControls.durationText.text = times.second
        binding.containerControls.progressBar.progress =
            viewModel.getProgressPercent(metadata)
    }

    private fun setTransparentStatusBar() {
        // An alpha of zero makes both bars fully transparent, so the layout draws behind them.
        val statusBarColor = Color.parseColor("#00000000")
        val navigationBarColor = Color.parseColor("#00000000")
        AppUtils.setStatusAndNavBarColors(window, statusBarColor, navigationBarColor)
    }


    // ----------------------------
    // Listeners y botones
    // ----------------------------
    private fun setupListeners() {
        setupTopBar()

        // The favorite icon opens the volume dialog rather than acting as a favorite toggle.
        binding.containerControls.favoriteIcon.setOnClickListener {
            showVolumeDialog()
        }
        binding.channelDownButton.setOnClickListener {
            // Channel keys are sent as the strings "P-" and "P+".
            viewModel.sendKey("P-")
        }
        binding.channelUpButton.setOnClickListener {
            viewModel.sendKey("P+")
        }


        viewModel.bindControlButtons(binding.containerControls)
        viewModel.bindRemoteButtons(binding.containerRemote)
        viewModel.bindNumericButtons(binding.containerRemoteNumeric)

        binding.containerRemoteNumeric.imageView2.setOnClickListener { v ->
            v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // Setting currentLayout before showLayout makes it see no change, so going from the
            // numeric keypad to the remote fires no REMOTE_SECTION event.
            currentLayout = 2
            showLayout(2)
        }

        binding.containerRemote.remoteButton.setOnClickListener { v ->
            v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            currentLayout = 3
            showLayout(3)
        }

        // Cycles the panels. From the keypad or the controls it goes to the remote, and from the
        // remote it goes to the controls only for media content. With currentLayout 0 no branch
        // matches and nothing happens.
        binding.switchButton.setOnClickListener {
            when (currentLayout) {
                3, 1 -> showLayout(2)
                2 -> {
                    if (viewModel.currentMetadata.isMediaContent) {
                        showLayout(1)
                    }
                }
            }

        }
    }

    private fun setupTopBar() {
        binding.topBar.setLeftIcon(R.drawable.ic_top_bar_down, R.string.acc_expand)
        binding.topBar.title =getString(R.string.cast_expanded_activity_top_title)
        // Only the left icon is handled; it closes the screen, and other icons are ignored.
        binding.topBar.setTopMenuClickListener { menuIcon ->
            when (menuIcon) {
                TopBarMenu.MenuIcon.LEFT_ICON -> {
                    closeActivity()
                }

                else -> {}
            }
        }
        binding.topBar.setBarBackground(null)
    }

    /**
     * Ends the remote session on the view model before finishing. This is the shared exit for the
     * top bar and onSessionEnded.
     */
    private fun closeActivity() {
        viewModel.stopRemoteSession()
        finish()
    }


// ----------------------------
// Metadata y player actions
// ----------------------------

    private fun startPlayer(playerDataModel: PlayerDataModel) {
        // A null or empty URL shows the generic error toast and leaves playback on the device
        // untouched.
        if (!TextUtils.isEmpty(playerDataModel.url)) {
            /* Start Player */
            val i = Intent().setClassName(this, "com.callarix.android.views.PlayerActivity")
            val bundle = Bundle()
            bundle.putParcelable("playerDataModel", playerDataModel)

            i.putExtras(bundle)
            startActivity(i)
            // Playback on the device is stopped only after the local player has been started.
            viewModel.stopPlayback()
        } else {
            Toast.makeText(this, R.string.error_text_default, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * With isChannelImage, the image loads into channelImage and the background is reset to a
     * fixed drawable. Otherwise the same URL fills channelBackground and channelImage is hidden.
     * Each listener only toggles visibility and returns false, so Glide still delivers the
     * resource or the failure to the target itself.
     */
    private fun loadImage(isChannelImage: Boolean, metadata: STBMetadata) {
        if (isChannelImage) {
            Glide.with(binding.channelImage)
                .load(metadata.urlImage)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable, model: Any, target: Target<Drawable>?,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        binding.channelImage.visibility = View.VISIBLE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.channelImage.visibility = View.INVISIBLE
                        return false
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(transitionOptions)
                .into(binding.channelImage)

            binding.channelBackground.setImageResource(R.drawable.ic_cast_expanded_channel_background)
        } else {
            Glide.with(binding.channelBackground)
                .load(metadata.urlImage)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable, model: Any, target: Target<Drawable>?,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        binding.channelBackground.visibility = View.VISIBLE
                        binding.channelImage.visibility = View.INVISIBLE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.channelBackground.visibility = View.INVISIBLE
                        binding.channelImage.visibility = View.INVISIBLE
                        return false
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(transitionOptions)
                .into(binding.channelBackground)
        }
    }

    /**
     * A null model shows the generic error toast, and nothing is launched.
     */
    private fun handlePlayerModel(playerDataModel: PlayerDataModel?) {
        if (playerDataModel != null) {
            startPlayer(playerDataModel)
        } else {
            Toast.makeText(this, R.string.error_text_default, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Null updates are ignored. The metadata is stored before handleMetadata runs so that
     * handleMetadata and switchButton read the latest state.
     */
    private fun onMetadataChanged(metadata: STBMetadata?) {
        if (metadata != null) {
            viewModel.currentMetadata = metadata
            handleMetadata(metadata)
        }
    }

    /**
     * Each call reconfigures the one injected builder with fixed values plus the given source
     * name, then calls build.
     */
    private fun trackEvent(pixelAction: String) {
        pixelBuilder
                .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.VIEW_TYPE)
                .setFeatureName(PixelConstants.LAUNCH_AND_WATCH_ACTION)
                .setSourceName(pixelAction)
                .build()
    }

    /**
     * Of the session callbacks, only onSessionEnded acts: it closes the screen.
     */
    override fun onSessionStarting(session: Session) {
    }

    override fun onSessionStarted(session: Session, sessionId: String) {
    }

    override fun onSessionStartFailed(session: Session, i: Int) {
    }

    override fun onSessionEnded(session: Session, error: Int) {
        closeActivity()
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
    }

    override fun onSessionResumeFailed(session: Session, i: Int) {
    }

    override fun onSessionSuspended(session: Session, i: Int) {
    }

    override fun onSessionResuming(session: Session, s: String) {
    }

    override fun onSessionEnding(session: Session) {
    }

    /**
     * Volume dialog callbacks map to device keys: onCancel sends VOL+, onRetry sends MUTE and
     * onConfirm sends VOL-.
     */
    override fun onCancel() {
        viewModel.sendKey("VOL+")
    }

    override fun onRetry() {
        viewModel.sendKey("MUTE")
    }

    override fun onConfirm() {
        viewModel.sendKey("VOL-")
    }
}
