/*
 * Represents an in-app topic by reusing PushMessage fields: title is the code, body the name,
 * isVibrate the visible flag, isUrgent the subscribed flag, and data the parent code. The
 * companion converts between that layout and topic JSON. parse also decides the subscribed flag by
 * looking the code up in the topic list stored through InAppTopics. The secondary constructor
 * builds a topic directly from a code.
 */
package app.inapp

import android.content.Context
import app.push.data.MessageType
import app.push.data.PushMessage
import inapp.support.InAppTopics
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Topic() : PushMessage() {
    companion object {
        /**
         * Keeps the input order, one JSON object per topic.
         */
        fun toJsonArray(topics: ArrayList<Topic>): JSONArray {
            val array = JSONArray()
            for (item in topics) {
                array.put(toJson(item))
            }
            return array
        }

        fun toJson(topic: Topic): JSONObject {
            val json = JSONObject()
            try {
                json.put("code", topic.title)
                json.put("name", topic.body)
                json.put("visible", topic.isVibrate)
                json.put("subscribed", topic.isUrgent)
                json.put("parentCode", topic.data)
                // The channel is always written as INAPP, whatever type the topic holds.
                json.put("channel", MessageType.INAPP)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return json
        }

        /**
         * Returns null when json is null or has neither key. "topics" is used in preference to
         * "data". If an element fails to parse, the list built so far is returned.
         */
        fun parseList(context: Context, json: JSONObject?): ArrayList<Topic>? {
            var collection: ArrayList<Topic>? = null
            if (json != null) {
                try {
                    if (json.has("topics")) {
                        val array = json.getJSONArray("topics")
                        collection = ArrayList()
                        for (i in 0 until array.length()) {
                            collection.add(parse(context, array.getJSONObject(i)))
                        }
                    } else if (json.has("data")) {
                        val array = json.getJSONArray("data")
                        collection = ArrayList()
                        for (i in 0 until array.length()) {
                            collection.add(parse(context, array.getJSONObject(i)))
                        }
                    }
                }
                catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            return collection
        }

        /**
         * Always returns a Topic. A null json yields a bare Topic whose fields keep their
         * PushMessage defaults.
         */
        fun parse(context: Context, json: JSONObject?): Topic {
            val topic = Topic()
            if (json != null) {
                try {
                    if (json.has("code"))
                        topic.title = json.getString("code")

                    if (json.has("name"))
                        topic.body = json.getString("name")

                    if (json.has("visible"))
                        topic.isVibrate = json.getBoolean("visible")

                    if (json.has("parentCode"))
                        topic.data = json.getString("parentCode")

                    // marked as subscribed when its code is among the stored topics
                    topic.isUrgent = false
                    // The stored value is parsed as a JSON array of codes. With stored
                    // ["news","sport"] and code "sport", isUrgent becomes true. An unparsable
                    // stored value throws, so isUrgent stays false and type is not set.
                    var storedTopics = InAppTopics.getTopics(context)
                    if (storedTopics != null) {
                        val topics = org.json.JSONArray(storedTopics)
                        for (i in 0 until topics.length()) {
                            if (topics.get(i) == topic.title) {
                                topic.isUrgent = true
                            }
                        }
                    }

                    topic.type = MessageType.INAPP
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            return topic
        }
    }

    /**
     * Builds a topic from a code alone: the name equals the code, it is visible and subscribed,
     * and it has an empty parent code.
     */
    constructor(title: String?, channel: MessageType = MessageType.INAPP) : this() {
        this.title = title
        this.body = title
        this.isVibrate = true
        this.isUrgent = true
        this.data = ""
        type = channel
    }
}
