package creatives;

import java.net.URL;

/**
 * A static resource (an image) with its MIME type and the page a click opens.
 */
public class StaticResource implements Creative {
    public final URL clickThrough;
    public final String mimeType;
    public final URL url;

    public StaticResource(URL clickThrough, String mimeType, URL url) {
        this.clickThrough = clickThrough;
        this.mimeType = mimeType;
        this.url = url;
    }
}
