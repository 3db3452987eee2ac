package com.callarix.android.models.database.entities.detailModel;

import android.os.Parcel;
import android.os.Parcelable;

import s9.a_2;
import s9.c_2;

/**
 * The parcel holds three tagged values in order: tipoTrailer, etiquetaTrailer, uri. Change the
 * constructor and writeToParcel together.
 */
public class Trailer implements Parcelable {

    @a_2
    @c_2("TipoTrailer")
    private String tipoTrailer;
    @a_2
    @c_2("EtiquetaTrailer")
    private Object etiquetaTrailer;
    @a_2
    @c_2("uri")
    private String uri;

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
        // etiquetaTrailer is an Object, so no cast is applied. writeValue must be able to marshal
        // whatever is stored here, or writeToParcel throws.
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
        dest.writeValue(uri);
    }

}
