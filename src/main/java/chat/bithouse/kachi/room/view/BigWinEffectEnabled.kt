/*
 * Returns the room_gift_effect preference, with true passed as the default value.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper

private class BigWinEffectEnabled : () -> Boolean {

    override fun invoke(): Boolean = PreferenceHelper.getBoolean("room_gift_effect", true)
}
