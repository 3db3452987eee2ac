/*
 * Wraps one deviceId string that Gson maps from the "deviceId" JSON key and that passes through an
 * Android Parcel as a single string.
 */
package com.callarix.android.models.database.entities.signonModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceIdModel implements Parcelable {

    /**
     * Android calls createFromParcel with a Parcel positioned at the one string that writeToParcel
     * wrote.
     */
    public static final Parcelable.Creator<DeviceIdModel> CREATOR = new Parcelable.Creator<DeviceIdModel>() {
        @Override
        public DeviceIdModel createFromParcel(Parcel source) {
            return new DeviceIdModel(source);
        }

        @Override
        public DeviceIdModel[] newArray(int size) {
            return new DeviceIdModel[size];
        }
    };

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    /**
     * Has no Gson annotations and is left out of writeToParcel, so an instance rebuilt from a
     * Parcel has controlKey 0.
     */
    private int controlKey;

    protected DeviceIdModel(Parcel source) {
        // writeString records a null deviceId as a null marker, and readString restores it
        // as null here, so deviceId may be unset when the object is parceled.
        deviceId = source.readString();
    }

    public DeviceIdModel(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getControlKey() {
        return controlKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setControlKey(int controlKey) {
        this.controlKey = controlKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, so the Parcel constructor reads exactly one string back.
        dest.writeString(deviceId);
    }
}
