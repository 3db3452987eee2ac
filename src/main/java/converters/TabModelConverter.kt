package converters

import com.callarix.android.models.database.entities.tabModel.TabModel

/**
 * Serializes a single TabModel, not a list, to JSON and back with Gson.
 */
class TabModelConverter {

    // ✅ 1. Creamos una clase para el TabModel donde se realiza la clase interna correspondiente
    internal class TabModelToJsonType : com.google.gson.reflect.TypeToken<TabModel>()

    // ✅ 2. Convertimos el TabModel en un Json con gson, pasándole el tipo TabModelToJsonType
    fun toJson (tabModel : TabModel?): String? {
        /**
         * Null in gives null out in both directions, so a missing TabModel round-trips as null.
         */
        if (tabModel == null){
            return null
        }
        val gson = com.google.gson.Gson()
        val type = TabModelToJsonType().type
        return gson.toJson(tabModel, type)
    }

    // ✅ 3. Creamos otra clase para el TabModel que es la contraria al ToJsonType
    internal class TabModelFromJsonType : com.google.gson.reflect.TypeToken<TabModel>()

    // ✅ 4. Convertimos un Json en un objeto TabModel
    fun fromJson(jsonTabModel: String?): TabModel?{
        if (jsonTabModel == null){
            return null
        }
        val gson = com.google.gson.Gson()
        val type = TabModelFromJsonType().type
        /**
         * Malformed JSON throws JsonSyntaxException instead of returning null.
         */
        return gson.fromJson<TabModel>(jsonTabModel,type)
    }
}
