/*
 * Turns an error response into two identifiers: a key that joins the error id with a non-zero
 * numeric code, and a user-facing suffix built from a short code and the errorIdFormat string
 * resource. When the response has no error id but carries a non-zero code, both fall back to the
 * generic id E_GEN_1. Separate mappers translate numeric codes from playback, recommendations and
 * settings into error ids, which toShortErrorCode can then shorten. All members sit in the
 * companion object, so no instance is needed.
 */
package app.util3

import com.callarix.android.App
import com.callarix.android.R
import com.callarix.android.models.domain.ErrorResponse

class ErrorMessages {

    companion object {

        /**
         * Null and 0 both count as having no code.
         */
        private fun hasNonZeroCode(code: Int?): Boolean {
            return code != null && code != 0
        }

        private fun resolveErrorId(
            errorId: String?,
            code: Int?
        ): String? {
            // An explicit errorId wins; otherwise a non-zero code selects the generic id, and a
            // null or 0 code yields null.
            return when {
                errorId != null -> errorId
                hasNonZeroCode(code) -> "E_GEN_1"
                else -> null
            }
        }

        /**
         * Examples: errorId E_LOGIN_2 with code 401 gives "E_LOGIN_2_401", a null errorId with
         * code 500 gives "E_GEN_1_500", and a null errorId with code 0 gives an empty key.
         */
        fun buildErrorKey(error: ErrorResponse?): String {
            if (error == null) return ""
            val resolvedErrorId = resolveErrorId(error.errorId, error.code)
            val base = resolvedErrorId.orEmpty()
            return if (hasNonZeroCode(error.code)) {
                // A null errorId with a non-zero code has already resolved to E_GEN_1, so this
                // branch is reached only when errorId itself is empty.
                if (base.isEmpty()) {
                    error.code.toString()
                } else {
                    base + "_" + error.code
                }
            } else {
                base
            }
        }

        /**
         * Works like buildErrorKey but on the short code; an id missing from the table shortens to
         * null, so an unknown id with code 12 leaves just "12".
         */
        fun buildMessageSuffix(error: ErrorResponse?): String {
            if (error == null) return ""

            val short = toShortErrorCode(resolveErrorId(error.errorId, error.code)).orEmpty()
            val code = if (hasNonZeroCode(error.code)) {
                if (short.isEmpty()) {
                    error.code.toString()
                } else {
                    "${short}_${error.code}"
                }
            } else {
                short
            }

            // With neither a short code nor a code, the result stays empty, with no leading space
            // and no formatting.
            if (code.isEmpty()) return ""

            // The leading space lets callers append the suffix straight onto a message.
            return " " + String.format(App.appContext.getString(R.string.errorIdFormat), code)
        }

        // Maps an error id to the short code shown to the user.
        fun toShortErrorCode(errorId: String?): String? = when (errorId) {
            // Matching is exact string equality, so any id not listed falls to else and yields
            // null.
            null -> null
            "E_LOGIN_1" -> "LO01"
            "E_LOGIN_2" -> "LO02"
            "E_LOGIN_3" -> "LO03"
            "E_LOGIN_4" -> "LO04"
            "E_LOGIN_5" -> "LO05"
            "E_LOGIN_6" -> "LO06"
            "E_LOGIN_7" -> "LO07"
            "E_LOGIN_8" -> "LO08"
            "E_LOGIN_9" -> "LO09"
            "E_LOGIN_10" -> "LO10"
            "E_GEO_1" -> "GB01"
            "E_GEO_2" -> "GB02"
            "E_GEO_3" -> "GB03"
            "E_PRO_1" -> "PF01"
            "E_PRO_2" -> "PF02"
            "E_PRO_3" -> "PF03"
            "E_CNT_1" -> "CN01"
            "E_CNT_02" -> "CN02"
            "E_DOWN_1" -> "DW01"
            "E_DOWN_2" -> "DW02"
            "E_DOWN_3" -> "DW03"
            "E_DOWN_4" -> "DW04"
            "E_DOWN_5" -> "DW05"
            "E_DOWN_6" -> "DW06"
            "E_PLAY_1" -> "PL01"
            "E_PLAY_2" -> "PL02"
            "E_PLAY_3" -> "PL03"
            "E_PLAY_4" -> "PL04"
            "E_PLAY_5" -> "PL05"
            "E_PLAY_6" -> "PL06"
            "E_RECS_1" -> "GR01"
            "E_RECS_2" -> "GR02"
            "E_RECS_3" -> "GR03"
            "E_RECS_4" -> "GR04"
            "E_RECS_5" -> "GR05"
            "E_RECS_6" -> "GR06"
            "E_RECS_7" -> "GR07"
            "E_RECS_8" -> "GR08"
            "E_SET_03" -> "SE03"
            "E_SET_04" -> "SE04"
            "E_TCDN_01" -> "TC01"
            "I_PRO_1" -> "IP01"
            "I_PRO_3" -> "IP03"
            "I_PRO_4" -> "IP04"
            "E_GEN_1" -> "GE01"
            else -> null
        }

        /**
         * Codes are grouped into six playback ids, for example 2005 gives E_PLAY_2, while a code
         * such as 3000 that is not listed gives null.
         */
        fun mapCodeToErrorId(code: Int?) : String? = when (code) {
            1000,
            1001,1002,1003,1004 -> "E_PLAY_1"
            2000,2001,2002,2003,2004,2005,2006,2007,2008 -> "E_PLAY_2"
            3001,3002,3003,3004 -> "E_PLAY_3"
            4001,4002,4003,4004,4005 -> "E_PLAY_4"
            5001,5002 -> "E_PLAY_5"
            6000,6001,6002,6003,6004,6005,6006,6007,6008,7000,7001 -> "E_PLAY_6"
            null -> null
            else -> null
        }
        /**
         * Unlike the other mappers, any unlisted non-null code maps to E_RECS_1, for example
         * 40000; only null yields null.
         */
        fun mapRecsCode(code: Int?) : String? = when (code) {
            40951 -> ""
            40352 -> "E_RECS_3"
            40953 -> "E_RECS_7"
            40954 ->  "E_RECS_8"
            40351 -> "E_RECS_2"
            40353 -> "E_RECS_4"
            40355 -> "E_RECS_5"
            null -> null
            else -> "E_RECS_1"
        }
        /**
         * 40302 and 40304 share E_SET_04; any other code yields null.
         */
        fun mapSetCode(code: Int?) : String? = when (code) {
            40301 -> "E_SET_03"
            40302,40304 -> "E_SET_04"
            null -> null
            else -> null
        }
    }
}
