/*
 * Models one episode as mapped by Gson from JSON (passes, VOD items, links, events,
 * anonymous-access and editorial data, a downloadable flag), plus values with no Gson annotations
 * such as ids, a bookmark and a recording state, and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor form one sequence: two ints, two nested
 * parcelables, a tri-state byte, three typed lists, two ints and a boolean byte. The reader must
 * consume them in exactly that order.
 */
package com.callarix.android.models.database.entities.detailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.DatosAccesoAnonimo;
import com.callarix.android.models.database.entities.acommon.DatosEditoriales;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.Pase;
import com.callarix.android.models.database.entities.acommon.VodItem;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Episodio implements Parcelable {

    /**
     * Runs after the field initializers, so values read here replace defaults such as
     * recordingState = -1; the read order must mirror writeToParcel.
     */
    protected Episodio(Parcel in) {
        this.episodeId = in.readInt();
        this.seasonId = in.readInt();
        // readParcelable needs the nested class's loader to locate its CREATOR; a null written by
        // writeParcelable comes back as null.
        this.datosAccesoAnonimo = in.readParcelable(com.callarix.android.models.database.entities.acommon.DatosAccesoAnonimo.class.getClassLoader());
        this.datosEditoriales = in.readParcelable(DatosEditoriales.class.getClassLoader());

        byte tmpDescargable = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true and any other value gives false,
        // so a stored false (written as 2) reads back as false.
        this.descargable = tmpDescargable == 0 ? null : tmpDescargable == 1;
        // createTypedArrayList returns null when writeTypedList was given a null list, so null
        // lists survive the round trip.
        this.pases = in.createTypedArrayList(Pase.CREATOR);
        this.vodItems = in.createTypedArrayList(VodItem.CREATOR);
        this.links = in.createTypedArrayList(Link.CREATOR);
        this.bookmark = in.readInt();
        this.recordingState = in.readInt();
        this.isRecordedOrRecordingBySerie = in.readByte() != 0;
    }

    @Expose
    @SerializedName("Pases")
    private List<Pase> pases = null;
    @Expose
    @SerializedName("VodItems")
    private List<VodItem> vodItems = null;
    @Expose
    @SerializedName("links")
    private List<Link> links = null;
    @Expose
    @SerializedName("Eventos")
    private List<Object> eventos = null;
    /**
     * -1 is the starting value for objects built with the no-arg constructor; the Parcel
     * constructor overwrites it with the stored value.
     */
    private int recordingState = -1;
    private int episodeId;
    private int seasonId;

    @Expose
    @SerializedName("DatosAccesoAnonimo")
    private DatosAccesoAnonimo datosAccesoAnonimo;
    @Expose
    @SerializedName("DatosEditoriales")
    private DatosEditoriales datosEditoriales;
    @Expose
    @SerializedName("Descargable")
    private Boolean descargable;

    private int bookmark;
    private boolean isRecordedOrRecordingBySerie;
    public final static Parcelable.Creator<Episodio> CREATOR = new Creator<Episodio>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Episodio createFromParcel(Parcel in) {
            return new Episodio(in);
        }

        public Episodio[] newArray(int size) {
            return (new Episodio[size]);
        }

    };

    public Episodio() {
    }

    public int getBookmark() {
        return bookmark;
    }

    public DatosAccesoAnonimo getDatosAccesoAnonimo() {
        return datosAccesoAnonimo;
    }

    public DatosEditoriales getDatosEditoriales() {
        return datosEditoriales;
    }

    public Boolean getDescargable() {
        return descargable;
    }

    public int getEpisodeId() { return episodeId; }

    public List<Object> getEventos() {
        return eventos;
    }

    public List<Link> getLinks() {
        return links;
    }

    public List<Pase> getPases() {
        return pases;
    }

    public int getRecordingState() { return recordingState; }

    public int getSeasonId() {
        return seasonId;
    }

    public List<VodItem> getVodItems() {
        return vodItems;
    }

    public boolean isRecordedOrRecordingBySerie() { return isRecordedOrRecordingBySerie; }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setDatosAccesoAnonimo(DatosAccesoAnonimo datosAccesoAnonimo) {
        this.datosAccesoAnonimo = datosAccesoAnonimo;
    }

    public void setDatosEditoriales(DatosEditoriales datosEditoriales) {
        this.datosEditoriales = datosEditoriales;
    }

    public void setDescargable(Boolean descargable) {
        this.descargable = descargable;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void setEventos(List<Object> eventos) {
        this.eventos = eventos;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setPases(List<Pase> pases) {
        this.pases = pases;
    }

    public void setRecordedOrRecordingBySerie(boolean recordedOrRecordingBySerie) {
        isRecordedOrRecordingBySerie = recordedOrRecordingBySerie;
    }

    public void setRecordingState(int recordingState) { this.recordingState = recordingState; }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setVodItems(List<VodItem> vodItems) {
        this.vodItems = vodItems;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.episodeId);
        dest.writeInt(this.seasonId);
        dest.writeParcelable(this.datosAccesoAnonimo, flags);
        dest.writeParcelable(this.datosEditoriales, flags);
        // Encodes the nullable Boolean as null to 0, true to 1 and false to 2, so the reader can
        // tell a missing value from false; for example, descargable = false writes 2.
        dest.writeByte((byte) (this.descargable == null ? 0 : this.descargable ? 1 : 2));
        // Each typed list writes its length and then each element through its own writeToParcel; a
        // null list writes a marker that reads back as null.
        dest.writeTypedList(this.pases);
        dest.writeTypedList(this.vodItems);
        dest.writeTypedList(this.links);
        dest.writeInt(this.bookmark);
        dest.writeInt(this.recordingState);
        // The boolean goes out as 1 or 0, and on reading any non-zero byte means true.
        dest.writeByte((byte) (this.isRecordedOrRecordingBySerie ? 1 : 0));
    }

}
