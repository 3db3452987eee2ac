/*
 * Models a TV channel record whose fields Gson fills by the JSON keys in the SerializedName
 * annotations, and moves it between Android components as a Parcelable. Parcel handling is
 * hand-written and positional. writeToParcel emits fields in a fixed sequence and the protected
 * Parcel constructor consumes them in that same sequence, so a change to one side must be mirrored
 * in the other. Nullable Integer and Boolean values get a leading marker byte so that null
 * survives the round trip. equals and hashCode both cover the full field set.
 */
package com.callarix.android.models.database.entities.acommon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class CadenaOld implements Parcelable {
    @Expose
    @SerializedName("CodCadenaTv")
    private String codCadenaTv;
    @Expose
    @SerializedName("Nombre")
    private String nombre;
    /**
     * Defaults to null, so getLogos returns null until JSON or a setter supplies a list.
     * writeTypedList accepts a null list, and createTypedArrayList gives null back for it.
     */
    @Expose
    @SerializedName("Logos")
    private List<Logo> logos = null;
    @Expose
    @SerializedName("HomeZone")
    private Boolean homeZone;
    @Expose
    @SerializedName("LogoTaquilla")
    private Object logoTaquilla;
    @Expose
    @SerializedName("Logo")
    private Object logo;
    @Expose
    @SerializedName("CDN")
    private String cDN;
    @Expose
    @SerializedName("ServiceId")
    private Integer serviceId;
    @Expose
    @SerializedName("ServiceUid")
    private String serviceUid;
    @Expose
    @SerializedName("ServiceUid2")
    private String serviceUid2;
    @Expose
    @SerializedName("links")
    private List<Link> links = null;

    public String getCodCadenaTv() {
        return codCadenaTv;
    }

    public void setCodCadenaTv(String codCadenaTv) {
        this.codCadenaTv = codCadenaTv;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public List<Logo> getLogos() {
        return logos;
    }

    public void setLogos(List<Logo> logos) {
        this.logos = logos;
    }

    public Boolean getHomeZone() {
        return homeZone;
    }

    public void setHomeZone(Boolean homeZone) {
        this.homeZone = homeZone;
    }

    public Object getLogoTaquilla() {
        return logoTaquilla;
    }

    public void setLogoTaquilla(Object logoTaquilla) {
        this.logoTaquilla = logoTaquilla;
    }

    public Object getLogo() {
        return logo;
    }

    public void setLogo(Object logo) {
        this.logo = logo;
    }

    public String getcDN() {
        return cDN;
    }

    public void setcDN(String cDN) {
        this.cDN = cDN;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceUid() {
        return serviceUid;
    }

    public void setServiceUid(String serviceUid) {
        this.serviceUid = serviceUid;
    }

    public String getServiceUid2() {
        return serviceUid2;
    }

    public void setServiceUid2(String serviceUid2) {
        this.serviceUid2 = serviceUid2;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only exact CadenaOld instances compare equal, never
        // subclasses.
        if (o == null || getClass() != o.getClass()) return false;
        CadenaOld that = (CadenaOld) o;
        return Objects.equals(codCadenaTv, that.codCadenaTv) &&
                Objects.equals(nombre, that.nombre) &&
                Objects.equals(logos, that.logos) &&
                Objects.equals(homeZone, that.homeZone) &&
                Objects.equals(logoTaquilla, that.logoTaquilla) &&
                Objects.equals(logo, that.logo) &&
                Objects.equals(cDN, that.cDN) &&
                Objects.equals(serviceId, that.serviceId) &&
                Objects.equals(serviceUid, that.serviceUid) &&
                Objects.equals(serviceUid2, that.serviceUid2) &&
                Objects.equals(links, that.links);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects get equal hashes. Changing
        // any of them changes the hash of an object already used as a map key.
        return Objects.hash(codCadenaTv, nombre, logos, homeZone, logoTaquilla, logo, cDN, serviceId, serviceUid, serviceUid2, links);
    }

    public static final Creator<CadenaOld> CREATOR = new Creator<CadenaOld>() {
        @Override
        public CadenaOld createFromParcel(Parcel in) {
            return new CadenaOld(in);
        }

        @Override
        public CadenaOld[] newArray(int size) {
            return new CadenaOld[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codCadenaTv);
        dest.writeString(this.nombre);
        dest.writeTypedList(this.logos);
        // A Boolean takes one byte: 0 for null, 1 for true, 2 for false. For example, false writes
        // 2, and the reader maps it back to false because 2 is not 1.
        dest.writeByte((byte) (this.homeZone == null ? 0 : this.homeZone ? 1 : 2));
        dest.writeString(this.cDN);
        // An Integer gets a presence byte: 0 alone for null, or 1 followed by the int. A serviceId
        // of 42 writes 1 and then 42.
        if (this.serviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.serviceId);
        }
        dest.writeString(this.serviceUid);
        dest.writeString(this.serviceUid2);
        dest.writeTypedList(this.links);
    }

    public CadenaOld() {
    }

    protected CadenaOld(Parcel in) {
        this.codCadenaTv = in.readString();
        this.nombre = in.readString();
        // Reads the slot written by writeTypedList(logos) and rebuilds each element with
        // Logo.CREATOR.
        this.logos = in.createTypedArrayList(Logo.CREATOR);
        byte tmpHomeZone = in.readByte();
        // Only 0 restores null and only 1 restores true; any other byte becomes false.
        this.homeZone = tmpHomeZone == 0 ? null : tmpHomeZone == 1;
        this.cDN = in.readString();
        // The presence byte must be consumed before deciding whether an int follows. Skipping it
        // would shift every later read by one position.
        if (in.readByte() == 0) {
            this.serviceId = null;
        } else {
            this.serviceId = in.readInt();
        }
        this.serviceUid = in.readString();
        this.serviceUid2 = in.readString();
        // Last read, matching the final writeTypedList(links). A field appended to writeToParcel
        // needs its read added after this line.
        this.links = in.createTypedArrayList(Link.CREATOR);
    }
}
