/*
 * Holds one item's access data: Gson fills the fields from JSON keys named in @SerializedName, and
 * Android carries the object between components as a Parcel. writeToParcel writes the eighteen
 * fields in a fixed order, and the protected Parcel constructor reads them back in that same
 * order, so the two must always be changed together. CREATOR is how Android rebuilds an instance
 * from a Parcel. equals and hashCode use the same eighteen fields, so equal objects also have
 * equal hashes. The two nullable Booleans travel as a single byte that keeps null apart from
 * false.
 */
package com.callarix.android.models.database.entities.acommon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatosAccesoAnonimo implements Parcelable{

    @Expose
    @SerializedName("TipoEmision")
    private String tipoEmision;

    @Expose
    @SerializedName("TipoComercial")
    private String tipoComercial;

    /**
     * A single TipoComercial2 object, parceled with writeParcelable; the list of the same type
     * under "TiposComerciales" is a separate field with its own encoding.
     */
    @Expose
    @SerializedName("TipoComercial2")
    private TipoComercial2 tipoComercial2;

    /**
     * Boxed so that a missing JSON key stays null instead of becoming false; the parcel byte
     * encoding keeps that third state.
     */
    @Expose
    @SerializedName("Freemium")
    private Boolean freemium;

    @Expose
    @SerializedName("Logos")
    private List<Logo> logos = null;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a number becomes Double, a
     * string becomes String and an object becomes a map. writeValue at 301 can only parcel runtime
     * types that Parcel.writeValue supports.
     */
    @Expose
    @SerializedName("Precio")
    private Object precio;

    @Expose
    @SerializedName("HoraInicio")
    private String horaInicio;

    @Expose
    @SerializedName("FechaFinPublicacion")
    private String fechaFinPublicacion;

    @Expose
    @SerializedName("FormatoVideo")
    private String formatoVideo;

    @Expose
    @SerializedName("FormatoAudio")
    private String formatoAudio;

    @Expose
    @SerializedName("VersionIdioma")
    private String versionIdioma;

    @Expose
    @SerializedName("HoraInicioSaltoCanal")
    private String horaInicioSaltoCanal;

    @Expose
    @SerializedName("HoraFinSaltoCanal")
    private String horaFinSaltoCanal;

    @Expose
    @SerializedName("UrlVideo")
    private String urlVideo;

    /**
     * The Java name differs from the JSON key "TiposComerciales"; renaming this field does not
     * change the key Gson reads.
     */
    @Expose
    @SerializedName("TiposComerciales")
    private List<TipoComercial2> commercialTypes;

    @Expose
    @SerializedName("Subtitulos")
    private List<Subtitulo> subtitulos = null;

    /**
     * Elements are untyped, so they are parceled one by one through writeValue by writeList and
     * read back with readArrayList.
     */
    @Expose
    @SerializedName("Subtitulos2012")
    private List<Object> subtitulos2012 = null;

    @Expose
    @SerializedName("IndicadorSubtitulosSordos")
    private Boolean indicadorSubtitulosSordos;

    /**
     * When Gson uses this constructor, every field starts null and is set only for keys present in
     * the JSON.
     */
    public DatosAccesoAnonimo() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DatosAccesoAnonimo that = (DatosAccesoAnonimo) o;

        // The negated OR is true only when every one of the eighteen pairs matches. Objects.equals
        // treats two nulls as equal, and lists compare element by element, so two instances that
        // both have logos == null are equal on that field, while null and an empty list are not.
        return !(!Objects.equals(tipoEmision, that.tipoEmision) || !Objects.equals(tipoComercial, that.tipoComercial)
                || !Objects.equals(tipoComercial2, that.tipoComercial2) || !Objects.equals(freemium, that.freemium)
                || !Objects.equals(logos, that.logos) || !Objects.equals(precio, that.precio)
                || !Objects.equals(horaInicio, that.horaInicio)
                || !Objects.equals(fechaFinPublicacion, that.fechaFinPublicacion)
                || !Objects.equals(formatoVideo, that.formatoVideo)
                || !Objects.equals(formatoAudio, that.formatoAudio)
                || !Objects.equals(versionIdioma, that.versionIdioma)
                || !Objects.equals(horaInicioSaltoCanal, that.horaInicioSaltoCanal)
                || !Objects.equals(horaFinSaltoCanal, that.horaFinSaltoCanal)
                || !Objects.equals(urlVideo, that.urlVideo)
                || !Objects.equals(commercialTypes, that.commercialTypes)
                || !Objects.equals(subtitulos, that.subtitulos)
                || !Objects.equals(subtitulos2012, that.subtitulos2012)
                || !Objects.equals(indicadorSubtitulosSordos, that.indicadorSubtitulosSordos));
    }

    public List<TipoComercial2> getCommercialTypes() {
        return commercialTypes;
    }

    public String getFechaFinPublicacion() {
        return fechaFinPublicacion;
    }

    public String getFormatoAudio() {
        return formatoAudio;
    }

    public String getFormatoVideo() {
        return formatoVideo;
    }

    public Boolean getFreemium() {
        return freemium;
    }

    public String getHoraFinSaltoCanal() {
        return horaFinSaltoCanal;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public String getHoraInicioSaltoCanal() {
        return horaInicioSaltoCanal;
    }

    public Boolean getIndicadorSubtitulosSordos() {
        return indicadorSubtitulosSordos;
    }

    public List<Logo> getLogos() {
        return logos;
    }

    public Object getPrecio() {
        return precio;
    }

    public List<Subtitulo> getSubtitulos() {
        return subtitulos;
    }

    public List<Object> getSubtitulos2012() {
        return subtitulos2012;
    }

    public String getTipoComercial() {
        return tipoComercial;
    }

    public TipoComercial2 getTipoComercial2() {
        return tipoComercial2;
    }

    public String getTipoEmision() {
        return tipoEmision;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public String getVersionIdioma() {
        return versionIdioma;
    }

    @Override
    public int hashCode() {
        // Uses the same eighteen fields as equals, so equal objects hash alike; reordering the
        // arguments changes the hash value but not that guarantee.
        return Objects.hash(tipoEmision, tipoComercial, tipoComercial2, freemium, logos, precio, horaInicio,
                fechaFinPublicacion, formatoVideo, formatoAudio, versionIdioma, horaInicioSaltoCanal,
                horaFinSaltoCanal, urlVideo, commercialTypes, subtitulos, subtitulos2012,
                indicadorSubtitulosSordos);
    }

    public void setCommercialTypes(List<TipoComercial2> commercialTypes) {
        this.commercialTypes = commercialTypes;
    }

    public void setFechaFinPublicacion(String fechaFinPublicacion) {
        this.fechaFinPublicacion = fechaFinPublicacion;
    }

    public void setFormatoAudio(String formatoAudio) {
        this.formatoAudio = formatoAudio;
    }

    public void setFormatoVideo(String formatoVideo) {
        this.formatoVideo = formatoVideo;
    }

    public void setFreemium(Boolean freemium) {
        this.freemium = freemium;
    }

    public void setHoraFinSaltoCanal(String horaFinSaltoCanal) {
        this.horaFinSaltoCanal = horaFinSaltoCanal;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public void setHoraInicioSaltoCanal(String horaInicioSaltoCanal) {
        this.horaInicioSaltoCanal = horaInicioSaltoCanal;
    }

    public void setIndicadorSubtitulosSordos(Boolean indicadorSubtitulosSordos) {
        this.indicadorSubtitulosSordos = indicadorSubtitulosSordos;
    }

    public void setLogos(List<Logo> logos) {
        this.logos = logos;
    }

    public void setPrecio(Object precio) {
        this.precio = precio;
    }

    public void setSubtitulos(List<Subtitulo> subtitulos) {
        this.subtitulos = subtitulos;
    }

    public void setSubtitulos2012(List<Object> subtitulos2012) {
        this.subtitulos2012 = subtitulos2012;
    }

    public void setTipoComercial(String tipoComercial) {
        this.tipoComercial = tipoComercial;
    }

    public void setTipoComercial2(TipoComercial2 tipoComercial2) {
        this.tipoComercial2 = tipoComercial2;
    }

    public void setTipoEmision(String tipoEmision) {
        this.tipoEmision = tipoEmision;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }

    public void setVersionIdioma(String versionIdioma) {
        this.versionIdioma = versionIdioma;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes by concatenation, so a null tipoEmision
        // prints as tipoEmision='null', while non-string fields such as freemium print a bare
        // null.
        return "DatosAccesoAnonimo{" +
                "tipoEmision='" + tipoEmision + '\'' +
                ", tipoComercial='" + tipoComercial + '\'' +
                ", tipoComercial2=" + tipoComercial2 +
                ", freemium=" + freemium +
                ", logos=" + logos +
                ", precio=" + precio +
                ", horaInicio='" + horaInicio + '\'' +
                ", fechaFinPublicacion='" + fechaFinPublicacion + '\'' +
                ", formatoVideo='" + formatoVideo + '\'' +
                ", formatoAudio='" + formatoAudio + '\'' +
                ", versionIdioma='" + versionIdioma + '\'' +
                ", horaInicioSaltoCanal='" + horaInicioSaltoCanal + '\'' +
                ", horaFinSaltoCanal='" + horaFinSaltoCanal + '\'' +
                ", urlVideo='" + urlVideo + '\'' +
                ", commercialTypes=" + commercialTypes +
                ", subtitulos=" + subtitulos +
                ", subtitulos2012=" + subtitulos2012 +
                ", indicadorSubtitulosSordos=" + indicadorSubtitulosSordos +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor that would need the
        // CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format; the constructor at 316 reads it back step by
        // step.
        dest.writeString(this.tipoEmision);
        dest.writeString(this.tipoComercial);
        // writeParcelable writes the class name before the content, or a null marker, so the
        // reader needs a class loader that can find TipoComercial2.
        dest.writeParcelable(this.tipoComercial2, flags);
        // Three-state encoding: null is written as 0, true as 1 and false as 2. For example,
        // freemium = false is written as byte 2, and the reader at 324 turns it back into false
        // because it is neither 0 nor 1.
        dest.writeByte((byte) (this.freemium == null ? 0 : this.freemium ? 1 : 2));
        // writeTypedList writes -1 for a null list, or else the size followed by each Logo's own
        // parcel data; createTypedArrayList at 325 turns -1 back into null.
        dest.writeTypedList(this.logos);
        // writeValue writes a type tag before the value, so readValue at 326 can rebuild the same
        // kind of object without knowing it in advance.
        dest.writeValue(this.precio);
        dest.writeString(this.horaInicio);
        dest.writeString(this.fechaFinPublicacion);
        dest.writeString(this.formatoVideo);
        dest.writeString(this.formatoAudio);
        dest.writeString(this.versionIdioma);
        dest.writeString(this.horaInicioSaltoCanal);
        dest.writeString(this.horaFinSaltoCanal);
        dest.writeString(this.urlVideo);
        // Each TipoComercial2 is written through its own writeToParcel, which is why reading it
        // back at 335 needs TipoComercial2.CREATOR.
        dest.writeTypedList(this.commercialTypes);
        dest.writeTypedList(this.subtitulos);
        dest.writeList(this.subtitulos2012);
        // Uses the same 0/1/2 byte scheme as freemium; the reader at 339 applies the matching
        // decode.
        dest.writeByte((byte) (this.indicadorSubtitulosSordos == null ? 0 : this.indicadorSubtitulosSordos ? 1 : 2));
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. One missing or extra read
     * would shift every later field and leave it with the wrong data.
     */
    protected DatosAccesoAnonimo(Parcel in) {
        this.logos = null;
        this.subtitulos = null;
        this.subtitulos2012 = null;
        this.tipoEmision = in.readString();
        this.tipoComercial = in.readString();
        // The class loader lets Parcel load the TipoComercial2 class named in the stream.
        this.tipoComercial2 = in.readParcelable(TipoComercial2.class.getClassLoader());
        byte tmpFreemium = in.readByte();
        // Decodes the byte: 0 gives null, 1 gives true, and any other value gives false.
        this.freemium = tmpFreemium == 0 ? null : tmpFreemium == 1;
        this.logos = in.createTypedArrayList(Logo.CREATOR);
        // The class loader is used to resolve any Parcelable or Serializable class named by the
        // tag that writeValue wrote.
        this.precio = in.readValue(DatosAccesoAnonimo.class.getClassLoader());
        this.horaInicio = in.readString();
        this.fechaFinPublicacion = in.readString();
        this.formatoVideo = in.readString();
        this.formatoAudio = in.readString();
        this.versionIdioma = in.readString();
        this.horaInicioSaltoCanal = in.readString();
        this.horaFinSaltoCanal = in.readString();
        this.urlVideo = in.readString();
        this.commercialTypes = in.createTypedArrayList(TipoComercial2.CREATOR);
        this.subtitulos = in.createTypedArrayList(Subtitulo.CREATOR);
        // Returns null when the list was written as null; otherwise each element is read through
        // readValue with this class loader.
        this.subtitulos2012 = in.readArrayList(DatosAccesoAnonimo.class.getClassLoader());
        byte tmpIndicadorSubtitulosSordos = in.readByte();
        this.indicadorSubtitulosSordos = tmpIndicadorSubtitulosSordos == 0 ? null : tmpIndicadorSubtitulosSordos == 1;
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when it unparcels
     * the type, including inside the typed lists of other objects.
     */
    public static final Creator<DatosAccesoAnonimo> CREATOR = new Creator<DatosAccesoAnonimo>() {
        @Override
        public DatosAccesoAnonimo createFromParcel(Parcel source) {
            return new DatosAccesoAnonimo(source);
        }

        @Override
        public DatosAccesoAnonimo[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; the framework fills in the
            // elements.
            return new DatosAccesoAnonimo[size];
        }
    };
}
