/*
 * Requests a set of runtime permissions through the platform permission-request action and reports
 * each one as granted or not. When every requested permission is already held,
 * getSynchronousResult answers at once with all true, so nothing is launched. Otherwise it returns
 * null, the caller launches the intent from createIntent, and parseResult reads back the returned
 * names and grant codes.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * A contract for requesting multiple permissions.
 */
class RequestMultiplePermissions : ResultContract<Array<String>, Map<String, Boolean>>() {
    companion object {
        /**
         * Creates the permission request [Intent] for the given permissions.
         */
        fun createIntent(input: Array<String>): Intent =
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createIntent(input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): Output<Map<String, Boolean>>? {
        // An empty request resolves immediately to an empty map.
        if (input.isEmpty()) return Output(mapOf())
        input.map {
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                // This return leaves getSynchronousResult itself, so one missing permission sends
                // the whole request through the launched intent.
                return null
            }
        }
        val permissionsMap = mutableMapOf<String, Boolean>()
        input.forEach { permission ->
            permissionsMap[permission] = true
        }
        return Output(permissionsMap)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) return mapOf()
        if (intent == null) return mapOf()
        val permissions =
            intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                ?: return mapOf()
        // zip pairs names with grant codes by position and stops at the shorter array; for
        // example, three names with two codes give a two-entry map.
        return if (permissions == null) return mapOf() else permissions.toList().zip(
            grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        ).toMap()
    }
}
