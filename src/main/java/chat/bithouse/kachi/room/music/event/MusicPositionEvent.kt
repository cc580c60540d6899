/*
 * Carries one integer position, as a BaseEvent subclass.
 */
package chat.bithouse.kachi.room.music.event

import chat.bithouse.kachi.biz.base.event.BaseEvent

class MusicPositionEvent(val position: Int) : BaseEvent()
