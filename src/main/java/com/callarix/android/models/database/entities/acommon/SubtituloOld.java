/*
 * Represents a subtitle entry with a type, a label and a URI, all strings, which Gson maps to
 * "TipoSubtitulo", "EtiquetaSubtitulo" and "uri". toJson writes those same keys, so its output
 * lines up with the Gson names. The parcel form is the three strings in declaration order, which
 * the protected constructor reads back in that same order.
 */
package com.callarix.android.models.database.entities.acommon;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubtituloOld implements Parcelable, JsonArrays.JsonConvertible {

    @Expose @SerializedName("TipoSubtitulo")
    private String tipoSubtitulo;

    @Expose @SerializedName("EtiquetaSubtitulo")
    private String etiquetaSubtitulo;

    @Expose @SerializedName("uri")
    private String uri;

    public SubtituloOld() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SubtituloOld subtituloOld = (SubtituloOld) o;
        // Objects.equals treats two nulls as equal, so two entries with all three fields unset
        // compare equal and, through Objects.hash, hash alike.
        return Objects.equals(tipoSubtitulo, subtituloOld.tipoSubtitulo) &&
                Objects.equals(etiquetaSubtitulo, subtituloOld.etiquetaSubtitulo) &&
                Objects.equals(uri, subtituloOld.uri);
    }

    public String getEtiquetaSubtitulo() {
        return etiquetaSubtitulo;
    }

    public String getTipoSubtitulo() {
        return tipoSubtitulo;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tipoSubtitulo, etiquetaSubtitulo, uri);
    }

    public void setEtiquetaSubtitulo(String etiquetaSubtitulo) {
        this.etiquetaSubtitulo = etiquetaSubtitulo;
    }

    public void setTipoSubtitulo(String tipoSubtitulo) {
        this.tipoSubtitulo = tipoSubtitulo;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public JSONObject toJson() {
        // Any null field is omitted from the JSON, because org.json removes a key set to null; if
        // put throws, the exception is caught and the object is returned as filled so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TipoSubtitulo", tipoSubtitulo);
            jsonObject.put("EtiquetaSubtitulo", etiquetaSubtitulo);
            jsonObject.put("uri", uri);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString encodes null by itself, so no presence byte is needed here, and a null uri
        // reads back as null.
        dest.writeString(this.tipoSubtitulo);
        dest.writeString(this.etiquetaSubtitulo);
        dest.writeString(this.uri);
    }

    protected SubtituloOld(Parcel in) {
        // The reads must keep the write order of type, label and then uri; swapping any two would
        // silently exchange those fields.
        this.tipoSubtitulo = in.readString();
        this.etiquetaSubtitulo = in.readString();
        this.uri = in.readString();
    }

    public static final Creator<SubtituloOld> CREATOR = new Creator<SubtituloOld>() {
        @Override
        public SubtituloOld createFromParcel(Parcel source) {
            return new SubtituloOld(source);
        }

        @Override
        public SubtituloOld[] newArray(int size) {
            return new SubtituloOld[size];
        }
    };
}
