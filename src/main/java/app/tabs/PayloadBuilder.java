/*
 * Collects report values through setters and turns them into a reporter whose build produces the
 * report. createReporter picks the reporter class from the event type and passes it the subset of
 * stored values that class takes. Values the chosen class does not take are ignored. Unset fields
 * keep Java defaults, null for objects and 0 for ints, so a builder whose type was never set
 * returns null from createReporter.
 */
package app.tabs;

import app.pixel.PixelView;

/**
 * This class is the bean for data collection: it holds the values of a report
 * and creates the reporter that matches its type.
 */

public class PayloadBuilder {

    private String menuEntry;
    private PixelView state;
    /**
     * The event type. setType writes it and createReporter switches on it, while setMediaType
     * writes mediaType.
     */
    private int eventType;
    private String actionCode;
    private String page;
    private String tab;
    private String section;
    private String category;
    /**
     * The playback and ad reporters unbox this, so it must be set before one of them builds.
     */
    private Boolean secondary;
    private Boolean enabled;
    private String userContentId;
    private String objectId;
    private String contentVideoInfo;
    private String sourceOrigin;
    /**
     * Written by setUrl and passed only to ErrorReporter.
     */
    private String Url;
    /**
     * Passed only to the playback reporter.
     */
    private Long contentStartTime;
    private Long videoStartTime;
    private String channelUid;
    private int mediaType;
    private String audioLanguage;
    private String subtitleLanguage;
    private String cdn;
    private String error;
    private String pushDeviceId;
    /**
     * Kept as text here; PageReporter converts it to an Integer, so when set it must hold a
     * decimal number.
     */
    private String objectStatus;
    private String productId;
    /**
     * Shared by the ad and page reporters, each of which pairs entry i of keys with entry i of
     * values.
     */
    private String[] values;
    private String[] keys;
    private int position;


    public void setVideoInfo(String videoInfo) {
        this.contentVideoInfo = videoInfo;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }


    /**
     * Creates a new reporter on each call from the current field values; later setter calls do not
     * change a reporter already returned. For example, after setType(13) the call returns a
     * PageReporter built with the stored page, section, tab and menu values.
     */
    public Reporter createReporter() {
        // the event type selects the reporter; unknown types give none
        if (eventType == 1) {
            return new PlaybackReporter(state, eventType, category, actionCode, channelUid, contentStartTime, videoStartTime, cdn,
                    audioLanguage, subtitleLanguage, contentVideoInfo, secondary);
        } else if (eventType == 2) {
            return new AdReporter(state, eventType, category, actionCode, objectId, userContentId, mediaType,
                    audioLanguage, subtitleLanguage, cdn, videoStartTime, position, channelUid, contentVideoInfo,
                    secondary, keys, values);
        } else if (eventType == 79) {
            // Besides the four common arguments, only the url, the error text and the enabled flag
            // are passed on.
            return new ErrorReporter(state, eventType, category, actionCode, Url, error, enabled);
        } else if (eventType == 13) {
            return new PageReporter(state, eventType, category, actionCode, menuEntry, page, section, keys, values, sourceOrigin, pushDeviceId, userContentId, objectStatus, productId, tab);
        }
        return null;
    }



    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setSecondary(Boolean secondary) {
        this.secondary = secondary;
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

    public void setError(String error) {
        this.error = error;
    }

    public void setKeys(String[] keys) {
        this.keys = keys;
    }

    public void setPushDeviceId(String pushDeviceId) {
        this.pushDeviceId = pushDeviceId;
    }

    public void setMenuEntry(String menuEntry) {
        this.menuEntry = menuEntry;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectStatus(String objectStatus) {this.objectStatus = objectStatus;}

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Must be set before the returned reporter builds, since every reporter reads the state;
     * createReporter itself does not check it.
     */
    public void setState(PixelView state) {
        this.state = state;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setType(int type) {
        this.eventType = type;
    }

    public void setUserContentId(String userContentId) {
        this.userContentId = userContentId;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    public void setVideoStartTime(Long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSubtitleLanguage(String subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    public void setSourceOrigin(String sourceOrigin) {
        this.sourceOrigin = sourceOrigin;
    }
}
