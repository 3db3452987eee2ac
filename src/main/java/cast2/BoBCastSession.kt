package cast2

import android.content.Context
import android.os.Bundle
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import s0.j0_2
import castsession.r_2
import xh.a_2

// Sesion de bob
class BoBCastSession(
    applicationContext: Context,
    category: String,
    sessionId: String
) : r_2(applicationContext, category, sessionId) {
    companion object

    public val sender: BoBDeviceSender = BoBDeviceSender(applicationContext)

    override fun a(error: Boolean) {
        i(0)
    }

    override fun n(routeInfoExtra: Bundle?) {
        a_2.a.apply {
            p(" + routeInfoExtra: %s ", routeInfoExtra.toString())
            this@BoBCastSession.j(false)
            p(" - ")
        }
    }

    override fun o(routeInfoExtra: Bundle?) {
        a_2.a.a("start session Info: %s ", routeInfoExtra.toString())

        val deviceSelected = routeInfoExtra?.getSerializable("KEY_BOB_DEVICE") as BoBDevice?
        if (deviceSelected != null) {
            a_2.a.a(
                "Hello to friendly name: %s ",
                deviceSelected.friendlyName
            )
            sender.startSession(deviceSelected, object : j0_2.c_2() {
                override fun a(msgid: String?, bundle: Bundle?) {
                    super.a(msgid, bundle)

                    a_2.a.c("Error Hello. Code: %s, %s", msgid, bundle.toString())
                    bundle?.getInt("code", -1)
                        ?.let { this@BoBCastSession.h(it) }
                }

                override fun b(bundle: Bundle?) {
                    super.b(bundle)
                    a_2.a.a("Success Hello: %s", bundle.toString())

                    this@BoBCastSession.k(
                        "BOB.session.id.12345"
                    )
                }
            })
        } else {
            a_2.a.c("deviceSelected is null")
            h(0)
        }
    }
}
