/*
 * Download failure kinds; three of them get their own dialog message.
 */
package app.dialog

enum class DownloadError {
    NO_SPACE, LIMITED_EXCEEDED, NOT_LICENSE, COMMON, NO_NETWORK
}
