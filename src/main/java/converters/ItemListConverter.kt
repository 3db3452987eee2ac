package converters

import com.callarix.android.models.database.entities.cfgMenuModel.Item

/**
 * Round-trips a List<Item> through a JSON string; an empty list is written as [].
 */
class ItemListConverter {

    // ✅ 1. Creamos una clase para la List<Item> donde se realiza la clase interna correspondiente
    internal class ItemListToJsonType : com.google.gson.reflect.TypeToken<List<Item>>()

    // ✅ 2. Convertimos la lista de Item en un Json con gson, pasándole el tipo ItemListToJsonType
    fun toJson (item : List<Item>?): String? {
        if (item == null){
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ItemListToJsonType().type
        return gson.toJson(item, type)
    }

    // ✅ 3. Creamos otra clase para la List<Item> que es la contraria al ToJsonType
    internal class ItemListFromJsonType : com.google.gson.reflect.TypeToken<List<Item>>()

    // ✅ 4. Convertimos un Json en una lista de objetos Item
    fun fromJson(jsonItem: String?): List<Item>?{
        /**
         * Null passes through unchanged, matching toJson.
         */
        if (jsonItem == null){
            return null
        }
        val gson = com.google.gson.Gson()
        /**
         * Without the token's generic type, elements would come back as maps instead of Item.
         */
        val type = ItemListFromJsonType().type
        return gson.fromJson<List<Item>>(jsonItem,type)
    }
}
