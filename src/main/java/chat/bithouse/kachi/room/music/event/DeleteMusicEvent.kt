/*
 * A BaseEvent subclass with no fields; its type is the signal.
 */
package chat.bithouse.kachi.room.music.event

import chat.bithouse.kachi.biz.base.event.BaseEvent

class DeleteMusicEvent : BaseEvent()
