package converters

import com.callarix.android.models.database.entities.catalogModel.Tag

/**
 * Round-trips the tags of a search result (List<Tag>) through a JSON string with gson; null maps
 * to null.
 */
class TagListConverter {

    internal class TagListType : com.google.gson.reflect.TypeToken<List<Tag>>()

    fun fromTagList(tags: List<Tag>?): String? {
        if (tags == null) {
            return null
        }
        return com.google.gson.Gson().toJson(tags, TagListType().type)
    }

    fun toTagList(jsonTags: String?): List<Tag>? {
        if (jsonTags == null) {
            return null
        }
        return com.google.gson.Gson().fromJson<List<Tag>>(jsonTags, TagListType().type)
    }
}
