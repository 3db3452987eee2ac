package app.tabs;

import java.util.List;

import app.json.Exposed;
import app.json.JsonName;

/*
 * The root report object.
 */

public class Report {

    @JsonName("adm")
    @Exposed
    private String adMarkup;
    @JsonName("dev")
    @Exposed
    private String device;
    @JsonName("dman")
    @Exposed
    private String deviceManufacturer;
    @JsonName("dmod")
    @Exposed
    private String deviceModel;
    /**
     * Spelled 'dwMode' with a capital M, unlike Event's 'dwmode'. Only the error report's header
     * fills it.
     */
    @JsonName("dwMode")
    @Exposed
    private String dwMode;
    /**
     * Set only by the error report's header. Other reports leave it null and carry timestamps on
     * their events.
     */
    @JsonName("ts")
    @Exposed
    private Long timestamp;
    @JsonName("ctype")
    @Exposed
    private Integer contentType;
    @JsonName("uprof")
    @Exposed
    private String userProfile;
    /**
     * Null until BaseReporter.populateHeader installs a list, so getEvents returns null before
     * build() has run.
     */
    @JsonName("evs")
    @Exposed
    private List<Event> events = null;

    public List<Event> getEvents() {
        return events;
    }

    public void setAdMarkup(String adMarkup) {
        this.adMarkup = adMarkup;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDwMode(String dwMode) {
        this.dwMode = dwMode;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

}
