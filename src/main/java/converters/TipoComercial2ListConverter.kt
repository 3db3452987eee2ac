package converters

import com.callarix.android.models.database.entities.acommon.TipoComercial2

/**
 * Round-trips a List<TipoComercial2> through a JSON string with gson; null maps to null.
 */
class TipoComercial2ListConverter {

    internal class TipoComercial2ListToJsonType : com.google.gson.reflect.TypeToken<List<TipoComercial2>>()

    fun toJson(tipoComercial2: List<TipoComercial2>?): String? {
        if (tipoComercial2 == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = TipoComercial2ListToJsonType().type
        return gson.toJson(tipoComercial2, type)
    }

    internal class TipoComercial2ListFromJsonType : com.google.gson.reflect.TypeToken<List<TipoComercial2>>()

    fun fromJson(jsonTipoComercial2: String?): List<TipoComercial2>? {
        if (jsonTipoComercial2 == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = TipoComercial2ListFromJsonType().type
        return gson.fromJson<List<TipoComercial2>>(jsonTipoComercial2, type)
    }
}
