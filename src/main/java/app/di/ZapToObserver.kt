/*
 * Relays the response of a zap-to request for a BoB device to an optional MediaRouter control
 * callback. Success always shows a toast, then returns a bundle carrying the device. Failure logs,
 * shows a toast only for ZapToException, and forwards the message with an error bundle.
 */
package app.di

import android.os.Bundle
import android.widget.Toast
import app.playback.PlaybackIntentFactory
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.ZapToResponse.ZapToResponse
import com.callarix.android.cast.exceptions.ZapToException
import io.reactivex.observers.DisposableSingleObserver
import androidx.mediarouter.media.MediaRouter
import timber.log.Timber

internal class ZapToObserver(
    private val bobRouteProvider: BobRouteProvider,
    private val device: BoBDevice,
    private val callback: MediaRouter.ControlRequestCallback?
) : DisposableSingleObserver<ZapToResponse>() {
    override fun onSuccess(zapToMessageResponse: ZapToResponse) {
        Timber.d("ZapTo success")
        Toast.makeText(
            bobRouteProvider.context,
            "ZapTo success",
            Toast.LENGTH_LONG
        ).show()
        // Any exception raised while building or delivering the result, including one from the
        // callback's onResult, is logged and swallowed, so the caller is not told.
        try {
            zapToMessageResponse.resultCode
            val data = Bundle()
            data.putSerializable("KEY_BOB_DEVICE", device)
            callback?.onResult(data)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onError(e: Throwable) {
        val logD = Timber.asTree()
        logD.d(e)
        if (e is ZapToException) {
            Toast.makeText(
                bobRouteProvider.context,
                "ResultCode: ${e.code}",
                Toast.LENGTH_LONG
            ).show()
        }
        // Errors that are not ZapToException skip the toast but still reach the callback.
        callback?.onError(
            e.message,
            PlaybackIntentFactory.createErrorBundle(
                e,
                0
            )
        )
        logD.d("<--handleSendKey()")
    }
}
