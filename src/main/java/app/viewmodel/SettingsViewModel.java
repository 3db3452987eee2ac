/*
 * Backs a settings screen. Notification switching and device-id requests go to the injected
 * PushNotificationManager, while download quality and the auto-download flag go to the
 * SettingsRepository, and visibility depends on a service availability check. The
 * SettingsRepository comes through the constructor and the other fields are set after
 * construction, so methods that use settingsRepository work only after injection. getCategories
 * has a list to return only once loadCategories has run.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.callarix.android.App;

import app.notifications.PushNotificationManager;
import app.repository.SettingsRepository;
import app.util.AppUtils;
import app.util3.PreferencesManager;
import app.util3.ServiceAvailability;

import java.util.Arrays;
import java.util.List;

public class SettingsViewModel extends ViewModel {

    /**
     * setQuality compares its argument to QUALITY_HIGH with equals, so any other string, including
     * QUALITY_LOW, selects the low bitrates.
     */
    public static String QUALITY_HIGH = "HIGH";
    public static String QUALITY_LOW = "LOW";

    PushNotificationManager settingsRepository;

    /**
     * Set in the constructor; SettingsViewModelFactory then injects it again, so the injected
     * value replaces the constructor's.
     */
    SettingsRepository prefs;

    PreferencesManager session;

    /**
     * Computed once when the instance is created, using the global App.appContext;
     * refreshPermission may overwrite it later.
     */
    private boolean hasPermission = ServiceAvailability.isServiceAvailable(App.appContext);

    private List<String> selectedCategories;

    public SettingsViewModel(SettingsRepository preferences) {
        prefs = preferences;
    }

    public void setNotificationsEnabled(boolean enable) {
        settingsRepository.setEnableNotifications(enable);
    }

    /**
     * Only asks the manager to fetch the device id; no setting is reset here.
     */
    public void restoreDefaults() {
        settingsRepository.fetchDeviceId();
    }

    public boolean isPremium() {
        return false;
    }

    public LiveData<Integer> getDownloadCount() {
        return prefs.getDownloadQuality();
    }

    public LiveData<String> getCurrentStatus() {
        return settingsRepository.getDeviceIdLiveData();
    }

    public List<String> getCategories() {
        return selectedCategories;
    }

    /**
     * Reads the repository's allow-notifications flag, the same one setAutoDownload writes, not
     * the push manager's enabled state.
     */
    public LiveData<Boolean> getAutoDownloadEnabled() {
        return prefs.getAllowNotifications();
    }

    public boolean isEnabled() {
        return settingsRepository.isNotificationsEnabled();
    }

    /**
     * Both the stored flag and a fresh availability check must pass; for example, hasPermission
     * true with the service now unavailable gives INVISIBLE, which still keeps the view's layout
     * space.
     */
    public int getVisibility() {
        if (!hasPermission || !ServiceAvailability.isServiceAvailable(App.appContext)) {
            return View.INVISIBLE;
        }

        return View.VISIBLE;
    }

    public void setAutoDownload(boolean isChecked) {
        prefs.setAllowNotifications(isChecked);
    }

    /**
     * Stores 1400000 for phone-high, 2000000 for tablet-high, 700000 for phone-low and 1300000 for
     * tablet-low. A null quality throws NullPointerException at equals.
     */
    public void setQuality(String quality) {
        if (quality.equals(QUALITY_HIGH)) {
            prefs.setDownloadQuality(
                !AppUtils.isTablet() ?
                    1400000 :
                    2000000);
        } else {
            prefs.setDownloadQuality(
                !AppUtils.isTablet() ?
                    700000 :
                    1300000);
        }
    }

    /**
     * Each call replaces the list with a fixed-size list from Arrays.asList (two entries when the
     * manager's flag is on, else one), so adding to it throws UnsupportedOperationException.
     */
    public void loadCategories() {
        if (settingsRepository.isOblazoEnabled()) {
            selectedCategories = Arrays.asList("Descargas", "Notificaciones");
        } else {
            selectedCategories = Arrays.asList("Descargas");
        }
    }

    /**
     * Replaces the initial availability-based value with the manager's flag; getVisibility still
     * also requires a live availability check.
     */
    public void refreshPermission() {
        if (settingsRepository.isOblazoEnabled()) {
            hasPermission = true;
        } else {
            hasPermission = false;
        }
    }
}
