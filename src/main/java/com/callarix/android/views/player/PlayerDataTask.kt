/*
 * Timer task that, each time it runs, reads the fragment's current audio and subtitle track names
 * and feeds them, together with the player model's service uid, CDN and URL-derived stream format,
 * into the fragment's pixelBuilder and builds it.
 */
package com.callarix.android.views.player

import app.device3.Constants
import android.text.TextUtils
import java.util.TimerTask
import app.player.PlayerDataFactory

internal class PlayerDataTask(private val fragment: VideoViewLiveFragment, private val pause: Boolean) :
    TimerTask() {
    override fun run() {
        var version = fragment.trackManager.audioTrackName()
        var unit = fragment.trackManager.subtitleTrackName()
        if (TextUtils.isEmpty(version)) {
            version = "n"
        }
        // A subtitle named "Ninguno" is treated like no subtitle, so both end up as "n"; the audio
        // name only falls back when empty.
        if (TextUtils.isEmpty(unit) || unit == "Ninguno") {
            unit = "n"
        }
        fragment.pixelBuilder
            .setType(1)
            .setKey(Constants.liveKey)
            .setLocale("4")
            .setVendorName(
                fragment.playerDataModel
                    ?.getServiceUid()
            )
            .setUnit(unit)
            .setVersion(version)
            .setTime(null)
            .setDuration(null)
            .setAppName(
                PlayerDataFactory.getStreamFormat(
                    fragment.playerDataModel
                        ?.getUrl()
                )
            )
            .setSession(fragment.playerDataModel?.getCdn())
            .setEnabled(pause)
            .build()
    }

}
