/*
 * Targeting filters for an in-app message, parsed from JSON and written back out. The JSON
 * constructor starts with null lists and false flags, then fills each key that is present. Parsing
 * runs inside one try block, so the first malformed value logs an error and leaves that field and
 * every later one at its default, while earlier fields keep their parsed values. toJson writes
 * most lists as their string form rather than as JSON arrays, and always writes both booleans.
 */
package app.inapp

import android.content.Context
import app.push.data.AppInfo
import app.support.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FilterModel(
    private var platforms: ArrayList<String>?,
    private var areas: ArrayList<Int>?,
    private var audience: JSONObject?,
    private var topics: TopicFilters?,
    private var externalApps: ArrayList<AppInfo>?,
    private var deviceCodes: ArrayList<String>?,
    private var deviceCodesActive: Boolean,
    private var deviceTypes: ArrayList<String>?,
    private var browserTypes: ArrayList<String>?,
    private var activePushDevices: Boolean
) {
    private val logTag = "[SDK]InAppFilters"
    private val platformsKey = "platforms"
    private val areasKey = "areas"
    private val audienceKey = "audience"
    private val topicsKey = "topics"
    private val externalAppsKey = "externalApps"
    private val deviceCodesKey = "deviceCodes"
    private val deviceCodesActiveKey = "deviceCodesActive"
    private val deviceTypesKey = "deviceTypes"
    private val browserTypesKey = "browserTypes"
    private val activePushDevicesKey = "activePushDevices"

    companion object {

    }

    /**
     * The context may be null. It is passed to TopicFilters, which then yields empty topic lists,
     * and to the Logger used on failure.
     */
    constructor(context: Context?, json: JSONObject?) :
            this(null, null, null, null, null, null, false, null, null, false) {

        if (json != null) {
            try {
                if (json.has(platformsKey)) {
                    platforms = parseStringList(json.getJSONArray(platformsKey))
                }

                if (json.has(areasKey)) {
                    areas = parseIntList(json.getJSONArray(areasKey))
                }

                if (json.has(audienceKey)) {
                    audience = json.getJSONObject(audienceKey)
                }

                if (json.has(topicsKey)) {
                    // Each topic inside is resolved through Topic.parse, which also marks the
                    // topic subscribed against the locally stored topics.
                    topics = TopicFilters(context, json.getJSONObject(topicsKey))
                }

                if (json.has(externalAppsKey)) {
                    val jsonArray = json.getJSONArray(externalAppsKey)
                    externalApps = ArrayList()
                    for (i in 0 until jsonArray.length()) {
                        // Every element must be a JSON object. Any other element throws and stops
                        // parsing of this and every later key.
                        externalApps?.add(AppInfo(jsonArray.getJSONObject(i)))
                    }
                }

                if (json.has(deviceCodesKey)) {
                    deviceCodes = parseStringList(json.getJSONArray(deviceCodesKey))
                }

                if (json.has(deviceCodesActiveKey)) {
                    deviceCodesActive = json.getBoolean(deviceCodesActiveKey)
                }

                if (json.has(deviceTypesKey)) {
                    deviceTypes = parseStringList(json.getJSONArray(deviceTypesKey))
                }

                if (json.has(browserTypesKey)) {
                    browserTypes = parseStringList(json.getJSONArray(browserTypesKey))
                }

                if (json.has(activePushDevicesKey)) {
                    activePushDevices = json.getBoolean(activePushDevicesKey)
                }
            } catch (e: Exception) {
                Logger(logTag, context).error(e.localizedMessage)
            }
        }
    }

    /**
     * Numeric strings such as "5" are converted by getInt. Other non-numeric values throw, and the
     * constructor's catch handles it.
     */
    private fun parseIntList(jsonArray: JSONArray): java.util.ArrayList<Int> {
        val array = java.util.ArrayList<Int>()
        for (i in 0 until jsonArray.length()) {
            array.add(jsonArray.getInt(i))
        }
        return array
    }

    private fun parseStringList(jsonArray: JSONArray): java.util.ArrayList<String> {
        val array = java.util.ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            array.add(jsonArray.getString(i))
        }
        return array
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            // platforms is the only list put as the list object itself. The others are converted
            // to text first, so areas [1, 2] becomes the string "[1, 2]".
            if (platforms != null) {
                json.put(platformsKey, platforms)
            }

            // An empty areas list is omitted, while empty lists for the other keys are still
            // written.
            if (areas != null && areas!!.size > 0) {
                json.put(areasKey, areas.toString())
            }

            if (audience != null) {
                json.put(audienceKey, audience.toString())
            }

            // Topics are written only when the filter's own JSON has at least one key, which means
            // subscribed or unsubscribed was present when parsed.
            if (topics != null && topics!!.toJson().length() > 0) {
                json.put(topicsKey, topics.toString())
            }

            if (externalApps != null) {
                json.put(externalAppsKey, externalApps.toString())
            }

            if (deviceCodes != null) {
                json.put(deviceCodesKey, deviceCodes.toString())
            }
            // Both flags are always written, even when false or absent from the input.
            json.put(deviceCodesActiveKey, deviceCodesActive)

            if (deviceTypes != null) {
                json.put(deviceTypesKey, deviceTypes.toString())
            }

            if (browserTypes != null) {
                json.put(browserTypesKey, browserTypes.toString())
            }

            json.put(activePushDevicesKey, activePushDevices)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    override fun toString(): String {
        return toJson().toString()
    }
}
