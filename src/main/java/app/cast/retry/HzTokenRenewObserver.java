/*
 * Handles home zone token renewal in the watching-now sequence. On success it re-enters
 * AuthRetryHandler to authenticate the same device again, which uses another attempt. On failure
 * it logs the error and reports it to the handler's current callback with number 14.
 */
package app.cast.retry;

import app.cast.CastResultHelper;

import io.reactivex.observers.c_2;

import logging.Logger;

class HzTokenRenewObserver extends c_2<String> {
    final WatchingNowHelloObserver helloObserver;

    HzTokenRenewObserver(WatchingNowHelloObserver helloObserver) {
        this.helloObserver = helloObserver;
    }

    @Override
    public void onSuccess(String s) {
        Logger.d("Renovate hztoken success");
        AuthRetryHandler.invokeWatchingNow(helloObserver.authRetryHandler, helloObserver.device);
    }

    @Override
    public void onError(Throwable e) {
        Logger.logThrowable(e);
        AuthRetryHandler.getCallback(helloObserver.authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 14));
    }
}
