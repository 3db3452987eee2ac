package creatives;

import java.net.URL;

/**
 * A resource shown in an iframe.
 */
public class IframeResource implements Creative {
    public final URL url;

    public IframeResource(URL url) {
        this.url = url;
    }
}
