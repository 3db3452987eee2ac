/*
 * Thin layer over OfflineDao that exposes its stored values as plain reads, LiveData or Singles,
 * and its updates as Completables that run when subscribed.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.offlineModel.OfflineModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import app.database.OfflineDao;

public class OfflineService {

    private final OfflineDao dao;

    public OfflineService(OfflineDao dao) {
        this.dao = dao;
    }

    /**
     * Returns the DAO's back-to-splash value synchronously.
     */
    public int getOfflineCount() {
        return dao.getBackToSplash();
    }

    public LiveData<Integer> observeOfflineCount() {
        return dao.getGoToDownloadsLive();
    }

    public Single<Integer> getOfflineCountAsync() {
        return dao.getOfflineModeSingle();
    }

    public LiveData<Integer> observeAvailableCount() {
        return dao.getOfflineModeLive();
    }

    public Completable insertDefaultOffline() {
        return dao.insert(new OfflineModel(1, 0, 0, 1));
    }

    /**
     * Despite the name, it writes the given number through updateBackToSplash and removes no row.
     */
    public Completable deleteOffline(int numOfflineContents) {
        return dao.updateBackToSplash(numOfflineContents);
    }

    public Completable updateOffline(int numOfflineContents) {
        return dao.updateGoToDownloads(numOfflineContents);
    }

    public Completable markOffline(int offlineMode) {
        return dao.updateOfflineMode(offlineMode);
    }

    /** The stored offline mode is 1 (NetworkReceiver marks it after losing the network); no row counts as online. */
    public boolean isOffline() {
        // Blocks the calling thread until the DAO answers. A failed read counts as 0, so only a
        // stored value of exactly 1 reports offline; for example, 2 gives false.
        return dao.getOfflineModeSingle().onErrorReturnItem(0).blockingGet() == 1;
    }
}
