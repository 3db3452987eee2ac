/*
 * Shows one download's title, status, progress and context buttons in a dialog, and passes the
 * user's choice to a DownloadListener. onCreateView reads the arguments bundle ("current",
 * "total", "downloadState", "downloadError", "downloadSpec") and draws the first screen.
 * updateProgress then redraws the progress text and overlay, and calls showState when the numeric
 * state changes. showState or showErrorState rewires the two shared buttons to private handlers.
 * Nearly all of those handlers go through dispatchAction, which calls the listener and then
 * dismisses. The listener comes from the activity in onAttach and may be replaced by the parent
 * fragment in onCreate.
 */
package app.dialog

import actions.ActionItem
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import app.databinding.DownloadDialogBinding
import es.belbefen.yomvi.R
import app.util.LicenseDateUtils
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible

class DownloadDialogFragment : DialogFragment() {

    /**
     * Assigned only in onCreateView, so calling showState or updateProgress before the view exists
     * throws an uninitialized-property error.
     */
    private lateinit var binding: DownloadDialogBinding
    /**
     * After onCreate this is non-null or onCreate has thrown, but dispatchAction still uses safe
     * calls.
     */
    private var listener: DownloadListener? = null
    private var spec: SpecDownloadItem? = null
    /**
     * Set only from the arguments bundle; it decides whether the cancel button notifies the
     * listener and whether showErrorState runs at creation.
     */
    private var downloadError: DownloadError? = null
    /**
     * -1 means no known state. updateProgress compares against it to decide whether to redraw, and
     * dispatchAction checks it for 4 when resuming.
     */
    private var downloadState: Int = -1

    /**
     * Null until onCreateView has read the spec, or when the bundle held none.
     */
    val contentId: String?
        get() = spec?.contentId

    /**
     * Only a NO_SPACE error tells the listener about the cancel, through ON_CANCEL, which also
     * dismisses. Any other case just closes the dialog without notifying anyone.
     */
    private fun onCancelClick(view: View) {
        if (downloadError == DownloadError.NO_SPACE) {
            dispatchAction(DownloadAction.ON_CANCEL)
        } else {
            dismiss()
        }
    }

    private fun onGoToDownloadsClick(view: View) {
        dispatchAction(DownloadAction.GO_TO_DOWNLOADS)
    }

    private fun onRetryClick(view: View) {
        dispatchAction(DownloadAction.ON_RETRY)
    }

    private fun onDeleteClick(view: View) {
        dispatchAction(DownloadAction.ON_DELETE)
    }

    private fun onLessBitrateClick(view: View) {
        dispatchAction(DownloadAction.ON_LESS_BITRATE)
    }

    private fun onPauseClick(view: View) {
        dispatchAction(DownloadAction.ON_PAUSE)
    }

    private fun onPlayClick(view: View) {
        dispatchAction(DownloadAction.ON_PLAY)
    }

    private fun onDownloadAgainClick(view: View) {
        dispatchAction(DownloadAction.ON_DOWNLOAD_AGAIN)
    }

    private fun onQueuedContinueClick(view: View) {
        dispatchAction(DownloadAction.ON_RESUME)
    }

    private fun onQueuedDeleteClick(view: View) {
        dispatchAction(DownloadAction.ON_DELETE)
    }

    private fun onPausedCancelClick(view: View) {
        dispatchAction(DownloadAction.ON_DELETE)
    }

    private fun onPausedResumeClick(view: View) {
        dispatchAction(DownloadAction.ON_RESUME)
    }

    private fun onErrorCancelClick(view: View) {
        dispatchAction(DownloadAction.ON_DELETE)
    }

    private fun onErrorResumeClick(view: View) {
        dispatchAction(DownloadAction.ON_RESUME)
    }

    private fun onDownloadedDeleteClick(view: View) {
        dispatchAction(DownloadAction.ON_DELETE)
    }

    private fun onExpiredDeleteClick(view: View) {
        dispatchAction(DownloadAction.ON_DELETE)
    }

    /**
     * Each action maps to one listener method. Pause passes only the content id, and
     * GO_TO_DOWNLOADS and ON_CANCEL pass nothing. The dialog is dismissed after every action, even
     * when the listener is null.
     */
    private fun dispatchAction(action: DownloadAction) {
        when (action) {
            DownloadAction.ON_PAUSE -> listener?.onPause(spec?.contentId)
            // State 4 is the error state
            DownloadAction.ON_RESUME -> listener?.onResume(spec, downloadState == 4)
            DownloadAction.ON_DELETE -> listener?.onDelete(spec)
            DownloadAction.ON_PLAY -> listener?.onPlay(spec)
            DownloadAction.ON_DOWNLOAD_AGAIN -> listener?.onDownloadAgain(spec)
            DownloadAction.GO_TO_DOWNLOADS -> listener?.onGoToDownloads()
            DownloadAction.ON_RETRY -> listener?.onRetry(spec)
            DownloadAction.ON_LESS_BITRATE -> listener?.onLessBitrate(spec)
            DownloadAction.ON_CANCEL -> listener?.onCancel()
            else -> {}
        }
        dismiss()
    }

    /**
     * Clears the message and progress first. States not listed, including -1, keep the previous
     * status text and buttons. Every listed state shows the second button again.
     */
    @SuppressLint("SetTextI18n")
    fun showState(state: Int) {
        // Stored before drawing, so a later updateProgress with the same state skips showState and
        // keeps these buttons.
        this.downloadState = state
        binding.messageText.text = ""
        binding.messageText.visibility = View.GONE
        binding.actionButton.setShowProgress(false)

        when (state) {
            // Queued
            0 -> {
                binding.statusText.text = getString(R.string.download_dialog_queue_message)

                // Queued: the first button deletes the download, and the second sends ON_RESUME
                // with the error flag false.
                binding.downloadDialogFragmentButtonFirst.setVisible()
                binding.downloadDialogFragmentButtonFirst.text = getString(R.string.download_dialog_delete)
                binding.downloadDialogFragmentButtonFirst.setOnClickListener { onQueuedDeleteClick(it) }

                binding.downloadDialogFragmentButtonSecond.setVisible()
                binding.downloadDialogFragmentButtonSecond.text = getString(R.string.download_dialog_continue)
                binding.downloadDialogFragmentButtonSecond.setOnClickListener { onQueuedContinueClick(it) }
            }

            // Paused
            1 -> {
                binding.statusText.text = getString(R.string.download_dialog_message_paused)

                // Paused: cancel goes to ON_DELETE, not ON_CANCEL, so the listener removes the
                // download.
                binding.downloadDialogFragmentButtonFirst.setVisible()
                binding.downloadDialogFragmentButtonFirst.text = getString(R.string.download_dialog_cancel)
                binding.downloadDialogFragmentButtonFirst.setOnClickListener { onPausedCancelClick(it) }

                binding.downloadDialogFragmentButtonSecond.setVisible()
                binding.downloadDialogFragmentButtonSecond.text = getString(R.string.download_dialog_resume)
                binding.downloadDialogFragmentButtonSecond.setOnClickListener { onPausedResumeClick(it) }
            }

            // Downloading
            2 -> {
                binding.statusText.text = getString(R.string.download_dialog_message)

                // Downloading: the only state whose second button pauses, through onPause with the
                // content id.
                binding.downloadDialogFragmentButtonFirst.setVisible()
                binding.downloadDialogFragmentButtonFirst.text = getString(R.string.download_dialog_cancel)
                binding.downloadDialogFragmentButtonFirst.setOnClickListener { onDeleteClick(it) }

                binding.downloadDialogFragmentButtonSecond.setVisible()
                binding.downloadDialogFragmentButtonSecond.text = getString(R.string.download_dialog_pause)
                binding.downloadDialogFragmentButtonSecond.setOnClickListener { onPauseClick(it) }
            }

            // Error
            4 -> {
                // When showState is reached through updateProgress, this is overridden right after
                // by whether a DownloadError was passed.
                binding.actionButton.setShowProgress(true)
                binding.statusText.text = getString(R.string.download_error)

                binding.downloadDialogFragmentButtonFirst.setVisible()
                binding.downloadDialogFragmentButtonFirst.text = getString(R.string.download_dialog_cancel)
                binding.downloadDialogFragmentButtonFirst.setOnClickListener { onErrorCancelClick(it) }

                binding.downloadDialogFragmentButtonSecond.setVisible()
                binding.downloadDialogFragmentButtonSecond.text = getString(R.string.download_dialog_resume)
                binding.downloadDialogFragmentButtonSecond.setOnClickListener { onErrorResumeClick(it) }
            }

            // Downloaded
            3 -> {
                binding.statusText.text = getString(R.string.download_dialog_downloaded)

                // The play button is wired but hidden, so only the delete button shows for a
                // finished download. A later state must call setVisible to bring it back.
                binding.downloadDialogFragmentButtonFirst.setGone()
                binding.downloadDialogFragmentButtonFirst.text = getString(R.string.download_play)
                binding.downloadDialogFragmentButtonFirst.setOnClickListener { onPlayClick(it) }

                binding.downloadDialogFragmentButtonSecond.setVisible()
                binding.downloadDialogFragmentButtonSecond.text = getString(R.string.download_dialog_delete)
                binding.downloadDialogFragmentButtonSecond.setOnClickListener { onDownloadedDeleteClick(it) }
            }

            // Expired
            8, 9, 10 -> {
                // For the expired states 8, 9 and 10, the status line is blanked and the reason
                // goes in the message instead. Without a spec, the message stays cleared and
                // hidden.
                binding.statusText.text = ""

                spec?.let {
                    binding.messageText.text =
                        "${getString(R.string.download_dialog_message_expired)} ${LicenseDateUtils.formatExpirationDay(it.licenseExpirationRemaining)}"
                    binding.messageText.setVisible()
                }

                binding.downloadDialogFragmentButtonFirst.text = getString(R.string.download_dialog_delete)
                binding.downloadDialogFragmentButtonFirst.setOnClickListener { onExpiredDeleteClick(it) }
                // Made visible explicitly because the downloaded state may have left this button
                // gone.
                binding.downloadDialogFragmentButtonFirst.setVisible()

                binding.downloadDialogFragmentButtonSecond.setVisible()
                binding.downloadDialogFragmentButtonSecond.text = getString(R.string.download_dialog_download_again)
                binding.downloadDialogFragmentButtonSecond.setOnClickListener { onDownloadAgainClick(it) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(
        currentProgress: Int, totalSeconds: Int, downloadState: Int, downloadError: DownloadError?
    ) {
        // Only a changed state rebuilds the buttons. Because showState clears the message, an
        // error message shown earlier disappears when the state changes.
        if (this.downloadState != downloadState) {
            showState(downloadState)
        }

        var textWithSpans: SpannableString? = null

        // A known total shows elapsed of total seconds. For example, 40% of 300 gives 40 * 300 /
        // 100 = 120, and integer division drops any fraction.
        if (totalSeconds > 0) {
            val totalCurrentSeconds = currentProgress * totalSeconds / 100
            val text = String.format(
                getString(R.string.download_dialog_progress_of), totalCurrentSeconds, totalSeconds
            )
            textWithSpans = SpannableString(text)
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(), R.color.color_blue
                )
            )
            // Colors the text up to the first space, so the formatted resource must contain a
            // space before the split point.
            textWithSpans.setSpan(
                colorSpan, 0, text.indexOf(
                    " ", 0, false
                ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (currentProgress < 0) {
            // A negative progress with no total, such as the -1 bundle default, shows no text.
            textWithSpans = SpannableString("")
        } else {
            // Without a total the raw percentage is shown; 55 becomes "55%".
            textWithSpans = SpannableString("$currentProgress%")
        }

        // The progress indicator follows whether an error object is present, regardless of the
        // numeric state.
        binding.actionButton.setShowProgress(downloadError != null)

        // Queued and paused states use the indeterminate progress
        if (downloadState == 0 || downloadState == 1) {
            binding.actionButton.showWhiteOverlay(currentProgress)
        } else {
            binding.actionButton.showBlueOverlay(currentProgress)
        }
        binding.progressText.text = textWithSpans
    }


    @SuppressLint("SetTextI18n")
    private fun showErrorState(downloadError: DownloadError) {
        // Every error kind gets this status and makes the message visible. NOT_LICENSE and COMMON
        // keep whatever message text and buttons were already there.
        binding.statusText.text = getString(R.string.download_dialog_message_error)
        when (downloadError) {
            DownloadError.NO_NETWORK -> {
                binding.messageText.text = getString(R.string.offline_mode_message)

                // Invisible rather than gone, so the buttons keep their space in the layout.
                binding.downloadDialogFragmentButtonFirst.setInvisible()
                binding.downloadDialogFragmentButtonSecond.setInvisible()
            }

            DownloadError.NO_SPACE -> {
                binding.messageText.text = getString(R.string.download_message_error_no_space)

                // Retry reuses the first button without changing its visibility.
                binding.downloadDialogFragmentButtonFirst.text = getString(R.string.download_retry)
                binding.downloadDialogFragmentButtonFirst.setOnClickListener { onRetryClick(it) }

                // A lower bitrate is offered only while the current one is above the minimum. For
                // example, 3000 against 1000 shows it; with no spec, 0 > 0 hides it.
                if (spec?.currentBitrate ?: 0 > (spec?.minBitrate ?: 0)) {
                    binding.downloadDialogFragmentButtonSecond.setVisible()
                } else {
                    binding.downloadDialogFragmentButtonSecond.setGone()
                }
                binding.downloadDialogFragmentButtonSecond.text = getString(R.string.download_less_bitrate)
                binding.downloadDialogFragmentButtonSecond.setOnClickListener { onLessBitrateClick(it) }
            }

            DownloadError.LIMITED_EXCEEDED -> {
                binding.messageText.text = getString(R.string.download_dialog_downloads_limit_reached)

                binding.downloadDialogFragmentButtonFirst.setInvisible()

                binding.downloadDialogFragmentButtonSecond.setInvisible()
            }

            else -> {}
        }
        binding.messageText.visibility = View.VISIBLE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title feature is requested on the freshly built dialog, before any content is set,
        // as Android requires.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // An activity that doesn't implement DownloadListener leaves the listener null, and
        // onCreate then decides.
        try {
            listener = context as DownloadListener
        } catch (_: Exception) {
            /* Do nothing */
        }
    }


    /**
     * Replaces any listener taken from the activity. The parent fragment must implement
     * DownloadListener; with no parent the activity's listener stays, and without one it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = try {
            (parentFragment ?: listener) as DownloadListener
        } catch (e: Exception) {
            throw RuntimeException("DownloadDialogFragment cannot act without OnDownloadDialogListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DownloadDialogBinding.inflate(inflater)

        // Throws if the fragment was created without arguments. Missing ints default to -1, which
        // means no state and no progress.
        val bundle = requireArguments()
        val progress: Int = bundle.getInt("current", -1)
        val total: Int = bundle.getInt("total", -1)
        downloadState = bundle.getInt("downloadState", -1)
        // A value that is not a DownloadError becomes null, so the dialog falls back to the normal
        // state view.
        if (bundle.containsKey("downloadError")) {
            this.downloadError = (bundle.getSerializable("downloadError") as? DownloadError)
        }
        spec = bundle.getParcelable("downloadSpec")
        // The title falls back to a generic string when no spec was passed.
        binding.titleText.text = spec?.title ?: getString(R.string.download_dialog_download)
        binding.actionButton.setBaseAction(ActionItem.createDownload())

        // Runs while the stored state equals the passed one, so it draws only the progress and
        // never calls showState here.
        updateProgress(
            progress, total, downloadState, downloadError
        )

        // An error takes precedence: showState is skipped, and the buttons come from
        // showErrorState or the layout defaults.
        downloadError?.let {
            showErrorState(it)
        } ?: run {
            showState(downloadState)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These two buttons have fixed actions, so they are wired once here, unlike the state
        // buttons rebound by showState and showErrorState.
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.goToDownloadsButton.setOnClickListener { onGoToDownloadsClick(it) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
