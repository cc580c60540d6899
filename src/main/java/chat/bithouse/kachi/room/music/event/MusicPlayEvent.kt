/*
 * Carries a Music in current, as a BaseEvent subclass.
 */
package chat.bithouse.kachi.room.music.event

import chat.bithouse.kachi.biz.base.event.BaseEvent
import chat.bithouse.kachi.room.music.local.Entity.Music

class MusicPlayEvent(val current: Music) : BaseEvent()
