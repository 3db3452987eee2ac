/*
 * Backs a stream settings screen: download bitrate and the allow-notifications flag go through
 * SettingsRepository, while device id, device state and which tabs show come from
 * PushNotificationManager. Tabs stay null until loadTabs runs, and tab visibility depends on a
 * flag that updateFeatureAccess refreshes.
 */
package app.content;

import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.PlayServicesCheck;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.callarix.android.App;

import java.util.Arrays;
import java.util.List;

import app.notifications.PushNotificationManager;
import app.repository.SettingsRepository;

public class StreamSettingsViewModel extends ViewModel {
    public static String QUALITY_HIGH = "HIGH";
    public static String QUALITY_LOW = "LOW";

    SettingsRepository settings;
    PushNotificationManager pushNotificationManager;
    AppPreferences config;

    private List<String> tabs;
    /**
     * Evaluated once at construction from App.appContext; updateFeatureAccess later replaces it
     * with the isOblazoEnabled result.
     */
    private boolean canAccessFeatures = PlayServicesCheck.isPlayServicesAvailable(App.appContext);

    public StreamSettingsViewModel(SettingsRepository settings) {
        this.settings = settings;
    }

    /**
     * The pushNotificationManager field is assigned after construction. Methods that use it need the injector to
     * have run first.
     */
    public void setNotificationsEnabled(boolean enabled) {
        pushNotificationManager.activateNotifications(enabled);
    }

    public void refreshSession() {
        pushNotificationManager.fetchDeviceId();
    }

    public LiveData<Integer> getBitrate() {
        return settings.getDownloadQualityLiveData();
    }

    public LiveData<String> getStatus() {
        return pushNotificationManager.getDeviceIdData();
    }

    public List<String> getTabs() {
        return tabs;
    }

    /**
     * getStreamingEnabled and setAutoQuality both map onto the repository's allow-notifications
     * value, so they read and write the same setting.
     */
    public LiveData<Boolean> getStreamingEnabled() {
        return settings.getAllowNotificationsLiveData();
    }

    public boolean isSessionActive() {
        return pushNotificationManager.isDeviceEnabled();
    }

    public int getTabVisibility() {
        // Both the stored flag and a fresh Play Services check must pass; failing either hides the
        // tab with INVISIBLE, which keeps its layout space.
        if (!canAccessFeatures || !PlayServicesCheck.isPlayServicesAvailable(App.appContext)) {
            return View.INVISIBLE;
        } else {
            return View.VISIBLE;
        }
    }

    public void setAutoQuality(boolean enabled) {
        settings.updateAllowNotifications(enabled);
    }

    public void setQuality(String quality) {
        // quality must be non-null; any value other than QUALITY_HIGH selects the low bitrates,
        // e.g. "LOW" on a tablet stores 1_300_000 and on a phone 700_000.
        if (quality.equals(QUALITY_HIGH)) {
            settings.updateDownloadQuality(AppUtils.isTablet()?2_000_000:1_400_000);
        } else {
            settings.updateDownloadQuality(AppUtils.isTablet()?1_300_000:700_000);
        }
    }

    public void loadTabs() {
        // Builds a new fixed-size list on each call, with the second tab only when isOblazoEnabled
        // is true.
        if (pushNotificationManager.isOblazoEnabled()) {
            tabs = Arrays.asList("Descargas", "Notificaciones");
        } else {
            tabs = Arrays.asList("Descargas");
        }
    }

    public void updateFeatureAccess() {
        if (pushNotificationManager.isOblazoEnabled()) {
            canAccessFeatures = true;
        } else {
            canAccessFeatures = false;
        }
    }

    public boolean isLoading() {
        // Returns a constant false; no load state is tracked.
        return false;
    }
}
