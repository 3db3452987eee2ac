package converters

import com.callarix.android.models.database.entities.cfgMenuModel.Parametro

/**
 * Round-trips a List<Parametro> through a JSON string with gson; null maps to null.
 */
class ParametroListConverter {

    internal class ParametroListToJsonType : com.google.gson.reflect.TypeToken<List<Parametro>>()

    fun toJson(parametro: List<Parametro>?): String? {
        if (parametro == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ParametroListToJsonType().type
        return gson.toJson(parametro, type)
    }

    internal class ParametroListFromJsonType : com.google.gson.reflect.TypeToken<List<Parametro>>()

    fun fromJson(jsonParametro: String?): List<Parametro>? {
        if (jsonParametro == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ParametroListFromJsonType().type
        return gson.fromJson<List<Parametro>>(jsonParametro, type)
    }
}
