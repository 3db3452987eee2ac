/*
 * Holds the subscribed and unsubscribed topic lists of an in-app filter. The JSON constructor
 * turns each array into Topic objects through Topic.parse, which needs a context. With a null
 * context, each list that is present comes back empty rather than null. toJson writes each
 * non-null list as its string form, not as a JSON array.
 */
package app.inapp

import android.content.Context
import app.support.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TopicFilters() {
    private val logTag = "[SDK]InAppFiltersTopics"
    private val subscribedKey = "subscribed"
    private val unsubscribedKey = "unsubscribed"
    private var subscribed: ArrayList<Topic>? = null
    private var unsubscribed: ArrayList<Topic>? = null

    constructor(context: Context?, json: JSONObject?) : this() {
        if (json != null) {
            try {
                if (json.has(subscribedKey)) {
                    val jsonArray = json.getJSONArray(subscribedKey)
                    subscribed = parseTopics(context, jsonArray)
                }

                if (json.has(unsubscribedKey)) {
                    val jsonArray = json.getJSONArray(unsubscribedKey)
                    unsubscribed = parseTopics(context, jsonArray)
                }
            } catch (e: Exception) {
                // A failure while parsing the unsubscribed list keeps the subscribed list already
                // parsed.
                Logger(logTag, context).error(e.localizedMessage)
            }
        }
    }

    /**
     * Returns an empty list when context is null, without reading the array. Otherwise each
     * element must be a JSON object, or getJSONObject throws and the constructor's catch handles
     * it.
     */
    private fun parseTopics(context: Context?, array: JSONArray): java.util.ArrayList<Topic> {
        val collection = java.util.ArrayList<Topic>()
        var item: Topic?
        for (i in 0 until array.length()) {
            if (context != null) {
                item = Topic.parse(context, array.getJSONObject(i))
                if (item != null)
                    collection.add(item)
            }
        }
        return collection
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            if (subscribed != null) {
                // ArrayList.toString joins each Topic's own toString, so the value is a single
                // string.
                json.put(subscribedKey, subscribed.toString())
            }

            if (unsubscribed != null) {
                json.put(unsubscribedKey, unsubscribed.toString())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    override fun toString(): String {
        return toJson().toString()
    }
}
