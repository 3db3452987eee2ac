package converters

import com.callarix.android.models.database.entities.detailModel.Serie

/**
 * Round-trips a Serie through a JSON string with gson; null maps to null.
 */
class SerieConverter {

    internal class SerieToJsonType : com.google.gson.reflect.TypeToken<Serie>()

    fun toJson(serie: Serie?): String? {
        if (serie == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = SerieToJsonType().type
        return gson.toJson(serie, type)
    }

    internal class SerieFromJsonType : com.google.gson.reflect.TypeToken<Serie>()

    fun fromJson(jsonSerie: String?): Serie? {
        if (jsonSerie == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = SerieFromJsonType().type
        return gson.fromJson<Serie>(jsonSerie, type)
    }
}
