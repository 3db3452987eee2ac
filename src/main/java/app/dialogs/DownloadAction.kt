/*
 * Lists the user actions the download dialog can send to its listener.
 */
package app.dialogs

enum class DownloadAction {
    ON_PAUSE,
    ON_RESUME,
    ON_DELETE,
    GO_TO_DOWNLOADS,
    ON_RETRY,
    ON_LESS_BITRATE,
    ON_PLAY,
    ON_DOWNLOAD_AGAIN,
    ON_CANCEL
}
