/*
 * Wraps the "Carrusel" JSON array; both the list and its elements may be null, so callers must
 * check each.
 */
package com.callarix.android.models.database.entities.promoModel

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Portada(
    @Expose
    @SerializedName("Carrusel")
    var carrusel: List<CarruselModel?>? = null) : Parcelable
