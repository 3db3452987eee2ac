/*
 * Builds an upsell dialog whose texts and bottom icons are chosen from fragment arguments, and
 * reports the user's choice back through the fragment result API. onCreateView first reads the
 * profile, price and hide-icons flag. It then applies the compact layout when icons are hidden,
 * picks one of two text and icon sets (CASUAL or anything else) and writes them into the binding.
 * Confirm and cancel both publish a Bundle under the request key "upsell_dialog_result", carrying
 * a boolean under "upsell_dialog_bundle", so the receiver must listen on the same fragment
 * manager.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.setFragmentResult
import com.callarix.android.R
import databinding.ActionUpsellDialogBinding

class ActionUpsellDialogFragment : BaseUpsellDialogFragment() {

    companion object

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = ActionUpsellDialogBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner

            //args
            val userProfile: String? = getStringArgument("action_upsell_user_profile_arg")
            // Missing arguments, a missing key or an empty string all come back as null through
            // getStringArgument, so later checks only need to test for null.
            val price: String? = getStringArgument("action_upsell_price_arg")

            //labels
            val context = inflater.context
            var title = ""
            var message = ""
            var disclaimer = ""
            var actionText = ""

            //icons
            var icon2Res = 0
            var icon3Res = 0

            //update out of bundle args
            val bundle = arguments
            // With no arguments or no flag, the full layout with icons is kept.
            val hideIcons = bundle?.getBoolean("action_upsell_hide_bottom_icons", false) ?: false
            // Assigned exactly once in each branch below, but read only in the non-CASUAL branch,
            // so the compact variant changes the action label only there.
            val simpleActionLabelRes: Int
            if (hideIcons) {

                actionUpsellDialogFragmentIcon2.visibility = View.GONE
                actionUpsellDialogFragmentIcon3.visibility = View.GONE
                actionUpsellDialogFragmentIcon1.visibility = View.GONE

                upsellContainer.minWidth = resources.getDimensionPixelOffset(R.dimen.upsell_container_min_width)

                tertiaryText.apply {
                    val params = layoutParams
                    params?.let { nonNullParams ->
                        val marginTop = this@ActionUpsellDialogFragment.resources.getDimensionPixelOffset(R.dimen.marginTop)
                        (nonNullParams as? ViewGroup.MarginLayoutParams)?.let { marginParams ->
                            marginParams.setMargins(marginParams.leftMargin,
                                marginTop,
                                marginParams.rightMargin,
                                marginParams.bottomMargin)
                        }
                    }
                    // Assigning the params back makes the view lay out again with the new top
                    // margin. If the params are not MarginLayoutParams, the margin stays as it
                    // was.
                    this.layoutParams = params
                }
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f)
                simpleActionLabelRes = R.string.upsell_internet_required_alt
            } else {
                simpleActionLabelRes = R.string.upsell_internet_required
            }

            // The nullable String.equals with ignoreCase matches "casual" or "Casual" too. A null
            // profile gives false and falls to the else branch.
            if (userProfile.equals("CASUAL", true)) {
                title = context.getString(R.string.upsell_casual_flash_advice)
                message = inflater.context.getString(2131951710)
                // The price only changes the CASUAL title: it becomes the advice text, a space,
                // then the purchase string with the price formatted into it.
                if (price != null) {
                    title = title + " " + String.format(inflater.context.getString(R.string.rights_purchase), price)
                }
                disclaimer = context.getString(2131951712)
                actionText = context.getString(R.string.upsell_rights_dialog_action_label_flash)
                icon2Res = R.drawable.ic_internet
                icon3Res = R.drawable.ic_mobile
            } else {
                title = context.getString(R.string.upsell_casual_simple_advice)
                message = context.getString(2131951711)
                disclaimer = context.getString(2131951713)
                actionText = context.getString(simpleActionLabelRes)
                icon3Res = R.drawable.ic_movistar_grey
                icon2Res = 2131231492
            }

            titleText.text = title
            secondaryText.text = message
            tertiaryText.text = disclaimer
            actionLabel.text = actionText
            // Images are set even when the compact variant hid these views, so they stay GONE with
            // a resource attached.
            actionUpsellDialogFragmentIcon2.setImageResource(icon2Res)
            actionUpsellDialogFragmentIcon3.setImageResource(icon3Res)

            confirmButton.setOnClickListener { onConfirmClicked(it) }
            cancelButton.setOnClickListener { onCancelClicked(it) }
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
     * A confirm click sends true under "upsell_dialog_bundle". It does not call I3() as the cancel
     * path does.
     */
    private fun onConfirmClicked(view: View) {
        val result = Bundle().apply {
            putBoolean("upsell_dialog_bundle", true)
        }
        setFragmentResult(
            "upsell_dialog_result",
            result)
    }

    /**
     * A cancel click sends false before calling I3().
     */
    private fun onCancelClicked(view: View) {
        val result = Bundle().apply {
            putBoolean("upsell_dialog_bundle", false)
        }
        setFragmentResult(
            "upsell_dialog_result",
            result)
        I3()
    }

    /**
     * Treats an empty value the same as an absent one. For example, a price passed as "" yields
     * null and adds nothing to the title.
     */
    fun getStringArgument(key: String): String? {
        return arguments?.getString(key, "")?.let { if (it.isNotEmpty()) it else null }
    }
}
