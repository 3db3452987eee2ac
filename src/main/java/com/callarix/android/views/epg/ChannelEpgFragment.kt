/*
 * Reacts to a live event picked in the EPG view by building player data through
 * ChannelEpgViewModel and navigating to the player via the parent EpgFragment's nav controller.
 * Navigation needs live playback to be allowed and scrollingByUser to hold a channel other than
 * the current one.
 */
package com.callarix.android.views.epg

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.callarix.android.R
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import epgview.EpgCustomView
import logging.Logger
import viewmodels.ChannelEpgViewModel

open class ChannelEpgFragment : Fragment() {

    private lateinit var viewModel: ChannelEpgViewModel

    private var scrollingByUser: ChannelModel? = null

    internal inner class LiveEventListener : EpgCustomView.EpgCustomViewListener {

        // Opens the player for the live event unless its channel is the current one
        override fun showLiveEventPlayer(selected: LiveEvent) {
            val currentEpgVM = viewModel
            // The let yields a nullable Boolean, so a null scrollingByUser gives null == true,
            // which is false and skips the player.
            if (currentEpgVM.isLivePlayable() && scrollingByUser?.let { !currentEpgVM.isCurrentChannel(it) } == true) {
                val playerLiveData = currentEpgVM.buildPlayerData(selected)
                // A null result is only logged, with no navigation.
                if (playerLiveData == null) {
                    Logger.error("Error live metadata ")
                } else {
                    // If the parent is not an EpgFragment or has no controller, the event ends
                    // quietly.
                    val navController = (parentFragment as? EpgFragment)?.navController
                    if (navController != null) {
                        val bundle = Bundle().apply {
                            putParcelable("playerDataModel", playerLiveData)
                        }
                        navController.navigate(R.id.action_to_player, bundle)
                    }
                }
            }
        }

        override fun onLiveEventChanged(selectedEvent: LiveEvent) {

        }
    }
}
