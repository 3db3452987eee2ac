package app.factory

import android.os.Bundle
import q1.J_2
import timber.log.Timber

/**
 * Reply handler for each poll request. On success it only logs.
 */
class WatchingNowCallback : J_2.c_2() {
    override fun b(data: Bundle?) {
        super.b(data)
        a_2.a.a("Watching now success")
    }
}
