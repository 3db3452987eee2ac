/*
 * Relays completion of a watching-now request for a BoB device to an optional MediaRouter control
 * callback. Completion returns a bundle carrying the device. Failure toasts either the
 * WatchingNowException code or the message, then forwards the message with an error bundle. Unlike
 * HelloObserver, neither path changes the device's connection state in BobRouteProvider.
 */
package app.di

import android.os.Bundle
import android.widget.Toast
import app.playback.PlaybackIntentFactory
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.exceptions.WatchingNowException
import io.reactivex.observers.DisposableCompletableObserver
import androidx.mediarouter.media.MediaRouter
import timber.log.Timber

internal class WatchingNowObserver(
    private val device: BoBDevice,
    private val callback: MediaRouter.ControlRequestCallback?,
    private val bobRouteProvider: BobRouteProvider
) : DisposableCompletableObserver() {
    override fun onComplete() {
        Timber.d("WatchingNow response success")
        val data = Bundle()
        data.putSerializable("KEY_BOB_DEVICE", device)
        callback?.onResult(data)
    }

    override fun onError(e: Throwable) {
        Timber.d(e)
        if (e is WatchingNowException) {
            Toast.makeText(
                bobRouteProvider.context,
                "Code: ${e.code}",
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(
                bobRouteProvider.context,
                "Exception: " + e.message,
                Toast.LENGTH_LONG
            ).show()
        }
        // With a null callback, the toast is the only visible effect.
        callback?.onError(
            e.message,
            PlaybackIntentFactory.createErrorBundle(e, 14)
        )
    }
}
