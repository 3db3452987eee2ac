/*
 * Holds the app settings row and the profile's kid flag. Writes are handed to the executor and
 * reads are returned as LiveData, Singles or synchronous values. insertInitSettings creates the
 * settings row with defaults the first time it runs. updateKidsMode uses pushNotificationManager,
 * which is only set by injection after construction.
 */
package app.repository;

import app.util.AppUtils;
import app.util.PlayServicesCheck;

import androidx.lifecycle.LiveData;

import com.callarix.android.App;
import com.callarix.android.models.database.entities.settingsModel.SettingsModel;

import io.reactivex.Single;
import java.util.concurrent.Executor;

import app.database.CommonValuesDao;
import app.database.SettingsDao;
import app.notifications.PushNotificationManager;

import timber.log.Timber;

public class SettingsRepository {

    /**
     * Holds the settings row: download quality and the notifications flag.
     */
    private final SettingsDao settingsStore;
    /**
     * Only its boolean value is read here, as the kid flag.
     */
    private final CommonValuesDao profileStore;
    private final Executor executor;
    PushNotificationManager pushNotificationManager;


    public SettingsRepository(SettingsDao settingsStore,
                              CommonValuesDao profileStore,
                              Executor executor) {
        this.settingsStore = settingsStore;
        this.profileStore = profileStore;
        this.executor = executor;
    }

    public void insertInitSettings() {
        // Runs on the executor, so the read and insert stay off the calling thread.
        executor.execute(this::initDefaultSettings);
    }

    private void initDefaultSettings() {
        SettingsModel settings = settingsStore.getSettings();
        // Inserts only when there is no row yet; an existing row is left as it is.
        if(settings == null) {
            settings = new SettingsModel();
            settings.setId(1);
            // Tablets get 1300000 and other devices 700000.
            int preselectedQuality = AppUtils.isTablet() ? 1300000 : 700000;
            settings.setDownloadQuality(preselectedQuality);
            // Notifications start enabled only where Play Services are available.
            settings.setAllowNotifications(PlayServicesCheck.isPlayServicesAvailable(App.appContext));
            settingsStore.insertSettings(settings);
        }
    }

    public boolean isKid() {
        Timber.e("RMS:SettingsRepo::isKid = " + profileStore.getBooleanValue());
        // A null value counts as not kid.
        return profileStore.getBooleanValue() != null ? (boolean) profileStore.getBooleanValue() : false;
    }

    public LiveData<Integer> getDownloadQualityLiveData() {
        return settingsStore.observeIntValue();
    }

    public Single<Integer> getDownloadQualityRx() {
        return settingsStore.getIntValueSingle();
    }

    public LiveData<Boolean> getAllowNotificationsLiveData() {
        return settingsStore.observeBooleanValue();
    }

    public void updateAllowNotifications(Boolean allowNotifications) {
        // Asynchronous; the caller cannot tell when the write has finished.
        executor.execute(() -> storeAllowNotifications(allowNotifications));
    }

    /**
     * pushNotificationManager is injected after construction; calling this before injection throws
     * NullPointerException.
     */
    public void updateKidsMode(boolean kidsMode) {
        pushNotificationManager.activateNotifications(kidsMode);
    }

    public void updateDownloadQuality(Integer quality) {
        // Takes two executor hops: this task calls saveDownloadQuality, which queues the actual
        // store as a second task.
        executor.execute(() -> applyDownloadQuality(quality));
    }

    private void applyDownloadQuality(Integer quality) {
        saveDownloadQuality(quality);
    }

    private void storeAllowNotifications(Boolean value) {
        settingsStore.updateBooleanAndInt(value, 1);
    }

    public void saveDownloadQuality(Integer quality) {
        // Public entry point that skips the extra hop updateDownloadQuality adds.
        executor.execute(() -> storeDownloadQuality(quality));
    }

    private void storeDownloadQuality(Integer quality) {
        settingsStore.updateIntPair(quality, 1);
    }

}
