package converters

import com.callarix.android.models.database.entities.channelModel.ChannelModel

/**
 * Round-trips a List<ChannelModel> through a JSON string with gson; null maps to null.
 */
class ChannelModelListConverter {

    internal class ChannelModelListToJsonType : com.google.gson.reflect.TypeToken<List<ChannelModel>>()

    fun toJson(channelModel: List<ChannelModel>?): String? {
        if (channelModel == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ChannelModelListToJsonType().type
        return gson.toJson(channelModel, type)
    }

    internal class ChannelModelListFromJsonType : com.google.gson.reflect.TypeToken<List<ChannelModel>>()

    fun fromJson(jsonChannelModel: String?): List<ChannelModel>? {
        if (jsonChannelModel == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ChannelModelListFromJsonType().type
        return gson.fromJson<List<ChannelModel>>(jsonChannelModel, type)
    }
}
