package converters

import com.callarix.android.models.database.entities.detailModel.Contenedor

/**
 * Round-trips a Contenedor through a JSON string with gson; null maps to null.
 */
class ContenedorConverter {

    internal class ContenedorToJsonType : com.google.gson.reflect.TypeToken<Contenedor>()

    fun toJson(contenedor: Contenedor?): String? {
        if (contenedor == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ContenedorToJsonType().type
        return gson.toJson(contenedor, type)
    }

    internal class ContenedorFromJsonType : com.google.gson.reflect.TypeToken<Contenedor>()

    fun fromJson(jsonContenedor: String?): Contenedor? {
        if (jsonContenedor == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ContenedorFromJsonType().type
        return gson.fromJson<Contenedor>(jsonContenedor, type)
    }
}
