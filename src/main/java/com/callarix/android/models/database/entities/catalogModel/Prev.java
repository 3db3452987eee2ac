package com.callarix.android.models.database.entities.catalogModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The link to the previous page of a catalog.
 */
public class Prev implements Parcelable {

    @Expose
    @SerializedName("href")
    private String href;

    public static final Creator<Prev> CREATOR = new Creator<Prev>() {
        @Override
        public Prev createFromParcel(Parcel source) {
            return new Prev(source);
        }

        @Override
        public Prev[] newArray(int size) {
            return new Prev[size];
        }
    };

    public Prev() {
    }

    protected Prev(Parcel in) {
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
        return this == o || (o instanceof Prev && Objects.equals(href, ((Prev) o).href));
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
