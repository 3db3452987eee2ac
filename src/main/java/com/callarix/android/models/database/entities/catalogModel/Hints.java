/*
 * Holds string lists from the allow and devices JSON keys and an AuthReq list from auth-req. It
 * parcels them for transfer between components and rebuilds the same keyed JSON through toJson for
 * the JsonArrays.JsonConvertible contract. The parcel format is the three lists in the fixed order
 * allow, authReq, devices.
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

public class Hints implements Parcelable, JsonArrays.JsonConvertible {

    /**
     * Starts null and stays null if the key is absent from the JSON; the same holds for the other
     * two lists.
     */
    @Expose
    @SerializedName("allow")
    private List<String> allow = null;
    /**
     * The hyphenated JSON key auth-req cannot be a Java identifier, so SerializedName maps it onto
     * authReq.
     */
    @Expose
    @SerializedName("auth-req")
    private List<AuthReq> authReq = null;
    @Expose
    @SerializedName("devices")
    private List<String> devices = null;

    public static final Creator<Hints> CREATOR = new Creator<Hints>() {
        @Override
        public Hints createFromParcel(Parcel in) {
            return new Hints(in);
        }

        @Override
        public Hints[] newArray(int size) {
            return new Hints[size];
        }
    };

    public Hints(){

    }

    public List<String> getAllow() {
        return allow;
    }

    public List<AuthReq> getAuthReq() {
        return authReq;
    }

    public List<String> getDevices() {
        return devices;
    }

    public void setAllow(List<String> allow) {
        this.allow = allow;
    }

    public void setAuthReq(List<AuthReq> authReq) {
        this.authReq = authReq;
    }

    public void setDevices(List<String> devices) {
        this.devices = devices;
    }

    /**
     * Lists are compared null-safely with their own equals; the getClass check excludes
     * subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Hints hints = (Hints) o;
        return Objects.equals(allow, hints.allow) && Objects.equals(devices, hints.devices) && Objects.equals(authReq, hints.authReq);
    }

    @Override
    public int hashCode() {
        return Objects.hash(allow, authReq, devices);
    }

    @Override
    public String toString() {
        return "Hints{" +
                "allow=" + allow +
                ", authReq=" + authReq +
                ", devices=" + devices +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * String lists use writeStringList and AuthReq uses writeTypedList; the constructor below must
     * read them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(allow);
        parcel.writeTypedList(authReq);
        parcel.writeStringList(devices);
    }


    /**
     * Mirrors writeToParcel, and a list written as null comes back as null.
     */
    protected Hints(Parcel in) {
        allow = in.createStringArrayList();
        authReq = in.createTypedArrayList(AuthReq.CREATOR);
        devices = in.createStringArrayList();
    }

    /**
     * Any exception thrown while building the arrays is swallowed, so the result holds only the
     * keys put before the failure, e.g. allow alone if building auth-req threw.
     */
    @Override
    public JSONObject toJson() {
        JSONObject hintsJson = new JSONObject();
        try {
            hintsJson
                    .put("allow", JsonArrays.fromStrings(allow))
                    .put("auth-req", JsonArrays.fromJsonObjects(authReq))
                    .put("devices", JsonArrays.fromStrings(devices))
            ;
        } catch (Exception ignored) {

        }
        return hintsJson;
    }

}
