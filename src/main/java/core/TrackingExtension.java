package core;

import java.net.URL;

/**
 * A survey an ad names (VAST Survey): its URL and MIME type.
 */
public class TrackingExtension {
    public String type;
    public URL url;

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(URL url) {
        this.url = url;
    }
}
