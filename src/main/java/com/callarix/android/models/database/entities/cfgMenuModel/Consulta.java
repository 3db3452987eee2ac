/*
 * Describes a query made of service and endpoint references, a list of Parametro entries and a
 * "@max" value kept as a string, parsed by Gson and carried as a Parcelable. writeToParcel and the
 * Parcel constructor share one field order: serviceRef, endpointRef, the parameter list, then max.
 */
package com.callarix.android.models.database.entities.cfgMenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Consulta implements Parcelable {
    @Expose
    @SerializedName("@service_ref")
    private String serviceRef;
    @Expose
    @SerializedName("@endpoint_ref")
    private String endpointRef;
    @Expose
    @SerializedName("parametro")
    private List<Parametro> parametro = new ArrayList<>();
    @Expose
    @SerializedName("@max")
    private String max;

    public String getEndpointRef() {
        return endpointRef;
    }

    public String getMax() {
        return max;
    }

    public List<Parametro> getParametro() {
        return parametro;
    }

    public String getServiceRef() {
        return serviceRef;
    }


    public void setEndpointRef(String endpointRef) {
        this.endpointRef = endpointRef;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setParametro(List<Parametro> parametro) {
        this.parametro = parametro;
    }

    public void setServiceRef(String serviceRef) {
        this.serviceRef = serviceRef;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(serviceRef);
        dest.writeString(endpointRef);
        // writeTypedList stores only each element's own fields and no class name, so the reader
        // has to supply Parametro.CREATOR.
        dest.writeTypedList(parametro);
        dest.writeString(max);
    }


    protected Consulta(Parcel in) {
        this.serviceRef = in.readString();
        this.endpointRef = in.readString();
        // Fills the list created by the field initializer, which runs before this constructor
        // body, so the target list is never null here.
        in.readTypedList(this.parametro, Parametro.CREATOR);
        this.max = in.readString();
    }
    public Consulta() {
    }
    public static final Parcelable.Creator<Consulta> CREATOR = new Parcelable.Creator<Consulta>() {
        @Override
        public Consulta createFromParcel(Parcel source) {
            return new Consulta(source);
        }

        @Override
        public Consulta[] newArray(int size) {
            return new Consulta[size];
        }
    };
}
