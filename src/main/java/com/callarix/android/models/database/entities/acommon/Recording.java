/*
 * Describes a recording entry whose fields Gson maps: numeric ids for the recording, its content
 * and its season, a service id, a name, a state, two durations, emission, begin and end time
 * strings, and a list of Link objects. Equality covers all twelve fields. The class travels
 * between Android components as a Parcelable, with writeToParcel and the Parcel constructor
 * walking the fields in the same fixed order. Unlike its sibling classes, it has no toJson method.
 */
package com.callarix.android.models.database.entities.acommon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recording implements Parcelable {

    @Expose @SerializedName("id")
    private Integer id;

    @Expose @SerializedName("contentId")
    private Integer contentId;

    @Expose @SerializedName("seasonId")
    private Integer seasonId;

    @Expose @SerializedName("serviceUid")
    private String serviceUid;

    @Expose @SerializedName("name")
    private String name;

    @Expose @SerializedName("state")
    private Integer state;

    @Expose @SerializedName("duration")
    private Integer duration;

    @Expose @SerializedName("FechaEmision")
    private String fechaEmision;

    @Expose @SerializedName("duration2")
    private Integer duration2;

    @Expose @SerializedName("beginTime")
    private String beginTime;

    @Expose @SerializedName("endTime")
    private String endTime;

    /**
     * Starts as null rather than empty, so callers of getLinks must handle a missing list.
     */
    @Expose @SerializedName("links")
    private List<Link> links = null;

    public Recording() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Using instanceof instead of a class check lets an instance of a subclass compare equal
        // to a plain Recording when all twelve fields match.
        if (!(obj instanceof Recording)) return false;
        Recording recording = (Recording) obj;
        // links is compared through List.equals, which checks elements pairwise with Link.equals
        // and in order, so the same links in a different order are not equal.
        return Objects.equals(id, recording.id) &&
                Objects.equals(contentId, recording.contentId) &&
                Objects.equals(seasonId, recording.seasonId) &&
                Objects.equals(serviceUid, recording.serviceUid) &&
                Objects.equals(name, recording.name) &&
                Objects.equals(state, recording.state) &&
                Objects.equals(duration, recording.duration) &&
                Objects.equals(fechaEmision, recording.fechaEmision) &&
                Objects.equals(duration2, recording.duration2) &&
                Objects.equals(beginTime, recording.beginTime) &&
                Objects.equals(endTime, recording.endTime) &&
                Objects.equals(links, recording.links);
    }

    public String getBeginTime() {
        return beginTime;
    }

    public Integer getContentId() {
        return contentId;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getDuration2() {
        return duration2;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFechaEmision() {
        return fechaEmision;
    }

    public Integer getId() {
        return id;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public String getServiceUid() {
        return serviceUid;
    }

    public Integer getState() {
        return state;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, which keeps equal recordings at
        // equal hash codes.
        return Objects.hash(id, contentId, seasonId, serviceUid, name, state,
                duration, fechaEmision, duration2, beginTime, endTime, links);
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setDuration2(Integer duration2) {
        this.duration2 = duration2;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public void setServiceUid(String serviceUid) {
        this.serviceUid = serviceUid;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Integer is written as a presence byte, followed by the int only when
        // present. With id 7 and a null contentId, the stream starts 1, 7, 0, and the constructor
        // consumes exactly that sequence.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        if (this.contentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.contentId);
        }
        if (this.seasonId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.seasonId);
        }
        // Strings need no flag, because writeString records a null by itself.
        dest.writeString(this.serviceUid);
        dest.writeString(this.name);
        if (this.state == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.state);
        }
        if (this.duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.duration);
        }
        dest.writeString(this.fechaEmision);
        if (duration2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.duration2);
        }
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        // writeTypedList writes a count (-1 for a null list) and then each Link's own parcel data.
        dest.writeTypedList(this.links);
    }

    protected Recording(Parcel in) {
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
            seasonId = null;
        } else {
            seasonId = in.readInt();
        }
        this.serviceUid = in.readString();
        this.name = in.readString();
        if (in.readByte() == 0) {
            state = null;
        } else {
            state = in.readInt();
        }
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        this.fechaEmision = in.readString();
        // duration2 sits between fechaEmision and beginTime in both methods; its place in the
        // stream is fixed by that order, not by the field's name.
        if (in.readByte() == 0) {
            duration2 = null;
        } else {
            duration2 = in.readInt();
        }
        this.beginTime = in.readString();
        this.endTime = in.readString();
        // Link.CREATOR rebuilds each element. A null list written as -1 reads back as null, and an
        // empty list reads back as an empty ArrayList, so the difference between null and empty
        // survives the round trip.
        this.links = in.createTypedArrayList(Link.CREATOR);
    }

    public static final Creator<Recording> CREATOR = new Creator<Recording>() {
        @Override
        public Recording createFromParcel(Parcel source) {
            return new Recording(source);
        }

        @Override
        public Recording[] newArray(int size) {
            return new Recording[size];
        }
    };
}
