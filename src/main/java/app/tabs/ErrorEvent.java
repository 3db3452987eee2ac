/*
 * Adds a url, an error text and an elapsed-time value to the shared event fields, each under its
 * own JSON key; ErrorReporter fills all three.
 */
package app.tabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This is the subclass implementation for an error event
 */
public class ErrorEvent extends Event {

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("tse")
    @Expose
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
