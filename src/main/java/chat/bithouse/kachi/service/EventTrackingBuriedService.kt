/*
 * ARouter provider contract that tracks an event described by an untyped key-value map.
 */
package chat.bithouse.kachi.service

import com.alibaba.android.arouter.facade.template.IProvider

interface EventTrackingBuriedService : IProvider {
    fun trackEvent(params: Map<*,*>)
}
