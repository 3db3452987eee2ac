package converters

import com.callarix.android.models.database.entities.acommon.Link

/**
 * Round-trips a List<Link> through a JSON string with gson; null maps to null.
 */
class LinkListConverter {

    internal class LinkListToJsonType : com.google.gson.reflect.TypeToken<List<Link>>()

    fun toJson(link: List<Link>?): String? {
        if (link == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = LinkListToJsonType().type
        return gson.toJson(link, type)
    }

    internal class LinkListFromJsonType : com.google.gson.reflect.TypeToken<List<Link>>()

    fun fromJson(jsonLink: String?): List<Link>? {
        if (jsonLink == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = LinkListFromJsonType().type
        return gson.fromJson<List<Link>>(jsonLink, type)
    }
}
