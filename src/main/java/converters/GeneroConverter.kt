package converters

import com.callarix.android.models.database.entities.detailModel.Genero

/**
 * Round-trips a Genero through a JSON string with gson; null maps to null.
 */
class GeneroConverter {

    internal class GeneroToJsonType : com.google.gson.reflect.TypeToken<Genero>()

    fun toJson(genero: Genero?): String? {
        if (genero == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = GeneroToJsonType().type
        return gson.toJson(genero, type)
    }

    internal class GeneroFromJsonType : com.google.gson.reflect.TypeToken<Genero>()

    fun fromJson(jsonGenero: String?): Genero? {
        if (jsonGenero == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = GeneroFromJsonType().type
        return gson.fromJson<Genero>(jsonGenero, type)
    }
}
