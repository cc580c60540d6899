/*
 * Sends the upload_limit_toast_expo event and attaches each map entry as a string pair built with
 * toString on key and value; an empty map sends the event with no properties.
 */
package chat.bithouse.kachi.router

import android.content.Context
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.service.EventTrackingBuriedService

class EventTrackingBuriedServiceImpl : EventTrackingBuriedService {
    override fun init(context: Context) {

    }

    override fun trackEvent(map: Map<*, *>) {
        if (map.isEmpty()) {
            EventAgentWrapper.track("upload_limit_toast_expo")
        } else {
            val pairs = map.map { entry ->
                entry.key.toString() to entry.value.toString()
            }.toTypedArray()
            EventAgentWrapper.track("upload_limit_toast_expo", *pairs)
        }

    }
}
