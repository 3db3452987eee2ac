/*
 * Holds one episode's data: ids, texts, flags, related link, VOD and pase lists, a bookmark and
 * recording status. It can travel between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order and with the same types,
 * because a Parcel carries no field names. CREATOR is the entry point that rebuilds an instance
 * from a Parcel.
 */
package com.callarix.android.models.database.entities.EpisodeModelOld;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.DatosAccesoAnonimo;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.Pase;
import com.callarix.android.models.database.entities.acommon.VodItem;

import java.util.List;
import java.util.Locale;

public class EpisodeModelOld implements Parcelable {
    private int id;
    private int idSeason;
    private int idSerie;
    private int episodeNumber;
    private String title;
    private String description;
    private String imageUrl;
    private String ratingUrl;
    private String genre;
    private boolean descargable;
    private boolean directo;
    /**
     * The three lists start as null and stay null until a setter assigns them, so callers of the
     * getters must allow for null. A null list survives a parcel round trip as null, because
     * writeTypedList marks it and createTypedArrayList returns null for that mark.
     */
    private List<Link> links = null;
    private DatosAccesoAnonimo datosAccesoAnonimo;
    private List<VodItem> vodItems = null;
    private List<Pase> pases = null;
    private int bookmark;
    /**
     * An instance built with the no-argument constructor has a recording state of -1 until
     * setRecordingState is called, while every other int field starts at 0.
     */
    private int recordingState = -1;
    private boolean isRecordedOrRecordingBySerie;

    public EpisodeModelOld() {
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public DatosAccesoAnonimo getDatosAccesoAnonimo() {
        return datosAccesoAnonimo;
    }

    public void setDatosAccesoAnonimo(DatosAccesoAnonimo datosAccesoAnonimo) {
        this.datosAccesoAnonimo = datosAccesoAnonimo;
    }

    public String getDescription() {
        return description;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public String getGenre() {
        return genre;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdSeason() {
        return idSeason;
    }

    public int getIdSerie() {
        return idSerie;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Link> getLinks() {
        return links;
    }

    public List<Pase> getPases() {
        return pases;
    }

    public String getRatingUrl() {
        return ratingUrl;
    }

    public int getRecordingState() {
        return recordingState;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Zero-pads the episode number to two digits before the title, so episode 3 titled "Pilot"
     * gives "03. Pilot" and episode 12 gives "12. Pilot". Zero counts as a number and gives "00.
     * Pilot", and any negative number returns the bare title. Digits follow the device's default
     * locale, and a null title prints as "null" when a number is present.
     */
    public String getTitleWithNumber() {
        return getEpisodeNumber() >= 0 ? String.format(Locale.getDefault(), "%02d. %s", getEpisodeNumber(), getTitle()) : getTitle();
    }

    public List<VodItem> getVodItems() {
        return vodItems;
    }

    public boolean isDescargable() {
        return descargable;
    }

    public boolean isDirecto() {
        return directo;
    }

    public boolean isRecordedOrRecordingBySerie() {
        return isRecordedOrRecordingBySerie;
    }

    public void setDescargable(boolean descargable) {
        this.descargable = descargable;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirecto(boolean isDirect) {
        directo = isDirect;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setIdSeason(int idSeason) {
        this.idSeason = idSeason;

    }

    public void setIdSerie(int idSerie) {
        this.idSerie = idSerie;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setPases(List<Pase> pases) {
        this.pases = pases;
    }

    public void setRatingUrl(String ratingUrl) {
        this.ratingUrl = ratingUrl;
    }

    public void setRecordedOrRecordingBySerie(boolean isRecordedOrRecordingBySerie) {
        this.isRecordedOrRecordingBySerie = isRecordedOrRecordingBySerie;
    }

    public void setRecordingState(int recordingstate) {
        recordingState = recordingstate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVodItems(List<VodItem> vodItems) {
        this.vodItems = vodItems;
    }

    @Override
    public String toString() {
        // Lists and the access-data object appear through their own toString, and a null one
        // prints as "null".
        return "EpisodeModelOld{" +
                "id=" + id +
                ", idSeason=" + idSeason +
                ", idSerie=" + idSerie +
                ", episodeNumber=" + episodeNumber +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", ratingUrl='" + ratingUrl + '\'' +
                ", genre='" + genre + '\'' +
                ", descargable=" + descargable +
                ", directo=" + directo +
                ", links=" + links +
                ", datosAccesoAnonimo=" + datosAccesoAnonimo +
                ", vodItems=" + vodItems +
                ", pases=" + pases +
                ", bookmark=" + bookmark +
                ", recordingState=" + recordingState +
                ", isRecordedOrRecordingBySerie=" + isRecordedOrRecordingBySerie +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. Adding, removing or reordering a field requires
        // the same change in the Parcel constructor, or every later read takes the wrong bytes.
        dest.writeInt(this.id);
        dest.writeInt(this.idSeason);
        dest.writeInt(this.idSerie);
        dest.writeInt(this.episodeNumber);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        dest.writeString(this.ratingUrl);
        dest.writeString(this.genre);
        // Parcel has no boolean writer here, so each flag is stored as one byte, 1 or 0. The
        // reader treats any non-zero byte as true.
        dest.writeByte(this.descargable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.directo ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.links);
        // writeParcelable records the object's class name before its contents, which lets the
        // reader find the right creator. A null value is written and read back as null.
        dest.writeParcelable(this.datosAccesoAnonimo, flags);
        dest.writeTypedList(this.vodItems);
        dest.writeTypedList(this.pases);
        dest.writeInt(this.bookmark);
        dest.writeInt(this.recordingState);
        dest.writeByte(this.isRecordedOrRecordingBySerie ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. It is protected because instances
     * are rebuilt from a Parcel only through CREATOR.
     */
    protected EpisodeModelOld(Parcel in) {
        this.id = in.readInt();
        this.idSeason = in.readInt();
        this.idSerie = in.readInt();
        this.episodeNumber = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.ratingUrl = in.readString();
        this.genre = in.readString();
        this.descargable = in.readByte() != 0;
        this.directo = in.readByte() != 0;
        this.links = in.createTypedArrayList(Link.CREATOR);
        // The class loader lets readParcelable resolve the class name written by writeParcelable.
        this.datosAccesoAnonimo = in.readParcelable(DatosAccesoAnonimo.class.getClassLoader());
        this.vodItems = in.createTypedArrayList(VodItem.CREATOR);
        this.pases = in.createTypedArrayList(Pase.CREATOR);
        this.bookmark = in.readInt();
        // A parcelled instance keeps the sender's recording state, including -1, rather than any
        // constructor default.
        this.recordingState = in.readInt();
        this.isRecordedOrRecordingBySerie = in.readByte() != 0;
    }

    /**
     * The Android platform looks up this static field by name to rebuild instances, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<EpisodeModelOld> CREATOR = new Creator<EpisodeModelOld>() {
        @Override
        public EpisodeModelOld createFromParcel(Parcel source) {
            return new EpisodeModelOld(source);
        }

        @Override
        public EpisodeModelOld[] newArray(int size) {
            // Returns an array of the requested size whose entries are all null, for the platform
            // to fill.
            return new EpisodeModelOld[size];
        }
    };
}
