package converters

import com.callarix.android.models.database.entities.acommon.Pase

/**
 * Round-trips a List<Pase> through a JSON string with gson; null maps to null.
 */
class PaseListConverter {

    internal class PaseListToJsonType : com.google.gson.reflect.TypeToken<List<Pase>>()

    fun toJson(pase: List<Pase>?): String? {
        if (pase == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = PaseListToJsonType().type
        return gson.toJson(pase, type)
    }

    internal class PaseListFromJsonType : com.google.gson.reflect.TypeToken<List<Pase>>()

    fun fromJson(jsonPase: String?): List<Pase>? {
        if (jsonPase == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = PaseListFromJsonType().type
        return gson.fromJson<List<Pase>>(jsonPase, type)
    }
}
