package converters

import com.callarix.android.models.database.entities.initDataModel.Partner

/**
 * Round-trips a List<Partner> through JSON; null maps to null and an empty list to [].
 */
class PartnerListConverter {

    // ✅ 1. Creamos una clase para la List<Partner> donde se realiza la clase interna correspondiente
    internal class PartnerListToJsonType : com.google.gson.reflect.TypeToken<List<Partner>>()

    // ✅ 2. Convertimos la lista de Partner en un Json con gson, pasándole el tipo PartnerListToJsonType
    fun toJson (partner : List<Partner>?): String? {
        if (partner == null){
            return null
        }
        val gson = com.google.gson.Gson()
        val type = PartnerListToJsonType().type
        return gson.toJson(partner, type)
    }

    // ✅ 3. Creamos otra clase para la List<Partner> que es la contraria al ToJsonType
    internal class PartnerListFromJsonType : com.google.gson.reflect.TypeToken<List<Partner>>()

    // ✅ 4. Convertimos un Json en una lista de objetos Partner
    fun fromJson(jsonPartner: String?): List<Partner>?{
        if (jsonPartner == null){
            return null
        }
        val gson = com.google.gson.Gson()
        val type = PartnerListFromJsonType().type
        /**
         * Malformed JSON throws JsonSyntaxException; the input "null" yields null.
         */
        return gson.fromJson<List<Partner>>(jsonPartner,type)
    }
}
