/*
 * A channel record mapped from JSON by Gson and passed between Android components as a Parcelable:
 * identifiers, dial number, playback point, logos, links and several nullable flags. The Parcel
 * format is positional. writeToParcel writes fields in a fixed order and the protected Parcel
 * constructor reads them back in exactly that order, so adding or moving a field means editing
 * both. Nullable Integers carry a presence byte and nullable Booleans a three-value byte, so null
 * stays distinct from zero and false. equals and hashCode use the same set of fields, so equal
 * channels hash alike.
 */
package com.callarix.android.models.database.entities.acommon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Canal implements Parcelable {
    @Expose
    @SerializedName("CodCadenaTv")
    private String codCadenaTv;
    @Expose
    @SerializedName("Nombre")
    private String nombre;
    @Expose
    @SerializedName("Uid")
    private Integer uid;
    @Expose
    @SerializedName("CasId")
    private String casId;
    @Expose
    @SerializedName("ServiceUid")
    private String serviceUid;
    @Expose
    @SerializedName("ServiceUid2")
    private String serviceUid2;
    @Expose
    @SerializedName("ServiceId")
    private Integer serviceId;
    @Expose
    @SerializedName("PuntoReproduccion")
    private String puntoReproduccion;
    @Expose
    @SerializedName("Logos")
    private List<Logo> logos = null;
    @Expose
    @SerializedName("Dial")
    private Integer dial;
    @Expose
    @SerializedName("HomeZone")
    private Boolean homeZone;
    @Expose
    @SerializedName("LogoTaquilla")
    private Object logoTaquilla;
    @Expose
    @SerializedName("Logo")
    private String logo;
    @Expose
    @SerializedName("EsVirtual")
    private Boolean esVirtual;
    @Expose
    @SerializedName("CDN")
    private String cDN;
    @Expose
    @SerializedName("EsSatelite")
    private Boolean esSatelite;
    @Expose
    @SerializedName("links")
    private List<Link> links = null;
    /**
     * Gson maps the JSON key isPreferential onto this field, while the accessors are named
     * getPreferential and setPreferential, without the is prefix.
     */
    @Expose
    @SerializedName("isPreferential")
    private Boolean isPreferential;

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

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getCasId() {
        return casId;
    }

    public void setCasId(String casId) {
        this.casId = casId;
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

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getPuntoReproduccion() {
        return puntoReproduccion;
    }

    public void setPuntoReproduccion(String puntoReproduccion) {
        this.puntoReproduccion = puntoReproduccion;
    }

    public List<Logo> getLogos() {
        return logos;
    }

    public void setLogos(List<Logo> logos) {
        this.logos = logos;
    }

    public Integer getDial() {
        return dial;
    }

    public void setDial(Integer dial) {
        this.dial = dial;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Boolean getEsVirtual() {
        return esVirtual;
    }

    public void setEsVirtual(Boolean esVirtual) {
        this.esVirtual = esVirtual;
    }

    public String getcDN() {
        return cDN;
    }

    public void setcDN(String cDN) {
        this.cDN = cDN;
    }

    public Boolean getEsSatelite() {
        return esSatelite;
    }

    public void setEsSatelite(Boolean esSatelite) {
        this.esSatelite = esSatelite;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public Boolean getPreferential() {
        return isPreferential;
    }

    public void setPreferential(Boolean preferential) {
        isPreferential = preferential;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a Canal, keeping equals
        // symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        Canal canal = (Canal) o;
        return Objects.equals(nombre, canal.nombre) &&
                Objects.equals(puntoReproduccion, canal.puntoReproduccion) &&
                Objects.equals(logos, canal.logos) &&
                Objects.equals(dial, canal.dial) &&
                Objects.equals(homeZone, canal.homeZone) &&
                Objects.equals(logo, canal.logo) &&
                Objects.equals(cDN, canal.cDN) &&
                Objects.equals(uid, canal.uid) &&
                Objects.equals(casId, canal.casId) &&
                Objects.equals(serviceUid, canal.serviceUid) &&
                Objects.equals(serviceUid2, canal.serviceUid2) &&
                Objects.equals(serviceId, canal.serviceId) &&
                Objects.equals(codCadenaTv, canal.codCadenaTv) &&
                Objects.equals(logoTaquilla, canal.logoTaquilla) &&
                Objects.equals(esVirtual, canal.esVirtual) &&
                Objects.equals(esSatelite, canal.esSatelite) &&
                Objects.equals(links, canal.links) &&
                Objects.equals(isPreferential, canal.isPreferential);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so two channels that compare equal always produce the
        // same hash. Changing a field after the object is stored as a HashMap key or HashSet
        // element changes its hash.
        return Objects.hash(nombre, puntoReproduccion, logos, dial, homeZone, logo, cDN,
                uid, casId, serviceUid, serviceUid2, serviceId, codCadenaTv, logoTaquilla,
                esVirtual, esSatelite, links, isPreferential);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codCadenaTv);
        dest.writeString(this.nombre);
        // Presence-byte pattern: a null uid writes only 0, while uid 7 writes 1 and then 7. The
        // reader relies on this to know whether an int follows.
        if (this.uid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.uid);
        }
        dest.writeString(this.casId);
        dest.writeString(this.serviceUid);
        dest.writeString(this.serviceUid2);
        if (this.serviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.serviceId);
        }
        dest.writeString(this.puntoReproduccion);
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null, so a missing logo list stays null after the round trip.
        dest.writeTypedList(this.logos);
        // Same presence-byte pattern as uid and serviceId. A dial of 0 writes 1 then 0, so it
        // stays distinct from a null dial.
        if (this.dial == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.dial);
        }
        // Booleans use one byte: 0 for null, 1 for true, 2 for false. The same encoding is used
        // for esVirtual, esSatelite and isPreferential below.
        dest.writeByte((byte) (this.homeZone == null ? 0 : this.homeZone ? 1 : 2));
        dest.writeString(this.logo);
        dest.writeByte((byte) (this.esVirtual == null ? 0 : this.esVirtual ? 1 : 2));
        dest.writeString(this.cDN);
        dest.writeByte((byte) (this.esSatelite == null ? 0 : this.esSatelite ? 1 : 2));
        dest.writeTypedList(this.links);
        // Written last, so the constructor reads it last. A new field written after this must also
        // be read after tmpIsPreferential.
        dest.writeByte((byte) (this.isPreferential == null ? 0 : this.isPreferential ? 1 : 2));
    }

    public Canal() {
    }

    protected Canal(Parcel in) {
        this.codCadenaTv = in.readString();
        this.nombre = in.readString();
        // The presence byte must be read first. Treating it as data, or skipping it, would shift
        // every following read and corrupt the remaining fields.
        if (in.readByte() == 0) {
            this.uid = null;
        } else {
            this.uid = in.readInt();
        }

        this.casId = in.readString();
        this.serviceUid = in.readString();
        this.serviceUid2 = in.readString();
        if (in.readByte() == 0) {
            this.serviceId = null;
        } else {
            this.serviceId = in.readInt();
        }

        this.puntoReproduccion = in.readString();
        // Must sit exactly between puntoReproduccion and the dial presence byte, as in
        // writeToParcel, and relies on Logo.CREATOR to rebuild each element.
        this.logos = in.createTypedArrayList(Logo.CREATOR);
        if (in.readByte() == 0) {
            this.dial = null;
        } else {
            this.dial = in.readInt();
        }

        byte tmpHomeZone = in.readByte();
        // Only 0 restores null and only 1 restores true. A written false arrives as 2 and decodes
        // to false because 2 is not 1.
        this.homeZone = tmpHomeZone == 0 ? null : tmpHomeZone == 1;
        this.logo = in.readString();
        byte tmpEsVirtual = in.readByte();
        this.esVirtual = tmpEsVirtual == 0 ? null : tmpEsVirtual == 1;
        this.cDN = in.readString();
        byte tmpEsSatelite = in.readByte();
        this.esSatelite = tmpEsSatelite == 0 ? null : tmpEsSatelite == 1;
        // Rebuilds the links list with Link.CREATOR from the slot written by
        // writeTypedList(links), yielding null when a null list was written.
        this.links = in.createTypedArrayList(Link.CREATOR);
        byte tmpIsPreferential = in.readByte();
        this.isPreferential = tmpIsPreferential == 0 ? null : tmpIsPreferential == 1;
    }

    /**
     * Parcel calls createFromParcel to rebuild a Canal through the protected constructor, and
     * newArray when it needs a typed Canal array of the given size.
     */
    public static final Creator<Canal> CREATOR = new Creator<Canal>() {
        @Override
        public Canal createFromParcel(Parcel source) {
            return new Canal(source);
        }

        @Override
        public Canal[] newArray(int size) {
            return new Canal[size];
        }
    };
}
