/*
 * Holds the record for one downloadable item: its content id, download state and progress, license
 * and rights expiry values, playback details and optional series, season and episode data. Gson
 * maps the annotated fields to fixed JSON keys. Parcelable lets the item pass between Android
 * components: writeToParcel writes every field in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The public constructor fills the
 * core fields and the setters fill the rest. equals and hashCode compare items by field values, so
 * items can be matched in collections.
 */
package com.callarix.android.models.database.entities.downloadModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class SpecDownloadItem implements Parcelable {
    @SerializedName("contentId")
    private String contentId;
    @SerializedName("state")
    private int state;
    @SerializedName("totalSize")
    private long totalSize;
    @SerializedName("downloadedBytes")
    private long downloadedBytes;
    @SerializedName("percentageDownloaded")
    private float percentageDownloaded;
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("duration")
    private long duration;
    @SerializedName("shortLicenseExpiration")
    private long shortLicenseExpiration;
    @SerializedName("longLicenseExpiration")
    private long longLicenseExpiration;
    @SerializedName("licenseExpirationRemaining")
    private long licenseExpirationRemaining;
    @SerializedName("contentRightsExpiration")
    private long contentRightsExpiration;
    /**
     * viewing and profileId are boxed Integers, so unlike the int fields they can hold null.
     */
    @SerializedName("viewing")
    private Integer viewing;
    @SerializedName("profileId")
    private Integer profileId;
    @SerializedName("isKidContent")
    private boolean isKidContent;
    @SerializedName("casId")
    private String casId;
    private int currentBitrate;
    private int minBitrate;
    private int serieId;
    private String serieName;
    private String serieCover;
    private int seasonId;
    private String seasonName;
    private int seasonNumber;
    private int episodeNumber;

    /**
     * Sets only the twelve given values, and the fourth argument is stored as title and the fifth
     * as coverUrl. totalSize, downloadedBytes, percentageDownloaded, the three license values,
     * profileId and all series fields keep their defaults of 0, 0f or null. Because viewing is
     * passed as an int and boxed, a newly built item always has a non-null viewing.
     */
    public SpecDownloadItem(String contentId, int state, String url, String localVideoFilePath, String localCoverPath, long duration, long contentRightsExpiration, int viewing, boolean isKidContent, String casId, int currentBitrate, int minBitrate) {
        this.contentId = contentId;
        this.state = state;
        this.url = url;
        this.title = localVideoFilePath;
        this.coverUrl = localCoverPath;
        this.duration = duration;
        this.contentRightsExpiration = contentRightsExpiration;
        this.viewing = viewing;
        this.isKidContent = isKidContent;
        this.casId = casId;
        this.currentBitrate = currentBitrate;
        this.minBitrate = minBitrate;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including duration before
     * coverUrl. A Parcel stores no field names, so adding, removing or moving a field on one side
     * only shifts every later read, and values land in the wrong fields or the read runs past the
     * data.
     */
    protected SpecDownloadItem(Parcel in) {
        contentId = in.readString();
        state = in.readInt();
        totalSize = in.readLong();
        downloadedBytes = in.readLong();
        percentageDownloaded = in.readFloat();
        url = in.readString();
        title = in.readString();
        duration = in.readLong();
        coverUrl = in.readString();
        shortLicenseExpiration = in.readLong();
        longLicenseExpiration = in.readLong();
        licenseExpirationRemaining = in.readLong();
        contentRightsExpiration = in.readLong();
        // profileId comes back as a nullable value, so a null profileId is restored as null.
        // viewing comes back as a plain int, so a restored item always holds a non-null value.
        profileId = (Integer) in.readValue(Integer.class.getClassLoader());
        viewing = in.readInt();
        isKidContent = in.readByte() != 0;
        casId = in.readString();
        currentBitrate = in.readInt();
        minBitrate = in.readInt();
        serieId = in.readInt();
        serieName = in.readString();
        serieCover = in.readString();
        seasonId = in.readInt();
        seasonName = in.readString();
        seasonNumber = in.readInt();
        episodeNumber = in.readInt();
    }

    /**
     * Android rebuilds items, and arrays of them, from a Parcel through this field; the Parcelable
     * mechanism requires it to be public, static and named CREATOR.
     */
    public static final Creator<SpecDownloadItem> CREATOR = new Creator<SpecDownloadItem>() {
        @Override
        public SpecDownloadItem createFromParcel(Parcel in) {
            return new SpecDownloadItem(in);
        }

        @Override
        public SpecDownloadItem[] newArray(int size) {
            return new SpecDownloadItem[size];
        }
    };

    public String getCasId() {
        return casId;
    }

    public String getContentId() {
        return contentId;
    }

    public long getContentRightsExpiration() {
        return contentRightsExpiration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getCurrentBitrate() {
        return currentBitrate;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public long getDuration() {
        return duration;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public long getLicenseExpirationRemaining() {
        return licenseExpirationRemaining;
    }

    public long getLongLicenseExpiration() {
        return longLicenseExpiration;
    }

    public int getMinBitrate() {
        return minBitrate;
    }

    public float getPercentageDownloaded() {
        return percentageDownloaded;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public String getSerieCover() {
        return serieCover;
    }

    public int getSerieId() {
        return serieId;
    }

    public String getSerieName() {
        return serieName;
    }

    public long getShortLicenseExpiration() {
        return shortLicenseExpiration;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public Integer getViewing() {
        return viewing;
    }

    public boolean isKidContent() {
        return isKidContent;
    }

    /**
     * Only a positive serieId counts as a series. The default 0 left by the public constructor, or
     * any negative id, gives false, while serieId 12 gives true.
     */
    public boolean isSerie() { return this.serieId > 0; }

    public void setCasId(String casId) {
        this.casId = casId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentRightsExpiration(long contentRightsExpiration) {
        this.contentRightsExpiration = contentRightsExpiration;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCurrentBitrate(int currentBitrate) {
        this.currentBitrate = currentBitrate;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setKidContent(boolean kidContent) {
        isKidContent = kidContent;
    }

    public void setLicenseExpirationRemaining(long licenseExpirationRemaining) {
        this.licenseExpirationRemaining = licenseExpirationRemaining;
    }

    public void setLongLicenseExpiration(long longLicenseExpiration) {
        this.longLicenseExpiration = longLicenseExpiration;
    }

    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    public void setPercentageDownloaded(float percentageDownloaded) {
        this.percentageDownloaded = percentageDownloaded;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSerieCover(String serieCover) {
        this.serieCover = serieCover;
    }

    public void setSerieId(int serieId) {
        this.serieId = serieId;
    }

    public void setSerieName(String serieName) {
        this.serieName = serieName;
    }

    public void setShortLicenseExpiration(long shortLicenseExpiration) {
        this.shortLicenseExpiration = shortLicenseExpiration;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewing(Integer viewing) {
        this.viewing = viewing;
    }

    @Override
    public String toString() {
        // Leaves out percentageDownloaded, the three license values, contentRightsExpiration and
        // viewing, so log output never shows them.
        return "SpecDownloadItem{" +
                "contentId='" + contentId + '\'' +
                ", state=" + state +
                ", totalSize=" + totalSize +
                ", downloadedBytes=" + downloadedBytes +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", duration=" + duration +
                ", profileId=" + profileId +
                ", isKidContent =" + isKidContent +
                ", casId ='" + casId + '\'' +
                ", currentBitrate =" + currentBitrate +
                ", minBitrate =" + minBitrate +
                ", serieId =" + serieId +
                ", serieName ='" + serieName + '\'' +
                ", serieCover = '" + serieCover + '\'' +
                ", seasonId =" + seasonId +
                ", seasonName = '" + seasonName + '\'' +
                ", seasonNumber =" + seasonNumber +
                ", episodeNumber =" + episodeNumber +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SpecDownloadItem that = (SpecDownloadItem) o;
        // contentId is compared by calling equals on this item's value, so it must be non-null
        // here or the call throws NullPointerException. The other reference fields go through
        // Objects.equals, where two nulls count as equal. contentRightsExpiration is not compared,
        // so two items that differ only there are equal.
        return state == that.state &&
                totalSize == that.totalSize &&
                downloadedBytes == that.downloadedBytes &&
                Float.compare(that.percentageDownloaded, percentageDownloaded) == 0 &&
                duration == that.duration &&
                shortLicenseExpiration == that.shortLicenseExpiration &&
                longLicenseExpiration == that.longLicenseExpiration &&
                licenseExpirationRemaining == that.licenseExpirationRemaining &&
                contentId.equals(that.contentId) &&
                Objects.equals(url, that.url) &&
                Objects.equals(title, that.title) &&
                Objects.equals(coverUrl, that.coverUrl) &&
                Objects.equals(viewing, that.viewing) &&
                Objects.equals(profileId, that.profileId) &&
                Objects.equals(isKidContent, that.isKidContent) &&
                Objects.equals(casId, that.casId) &&
                Objects.equals(currentBitrate, that.currentBitrate) &&
                Objects.equals(minBitrate, that.minBitrate) &&
                Objects.equals(serieId, that.serieId) &&
                Objects.equals(serieName, that.serieName) &&
                Objects.equals(serieCover, that.serieCover) &&
                Objects.equals(seasonId, that.seasonId) &&
                Objects.equals(seasonName, that.seasonName) &&
                Objects.equals(seasonNumber, that.seasonNumber) &&
                Objects.equals(episodeNumber, that.episodeNumber);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields that equals compares: minBitrate is compared but not
        // hashed, and contentRightsExpiration is in neither. Equal items therefore still always
        // get equal hashes.
        return Objects.hash(
                contentId, state, totalSize, downloadedBytes, percentageDownloaded,
                url, title, coverUrl, duration, shortLicenseExpiration, longLicenseExpiration,
                licenseExpirationRemaining, profileId, viewing, isKidContent, casId,
                currentBitrate, serieId, serieName, serieCover, seasonId, seasonName,
                seasonNumber, episodeNumber
        );
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeInt(state);
        dest.writeLong(totalSize);
        dest.writeLong(downloadedBytes);
        dest.writeFloat(percentageDownloaded);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeLong(duration);
        dest.writeString(coverUrl);
        dest.writeLong(shortLicenseExpiration);
        dest.writeLong(longLicenseExpiration);
        dest.writeLong(licenseExpirationRemaining);
        dest.writeLong(contentRightsExpiration);
        dest.writeValue(profileId);
        // writeInt unboxes viewing, so if setViewing(null) was called earlier, this call throws
        // NullPointerException.
        dest.writeInt(viewing);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isKidContent ? 1 : 0));
        dest.writeString(casId);
        dest.writeInt(currentBitrate);
        dest.writeInt(minBitrate);
        dest.writeInt(serieId);
        dest.writeString(serieName);
        dest.writeString(serieCover);
        dest.writeInt(seasonId);
        dest.writeString(seasonName);
        dest.writeInt(seasonNumber);
        dest.writeInt(episodeNumber);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
