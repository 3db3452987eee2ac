/*
 * Holds an audio and subtitle language pair for a profileId. Gson reads it from JSON keys of the
 * same names, and it can be flattened to and rebuilt from an Android Parcel. Both writeToParcel
 * and the Parcel constructor move the three fields in the order profileId, audioLang,
 * subtitleLang.
 */
package com.callarix.android.models.database.entities.audioSubtitleModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioSubtitleVodModel {

    @SerializedName("profileId")
    @Expose
    private Integer profileId;
    @SerializedName("audioLang")
    @Expose
    private String audioLang;
    @SerializedName("subtitleLang")
    @Expose
    private String subtitleLang;

    public String getAudioLang() {
        return audioLang;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public String getSubtitleLang() {
        return subtitleLang;
    }

    public void setAudioLang(String audioLang) {
        this.audioLang = audioLang;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public void setSubtitleLang(String subtitleLang) {
        this.subtitleLang = subtitleLang;
    }

    public static final Parcelable.Creator<AudioSubtitleVodModel> CREATOR = new Parcelable.Creator<AudioSubtitleVodModel>() {
        @Override
        public AudioSubtitleVodModel createFromParcel(Parcel in) {
            return new AudioSubtitleVodModel(in);
        }

        @Override
        public AudioSubtitleVodModel[] newArray(int size) {
            return new AudioSubtitleVodModel[size];
        }
    };

    /**
     * Values come back in write order. A null written by writeValue reads back as null, so an
     * unset profileId stays null rather than becoming 0.
     */
    protected AudioSubtitleVodModel(Parcel in) {
        profileId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        audioLang = ((String) in.readValue((String.class.getClassLoader())));
        subtitleLang = ((String) in.readValue((String.class.getClassLoader())));
    }

    public AudioSubtitleVodModel() {
    }


    /**
     * Zero means the flattened form carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(profileId);
        dest.writeValue(audioLang);
        dest.writeValue(subtitleLang);
    }

}
