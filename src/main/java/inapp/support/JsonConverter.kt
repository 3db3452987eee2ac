/*
 * Normalises a model to a JSONObject: a String is parsed and throws JSONException when invalid, a
 * JSONObject is returned unchanged, and any other type gives null.
 */
package inapp.support

import org.json.JSONException
import org.json.JSONObject

/**
 * Clase para convertir Modelos a JSON
 *
 */
internal class JsonConverter {
    companion object {
        @Throws(JSONException::class)
        fun toJsonObject(model: Any): JSONObject? {
            return when (model) {
                is String -> {
                    JSONObject(model)
                }
                is JSONObject -> {
                    model
                }
                else -> {
                    null
                }
            }
        }
    }
}
