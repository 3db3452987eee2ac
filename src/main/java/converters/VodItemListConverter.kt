package converters

import com.callarix.android.models.database.entities.acommon.VodItem

/**
 * Round-trips a List<VodItem> through a JSON string with gson; null maps to null.
 */
class VodItemListConverter {

    internal class VodItemListToJsonType : com.google.gson.reflect.TypeToken<List<VodItem>>()

    fun toJson(vodItem: List<VodItem>?): String? {
        if (vodItem == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = VodItemListToJsonType().type
        return gson.toJson(vodItem, type)
    }

    internal class VodItemListFromJsonType : com.google.gson.reflect.TypeToken<List<VodItem>>()

    fun fromJson(jsonVodItem: String?): List<VodItem>? {
        if (jsonVodItem == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = VodItemListFromJsonType().type
        return gson.fromJson<List<VodItem>>(jsonVodItem, type)
    }
}
