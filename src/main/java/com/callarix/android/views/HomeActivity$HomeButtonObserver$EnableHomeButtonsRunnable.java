/*
 * Runnable that applies the enabled flag to the home button on the UI thread, setting its
 * clickability and icon state together and wiring the menu-action click handler only when the flag
 * is true.
 */
package com.callarix.android.views;

import android.view.View;

class HomeActivity$HomeButtonObserver$EnableHomeButtonsRunnable implements Runnable {
    final HomeActivity$HomeButtonObserver observer;
    final Boolean enabled;
    HomeActivity$HomeButtonObserver$EnableHomeButtonsRunnable(HomeActivity$HomeButtonObserver observer, Boolean enabled) {
        this.observer = observer;
        this.enabled = enabled;
    }

    private void onHomeClick(View view) {
        HomeActivity.invokeMenuAction(observer.activity, false, 5, null);
    }

    @Override
    public void run() {
        // enabled is unboxed here, so it must be non-null.
        HomeActivity.getBinding(observer.activity).homeContent.topBar.menuBar.homeButton.setClickable(enabled);
        HomeActivity.getBinding(observer.activity).homeContent.topBar.menuBar.homeIcon.setEnabled(enabled);
        // View.setOnClickListener also makes the view clickable, so the listener is attached only
        // when enabled; attaching it on false would undo the setClickable(false) above.
        if (this.enabled) {
            HomeActivity.getBinding(observer.activity).homeContent.topBar.menuBar.homeButton.setOnClickListener(v -> onHomeClick(v));
        }
    }
}
