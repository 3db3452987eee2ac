/*
 * Extends NotificationAction by also keeping the raw payload it was parsed from, which is a JSON
 * string or object.
 */
package app.push.data

import org.json.JSONException

open class ExtendedAction : NotificationAction {
    private val payload: Any?

    @Throws(JSONException::class)
    constructor(payload: Any?) : super(payload) {
        this.payload = payload
    }
}
