/*
 * Models a timed event with a string id and category plus Integer start and end times, mapped by
 * Gson under the same lowercase keys that toJson writes. Unlike the presence-byte scheme of its
 * siblings, it parcels every field with writeValue, which stores a type tag so that nulls
 * round-trip without extra flags. The constructor must read the four values in the same order they
 * are written.
 */
package com.callarix.android.models.database.entities.acommon;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreamEventOld implements Parcelable, JsonArrays.JsonConvertible {

    @Expose @SerializedName("id")
    private String id;

    @Expose @SerializedName("category")
    private String category;

    @Expose @SerializedName("startTime")
    private Integer startTime;

    @Expose @SerializedName("endTime")
    private Integer endTime;

    public StreamEventOld() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StreamEventOld streamEvent = (StreamEventOld) o;
        return Objects.equals(id, streamEvent.id) &&
                Objects.equals(category, streamEvent.category) &&
                Objects.equals(startTime, streamEvent.startTime) &&
                Objects.equals(endTime, streamEvent.endTime);
    }

    public String getCategory() {
        return category;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public Integer getStartTime() {
        return startTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, category, startTime, endTime);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    @Override
    public JSONObject toJson() {
        // A null field is left out of the result, because org.json drops a key whose value is
        // null; with only id set to "a", the output holds just "id".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("category", category);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type before the data, so a null startTime writes
        // only a null tag and reads back as null.
        dest.writeValue(this.id);
        dest.writeValue(this.category);
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
    }

    protected StreamEventOld(Parcel in) {
        // readValue returns the stored object, and each cast must match what was written in that
        // slot: String for the first two, Integer for the last two.
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.category = (String) in.readValue(String.class.getClassLoader());
        this.startTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endTime = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<StreamEventOld> CREATOR = new Creator<StreamEventOld>() {
        @Override
        public StreamEventOld createFromParcel(Parcel source) {
            return new StreamEventOld(source);
        }

        @Override
        public StreamEventOld[] newArray(int size) {
            return new StreamEventOld[size];
        }
    };
}
