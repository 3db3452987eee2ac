package app.playback

import android.content.Intent
import android.os.Bundle
import app.cast3.MediaEntry
import logging.Logger
import com.callarix.android.cast.exceptions.CastBaseException

/**
 * isStover returns false for a null serviceType, even when bitProvider is 1.
 */
object PlaybackIntentFactory {

    /**
     * Extracts error metadata from a Throwable and builds a result Bundle.
     *
     * @param error   The throwable to describe; may be null.
     * @param useCase The use-case constant.
     */
    @JvmStatic
    fun createErrorBundle(error: Throwable?, useCase: Int): Bundle {
        // USE_CASE is written in both branches, so callers can always read it.
        val bundle = Bundle()
        // Any other throwable, including null, falls back to code 700 with 700.0f under
        // RESULT_CODE.
        if (error is CastBaseException) {
            bundle.putInt("USE_CASE", useCase)
            bundle.putInt("code", error.code)
            // RESULT_CODE carries the exception's delay converted to float, not its code.
            bundle.putFloat("RESULT_CODE", error.delay.toFloat())
        } else {
            bundle.putInt("USE_CASE", useCase)
            bundle.putInt("code", 700)
            bundle.putFloat("RESULT_CODE", 700.0f)
        }
        return bundle
    }

    /**
     * Determines whether the given service type corresponds to a Stover provider.
     *
     * @param bitProvider  Provider flag; a value of 1 also counts as Stover.
     * @param serviceType  The service type string (e.g. "stover").
     */
    @JvmStatic
    fun isStover(bitProvider: Int?, serviceType: String?): Boolean =
        serviceType != null
                && (serviceType == "stover"
                || serviceType == "stover+"
                || (bitProvider != null && bitProvider == 1))

    /**
     * Builds the final playback [Intent] from a list of [MediaEntry] objects.
     *
     * @param listMetadata  The media entries to read.
     * @param category      The category added to the intent.
     */
    @JvmStatic
    fun buildPlaybackIntent(listMetadata: List<MediaEntry>, category: String): Intent {
        val intent = Intent()
        // Entries are applied in order, so a later "information" entry overwrites the action and
        // extras while categories accumulate. An empty list yields an Intent with no action.
        for (entry in listMetadata) {
            val data = entry.data
            if (entry.entryId != null && entry.entryId == "information") {
                if (data?.contentType != null) {
                    // A tag that is not an Int throws ClassCastException here.
                    val contentType = data.contentType as Int
                    Logger.d("Content Type: %d", contentType)
                    // 1 zaps to a channel; 0 and 3 start playback
                    when (contentType) {
                        1 -> {
                            intent.action = "com.callarix.android.action.ZAP_TO"
                            intent.addCategory(category)
                            intent.putExtra("ZAP_TO_METADATA", entry.data)
                        }

                        // Any other content type leaves the action and category unset.
                        0, 3 -> {
                            intent.action = "com.callarix.android.action.PLAY_TO"
                            intent.addCategory(category)
                            intent.putExtra("PLAY_TO_METADATA", entry.data)
                        }
                    }
                }
            } else if (entry.entryId != null && entry.entryId == "audioDescription") {
                // Audio metadata is attached whether or not an action gets set.
                intent.putExtra("AUDIOS_METADATA", entry.data)
            }
        }
        return intent
    }
}
