/*
 * Holds one cast entry that Gson fills from a JSON object keyed by upper-case names such as AUDIO
 * and CAST_SERVICE_ID, and that Android can pass between components as a Parcelable. Only fields
 * marked @Expose take part when Gson is configured to require that annotation. writeToParcel and
 * the Parcel constructor must write and read the same eight fields in the same order. CREATOR
 * calls that constructor when a parcel is unpacked.
 */
package app.cast3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CastData implements Parcelable {

    @Expose
    @SerializedName("AUDIO")
    private String audio;

    @Expose
    @SerializedName("AUDIO_ID")
    private Integer audioId;

    @Expose
    @SerializedName("CONTENTID")
    private Integer contentId;

    @Expose
    @SerializedName("CAST_SHOW_ID")
    private Integer castShowId;

    @Expose
    @SerializedName("CAST_TIPO")
    private String castType;

    @Expose
    @SerializedName("CAST_STATE")
    private Integer castState;

    @Expose
    @SerializedName("CHANNELS")
    private String channels;

    @Expose
    @SerializedName("CAST_SERVICE_ID")
    private Integer castServiceId;

    /**
     * Gson and callers build an empty instance and fill its fields afterwards, so every field
     * starts as null.
     */
    public CastData() {}

    public String getAudio() {
        return audio;
    }

    public Integer getAudioId() {
        return audioId;
    }

    public Integer getCastShowId() {
        return castShowId;
    }

    public String getCastType() {
        return castType;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the flags are 0.
        return 0;
    }

    public Integer getCastServiceId() {
        return castServiceId;
    }

    public String getChannels() {
        return channels;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioId(Integer audioId) {
        this.audioId = audioId;
    }

    public void setCastShowId(Integer castShowId) {
        this.castShowId = castShowId;
    }

    public void setCastState(Integer castState) {
        this.castState = castState;
    }

    public void setCastType(String castType) {
        this.castType = castType;
    }

    public void setCastServiceId(Integer castServiceId) {
        this.castServiceId = castServiceId;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go straight through writeString, which can carry null, so they need no marker
        // byte.
        dest.writeString(this.audio);
        // Each nullable Integer is written as a presence byte: 0 for null, or 1 followed by the
        // int. writeInt cannot carry null. For example, audioId 7 writes byte 1 then int 7, and a
        // null audioId writes only byte 0.
        if (this.audioId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.audioId);
        }
        if (this.contentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.contentId);
        }
        if (this.castShowId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.castShowId);
        }
        dest.writeString(this.castType);
        if (this.castState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.castState);
        }
        dest.writeString(this.channels);
        if (this.castServiceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.castServiceId);
        }
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A marker byte of 0
     * restores null, and any other value is followed by the int. Adding, removing or reordering a
     * field on one side only shifts every later read.
     */
    protected CastData(Parcel in) {
        this.audio = in.readString();
        if (in.readByte() == 0) {
            this.audioId = null;
        } else {
            this.audioId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.contentId = null;
        } else {
            this.contentId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.castShowId = null;
        } else {
            this.castShowId = in.readInt();
        }
        this.castType = in.readString();
        if (in.readByte() == 0) {
            this.castState = null;
        } else {
            this.castState = in.readInt();
        }
        this.channels = in.readString();
        if (in.readByte() == 0) {
            this.castServiceId = null;
        } else {
            this.castServiceId = in.readInt();
        }
    }

    /**
     * Required by Parcelable. Android looks it up by this exact name to rebuild single instances
     * and arrays.
     */
    public static final Creator<CastData> CREATOR = new Creator<CastData>() {
        @Override
        public CastData createFromParcel(Parcel source) {
            return new CastData(source);
        }

        @Override
        public CastData[] newArray(int size) {
            return new CastData[size];
        }
    };
}
