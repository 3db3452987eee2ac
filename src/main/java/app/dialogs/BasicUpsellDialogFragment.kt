/*
 * Shows an upsell dialog whose title and message depend on a RightsState passed by ordinal in the
 * arguments. The state selects one of three message pairs (upgrade, rent, otherwise the live
 * package). A single action button publishes an empty result under "upsell_dialog_result", so a
 * receiver reading the boolean key gets the Bundle default.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.setFragmentResult
import com.callarix.android.R
import databinding.BasicUpsellBinding
import rights.RightsState

class BasicUpsellDialogFragment : BaseUpsellDialogFragment() {

    companion object

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = BasicUpsellBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner

            //args
            val bundle = arguments
            // The argument is an ordinal into RightsState.entries. -1 or any negative value means
            // UPGRADE, and a value past the last entry throws IndexOutOfBoundsException.
            var ordinalState = bundle?.getInt("basic_upsell_state_arg", -1) ?: -1
            val upgradeState = (if(ordinalState < 0) {
                RightsState.UPGRADE
            } else {
                RightsState.entries[ordinalState]
            } )
            //labels
            val context = inflater.context
            var title = ""
            var message = ""

            // The checks run in order, so a state for which both isUpgrade and isRent hold shows
            // the upgrade texts.
            val upsellMessages = if (upgradeState.isUpgrade()) {
                Pair(context.getString(2131952526),
                    context.getString(2131952525))
            } else if (upgradeState.isRent()) {
                Pair(context.getString(R.string.upsell_rent_required_alt),
                    context.getString(R.string.upsell_rent_required_alt_disclaimer))
            } else {
                Pair(context.getString(R.string.upsell_live_package_required),
                    context.getString(R.string.upsell_live_package_required_disclaimer))
            }
            title = upsellMessages.component1()
            message = upsellMessages.component2()
            titleText.text = title
            messageText.text = message
            actionButton.setOnClickListener { onDismissClicked(it) }
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Remove the title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        //Keep the dialog open when touching outside of it
        dialog.setCanceledOnTouchOutside(false)

        R3(false)

        return dialog
    }

    /**
     * The empty Bundle carries no "upsell_dialog_bundle" key, so Bundle.getBoolean on it returns
     * false, the same as a cancel from the action dialog.
     */
    private fun onDismissClicked(view: View) {
        setFragmentResult(
            "upsell_dialog_result",
            Bundle())
        I3()
    }
}
