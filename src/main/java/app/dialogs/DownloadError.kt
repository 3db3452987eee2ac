/*
 * Kinds of download failure; showError gives NO_SPACE, LIMITED_EXCEEDED and NO_NETWORK their own
 * handling.
 */
package app.dialogs

enum class DownloadError {
    NO_SPACE,
    LIMITED_EXCEEDED,
    NOT_LICENSE,
    COMMON,
    NO_NETWORK
}
