package converters

import com.callarix.android.models.database.entities.cfgMenuModel.Modulo

/**
 * Round-trips a Modulo through a JSON string with gson; null maps to null.
 */
class ModuloConverter {

    internal class ModuloToJsonType : com.google.gson.reflect.TypeToken<Modulo>()

    fun toJson(modulo: Modulo?): String? {
        if (modulo == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ModuloToJsonType().type
        return gson.toJson(modulo, type)
    }

    internal class ModuloFromJsonType : com.google.gson.reflect.TypeToken<Modulo>()

    fun fromJson(jsonModulo: String?): Modulo? {
        if (jsonModulo == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ModuloFromJsonType().type
        return gson.fromJson<Modulo>(jsonModulo, type)
    }
}
