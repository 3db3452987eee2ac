package app.device2

import android.content.Context
import app.push.data.LayoutType
import app.push.data.NotificationContent
import app.core.SecretDataUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses an incoming push payload into the notification fields inherited from NotificationContent,
 * but only when the payload has "appKey". Without it, only the raw JSON is kept. Nested action and
 * buttons become PushAction and PushButton objects, and layout names map to LayoutType. Secured
 * data is decrypted with the device key pair when a key comes with it. toString writes the fields
 * back under mostly the same keys. copyCustomFields copies every key outside a fixed list of known
 * ones into another object, so extra payload fields can travel along.
 */
class PushMessage() : NotificationContent() {

    /**
     * Holds the last payload passed to the constructor, even when no fields are parsed from it.
     */
    var json: JSONObject = JSONObject()
        private set

    var action: PushAction? = null
        private set

    var buttons: ArrayList<PushButton>? = null
        private set

    /**
     * Keys are read in a fixed order, so a later key can overwrite an earlier one. Nothing here is
     * caught, so a value of the wrong type makes the getter throw out of the constructor.
     */
    constructor(context: Context?, json: JSONObject?) : this() {
        if (json != null) {
            this.json = json
            // Every other field depends on appKey being present.
            if (json.has("appKey")) {
                this.appKey = json.getString("appKey")

                if (json.has("id")) {
                    // The id feeds both notificationId and pushId. A later "pushId" key can
                    // replace the second.
                    this.notificationId = json.getInt("id")
                    this.pushId = json.getInt("id")
                }
                if (json.has("title")) {
                    this.title = json.getString("title")
                }
                if (json.has("body")) {
                    this.body = json.getString("body")
                }
                if (json.has("icon")) {
                    this.imageUrl = json.getString("icon")
                }
                if (json.has("image")) {
                    this.customImageUrl = json.getString("image")
                }
                if (json.has("isDisposable")) {
                    this.visible = json.getBoolean("isDisposable")
                }

                if (json.has("gif")) {
                    var objList: Any = json.get("gif")
                    var imgArr: JSONArray = JSONArray()
                    // GIF URLs are normalised like button topics: array text is parsed, and a bare
                    // URL such as a.gif becomes ["a.gif"].
                    if (objList is String) {
                        if (objList.contains("[")) {
                            imgArr = JSONArray(objList)
                        } else {
                            imgArr = JSONArray("[\"" + objList + "\"]")
                        }
                    } else {
                        imgArr = objList as JSONArray
                    }
                    // An empty array leaves gifUrls unchanged.
                    if (imgArr.length() > 0) {
                        this.gifUrls = arrayListOf()
                        for (i in 0 until imgArr.length()) {
                            (this.gifUrls?.add(imgArr.getString(i)))
                        }
                    }
                }

                // Once appKey is present, action is never null. A missing key still yields a
                // PushAction built from null.
                this.action =
                    if (json.has("action")) PushAction(json.get("action")) else PushAction(null)

                if (json.has("buttons")) {
                    var objList: Any = json.get("buttons")
                    var buttonArr: JSONArray = JSONArray()
                    // A string here must already be JSON array text. Unlike gif and topics, a bare
                    // value is not wrapped. Each element goes to PushButton, which accepts an
                    // object or its string form.
                    if (objList is String) {
                        buttonArr = JSONArray(objList.toString())
                    } else {
                        buttonArr = objList as JSONArray
                    }
                    if (buttonArr.length() > 0) {
                        this.buttons = arrayListOf()
                        for (i in 0 until buttonArr.length()) {
                            (this.buttons?.add(PushButton(buttonArr.get(i))))
                        }
                    }
                }

                // Set before the lookup so that a payload without "layout" keeps the native
                // layout.
                this.layoutType = LayoutType.layout_native
                if (json.has("layout")) {
                    val layout: String = json.getString("layout")
                    this.layoutType = toLayoutType(layout)
                }

                if (json.has("data")) {
                    this.data = json.getString("data")
                }

                // silent is true only for Boolean true, a string equal to "true" in any case, or a
                // nonzero Int. For example, "yes", 0 or a missing key all give false.
                this.silent =
                    if (json.has("silent") && ((json.get("silent") is Boolean && json.getBoolean("silent")) || (json.get(
                                "silent"
                            ) is String && json.getString("silent")
                            .toBoolean()) || (json.get("silent") is Int && json.getInt("silent") != 0))
                    ) true else false

                // Without a context, "securedData" is ignored entirely, even when it is present.
                if (json.has("securedData") && context != null) {
                    if (json.has("securedKey")) {
                        var internalDecription = SecretDataUtils()
                        // If getKeyPair returns null, the safe call passes a null private key on
                        // to decryptPush.
                        val privateKey = SecretDataUtils().getKeyPair(context)?.private
                        val key = json.getString("securedKey")
                        val encrypted = json.getString("securedData")
                        this.securedData =
                            internalDecription.decryptPush(privateKey, key, encrypted)
                    } else {
                        // Without "securedKey", the value is stored exactly as received.
                        this.securedData = json.getString("securedData")
                    }
                }

                if (json.has("sendingId")) {
                    this.sendingId = json.getString("sendingId")
                }
                if (json.has("campaignId")) {
                    this.campaignId = json.getString("campaignId")
                }
                if (json.has("pushId")) {
                    // This overrides the pushId taken from "id" above.
                    this.pushId = json.getInt("pushId")
                }

                if (json.has("journeyStateId")) {
                    // An Int or a numeric string is accepted. Any other type leaves the field as
                    // it was. A non-numeric string throws NumberFormatException from toInt. The
                    // two fields below follow the same rule.
                    if (json.get("journeyStateId") is Int) this.journeyStateId = json.getInt("journeyStateId")
                    else if (json.get("journeyStateId") is String) this.journeyStateId =
                        json.getString("journeyStateId").toInt()
                }
                if (json.has("cjCurrentStateId")) {
                    if (json.get("cjCurrentStateId") is Int) this.cjCurrentStateId = json.getInt("cjCurrentStateId")
                    else if (json.get("cjCurrentStateId") is String) this.cjCurrentStateId =
                        json.getString("cjCurrentStateId").toInt()
                }
                if (json.has("journeyExecution")) {
                    if (json.get("journeyExecution") is Int) this.journeyExecution = json.getInt("journeyExecution")
                    else if (json.get("journeyExecution") is String) this.journeyExecution =
                        json.getString("journeyExecution").toInt()
                }

                if (json.has("sendEventAck")) {
                    this.sendEventAck = json.getBoolean("sendEventAck")
                }
                if (json.has("applicationId")) {
                    if (json.get("applicationId") is Int) this.applicationId =
                        json.getInt("applicationId")
                    else if (json.get("applicationId") is String) this.applicationId =
                        json.getString("applicationId").toInt()
                }
            }
        }
    }

    /**
     * Checks half_width, full_width and custom in turn with an exact, case-sensitive match. For
     * example, "custom" gives custom, while "Custom" or any unknown name falls through to
     * layout_native.
     */
    fun toLayoutType(name: String): LayoutType {
        var acc: LayoutType = LayoutType.half_width
        if (acc.name != name) {
            acc = LayoutType.full_width
            if (acc.name != name) {
                acc = LayoutType.custom
                if (acc.name != name) {
                    acc = LayoutType.layout_native
                }
            }
        }
        return acc
    }

    /**
     * Action and buttons are written as their string forms, not as nested objects. The constructor
     * and PushButton both accept that string form when parsing again. With org.json, putting a
     * null value removes the key, so unset fields such as securedData are left out.
     */
    override fun toString(): String {
        val json = JSONObject()
        try {
            json.put("appKey", this.appKey)
            json.put("id", this.notificationId)
            json.put("title", this.title)
            json.put("body", this.body)
            json.put("isDisposable", this.visible)
            if (this.imageUrl != null) json.put("icon", this.imageUrl)
            if (this.customImageUrl != null) json.put("image", this.customImageUrl)
            if (this.gifUrls != null) {
                // The gif list is rebuilt in its stored order as a JSON array.
                val imgTags = this.gifUrls
                var aTags = JSONArray()
                if (imgTags != null) {
                    for (imgTag in imgTags) {
                        aTags = aTags.put(imgTag)
                    }
                }
                json.put("gif", aTags)
            }
            this.action?.let { json.put("action", it.toString()) }
            val buttons = this.buttons
            if (buttons != null) {
                val JSArr = JSONArray()
                for (sgnBtn in buttons) {
                    JSArr.put(sgnBtn.toString())
                }
                json.put("buttons", JSArr)
            }
            // The layout enum itself is put here, not a string taken from it.
            json.put("layout", this.layoutType)
            if (this.data != null) {
                json.put("data", this.data)
            }
            json.put("silent", this.silent)
            json.put("securedData", this.securedData)
            json.put("sendingId", this.sendingId)
            json.put("campaignId", this.campaignId)
            json.put("pushId", this.pushId)
            json.put("journeyStateId", this.journeyStateId)
            json.put("journeyExecution", this.journeyExecution)
            json.put("cjCurrentStateId", this.cjCurrentStateId)
            json.put("sendEventAck", this.sendEventAck)
            json.put("applicationId", this.applicationId)
        } catch (jsonex: JSONException) {
            // After a failure, the keys put so far are still returned.
            jsonex.printStackTrace()
        }
        return json.toString()
    }

    companion object {
        /**
         * Copies each key from source that is not in the list into jsonFinal, overwriting
         * same-named keys there, and returns jsonFinal itself. A null source leaves it unchanged.
         * Keys that toString writes but the list omits, such as sendingId, pushId or
         * journeyStateId, are copied too.
         */
        fun copyCustomFields(
            source: JSONObject?,
            jsonFinal: JSONObject
        ): JSONObject {
            val it = source?.keys()
            // The while condition checks source for null again, so source can be used below as
            // non-null.
            while (source != null && it?.hasNext() == true) {
                val key = it.next()
                if (key != null &&
                    key != "appKey" &&
                    key != "StatisticService.EXTRA_PUSH_ID" &&
                    key != "StatisticService.EXTRA_CLICKED_BUTTON" &&
                    key != "StatisticService.EXTRA_ACTION_TOPICS" &&
                    key != "action" &&
                    key != "buttons" &&
                    key != "id" &&
                    key != "title" &&
                    key != "body" &&
                    key != "icon" &&
                    key != "image" &&
                    key != "gif" &&
                    key != "layout" &&
                    key != "data" &&
                    key != "silent" &&
                    key != "securedData" &&
                    key != "securedKey" &&
                    key != "isDisposable" &&
                    key != "sendEventAck" &&
                    key != "applicationId" &&
                    key != "timezone" &&
                    key != "monochrome" &&
                    key != "requireInteraction" &&
                    key != "contentState" &&
                    key != "fromExternalUrl"
                ) {
                    // Each branch yields source.get(key) unchanged, so every value is copied with
                    // its own type.
                    val v = when {
                        source.get(key) is String -> {
                            source.get(key) as String
                        }
                        source.get(key) is Boolean -> {
                            source.get(key) as Boolean
                        }
                        source.get(key) is Int -> {
                            source.get(key) as Int
                        }
                        else -> {
                            source.get(key)
                        }
                    }
                    jsonFinal.put(key, v)
                }
            }
            return jsonFinal
        }
    }
}
