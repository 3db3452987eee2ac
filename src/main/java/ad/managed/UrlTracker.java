package ad.managed;

import com.velmenix.pulse.e_2;
import com.velmenix.pulse.f_2;
import com.velmenix.pulse.g_2;
import com.velmenix.pulse.o_2;
import com.velmenix.pulse.q_2;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * tracker URL 追踪器。
 */
public class UrlTracker extends o_2 {

    public UrlTracker(URL trackerUrl, q_2.b_2 errorCode, EventDispatcher dispatcher) {
        super(dispatcher, g_2.b_2.TRACKER);
        String url = trackerUrl.toString();
        // Both bracketed and percent-encoded placeholders are replaced; CACHEBUSTING gets a fresh
        // random id per tracker, and if the result does not parse the original URL is sent.
        url = url.replaceAll("\\[ERRORCODE\\]|%5BERRORCODE%5D", String.valueOf(errorCode.a));
        url = url.replaceAll("\\[CACHEBUSTING\\]|%5BCACHEBUSTING%5D", PulseUtils.randomId());
        try {
            trackerUrl = new URL(url);
        } catch (MalformedURLException e) {
            // 保留原始 URL
        }
        // Both callbacks are empty, so the response and any failure are ignored.
        b(trackerUrl, o_2.h, new f_2.d_2() {
            @Override
            public void a(e_2 bag) {
            }

            @Override
            public void b(String data) {
            }
        });

    }

    public UrlTracker(URL trackerUrl, q_2.a_2 pulseError, int passbackIndex, EventDispatcher dispatcher) {
        super(dispatcher, g_2.b_2.TRACKER);
        String url = trackerUrl.toString();
        // Same substitution as above, with pulse error and passback index placeholders in place of
        // the error code.
        url = url.replaceAll("\\[PULSE_ERROR\\]|%5BPULSE_ERROR%5D", String.valueOf(pulseError.a));
        url = url.replaceAll("\\[PASSBACK_INDEX\\]|%5BPASSBACK_INDEX%5D", String.valueOf(passbackIndex));
        url = url.replaceAll("\\[CACHEBUSTING\\]|%5BCACHEBUSTING%5D", PulseUtils.randomId());
        try {
            trackerUrl = new URL(url);
        } catch (MalformedURLException e) {
            // 保留原始 URL
        }
        b(trackerUrl, o_2.h, new f_2.d_2() {
            @Override
            public void a(e_2 bag) {
                // Do nothing.
            }

            @Override
            public void b(String data) {
                // Do nothing.
            }
        });

    }
}
