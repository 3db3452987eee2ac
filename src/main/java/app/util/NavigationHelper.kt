/*
 * Turns partner states into UI actions: a dialog, a secure web view, or an external link that
 * falls back to a store page. It also builds a comma-separated list of partner ids.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import app.dialog.TopDialogFragment
import app.home.PartnerState
import logging.Logger
import com.callarix.android.models.database.entities.initDataModel.InitDataModel

object NavigationHelper {
    @JvmStatic
    fun handleState(context: Context, fragmentManager: FragmentManager, state: PartnerState) {
        // Any other state falls to the empty else branch and does nothing.
        when (state) {
            is PartnerState.PartnerNameState -> {
                val dialogFragment = TopDialogFragment()
                dialogFragment.show(fragmentManager, "NoPartnerDialogFragment")
            }

            is PartnerState.OpenUrl -> {
                AppUtils.openSecureWebViewWithParams(context, state.url, state.params)
            }

            is PartnerState.OpenLink -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(state.link.href)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Logger.d(e)
                    openAppStore(context, state.partnerName)
                }
            }

            else -> {}
        }
    }

    @JvmStatic
    fun getPartnerIds(initData: InitDataModel?): String? {
        // Keeps partners whose status and id360 are both non-empty; takeIf turns an empty result
        // into null, so ids a and b give "a,b".
        return initData?.partners?.filter { !it.status.isNullOrEmpty() && !it.id360.isNullOrEmpty() }
            ?.takeIf { it.isNotEmpty() }
            ?.map { it.id360 }?.joinToString(",")
    }

    @JvmStatic
    fun openAppStore(context: Context, packageName: String?) {
        // A null package name makes this call do nothing.
        if (packageName != null) {
            // Intenta abrir la app en Play Store
            try {
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                context.startActivity(marketIntent)
            } catch (e: Exception) {
                // Si no se puede abrir Play Store, intenta abrir en un navegador
                val webIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
                // This fallback launch has no try, so a failure here reaches the caller.
                context.startActivity(webIntent)
            }
        }
    }
}
