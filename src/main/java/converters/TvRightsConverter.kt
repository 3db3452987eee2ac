package converters

/**
 * Round-trips a List<String> through a JSON string with gson; null maps to null.
 */
class TvRightsConverter {

    internal class TvRightsToJsonType : com.google.gson.reflect.TypeToken<List<String>>()

    fun toJson(string: List<String>?): String? {
        if (string == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = TvRightsToJsonType().type
        return gson.toJson(string, type)
    }

    internal class TvRightsFromJsonType : com.google.gson.reflect.TypeToken<List<String>>()

    fun fromJson(jsonString: String?): List<String>? {
        if (jsonString == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = TvRightsFromJsonType().type
        return gson.fromJson<List<String>>(jsonString, type)
    }
}
