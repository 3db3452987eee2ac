package app.di

import android.os.Bundle
import android.widget.Toast
import app.cast.CastResultHelper
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.ZapToResponse.ZapToResponse
import com.callarix.android.cast.exceptions.ZapToException
import io.reactivex.observers.DisposableSingleObserver
import q1.J_2
import timber.log.Timber

/**
 * Handler for the zap-to reply. Success is toasted before the callback runs.
 */
internal class ZapToObserver(
    private val bobRouteProvider: BobRouteProvider,
    private val device: BoBDevice,
    private val callback: J_2.c_2?
) : DisposableSingleObserver<ZapToResponse>() {
    override fun onSuccess(zapToMessageResponse: ZapToResponse) {
        a_2.a.a("ZapTo success")
        Toast.makeText(
            bobRouteProvider.context,
            "ZapTo success",
            Toast.LENGTH_LONG
        ).show()
        // Anything thrown while building the bundle or inside the callback is logged and
        // swallowed, so it never reaches onError.
        try {
            zapToMessageResponse.resultCode
            val data = Bundle()
            data.putSerializable("KEY_BOB_DEVICE", device)
            callback?.b(data)
        } catch (e: Exception) {
            a_2.a.d(e)
        }
    }

    override fun onError(e: Throwable) {
        val logD = a_2.a
        logD.d(e)
        // Only ZapToException gets a toast. Other errors reach the callback silently.
        if (e is ZapToException) {
            Toast.makeText(
                bobRouteProvider.context,
                "ResultCode: ${e.code}",
                Toast.LENGTH_LONG
            ).show()
        }
        // The error bundle is tagged 0, while the hello and watching-now observers use 11 and 14.
        callback?.a(
            e.message,
            CastResultHelper.createErrorBundle(
                e,
                0
            )
        )
        logD.a("<--handleSendKey()")
    }
}
