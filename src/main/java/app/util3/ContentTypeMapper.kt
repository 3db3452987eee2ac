package app.util3

/**
 * Maps content type strings to [ContentType] values.
 **/
object ContentTypeMapper {
    /* Enum for parsed content types */
    enum class ContentType { UNKNOWN, DETAIL, PLAY, SECTION }

    interface Callback2 {
        fun run()
    }

    /**
     * Maps a content type string to its [ContentType].
     *
     * @param type The content type string to map.
     */
    @JvmStatic
    fun parseType(type: String): ContentType {
        // Exact, case-sensitive match: "Ficha" maps to UNKNOWN.
        return when (type) {
            "seccion" -> ContentType.SECTION
            "ficha" -> ContentType.DETAIL
            "play" -> ContentType.PLAY
            else -> ContentType.UNKNOWN
        }
    }

}
