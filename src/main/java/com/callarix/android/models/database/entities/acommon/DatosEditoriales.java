/*
 * Holds the editorial metadata of one content item: titles, episode and series data, durations,
 * images, links, content and commercial types, and nested objects such as the container,
 * competition and rating. Gson fills it from JSON: each field's @SerializedName gives the exact
 * key it is read from, and @Expose keeps the field included when Gson is set to honour only
 * exposed fields. The class is also Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order,
 * because a Parcel carries no field names. equals, hashCode and toString all use every field.
 */
package com.callarix.android.models.database.entities.acommon;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.catalogModel.ContenedorRef;
import com.callarix.android.models.database.entities.detailModel.Competicion;
import com.callarix.android.models.database.entities.detailModel.Contenedor;
import com.callarix.android.models.database.entities.detailModel.OpcionesFavorito;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain mutable data holder with no invariants between fields. Any field may be null, either
 * because the JSON key was absent or because a setter stored null.
 */
public class DatosEditoriales implements Parcelable {
    /**
     * Boxed Integer rather than int, so a missing "Id" key stays null instead of becoming 0; the
     * parcel code writes a presence byte to keep that null through a round trip.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Ficha")
    private String ficha;
    /**
     * Boolean is tri-state here (null, true, false), and writeToParcel encodes it in a single byte
     * so the null case is not lost.
     */
    @Expose
    @SerializedName("Directo")
    private Boolean directo;
    @Expose
    @SerializedName("Titulo")
    private String titulo;
    /**
     * The JSON key is lower camel case, unlike most keys in this class, and must match the payload
     * exactly or Gson leaves the field null.
     */
    @Expose
    @SerializedName("audioDescription")
    private AudioDescription audioDescription;
    @Expose
    @SerializedName("NivelMoral")
    private NivelMoral nivelMoral;
    @Expose
    @SerializedName("Duracion")
    private Integer duracion;
    @Expose
    @SerializedName("DuracionEnSegundos")
    private Integer duracionEnSegundos;
    @Expose
    @SerializedName("GeneroComAntena")
    private String generoComAntena;
    @Expose
    @SerializedName("Imagen")
    private String imagen;
    /**
     * Explicitly null rather than an empty list, so callers must null-check. A null list survives
     * parceling because writeTypedList writes -1 and createTypedArrayList turns -1 back into null.
     */
    @Expose
    @SerializedName("Imagenes")
    private List<Imagene> imagenes = null;
    @Expose
    @SerializedName("TituloSerie")
    private String tituloSerie;
    @Expose
    @SerializedName("Temporada")
    private String temporada;
    @Expose
    @SerializedName("SerialId")
    private Integer serialId;
    @Expose
    @SerializedName("TituloEpisodio")
    private String tituloEpisodio;
    @Expose
    @SerializedName("NumeroEpisodio")
    private String numeroEpisodio;
    @Expose
    @SerializedName("TituloEpisodioLargo")
    private String tituloEpisodioLargo;
    @Expose
    @SerializedName("TituloVerLinea1")
    private String tituloVerLinea1;
    @Expose
    @SerializedName("TituloVerLinea2")
    private String tituloVerLinea2;
    @Expose
    @SerializedName("TituloHorLinea1")
    private String tituloHorLinea1;
    @Expose
    @SerializedName("TituloHorLinea2")
    private String tituloHorLinea2;
    @Expose
    @SerializedName("Resena")
    private String resenia;
    @Expose
    @SerializedName("Seguible")
    private Boolean seguible;
    /**
     * The JSON key differs in spelling from the field name; only the annotated key is matched
     * during deserialization.
     */
    @Expose
    @SerializedName("TituloAccesible")
    private String tituloAccessible;
    /**
     * Read from the "TiposComerciales" key as a list. It is separate from the single
     * tipoComercial2 object and from the tipoComercial string, which come from their own keys.
     */
    @Expose
    @SerializedName("TiposComerciales")
    private List<TipoComercial2> commercialTypes;
    @Expose
    @SerializedName("BingeWatchingAction")
    private String bingeWatchingAction;
    @Expose
    @SerializedName("Lanzable")
    private Boolean lanzable;
    @Expose
    @SerializedName("Estreno")
    private Boolean estreno;
    @Expose
    @SerializedName("Contenedor")
    private Contenedor contenedor;
    @Expose
    @SerializedName("ContenedorRef")
    private ContenedorRef contenedorRef;
    @Expose
    @SerializedName("LenguajeSignos")
    private Boolean lenguajeSignos;
    @Expose
    @SerializedName("TipoComercial2")
    private TipoComercial2 tipoComercial2;
    /**
     * The lowercase key "links" is matched exactly; a capitalised key in the payload would leave
     * this list null.
     */
    @Expose
    @SerializedName("links")
    private List<Link> links = null;
    @Expose
    @SerializedName("TipoContenido")
    private String tipoContenido;
    @Expose
    @SerializedName("CodSubTipoContenido")
    private String codSubTipoContenido;
    @Expose
    @SerializedName("SubTipoContenido")
    private String subTipoContenido;
    @Expose
    @SerializedName("TipoComercial")
    private String tipoComercial;
    @Expose
    @SerializedName("Valoracion")
    private Valoracion valoracion;
    @Expose
    @SerializedName("TituloNormalizado")
    private String tituloNormalizado;
    @Expose
    @SerializedName("Competicion")
    private Competicion competicion;
    /**
     * Initialised to null like the other lists, so an absent key yields null rather than an empty
     * list.
     */
    @Expose
    @SerializedName("OpcionesFavoritos")
    private List<OpcionesFavorito> opcionesFavoritos = null;

    /**
     * Android finds this public static final field by the name CREATOR when unparceling.
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of nulls.
     */
    public static final Creator<DatosEditoriales> CREATOR = new Creator<DatosEditoriales>() {
        @Override
        public DatosEditoriales createFromParcel(Parcel source) {
            return new DatosEditoriales(source);
        }

        @Override
        public DatosEditoriales[] newArray(int size) {
            return new DatosEditoriales[size];
        }
    };

    /**
     * The getters return the stored references directly, so lists and nested objects are not
     * copied. Changing a returned list changes this object, and therefore also its equals and
     * hashCode.
     */
    public AudioDescription getAudioDescription() {
        return audioDescription;
    }

    public String getBingeWatchingAction() {
        return bingeWatchingAction;
    }

    public String getCodSubTipoContenido() { return codSubTipoContenido; }

    /**
     * Returns the list read from "TiposComerciales", which may be null.
     */
    public List<TipoComercial2> getCommercialTypes() { return commercialTypes; }

    public Competicion getCompeticion() {
        return competicion;
    }

    public Contenedor getContenedor() {
        return contenedor;
    }

    public ContenedorRef getContenedorRef() {
        return contenedorRef;
    }

    public Boolean getDirecto() {
        return directo;
    }

    public Integer getDuracion() {
        return duracion;
    }

    public Integer getDuracionEnSegundos() {
        return duracionEnSegundos;
    }

    public Boolean getEstreno() {
        return estreno;
    }

    public String getFicha() {
        return ficha;
    }

    public String getGeneroComAntena() {
        return generoComAntena;
    }

    public Integer getId() {
        return id;
    }

    public String getImagen() {
        return imagen;
    }

    /**
     * May return null when the JSON had no "Imagenes" key or when a null list was parceled.
     */
    public List<Imagene> getImagenes() {
        return imagenes;
    }

    public Boolean getLanzable() {
        return lanzable;
    }

    public Boolean getLenguajeSignos() {
        return lenguajeSignos;
    }

    public List<Link> getLinks() {
        return links;
    }

    public NivelMoral getNivelMoral() {
        return nivelMoral;
    }

    public String getNumeroEpisodio() {
        return numeroEpisodio;
    }

    public List<OpcionesFavorito> getOpcionesFavoritos() {
        return opcionesFavoritos;
    }

    public String getResenia() {
        return resenia;
    }

    public Boolean getSeguible() {
        return seguible;
    }

    public Integer getSerialId() {
        return serialId;
    }

    public String getSubTipoContenido() { return subTipoContenido; }

    public String getTemporada() {
        return temporada;
    }

    public String getTipoComercial() {
        return tipoComercial;
    }

    public TipoComercial2 getTipoComercial2() {
        return tipoComercial2;
    }

    public String getTipoContenido() { return tipoContenido; }

    public String getTitulo() {
        return titulo;
    }

    public String getTituloAccessible() {
        return tituloAccessible;
    }

    public String getTituloEpisodio() {
        return tituloEpisodio;
    }

    public String getTituloEpisodioLargo() {
        return tituloEpisodioLargo;
    }

    public String getTituloHorLinea1() {
        return tituloHorLinea1;
    }

    public String getTituloHorLinea2() {
        return tituloHorLinea2;
    }

    public String getTituloNormalizado() { return tituloNormalizado; }

    public String getTituloSerie() {
        return tituloSerie;
    }

    public String getTituloVerLinea1() {
        return tituloVerLinea1;
    }

    public String getTituloVerLinea2() {
        return tituloVerLinea2;
    }

    public Valoracion getValoracion() {
        return valoracion;
    }

    /**
     * The setters store the given reference as is, with no validation or copying; null is accepted
     * and is handled by writeToParcel and equals like any other null.
     */
    public void setAudioDescription(AudioDescription audioDescription) {
        this.audioDescription = audioDescription;
    }

    public void setBingeWatchingAction(String bingeWatchingAction) {
        this.bingeWatchingAction = bingeWatchingAction;
    }

    public void setCodSubTipoContenido(String codSubTipoContenido) {
        this.codSubTipoContenido = codSubTipoContenido;
    }

    public void setCommercialTypes(List<TipoComercial2> commercialTypes) {
        this.commercialTypes = commercialTypes;
    }

    public void setCompeticion(Competicion competicion) {
        this.competicion = competicion;
    }

    public void setContenedor(Contenedor contenedor) {
        this.contenedor = contenedor;
    }

    public void setContenedorRef(ContenedorRef contenedorRef) {
        this.contenedorRef = contenedorRef;
    }

    public void setDirecto(Boolean directo) {
        this.directo = directo;
    }

    public void setDuracion(Integer duracion) {
        this.duracion = duracion;
    }

    public void setDuracionEnSegundos(Integer duracionEnSegundos) {
        this.duracionEnSegundos = duracionEnSegundos;
    }

    public void setEstreno(Boolean estreno) {
        this.estreno = estreno;
    }

    public void setFicha(String ficha) {
        this.ficha = ficha;
    }

    public void setGeneroComAntena(String generoComAntena) {
        this.generoComAntena = generoComAntena;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    /**
     * The list is stored by reference, so later changes made through the caller's list show up
     * here and in parceling.
     */
    public void setImagenes(List<Imagene> imagenes) {
        this.imagenes = imagenes;
    }

    public void setLanzable(Boolean lanzable) {
        this.lanzable = lanzable;
    }

    public void setLenguajeSignos(Boolean lenguajeSignos) {
        this.lenguajeSignos = lenguajeSignos;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setNivelMoral(NivelMoral nivelMoral) {
        this.nivelMoral = nivelMoral;
    }

    public void setNumeroEpisodio(String numeroEpisodio) {
        this.numeroEpisodio = numeroEpisodio;
    }

    /**
     * No defensive copy is made; the caller's list instance becomes this object's list.
     */
    public void setOpcionesFavoritos(List<OpcionesFavorito> opcionesFavoritos) {
        this.opcionesFavoritos = opcionesFavoritos;
    }

    public void setResenia(String resenia) {
        this.resenia = resenia;
    }

    public void setSeguible(Boolean seguible) {
        this.seguible = seguible;
    }

    public void setSerialId(Integer serialId) {
        this.serialId = serialId;
    }

    public void setSubTipoContenido(String subTipoContenido) { this.subTipoContenido = subTipoContenido; }

    public void setTemporada(String temporada) {
        this.temporada = temporada;
    }

    public void setTipoComercial(String tipoComercial) {
        this.tipoComercial = tipoComercial;
    }

    public void setTipoComercial2(TipoComercial2 tipoComercial2) {
        this.tipoComercial2 = tipoComercial2;
    }

    public void setTipoContenido(String tipoContenido) { this.tipoContenido = tipoContenido; }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setTituloAccessible(String tituloAccessible) {
        this.tituloAccessible = tituloAccessible;
    }

    public void setTituloEpisodio(String tituloEpisodio) {
        this.tituloEpisodio = tituloEpisodio;
    }

    public void setTituloEpisodioLargo(String tituloEpisodioLargo) {
        this.tituloEpisodioLargo = tituloEpisodioLargo;
    }

    public void setTituloHorLinea1(String tituloHorLinea1) {
        this.tituloHorLinea1 = tituloHorLinea1;
    }

    public void setTituloHorLinea2(String tituloHorLinea2) {
        this.tituloHorLinea2 = tituloHorLinea2;
    }

    public void setTituloNormalizado(String tituloNormalizado) { this.tituloNormalizado = tituloNormalizado; }

    public void setTituloSerie(String tituloSerie) {
        this.tituloSerie = tituloSerie;
    }

    public void setTituloVerLinea1(String tituloVerLinea1) {
        this.tituloVerLinea1 = tituloVerLinea1;
    }

    public void setTituloVerLinea2(String tituloVerLinea2) {
        this.tituloVerLinea2 = tituloVerLinea2;
    }

    public void setValoracion(Valoracion valoracion) {
        this.valoracion = valoracion;
    }

    /**
     * Builds a debug string. String fields are wrapped in single quotes, while numbers, Booleans,
     * lists and nested objects are printed through their own toString. A null String prints inside
     * quotes: with titulo null the output contains titulo='null', whereas a null id prints as
     * id=null.
     */
    @Override
    public String toString() {
        return "DatosEditoriales{" +
                "id=" + id +
                ", ficha='" + ficha + '\'' +
                ", directo=" + directo +
                ", titulo='" + titulo + '\'' +
                ", audioDescription=" + audioDescription +
                ", nivelMoral=" + nivelMoral +
                ", duracion=" + duracion +
                ", duracionEnSegundos=" + duracionEnSegundos +
                ", generoComAntena='" + generoComAntena + '\'' +
                ", imagen='" + imagen + '\'' +
                ", imagenes=" + imagenes +
                ", tituloSerie='" + tituloSerie + '\'' +
                ", temporada='" + temporada + '\'' +
                ", serialId=" + serialId +
                ", tituloEpisodio='" + tituloEpisodio + '\'' +
                ", numeroEpisodio='" + numeroEpisodio + '\'' +
                ", tituloEpisodioLargo='" + tituloEpisodioLargo + '\'' +
                ", tituloVerLinea1='" + tituloVerLinea1 + '\'' +
                ", tituloVerLinea2='" + tituloVerLinea2 + '\'' +
                ", tituloHorLinea1='" + tituloHorLinea1 + '\'' +
                ", tituloHorLinea2='" + tituloHorLinea2 + '\'' +
                ", resenia='" + resenia + '\'' +
                ", seguible=" + seguible +
                ", tituloAccessible='" + tituloAccessible + '\'' +
                ", commercialTypes=" + commercialTypes +
                ", bingeWatchingAction='" + bingeWatchingAction + '\'' +
                ", lanzable=" + lanzable +
                ", estreno=" + estreno +
                ", contenedor=" + contenedor +
                ", contenedorRef=" + contenedorRef +
                ", lenguajeSignos=" + lenguajeSignos +
                ", tipoComercial2=" + tipoComercial2 +
                ", links=" + links +
                ", tipoContenido='" + tipoContenido + '\'' +
                ", codSubTipoContenido='" + codSubTipoContenido + '\'' +
                ", subTipoContenido='" + subTipoContenido + '\'' +
                ", tipoComercial='" + tipoComercial + '\'' +
                ", valoracion=" + valoracion +
                ", tituloNormalizado='" + tituloNormalizado + '\'' +
                ", competicion=" + competicion +
                ", opcionesFavoritos=" + opcionesFavoritos +
                '}';
    }

    /**
     * Equality is value-based over every field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Comparing getClass instead of using instanceof means an instance of a subclass is never
        // equal to a plain DatosEditoriales, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        DatosEditoriales that = (DatosEditoriales) o;

        // Objects.equals treats two nulls as equal. Lists are compared element by element and in
        // order, so the same images in a different order make two objects unequal. Nested types
        // need their own equals for this comparison to be by value rather than by identity.
        return Objects.equals(id, that.id)
                && Objects.equals(ficha, that.ficha)
                && Objects.equals(directo, that.directo)
                && Objects.equals(titulo, that.titulo)
                && Objects.equals(audioDescription, that.audioDescription)
                && Objects.equals(nivelMoral, that.nivelMoral)
                && Objects.equals(duracion, that.duracion)
                && Objects.equals(duracionEnSegundos, that.duracionEnSegundos)
                && Objects.equals(generoComAntena, that.generoComAntena)
                && Objects.equals(imagen, that.imagen)
                && Objects.equals(imagenes, that.imagenes)
                && Objects.equals(tituloSerie, that.tituloSerie)
                && Objects.equals(temporada, that.temporada)
                && Objects.equals(serialId, that.serialId)
                && Objects.equals(tituloEpisodio, that.tituloEpisodio)
                && Objects.equals(numeroEpisodio, that.numeroEpisodio)
                && Objects.equals(tituloEpisodioLargo, that.tituloEpisodioLargo)
                && Objects.equals(tituloVerLinea1, that.tituloVerLinea1)
                && Objects.equals(tituloVerLinea2, that.tituloVerLinea2)
                && Objects.equals(tituloHorLinea1, that.tituloHorLinea1)
                && Objects.equals(tituloHorLinea2, that.tituloHorLinea2)
                && Objects.equals(resenia, that.resenia)
                && Objects.equals(seguible, that.seguible)
                && Objects.equals(tituloAccessible, that.tituloAccessible)
                && Objects.equals(commercialTypes, that.commercialTypes)
                && Objects.equals(bingeWatchingAction, that.bingeWatchingAction)
                && Objects.equals(lanzable, that.lanzable)
                && Objects.equals(estreno, that.estreno)
                && Objects.equals(contenedor, that.contenedor)
                && Objects.equals(contenedorRef, that.contenedorRef)
                && Objects.equals(lenguajeSignos, that.lenguajeSignos)
                && Objects.equals(tipoComercial2, that.tipoComercial2)
                && Objects.equals(links, that.links)
                && Objects.equals(tipoContenido, that.tipoContenido)
                && Objects.equals(codSubTipoContenido, that.codSubTipoContenido)
                && Objects.equals(subTipoContenido, that.subTipoContenido)
                && Objects.equals(tipoComercial, that.tipoComercial)
                && Objects.equals(valoracion, that.valoracion)
                && Objects.equals(tituloNormalizado, that.tituloNormalizado)
                && Objects.equals(competicion, that.competicion)
                && Objects.equals(opcionesFavoritos, that.opcionesFavoritos);
    }

    /**
     * Hashes the same fields that equals compares, which keeps equal objects' hashes equal.
     * Calling any setter on an object stored as a HashMap key or HashSet element changes its hash
     * and can make it unfindable.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, ficha, directo, titulo, audioDescription, nivelMoral, duracion, duracionEnSegundos, generoComAntena, imagen, imagenes, tituloSerie, temporada, serialId, tituloEpisodio, numeroEpisodio, tituloEpisodioLargo, tituloVerLinea1, tituloVerLinea2, tituloHorLinea1, tituloHorLinea2, resenia, seguible, tituloAccessible, commercialTypes, bingeWatchingAction, lanzable, estreno, contenedor, contenedorRef, lenguajeSignos, tipoComercial2, links, tipoContenido, codSubTipoContenido, subTipoContenido, tipoComercial, valoracion, tituloNormalizado, competicion, opcionesFavoritos);
    }

    /**
     * Returns 0, declaring that the flattened contents hold no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields one after another, in the exact order the Parcel constructor reads them.
     * Inserting, removing or reordering a write without the matching change in the constructor
     * shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable Integer is written as a presence byte, plus the int only when it is present.
        // For example, id 42 becomes byte 1 followed by int 42, while a null id becomes a single
        // byte 0 with no int after it.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        // writeString accepts null, and readString gives it back as null, so no presence byte is
        // needed for Strings.
        dest.writeString(this.ficha);
        // Boolean encoding: 0 means null, 1 means true, 2 means false. The constructor maps 0 to
        // null and 1 to true; every other value is read as false.
        dest.writeByte(this.directo == null ? (byte) 0 : this.directo ? (byte) 1 : (byte) 2);
        dest.writeString(this.titulo);
        // writeParcelable records the object's class name before its contents, and it handles
        // null. The reader then needs a class loader that can resolve that class.
        dest.writeParcelable(this.audioDescription, flags);
        dest.writeParcelable(this.nivelMoral, flags);
        // Same presence-byte scheme as id. Each nullable Integer gets its own marker, so a null
        // duracion does not affect how duracionEnSegundos is read.
        if (this.duracion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.duracion);
        }
        if (this.duracionEnSegundos == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.duracionEnSegundos);
        }
        dest.writeString(this.generoComAntena);
        dest.writeString(this.imagen);
        // writeTypedList writes the element count, then each element through its own
        // writeToParcel. A null list is written as -1.
        dest.writeTypedList(this.imagenes);
        dest.writeString(this.tituloSerie);
        dest.writeString(this.temporada);
        // serialId also uses the presence byte followed by the int.
        if (this.serialId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.serialId);
        }
        dest.writeString(this.tituloEpisodio);
        dest.writeString(this.numeroEpisodio);
        dest.writeString(this.tituloEpisodioLargo);
        dest.writeString(this.tituloVerLinea1);
        dest.writeString(this.tituloVerLinea2);
        dest.writeString(this.tituloHorLinea1);
        dest.writeString(this.tituloHorLinea2);
        dest.writeString(this.resenia);
        // seguible uses the same 0/1/2 byte encoding as directo.
        dest.writeByte(this.seguible == null ? (byte) 0 : this.seguible ? (byte) 1 : (byte) 2);
        dest.writeString(this.tituloAccessible);
        // The element type must match the CREATOR used when reading, which is
        // TipoComercial2.CREATOR.
        dest.writeTypedList(this.commercialTypes);
        dest.writeString(this.bingeWatchingAction);
        // lanzable and estreno are written as two consecutive tri-state bytes, in the same order
        // the constructor reads them.
        dest.writeByte(this.lanzable == null ? (byte) 0 : this.lanzable ? (byte) 1 : (byte) 2);
        dest.writeByte(this.estreno == null ? (byte) 0 : this.estreno ? (byte) 1 : (byte) 2);
        dest.writeParcelable(this.contenedor, flags);
        dest.writeParcelable(this.contenedorRef, flags);
        dest.writeByte(this.lenguajeSignos == null ? (byte) 0 : this.lenguajeSignos ? (byte) 1 : (byte) 2);
        // Written as a single Parcelable, separately from the commercialTypes list written
        // earlier.
        dest.writeParcelable(this.tipoComercial2, flags);
        dest.writeTypedList(this.links);
        dest.writeString(this.tipoContenido);
        dest.writeString(this.codSubTipoContenido);
        dest.writeString(this.subTipoContenido);
        dest.writeString(this.tipoComercial);
        dest.writeParcelable(this.valoracion, flags);
        dest.writeString(this.tituloNormalizado);
        dest.writeParcelable(this.competicion, flags);
        // This is the last value written; a new field must be appended here and read at the same
        // position at the end of the constructor.
        dest.writeTypedList(this.opcionesFavoritos);
    }

    /**
     * No-argument constructor that leaves every field null. Gson can use it to create instances
     * before it fills in the fields.
     */
    public DatosEditoriales() {
    }

    /**
     * Rebuilds an instance by reading values in the same order writeToParcel wrote them. It is
     * protected, and CREATOR is the intended entry point.
     */
    protected DatosEditoriales(Parcel in) {
        // Reads the presence byte; only a nonzero marker is followed by an int, so the int read
        // must be skipped when the marker is 0.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.ficha = in.readString();
        byte tmpDirecto = in.readByte();
        // Decodes the tri-state byte. For example, 0 becomes null, 1 becomes true, 2 becomes
        // false, and any other byte also becomes false.
        this.directo = tmpDirecto == 0 ? null : tmpDirecto == 1;
        this.titulo = in.readString();
        // Passes the expected type's class loader so that the class name stored by writeParcelable
        // can be resolved. A loader that cannot see the nested class would make the read fail.
        this.audioDescription = in.readParcelable(AudioDescription.class.getClassLoader());
        this.nivelMoral = in.readParcelable(NivelMoral.class.getClassLoader());
        if (in.readByte() == 0) {
            this.duracion = null;
        } else {
            this.duracion = in.readInt();
        }
        if (in.readByte() == 0) {
            this.duracionEnSegundos = null;
        } else {
            this.duracionEnSegundos = in.readInt();
        }
        this.generoComAntena = in.readString();
        this.imagen = in.readString();
        // createTypedArrayList reads the count and builds each element with Imagene.CREATOR; a
        // count of -1 returns null rather than an empty list.
        this.imagenes = in.createTypedArrayList(Imagene.CREATOR);
        this.tituloSerie = in.readString();
        this.temporada = in.readString();
        if (in.readByte() == 0) {
            this.serialId = null;
        } else {
            this.serialId = in.readInt();
        }
        this.tituloEpisodio = in.readString();
        this.numeroEpisodio = in.readString();
        this.tituloEpisodioLargo = in.readString();
        this.tituloVerLinea1 = in.readString();
        this.tituloVerLinea2 = in.readString();
        this.tituloHorLinea1 = in.readString();
        this.tituloHorLinea2 = in.readString();
        this.resenia = in.readString();
        byte tmpSeguible = in.readByte();
        // seguible is decoded with the same tri-state rule as directo.
        this.seguible = tmpSeguible == 0 ? null : tmpSeguible == 1;
        this.tituloAccessible = in.readString();
        // Reads the list with the same element type used when writing, TipoComercial2.
        this.commercialTypes = in.createTypedArrayList(TipoComercial2.CREATOR);
        this.bingeWatchingAction = in.readString();
        byte tmpLanzable = in.readByte();
        // lanzable is decoded before estreno, matching the order the two bytes were written.
        this.lanzable = tmpLanzable == 0 ? null : tmpLanzable == 1;
        byte tmpEstreno = in.readByte();
        this.estreno = tmpEstreno == 0 ? null : tmpEstreno == 1;
        this.contenedor = in.readParcelable(Contenedor.class.getClassLoader());
        this.contenedorRef = in.readParcelable(ContenedorRef.class.getClassLoader());
        byte tmpLenguajeSignos = in.readByte();
        this.lenguajeSignos = tmpLenguajeSignos == 0 ? null : tmpLenguajeSignos == 1;
        // A single TipoComercial2 object, read after the lenguajeSignos byte, just as it was
        // written.
        this.tipoComercial2 = in.readParcelable(TipoComercial2.class.getClassLoader());
        this.links = in.createTypedArrayList(Link.CREATOR);
        this.tipoContenido = in.readString();
        this.codSubTipoContenido = in.readString();
        this.subTipoContenido = in.readString();
        this.tipoComercial = in.readString();
        this.valoracion = in.readParcelable(Valoracion.class.getClassLoader());
        this.tituloNormalizado = in.readString();
        this.competicion = in.readParcelable(Competicion.class.getClassLoader());
        // The final read must line up with the final write in writeToParcel; a mismatch anywhere
        // above leaves this list built from misaligned bytes.
        this.opcionesFavoritos = in.createTypedArrayList(OpcionesFavorito.CREATOR);
    }
}
