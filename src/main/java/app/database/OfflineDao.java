/*
 * Declares access to the offline flags table: Completable writes, Single and LiveData reads of the
 * offline mode, LiveData of goToDownloads, and a blocking read of backToSplash.
 */
package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.offlineModel.OfflineModel;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface OfflineDao {
  Completable insert(OfflineModel offlineModel);

  Single<Integer> getOfflineModeSingle();

  LiveData<Integer> getOfflineModeLive();

  Completable updateOfflineMode(int offlineMode);

  Completable updateGoToDownloads(int goToDownloads);

  Completable updateBackToSplash(int backToSplash);

  LiveData<Integer> getGoToDownloadsLive();

  int getBackToSplash();
}
