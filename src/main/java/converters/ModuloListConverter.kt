package converters

import com.callarix.android.models.database.entities.cfgMenuModel.Modulo

/**
 * Round-trips a List<Modulo> through a JSON string with gson; null maps to null.
 */
class ModuloListConverter {

    internal class ModuloListToJsonType : com.google.gson.reflect.TypeToken<List<Modulo>>()

    fun toJson(modulo: List<Modulo>?): String? {
        if (modulo == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ModuloListToJsonType().type
        return gson.toJson(modulo, type)
    }

    internal class ModuloListFromJsonType : com.google.gson.reflect.TypeToken<List<Modulo>>()

    fun fromJson(jsonModulo: String?): List<Modulo>? {
        if (jsonModulo == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ModuloListFromJsonType().type
        return gson.fromJson<List<Modulo>>(jsonModulo, type)
    }
}
