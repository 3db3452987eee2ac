/*
 * Root of the parsed promo data: its optional "Portada" object leads to Portada, then to
 * CarruselModel and its promotions.
 */
package com.callarix.android.models.database.entities.promoModel

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoModel(
        @Expose
        @SerializedName("Portada")
        var portada: Portada? = null) : Parcelable
