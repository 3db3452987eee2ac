/*
 * Fires a tracker request as soon as it is constructed. Each constructor fills the URL's macros,
 * adds a random cache-busting value and loads the result through the base request with the default
 * timeout. Success and error responses are both ignored, so a request is fire-and-forget.
 */
package ad.managed;

import com.velmenix.pulse.Error;
import com.velmenix.pulse.AsyncRequest;
import com.velmenix.pulse.Event;
import com.velmenix.pulse.Request;
import com.velmenix.pulse.ErrorSource;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * tracker URL 追踪器。
 */
public class UrlTracker extends com.velmenix.pulse.Request {

    public UrlTracker(URL trackerUrl, com.velmenix.pulse.ErrorSource.VastErrorCode errorCode, EventDispatcher dispatcher) {
        super(dispatcher, Event.EventType.TRACKER);
        String url = trackerUrl.toString();
        // Macros match in raw and percent-encoded bracket form, e.g. a code of 5 turns
        // e=[ERRORCODE] into e=5.
        url = url.replaceAll("\\[ERRORCODE\\]|%5BERRORCODE%5D", String.valueOf(errorCode.code));
        // A fresh random ID is drawn per request, so repeated firings of the same URL differ.
        url = url.replaceAll("\\[CACHEBUSTING\\]|%5BCACHEBUSTING%5D", PulseUtils.randomId());
        try {
            // If the rewritten string is not a valid URL, the unmodified trackerUrl is loaded
            // instead, placeholders included.
            trackerUrl = new URL(url);
        } catch (MalformedURLException e) {
            // 保留原始 URL
        }
        load(trackerUrl, com.velmenix.pulse.Request.defaultTimeout, new com.velmenix.pulse.AsyncRequest.ResponseListener() {
            @Override
            public void onError(Error bag) {
            }

            @Override
            public void onSuccess(String data) {
            }
        });

    }

    /**
     * Source-error variant: fills PULSE_ERROR with the error's code and PASSBACK_INDEX with the
     * given index, e.g. index 2 turns pi=[PASSBACK_INDEX] into pi=2.
     */
    public UrlTracker(URL trackerUrl, com.velmenix.pulse.ErrorSource.SourceErrorCode pulseError, int passbackIndex, EventDispatcher dispatcher) {
        super(dispatcher, Event.EventType.TRACKER);
        String url = trackerUrl.toString();
        url = url.replaceAll("\\[PULSE_ERROR\\]|%5BPULSE_ERROR%5D", String.valueOf(pulseError.code));
        url = url.replaceAll("\\[PASSBACK_INDEX\\]|%5BPASSBACK_INDEX%5D", String.valueOf(passbackIndex));
        url = url.replaceAll("\\[CACHEBUSTING\\]|%5BCACHEBUSTING%5D", PulseUtils.randomId());
        try {
            trackerUrl = new URL(url);
        } catch (MalformedURLException e) {
            // 保留原始 URL
        }
        load(trackerUrl, com.velmenix.pulse.Request.defaultTimeout, new com.velmenix.pulse.AsyncRequest.ResponseListener() {
            @Override
            public void onError(Error bag) {
                // Do nothing.
            }

            @Override
            public void onSuccess(String data) {
                // Do nothing.
            }
        });

    }
}
