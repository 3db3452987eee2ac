/*
 * Request callback for the periodic connectDevice calls; it only logs each delivered result.
 */
package app.factory

import android.os.Bundle
import androidx.mediarouter.media.MediaRouter
import timber.log.Timber

class WatchingNowCallback : MediaRouter.ControlRequestCallback() {
    override fun onResult(data: Bundle?) {
        super.onResult(data)
        Timber.d("Watching now success")
    }
}
