/*
 * A callback that opens the emoticon panel through the fragment's showEmoticons.
 */
package chat.bithouse.kachi.biz.im

class EmoticonsAction(
    private val fragment: BizIMChatFragment1
) : () -> Unit {
    override fun invoke() {
        fragment.showEmoticons()
    }
}
