/*
 * Relays the completion or error of the Completable that ends SessionState's logout to the logout
 * Completable's emitter, so logout completes only when that last clearing step does.
 */
package app.repository;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class LogoutObserver implements CompletableObserver {
	final SessionState sessionState;
	final CompletableEmitter emitter;

	LogoutObserver(SessionState sessionState, CompletableEmitter emitter) {
		this.sessionState = sessionState;
		this.emitter = emitter;
	}

	@Override
	public void onSubscribe(Disposable d) {
	}

	@Override
	public void onComplete() {
		emitter.onComplete();
	}

	@Override
	public void onError(Throwable t) {
		emitter.onError(t);
	}
}
