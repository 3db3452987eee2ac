/*
 * Sets the two fields of AutoLoginAKFragment that injection fills: its view-model factory and its
 * session preferences.
 */
package com.callarix.android.views.login.views.login;

import app.content.MapViewModelFactory;
import app.util.AppPreferences;

public final class AutoLoginAKFragmentInjector {
    public static void injectViewModelFactory(AutoLoginAKFragment autoLoginAKFragment, MapViewModelFactory viewModelFactory) {

        autoLoginAKFragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Assigns the preferences object as the fragment's sessionPrefs.
     */
    public static void injectSessionPrefs(AutoLoginAKFragment autoLoginAKFragment, AppPreferences sessionPrefs) {
        autoLoginAKFragment.sessionPrefs = sessionPrefs;
    }
}
