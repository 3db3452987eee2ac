/*
 * Handles a 401 session result on executor for handleSessionResult. It always stops keep-alive
 * first. While the view model's retry budget is unused, it refreshes the access token once;
 * otherwise it shows the result straight away.
 */
package player;

import androidx.lifecycle.MutableLiveData;

import logging.Logger;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sessionModel.ResultSession;

class SessionRetryRunnable implements Runnable {
    final PlayerViewModel viewModel;
    final MutableLiveData liveData;
    final ResultSession session;

    SessionRetryRunnable(PlayerViewModel viewModel, MutableLiveData liveData, ResultSession session) {
        this.viewModel = viewModel;
        this.liveData = liveData;
        this.session = session;
    }

    @Override
    public void run() {
        viewModel.removeKeepAlive();
        if (viewModel.retryCount < 1) {
            InitDataModel initData = viewModel.initDataRepository.getLocalInitData();
            String refreshedToken = initData == null ? null : viewModel.initDataRepository.refreshAccessToken(initData.getAccessToken());
            ++viewModel.retryCount;

            // A new token posts nothing, so the result stays hidden; missing init data or a null
            // refresh result shows it.
            if (refreshedToken == null) {
                liveData.postValue(session);
            }
        } else {
            Logger.debug("setupStream 401 error, showing error alert");
            liveData.postValue(session);
        }
    }
}
