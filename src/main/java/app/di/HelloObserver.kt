/*
 * Handles the result of a hello request to a BoB device and relays it to a MediaRouter control
 * callback. Success marks the device connected in BobRouteProvider and returns a bundle carrying
 * the device. Failure shows a toast, marks the device disconnected and reports the error. The
 * callback may be null, in which case only the connection state and the toast change.
 */
package app.di

import android.os.Bundle
import android.widget.Toast
import app.playback.PlaybackIntentFactory
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.HelloMessageResponse.HelloMessageResponse
import com.callarix.android.cast.exceptions.HelloException
import io.reactivex.observers.DisposableSingleObserver
import androidx.mediarouter.media.MediaRouter
import timber.log.Timber

class HelloObserver(
    private val bobRouteProvider: BobRouteProvider,
    private val device: BoBDevice,
    private val callback: MediaRouter.ControlRequestCallback?
) : DisposableSingleObserver<HelloMessageResponse>() {
    override fun onSuccess(result: HelloMessageResponse) {
        bobRouteProvider.updateConnectionState(device, MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED)
        val data = Bundle()
        data.putSerializable("KEY_BOB_DEVICE", device)
        callback?.onResult(data)
    }

    override fun onError(e: Throwable) {
        Timber.d(e)
        // A HelloException toasts its code; any other error toasts the whole exception text.
        if (e is HelloException) {
            Toast.makeText(
                bobRouteProvider.context,
                "Error code: ${e.code}",
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(bobRouteProvider.context, "Error: $e", Toast.LENGTH_LONG).show()
        }
        bobRouteProvider.updateConnectionState(device, MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED)
        callback?.onError(
            e.message,
            PlaybackIntentFactory.createErrorBundle(e, 11)
        )
    }
}
