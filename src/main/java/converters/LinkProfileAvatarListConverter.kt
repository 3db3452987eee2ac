package converters

import com.callarix.android.models.database.entities.profilesModel.LinkProfileAvatar

/**
 * Round-trips a List<LinkProfileAvatar> through a JSON string with gson; null maps to null.
 */
class LinkProfileAvatarListConverter {

    internal class LinkProfileAvatarListToJsonType : com.google.gson.reflect.TypeToken<List<LinkProfileAvatar>>()

    fun toJson(linkProfileAvatar: List<LinkProfileAvatar>?): String? {
        if (linkProfileAvatar == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = LinkProfileAvatarListToJsonType().type
        return gson.toJson(linkProfileAvatar, type)
    }

    internal class LinkProfileAvatarListFromJsonType : com.google.gson.reflect.TypeToken<List<LinkProfileAvatar>>()

    fun fromJson(jsonLinkProfileAvatar: String?): List<LinkProfileAvatar>? {
        if (jsonLinkProfileAvatar == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = LinkProfileAvatarListFromJsonType().type
        return gson.fromJson<List<LinkProfileAvatar>>(jsonLinkProfileAvatar, type)
    }
}
