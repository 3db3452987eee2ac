/*
 * Holds one record of mostly nullable values that Gson fills from the JSON keys named in
 * @SerializedName. The same record can travel through an Android Parcel and be turned back into an
 * org.json JSONObject. Data enters either through Gson or the no-argument constructor plus
 * setters, or through CREATOR, which calls the Parcel constructor; it leaves through writeToParcel
 * or toJson. The Parcel constructor and writeToParcel share one fixed field order that differs
 * from the declaration order, so the two must always be changed together. toJson reuses the Gson
 * key names, so its output matches the JSON shape the fields are read from.
 */
package com.callarix.android.models.database.entities.channelModel;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.NivelMoral;
import com.callarix.android.models.database.entities.acommon.TipoComercial2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a boxed or reference type, so each one can be null, both when Gson finds no value
 * for its key and after the no-argument constructor.
 */
public class PaseLiveOld implements Parcelable, JsonArrays.JsonConvertible {

    /**
     * Mapped from the lowercase key links, unlike the capitalised keys of every other field;
     * toJson writes it back under the same lowercase name.
     */
    @SerializedName("links")
    @Expose
    private List<Link> links = null;

    /**
     * Starts null like links; only the Parcel constructor creates an empty list for it, so code
     * using the other constructor must be ready for null.
     */
    @SerializedName("Imagenes")
    @Expose
    private List<Imagene> imagenes = null;
    @SerializedName("CodEventoRejilla")
    @Expose
    private Integer codEventoRejilla;
    @SerializedName("ShowId")
    @Expose
    private Integer showId;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("TipoContenido")
    @Expose
    private String tipoContenido;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value itself. The same holds
     * for the other Object fields, and any value stored here must also be a type Parcel.writeValue
     * can write.
     */
    @SerializedName("CodSubTipoContenido")
    @Expose
    private Object codSubTipoContenido;
    @SerializedName("SubTipoContenido")
    @Expose
    private Object subTipoContenido;
    @SerializedName("TipoComercial")
    @Expose
    private String tipoComercial;
    @SerializedName("Ficha")
    @Expose
    private String ficha;
    @SerializedName("TipoComercial2")
    @Expose
    private TipoComercial2 tipoComercial2;
    @SerializedName("Directo")
    @Expose
    private Boolean directo;
    @SerializedName("Estreno")
    @Expose
    private Boolean estreno;
    @SerializedName("ContenedorRef")
    @Expose
    private Object contenedorRef;
    @SerializedName("LenguajeSignos")
    @Expose
    private Object lenguajeSignos;
    @SerializedName("Grabable")
    @Expose
    private Boolean grabable;
    @SerializedName("Titulo")
    @Expose
    private String titulo;
    @SerializedName("Lanzable")
    @Expose
    private Boolean lanzable;
    @SerializedName("NivelMoral")
    @Expose
    private NivelMoral nivelMoral;
    /**
     * Kept beside DuracionEnSegundos as a separate value; nothing in this class derives one from
     * the other, so each setter changes only its own field.
     */
    @SerializedName("Duracion")
    @Expose
    private Integer duracion;
    @SerializedName("DuracionEnSegundos")
    @Expose
    private Integer duracionEnSegundos;
    @SerializedName("GeneroComAntena")
    @Expose
    private Object generoComAntena;
    @SerializedName("Imagen")
    @Expose
    private String imagen;
    @SerializedName("TituloSerie")
    @Expose
    private String tituloSerie;
    @SerializedName("Temporada")
    @Expose
    private String temporada;
    @SerializedName("SerialId")
    @Expose
    private Integer serialId;
    @SerializedName("TituloEpisodio")
    @Expose
    private String tituloEpisodio;
    @SerializedName("TituloVerLinea1")
    @Expose
    private String tituloVerLinea1;
    @SerializedName("TituloVerLinea2")
    @Expose
    private String tituloVerLinea2;
    @SerializedName("TituloHorLinea1")
    @Expose
    private String tituloHorLinea1;
    @SerializedName("TituloHorLinea2")
    @Expose
    private String tituloHorLinea2;
    @SerializedName("Valoracion")
    @Expose
    private Object valoracion;
    @SerializedName("TituloNormalizado")
    @Expose
    private String tituloNormalizado;
    /**
     * Kept as the raw string from the JSON, as are FechaHoraFin and FechaEmision; no date parsing
     * happens here, and toJson returns the text unchanged.
     */
    @SerializedName("FechaHoraInicio")
    @Expose
    private String fechaHoraInicio;
    @SerializedName("FechaHoraFin")
    @Expose
    private String fechaHoraFin;
    @SerializedName("FechaEmision")
    @Expose
    private String fechaEmision;
    /**
     * Like Duracion and DuracionEnSegundos, this pair is stored independently, and no check keeps
     * the two values consistent.
     */
    @SerializedName("DuracionParrilla")
    @Expose
    private Integer duracionParrilla;
    @SerializedName("DuracionParrillaEnSegundos")
    @Expose
    private Integer duracionParrillaEnSegundos;
    @SerializedName("FormatoVideo")
    @Expose
    private Integer formatoVideo;
    @SerializedName("Disponible")
    @Expose
    private Boolean disponible;
    @SerializedName("DisponibleVOD")
    @Expose
    private Boolean disponibleVOD;
    @SerializedName("Enlace")
    @Expose
    private String enlace;

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it. Parcel values carry no
     * names, so a read that is moved, added or dropped shifts every later field onto the wrong
     * value, usually failing at the next cast with a ClassCastException.
     */
    protected PaseLiveOld(Parcel in) {
        // readValue returns null for a value written as null, so nullable boxed fields come back
        // null after a round trip instead of taking a default.
        codEventoRejilla = (Integer) in.readValue(Integer.class.getClassLoader());
        showId = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        tipoContenido = (String) in.readValue(String.class.getClassLoader());
        // Object fields take no cast, so each comes back as whatever runtime type writeToParcel
        // stored.
        codSubTipoContenido = in.readValue((Object.class.getClassLoader()));
        subTipoContenido = in.readValue((Object.class.getClassLoader()));
        tipoComercial = (String) in.readValue((String.class.getClassLoader()));
        ficha = (String) in.readValue(String.class.getClassLoader());
        // The nested object is read with its own type's class loader so that readValue can rebuild
        // what writeValue stored for it.
        tipoComercial2 = (TipoComercial2) in.readValue(TipoComercial2.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        links = new ArrayList<>();
        // writeList stores a null list as a length of -1, and readList then adds nothing, so a
        // null links comes back as an empty list and is never null after unparceling.
        in.readList(links, Link.class.getClassLoader());
        // Booleans go through readValue rather than a primitive read so that null stays distinct
        // from false.
        directo = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        estreno = (Boolean) in.readValue(Boolean.class.getClassLoader());
        contenedorRef = in.readValue((Object.class.getClassLoader()));
        lenguajeSignos = in.readValue((Object.class.getClassLoader()));
        grabable = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        titulo = (String) in.readValue(String.class.getClassLoader());
        lanzable = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        nivelMoral = (NivelMoral) in.readValue(NivelMoral.class.getClassLoader());
        duracion = (Integer) in.readValue(Integer.class.getClassLoader());
        duracionEnSegundos = (Integer) in.readValue(Integer.class.getClassLoader());
        generoComAntena = in.readValue(Object.class.getClassLoader());
        imagen = (String) in.readValue(String.class.getClassLoader());
        // Same pattern as links: create the list first, then fill it, so imagenes is also non-null
        // after unparceling even when null was written.
        imagenes = new ArrayList<>();
        in.readList(imagenes, Imagene.class.getClassLoader());
        tituloSerie = (String) in.readValue((String.class.getClassLoader()));
        temporada = (String) in.readValue(String.class.getClassLoader());
        serialId = (Integer) in.readValue(Integer.class.getClassLoader());
        tituloEpisodio = (String) in.readValue((String.class.getClassLoader()));
        tituloVerLinea1 = (String) in.readValue(String.class.getClassLoader());
        tituloVerLinea2 = (String) in.readValue((String.class.getClassLoader()));
        tituloHorLinea1 = (String) in.readValue((String.class.getClassLoader()));
        tituloHorLinea2 = (String) in.readValue((String.class.getClassLoader()));
        valoracion = in.readValue((Object.class.getClassLoader()));
        tituloNormalizado = (String) in.readValue(String.class.getClassLoader());
        fechaHoraInicio = (String) in.readValue((String.class.getClassLoader()));
        fechaHoraFin = (String) in.readValue((String.class.getClassLoader()));
        fechaEmision = (String) in.readValue((String.class.getClassLoader()));
        duracionParrilla = (Integer) in.readValue(Integer.class.getClassLoader());
        duracionParrillaEnSegundos = (Integer) in.readValue((Integer.class.getClassLoader()));
        formatoVideo = (Integer) in.readValue(Integer.class.getClassLoader());
        disponible = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        disponibleVOD = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        // Last value read; it must pair with the last writeValue in writeToParcel, or the parcel
        // is left partly unread.
        enlace = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to unparcel the class; createFromParcel
     * does nothing but delegate to the Parcel constructor.
     */
    public static final Creator<PaseLiveOld> CREATOR = new Creator<PaseLiveOld>() {
        @Override
        public PaseLiveOld createFromParcel(Parcel in) {
            return new PaseLiveOld(in);
        }

        @Override
        public PaseLiveOld[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which Parcel uses when it
            // reads an array of these objects.
            return new PaseLiveOld[size];
        }
    };

    /**
     * Leaves every field null, including both lists; Gson and plain callers start here and fill
     * the fields afterwards.
     */
    public PaseLiveOld() {
    }

    public Integer getCodEventoRejilla() {
        return codEventoRejilla;
    }

    public void setCodEventoRejilla(Integer codEventoRejilla) {
        this.codEventoRejilla = codEventoRejilla;
    }

    public Integer getShowId() {
        return showId;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTipoContenido() {
        return tipoContenido;
    }

    public void setTipoContenido(String tipoContenido) {
        this.tipoContenido = tipoContenido;
    }

    /**
     * The return type is Object, so callers must check the runtime type Gson or the parcel
     * produced before casting it.
     */
    public Object getCodSubTipoContenido() {
        return codSubTipoContenido;
    }

    public void setCodSubTipoContenido(Object codSubTipoContenido) {
        this.codSubTipoContenido = codSubTipoContenido;
    }

    public Object getSubTipoContenido() {
        return subTipoContenido;
    }

    public void setSubTipoContenido(Object subTipoContenido) {
        this.subTipoContenido = subTipoContenido;
    }

    public String getTipoComercial() {
        return tipoComercial;
    }

    public void setTipoComercial(String tipoComercial) {
        this.tipoComercial = tipoComercial;
    }

    public String getFicha() {
        return ficha;
    }

    public void setFicha(String ficha) {
        this.ficha = ficha;
    }

    public TipoComercial2 getTipoComercial2() {
        return tipoComercial2;
    }

    public void setTipoComercial2(TipoComercial2 tipoComercial2) {
        this.tipoComercial2 = tipoComercial2;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object; it is null
     * until set or read from a Parcel.
     */
    public List<Link> getLinks() {
        return links;
    }

    /**
     * Stores the caller's list by reference; a null set here is written by writeToParcel and read
     * back as an empty list.
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public Boolean getDirecto() {
        return directo;
    }

    public void setDirecto(Boolean directo) {
        this.directo = directo;
    }

    public Boolean getEstreno() {
        return estreno;
    }

    public void setEstreno(Boolean estreno) {
        this.estreno = estreno;
    }

    public Object getContenedorRef() {
        return contenedorRef;
    }

    public void setContenedorRef(Object contenedorRef) {
        this.contenedorRef = contenedorRef;
    }

    public Object getLenguajeSignos() {
        return lenguajeSignos;
    }

    public void setLenguajeSignos(Object lenguajeSignos) {
        this.lenguajeSignos = lenguajeSignos;
    }

    public Boolean getGrabable() {
        return grabable;
    }

    public void setGrabable(Boolean grabable) {
        this.grabable = grabable;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public Boolean getLanzable() {
        return lanzable;
    }

    public void setLanzable(Boolean lanzable) {
        this.lanzable = lanzable;
    }

    public NivelMoral getNivelMoral() {
        return nivelMoral;
    }

    public void setNivelMoral(NivelMoral nivelMoral) {
        this.nivelMoral = nivelMoral;
    }

    public Integer getDuracion() {
        return duracion;
    }

    public void setDuracion(Integer duracion) {
        this.duracion = duracion;
    }

    public Integer getDuracionEnSegundos() {
        return duracionEnSegundos;
    }

    public void setDuracionEnSegundos(Integer duracionEnSegundos) {
        this.duracionEnSegundos = duracionEnSegundos;
    }

    public Object getGeneroComAntena() {
        return generoComAntena;
    }

    public void setGeneroComAntena(Object generoComAntena) {
        this.generoComAntena = generoComAntena;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    /**
     * Returns the live list, with the same null rule as getLinks.
     */
    public List<Imagene> getImagenes() {
        return imagenes;
    }

    /**
     * Stores the list by reference, so later changes by the caller show up in this object and in
     * what toJson produces.
     */
    public void setImagenes(List<Imagene> imagenes) {
        this.imagenes = imagenes;
    }

    public String getTituloSerie() {
        return tituloSerie;
    }

    public void setTituloSerie(String tituloSerie) {
        this.tituloSerie = tituloSerie;
    }

    public String getTemporada() {
        return temporada;
    }

    public void setTemporada(String temporada) {
        this.temporada = temporada;
    }

    public Integer getSerialId() {
        return serialId;
    }

    public void setSerialId(Integer serialId) {
        this.serialId = serialId;
    }

    public String getTituloEpisodio() {
        return tituloEpisodio;
    }

    public void setTituloEpisodio(String tituloEpisodio) {
        this.tituloEpisodio = tituloEpisodio;
    }

    public String getTituloVerLinea1() {
        return tituloVerLinea1;
    }

    public void setTituloVerLinea1(String tituloVerLinea1) {
        this.tituloVerLinea1 = tituloVerLinea1;
    }

    public String getTituloVerLinea2() {
        return tituloVerLinea2;
    }

    public void setTituloVerLinea2(String tituloVerLinea2) {
        this.tituloVerLinea2 = tituloVerLinea2;
    }

    public String getTituloHorLinea1() {
        return tituloHorLinea1;
    }

    public void setTituloHorLinea1(String tituloHorLinea1) {
        this.tituloHorLinea1 = tituloHorLinea1;
    }

    public String getTituloHorLinea2() {
        return tituloHorLinea2;
    }

    public void setTituloHorLinea2(String tituloHorLinea2) {
        this.tituloHorLinea2 = tituloHorLinea2;
    }

    public Object getValoracion() {
        return valoracion;
    }

    public void setValoracion(Object valoracion) {
        this.valoracion = valoracion;
    }

    public String getTituloNormalizado() {
        return tituloNormalizado;
    }

    public void setTituloNormalizado(String tituloNormalizado) {
        this.tituloNormalizado = tituloNormalizado;
    }

    public String getFechaHoraInicio() {
        return fechaHoraInicio;
    }

    public void setFechaHoraInicio(String fechaHoraInicio) {
        this.fechaHoraInicio = fechaHoraInicio;
    }

    public String getFechaHoraFin() {
        return fechaHoraFin;
    }

    public void setFechaHoraFin(String fechaHoraFin) {
        this.fechaHoraFin = fechaHoraFin;
    }

    public String getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public Integer getDuracionParrilla() {
        return duracionParrilla;
    }

    public void setDuracionParrilla(Integer duracionParrilla) {
        this.duracionParrilla = duracionParrilla;
    }

    public Integer getDuracionParrillaEnSegundos() {
        return duracionParrillaEnSegundos;
    }

    public void setDuracionParrillaEnSegundos(Integer duracionParrillaEnSegundos) {
        this.duracionParrillaEnSegundos = duracionParrillaEnSegundos;
    }

    public Integer getFormatoVideo() {
        return formatoVideo;
    }

    public void setFormatoVideo(Integer formatoVideo) {
        this.formatoVideo = formatoVideo;
    }

    public Boolean getDisponible() {
        return disponible;
    }

    public void setDisponible(Boolean disponible) {
        this.disponible = disponible;
    }

    public Boolean getDisponibleVOD() {
        return disponibleVOD;
    }

    public void setDisponibleVOD(Boolean disponibleVOD) {
        this.disponibleVOD = disponibleVOD;
    }

    public String getEnlace() {
        return enlace;
    }

    public void setEnlace(String enlace) {
        this.enlace = enlace;
    }

    /**
     * Returns 0, the value for a parcel whose contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it; flags is not used.
     * writeValue tags each value with its type, which is what lets the constructor read nulls and
     * untyped Object fields back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(codEventoRejilla);
        dest.writeValue(showId);
        dest.writeValue(id);
        dest.writeValue(tipoContenido);
        // writeValue throws a RuntimeException for a type Parcel cannot write, so an Object field
        // holding such a value makes the whole write fail.
        dest.writeValue(codSubTipoContenido);
        dest.writeValue(subTipoContenido);
        dest.writeValue((tipoComercial));
        dest.writeValue(ficha);
        // Written as a single value, so TipoComercial2 must be a type writeValue supports, such as
        // Parcelable or Serializable; the same applies to NivelMoral below.
        dest.writeValue(tipoComercial2);
        // writeList is used instead of writeValue so that the constructor can read the items into
        // its new list with readList.
        dest.writeList(links);
        dest.writeValue((directo));
        dest.writeValue(estreno);
        dest.writeValue(contenedorRef);
        dest.writeValue(lenguajeSignos);
        dest.writeValue(grabable);
        dest.writeValue(titulo);
        dest.writeValue((lanzable));
        dest.writeValue(nivelMoral);
        dest.writeValue(duracion);
        dest.writeValue(duracionEnSegundos);
        dest.writeValue(generoComAntena);
        dest.writeValue(imagen);
        // imagenes sits between imagen and tituloSerie here and in the constructor, not where it
        // is declared, and both places must keep that position.
        dest.writeList(imagenes);
        dest.writeValue((tituloSerie));
        dest.writeValue(temporada);
        dest.writeValue(serialId);
        dest.writeValue((tituloEpisodio));
        dest.writeValue(tituloVerLinea1);
        dest.writeValue(tituloVerLinea2);
        dest.writeValue(tituloHorLinea1);
        dest.writeValue(tituloHorLinea2);
        dest.writeValue((valoracion));
        dest.writeValue(tituloNormalizado);
        dest.writeValue((fechaHoraInicio));
        dest.writeValue((fechaHoraFin));
        dest.writeValue((fechaEmision));
        dest.writeValue(duracionParrilla);
        dest.writeValue((duracionParrillaEnSegundos));
        dest.writeValue(formatoVideo);
        dest.writeValue((disponible));
        dest.writeValue((disponibleVOD));
        dest.writeValue(enlace);
    }

    /**
     * Builds the object under the same key names as the Gson annotations. JSONObject.put with a
     * null value removes the key, so any null field is left out of the result rather than written
     * as JSON null.
     */
    @Override
    public JSONObject toJson() {
        // A new object is built on each call, so callers can change the result without touching
        // this instance.
        JSONObject json = new JSONObject();

        try {
            json.put("CodEventoRejilla", codEventoRejilla);
            json.put("ShowId", showId);
            json.put("Id", id);
            json.put("TipoContenido", tipoContenido);
            // Object fields are passed to put unchanged, with none of the conversion step used for
            // TipoComercial2 and NivelMoral.
            json.put("CodSubTipoContenido", codSubTipoContenido);
            json.put("SubTipoContenido", subTipoContenido);
            json.put("TipoComercial", tipoComercial);
            json.put("Ficha", ficha);
            // When tipoComercial2 is null, null is put, so only this key is left out.
            json.put("TipoComercial2", tipoComercial2 != null ? tipoComercial2.toJson() : null);
            // The list is handed to JsonArrays.fromJsonObjects instead of being put directly, and
            // the key stays lowercase to match the Gson name.
            json.put("links", JsonArrays.fromJsonObjects(links));
            json.put("Directo", directo);
            json.put("Estreno", estreno);
            json.put("ContenedorRef", contenedorRef);
            json.put("LenguajeSignos", lenguajeSignos);
            json.put("Grabable", grabable);
            json.put("Titulo", titulo);
            json.put("Lanzable", lanzable);
            // A null nivelMoral is handled the same way: only NivelMoral is left out.
            json.put("NivelMoral", nivelMoral != null ? nivelMoral.toJson() : null);
            json.put("Duracion", duracion);
            json.put("DuracionEnSegundos", duracionEnSegundos);
            json.put("GeneroComAntena", generoComAntena);
            json.put("Imagen", imagen);
            // Same conversion as links; the key here is capitalised, matching the Gson name
            // Imagenes.
            json.put("Imagenes", JsonArrays.fromJsonObjects(imagenes));
            json.put("TituloSerie", tituloSerie);
            json.put("Temporada", temporada);
            json.put("SerialId", serialId);
            json.put("TituloEpisodio", tituloEpisodio);
            json.put("TituloVerLinea1", tituloVerLinea1);
            json.put("TituloVerLinea2", tituloVerLinea2);
            json.put("TituloHorLinea1", tituloHorLinea1);
            json.put("TituloHorLinea2", tituloHorLinea2);
            json.put("Valoracion", valoracion);
            json.put("TituloNormalizado", tituloNormalizado);
            json.put("FechaHoraInicio", fechaHoraInicio);
            json.put("FechaHoraFin", fechaHoraFin);
            json.put("FechaEmision", fechaEmision);
            json.put("DuracionParrilla", duracionParrilla);
            json.put("DuracionParrillaEnSegundos", duracionParrillaEnSegundos);
            json.put("FormatoVideo", formatoVideo);
            json.put("Disponible", disponible);
            json.put("DisponibleVOD", disponibleVOD);
            json.put("Enlace", enlace);
        } catch (Exception ignored) {
        }

        // If any put throws, the catch above swallows it and every key after that point is
        // missing, so the caller still gets an object back, possibly a partial one.
        return json;

    }

}
