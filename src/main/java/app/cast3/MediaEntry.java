package app.cast3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Media entry data, for the spec, there are 3 kind of media entry:
 * information: a information about the media (id,title,family, etc)
 * audioDescription: an audio description for the main media
 * conviva: conviva data
 */
public class MediaEntry implements Parcelable {
    /**
     * Required by Parcelable; entries are rebuilt through the protected Parcel constructor below.
     */
    public static final Creator<MediaEntry> CREATOR = new Creator<MediaEntry>() {
        @Override
        public MediaEntry createFromParcel(Parcel in) {
            return new MediaEntry(in);
        }

        @Override
        public MediaEntry[] newArray(int size) {
            return new MediaEntry[size];
        }
    };
    /**
     * the media entry identifier
     */
    @SerializedName("id")
    @Expose
    private String entryId;
    /**
     * media entry data
     */
    @SerializedName("datos")
    @Expose
    private MediaEntryData data;

    public MediaEntry() {
    }

    /**
     * @return the media entry data
     */
    public MediaEntryData getData() {
        return data;
    }

    /**
     * @return the media entry identifier, can be information, audioDescription or conviva
     */
    public String getEntryId() {
        return entryId;
    }

    /**
     * set the media entry data
     *
     * @param data the new data
     */
    public void setData(MediaEntryData data) {
        this.data = data;
    }

    /**
     * set the media entry identifier
     *
     * @param id the new identifier
     */
    public void setEntryId(String id) {
        this.entryId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * entryId goes into the parcel, followed by the data through its own Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entryId);
        dest.writeParcelable(data, flags);
    }

    /**
     * Must read in the same order writeToParcel writes; today that is entryId, then the data.
     */
    protected MediaEntry(Parcel in) {
        entryId = in.readString();
        data = in.readParcelable(MediaEntryData.class.getClassLoader());
    }
}
