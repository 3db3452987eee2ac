/*
 * Sets the two fields of LoginFragment that injection fills: the tracker, which receives a
 * PixelTracker builder rather than a built tracker, and the view-model factory.
 */
package com.callarix.android.views.login.views.login;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker;

public final class LoginFragmentInjector {
    public static void injectTracker(LoginFragment loginFragment, PixelTracker.PixelTrackerBuilder tracker) {
        loginFragment.tracker = tracker;
    }

    public static void injectViewModelFactory(LoginFragment loginFragment, MapViewModelFactory viewModel) {
        loginFragment.viewModelFactory = viewModel;
    }
}
