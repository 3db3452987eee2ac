/*
 * Shows a download failure, mapping the kind of DownloadResult to a message. The DownloadResult
 * constructor stores the result in a private bundle. The caller must pass getArgumentsBundle() as
 * the args of showError so that readArguments can find it under "downloadError".
 */
package com.callarix.android.views.popups

import android.os.Build
import android.os.Bundle
import com.callarix.android.R
import com.callarix.android.views.downloads.newArch.DownloadResult

/**
 * The no-arg constructor is the one the system uses when it recreates the fragment, and in that
 * case the bundle field is empty.
 */
class DownloadErrorDialogFragment : ErrorDialogFragment {

    companion object

    private var downloadError: DownloadResult? = null
    private val bundle = Bundle()

    constructor()
    constructor(downloadError: DownloadResult) : this() {
        bundle.putParcelable("downloadError", downloadError)
    }

    override fun getMessageRes() = when {
        downloadError == null -> R.string.error_unknown
        // The flagged check comes before the subtype checks, so a flagged DownloadResultNoSpace
        // still shows error_unknown.
        downloadError?.flagged == true -> R.string.error_unknown
        downloadError is DownloadResult.DownloadResultLimitedExceeded -> R.string.error_add_device_limit_exceeded
        downloadError is DownloadResult.DownloadResultNoSpace -> R.string.error_download_no_space_in_device
        downloadError is DownloadResult.DownloadResultDownloadGeneric -> R.string.error_unknown
        else -> R.string.error_download_generic
    }

    override fun readArguments(b: Bundle) {
        // From API 33 onward, the typed getParcelable overload is used.
        downloadError = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            b.getParcelable("downloadError", DownloadResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            b.getParcelable("downloadError") as? DownloadResult
        }
    }

    fun getArgumentsBundle() = bundle
}
