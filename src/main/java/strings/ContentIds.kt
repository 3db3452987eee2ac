package strings

/**
 * A content id as the catalogue sends it (a decimal string) turned into the number the models
 * keep; text that is not a number gives null.
 */
fun String.toContentId(): Int? = toIntOrNull()
