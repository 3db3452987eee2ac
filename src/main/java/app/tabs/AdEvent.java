package app.tabs;

import app.json.Exposed;
import app.json.JsonName;

/*
 * This is the subclass implementation for an advertisement event
 */
public class AdEvent extends Event {

    @JsonName("act") //action
    @Exposed
    private Integer action;
    @JsonName("svc")
    @Exposed
    private Integer service;
    /**
     * Secondary ads send "n" here and "0" for ucID instead of the caller's ids.
     */
    @JsonName("objID")
    @Exposed
    private String objectId;

    @JsonName("ucID")
    @Exposed
    private String userContentId;
    @JsonName("mType")
    @Exposed
    private Integer mediaType;

    @JsonName("vif")
    @Exposed
    private String videoInfo;

    @JsonName("auL") //audio language
    @Exposed
    private String audioLanguage;
    @JsonName("suL") //subtitle language
    @Exposed
    private String subtitleLanguage;

    @JsonName("cdn")
    @Exposed
    private String cdn;

    @JsonName("viTS") //video start time
    @Exposed
    private Long videoStartTime;

    /**
     * Set only for non-secondary ads. Otherwise it stays null.
     */
    @JsonName("pos") //position
    @Exposed
    private Integer position;
    /**
     * Set only for secondary ads, to the same state.indexOfOption(category) value that goes into
     * 'svc'.
     */
    @JsonName("msvc")
    @Exposed
    private Integer mediaService;

    /**
     * Set only when the category equals PRODUCT_CODE_U7D or NPVR_TYPE. Otherwise it stays null.
     */
    @JsonName("chUID")
    @Exposed
    private String channelUid;

    /**
     * Primitive int, as in PlaybackEvent. It reads 0 when unset, and the setter throws on a null
     * argument.
     */
    @JsonName("suprof")
    @Exposed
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
