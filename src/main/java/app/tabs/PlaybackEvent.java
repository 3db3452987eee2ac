package app.tabs;

import app.json.Exposed;
import app.json.JsonName;

/*
 * This is the sublcass implementation for a playback event
 */

public class PlaybackEvent extends Event {


    /**
     * PlaybackReporter fills this from Integer.parseInt(actionCode). PageEvent uses the same 'act'
     * key for a String.
     */
    @JsonName("act")
    @Exposed
    private Integer action;

    @JsonName("chUID")
    @Exposed
    private String channelUid;

    @JsonName("auL") //audio language
    @Exposed
    private String audioLanguage;
    @JsonName("suL") //subtitle language
    @Exposed
    private String subtitleLanguage;

    @JsonName("coTS") //content start time
    @Exposed
    private Long contentStartTime;

    @JsonName("viTS") //video start time
    @Exposed
    private Long videoStartTime;

    @JsonName("cdn")
    @Exposed
    private String cdn;

    /**
     * This is a primitive int, so it reads 0 when never set. The setter unboxes its Integer
     * argument, so passing null throws NullPointerException.
     */
    @JsonName("suprof")
    @Exposed
    private int subscriptionProfile;

    @JsonName("msvc")
    @Exposed
    private Integer mediaService;

    @JsonName("mType")
    @Exposed
    private Integer mediaType;

    /**
     * Secondary playback fixes objID to "n", ucID to "0", svc to 3, msvc to 5 and mType to 1. For
     * primary playback these stay null.
     */
    @JsonName("objID")
    @Exposed
    private String objectId ;


    @JsonName("ucID")
    @Exposed
    private String userContentId;

    @JsonName("svc")
    @Exposed
    private Integer service;

    /**
     * Only secondary playback sets videoInfo.
     */
    @JsonName("vif")
    @Exposed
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
