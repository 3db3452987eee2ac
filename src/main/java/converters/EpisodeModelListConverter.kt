package converters

import com.callarix.android.models.database.entities.episodeModel.EpisodeModel

/**
 * Round-trips a List<EpisodeModel> through a JSON string with gson; null maps to null.
 */
class EpisodeModelListConverter {

    internal class EpisodeModelListToJsonType : com.google.gson.reflect.TypeToken<List<EpisodeModel>>()

    fun toJson(episodeModel: List<EpisodeModel>?): String? {
        if (episodeModel == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = EpisodeModelListToJsonType().type
        return gson.toJson(episodeModel, type)
    }

    internal class EpisodeModelListFromJsonType : com.google.gson.reflect.TypeToken<List<EpisodeModel>>()

    fun fromJson(jsonEpisodeModel: String?): List<EpisodeModel>? {
        if (jsonEpisodeModel == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = EpisodeModelListFromJsonType().type
        return gson.fromJson<List<EpisodeModel>>(jsonEpisodeModel, type)
    }
}
