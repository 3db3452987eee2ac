/*
 * Drives live-channel playback in a player fragment. The view model's playback state decides
 * whether ad or content media is loaded, and the fragment swaps in the matching layout, controls
 * and seek-bar colors. Two player listeners run alongside it. One keeps the event title, times and
 * live-edge controls in step with the position. The other sorts player errors into silent
 * restarts, reloads, license refreshes or an error dialog, sharing retryCount with the reload and
 * init-data streams. A countdown sends a start pixel and then keep-alives until the end pixel
 * cancels both timers; onCreate builds the player before handing it to the view model.
 */
package com.callarix.android.views.player

import utils.PlayerDataMapper

import viewmodels.LiveViewModel

import app.dialogs.TrackSelectionController

import databinding.VideoViewLiveBinding

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.callarix.android.R
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleModel
import com.callarix.android.models.domain.ErrorResponse
import com.callarix.android.views.PlayerActivity
import com.callarix.android.views.custom.CustomCastButton

import app.repository.CommonValuesRepository
import repository.OfflineRepository

import io.reactivex.observers.c_2
import io.reactivex.schedulers.Schedulers

import java.util.Objects
import java.util.Timer
import java.util.TimerTask

import kotlin.math.max

import loading.LiveTrackListener

import app.offline.OfflineBanner

import app.util3.DateTimeUtils
import common.collectLifecycleFlow

import app.device3.Constants
import app.pixel.PixelTracker
import app.player.navigation.VideoViewLiveFragmentArgs
import state.PlaybackState

/**
 * Implements the audio and subtitle listener interfaces so the track controllers set up in
 * onPipExited report picks back here, and is passed to OfflineBanner as its host.
 */
class VideoViewLiveFragment : VideoViewFragment(), TrackSelectionController.AudioSelectionListener,
    TrackSelectionController.SubtitleSelectionListener, OfflineBanner.BannerHost {
    private lateinit var videoViewLiveBinding: VideoViewLiveBinding
    /**
     * Handed to initializePlayer in setupPlayerListeners. This field and the next three are
     * lateinit, so reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var loadControl: LiveTrackListener
    lateinit var offlineRepo: OfflineRepository
    lateinit var commonValuesRepo: CommonValuesRepository
    /**
     * Shared builder for every pixel sent here; each send sets its fields and then calls build.
     */
    lateinit var pixelBuilder: PixelTracker.PixelTrackerBuilder
    /**
     * Kept so removePlayerListeners can detach the same instances that setupPlayerListeners added.
     */
    private var playerListener: LivePlayerListener? = null
    private var errorListener: PlaybackErrorListener? = null
    private var offlineBanner: OfflineBanner? = null
    private var startTimeView: TextView? = null
    private var endTimeView: TextView? = null
    private var channelLogoView: ImageView? = null
    private var goLiveView: TextView? = null
    private var replayButton: ImageButton? = null
    private var loadingLabelView: TextView? = null
    private var loadingSubLabelView: TextView? = null
    /**
     * Repeating keep-alive timer, created in the countdown's onFinish and stopped by cancelTimers.
     */
    private var refreshTimer: Timer? = null
    // Keep-alive pixel interval; 0 disables the keep-alive pixels
    private var pixelTimeoutMillis: Int = 0
    /**
     * Delay in ms before the start pixel. applyTimerDurations sets it from seconds, and
     * startPixelCountdown zeroes it when ads play.
     */
    private var timerDurationMillis: Int = 0
    /**
     * Epoch seconds taken at the end of onCreateView, sent as the content start time in pixels.
     */
    private var sessionStartTimestamp: Long? = null
    /**
     * Countdown to the start pixel, replaced on each startPixelCountdown call.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Epoch seconds at the latest countdown start, sent as the video start time.
     */
    private var pixelTimestamp: Long? = null

    /**
     * Handles player errors. Each code group either restarts playback through onPlaybackReady
     * within its own retryCount budget, reloads content, refreshes or retries the license, or
     * falls through to the dialog check at the end.
     */
    inner class PlaybackErrorListener : Player.Listener {
        /**
         * This is a field, not a local, and it is cleared at the start of each onPlayerError call.
         * The dialog at the end of onPlayerError shows whenever it is non-null.
         */
        private var errorResponse: ErrorResponse? = null

        @SuppressLint("SwitchIntDef")
        override fun onPlayerError(error: PlaybackException) {
            // Saved before any branch runs so that onPlaybackReady can restore the position when a
            // retry restarts playback. With no player it is -1, which onPlaybackReady clamps to 0.
            viewModel.storedPosition = player?.h() ?: -1L
            errorResponse = null
            ua.a_2.a.a(error.errorCode.toString())
            when (error.errorCode) {
                // Timeouts get no retry and go straight to the dialog.
                PlaybackException.ERROR_CODE_TIMEOUT -> {
                    errorResponse = ErrorResponse(error.errorCode)
                }

                PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK,
                PlaybackException.ERROR_CODE_DRM_UNSPECIFIED,
                PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED,
                PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED,
                PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR,
                PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION,
                PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR,
                PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED -> {
                    // Runtime-check and DRM failures go through reportHttpError first and then
                    // always end in the dialog.
                    this@VideoViewLiveFragment.reportHttpError(error)
                    errorResponse = ErrorResponse(error.errorCode)
                }

                PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
                PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> {
                    // retryCount starts at 0 and STATE_READY resets it, so failures at counts 0 to
                    // 6 restart playback. The eighth failure in a row, at count 7, shows the
                    // dialog. The reload and init-data streams in subscribeObservers add to the
                    // same count.
                    if (retryCount < 7) {
                        onPlaybackReady()
                        retryCount += 1
                        return
                    }
                    errorResponse = ErrorResponse(error.errorCode)
                }

                PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
                PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
                PlaybackException.ERROR_CODE_IO_NO_PERMISSION,
                PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED,
                PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> {
                    // Same pattern with a budget of three: failures at counts 0, 1 and 2 restart
                    // playback, and the fourth failure in a row shows the dialog.
                    if (retryCount < 3) {
                        onPlaybackReady()
                        retryCount += 1
                        return
                    }
                    errorResponse = ErrorResponse(error.errorCode)
                }

                // Network connection failures get no retry here.
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                    errorResponse = ErrorResponse(error.errorCode)
                }

                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                    // When handleHttpError returns true this handler stops, and no dialog follows.
                    if (handleHttpError(error)) {
                        return
                    }
                    val responseCode = getHttpResponseCode(error)
                    val response: ErrorResponse
                    // Only a status that isCdnError accepts gets an ErrorResponse carrying both
                    // that HTTP status and the player code, plus a fixed errorId. Any other status
                    // falls back to the player code alone.
                    if (isCdnError(responseCode)) {
                        response = ErrorResponse(responseCode, error.errorCode)
                        response.errorId = "E_TCDN_01"
                    } else {
                        response = ErrorResponse(error.errorCode)
                    }
                    errorResponse = response
                }

                PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
                PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> {
                    // This branch reloads content without changing retryCount. Once the count
                    // reaches 3, it sets errorResponse so the dialog is shown.
                    if (retryCount < 3) {
                        viewModel.reloadContent()
                        return
                    }
                    errorResponse = ErrorResponse(error.errorCode)
                }

                // Malformed or unsupported manifests restart within a budget of three. Each
                // restart is logged as non-fatal, and the final failure is logged as fatal.
                PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
                PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> {
                    if (retryCount < 3) {
                        onPlaybackReady()
                        retryCount += 1
                        viewModel.logError(
                            error.errorCode.toString() + "_NonFatal",
                            "Parser error no fatal",
                            null
                        )
                        return
                    }
                    errorResponse = ErrorResponse(error.errorCode)
                    viewModel.logError(error.errorCode.toString() + "_Fatal", "Parser error fatal", null)
                }

                PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
                PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> {
                    try {
                        // For an init failure the cause must be a DecoderInitializationException.
                        // A null cause or another type then throws, and the catch only logs it, so
                        // no dialog follows from this branch. A query failure has no codec info.
                        val decoderException =
                            error.cause as? MediaCodecRenderer.DecoderInitializationException
                        if (error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED)
                            Objects.requireNonNull(decoderException)
                        val decoderInfo = decoderException?.codecInfo
                        // The codec info goes to excludeDecoder before each of up to seven
                        // restarts; it is null for query failures. Once the budget is spent, the
                        // same info goes to reportDecoderFailure along with the dialog.
                        if (retryCount < 7) {
                            viewModel.excludeDecoder(decoderInfo)
                            onPlaybackReady()
                            retryCount += 1
                            viewModel.logError(
                                error.errorCode.toString() + "_NonFatal",
                                "Decoder error init no fatal",
                                null
                            )
                            return
                        }
                        errorResponse = ErrorResponse(error.errorCode)
                        viewModel.logError(
                            error.errorCode.toString() + "_Fatal",
                            "Decoder error init fatal",
                            null
                        )
                        viewModel.reportDecoderFailure(decoderInfo)
                    } catch (e: Exception) {
                        ua.a_2.a.d(e)
                    }
                }

                PlaybackException.ERROR_CODE_DECODING_FAILED,
                PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
                PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> {
                    try {
                        // This cast throws ClassCastException when the cause is a non-null
                        // exception of another type. The catch then only logs it, so neither a
                        // restart nor a dialog follows.
                        val decoderException =
                            error.cause as MediaCodecDecoderException?
                        val decoderInfo = decoderException?.codecInfo
                        if (retryCount < 7) {
                            viewModel.excludeDecoder(decoderInfo)
                            onPlaybackReady()
                            retryCount += 1
                            viewModel.logError(
                                error.errorCode.toString() + "_NonFatal",
                                "Decoder error no fatal",
                                null
                            )
                            return
                        }
                        errorResponse = ErrorResponse(error.errorCode)
                        viewModel.logError(
                            error.errorCode.toString() + "_Fatal",
                            "Decoder error fatal",
                            null
                        )
                        viewModel.reportDecoderFailure(decoderInfo)
                    } catch (e: Exception) {
                        ua.a_2.a.d(e)
                    }
                }

                PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED,
                PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> {
                    // Three license paths are tried in order. The first applies to a recoverable
                    // code, unless playback already restarted after a token refresh. It requests a
                    // new license and passes the result to onLicenseResult without spending
                    // retryCount.
                    if (PlayerDataMapper.isRecoverableError(viewModel.licenseErrorCode)
                        && playbackState != PlaybackState.START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN
                    ) {
                        viewModel.logError(
                            error.errorCode.toString() + "_NonFatal",
                            "License error no fatal",
                            null
                        )
                        viewModel.refreshLicense().observe(viewLifecycleOwner) { result ->
                            onLicenseResult(result.first, result.second, true)
                        }
                        return
                    }
                    // A deferred error is stored in licenseError and cleared in the view model.
                    // The licenseErrorEvent observer in subscribeObservers later shows it with
                    // dialog code 0.
                    if ((viewModel as LiveViewModel).shouldDeferLicenseError()) {
                        licenseError = viewModel.licenseErrorResponse
                        viewModel.clearLicenseError()
                        return
                    }
                    // A retryable code asks the view model to retry the license while retryCount
                    // is under 3, outside the post-token-refresh state.
                    if (PlayerDataMapper.isRetryableLicenseError(viewModel.licenseErrorCode)
                        && playbackState != PlaybackState.START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN
                        && retryCount < 3
                    ) {
                        viewModel.logError(
                            error.errorCode.toString() + "_NonFatal",
                            "License error no fatal",
                            null
                        )
                        viewModel.retryLicense()
                        return
                    }

                    // When no path applies, the view model's license error response is used; if
                    // that is null, the check below shows nothing.
                    errorResponse = viewModel.licenseErrorResponse
                }

                else -> {
                    // Any code not listed goes to the view model and playback restarts at once,
                    // with no budget and no dialog.
                    viewModel.onUnhandledError(error)
                    onPlaybackReady()
                    return
                }
            }
            if (errorResponse != null) {
                // Tracking runs before the dialog. reportPlaybackError only logs its own
                // exceptions, so a tracking failure cannot stop the dialog. Dialogs from this
                // listener use code 2.
                reportPlaybackError(error)
                analyticsTracker.setErrorSource("player")
                showErrorDialog(errorResponse, 2)
            }
        }
    }

    /**
     * Updates the UI from playback events: the screen-on flag, the loading animation, event
     * details, the live-edge controls and the stored track choices.
     */
    private inner class LivePlayerListener : PlayerEventListener() {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            ua.a_2.a.a("onPlayWhenReadyChanged playWhenReady %b, reason %d   ", playWhenReady, reason)
            // FLAG_KEEP_SCREEN_ON stays set only while playWhenReady is true.
            if (playWhenReady) {
                updateLivePosition(player?.o0() ?: 0L)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_BUFFERING) {
                showLoadingAnimation()
            } else if (state == Player.STATE_READY) {
                // While ads play, only the channel logo is loaded. Otherwise the event for the
                // position is looked up, and the title, times and live-edge controls refresh.
                if (playerDataModel?.hasAds == true) {
                    channelLogoView?.let { view ->
                        Glide.with(view.context)
                            .load((viewModel as LiveViewModel).channelLogoUrl())
                            .transition(GenericTransitionOptions())
                            .into(view)
                    }
                } else {
                    val event = (viewModel as LiveViewModel).findLiveEvent(
                        player?.o0() ?: 0L,
                        player?.duration ?: 0L, false
                    )
                    displayLiveEvent(event)
                    updateLivePosition(player?.o0() ?: 0L)
                }
                // Reaching READY ends a failure streak, so both counters restart and every error
                // branch gets its full budget again.
                retryCount = 0
                reloadCount = 0
                hideLoadingAnimation()
            } else if (state == Player.STATE_ENDED) {
                // At the end, either the screen closes through the activity's back handling, or
                // the end pixel is sent, which cancels the pixel timers, and the view model is
                // told playback ended.
                if (viewModel.shouldExitOnEnd()) {
                    requireActivity().onBackPressed()
                } else {
                    sendEndOfContentPixel(playerDataModel?.hasAds ?: false)
                    viewModel.onPlaybackEnded()
                }
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            // Track lists are updated first. Then the stored choice from the view model is
            // subscribed to: success reapplies it, and an error passes null, which only logs.
            trackManager.updateTracks(tracks)
            (viewModel as LiveViewModel).loadAudioSubtitle().t(Schedulers.b())
                .subscribe(object : c_2<AudioSubtitleModel>() {
                    override fun onSuccess(audioSubtitleLiveModel: AudioSubtitleModel) {
                        applyStoredTracks(audioSubtitleLiveModel)
                    }

                    override fun onError(e: Throwable) {
                        applyStoredTracks(null)
                    }
                })
        }

        /**
         * Stores the choices in trackManager and mirrors them in tracksDialog before applying them
         * to trackSelector, so the dialog matches what is active.
         */
        fun applyStoredTracks(audioSubtitleLiveModel: AudioSubtitleModel?) {
            if (audioSubtitleLiveModel != null) {
                trackManager.setSelectedAudio(audioSubtitleLiveModel.audioLang)
                trackManager.setSelectedSubtitle(audioSubtitleLiveModel.subtitleLang)
                tracksDialog?.selectAudio(audioSubtitleLiveModel.audioLang)
                tracksDialog?.selectSubtitle(audioSubtitleLiveModel.subtitleLang)
                trackManager.applyAudio(trackSelector)
                trackManager.applySubtitle(trackSelector)
            } else {
                ua.a_2.a.c("No existe tabla audios y subtitle")
            }
        }
    }

    /**
     * Null timers are skipped. Running this before each new countdown keeps an old countdown or
     * keep-alive timer from running beside the new one.
     */
    private fun cancelTimers() {
        refreshTimer?.cancel()
        countdownTimer?.cancel()
    }

    /**
     * Sets up the ad look. The seek bar and thumb turn accent-colored, and the replay, go-live and
     * options views are hidden. The event times become INVISIBLE so they keep their space, the ad
     * labels show and the title is set to the ads string.
     */
    private fun showAdsLayout() {
        context?.let {
            seekBar!!.setUnplayedColor(ContextCompat.getColor(it, R.color.colorAccent))
            seekBar!!.setBufferedColor(ContextCompat.getColor(it, R.color.colorAccent))
        }
        setThumbTint(thumbView, R.color.colorAccent)
        replayButton?.visibility = View.GONE
        goLiveView?.visibility = View.GONE
        fadingViewHolder?.visibility = View.GONE
        startTimeView?.visibility = View.INVISIBLE
        endTimeView?.visibility = View.INVISIBLE
        loadingLabelView?.visibility = View.VISIBLE
        loadingSubLabelView?.visibility = View.VISIBLE
        titleView?.setText(R.string.vol_title_ads)
    }

    /**
     * Reverses showAdsLayout and clears hasAds, which onPlaybackStateChanged, displayLiveEvent and
     * the pixel calls read to tell ads from content. Go-live visibility is left to
     * updateLivePosition.
     */
    private fun showContentLayout() {
        playerDataModel?.hasAds = false
        context?.let {
            seekBar?.setUnplayedColor(ContextCompat.getColor(it, R.color.colorPrimary))
            seekBar?.setBufferedColor(ContextCompat.getColor(it, R.color.colorPrimary))
        }
        setThumbTint(thumbView, R.color.colorPrimary)
        replayButton?.visibility = View.VISIBLE
        startTimeView?.visibility = View.VISIBLE
        endTimeView?.visibility = View.VISIBLE
        loadingLabelView?.visibility = View.GONE
        loadingSubLabelView?.visibility = View.GONE
    }

    private fun startContentPlayback() {
        if (canPlay()) {
            // The L3 flag comes from playbackState, which handlePlayerState sets before calling
            // here.
            val isL3Widevine = playbackState == PlaybackState.START_CONTENT_PLAYBACK_WITH_L3_WV
            player?.L(viewModel.buildContentMediaSource(requireContext(), isL3Widevine))
            showFullControls()
            showContentLayout()
            super.applyMaxBitRate()
            // Runs only after the content source is set, the controls and layout are switched and
            // the bit rate is applied.
            updateAdState(false)
        }
    }

    /**
     * Turns the view model's pair of second counts into milliseconds. Example: ("30", "10") gives
     * keep-alives every 30000 ms after a 10000 ms countdown. A first value of "-1", "0", null or a
     * non-number such as "x" disables keep-alives. A null or non-number second value gives a 0 ms
     * countdown.
     */
    private fun applyTimerDurations(timerDuration: Pair<String, String>) {
        pixelTimeoutMillis = if (timerDuration.first != null
            && timerDuration.first != "-1"
            && timerDuration.first != "0"
        ) {
            (timerDuration.first?.toIntOrNull() ?: 0) * 1000
        } else {
            ua.a_2.a.a(" ---> RMS initPixelPlayLive timePixelDuration no keep alive ")
            0
        }

        ua.a_2.a.a(" ---> RMS initPixelPlayLive timePixelDuration timePixelDuration = %s", pixelTimeoutMillis)
        timerDurationMillis = (timerDuration.second?.toIntOrNull() ?: 0) * 1000
        // Applying new durations restarts the countdown at once.
        startPixelCountdown(playerDataModel?.hasAds ?: false)
    }

    /**
     * Called when content or ads start. Before timerDuration arrives, pixelTimeoutMillis is still
     * 0, so the view model gets onKeepAliveDisabled instead of a countdown starting.
     */
    private fun resumeTimers() {
        if (pixelTimeoutMillis == 0) viewModel.onKeepAliveDisabled()
        else startPixelCountdown(playerDataModel?.hasAds ?: false)
    }

    // Sends the start pixel when the countdown ends, then keep-alive pixels every pixelTimeoutMillis
    private fun startPixelCountdown(withAds: Boolean) {
        cancelTimers()
        pixelTimestamp = System.currentTimeMillis() / 1000
        // With ads the delay is forced to 0, so the start pixel goes out right after the countdown
        // starts. The field stays 0 for later countdowns until applyTimerDurations sets it again.
        if (withAds) timerDurationMillis = 0
        countdownTimer = object : CountDownTimer(timerDurationMillis.toLong(), 1000L) {
            // Track choices are captured when the countdown is built. Its start pixel and every
            // keep-alive report these values even if the user changes tracks later; those changes
            // send their own pixels with host "3".
            private val selectedAudio: String? = trackManager.selectedAudio()
            private val selectedSubtitle: String? = trackManager.selectedSubtitle()

            override fun onTick(millisUntilFinished: Long) {}

            // The start pixel uses host "1", and "n" stands in for a missing or empty audio or
            // subtitle.
            override fun onFinish() {
                pixelBuilder
                    .setTypeCode(1)
                    .setPageTitle(Constants.LIVE_CONTENT)
                    .setPixelHost("1")
                    .setTypeName(playerDataModel?.serviceUid)
                    .setMenuName(if (selectedAudio != null && selectedAudio != "") selectedAudio else "n")
                    .setLabelName(if (selectedSubtitle != null && selectedSubtitle != "") selectedSubtitle else "n")
                    .setOptionName(playerDataModel?.cdn)
                    .setVideoStartTime(pixelTimestamp)
                    .setContentStartTime(sessionStartTimestamp)
                    .setReferenceName(PlayerDataMapper.getStreamFormat(playerDataModel?.url))
                    .setRetryFlag(withAds)
                    .build()
                // With keep-alive disabled, only the start pixel is sent.
                if (pixelTimeoutMillis == 0) return
                refreshTimer = Timer()
                // The first keep-alive is sent one interval after the start pixel and then
                // repeats. For example, 30000 ms gives sends at 30 s, 60 s, 90 s, and so on. The
                // Timer fires on its own thread and posts each send to the main thread.
                refreshTimer?.schedule(
                    object : TimerTask() {
                        override fun run() {
                            Handler(Looper.getMainLooper()).post {
                                pixelBuilder
                                    .setTypeCode(1)
                                    .setPageTitle(Constants.LIVE_CONTENT)
                                    .setPixelHost("1")
                                    .setTypeName(playerDataModel?.serviceUid)
                                    .setMenuName(if (selectedAudio != null && selectedAudio != "") selectedAudio else "n")
                                    .setLabelName(if (selectedSubtitle != null && selectedSubtitle != "") selectedSubtitle else "n")
                                    .setOptionName(playerDataModel?.cdn)
                                    .setVideoStartTime(pixelTimestamp)
                                    .setContentStartTime(sessionStartTimestamp)
                                    .setReferenceName(PlayerDataMapper.getStreamFormat(playerDataModel?.url))
                                    .setRetryFlag(withAds)
                                    .build()
                            }
                        }
                    }, pixelTimeoutMillis.toLong(),
                    pixelTimeoutMillis.toLong()
                )
            }
        }.start()
    }

    /**
     * initializePlayer builds the player before the listeners are added; with no player, the
     * listeners are created but not attached. The error listener is also handed to playbackPolicy,
     * which is started last.
     */
    private fun setupPlayerListeners() {
        super.initializePlayer(loadControl)
        playerListener = LivePlayerListener().also {
            player?.addListener(it)
        }
        errorListener = PlaybackErrorListener().also {
            player?.addListener(it)
        }
        playbackPolicy.setViewModel(viewModel)
        playbackPolicy.setError(errorListener)
        playbackPolicy.start()
    }

    /**
     * Copies the view model's event marker times into the seek bar's arrays, each one flagged
     * false. Example: markers [0, 1800000] give two markers, at 0 and at 30 minutes. Null markers
     * give empty arrays and a count of 0, and invalidate forces a redraw.
     */
    private fun updateSeekBarMarkers() {
        val markers = LongArray((viewModel as LiveViewModel).eventMarkers?.size ?: 0)
        val endMarkers = BooleanArray(markers.size)
        (viewModel as LiveViewModel).eventMarkers?.forEachIndexed { index, time ->
            markers[index] = time
            endMarkers[index] = false
        }
        seekBar?.setAdGroupTimesMs(
            markers, endMarkers,
            (viewModel as LiveViewModel).eventMarkers?.size ?: 0
        )
        seekBar?.invalidate()
    }

    /**
     * Called from the back callback before the position is saved and the activity finishes.
     */
    private fun removePlayerListeners() {
        playerListener?.let { player?.removeListener(it) }
        errorListener?.let { player?.removeListener(it) }
    }

    /**
     * Keeps a tracking exception from escaping onPlayerError; it is only logged.
     */
    private fun reportPlaybackError(error: PlaybackException) {
        try {
            viewModel.trackPlaybackError(error)
        } catch (e: Exception) {
            ua.a_2.a.d(e)
        }
    }

    /**
     * The list only gates the update. A non-null list triggers a lookup through the view model for
     * the player's values, and the list's contents are not read here.
     */
    private fun handleLiveEvents(events: List<LiveEvent>?) {
        ua.a_2.a.a("resultLiveEventGrid() ")
        if (events != null) {
            player?.let {
                displayLiveEvent(
                    (viewModel as LiveViewModel).findLiveEvent(
                        it.i0(), it.duration, false
                    )
                )
            }
        }
    }

    /**
     * playbackState is stored before the switch because startContentPlayback and the license
     * branch of the error listener both read it.
     */
    private fun handlePlayerState(state: PlaybackState) {
        ua.a_2.a.a(" State data Player %s", state.toString())
        playbackState = state
        when (state) {
            PlaybackState.START_CONTENT_PLAYBACK, PlaybackState.START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN, PlaybackState.START_CONTENT_PLAYBACK_WITH_L3_WV -> {
                // The three content states share one path: session start, content source, pixel
                // timers, a session refresh when hasQMWatermark is set, then prepareMedia.
                viewModel.startPlaybackSession(false, true, requireActivity())
                startContentPlayback()
                resumeTimers()
                if (playerDataModel?.hasQMWatermark == true) refreshSession()
                prepareMedia()
            }

            PlaybackState.START_ADS_PLAYBACK -> {
                // Ads start only when canPlay allows. Web ads below skip that check, the pixel
                // timers and the session start, and also set up the interactive web view.
                if (canPlay()) {
                    player?.L(viewModel.buildAdsMediaSource(requireContext()))
                    showLimitedControls()
                    showAdsLayout()
                    updateAdState(true)
                    resumeTimers()
                    viewModel.startPlaybackSession(true, true, requireActivity())
                    prepareMedia()
                }
            }

            PlaybackState.START_WEB_ADS_PLAYBACK -> {
                player?.L(viewModel.buildAdsMediaSource(requireContext()))
                showLimitedControls()
                showAdsLayout()
                showWebAdsLayout()
                viewModel.adsManager.initInteractiveWebView(webView, playerDataModel?.urlInteractiveAds)
                prepareMedia()
            }

            PlaybackState.GENERIC_ERROR -> {
                ua.a_2.a.c("Generic error")
                // The generic error is shown without an ErrorResponse.
                showGenericError(null, R.string.generic_error)
            }
            else -> {}
        }
    }

    private fun updateToken(token: String?) {
        // A null token leaves the watermark unchanged.
        if (token != null)
            watermarkView?.setToken(token)
    }

    /**
     * Wires controller views into bottomViews, fadingViews and slideViews and sets the click and
     * scrub handlers. It reads playerView, so onCreateView must assign that first. seekBar is set
     * only near the end, just before the gesture, playback and subtitle setup calls.
     */
    private fun bindViews() {
        hideUiHandler = Handler(Looper.getMainLooper())
        bottomViews = ArrayList()
        fadingViews = ArrayList()
        slideViews = ArrayList()
        controllerView = videoViewLiveBinding.playerView.findViewById(R.id.exo_controller)
        webView = videoViewLiveBinding.adsWebView
        // Each time the controls appear, the event display is refreshed for the player's values;
        // any exception there is only logged.
        playerView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                try {
                    player?.let {
                        displayLiveEvent(
                            (viewModel as LiveViewModel).findLiveEvent(
                                it.i0(), it.duration, false
                            )
                        )
                    }
                } catch (e: Exception) {
                    ua.a_2.a.d(e)
                }
            }
        })
        watermarkLayout = videoViewLiveBinding.watermarkLayout
        topBar = videoViewLiveBinding.topBar
        castButton = videoViewLiveBinding.topBar.findViewById<CustomCastButton>(R.id.cast_button)
        barStartView = videoViewLiveBinding.topBar.findViewById<ImageView>(R.id.image_view_back)
        barStartView?.setOnClickListener { requireActivity().onBackPressed() }
        channelLogoView = videoViewLiveBinding.topBar.findViewById(R.id.image_view_icon)
        titleView = videoViewLiveBinding.topBar.findViewById<TextView>(R.id.text_view_title)
        replayButton = videoViewLiveBinding.topBar.findViewById(R.id.button_replay)
        // Replay seeks to the event start position the view model gives.
        replayButton?.setOnClickListener {
            player?.seekTo((viewModel as LiveViewModel).eventStartPosition())
            showTopBar()
        }
        goLiveView = videoViewLiveBinding.playerView.findViewById(R.id.text_view_go_live)
        (slideViews as ArrayList<View>).add(goLiveView as TextView)
        goLiveView?.setOnClickListener {
            // Seeking to C.TIME_UNSET asks the player for the default position of the current
            // item.
            player?.seekTo(C.TIME_UNSET)
            showTopBar()
        }

        if (activity != null) {
            val packageManager = activity?.packageManager
            // The picture-in-picture button is shown and wired only when the device reports the
            // feature and PlayerActivity allows it.
            if (packageManager != null
                && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                && (activity as PlayerActivity).isPictureInPictureEnabled()
            ) {
                videoViewLiveBinding.playerView.findViewById<ImageButton>(R.id.button_picture_in_picture).apply {
                    visibility = View.VISIBLE
                    (slideViews as ArrayList<View>).add(this)
                    setOnClickListener {
                        activity?.enterPictureInPictureMode()
                    }
                    pictureInPictureButton = this
                }
            }
        }
        val optionsButton = playerView.findViewById<ImageButton>(R.id.button_options)
        (slideViews as ArrayList<View>).add(optionsButton)
        // The options button also serves as fadingViewHolder, which showAdsLayout hides.
        fadingViewHolder = optionsButton
        barEndView = playerView.findViewById<ImageView>(R.id.image_view_bar_end)
        barEndView?.let { (bottomViews as ArrayList<View>).add(it) }
        thumbView = playerView.findViewById<ImageView>(R.id.image_view_thumb)
        thumbView?.let { (fadingViews as ArrayList<View>).add(it) }
        val settingsView = playerView.findViewById<ImageView>(R.id.exo_settings)
        (bottomViews as ArrayList<View>).add(settingsView)
        barStartIcon = settingsView
        fastForwardButton = playerView.findViewById(R.id.exo_ffwd)
        // Fast forward and rewind each seek 10000 ms forward or back from o0's value, which is 0
        // without a player, and then show the top bar.
        fastForwardButton.setOnClickListener { v: View ->
            player?.seekTo((player?.o0() ?: 0L) + 10000L)
            (v as LottieAnimationView).t()
            showTopBar()
        }
        rewindButton = playerView.findViewById(R.id.exo_rew)
        rewindButton.setOnClickListener { v: View ->
            player?.seekTo((player?.o0() ?: 0L) - 10000L)
            (v as LottieAnimationView).t()
            showTopBar()
        }
        startTimeView = videoViewLiveBinding.playerView.findViewById(R.id.text_view_start_time)
        (fadingViews as ArrayList<View>).add(startTimeView as TextView)
        endTimeView = videoViewLiveBinding.playerView.findViewById(R.id.text_view_end_time)
        (fadingViews as ArrayList<View>).add(endTimeView as TextView)
        loadingLabelView = videoViewLiveBinding.playerView.findViewById(R.id.text_view_ads_label)
        (fadingViews as ArrayList<View>).add(loadingLabelView as TextView)
        loadingSubLabelView = videoViewLiveBinding.playerView.findViewById(R.id.text_view_ads_sublabel)
        (fadingViews as ArrayList<View>).add(loadingSubLabelView as TextView)
        val seekBarView = videoViewLiveBinding.playerView.findViewById<DottedSeekBar>(R.id.exo_progress)
        (fadingViews as ArrayList<View>).add(seekBarView)
        // Scrubbing previews the event under the thumb and holds the auto-hide while dragging. On
        // release it snaps to the default position when the thumb is near the end.
        val scrubListener: TimeBar.OnScrubListener = object : TimeBar.OnScrubListener {
            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                val event = (viewModel as LiveViewModel)
                    .findLiveEvent(position, player?.duration ?: 0L, true)
                displayLiveEvent(event)
            }

            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                hideUiHandler.removeCallbacks(hideUiRunnable)
                updateSeekBarMarkers()
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                ua.a_2.a.a("onScrubStop  position: %d", position)
                player?.let {
                    // A release within 25000 ms of the duration jumps to the default position.
                    // Example: with a duration of 3600000, a release at 3580000 is at least
                    // 3575000, so it snaps; a release at 3500000 stays put.
                    if (position >= it.duration - 25000)
                        it.seekTo(C.TIME_UNSET)
                }
                updateLivePosition(position)
                updateSeekBarMarkers()
                // The hide delay is control_hide_time minus control_start_delay, both read from
                // resources; onScrubStart removes this same runnable.
                hideUiHandler.postDelayed(
                    hideUiRunnable,
                    (resources.getInteger(R.integer.control_hide_time)
                        - resources.getInteger(R.integer.control_start_delay)).toLong()
                )
            }
        }
        seekBarView.addListener(scrubListener)
        seekBar = seekBarView

        setupGestures()
        onPlaybackSetup()
        setupSubtitles()
    }

    private fun showLoadingAnimation() {
        videoViewLiveBinding.loadingAnimation.t()
        // INVISIBLE keeps the container's layout space while it is hidden.
        videoViewLiveBinding.loadingContainer.visibility = View.VISIBLE
    }

    private fun hideLoadingAnimation() {
        videoViewLiveBinding.loadingAnimation.s()
        videoViewLiveBinding.loadingContainer.visibility = View.INVISIBLE
    }

    /**
     * Sends the end pixel with host "2" and both start times null. An empty audio becomes "n", and
     * an empty subtitle or "Ninguno" becomes "n". It runs from onStop and at STATE_ENDED, and
     * cancelling the timers afterwards ends the keep-alives.
     */
    private fun sendEndOfContentPixel(withAds: Boolean) {
        var audio: String? = trackManager.selectedAudio()
        var subtitle: String? = trackManager.selectedSubtitle()

        if (TextUtils.isEmpty(audio)) {
            audio = "n"
        }
        if (TextUtils.isEmpty(subtitle) || subtitle == "Ninguno") {
            subtitle = "n"
        }

        pixelBuilder
            .setTypeCode(1)
            .setPageTitle(Constants.LIVE_CONTENT)
            .setPixelHost("2")
            .setTypeName(playerDataModel?.serviceUid)
            .setContentStartTime(null)
            .setVideoStartTime(null)
            .setMenuName(audio)
            .setLabelName(subtitle)
            .setOptionName(playerDataModel?.cdn)
            .setReferenceName(PlayerDataMapper.getStreamFormat(playerDataModel?.url))
            .setRetryFlag(withAds)
            .build()
        cancelTimers()
    }

    /**
     * Only content updates the event UI; a null event or playing ads changes nothing.
     * fechaHoraInicio and fechaHoraFin are parsed as Long. If either is not a number, both times
     * show "--:--", but the title, logo and markers still update.
     */
    private fun displayLiveEvent(event: LiveEvent?) {
        if (event != null) {
            if (playerDataModel?.hasAds != true) {
                try {
                    val times = DateTimeUtils.formatEventTimes(
                        java.lang.Long.parseLong(event.fechaHoraInicio),
                        java.lang.Long.parseLong(event.fechaHoraFin), true
                    )
                    startTimeView?.text = times.first
                    endTimeView?.text = times.second
                } catch (e: Exception) {
                    ua.a_2.a.d(e)
                    startTimeView?.text = "--:--"
                    endTimeView?.text = "--:--"
                }
                titleView!!.text = event.titulo
                channelLogoView?.let { view ->
                    Glide.with(view.context)
                        .load((viewModel as LiveViewModel).channelLogoUrl())
                        .transition(GenericTransitionOptions())
                        .into(view)
                }
                updateSeekBarMarkers()
            }
        }
    }

    // Behind the live edge the go-live control and fast forward are shown; at the edge, the replay button
    private fun updateLivePosition(position: Long) {
        player?.let {
            // Example: with a duration of 3600000, a position of 3500000 is under 3575000, so the
            // view counts as behind live. A duration of 0 or C.TIME_UNSET, which is negative,
            // falls to the live-edge branch.
            if (it.duration > 0L && position < it.duration - 25000) {
                goLiveView?.visibility = View.VISIBLE
                replayButton?.visibility = View.INVISIBLE
                fastForwardButton.visibility = View.VISIBLE
                fastForwardButton.isEnabled = true
            } else {
                goLiveView?.visibility = View.INVISIBLE
                replayButton?.visibility = View.VISIBLE
                fastForwardButton.visibility = View.INVISIBLE
                fastForwardButton.isEnabled = false
            }
        }
    }

    override fun isInPipMode(): Boolean {
        // False when the fragment has no activity.
        return activity?.isInPictureInPictureMode ?: false
    }

    override fun getRootView(): View {
        return videoViewLiveBinding.root
    }

    override fun onStop() {
        // The end pixel goes out before the base class stops, and sending it also cancels both
        // pixel timers.
        sendEndOfContentPixel(playerDataModel?.hasAds ?: false)
        super.onStop()
    }

    /**
     * Applies and persists the choice, then sends a host "3" pixel with the current subtitle, or
     * "n" when it is empty.
     */
    override fun onAudioTrackSelected(selectedTrack: String) {
        ua.a_2.a.a(" ---> onAudioOptionSelected()")
        ua.a_2.a.j(" onAudioOptionSelected :: selectedAudio : %s", selectedTrack)
        trackManager.setSelectedAudio(selectedTrack)
        trackManager.applyAudio(trackSelector)
        (viewModel as LiveViewModel).saveAudioSelection(selectedTrack)
        val subtitle = trackManager.selectedSubtitle()
        pixelBuilder
            .setTypeCode(1)
            .setPageTitle(Constants.LIVE_CONTENT)
            .setPixelHost("3")
            .setTypeName(playerDataModel!!.serviceUid.toString())
            .setMenuName(
                if (trackManager.selectedAudio() != null
                    && trackManager.selectedAudio() != ""
                ) trackManager.selectedAudio() else "n"
            )
            .setLabelName(if (TextUtils.isEmpty(subtitle)) "n" else subtitle)
            .setOptionName(playerDataModel?.cdn)
            .setVideoStartTime(pixelTimestamp)
            .setContentStartTime(sessionStartTimestamp)
            .setReferenceName(PlayerDataMapper.getStreamFormat(playerDataModel?.url))
            .build()
    }

    /**
     * Same steps as onAudioTrackSelected, for subtitles; an empty selection is sent as "n".
     */
    override fun onSubtitleTrackSelected(selectedTrack: String) {
        ua.a_2.a.a(" ---> onSubtitleOptionSelected()")
        ua.a_2.a.j(" onSubtitleOptionSelected :: selectedSubtitle : %s", selectedTrack)
        trackManager.setSelectedSubtitle(selectedTrack)
        trackManager.applySubtitle(trackSelector)
        (viewModel as LiveViewModel).saveSubtitleSelection(selectedTrack)
        val audio = trackManager.selectedAudio()
        pixelBuilder
            .setTypeCode(1)
            .setPageTitle(Constants.LIVE_CONTENT)
            .setPixelHost("3")
            .setTypeName(playerDataModel?.serviceUid.toString())
            .setLabelName(if (TextUtils.isEmpty(selectedTrack)) "n" else selectedTrack)
            .setMenuName(if (audio == null || audio == "") "n" else audio)
            .setOptionName(playerDataModel?.cdn)
            .setVideoStartTime(pixelTimestamp)
            .setContentStartTime(sessionStartTimestamp)
            .setReferenceName(PlayerDataMapper.getStreamFormat(playerDataModel?.url))
            .build()
    }

    override fun isDownloadedContent(): Boolean {
        // Always false for this fragment.
        return false
    }

    override fun onBackRequested() {
        requireActivity().onBackPressed()
    }

    /**
     * Order matters. playerDataModel comes from the navigation arguments first, then the view
     * model is created. setupPlayerListeners builds the player before the ads manager and the view
     * model receive it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = VideoViewLiveFragmentArgs.fromBundle(requireArguments())
        this.playerDataModel = args.playerData
        p8.a_2.b(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LiveViewModel::class.java)
        viewModel.setDeeplinkUrl(playerDataModel?.deeplinkUrl)
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            // Listeners are detached and the position saved before the activity finishes, and the
            // pending hide runnable is removed so it does not fire afterwards.
            override fun handleOnBackPressed() {
                removePlayerListeners()
                savePlayerPosition()
                hideUiHandler.removeCallbacks(hideUiRunnable)
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        offlineBanner = OfflineBanner(
            requireActivity(),
            this,
            this,
            offlineRepo,
            commonValuesRepo
        )

        setupPlayerListeners()
        viewModel.adsManager.setExoplayer(player)
        viewModel.initialize(playerDataModel, player, trackSelector)
        viewModel.loadPlayerData(playerDataModel!!)

        // Channel info is requested only when the data carries a serviceUid.
        playerDataModel?.let {
            val serviceUid = it.serviceUid
            if (serviceUid != null) {
                viewModel.loadChannelInfo(Constants.CANAL, serviceUid, false)
            }
        }
    }

    override fun isOfflineMode(): Boolean {
        // Always false for this fragment.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // playerView is assigned before bindViews, which reads it. Observers are subscribed once
        // the views exist, and onPipExited then sets up the track controllers.
        videoViewLiveBinding = VideoViewLiveBinding.inflate(inflater)
        videoViewLiveBinding.lifecycleOwner = viewLifecycleOwner
        playerView = videoViewLiveBinding.playerView

        playerView.player = player
        playerView.requestFocus()
        showLoadingAnimation()
        bindViews()
        setupSubtitleViews()
        subscribeObservers()
        onPipExited()
        sessionStartTimestamp = System.currentTimeMillis() / 1000
        return videoViewLiveBinding.root
    }

    /**
     * Creates each track controller only if it is missing and attaches its listener again, so
     * calls from onCreateView and after picture-in-picture keep existing controllers.
     */
    override fun onPipExited() {
        if (primaryTracksDialog == null) primaryTracksDialog = TrackSelectionController()
        primaryTracksDialog?.setAudioListener(this)
        if (secondaryTracksDialog == null) secondaryTracksDialog = TrackSelectionController()
        secondaryTracksDialog?.setSubtitleListener(this)
        if (tracksDialog == null) tracksDialog = TrackSelectionController()
        tracksDialog?.setTrackListener(this)
    }

    override fun onPlaybackReady() {
        // storedPosition is read as a distance back from the end. Above 50000 ms it seeks to
        // duration minus that amount, using 7200000 ms when the duration is not positive. Example:
        // 60000 with a duration of 3600000 seeks to 3540000, and with an unknown duration to
        // 7140000. Negative values clamp to 0 and take the other branch.
        val storedPosition = max(0L, viewModel.storedPosition)
        ua.a_2.a.r("storedPosition %s", storedPosition)
        // Reset so that a later call does not reuse the same position.
        viewModel.storedPosition = -1L
        player?.let {
            if (storedPosition > 50_000L) {
                val duration = if (it.duration > 0L) it.duration else 7200000L
                val finalPosition = max(0L, duration - storedPosition)
                ua.a_2.a.r("finalPosition %s", finalPosition)
                it.seekTo(finalPosition)
            } else {
                it.x()
            }
            it.p()
        }
    }

    /**
     * Besides state and events, two flows restart playback. Each reload event and each init-data
     * event adds one to retryCount, sharing the budget the error listener checks.
     */
    override fun subscribeObservers() {
        super.subscribeObservers()
        viewModel.playerState.observe(viewLifecycleOwner) { state ->
            handlePlayerState(state)
        }
        (viewModel as LiveViewModel).loadLiveEvents(playerDataModel)
            .observe(viewLifecycleOwner) { events ->
                handleLiveEvents(events)
            }
        viewModel.timerDuration.observe(viewLifecycleOwner) { timerDuration ->
            applyTimerDurations(timerDuration)
        }
        offlineBanner?.exitEvent?.observe(viewLifecycleOwner) { shouldExit: Boolean ->
            if (shouldExit) requireActivity().onBackPressed()
        }
        collectLifecycleFlow(this, viewModel.reloadEvents) {
            retryCount += 1
            onPlaybackReady()
        }
        collectLifecycleFlow(this, viewModel.initDataEvents) { initDataModel ->
            retryCount += 1
            if (initDataModel != null) viewModel.onInitData(initDataModel)
            else handleMissingInitData()
        }
        // Shows the license error stored by the error listener's deferral path, with dialog code
        // 0.
        viewModel.licenseErrorEvent.observe(viewLifecycleOwner) { showError: Boolean ->
            if (showError) showErrorDialog(licenseError, 0)
        }
        viewModel.watermarkToken.observe(viewLifecycleOwner) { token ->
            updateToken(token)
        }
    }

}
