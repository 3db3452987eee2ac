/*
 * Stores app settings: a download quality and a notifications flag bound to JSON, plus an id
 * without @Expose. All three fields are boxed and written with writeValue, which records a type
 * tag for each value. The Parcel constructor can therefore read each one back as an Integer, a
 * Boolean or null, in the order id, downloadQuality, isAllowNotifications.
 */
package com.callarix.android.models.database.entities.settingsModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsModel implements Parcelable {

    private Integer id;

    @Expose
    @SerializedName("downloadQuality")
    private Integer downloadQuality;
    @Expose
    @SerializedName("isAllowNotifications")
    private Boolean isAllowNotifications;

    public static final Creator<SettingsModel> CREATOR = new Creator<SettingsModel>() {
        @Override
        public SettingsModel createFromParcel(Parcel source) {
            return new SettingsModel(source);
        }

        @Override
        public SettingsModel[] newArray(int size) {
            return new SettingsModel[size];
        }
    };

    public SettingsModel() {
    }

    /**
     * Returns the boxed Boolean, which is null when the setting was never set; unboxing it without
     * a check throws.
     */
    public Boolean getAllowNotifications() {
        return isAllowNotifications;
    }

    public Integer getDownloadQuality() {
        return downloadQuality;
    }

    public Integer getId() {
        return id;
    }

    public void setAllowNotifications(Boolean allowNotifications) {
        isAllowNotifications = allowNotifications;
    }

    public void setDownloadQuality(Integer downloadQuality) {
        this.downloadQuality = downloadQuality;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.downloadQuality);
        dest.writeValue(this.isAllowNotifications);
    }

    protected SettingsModel(Parcel in) {
        // Each cast matches the type that writeToParcel writes at the same position, so reordering
        // either side would mismatch them.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.downloadQuality = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isAllowNotifications = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
}
