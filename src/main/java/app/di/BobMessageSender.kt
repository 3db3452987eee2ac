/*
 * Builds intents tagged with the BoB IP category and hands each one, with a BoBDevice extra, to
 * the same J_2.k(context).p().J dispatch along with a callback. Most calls read the current device
 * back from the serializable extra stored under KEY_BOB_DEVICE, so a session must already hold
 * one. The callback given to requestAll is kept and reused by sendMetadata, so requestAll must run
 * first for metadata replies to reach anyone.
 */
package app.di

import android.content.Context
import android.content.Intent
import app.cast.CastDataSource
import app.cast.CastResultHelper
import app.cast.model.CastItem
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import q1.J_2

class BobMessageSender(private val context: Context) : CastDataSource() {

    private var callback: J_2.c_2? = null

    override fun getSessionId(): String {
        // The cast is non-null, so a missing bundle or device extra throws instead of returning a
        // name.
        val bobDevice =  J_2.k(context).p().i()?.getSerializable("KEY_BOB_DEVICE") as BoBDevice
         return bobDevice.friendlyName
    }

    override fun requestValue(key: String, callback: J_2.c_2?) {
        val bobDevice =  J_2.k(context).p().i()?.getSerializable("KEY_BOB_DEVICE") as BoBDevice
        val sendMetadata = Intent("com.callarix.android.action.SEND_KEY")
        sendMetadata.addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
        sendMetadata.putExtra("KEY_BOB_DEVICE", bobDevice)
        sendMetadata.putExtra("SEND_KEY_METADATA", key)
        J_2.k(context).p().J(sendMetadata, callback)
    }

    override fun requestAll(callback: J_2.c_2?) {
        // The callback is only stored; no intent is sent here.
        this.callback = callback
    }


    override fun connectDevice(deviceSelected: Any, callback: J_2.c_2?) {
        val intentWatchingNow = Intent("com.callarix.android.action.WATCHING_NOW")
        intentWatchingNow.addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
        // A selection that is not a BoBDevice throws ClassCastException before anything is sent.
        intentWatchingNow.putExtra("KEY_BOB_DEVICE", deviceSelected as BoBDevice)
        J_2.k(context).p().J(intentWatchingNow, callback)
    }

    fun startSession(deviceSelected: Any, callback: J_2.c_2?) {
        val  startSession = Intent( "android.media.intent.action.START_SESSION")
        startSession.addCategory("com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP")
        startSession.putExtra("KEY_BOB_DEVICE", deviceSelected as BoBDevice)
        J_2.k(context).p().J(startSession, callback)
    }

    fun sendMetadata(listMetadata: List<CastItem>) {
        // An empty list sends nothing.
        if (listMetadata.isNotEmpty()) {
            val bobDevice =  J_2.k(context).p().i()?.getSerializable("KEY_BOB_DEVICE") as BoBDevice
            val sendMetadata = CastResultHelper.createIntent(listMetadata,"com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP" )
            sendMetadata.putExtra("KEY_BOB_DEVICE", bobDevice)
            J_2.k(context).p().J(sendMetadata, callback)
        }
    }
}
