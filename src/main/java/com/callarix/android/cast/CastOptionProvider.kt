/*
 * Configures the Cast framework for the app. Besides the default Cast session, it registers two
 * extra session providers, StbRouteProvider and BoBSessionFactory, and each one is built with the
 * given context. The options read the receiver application ID from resources and set up a media
 * notification with play-toggle and stop-casting buttons. Both the notification tap and the
 * expanded controller point at the one activity name held in the companion constant.
 */
package com.callarix.android.cast

import android.content.Context
import app.cast.StbRouteProvider
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import cast2.BoBSessionFactory
import es.belbefen.yomvi.R

/**
 * Provides the Cast options and the additional session providers.
 */
class CastOptionProvider : com.google.android.gms.cast.framework.OptionsProvider {

    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider> {
        val additionalSessionProviders = mutableListOf<SessionProvider>()

        additionalSessionProviders.add(StbRouteProvider(context));
        additionalSessionProviders.add(BoBSessionFactory(context))

        return additionalSessionProviders
    }

    override fun getCastOptions(context: Context): CastOptions {
        val buttonActions = mutableListOf<String>()
        buttonActions.add("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK")
        buttonActions.add("com.google.android.gms.cast.framework.action.STOP_CASTING")

        // These are indices into buttonActions for the compact notification view: 0 is the
        // playback toggle and 1 stops casting, so both buttons show.
        val compatButtonActionsIndices = intArrayOf(0, 1)

        // Tapping the notification opens the same expanded controller activity that the media
        // options use (named as the manifest declares it; its controller layer is not in the build).
        val notificationOptions = NotificationOptions.Builder()
            .setActions(buttonActions, compatButtonActionsIndices)
            .setTargetActivityClassName(EXPANDED_CONTROLLER)
            .build()

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(EXPANDED_CONTROLLER)
            .build()

        val castOptions = CastOptions.Builder()
            .setReceiverApplicationId(context.getString(R.string.app_cast_id))
            .setCastMediaOptions(mediaOptions)
            .build()

        return castOptions
    }

    private companion object {
        /**
         * This is held as a string, so renaming or moving that activity is not caught at compile
         * time.
         */
        const val EXPANDED_CONTROLLER = "com.callarix.android.views.cast.chrome.CastExpandedControllerActivity"
    }
}
