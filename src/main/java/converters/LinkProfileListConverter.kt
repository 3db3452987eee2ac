package converters

import com.callarix.android.models.database.entities.profilesModel.LinkProfile

/**
 * Converts a List<LinkProfile> to a JSON string and back; each call builds its own Gson with
 * default settings.
 */
class LinkProfileListConverter {

    // ✅ 1. Creamos una clase para la List<LinkProfile> donde se realiza la clase interna correspondiente
    internal class LinkProfileListToJsonType : com.google.gson.reflect.TypeToken<List<LinkProfile>>()

    // ✅ 2. Convertimos la lista de LinkProfile en un Json con gson, pasándole el tipo LinkProfileListToJsonType
    fun toJson (linkProfiles : List<LinkProfile>?): String? {
        if (linkProfiles == null){
            return null
        }
        val gson = com.google.gson.Gson()
        val type = LinkProfileListToJsonType().type
        return gson.toJson(linkProfiles, type)
    }

    // ✅ 3. Creamos otra clase para la List<LinkProfile> que es la contraria al ToJsonType
    internal class LinkProfileListFromJsonType : com.google.gson.reflect.TypeToken<List<LinkProfile>>()

    // ✅ 4. Convertimos un Json en una lista de objetos LinkProfile
    fun fromJson(jsonLinkProfiles: String?): List<LinkProfile>?{
        if (jsonLinkProfiles == null){
            return null
        }
        val gson = com.google.gson.Gson()
        /**
         * The token keeps List<LinkProfile> at runtime so elements deserialize as LinkProfile
         * rather than generic maps.
         */
        val type = LinkProfileListFromJsonType().type
        return gson.fromJson<List<LinkProfile>>(jsonLinkProfiles,type)
    }
}
