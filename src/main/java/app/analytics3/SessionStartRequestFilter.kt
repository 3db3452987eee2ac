package app.analytics3

import android.content.Context

/** Request filter that watches for the session start request and records the last active time.  */
@Suppress("KDocMissingDocumentation")
class SessionStartRequestFilter(context: Context) : qf.d_2() {

    private val sessionStore: SessionStore = SharedPreferencesSessionStore(context)

    override fun d(request: pf.b_2?): Boolean {
        // Clear the flag once the session start request arrives while it is still set
        if (request != null && b && "/infinity/session/start" == request.u()) {
            b = false
        }

        // Once the start path has been seen, b is false, so this returns false until b is set
        // again.
        return b
    }

    override fun e(request: pf.b_2) {
        // Save the last active time
        sessionStore.saveLastActiveTime()
    }
}
