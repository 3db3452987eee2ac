package app.cast

import android.content.Intent
import android.os.Bundle
import com.callarix.android.cast.exceptions.CastBaseException
import metadata.CastItem
import logging.Logger

object CastResultHelper {

    /**
     * Create a result error bundle for result error registering
     */
    @JvmStatic
    fun createErrorBundle(throwable: Throwable?, useCase: Int): Bundle {
        // Both branches write the same three keys, so readers always find USE_CASE, code and
        // RESULT_CODE. A null or other throwable falls back to 700 and 700f.
        return Bundle().apply {
            if (throwable is CastBaseException) {
                putInt("USE_CASE", useCase)
                putInt("code", throwable.code)
                putFloat("RESULT_CODE", throwable.resultCode)
            } else {
                putInt("USE_CASE", useCase)
                putInt("code", 700)
                putFloat("RESULT_CODE", 700f)
            }
        }
    }

    //region Factories
    /**
     * Create an intent that carries the metadata of the given items
     * @param listMetadata  the items to read the metadata from
     * @param category      the category added to the intent
     */
    @JvmStatic
    fun createIntent(listMetadata: List<CastItem>, category: String): Intent {
        // Items are applied in order, so a later match replaces the action and same-named extras
        // while categories accumulate. An empty list gives a bare Intent.
        val intent = Intent()
        for (item in listMetadata) {
            if (item.kind == null) continue
            if (item.kind == "information") {
                if (item.payload != null && item.payload!!.contentType != null) {
                    // contentType must be an Int here; the cast throws otherwise. Types other than
                    // 0, 1 and 3 add nothing.
                    val contentType = item.payload!!.contentType as Int
                    Logger.log("Content Type: %d", contentType)
                    when (contentType) {
                        0, 3 -> {
                            intent.setAction("com.callarix.android.action.PLAY_TO")
                            intent.addCategory(category)
                            intent.putExtra("PLAY_TO_METADATA", item.payload)
                        }
                        1 -> {
                            intent.setAction("com.callarix.android.action.ZAP_TO")
                            intent.addCategory(category)
                            intent.putExtra("ZAP_TO_METADATA", item.payload)
                        }
                    }
                }
            } else if (item.kind == "audioDescription") {
                // Added even when the payload is null.
                intent.putExtra("AUDIOS_METADATA", item.payload)
            }
        }
        return intent
    }
    //endregion

    /**
     * Check if start over applies to the given service
     * @return true only when a service is given and it is a start over one, or startOver is 1
     */
    @JvmStatic
    fun isStartOver(startOver: Int?, service: String?): Boolean {
        // && binds tighter than ||, so a null service always gives false. For example, (1, null)
        // is false, (1, "x") is true and (null, "stover+") is true.
        return service != null && ("stover" == service || "stover+" == service || null != startOver && startOver == 1)
    }
}
