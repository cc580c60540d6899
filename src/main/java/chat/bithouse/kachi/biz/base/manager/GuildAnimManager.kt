/*
 * Tracks one-shot guide animations as an integer preference per name. A value of 0 means the name
 * was never marked. markPendingAnim moves it to 1, and consumePendingAnim returns true only while
 * it is 1, then writes 2, so each mark yields at most one showing.
 */
package chat.bithouse.kachi.biz.base.manager

import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper

object GuildAnimManager {

    @JvmStatic
    fun consumePendingAnim(name: String): Boolean {
        val anim = PreferenceHelper.getInt(name, 0)
        if (anim == 1) {
            PreferenceHelper.putInt(2, name)
            return true
        }
        return false
    }

    @JvmStatic
    fun markPendingAnim(name: String) {
        // Only an unset (0) name is marked, so a name already consumed (2) is never re-armed.
        if (PreferenceHelper.getInt(name, 0) == 0) {
            PreferenceHelper.putInt(1, name)
        }
    }

    /** Each guide shows once after its animation was marked pending. */
    @JvmStatic
    fun shouldShowVideoGuide(): Boolean = consumePendingAnim("key_Chat_Video_Anim")

    @JvmStatic
    fun shouldShowVoiceGuide(): Boolean = consumePendingAnim("key_Chat_Audio_Anim")

    @JvmStatic
    fun shouldShowGiftGuide(): Boolean = consumePendingAnim("key_Chat_Gift_Anim")

    @JvmStatic
    fun shouldShowMoreGuide(): Boolean = consumePendingAnim("key_Chat_More_Anim")
}
