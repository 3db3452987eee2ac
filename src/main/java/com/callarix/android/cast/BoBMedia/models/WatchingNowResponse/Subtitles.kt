/*
 * Describes one subtitle track, with Gson mapping the capitalized JSON keys onto camel-case
 * properties.
 */
package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import com.google.gson.annotations.SerializedName

/**
 * uri is typed Any, so callers must check its runtime type before use.
 */
data class Subtitles(
    @SerializedName("EtiquetaSubtitulo")
    val etiquetaSubtitulo: String,
    @SerializedName("TipoSubtitulo")
    val tipoSubtitulo: String,
    @SerializedName("uri")
    val uri: Any
)
