package app.tabs;

import java.io.Serializable;
import java.util.List;

import app.json.Exposed;
import app.json.JsonName;

/*
 * This is a sub-object, representing a single event inside the payload.
 * For examole it might be an ad event, a playback event, an error event ecc...
 */

public class Event implements Serializable {

    @JsonName("evt")
    @Exposed
    private Integer eventType;


    @JsonName("ts")
    @Exposed
    private Long timestamp;

    /**
     * Lower-case 'dwmode', unlike the report-level 'dwMode'.
     */
    @JsonName("dwmode")
    @Exposed
    private String dwMode;

    /**
     * Reporters set a fresh ArrayList here. PageReporter later appends to the list returned by
     * getParams, so it must stay mutable.
     */
    @JsonName("par")
    @Exposed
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
