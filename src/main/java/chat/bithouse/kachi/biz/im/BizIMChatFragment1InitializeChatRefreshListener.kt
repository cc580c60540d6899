/*
 * A refresh from ImChatListview requests LoadMessages from the view model. onLoadMore is empty, so
 * only refresh loads messages.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.im.view.ImChatListview

class BizIMChatFragment1InitializeChatRefreshListener(
    private val fragment: BizIMChatFragment1,
) : ImChatListview.RefreshListener {
    override fun onRefresh() {
        fragment.viewModel?.handleIntent(BizIMChatIntent.LoadMessages)
    }

    override fun onLoadMore() {
    }
}
