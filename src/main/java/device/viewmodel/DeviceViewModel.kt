/*
 * Finds the set-top device behind the current cast session and hands it to that session's data
 * source, and also starts background repository refreshes. Each session-related method reads the
 * current session from CastContext again and handles only StbRoute and BoBCastSession. With any
 * other session, or none, these methods do nothing, return an empty id or report not connected.
 * Exceptions from session access are caught and either logged or turned into null or false.
 */
package device.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cast.StbRoute
import app.cast.CastDataSource
import app.repository.ContentRepository
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.MediaRouter.ControlRequestCallback
import com.google.android.gms.cast.framework.CastContext
import cast2.BoBCastSession
import com.callarix.android.App
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata
import io.reactivex.schedulers.Schedulers
import logging.Logger

class DeviceViewModel(
    private val connectionManager: CastContext?,
    private val commonLyVRepo: ContentRepository,
) : ViewModel() {

    /**
     * Subscribes on the IO scheduler with no callbacks, so neither results nor errors are observed
     * here.
     */
    fun refreshPrimary() {
        commonLyVRepo.fetchLogos360().subscribeOn(Schedulers.io()).subscribe()
    }

    fun refreshSecondary() {
        commonLyVRepo.fetchChannels().subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Reads the device from the selected media route's extras under a key chosen by session type,
     * and returns early for other sessions. Exceptions are logged, not rethrown.
     */
    fun loadDevice(callback: ControlRequestCallback) {
        try {
            val conn = connectionManager?.sessionManager?.currentSession
            val device = when (conn) {
                is StbRoute -> MediaRouter.getInstance(App.appContext).selectedRoute.extras?.getSerializable("KEY_IPTV_DEVICE")
                is BoBCastSession -> MediaRouter.getInstance(App.appContext).selectedRoute.extras?.getSerializable("KEY_BOB_DEVICE")
                else -> return
            }
            saveDevice(device, callback)
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    /**
     * Evaluated on every access, so it follows whichever session is current at that moment. An
     * StbRoute supplies its control object and a BoBCastSession its sender.
     */
    private val deviceHandler: CastDataSource?
        get() = try {
            when (val conn = connectionManager?.sessionManager?.currentSession) {
                is StbRoute -> conn.getControl()
                is BoBCastSession -> conn.sender
                else -> null
            }
        } catch (e: Exception) {
            null
        }

    private fun saveDevice(device: Any?, callback: ControlRequestCallback?) {
        val handler = deviceHandler
        // Connects only when both a device and a handler exist; otherwise the callback is never
        // passed on.
        if (device != null && handler != null) handler.connectDevice(device, callback)
    }

    /**
     * Returns an empty string when no supported session exists.
     */
    fun getDeviceId(): String = deviceHandler?.getSessionId() ?: ""

    fun getStbMetadata(): LiveData<STBMetadata> = commonLyVRepo.getStbMetadataLive()

    fun isConnected(): Boolean = try {
        val conn = connectionManager?.sessionManager?.currentSession
        conn != null && (conn is StbRoute || conn is BoBCastSession) && conn.isConnected()
    } catch (e: Exception) {
        Logger.d(e)
        false
    }

    fun clearSession() {
        commonLyVRepo.refresh()
    }

    fun fetchDevice(callback: ControlRequestCallback?) {
        deviceHandler?.requestAll(callback)
    }
}
