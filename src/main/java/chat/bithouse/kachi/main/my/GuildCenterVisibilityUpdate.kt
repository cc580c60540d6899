/*
 * Shows the my page guild center entry only while AppConfig.channelCode holds non-blank text; it
 * is hidden when the code is null or blank.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.setVisible

internal class GuildCenterVisibilityUpdate(private val fragment: MyFragment) {
    fun update() {
        val channelCode = AppConfig.channelCode
        fragment.binding.itemGuildCenter.setVisible(!channelCode.isNullOrBlank())
    }
}
