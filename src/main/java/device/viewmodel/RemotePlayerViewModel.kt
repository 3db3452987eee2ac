/*
 * Drives a remote-control screen for a set-top box reached through a cast session. It finds the
 * current session's controller and sends key strings to it from bound view buttons, and it derives
 * progress and time labels from the box's metadata. currentMetadata must be assigned before any
 * key reply arrives or the play button is pressed, because the key callback, saveBookmark,
 * bookmarkFamily and loadPlayer all read it. setSelectedDevice starts a main-thread loop that
 * hands the chosen device to the controller every delayMs. loadPlayer publishes a PlayerDataModel
 * through playerDataLive, either built at once from a live channel or from a detail fetched on an
 * io thread.
 */
package device.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.cast.CastDataSource
import app.cast.StbRoute
import app.cast.TimeFormat
import app.databinding.LayoutStbExpandedControlsBinding
import app.databinding.LayoutStbExpandedNumericBinding
import app.databinding.LayoutStbExpandedRemoteBinding
import app.player.media.PlayerUtils
import app.repository.BookMarkingRepository
import app.repository.ContentRepository
import app.repository.RightsEvaluator
import app.util.DetailHelper
import com.google.android.gms.cast.framework.CastContext
import cast2.BoBCastSession
import androidx.mediarouter.media.MediaRouter
import com.google.gson.Gson
import com.callarix.android.App
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingRegisterModel
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata
import com.callarix.android.models.domain.TheDetail
import es.belbefen.yomvi.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.Logger

/**
 * playerService is nullable, and every session lookup goes through safe calls, so a null context
 * yields no controller and stops nothing.
 */
class RemotePlayerViewModel(
    private val rightsManagementRepo: RightsEvaluator,
    private val bookMarkRepo: BookMarkingRepository,
    private val commonLyVRepo: ContentRepository,
    private val compositeDisposable: CompositeDisposable,
    private val playerService: CastContext?
) : ViewModel() {

    /**
     * Assigned from outside. Reading it before assignment throws, which affects the key callback,
     * the bookmark logic and loadPlayer.
     */
    lateinit var currentMetadata: STBMetadata
    /**
     * Bound to the main looper, so periodicTask, and with it connectDevice, runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    // Periodic status updates every 5 seconds
    private val delayMs: Int = 5000
    /**
     * Typed Any and passed unchanged to connectDevice; setSelectedDevice assigns it before posting
     * the task that reads it.
     */
    private lateinit var deviceSelected: Any

    /**
     * Written only with postValue, so values produced on the io thread in loadPlayer reach
     * observers on the main thread; outside code sees it only through the read-only getter.
     */
    private val playerData = MutableLiveData<PlayerDataModel>()

    val playerDataLive: LiveData<PlayerDataModel>
        get() = playerData

    // Resolves the active casting controller regardless of route type
    private fun findController(): CastDataSource? {
        // Any exception from the session lookup becomes a null controller, so callers simply skip
        // their action.
        return try {
            // Only two route types carry a controller: StbRoute exposes control and BoBCastSession
            // exposes sender; any other session, or none, gives null.
            when (val connectionState = playerService?.sessionManager?.currentSession) {
                is StbRoute -> connectionState.control
                is BoBCastSession -> connectionState.sender
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    // Stops active playback on all supported cast routes
    fun stopPlayback() {
        try {
            val connectionState = playerService?.sessionManager?.currentSession
            if (connectionState is StbRoute || connectionState is BoBCastSession) {
                // Passing false ends the session without asking the receiver to stop casting;
                // sessions of any other type are left running.
                playerService?.sessionManager?.endCurrentSession(false)
            }
        } catch (e: Exception) {
            Logger.instance.error(e)
        }
    }

    // Returns the controller's key, or an empty string when there is no controller
    fun getControllerName(): String {
        // Falls back to an empty string both when there is no controller and when its session id
        // is null.
        return findController()?.getSessionId() ?: ""
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any detail subscription started by loadPlayer that is still in flight.
        compositeDisposable.dispose()
    }

    // Binds the remote control keys
    fun bindRemoteButtons(contanierRemote: LayoutStbExpandedRemoteBinding) {
        // Each button sends a fixed key string; for non-live content, STOP, MENU and BACK also
        // lead to a bookmark save in the sendKey callback.
        contanierRemote.upButton.setOnClickListener { sendKey("UP") }
        contanierRemote.downButton.setOnClickListener { sendKey("DOWN") }
        contanierRemote.leftButton.setOnClickListener { sendKey("LEFT") }
        contanierRemote.rightButton.setOnClickListener { sendKey("RIGHT") }
        contanierRemote.epgButton.setOnClickListener { sendKey("EPG") }
        contanierRemote.menuButton.setOnClickListener { sendKey("MENU") }
        contanierRemote.backButton.setOnClickListener { sendKey("BACK") }
        contanierRemote.tvButton.setOnClickListener { sendKey("TV") }
        // The title view acts as the OK key.
        contanierRemote.title.setOnClickListener { sendKey("OK") }
        contanierRemote.channelUpButton.setOnClickListener { sendKey("P+") }
        contanierRemote.channelDownButton.setOnClickListener { sendKey("P-") }
        contanierRemote.volumeUpButton.setOnClickListener { sendKey("VOL+") }
        contanierRemote.volumeDownButton.setOnClickListener { sendKey("VOL-") }
        contanierRemote.muteButton.setOnClickListener { sendKey("MUTE") }
        contanierRemote.sectionBinding.playPauseButton.setOnClickListener { sendKey("PLPAU") }
        contanierRemote.sectionBinding.fwdButton.setOnClickListener { sendKey("FWD") }
        contanierRemote.sectionBinding.rewButton.setOnClickListener { sendKey("REW") }
        contanierRemote.sectionBinding.stopButton.setOnClickListener { sendKey("STOP") }
        contanierRemote.sectionBinding.yellowButton.setOnClickListener { sendKey("YELLOW") }
        contanierRemote.sectionBinding.recButton.setOnClickListener { sendKey("REC") }
    }

    // Binds the player control buttons (play/pause, seek, stop…)
    fun bindControlButtons(containerControls: LayoutStbExpandedControlsBinding) {
        // Mapping is by code, not by view name: moreIcon plays or pauses, badgeIcon rewinds,
        // statusIcon fast-forwards, goToDirectButton stops and logoImage sends YELLOW.
        containerControls.moreIcon.setOnClickListener { sendKey("PLPAU") }
        containerControls.badgeIcon.setOnClickListener { sendKey("REW") }
        containerControls.statusIcon.setOnClickListener { sendKey("FWD") }
        // Set once at bind time, so it is empty when no controller exists then and is not
        // refreshed if the session changes later.
        containerControls.ratingText.text = getControllerName()
        containerControls.goToDirectButton.setOnClickListener { sendKey("STOP") }
        containerControls.logoImage.setOnClickListener { sendKey("YELLOW") }
        // The only button here that sends no key; it builds a player model and posts it to
        // playerDataLive.
        containerControls.playButton.setOnClickListener { loadPlayer() }
    }

    // Binds the numeric keypad 0-9 and OK keys
    fun bindNumericButtons(containerRemoteNumeric: LayoutStbExpandedNumericBinding) {
        // Views are offset by one: textView1 sends 0, textView10 sends 9 and textView11 sends OK.
        containerRemoteNumeric.textView1.setOnClickListener { sendKey("0") }
        containerRemoteNumeric.textView2.setOnClickListener { sendKey("1") }
        containerRemoteNumeric.textView3.setOnClickListener { sendKey("2") }
        containerRemoteNumeric.textView4.setOnClickListener { sendKey("3") }
        containerRemoteNumeric.textView5.setOnClickListener { sendKey("4") }
        containerRemoteNumeric.textView6.setOnClickListener { sendKey("5") }
        containerRemoteNumeric.textView7.setOnClickListener { sendKey("6") }
        containerRemoteNumeric.textView8.setOnClickListener { sendKey("7") }
        containerRemoteNumeric.textView9.setOnClickListener { sendKey("8") }
        containerRemoteNumeric.textView10.setOnClickListener { sendKey("9") }
        containerRemoteNumeric.textView11.setOnClickListener { sendKey("OK") }
        containerRemoteNumeric.includedLayout.playPauseButton.setOnClickListener { sendKey("PLPAU") }
        containerRemoteNumeric.includedLayout.fwdButton.setOnClickListener { sendKey("FWD") }
        containerRemoteNumeric.includedLayout.rewButton.setOnClickListener { sendKey("REW") }
        containerRemoteNumeric.includedLayout.stopButton.setOnClickListener { sendKey("STOP") }
        containerRemoteNumeric.includedLayout.yellowButton.setOnClickListener { sendKey("YELLOW") }
        containerRemoteNumeric.includedLayout.recButton.setOnClickListener { sendKey("REC") }
    }

    // Builds a LiveData from the channel/decoder metadata
    fun getMetadataLiveData(): LiveData<STBMetadata?> {
        // Each emission is checked against channel rights, and unavailable channels have the OTT
        // flag cleared on the same object before it is passed on. The flag is never set true here,
        // and a null emission passes through as null.
        return commonLyVRepo.getStbMetadataLive().map { metadata: STBMetadata? ->
            metadata?.also {
                if (!isChannelAvailable(it)) {
                    it.setOTTChannelAvailable(false)
                }
            }
            metadata
        }
    }

    // Returns playback progress as a 0-100 percentage
    fun getProgressPercent(metadata: STBMetadata): Int {
        // Requiring a duration above zero avoids dividing by zero. For example, currentTime 1800
        // and duration 3600 give 1800*100/3600 = 50, while any missing value gives 0.
        if (metadata.currentTime != null
            && metadata.duration != null && metadata.duration!!.toInt() > 0
        ) {
            return metadata.currentTime!!.toInt() * 100 / metadata.duration!!.toInt()
        }
        return 0
    }

    // Returns formatted elapsed+duration time strings
    fun getTimeLabels(metadata: STBMetadata): Pair<String, String> {
        if (metadata.currentTime != null && metadata.duration != null) {
            // Once the position reaches or passes the duration, both labels show the duration. For
            // example, 3700 against 3600 formats 3600 twice, so elapsed never reads beyond total.
            if (metadata.currentTime!!.toInt() >= metadata.duration!!.toInt()) {
                val elapsed = TimeFormat.formatDuration(metadata.duration!!.toInt())
                val total = TimeFormat.formatDuration(metadata.duration!!.toInt())
                return Pair(elapsed, total)
            }
            val elapsed = TimeFormat.formatDuration(metadata.currentTime!!.toInt())
            val total = TimeFormat.formatDuration(metadata.duration!!.toInt())
            return Pair(elapsed, total)
        }
        // Either value missing shows placeholders for both labels.
        return Pair("--:--", "--:--")
    }

    // Returns live program progress (0-100 percentage)
    fun getLiveProgressPercent(metadata: STBMetadata): Int {
        // Measured against the wall clock, not the box's reported position. With a slot of
        // 3,600,000 ms and a call 900,000 ms after begin, the result is 900,000*100/3,600,000 =
        // 25; the value is not clamped to 0-100.
        val begin = metadata.beginTime
        val end = metadata.endTime
        if (end == null || begin == null) return 0
        val total = end - begin
        // A zero-length slot returns 0 instead of dividing by zero.
        if (total == 0L) return 0
        val elapsed = System.currentTimeMillis() - begin
        return (elapsed * 100 / total).toInt()
    }

    // Returns formatted start-end time strings for live content
    fun getLiveTimeRange(metadata: STBMetadata): Pair<String, String> {
        val begin = metadata.beginTime
        val end = metadata.endTime
        if (begin == null || end == null) return Pair("--:--", "--:--")
        val total = end - begin
        // A zero-length slot also shows placeholders, matching getLiveProgressPercent; otherwise
        // both ends are formatted as clock times.
        return if (total == 0L) Pair("--:--", "--:--")
        else Pair(TimeFormat.formatClock(begin), TimeFormat.formatClock(end))
    }

    // Sends a navigation key to the STB receiver device
    fun sendKey(action: String) {
        // Nothing is sent when there is no controller. Only onResult is overridden, so a failed
        // request is neither logged nor bookmarked.
        findController()?.requestValue(action, object : MediaRouter.ControlRequestCallback() {
            override fun onResult(bundle: Bundle?) {
                super.onResult(bundle)
                Logger.instance.info("Send key success")
                // Save bookmark when leaving/stopping VOD
                if (!currentMetadata.isLive &&
                    (action == "STOP" || action == "MENU" || action == "BACK")
                ) {
                    saveBookmark()
                }
            }
        })
    }

    /**
     * Reply handler for the periodic connectDevice call; it only logs success.
     */
    class WatchNowCallback : MediaRouter.ControlRequestCallback() {
        override fun onResult(bundle: Bundle?) {
            super.onResult(bundle)
            Logger.instance.info("Watching now success")
        }
    }

    // Hooks up the selected device and starts periodic status updates
    fun setSelectedDevice(device: Any) {
        this.deviceSelected = device
        // The first run happens after delayMs rather than immediately.
        handler.postDelayed(periodicTask, delayMs.toLong())
    }

    // Stops the periodic updates when leaving the screen
    fun stopPeriodicTask() {
        // Removes every pending post of periodicTask, which ends the loop.
        handler.removeCallbacks(periodicTask)
    }

    // Forwards to the content repository
    fun stopRemoteSession() {
        // Only asks the content repository to refresh; ending the cast session is done by
        // stopPlayback.
        commonLyVRepo.refresh()
    }

    // Periodic task that sends a watchNow dispatch to the receiver every 5 seconds
    // while a controller is available
    private val periodicTask = object : Runnable {
        override fun run() {
            // Rescheduling happens only inside let, so the loop ends by itself the first time no
            // controller is found and stays stopped until setSelectedDevice runs again.
            findController()?.let {
                it.connectDevice(deviceSelected, WatchNowCallback())
                handler.postDelayed(this, delayMs.toLong())
            }
        }
    }

    private fun saveBookmark() {
        // Nothing is saved unless both position and duration are known.
        if (currentMetadata.currentTime != null && currentMetadata.duration != null) {
            val data = BookMarkingRegisterModel()
            data.timeElapsed = currentMetadata.currentTime
            data.family = bookmarkFamily
            // Uses the same integer percentage as getProgressPercent. For example, 3100 of 3600
            // gives 86, marking the item finished with onGoing 0, while 3000 gives 83 and onGoing
            // 1.
            val percentWatched = if (currentMetadata.duration!!.toInt() > 0) (currentMetadata.currentTime!!.toInt() * 100) /
                    currentMetadata.duration!!.toInt() else 0
            Logger.instance.info("Bookmark - Porcentaje visto: %d", percentWatched)
            if (percentWatched >= 85) {
                data.setOnGoing(0)
            } else {
                data.setOnGoing(1)
            }
            val productID = currentMetadata.productID?.toString()
            // contentID takes precedence; productID is used only when contentID is null.
            data.objectID = currentMetadata.contentID?.toString() ?: productID
            bookMarkRepo.registerBookmark(data)
        }
    }

    /**
     * Recomputed on every read from string resources through the app context. A service matching
     * any of the three tags is filed as rec; every other service, including a null one, is filed
     * as vod.
     */
    private val bookmarkFamily: String
        get() {
            // Determine bookmark family based on service type
            return if (currentMetadata.service != null
                && (currentMetadata.service == App.appContext.getString(R.string.tag_catchup)
                        || currentMetadata.service == App.appContext.getString(R.string.tag_catchup2)
                        || currentMetadata.service == App.appContext.getString(R.string.tag_cdvr))
            ) "rec" else "vod"
        }

    // Checks whether the user's rights allow access to the given channel
    private fun isChannelAvailable(metadata: STBMetadata): Boolean {
        // A channel that cannot be found counts as unavailable.
        val channel = commonLyVRepo.findChannelByUid(metadata.serviceUID) ?: return false
        val rights = rightsManagementRepo.rightsForChannel(channel)
        // Availability is read from the first element of the rights pair, which must be non-null
        // when rights exist.
        return rights != null && rights.first!!.isAvailableState
    }

    /**
     * Returns null when detail is null or when the URL for the chosen mode is empty: trailerUrl
     * when trailer is true, playingInfo.videoUrl otherwise.
     */
    private fun buildPlayerModel(detail: TheDetail?, trailer: Boolean): PlayerDataModel? {
        // Build player model from detail data
        return if (detail != null && if (trailer) !TextUtils.isEmpty(detail.basicInfo.trailerUrl) else !TextUtils.isEmpty(
                detail.playingInfo.videoUrl
            )
        ) {
            val data = PlayerDataModel()
            if (!trailer) {
                data.codCadenaTv = detail.playingInfo.codCadenaTv
                data.bookmarking = detail.bookmarking
                data.url = detail.playingInfo.videoUrl
                data.id = detail.realId
                data.contentID = detail.id
                data.casId = detail.playingInfo.casId
                data.assetType = detail.assetType
                // The content type follows assetType alone: a non-null assetType means VOD, a null
                // one means LIVE.
                data.typeOfContent = if (data.assetType != null) "VOD" else "LIVE"
                var titleComplete = detail.basicInfo.title
                if (!TextUtils.isEmpty(detail.basicInfo.subtitle)) {
                    // When there is a subtitle, title and subtitle are joined through the
                    // localized format resource; otherwise the bare title is used.
                    titleComplete = String.format(
                        App.appContext.getString(R.string.details_title_for_player),
                        detail.basicInfo.title, detail.basicInfo.subtitle
                    )
                }
                data.title = titleComplete
                data.isSeguible = detail.buttonsInfo.isSeguible
                data.streamEvents = detail.playingInfo.streamEvents
                data.serviceUid = detail.playingInfo.serviceUid
                data.cdn = detail.playingInfo.cdn
                data.isPreferential = detail.playingInfo.isPreferential
                data.links = detail.buttonsInfo.links
                data.rightsState = detail.state
                data.bingeWatchingAction = detail.playingInfo.bingeWatchingAction
            } else {
                // Handling trailer data
                data.url = detail.basicInfo.trailerUrl
                // Trailer models use detail.id rather than realId and carry a zero bookmark.
                data.id = detail.id
                data.assetType = "vod"
                data.bookmarking = 0
                data.typeOfContent = "TRAILER"
            }
            // In both branches the whole detail is serialized with Gson and stored with the model.
            data.castOriginalContent = Gson().toJson(detail)
            data
        } else null
    }

    private fun loadPlayer() {
        // The live branch does only local lookups and posts nothing when the channel is unknown or
        // its rights deny access, so playerDataLive keeps its previous value.
        if (currentMetadata.isLive) {
            val channel = commonLyVRepo.findChannelByUid(currentMetadata.serviceUID)
            if (channel != null) {
                // Check channel availability
                val rights = rightsManagementRepo.rightsForChannel(channel)
                if (rights != null && rights.first!!.isAvailableState) {
                    val data = PlayerUtils.channelToPlayerModel(channel, rightsManagementRepo)
                    playerData.postValue(data)
                }
            }
        } else {
            // The detail fetch runs on an io thread, and currentTime is read inside map on that
            // thread, so the captured position is the one at emission time.
            val disposable =
                commonLyVRepo.getDetail().subscribeOn(Schedulers.io()).map { model ->
                    // Parse DetailModel to Detail
                    val detail = DetailHelper.buildDetail(model, rightsManagementRepo)
                    // Add bookmarking to detail
                    val bookmarking = currentMetadata.currentTime
                    // A null current time leaves the detail's bookmarking as DetailHelper built
                    // it.
                    bookmarking?.let { detail.setBookmarking(it.toInt()) }
                    detail
                }.map {
                    buildPlayerModel(it, false)
                }.subscribe { data, _ -> playerData.postValue(data) }
            // Kept in compositeDisposable so onCleared can cancel it. On error, the two-argument
            // subscribe lambda receives a null value, and that null is posted to observers.
            compositeDisposable.add(disposable)
        }
    }

    companion object
}
