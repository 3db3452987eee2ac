/*
 * Completes the ads request made by loadAdsPlayback. A received Session goes with the init data to
 * the view model's AdsManager, which starts the ads session. Any failure is logged and posted as
 * GENERIC_ERROR on the view model's stateEvents.
 */
package player;

import core.Session;
import logging.Logger;
import app.player.state.PlayerStateEvent;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.observers.DisposableSingleObserver;

class AdsSessionObserver extends DisposableSingleObserver<Session> {
    final PlayerViewModel viewModel;
    final InitDataModel model;

    AdsSessionObserver(PlayerViewModel playerViewModel, InitDataModel model) {
        this.viewModel = playerViewModel;
        this.model = model;
    }

    @Override
    public void onSuccess(Session config) {
        viewModel
                .adsManager.startPulseSession(config, model);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.warn(throwable);
        viewModel.stateEvents.postValue(PlayerStateEvent.GENERIC_ERROR);
    }
}
