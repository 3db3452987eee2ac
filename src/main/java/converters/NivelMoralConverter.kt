package converters

import com.callarix.android.models.database.entities.acommon.NivelMoral

/**
 * Round-trips a NivelMoral through a JSON string with gson; null maps to null.
 */
class NivelMoralConverter {

    internal class NivelMoralToJsonType : com.google.gson.reflect.TypeToken<NivelMoral>()

    fun toJson(nivelMoral: NivelMoral?): String? {
        if (nivelMoral == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = NivelMoralToJsonType().type
        return gson.toJson(nivelMoral, type)
    }

    internal class NivelMoralFromJsonType : com.google.gson.reflect.TypeToken<NivelMoral>()

    fun fromJson(jsonNivelMoral: String?): NivelMoral? {
        if (jsonNivelMoral == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = NivelMoralFromJsonType().type
        return gson.fromJson<NivelMoral>(jsonNivelMoral, type)
    }
}
