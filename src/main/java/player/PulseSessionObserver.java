/*
 * Ends the preparePlayback chain of SSP token, stream URL and ads request. A received Session
 * starts the ads session through AdsManager with the init data.
 */
package player;

import core.Session;
import app.player.state.PlayerStateEvent;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.exceptions.UrlMediaException;

import io.reactivex.observers.DisposableSingleObserver;

class PulseSessionObserver extends DisposableSingleObserver<Session> {
    final PlayerViewModel viewModel;
    final InitDataModel model;

    PulseSessionObserver(PlayerViewModel viewModel, InitDataModel model) {
        this.viewModel = viewModel;
        this.model = model;
    }

    @Override
    public void onSuccess(Session config) {

        viewModel.adsManager.startPulseSession(config, model);
    }

    @Override
    public void onError(Throwable throwable) {
        // Only a UrlMediaException ends in GENERIC_ERROR. Any other failure, including the
        // ads-disabled error from requestAdsUrl, starts content playback without ads.
        if (throwable instanceof UrlMediaException) {
            viewModel.stateEvents.postValue(PlayerStateEvent.GENERIC_ERROR);
        } else {
            viewModel.stateEvents.postValue(PlayerStateEvent.START_CONTENT_PLAYBACK);
        }


    }
}
