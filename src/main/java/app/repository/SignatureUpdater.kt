/*
 * Decides on a background thread whether to renew a stored reference timestamp for channel logos.
 * It reads the context from SdDao and turns its logo cache value into a window in seconds. When
 * the last stored time is older than that window, or was never set, it saves the current time to
 * preferences and passes it to App.setReferenceDate.
 */
package app.repository

import app.database.SdDao
import app.util.AppPreferences
import com.callarix.android.App
import com.callarix.android.models.database.entities.sDModel.Context
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Executor

class SignatureUpdater
internal constructor(private val sdDao : SdDao, private val preferenceHandler: AppPreferences, private val executor: Executor) {
    fun scheduleSignatureCheck() {
        executor.execute {
            val context = sdDao.getContext()

            val timeToCompareDate  = cacheTimeSeconds(context)
            val lastSignatureDate = Date(preferenceHandler.getLastChannelLogo())

            // With the 144000 s default, a timestamp stored 41 hours ago lies before "now minus 40
            // hours" and is renewed. A timestamp stored 39 hours ago is kept. A stored 0 is
            // renewed explicitly.
            if(subtractSeconds(Date(),timeToCompareDate).after(lastSignatureDate) || lastSignatureDate.time == 0L){
                val signatureDate = Date()
                preferenceHandler.setLastChannelLogo(signatureDate.time)
                Timber.d("Signature: %d", signatureDate.time)

                App.setReferenceDate(signatureDate)
            }

        }
    }

    private fun subtractSeconds(date: Date, seconds : Int) : Date{
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.SECOND, -seconds)
        return calendar.time
    }

    // The value is multiplied by 3600, so it is treated as hours: 24 gives 86400 seconds. The
    // default 144000 equals 40 × 3600.
    private  fun cacheTimeSeconds(context : Context?) : Int{
        return if(context != null && context.getCacheLogos() != null) {
            val cacheTime = context.getCacheLogos().toInt()

            val monthToSeconds = 3600
            val timeInSeconds = cacheTime * monthToSeconds
            Timber.d("timeInSeconds: %s", timeInSeconds)

            timeInSeconds
        }
        else{
            // Default: 40 hours
            144000
        }
    }
}
