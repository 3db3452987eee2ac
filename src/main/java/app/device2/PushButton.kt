/*
 * Builds a push button from a JSON object or its string form. It copies "label" into name, wraps
 * "action" in a PushAction and turns "topics" into a string array. toString writes the same three
 * keys back. Any parse or cast failure is printed and caught, so fields set before the failure
 * keep their values.
 */
package app.device2

import app.push.data.TopicSet
import org.json.JSONArray
import org.json.JSONObject

class PushButton : TopicSet {

    companion object PushButtonCompanion

    var action: PushAction? = null
        private set

    constructor(obj: Any?) : super() {
        if (obj != null) {

            try {
                var json = JSONObject()
                if (obj is String) {
                    json = JSONObject(obj)
                } else {
                    json = obj as JSONObject
                }

                if (json.has("label")) {
                    this.name = json.getString("label")
                }
                if (json.has("action")) {
                    this.action = PushAction(json.get("action"))
                }
                if (json.has("topics")) {
                    var objList: Any = json.get("topics")
                    var topicsArr: JSONArray = JSONArray()
                    if (objList is String) {
                        if (objList.contains("[")) {
                            topicsArr = JSONArray(objList)
                        } else {
                            // A bare topic string with no bracket becomes a one-element array, for
                            // example news becomes ["news"].
                            topicsArr = JSONArray("[\"" + objList + "\"]")
                        }
                    } else {
                        topicsArr = objList as JSONArray
                    }
                    // An empty topics array leaves topics untouched instead of setting a
                    // zero-length array.
                    if (topicsArr.length() > 0) {
                        this.topics = arrayOfNulls(topicsArr.length())
                        for (i in 0 until topicsArr.length()) {
                            this.topics?.set(i, topicsArr.getString(i))
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun toString(): String {
        val json = JSONObject()
        json.put("label", this.name)
        // The action goes in as its string form, so a missing action is written as the text
        // "null".
        json.put("action", "${this.action}")
        json.put("topics", this.topics?.let { JSONArray(it.toList()) })
        return json.toString()
    }
}
