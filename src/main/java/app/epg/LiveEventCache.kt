/*
 * Single-slot cache of live event lists, keyed by channel code and timestamp. Each key maps to a
 * queue of capacity 1, so a key holds at most one list. takeEvents removes the list, waiting up to
 * 30 seconds, and puts it back. A reader on a key emptied by resetQueue therefore waits until
 * offerEvents fills it or the wait runs out.
 */
package app.epg

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class LiveEventCache {
    private val queuesByKey = ConcurrentHashMap<String, BlockingQueue<List<LiveEvent>>>()

    /**
     * For an existing key, it fills the slot only when the slot is empty; a list already there is
     * kept. A new key gets a filled queue.
     */
    fun offerEvents(cacheKey: String, liveEvents: List<LiveEvent>) {
        if (containsKey(cacheKey)) {
            val queue = queuesByKey[cacheKey]
            if (queue != null && queue.isEmpty()) {
                queue.offer(liveEvents)
            }
        } else {
            val queue: BlockingQueue<List<LiveEvent>> = ArrayBlockingQueue(1)
            queue.put(liveEvents)
            queuesByKey[cacheKey] = queue
        }
    }

    fun containsKey(cacheKey: String): Boolean {
        return queuesByKey.containsKey(cacheKey)
    }

    /**
     * Returns a collection of live events associated with the 'cacheKey'.
     * If 'cacheKey' does not exist, it returns null.
     */
    fun takeEvents(cacheKey: String): List<LiveEvent>? {
        var events: List<LiveEvent>? = null
        if (containsKey(cacheKey)) {
            // Blocks up to 30 seconds, then gives null.
            events = queuesByKey[cacheKey]?.poll(30, TimeUnit.SECONDS)
            if (events != null) {
                offerEvents(cacheKey, events)
            }
        }
        return events
    }

    fun buildKey(codChannel: String, timestamp: Long): String {
        return "EVENTS_" + codChannel + "_" + timestamp
    }

    fun remove(cacheKey: String) {
        if (containsKey(cacheKey)) {
            queuesByKey.remove(cacheKey)
        }
    }

    fun resetQueue(cacheKey: String) {
        // putIfAbsent returns the existing queue, which is cleared. A newly created queue returns
        // null and is already empty.
        queuesByKey.putIfAbsent(cacheKey, ArrayBlockingQueue<List<LiveEvent>>(1))?.clear()
    }
}
