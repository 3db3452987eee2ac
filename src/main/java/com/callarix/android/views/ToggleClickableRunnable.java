/*
 * Runs on the UI thread with the avatar Single's result. True makes the avatar header clickable
 * and enabled and attaches a handler that, when checkAccess passes, runs action 5 (profiles).
 * False leaves the header unclickable and disabled.
 */
package com.callarix.android.views;

import android.view.View;

/**
 * Enables or disables the avatar button depending on the received value
 */
class ToggleClickableRunnable implements Runnable {

    final Boolean activeClick;
    final AvatarObserver avatarObserver;

    ToggleClickableRunnable(final AvatarObserver ownerObserver, final Boolean activate) {
        this.avatarObserver = ownerObserver;
        this.activeClick = activate;
    }

    private void onButtonClick(View view) {
        if (avatarObserver.activity.checkAccess(false)) {
            avatarObserver.activity.runAfterAccessCheck(5, null);
        }
    }

    @Override
    public void run() {
        avatarObserver.activity.binding.toolbar.avatarLayout.headerBinding.rootLayout.setClickable(activeClick);
        avatarObserver.activity.binding.toolbar.avatarLayout.headerBinding.firstImage.setEnabled(activeClick);
        // setOnClickListener also makes a view clickable, so it is only called on true, where
        // clickable was just set to true anyway.
        if (activeClick) {
            avatarObserver.activity.binding.toolbar.avatarLayout.headerBinding.rootLayout.setOnClickListener(this::onButtonClick);
        }
    }
}
