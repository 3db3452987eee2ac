package converters

import com.callarix.android.models.database.entities.detailModel.OpcionesFavorito

/**
 * Round-trips a List<OpcionesFavorito> through a JSON string with gson; null maps to null.
 */
class OpcionesFavoritoListConverter {

    internal class OpcionesFavoritoListToJsonType : com.google.gson.reflect.TypeToken<List<OpcionesFavorito>>()

    fun toJson(opcionesFavorito: List<OpcionesFavorito>?): String? {
        if (opcionesFavorito == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = OpcionesFavoritoListToJsonType().type
        return gson.toJson(opcionesFavorito, type)
    }

    internal class OpcionesFavoritoListFromJsonType : com.google.gson.reflect.TypeToken<List<OpcionesFavorito>>()

    fun fromJson(jsonOpcionesFavorito: String?): List<OpcionesFavorito>? {
        if (jsonOpcionesFavorito == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = OpcionesFavoritoListFromJsonType().type
        return gson.fromJson<List<OpcionesFavorito>>(jsonOpcionesFavorito, type)
    }
}
