/*
 * Holds one block of in-app content: plain text fields kept as strings, and the title, button and
 * background color kept as TextStyle objects. The JSON constructor starts every field at null and
 * fills only the keys that are present. toString writes back only the non-null fields, so a
 * missing key stays missing in both directions. Nested styles are written as their own JSON
 * strings, not as nested objects.
 */
package app.inapp

import inapp.support.JsonConverter
import org.json.JSONObject

class ContentBlock constructor(
    private var body: String?,
    private var type: String?,
    private var image: String?,
    private var title: TextStyle?,
    private var width: String?,
    private var button: TextStyle?,
    private var height: String?,
    private var padding: String?,
    private var borderRadius: String?,
    private var backgroundColor: TextStyle?
) {
    /**
     * Key names shared by the JSON constructor and toString; renaming one changes both the parsed
     * input and the written output.
     */
    companion object {
        private var bodyKey = "body"
        private var typeKey = "type"
        private var imageKey = "image"
        private var titleKey = "title"
        private var widthKey = "width"
        private var heightKey = "height"
        private var paddingKey = "padding"
        private var borderRadiusKey = "borderRadius"
        private var buttonKey = "button"
        private var backgroundColorKey = "backgroundColor"
    }

    /**
     * Each field is read only when its key exists. A key holding a non-string value can make
     * getString throw, and nothing here catches it.
     */
    constructor(json: JSONObject?) :
            this(null, null, null, null, null, null, null, null, null, null) {

        if (json != null) {
            if (json.has(bodyKey)) {
                body = json.getString(bodyKey)
            }

            if (json.has(typeKey)) {
                type = json.getString(typeKey)
            }

            if (json.has(imageKey)) {
                image = json.getString(imageKey)
            }

            if (json.has(titleKey)) {
                // The raw value goes through JsonConverter before being handed to TextStyle, which
                // itself leaves every field null when given null.
                val objectStyle = JsonConverter.toJsonObject(json.get(titleKey))
                title = TextStyle(objectStyle)
            }

            if (json.has(widthKey)) {
                width = json.getString(widthKey)
            }

            if (json.has(heightKey)) {
                height = json.getString(heightKey)
            }

            if (json.has(paddingKey)) {
                padding = json.getString(paddingKey)
            }

            if (json.has(borderRadiusKey)) {
                borderRadius = json.getString(borderRadiusKey)
            }

            if (json.has(buttonKey)) {
                val objectStyle = JsonConverter.toJsonObject(json.get(buttonKey))
                button = TextStyle(objectStyle)
            }

            if (json.has(backgroundColorKey)) {
                // Only a value whose text form is longer than 7 characters becomes a TextStyle. A
                // 7-character or shorter value leaves backgroundColor null, and it is then omitted
                // from toString.
                if (json.get(backgroundColorKey).toString().length > 7) {
                    val objectStyle = JsonConverter.toJsonObject(json.get(backgroundColorKey))
                    backgroundColor = TextStyle(objectStyle)
                }
            }
        }
    }

    override fun toString(): String {
        val json = JSONObject()
        if (body != null) {
            json.put(bodyKey, body)
        }

        if (type != null) {
            json.put(typeKey, type)
        }

        if (image != null) {
            json.put(imageKey, image)
        }

        if (title != null) {
            // The style is stored as a string, so readers get escaped JSON text under "title" and
            // must parse it again.
            json.put(titleKey, title.toString())
        }

        if (width != null) {
            json.put(widthKey, width)
        }

        if (height != null) {
            json.put(heightKey, height)
        }

        if (padding != null) {
            json.put(paddingKey, padding)
        }

        if (borderRadius != null) {
            json.put(borderRadiusKey, borderRadius)
        }

        if (button != null) {
            json.put(buttonKey, button.toString())
        }

        if (backgroundColor != null) {
            json.put(backgroundColorKey, backgroundColor.toString())
        }

        return json.toString()
    }
}
