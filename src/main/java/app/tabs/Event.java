package app.tabs;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
 * This is a sub-object, representing a single event inside the payload.
 * For examole it might be an ad event, a playback event, an error event ecc...
 */

public class Event implements Serializable {

    @SerializedName("evt")
    @Expose
    private Integer eventType;


    @SerializedName("ts")
    @Expose
    private Long timestamp;

    /**
     * Lower-case 'dwmode', unlike the report-level 'dwMode'.
     */
    @SerializedName("dwmode")
    @Expose
    private String dwMode;

    /**
     * Reporters set a fresh ArrayList here. PageReporter later appends to the list returned by
     * getParams, so it must stay mutable.
     */
    @SerializedName("par")
    @Expose
    private List<Param> params = null;


    public List<Param> getParams() {
        return params;
    }

    public void setDwMode(String dwMode) {
        this.dwMode = dwMode;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public void setParams(List<Param> params) {
        this.params = params;
    }


    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }


}
