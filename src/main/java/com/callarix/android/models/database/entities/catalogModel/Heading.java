/*
 * Carries a caption, a shorter caption and a reason string read from JSON, and passes them between
 * components as a Parcelable. The three strings are written with writeValue and read with
 * readValue in the same order, so null values survive a round trip.
 */
package com.callarix.android.models.database.entities.catalogModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Heading implements Parcelable {

    @Expose
    @SerializedName("caption")
    private String caption;

    @Expose
    @SerializedName("shortCaption")
    private String shortCaption;

    @Expose
    @SerializedName("reason")
    private String reason;


    public static final Parcelable.Creator<Heading> CREATOR = new Parcelable.Creator<Heading>() {
        @Override
        public Heading createFromParcel(Parcel source) {
            return new Heading(source);
        }

        @Override
        public Heading[] newArray(int size) {
            return new Heading[size];
        }
    };

    /**
     * Must read in the order writeToParcel writes: caption, shortCaption, reason. The casts are
     * there because readValue returns Object.
     */
    protected Heading(Parcel in) {
        this.caption = (String) in.readValue(String.class.getClassLoader());
        this.shortCaption = (String) in.readValue(String.class.getClassLoader());
        this.reason = (String) in.readValue(String.class.getClassLoader());
    }

    public Heading() {
    }

    public String getCaption() {
        return caption;
    }

    public String getShortCaption() {
        return shortCaption;
    }

    public String getReason() {
        return reason;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setShortCaption(String shortCaption) {
        this.shortCaption = shortCaption;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Compares by exact class, so a subclass instance never equals a Heading; the three strings
     * are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Heading heading = (Heading) o;
        return Objects.equals(caption, heading.caption) && Objects.equals(shortCaption, heading.shortCaption) && Objects.equals(reason, heading.reason);
    }

    @Override
    public int hashCode() {
        return Objects.hash(caption, shortCaption, reason);
    }

    /**
     * No file descriptors are flattened, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.caption);
        dest.writeValue(this.shortCaption);
        dest.writeValue(this.reason);
    }
}
