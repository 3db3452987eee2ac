package converters

import com.callarix.android.models.database.entities.acommon.DatosAccesoAnonimo

/**
 * Round-trips a DatosAccesoAnonimo through a JSON string with gson; null maps to null.
 */
class DatosAccesoAnonimoConverter {

    internal class DatosAccesoAnonimoToJsonType : com.google.gson.reflect.TypeToken<DatosAccesoAnonimo>()

    fun toJson(datosAccesoAnonimo: DatosAccesoAnonimo?): String? {
        if (datosAccesoAnonimo == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = DatosAccesoAnonimoToJsonType().type
        return gson.toJson(datosAccesoAnonimo, type)
    }

    internal class DatosAccesoAnonimoFromJsonType : com.google.gson.reflect.TypeToken<DatosAccesoAnonimo>()

    fun fromJson(jsonDatosAccesoAnonimo: String?): DatosAccesoAnonimo? {
        if (jsonDatosAccesoAnonimo == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = DatosAccesoAnonimoFromJsonType().type
        return gson.fromJson<DatosAccesoAnonimo>(jsonDatosAccesoAnonimo, type)
    }
}
