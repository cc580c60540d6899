/*
 * Empty event that AppLifecycleObserver posts after more than a minute in the background.
 */
package chat.bithouse.kachi.utils

import chat.bithouse.kachi.biz.base.event.BaseEvent

class BackRefreshData : BaseEvent()
