/*
 * Reads the stored room entry effect preference on every call, passing true as the fallback.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper

internal object PlayRoomEntryEffectFlag : () -> Boolean by playRoomEntryEffect@{
    PreferenceHelper.getBoolean(
        "room_entry_effect",
        true
    )
}
