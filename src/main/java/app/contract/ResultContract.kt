package app.contract

import android.content.Context
import android.content.Intent

/**
 * Contract that turns an input into an [Intent] to launch and parses the activity result into an output.
 */
abstract class ResultContract<I, O> {
    /**
     * Builds the intent to launch for the given input.
     */
    abstract fun createIntent(context: Context, input: I): Intent
    /**
     * parseResult receives a null intent when the finished activity returned no data.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns an immediate result for the input, or null when none is available.
     */
    open fun getSynchronousResult(
        @Suppress("UNUSED_PARAMETER") context: Context,
        @Suppress("UNUSED_PARAMETER") input: I,
    ): Output<O>? {
        // Null means no immediate result, so the intent from createIntent has to be launched.
        return null
    }

    /**
     * Holder of an output value.
     */
    class Output<T>(val value: T)
}
