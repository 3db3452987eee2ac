/*
 * Assigns the PixelTracker builder and the view model factory directly to LoginVoucherFragment's
 * package-private fields, the same fields its injection annotations mark.
 */
package com.callarix.android.views.login.views.loginVoucher;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker;

public final class LoginVoucherFragmentInjector {
	public static void injectTracker(LoginVoucherFragment target, PixelTracker.PixelTrackerBuilder tracker) {
		target.tracker = tracker;
	}

	public static void injectViewModelFactory(LoginVoucherFragment target, MapViewModelFactory viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}
}
