/*
 * Holds the fields of one item keyed by names such as "AssetUid", "UrlVideo" and "Subtitulos", and
 * moves them in three ways. Gson fills and reads the @Expose fields by their @SerializedName keys.
 * writeToParcel and the Parcel constructor copy them through an Android Parcel. toJson rebuilds an
 * org.json JSONObject with the same keys. The Parcel path depends on one fixed write order that
 * the constructor mirrors step for step, with a presence byte in front of each nullable number.
 * equals and hashCode cover every field, so two items match only when all values, lists included,
 * are equal.
 */
package com.callarix.android.models.database.entities.acommon;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VodItemOld implements Parcelable, JsonArrays.JsonConvertible {

    @Expose
    @SerializedName("AssetType")
    private String assetType;
    @Expose
    @SerializedName("AssetUid")
    private Long assetUid;
    @Expose
    @SerializedName("ShowId")
    private Integer showId;
    @Expose
    @SerializedName("CasId")
    private String casId;
    @Expose
    @SerializedName("Duracion")
    private Integer duracion;
    @Expose
    @SerializedName("FechaFinPublicacion")
    private String fechaFinPublicacion;
    @Expose
    @SerializedName("FechaFinDerechos")
    private String fechaFinDerechos;
    @Expose
    @SerializedName("FechaEmision")
    private String fechaEmision;
    @Expose
    @SerializedName("Cadena")
    private Cadena cadena;
    @Expose
    @SerializedName("Productos")
    private List<Producto> productos = null;
    @Expose
    @SerializedName("Packages")
    private List<Package> packages = null;
    @Expose
    @SerializedName("StreamEvents")
    private List<StreamEvent> streamEvents = null;
    @Expose
    @SerializedName("tvProducts")
    private List<String> tvProducts = null;
    @Expose
    @SerializedName("Subtitulos")
    private List<Subtitulo> subtitulos = null;
    /**
     * Elements are untyped, so Gson fills this with whatever it parses for "Subtitulos2012", and
     * toJson hands it to JsonArrays.fromObjects rather than fromJsonObjects.
     */
    @Expose
    @SerializedName("Subtitulos2012")
    private List<Object> subtitulos2012 = null;
    @Expose
    @SerializedName("UrlVideo")
    private String urlVideo;
    @Expose
    @SerializedName("Download2Go")
    private String download2Go;
    @Expose
    @SerializedName("Thumbnails")
    private String thumbnails;
    @Expose
    @SerializedName("VersionIdioma")
    private String versionIdioma;
    @Expose
    @SerializedName("FormatoAudio")
    private String formatoAudio;
    @Expose
    @SerializedName("FormatoVideo")
    private String formatoVideo;
    @Expose
    @SerializedName("IndicadorSubtitulosSordos")
    private String indicadorSubtitulosSordos;
    /**
     * This key is lower camel case, unlike most of the other keys, and toJson writes it back under
     * the same spelling.
     */
    @Expose
    @SerializedName("duracionMillis")
    private Integer duracionMillis;

    public VodItemOld() {

    }

    /**
     * Every read here must match the type and position of the matching write in writeToParcel. The
     * order is not the field order: tvProducts comes before urlVideo, and streamEvents after it.
     * Reordering one side without the other shifts every later read and corrupts the item.
     */
    protected VodItemOld(Parcel in) {
        assetType = in.readString();
        // The flag byte written by writeToParcel tells whether a long follows; 0 restores null
        // without consuming any value bytes.
        if (in.readByte() == 0) {
            assetUid = null;
        } else {
            assetUid = in.readLong();
        }
        if (in.readByte() == 0) {
            showId = null;
        } else {
            showId = in.readInt();
        }
        casId = in.readString();
        if (in.readByte() == 0) {
            duracion = null;
        } else {
            duracion = in.readInt();
        }
        fechaFinPublicacion = in.readString();
        fechaFinDerechos = in.readString();
        fechaEmision = in.readString();
        // Cadena's class loader is passed so the Parcelable that writeParcelable recorded by class
        // name can be found and built; a null written there comes back as null.
        cadena = in.readParcelable(Cadena.class.getClassLoader());
        // writeTypedList writes a -1 length for a null list, so createTypedArrayList gives back
        // null rather than an empty list, keeping null and empty distinct.
        productos = in.createTypedArrayList(Producto.CREATOR);
        packages = in.createTypedArrayList(Package.CREATOR);
        // Pairs with writeStringList, with the same null handling as the typed lists.
        tvProducts = in.createStringArrayList();
        urlVideo = in.readString();
        streamEvents = in.createTypedArrayList(StreamEvent.CREATOR);
        download2Go = in.readString();
        thumbnails = in.readString();
        versionIdioma = in.readString();
        formatoAudio = in.readString();
        formatoVideo = in.readString();
        indicadorSubtitulosSordos = in.readString();
        if (in.readByte() == 0) {
            duracionMillis = null;
        } else {
            duracionMillis = in.readInt();
        }
        // Last read, matching the last write in writeToParcel; any new field must be appended on
        // both sides at the same position.
        subtitulos = in.createTypedArrayList(Subtitulo.CREATOR);
    }

    /**
     * Android uses this static CREATOR to rebuild VodItemOld objects and arrays from a Parcel;
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<VodItemOld> CREATOR = new Creator<VodItemOld>() {
        @Override
        public VodItemOld createFromParcel(Parcel in) {
            return new VodItemOld(in);
        }

        @Override
        public VodItemOld[] newArray(int size) {
            return new VodItemOld[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can compare equal to a VodItemOld with the same
        // field values.
        if (!(o instanceof VodItemOld)) return false;
        VodItemOld vodItemOld = (VodItemOld) o;
        // Lists are compared with List.equals through Objects.equals: same size and equal elements
        // in the same order. Two nulls match, but null and an empty list do not.
        return  Objects.equals(assetType, vodItemOld.assetType) &&
                Objects.equals(assetUid, vodItemOld.assetUid) &&
                Objects.equals(showId, vodItemOld.showId) &&
                Objects.equals(casId, vodItemOld.casId) &&
                Objects.equals(duracion, vodItemOld.duracion) &&
                Objects.equals(fechaFinPublicacion, vodItemOld.fechaFinPublicacion) &&
                Objects.equals(fechaFinDerechos, vodItemOld.fechaFinDerechos) &&
                Objects.equals(fechaEmision, vodItemOld.fechaEmision) &&
                Objects.equals(cadena, vodItemOld.cadena) &&
                Objects.equals(productos, vodItemOld.productos) &&
                Objects.equals(packages, vodItemOld.packages) &&
                Objects.equals(urlVideo, vodItemOld.urlVideo) &&
                Objects.equals(streamEvents, vodItemOld.streamEvents) &&
                Objects.equals(download2Go, vodItemOld.download2Go) &&
                Objects.equals(thumbnails, vodItemOld.thumbnails) &&
                Objects.equals(tvProducts, vodItemOld.tvProducts) &&
                Objects.equals(versionIdioma, vodItemOld.versionIdioma) &&
                Objects.equals(formatoAudio, vodItemOld.formatoAudio) &&
                Objects.equals(formatoVideo, vodItemOld.formatoVideo) &&
                Objects.equals(indicadorSubtitulosSordos, vodItemOld.indicadorSubtitulosSordos) &&
                Objects.equals(duracionMillis, vodItemOld.duracionMillis) &&
                Objects.equals(subtitulos, vodItemOld.subtitulos) &&
                Objects.equals(subtitulos2012, vodItemOld.subtitulos2012);
    }

    public String getAssetType() {
        return assetType;
    }

    public Long getAssetUid() {
        return assetUid;
    }

    public Cadena getCadena() {
        return cadena;
    }

    public String getCasId() {
        return casId;
    }

    public String getDownload2Go() {
        return download2Go;
    }

    public Integer getDuracion() {
        return duracion;
    }

    public Integer getDuracionMillis() {
        return duracionMillis;
    }

    public String getFechaEmision() {
        return fechaEmision;
    }

    public String getFechaFinDerechos() {
        return fechaFinDerechos;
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

    public String getIndicadorSubtitulosSordos() {
        return indicadorSubtitulosSordos;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public Integer getShowId() {
        return showId;
    }

    public List<StreamEvent> getStreamEvents() {
        return streamEvents;
    }

    public List<Subtitulo> getSubtitulos() {
        return subtitulos;
    }

    public List<Object> getSubtitulos2012() {
        return subtitulos2012;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public List<String> getTvProducts() {
        return tvProducts;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public String getVersionIdioma() {
        return versionIdioma;
    }

    /**
     * Hashes the same fields that equals compares, which keeps equal items in the same HashMap or
     * HashSet bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(assetType, assetUid, showId, casId, duracion, fechaFinPublicacion,
                fechaFinDerechos, fechaEmision, cadena, productos, packages, urlVideo,
                streamEvents, download2Go, thumbnails, tvProducts, versionIdioma,
                formatoAudio, formatoVideo, indicadorSubtitulosSordos, duracionMillis,
                subtitulos, subtitulos2012);
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setAssetUid(Long assetUid) {
        this.assetUid = assetUid;
    }

    public void setCadena(Cadena cadena) {
        this.cadena = cadena;
    }

    public void setCasId(String casId) {
        this.casId = casId;
    }

    public void setDownload2Go(String download2Go) {
        this.download2Go = download2Go;
    }

    public void setDuracion(Integer duracion) {
        this.duracion = duracion;
    }

    public void setDuracionMillis(Integer duracionMillis) {
        this.duracionMillis = duracionMillis;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public void setFechaFinDerechos(String fechaFinDerechos) {
        this.fechaFinDerechos = fechaFinDerechos;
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

    public void setIndicadorSubtitulosSordos(String indicadorSubtitulosSordos) {
        this.indicadorSubtitulosSordos = indicadorSubtitulosSordos;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
    }

    public void setStreamEvents(List<StreamEvent> streamEvents) {
        this.streamEvents = streamEvents;
    }

    public void setSubtitulos(List<Subtitulo> subtitulos) {
        this.subtitulos = subtitulos;
    }

    public void setSubtitulos2012(List<Object> subtitulos2012) {
        this.subtitulos2012 = subtitulos2012;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTvProducts(List<String> tvProducts) {
        this.tvProducts = tvProducts;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }

    public void setVersionIdioma(String versionIdioma) {
        this.versionIdioma = versionIdioma;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("AssetType", assetType);
            json.put("AssetUid", assetUid);
            json.put("ShowId", showId);
            json.put("CasId", casId);
            json.put("Duracion", duracion);
            json.put("FechaFinPublicacion", fechaFinPublicacion);
            json.put("FechaFinDerechos", fechaFinDerechos);
            json.put("FechaEmision", fechaEmision);
            // A default new Gson() ignores @Expose, so every non-static, non-transient field of
            // Cadena is serialized. The resulting string is then parsed back into a JSONObject to
            // nest it.
            json.put("Cadena", cadena != null ? new JSONObject(new Gson().toJson(cadena)) : null);
            json.put("Productos", JsonArrays.fromJsonObjects(productos));
            json.put("Packages", JsonArrays.fromJsonObjects(packages));
            json.put("UrlVideo", urlVideo);
            json.put("StreamEvents", JsonArrays.fromJsonObjects(streamEvents));
            json.put("Download2Go", download2Go);
            json.put("Thumbnails", thumbnails);
            // new JSONArray(Collection) copies the strings in order; the null check keeps the key
            // out of the output when the list is absent.
            json.put("tvProducts", tvProducts == null ? null : new JSONArray(tvProducts));
            json.put("VersionIdioma", versionIdioma);
            json.put("FormatoAudio", formatoAudio);
            json.put("FormatoVideo", formatoVideo);
            json.put("IndicadorSubtitulosSordos", indicadorSubtitulosSordos);
            json.put("duracionMillis", duracionMillis);
            json.put("Subtitulos", JsonArrays.fromJsonObjects(subtitulos));
            json.put("Subtitulos2012", JsonArrays.fromObjects(subtitulos2012));
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. Strings go through
     * writeString, which already encodes null. Boxed numbers need a manual 0/1 presence byte, and
     * lists go through writeTypedList or writeStringList, which encode null as a -1 length.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(assetType);
        // For example, an assetUid of 42 writes byte 1 then long 42, while null writes only byte
        // 0, so the reader knows whether to consume eight more bytes.
        if (assetUid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(assetUid);
        }
        if (showId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(showId);
        }
        dest.writeString(casId);
        if (duracion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duracion);
        }
        dest.writeString(fechaFinPublicacion);
        dest.writeString(fechaFinDerechos);
        dest.writeString(fechaEmision);
        // writeParcelable records the class name before Cadena's own data, which is why the reader
        // needs a class loader to rebuild it.
        dest.writeParcelable(cadena, flags);
        // Each Producto is flattened by its own writeToParcel, so that class's write order must
        // also match its CREATOR.
        dest.writeTypedList(productos);
        dest.writeTypedList(packages);
        dest.writeStringList(tvProducts);
        dest.writeString(urlVideo);
        dest.writeTypedList(streamEvents);
        dest.writeString(download2Go);
        dest.writeString(thumbnails);
        dest.writeString(versionIdioma);
        dest.writeString(formatoAudio);
        dest.writeString(formatoVideo);
        dest.writeString(indicadorSubtitulosSordos);
        if (duracionMillis == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duracionMillis);
        }
        // subtitulos is the final field in the stream and must stay in step with the final read in
        // the Parcel constructor.
        dest.writeTypedList(subtitulos);
    }
}
