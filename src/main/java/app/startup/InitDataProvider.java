/*
 * Contract that returns observable start-up data, with refresh behaviour chosen by the two flags.
 */
package app.startup;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

public interface InitDataProvider {
    LiveData<InitDataModel> getInitData(boolean forceRefresh, boolean refresh);
}
