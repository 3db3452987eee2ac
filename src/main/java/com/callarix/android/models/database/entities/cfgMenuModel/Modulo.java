/*
 * Describes one screen module, possibly a carousel, all filled by Gson. It holds strings for name,
 * type, id, description and display flags, an optional Consulta query, a list of Modificador
 * entries, an optional Enlace, and nested Modulo entries under "Carrusel". It travels between
 * components as a Parcelable and is compared by value through equals and hashCode. The parcel
 * carries thirteen fields, and serialization and the Parcel constructor depend on a shared field
 * order.
 */
package com.callarix.android.models.database.entities.cfgMenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modulo implements Parcelable {

    @Expose
    @SerializedName("@nombre")
    private String nombre;
    @Expose
    @SerializedName("@tipo")
    private String tipo;
    @Expose
    @SerializedName("consulta")
    private Consulta consulta;
    /**
     * Starts empty, which the Parcel constructor relies on, since readTypedList fills this list in
     * place.
     */
    @Expose
    @SerializedName("Modificador")
    private List<Modificador> modificadores = new ArrayList<>();
    @Expose
    @SerializedName("Enlace")
    private Enlace enlace;
    @Expose
    @SerializedName("@id")
    private String id;
    @Expose
    @SerializedName("@descripcion")
    private String descripcion;
    @Expose
    @SerializedName("@bookmark")
    private String bookmark;
    @Expose
    @SerializedName("@derechos")
    private String derechos;
    @Expose
    @SerializedName("@player")
    private String player;
    @Expose
    @SerializedName("@titulo")
    private String flagTitle;
    @Expose
    @SerializedName("@refresh")
    private String refresh;
    @Expose
    @SerializedName("@tituloExterior")
    private String outSideTitle;
    /**
     * Nested modules of a carousel; null until Gson or setModulos supplies a list.
     */
    @Expose
    @SerializedName("Carrusel")
    private List<Modulo> modulos;
    @Expose
    @SerializedName("@id_carrusel")
    private String idCarrusel = "";

    public String isBookmarkModule() {
        return bookmark;
    }

    public String isDerechosModule() {
        return derechos;
    }

    public String isPlayerModule() {
        return player;
    }

    public Consulta getConsulta() {
        return consulta;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public Enlace getEnlace() {
        return enlace;
    }

    public String getFlagTitle() {
        return flagTitle;
    }

    public String getId() {
        return id;
    }

    public String getIdCarrusel() {
        return idCarrusel;
    }

    public List<Modificador> getModificadores() {
        return modificadores;
    }

    public List<Modulo> getModulos() {
        return modulos;
    }

    public String getNombre() {
        return nombre;
    }

    public String getOutSideTitle() {
        return outSideTitle;
    }

    public String getRefresh() {
        return refresh;
    }

    public String getTipo() {
        return tipo;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    public void setConsulta(Consulta consulta) {
        this.consulta = consulta;
    }

    public void setDerechos(String derechos) {
        this.derechos = derechos;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setEnlace(Enlace enlace) {
        this.enlace = enlace;
    }

    public void setFlagTitle(String flagTitle) {
        this.flagTitle = flagTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCarrusel(String idCarrusel) {
        this.idCarrusel = idCarrusel;
    }

    public void setModificadores(List<Modificador> modificadores) {
        this.modificadores = modificadores;
    }

    public void setModulos(List<Modulo> modulos) {
        this.modulos = modulos;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setOutSideTitle(String outSideTitle) {
        this.outSideTitle = outSideTitle;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    /**
     * True only when tipo exactly equals one of the two multiple-carousel strings. Objects.equals
     * makes a null tipo return false instead of throwing. Example: "carrusel_multiple_vertical"
     * gives true, while "carrusel" gives false.
     */
    public boolean isTab() {
        return Objects.equals(tipo, "carrusel_multiple_vertical") ||
                Objects.equals(tipo, "carrusel_multiple_horizontal");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor line by line. consulta and enlace go
     * through writeParcelable with their class names, while modificadores uses writeTypedList,
     * which stores no class name and is read back with Modificador.CREATOR. The modulos list and
     * idCarrusel are not written, so a copy read back has modulos null and idCarrusel at its
     * initial value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nombre);
        dest.writeString(this.tipo);
        dest.writeParcelable(this.consulta, flags);
        dest.writeTypedList(this.modificadores);
        dest.writeParcelable(this.enlace, flags);
        dest.writeString(this.id);
        dest.writeString(this.descripcion);
        dest.writeString(this.bookmark);
        dest.writeString(this.derechos);
        dest.writeString(this.player);
        dest.writeString(this.flagTitle);
        dest.writeString(this.refresh);
        dest.writeString(this.outSideTitle);
    }

    protected Modulo(Parcel in) {
        this.nombre = in.readString();
        this.tipo = in.readString();
        this.consulta = in.readParcelable(Consulta.class.getClassLoader());
        // this.modificadores already holds the empty list from its initializer, which runs before
        // this body, so readTypedList has a list to fill.
        in.readTypedList(this.modificadores, Modificador.CREATOR);
        this.enlace = in.readParcelable(Enlace.class.getClassLoader());
        this.id = in.readString();
        this.descripcion = in.readString();
        this.bookmark = in.readString();
        this.derechos = in.readString();
        this.player = in.readString();
        this.flagTitle = in.readString();
        this.refresh = in.readString();
        this.outSideTitle = in.readString();
    }

    public Modulo() {
    }

    public static final Parcelable.Creator<Modulo> CREATOR = new Parcelable.Creator<Modulo>() {
        @Override
        public Modulo createFromParcel(Parcel source) {
            return new Modulo(source);
        }

        @Override
        public Modulo[] newArray(int size) {
            return new Modulo[size];
        }
    };

    /**
     * Hashes the same twelve fields that equals compares, leaving out refresh, modulos and
     * idCarrusel, so two modules that are equal by equals always produce the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(nombre, tipo, consulta, modificadores, enlace, id, descripcion, bookmark, derechos, player, flagTitle, outSideTitle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Modulo modulo = (Modulo) obj;
        // The negated chain of mismatches is true only when all twelve fields are equal. Consulta
        // and Enlace do not override equals, so consulta and enlace match only when both refer to
        // the same instance or both are null.
        return !(!Objects.equals(nombre, modulo.nombre) || !Objects.equals(tipo, modulo.tipo) ||
                !Objects.equals(consulta, modulo.consulta) || !Objects.equals(modificadores, modulo.modificadores) ||
                !Objects.equals(enlace, modulo.enlace) || !Objects.equals(id, modulo.id) || !Objects.equals(descripcion, modulo.descripcion) ||
                !Objects.equals(bookmark, modulo.bookmark) || !Objects.equals(derechos, modulo.derechos) || !Objects.equals(player, modulo.player) ||
                !Objects.equals(flagTitle, modulo.flagTitle) || !Objects.equals(outSideTitle, modulo.outSideTitle));
    }
}
