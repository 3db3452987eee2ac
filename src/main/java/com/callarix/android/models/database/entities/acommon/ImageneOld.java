/*
 * Holds an image record of id, state and uri that can move three ways. Gson fills or reads the
 * fields through the annotated JSON keys, and toJson builds an org.json object under those same
 * keys. The Parcel pair copies the fields between Android components. These three fields are the
 * only state, and equals and hashCode both cover all three, so two instances built from the same
 * data compare equal and hash alike.
 */
package com.callarix.android.models.database.entities.acommon;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageneOld implements Parcelable, JsonArrays.JsonConvertible {

    public static final Creator<ImageneOld> CREATOR = new Creator<ImageneOld>() {
        @Override
        public ImageneOld createFromParcel(Parcel in) {
            return new ImageneOld(in);
        }

        @Override
        public ImageneOld[] newArray(int size) {
            return new ImageneOld[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("state")
    @Expose
    private Object state;
    @SerializedName("uri")
    @Expose
    private String uri;

    public ImageneOld() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImageneOld imagene = (ImageneOld) o;
        return Objects.equals(id, imagene.id) &&
                Objects.equals(state, imagene.state) &&
                Objects.equals(uri, imagene.uri);
    }

    public String getId() {
        return id;
    }

    public Object getState() {
        return state;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, state, uri);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Any exception from put is dropped, so the caller gets whatever keys were set before it.
        // A null field makes put remove that key rather than store it, so such fields are simply
        // absent.
        try {
            json.put("id", id);
            json.put("state", state);
            json.put("uri", uri);
        } catch (Exception e) {

        }

        return json;
    }

    /**
     * Writes id, uri, then state. The Parcel constructor below must read in this same order, or the
     * values come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uri);
        dest.writeValue(state);
    }

    protected ImageneOld(Parcel in) {
        id = in.readString();
        uri = in.readString();
        state = in.readValue(ImageneOld.class.getClassLoader());
    }
}
