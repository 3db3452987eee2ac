package com.callarix.android.models.database.entities.cfgMenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A modifier a module applies (sort order or filter): the id of its DefinicionModificador and the value of the parameter selected.
 */
public class Modificador implements Parcelable {

    @Expose
    @SerializedName("@id")
    private String id;
    @Expose
    @SerializedName("@seleccionado")
    private String selected;

    public static final Creator<Modificador> CREATOR = new Creator<Modificador>() {
        @Override
        public Modificador createFromParcel(Parcel source) {
            return new Modificador(source);
        }

        @Override
        public Modificador[] newArray(int size) {
            return new Modificador[size];
        }
    };

    public Modificador() {
    }

    protected Modificador(Parcel in) {
        this.id = in.readString();
        this.selected = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.selected);
    }
}
