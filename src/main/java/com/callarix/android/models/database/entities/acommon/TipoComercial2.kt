/*
 * Pairs a commercial type with its description, made Parcelable by Parcelize and mapped by both
 * Gson and toJson under the same Tipo and Descripcion keys.
 */
package com.callarix.android.models.database.entities.acommon

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.util.JsonArrays
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Only tipo is var; descripcion is fixed at construction, so changing it takes copy, which makes a
 * new instance.
 */
@Parcelize
data class TipoComercial2(
    @Expose
    @SerializedName("Tipo")
    var tipo: String? = null,

    @Expose
    @SerializedName("Descripcion")
    val descripcion: String? = null
) : Parcelable, JsonArrays.JsonConvertible {
    override fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("Tipo", tipo)
            json.put("Descripcion", descripcion)
        } catch (e: Exception) {
        }
        return json
    }
}
