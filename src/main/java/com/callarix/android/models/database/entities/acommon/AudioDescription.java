/*
 * Holds a Gson-mapped list of Audio entries and a nullable availability flag, and carries both
 * across Android Parcels. writeToParcel and the Parcel constructor must keep the same order: the
 * flag first, then the list.
 */
package com.callarix.android.models.database.entities.acommon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AudioDescription implements Parcelable {

    /**
     * Starts as an empty ArrayList so the Parcel constructor has a list to fill, though setAudios
     * can still replace it with null.
     */
    @Expose
    @SerializedName("audios")
    private List<Audio> audios = new ArrayList<>();

    @Expose
    @SerializedName("available")
    private Boolean available;


    protected AudioDescription(Parcel in) {
        // Read order mirrors writeToParcel. readValue returns null when null was written, and
        // readList then appends into the list already created by the field initializer.
        available = (Boolean) in.readValue(Boolean.class.getClassLoader());
        in.readList(audios, Audio.class.getClassLoader());
    }

    public AudioDescription() {
    }

    public static final Creator<AudioDescription> CREATOR = new Creator<AudioDescription>() {
        @Override
        public AudioDescription createFromParcel(Parcel in) {
            return new AudioDescription(in);
        }

        @Override
        public AudioDescription[] newArray(int size) {
            return new AudioDescription[size];
        }
    };

    public List<Audio> getAudios() {
        return audios;
    }

    public void setAudios(List<Audio> audios) {
        this.audios = audios;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(available);
        parcel.writeList(audios);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using instanceof rather than comparing classes lets a subclass instance compare equal
        // when both fields match.
        if (!(obj instanceof AudioDescription)) {
            return false;
        }
        AudioDescription that = (AudioDescription) obj;
        return Objects.equals(available, that.available) &&
                Objects.equals(audios, that.audios);
    }

    @Override
    public int hashCode() {
        return Objects.hash(available, audios);
    }
}
