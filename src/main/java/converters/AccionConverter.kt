package converters

import com.callarix.android.models.database.entities.cfgMenuModel.Accion

/**
 * Round-trips a Accion through a JSON string with gson; null maps to null.
 */
class AccionConverter {

    internal class AccionToJsonType : com.google.gson.reflect.TypeToken<Accion>()

    fun toJson(accion: Accion?): String? {
        if (accion == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = AccionToJsonType().type
        return gson.toJson(accion, type)
    }

    internal class AccionFromJsonType : com.google.gson.reflect.TypeToken<Accion>()

    fun fromJson(jsonAccion: String?): Accion? {
        if (jsonAccion == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = AccionFromJsonType().type
        return gson.fromJson<Accion>(jsonAccion, type)
    }
}
