/*
 * Picks the close-login confirmation text from a boolean result and passes it to
 * MenuFragment.showCloseLoginPopup. True selects the downloads variant of the text, while false or
 * any error falls back to the plain close-login text.
 */
package com.callarix.android.views.menu;

import androidx.annotation.NonNull;

import com.callarix.android.App;

import es.belbefen.yomvi.R;

import io.reactivex.observers.DisposableSingleObserver;

class CloseLoginObserver extends DisposableSingleObserver<Boolean> {
	String message;
	final MenuFragment fragment;

	CloseLoginObserver(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(@NonNull Boolean aBoolean) {
		if (!aBoolean) {
			message = App.appContext.getString(R.string.body_close_login);
		} else {
			message = App.appContext.getString(R.string.body_close_downloads_login);
		}
		fragment.showCloseLoginPopup(message);
	}

	@Override
	public void onError(@NonNull Throwable e) {
		message = App.appContext.getString(R.string.body_close_login);
		fragment.showCloseLoginPopup(message);
	}
}
