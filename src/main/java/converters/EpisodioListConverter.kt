package converters

import com.callarix.android.models.database.entities.detailModel.Episodio

/**
 * Round-trips a List<Episodio> through a JSON string with gson; null maps to null.
 */
class EpisodioListConverter {

    internal class EpisodioListToJsonType : com.google.gson.reflect.TypeToken<List<Episodio>>()

    fun toJson(episodio: List<Episodio>?): String? {
        if (episodio == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = EpisodioListToJsonType().type
        return gson.toJson(episodio, type)
    }

    internal class EpisodioListFromJsonType : com.google.gson.reflect.TypeToken<List<Episodio>>()

    fun fromJson(jsonEpisodio: String?): List<Episodio>? {
        if (jsonEpisodio == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = EpisodioListFromJsonType().type
        return gson.fromJson<List<Episodio>>(jsonEpisodio, type)
    }
}
