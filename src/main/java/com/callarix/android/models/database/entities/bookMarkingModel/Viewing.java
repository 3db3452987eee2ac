/*
 * Holds one viewing record: its id, contentId, offset, duration, a seen flag, family, audio and
 * subtitle IDs, the selected profile and an account number. Gson maps these from JSON keys, and
 * the record is carried in BookMarkingModel's viewings list through an Android Parcel.
 * writeToParcel and the Parcel constructor move the ten fields in one fixed order with writeValue
 * and readValue. Each field therefore keeps its null-or-value state across the round trip.
 */
package com.callarix.android.models.database.entities.bookMarkingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Viewing implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("contentId")
    @Expose
    private Integer contentId;
    @SerializedName("offset")
    @Expose
    private Integer offset;
    /**
     * The field is typed Object, so Gson stores whatever the JSON gives: a Double for a number, a
     * String for text, or null for JSON null or a missing key.
     */
    @SerializedName("duration")
    @Expose
    private Object duration;
    /**
     * The field is a Boolean, so an absent key stays null, which is distinct from false.
     */
    @SerializedName("seen")
    @Expose
    private Boolean seen;
    @SerializedName("family")
    @Expose
    private String family;
    @SerializedName("audioID")
    @Expose
    private Integer audioID;
    @SerializedName("subtitleID")
    @Expose
    private Integer subtitleID;
    @SerializedName("profileIDSelected")
    @Expose
    private String profileIDSelected;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getAudioID() {
        return audioID;
    }

    public Integer getContentId() {
        return contentId;
    }

    public Object getDuration() {
        return duration;
    }

    public String getFamily() {
        return family;
    }

    public Integer getId() {
        return id;
    }

    public Integer getOffset() {
        return offset;
    }

    public String getProfileIDSelected() {
        return profileIDSelected;
    }

    public Boolean getSeen() {
        return seen;
    }

    public Integer getSubtitleID() {
        return subtitleID;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAudioID(Integer audioID) {
        this.audioID = audioID;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public void setDuration(Object duration) {
        this.duration = duration;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setProfileIDSelected(String profileIDSelected) {
        this.profileIDSelected = profileIDSelected;
    }

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }

    public void setSubtitleID(Integer subtitleID) {
        this.subtitleID = subtitleID;
    }

    /**
     * createFromParcel calls the Parcel constructor; newArray returns an array of nulls of the
     * requested length.
     */
    public static final Parcelable.Creator<Viewing> CREATOR = new Parcelable.Creator<Viewing>() {
        @Override
        public Viewing createFromParcel(Parcel in) {
            return new Viewing(in);
        }

        @Override
        public Viewing[] newArray(int size) {
            return new Viewing[size];
        }
    };

    /**
     * The three leading Integers (id, contentId and offset) look the same to the Parcel. Moving
     * one read without moving its write would swap values silently.
     */
    protected Viewing(Parcel in) {
        id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        contentId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        offset = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // No cast is needed because duration may hold any type writeValue supports. A Double from
        // Gson comes back as a Double, and a null comes back as null.
        duration = in.readValue((Object.class.getClassLoader()));
        // seen is written with a Boolean tag, so the cast holds, and a null seen reads back as
        // null.
        seen = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        family = ((String) in.readValue((String.class.getClassLoader())));
        audioID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        subtitleID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        profileIDSelected = ((String) in.readValue((String.class.getClassLoader())));
        accountNumber = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Viewing() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(contentId);
        dest.writeValue(offset);
        // writeValue throws a RuntimeException if duration holds a type Parcel cannot write. The
        // values Gson creates for an Object field (Double, String, Boolean, maps and lists) are
        // all types Parcel supports.
        dest.writeValue(duration);
        dest.writeValue(seen);
        dest.writeValue(family);
        dest.writeValue(audioID);
        dest.writeValue(subtitleID);
        dest.writeValue(profileIDSelected);
        dest.writeValue(accountNumber);
    }

}
