/*
 * Sends control requests to the currently selected MediaRouter route. Each request is an Intent in
 * the BoB provider category, with the device under KEY_BOB_DEVICE. getSessionId, requestValue and
 * sendMetadata read the device from the selected route's extras, so they expect a BoB route to be
 * selected. startSession and connectDevice take the device as an argument instead. Replies go to
 * the caller's callback, except in sendMetadata, which uses the one stored by requestAll.
 */
package cast2

import android.content.Context
import android.content.Intent
import app.cast3.MediaEntry
import app.playback.PlaybackIntentFactory
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import androidx.mediarouter.media.MediaRouter
import app.cast.CastDataSource

class BoBDeviceSender(private val context: Context) : CastDataSource() {
    private var callback: MediaRouter.ControlRequestCallback? = null

    override fun getSessionId(): String {
        // If the extras or the key are missing, the value is null, and casting null to the
        // non-null BoBDevice throws.
        return (MediaRouter.getInstance(context).selectedRoute.extras
            ?.getSerializable("KEY_BOB_DEVICE") as BoBDevice).friendlyName
    }

    override fun requestValue(key: String, callback: MediaRouter.ControlRequestCallback?) {
        val bobDevice = MediaRouter.getInstance(context).selectedRoute.extras
            ?.getSerializable("KEY_BOB_DEVICE") as BoBDevice

        val intent = Intent("com.callarix.android.action.SEND_KEY")
        intent.addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
        intent.putExtra("KEY_BOB_DEVICE", bobDevice)
        intent.putExtra("SEND_KEY_METADATA", key)

        MediaRouter.getInstance(context).selectedRoute.sendControlRequest(intent, callback)
    }

    override fun requestAll(callback: MediaRouter.ControlRequestCallback?) {
        // Only stores the callback for later sendMetadata replies; no request is sent here.
        this.callback = callback
    }

    override fun connectDevice(deviceSelected: Any, callback: MediaRouter.ControlRequestCallback?) {
        val intent = Intent("com.callarix.android.action.WATCHING_NOW").apply {
            addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
            // deviceSelected must be a BoBDevice, or the cast throws.
            putExtra("KEY_BOB_DEVICE", deviceSelected as BoBDevice)
        }
        MediaRouter.getInstance(context).selectedRoute.sendControlRequest(intent, callback)
    }

    fun startSession(deviceSelected: Any, callback: MediaRouter.ControlRequestCallback?) {
        val intent = Intent("android.media.intent.action.START_SESSION").apply {
            addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
            putExtra("KEY_BOB_DEVICE", deviceSelected as BoBDevice)
        }
        MediaRouter.getInstance(context).selectedRoute.sendControlRequest(intent, callback)
    }

    fun sendMetadata(listMetadata: List<MediaEntry>) {
        // An empty list sends nothing. Before any requestAll call, the stored callback is still
        // null.
        if (listMetadata.isNotEmpty()) {

            val bobDevice = MediaRouter.getInstance(context).selectedRoute.extras
                ?.getSerializable("KEY_BOB_DEVICE") as BoBDevice

            val intent = PlaybackIntentFactory.buildPlaybackIntent(
                listMetadata,
                "com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP"
            )
            intent.putExtra("KEY_BOB_DEVICE", bobDevice)
            MediaRouter.getInstance(context).selectedRoute.sendControlRequest(intent, callback);
        }
    }
}
