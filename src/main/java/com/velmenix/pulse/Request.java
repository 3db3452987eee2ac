/*
 * Wraps one asynchronous ad-content fetch and reports its outcome in two places: to the caller's
 * response listener and, as events of the given type, to an optional event dispatcher. load
 * creates the AsyncRequest and arms a main-thread timeout check. Completion, the timeout check or
 * cancel then drive the reporting, and the timeout check and cancel act only while the request is
 * still active. The ResponseInfo in response holds the current error while listeners run and is
 * cleared afterwards. cancel has an effect only after load has stored a request.
 */
package com.velmenix.pulse;

import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.List;

import ad.managed.EventDispatcher;
import ad.managed.PulseUtils;

/**
 * A remote request for ad content
 */
public class Request {
    /**
     * Default request timeout in seconds.
     */
    public static float defaultTimeout = 12;

    /**
     * Stamped on every dispatched event, together with redirectUrls as it stands when the event is
     * built.
     */
    public final Event.EventType type;
    public AsyncRequest request;
    public EventDispatcher listener;
    public List<URL> redirectUrls;
    public AsyncRequest.ResponseListener callback;
    public AsyncRequest.ResponseInfo response;
    /**
     * Set only by cancel, and only when the request was still active.
     */
    public boolean cancelled = false;
    /**
     * listener may be null; every dispatch in this class checks it first.
     */
    public Request(EventDispatcher listener, Event.EventType kind) {
		this.listener = listener;
        type = kind;
    }

    /**
     * Does nothing if no request exists or it has already finished. Otherwise it stops the task,
     * sends a REQUEST_CANCELED event, and then reports the error to the callback that load stored.
     */
    public void cancel(final Error error) {
        if (request == null || !request.isActive()) {
            return;
        }

        cancelled = true;
        if (request.isActive()) {
            request.task.cancel(true);
        }

        if (listener != null) {
            Event descriptor = new Event(type, Event.EventStatus.REQUEST_CANCELED, error, redirectUrls);
            listener.dispatch(descriptor);
        }
        callback.onError(error);

    }

    public void load(final URL uri, float timeout, final AsyncRequest.ResponseListener listener) {
        PulseUtils.logDebug(String.format("Request: Initializing request: %s timeout=%s", uri.toString(), String.valueOf(timeout)));

        callback = listener;
        response = new AsyncRequest.ResponseInfo();
        // response info as captured by the callbacks below
        final AsyncRequest.ResponseInfo info = response;
        // Inside the anonymous classes below, a bare listener means the ResponseListener passed to
        // load, which hides the field; the EventDispatcher is reached as Request.this.listener.
        final AsyncRequest pending = request = new AsyncRequest(uri, timeout,
            new AsyncRequest.ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    listener.onSuccess(response);
                    if (info != null) {
                        info.error = null;
                    }
                }
                @Override
                public void onError(Error error) {

                    if (info != null) {
                        info.error = error;
                    }
                    if (Request.this.listener != null) {
                        // Only an error whose status is TIMEOUT_STATUS and whose category is
                        // REQUEST is reported as REQUEST_TIMEOUT; every other error becomes
                        // REQUEST_FAILED.
                        if (error.getCode() == Error.Status.TIMEOUT_STATUS &&
                            error.getDomain().equals(Error.Category.REQUEST)) {

                            Request.this.listener.dispatch(new Event(type, Event.EventStatus.REQUEST_TIMEOUT, error, redirectUrls));
                        } else {
                            Request.this.listener.dispatch(new Event(type, Event.EventStatus.REQUEST_FAILED, error, redirectUrls));
                        }
                    }
                    listener.onError(error);
                    if (info != null) {
                        info.error = null;
                    }
                }
            }, response);

        // Runs once on the main thread. If the request is no longer active, it returns without
        // reporting anything. Otherwise it cancels the task and reports a REQUEST timeout error to
        // both the dispatcher and the response listener.
        Runnable timeoutCheck = new Runnable() {
            @Override
            public void run() {
                if (!pending.isActive()) {
                    return;
                }
                if (pending.isActive()) {
                    pending.task.cancel(true);
                }

                Error error = new Error(Error.Category.REQUEST, Error.Status.TIMEOUT_STATUS,
                    "The request took too long to complete.");

                if (Request.this.listener != null) {
                    Request.this.listener.dispatch(new Event(type, Event.EventStatus.REQUEST_TIMEOUT, error, redirectUrls));
                }
                if (info != null) {
                    response.error = error;
                }
                listener.onError(error);
                if (info != null) {
                    info.error = null;
                }
            }
        };
        // The delay is the timeout in seconds converted to milliseconds, so the default of 12
        // gives 12000 ms and 2.5 gives 2500 ms. A zero or negative timeout hands the check to
        // PulseUtils.runOnMainThread with no delay.
        if (timeout <= 0) {
            PulseUtils.runOnMainThread(timeoutCheck);
        } else {
            Handler main = new Handler(Looper.getMainLooper());
            main.postDelayed(timeoutCheck, (long) (timeout * 1000));
        }
    }

    public static class ResponseHolder {
    }
}
