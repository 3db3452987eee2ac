/*
 * Assigns the view model factory field of LoginMultiOffersFragment directly, the same field Dagger
 * injection fills.
 */
package com.callarix.android.views.login.views.loginMultiOffers;

import app.content.MapViewModelFactory;

public final class LoginMultiOffersFragmentInjector {
	public static void injectViewModelFactory(LoginMultiOffersFragment target, MapViewModelFactory viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}
}
