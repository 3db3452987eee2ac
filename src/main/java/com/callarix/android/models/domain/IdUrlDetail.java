/*
 * A small Parcelable pairing an int detail id with a detail URL string, with a readable toString.
 * The id is written first as an int and the URL second as a string, and the Parcel constructor
 * reads them back in that order.
 */
package com.callarix.android.models.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class IdUrlDetail implements Parcelable {

    private int detailId;
    private String detailUrl;

    /**
     * No no-arg constructor exists, so callers must supply both values up front.
     */
    public IdUrlDetail(int detailId, String detailUrl) {
        this.detailId = detailId;
        this.detailUrl = detailUrl;
    }

    public int getDetailId() {
        return detailId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    //region ParcelableMethods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.detailId);
        dest.writeString(this.detailUrl);
    }

    protected IdUrlDetail(Parcel in) {
        this.detailId = in.readInt();
        this.detailUrl = in.readString();
    }

    public static final Creator<IdUrlDetail> CREATOR = new Creator<IdUrlDetail>() {
        @Override
        public IdUrlDetail createFromParcel(Parcel source) {
            return new IdUrlDetail(source);
        }

        @Override
        public IdUrlDetail[] newArray(int size) {
            return new IdUrlDetail[size];
        }
    };

    //endregion

    @Override
    public String toString() {
        // For id 5 and URL "x" this produces IdUrlDetail{detailId=5, detailUrl='x'}. A null URL
        // appears as 'null'.
        return "IdUrlDetail{" +
                "detailId=" + detailId +
                ", detailUrl='" + detailUrl + '\'' +
                '}';
    }
}
