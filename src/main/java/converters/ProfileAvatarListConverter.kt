package converters

import com.callarix.android.models.database.entities.profilesModel.ProfileAvatar

/**
 * Round-trips a List<ProfileAvatar> through a JSON string with gson; null maps to null.
 */
class ProfileAvatarListConverter {

    internal class ProfileAvatarListToJsonType : com.google.gson.reflect.TypeToken<List<ProfileAvatar>>()

    fun toJson(profileAvatar: List<ProfileAvatar>?): String? {
        if (profileAvatar == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ProfileAvatarListToJsonType().type
        return gson.toJson(profileAvatar, type)
    }

    internal class ProfileAvatarListFromJsonType : com.google.gson.reflect.TypeToken<List<ProfileAvatar>>()

    fun fromJson(jsonProfileAvatar: String?): List<ProfileAvatar>? {
        if (jsonProfileAvatar == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ProfileAvatarListFromJsonType().type
        return gson.fromJson<List<ProfileAvatar>>(jsonProfileAvatar, type)
    }
}
