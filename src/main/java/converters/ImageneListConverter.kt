package converters

import com.callarix.android.models.database.entities.acommon.Imagene

/**
 * Round-trips a List<Imagene> through a JSON string with gson; null maps to null.
 */
class ImageneListConverter {

    internal class ImageneListToJsonType : com.google.gson.reflect.TypeToken<List<Imagene>>()

    fun toJson(imagene: List<Imagene>?): String? {
        if (imagene == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ImageneListToJsonType().type
        return gson.toJson(imagene, type)
    }

    internal class ImageneListFromJsonType : com.google.gson.reflect.TypeToken<List<Imagene>>()

    fun fromJson(jsonImagene: String?): List<Imagene>? {
        if (jsonImagene == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = ImageneListFromJsonType().type
        return gson.fromJson<List<Imagene>>(jsonImagene, type)
    }
}
