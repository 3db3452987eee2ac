/*
 * Wraps the single services object that Gson decodes under the JSON key services, and passes it
 * through a parcel as one value.
 */
package com.callarix.android.models.database.entities.sDModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDModel implements Parcelable {

    @SerializedName("services")
    @Expose
    private Services services;

    public SDModel() {
    }

    public static final Parcelable.Creator<SDModel> CREATOR = new Parcelable.Creator<SDModel>() {
        @Override
        public SDModel createFromParcel(Parcel source) {
            return new SDModel(source);
        }

        @Override
        public SDModel[] newArray(int size) {
            return new SDModel[size];
        }
    };

    protected SDModel(Parcel in) {
        // readValue returns whatever type writeValue recorded, loaded with the Services class
        // loader, and the cast assumes it is a Services.
        this.services = (Services) in.readValue(Services.class.getClassLoader());
    }

    public Services getServices() {
        return services;
    }

    public void setServices(Services services) {
        this.services = services;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue picks its encoding from the runtime type, so Services must be a type Parcel
        // can write, such as a Parcelable, or this call throws.
        dest.writeValue(this.services);
    }
}
