package com.callarix.android.models.database.entities.catalogModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The link to the next page of a catalog.
 */
public class Next implements Parcelable {

    @Expose
    @SerializedName("href")
    private String href;

    public static final Creator<Next> CREATOR = new Creator<Next>() {
        @Override
        public Next createFromParcel(Parcel source) {
            return new Next(source);
        }

        @Override
        public Next[] newArray(int size) {
            return new Next[size];
        }
    };

    public Next() {
    }

    protected Next(Parcel in) {
        this.href = in.readString();
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Next && Objects.equals(href, ((Next) o).href));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(href);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.href);
    }
}
