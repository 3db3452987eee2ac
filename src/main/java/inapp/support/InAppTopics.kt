/*
 * Keeps the user's topic codes as a JSON array string in preferences and reports changes through
 * TopicsCallback. saveTopics and deleteTopics read the current codes through getTopics and merge
 * in or remove the given codes. They write the result through persistTopics, then call onSuccess
 * with the resulting Topic list; any exception goes to onError instead. When a profile id is
 * stored, entries carry a "<profile>_" prefix: getTopics strips it, and persistTopics adds it back
 * while keeping the entries of other profiles. parseTopics turns such a JSON string into Topic
 * objects.
 */
package inapp.support

import android.content.Context
import app.inapp.ErrorModel
import app.inapp.InAppErrorCode
import app.inapp.InAppErrorMessage
import app.inapp.Topic
import app.push.data.MessageType
import callbacks.TopicsCallback
import org.json.JSONArray
import org.json.JSONException

/**
 * Class to handle the list Codes for users
 *
 */
internal class InAppTopics {

    companion object {

        /**
         * Method to delete Topics
         */
        @JvmStatic
        fun deleteTopics(context: Context, topicCodes: Array<String>, callback: TopicsCallback?) {
            // For example, stored ["a","b","c"] with topicCodes ["b","x"] persists ["a","c"];
            // codes that are not stored are ignored.
            try {
                var array = JSONArray()
                var stringArray = JSONArray()
                val topics = ArrayList<Topic>()
                val stringJSONArray = getTopics(context)
                stringJSONArray?.run {
                    // An empty stored string is treated as an empty array.
                    if (this != "") stringArray = JSONArray(this)
                    if (stringArray.length() > 0) {
                        val size = stringArray.length()
                        val list = Array(size, { "" })
                        for (i in 0 until size) {
                            list[i] = stringArray.getString(i)
                        }
                        // toSet keeps first-seen order and drops duplicate stored codes, so each
                        // remaining code appears once.
                        list.toSet().minus(topicCodes.toSet()).forEach {
                            array.put(it)
                            topics.add(Topic(it))
                        }
                    }
                }
                // With nothing stored, or every code removed, "[]" is persisted; with a profile
                // this clears only that profile's entries.
                val astArray: String = array.toString()
                // A failed write becomes an exception, so the callback gets onError instead of
                // onSuccess.
                if (!persistTopics(context, astArray)) throw IllegalStateException("Topics not saved")
                callback?.onSuccess(topics)
            } catch (e: Exception) {
                callback?.onError(
                    ErrorModel(
                        InAppErrorCode.INAPP_ERROR,
                        InAppErrorMessage.INAPP_ERROR,
                        "error when delete Topics"
                    )
                )
            }
        }

        @JvmStatic
        fun getTopics(context: Context): String? {
            try {
                // With a profile, only entries starting with "<profile>_" are returned, with that
                // prefix stripped. For example, profile "p1" and stored ["p1_news", "p2_sport"]
                // give ["news"].
                val profileId = InAppPrefs.getProfile(context)
                if (profileId != null) {
                    InAppPrefs.getTopicList(context)?.let { topics ->
                        val stringArray = JSONArray(topics)
                        val stringArrayFinal = JSONArray()
                        for (i in 0 until stringArray.length()) {
                            val topic = stringArray.getString(i)
                            if (topic.startsWith(profileId + "_")) {
                                stringArrayFinal.put(
                                    stringArray.getString(i)
                                        .removePrefix("${profileId}_")
                                )
                            }
                        }
                        // This returns even when no entry matches, giving "[]".
                        return stringArrayFinal.toString()
                    }
                }
                // Without a profile the stored string is parsed and re-serialized, so malformed
                // JSON ends in the catch and gives null; the inner return exits getTopics itself.
                return InAppPrefs.getTopicList(context)?.let {
                    return JSONArray(it).toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only when parsing throws.
            return null
        }

        @JvmStatic
        fun parseTopics(stringTopics: String): ArrayList<Topic> {
            var stringTopicsArray: JSONArray? = null
            try {
                stringTopicsArray = JSONArray(stringTopics)
                val list = ArrayList<Topic>()
                for (i in 0 until stringTopicsArray.length()) {
                    val topic = Topic()
                    // A string element becomes an urgent, vibrating INAPP topic whose title, body
                    // and data all hold that string; any other element is still added as a default
                    // Topic.
                    if (stringTopicsArray.get(i) is String) {
                        topic.title = stringTopicsArray.getString(i)
                        topic.body = stringTopicsArray.getString(i)
                        topic.data = stringTopicsArray.getString(i)
                        topic.isVibrate = true
                        topic.type = MessageType.INAPP
                        topic.isUrgent = true
                    }
                    list.add(topic)
                }
                return list
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Malformed JSON yields an empty list instead of an exception.
            return ArrayList()
        }

        /**
         * Method to save Topics, passes an ArrayList<Topic> with all codes associated to the callback
         */
        @JvmStatic
        fun saveTopics(context: Context, topicCodes: Array<String>, callback: TopicsCallback?) {
            // For example, stored ["a"] with topicCodes ["a","b"] persists ["a","b"], and the
            // callback gets Topics a and b.
            try {
                var stringArray = JSONArray()
                val topics = ArrayList<Topic>()
                val stringJSONArray = getTopics(context)
                stringJSONArray?.run {
                    stringArray = if (this == "") JSONArray() else JSONArray(this)
                    if (stringArray.length() > 0) {
                        for (i in 0 until stringArray.length()) {
                            topics.add(Topic(stringArray.getString(i)))
                        }
                        // Each code is compared against the array as it grows, so a code repeated
                        // inside topicCodes is added once.
                        topicCodes.forEach { code ->
                            var repeated = false
                            for (i in 0 until stringArray.length()) {
                                if (code == stringArray.get(i)) {
                                    repeated = true
                                }
                            }
                            if (!repeated) {
                                stringArray.put(code)
                                topics.add(Topic(code))
                            }
                        }
                    }
                }
                // This covers both an empty and a missing stored list; topicCodes are added in the
                // given order, without the duplicate check above.
                if (stringArray.length() == 0) {
                    topicCodes.toList().forEach {
                        stringArray.put(it)
                        topics.add(Topic(it))
                    }
                }
                val astArray: String = stringArray.toString()
                if (!persistTopics(context, astArray)) throw IllegalStateException("Topics not saved")
                callback?.onSuccess(topics)
            } catch (e: Exception) {
                callback?.onError(
                    ErrorModel(
                        InAppErrorCode.INAPP_ERROR,
                        InAppErrorMessage.INAPP_ERROR,
                        "error when save Topics"
                    )
                )
            }
        }

        fun persistTopics(
            context: Context,
            topics: String
        ): Boolean {
            try {
                // For example, profile "p1" with stored ["p1_a","p2_b"] and topics ["c"] saves
                // ["p2_b","p1_c"]: entries of other profiles come first, then the new codes with
                // the prefix.
                InAppPrefs.getProfile(context)?.let { profileId ->
                    val nStringArray = JSONArray(topics)
                    val stringArrayFinal = JSONArray()
                    InAppPrefs.getTopicList(context)?.takeIf { it.isNotEmpty() }?.let { stored ->
                        val storedArray = JSONArray(stored)
                        for (i in 0 until storedArray.length()) {
                            val entry = storedArray.getString(i)
                            if (!entry.startsWith(profileId + "_")) stringArrayFinal.put(entry)
                        }
                    }
                    for (i in 0 until nStringArray.length()) {
                        stringArrayFinal.put(profileId + "_" + nStringArray.getString(i))
                    }
                    return InAppPrefs.saveTopicList(context, stringArrayFinal.toString())
                } ?: run {
                    // Without a profile, the given string replaces the whole stored list.
                    return InAppPrefs.saveTopicList(context, topics)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only when parsing or saving throws, which makes the callers report an error.
            return false
        }
    }

}
