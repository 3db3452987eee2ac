/*
 * Holds the fields of one media entry: cast details, ids, title, playback position, live channel
 * codes, conviva tracking values and an audio description. Gson annotations map these fields to
 * JSON keys, and the class implements Parcelable to carry them across Android parcels. Builders
 * fill only the fields their entry kind needs and leave the rest null. writeToParcel and the
 * Parcel constructor must keep an identical order. Nullable Integer fields go in as a presence
 * byte plus the value, drm as a three-valued byte, strings directly, and the nested cast and audio
 * description through their own Parcelable.
 */
package app.cast3;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.AudioDescription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * class to build MediaInfo from information, conviva and audioDescription
 */
public class MediaEntryData implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor.
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<MediaEntryData> CREATOR = new Creator<MediaEntryData>() {
        @Override
        public MediaEntryData createFromParcel(Parcel in) {
            return new MediaEntryData(in);
        }

        @Override
        public MediaEntryData[] newArray(int size) {
            return new MediaEntryData[size];
        }
    };
    /**
     * Cast specific data, used to inform the title has an u7d, vod or a live(when it's possible)
     */
    @SerializedName("cast")
    @Expose
    private CastData cast;

    /**
     * Live, record id or vod id
     */
    @SerializedName("Id")
    @Expose
    private Integer itemId;

    /**
     * vod id
     */
    @SerializedName("contentId")
    @Expose
    private Integer contentId;

    /**
     * content drm
     */
    @SerializedName("drm")
    @Expose
    private Boolean drm;

    /**
     * Title
     */
    @SerializedName("titulo")
    @Expose
    private String title;

    /**
     * Profile preferences
     */
    @SerializedName("perfil")
    @Expose
    private String profile;

    @SerializedName("userProfile")
    @Expose
    private String userProfile;

    /**
     * Obtained from Bookmarking
     */
    @SerializedName("currentTime")
    @Expose
    private Integer currentTime;

    /**
     * Vod or recording
     */
    @SerializedName("family")
    @Expose
    private String family;

    /**
     * Record or live serviceUid
     */
    @SerializedName("serviceUid")
    @Expose
    private String serviceUid;

    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    /**
     * CAS for the Live, Record
     */
    @SerializedName("CasId")
    @Expose
    private String casId;

    /**
     * Live channel code
     */
    @SerializedName("CodCadenaTv")
    @Expose
    private String codCadenaTv;
    /**
     * Live service id
     */
    @SerializedName("serviceId")
    @Expose
    private Integer serviceId;

    /***
     * Conviva network name
     */
    @SerializedName("network")
    @Expose
    private String network;
    /**
     * Conviva asset name
     */
    @SerializedName("assetName")
    @Expose
    private String assetName;

    /**
     * Conviva viewer id
     */
    @SerializedName("viewerId")
    @Expose
    private String viewerId;
    /**
     * User account
     */
    @SerializedName("accountNumber")
    @Expose
    private Object accountNumber;

    /**
     * Numeric source code, or the asset type name for conviva
     */
    @SerializedName("contentType")
    @Expose
    private Object contentType;

    /**
     * used to set the content audio description data
     */
    private AudioDescription audioDescription;

    /**
     * The no-argument constructor is used by the builders, and Gson also uses it when it creates
     * instances from JSON.
     */
    public MediaEntryData() {
    }

    public void setItemId(Integer id) {
        this.itemId = id;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceUid(String serviceUid) {
        this.serviceUid = serviceUid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    public AudioDescription getAudioDescription() {
        return audioDescription;
    }

    public CastData getCast() {
        return cast;
    }

    public String getCodCadenaTv() {
        return codCadenaTv;
    }

    /**
     * The value is returned as a plain Object. Callers test it with equals(1), which is true only
     * when an Integer 1 was stored, never when a conviva asset type string was stored.
     */
    public Object getContentType() {
        return contentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getCurrentTime() {
        return currentTime;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public String getServiceUid() {
        return serviceUid;
    }

    public String getTitle() {
        return title;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccountNumber(Object accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setAudioDescription(AudioDescription audioDescription) {
        this.audioDescription = audioDescription;
    }

    public void setCasId(String casId) {
        this.casId = casId;
    }

    public void setCast(CastData cast) {
        this.cast = cast;
    }

    public void setCodCadenaTv(String codCadenaTv) {
        this.codCadenaTv = codCadenaTv;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public void setContentType(Object contentType) {
        this.contentType = contentType;
    }

    public void setCurrentTime(Integer currentTime) {
        this.currentTime = currentTime;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The cast goes first, written through its own Parcelable; writeParcelable also accepts
        // null here.
        dest.writeParcelable(this.cast, flags);
        // Each nullable Integer is written as a byte 0 for null, or a byte 1 followed by the int.
        // For example, itemId 42 gives 1 then 42.
        if (itemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(itemId);
        }
        if (contentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(contentId);
        }
        // The three-valued flag encodes null as 0, true as 1 and false as 2.
        dest.writeByte((byte) (drm == null ? 0 : drm ? 1 : 2));
        dest.writeString(this.title);
        dest.writeString(this.profile);
        dest.writeString(this.userProfile);
        if (currentTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(currentTime);
        }
        dest.writeString(this.family);
        dest.writeString(this.serviceUid);
        dest.writeString(this.accessToken);
        dest.writeString(this.casId);
        dest.writeString(this.codCadenaTv);
        if (serviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(serviceId);
        }
        dest.writeString(this.network);
        dest.writeString(this.assetName);
        dest.writeString(this.viewerId);
        // The audio description is written last, so the constructor must read it last.
        dest.writeParcelable(this.audioDescription, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one method
     * must go in the same position in the other, or every later field is misread.
     */
    protected MediaEntryData(Parcel in) {
        cast = in.readParcelable(CastData.class.getClassLoader());
        if (in.readByte() == 0) {
            itemId = null;
        } else {
            itemId = in.readInt();
        }
        if (in.readByte() == 0) {
            contentId = null;
        } else {
            contentId = in.readInt();
        }
        byte drmVal = in.readByte();
        // A byte 1 decodes to true, 2 to false and 0 to null.
        drm = drmVal == 0 ? null : drmVal == 1;
        title = in.readString();
        profile = in.readString();
        userProfile = in.readString();
        if (in.readByte() == 0) {
            currentTime = null;
        } else {
            currentTime = in.readInt();
        }
        family = in.readString();
        serviceUid = in.readString();
        accessToken = in.readString();
        casId = in.readString();
        codCadenaTv = in.readString();
        if (in.readByte() == 0) {
            serviceId = null;
        } else {
            serviceId = in.readInt();
        }
        network = in.readString();
        assetName = in.readString();
        viewerId = in.readString();
        // The AudioDescription class loader lets the Parcel instantiate the nested object.
        audioDescription = in.readParcelable(AudioDescription.class.getClassLoader());
    }
}
