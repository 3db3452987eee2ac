/*
 * Builds an app record from an optional JSON object. It fills the id, name and Android code from
 * whichever keys are present and leaves defaults (0 and null) for the rest.
 */
package app.push.data

import org.json.JSONException
import org.json.JSONObject

class AppInfo internal constructor(
    private var appId: Int,
    private var name: String?,
    private var androidCode: String?) {

    private val idKey = "id"
    private val nameKey = "name"
    private val androidCodeKey = "androidCode"


    constructor(json: JSONObject?) : this(0, null, null) {
        json?.let {
            try {
                if (it.has(idKey)) {
                    // The id is accepted as either a JSON number or a numeric string, so 42 and
                    // "42" both give 42.
                    appId = if (it.get(idKey) is String) {
                        it.getString(idKey).toInt()
                    } else {
                        it.getInt(idKey)
                    }
                }
                if (it.has(nameKey)) {
                    name = it.getString(nameKey)
                }
                if (it.has(androidCodeKey)) {
                    androidCode = it.getString(androidCodeKey)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
