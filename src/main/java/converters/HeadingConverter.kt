package converters

import com.callarix.android.models.database.entities.catalogModel.Heading

/**
 * Round-trips a Heading through a JSON string with gson; null maps to null.
 */
class HeadingConverter {

    internal class HeadingToJsonType : com.google.gson.reflect.TypeToken<Heading>()

    fun toJson(heading: Heading?): String? {
        if (heading == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = HeadingToJsonType().type
        return gson.toJson(heading, type)
    }

    internal class HeadingFromJsonType : com.google.gson.reflect.TypeToken<Heading>()

    fun fromJson(jsonHeading: String?): Heading? {
        if (jsonHeading == null) {
            return null
        }
        val gson = com.google.gson.Gson()
        val type = HeadingFromJsonType().type
        return gson.fromJson<Heading>(jsonHeading, type)
    }
}
