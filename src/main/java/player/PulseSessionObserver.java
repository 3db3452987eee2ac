package player;

import app.ads.AdsConfig;
import app.player.state.PlayerStateEvent;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.exceptions.UrlMediaException;

import io.reactivex.observers.c_2;

class PulseSessionObserver extends c_2<AdsConfig> {
    final PlayerViewModel viewModel;
    final InitDataModel model;

    PulseSessionObserver(PlayerViewModel viewModel, InitDataModel model) {
        this.viewModel = viewModel;
        this.model = model;
    }

    @Override
    public void onSuccess(AdsConfig config) {

        viewModel.adsManager.startPulseSession(config, model);
    }

    @Override
    public void onError(Throwable throwable) {
        // Only a UrlMediaException stops playback. Any other failure, including disabled ads,
        // starts content playback without ads.
        if (throwable instanceof UrlMediaException) {
            viewModel.stateEvents.l(PlayerStateEvent.GENERIC_ERROR);
        } else {
            viewModel.stateEvents.l(PlayerStateEvent.START_CONTENT_PLAYBACK);
        }


    }
}
