/*
 * Recovers cast requests to a set-top device that failed with an authorization code. handleError
 * checks the failed request's exception and, for code 401 or 440, resets a shared attempt counter
 * and sends a hello request through the client. The hello observers in this package then either
 * repeat the original request or renew the home zone token and return through the static invoke
 * methods, which run the authenticate methods again. Results go to the route callback stored by
 * the latest handleError call. A second handleError call before a sequence finishes replaces the
 * counter and callback that the first sequence still reads.
 */
package app.cast.retry;

import app.cast.CastResultHelper;
import media.PlayMetadata;

import android.os.Bundle;

import com.callarix.android.cast.exceptions.PlayToException;
import com.callarix.android.cast.exceptions.SendKeyException;
import com.callarix.android.cast.exceptions.WatchingNowException;
import com.callarix.android.cast.exceptions.ZapToException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;

import app.repository.CompanionScreenClient;
import app.repository.HomeZoneTokenService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import router.MediaRouterManager.RouteCallback;

import logging.Logger;

/**
 * Class for  retry request when 401  hello error code in castService makes its calls, including management of server errors 440
 */
public class AuthRetryHandler {
    private final CompanionScreenClient castService;
    private final HomeZoneTokenService tokenManager;
    /**
     * Attempts left in the current sequence. handleError sets it to 3 and each authenticate method
     * decrements it before checking, so it reads 2, 1 and 0 on the three permitted hello requests
     * and -1 on a fourth try, which reports failure instead.
     */
    private int retryCount;
    /**
     * Receives the final result. It starts as the constructor's placeholder and is replaced on
     * every handleError call; observers read it through getCallback, so they see the latest value.
     */
    private RouteCallback callback;

    public AuthRetryHandler(CompanionScreenClient castService, HomeZoneTokenService tokenManager) {
        this.castService = castService;
        this.tokenManager = tokenManager;

        // Placeholder so the field holds a callback before handleError runs; both overrides only
        // defer to the RouteCallback base methods.
        this.callback = new RouteCallback() {
            @Override
            public void onError(String errorMessage, Bundle extras) {
                super.onError(errorMessage, extras);
            }

            @Override
            public void onSuccess(Bundle extras) {
                super.onSuccess(extras);
            }
        };

    }

    // Accessors used by the observers of this package
    static HomeZoneTokenService getTokenManager(AuthRetryHandler handler) {
        return handler.tokenManager;
    }

    /**
     * Observers reach the handler's private state through these static helpers. Each returns the
     * field's current value, so an observer already in flight sees a later handleError's callback.
     */
    static RouteCallback getCallback(AuthRetryHandler handler) {
        return handler.callback;
    }

    static CompanionScreenClient getService(AuthRetryHandler handler) {
        return handler.castService;
    }

    /**
     * Re-entry points used by the token-renewal observers after a new token arrives. Each goes
     * through an authenticate method, so every retry uses one unit of retryCount.
     */
    static void invokePlayTo(AuthRetryHandler handler, Device device, PlayMetadata metadata, PlayMetadata audiosMetadata) {
        handler.authenticatePlayTo(device, metadata, audiosMetadata);
    }

    static void invokeSendKey(AuthRetryHandler handler, Device device, String key) {
        handler.authenticateSendKey(device, key);
    }

    static void invokeWatchingNow(AuthRetryHandler handler, Device device) {
        handler.authenticateWatchingNow(device);
    }

    static void invokeZapTo(AuthRetryHandler handler, Device device, PlayMetadata metadata, PlayMetadata audiosMetadata) {
        handler.authenticateZapTo(device, metadata, audiosMetadata);
    }

    private void authenticatePlayTo(Device device, PlayMetadata metadata, PlayMetadata audiosMetadata) {
        // Pre-decrement: the first call after handleError logs and checks 2, which leaves room for
        // three hello attempts before the count turns negative.
        Logger.d("iMaxCountAuthentication: %d", --retryCount);
        if (retryCount >= 0) {
            // PlayToHelloObserver carries the device and both metadata objects so the play request
            // can be repeated once the hello succeeds.
            castService.getHello(device)
                    .t(Schedulers.b())
                    .n(AndroidSchedulers.mainThread())
                    .subscribe(new PlayToHelloObserver(this, device, metadata, audiosMetadata));
        } else {
            // Out of attempts: reported as a PlayToException with code 401 and null metadata,
            // bundled with number 1, the number every PlayTo failure in this package uses.
            callback.onError("Spent num max authentication", CastResultHelper.createErrorBundle(new PlayToException(401, 401f, device, null, null), 1));
        }
    }

    private void authenticateSendKey(Device device, String key) {
        Logger.d("iMaxCountAuthentication: %d", --retryCount);
        if (retryCount >= 0) {
            castService.getHello(device)
                    .t(Schedulers.b())
                    .n(AndroidSchedulers.mainThread())
                    .subscribe(new SendKeyHelloObserver(this, key, device));
        } else {
            // SendKey failures in this package use bundle number 2.
            callback.onError("Spent num max authentication", CastResultHelper.createErrorBundle(new SendKeyException(401, 401f, device, null), 2));
        }
    }

    private void authenticateWatchingNow(Device device) {
        // Same countdown as the other operations; only the log label differs.
        Logger.d("iCountAuthentication: %d", --retryCount);
        if (retryCount >= 0) {
            castService.getHello(device)
                    .t(Schedulers.b())
                    .n(AndroidSchedulers.mainThread())
                    .subscribe(new WatchingNowHelloObserver(this, device));
        } else {
            // Watching-now failures use bundle number 14 throughout this package.
            callback.onError("Spent num max authentication", CastResultHelper.createErrorBundle(new WatchingNowException(401, 401f, device), 14));
        }
    }

    private void authenticateZapTo(Device device, PlayMetadata metadata, PlayMetadata audiosMetadata) {
        Logger.d("iMaxCountAuthentication: %d", --retryCount);
        if (retryCount >= 0) {
            castService.getHello(device)
                    .t(Schedulers.b())
                    .n(AndroidSchedulers.mainThread())
                    .subscribe(new ZapToHelloObserver(this, device, metadata, audiosMetadata));
        } else {
            // ZapTo failures use bundle number 0 throughout this package.
            callback.onError("Spent num max authentication", CastResultHelper.createErrorBundle(new ZapToException(401, 401f, device, null, null), 0));
        }
    }

    /**
     * Entry point for a failed cast request. The exception type decides which operation to repeat
     * and which bundle number to report with. Codes 401 and 440 start a new sequence of three
     * attempts. Any other code goes straight to routeCallback with the operation's number, and an
     * unlisted exception type goes there with -1.
     */
    public void handleError(Throwable error, RouteCallback routeCallback) {

        // Stored first, so every later step of the sequence, including the failure paths below,
        // reports to this caller.
        callback = routeCallback;

        if (error instanceof SendKeyException) {
            SendKeyException sendKeyException = ((SendKeyException) error);
            if (sendKeyException.getCode() == 401 || sendKeyException.getCode() == 440) {
                retryCount = 3;
                // The device is cast back to Device, so the exception must carry a Device for the
                // retry to start.
                authenticateSendKey((Device) sendKeyException.getDevice(), sendKeyException.getKey());
            } else {
                routeCallback.onError(error.getMessage(), CastResultHelper.createErrorBundle(error, 2));
            }
        } else if (error instanceof PlayToException) {
            PlayToException playToException = (PlayToException) error;
            if (playToException.getCode() == 401 || playToException.getCode() == 440) {
                retryCount = 3;
                authenticatePlayTo((Device) playToException.getDevice(), playToException.getMetadata(), playToException.getAudiosMetadata());
            } else {
                routeCallback.onError(error.getMessage(), CastResultHelper.createErrorBundle(error, 1));
            }
        } else if (error instanceof ZapToException) {
            ZapToException zapToException = ((ZapToException) error);
            if (zapToException.getCode() == 401 || zapToException.getCode() == 440) {
                retryCount = 3;
                authenticateZapTo((Device) zapToException.getDevice(), zapToException.getMetadata(), zapToException.getAudiosMetadata());
            } else {
                routeCallback.onError(error.getMessage(), CastResultHelper.createErrorBundle(error, 0));
            }
        } else if (error instanceof WatchingNowException) {
            WatchingNowException watchingNowException = (WatchingNowException) error;
            if (watchingNowException.getCode() == 401 || watchingNowException.getCode() == 440) {
                retryCount = 3;
                authenticateWatchingNow((Device) watchingNowException.getDevice());
            } else {
                routeCallback.onError(error.getMessage(), CastResultHelper.createErrorBundle(error, 14));
            }
        } else {
            // Unrecognized exceptions are logged and passed on without any retry.
            Logger.e("Error: %s", error.getMessage());
            routeCallback.onError(error.getMessage(), CastResultHelper.createErrorBundle(error, -1));
        }
    }

}
