/*
 * Wraps OfflineDao for the rest of the app. Each method forwards one call to the DAO and returns
 * its result directly. Counts are offered as a plain int, as LiveData from two different DAO
 * queries, and as an RxJava Single. Writes are returned as Completables that the caller must
 * subscribe to.
 */
package app.repository;

import app.database.dao.OfflineDao;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.offlineModel.OfflineModel;

import io.reactivex.Completable;
import io.reactivex.Single;

public class OfflineRepository {
  private final OfflineDao offlineDao;

  public OfflineRepository(OfflineDao dao) {
    this.offlineDao = dao;
  }

  public int getCount() {
    return offlineDao.getTotal();
  }

  public LiveData<Integer> observeCount() {
    return offlineDao.getCountLive();
  }

  public Single<Integer> countSingle() {
    return offlineDao.getCountRx();
  }

  public LiveData<Integer> observeCountLiveData() {
    return offlineDao.getOfflineCountLive();
  }

  public Completable insertOfflineItem() {
    // Inserts a record built from fixed constructor values. The id is not taken from the caller.
    return offlineDao.insertOffline(new OfflineModel(1, 0, 0, 1));
  }

  public Completable deleteOfflineItem(int id) {
    // Delegates to markAsDownloaded, not to a delete query. removeOfflineItem is the method that
    // calls removeById.
    return offlineDao.markAsDownloaded(id);
  }

  public Completable updateOfflineItem(int id) {
    return offlineDao.markAsPaused(id);
  }

  public Completable removeOfflineItem(int id) {
    return offlineDao.removeById(id);
  }
}
