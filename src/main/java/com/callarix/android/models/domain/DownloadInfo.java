/*
 * Holds three nullable strings describing a download and lets them travel through an Android
 * Parcel, comparing and hashing instances by those same three values. Parcel writing and reading
 * depend on one shared field order.
 */
package com.callarix.android.models.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DownloadInfo implements Parcelable {

    private String download2Go;
    private String downloadImage;
    private String endRightsDate;

    /**
     * Reads the strings in the same order writeToParcel writes them; if the two orders differ,
     * values land in the wrong fields without any error.
     */
    protected DownloadInfo(Parcel in) {
        download2Go = in.readString();
        downloadImage = in.readString();
        endRightsDate = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    /**
     * Leaves every field null until the setters fill them.
     */
    public DownloadInfo() {
    }

    public String getDownload2Go() {
        return download2Go;
    }

    public void setDownload2Go(String download2Go) {
        this.download2Go = download2Go;
    }

    public String getDownloadImage() {
        return downloadImage;
    }

    public void setDownloadImage(String downloadImage) {
        this.downloadImage = downloadImage;
    }

    public String getEndRightsDate() {
        return endRightsDate;
    }

    public void setEndRightsDate(String endRightsDate) {
        this.endRightsDate = endRightsDate;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(download2Go);
        dest.writeString(downloadImage);
        dest.writeString(endRightsDate);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadInfo)) return false;
        DownloadInfo that = (DownloadInfo) o;
        // Objects.equals counts two null fields as equal.
        return Objects.equals(download2Go, that.download2Go) &&
                Objects.equals(downloadImage, that.downloadImage) &&
                Objects.equals(endRightsDate, that.endRightsDate);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects get equal hash codes.
        return Objects.hash(download2Go, downloadImage, endRightsDate);
    }
}
