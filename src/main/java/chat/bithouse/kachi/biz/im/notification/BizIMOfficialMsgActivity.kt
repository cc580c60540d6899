/*
 * Shows the notification history of one sender, named by the "conversationId", "userId" and
 * "userName" extras, in a scrolling list that can only grow by loading more. onCreate sets up the
 * status bar, the top bar and the list. It then marks the conversation read through BizNotify and
 * requests the first page. Each load-more from the list calls loadMessages again. loadMessages
 * takes its page cursor from the last item already in the adapter and appends whatever BizNotify
 * returns, so the adapter's contents double as the paging state.
 */
package chat.bithouse.kachi.biz.im.notification

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.baseui.views.TopBarView
import chat.bithouse.kachi.biz.im.BizNotify
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.NotifyMessage
import chat.bithouse.kachi.biz.im.notification.adapter.BizIMOfficialMsgAdapter
import chat.bithouse.kachi.biz.im.view.ImChatListview
import com.gyf.immersionbar.ImmersionBar

class BizIMOfficialMsgActivity : BizBaseActivity() {
    private var topBar: TopBarView? = null
    @JvmField var messageList: ImChatListview? = null
    @JvmField val adapter = BizIMOfficialMsgAdapter()
    private val userInfo = BizImUserInfo()
    private var conversationId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.biz_im_official_msg_activity)
        val intent = this.intent
        // With no launching intent there is nothing to show, so the screen closes before any view
        // or data setup.
        if (intent == null) {
            finish()
            return
        }
        val config = ImmersionBar.with(this, false)
        config.transparentBar()
        config.statusBarDarkFont(true)
        config.fitsSystemWindows(false)
        config.init()
        // A missing extra becomes an empty string, which is what markRead then receives.
        conversationId = intent.getStringExtra("conversationId") ?: ""

        val userId = intent.getStringExtra("userId")
        val userName = intent.getStringExtra("userName")
        userInfo.userId = userId
        userInfo.userName = userName

        topBar = findViewById(R.id.top_bar)
        topBar?.setRightIcon(R.drawable.biz_im_icon_notify_top_right)
        topBar?.setRightIconClickListener {
        }
        topBar?.setTitle(userInfo.userName)

        messageList = findViewById(R.id.rv_messages)
        messageList?.setRefreshEnabled(false)
        messageList?.setLoadMoreEnabled(true)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        messageList?.setLayoutManager(layoutManager)
        messageList?.recyclerView?.addItemDecoration(GridItemDecoration(0, 0, 0))
        // The adapter starts empty, so the first loadMessages finds no items and asks for history
        // from cursor 0.
        adapter.setData(ArrayList())
        messageList?.setAdapter(adapter)
        messageList?.setRefreshListener(refreshListener)
        BizNotify.getInstance().markRead(conversationId, userInfo.userId)
        loadMessages()

    }

    /**
     * Refresh is disabled in onCreate, so only onLoadMore does any work here.
     */
    private val refreshListener = object : ImChatListview.RefreshListener {
        override fun onRefresh() {
        }

        override fun onLoadMore() {
            loadMessages()
        }
    }

    /**
     * The cursor comes from the last adapter item's mTime, which is divided by 1000 when positive;
     * for example, an mTime of 5000 gives a cursor of 5.
     */
    private fun loadMessages() {
        // Page cursor: time of the last loaded message, in seconds
        var time: Long = 0
        val items = adapter.items
        if (!items.isNullOrEmpty()) {
            val message: NotifyMessage? =
                items[items.size - 1]
            if (message != null) {
                time = message.mTime
                // Zero and negative times pass through unchanged, so a last item with mTime -1
                // leaves the cursor at -1 and the request below is skipped.
                if (time > 0) {
                    time /= 1000
                }
            }
        }
        if (time == -1L) {
            return
        }
        // Results are appended as they arrive, and a null or empty result leaves the list
        // untouched.
        BizNotify.getInstance()
            .loadHistory(
                userInfo.userId, time
            ) { messages ->
                if (!messages.isNullOrEmpty()) {
                    adapter.addItems(messages)
                }
            }
    }

}
