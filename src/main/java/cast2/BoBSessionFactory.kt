/*
 * Supplies BoB sessions to the Cast framework under the BoB provider category. Every session gets
 * one fixed id, ignoring sessionId, and none is recoverable.
 */
package cast2

import android.content.Context
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionProvider

class BoBSessionFactory(applicationContext: Context) : SessionProvider(
    applicationContext, "com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP"
) {
    override fun createSession(sessionId: String?): Session {
        return BoBCastSession(context, category, "BOB.session.id.12345")
    }

    override fun isSessionRecoverable(): Boolean = false
}
