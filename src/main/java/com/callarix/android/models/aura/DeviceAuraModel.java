/*
 * Describes one device as Gson reads it from JSON: the deviceID, friendlyName and identifier
 * strings plus three Boolean flags, remotePlayOn, isSelected and remotePlayAllowed. Unlike the
 * other models here it is neither Serializable nor Parcelable. It has no explicit constructor, so
 * it is filled either by Gson through its fields or by the setters.
 */
package com.callarix.android.models.aura;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceAuraModel {

    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    /**
     * The flags are boxed Booleans, so each is null when its key is missing and must be
     * null-checked before it is used in a condition.
     */
    @SerializedName("remotePlayOn")
    @Expose
    private Boolean remotePlayOn;
    @SerializedName("isSelected")
    @Expose
    private Boolean isSelected;
    @SerializedName("friendlyName")
    @Expose
    private String friendlyName;
    @SerializedName("identifier")
    @Expose
    private String identifier;
    @SerializedName("remotePlayAllowed")
    @Expose
    private Boolean remotePlayAllowed;

    public String getDeviceID() {
        return deviceID;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Boolean getRemotePlayAllowed() {
        return remotePlayAllowed;
    }

    public Boolean getRemotePlayOn() {
        return remotePlayOn;
    }

    /**
     * The accessor pair for isSelected is getSelected and setSelected, while the JSON key stays
     * isSelected.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setRemotePlayAllowed(Boolean remotePlayAllowed) {
        this.remotePlayAllowed = remotePlayAllowed;
    }

    public void setRemotePlayOn(Boolean remotePlayOn) {
        this.remotePlayOn = remotePlayOn;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

}
