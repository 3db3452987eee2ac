package app.tabs;

import app.json.Exposed;
import app.json.JsonName;

/**
 * This is the subclass implementation for an error event
 */
public class ErrorEvent extends Event {

    @JsonName("url")
    @Exposed
    private String url;

    @JsonName("error")
    @Exposed
    private String error;

    /**
     * ErrorReporter fills this with state.getTimestamp(), the same value it puts in the report's
     * 'ts'.
     */
    @JsonName("tse")
    @Exposed
    private Long elapsedTime;

    public void setError(String error) {
        this.error = error;
    }

    public void setElapsedTime(Long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
