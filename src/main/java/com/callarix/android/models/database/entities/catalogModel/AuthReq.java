/*
 * Holds a scheme string and a list of realm strings that Gson fills from the JSON keys "scheme"
 * and "realms". The object moves between Android components as a Parcelable, converts to a
 * JSONObject through the JsonConvertible interface, and compares by value on both fields.
 */
package com.callarix.android.models.database.entities.catalogModel;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthReq implements Parcelable, JsonArrays.JsonConvertible {

    @Expose
    @SerializedName("scheme")
    private String scheme;

    @Expose
    @SerializedName("realms")
    private List<String> realms = null;

    public AuthReq() {
    }

    /**
     * Reads the scheme and then the realm list, in the order writeToParcel wrote them.
     * createStringArrayList returns null when a null list was written, so a null realms stays null
     * after a round trip.
     */
    protected AuthReq(Parcel in) {
        scheme = in.readString();
        realms = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field by name to rebuild AuthReq objects from a parcel,
     * and newArray supplies typed arrays of them.
     */
    public static final Creator<AuthReq> CREATOR = new Creator<AuthReq>() {
        @Override
        public AuthReq createFromParcel(Parcel in) {
            return new AuthReq(in);
        }

        @Override
        public AuthReq[] newArray(int size) {
            return new AuthReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AuthReq authReq = (AuthReq) o;
        return Objects.equals(scheme, authReq.scheme) && Objects.equals(realms, authReq.realms);
    }

    public List<String> getRealms() {
        return realms;
    }

    public String getScheme() {
        return scheme;
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheme, realms);
    }

    public void setRealms(List<String> realms) {
        this.realms = realms;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Any exception from put or JsonArrays.fromStrings is dropped, so the caller gets only the
        // keys set before the failure, possibly an empty object.
        try {
            json.put("scheme", scheme);
            json.put("realms", JsonArrays.fromStrings(realms));
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public String toString() {
        return "AuthReq{" +
                "scheme='" + scheme + '\'' +
                ", realms=" + realms +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scheme);
        dest.writeStringList(realms);
    }
}
