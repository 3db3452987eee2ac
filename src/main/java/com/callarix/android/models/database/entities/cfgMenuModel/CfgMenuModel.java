/*
 * Root of the menu configuration: Gson fills its single VOD field from the "VOD" key, and the
 * object crosses Android components as a Parcelable.
 */
package com.callarix.android.models.database.entities.cfgMenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CfgMenuModel  implements Parcelable {

    public CfgMenuModel() {
    }

    @Expose
    @SerializedName("VOD")
    private VOD vOD;


    public VOD getVOD() {
        return vOD;
    }


    public void setVOD(VOD vOD) {
        this.vOD = vOD;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores VOD with a type tag, so VOD must be a type Parcel can write, and
        // readValue needs VOD's class loader to rebuild it; a null VOD reads back as null.
        dest.writeValue(this.vOD);
    }

    protected CfgMenuModel(Parcel in) {
        this.vOD = (VOD) in.readValue(VOD.class.getClassLoader());
    }

    public static final Parcelable.Creator<CfgMenuModel> CREATOR = new Parcelable.Creator<CfgMenuModel>() {
        @Override
        public CfgMenuModel createFromParcel(Parcel source) {
            return new CfgMenuModel(source);
        }

        @Override
        public CfgMenuModel[] newArray(int size) {
            return new CfgMenuModel[size];
        }
    };

}
