/*
 * Carries a single isStart flag, as a BaseEvent subclass.
 */
package chat.bithouse.kachi.room.music.event

import chat.bithouse.kachi.biz.base.event.BaseEvent

class MusicStartStopEvent(val isStart: Boolean) : BaseEvent()
