/*
 * Full-screen version popup whose title, message and buttons come from a VersionPopupInfo.
 * setVersionInfo and setButtonListener must be called before the view is created, because
 * onCreateView reads versionInfo only once and builds one styled button per entry. A click hands
 * only the button's type to the listener. Back press finishes the host activity instead of
 * dismissing the popup, and dismissal is forwarded to u1() when it is a
 * DialogInterface.OnDismissListener.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.callarix.android.R
import com.callarix.android.models.domain.VersionPopupInfo
import databinding.MarketButtonBinding
import databinding.OtherButtonBinding
import databinding.VersionPopupBinding

class VersionPopupDialogFragment : DialogFragment() {

   /**
    * Stays null until setVersionInfo is called. A null value leaves the popup with no title,
    * message or buttons.
    */
   private var versionInfo: VersionPopupInfo? = null

   /**
    * With no listener set, button clicks do nothing.
    */
   private var buttonListener: ((VersionPopupInfo.Companion.ButtonType) -> Unit)? = null

   private lateinit var binding: VersionPopupBinding

   override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val context = this.context
      return if (context != null) {
         // Back press finishes the host activity instead of dismissing the popup.
         val fragment = this
         // Used only while the fragment has a context. Otherwise the plain DialogFragment dialog
         // is returned without the back-press override.
         object : Dialog(context, L3()) {
            override fun onBackPressed() {
               fragment.activity?.finish()
            }
         }
      } else {
         super.onCreateDialog(savedInstanceState)
      }
   }

   override fun j2(savedInstanceState: Bundle?) {
      super.j2(savedInstanceState)
      // setStyle has effect only if it runs before the dialog is created.
      setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

      binding = VersionPopupBinding.inflate(inflater).apply {
         lifecycleOwner = viewLifecycleOwner
         versionInfo?.let {
            titleView.text = it.title
            messageView.text = it.message
            // common params
            val lp = createButtonLayoutParams()
            // Each entry pairs a ButtonType with its label. MARKET uses the market layout and
            // every other type uses the other one.
            it.buttons.forEach { button ->
               var btn = if (button.first == VersionPopupInfo.Companion.ButtonType.MARKET) {
                  MarketButtonBinding.inflate(inflater).label
               } else {
                  OtherButtonBinding.inflate(inflater).label
               }
               // reference the fragment to pass as owner to the callbacks
               val fragment = this@VersionPopupDialogFragment
               buttonContainer.addView(
                  btn.apply {
                     text = button.second
                     // getDimension returns a float, which toInt truncates, and the same value
                     // pads all four sides.
                     val padding = context.resources.getDimension(R.dimen.version_button_padding).toInt()
                     setPadding(padding, padding, padding, padding)
                     typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
                     setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                     setOnClickListener { fragment.onButtonClicked(button, it) }
                  },
                  lp)
            }
         }
      }
      return binding.root
   }

   fun setVersionInfo(info: VersionPopupInfo) {
      versionInfo = info
   }

   fun setButtonListener(listener: (VersionPopupInfo.Companion.ButtonType) -> Unit) {
      buttonListener = listener
   }

   override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
      val listener = u1() as? DialogInterface.OnDismissListener
      listener?.onDismiss(dialog)
   }

   /**
    * Only the ButtonType is passed on; the label and the clicked view are not.
    */
   private fun onButtonClicked(button: Pair<VersionPopupInfo.Companion.ButtonType, String>, view: View?) {
      buttonListener?.invoke(button.first)
   }

   private fun createButtonLayoutParams(): LinearLayout.LayoutParams {
      // With a context, width and height come from dimension resources. Without one, both fall
      // back to WRAP_CONTENT and no bottom margin is set.
      return (context?.let {
              LinearLayout.LayoutParams(it.resources.getDimension(R.dimen.version_button_width).toInt(),
                 it.resources.getDimension(R.dimen.version_button_height).toInt())
           } ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT))
         .apply {
            // Horizontal centering applies in both cases.
            gravity = Gravity.CENTER_HORIZONTAL
            context?.let {
               bottomMargin = it.resources.getDimension(R.dimen.version_button_vertical_margin).toInt()
            }
         }
   }
}
