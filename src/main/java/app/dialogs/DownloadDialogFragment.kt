/*
 * Shows one download's title, progress and state in a dialog, with two buttons whose labels and
 * actions change with that state or with an error. onCreateView reads the progress, total size,
 * state code, optional error and download spec from the arguments. Then either showError or
 * updateDownloadState fills in the message and buttons. The host later pushes new values through
 * updateProgress, which rebuilds the state widgets only when the state code changes. Every button
 * goes through dispatchAction, which calls one listener method and then dismisses the dialog.
 */
package app.dialogs

import databinding.DownloadDialogBinding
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
import app.util3.ErrorMessages
import app.util3.setGone
import app.util3.setInvisible
import app.util3.setVisible
import com.callarix.android.R
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.domain.ErrorResponse
import tabs.Action2

/**
 * Dialog that shows the progress of a download and offers the actions
 * that fit its current state or error.
 */
class DownloadDialogFragment : DialogFragment() {
    /**
     * Inflated in onCreateView, so any method that touches it must run after that.
     */
    private lateinit var binding: DownloadDialogBinding
    /**
     * Set from the context in onAttach, then replaced in onCreate; after onCreate it is never
     * null, because onCreate throws otherwise.
     */
    private var listener: DownloadActionListener? = null
    /**
     * Null when the arguments carry no error, or carry a value that is not a DownloadError.
     */
    private var downloadError: DownloadError? = null
    /**
     * Null when no spec was passed; actions then hand null to the listener.
     */
    private var downloadSpec: SpecDownloadItem? = null
    /**
     * -1 until the arguments are read; the codes with their own branch are 0 to 4 and 8 to 10.
     */
    private var downloadState = -1


    /**
     * Show the error widgets and delegate buttons specs
     */
    private fun showError(error: DownloadError) {
        // The state title is set for every error; NOT_LICENSE and COMMON fall into the empty
        // branch and keep whatever message and buttons were already there.
        binding.downloadDialogFragmentState.text = getString(R.string.dialog_download_title_info)
        when (error) {
            DownloadError.NO_NETWORK -> {
                binding.downloadDialogFragmentMessage.text = getString(R.string.DIALOG_DOWN_E_000)
                // Invisible rather than gone, so the buttons keep their space but cannot be
                // pressed.
                setInvisible(binding.downloadDialogFragmentButtonFirst)
                setInvisible(binding.downloadDialogFragmentButtonSecond)
            }
            DownloadError.LIMITED_EXCEEDED -> {
                binding.downloadDialogFragmentMessage.text = getString(R.string.DIALOG_DOWN_E_001)
                setInvisible(binding.downloadDialogFragmentButtonFirst)
                setInvisible(binding.downloadDialogFragmentButtonSecond)
            }
            DownloadError.NO_SPACE -> {
                // The message gets a suffix that ErrorMessages builds from a fixed error id.
                binding.downloadDialogFragmentMessage.text = getString(R.string.DIALOG_DOWN_E_002) + ErrorMessages.ErrorTextFormatter.buildMessageSuffix(
                    ErrorResponse().apply { errorId = "E_DOWN_3" })
                binding.downloadDialogFragmentButtonFirst.apply {
                    // The label names the retry action
                    text = getString(R.string.txtRetry)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_RETRY
                        )
                    }
                }
                binding.downloadDialogFragmentButtonSecond.apply {
                    // A lower bitrate is offered only when one exists below the current one, with
                    // a missing spec or bitrate read as 0; e.g. current 3000 and min 1500 shows
                    // the button, while equal values hide it.
                    if ((downloadSpec?.currentBitrate
                            ?: 0) > (downloadSpec?.minBitrate ?: 0)
                    ) setVisible(this) else setGone(this)
                    // The label names the lower-quality action
                    text = getString(R.string.txtDownloadLowerQuality)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_LESS_BITRATE
                        )
                    }
                }
            }
            else -> Unit
        }
        // The message is shown for every error, including those whose branch set no text.
        binding.downloadDialogFragmentMessage.visibility = View.VISIBLE
    }

    /**
     * Each action maps to one listener callback, passing the current spec (or its content id for
     * ON_PAUSE). The dialog then closes whatever the listener did, and with a null listener it
     * only closes.
     */
    private fun dispatchAction(state: DownloadAction) {
        when (state) {
            DownloadAction.ON_RETRY -> listener?.onDownloadCancelled(downloadSpec)
            DownloadAction.ON_CANCEL -> listener?.onDownloadsCleared()
            DownloadAction.GO_TO_DOWNLOADS -> listener?.onDownloadsRefreshed()
            // The flag is true only in state 4.
            DownloadAction.ON_RESUME -> listener?.onDownloadError(
                downloadSpec,
                downloadState == 4
            )
            DownloadAction.ON_LESS_BITRATE -> listener?.onDownloadResumed(downloadSpec)
            DownloadAction.ON_DELETE -> listener?.onDownloadCompleted(downloadSpec)
            DownloadAction.ON_PAUSE -> listener?.onContentRemoved(downloadSpec?.contentId)
            DownloadAction.ON_PLAY -> listener?.onDownloadDeleted(downloadSpec)
            DownloadAction.ON_DOWNLOAD_AGAIN -> listener?.onDownloadPaused(downloadSpec)
        }
        this.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title bar is dropped here because window features must be requested before the
        // dialog's content is set.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a listener leaves this null without failing; onCreate decides whether
        // that is fatal.
        try {
            listener = context as DownloadActionListener
        } catch (e: Exception) {
        }
    }

    /**
     * Null until onCreateView has read the spec.
     */
    fun getContentId(): String? {
        return downloadSpec?.contentId
    }

    /**
     * Updates the progress bar and its text, and refreshes the state widgets
     * when the download state has changed.
     */
    fun updateProgress(
        currentProgress: Int,
        totalSize: Int,
        currentDownloadState: Int,
        error: DownloadError?
    ) {
        // Labels and buttons are rebuilt only on a real change, so frequent progress ticks do not
        // redo them; onCreateView sets downloadState first, so its own call skips this.
        if (downloadState != currentDownloadState) updateDownloadState(currentDownloadState)
        // With a known size, the downloaded amount is the percentage applied to the total,
        // computed as Long so the product cannot overflow Int; e.g. 40 and 500 give 200 of 500.
        // Without a positive total the text is just the percentage, or empty when progress is
        // negative, such as the -1 default.
        val txt: SpannableString = if (totalSize > 0) {
            val msg =
                String.format(getString(R.string.txtDownloadProgress),
                    (currentProgress.toLong() * totalSize / 100), totalSize)
            SpannableString(msg).apply {
                // The secondary text colour covers the text up to its first space.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorSecondaryText
                        )
                    ), 0, msg.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }
        } else SpannableString(if (currentProgress < 0) "" else "$currentProgress%")
        // This runs after any state refresh, so the icon ends up following the error argument and
        // overrides what updateDownloadState set.
        binding.downloadDialogFragmentActionButton.setIconVisible(error != null)
        // Queued and paused (0 and 1) draw the progress in the accent style; every other code uses
        // the muted one.
        if (downloadState == 0 || downloadState == 1) {
            binding.downloadDialogFragmentActionButton.setProgressAccent(currentProgress)
        } else
            binding.downloadDialogFragmentActionButton.setProgressMuted(currentProgress)
        binding.downloadDialogFragmentProgress.text = txt
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Under a NO_SPACE error, closing also notifies the listener through ON_CANCEL; otherwise
        // it only dismisses.
        binding.downloadDialogFragmentButtonClose.setOnClickListener {
            if (downloadError == DownloadError.NO_SPACE) dispatchAction(DownloadAction.ON_CANCEL) else dismiss()
        }
        binding.downloadDialogFragmentButtonDownloads.setOnClickListener { dispatchAction(DownloadAction.GO_TO_DOWNLOADS) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment wins when present, even if the host context is a listener; the
        // listener from onAttach, which runs earlier, is kept only when there is no parent. A
        // wrong or null listener ends in the RuntimeException.
        listener = try {
            (parentFragment ?: listener) as DownloadActionListener
        } catch (e: Exception) {
            throw RuntimeException(
                "DownloadDialogFragment cannot act without OnDownloadDialogListener"
            )
        }
    }

    /**
     * Reads the arguments and fills the dialog with them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DownloadDialogBinding.inflate(inflater)
        // Throws if the dialog was created without arguments.
        val args = requireArguments()
        // -1 marks a missing value: a progress of -1 shows empty text, and a total of -1 skips the
        // size format.
        val currentProgress = args.getInt("current", -1)
        val totalSize = args.getInt("total", -1)
        downloadState = args.getInt("downloadState", -1)
        if (args.containsKey("downloadError"))
            downloadError =
                args.getSerializable("downloadError") as? DownloadError
        downloadSpec = args.getParcelable("downloadSpec")
        val title = downloadSpec?.title ?: getString(R.string.dialog_download_title_launch)
        binding.downloadDialogFragmentTitle.text = title
        binding.downloadDialogFragmentActionButton.setBaseAction(Action2.downloadBaseAction())
        // downloadState was just set to this same code, so this call only draws the progress and
        // does not rebuild the buttons.
        updateProgress(currentProgress, totalSize, downloadState, downloadError)
        // An error takes over the message and buttons; otherwise the state code decides them.
        downloadError.let { if (it != null) showError(it) else updateDownloadState(downloadState) }
        return binding.root
    }


    /**
     *  Specific visual changes by state and action required
     */
    fun updateDownloadState(state: Int) {
        // The message and icon are cleared first so nothing from the previous state or error stays
        // visible; setOnClickListener replaces earlier handlers, so repeated calls do not stack
        // them.
        downloadState = state
        binding.downloadDialogFragmentMessage.text = ""
        binding.downloadDialogFragmentMessage.visibility = View.GONE
        binding.downloadDialogFragmentActionButton.setIconVisible(false)
        // States without a branch (e.g. 5) get only the reset above. Each branch sets the first
        // button's visibility and shows the second one.
        when (state) {
            2 -> { // Downloading
                binding.downloadDialogFragmentState.setText(R.string.dialog_download_title_progress)
                binding.downloadDialogFragmentButtonFirst.apply {
                    setVisible(this)
                    text = getString(R.string.txtDelete)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_DELETE
                        )
                    }
                }
                binding.downloadDialogFragmentButtonSecond.apply {
                    setVisible(this)
                    text = getString(R.string.txPause)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_PAUSE
                        )
                    }
                }
            }
            // Both the delete and the delete-from-queue labels dispatch ON_DELETE.
            0 -> { // Queued
                binding.downloadDialogFragmentState.setText(R.string.dialog_download_title_queued)
                binding.downloadDialogFragmentButtonFirst.apply {
                    setVisible(this)
                    text = getString(R.string.txDeleteFromQueue)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_DELETE
                        )
                    }
                }
                binding.downloadDialogFragmentButtonSecond.apply {
                    setVisible(this)
                    text = getString(R.string.txtStartDownload)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_RESUME
                        )
                    }
                }
            }
            4 -> { // Need Attention
                // Only this state turns the icon on here; when called from updateProgress with no
                // error, the icon is turned off again right after.
                binding.downloadDialogFragmentActionButton.setIconVisible(true)
                binding.downloadDialogFragmentState.setText(R.string.dialog_download_title_error)
                binding.downloadDialogFragmentButtonFirst.apply {
                    setVisible(this)
                    text = getString(R.string.txtDelete)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_DELETE
                        )
                    }
                }
                binding.downloadDialogFragmentButtonSecond.apply {
                    setVisible(this)
                    text = getString(R.string.txtResume)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_RESUME
                        )
                    }
                }
            }
            1 -> { // Paused
                binding.downloadDialogFragmentState.setText(R.string.dialog_download_title_paused)
                binding.downloadDialogFragmentButtonFirst.apply {
                    setVisible(this)
                    text = getString(R.string.txtDelete)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_DELETE
                        )
                    }
                }
                binding.downloadDialogFragmentButtonSecond.apply {
                    setVisible(this)
                    text = getString(R.string.txtResume)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_RESUME
                        )
                    }
                }
            }
            3 -> { // Completed.
                binding.downloadDialogFragmentState.setText(R.string.dialog_download_title_completed)
                binding.downloadDialogFragmentButtonFirst.apply {
                    // The play button is labelled and wired but hidden, so ON_PLAY cannot be
                    // reached from this state.
                    setGone(this)
                    text = getString(R.string.txtPlay)
                    setOnClickListener {
                        dispatchAction(DownloadAction.ON_PLAY)
                    }
                }
                binding.downloadDialogFragmentButtonSecond.apply {
                    setVisible(this)
                    text = getString(R.string.txDeleteFromQueue)
                    setOnClickListener {
                        dispatchAction(DownloadAction.ON_DELETE)
                    }
                }
            }
            8, 9, 10 -> { // Expired or Limit exceeded error.
                // These codes have no state title; the message carries the expiry text instead.
                binding.downloadDialogFragmentState.text = ""
                // Without a spec, the message stays empty and hidden from the reset above.
                downloadSpec?.let {
                    // LicenseDateUtils formats the remaining licence time as a day and month,
                    // which is appended after a space.
                    binding.downloadDialogFragmentMessage.text =
                        getString(R.string.dialog_download_text_expired) + " " + app.util3.LicenseDateUtils.getExpirationDayMonth(
                            it.licenseExpirationRemaining
                        )
                    setVisible(binding.downloadDialogFragmentMessage)
                }
                binding.downloadDialogFragmentButtonFirst.apply {
                    text = getString(R.string.txDeleteFromQueue)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_DELETE
                        )
                    }
                    setVisible(this)
                }
                binding.downloadDialogFragmentButtonSecond.apply {
                    setVisible(this)
                    text = getString(R.string.txtDownloadAgain)
                    setOnClickListener {
                        dispatchAction(
                            DownloadAction.ON_DOWNLOAD_AGAIN
                        )
                    }
                }
            }
        }
    }

    /**
     * Only delegates to the default teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
