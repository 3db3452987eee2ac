package converters

import com.callarix.android.models.database.entities.detailModel.Temporada

/**
 * Round-trips a List<Temporada> through a JSON string with gson; null maps to null.
 */
class TemporadaListConverter {

    internal class TemporadaListToJsonType : com.google.gson.reflect.TypeToken<List<Temporada>>()

    fun toJson(temporada: List<Temporada>?): String? {
        if (temporada == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = TemporadaListToJsonType().type
        return gson.toJson(temporada, type)
    }

    internal class TemporadaListFromJsonType : com.google.gson.reflect.TypeToken<List<Temporada>>()

    fun fromJson(jsonTemporada: String?): List<Temporada>? {
        if (jsonTemporada == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = TemporadaListFromJsonType().type
        return gson.fromJson<List<Temporada>>(jsonTemporada, type)
    }
}
