/*
 * Assigns the view-model factory that RememberAKFragment uses to create its LoginViewModel.
 */
package com.callarix.android.views.login.views.login;

import app.content.MapViewModelFactory;

public final class RememberAKFragmentInjector {
    public static void injectViewModelFactory(RememberAKFragment rememberAKFragment, MapViewModelFactory viewModel) {
        rememberAKFragment.viewModelFactory = viewModel;
    }
}
