/*
 * Holds the playback fields of one event on top of the shared event fields, each mapped by Gson
 * annotations to a short JSON key. PlaybackReporter fills it through the setters. For secondary
 * playback it also fills the object, content, media and service fields with fixed values;
 * otherwise those stay null.
 */
package app.tabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
 * This is the sublcass implementation for a playback event
 */

public class PlaybackEvent extends Event {


    @SerializedName("act")
    @Expose
    private Integer action;

    /**
     * Set only for non-secondary playback, so it stays null on secondary events.
     */
    @SerializedName("chUID")
    @Expose
    private String channelUid;

    @SerializedName("auL") //audio language
    @Expose
    private String audioLanguage;
    @SerializedName("suL") //subtitle language
    @Expose
    private String subtitleLanguage;

    /**
     * Set only for non-secondary playback.
     */
    @SerializedName("coTS") //content start time
    @Expose
    private Long contentStartTime;

    @SerializedName("viTS") //video start time
    @Expose
    private Long videoStartTime;

    @SerializedName("cdn")
    @Expose
    private String cdn;

    /**
     * A primitive int: it is 0 until set and never null, so it is always written on serialization.
     */
    @SerializedName("suprof")
    @Expose
    private int subscriptionProfile;

    @SerializedName("msvc")
    @Expose
    private Integer mediaService;

    @SerializedName("mType")
    @Expose
    private Integer mediaType;

    @SerializedName("objID")
    @Expose
    private String objectId ;


    @SerializedName("ucID")
    @Expose
    private String userContentId;

    @SerializedName("svc")
    @Expose
    private Integer service;

    /**
     * Filled only for secondary playback, from the builder's content video info.
     */
    @SerializedName("vif")
    @Expose
    private String videoInfo;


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

    public void setContentStartTime(Long contentStartTime) {
        this.contentStartTime = contentStartTime;
    }


    public void setMediaService(Integer mediaService) {
        this.mediaService = mediaService;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setSubtitleLanguage(String subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    /**
     * Unboxes its Integer argument into the int field, so null throws NullPointerException.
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
