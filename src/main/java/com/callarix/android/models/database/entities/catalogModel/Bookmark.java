/*
 * Holds nine values from JSON: ids, offset, duration, elapsed time, family and item-type strings,
 * and seen and completed flags. Every number and flag is a nullable wrapper, so the parcel format
 * marks null apart from a real value. The constructor must read fields in exactly the order
 * writeToParcel writes them, so a change to either method needs the same change in the other.
 * equals and hashCode cover all nine fields.
 */
package com.callarix.android.models.database.entities.catalogModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bookmark implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("contentId")
    private Integer contentId;

    @Expose
    @SerializedName("offset")
    private Integer offset;

    @Expose
    @SerializedName("duration")
    private Integer duration;

    @Expose
    @SerializedName("seen")
    private Boolean seen;

    @Expose
    @SerializedName("family")
    private String family;

    @Expose
    @SerializedName("catalogItemType")
    private String catalogItemType;

    @Expose
    @SerializedName("timeElapsed")
    private Integer timeElapsed;

    @Expose
    @SerializedName("isCompleted")
    private Boolean isCompleted;

    public Bookmark() {
    }

    /**
     * Each Integer is preceded by a presence byte: 0 means null and no int follows, while any
     * other value means an int follows. For example, an offset of 1200 takes byte 1 and then int
     * 1200, while a null offset takes only byte 0.
     */
    protected Bookmark(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            contentId = null;
        } else {
            contentId = in.readInt();
        }
        if (in.readByte() == 0) {
            offset = null;
        } else {
            offset = in.readInt();
        }
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        // Flags use one byte with three states: 0 gives null, 1 gives true, and any other value,
        // written as 2, gives false.
        byte tmpSeen = in.readByte();
        seen = tmpSeen == 0 ? null : tmpSeen == 1;
        family = in.readString();
        catalogItemType = in.readString();
        if (in.readByte() == 0) {
            timeElapsed = null;
        } else {
            timeElapsed = in.readInt();
        }
        byte tmpIsCompleted = in.readByte();
        isCompleted = tmpIsCompleted == 0 ? null : tmpIsCompleted == 1;
    }

    /**
     * Android finds this public static field by name to rebuild Bookmark objects, and newArray
     * supplies typed arrays for lists of them.
     */
    public static final Creator<Bookmark> CREATOR = new Creator<Bookmark>() {
        @Override
        public Bookmark createFromParcel(Parcel in) {
            return new Bookmark(in);
        }

        @Override
        public Bookmark[] newArray(int size) {
            return new Bookmark[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Bookmark bookmark = (Bookmark) o;
        return Objects.equals(id, bookmark.id) && Objects.equals(contentId, bookmark.contentId) && Objects.equals(offset, bookmark.offset) && Objects.equals(duration, bookmark.duration) && Objects.equals(seen, bookmark.seen) && Objects.equals(family, bookmark.family) && Objects.equals(catalogItemType, bookmark.catalogItemType) && Objects.equals(timeElapsed, bookmark.timeElapsed) && Objects.equals(isCompleted, bookmark.isCompleted);
    }

    public String getCatalogItemType() {
        return catalogItemType;
    }

    public Boolean getCompleted() {
        return isCompleted;
    }

    public Integer getContentId() {
        return contentId;
    }

    public Integer getDuration() {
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

    public Boolean getSeen() {
        return seen;
    }

    public Integer getTimeElapsed() {
        return timeElapsed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, contentId, offset, duration, seen, family, catalogItemType, timeElapsed, isCompleted);
    }

    public void setCatalogItemType(String catalogItemType) {
        this.catalogItemType = catalogItemType;
    }

    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public void setDuration(Integer duration) {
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

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }

    public void setTimeElapsed(Integer timeElapsed) {
        this.timeElapsed = timeElapsed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte goes before the value so the constructor can tell null from zero.
        // Without it, a null id could not be told apart from 0, and every later read would shift.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (contentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(contentId);
        }
        if (offset == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(offset);
        }
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
        // A false seen becomes byte 2, which the constructor reads back as false because it is
        // neither 0 nor 1.
        dest.writeByte((byte) (seen == null ? 0 : seen ? 1 : 2));
        dest.writeString(family);
        dest.writeString(catalogItemType);
        if (timeElapsed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(timeElapsed);
        }
        // For example, seen=false and isCompleted=null end the parcel with bytes 2 and 0, and read
        // back as false and null.
        dest.writeByte((byte) (isCompleted == null ? 0 : isCompleted ? 1 : 2));
    }
}
