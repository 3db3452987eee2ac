/*
 * Carries a logo's id and uri. Gson fills them through the annotated keys, toJson rebuilds them as
 * an org.json object, and the matching writeToParcel and Parcel constructor pass them between
 * components. equals and hashCode both use just these two strings.
 */
package com.callarix.android.models.database.entities.acommon;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoOld implements JsonArrays.JsonConvertible, Parcelable {

    public static final Creator<LogoOld> CREATOR = new Creator<LogoOld>() {
        @Override
        public LogoOld createFromParcel(Parcel in) {
            return new LogoOld(in);
        }

        @Override
        public LogoOld[] newArray(int size) {
            return new LogoOld[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("uri")
    @Expose
    private String uri;

    public LogoOld() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LogoOld logo = (LogoOld) o;
        return Objects.equals(id, logo.id) &&
                Objects.equals(uri, logo.uri);
    }

    public String getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, uri);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public JSONObject toJson() {
        // Exceptions from put are dropped, and a null field leaves its key out. A logo with no uri
        // therefore yields an object holding only the id key.
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("uri", uri);
        } catch (Exception e) {

        }

        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uri);
    }

    /**
     * Reads id then uri, the order writeToParcel wrote them. Both are strings, so swapping either
     * side silently swaps the two values.
     */
    protected LogoOld(Parcel in) {
        id = in.readString();
        uri = in.readString();
    }
}
