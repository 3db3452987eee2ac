/*
 * Assigns the given MapViewModelFactory to ForgottenDataFragment's package-private
 * viewModelFactory field, which onCreate hands to ViewModelProvider to build
 * ForgottenDataViewModel.
 */
package com.callarix.android.views.login.views.loginForgottenData;

import app.content.MapViewModelFactory;

public final class ForgottenDataFragmentInjector {
    public static void injectViewModelFactory(ForgottenDataFragment fragment,
                                                     MapViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
