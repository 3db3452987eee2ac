package player;

import androidx.lifecycle.d0_2;

import logging.Logger;
import app.player.state.PlayerStateEvent;

import io.reactivex.observers.c_2;

class StreamTokenObserver extends c_2<String> {
    final PlayerViewModel viewModel;
    final d0_2 liveData;

    StreamTokenObserver(PlayerViewModel viewModel, d0_2 liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(String s) {
        // An empty token means no session was set up, so the current cToken is kept.
        if (s != null && !s.isEmpty()) {
            viewModel.setCToken(s);
        }
        liveData.l(PlayerStateEvent.START_CONTENT_PLAYBACK);
    }

    @Override
    public void onError(Throwable e) {
        // On failure START_CONTENT_PLAYBACK is not forwarded, so the returned data stays without a
        // value.
        Logger.warn(e);
        com.google.firebase.crashlytics.a_2.a().d(e);
    }
}
