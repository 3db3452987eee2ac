package converters

import com.callarix.android.models.database.entities.sDModel.PartnerSd

/**
 * Stores a List<PartnerSd> as a Gson JSON string and restores it; null stays null both ways.
 */
class PartnerSdListConverter {

    // ✅ 1. Creamos una clase para la List<PartnerSd> donde se realiza la clase interna correspondiente
    internal class PartnerSdListToJsonType : com.google.gson.reflect.TypeToken<List<PartnerSd>>()

    // ✅ 2. Convertimos la lista de PartnerSd en un Json con gson, pasándole el tipo PartnerSdListToJsonType
    fun toJson (partnerSd : List<PartnerSd>?): String? {
        if (partnerSd == null){
            return null
        }
        val gson = com.google.gson.Gson()
        val type = PartnerSdListToJsonType().type
        return gson.toJson(partnerSd, type)
    }

    // ✅ 3. Creamos otra clase para la List<PartnerSd> que es la contraria al ToJsonType
    internal class PartnerSdListFromJsonType : com.google.gson.reflect.TypeToken<List<PartnerSd>>()

    // ✅ 4. Convertimos un Json en una lista de objetos PartnerSd
    fun fromJson(jsonPartnerSd: String?): List<PartnerSd>?{
        if (jsonPartnerSd == null){
            return null
        }
        val gson = com.google.gson.Gson()
        /**
         * Erasure would drop PartnerSd from List<PartnerSd>; the TypeToken subclass keeps it, so
         * elements are not read as maps.
         */
        val type = PartnerSdListFromJsonType().type
        return gson.fromJson<List<PartnerSd>>(jsonPartnerSd,type)
    }
}
