/*
 * Session for the BoB IP route: when o receives route extras, it expects a BoBDevice under
 * KEY_BOB_DEVICE and asks its own BobMessageSender to start a session on it. The reply arrives
 * asynchronously through an anonymous J_2.c_2. Its failure branch passes a code to h, and its
 * success branch passes the fixed METADATA_SESSION_ID to k. getSender exposes the same sender
 * instance so other code can send keys and metadata over this session.
 */
package app.di

import android.content.Context
import android.os.Bundle
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import i3.r_2
import q1.J_2
import timber.log.Timber

/*
* Class session
* */
internal class BobSession(applicationContext: Context, category: String, sessionId: String) : r_2(applicationContext, category, sessionId) {

    private val sender = BobMessageSender(applicationContext)

    override fun a(flag: Boolean) {
        i(0)
    }

    override fun n(extras: Bundle?)  {
        val logD = a_2.a
        logD.q(" + routeInfoExtra: %s ", extras.toString())
        j(false)
        logD.q(" - ")
    }

    override fun o(extras: Bundle?) {
        val logD = a_2.a
        logD.a("start session Info: %s ", extras.toString())
        val deviceSelected = extras?.getSerializable("KEY_BOB_DEVICE") as BoBDevice?
        if (deviceSelected != null) {
            logD.a("Hello to friendly name: %s ", deviceSelected.friendlyName)
            sender.startSession(deviceSelected,  object : J_2.c_2() {
                override fun a(error: String?, extras: Bundle?) {
                    super.a(error, extras)
                    a_2.a.c("Error Hello. Code: %s, %s", error, extras.toString() )
                    // A null extras bundle skips h entirely, while a bundle without "code" passes
                    // -1.
                    val code = extras?.getInt("code", -1)
                    if (code != null) {
                        this@BobSession.h(code)
                    }
                }

                override fun b(data: Bundle?) {
                    super.b(data)
                    a_2.a.a("Success Hello: %s", data.toString())
                    this@BobSession.k(METADATA_SESSION_ID)
                }
            })
        } else {
            logD.c("deviceSelected is null")
            // With no device, h is still called, with 0.
            h(0)
        }
    }

    companion object {
        const val METADATA_SESSION_ID = "BOB.session.id.12345"
    }

    fun getSender(): BobMessageSender {
        return sender
    }
}
