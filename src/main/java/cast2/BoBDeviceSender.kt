package cast2

import android.content.Context
import android.content.Intent
import app.cast3.MediaEntry
import app.playback.ContentRequestHandler
import app.playback.PlaybackIntentFactory
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import s0.j0_2

class BoBDeviceSender(private val context: Context) : ContentRequestHandler() {
    private var callback: j0_2.c_2? = null

    override val key: String
        get() {
            return (j0_2
                .k(context)
                .p()
                .i()
                ?.getSerializable("KEY_BOB_DEVICE") as BoBDevice).friendlyName
        }

    override fun load(key: String, callback: j0_2.c_2?) {
        val bobDevice = j0_2
            .k(context)
            .p()
            .i()
            ?.getSerializable("KEY_BOB_DEVICE") as BoBDevice

        val intent = Intent("com.callarix.android.action.SEND_KEY")
        intent.addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
        intent.putExtra("KEY_BOB_DEVICE", bobDevice)
        intent.putExtra("SEND_KEY_METADATA", key)

        j0_2.k(context).p().J(intent, callback)
    }

    override fun release(callback: j0_2.c_2?) {
        this.callback = callback
    }

    override fun dispatchResult(deviceSelected: Any, callback: j0_2.c_2?) {
        val intent = Intent("com.callarix.android.action.WATCHING_NOW").apply {
            addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
            putExtra("KEY_BOB_DEVICE", deviceSelected as BoBDevice)
        }
        j0_2.k(context).p().J(intent, callback)
    }

    fun startSession(deviceSelected: Any, callback: j0_2.c_2?) {
        val intent = Intent("android.media.intent.action.START_SESSION").apply {
            addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
            putExtra("KEY_BOB_DEVICE", deviceSelected as BoBDevice)
        }
        j0_2.k(context).p().J(intent, callback)
    }

    fun sendMetadata(listMetadata: List<MediaEntry>) {
        if (listMetadata.isNotEmpty()) {

            val bobDevice = j0_2
                .k(context)
                .p()
                .i()
                ?.getSerializable("KEY_BOB_DEVICE") as BoBDevice

            val intent = PlaybackIntentFactory.buildPlaybackIntent(
                listMetadata,
                "com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP"
            )
            intent.putExtra("KEY_BOB_DEVICE", bobDevice)
            j0_2.k(context).p().J(intent, callback);
        }
    }
}
