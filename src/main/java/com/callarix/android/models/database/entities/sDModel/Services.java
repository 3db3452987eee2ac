/*
 * Holds lists of Host and Service entries plus a Context object, filled by Gson from the JSON keys
 * "host", "service" and "Context", and passed between Android components as a Parcelable.
 * writeToParcel writes the two lists and then the context. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so changing the order on one side only would
 * misread the parcel.
 */
package com.callarix.android.models.database.entities.sDModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Services implements Parcelable {

    @SerializedName("host")
    @Expose
    private List<Host> host = null;

    @SerializedName("service")
    @Expose
    private List<Service> service = null;

    @SerializedName("Context")
    @Expose
    private Context context;

    public static final Parcelable.Creator<Services> CREATOR = new Creator<Services>() {
        @Override
        public com.callarix.android.models.database.entities.sDModel.Services createFromParcel(Parcel in) {
            return new com.callarix.android.models.database.entities.sDModel.Services(in);
        }

        @Override
        public com.callarix.android.models.database.entities.sDModel.Services[] newArray(int size) {
            return new com.callarix.android.models.database.entities.sDModel.Services[size];
        }
    };

    public Services() {
    }

    protected Services(Parcel in) {
        // readList fills the given list, so it must exist first
        host = new ArrayList<>();
        service = new ArrayList<>();
        // readList must see host before service, because they were written in that order.
        in.readList(host, Host.class.getClassLoader());
        in.readList(service, Service.class.getClassLoader());
        this.context = ((Context) in.readValue((Context.class.getClassLoader())));
    }

    public Context getContext() {
        return context;
    }

    public List<Host> getHost() {
        return host;
    }

    public List<Service> getService() {
        return service;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHost(List<Host> host) {
        this.host = host;
    }

    public void setService(List<Service> service) {
        this.service = service;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeList stores each element through writeValue, so Host and Service must be types a
        // Parcel can write, such as Parcelable.
        dest.writeList(host);
        dest.writeList(service);
        dest.writeValue(context);
    }
}
