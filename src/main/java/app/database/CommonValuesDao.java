package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;

import io.reactivex.b_2;
import io.reactivex.s_2;

public interface CommonValuesDao {

    void saveCommonValues(CommonValuesModel commonValuesModel);

    s_2<CommonValuesModel> getCommonValues();

    LiveData<CommonValuesModel> observeCommonValues();

    b_2 updateValues(int id, boolean str);

    String getStringValue();

    LiveData<String> observeStringValue();

    String getSecondStringValue();

    /**
     * getBooleanValue and getIntValue return boxed types, so a caller that unboxes them must
     * handle null first.
     */
    Boolean getBooleanValue();

    Integer getIntValue();

    void clearCommonValues();

}
