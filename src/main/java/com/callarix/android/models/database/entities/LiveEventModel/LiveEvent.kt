/*
 * Holds one scheduled live event as parsed by Gson, where each field is mapped to its JSON key,
 * and carries it between Android components as a Parcelable. writeToParcel writes every field in
 * constructor order. Each nullable number or boolean gets a 0/1 presence flag before its value.
 * createFromParcel reads the values back in exactly that order and passes them to the constructor
 * by position. Adding, removing or reordering a field means changing both methods together;
 * otherwise every later read is shifted and returns the wrong values. Nested TipoComercial2, Link
 * and Imagene objects write their own fields into the same parcel.
 */
package com.callarix.android.models.database.entities.LiveEventModel

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.callarix.android.models.database.entities.acommon.Canal
import com.callarix.android.models.database.entities.acommon.Imagene
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.TipoComercial2

/**
 * Parcelable model for live event.
 */
data class LiveEvent(
    @Expose
    @SerializedName("CodEventoRejilla")
    val codEventoRejilla: Int? = null,
    @Expose
    @SerializedName("ShowId")
    val showId: Int? = null,
    @Expose
    @SerializedName("Id")
    var id: Int? = null,
    @Expose
    @SerializedName("TipoContenido")
    val tipoContenido: String? = null,
    @Expose
    @SerializedName("CodSubTipoContenido")
    val codSubTipoContenido: String? = null,
    @Expose
    @SerializedName("SubTipoContenido")
    val subTipoContenido: String? = null,
    @Expose
    @SerializedName("TipoComercial")
    val tipoComercial: String? = null,
    @Expose
    @SerializedName("Ficha")
    val ficha: String? = null,
    @Expose
    @SerializedName("TipoComercial2")
    val tipoComercial2: TipoComercial2? = null,
    @Expose
    @SerializedName("links")
    val links: List<Link?>? = null,
    @Expose
    @SerializedName("Directo")
    val directo: Boolean? = null,
    @Expose
    @SerializedName("Estreno")
    val estreno: Boolean? = null,
    @Expose
    @SerializedName("ContenedorRef")
    val contenedorRef: String? = null,
    @Expose
    @SerializedName("LenguajeSignos")
    val lenguajeSignos: Boolean? = null,
    @Expose
    @SerializedName("Grabable")
    val grabable: Boolean? = null,
    @Expose
    @SerializedName("Titulo")
    val titulo: String? = null,
    @Expose
    @SerializedName("Lanzable")
    val lanzable: Boolean? = null,
    @Expose
    @SerializedName("Duracion")
    val duracion: Int = 0,
    @Expose
    @SerializedName("DuracionEnSegundos")
    val duracionEnSegundos: Int? = null,
    @Expose
    @SerializedName("GeneroComAntena")
    val generoComAntena: String? = null,
    @Expose
    @SerializedName("Imagen")
    val imagen: String? = null,
    @Expose
    @SerializedName("Imagenes")
    val imagenes: List<Imagene> = listOf(),
    @Expose
    @SerializedName("TituloSerie")
    val tituloSerie: String? = null,
    @Expose
    @SerializedName("Temporada")
    val temporada: String? = null,
    @Expose
    @SerializedName("SerialId")
    val serialId: Int? = null,
    @Expose
    @SerializedName("TituloEpisodio")
    val tituloEpisodio: String? = null,
    @Expose
    @SerializedName("TituloVerLinea1")
    val tituloVerLinea1: String? = null,
    @Expose
    @SerializedName("TituloVerLinea2")
    val tituloVerLinea2: String? = null,
    @Expose
    @SerializedName("TituloHorLinea1")
    val tituloHorLinea1: String? = null,
    @Expose
    @SerializedName("TituloHorLinea2")
    val tituloHorLinea2: String? = null,
    @Expose
    @SerializedName("Valoracion")
    val valoracion: String? = null,
    @Expose
    @SerializedName("TituloNormalizado")
    val tituloNormalizado: String? = null,
    @Expose
    @SerializedName("FechaHoraInicio")
    val fechaHoraInicio: String = "",
    @Expose
    @SerializedName("FechaHoraFin")
    val fechaHoraFin: String = "",
    @Expose
    @SerializedName("FechaEmision")
    val fechaEmision: String? = null,
    @Expose
    @SerializedName("DuracionParrilla")
    val duracionParrilla: Int = 0,
    @Expose
    @SerializedName("DuracionParrillaEnSegundos")
    val duracionParrillaEnSegundos: Int? = null,
    @Expose
    @SerializedName("FormatoVideo")
    val formatoVideo: Int? = null,
    @Expose
    @SerializedName("Disponible")
    val disponible: Boolean? = null,
    @Expose
    @SerializedName("Canal")
    val canal: Canal? = null,
    @Expose
    @SerializedName("DisponibleVOD")
    val disponibleVOD: Boolean? = null
) : Parcelable {
    /**
     * Override writeToParcel
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // out.run sends each write call straight to the parcel. The sequence below is a format:
        // createFromParcel consumes it position by position, with no field names.
        out.run {
            // Nullable Int encoding: a flag of 0 means null and no value follows, while 1 is
            // followed by the value. For example, codEventoRejilla = 42 writes 1 then 42, and null
            // writes only 0.
            if (codEventoRejilla == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(codEventoRejilla)
            }
            if (showId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(showId)
            }
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // id is a var, so the compiler does not smart-cast it after the null check above;
                // the !! restates that check.
                writeInt(id!!)
            }
            // writeString accepts null directly, so string fields need no separate presence flag.
            writeString(tipoContenido)
            writeString(codSubTipoContenido)
            writeString(subTipoContenido)
            writeString(tipoComercial)
            writeString(ficha)
            // TipoComercial2 writes its contents inline after the flag without any class name, so
            // the reader must rebuild it with that same type's creator.
            if (tipoComercial2 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tipoComercial2.writeToParcel(out, flags)
            }
            // The list itself gets a presence flag, then its size, then each element gets its own
            // flag, so null entries survive the round trip. For example, [a, null] writes 1, 2, 1,
            // a's fields, 0.
            if (links == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(links.size)
                links.forEach {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(out, flags)
                    }
                }
            }
            if (directo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans become a presence flag plus 1 or 0: true writes 1, 1; false writes 1,
                // 0; null writes only 0.
                writeInt(if (directo) 1 else 0)
            }
            if (estreno == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (estreno) 1 else 0)
            }
            writeString(contenedorRef)
            if (lenguajeSignos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (lenguajeSignos) 1 else 0)
            }

            if (grabable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (grabable) 1 else 0)
            }
            writeString(titulo)
            if (lanzable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (lanzable) 1 else 0)
            }
            // duracion is a non-null Int with a default, so it is written bare with no flag, and
            // the reader takes it with a single readInt.
            writeInt(duracion)
            if (duracionEnSegundos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duracionEnSegundos)
            }
            writeString(generoComAntena)
            writeString(imagen)
            // imagenes is non-null and holds non-null elements, so only the size is written,
            // followed by each element with no per-element flag; the reader loops exactly that
            // many times.
            writeInt(imagenes.size)
            imagenes.forEach {
                it.writeToParcel(out, flags)
            }
            writeString(tituloSerie)
            writeString(temporada)
            if (serialId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serialId)
            }
            writeString(tituloEpisodio)
            writeString(tituloVerLinea1)
            writeString(tituloVerLinea2)
            writeString(tituloHorLinea1)
            writeString(tituloHorLinea2)
            writeString(valoracion)
            writeString(tituloNormalizado)
            // fechaHoraInicio and fechaHoraFin are non-null, and the reader applies !! to them,
            // relying on this write never storing null.
            writeString(fechaHoraInicio)
            writeString(fechaHoraFin)
            writeString(fechaEmision)
            writeInt(duracionParrilla)
            if (duracionParrillaEnSegundos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duracionParrillaEnSegundos)
            }
            if (formatoVideo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(formatoVideo)
            }
            if (disponible == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (disponible) 1 else 0)
            }
            // writeParcelable stores the object's class name with its contents, or a null marker,
            // so canal needs no manual flag; the reader uses readParcelable with LiveEvent's class
            // loader.
            writeParcelable(canal, flags)
            if (disponibleVOD == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (disponibleVOD) 1 else 0)
            }
        }
    }

    /**
     * Override describeContents
     */
    override fun describeContents(): Int {
        // Reports no special contents flags for the parcel.
        return 0
    }

    /**
     * Companion creator
     */
    companion object CREATOR :
        Parcelable.Creator<LiveEvent> {

        /**
         * Override createFromParcel by using a parcel as parameter
         *
         * @return A new instance from LiveEvent model
         */
        override fun createFromParcel(parcel: Parcel): LiveEvent {
            // Kotlin evaluates constructor arguments left to right, which is what lets each
            // readInt and readString below consume the parcel in the same order writeToParcel
            // filled it.
            return parcel.run {
                LiveEvent(
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else parcelableCreator<TipoComercial2>().createFromParcel(
                        parcel
                    ),
                    if (readInt() == 0) null else {
                        // The size comes from the parcel. 0..listSize.dec() is an empty range when
                        // the size is 0, so an empty list comes back as empty, not null.
                        val listSize = readInt()
                        val list = arrayListOf<Link?>()
                        for (i in 0..listSize.dec()) {
                            val element =
                                if (readInt() == 0) null else Link.CREATOR.createFromParcel(parcel)
                            list.add(element)
                        }
                        list
                    },
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    ArrayList<Imagene>().apply {
                        // No presence flag is read before the size, because the writer always
                        // writes the size for this non-null list.
                        val imagenesSize = readInt()
                        var i = 0
                        while (i < imagenesSize) {
                            add(Imagene.CREATOR.createFromParcel(parcel))
                            i = i.inc()
                        }
                    },
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()!!,
                    readString()!!,
                    readString(),
                    readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt() != 0,
                    readParcelable(LiveEvent::class.java.classLoader),
                    if (readInt() == 0) null else readInt() != 0
                )
            }
        }

        /**
         * Override newArray
         */
        override fun newArray(size: Int): Array<LiveEvent?> {
            // Required by Parcelable.Creator for building typed arrays; every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
