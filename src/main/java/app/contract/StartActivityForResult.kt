package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * A contract that launches the given [Intent] and returns the raw [ActivityResult].
 */
class StartActivityForResult : ResultContract<Intent, ActivityResult>() {
    companion object {
    }

    override fun createIntent(context: Context, input: Intent): Intent {
        // The input intent is launched unchanged; result code and data come back uninterpreted.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
