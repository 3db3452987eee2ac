package cast2

import android.content.Context
import castsession.r_2
import castsession.u_2

class BoBSessionFactory(applicationContext: Context) : u_2(
    applicationContext, "com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP"
) {
    override fun a(sessionId: String?): r_2 {
        return BoBCastSession(c(), b(), "BOB.session.id.12345")
    }

    override fun d(): Boolean = false
}
