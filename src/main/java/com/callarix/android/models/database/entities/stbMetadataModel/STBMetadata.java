/*
 * A serializable holder for metadata about one program or channel: times, IDs, titles, image URL
 * and several playback flags. It has no logic beyond getters and setters, so any derived value or
 * check belongs to the code that fills or reads it. It implements Serializable without declaring a
 * serial version. Adding, removing or retyping a field therefore changes the computed version, and
 * instances serialized before the change then fail to deserialize.
 */
package com.callarix.android.models.database.entities.stbMetadataModel;

import java.io.Serializable;

public class STBMetadata implements Serializable {

	/**
	 * Most fields are boxed types and stay null until a setter runs. Unboxing one of them into a
	 * primitive before it is set, as in int id = getAudioID(), throws NullPointerException.
	 */
	private Integer audioID;

	private Long beginTime;

    private String channelName;

	private Integer contentID;

	private Integer currentTime;

	private String donotdisturb;

	private Integer duration;

	private Long endTime;

	private Integer episode;

	/**
	 * mnemonic is the only field with an initial value, so getMnemonic returns "" rather than null
	 * on a fresh instance. setMnemonic(null) can still make it null.
	 */
	private String mnemonic = "";

	/**
	 * This is a boxed Boolean that starts as null. Its setter takes a primitive boolean, so once
	 * set it can never return to null, but before that, if (m.isMediaContent()) throws on
	 * unboxing.
	 */
	private Boolean isMediaContent;

    /**
     * isLive and isTimeShifting are primitives, so they default to false and can never be null,
     * unlike the boxed flags around them.
     */
    private boolean isLive;

    private boolean isTimeShifting;

	/**
	 * isOTTChannelAvailable and isPreroll are boxed and their setters accept Boolean, so null can
	 * be stored and returned at any time.
	 */
	private Boolean isOTTChannelAvailable;

	private Boolean isPreroll;

	private Integer productID;

	private String productType;

	private Integer recordingAllowed;

	private Integer season;

	private Integer seriesContentID;

	private Integer seriesID;

	private String service;

	private Integer serviceID;

	private String serviceUID;

	private Integer startOver;

	/**
	 * The field name starts with a capital letter, which is why setSubtitle assigns it without
	 * this.: the parameter subtitle is a different identifier.
	 */
	private String Subtitle;

	private Integer subtitleID;

	private String title;

	/**
	 * uid is a primitive int defaulting to 0, so an unset uid cannot be told apart from one set to
	 * 0.
	 */
	private int uid;

	private String urlImage;

	public Integer getAudioID() {
		return audioID;
	}

	public void setAudioID(Integer audioID) {
		this.audioID = audioID;
	}

	public Long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getContentID() {
		return contentID;
	}

	public void setContentID(Integer contentID) {
		this.contentID = contentID;
	}

	public Integer getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(Integer currentTime) {
		this.currentTime = currentTime;
	}

	public String getDonotdisturb() {
		return donotdisturb;
	}

	public void setDonotdisturb(String donotdisturb) {
		this.donotdisturb = donotdisturb;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public Integer getEpisode() {
		return episode;
	}

	public void setEpisode(Integer episode) {
		this.episode = episode;
	}

	public String getMnemonic() {
		return mnemonic;
	}

	public void setMnemonic(String mnemonic) {
		this.mnemonic = mnemonic;
	}

	/**
	 * The primitive argument is autoboxed into the Boolean field.
	 */
	public void setIsMediaContent(boolean mediaContent) {
		isMediaContent = mediaContent;
	}

	public Boolean isMediaContent() {
		return isMediaContent;
	}

	public boolean isLive() {
		return isLive;
	}

	public void setLive(boolean live) {
		isLive = live;
	}

	public boolean isTimeShifting() {
		return isTimeShifting;
	}

	public void setTimeShifting(boolean timeShifting) {
		isTimeShifting = timeShifting;
	}

	public Boolean isOTTChannelAvailable() {
		return isOTTChannelAvailable;
	}

    public void setOTTChannelAvailable(Boolean OTTChannelAvailable) {
        isOTTChannelAvailable = OTTChannelAvailable;
    }

	/**
	 * Unlike the other flag readers, this accessor is named get rather than is, and it returns the
	 * boxed value, which may be null.
	 */
	public Boolean getPreroll() {
		return isPreroll;
	}

	public void setPreroll(Boolean preroll) {
		isPreroll = preroll;
	}

	public Integer getProductID() {
		return productID;
	}

	public void setProductID(Integer productID) {
		this.productID = productID;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public Integer getRecordingAllowed() {
		return recordingAllowed;
	}

	public void setRecordingAllowed(Integer recordingAllowed) {
		this.recordingAllowed = recordingAllowed;
	}

	public Integer getSeason() {
		return season;
	}

	public void setSeason(Integer season) {
		this.season = season;
	}

	public Integer getSeriesContentID() {
		return seriesContentID;
	}

	public void setSeriesContentID(Integer seriesContentID) {
		this.seriesContentID = seriesContentID;
	}

	public Integer getSeriesID() {
		return seriesID;
	}

	public void setSeriesID(Integer seriesID) {
		this.seriesID = seriesID;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public Integer getServiceID() {
		return serviceID;
	}

	public void setServiceID(Integer serviceID) {
		this.serviceID = serviceID;
	}

	public String getServiceUID() {
		return serviceUID;
	}

	public void setServiceUID(String serviceUID) {
		this.serviceUID = serviceUID;
	}

	public Integer getStartOver() {
		return startOver;
	}

	public void setStartOver(Integer startOver) {
		this.startOver = startOver;
	}

	public String getSubtitle() {
		return Subtitle;
	}

	public void setSubtitle(String subtitle) {
		Subtitle = subtitle;
	}

	public Integer getSubtitleID() {
		return subtitleID;
	}

	public void setSubtitleID(Integer subtitleID) {
		this.subtitleID = subtitleID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getUrlImage() {
		return urlImage;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}
}
