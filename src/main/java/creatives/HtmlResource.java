package creatives;

/**
 * A resource given as HTML.
 */
public class HtmlResource implements Creative {
    public final String html;

    public HtmlResource(String html) {
        this.html = html;
    }
}
