/*
 * Failure categories produced by the status and exception mapping in fromResponse and
 * mapException.
 */
package app.util

enum class ErrorKind {
    NULL,
    NOT_FOUND,
    FORBIDDEN,
    SERVER_ERROR,
    UNKNOWN,
    DRM,
}
