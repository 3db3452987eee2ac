package com.callarix.android.views;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Re-enables the profile avatar button on the UI thread once the view model answers
 */
class AvatarObserver extends DisposableSingleObserver<Boolean> {

    final HomeActivity activity;

    AvatarObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Boolean aBoolean) {
        // Views must be changed on the main thread, so the result is posted there.
        activity.runOnUiThread(new ToggleClickableRunnable(this, aBoolean));
    }

    @Override
    public void onError(Throwable e) {
        // On error the avatar button is enabled anyway.
        activity.runOnUiThread(new EnableClickableRunnable(this));
    }
}
