/*
 * Builds argument-free navigation directions for the two actions that lead from the settings
 * screen to the notifications and download-settings destinations.
 */
package app.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import es.belbefen.yomvi.R;

public class SettingsDirections {
    public static NavDirections toNotifications() {
        return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationsFragment);
    }

    public static NavDirections toDownloadSettings() {
        return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_downloadSettingsFragment);
    }
}
