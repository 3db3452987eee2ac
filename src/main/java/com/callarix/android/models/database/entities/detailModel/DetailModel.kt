/*
 * Defines a content detail record that Gson fills from JSON through its @Expose and
 * @SerializedName keys, and that Android passes between components as a Parcelable. writeToParcel
 * flattens every constructor property into the Parcel in declaration order.
 * CREATOR.createFromParcel rebuilds the object by reading the same values back as positional
 * constructor arguments, so the two sequences must stay in lockstep. Nullable scalars, directly
 * written nested objects and lists each carry a leading presence int, while objects passed to
 * writeParcelable rely on the Parcel's own null handling. The vodItems, pases, links and
 * loadedLinks properties are overrides that satisfy the LinkContainer interface.
 */
package com.callarix.android.models.database.entities.detailModel

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.callarix.android.models.database.entities.acommon.AudioDescription
import com.callarix.android.models.database.entities.acommon.DatosAccesoAnonimo
import com.callarix.android.models.database.entities.acommon.Imagene
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.LinkContainer
import com.callarix.android.models.database.entities.acommon.NivelMoral
import com.callarix.android.models.database.entities.acommon.Origen
import com.callarix.android.models.database.entities.acommon.Package
import com.callarix.android.models.database.entities.acommon.Pase
import com.callarix.android.models.database.entities.acommon.Producto
import com.callarix.android.models.database.entities.acommon.TipoComercial2
import com.callarix.android.models.database.entities.acommon.Valoracion
import com.callarix.android.models.database.entities.acommon.VodItem

data class DetailModel(


    var tag_item: String? = null,

    var index: Int = 0,


    var primaryKey: Int? = null,


    @Expose @SerializedName("Id") var id: Int? = null,

    @Expose @SerializedName("DatosAccesoAnonimo")
    var datosAccesoAnonimo: DatosAccesoAnonimo? = null,

    @Expose @SerializedName("SerialId")
    var serialId: Int? = null,


    @Expose @SerializedName("TipoContenido")
    var tipoContenido: String? = null,


    @Expose @SerializedName("Contenedor")
    var contenedor: Contenedor? = null,

    @Expose @SerializedName("Titulo")
    var titulo: String? = null,

    @Expose @SerializedName("TituloEpisodio")
    var tituloEpisodio: String? = null,

    @Expose @SerializedName("TituloEpisodioLargo")
    var tituloEpisodioLargo: String? = null,

    @Expose @SerializedName("TituloSerie")
    var tituloSerie: String? = null,

    @Expose @SerializedName("Seguible")
    var seguible: Boolean? = null,

    @Expose @SerializedName("OrdenacionDescendente")
    var ordenacionDescendente: Boolean? = null,

    @Expose @SerializedName("Temporada")
    var temporada: String? = null,

    @Expose @SerializedName("Directo")
    var directo: Boolean? = null,

    @Expose @SerializedName("Serie")
    var serie: Serie? = null,

    @Expose @SerializedName("IdSerie")
    var idSerie: Int? = null,

    @Expose @SerializedName("NivelMoral")
    var nivelMoral: NivelMoral? = null,

    @Expose @SerializedName("Descargable")
    var descargable: Boolean? = null,

    @Expose @SerializedName("Genero")
    var genero: Genero? = null,


    @Expose @SerializedName("Imagen")
    var imagen: String? = null,

    @Expose @SerializedName("Imagenes")
    var imagenes: List<Imagene>? = null,

    @Expose @SerializedName("Descripcion")
    var descripcion: String? = null,

    @Expose @SerializedName("Sinopsis")
    var sinopsis: String? = null,

    @Expose @SerializedName("Duracion")
    var duracion: Int? = null,


    @Expose @SerializedName("Nacionalidad")
    var nacionalidad: String? = null,


    @Expose @SerializedName("Anno")
    var anno: String? = null,

    @Expose @SerializedName("Actores")
    var actores: String? = null,


    @Expose @SerializedName("Directores")
    var directores: String? = null,

    @Expose @SerializedName("Trailers")
    var trailers: List<Trailer> = emptyList(),

    @Expose @SerializedName("Episodios")
    var episodios: List<Episodio>? = null,

    @Expose @SerializedName("Temporadas")
    var temporadas: List<Temporada>? = null,


    @Expose @SerializedName("Productos")
    var productos: List<Producto>? = null,

    @Expose @SerializedName("Packages")
    var packages: List<Package>? = null,

    @Expose @SerializedName("OpcionesFavoritos")
    var opcionesFavoritos: List<OpcionesFavorito>? = null,


    @Expose @SerializedName("VodItems") override var vodItems: List<VodItem>? = null,

    @Expose @SerializedName("Pases") override var pases: List<Pase>? = null,

    @Expose @SerializedName("links") override var links: List<Link>? = null,

    @Expose @SerializedName("TituloHorLinea1") var tituloHorLinea1: String? = null,

    @Expose @SerializedName("TituloHorLinea2") var tituloHorLinea2: String? = null,

    @Expose @SerializedName("Infantil") var kids: Boolean = false,

    @Expose @SerializedName("TiposComerciales") var commercialTypes: List<TipoComercial2>? = null,

    @Expose @SerializedName("BingeWatchingAction") var bingeWatchingAction: String? = null,

    @Expose @SerializedName("TipoComercial") var tipoComercial: String? = null,

    @Expose @SerializedName("NumeroEpisodio") var numeroEpisodio: String? = null,

    @Expose @SerializedName("TituloSeguimiento") var tituloSeguimiento: String? = null,

    @Expose @SerializedName("TipoComercial2") var tipoComercial2: TipoComercial2? = null,

    @Expose @SerializedName("Grabable") var grabable: Boolean? = null,

    @Expose @SerializedName("Estreno") var estreno: Boolean? = null,

    @Expose @SerializedName("Lanzable") var lanzable: Boolean? = null,

    @Expose @SerializedName("DisponibleVOD") var disponibleVOD: Boolean? = null,

    @Expose @SerializedName("Competicion") var competicion: Competicion? = null,

    @Expose @SerializedName("varoracion") var varoracion: Valoracion? = null,

    @Expose @SerializedName("TituloNormalizado") var tituloNormalizado: String? = null,

    @Expose @SerializedName("Upselling") var upselling: String? = null,

    @Expose @SerializedName("LenguajeSignos") var lenguajeSignos: Boolean? = null,

    @Expose @SerializedName("Accesible") var accesible: Boolean? = null,

    @Expose @SerializedName("audioDescription") var audioDescription: AudioDescription? = null,

    @Expose @SerializedName("StreamTag") var streamTag: Boolean? = null,

    @Expose @SerializedName("Cadena") var cadena: String? = null,

    @Expose @SerializedName("CodSubTipoContenido") var codSubTipoContenido: String? = null,

    @Expose @SerializedName("SubTipoContenido") var subTipoContenido: String? = null,

    @Expose @SerializedName("SubTipoContedor") var subTipoContedor: String? = null,

    @Expose @SerializedName("Eventos") var eventos: List<Pase>? = null,

    @Expose @SerializedName("NumTemporadas") var numTemporadas: Int? = null,

    @Expose @SerializedName("Completa") var completa: Boolean? = null,

    @Expose @SerializedName("FichaDeporte") var fichaDeporte: FichaDeporte? = null,

    var bookmark: Int = 0,

    @Expose @SerializedName("Origen") var origen: Origen? = null,

    override var loadedLinks: HashMap<String, Link> = HashMap()

) : Parcelable, LinkContainer {


    // Writes fields strictly in constructor order because createFromParcel passes its reads
    // straight into the constructor by position; one skipped or swapped write shifts every later
    // read onto the wrong values. The run block makes the Parcel the receiver, so the bare write
    // calls go to it.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {


        // writeString handles null itself, so the String? fields need no extra presence flag.
        writeString(tag_item)
        // index, and later bookmark, are non-null Ints and are written bare with no flag.
        writeInt(index)

        // Nullable values are preceded by a presence flag: 0 = null, 1 = value follows
        when (primaryKey) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // primaryKey is a mutable property, so Kotlin will not smart-cast it inside the
                // when; the !! asserts the non-null branch the when has already selected.
                writeInt(primaryKey!!)
            }
        }
        when (id) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(id!!)
            }
        }
        // writeParcelable records its own null marker, so datosAccesoAnonimo needs no presence
        // int, and the reader must use readParcelable for this slot.
        writeParcelable(datosAccesoAnonimo, flags)

        when (serialId) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(serialId!!)
            }
        }


        writeString(tipoContenido)
        // contenedor, and later serie, genero and audioDescription, go through writeParcelable
        // like datosAccesoAnonimo and are read back with readParcelable and the class loader of
        // DetailModel.
        writeParcelable(contenedor, flags)


        writeString(titulo)
        writeString(tituloEpisodio)
        writeString(tituloEpisodioLargo)
        writeString(tituloSerie)

        // A Boolean? takes up to two ints. For example, seguible = false writes 1 then 0, and
        // seguible = null writes only 0; the reader turns these back into false and null.
        when (seguible) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (seguible!!) writeInt(1) else writeInt(0)
            }
        }


        when (ordenacionDescendente) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (ordenacionDescendente!!) writeInt(1) else writeInt(0)
            }
        }
        writeString(temporada)


        when (directo) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (directo!!) writeInt(1) else writeInt(0)
            }
        }
        writeParcelable(serie, flags)

        when (idSerie) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(idSerie!!)
            }
        }


        // nivelMoral is written with its own writeToParcel rather than writeParcelable, so no type
        // header is stored and the reader calls NivelMoral.CREATOR directly after reading the
        // flag.
        when (nivelMoral) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                nivelMoral!!.writeToParcel(this, flags)
            }
        }



        when (descargable) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (descargable!!) writeInt(1) else writeInt(0)
            }
        }

        writeParcelable(genero, flags)

        writeString(imagen)

        // Lists are written in three parts: the presence flag, the size, then each element. An
        // empty list writes 1 and 0 and comes back as an empty list, not null; a list of two
        // images writes 1, 2 and then both images.
        when (imagenes) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(imagenes!!.size)
                // Elements go through Imagene.writeToParcel without a type header, which pairs
                // with Imagene.CREATOR on the read side.
                imagenes!!.forEach { it.writeToParcel(this, flags) }
            }
        }
        writeString(descripcion)
        writeString(sinopsis)

        when (duracion) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(duracion!!)
            }
        }
        writeString(nacionalidad)
        writeString(anno)

        writeString(actores)
        writeString(directores)

        // trailers is non-nullable, so it is written as just its size and elements with no
        // presence flag; an empty list writes a single 0.
        writeInt(trailers.size)
        // writeParcelable stores each trailer with its class name, so the reader uses
        // readParcelable with a class loader for these elements.
        trailers.forEach { writeParcelable(it, flags) }


        // episodios, temporadas, opcionesFavoritos, pases and eventos write each element with
        // writeParcelable, while imagenes, productos, packages, vodItems, links and
        // commercialTypes write elements bare with writeToParcel; every reader loop mirrors the
        // style of its writer.
        when (episodios) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(episodios!!.size)
                episodios!!.forEach { writeParcelable(it, flags) }
            }
        }
        when (temporadas) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(temporadas!!.size)
                temporadas!!.forEach { writeParcelable(it, flags) }
            }
        }
        when (productos) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(productos!!.size)
                productos!!.forEach { it.writeToParcel(this, flags) }
            }
        }
        when (packages) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(packages!!.size)
                packages!!.forEach { it.writeToParcel(this, flags) }
            }
        }
        when (opcionesFavoritos) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(opcionesFavoritos!!.size)
                opcionesFavoritos!!.forEach { writeParcelable(it, flags) }
            }
        }
        when (vodItems) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(vodItems!!.size)
                vodItems!!.forEach { it.writeToParcel(this, flags) }
            }
        }
        when (pases) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(pases!!.size)
                pases!!.forEach { writeParcelable(it, flags) }
            }
        }
        when (links) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(links!!.size)
                links!!.forEach { it.writeToParcel(this, flags) }
            }
        }
        writeString(tituloHorLinea1)
        writeString(tituloHorLinea2)
        // kids is a non-null Boolean, so it is stored as a single 1 or 0 with no presence flag.
        writeInt(if (kids) 1 else 0)
        // commercialTypes elements are written bare and read back through parcelize's
        // parcelableCreator for TipoComercial2.
        when (commercialTypes) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(commercialTypes!!.size)
                commercialTypes!!.forEach { it.writeToParcel(this, flags) }
            }
        }
        writeString(bingeWatchingAction)
        writeString(tipoComercial)
        writeString(numeroEpisodio)
        writeString(tituloSeguimiento)

        when (tipoComercial2) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // This is written bare after the flag; the reader uses
                // parcelableCreator<TipoComercial2>() for this single value, just as it does for
                // the list elements.
                tipoComercial2!!.writeToParcel(this, flags)
            }
        }
        when (grabable) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (grabable!!) writeInt(1) else writeInt(0)
            }
        }

        when (estreno) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (estreno!!) writeInt(1) else writeInt(0)
            }
        }


        when (lanzable) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (lanzable!!) writeInt(1) else writeInt(0)
            }
        }


        when (disponibleVOD) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (disponibleVOD!!) writeInt(1) else writeInt(0)
            }
        }


        // competicion and varoracion use writeParcelable, so a null here needs no separate flag.
        writeParcelable(competicion, flags)
        writeParcelable(varoracion, flags)
        writeString(tituloNormalizado)
        writeString(upselling)
        when (lenguajeSignos) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (lenguajeSignos!!) writeInt(1) else writeInt(0)
            }
        }
        when (accesible) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (accesible!!) writeInt(1) else writeInt(0)
            }
        }
        writeParcelable(audioDescription, flags)
        when (streamTag) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (streamTag!!) writeInt(1) else writeInt(0)
            }
        }
        writeString(cadena)

        writeString(codSubTipoContenido)
        writeString(subTipoContenido)
        writeString(subTipoContedor)
        // eventos holds Pase elements like pases but has its own slot, read back just before
        // numTemporadas.
        when (eventos) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(eventos!!.size)
                eventos!!.forEach { writeParcelable(it, flags) }
            }
        }
        when (numTemporadas) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(numTemporadas!!)
            }
        }
        when (completa) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                if (completa!!) writeInt(1) else writeInt(0)
            }
        }
        // fichaDeporte and origen follow the flag-then-writeToParcel pattern, so their readers
        // call FichaDeporte.CREATOR and Origen.CREATOR directly.
        when (fichaDeporte) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                fichaDeporte!!.writeToParcel(this, flags)
            }
        }
        // bookmark is a non-null Int written bare, so the reader takes it with a single readInt.
        writeInt(bookmark)
        when (origen) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                origen!!.writeToParcel(this,flags)
            }
        }
        // The map is written as its entry count followed by key and value pairs. Because each key
        // travels with its value, the HashMap's iteration order does not affect the reader, and an
        // empty map writes only 0.
        writeInt(loadedLinks.size)
        for (entry in loadedLinks) {
            writeString(entry.key)
            // Link values get no presence flag because the map's value type is non-null.
            entry.value.writeToParcel(this, flags)
        }



    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents() = 0


    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<DetailModel> = object : Parcelable.Creator<DetailModel> {

            // Kotlin evaluates constructor arguments left to right, so the reads below consume the
            // Parcel in exactly the order writeToParcel wrote it.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Each nullable slot reads the presence int first. An expression such as if
                // (readInt() == 0) null else readInt() makes the second read only when the flag is
                // 1, which matches the writer's one-or-two-int layout.
                DetailModel(
                    readString(),
                    readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),

                readParcelable<DatosAccesoAnonimo>(DetailModel::class.java.classLoader),
                    if (readInt() == 0) null else readInt(),
                    readString(),


                    readParcelable<Contenedor>(DetailModel::class.java.classLoader),

                readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else (readInt() != 0),
                    if (readInt() == 0) null else (readInt() != 0),

                readString(),
                    if (readInt() == 0) null else (readInt() != 0),
                readParcelable<Serie>(DetailModel::class.java.classLoader),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else NivelMoral.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else (readInt() != 0),

                readParcelable<Genero>(DetailModel::class.java.classLoader),

                    readString(),


                    if (readInt() == 0) null else arrayListOf<Imagene>().apply {
                        // Inside apply, this is the ArrayList being filled, so the Parcel has to
                        // be reached through the this@run label.
                        repeat(readInt()) {
                            add(
                                Imagene.CREATOR.createFromParcel(this@run),
                            )
                        }
                    },

                    readString(),
                    readString(),

                    if (readInt() == 0) null else readInt(),

                    readString(),
                    readString(),

                    readString(),
                    readString(),



                    arrayListOf<Trailer>().apply {

                        // readParcelable returns a nullable value. The !! relies on the writer
                        // storing only elements of the non-null Trailer list.
                        repeat(readInt()) {
                            add(readParcelable<Trailer>(DetailModel::class.java.classLoader)!!)
                        }
                    },


                    if (readInt() == 0) null else arrayListOf<Episodio>().apply {
                        repeat(readInt()) {
                            add(readParcelable<Episodio>(DetailModel::class.java.classLoader)!!)
                        }
                    },

                    if (readInt() == 0) null else arrayListOf<Temporada>().apply {
                        repeat(readInt()) {
                            add(readParcelable<Temporada>(DetailModel::class.java.classLoader)!!)
                        }
                    },

                    if (readInt() == 0) null else arrayListOf<Producto>().apply {
                        repeat(readInt()) {
                            // Producto, like Package, VodItem and Link below, was written without
                            // a type header, so its CREATOR is called directly instead of
                            // readParcelable.
                            add(Producto.CREATOR.createFromParcel(this@run))
                        }
                    },


                    if (readInt() == 0) null else arrayListOf<Package>().apply {
                        repeat(readInt()) {
                            add(Package.CREATOR.createFromParcel(this@run))
                        }
                    },


                    if (readInt() == 0) null else arrayListOf<OpcionesFavorito>().apply {
                        repeat(readInt()) {
                            add(readParcelable<OpcionesFavorito>(DetailModel::class.java.classLoader)!!)
                        }
                    },

                    if (readInt() == 0) null else arrayListOf<VodItem>().apply {
                        repeat(readInt()) {
                            add(VodItem.CREATOR.createFromParcel(this@run))
                        }
                    },
                    if (readInt() == 0) null else arrayListOf<Pase>().apply {
                        repeat(readInt()) {
                            add(readParcelable<Pase>(DetailModel::class.java.classLoader)!!)
                        }
                    },
                    if (readInt() == 0) null else arrayListOf<Link>().apply {
                        repeat(readInt()) {
                            add(Link.CREATOR.createFromParcel(this@run))
                        }
                    },
                    readString(),
                    readString(),
                    readInt() != 0,
                    if (readInt() == 0) null else arrayListOf<TipoComercial2>().apply {
                        repeat(readInt()) {
                            // parcelableCreator, from kotlinx.parcelize, fetches the
                            // Parcelable.Creator of TipoComercial2 so its bare data can be read.
                            add(parcelableCreator<TipoComercial2>().createFromParcel(this@run))
                        }
                    },
                    readString(),
                    readString(),
                    readString(),

                    readString(),
                    if (readInt() == 0) null else parcelableCreator<TipoComercial2>().createFromParcel(this),
                    if (readInt() == 0) null else (readInt() != 0),
                    if (readInt() == 0) null else (readInt() != 0),
                    if (readInt() == 0) null else (readInt() != 0),
                    if (readInt() == 0) null else (readInt() != 0),
                    readParcelable<Competicion>(DetailModel::class.java.classLoader),
                    readParcelable<Valoracion>(DetailModel::class.java.classLoader),

                    readString(),

                    readString(),
                    if (readInt() == 0) null else (readInt() != 0),
                    if (readInt() == 0) null else (readInt() != 0),
                    readParcelable<AudioDescription>(DetailModel::class.java.classLoader),
                    if (readInt() == 0) null else (readInt() != 0),
                    readString(),

                readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else arrayListOf<Pase>().apply {
                        // This loop rebuilds eventos using the same layout as pases: a flag, a
                        // count, then Pase elements read with readParcelable.
                        repeat(readInt()) {
                            add(readParcelable<Pase>(DetailModel::class.java.classLoader)!!)
                        }
                    },
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else (readInt() != 0),
                    if (readInt() == 0) null else FichaDeporte.CREATOR.createFromParcel(this),
                    readInt(),
                    if (readInt() == 0) null else Origen.CREATOR.createFromParcel(this),
                    readInt().let { count ->
                        HashMap<String, Link>(count).apply {
                            // The HashMap is presized to the stored count, and each pass reads a
                            // key followed by its Link, in the order writeToParcel wrote them.
                            repeat(count) {
                                // The !! on the key holds because the map's String key type means
                                // writeToParcel only ever writes non-null keys.
                                put(readString()!!, Link.CREATOR.createFromParcel(this@run))
                            }
                        }
                    }
                )
            }

            // Allocates an array of the requested size in which every slot starts as null.
            override fun newArray(size: Int): Array<DetailModel?> = arrayOfNulls(size)

        }
    }
}
