/*
 * Creates BoB sessions for the BoB IP category; the requested session id is ignored and every
 * session gets METADATA_SESSION_ID.
 */
package app.di

import android.content.Context
import i3.r_2
import i3.u_2

/*
* Class provider of session
* */
internal class BobSessionProvider(applicationContext: Context) : u_2(applicationContext, "com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP") {
    override fun a(sessionId: String?): r_2 {
        return BobSession(c(), b(), BobSession.METADATA_SESSION_ID)
    }

    override fun d(): Boolean {
        return false
    }
}
