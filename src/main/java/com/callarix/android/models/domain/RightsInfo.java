/*
 * Plain data holder, not Parcelable and without equals or hashCode, so two instances are equal
 * only by identity. Five constructors each fill a different subset of the fields, and anything a
 * constructor does not set keeps its default: null, 0, false, or the empty string for codCadenaTv.
 * After construction only isPreferential and rentExpirationDate can change, through their setters,
 * and every other field is read-only through getters.
 */
package com.callarix.android.models.domain;

import com.callarix.android.models.database.entities.acommon.StreamEvent;

import java.util.List;

public class RightsInfo{

    /**
     * An Integer, so it stays null in the constructors that do not take it, unlike the int fields
     * duration and dial, which default to 0.
     */
    private Integer showId;
    private String assetType;
    private String videoUrl;
    private String expirationDate;
    private String startSaltoCanal;
    private String endSaltoCanal;

    private int duration;
    private String emissionDate;
    private String channelName;
    /**
     * Starts as the empty string, but the two constructors that take codCadenaTv overwrite it with
     * whatever is passed, null included.
     */
    private String codCadenaTv = "";
    private List<StreamEvent> streamEvents;
    private String thumbnailsUrl;

    /**
     * Only the sixteen-argument constructor sets the two recordable flags; every other path leaves
     * both false.
     */
    private boolean isRecordable = false;
    private boolean isSeasonRecordable = false;

    private String endRightsDate;
    private String startHour;
    private int dial;

    private String watermarkUrl;
    private boolean isPreferential;
    /**
     * No constructor sets this field, so it stays null until setRentExpirationDate is called.
     */
    private String rentExpirationDate;
    private String cdn;
    private String download2Go;

    private String casId;
    private String serviceUid;

    /**
     * Every field keeps its default, with codCadenaTv as the empty string.
     */
    public RightsInfo() {
    }

    /**
     * showId stays null here and duration and dial stay 0; only asset type, video URL, expiration
     * date and the two SaltoCanal strings are filled.
     */
    public RightsInfo(String assetType, String videoUrl, String expirationDate,
                      String startSaltoCanal, String endSaltoCanal) {
        this.assetType = assetType;
        this.videoUrl = videoUrl;
        this.expirationDate = expirationDate;
        this.startSaltoCanal = startSaltoCanal;
        this.endSaltoCanal = endSaltoCanal;
    }

    /**
     * Fills only showId, assetType and channelName; videoUrl and all dates stay null.
     */
    public RightsInfo(Integer showId, String assetType, String channelName) {
        this.showId = showId;
        this.assetType = assetType;
        this.channelName = channelName;
    }

    /**
     * Takes emissionDate before assetType; both are Strings, so swapped arguments still compile
     * and silently land in the wrong fields.
     */
    public RightsInfo(String emissionDate, String assetType) {
        this.emissionDate = emissionDate;
        this.assetType = assetType;
    }

    /**
     * Sets emission, expiration and end-rights dates, streamEvents and download2Go, but leaves the
     * SaltoCanal strings, startHour, watermarkUrl, dial and every flag at their defaults. Many
     * adjacent String parameters mean the compiler cannot catch a swapped pair, so callers must
     * follow the parameter order exactly.
     */
    public RightsInfo(Integer showId, String videoUrl, int duration,
                      String emissionDate, String expirationDate, String assetType,
                      String channelName, String codCadenaTv, List<StreamEvent> streamEvents, String cdn, String download2Go,
                      String thumbnailsUrl, String endRightsDate, String serviceUid, String casId) {
        this.showId = showId;
        this.videoUrl = videoUrl;
        this.duration = duration;
        this.emissionDate = emissionDate;
        this.expirationDate = expirationDate;
        this.assetType = assetType;
        this.channelName = channelName;
        this.codCadenaTv = codCadenaTv;
        this.streamEvents = streamEvents;
        this.cdn = cdn;
        this.download2Go = download2Go;
        this.thumbnailsUrl = thumbnailsUrl;
        this.endRightsDate = endRightsDate;
        this.serviceUid = serviceUid;
        this.casId = casId;
    }

    /**
     * Sets the SaltoCanal strings, startHour, dial, watermarkUrl and the three flags, leaving
     * emissionDate, expirationDate, streamEvents, thumbnailsUrl, endRightsDate and download2Go
     * null.
     */
    public RightsInfo(Integer showId, String videoUrl, int duration, String startSaltoCanal,
                      String endSaltoCanal, String startHour, String channelName, String codCadenaTv,
                      boolean isRecordable, boolean isSeasonRecordable,
                      String cdn, String casId, String serviceUid,
                      int dial, String watermarkUrl, boolean isPreferential) {
        this.showId = showId;
        this.videoUrl = videoUrl;
        this.duration = duration;
        this.startSaltoCanal = startSaltoCanal;
        this.endSaltoCanal = endSaltoCanal;
        this.startHour = startHour;
        this.channelName = channelName;
        this.codCadenaTv = codCadenaTv;
        this.isRecordable = isRecordable;
        this.isSeasonRecordable = isSeasonRecordable;
        this.cdn = cdn;
        this.casId = casId;
        this.serviceUid = serviceUid;
        this.dial = dial;
        this.watermarkUrl = watermarkUrl;
        this.isPreferential = isPreferential;
    }


    public String getVideoUrl() {
        return videoUrl;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getStartSaltoCanal() {
        return startSaltoCanal;
    }

    public String getEndSaltoCanal() {
        return endSaltoCanal;
    }

    public Integer getShowId() {
        return showId;
    }


    public int getDuration() {
        return duration;
    }

    public String getEmissionDate() {
        return emissionDate;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getCodCadenaTv() {
        return codCadenaTv;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes the list changes what
     * this object holds.
     */
    public List<StreamEvent> getStreamEvents() {
        return streamEvents;
    }

    public String getThumbnailsUrl() {
        return thumbnailsUrl;
    }

    public boolean isRecordable() {
        return isRecordable;
    }

    public boolean isSeasonRecordable() {
        return isSeasonRecordable;
    }

    public String getServiceUid() {
        return serviceUid;
    }

    public String getCasId() {
        return casId;
    }

    public int getDial() {
        return dial;
    }

    public String getCdn() {
        return cdn;
    }

    public String getDownload2Go() {
        return download2Go;
    }

    public String getStartHour() {
        return startHour;
    }

    public String getEndRightsDate() {
        return endRightsDate;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public boolean isPreferential() {
        return isPreferential;
    }

    public String getRentExpirationDate() {
        return rentExpirationDate;
    }

    public void setPreferential(boolean preferential) {
        isPreferential = preferential;
    }

    public void setRentExpirationDate(String rentExpirationDate) {
        this.rentExpirationDate = rentExpirationDate;
    }
}
