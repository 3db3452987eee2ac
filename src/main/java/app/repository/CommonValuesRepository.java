/*
 * Wraps a CommonValuesDao and passes each request straight through: clear the stored common
 * values, read them once as a Single, or observe their text as LiveData.
 */
package app.repository;

import app.database.dao.CommonValuesDao;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;

import io.reactivex.Single;

public class CommonValuesRepository {

    private final CommonValuesDao dao;

    public CommonValuesRepository(CommonValuesDao dao) {
        this.dao = dao;
    }

    public void clear() {
        dao.clearCommonValues();
    }

    public Single<CommonValuesModel> getCommonValues() {
        return dao.findCommonValues();
    }

    public LiveData<String> getCommonValuesLive() {
        return dao.observeCommonValuesText();
    }
}
