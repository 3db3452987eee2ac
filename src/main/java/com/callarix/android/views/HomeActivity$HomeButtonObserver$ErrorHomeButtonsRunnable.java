/*
 * Fallback run on the UI thread when the enabled-flag lookup fails: it makes the home button
 * clickable, enables its icon and attaches the same menu-action handler as the enabled path.
 */
package com.callarix.android.views;

import android.view.View;

class HomeActivity$HomeButtonObserver$ErrorHomeButtonsRunnable implements Runnable {
    final HomeActivity$HomeButtonObserver observer;
    HomeActivity$HomeButtonObserver$ErrorHomeButtonsRunnable(HomeActivity$HomeButtonObserver observer) {
        this.observer = observer;
    }

    private void onHomeClick(View view) {
        HomeActivity.invokeMenuAction(observer.activity, false, 5, null);
    }

    @Override
    public void run() {
        HomeActivity.getBinding(observer.activity).homeContent.topBar.menuBar.homeButton.setClickable(true);
        HomeActivity.getBinding(observer.activity).homeContent.topBar.menuBar.homeIcon.setEnabled(true);
        // The handler matches the enabled path's, so a failed lookup leaves the button behaving
        // exactly as if enabled were true.
        HomeActivity.getBinding(observer.activity).homeContent.topBar.menuBar.homeButton.setOnClickListener(v -> onHomeClick(v));
    }
}
