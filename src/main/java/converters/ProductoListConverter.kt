package converters

import com.callarix.android.models.database.entities.acommon.Producto

/**
 * Round-trips a List<Producto> through a JSON string with gson; null maps to null.
 */
class ProductoListConverter {

    internal class ProductoListToJsonType : com.google.gson.reflect.TypeToken<List<Producto>>()

    fun toJson(producto: List<Producto>?): String? {
        if (producto == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ProductoListToJsonType().type
        return gson.toJson(producto, type)
    }

    internal class ProductoListFromJsonType : com.google.gson.reflect.TypeToken<List<Producto>>()

    fun fromJson(jsonProducto: String?): List<Producto>? {
        if (jsonProducto == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ProductoListFromJsonType().type
        return gson.fromJson<List<Producto>>(jsonProducto, type)
    }
}
