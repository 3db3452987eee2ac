/*
 * Assigns the view model factory field of LoginVoucherInfoFragment directly, the same field Dagger
 * injection fills.
 */
package com.callarix.android.views.login.views.loginVoucher;

import app.content.MapViewModelFactory;

public final class LoginVoucherInfoFragmentInjector {
	public static void injectViewModelFactory(LoginVoucherInfoFragment target, MapViewModelFactory viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}
}
