/*
 * Builds org.json arrays from Kotlin lists of raw values, strings, or objects that render
 * themselves through JsonConvertible. Each builder keeps list order and returns an empty array
 * when the list is null.
 */
package app.util

import org.json.JSONArray
import org.json.JSONObject

class JsonArrays {
    /**
     * Lets fromJsonObjects accept any type that can produce one JSONObject for itself.
     */
    fun interface JsonConvertible {
        fun toJson(): JSONObject
    }

    companion object {
        @JvmStatic
        fun fromObjects(list: List<Any?>?) = JSONArray().apply {
            list?.let {
                it.forEach { obj ->
                    put(obj)
                }
            }
        }

        @JvmStatic
        fun fromStrings(list: List<String>?) = JSONArray().apply {
            list?.let {
                it.forEach { string ->
                    put(string)
                }
            }
        }

        @JvmStatic
        fun <T : JsonConvertible> fromJsonObjects(list: List<T>?) = JSONArray().apply {
            list?.let {
                it.forEach { obj ->
                    put(obj.toJson())
                }
            }
        }
    }
}
