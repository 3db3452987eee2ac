/*
 * Assigns the given MapViewModelFactory to LoginErrorFragment's package-private viewModelFactory
 * field, which onCreate passes to ViewModelProvider.
 */
package com.callarix.android.views.login.views.loginError;

import app.content.MapViewModelFactory;

public final class LoginErrorFragmentInjector {
    public static void injectViewModelFactory(LoginErrorFragment fragment,
                                                     MapViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
