/*
 * Declares offline-entry operations: counts as LiveData, a reactive count, a blocking total, and
 * insert, mark-downloaded, mark-paused and remove-by-id actions that return b_2.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.offlineModel.OfflineModel;

import io.reactivex.b_2;
import io.reactivex.s_2;

public interface OfflineDao {

    LiveData<Integer> getOfflineCountLive();

    b_2 insertOffline(OfflineModel model);

    b_2 markAsDownloaded(int id);

    b_2 markAsPaused(int id);

    b_2 removeById(int id);

    int getTotal();

    LiveData<Integer> getCountLive();

    s_2<Integer> getCountRx();
}
