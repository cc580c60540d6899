/*
 * A closed set of music manager actions, so a when over it can be exhaustive. Only Drag and
 * ClickMusicPlayEvent carry data: a position and a Music.
 */
package chat.bithouse.kachi.room.music.event

import chat.bithouse.kachi.room.music.local.Entity.Music

sealed interface MusicManagerEvent {
    class AddMusicEvent :
        MusicManagerEvent

    class DeleteMusicEvent :
        MusicManagerEvent

    class Drag(val position: Int) :
        MusicManagerEvent

    class StartStopMusicEvent :
        MusicManagerEvent

    class ClickMusicPlayEvent(val music: Music) :
        MusicManagerEvent
}
