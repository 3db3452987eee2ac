/*
 * Builds a full-screen, frameless popup that shows the title and message of a VersionPopupInfo and
 * adds one styled button for each entry in its buttons list. setInfo must be called before the
 * view is created, because info is read only in onCreateView. The listener from setListener is
 * read at click time and receives the clicked button's type. Pressing back finishes the hosting
 * activity. A dismissal is passed on to a parent fragment that implements OnDismissListener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.databinding.ButtonVersionPopupBinding
import app.databinding.ButtonVersionPopupMarketBinding
import app.databinding.PopupVersionDialogBinding
import com.callarix.android.models.domain.VersionPopupInfo
import es.belbefen.yomvi.R

class VersionPopupFragment : DialogFragment() {

    private var info: VersionPopupInfo? = null
    private var listener: ((VersionPopupInfo.Companion.ButtonType) -> Unit)? = null
    private lateinit var binding: PopupVersionDialogBinding

    /**
     * Width and height come from dimension resources, truncated to whole pixels. With no context
     * attached, both fall back to WRAP_CONTENT and no bottom margin is set.
     */
    private fun createButtonParams() = LinearLayout.LayoutParams(
        context?.resources?.getDimension(R.dimen.popup_version_button_width)?.toInt()
            ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        context?.resources?.getDimension(R.dimen.popup_version_button_height)?.toInt()
            ?: ViewGroup.LayoutParams.WRAP_CONTENT,
    ).apply {
        gravity = Gravity.CENTER_HORIZONTAL
        context?.let {
            bottomMargin = it.resources.getDimension(R.dimen.popup_version_button_margin_bottom)
                .toInt()
        }
    }

    /**
     * Only the button type reaches the listener. If no listener is set, a click does nothing.
     */
    private fun onButtonClick(btInfo: Pair<VersionPopupInfo.Companion.ButtonType, String>, view: View) {
        listener?.invoke(btInfo.first)
    }

    /**
     * Uses the inner dialog so that back presses are intercepted. The default dialog is used only
     * when the fragment has no context.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = context?.let {
        VersionPopupDialog(it, theme)
    } ?: super.onCreateDialog(savedInstanceState)

    fun setListener(listener: (VersionPopupInfo.Companion.ButtonType) -> Unit) {
        this.listener = listener
    }

    fun setInfo(info: VersionPopupInfo) {
        this.info = info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onCreateDialog runs, so that the dialog is built with this style
        // and theme.
        this.setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PopupVersionDialogBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        info?.let {
            binding.textView1.text = it.title
            binding.textView2.text = it.message
            // The same layout params are shared by every button
            val params = createButtonParams()
            it.buttons.forEach { btInfo ->
                val view: TextView = if (btInfo.first == VersionPopupInfo.Companion.ButtonType.MARKET) {
                    ButtonVersionPopupMarketBinding.inflate(inflater).textView
                } else {
                    ButtonVersionPopupBinding.inflate(inflater).versionText
                }.apply {
                    text = btInfo.second
                    // Padding, font and the 17sp size are applied in code, so they override both
                    // button layouts.
                    val padding =
                        context.resources.getDimension(R.dimen.popup_version_button_padding)
                            .toInt()
                    setPadding(padding, padding, padding, padding)
                    typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    setOnClickListener { onButtonClick(btInfo, it) }
                    // Buttons are appended to rootLayout in the order of info.buttons.
                    binding.rootLayout.addView(this, params)
                }
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only a parent fragment that implements OnDismissListener is notified. Otherwise the
        // dismissal goes no further.
        val listener = when (parentFragment) {
            is DialogInterface.OnDismissListener -> parentFragment as DialogInterface.OnDismissListener
            else -> null
        }
        listener?.onDismiss(dialog)
    }

    private inner class VersionPopupDialog(
        context: Context,
        theme: Int,
    ) : Dialog(context, theme) {

        /**
         * Replaces the usual cancel on back. The host activity, if any, is finished rather than
         * just the popup closing.
         */
        override fun onBackPressed() {
            activity?.finish()
        }
    }
}
