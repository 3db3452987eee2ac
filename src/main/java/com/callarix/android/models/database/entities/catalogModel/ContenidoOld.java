/*
 * Holds one catalog content entry as Gson maps it from JSON keys such as contentID, Pases or
 * VodItems, and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in lockstep: each field is written and read in the same order. The
 * nullable Integers and the Boolean travel with an extra marker byte, and nested objects and lists
 * are handed to their own CREATORs. equals, hashCode and toString all cover every field, so a
 * parcel round trip yields an equal copy as long as the nested types compare by value.
 */
package com.callarix.android.models.database.entities.catalogModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.DatosAccesoAnonimo;
import com.callarix.android.models.database.entities.acommon.DatosEditoriales;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.Origen;
import com.callarix.android.models.database.entities.acommon.Package;
import com.callarix.android.models.database.entities.acommon.Pase;
import com.callarix.android.models.database.entities.acommon.Producto;
import com.callarix.android.models.database.entities.acommon.Recording;
import com.callarix.android.models.database.entities.acommon.VodItem;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContenidoOld implements Parcelable {

    /**
     * Serialized as contentID; as a primitive it stays 0 when the JSON omits the key.
     */
    @Expose
    @SerializedName("contentID")
    private int id;

    /**
     * Two bookmark fields coexist: this int comes from the lowercase key bookmark, while
     * bookmarkObject below comes from the capitalised key Bookmark, which Gson treats as a
     * different name.
     */
    @Expose
    @SerializedName("bookmark")
    private int bookmark;

    /**
     * Boxed so that an absent AudioID stays null rather than 0; writeToParcel preserves that null
     * with a marker byte, and subtitleID below works the same way.
     */
    @Expose
    @SerializedName("AudioID")
    private Integer audiosID;

    @Expose
    @SerializedName("SubtitleID")
    private Integer subtitleID;

    @Expose
    @SerializedName("DatosAccesoAnonimo")
    private DatosAccesoAnonimo datosAccesoAnonimo;

    @Expose
    @SerializedName("DatosEditoriales")
    private DatosEditoriales datosEditoriales;

    /**
     * Lists stay null unless the JSON carries the key; writeTypedList and createTypedArrayList
     * carry a null list through the parcel as null, not as an empty list.
     */
    @Expose
    @SerializedName("Pases")
    private List<Pase> pases = null;

    /**
     * Three-state flag (null, true or false), encoded in the parcel as 0, 1 or 2 respectively.
     */
    @Expose
    @SerializedName("Descargable")
    private Boolean descargable;

    @Expose
    @SerializedName("Bookmark")
    private Bookmark bookmarkObject;

    @Expose
    @SerializedName("Recording")
    private Recording recording;

    @Expose
    @SerializedName("VodItems")
    private List<VodItem> vodItems = null;

    @Expose
    @SerializedName("Productos")
    private List<Producto> productos = null;

    @Expose
    @SerializedName("Packages")
    private List<Package> packages = null;

    @Expose
    @SerializedName("links")
    private List<Link> links = null;

    /**
     * Read by isExternalContent, where a null origen counts as not external.
     */
    @Expose
    @SerializedName("Origen")
    private Origen origen = null;


    /**
     * Required by the Parcelable contract; createFromParcel expects a parcel positioned at data
     * that writeToParcel produced.
     */
    public static final Parcelable.Creator<ContenidoOld> CREATOR = new Parcelable.Creator<ContenidoOld>() {
        @Override
        public ContenidoOld createFromParcel(Parcel source) {
            return new ContenidoOld(source);
        }

        @Override
        public ContenidoOld[] newArray(int size) {
            return new ContenidoOld[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on only one side shifts every later read and corrupts the object.
     */
    protected ContenidoOld(Parcel in) {
        this.id = in.readInt();
        this.bookmark = in.readInt();
        // A 0 marker means the sender had null and no int follows; otherwise the int follows, e.g.
        // bytes 1 then 42 give audiosID 42.
        if (in.readByte() == 0) {
            audiosID = null;
        } else {
            audiosID = in.readInt();
        }
        if (in.readByte() == 0) {
            subtitleID = null;
        } else {
            subtitleID = in.readInt();
        }
        // Each nested Parcelable is loaded with its own class's loader so the concrete type can be
        // instantiated; a null written by writeParcelable comes back as null.
        this.datosAccesoAnonimo = in.readParcelable(DatosAccesoAnonimo.class.getClassLoader());
        this.datosEditoriales = in.readParcelable(DatosEditoriales.class.getClassLoader());
        this.pases = in.createTypedArrayList(Pase.CREATOR);
        byte tmpDescargable = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and 2 (or any other value) gives
        // false.
        this.descargable = tmpDescargable == 0 ? null : tmpDescargable == 1;
        this.bookmarkObject = in.readParcelable(Bookmark.class.getClassLoader());
        this.recording = in.readParcelable(Recording.class.getClassLoader());
        this.vodItems = in.createTypedArrayList(VodItem.CREATOR);
        this.productos = in.createTypedArrayList(Producto.CREATOR);
        this.packages = in.createTypedArrayList(Package.CREATOR);
        this.links = in.createTypedArrayList(Link.CREATOR);
        this.origen = in.readParcelable(Origen.class.getClassLoader());
    }

    /**
     * No-argument constructor for deserialization; every field starts at its default of 0 or null.
     */
    public ContenidoOld() {
    }

    public Integer getAudiosID() {
        return audiosID;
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

    public Integer getSubtitleID() {
        return subtitleID;
    }

    public int getId() {
        return id;
    }

    public List<Pase> getPases() {
        return pases;
    }

    public Boolean getDescargable() {
        return descargable;
    }

    public Bookmark getBookmarkObject() {
        return bookmarkObject;
    }

    public Recording getRecording() {
        return recording;
    }

    public List<VodItem> getVodItems() {
        return vodItems;
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public List<Link> getLinks() {
        return links;
    }

    public Origen getOrigen() {
        return origen;
    }

    public void setVodItems(List<VodItem> vodItems) {
        this.vodItems = vodItems;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setOrigen(Origen origen) {
        this.origen = origen;
    }

    /**
     * Returns false without calling Origen when origen is null; otherwise the answer is
     * Origen.isExternal.
     */
    public boolean isExternalContent() {
        return origen != null && this.origen.isExternal();
    }

    public void setAudiosID(Integer audiosID) {
        this.audiosID = audiosID;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setDatosAccesoAnonimo(DatosAccesoAnonimo datosAccesoAnonimo) {
        this.datosAccesoAnonimo = datosAccesoAnonimo;
    }

    public void setDatosEditoriales(DatosEditoriales datosEditoriales) {
        this.datosEditoriales = datosEditoriales;
    }

    public void setSubtitleID(Integer subtitleID) {
        this.subtitleID = subtitleID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPases(List<Pase> pases) {
        this.pases = pases;
    }

    public void setDescargable(Boolean descargable) {
        this.descargable = descargable;
    }

    public void setBookmarkObject(Bookmark bookmarkObject) {
        this.bookmarkObject = bookmarkObject;
    }

    public void setRecording(Recording recording) {
        this.recording = recording;
    }

    /**
     * Accepts any ContenidoOld, subclasses included, through instanceof; lists compare with their
     * own equals, so element order matters for ordinary List implementations.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContenidoOld)) return false;
        ContenidoOld that = (ContenidoOld) o;
        return id == that.id &&
                bookmark == that.bookmark &&
                Objects.equals(audiosID, that.audiosID) &&
                Objects.equals(subtitleID, that.subtitleID) &&
                Objects.equals(datosAccesoAnonimo, that.datosAccesoAnonimo) &&
                Objects.equals(datosEditoriales, that.datosEditoriales) &&
                Objects.equals(pases, that.pases) &&
                Objects.equals(descargable, that.descargable) &&
                Objects.equals(bookmarkObject, that.bookmarkObject) &&
                Objects.equals(recording, that.recording) &&
                Objects.equals(vodItems, that.vodItems) &&
                Objects.equals(productos, that.productos) &&
                Objects.equals(packages, that.packages) &&
                Objects.equals(links, that.links) &&
                Objects.equals(origen, that.origen);
    }

    /**
     * Hashes the same fields that equals compares; changing any of them after using the object as
     * a HashMap key or HashSet element changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, bookmark, audiosID, subtitleID, datosAccesoAnonimo, datosEditoriales, pases, descargable, bookmarkObject, recording, vodItems, productos, packages, links, origen);
    }

    /**
     * Multi-line dump of every field, with each nested value rendered by its own toString.
     */
    @Override
    public String toString() {
        return "ContenidoOld{\n" +
                "id=" + id +
                ",\n bookmark=" + bookmark +
                ",\n audiosID=" + audiosID +
                ",\n subtitleID=" + subtitleID +
                ",\n datosAccesoAnonimo=" + datosAccesoAnonimo +
                ",\n datosEditoriales=" + datosEditoriales +
                ",\n pases=" + pases +
                ",\n descargable=" + descargable +
                ",\n bookmarkObject=" + bookmarkObject +
                ",\n recording=" + recording +
                ",\n vodItems=" + vodItems +
                ",\n productos=" + productos +
                ",\n packages=" + packages +
                ",\n links=" + links +
                ",\n origen=" + origen +
                '}';
    }

    /**
     * 0 signals that no file descriptors are among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format that the Parcel constructor reads back; flags go to
     * the nested writeParcelable calls, while writeTypedList takes none.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.bookmark);
        // Marker 0 stands for null with no payload; marker 1 is followed by the int.
        if (audiosID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(audiosID);
        }
        if (subtitleID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subtitleID);
        }
        dest.writeParcelable(this.datosAccesoAnonimo, flags);
        dest.writeParcelable(this.datosEditoriales, flags);
        dest.writeTypedList(this.pases);
        // Encodes null as 0, true as 1 and false as 2, matching the decode in the constructor.
        dest.writeByte(this.descargable == null ? (byte) 0 : this.descargable ? (byte) 1 : (byte) 2);
        dest.writeParcelable(this.bookmarkObject, flags);
        dest.writeParcelable(this.recording, flags);
        dest.writeTypedList(this.vodItems);
        dest.writeTypedList(this.productos);
        dest.writeTypedList(this.packages);
        dest.writeTypedList(this.links);
        dest.writeParcelable(this.origen, flags);
    }
}
