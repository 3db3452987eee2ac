/*
 * Groups the fields of one bookmark entry: the objectID, the elapsed time, an onGoing value, audio
 * and subtitle IDs and languages, a family string and an addBookmarkLink Link. Gson maps them from
 * JSON, and the class flattens them to an Android Parcel. The Parcel constructor reads the nine
 * fields in exactly the order writeToParcel writes them. Each field carries a type tag from
 * writeValue, so nulls survive the round trip.
 */
package com.callarix.android.models.database.entities.bookMarkingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callarix.android.models.database.entities.acommon.Link;

public class BookMarkingRegisterModel implements Parcelable {

    @SerializedName("objectID")
    @Expose
    private String objectID;
    /**
     * The field is an Integer, not an int, so a missing JSON key leaves null instead of 0, and the
     * parcel round trip keeps that null.
     */
    @SerializedName("timeElapsed")
    @Expose
    private Integer timeElapsed;
    @SerializedName("onGoing")
    @Expose
    private Integer onGoing;
    @SerializedName("audioID")
    @Expose
    private Integer audioID;
    @SerializedName("subtitleID")
    @Expose
    private Integer subtitleID;
    @SerializedName("audioLang")
    @Expose
    private String audioLang;
    @SerializedName("subtitleLang")
    @Expose
    private String subtitleLang;
    @SerializedName("family")
    @Expose
    private String family;
    /**
     * A nested JSON object; Gson builds a Link from the object found under this key.
     */
    @SerializedName("addBookmarkLink")
    @Expose
    private Link addBookmarkLink;

    public Link getAddBookmarkLink() {
        return addBookmarkLink;
    }

    public Integer getAudioID() {
        return audioID;
    }

    public String getAudioLang() {
        return audioLang;
    }

    public String getFamily() {
        return family;
    }

    public String getObjectID() {
        return objectID;
    }

    public Integer getOnGoing() {
        return onGoing;
    }

    public Integer getSubtitleID() {
        return subtitleID;
    }

    public String getSubtitleLang() {
        return subtitleLang;
    }

    public Integer getTimeElapsed() {
        return timeElapsed;
    }

    public void setAddBookmarkLink(Link addBookmarkLink) {
        this.addBookmarkLink = addBookmarkLink;
    }

    public void setAudioID(Integer audioID) {
        this.audioID = audioID;
    }

    public void setAudioLang(String audioLang) {
        this.audioLang = audioLang;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public void setOnGoing(Integer onGoing) {
        this.onGoing = onGoing;
    }

    public void setSubtitleID(Integer subtitleID) {
        this.subtitleID = subtitleID;
    }

    public void setSubtitleLang(String subtitleLang) {
        this.subtitleLang = subtitleLang;
    }

    public void setTimeElapsed(Integer timeElapsed) {
        this.timeElapsed = timeElapsed;
    }

    /**
     * Used by the Parcel machinery: createFromParcel calls the Parcel constructor, and newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<BookMarkingRegisterModel> CREATOR = new Parcelable.Creator<BookMarkingRegisterModel>() {
        @Override
        public BookMarkingRegisterModel createFromParcel(Parcel in) {
            return new BookMarkingRegisterModel(in);
        }

        @Override
        public BookMarkingRegisterModel[] newArray(int size) {
            return new BookMarkingRegisterModel[size];
        }
    };

    /**
     * Order is positional. Four Integers sit in a row here (timeElapsed, onGoing, audioID,
     * subtitleID), so swapping any two of these reads would compile and run but swap the values
     * without error. Reading a String where an Integer was written fails instead at the cast with
     * ClassCastException.
     */
    protected BookMarkingRegisterModel(Parcel in) {
        objectID = ((String) in.readValue((String.class.getClassLoader())));
        timeElapsed = ((Integer) in.readValue((Integer.class.getClassLoader())));
        onGoing = ((Integer) in.readValue((Integer.class.getClassLoader())));
        audioID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        subtitleID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        audioLang = ((String) in.readValue((String.class.getClassLoader())));
        subtitleLang = ((String) in.readValue((String.class.getClassLoader())));
        family = ((String) in.readValue((String.class.getClassLoader())));
        // If Link travels as a Parcelable or Serializable, readValue needs a loader that can find
        // that class by name, so Link's own class loader is passed.
        addBookmarkLink = ((Link) in.readValue((Link.class.getClassLoader())));
    }

    public BookMarkingRegisterModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(objectID);
        dest.writeValue(timeElapsed);
        dest.writeValue(onGoing);
        dest.writeValue(audioID);
        dest.writeValue(subtitleID);
        dest.writeValue(audioLang);
        dest.writeValue(subtitleLang);
        dest.writeValue(family);
        // writeValue accepts Link only if it is a type Parcel supports, such as Parcelable or
        // Serializable. Otherwise it throws a RuntimeException at write time.
        dest.writeValue(addBookmarkLink);
    }

}
