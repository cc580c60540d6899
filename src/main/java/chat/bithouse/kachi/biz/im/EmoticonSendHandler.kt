/*
 * Sends a chosen emoticon to the view model as its JSON text; a null emoticon sends a null
 * payload.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.gift.emoticons.data.EmojiExtend

class EmoticonSendHandler(private val fragment: BizIMChatFragment1) : (EmojiExtend?) -> Unit {
    override fun invoke(extend: EmojiExtend?) {
        fragment.viewModel?.let { vm ->
            vm.handleIntent(BizIMChatIntent.SendEmoticon(extend?.toJSONObject()?.toString()))
        }
    }
}
