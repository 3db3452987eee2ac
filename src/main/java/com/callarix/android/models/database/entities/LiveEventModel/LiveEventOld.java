/*
 * Holds one event record that Gson decodes from JSON, using the keys named in the annotations, and
 * lets that record pass between Android components as a Parcelable. Gson fills the fields through
 * the no-args constructor and reflection. Parcel transport runs writeToParcel on the sending side
 * and CREATOR, which calls the Parcel constructor, on the receiving side. Those two Parcel methods
 * handle the same 41 fields in one fixed sequence, and that sequence is the only format they
 * share. Plain getters and setters expose every field, and equals, hashCode and toString are built
 * from the field values.
 */
package com.callarix.android.models.database.entities.LiveEventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.Canal;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.TipoComercial2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a boxed or reference type, so a key missing from the JSON leaves the field null
 * rather than 0 or false. The Expose annotations only take effect when the Gson instance is built
 * with excludeFieldsWithoutExposeAnnotation; otherwise Gson maps these fields by their
 * SerializedName keys alone.
 */
public class LiveEventOld implements Parcelable
{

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
     * Object-typed fields get whatever Gson's default mapping yields for the JSON value: null, a
     * String, a Double for any number, a Boolean, a List or a Map. Callers must check the runtime
     * type before casting. A JSON 3 arrives here as the Double 3.0, so casting it to Integer
     * throws a ClassCastException.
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
    /**
     * This nested object is sent through writeValue in writeToParcel, so its runtime class must be
     * one the Parcel can marshal, such as a Parcelable or Serializable type.
     */
    @SerializedName("TipoComercial2")
    @Expose
    private TipoComercial2 tipoComercial2;
    /**
     * This field starts null and stays null when Gson finds no links key. An object rebuilt from a
     * Parcel always has a non-null list here, which may be empty, so code that receives objects
     * from both sources must handle either case.
     */
    @SerializedName("links")
    @Expose
    private List<Link> links = null;
    /**
     * Holds TRUE, FALSE or null, and it is null when the key is absent. A test such as if
     * (getDirecto()) unboxes the value and throws NullPointerException on null.
     */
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
    private Boolean lenguajeSignos;
    @SerializedName("Grabable")
    @Expose
    private Boolean grabable;
    @SerializedName("Titulo")
    @Expose
    private String titulo;
    @SerializedName("Lanzable")
    @Expose
    private Boolean lanzable;
    @SerializedName("Duracion")
    @Expose
    private Integer duracion;
    @SerializedName("DuracionEnSegundos")
    @Expose
    private Integer duracionEnSegundos;
    @SerializedName("GeneroComAntena")
    @Expose
    private String generoComAntena;
    @SerializedName("Imagen")
    @Expose
    private String imagen;
    @SerializedName("Imagenes")
    @Expose
    private List<Imagene> imagenes = null;
    @SerializedName("TituloSerie")
    @Expose
    private String tituloSerie;
    @SerializedName("Temporada")
    @Expose
    private Object temporada;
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
     * The date and time is kept as raw JSON text; nothing in this class parses it, so callers must
     * handle its format themselves.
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
    @SerializedName("Canal")
    @Expose
    private Canal canal;
    @SerializedName("DisponibleVOD")
    @Expose
    private Boolean disponibleVOD;

    /**
     * No args constructor for use in serialization
     *
     */
    public LiveEventOld() {
    }

    /**
     * Rebuilds an instance by reading the 41 values back in exactly the order writeToParcel wrote
     * them, because Parcel data carries no field names, only a sequence. If the writer sends
     * codEventoRejilla=10 and then showId=20, swapping these two reads would give codEventoRejilla
     * 20 and showId 10. A read that lands on a value of another type fails with a
     * ClassCastException at its cast. Any field that is added or moved must change both methods
     * the same way.
     */
    protected LiveEventOld(Parcel in) {
        // readValue first reads the type tag that writeValue stored, so a null sent by the writer
        // comes back as null and the cast still passes. The class loader only matters for
        // app-defined Parcelable or Serializable values, not for Integer, String or Boolean.
        this.codEventoRejilla = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.showId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.tipoContenido = ((String) in.readValue((String.class.getClassLoader())));
        // No cast here: the value comes back as the runtime type that was written, for example a
        // Double or a Map produced by Gson.
        this.codSubTipoContenido = in.readValue((Object.class.getClassLoader()));
        this.subTipoContenido = in.readValue((Object.class.getClassLoader()));
        this.tipoComercial = ((String) in.readValue((String.class.getClassLoader())));
        this.ficha = ((String) in.readValue((String.class.getClassLoader())));
        // Passing TipoComercial2's own class loader lets the receiver find that app class when the
        // value was written as a Parcelable or Serializable.
        this.tipoComercial2 = ((TipoComercial2) in.readValue((TipoComercial2.class.getClassLoader())));
        // readList adds into the given list, so it must exist
        this.links = new ArrayList<>();
        // The loader lets readList rebuild each Link element, and elements are appended in the
        // order writeList sent them.
        in.readList(this.links, (com.callarix.android.models.database.entities.acommon.Link.class.getClassLoader()));
        this.directo = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.estreno = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.contenedorRef = in.readValue((Object.class.getClassLoader()));
        this.lenguajeSignos = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.grabable = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.titulo = ((String) in.readValue((String.class.getClassLoader())));
        this.lanzable = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.duracion = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.duracionEnSegundos = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.generoComAntena = ((String) in.readValue((String.class.getClassLoader())));
        this.imagen = ((String) in.readValue((String.class.getClassLoader())));
        // Imagenes follows the same pattern as links: a fresh list is filled, so the field is
        // never null after unparcelling.
        this.imagenes = new ArrayList<>();
        in.readList(this.imagenes, (com.callarix.android.models.database.entities.acommon.Imagene.class.getClassLoader()));
        this.tituloSerie = ((String) in.readValue((String.class.getClassLoader())));
        this.temporada = in.readValue((Object.class.getClassLoader()));
        this.serialId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.tituloEpisodio = ((String) in.readValue((String.class.getClassLoader())));
        this.tituloVerLinea1 = ((String) in.readValue((String.class.getClassLoader())));
        this.tituloVerLinea2 = ((String) in.readValue((String.class.getClassLoader())));
        this.tituloHorLinea1 = ((String) in.readValue((String.class.getClassLoader())));
        this.tituloHorLinea2 = ((String) in.readValue((String.class.getClassLoader())));
        this.valoracion = in.readValue((Object.class.getClassLoader()));
        this.tituloNormalizado = ((String) in.readValue((String.class.getClassLoader())));
        this.fechaHoraInicio = ((String) in.readValue((String.class.getClassLoader())));
        this.fechaHoraFin = ((String) in.readValue((String.class.getClassLoader())));
        this.fechaEmision = ((String) in.readValue((String.class.getClassLoader())));
        this.duracionParrilla = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.duracionParrillaEnSegundos = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.formatoVideo = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.disponible = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // Canal is read with its own class's loader, for the same reason as TipoComercial2 above.
        this.canal = ((Canal) in.readValue((Canal.class.getClassLoader())));
        // This is the last value read and it must stay last in writeToParcel too; whatever follows
        // in the same Parcel belongs to the caller's next write.
        this.disponibleVOD = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    /**
     * Writes the 41 fields as one flat sequence, which the Parcel constructor reads back in the
     * same order. The flags argument is not consulted, so the output is the same whether or not
     * the object is written as a return value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which lets a null Integer or Boolean
        // survive the trip as null instead of becoming 0 or false. It throws at runtime for a
        // value whose class the Parcel cannot marshal.
        dest.writeValue(codEventoRejilla);
        dest.writeValue(showId);
        dest.writeValue(id);
        dest.writeValue(tipoContenido);
        // The Object-typed fields normally hold Gson output such as a Double, String, List or Map,
        // which writeValue can handle. If a setter stores a type the Parcel cannot marshal, this
        // call throws.
        dest.writeValue(codSubTipoContenido);
        dest.writeValue(subTipoContenido);
        dest.writeValue(tipoComercial);
        dest.writeValue(ficha);
        dest.writeValue(tipoComercial2);
        // writeList writes the element count and then each element through writeValue, so every
        // Link must itself be marshallable. The matching readList appends into the new list
        // created in the constructor.
        dest.writeList(links);
        dest.writeValue(directo);
        dest.writeValue(estreno);
        dest.writeValue(contenedorRef);
        dest.writeValue(lenguajeSignos);
        dest.writeValue(grabable);
        dest.writeValue(titulo);
        dest.writeValue(lanzable);
        dest.writeValue(duracion);
        dest.writeValue(duracionEnSegundos);
        dest.writeValue(generoComAntena);
        dest.writeValue(imagen);
        dest.writeList(imagenes);
        dest.writeValue(tituloSerie);
        dest.writeValue(temporada);
        dest.writeValue(serialId);
        dest.writeValue(tituloEpisodio);
        dest.writeValue(tituloVerLinea1);
        dest.writeValue(tituloVerLinea2);
        dest.writeValue(tituloHorLinea1);
        dest.writeValue(tituloHorLinea2);
        dest.writeValue(valoracion);
        dest.writeValue(tituloNormalizado);
        dest.writeValue(fechaHoraInicio);
        dest.writeValue(fechaHoraFin);
        dest.writeValue(fechaEmision);
        dest.writeValue(duracionParrilla);
        dest.writeValue(duracionParrillaEnSegundos);
        dest.writeValue(formatoVideo);
        dest.writeValue(disponible);
        dest.writeValue(canal);
        dest.writeValue(disponibleVOD);
    }

    /**
     * Returns 0, so the Parcel is not marked as carrying a file descriptor; that stays true only
     * while no field is set to one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this field by its name, CREATOR, through reflection when it unparcels a
     * LiveEventOld. It must stay public, static and named exactly CREATOR, or the class can no
     * longer be read back from a Parcel.
     */
    public static final Creator<LiveEventOld> CREATOR = new Creator<LiveEventOld>() {


        @Override
        public LiveEventOld createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which must consume exactly what
            // writeToParcel produced.
            return new LiveEventOld(in);
        }

        @Override
        public LiveEventOld[] newArray(int size) {
            // Used when a Parcel rebuilds a typed array: every slot starts as null and is filled
            // afterwards.
            return (new LiveEventOld[size]);
        }

    }
            ;

    /**
     * The getters and setters below store and return references exactly as given, with no copying
     * and no validation.
     */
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
     * Returns the live list, not a copy, so adding or removing Links through it changes this
     * object's equals and hashCode results.
     */
    public List<Link> getLinks() {
        return links;
    }

    /**
     * Stores the caller's list itself, so any later change the caller makes to that list shows up
     * in this object.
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

    public Boolean getLenguajeSignos() {
        return lenguajeSignos;
    }

    public void setLenguajeSignos(Boolean lenguajeSignos) {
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

    public String getGeneroComAntena() {
        return generoComAntena;
    }

    public void setGeneroComAntena(String generoComAntena) {
        this.generoComAntena = generoComAntena;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public List<Imagene> getImagenes() {
        return imagenes;
    }

    public void setImagenes(List<Imagene> imagenes) {
        this.imagenes = imagenes;
    }

    public String getTituloSerie() {
        return tituloSerie;
    }

    public void setTituloSerie(String tituloSerie) {
        this.tituloSerie = tituloSerie;
    }

    public Object getTemporada() {
        return temporada;
    }

    public void setTemporada(Object temporada) {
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

    public Canal getCanal() {
        return canal;
    }

    public void setCanal(Canal canal) {
        this.canal = canal;
    }

    public Boolean getDisponibleVOD() {
        return disponibleVOD;
    }

    public void setDisponibleVOD(Boolean disponibleVOD) {
        this.disponibleVOD = disponibleVOD;
    }

    /**
     * Two events are equal only when their classes match exactly and all 41 fields are equal under
     * Objects.equals, which treats two nulls as equal. Events identical except for id 5 and id 6
     * are unequal. Because getClass is compared instead of using instanceof, an instance of a
     * subclass never equals a plain LiveEventOld.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveEventOld that = (LiveEventOld) o;
        // The other object's fields are read through its getters. List fields compare element by
        // element, so the result depends on how Link and Imagene define equals.
        return Objects.equals(codEventoRejilla, that.getCodEventoRejilla()) &&
                Objects.equals(showId, that.getShowId()) &&
                Objects.equals(id, that.getId()) &&
                Objects.equals(tipoContenido, that.getTipoContenido()) &&
                Objects.equals(codSubTipoContenido, that.getCodSubTipoContenido()) &&
                Objects.equals(subTipoContenido, that.getSubTipoContenido()) &&
                Objects.equals(tipoComercial, that.getTipoComercial()) &&
                Objects.equals(ficha, that.getFicha()) &&
                Objects.equals(tipoComercial2, that.getTipoComercial2()) &&
                Objects.equals(links, that.getLinks()) &&
                Objects.equals(directo, that.getDirecto()) &&
                Objects.equals(estreno, that.getEstreno()) &&
                Objects.equals(contenedorRef, that.getContenedorRef()) &&
                Objects.equals(lenguajeSignos, that.getLenguajeSignos()) &&
                Objects.equals(grabable, that.getGrabable()) &&
                Objects.equals(titulo, that.getTitulo()) &&
                Objects.equals(lanzable, that.getLanzable()) &&
                Objects.equals(duracion, that.getDuracion()) &&
                Objects.equals(duracionEnSegundos, that.getDuracionEnSegundos()) &&
                Objects.equals(generoComAntena, that.getGeneroComAntena()) &&
                Objects.equals(imagen, that.getImagen()) &&
                Objects.equals(imagenes, that.getImagenes()) &&
                Objects.equals(tituloSerie, that.getTituloSerie()) &&
                Objects.equals(temporada, that.getTemporada()) &&
                Objects.equals(serialId, that.getSerialId()) &&
                Objects.equals(tituloEpisodio, that.getTituloEpisodio()) &&
                Objects.equals(tituloVerLinea1, that.getTituloVerLinea1()) &&
                Objects.equals(tituloVerLinea2, that.getTituloVerLinea2()) &&
                Objects.equals(tituloHorLinea1, that.getTituloHorLinea1()) &&
                Objects.equals(tituloHorLinea2, that.getTituloHorLinea2()) &&
                Objects.equals(valoracion, that.getValoracion()) &&
                Objects.equals(tituloNormalizado, that.getTituloNormalizado()) &&
                Objects.equals(fechaHoraInicio, that.getFechaHoraInicio()) &&
                Objects.equals(fechaHoraFin, that.getFechaHoraFin()) &&
                Objects.equals(fechaEmision, that.getFechaEmision()) &&
                Objects.equals(duracionParrilla, that.getDuracionParrilla()) &&
                Objects.equals(duracionParrillaEnSegundos, that.getDuracionParrillaEnSegundos()) &&
                Objects.equals(formatoVideo, that.getFormatoVideo()) &&
                Objects.equals(disponible, that.getDisponible()) &&
                Objects.equals(canal, that.getCanal()) &&
                Objects.equals(disponibleVOD, that.getDisponibleVOD());
    }

    /**
     * Hashes the same 41 fields that equals compares, so equal objects give equal hashes. Every
     * field has a setter, so changing one after storing the object in a HashSet or as a HashMap
     * key leaves it in the wrong bucket, where lookups miss it.
     */
    @Override
    public int hashCode() {
        // Objects.hash starts from 1 and, for each value in turn, multiplies the running result by
        // 31 and adds that value's hash, counting null as 0. With two values 1 and null this gives
        // 31*(31*1+1)+0 = 992.
        return Objects.hash(codEventoRejilla, showId, id, tipoContenido, codSubTipoContenido, subTipoContenido, tipoComercial, ficha, tipoComercial2, links, directo, estreno, contenedorRef, lenguajeSignos, grabable, titulo, lanzable, duracion, duracionEnSegundos, generoComAntena, imagen, imagenes, tituloSerie, temporada, serialId, tituloEpisodio, tituloVerLinea1, tituloVerLinea2, tituloHorLinea1, tituloHorLinea2, valoracion, tituloNormalizado, fechaHoraInicio, fechaHoraFin, fechaEmision, duracionParrilla, duracionParrillaEnSegundos, formatoVideo, disponible, canal, disponibleVOD);
    }

    /**
     * Builds debug text in which String fields are wrapped in single quotes and other values are
     * not. A null String therefore prints as 'null', the same as the text null, and nested objects
     * and lists print their own toString output.
     */
    @Override
    public String toString() {
        return "LiveEvent{" +
                "codEventoRejilla=" + codEventoRejilla +
                ", showId=" + showId +
                ", id=" + id +
                ", tipoContenido='" + tipoContenido + '\'' +
                ", codSubTipoContenido=" + codSubTipoContenido +
                ", subTipoContenido=" + subTipoContenido +
                ", tipoComercial='" + tipoComercial + '\'' +
                ", ficha='" + ficha + '\'' +
                ", tipoComercial2=" + tipoComercial2 +
                ", links=" + links +
                ", directo=" + directo +
                ", estreno=" + estreno +
                ", contenedorRef=" + contenedorRef +
                ", lenguajeSignos=" + lenguajeSignos +
                ", grabable=" + grabable +
                ", titulo='" + titulo + '\'' +
                ", lanzable=" + lanzable +
                ", duracion=" + duracion +
                ", duracionEnSegundos=" + duracionEnSegundos +
                ", generoComAntena='" + generoComAntena + '\'' +
                ", imagen='" + imagen + '\'' +
                ", imagenes=" + imagenes +
                ", tituloSerie='" + tituloSerie + '\'' +
                ", temporada=" + temporada +
                ", serialId=" + serialId +
                ", tituloEpisodio='" + tituloEpisodio + '\'' +
                ", tituloVerLinea1='" + tituloVerLinea1 + '\'' +
                ", tituloVerLinea2='" + tituloVerLinea2 + '\'' +
                ", tituloHorLinea1='" + tituloHorLinea1 + '\'' +
                ", valoracion=" + valoracion +
                ", tituloNormalizado='" + tituloNormalizado + '\'' +
                ", fechaHoraInicio='" + fechaHoraInicio + '\'' +
                ", fechaHoraFin='" + fechaHoraFin + '\'' +
                ", fechaEmision='" + fechaEmision + '\'' +
                ", duracionParrilla=" + duracionParrilla +
                ", duracionParrillaEnSegundos=" + duracionParrillaEnSegundos +
                ", formatoVideo=" + formatoVideo +
                ", disponible=" + disponible +
                ", canal=" + canal +
                ", disponibleVOD=" + disponibleVOD +
                '}';
    }
}
