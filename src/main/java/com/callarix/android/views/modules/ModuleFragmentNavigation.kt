/*
 * Provides NavController extension functions that map a calling screen
 * (HomeViewModel.FragmentType) plus a payload to that screen's generated NavDirections action,
 * fill its arguments, and navigate. Each function chooses the action class belonging to the screen
 * it is called from, because the actions are generated per source fragment. Screen types without a
 * branch produce a null direction, and nothing happens. Every exception raised while building or
 * navigating is caught and passed to Logger.d, so callers get no signal of failure. Only the
 * detail branch of the submenu function edits the back stack before navigating.
 */
package com.callarix.android.views.modules

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.callarix.android.R
import detail.DetailFragmentDirections
import epg.EpgFragmentDirections
import epg.EpgTabletFragmentDirections
import app.util.AppUtils
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel
import com.callarix.android.models.database.entities.promoModel.Promocion
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.views.collection.DetailBuilder
import com.callarix.android.views.downloads.newArch.DownloadsFragmentDirections
import com.callarix.android.views.home.HomeFragmentDirections
import com.callarix.android.views.home.HomeViewModel
import com.callarix.android.views.splash.SplashFragmentDirections
import logging.Logger

/**
 * Sends itemSelected and backToModule into the submenu action of the caller's screen. Unlike the
 * other functions here, a null itemSelected still navigates. A null fragment falls to the else
 * branch, and nothing is shown.
 */
fun NavController.navigateToSubmenu(
    itemSelected: Submenu?,
    backToModule: Boolean,
    fragment: HomeViewModel.FragmentType?
) {
    try {

        val direction : NavDirections? = when (fragment) {
            HomeViewModel.FragmentType.HOME -> {
                HomeFragmentDirections.actionToSubmenu().apply {
                    this.itemSelected = itemSelected
                    this.backToModule = backToModule
                }
            }
            HomeViewModel.FragmentType.DETAIL -> {
                DetailFragmentDirections.actionDetailFragmentToModulesFragment().apply {
                    this.itemSelected = itemSelected
                    this.backToModule = backToModule
                }.also {
                    // Drop any modules screens already on top of the back stack before navigating again
                    while (true) {
                        // This loop runs inside also, after the action is built but before
                        // navigate below. The new modules screen is therefore pushed onto whatever
                        // lies beneath the popped entries. Example: a back stack of detail,
                        // modules, modules takes two passes and leaves detail on top. An empty
                        // back stack gives a null entry, so the comparison fails and the loop
                        // breaks.
                        if (currentBackStackEntry?.destination?.id == R.id.modulesFragment) {
                            // Inclusive true removes the top modulesFragment entry itself, not
                            // just the entries above it. Without this, repeated submenu taps from
                            // detail would stack one modules screen per tap.
                            popBackStack(R.id.modulesFragment, true)
                        } else break
                    }
                }
            }
            HomeViewModel.FragmentType.DOWNLOADS -> {
                DownloadsFragmentDirections.actionToSubmenu().apply {
                    this.itemSelected = itemSelected
                    this.backToModule = backToModule
                }
            }
            HomeViewModel.FragmentType.COLLECTION -> {
                DetailBuilder.actionToSubmenu().apply {
                    this.itemSelected = itemSelected
                    this.backToModule = backToModule
                }
            }
            HomeViewModel.FragmentType.EPG -> {
                // The EPG screen uses the tablet directions or the phone directions depending on
                // AppUtils.isTablet(). Both branches receive the same two arguments.
                if (AppUtils.isTablet()) {
                    EpgTabletFragmentDirections.actionToSubmenu().apply {
                        this.itemSelected = itemSelected
                        this.backToModule = backToModule
                    }
                } else {
                    EpgFragmentDirections.actionToSubmenu().apply {
                        this.itemSelected = itemSelected
                        this.backToModule = backToModule
                    }
                }
            }
            HomeViewModel.FragmentType.SPLASH -> {
                SplashFragmentDirections.actionToModules().apply {
                    this.itemSelected = itemSelected
                    this.backToModule = backToModule
                }
            }
            HomeViewModel.FragmentType.MODULES ->{
                ModuleFragmentFactory.actionToSubmenu().apply {
                    this.itemSelected = itemSelected
                    this.backToModule = backToModule
                }
            }
            else -> null
        }

        // A null direction skips navigation. If the chosen action does not belong to the current
        // destination, navigate throws, and the catch below logs it instead of crashing.
        direction?.let {
            navigate(it)
        }

    } catch (e: Exception) {
        Logger.d(e)
    }
}

/**
 * Returns without doing anything when playerData is null. Only the HOME, MODULES and COLLECTION
 * screens have a player action; any other type, or a null type, is ignored. The player data is a
 * required constructor argument of each action rather than a property set afterwards.
 */
fun NavController.showPlayer( playerData: PlayerDataModel?, fragment: HomeViewModel.FragmentType?) {
    playerData?.let{

        try {
            val direction : NavDirections? = when (fragment) {
                HomeViewModel.FragmentType.HOME -> {
                    HomeFragmentDirections.actionToPlayer(playerData)
                }
                HomeViewModel.FragmentType.MODULES -> {
                    ModuleFragmentFactory.actionToPlayer(playerData)
                }
                HomeViewModel.FragmentType.COLLECTION -> {
                    DetailBuilder.actionToPlayer(playerData)
                }
                else -> null
            }

            direction?.let {
                navigate(it)
            }

        } catch (e: Exception) {
            Logger.d(e)
        }
    }
}

/**
 * The fragment type is non-null here, but only HOME and MODULES build an action. The URL is
 * assigned after construction, and a null string stops the function before any action is created.
 */
fun NavController.showUrlContent( urlContent: String?, fragment: HomeViewModel.FragmentType) {
    urlContent?.let {
        try {
            val direction : NavDirections? = when (fragment) {
                HomeViewModel.FragmentType.HOME -> {
                    HomeFragmentDirections.actionToUrl().apply {
                        this.url = urlContent
                    }
                }
                HomeViewModel.FragmentType.MODULES -> {
                    ModuleFragmentFactory.actionToUrl().apply {
                        this.url = urlContent
                    }
                }
                else -> null
            }

            direction?.let {
                navigate(it)
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
    }
}

/**
 * The IdUrlDetail list is passed as a required argument, and contentID is applied through its
 * setter without any check. A contentID of zero is forwarded unchanged. A null list skips
 * navigation entirely.
 */
fun NavController.showIdUrlContent(
    contentID: Int,
    idUrlDetail: ArrayList<IdUrlDetail>?,
    fragment: HomeViewModel.FragmentType?
) {
    idUrlDetail?.let {

        try {
            val direction : NavDirections? = when (fragment) {
                HomeViewModel.FragmentType.HOME -> {
                    HomeFragmentDirections.actionToIdUrl(idUrlDetail).apply {
                        
                        this.setContentID(contentID)
                    }
                }
                HomeViewModel.FragmentType.MODULES -> {
                    ModuleFragmentFactory.actionToIdUrl(idUrlDetail).apply {

                        this.setContentID(contentID)
                    }
                }
                else -> null
            }
            direction?.let {
                navigate(it)
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
    }
}

/**
 * The null check on promotionData means setPromotion is only reached with a non-null value. As
 * with the URL and id-URL functions, only HOME and MODULES lead anywhere.
 */
fun NavController.showPromotion(promotionData: Promocion?, fragment: HomeViewModel.FragmentType?) {
    promotionData?.let {
        try {

            val direction : NavDirections? = when (fragment) {

                HomeViewModel.FragmentType.HOME -> {
                    HomeFragmentDirections.actionToPromotion().apply {
                        this.setPromotion(promotionData)
                    }

                }
                HomeViewModel.FragmentType.MODULES -> {
                    ModuleFragmentFactory.actionToPromotion().apply {

                        this.setPromotion(promotionData)
                    }
                }
                else -> null
            }
            direction?.let {
                navigate(it)
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
    }
}
