/*
 * The root object serialized into the payload, made of header fields filled by populateHeader and
 * a list of events filled by addEvents. events starts null, so BaseReporter.populateHeader must
 * install a list before a reporter appends to it. The ad and playback reporters replace that list
 * instead of appending.
 */
package app.tabs;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
 * The root report object.
 */

public class Report {

    @SerializedName("adm")
    @Expose
    private String adMarkup;
    @SerializedName("dev")
    @Expose
    private String device;
    @SerializedName("dman")
    @Expose
    private String deviceManufacturer;
    @SerializedName("dmod")
    @Expose
    private String deviceModel;
    /**
     * Set only by ErrorReporter, which also sets ts; other reports leave both null.
     */
    @SerializedName("dwMode")
    @Expose
    private String dwMode;
    @SerializedName("ts")
    @Expose
    private Long timestamp;
    /**
     * ErrorReporter resets this and uprof to null after the base header sets them.
     */
    @SerializedName("ctype")
    @Expose
    private Integer contentType;
    @SerializedName("uprof")
    @Expose
    private String userProfile;
    @SerializedName("evs")
    @Expose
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
