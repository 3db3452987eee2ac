package app.notifications

import android.content.Context
import app.push.PushDevice
import callbacks.DeviceCallback
import errors.IndigitallError
import xh.a_2

class ExternalCodeCallback(context: Context?) : DeviceCallback(context) {

    override fun onError(oblazoError: IndigitallError) {
        a_2.a.i("onFail %s", oblazoError.errorMessage)
    }

    /**
     * Only logs the external code, or the error message on failure; nothing is stored.
     */
    override fun onSuccess(pushDevice: PushDevice) {
        a_2.a.i("setExternalCode %s", pushDevice.externalCode)
    }
}
