/*
 * Bridges token renewal back into the send-key sequence: a new token re-enters authenticateSendKey
 * with the same device and key, using one attempt, and a renewal failure is reported with number
 * 2.
 */
package app.cast.retry;

import app.cast.CastResultHelper;

import io.reactivex.observers.c_2;

class SendKeyRetryObserver extends c_2<String> {
    final SendKeyHelloObserver helloObserver;

    SendKeyRetryObserver(SendKeyHelloObserver helloObserver) {
        this.helloObserver = helloObserver;
    }

    @Override
    public void onSuccess(String s) {
        AuthRetryHandler.invokeSendKey(helloObserver.authRetryHandler, helloObserver.device, helloObserver.key);
    }

    @Override
    public void onError(Throwable e) {
        AuthRetryHandler.getCallback(helloObserver.authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 2));
    }
}
