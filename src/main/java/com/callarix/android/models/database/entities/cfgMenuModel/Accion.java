/*
 * Holds one menu action as a type string and a link, which Gson fills from the keys "@tipo" and
 * "@link". It is passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the two fields in the same order, tipo then link.
 */
package com.callarix.android.models.database.entities.cfgMenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Accion implements Parcelable {

    /**
     * These are possible tipo values, but nothing in this class compares tipo against them.
     */
    public static final String TIPO_ACTIVITY = "activity";
    public static final String TIPO_WEBVIEW = "webview";
    public static final String TIPO_WEBVIEW_SECURE = "webview_segura";

    @Expose
    @SerializedName("@tipo")
    private String tipo;
    @Expose
    @SerializedName("@link")
    private String link;

    public String getLink() {
        return link;
    }

    public String getTipo() {
        return tipo;
    }

    public Accion()
    {}


    /**
     * Each field goes through writeValue, which tags it with its type, so a null string survives
     * and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.tipo);
        dest.writeValue(this.link);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping these two lines would put
     * the link into tipo.
     */
    protected Accion(Parcel in) {
        this.tipo = (String) in.readValue(String.class.getClassLoader());
        this.link = (String) in.readValue(String.class.getClassLoader());
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Accion> CREATOR = new Parcelable.Creator<Accion>() {
        @Override
        public Accion createFromParcel(Parcel source) {
            return new Accion(source);
        }

        @Override
        public Accion[] newArray(int size) {
            return new Accion[size];
        }
    };


    @Override
    public String toString() {
        return "Accion{" +
                "tipo='" + tipo + '\'' +
                ", link='" + link + '\'' +
                '}';
    }

}
