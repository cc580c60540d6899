/*
 * Returns the room_gift_effect preference, supplying true as the default.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper

private class GiftEffectEnabled : () -> Boolean {

    override fun invoke(): Boolean = PreferenceHelper.getBoolean("room_gift_effect", true)
}
