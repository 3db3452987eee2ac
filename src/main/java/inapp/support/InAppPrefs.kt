package inapp.support

import android.content.Context
import app.support.Preferences

/**
 * Helper Class to handle Savedpreferences
 *
 */
internal class InAppPrefs : Preferences() {
    companion object {

        /**
         * Every key below starts with this name, so renaming it means values saved under the old
         * keys are no longer read.
         */
        private val prefsName: String = "com.oblazo.inapp.prefs"

        /**
         * Key to store InApp api url
         */
        private val apiUrlKey: String = prefsName + ".InAppApiURL"

        /**
         * Key to store InApp enabled or disabled
         */
        private val inAppEnabledKey: String = prefsName + ".inAppEnabled"

        /**
         * Key to indicate if inapp can show only once
         */
        private val showOnceKey: String = prefsName + ".inAppShowOnce"

        /**
         * Key to indicate the number of times an inapp was cliked
         */
        private val timesClickedKey: String = prefsName + ".inAppTimesClicked"

        /**
         * Key to indicate if inapp was already shown
         */
        private val wasShownKey: String = prefsName + ".inAppWasShown"

        /**
         * Key to indicate if inapp was already dismissed
         */
        private val dismissForeverKey: String = prefsName + ".inAppDismissForever"

        /**
         * Key to store the list of topic codes
         */
        private val topicListKey: String = prefsName + ".inAppTopicList"

        /**
         * Key to save if the popup InApp will close when click in the banner
         */
        private val closePopupWhenClickedKey: String = prefsName + ".closePopupWhenClicked"

        /**
         *  Key for configInappv2 Service synctime.
         */
        private val configSyncTimeKey: String = prefsName + ".configInappV2ServiceSyncTime"

        /**
         * Key for saving if intent actions to perform in the app is disabled
         */
        private val intentActionDisabledKey: String = prefsName + ".intentActionDisabled"

        /**
         * Key to store the cache time to audience servies
         */
        private val audienceDateCacheTtlKey: String = prefsName + ".audienceDateCacheTtl"

        /**
         * Key to store audiences list
         */
        private val audiencesKey: String = prefsName + ".audiences"

        /**
         * Key to store audience cache time
         */
        private val audienceCacheKey: String = prefsName + ".audienceCache"

        /**
         * Key to store last audience update time
         */
        private val audienceLastUpdateKey: String = prefsName + ".audienceLastUpdate"

        /**
         * Key to store inapps cache time
         */
        private val inAppCacheKey: String = prefsName + ".inAppCache"

        /**
         * Key to store limit to ignore for in apps
         */
        private val limitToIgnoreKey: String = prefsName + ".InAppLimitToIgnore"

        /**
         * Key to store last inApp profile id
         */
        private val inAppProfileKey: String = prefsName + ".inAppProfile"

        @JvmStatic
        fun getApiUrl(context: Context): String? {
            return getString(context, apiUrlKey)
        }

        fun getProfile(context: Context): String? {
            // Gives null both when nothing is stored and when an empty profile is stored, so
            // callers only need to test for null.
            return if (getString(context, inAppProfileKey) != "") getString(context, inAppProfileKey) else null
        }

        fun getTopicList(context: Context): String? {
            // Holds a JSON array string. When a profile exists, each entry carries the
            // "<profile>_" prefix added by InAppTopics.persistTopics.
            return getString(context, topicListKey)
        }

        fun saveTopicList(context: Context, value: String): Boolean {
            // The value must be a JSON array string, because InAppTopics parses it back with
            // JSONArray.
            return putString(context, topicListKey, value)
        }
    }
}
