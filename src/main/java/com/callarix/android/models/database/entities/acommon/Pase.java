/*
 * Holds fifteen fields that Gson reads from the annotated keys: several strings, duracion, two
 * nullable Boolean flags, a nested Canal, showId, lists of Package, tvProducts strings and Link,
 * and fase, codEventoRejilla, tiempoGuarda and state. Unlike its neighbours it has no toJson, so
 * it travels only through Gson and the Parcel pair. writeToParcel and the Parcel constructor walk
 * all fifteen fields in one fixed order. They use a marker byte for each nullable Integer, a
 * three-state byte for each Boolean, typed lists for Package and Link, and writeParcelable for
 * Canal.
 */
package com.callarix.android.models.database.entities.acommon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pase implements Parcelable{

    public static final Creator<Pase> CREATOR = new Creator<Pase>() {
        @Override
        public Pase createFromParcel(Parcel in) {
            return new Pase(in);
        }

        @Override
        public Pase[] newArray(int size) {
            return new Pase[size];
        }
    };

    @SerializedName("HoraInicio")
    @Expose
    private String horaInicio;
    @SerializedName("Duracion")
    @Expose
    private Integer duracion;
    @SerializedName("HoraInicioSaltoCanal")
    @Expose
    private String horaInicioSaltoCanal;
    @SerializedName("Grabable")
    @Expose
    private Boolean grabable;
    @SerializedName("HoraFinSaltoCanal")
    @Expose
    private String horaFinSaltoCanal;
    @SerializedName("TemporadaGrabable")
    @Expose
    private Boolean temporadaGrabable;
    @SerializedName("Canal")
    @Expose
    private Canal canal;
    @SerializedName("ShowId")
    @Expose
    private Integer showId;
    /**
     * Package here is a type from this same package, which takes precedence over
     * java.lang.Package; the Parcel constructor relies on its CREATOR.
     */
    @SerializedName("Packages")
    @Expose
    private List<Package> packages = null;
    @SerializedName("tvProducts")
    @Expose
    private List<String> tvProducts = null;
    @SerializedName("Fase")
    @Expose
    private String fase;
    @SerializedName("CodEventoRejilla")
    @Expose
    private Integer codEventoRejilla;
    @SerializedName("TiempoGuarda")
    @Expose
    private String tiempoGuarda;
    @SerializedName("links")
    @Expose
    private List<Link> links = null;
    /**
     * The list fields and state start null, so JSON that lacks those keys leaves them null. equals
     * then treats two such instances as matching on those fields.
     */
    @SerializedName("state")
    @Expose
    private String state = null;

    public Pase() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all fifteen fields, with lists compared element by element through List.equals.
     * hashCode hashes the same fields, so equal instances get equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Pase pase = (Pase) o;
        return Objects.equals(horaInicio, pase.horaInicio) &&
                Objects.equals(duracion, pase.duracion) &&
                Objects.equals(horaInicioSaltoCanal, pase.horaInicioSaltoCanal) &&
                Objects.equals(grabable, pase.grabable) &&
                Objects.equals(horaFinSaltoCanal, pase.horaFinSaltoCanal) &&
                Objects.equals(temporadaGrabable, pase.temporadaGrabable) &&
                Objects.equals(canal, pase.canal) &&
                Objects.equals(showId, pase.showId) &&
                Objects.equals(packages, pase.packages) &&
                Objects.equals(tvProducts, pase.tvProducts) &&
                Objects.equals(fase, pase.fase) &&
                Objects.equals(codEventoRejilla, pase.codEventoRejilla) &&
                Objects.equals(tiempoGuarda, pase.tiempoGuarda) &&
                Objects.equals(links, pase.links) &&
                Objects.equals(state, pase.state);
    }

    public Canal getCanal() {
        return canal;
    }

    public Integer getCodEventoRejilla() {
        return codEventoRejilla;
    }

    public Integer getDuracion() {
        return duracion;
    }

    public String getFase() {
        return fase;
    }

    public Boolean getGrabable() {
        return grabable;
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

    public List<Link> getLinks() {
        return links;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public Integer getShowId() {
        return showId;
    }

    public String getState() {
        return state;
    }

    public Boolean getTemporadaGrabable() {
        return temporadaGrabable;
    }

    public String getTiempoGuarda() {
        return tiempoGuarda;
    }

    public List<String> getTvProducts() {
        return tvProducts;
    }

    @Override
    public int hashCode() {
        return Objects.hash(horaInicio, duracion, horaInicioSaltoCanal, grabable, horaFinSaltoCanal, temporadaGrabable, canal, showId, packages, tvProducts, fase, codEventoRejilla, tiempoGuarda, links, state);
    }

    public void setCanal(Canal canal) {
        this.canal = canal;
    }

    public void setCodEventoRejilla(Integer codEventoRejilla) {
        this.codEventoRejilla = codEventoRejilla;
    }

    public void setDuracion(Integer duracion) {
        this.duracion = duracion;
    }

    public void setFase(String fase) {
        this.fase = fase;
    }

    public void setGrabable(Boolean grabable) {
        this.grabable = grabable;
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

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTemporadaGrabable(Boolean temporadaGrabable) {
        this.temporadaGrabable = temporadaGrabable;
    }

    public void setTiempoGuarda(String tiempoGuarda) {
        this.tiempoGuarda = tiempoGuarda;
    }

    public void setTvProducts(List<String> tvProducts) {
        this.tvProducts = tvProducts;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(horaInicio);
        // Nullable Integers use a presence byte. A duracion of 90 is written as byte 1 then int
        // 90; a null one is the single byte 0.
        if (duracion == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(duracion);
        }
        dest.writeString(horaInicioSaltoCanal);
        // grabable and temporadaGrabable each become one byte: 0 for null, 1 for true, 2 for
        // false.
        dest.writeByte((byte) (grabable == null ? 0x00 : grabable ? 0x01 : 0x02));
        dest.writeString(horaFinSaltoCanal);
        dest.writeByte((byte) (temporadaGrabable == null ? 0x00 : temporadaGrabable ? 0x01 : 0x02));
        // writeParcelable stores the class name of canal before its data, so readParcelable can
        // find its creator through Canal's class loader.
        dest.writeParcelable(canal, flags);
        if (showId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(showId);
        }
        // writeTypedList records no class name per element, so the constructor rebuilds each
        // element with the declared type's CREATOR. A null list is written as length -1 and comes
        // back null.
        dest.writeTypedList(packages);
        dest.writeStringList(tvProducts);
        dest.writeString(fase);
        if (codEventoRejilla == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(codEventoRejilla);
        }
        dest.writeString(tiempoGuarda);
        dest.writeTypedList(links);
        // state is written last, so it is also read last; any new field must be appended after it
        // on both sides.
        dest.writeString(state);
    }

    /**
     * Mirrors writeToParcel read for read. The stream has no field tags, so adding or moving one
     * field on either side misaligns every later read.
     */
    protected Pase(Parcel in) {
        horaInicio = in.readString();
        if (in.readByte() == 0x00) {
            duracion = null;
        } else {
            duracion = in.readInt();
        }
        horaInicioSaltoCanal = in.readString();
        byte grabableVal = in.readByte();
        // A byte of 0 yields null and 1 yields true; anything else, including the 2 written for
        // false, yields false.
        grabable = grabableVal == 0x00 ? null : grabableVal == 0x01;
        horaFinSaltoCanal = in.readString();
        byte temporadaGrabableVal = in.readByte();
        temporadaGrabable = temporadaGrabableVal == 0x00 ? null : temporadaGrabableVal == 0x01;
        canal = in.readParcelable(Canal.class.getClassLoader());
        if (in.readByte() == 0x00) {
            showId = null;
        } else {
            showId = in.readInt();
        }
        packages = in.createTypedArrayList(Package.CREATOR);
        // createStringArrayList returns null when writeStringList was given a null list, so a null
        // tvProducts stays null.
        tvProducts = in.createStringArrayList();
        fase = in.readString();
        if (in.readByte() == 0x00) {
            codEventoRejilla = null;
        } else {
            codEventoRejilla = in.readInt();
        }
        tiempoGuarda = in.readString();
        links = in.createTypedArrayList(Link.CREATOR);
        state = in.readString();
    }
}
