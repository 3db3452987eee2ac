/*
 * Describes one package active on the account: a numeric UID, a type string and a display name,
 * which Gson fills from the matching JSON keys. It can be passed in a Parcel, where writeToParcel
 * and the Parcel constructor share one field order.
 */
package com.callarix.android.models.database.entities.initDataModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivePackage implements Parcelable {

    @SerializedName("packageUID")
    @Expose
    private Integer packageUID;
    @SerializedName("packageType")
    @Expose
    private String packageType;
    @SerializedName("name")
    @Expose
    private String name;

    public ActivePackage() {
    }

    public String getName() {
        return name;
    }

    public String getPackageType() {
        return packageType;
    }

    public Integer getPackageUID() {
        return packageUID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPackageUID(Integer packageUID) {
        this.packageUID = packageUID;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue tags each entry with its type, so a null UID or string is written as a null
        // marker and read back as null instead of failing.
        parcel.writeValue(this.packageUID);
        parcel.writeValue(this.packageType);
        parcel.writeValue(this.name);
    }

    /**
     * Reads UID, type and name in the order they were written. The class loader passed matters
     * only for Parcelable or Serializable values, not for Integer or String.
     */
    protected ActivePackage(Parcel in) {
        this.packageUID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.packageType = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<ActivePackage> CREATOR = new Parcelable.Creator<ActivePackage>() {
        @Override
        public ActivePackage createFromParcel(Parcel source) {
            return new ActivePackage(source);
        }

        @Override
        public ActivePackage[] newArray(int size) {
            return new ActivePackage[size];
        }
    };
}
