/*
 * Forwards chat-list adapter events to the fragment's view model. Only load-more does any work: it
 * becomes a LoadMessages intent.
 */
package chat.bithouse.kachi.biz.im

/**
 * IChatAdapterCallback 接口实现，处理聊天列表项的交互事件
 */
class BizIMChatFragment1ChatAdapterCallback(
    private val fragment: BizIMChatFragment1,
) : IChatAdapterCallback {

    /**
     * The safe call means nothing is requested while the fragment has no view model. The refresh
     * listener sends the same intent.
     */
    override fun onLoadMoreCallback() {
        fragment.viewModel?.handleIntent(BizIMChatIntent.LoadMessages)
    }

    /**
     * This override and every later one have empty bodies, so title, image, long-press and
     * restriction events cause no action.
     */
    override fun onFromUserTitleClickCallback(content: BaseMessageInfo) {
    }

    override fun onToUserTitleClickCallback(content: BaseMessageInfo) {
    }

    override fun onFromUserImageClickCallback(content: BaseMessageInfo?) {
    }

    override fun onToUserImageClickCallback(content: BaseMessageInfo) {
    }

    override fun onFromUserInfoLongClickCallback(content: String) {
    }

    override fun onMessageItemLongClickLister(position: Int) {
    }

    override fun onFlyRestrict() {
    }

    override fun onFlyPermissionDeny() {
    }
}
