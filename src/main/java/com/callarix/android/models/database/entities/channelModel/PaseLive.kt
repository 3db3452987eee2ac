/*
 * Holds one programme entry and converts it two ways: to an org.json JSONObject through toJson,
 * and to and from an Android Parcel through writeToParcel and the nested Creator. toJson copies
 * each property under its key, turning the nested TipoComercial2 and NivelMoral values and the
 * Link and Imagene lists into JSON through their own conversions. writeToParcel lays the fields
 * out in a fixed sequence, and Creator.createFromParcel rebuilds the object by reading that
 * sequence back, so both must list the fields in the same order with the same encoding. The
 * companion's CREATOR exposes that Creator where the Android framework looks for it, and a parcel
 * must be read in exactly the order it was written.
 */
package com.callarix.android.models.database.entities.channelModel

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import app.util.JsonArrays
import com.callarix.android.models.database.entities.acommon.Imagene
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.NivelMoral
import com.callarix.android.models.database.entities.acommon.TipoComercial2
import org.json.JSONObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Parcelable and JSON form of one live programme entry. The keys written by toJson are the same
 * strings given to @SerializedName on each property, so a renamed key must change in both places.
 */
data class PaseLive(

  @Expose @SerializedName("CodEventoRejilla") private var codEventoRejilla:Int? = null ,
  @Expose @SerializedName("ShowId") var showId:Int? = null ,
  @Expose @SerializedName("Id") var id:Int? = null ,
  @Expose @SerializedName("TipoContenido") var tipoContenido:String? = null ,
  @Expose @SerializedName("CodSubTipoContenido") var codSubTipoContenido:String? = null ,
  @Expose @SerializedName("SubTipoContenido") var subTipoContenido:String? = null ,
  @Expose @SerializedName("TipoComercial") var tipoComercial:String? = null ,
  @Expose @SerializedName("Ficha") var ficha:String? = null ,
  @Expose @SerializedName("TipoComercial2") var tipoComercial2:TipoComercial2? = null ,
  @Expose @SerializedName("links") val links:List<Link>? = null ,
  @Expose @SerializedName("Directo") var directo:Boolean? = null ,
  @Expose @SerializedName("Estreno") var estreno:Boolean? = null ,
  @Expose @SerializedName("ContenedorRef") var contenedorRef:String? = null ,
  @Expose @SerializedName("LenguajeSignos") var lenguajeSignos:String? = null ,
  @Expose @SerializedName("Grabable") var grabable:Boolean? = null ,
  @Expose @SerializedName("Titulo") var titulo:String? = null ,
  @Expose @SerializedName("Lanzable") var lanzable:Boolean? = null ,
  @Expose @SerializedName("NivelMoral") val nivelMoral:NivelMoral? = null ,
  @Expose @SerializedName("Duracion") var duracion:Int? = null ,
  @Expose @SerializedName("DuracionEnSegundos") var duracionEnSegundos:Int? = null ,
  @Expose @SerializedName("GeneroComAntena") var generoComAntena:String? = null ,
  @Expose @SerializedName("Imagen") var imagen:String? = null ,
  @Expose @SerializedName("Imagenes") val imagenes:List<Imagene>? = null ,
  @Expose @SerializedName("TituloSerie") var tituloSerie:String? = null ,
  @Expose @SerializedName("Temporada") var temporada:String? = null ,
  @Expose @SerializedName("SerialId") var serialId:Int? = null ,
  @Expose @SerializedName("TituloEpisodio") var tituloEpisodio:String? = null ,
  @Expose @SerializedName("TituloVerLinea1") var tituloVerLinea1:String? = null ,
  @Expose @SerializedName("TituloVerLinea2") var tituloVerLinea2:String? = null ,
  @Expose @SerializedName("TituloHorLinea1") var tituloHorLinea1:String? = null ,
  @Expose @SerializedName("TituloHorLinea2") var tituloHorLinea2:String? = null ,
  @Expose @SerializedName("Valoracion") var valoracion:String? = null ,
  @Expose @SerializedName("TituloNormalizado") var tituloNormalizado:String? = null ,
  @Expose @SerializedName("FechaHoraInicio") var fechaHoraInicio:String? = null ,
  @Expose @SerializedName("FechaHoraFin") var fechaHoraFin:String? = null ,
  @Expose @SerializedName("FechaEmision") var fechaEmision:String? = null ,
  @Expose @SerializedName("DuracionParrilla") var duracionParrilla:Int? = null ,
  @Expose @SerializedName("DuracionParrillaEnSegundos") var duracionParrillaEnSegundos:Int? = null ,
  @Expose @SerializedName("FormatoVideo") var formatoVideo:Int? = null ,
  @Expose @SerializedName("Disponible") var disponible:Boolean? = null ,
  @Expose @SerializedName("DisponibleVOD") var disponibleVOD:Boolean? = null ,
  @Expose @SerializedName("Enlace") var enlace:String? = null): Parcelable, JsonArrays.JsonConvertible {



  // Builds a new JSONObject from the current property values on each call, so a change to any var
  // property shows up in the next result.
  override fun toJson(): JSONObject {
    val json = JSONObject()

    // An exception from any put is swallowed and the object is still returned, holding the keys
    // added before the failing put and none after it.
    try {
      json.put("CodEventoRejilla", codEventoRejilla)
      json.put("ShowId", showId)
      json.put("Id", id)
      json.put("TipoContenido", tipoContenido)
      json.put("CodSubTipoContenido", codSubTipoContenido)
      json.put("SubTipoContenido", subTipoContenido)
      json.put("TipoComercial", tipoComercial)
      json.put("Ficha", ficha)
      // If tipoComercial2 is null, its key is left out like any other null property.
      // The same applies to nivelMoral below.
      json.put("TipoComercial2", tipoComercial2?.toJson())
      // The list is not put directly but passed through JsonArrays.fromJsonObjects to become a
      // JSON array; imagenes below takes the same route.
      json.put("links", JsonArrays.fromJsonObjects(links))
      json.put("Directo", directo)
      json.put("Estreno", estreno)
      json.put("ContenedorRef", contenedorRef)
      json.put("LenguajeSignos", lenguajeSignos)
      json.put("Grabable", grabable)
      json.put("Titulo", titulo)
      json.put("Lanzable", lanzable)
      json.put("NivelMoral", nivelMoral?.toJson())
      json.put("Duracion", duracion)
      json.put("DuracionEnSegundos", duracionEnSegundos)
      json.put("GeneroComAntena", generoComAntena)
      json.put("Imagen", imagen)
      json.put("Imagenes", JsonArrays.fromJsonObjects(imagenes))
      json.put("TituloSerie", tituloSerie)
      json.put("Temporada", temporada)
      json.put("SerialId", serialId)
      json.put("TituloEpisodio", tituloEpisodio)
      json.put("TituloVerLinea1", tituloVerLinea1)
      json.put("TituloVerLinea2", tituloVerLinea2)
      json.put("TituloHorLinea1", tituloHorLinea1)
      json.put("TituloHorLinea2", tituloHorLinea2)
      json.put("Valoracion", valoracion)
      json.put("TituloNormalizado", tituloNormalizado)
      json.put("FechaHoraInicio", fechaHoraInicio)
      json.put("FechaHoraFin", fechaHoraFin)
      json.put("FechaEmision", fechaEmision)
      json.put("DuracionParrilla", duracionParrilla)
      json.put("DuracionParrillaEnSegundos", duracionParrillaEnSegundos)
      json.put("FormatoVideo", formatoVideo)
      json.put("Disponible", disponible)
      json.put("DisponibleVOD", disponibleVOD)
      json.put("Enlace", enlace)

    } catch (ignore: Exception) {

    }


    // Returned whether or not the try block finished.
    return json
  }

  // Kotlin evaluates named arguments in the order they are written, so the reads below run top to
  // bottom and must mirror writeToParcel field for field; a missing or extra read shifts every
  // later field onto the wrong bytes.
  class Creator : Parcelable.Creator<PaseLive> {
    /**
     * Each nullable Int or Boolean is read as a flag and then, only when the flag is non-zero, a
     * value: for showId = 42 the parcel holds 1 then 42, while for null it holds only 0, so the
     * second readInt is skipped and the next field's data is left unread. Booleans decode their
     * value int as true when non-zero.
     */
    override fun createFromParcel(source:Parcel):PaseLive = PaseLive(
            codEventoRejilla = if (source.readInt() == 0) null else source.readInt(),
            showId = if (source.readInt() == 0) null else source.readInt(),
            id = if (source.readInt() == 0) null else source.readInt(),
            tipoContenido = source.readString(),
            codSubTipoContenido = source.readString(),
            subTipoContenido = source.readString(),
            tipoComercial = source.readString(),
            ficha = source.readString(),
            tipoComercial2 = if (source.readInt() == 0) null else parcelableCreator<TipoComercial2>().createFromParcel(source),
            links =
                    if (source.readInt() == 0) null
                    else ArrayList<Link>().apply {
                      // The count is read once, straight after the presence flag; a count of 0
                      // gives an empty list, which stays distinct from a null list written with
                      // flag 0.
                      for (i in 0 until (source.readInt())) {
                        // Link's creator must consume exactly the bytes Link.writeToParcel wrote,
                        // or the fields after the list go out of step.
                        add(Link.CREATOR.createFromParcel(source))
                      }
                    },
            directo = if (source.readInt() == 0) null else source.readInt() != 0,
            estreno = if (source.readInt() == 0) null else source.readInt() != 0,
            contenedorRef = source.readString(),
            lenguajeSignos = source.readString(),
            grabable = if (source.readInt() == 0) null else source.readInt() != 0,
            titulo = source.readString(),
            lanzable = if (source.readInt() == 0) null else source.readInt() != 0,
            nivelMoral = if (source.readInt() == 0) null else NivelMoral.CREATOR.createFromParcel(source),
            duracion = if (source.readInt() == 0) null else source.readInt(),
            duracionEnSegundos = if (source.readInt() == 0) null else source.readInt(),
            generoComAntena = source.readString(),
            imagen = source.readString(),
            imagenes =
                    if (source.readInt() == 0) null
                    else ArrayList<Imagene>().apply {
                      // Same flag, count and elements layout as links, read with Imagene's
                      // creator.
                      for (i in 0 until (source.readInt())) {
                        add(Imagene.CREATOR.createFromParcel(source))
                      }
                    },
            tituloSerie = source.readString(),
            temporada = source.readString(),
            serialId = if (source.readInt() == 0) null else source.readInt(),
            tituloEpisodio = source.readString(),
            tituloVerLinea1 = source.readString(),
            tituloVerLinea2 = source.readString(),
            tituloHorLinea1 = source.readString(),
            tituloHorLinea2 = source.readString(),
            valoracion = source.readString(),
            tituloNormalizado = source.readString(),
            fechaHoraInicio = source.readString(),
            fechaHoraFin = source.readString(),
            fechaEmision = source.readString(),
            duracionParrilla = if (source.readInt() == 0) null else source.readInt(),
            duracionParrillaEnSegundos = if (source.readInt() == 0) null else source.readInt(),
            formatoVideo = if (source.readInt() == 0) null else source.readInt(),
            disponible = if (source.readInt() == 0) null else source.readInt() != 0,
            disponibleVOD = if (source.readInt() == 0) null else source.readInt() != 0,
            enlace = source.readString())

    /**
     * Required by Parcelable.Creator so typed arrays can be allocated; every slot starts null and
     * is filled by the caller.
     */
    override fun newArray(size:Int):Array<PaseLive?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR:Parcelable.Creator<PaseLive> = Creator()
  }

  // 0 declares that the parcel carries no file descriptors or other special objects.
  override fun describeContents() = 0

  // Strings go straight through writeString, which records null on its own, so they need no flag;
  // nullable numbers, booleans, nested objects and lists each get a leading 0 for null or 1 for
  // present, matching the flag checks in createFromParcel.
  override fun writeToParcel(dest:Parcel, flags:Int) {
    with(dest) {
      // codEventoRejilla is private but still parcelled, so it survives a round trip even though
      // code outside the class cannot read it.
      if (codEventoRejilla == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(codEventoRejilla!!)
      }
      if (showId == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(showId!!)
      }
      if (id == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(id!!)
      }
      writeString(tipoContenido)
      writeString(codSubTipoContenido)
      writeString(subTipoContenido)
      writeString(tipoComercial)
      writeString(ficha)
      // The nested object writes its fields in place rather than through writeParcelable, so no
      // class name is stored and the reader must already know the type, as createFromParcel does.
      if (tipoComercial2 == null) {
        writeInt(0)
      } else {
        writeInt(1)
        tipoComercial2!!.writeToParcel(dest, flags)
      }
      // The size is written before the elements so the reader knows how many Link records follow:
      // for links = [a, b] the parcel gets 1, 2, then a's fields, then b's.
      if (links == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(links!!.size)
        links!!.forEach{ it.writeToParcel(dest, flags) }
      }
      if (directo == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // After the presence flag a Boolean is stored as 1 for true and 0 for false, so directo =
        // false writes 1, 0 and directo = null writes only 0.
        writeInt(if (directo!!) 1 else 0)
      }
      if (estreno == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (estreno!!) 1 else 0)
      }
      writeString(contenedorRef)
      writeString(lenguajeSignos)
      if (grabable == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (grabable!!) 1 else 0)
      }
      writeString(titulo)
      if (lanzable == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (lanzable!!) 1 else 0)
      }
      // Placed after lanzable and before duracion because createFromParcel reads nivelMoral at
      // that same point.
      if (nivelMoral == null) {
        writeInt(0)
      } else {
        writeInt(1)
        nivelMoral!!.writeToParcel(dest, flags)
      }
      if (duracion == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(duracion!!)
      }
      if (duracionEnSegundos == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(duracionEnSegundos!!)
      }
      writeString(generoComAntena)
      writeString(imagen)
      // Same layout as links: flag, then size, then each Imagene's own fields.
      if (imagenes == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(imagenes!!.size)
        imagenes!!.forEach{ it.writeToParcel(dest, flags) }
      }
      writeString(tituloSerie)
      writeString(temporada)
      if (serialId == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(serialId!!)
      }
      writeString(tituloEpisodio)
      writeString(tituloVerLinea1)
      writeString(tituloVerLinea2)
      writeString(tituloHorLinea1)
      writeString(tituloHorLinea2)
      writeString(valoracion)
      writeString(tituloNormalizado)
      writeString(fechaHoraInicio)
      writeString(fechaHoraFin)
      writeString(fechaEmision)
      // The two grid durations, formatoVideo and the two availability flags keep this order here
      // and in the reader; swapping two Int fields would still parse but would silently exchange
      // their values.
      if (duracionParrilla == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(duracionParrilla!!)
      }
      if (duracionParrillaEnSegundos == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(duracionParrillaEnSegundos!!)
      }
      if (formatoVideo == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(formatoVideo!!)
      }
      if (disponible == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (disponible!!) 1 else 0)
      }
      if (disponibleVOD == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (disponibleVOD!!) 1 else 0)
      }
      // enlace is the last field both here and in createFromParcel; a new field must be added at
      // the same position in both, and in toJson under its @SerializedName key.
      writeString(enlace)
    }
  }
}
