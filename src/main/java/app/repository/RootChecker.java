/*
 * Produces a text report of the root indicators a RootDetector finds and serves it through
 * TokenSource.getToken, with results delivered on the Android main thread. buildRootReason runs
 * eight detector checks in a fixed order and joins the labels of those that fire. An empty string
 * means no check fired.
 */
package app.repository;

import android.text.TextUtils;

import rootdetection.RootDetector;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Comprobaciones de root del dispositivo.
 */
public class RootChecker implements TokenSource {
	/**
	 * Queried afresh on each subscription to getToken; no result is cached.
	 */
	private final RootDetector checker;

	public RootChecker(RootDetector checker) {
		this.checker = checker;
	}

	private boolean isPathsRooted() {
		boolean test = false;
		return test;
	}

	/**
	 * TextUtils.isEmpty on the running message decides whether a separator is needed, so the
	 * result never starts with one. Example: if only the su-binary and test-keys checks fire, the
	 * result is "Rooted in check for binary || Rooted in check for TestKeys".
	 */
	private String buildRootReason() {
		String msg = "";

		// This is the first check, so it can assign its label directly without the separator test.
		if (checker.hasBinary("su")) {
			msg = "Rooted in check for binary";
		}
		if (checker.hasRWPaths()) {
			String message = "Rooted in check for RWPaths";
			if (TextUtils.isEmpty(msg)) {
				msg = message;
			} else {
				msg += " || " + message;
			}
		}
		if (checker.hasTestKeys()) {
			String message = "Rooted in check for TestKeys";
			if (TextUtils.isEmpty(msg)) {
				msg = message;
			} else {
				msg += " || " + message;
			}
		}
		if (checker.hasSuExists()) {
			String message = "Rooted in check for SU exists";
			if (TextUtils.isEmpty(msg)) {
				msg = message;
			} else {
				msg += " || " + message;
			}
		}
		if (checker.hasRootNative()) {
			String message = "Rooted in check for Root Native";
			if (TextUtils.isEmpty(msg)) {
				msg = message;
			} else {
				msg += " || " + message;
			}
		}
		if (checker.hasMagiskBinary()) {
			String message = "Rooted in check for Magisk Binary";
			if (TextUtils.isEmpty(msg)) {
				msg = message;
			} else {
				msg += " || " + message;
			}
		}
		if (checker.hasManagementApps()) {
			String message = "Rooted in check for Management Apps";
			if (TextUtils.isEmpty(msg)) {
				msg = message;
			} else {
				msg += " || " + message;
			}
		}
		if (checker.hasPotentiallyDangerousApps()) {
			String message = "Rooted in check for Potentially Dangerous Apps";
			if (TextUtils.isEmpty(msg)) {
				msg = message;
			} else {
				msg += " || " + message;
			}
		}

		// Empty, never null, when no check fires.
		return msg;
	}

	@Override
	public Single<String> getToken() {
		// Single.fromCallable defers the checks until subscription, so they run on the io
		// scheduler. Any exception they raise is turned into the empty fallback by onErrorReturnItem.
		return Single.fromCallable(this::buildRootReason)
			.onErrorReturnItem("")
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Unlike getToken(), the value is computed eagerly on the calling thread. subscribeOn only moves
	 * the emission.
	 */
	public Single<Boolean> isRooted() {
		return Single.just(isPathsRooted())
			.onErrorReturnItem(false)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}
}
