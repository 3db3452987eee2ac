/*
 * Bridges token renewal back into the zap sequence: a new token re-enters authenticateZapTo with
 * the same device and metadata, using one attempt, and a renewal failure is reported with zap
 * number 0.
 */
package app.cast.retry;

import app.cast.CastResultHelper;

import io.reactivex.observers.c_2;

class ZapToRetryObserver extends c_2<String> {
    final ZapToHelloObserver helloObserver;

    ZapToRetryObserver(ZapToHelloObserver helloObserver) {
        this.helloObserver = helloObserver;
    }

    @Override
    public void onSuccess(String s) {
        AuthRetryHandler.invokeZapTo(helloObserver.authRetryHandler, helloObserver.device, helloObserver.metadata, helloObserver.audiosMetadata);
    }

    @Override
    public void onError(Throwable e) {
        AuthRetryHandler.getCallback(helloObserver.authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 0));
    }
}
