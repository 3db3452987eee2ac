package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.watermark.WatermarkModel;
import com.callarix.android.models.database.entities.watermark.WatermarksWithAccount;

/**
 * Watermark dates stored with the account they belong to.
 */
public interface WatermarkDao {

    public void deleteAll();

    public void insert(WatermarkModel watermarkModel);

    public LiveData<WatermarksWithAccount> getWatermarksWithAccount();

}
