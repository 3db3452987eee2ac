/*
 * Describes a piece of styled text: a size, the text itself, and a color split into alpha, blue,
 * green and red components, all held as strings. The JSON constructor reads the color from a
 * nested "color" object. toString writes the four components as top-level keys a, b, g and r, so
 * its output does not have the shape the constructor reads. Fields that are null are left out of
 * the output.
 */
package app.inapp

import org.json.JSONObject

class TextStyle constructor(
    private var size: String?,
    private var text: String?,
    private var colorAlpha: String?,
    private var colorBlue: String?,
    private var colorGreen: String?,
    private var colorRed: String?
) {
    constructor(json: JSONObject?) :
            this(null, null, null, null, null, null) {
        if (json != null) {
            if (json.has("size")) {
                size = json.getString("size")
            }

            if (json.has("text")) {
                text = json.getString("text")
            }

            if (json.has("color")) {
                val objectColor = json.get("color")
                // A color that is not a JSON object, such as a plain string, is ignored and all
                // four components stay null.
                if (objectColor is JSONObject) {
                    if (objectColor.has("a")) {
                        // Each component is read independently, so an object holding only "r" sets
                        // colorRed and leaves the other three null.
                        colorAlpha = objectColor.getString("a")
                    }

                    if (objectColor.has("b")) {
                        colorBlue = objectColor.getString("b")
                    }

                    if (objectColor.has("g")) {
                        colorGreen = objectColor.getString("g")
                    }

                    if (objectColor.has("r")) {
                        colorRed = objectColor.getString("r")
                    }
                }
            }
        }
    }

    companion object {

    }

    override fun toString(): String {
        val json = JSONObject()
        if (size != null) {
            json.put("size", size)
        }

        if (text != null) {
            json.put("text", text)
        }

        if (colorAlpha != null) {
            json.put("a", colorAlpha)
        }

        if (colorBlue != null) {
            json.put("b", colorBlue)
        }

        if (colorGreen != null) {
            json.put("g", colorGreen)
        }

        if (colorRed != null) {
            json.put("r", colorRed)
        }

        return json.toString()
    }
}
