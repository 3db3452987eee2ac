/*
 * Extension functions on NavController that turn a content action (a promo, a module list, a
 * submenu, player data or a URL) into the generated NavDirections for the origin screen named by a
 * FragmentType, then navigate with them. Each function picks the directions in a when on the
 * origin type and fills in their arguments. It navigates only when a branch matched; unlisted
 * types give null and do nothing. Any exception thrown while building the directions or navigating
 * is logged and swallowed, so callers never see a failure. Only the submenu route changes the back
 * stack first, and only when leaving the detail screen.
 */
@file:JvmName("FragmentNavigator")

package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.detail.DetailFragmentDirections
import app.downloads.DownloadsNavDirections
import app.epg.ActionEpgFragmentDirections
import app.epg.ActionEpgGridFragmentDirections
import logging.Logger
import app.navigation.LoginNavDirections
import app.util.AppUtils
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.promoModel.Promocion
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.views.collection.CollectionFragmentDirections
import com.callarix.android.views.home.HomeFragmentDirections
import com.callarix.android.views.home.HomeViewModel.FragmentType
import com.callarix.android.views.modules.ModulesFragmentDirections
import com.callarix.android.views.splash.SplashNavActions
import java.util.ArrayList

/**
 * Opens the collection screen with the promo set, from HOME or MODULES only; a null promo returns
 * before anything runs, and any other type, null included, navigates nowhere.
 */
fun NavController.navigateToPromo(promocion: Promocion?, fragmentType: FragmentType?) {
    if (promocion == null) return
    try {
        val action: NavDirections? = when (fragmentType) {
            FragmentType.HOME -> HomeFragmentDirections.toCollectionFragment().also {
                it.setPromo(promocion)
            }
            FragmentType.MODULES -> ModulesFragmentDirections.actionModulesFragmentToCollectionFragment().also {
                it.setPromo(promocion)
            }
            else -> null
        }
        // A null action means the origin type has no promo route, so the call ends without
        // navigating.
        action?.let { navigate(it) }
    } catch (e: Exception) {
        // Se registra el fallo sin propagarlo.
        Logger.instance.error(e)
    }
}

/**
 * Navega al detalle con [module] y el elemento [itemSelected] según el [fragmentType] de origen.
 */
fun NavController.navigateToModuleList(itemSelected: Int, module: ArrayList<IdUrlDetail>?, fragmentType: FragmentType?) {
    // Only a null list stops navigation; an empty list is still passed on to the detail
    // directions.
    if (module == null) return
    try {
        val action: NavDirections? = when (fragmentType) {
            FragmentType.HOME -> HomeFragmentDirections.toLoadDetailFragment(module).also {
                // itemSelected is passed unchanged as the content id argument of the detail
                // directions.
                it.setContentId(itemSelected)
            }
            FragmentType.MODULES -> ModulesFragmentDirections.actionModulesFragmentToDetailFragment(module).also {
                it.setContentId(itemSelected)
            }
            else -> null
        }
        action?.let { navigate(it) }
    } catch (e: Exception) {
        // Se registra el fallo sin propagarlo.
        Logger.instance.error(e)
    }
}

/**
 * Routes to the modules screen from any of eight origin types, each setting the same two
 * arguments; unlike the other functions, a null item does not stop navigation, so the modules
 * screen receives a null selection.
 */
fun NavController.navigateToSubmenu(item: Submenu?, backToModule: Boolean, fragmentType: FragmentType?) {
    try {
        val action: NavDirections? = when (fragmentType) {
            FragmentType.HOME -> HomeFragmentDirections.toModulesFragment().also {
                it.setItemSelected(item)
                it.setBackToModule(backToModule)
            }
            // From MODULES the self action leads back into the modules screen from itself.
            FragmentType.MODULES -> ModulesFragmentDirections.actionModulesFragmentSelf().also {
                it.setItemSelected(item)
                it.setBackToModule(backToModule)
            }
            FragmentType.COLLECTION -> CollectionFragmentDirections.actionToModulesFragment().also {
                it.setItemSelected(item)
                it.setBackToModule(backToModule)
            }
            FragmentType.DETAIL -> {
                val directions = DetailFragmentDirections.actionToModulesFragment().also {
                    it.setItemSelected(item)
                    it.setBackToModule(backToModule)
                }
                // Saca de la pila todos los detalles consecutivos antes de navegar.
                while (currentBackStackEntry != null) {
                    // Each pass pops the top detail entry inclusively; e.g. a stack of home,
                    // modules, detail, detail loses both details, leaving modules on top. The loop
                    // stops at the first entry that is not a detail or when the stack is empty.
                    val currentDestination = currentBackStackEntry?.destination
                    if (currentDestination?.id == es.belbefen.yomvi.R.id.detailFragment) {
                        popBackStack(es.belbefen.yomvi.R.id.detailFragment, true)
                    } else {
                        break
                    }
                }
                // The directions are returned only after popping, so navigate runs against the
                // trimmed stack.
                directions
            }
            FragmentType.DOWNLOADS -> DownloadsNavDirections.actionToModules().also {
                it.setItemSelected(item)
                it.setBackToModule(backToModule)
            }
            FragmentType.EPG -> {
                // AppUtils.isTablet chooses the grid EPG directions on tablets and the other EPG
                // directions otherwise.
                if (AppUtils.isTablet()) {
                    ActionEpgGridFragmentDirections.actionEpgGridFragmentToModulesFragment().also {
                        it.setItemSelected(item)
                        it.setBackToModule(backToModule)
                    }
                } else {
                    ActionEpgFragmentDirections.actionEpgFragmentToModulesFragment().also {
                        it.setItemSelected(item)
                        it.setBackToModule(backToModule)
                    }
                }
            }
            FragmentType.SPLASH -> SplashNavActions.modulesAction().also {
                it.setItemSelected(item)
                it.setBackToModule(backToModule)
            }
            FragmentType.LOGIN_UNLINKED -> LoginNavDirections.actionLoginUnlinkedFragmentToModulesFragment().also {
                it.setItemSelected(item)
                // This origin ignores the backToModule parameter and always passes false.
                it.setBackToModule(false)
            }
            else -> null
        }
        action?.let { navigate(it) }
    } catch (e: Exception) {
        // Se registra el fallo sin propagarlo.
        Logger.instance.error(e)
    }
}

/**
 * Arranca el reproductor con los datos preparados para [fragmentType].
 */
fun NavController.navigateToPlayer(playerDataModel: PlayerDataModel?, fragmentType: FragmentType?) {
    // Null player data stops here; only HOME, MODULES and COLLECTION have a player route, and
    // other types are ignored.
    if (playerDataModel == null) return
    try {
        val action: NavDirections? = when (fragmentType) {
            FragmentType.HOME -> HomeFragmentDirections.toPlayerActivity(playerDataModel)
            FragmentType.MODULES -> ModulesFragmentDirections.actionModulesFragmentToPlayerActivity(playerDataModel)
            FragmentType.COLLECTION -> CollectionFragmentDirections.actionToPlayerActivity(playerDataModel)
            else -> null
        }
        action?.let { navigate(it) }
    } catch (e: Exception) {
        // Se registra el fallo sin propagarlo.
        Logger.instance.error(e)
    }
}

/**
 * Opens the web view with url as its argument, from HOME or MODULES only; unlike the other
 * functions, fragmentType cannot be null here.
 */
fun NavController.navigateToFragmentByType(url: String?, fragmentType: FragmentType) {
    if (url == null) return
    try {
        val action: NavDirections? = when (fragmentType) {
            FragmentType.HOME -> HomeFragmentDirections.toWebViewActivity().also { it.setUrl(url) }
            FragmentType.MODULES -> ModulesFragmentDirections.actionModulesFragmentToWebViewActivity().also { it.setUrl(url) }
            else -> null
        }
        action?.let { navigate(it) }
    } catch (e: Exception) {
        // Se registra el fallo sin propagarlo.
        Logger.instance.error(e)
    }
}
