/*
 * Static helpers, also callable from Java through @JvmStatic, that copy list elements in order
 * into a new JSONArray. A null list yields an empty array, and JsonSerializable elements are added
 * as the objects their toJson returns.
 */
package app.util3

import org.json.JSONArray
import org.json.JSONObject

class JsonArrays {

    companion object {
        @JvmStatic
        fun toJsonArray(values: List<Any>?): JSONArray {
            val array = JSONArray()
            values?.forEach { array.put(it) }
            return array
        }

        @JvmStatic
        fun toJsonStringArray(values: List<String>?): JSONArray {
            val array = JSONArray()
            values?.forEach { array.put(it) }
            return array
        }

        @JvmStatic
        fun <T : JsonSerializable> toJsonSerializableArray(values: List<T>?): JSONArray {
            val array = JSONArray()
            values?.forEach { array.put(it.toJson()) }
            return array
        }
    }

    interface JsonSerializable {
        fun toJson(): JSONObject
    }
}
