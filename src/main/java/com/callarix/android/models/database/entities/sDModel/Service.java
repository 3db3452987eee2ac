package com.callarix.android.models.database.entities.sDModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A service of the service directory: its name and its endpoints. The endpoints are stored one
 * by one, keyed by service name + endpoint name.
 */
public class Service implements Parcelable {

    @SerializedName("@name")
    @Expose
    private String name;

    @SerializedName("endpoint")
    @Expose
    private List<Endpoint> endpoint = null;

    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel source) {
            return new Service(source);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };

    public Service() {
    }

    protected Service(Parcel in) {
        this.name = in.readString();
        this.endpoint = new ArrayList<>();
        in.readList(this.endpoint, Endpoint.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Endpoint> getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(List<Endpoint> endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeList(this.endpoint);
    }
}
