/*
 * Carries the detailed state of what is playing, read by Gson from the "parameters" object under
 * WatchingNow. It holds product and content identifiers, title and channel names, timing values,
 * numeric flags, series and episode details, and the selected audio and subtitle IDs. Every field
 * is a boxed type, so any key missing from the JSON stays null and any getter can return null.
 * Nothing is computed or checked here: each setter stores its argument as given.
 */
package com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parameters implements Serializable {

    /**
     * Integer fields accept only whole numbers within the int range; a value like 1.5 or one above
     * 2147483647 makes Gson throw during parsing instead of skipping the field.
     */
    @SerializedName("productID")
    @Expose
    private Integer productID;
    @SerializedName("productType")
    @Expose
    private Integer productType;
    /**
     * The JSON key "cdvr_type" is snake_case while the field is camelCase; the annotation does the
     * mapping, so renaming the field keeps binding, but editing the string stops the value from
     * being read.
     */
    @SerializedName("cdvr_type")
    @Expose
    private Integer cdvrType;
    /**
     * Unlike productID, contentID is a String, so it is compared with equals() and not
     * numerically.
     */
    @SerializedName("contentID")
    @Expose
    private String contentID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ageRatingID")
    @Expose
    private Integer ageRatingID;
    @SerializedName("isPreroll")
    @Expose
    private Integer isPreroll;
    @SerializedName("opvr")
    @Expose
    private Integer opvr;
    @SerializedName("channelName")
    @Expose
    private String channelName;
    /**
     * "service", "serviceID" and "serviceUID" are three separate JSON keys bound to different
     * fields and types (String, Integer, String); nothing merges or cross-checks them.
     */
    @SerializedName("service")
    @Expose
    private String service;
    @SerializedName("twitterHashtag")
    @Expose
    private String twitterHashtag;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    /**
     * beginTime and endTime are Long, while duration and currentTime are Integer, so only these
     * two can hold values beyond the int range; a number that large in duration or currentTime
     * would make Gson throw.
     */
    @SerializedName("beginTime")
    @Expose
    private Long beginTime;
    @SerializedName("endTime")
    @Expose
    private Long endTime;
    @SerializedName("currentTime")
    @Expose
    private Integer currentTime;
    /**
     * hasDolby, isHdtv, startOver, doNotDisturb, the hasExtras/hasScenes/hasTrailer trio,
     * isPreroll and recordingAllowed are read as Integer, not Boolean. Callers test the number
     * themselves and must null-check before unboxing.
     */
    @SerializedName("hasDolby")
    @Expose
    private Integer hasDolby;
    @SerializedName("isHdtv")
    @Expose
    private Integer isHdtv;
    @SerializedName("startOver")
    @Expose
    private Integer startOver;
    /**
     * Another snake_case key, "cdvr_status", mapped onto camelCase by the annotation, just like
     * cdvr_type.
     */
    @SerializedName("cdvr_status")
    @Expose
    private Integer cdvrStatus;
    @SerializedName("doNotDisturb")
    @Expose
    private Integer doNotDisturb;
    /**
     * The series and episode fields are independent; for example, a non-null episode with a null
     * season is stored as is.
     */
    @SerializedName("seriesContentID")
    @Expose
    private String seriesContentID;
    @SerializedName("season")
    @Expose
    private Integer season;
    @SerializedName("nextEpisodeContentID")
    @Expose
    private String nextEpisodeContentID;
    @SerializedName("nextEpisode")
    @Expose
    private Integer nextEpisode;
    @SerializedName("episode")
    @Expose
    private Integer episode;
    @SerializedName("seriesID")
    @Expose
    private Integer seriesID;
    @SerializedName("hasExtras")
    @Expose
    private Integer hasExtras;
    @SerializedName("hasScenes")
    @Expose
    private Integer hasScenes;
    @SerializedName("hasTrailer")
    @Expose
    private Integer hasTrailer;
    @SerializedName("serviceID")
    @Expose
    private Integer serviceID;
    @SerializedName("videoFormat")
    @Expose
    private String videoFormat;
    @SerializedName("recordingAllowed")
    @Expose
    private Integer recordingAllowed;
    /**
     * currentSubtitlesID and currentAudioID are plain Integers, and this class does not link them
     * to AudioList or SubtitlesList entries.
     */
    @SerializedName("currentSubtitlesID")
    @Expose
    private Integer currentSubtitlesID;
    @SerializedName("serviceUID")
    @Expose
    private String serviceUID;
    @SerializedName("currentAudioID")
    @Expose
    private Integer currentAudioID;
    /**
     * Fixed serial version; changing it breaks deserialization of Parameters objects that were
     * serialized before.
     */
    private final static long serialVersionUID = 9121919343457568896L;

    /**
     * Static accessor for the fixed serial constant; it reads no instance state, so it returns the
     * same value for every object.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer getAgeRatingID() {
        return ageRatingID;
    }

    /**
     * Returns the boxed value as parsed or set, so it may be null; unboxing it to long without a
     * check throws NullPointerException.
     */
    public Long getBeginTime() {
        return beginTime;
    }

    public Integer getCdvrStatus() {
        return cdvrStatus;
    }

    public Integer getCdvrType() {
        return cdvrType;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getContentID() {
        return contentID;
    }

    public Integer getCurrentAudioID() {
        return currentAudioID;
    }

    public Integer getCurrentSubtitlesID() {
        return currentSubtitlesID;
    }

    public Integer getCurrentTime() {
        return currentTime;
    }

    public Integer getDoNotDisturb() {
        return doNotDisturb;
    }

    public Integer getDuration() {
        return duration;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getEpisode() {
        return episode;
    }

    public Integer getHasDolby() {
        return hasDolby;
    }

    public Integer getHasExtras() {
        return hasExtras;
    }

    public Integer getHasScenes() {
        return hasScenes;
    }

    public Integer getHasTrailer() {
        return hasTrailer;
    }

    public Integer getIsHdtv() {
        return isHdtv;
    }

    public Integer getIsPreroll() {
        return isPreroll;
    }

    public String getName() {
        return name;
    }

    public Integer getNextEpisode() {
        return nextEpisode;
    }

    public String getNextEpisodeContentID() {
        return nextEpisodeContentID;
    }

    public Integer getOpvr() {
        return opvr;
    }

    public Integer getProductID() {
        return productID;
    }

    public Integer getProductType() {
        return productType;
    }

    public Integer getRecordingAllowed() {
        return recordingAllowed;
    }

    public Integer getSeason() {
        return season;
    }

    public String getSeriesContentID() {
        return seriesContentID;
    }

    public Integer getSeriesID() {
        return seriesID;
    }

    public String getService() {
        return service;
    }

    public Integer getServiceID() {
        return serviceID;
    }

    public String getServiceUID() {
        return serviceUID;
    }

    public Integer getStartOver() {
        return startOver;
    }

    public String getTwitterHashtag() {
        return twitterHashtag;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    /**
     * Setters store the argument as given, including null, with no range or consistency checks;
     * for example, setBeginTime does not compare against endTime.
     */
    public void setAgeRatingID(Integer ageRatingID) {
        this.ageRatingID = ageRatingID;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCdvrStatus(Integer cdvrStatus) {
        this.cdvrStatus = cdvrStatus;
    }

    public void setCdvrType(Integer cdvrType) {
        this.cdvrType = cdvrType;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public void setCurrentAudioID(Integer currentAudioID) {
        this.currentAudioID = currentAudioID;
    }

    public void setCurrentSubtitlesID(Integer currentSubtitlesID) {
        this.currentSubtitlesID = currentSubtitlesID;
    }

    public void setCurrentTime(Integer currentTime) {
        this.currentTime = currentTime;
    }

    public void setDoNotDisturb(Integer doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEpisode(Integer episode) {
        this.episode = episode;
    }

    public void setHasDolby(Integer hasDolby) {
        this.hasDolby = hasDolby;
    }

    public void setHasExtras(Integer hasExtras) {
        this.hasExtras = hasExtras;
    }

    public void setHasScenes(Integer hasScenes) {
        this.hasScenes = hasScenes;
    }

    public void setHasTrailer(Integer hasTrailer) {
        this.hasTrailer = hasTrailer;
    }

    public void setIsHdtv(Integer isHdtv) {
        this.isHdtv = isHdtv;
    }

    public void setIsPreroll(Integer isPreroll) {
        this.isPreroll = isPreroll;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextEpisode(Integer nextEpisode) {
        this.nextEpisode = nextEpisode;
    }

    public void setNextEpisodeContentID(String nextEpisodeContentID) {
        this.nextEpisodeContentID = nextEpisodeContentID;
    }

    public void setOpvr(Integer opvr) {
        this.opvr = opvr;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setRecordingAllowed(Integer recordingAllowed) {
        this.recordingAllowed = recordingAllowed;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public void setSeriesContentID(String seriesContentID) {
        this.seriesContentID = seriesContentID;
    }

    public void setSeriesID(Integer seriesID) {
        this.seriesID = seriesID;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
    }

    public void setServiceUID(String serviceUID) {
        this.serviceUID = serviceUID;
    }

    public void setStartOver(Integer startOver) {
        this.startOver = startOver;
    }

    public void setTwitterHashtag(String twitterHashtag) {
        this.twitterHashtag = twitterHashtag;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

}
