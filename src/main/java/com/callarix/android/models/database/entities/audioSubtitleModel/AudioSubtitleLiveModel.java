/*
 * Holds an audio and subtitle language pair together with a profileId, uniqueId and codCadena.
 * Gson fills it from JSON keys of the same names, and it can be flattened to and rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the five fields in one
 * fixed order: uniqueId, profileId, codCadena, audioLang, subtitleLang.
 */
package com.callarix.android.models.database.entities.audioSubtitleModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioSubtitleLiveModel {

    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("profileId")
    @Expose
    private Integer profileId;
    @SerializedName("codCadena")
    @Expose
    private String codCadena;
    @SerializedName("audioLang")
    @Expose
    private String audioLang;
    @SerializedName("subtitleLang")
    @Expose
    private String subtitleLang;

    public String getAudioLang() {
        return audioLang;
    }

    public String getCodCadena() {
        return codCadena;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public String getSubtitleLang() {
        return subtitleLang;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setAudioLang(String audioLang) {
        this.audioLang = audioLang;
    }

    public void setCodCadena(String codCadena) {
        this.codCadena = codCadena;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public void setSubtitleLang(String subtitleLang) {
        this.subtitleLang = subtitleLang;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * The Parcel machinery calls createFromParcel to rebuild one instance, and newArray to
     * allocate a typed array of the given size, all of whose slots start as null.
     */
    public static final Parcelable.Creator<AudioSubtitleLiveModel> CREATOR = new Parcelable.Creator<AudioSubtitleLiveModel>() {
        @Override
        public AudioSubtitleLiveModel createFromParcel(Parcel in) {
            return new AudioSubtitleLiveModel(in);
        }

        @Override
        public AudioSubtitleLiveModel[] newArray(int size) {
            return new AudioSubtitleLiveModel[size];
        }
    };

    /**
     * writeValue stores a type tag before each value, so readValue returns the boxed value, or
     * null for a field written as null. Reads must follow the write order; otherwise audioLang and
     * subtitleLang, which are both strings, would silently swap.
     */
    protected AudioSubtitleLiveModel(Parcel in) {
        uniqueId = ((String) in.readValue((String.class.getClassLoader())));
        profileId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        codCadena = ((String) in.readValue((String.class.getClassLoader())));
        audioLang = ((String) in.readValue((String.class.getClassLoader())));
        subtitleLang = ((String) in.readValue((String.class.getClassLoader())));
    }

    public AudioSubtitleLiveModel() {
    }


    public int describeContents() {
        return 0;
    }


    /**
     * A new field needs a writeValue here and a matching readValue at the same position in the
     * Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(uniqueId);
        dest.writeValue(profileId);
        dest.writeValue(codCadena);
        dest.writeValue(audioLang);
        dest.writeValue(subtitleLang);
    }

}
