/*
 * Describes a subtitle by its type, label and uri, made Parcelable by Parcelize; Gson maps it by
 * the exposed names, and toJson writes those same keys for JsonArrays.JsonConvertible callers.
 */
package com.callarix.android.models.database.entities.acommon

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.util.JsonArrays
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class Subtitulo(
    @Expose
    @SerializedName("TipoSubtitulo")
    var tipoSubtitulo: String? = null,

    @Expose
    @SerializedName("EtiquetaSubtitulo")
    var etiquetaSubtitulo: String? = null,

    @Expose
    @SerializedName("uri")
    var uri: String? = null
) : Parcelable, JsonArrays.JsonConvertible {
    override fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            // The keys keep the capitalised Gson names, so toJson and Gson produce the same field
            // names; null fields are left out.
            json.put("TipoSubtitulo", tipoSubtitulo)
            json.put("EtiquetaSubtitulo", etiquetaSubtitulo)
            json.put("uri", uri)
        } catch (e: Exception) {
        }
        return json
    }
}
