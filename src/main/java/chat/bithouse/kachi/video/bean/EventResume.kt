/*
 * BaseEvent subclass with no fields, so only its type tells it apart from other events.
 */
package chat.bithouse.kachi.video.bean

import chat.bithouse.kachi.biz.base.event.BaseEvent

class EventResume : BaseEvent()
