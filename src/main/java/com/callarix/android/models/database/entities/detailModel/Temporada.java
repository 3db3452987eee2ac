/*
 * Describes a season, mapped by Gson from the JSON keys Id, Titulo, Completa, Episodios, Ficha and
 * links, and parcels it with explicit null markers instead of writeValue. Each nullable Integer is
 * written as a presence byte, followed by the int only when present. The Boolean is written as a
 * three-way byte, strings with writeString and links as a typed list, and the Parcel constructor
 * reads them back in the same order. equals and hashCode compare id, titulo, completa, episodios
 * and ficha only, so two seasons with different link lists are still equal and hash alike.
 */
package com.callarix.android.models.database.entities.detailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.Link;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Temporada implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Titulo")
    private String titulo;
    @Expose
    @SerializedName("Completa")
    private Boolean completa;
    @Expose
    @SerializedName("Episodios")
    private Integer episodios;
    @Expose
    @SerializedName("Ficha")
    private String ficha;
    @Expose
    @SerializedName("links")
    private List<Link> links = null;

    public final static Parcelable.Creator<Temporada> CREATOR = new Creator<Temporada>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Temporada createFromParcel(Parcel in) {
            return new Temporada(in);
        }

        public Temporada[] newArray(int size) {
            return (new Temporada[size]);
        }
    };

    protected Temporada(Parcel in) {
        // A presence byte of 0 means no int follows; reading an int anyway would shift every later
        // field.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.titulo = in.readString();
        byte tmpCompleta = in.readByte();
        // 0 restores null, 1 restores true and 2 restores false, mirroring the write in
        // writeToParcel.
        this.completa = tmpCompleta == 0 ? null : tmpCompleta == 1;
        if (in.readByte() == 0) {
            this.episodios = null;
        } else {
            this.episodios = in.readInt();
        }
        this.ficha = in.readString();
        this.links = in.createTypedArrayList(Link.CREATOR);
    }

    public Temporada() {
    }

    public Boolean getCompleta() {
        return completa;
    }

    public Integer getEpisodios() {
        return episodios;
    }

    public String getFicha() {
        return ficha;
    }

    public Integer getId() {
        return id;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setCompleta(Boolean completa) {
        this.completa = completa;
    }

    public void setEpisodios(Integer episodios) {
        this.episodios = episodios;
    }

    public void setFicha(String ficha) {
        this.ficha = ficha;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id = 7 writes byte 1 and then int 7, while id = null writes only byte 0.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.titulo);
        dest.writeByte((byte) (this.completa == null ? 0 : this.completa ? 1 : 2));
        if (this.episodios == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.episodios);
        }
        dest.writeString(this.ficha);
        // links go last and are written in full even though they take no part in equals.
        dest.writeTypedList(this.links);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof Temporada))
            return false;
        Temporada temporada = (Temporada) o;
        return (Objects.equals(id, temporada.id)) &&
                (Objects.equals(titulo, temporada.titulo)) &&
                (Objects.equals(completa, temporada.completa)) &&
                (Objects.equals(episodios, temporada.episodios)) &&
                (Objects.equals(ficha, temporada.ficha));

    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects keep equal hash
        // codes.
        return Objects.hash(id, titulo, completa, episodios, ficha);
    }

}
