/*
 * Logs the result of the account login that PushNotificationManager.registerAccount starts: the
 * error message on failure, or the device's external code on success.
 */
package app.notifications

import android.content.Context
import app.device2.DeviceInfo
import app.callbacks.RegistrationCallback
import app.push.data.ErrorModel
import timber.log.Timber

class ExternalCodeCallback(context: Context?) : RegistrationCallback(context) {

    override fun onError(oblazoError: ErrorModel) {
        Timber.i("onFail %s", oblazoError.errorMessage.errorMessage)
    }

    override fun onUserRegistered(pushDevice: DeviceInfo) {
        Timber.i("setExternalCode %s", pushDevice.getExternalCode())
    }
}
