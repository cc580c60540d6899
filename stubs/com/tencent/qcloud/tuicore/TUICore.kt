// Stands in for TUICore (Tencent TUIKit, not served): the registry of TUI services and of event
// receivers, which notifyEvent reaches.
package com.tencent.qcloud.tuicore

import com.tencent.qcloud.tuicore.interfaces.ITUINotification
import com.tencent.qcloud.tuicore.interfaces.ITUIService

object TUICore {
    private val services = HashMap<String, ITUIService>()
    private val events = LinkedHashMap<Pair<String, String>, MutableList<ITUINotification>>()

    @JvmStatic
    @Synchronized
    fun registerService(serviceName: String, service: ITUIService) {
        services[serviceName] = service
    }

    @JvmStatic
    @Synchronized
    fun registerEvent(key: String, subKey: String, notification: ITUINotification) {
        events.getOrPut(key to subKey) { ArrayList() }.add(notification)
    }

    @JvmStatic
    @Synchronized
    fun unRegisterEvent(notification: ITUINotification) {
        events.values.forEach { it.remove(notification) }
    }

    /** Hands the event to every receiver registered for key and subKey. */
    @JvmStatic
    fun notifyEvent(key: String, subKey: String, param: Map<String, Any>?) {
        val receivers = synchronized(this) { events[key to subKey]?.toList() } ?: return
        receivers.forEach { it.onNotifyEvent(key, subKey, param) }
    }
}
