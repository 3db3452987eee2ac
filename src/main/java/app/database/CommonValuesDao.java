/*
 * Declares the access contract for CommonValuesModel data: saving and clearing it, one-shot Rx and
 * LiveData reads of the whole model, a Completable update taking an id and a boolean, and blocking
 * getters for single string, boolean and integer values.
 */
package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CommonValuesDao {

    void saveCommonValues(CommonValuesModel commonValuesModel);

    Single<CommonValuesModel> getCommonValues();

    LiveData<CommonValuesModel> observeCommonValues();

    Completable updateValues(int id, boolean isKid);

    String getStringValue();

    LiveData<String> observeStringValue();

    String getSecondStringValue();

    Boolean getBooleanValue();

    Integer getIntValue();

    void clearCommonValues();

}
