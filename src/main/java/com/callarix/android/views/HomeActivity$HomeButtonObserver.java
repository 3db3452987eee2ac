/*
 * Receives the Boolean saying whether the default home buttons are enabled and, on success or
 * error alike, posts a Runnable to the activity's UI thread so the binding's views are touched
 * only there.
 */
package com.callarix.android.views;

class HomeActivity$HomeButtonObserver extends io.reactivex.observers.c_2<Boolean> {
    final HomeActivity activity;
    HomeActivity$HomeButtonObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean areDefaultHomeButtonsEnable) {
        activity.runOnUiThread(new HomeActivity$HomeButtonObserver$EnableHomeButtonsRunnable(this, areDefaultHomeButtonsEnable));
    }

    @Override
    public void onError(Throwable th) {
        activity.runOnUiThread(new HomeActivity$HomeButtonObserver$ErrorHomeButtonsRunnable(this));
    }
}
