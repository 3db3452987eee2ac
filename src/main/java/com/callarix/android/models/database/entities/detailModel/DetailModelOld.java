/*
 * Holds one content-detail record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Each annotated field maps to the JSON key named in its
 * @SerializedName, and that key must match exactly. The fields tag_item, index, primaryKey and
 * bookmark carry no JSON annotation and get their values from setters or from a parcel.
 * writeToParcel and the protected Parcel constructor form one wire format: both walk the same
 * field sequence in the same order. CREATOR is the entry point the platform uses to rebuild an
 * instance from that stream.
 */
package com.callarix.android.models.database.entities.detailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.AudioDescription;
import com.callarix.android.models.database.entities.acommon.DatosAccesoAnonimo;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.NivelMoral;
import com.callarix.android.models.database.entities.acommon.Package;
import com.callarix.android.models.database.entities.acommon.Pase;
import com.callarix.android.models.database.entities.acommon.Producto;
import com.callarix.android.models.database.entities.acommon.TipoComercial2;
import com.callarix.android.models.database.entities.acommon.Valoracion;
import com.callarix.android.models.database.entities.acommon.VodItem;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Most members are plain getter and setter pairs. The only logic is the Parcelable pair at the
 * bottom, where the write order and the read order must stay identical field for field.
 */
public class DetailModelOld implements Parcelable {

    /**
     * Boxed Integer, so a JSON record without "Id" leaves it null. The parcel code keeps that null
     * apart from zero with a leading flag byte.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * Nested object read and written with writeParcelable/readParcelable, so it stays null when
     * absent and the parcel records that null.
     */
    @SerializedName("DatosAccesoAnonimo")
    @Expose
    private DatosAccesoAnonimo datosAccesoAnonimo;
    @SerializedName("SerialId")
    @Expose
    private Integer serialId;
    /**
     * Plain string. Nothing in this class checks or limits its value.
     */
    @SerializedName("TipoContenido")
    @Expose
    private String tipoContenido;
    @SerializedName("Contenedor")
    @Expose
    private Contenedor contenedor;
    @SerializedName("Titulo")
    @Expose
    private String titulo;
    @SerializedName("TituloEpisodio")
    @Expose
    private String tituloEpisodio;
    @SerializedName("TituloEpisodioLargo")
    @Expose
    private String tituloEpisodioLargo;
    @SerializedName("TituloSerie")
    @Expose
    private String tituloSerie;
    /**
     * Boxed Boolean with three states: true, false and null when the key is missing. The parcel
     * keeps all three with one byte.
     */
    @SerializedName("Seguible")
    @Expose
    private Boolean seguible;
    @SerializedName("OrdenacionDescendente")
    @Expose
    private Boolean ordenacionDescendente;
    /**
     * Single string value, unlike the temporadas list declared further down. The two are filled
     * from different JSON keys and are independent.
     */
    @SerializedName("Temporada")
    @Expose
    private String temporada;
    @SerializedName("Directo")
    @Expose
    private Boolean directo;
    @SerializedName("Serie")
    @Expose
    private Serie serie;
    @SerializedName("IdSerie")
    @Expose
    private Integer idSerie;
    @SerializedName("NivelMoral")
    @Expose
    private NivelMoral nivelMoral;
    @SerializedName("Descargable")
    @Expose
    private Boolean descargable;
    @SerializedName("Genero")
    @Expose
    private Genero genero;
    @SerializedName("Imagen")
    @Expose
    private String imagen;
    /**
     * Starts as null, not as an empty list, so a missing "Imagenes" key gives null. A parcel round
     * trip keeps null and empty as different values.
     */
    @SerializedName("Imagenes")
    @Expose
    private List<Imagene> imagenes = null;
    @SerializedName("Descripcion")
    @Expose
    private String descripcion;
    @SerializedName("Sinopsis")
    @Expose
    private String sinopsis;
    @SerializedName("Duracion")
    @Expose
    private Integer duracion;
    @SerializedName("Nacionalidad")
    @Expose
    private String nacionalidad;
    @SerializedName("Anno")
    @Expose
    private String anno;
    @SerializedName("Actores")
    @Expose
    private String actores;
    @SerializedName("Directores")
    @Expose
    private String directores;
    /**
     * Like the other list fields here, it is parcelled with writeTypedList and rebuilt with the
     * element type's CREATOR. The element class must be Parcelable and expose a CREATOR.
     */
    @SerializedName("Trailers")
    @Expose
    private List<Trailer> trailers = null;
    @SerializedName("Episodios")
    @Expose
    private List<Episodio> episodios = null;
    @SerializedName("Temporadas")
    @Expose
    private List<Temporada> temporadas = null;
    @SerializedName("Productos")
    @Expose
    private List<Producto> productos = null;
    @SerializedName("Packages")
    @Expose
    private List<Package> packages = null;
    @SerializedName("OpcionesFavoritos")
    @Expose
    private List<OpcionesFavorito> opcionesFavoritos = null;
    @SerializedName("VodItems")
    @Expose
    private List<VodItem> vodItems = null;
    @SerializedName("Pases")
    @Expose
    private List<Pase> pases = null;
    /**
     * The JSON key is lowercase "links", unlike the capitalised keys around it. The annotation
     * must keep that exact spelling or the field stays null.
     */
    @SerializedName("links")
    @Expose
    private List<Link> links = null;
    @SerializedName("TituloHorLinea1")
    @Expose
    private String tituloHorLinea1;
    @SerializedName("TituloHorLinea2")
    @Expose
    private String tituloHorLinea2;
    /**
     * Primitive boolean, so a record without "Infantil" gives false rather than null. The parcel
     * therefore stores it as a plain 1/0 byte instead of the three-state encoding the Boolean
     * fields use.
     */
    @SerializedName("Infantil")
    @Expose
    private boolean kids;
    /**
     * Filled from the JSON key "TiposComerciales" and unrelated to tipoComercial (a string) and
     * tipoComercial2 (a single object). Each of the three comes from its own key.
     */
    @SerializedName("TiposComerciales")
    @Expose
    private List<TipoComercial2> commercialTypes = null;
    @SerializedName("TipoComercial")
    @Expose
    private String tipoComercial;
    @SerializedName("NumeroEpisodio")
    @Expose
    private String numeroEpisodio;
    @SerializedName("TituloSeguimiento")
    @Expose
    private String tituloSeguimiento;
    @SerializedName("TipoComercial2")
    @Expose
    private TipoComercial2 tipoComercial2;
    @SerializedName("Grabable")
    @Expose
    private Boolean grabable;
    @SerializedName("Estreno")
    @Expose
    private Boolean estreno;
    @SerializedName("Lanzable")
    @Expose
    private Boolean lanzable;
    @SerializedName("DisponibleVOD")
    @Expose
    private Boolean disponibleVOD;
    @SerializedName("Competicion")
    @Expose
    private Competicion competicion;
    @SerializedName("Valoracion")
    @Expose
    private Valoracion valoracion;
    @SerializedName("TituloNormalizado")
    @Expose
    private String tituloNormalizado;
    @SerializedName("Upselling")
    @Expose
    private String upselling;
    @SerializedName("LenguajeSignos")
    @Expose
    private Boolean lenguajeSignos;
    @SerializedName("Accesible")
    @Expose
    private Boolean accesible;
    /**
     * JSON key is lowercase "audioDescription". The object is parcelled as a nested Parcelable.
     */
    @SerializedName("audioDescription")
    @Expose
    private AudioDescription audioDescription;
    @SerializedName("BingeWatchingAction")
    @Expose
    private String bingeWatchingAction;
    @SerializedName("StreamTag")
    @Expose
    private Boolean streamTag;


    /**
     * Plain string filled from the "Cadena" key. It has no parcel flag because writeString already
     * records null.
     */
    @SerializedName("Cadena")
    @Expose
    private String cadena;

    @SerializedName("CodSubTipoContenido")
    @Expose
    private String codSubTipoContenido;

    @SerializedName("SubTipoContenido")
    @Expose
    private String subTipoContenido;

    /**
     * The JSON key is written exactly as "SubTipoContedor". Renaming the field is harmless, but
     * the annotation string must match what the JSON sends.
     */
    @SerializedName("SubTipoContedor")
    @Expose
    private String subTipoContedor;

    /**
     * Uses the same element type as pases but comes from the separate key "Eventos". It is
     * parcelled near the end, with Pase.CREATOR used again on read.
     */
    @SerializedName("Eventos")
    @Expose
    private List<Pase> eventos;

    /**
     * Boxed Integer, parcelled with the same flag-byte scheme as id.
     */
    @SerializedName("NumTemporadas")
    @Expose
    private Integer numTemporadas;

    @SerializedName("Completa")
    @Expose
    private Boolean completa;

    /**
     * Local fields with no JSON annotation. tag_item, index and primaryKey are written first in
     * the parcel, before id, so the parcel order follows writeToParcel rather than declaration
     * order.
     */
    private String tag_item;
    private int index;
    private Integer primaryKey;
    /**
     * Primitive int that defaults to 0. It is the final value written and read, so any new field
     * added to the parcel must go on both sides in matching positions.
     */
    private int bookmark;

    /**
     * Leaves every reference field null, primitives at false/0 and the list fields at their null
     * initialisers. Gson can create the object through this constructor before filling fields.
     */
    public DetailModelOld() {
    }

    /**
     * May return null: the field is boxed, is not filled from JSON, and is null after parcelling
     * when it was null before.
     */
    public Integer getPrimaryKey() {
        return primaryKey;
    }

    public DatosAccesoAnonimo getDatosAccesoAnonimo() {
        return datosAccesoAnonimo;
    }

    /**
     * Stores the given reference as is. Later changes to that object show through this getter and
     * are captured by the next writeToParcel.
     */
    public void setDatosAccesoAnonimo(DatosAccesoAnonimo datosAccesoAnonimo) {
        this.datosAccesoAnonimo = datosAccesoAnonimo;
    }

    public void setPrimaryKey(Integer primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSerialId() {
        return serialId;
    }

    public void setSerialId(Integer serialId) {
        this.serialId = serialId;
    }

    public String getTipoContenido() {
        return tipoContenido;
    }

    public void setTipoContenido(String tipoContenido) {
        this.tipoContenido = tipoContenido;
    }

    public Contenedor getContenedor() {
        return contenedor;
    }

    public void setContenedor(Contenedor contenedor) {
        this.contenedor = contenedor;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getTituloEpisodio() {
        return tituloEpisodio;
    }

    public void setTituloEpisodio(String tituloEpisodio) {
        this.tituloEpisodio = tituloEpisodio;
    }

    public String getTituloEpisodioLargo() {
        return tituloEpisodioLargo;
    }

    public void setTituloEpisodioLargo(String tituloEpisodioLargo) {
        this.tituloEpisodioLargo = tituloEpisodioLargo;
    }

    public String getTituloSerie() {
        return tituloSerie;
    }

    public void setTituloSerie(String tituloSerie) {
        this.tituloSerie = tituloSerie;
    }

    public Boolean getSeguible() {
        return seguible;
    }

    public void setSeguible(Boolean seguible) {
        this.seguible = seguible;
    }

    public Boolean getOrdenacionDescendente() {
        return ordenacionDescendente;
    }

    public void setOrdenacionDescendente(Boolean ordenacionDescendente) {
        this.ordenacionDescendente = ordenacionDescendente;
    }

    /**
     * Returns the single season string, not the list returned by getTemporadas.
     */
    public String getTemporada() {
        return temporada;
    }

    public void setTemporada(String temporada) {
        this.temporada = temporada;
    }

    public Boolean getDirecto() {
        return directo;
    }

    public void setDirecto(Boolean directo) {
        this.directo = directo;
    }

    public Serie getSerie() {
        return serie;
    }

    public void setSerie(Serie serie) {
        this.serie = serie;
    }

    public Integer getIdSerie() {
        return idSerie;
    }

    public void setIdSerie(Integer idSerie) {
        this.idSerie = idSerie;
    }

    public NivelMoral getNivelMoral() {
        return nivelMoral;
    }

    public void setNivelMoral(NivelMoral nivelMoral) {
        this.nivelMoral = nivelMoral;
    }

    public Boolean getDescargable() {
        return descargable;
    }

    public void setDescargable(Boolean descargable) {
        this.descargable = descargable;
    }

    public Genero getGenero() {
        return genero;
    }

    public void setGenero(Genero genero) {
        this.genero = genero;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    /**
     * Returns the held list itself, not a copy, and may return null. Callers should check for null
     * before iterating.
     */
    public List<Imagene> getImagenes() {
        return imagenes;
    }

    public void setImagenes(List<Imagene> imagenes) {
        this.imagenes = imagenes;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getSinopsis() {
        return sinopsis;
    }

    public void setSinopsis(String sinopsis) {
        this.sinopsis = sinopsis;
    }

    /**
     * Boxed and possibly null, so callers that unbox it into an int must check for null first or
     * they get a NullPointerException.
     */
    public Integer getDuracion() {
        return duracion;
    }

    public void setDuracion(Integer duracion) {
        this.duracion = duracion;
    }

    public String getNacionalidad() {
        return nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public String getAnno() {
        return anno;
    }

    public void setAnno(String anno) {
        this.anno = anno;
    }

    public String getActores() {
        return actores;
    }

    public void setActores(String actores) {
        this.actores = actores;
    }

    public String getDirectores() {
        return directores;
    }

    public void setDirectores(String directores) {
        this.directores = directores;
    }

    public List<Trailer> getTrailers() {
        return trailers;
    }

    public void setTrailers(List<Trailer> trailers) {
        this.trailers = trailers;
    }

    public List<Episodio> getEpisodios() {
        return episodios;
    }

    public void setEpisodios(List<Episodio> episodios) {
        this.episodios = episodios;
    }

    public List<Temporada> getTemporadas() {
        return temporadas;
    }

    public void setTemporadas(List<Temporada> temporadas) {
        this.temporadas = temporadas;
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public List<OpcionesFavorito> getOpcionesFavoritos() {
        return opcionesFavoritos;
    }

    public void setOpcionesFavoritos(List<OpcionesFavorito> opcionesFavoritos) {
        this.opcionesFavoritos = opcionesFavoritos;
    }

    public List<VodItem> getVodItems() {
        return vodItems;
    }

    public void setVodItems(List<VodItem> vodItems) {
        this.vodItems = vodItems;
    }

    public List<Pase> getPases() {
        return pases;
    }

    public void setPases(List<Pase> pases) {
        this.pases = pases;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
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

    /**
     * Reads the primitive flag. It is false both when the JSON said false and when the key was
     * absent.
     */
    public boolean isKids() {
        return kids;
    }

    public void setKids(boolean kids) {
        this.kids = kids;
    }

    public List<TipoComercial2> getCommercialTypes() {
        return commercialTypes;
    }

    public void setCommercialTypes(List<TipoComercial2> commercialTypes) {
        this.commercialTypes = commercialTypes;
    }

    public String getTipoComercial() {
        return tipoComercial;
    }

    public void setTipoComercial(String tipoComercial) {
        this.tipoComercial = tipoComercial;
    }

    public String getNumeroEpisodio() {
        return numeroEpisodio;
    }

    public void setNumeroEpisodio(String numeroEpisodio) {
        this.numeroEpisodio = numeroEpisodio;
    }

    /**
     * Not part of the JSON mapping. The value is set by application code and carried through the
     * parcel as the first string.
     */
    public String getTag_item() {
        return tag_item;
    }

    public void setTag_item(String tag_item) {
        this.tag_item = tag_item;
    }

    public String getTituloSeguimiento() {
        return tituloSeguimiento;
    }

    public void setTituloSeguimiento(String tituloSeguimiento) {
        this.tituloSeguimiento = tituloSeguimiento;
    }

    public TipoComercial2 getTipoComercial2() {
        return tipoComercial2;
    }

    public void setTipoComercial2(TipoComercial2 tipoComercial2) {
        this.tipoComercial2 = tipoComercial2;
    }

    public Boolean getGrabable() {
        return grabable;
    }

    public void setGrabable(Boolean grabable) {
        this.grabable = grabable;
    }

    public Boolean getEstreno() {
        return estreno;
    }

    public void setEstreno(Boolean estreno) {
        this.estreno = estreno;
    }

    public Boolean getLanzable() {
        return lanzable;
    }

    public void setLanzable(Boolean lanzable) {
        this.lanzable = lanzable;
    }

    public Boolean getDisponibleVOD() {
        return disponibleVOD;
    }

    public void setDisponibleVOD(Boolean disponibleVOD) {
        this.disponibleVOD = disponibleVOD;
    }

    /**
     * Local int field with no JSON mapping. It defaults to 0 and is the second value in the
     * parcel.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Competicion getCompeticion() {
        return competicion;
    }

    public void setCompeticion(Competicion competicion) {
        this.competicion = competicion;
    }

    public Valoracion getValoracion() {
        return valoracion;
    }

    public void setValoracion(Valoracion valoracion) {
        this.valoracion = valoracion;
    }

    public String getTituloNormalizado() {
        return tituloNormalizado;
    }

    public void setTituloNormalizado(String tituloNormalizado) {
        this.tituloNormalizado = tituloNormalizado;
    }

    /**
     * Defaults to 0 when never set. It is carried through the parcel as the last value written.
     */
    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public String getUpselling() {
        return upselling;
    }

    public void setUpselling(String upselling) {
        this.upselling = upselling;
    }

    public Boolean getLenguajeSignos() {
        return lenguajeSignos;
    }

    public void setLenguajeSignos(Boolean lenguajeSignos) {
        this.lenguajeSignos = lenguajeSignos;
    }

    public Boolean getAccesible() {
        return accesible;
    }

    public void setAccesible(Boolean accesible) {
        this.accesible = accesible;
    }

    public AudioDescription getAudioDescription() {
        return audioDescription;
    }

    public void setAudioDescription(AudioDescription audioDescription) {
        this.audioDescription = audioDescription;
    }

    public String getBingeWatchingAction() {
        return bingeWatchingAction;
    }

    public void setBingeWatchingAction(String bingeWatchingAction) {
        this.bingeWatchingAction = bingeWatchingAction;
    }

    public Boolean getStreamTag() {
        return streamTag;
    }

    public void setStreamTag(Boolean streamTag) {
        this.streamTag = streamTag;
    }

    public String getCadena() {
        return cadena;
    }

    public void setCadena(String cadena) {
        this.cadena = cadena;
    }

    public String getCodSubTipoContenido() {
        return codSubTipoContenido;
    }

    public void setCodSubTipoContenido(String codSubTipoContenido) {
        this.codSubTipoContenido = codSubTipoContenido;
    }

    public String getSubTipoContenido() {
        return subTipoContenido;
    }

    public void setSubTipoContenido(String subTipoContenido) {
        this.subTipoContenido = subTipoContenido;
    }

    public String getSubTipoContedor() {
        return subTipoContedor;
    }

    public void setSubTipoContedor(String subTipoContedor) {
        this.subTipoContedor = subTipoContedor;
    }

    public List<Pase> getEventos() {
        return eventos;
    }

    public void setEventos(List<Pase> eventos) {
        this.eventos = eventos;
    }

    /**
     * May be null when the JSON lacks "NumTemporadas"; the parcel keeps that null through its flag
     * byte.
     */
    public Integer getNumTemporadas() {
        return numTemporadas;
    }

    public void setNumTemporadas(Integer numTemporadas) {
        this.numTemporadas = numTemporadas;
    }

    public Boolean getCompleta() {
        return completa;
    }

    public void setCompleta(Boolean completa) {
        this.completa = completa;
    }

    /**
     * Returns 0 because the object holds no file descriptors that would need the
     * CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes below define the byte layout the Parcel constructor reads back. Reordering,
        // adding or removing a write without the same change there shifts every later field and
        // corrupts the rebuilt object.
        dest.writeString(this.tag_item);
        dest.writeInt(this.index);
        // Boxed Integers use a flag byte: 0 means null with nothing more written; 1 means an int
        // follows. For example, primaryKey 42 gives the bytes 1 then 42, and null gives the single
        // byte 0.
        if (this.primaryKey == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.primaryKey);
        }
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        // writeParcelable records the concrete class name before the contents, or a null marker.
        // The reader needs a class loader to resolve that name.
        dest.writeParcelable(this.datosAccesoAnonimo, flags);
        if (this.serialId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.serialId);
        }
        dest.writeString(this.tipoContenido);
        dest.writeParcelable(this.contenedor, flags);
        dest.writeString(this.titulo);
        dest.writeString(this.tituloEpisodio);
        dest.writeString(this.tituloEpisodioLargo);
        dest.writeString(this.tituloSerie);
        // Boxed Booleans use one byte with three states: null is 0, true is 1 and false is 2. For
        // example, seguible = false writes 2, which the reader turns back into false because 2 is
        // not 1.
        dest.writeByte((byte) (this.seguible == null ? 0 : this.seguible ? 1 : 2));
        dest.writeByte((byte) (this.ordenacionDescendente == null ? 0 : this.ordenacionDescendente ? 1 : 2));
        dest.writeString(this.temporada);
        dest.writeByte((byte) (this.directo == null ? 0 : this.directo ? 1 : 2));
        dest.writeParcelable(this.serie, flags);
        if (this.idSerie == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.idSerie);
        }
        dest.writeParcelable(this.nivelMoral, flags);
        dest.writeByte((byte) (this.descargable == null ? 0 : this.descargable ? 1 : 2));
        dest.writeParcelable(this.genero, flags);
        dest.writeString(this.imagen);
        // writeTypedList writes -1 for a null list, or the size followed by each element.
        // createTypedArrayList on the read side turns -1 back into null.
        dest.writeTypedList(this.imagenes);
        dest.writeString(this.descripcion);
        dest.writeString(this.sinopsis);
        if (this.duracion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.duracion);
        }
        dest.writeString(this.nacionalidad);
        dest.writeString(this.anno);
        dest.writeString(this.actores);
        dest.writeString(this.directores);
        dest.writeTypedList(this.trailers);
        dest.writeTypedList(this.episodios);
        dest.writeTypedList(this.temporadas);
        dest.writeTypedList(this.productos);
        dest.writeTypedList(this.packages);
        dest.writeTypedList(this.opcionesFavoritos);
        dest.writeTypedList(this.vodItems);
        dest.writeTypedList(this.pases);
        dest.writeTypedList(this.links);
        dest.writeString(this.tituloHorLinea1);
        dest.writeString(this.tituloHorLinea2);
        // Primitive flag written as 1 or 0. No null state is needed because the field cannot be
        // null.
        dest.writeByte((byte) (this.kids ? 1 : 0));
        dest.writeTypedList(this.commercialTypes);
        dest.writeString(this.tipoComercial);
        dest.writeString(this.numeroEpisodio);
        dest.writeString(this.tituloSeguimiento);
        dest.writeParcelable(this.tipoComercial2, flags);
        dest.writeByte((byte) (this.grabable == null ? 0 : this.grabable ? 1 : 2));
        dest.writeByte((byte) (this.estreno == null ? 0 : this.estreno ? 1 : 2));
        dest.writeByte((byte) (this.lanzable == null ? 0 : this.lanzable ? 1 : 2));
        dest.writeByte((byte) (this.disponibleVOD == null ? 0 : this.disponibleVOD ? 1 : 2));
        dest.writeParcelable(this.competicion, flags);
        dest.writeParcelable(this.valoracion, flags);
        dest.writeString(this.tituloNormalizado);
        dest.writeString(this.upselling);
        dest.writeByte((byte) (this.lenguajeSignos == null ? 0 : this.lenguajeSignos ? 1 : 2));
        dest.writeByte((byte) (this.accesible == null ? 0 : this.accesible ? 1 : 2));
        dest.writeParcelable(this.audioDescription, flags);
        dest.writeString(this.bingeWatchingAction);
        dest.writeByte((byte) (this.streamTag == null ? 0 : this.streamTag ? 1 : 2));
        dest.writeString(this.cadena);
        dest.writeString(this.codSubTipoContenido);
        dest.writeString(this.subTipoContenido);
        dest.writeString(this.subTipoContedor);
        dest.writeTypedList(this.eventos);
        // Same flag-then-int scheme as id, so a null numTemporadas costs one byte and reads back
        // as null.
        if (this.numTemporadas == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.numTemporadas);
        }
        dest.writeByte((byte) (this.completa == null ? 0 : this.completa ? 1 : 2));
        // Last value in the stream. The constructor reads it last, after completa.
        dest.writeInt(this.bookmark);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Each
     * read consumes a fixed slice of the stream, so one out-of-place read misaligns everything
     * after it.
     */
    protected DetailModelOld(Parcel in) {
        this.tag_item = in.readString();
        this.index = in.readInt();
        // The int is read only when the flag byte is nonzero. On the null branch the stream does
        // not advance past the flag, which matches the single byte the writer emitted.
        byte primaryKeyByte = in.readByte();
        this.primaryKey = primaryKeyByte == 0 ? null : in.readInt();

        byte idByte = in.readByte();
        this.id = idByte == 0 ? null : in.readInt();

        // Uses the class loader of the field's type so readParcelable can resolve the class name
        // stored by writeParcelable. A null marker yields null.
        this.datosAccesoAnonimo = in.readParcelable(DatosAccesoAnonimo.class.getClassLoader());

        byte serialIdByte = in.readByte();
        this.serialId = serialIdByte == 0 ? null : in.readInt();

        this.tipoContenido = in.readString();
        this.contenedor = in.readParcelable(Contenedor.class.getClassLoader());
        this.titulo = in.readString();
        this.tituloEpisodio = in.readString();
        this.tituloEpisodioLargo = in.readString();
        this.tituloSerie = in.readString();

        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false. For example, 2 yields false.
        byte seguibleByte = in.readByte();
        this.seguible = seguibleByte == 0 ? null : seguibleByte == 1;

        byte ordenacionByte = in.readByte();
        this.ordenacionDescendente = ordenacionByte == 0 ? null : ordenacionByte == 1;

        this.temporada = in.readString();

        byte directoByte = in.readByte();
        this.directo = directoByte == 0 ? null : directoByte == 1;

        this.serie = in.readParcelable(Serie.class.getClassLoader());

        byte idSerieByte = in.readByte();
        this.idSerie = idSerieByte == 0 ? null : in.readInt();

        this.nivelMoral = in.readParcelable(NivelMoral.class.getClassLoader());

        byte descargableByte = in.readByte();
        this.descargable = descargableByte == 0 ? null : descargableByte == 1;

        this.genero = in.readParcelable(Genero.class.getClassLoader());
        this.imagen = in.readString();
        // createTypedArrayList reads the count written by writeTypedList. A count of -1 yields
        // null, otherwise it builds each element through Imagene.CREATOR into a new ArrayList.
        this.imagenes = in.createTypedArrayList(Imagene.CREATOR);
        this.descripcion = in.readString();
        this.sinopsis = in.readString();

        byte duracionByte = in.readByte();
        this.duracion = duracionByte == 0 ? null : in.readInt();

        this.nacionalidad = in.readString();
        this.anno = in.readString();
        this.actores = in.readString();
        this.directores = in.readString();
        this.trailers = in.createTypedArrayList(Trailer.CREATOR);
        this.episodios = in.createTypedArrayList(Episodio.CREATOR);
        this.temporadas = in.createTypedArrayList(Temporada.CREATOR);
        this.productos = in.createTypedArrayList(Producto.CREATOR);
        this.packages = in.createTypedArrayList(Package.CREATOR);
        this.opcionesFavoritos = in.createTypedArrayList(OpcionesFavorito.CREATOR);
        this.vodItems = in.createTypedArrayList(VodItem.CREATOR);
        this.pases = in.createTypedArrayList(Pase.CREATOR);
        this.links = in.createTypedArrayList(Link.CREATOR);
        this.tituloHorLinea1 = in.readString();
        this.tituloHorLinea2 = in.readString();
        // Any nonzero byte counts as true, which covers the 1 that the writer emits.
        this.kids = in.readByte() != 0;
        this.commercialTypes = in.createTypedArrayList(TipoComercial2.CREATOR);
        this.tipoComercial = in.readString();
        this.numeroEpisodio = in.readString();
        this.tituloSeguimiento = in.readString();
        this.tipoComercial2 = in.readParcelable(TipoComercial2.class.getClassLoader());

        byte grabableByte = in.readByte();
        this.grabable = grabableByte == 0 ? null : grabableByte == 1;

        byte estrenoByte = in.readByte();
        this.estreno = estrenoByte == 0 ? null : estrenoByte == 1;

        byte lanzableByte = in.readByte();
        this.lanzable = lanzableByte == 0 ? null : lanzableByte == 1;

        byte disponibleVODByte = in.readByte();
        this.disponibleVOD = disponibleVODByte == 0 ? null : disponibleVODByte == 1;

        this.competicion = in.readParcelable(Competicion.class.getClassLoader());
        this.valoracion = in.readParcelable(Valoracion.class.getClassLoader());
        this.tituloNormalizado = in.readString();
        this.upselling = in.readString();

        byte lenguajeSignosByte = in.readByte();
        this.lenguajeSignos = lenguajeSignosByte == 0 ? null : lenguajeSignosByte == 1;

        byte accesibleByte = in.readByte();
        this.accesible = accesibleByte == 0 ? null : accesibleByte == 1;

        this.audioDescription = in.readParcelable(AudioDescription.class.getClassLoader());
        this.bingeWatchingAction = in.readString();

        byte streamTagByte = in.readByte();
        this.streamTag = streamTagByte == 0 ? null : streamTagByte == 1;

        this.cadena = in.readString();
        this.codSubTipoContenido = in.readString();
        this.subTipoContenido = in.readString();
        this.subTipoContedor = in.readString();
        // Reuses Pase.CREATOR because eventos has the same element type as pases. Order still
        // matters: this list comes after subTipoContedor and before numTemporadas.
        this.eventos = in.createTypedArrayList(Pase.CREATOR);

        // Flag-then-int decode for numTemporadas. A 0 flag leaves it null and consumes no int.
        byte numTemporadasByte = in.readByte();
        this.numTemporadas = numTemporadasByte == 0 ? null : in.readInt();

        byte completaByte = in.readByte();
        this.completa = completaByte == 0 ? null : completaByte == 1;

        // Plain int read with no flag, matching the unconditional writeInt at the end of
        // writeToParcel.
        this.bookmark = in.readInt();
    }

    /**
     * The Parcelable contract requires a public static final field named CREATOR. The platform
     * uses it to rebuild instances, and callers such as createTypedArrayList use it to turn parcel
     * data back into objects.
     */
    public static final Creator<DetailModelOld> CREATOR = new Creator<DetailModelOld>() {
        @Override
        public DetailModelOld createFromParcel(Parcel source) {
            return new DetailModelOld(source);
        }

        @Override
        public DetailModelOld[] newArray(int size) {
            return new DetailModelOld[size];
        }
    };
}
