/*
 * Holds the ad-specific fields of one event on top of the shared event fields, each mapped by Gson
 * annotations to a short JSON key. AdReporter creates one instance per build and fills it through
 * these setters. There are no getters, so the values leave the object only when it is serialized.
 */
package app.tabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
 * This is the subclass implementation for an advertisement event
 */
public class AdEvent extends Event {

    @SerializedName("act") //action
    @Expose
    private Integer action;
    @SerializedName("svc")
    @Expose
    private Integer service;
    @SerializedName("objID")
    @Expose
    private String objectId;

    @SerializedName("ucID")
    @Expose
    private String userContentId;
    @SerializedName("mType")
    @Expose
    private Integer mediaType;

    @SerializedName("vif")
    @Expose
    private String videoInfo;

    @SerializedName("auL") //audio language
    @Expose
    private String audioLanguage;
    @SerializedName("suL") //subtitle language
    @Expose
    private String subtitleLanguage;

    @SerializedName("cdn")
    @Expose
    private String cdn;

    /**
     * AdReporter copies this value as given, so it may stay null.
     */
    @SerializedName("viTS") //video start time
    @Expose
    private Long videoStartTime;

    /**
     * AdReporter sets this only for non-secondary events; on secondary events it stays null.
     */
    @SerializedName("pos") //position
    @Expose
    private Integer position;
    /**
     * AdReporter sets this only for secondary events, to the same category index it uses for
     * service.
     */
    @SerializedName("msvc")
    @Expose
    private Integer mediaService;

    /**
     * Filled only when the reporter's lowercased category matches one of two constants.
     */
    @SerializedName("chUID")
    @Expose
    private String channelUid;

    /**
     * A primitive int, unlike the other fields: it is 0 until set and can never be null, so it is
     * always written when the object is serialized.
     */
    @SerializedName("suprof")
    @Expose
    private int subscriptionProfile;

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setAudioLanguage(String audioLanguage) {
        this.audioLanguage = audioLanguage;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setChannelUid(String channelUid) {
        this.channelUid = channelUid;
    }

    public void setMediaService(Integer mediaService) {
        this.mediaService = mediaService;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }


    public void setSubtitleLanguage(String subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    /**
     * Takes an Integer but stores it into an int field, so passing null throws
     * NullPointerException on unboxing.
     */
    public void setSubscriptionProfile(Integer subscriptionProfile) {
        this.subscriptionProfile = subscriptionProfile;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public void setVideoStartTime(Long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public void setVideoInfo(String videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public void setUserContentId(String userContentId) {
        this.userContentId = userContentId;
    }
}
