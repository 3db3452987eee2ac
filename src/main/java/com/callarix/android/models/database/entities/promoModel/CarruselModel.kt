/*
 * Holds one carousel parsed by Gson from "@"-prefixed keys: id, tipo, nombre and an optional
 * "Promocion" list, which stays null when that key is missing.
 */
package com.callarix.android.models.database.entities.promoModel

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarruselModel(
        @Expose
        @SerializedName("@id_carrusel")
        var id: String,
        @Expose
        @SerializedName("@tipo")
        var tipo: String,
        @Expose
        @SerializedName("@nombre")
        val nombre: String,
        @Expose
        @SerializedName("Promocion")
        var promocion: List<Promocion>? = null,
        var indexModule: Int = -1
) : Parcelable {

    companion object {
        const val TYPE_CARRUSEL_SQUARE = "carrusel_nodos"
        const val TYPE_CARRUSEL_DOUBLE_HEIGHT = "carrusel_nodos_vertical"
        const val TYPE_CARRUSEL_BILLBOARD = "carrusel_promociones"
    }


}
