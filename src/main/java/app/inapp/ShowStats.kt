/*
 * Counts how often an in-app message was shown and clicked, and whether it was dismissed. toJson
 * and the string constructor round-trip these three values through JSON text.
 */
package app.inapp

import org.json.JSONObject

class ShowStats(
    private var timesShowed: Int,
    private var timesClicked: Int,
    private var wasDismissed: Boolean
) {
    companion object {

    }

    fun toJson(): JSONObject {
        val json = JSONObject()

        json.put("timesShowed", timesShowed)
        json.put("timesClicked", timesClicked)
        json.put("wasDismissed", wasDismissed)

        return json
    }

    override fun toString(): String {
        return toJson().toString()
    }

    /**
     * An empty string yields zeros and false, and missing keys keep those defaults. Any other
     * string that is not a JSON object makes the constructor throw JSONException to the caller.
     */
    constructor(jsonString: String) :
            this(0, 0, false) {

        if (jsonString != "") {
            val json = JSONObject(jsonString)
            if (json.has("timesShowed")) {
                timesShowed = json.getInt("timesShowed")
            }

            if (json.has("timesClicked")) {
                timesClicked = json.getInt("timesClicked")
            }

            if (json.has("wasDismissed")) {
                wasDismissed = json.getBoolean("wasDismissed")
            }
        }
    }
}
