/*
 * Parses the action payload of a notification, given as a JSON string or object, into an action
 * type, a target string for that type, a destroy flag, topics and a clicked button index.
 * createIntent turns the parsed type and target into an Android Intent. toJson writes the same
 * fields back under the same keys, so an action can be serialized and parsed again. The keys live
 * in the companion object and also serve as the ActionType values, so toString on each type gives
 * the string the parser maps back to it.
 */
package app.push.data

import android.content.Context
import android.content.Intent
import app.support.AppUtils
import app.support.Intents
import app.support.Preferences
import app.support.StringChecks
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class NotificationAction {

    @Throws(JSONException::class)
    constructor(o: Any?) {
        // A null payload parses nothing and only sets the type to APP. A non-null payload that is
        // neither a String nor a JSONObject fails the cast with ClassCastException.
        o?.let {
            val jsonObject = JSONObject()
            lateinit var json: JSONObject
            if (it is String) {
                json = JSONObject(it)
            } else {
                json = it as JSONObject
            }
            // destroy starts true and is cleared in three cases: the key holds false, the key
            // holds any string other than "true" in any case (for example "no"), or the key holds
            // the integer 0. Other numbers, such as 2, leave it true.
            if (json.has(destroyKey) &&
                (
                        ((json.get(destroyKey) is Boolean) && !(json.getBoolean(destroyKey))) ||
                                ((json.get(destroyKey) is String) && !((json.getString(destroyKey)).toBoolean())) ||
                                ((json.get(destroyKey) is Int) && ((json.getInt(destroyKey) == 0)))
                        )
            )
                destroy = false
            if (json.has("clickedButton")) clickedButton = json.getInt("clickedButton")
            if (json.has(topicsKey)) {
                val data = json.get(topicsKey)
                var jsonArray = JSONArray()
                // topics accepts a JSON array, a string holding an array, or one bare string,
                // which becomes a one-element array; for example "news" gives ["news"]. An empty
                // array leaves topics null.
                if (data is String && !data.startsWith("[")) jsonArray = JSONArray("[\"$data\"]")
                else if (data is String) jsonArray = JSONArray(data)
                else jsonArray = data as JSONArray
                if (jsonArray.length() > 0) {
                    topics = arrayOfNulls(jsonArray.length())
                    for (i in 0 until jsonArray.length()) topics!![i] = jsonArray.getString(i)
                }
            }
            if (json.has(typeKey)) {
                val value = json.getString(typeKey)
                // Any value not listed, including "app", maps to APP. type stays null only when
                // the key is absent.
                type = when (value) {
                    "url" -> ActionType.URL
                    "webview" -> ActionType.WEBVIEW
                    "call" -> ActionType.CALL
                    "market" -> ActionType.MARKET
                    "share" -> ActionType.SHARE
                    "no_action" -> ActionType.NOACTION
                    "wallet" -> ActionType.WALLET
                    else -> ActionType.APP
                }
            }

            // Every target is read whatever the type, but createIntent and toJson use only the
            // target that matches the type.
            if (json.has(appKey)) app = json.getString(appKey)
            if (json.has(urlKey)) url = json.getString(urlKey)
            if (json.has(webviewKey)) webview = json.getString(webviewKey)
            if (json.has(callKey)) call = json.getString(callKey)
            if (json.has(marketKey)) market = json.getString(marketKey)
            if (json.has(shareKey)) share = json.getString(shareKey)
            if (json.has(noActionKey)) noAction = json.getString(noActionKey)
            if (json.has(walletKey)) wallet = json.getString(walletKey)
        } ?: run {
            type = ActionType.APP
        }
    }

    /**
     * The default activity is resolved up front for the APP and WEBVIEW branches. The result is
     * null for NOACTION, for a null type, for a URL that fails isValidURL, and for WEBVIEW with no
     * webview value; the other branches return whatever the Intents helpers give.
     */
    fun createIntent(context: Context): Intent? {
        var intent: Intent? = null
        val activityClass = getActivityName(context)
        when (type) {
            ActionType.APP -> {
                if (app != null&& Regex("^[A-Za-z0-9\\-\\_]*+\\:\\/\\/.*").matches(app!!))
                    intent = Intents.getViewIntent(app)
                else
                    intent = Intents.getAppLaunchIntent(context, activityClass)
            }
            ActionType.URL -> {
                if (StringChecks.isValidURL(url)) intent = Intents.getViewIntent(url)
            }
            ActionType.WEBVIEW -> {
                if (webview != null) {
                    // the match result is not used: any webview opens the app
                    webview!!.matches(Regex("^[A-Za-z0-9\\-\\_]*+\\:\\/\\/.*"))
                    return Intents.getAppLaunchIntent(context, activityClass)
                }
            }
            ActionType.CALL -> {
                intent = Intents.getDialIntent(call)
            }
            ActionType.MARKET -> {
                // The store intent is built first and replaced by a plain view intent when market
                // is a valid URL.
                intent = Intents.getStoreIntent(context, market)
                if (StringChecks.isValidURL(market)) {
                    intent = Intents.getViewIntent(market)
                }
            }
            ActionType.SHARE -> {
                intent = Intents.getShareTextIntent(context, share)
            }
            ActionType.WALLET -> {
                intent = Intents.getPassbookIntent(context, wallet)
            }
            ActionType.NOACTION, null -> {
            }
        }
        return intent
    }

    /**
     * destroy, topics and type can only be set by the parser. clickedButton stays publicly
     * writable, and -1 means no button.
     */
    var destroy = (true)
        private set
    var topics: Array<String?>? = null
        private set
    var clickedButton: Int = -1
    var type: ActionType? = null
        private set

    private var app: String? = null
    private var url: String? = null
    private var webview: String? = null
    private var call: String? = null
    private var market: String? = null
    private var share: String? = null
    private var noAction: String? = null
    private var wallet: String? = null

    /**
     * Prefers the activity saved in Preferences and falls back to an entry in the metadata bundle
     * from AppUtils.getMetaData. Returns null when neither gives a value.
     */
    private fun getActivityName(context: Context): String? {
        var activityClass: String? = null
        if (Preferences.getDefaultActivity(context) != null)
            activityClass = Preferences.getDefaultActivity(context)
        else {
            try {
                val bundle = AppUtils.getMetaData(context)
                bundle?.let {
                    activityClass = it.getString("oblazo.activity")
                }
            } catch(exception: NullPointerException){
                exception.printStackTrace()
            }
        }
        return activityClass
    }


    /**
     * Requires topics to be non-null; toJson calls it only after checking. The result is a string,
     * and the parser reads it back because it begins with "[".
     */
    fun getTopicsJson(): String {
        val jsonArray = JSONArray()
        topics!!.forEach { element -> jsonArray.put(element) }
        return jsonArray.toString()
    }

    open fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put(destroyKey, destroy)
            topics?.let {
                json.put(topicsKey, getTopicsJson())
            }
            // Negative values, including the default -1, are left out.
            if (clickedButton>=0) json.put("clickedButton", clickedButton)
            // Writes the type's key string, which the parser maps back to the same type. A null
            // type writes "null", which parses back as APP.
            json.put(typeKey, type.toString())
            when (type) {
                ActionType.APP -> json.put(appKey, app)
                ActionType.CALL -> json.put(callKey, call)
                ActionType.MARKET -> json.put(marketKey, market)
                ActionType.SHARE -> json.put(shareKey, share)
                ActionType.URL -> json.put(
                    urlKey,
                    url
                )
                ActionType.WEBVIEW -> json.put(webviewKey, webview)
                ActionType.NOACTION -> json.put(noActionKey, noAction)
                ActionType.WALLET -> json.put(walletKey, wallet)
                null -> {}
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json

    }

    override fun toString(): String {
        return toJson().toString()
    }

    /**
     * Each constant carries its matching key, so toString gives the JSON value; for example
     * NOACTION gives "no_action".
     */
    enum class ActionType(private val type: String) {
        APP(appKey),
        URL(urlKey),
        WEBVIEW(webviewKey),
        CALL(callKey),
        MARKET(marketKey),
        SHARE(shareKey),
        NOACTION(noActionKey),
        WALLET(walletKey);

        override fun toString(): String {
            return type
        }
    }

    /**
     * The destroy, topics and type keys are private, while the target keys are public.
     */
    companion object {
        private const val destroyKey = "destroy"
        val appKey = "app"
        private const val topicsKey = "topics"
        private const val typeKey = "type"
        val urlKey = "url"
        val webviewKey = "webview"
        val callKey = "call"
        val marketKey = "market"
        val shareKey = "share"
        val noActionKey = "no_action"
        val walletKey = "wallet"
    }
}
