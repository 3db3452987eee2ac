/*
 * Thin wrapper over CommonValuesDao in which each method forwards one call: the stored common
 * values as a one-shot Single or as LiveData, a LiveData string from observeStringValue, and
 * clearing through refresh.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import app.database.CommonValuesDao;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;

import io.reactivex.Single;

public class CommonValuesFacade {

    private final CommonValuesDao repository;

    public CommonValuesFacade(CommonValuesDao repository) {
        this.repository = repository;

    }


    public void refresh() {
        repository.clearCommonValues();
    }

    public Single<CommonValuesModel> getCommonValues() {
        return repository.getCommonValues();
    }

    public LiveData<CommonValuesModel> commonValuesLive() {
        return repository.observeCommonValues();
    }

    public LiveData<String> getSelectedProfileName() {
        return repository.observeStringValue();
    }
}
