/*
 * Maps a raw type string to ContentType by exact, case-sensitive match, with UNKNOWN for any other
 * string; Callback is a separate interface callable as a function.
 */
package app.util

object ContentTypeMapper {

    @JvmStatic
    fun parseType(type: String) =
        when (type) {
            "ficha" -> ContentType.DETAIL
            "play" -> ContentType.PLAY
            "seccion" -> ContentType.SECTION
            else -> ContentType.UNKNOWN
    }

    enum class ContentType {
        UNKNOWN, DETAIL, PLAY, SECTION
    }

    interface Callback {
        operator fun invoke()
    }
}
