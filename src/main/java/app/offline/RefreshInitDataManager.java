package app.offline;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

/**
 * Refreshes init data; RefreshInitDataManagerImpl is the implementation.
 */
public interface RefreshInitDataManager {
    LiveData<InitDataModel> refresh(boolean fromSplash, boolean refreshWebPreLogin);
}
