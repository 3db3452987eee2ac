/*
 * A Cast framework session whose start asks its BoBDeviceSender to open a session on the device
 * carried in the route extras. It reports success or failure to the framework from the
 * control-request callback. end and resume report back at once without contacting the device. The
 * sender is built per session and is public, so other code can send commands to the same route
 * through it.
 */
package cast2

import android.content.Context
import android.os.Bundle
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.framework.Session
import timber.log.Timber

// Sesion de bob
class BoBCastSession(
    applicationContext: Context,
    category: String,
    sessionId: String
) : Session(applicationContext, category, sessionId) {
    companion object

    public val sender: BoBDeviceSender = BoBDeviceSender(applicationContext)

    override fun end(error: Boolean) {
        notifySessionEnded(0)
    }

    override fun resume(routeInfoExtra: Bundle?) {
        Timber.i(" + routeInfoExtra: %s ", routeInfoExtra.toString())
        notifySessionResumed(false)
        Timber.i(" - ")
    }

    override fun start(routeInfoExtra: Bundle?) {
        Timber.d("start session Info: %s ", routeInfoExtra.toString())

        // A missing bundle or key yields null. A value of another type under that key makes the
        // cast throw ClassCastException.
        val deviceSelected = routeInfoExtra?.getSerializable("KEY_BOB_DEVICE") as BoBDevice?
        if (deviceSelected != null) {
            Timber.d(
                "Hello to friendly name: %s ",
                deviceSelected.friendlyName
            )
            sender.startSession(deviceSelected, object : MediaRouter.ControlRequestCallback() {
                override fun onError(msgid: String?, bundle: Bundle?) {
                    super.onError(msgid, bundle)

                    Timber.e("Error Hello. Code: %s, %s", msgid, bundle.toString())
                    // The failure code is the bundle's "code" entry, or -1 when that entry or the
                    // whole bundle is absent.
                    this@BoBCastSession.notifyFailedToStartSession(bundle?.getInt("code", -1) ?: -1)
                }

                override fun onResult(bundle: Bundle?) {
                    super.onResult(bundle)
                    Timber.d("Success Hello: %s", bundle.toString())

                    // The same fixed id is reported whatever the device replies.
                    this@BoBCastSession.notifySessionStarted(
                        "BOB.session.id.12345"
                    )
                }
            })
        } else {
            Timber.e("deviceSelected is null")
            notifyFailedToStartSession(0)
        }
    }
}
