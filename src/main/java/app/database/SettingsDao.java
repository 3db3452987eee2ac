/*
 * Declares storage for one settings model, with paired updates and observers: a Boolean and an
 * Integer updated together, two Integers updated together, and LiveData or Single reads of a
 * single Integer or Boolean.
 */
package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.settingsModel.SettingsModel;

import io.reactivex.Single;

public interface SettingsDao {
    public void insertSettings(SettingsModel settings );

    public SettingsModel getSettings();

    public void updateBooleanAndInt(Boolean subtitles, Integer selectedSubtitle );

    public LiveData<Integer> observeIntValue();

    public Single<Integer> getIntValueSingle();

    public LiveData<Boolean> observeBooleanValue();

    public void updateIntPair(Integer language, Integer gameLanguage);

}
