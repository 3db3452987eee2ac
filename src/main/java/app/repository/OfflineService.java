package app.repository;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.offlineModel.OfflineModel;

import io.reactivex.b_2;
import io.reactivex.s_2;

import app.database.OfflineDao;

/**
 * The public names differ from the DAO members they use. For example, getOfflineCount reads
 * getBackToSplash and deleteOffline writes it. Go by the DAO names when changing these methods.
 */
public class OfflineService {

    private final OfflineDao dao;

    public OfflineService(OfflineDao dao) {
        this.dao = dao;
    }

    public int getOfflineCount() {
        return dao.getBackToSplash();
    }

    public LiveData<Integer> observeOfflineCount() {
        return dao.getGoToDownloadsLive();
    }

    public s_2<Integer> getOfflineCountAsync() {
        return dao.getOfflineModeSingle();
    }

    public LiveData<Integer> observeAvailableCount() {
        return dao.getOfflineModeLive();
    }

    public b_2 insertDefaultOffline() {
        // Inserts the fixed default row built from (1, 0, 0, 1).
        return dao.insert(new OfflineModel(1, 0, 0, 1));
    }

    public b_2 deleteOffline(int numOfflineContents) {
        return dao.updateBackToSplash(numOfflineContents);
    }

    public b_2 updateOffline(int numOfflineContents) {
        return dao.updateGoToDownloads(numOfflineContents);
    }

    public b_2 markOffline(int offlineMode) {
        return dao.updateOfflineMode(offlineMode);
    }
}
