/*
 * Fixed set of error categories, each carrying only its name and ordinal.
 */
package app.util3

enum class ErrorCode {
    NULL,
    NOT_FOUND,
    FORBIDDEN,
    SERVER_ERROR,
    UNKNOWN,
    DRM,
    UNAUTHORIZED
}
