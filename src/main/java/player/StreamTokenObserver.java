/*
 * Lets VOD content start only after setUpStream has finished. A non-empty token is stored as
 * cToken, and START_CONTENT_PLAYBACK is then posted to the LiveData created by handleStateChange.
 */
package player;

import androidx.lifecycle.MutableLiveData;

import logging.Logger;
import app.player.state.PlayerStateEvent;

import io.reactivex.observers.DisposableSingleObserver;

class StreamTokenObserver extends DisposableSingleObserver<String> {
    final PlayerViewModel viewModel;
    final MutableLiveData liveData;

    StreamTokenObserver(PlayerViewModel viewModel, MutableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(String s) {
        if (s != null && !s.isEmpty()) {
            viewModel.setCToken(s);
        }
        liveData.postValue(PlayerStateEvent.START_CONTENT_PLAYBACK);
    }

    @Override
    public void onError(Throwable e) {
        // On failure the error is logged and recorded, and no state is posted.
        Logger.warn(e);
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
    }
}
