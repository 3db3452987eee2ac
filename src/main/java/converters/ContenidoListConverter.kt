package converters

import com.callarix.android.models.database.entities.catalogModel.Contenido

/**
 * Round-trips a List<Contenido> through a JSON string with gson; null maps to null.
 */
class ContenidoListConverter {

    internal class ContenidoListToJsonType : com.google.gson.reflect.TypeToken<List<Contenido>>()

    fun toJson(contenido: List<Contenido>?): String? {
        if (contenido == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ContenidoListToJsonType().type
        return gson.toJson(contenido, type)
    }

    internal class ContenidoListFromJsonType : com.google.gson.reflect.TypeToken<List<Contenido>>()

    fun fromJson(jsonContenido: String?): List<Contenido>? {
        if (jsonContenido == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ContenidoListFromJsonType().type
        return gson.fromJson<List<Contenido>>(jsonContenido, type)
    }
}
