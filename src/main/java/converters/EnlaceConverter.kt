package converters

import com.callarix.android.models.database.entities.cfgMenuModel.Enlace

/**
 * Round-trips a Enlace through a JSON string with gson; null maps to null.
 */
class EnlaceConverter {

    internal class EnlaceToJsonType : com.google.gson.reflect.TypeToken<Enlace>()

    fun toJson(enlace: Enlace?): String? {
        if (enlace == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = EnlaceToJsonType().type
        return gson.toJson(enlace, type)
    }

    internal class EnlaceFromJsonType : com.google.gson.reflect.TypeToken<Enlace>()

    fun fromJson(jsonEnlace: String?): Enlace? {
        if (jsonEnlace == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = EnlaceFromJsonType().type
        return gson.fromJson<Enlace>(jsonEnlace, type)
    }
}
