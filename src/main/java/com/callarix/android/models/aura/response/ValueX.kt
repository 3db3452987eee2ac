package com.callarix.android.models.aura.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Data class de la respuesta de AURA. [ValueX]
 *
 * @property entities Es una lista que contiene el objeto [EntityX]
 * @property intent  Es un atributo interno del objeto [ValueX]
 */
@Keep
@Parcelize
data class ValueX(
    val entities: List<EntityX> = listOf(),
    val intent: String?
) : Parcelable
