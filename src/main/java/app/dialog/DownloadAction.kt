/*
 * Lists nine download actions, each matching one DownloadListener callback by name.
 */
package app.dialog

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
