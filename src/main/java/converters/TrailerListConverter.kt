package converters

import com.callarix.android.models.database.entities.detailModel.Trailer

/**
 * Round-trips a List<Trailer> through a JSON string with gson; null maps to null.
 */
class TrailerListConverter {

    internal class TrailerListToJsonType : com.google.gson.reflect.TypeToken<List<Trailer>>()

    fun toJson(trailer: List<Trailer>?): String? {
        if (trailer == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = TrailerListToJsonType().type
        return gson.toJson(trailer, type)
    }

    internal class TrailerListFromJsonType : com.google.gson.reflect.TypeToken<List<Trailer>>()

    fun fromJson(jsonTrailer: String?): List<Trailer>? {
        if (jsonTrailer == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = TrailerListFromJsonType().type
        return gson.fromJson<List<Trailer>>(jsonTrailer, type)
    }
}
