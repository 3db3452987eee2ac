/*
 * Carries a trailer's type, an untyped label and a URI, mapped by Gson from the JSON keys
 * TipoTrailer, EtiquetaTrailer and uri, and parcels them in that order. The Parcel constructor
 * reads the values back in the same order that writeToParcel wrote them.
 */
package com.callarix.android.models.database.entities.detailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trailer implements Parcelable {

    @Expose
    @SerializedName("TipoTrailer")
    private String tipoTrailer;
    @Expose
    @SerializedName("EtiquetaTrailer")
    private Object etiquetaTrailer;
    @Expose
    @SerializedName("uri")
    private String uri;

    /**
     * Parcelable needs this public static CREATOR to rebuild trailers and arrays of them.
     */
    public final static Parcelable.Creator<Trailer> CREATOR = new Creator<Trailer>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Trailer createFromParcel(Parcel in) {
            return new Trailer(in);
        }

        public Trailer[] newArray(int size) {
            return (new Trailer[size]);
        }
    };

    protected Trailer(Parcel in) {
        this.tipoTrailer = ((String) in.readValue((String.class.getClassLoader())));
        // etiquetaTrailer is declared as Object, so it is read without a cast, and whatever type
        // writeValue tagged it with comes back.
        this.etiquetaTrailer = in.readValue((Object.class.getClassLoader()));
        this.uri = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Trailer() {
    }

    public Object getEtiquetaTrailer() {
        return etiquetaTrailer;
    }

    public String getTipoTrailer() {
        return tipoTrailer;
    }

    public String getUri() {
        return uri;
    }

    public void setEtiquetaTrailer(Object etiquetaTrailer) {
        this.etiquetaTrailer = etiquetaTrailer;
    }

    public void setTipoTrailer(String tipoTrailer) {
        this.tipoTrailer = tipoTrailer;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tipoTrailer);
        dest.writeValue(etiquetaTrailer);
        // uri goes last, matching the final read in the Parcel constructor.
        dest.writeValue(uri);
    }

}
