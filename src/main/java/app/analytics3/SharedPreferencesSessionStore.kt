/*
 * Implements SessionStore over a private SharedPreferences file. Each value is written with
 * apply(), which queues the disk write without blocking the caller.
 */
package app.analytics3

import android.content.Context

@Suppress("KDocMissingDocumentation")
class SharedPreferencesSessionStore(context: Context) : SessionStore {

    private val preferences = context.getSharedPreferences("youbora_infinity", Context.MODE_PRIVATE)

    private fun readLong(key: String): Long {
        // Returns -1 for a key that has never been written.
        return preferences.getLong(key, -1)
    }

    private fun readString(key: String): String? {
        return preferences.getString(key, null)
    }

    private fun writeLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    private fun writeString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Stores wall-clock milliseconds. Every instance opens the same preferences file, so a time
     * saved by the request filter's store is what the tracker's store reads back.
     */
    override fun saveLastActiveTime() {
        writeLong("last_active_id", System.currentTimeMillis())
    }

    override fun getLastActiveTime(): Long {
        return readLong("last_active_id")
    }

    override fun saveContextId(context: String) {
        writeString("context_id", context)
    }

    /**
     * Returns null until setDeviceUuid has stored a value.
     */
    fun getDeviceUuid(): String? {
        return readString("device_uuid")
    }

    fun setDeviceUuid(deviceUUID: String) {
        writeString("device_uuid", deviceUUID)
    }
}
