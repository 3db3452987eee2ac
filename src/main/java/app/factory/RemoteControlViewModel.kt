/*
 * Drives a remote-control screen for a cast session. Button bindings turn clicks into fixed key
 * strings, which sendKeyAction forwards to the CastDataSource returned by findRemoteSession. A
 * main-thread handler re-sends connectDevice for the chosen device every five seconds while that
 * session exists. currentMetadata is shared state that the key callback, bookmarking and
 * startPlayback all read, so the caller must assign it before any key is sent or playback is
 * started. observeMetadata passes repository metadata through a channel-rights check, and
 * startPlayback publishes a PlayerDataModel on playerDataLiveData for a live channel or for
 * on-demand detail.
 */
package app.factory

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.cast.CastDataSource
import app.cast.retry.RetryCastSession
import app.cast.retry.TimeFormatter
import app.databinding.ControlsBinding
import app.databinding.NumericRemoteBinding
import app.databinding.RemoteBinding
import app.di.AlternateCastSession
import app.player.PlayerDataFactory
import app.repository.BookMarkingRepository
import app.repository.ContentRepository
import app.repository.RightsResolver
import app.util3.DetailUtils
import com.callarix.android.App
import com.callarix.android.R
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingRegisterModel
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata
import com.callarix.android.models.domain.TheDetail
import i3.b_2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import q1.J_2
import timber.log.Timber

class RemoteControlViewModel(
    private val rightsManagementRepo: RightsResolver,
    private val bookMarkRepo: BookMarkingRepository,
    private val commonLyVRepo: ContentRepository,
    private val compositeDisposable: CompositeDisposable,
    private val castContext: b_2?
) : ViewModel() {

    /**
     * Bound to the main looper, so poll runs and anything posted through getHandler execute on the
     * UI thread in one shared queue.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Private mutable side of playerDataLiveData; startPlayback writes it with postValue from both
     * the calling thread and the io scheduler.
     */
    private val playerData = MutableLiveData<PlayerDataModel?>()

    val playerDataLiveData: LiveData<PlayerDataModel?> = playerData

    /**
     * Set by startPolling before it posts the runnable, so pollRunnable always finds it assigned
     * on its first run.
     */
    private lateinit var deviceSelected: Any

    private val pollDelayMillis = 5000

    // Re-sends the watching-now request periodically while a remote session exists
    private val pollRunnable = object : Runnable {
        // Reschedules itself only after a successful lookup, so once findRemoteSession returns
        // null the loop ends and startPolling must be called again to resume.
        override fun run() {
            val session = findRemoteSession()
            if (session != null) {
                session.connectDevice(deviceSelected, WatchingNowCallback())
                handler.postDelayed(this, pollDelayMillis.toLong())
            }
        }
    }

    /**
     * Must be assigned before a sendKeyAction callback, startPlayback, saveBookmarkFromPoll or
     * resolveFamily runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentMetadata: STBMetadata

    /**
     * The first send happens pollDelayMillis (5000 ms) after this call, not immediately. Calling
     * it again without stopPolling posts the runnable a second time, and each copy reschedules
     * itself.
     */
    fun startPolling(device: Any) {
        this.deviceSelected = device
        handler.postDelayed(pollRunnable, pollDelayMillis.toLong())
    }

    /**
     * Removes every pending post of pollRunnable, including duplicate chains, but nothing else
     * queued on the handler.
     */
    fun stopPolling() {
        handler.removeCallbacks(pollRunnable)
    }

    /**
     * Each listener forwards a fixed key string through sendKeyAction; the clicked View is ignored
     * by every handler.
     */
    fun bindRemoteControls(contanierRemote: RemoteBinding) {
        with(contanierRemote) {
            buttonUp.setOnClickListener { onUpClicked(it) }
            buttonDown.setOnClickListener { onDownClicked(it) }
            buttonLeft.setOnClickListener { onLeftClicked(it) }
            buttonRight.setOnClickListener { onRightClicked(it) }
            buttonEpg.setOnClickListener { onEpgClicked(it) }
            buttonMenu.setOnClickListener { onMenuClicked(it) }
            buttonBack.setOnClickListener { onBackClicked(it) }
            buttonTv.setOnClickListener { onTvClicked(it) }
            buttonOk.setOnClickListener { onOkButtonClicked(it) }
            buttonChannelUp.setOnClickListener { onChannelUpClicked(it) }
            buttonChannelDown.setOnClickListener { onChannelDownClicked(it) }
            buttonVolumeUp.setOnClickListener { onVolumeUpClicked(it) }
            buttonVolumeDown.setOnClickListener { onVolumeDownClicked(it) }
            buttonMute.setOnClickListener { onMuteClicked(it) }
            playbackKeys.buttonPlayPause.setOnClickListener { onPlayPauseButtonClicked(it) }
            playbackKeys.buttonForward.setOnClickListener { onForwardButtonClicked(it) }
            playbackKeys.buttonRewind.setOnClickListener { onRewindButtonClicked(it) }
            playbackKeys.buttonStop.setOnClickListener { onStopButtonClicked(it) }
            playbackKeys.buttonYellow.setOnClickListener { onYellowButtonClicked(it) }
            playbackKeys.buttonRec.setOnClickListener { onRecButtonClicked(it) }
        }
    }

    fun bindNumericKeys(containerRemoteNumeric: NumericRemoteBinding) {
        with(containerRemoteNumeric) {
            buttonZero.setOnClickListener { onZeroKeyClicked(it) }
            buttonOne.setOnClickListener { onOneKeyClicked(it) }
            buttonTwo.setOnClickListener { onTwoKeyClicked(it) }
            buttonThree.setOnClickListener { onThreeKeyClicked(it) }
            buttonFour.setOnClickListener { onFourKeyClicked(it) }
            buttonFive.setOnClickListener { onFiveKeyClicked(it) }
            buttonSix.setOnClickListener { onSixKeyClicked(it) }
            buttonSeven.setOnClickListener { onSevenKeyClicked(it) }
            buttonEight.setOnClickListener { onEightKeyClicked(it) }
            buttonNine.setOnClickListener { onNineKeyClicked(it) }
            buttonOk.setOnClickListener { onOkKeyClicked(it) }

            with(containerRemoteNumeric.playbackKeys) {
                buttonPlayPause.setOnClickListener { onPlayPauseKeyClicked(it) }
                buttonForward.setOnClickListener { onForwardKeyClicked(it) }
                buttonRewind.setOnClickListener { onRewindKeyClicked(it) }
                buttonStop.setOnClickListener { onStopKeyClicked(it) }
                buttonYellow.setOnClickListener { onYellowKeyClicked(it) }
                buttonRec.setOnClickListener { onRecKeyClicked(it) }
            }
        }
    }

    /**
     * sessionName is read only once, here, so the label shows the session id from binding time and
     * stays empty if no session existed then. The start-playback button runs startPlayback locally
     * instead of sending a key.
     */
    fun bindControls(containerControls: ControlsBinding) {
        containerControls.apply {
            buttonPlayPause.setOnClickListener { onControlsPauseClicked(it) }
            buttonRewind.setOnClickListener { onControlsRewindClicked(it) }
            buttonForward.setOnClickListener { onControlsForwardClicked(it) }
            textSessionName.text = sessionName
            buttonStop.setOnClickListener { onControlsStopClicked(it) }
            buttonYellow.setOnClickListener { onControlsYellowClicked(it) }
            buttonStartPlayback.setOnClickListener { onControlsProgressClicked(it) }

        }
    }

    /**
     * Only clears the content repository's cache; the cast session is left as it is, see
     * stopCasting.
     */
    fun disconnectSession() {
        commonLyVRepo.clearCache()
    }

    fun stopCasting() {
        // Acts only when the current session is one of the two known types. Any exception during
        // the lookup or the call is caught and handed to a_2.a.d instead of propagating.
        try {
            val session = castContext?.e()?.e()

            when (session) {
                is RetryCastSession,
                is AlternateCastSession -> {
                    castContext?.e()?.c(false)

                }
            }
        } catch (e: Exception) {
            a_2.a.d(e)
        }
    }

    /**
     * Returns an empty string when no remote session exists or the lookup throws.
     */
    fun getSessionName(): String {
        val session = findRemoteSession()
        return session?.sessionId ?: ""
    }

    /**
     * Stops the poll loop so the handler no longer holds the runnable, and disposes pending detail
     * loads so they do not post after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        stopPolling()
        compositeDisposable.clear()
    }

    /**
     * Percent of the programme elapsed, measured against System.currentTimeMillis(), so the times
     * are treated as epoch milliseconds. Example: begin 1000, end 5000, now 3000 gives
     * 2000*100/4000 = 50. The result is not clamped: a time before begin gives a negative value,
     * and a time after end gives a value above 100. Missing bounds or a zero span give 0.
     */
    fun computeLiveProgress(metadata: STBMetadata): Int {
        val begin = metadata.beginTime
        val end = metadata.endTime
        if (end == null || begin == null) return 0
        val totalDuration = end - begin
        return if (totalDuration != 0L) ((System.currentTimeMillis() - begin) * 100 / totalDuration).toInt() else 0
    }

    /**
     * Start and end labels come from TimeFormatter.formatTimestamp; missing bounds, or begin equal
     * to end, yield the "--:--" placeholder pair.
     */
    fun getTimeRange(metadata: STBMetadata): Pair<String, String> {
        val begin = metadata.beginTime
        val end = metadata.endTime
        if (begin == null || end == null) {
            return Pair("--:--", "--:--")
        }
        val totalDuration = (end - begin)
        return if (totalDuration != 0L) {
            Pair(TimeFormatter.formatTimestamp(begin), TimeFormatter.formatTimestamp(end))
        } else {
            Pair("--:--", "--:--")
        }
    }

    /**
     * Integer percent of currentTime over duration, truncated: 1799 of 3600 gives 179900/3600 =
     * 49. Null values or a non-positive duration give 0.
     */
    fun computeVodProgress(metadata: STBMetadata): Int {
        return if (
            metadata.currentTime != null &&
            metadata.duration != null &&
            metadata.duration.toInt() > 0
        ) {
            metadata.currentTime.toInt() * 100 / metadata.duration.toInt()
        } else {
            0
        }
    }

    /**
     * Returns the (current, total) label pair via TimeFormatter.formatSeconds. When currentTime
     * has reached or passed duration, both labels show the duration, so 3700 of 3600 shows the
     * 3600 label twice. Null values give placeholders.
     */
    fun getFormattedPosition(metadata: STBMetadata): Pair<String, String> {
        if (metadata.currentTime == null || metadata.duration == null) {
            return Pair("--:--", "--:--")
        }
        if (metadata.currentTime.toInt() >= metadata.duration.toInt()) {
            val endFormatted = TimeFormatter.formatSeconds(metadata.duration.toInt())
            return Pair(endFormatted, endFormatted)
        }
        val currentFormatted = TimeFormatter.formatSeconds(metadata.currentTime.toInt())
        val endFormatted = TimeFormatter.formatSeconds(metadata.duration.toInt())
        return Pair(currentFormatted, endFormatted)
    }
    // ==================== BRIDGE METADATA ↔ ViewModel ====================

    fun observeMetadata(): LiveData<STBMetadata?> {
        // Each call builds a new mapped LiveData, and every emitted metadata passes through
        // applyAvailability before observers see it.
        return commonLyVRepo
            .getMetadata()
            .map { metadata -> applyAvailability(metadata) }
    }

    /**
     * Exposes the same main-thread handler that runs the poll loop; stopPolling removes only
     * pollRunnable, so other posts made through it are not cancelled.
     */
    fun getHandler() = handler

    private fun resolveFamily(): String {
        // Sets the family sent with bookmarks. The result is "rec" only when service equals one of
        // three string resources; otherwise, including a null service, it is "vod".
        return if (currentMetadata.service == null) {
            "vod"
        } else if (currentMetadata.service == App.appContext.getString(R.string.RECORD_STATE_CANCEL) ||
            currentMetadata.service == App.appContext.getString(R.string.MEDIA_STATE_WAITING) ||
            currentMetadata.service == App.appContext.getString(R.string.MEDIA_STATE_SAVING)
        ) {
            "rec"
        } else {
            "vod"
        }

    }

    private fun findRemoteSession(): CastDataSource? = try {
        // Both session types expose a sender. Any other type, a null chain or a thrown exception
        // yields null, so callers treat all of these cases as no session.
        when (val session = castContext?.e()?.e()) {
            is RetryCastSession -> session.sender
            is AlternateCastSession -> session.sender
            else -> null
        }
    }catch(e: Exception) {
        null
    }

    /**
     * Mutates the metadata object in place and only ever sets availability to false. It never sets
     * it back to true, so an available channel keeps whatever flag it already carried.
     */
    private fun applyAvailability(metadata: STBMetadata?): STBMetadata? {
        metadata?.let {
            if (!isChannelAvailable(it)) {
                it.setOTTChannelAvailable(false)
            }
        }
        return metadata
    }

    private fun isChannelAvailable(metadata: STBMetadata): Boolean {
        // A missing channel counts as unavailable, and so do null rights or a null first element.
        val channel = commonLyVRepo.findChannel(metadata.serviceUID) ?: return false
        return rightsManagementRepo.getChannelRights(channel)?.first?.isAvailableState == true
    }

    fun sendKeyAction(action: String) {
        // With no remote session, nothing is sent and nothing is reported to the caller.
        findRemoteSession()?.requestValue(action, object : J_2.c_2() {
            override fun b(data: Bundle?) {
                super.b(data)
                a_2.a.a("Send key success")
                // For non-live content, STOP, MENU and BACK save a bookmark from currentMetadata
                // once the callback's b runs; live content never bookmarks here.
                if (!currentMetadata.isLive && (action == "STOP" || action == "MENU" || action == "BACK")) {
                    saveBookmarkFromPoll()
                }
            }
        })
    }

    /**
     * Returns null when detail is null or the URL the chosen mode needs is empty: trailerUrl for
     * trailers, videoUrl otherwise. Each mode uses its matching PlayerDataFactory method.
     */
    private fun buildPlayerData(
        detail: TheDetail?,
        isTrailer: Boolean
    ): PlayerDataModel? = detail?.takeIf {
        !(if (isTrailer) TextUtils.isEmpty(it.basicInfo.trailerUrl) else TextUtils.isEmpty(it.playingInfo.videoUrl))
    }?.let {
        if (!isTrailer) PlayerDataFactory.fromDetail(it) else PlayerDataFactory.fromTrailer(it)
    }

    private fun startPlayback() {
        // The live path runs synchronously and posts player data only when the rights report an
        // available state. An unknown channel or missing rights leaves playerData unchanged.
        if (currentMetadata.isLive) {
            val channelResult = commonLyVRepo.findChannel(currentMetadata.serviceUID)

            channelResult?.let { channel ->
                val rights = rightsManagementRepo.getChannelRights(channel)

                if (rights?.first?.isAvailableState == true) {
                    val data = PlayerDataFactory.fromChannelWithRights(channel, rightsManagementRepo)

                    playerData.postValue(data)
                }
            }
        } else {
            // Loads the detail on the io scheduler. currentMetadata.currentTime is read inside
            // map, so the value used is the one current when the detail arrives, not when
            // startPlayback was called.
            val disposable = commonLyVRepo
                .getDetail2()
                .subscribeOn(Schedulers.io())
                .map { dm ->
                    DetailUtils.buildTheDetail(dm, rightsManagementRepo).apply {
                        setBookmarking(currentMetadata.currentTime)
                    }
                }
                .map { detail -> buildPlayerData(detail, false) }
                .subscribe { data, _ ->
                    playerData.postValue(data)
                }
            // Tracked so that onCleared can dispose a load still in flight.
            compositeDisposable.add(disposable)
        }
    }

    private fun saveBookmarkFromPoll() {
        // Nothing is saved unless both currentTime and duration are known.
        if (currentMetadata.currentTime != null && currentMetadata.duration != null) {
            val bookmarking = BookMarkingRegisterModel().apply {
                timeElapsed = currentMetadata.currentTime
                family = resolveFamily()
                // Example: currentTime 3060 and duration 3600 give 306000/3600 = 85, which sets
                // onGoing to 0. A currentTime of 3059 gives 84 and sets 1. A non-positive duration
                // gives 0.
                val percent = if (currentMetadata.duration.toInt() > 0) currentMetadata.currentTime.toInt() * 100 / currentMetadata.duration.toInt() else 0
                a_2.a.a("Bookmark - Porcentaje visto: %d", percent)
                // Content seen up to 85% or more no longer counts as ongoing
                if (percent >= 85) {
                    onGoing = 0
                } else {
                    onGoing = 1
                }
                // contentID takes precedence over productID because the second assignment
                // overrides the first; if both are null, objectID stays null.
                objectID =
                    if (currentMetadata.productID != null) currentMetadata.productID.toString() else null
                objectID =
                    if (currentMetadata.contentID != null) currentMetadata.contentID.toString() else objectID
            }
            bookMarkRepo.registerBookmark(bookmarking)
        }
    }

    // region keys

    private fun onZeroKeyClicked(view: View) {
        // Numeric keys send their digit as a string. The playback and OK keys reuse the same
        // strings as the main remote and the controls, so STOP sent from any layout can trigger
        // the bookmark in sendKeyAction.
        sendKeyAction("0")
    }

    private fun onOneKeyClicked(view: View) {
        sendKeyAction("1")
    }

    private fun onTwoKeyClicked(view: View) {
        sendKeyAction("2")
    }

    private fun onThreeKeyClicked(view: View) {
        sendKeyAction("3")
    }

    private fun onFourKeyClicked(view: View) {
        sendKeyAction("4")
    }

    private fun onFiveKeyClicked(view: View) {
        sendKeyAction("5")
    }

    private fun onSixKeyClicked(view: View) {
        sendKeyAction("6")
    }

    private fun onSevenKeyClicked(view: View) {
        sendKeyAction("7")
    }

    private fun onEightKeyClicked(view: View) {
        sendKeyAction("8")
    }

    private fun onNineKeyClicked(view: View) {
        sendKeyAction("9")
    }

    private fun onOkKeyClicked(view: View) {
        sendKeyAction("OK")
    }

    private fun onPlayPauseKeyClicked(view: View) {
        sendKeyAction("PLPAU")
    }

    private fun onForwardKeyClicked(view: View) {
        sendKeyAction("FWD")
    }

    private fun onRewindKeyClicked(view: View) {
        sendKeyAction("REW")
    }

    private fun onStopKeyClicked(view: View) {
        sendKeyAction("STOP")
    }

    private fun onYellowKeyClicked(view: View) {
        sendKeyAction("YELLOW")
    }

    private fun onRecKeyClicked(view: View) {
        sendKeyAction("REC")
    }

    private fun onOkButtonClicked(view: View) {
        sendKeyAction("OK")
    }

    private fun onChannelUpClicked(view: View) {
        sendKeyAction("P+")
    }

    private fun onChannelDownClicked(view: View) {
        sendKeyAction("P-")
    }

    private fun onVolumeUpClicked(view: View) {
        sendKeyAction("VOL+")
    }

    private fun onVolumeDownClicked(view: View) {
        sendKeyAction("VOL-")
    }

    private fun onMuteClicked(view: View) {
        sendKeyAction("MUTE")
    }

    private fun onPlayPauseButtonClicked(view: View) {
        sendKeyAction("PLPAU")
    }

    private fun onForwardButtonClicked(view: View) {
        sendKeyAction("FWD")
    }

    private fun onRewindButtonClicked(view: View) {
        sendKeyAction("REW")
    }

    private fun onStopButtonClicked(view: View) {
        sendKeyAction("STOP")
    }

    private fun onUpClicked(view: View) {
        sendKeyAction("UP")
    }

    private fun onYellowButtonClicked(view: View) {
        sendKeyAction("YELLOW")
    }

    private fun onRecButtonClicked(view: View) {
        sendKeyAction("REC")
    }

    private fun onDownClicked(view: View) {
        sendKeyAction("DOWN")
    }

    private fun onLeftClicked(view: View) {
        sendKeyAction("LEFT")
    }

    private fun onRightClicked(view: View) {
        sendKeyAction("RIGHT")
    }

    private fun onEpgClicked(view: View) {
        sendKeyAction("EPG")
    }

    private fun onMenuClicked(view: View) {
        sendKeyAction("MENU")
    }

    private fun onBackClicked(view: View) {
        sendKeyAction("BACK")
    }

    private fun onTvClicked(view: View) {
        sendKeyAction("TV")
    }

    private fun onControlsPauseClicked(view: View) {
        sendKeyAction("PLPAU")
    }

    private fun onControlsRewindClicked(view: View) {
        sendKeyAction("REW")
    }

    private fun onControlsForwardClicked(view: View) {
        sendKeyAction("FWD")
    }

    private fun onControlsStopClicked(view: View) {
        sendKeyAction("STOP")
    }

    private fun onControlsYellowClicked(view: View) {
        sendKeyAction("YELLOW")
    }

    private fun onControlsProgressClicked(view: View) {
        // Unlike the other handlers, this sends nothing to the remote device; it builds local
        // player data from currentMetadata.
        startPlayback()
    }

    // endregion

    companion object
}
