/*
 * Holds at most 1000 String-to-Long entries in access order, dropping the least recently used
 * beyond that.
 */
package chat.bithouse.kachi.room.queue

import java.util.LinkedHashMap

class TimeBasedQueue {
    val userMap = object : LinkedHashMap<String, Long>(1000, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>?): Boolean {
            return size > 1000
        }
    }

}
