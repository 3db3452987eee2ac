package com.callarix.android.models.database.entities.detailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A favourite option of a detail: the id under which the content is marked as a favourite
 * (a detail has favourite options when the first one has an id above 0).
 */
public class OpcionesFavorito implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Integer id;

    public static final Creator<OpcionesFavorito> CREATOR = new Creator<OpcionesFavorito>() {
        @Override
        public OpcionesFavorito createFromParcel(Parcel source) {
            return new OpcionesFavorito(source);
        }

        @Override
        public OpcionesFavorito[] newArray(int size) {
            return new OpcionesFavorito[size];
        }
    };

    public OpcionesFavorito() {
    }

    protected OpcionesFavorito(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getId() {
        return id;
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
    }
}
