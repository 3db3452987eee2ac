/*
 * Runs on the UI thread after the avatar Single fails. It makes the avatar header clickable and
 * enabled again, and attaches a click handler that, when checkAccess allows it, runs action 5
 * (profiles) through the activity.
 */
package com.callarix.android.views;

import android.view.View;

/**
 * Enables the avatar button unconditionally
 */
class EnableClickableRunnable implements Runnable {

    final AvatarObserver avatarObserver;

    EnableClickableRunnable(final AvatarObserver ownerObserver) {
        this.avatarObserver = ownerObserver;
    }

    private void onButtonClick(View view) {
        // This is the same handler as in ToggleClickableRunnable: the connection check comes
        // first, then runAfterAccessCheck may route through the splash before profiles open.
        if (avatarObserver.activity.checkAccess(false)) {
            avatarObserver.activity.runAfterAccessCheck(5, null);
        }
    }

    @Override
    public void run() {
        avatarObserver.activity.binding.toolbar.avatarLayout.headerBinding.rootLayout.setClickable(true);
        avatarObserver.activity.binding.toolbar.avatarLayout.headerBinding.firstImage.setEnabled(true);
        avatarObserver.activity.binding.toolbar.avatarLayout.headerBinding.rootLayout.setOnClickListener(this::onButtonClick);
    }
}
