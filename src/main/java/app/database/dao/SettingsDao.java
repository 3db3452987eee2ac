/*
 * Declares settings persistence: one insert, two per-field updates keyed by id, a full read, and
 * the download-quality and notification values exposed as LiveData or a reactive stream.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.settingsModel.SettingsModel;

import io.reactivex.s_2;

public interface SettingsDao {

    void insert(SettingsModel settings);

    void updateDownloadQuality(Integer downloadQuality, Integer id);

    void updateAllowNotifications(Boolean isAllowNotifications, Integer id);

    SettingsModel getSettings();

    LiveData<Integer> getDownloadQualityLive();

    s_2<Integer> getDownloadQualityRx();

    LiveData<Boolean> getAllowNotificationsLive();
}
