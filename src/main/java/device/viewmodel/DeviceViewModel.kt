package device.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cast.StbRoute
import app.playback.ContentRequestHandler
import app.repository.ContentRepository
import castrouting.CastController
import castrouting.CastController.Callback
import castsession.AdsController
import cast2.BoBCastSession
import com.callarix.android.App
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata
import io.reactivex.schedulers.Schedulers
import logging.Logger

class DeviceViewModel(
    private val connectionManager: AdsController?,
    private val commonLyVRepo: ContentRepository,
) : ViewModel() {

    fun refreshPrimary() {
        commonLyVRepo.fetchLogos360().u(Schedulers.b()).subscribe()
    }

    fun refreshSecondary() {
        commonLyVRepo.fetchChannels().u(Schedulers.b()).subscribe()
    }

    /**
     * Only StbRoute and BoBCastSession sessions have a device in the current route's extras; any
     * other session returns without dispatching, and exceptions are logged and swallowed.
     */
    fun loadDevice(callback: Callback) {
        try {
            val conn = connectionManager?.getConnectionState()?.getCurrentSession()
            val device = when (conn) {
                is StbRoute -> CastController.getInstance(App.appContext).getCurrentRoute().getExtras()?.getSerializable("KEY_IPTV_DEVICE")
                is BoBCastSession -> CastController.getInstance(App.appContext).getCurrentRoute().getExtras()?.getSerializable("KEY_BOB_DEVICE")
                else -> return
            }
            saveDevice(device, callback)
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    /**
     * StbRoute supplies its control and BoBCastSession its sender; any other session, or any
     * exception while reading the session, gives null.
     */
    private val deviceHandler: ContentRequestHandler?
        get() = try {
            when (val conn = connectionManager?.getConnectionState()?.getCurrentSession()) {
                is StbRoute -> conn.getControl()
                is BoBCastSession -> conn.getSender()
                else -> null
            }
        } catch (e: Exception) {
            null
        }

    private fun saveDevice(device: Any?, c: Callback?) {
        val handler = deviceHandler
        // Does nothing when either the device or the handler is missing, so the callback is never
        // invoked in that case.
        if (device != null && handler != null) handler.dispatchResult(device, c)
    }

    /**
     * Empty string when there is no handler.
     */
    fun getDeviceId(): String = deviceHandler?.getKey() ?: ""

    fun getStbMetadata(): LiveData<STBMetadata> = commonLyVRepo.getStbMetadataLive()

    fun isConnected(): Boolean = try {
        val conn = connectionManager?.getConnectionState()?.getCurrentSession()
        // False for a null session, another session type, or any exception.
        conn != null && (conn is StbRoute || conn is BoBCastSession) && conn.isConnected()
    } catch (e: Exception) {
        Logger.d(e)
        false
    }

    fun clearSession() {
        commonLyVRepo.refresh()
    }

    fun fetchDevice(callback: Callback?) {
        deviceHandler?.release(callback)
    }
}
