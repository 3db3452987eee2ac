package com.callarix.android.models.database.entities.sDModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A host of the service directory: its id (endpoints name it in @ref_host, e.g. "publicidad")
 * and its address. Stored in host_table, keyed by id.
 */
public class Host implements Parcelable {

    @SerializedName("@id")
    @Expose
    private String id;

    @SerializedName("@address")
    @Expose
    private String address;

    public static final Creator<Host> CREATOR = new Creator<Host>() {
        @Override
        public Host createFromParcel(Parcel source) {
            return new Host(source);
        }

        @Override
        public Host[] newArray(int size) {
            return new Host[size];
        }
    };

    public Host() {
    }

    protected Host(Parcel in) {
        this.id = in.readString();
        this.address = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.address);
    }
}
