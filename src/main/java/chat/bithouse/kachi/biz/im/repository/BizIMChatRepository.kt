/*
 * Gives chat screens suspend functions over three sources: the BizIM SDK, callback-style
 * BizBaseRequest objects and Retrofit endpoints. awaitRequest turns each request into a coroutine
 * by installing a listener that resumes with BizInfo.data or throws CustomHttpException. The load
 * helpers cast that untyped result to a model, and several fill in defaults. Incoming traffic runs
 * the other way: BizIM messages, read receipts, EventBus events and socket messages reach listener
 * objects or subscriber methods that only forward them to nullable lambda properties. Nothing here
 * registers those listeners, so a consumer assigns the lambdas and does the registering.
 */
package chat.bithouse.kachi.biz.im.repository

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.FollowEvent
import chat.bithouse.kachi.biz.base.event.IMEvent
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.data.user.BizFunctionForbiddenInfo
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.BizIMSendMessageListener
import chat.bithouse.kachi.biz.im.data.BizIMFreePrivateMsgCountInfo
import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo
import chat.bithouse.kachi.biz.im.data.BizImProfileCardInfo
import chat.bithouse.kachi.biz.im.data.BizIntimateEnterInfo
import chat.bithouse.kachi.biz.im.data.UserGreetConfig
import chat.bithouse.kachi.biz.im.data.UserOnline
import chat.bithouse.kachi.biz.im.request.BizChatForBiddenRequest
import chat.bithouse.kachi.biz.im.data.RefreshChatCard
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.biz.im.request.BizIMFreePrivateMsgCountRequest
import chat.bithouse.kachi.biz.im.request.BizIMIntimateEnterRequest
import chat.bithouse.kachi.biz.im.request.BizIMProfileCardRequest
import chat.bithouse.kachi.biz.im.request.BizIMQuickReplyRequest
import chat.bithouse.kachi.biz.im.request.BizIMRevokeMsgRequest
import chat.bithouse.kachi.biz.im.request.BizIMUserConfigListRequest
import chat.bithouse.kachi.biz.im.request.BizIMUserIntimacyRequest
import chat.bithouse.kachi.biz.im.request.IMUserOnlineRequest
import chat.bithouse.kachi.biz.im.vm.ImAIChatApi
import com.zenredex.lib.net.exception.CustomHttpException
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * IM模块的仓库，管理各种数据请求和响应
 */
class BizIMChatRepository : SocketObserveManager.SocketMessageObserve {

    var loading = false

    /**
     * These are the targets of the forwarding listeners below; while one is null, the matching
     * event is dropped.
     */
    var onMessageReceived: ((XMessage) -> Unit)? = null
    var onMessageUpdated: ((XMessage) -> Unit)? = null
    var onChatStatusChanged: ((XMessage) -> Unit)? = null
    var onMessageDeleted: ((XMessage) -> Unit)? = null
    var onReadReceipts: ((List<V2TIMMessageReceipt>) -> Unit)? = null
    /** Set while the listeners above are registered with BizIM, EventBus and the socket. */
    var isObserving = false

    // 消息回调中转
    val messageListener = object : BizIM.BizIMMessageListener {
        override fun onMessageReceived(newMessage: XMessage) {
            onMessageReceived?.invoke(newMessage)
        }

        override fun onMessageChanged(updateMessage: XMessage) {
            onMessageUpdated?.invoke(updateMessage)
        }

        override fun onMessageDeleted(message: XMessage) {
            onMessageDeleted?.invoke(message)
        }
    }

    /**
     * Receipt lists can arrive as null; orEmpty turns that into an empty list, so onReadReceipts
     * is always given a non-null list.
     */
    val readReceiptListener = object : BizIM.BizIMMessageReadReceiveListener {
        override fun onReadReceipt(receiptList: List<V2TIMMessageReceipt>?) {
            onReadReceipts?.invoke(receiptList.orEmpty())
        }
    }

    // region 聊天页 ViewModel 用到的加载

    suspend fun loadIntimacyInfo(uid: String) = awaitUserIntimacy(uid) as BizImIntimacyInfo? ?: BizImIntimacyInfo()

    /** True when the user is online (online == 1). */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadOnlineState(uid: String) =
        (awaitUserOnline(uid) as List<UserOnline>?)?.find { it.uid == uid }?.online == 1

    /**
     * A null result or a null count gives 0, but non-null data of another type makes the cast
     * throw ClassCastException.
     */
    suspend fun loadFreePrivateMsgCount() =
        (awaitFreePrivateMsgCount() as BizIMFreePrivateMsgCountInfo?)?.freePrivateMsgCount ?: 0

    /** Up to 15 messages before lastMsgTime (seconds, 0 for the newest), oldest first. */
    suspend fun loadMessages(uid: String, lastMsgTime: Long): List<XMessage> = suspendCancellableCoroutine { cont ->
        BizIM.getInstance().getMessages(uid, null, lastMsgTime, 15) { list ->
            if (cont.isActive) cont.resume(list.orEmpty().reversed())
        }
    }

    /**
     * A null msgId is sent as an empty string instead of being skipped.
     */
    suspend fun revokeMessage(message: XMessage) = awaitRevokeMsg(message.msgId.orEmpty())

    /** The first forbidden text for chatting with uid, or null when chatting is allowed. */
    suspend fun checkChatForbidden(uid: String): String? = suspendCancellableCoroutine { cont ->
        val listener = object : SimpleModelRequestListener<Any?>() {
            // Resolves to the first text of contentList, so ["a", "b"] gives "a"; missing data, an
            // empty list or data of another type gives null, which means chatting is allowed.
            override fun onData(info: BizInfo<*>) {
                if (cont.isActive) {
                    cont.resume((info.data as? BizFunctionForbiddenInfo)?.forbiddenInfo?.contentList?.firstOrNull())
                }
            }

            override fun onError(code: Int, errorMsg: String?, info: BizInfo<*>) {
                if (!cont.isActive) return
                // Code 1109 is read as an answer rather than a failure, with its data handled as
                // in onData. Every other code throws CustomHttpException, using errorMsg or an
                // empty message.
                if (code == 1109) {
                    cont.resume((info.data as? BizFunctionForbiddenInfo)?.forbiddenInfo?.contentList?.firstOrNull())
                } else {
                    cont.resumeWithException(CustomHttpException(code, errorMsg.orEmpty(), null))
                }
            }
        }
        // The listener is attached before execute so that the response reaches this continuation.
        val request = BizChatForBiddenRequest()
        request.listener = listener
        request.execute()
    }


    /**
     * Only the config's batchId is sent to the server.
     */
    suspend fun submitQuickReply(uid: String, config: UserGreetConfig) = awaitQuickReply(uid, config.batchId)

    /**
     * Creates a BizIMChatApi proxy on each call, and HTTP or network failures propagate as
     * Retrofit exceptions, not as CustomHttpException.
     */
    suspend fun receiveRefreshFreePrivateMsg() =
        RetrofitClient.instance.retrofit.create(BizIMChatApi::class.java).receiveRefreshFreePrivateMsg()

    /** Seconds until free private messages are granted again, or null. */
    suspend fun loadRefreshFreePrivateMsgCountdown() = getRefreshFreePrivateMsg()?.countdown

    /**
     * Null when the response has no data; non-null data of another type makes the cast throw.
     */
    suspend fun loadIntimateEnterInfo(uid: String, includeAssistantMsg: Boolean) =
        awaitIntimateEnter(uid) as BizIntimateEnterInfo?

    /** Sends text through BizIM; onSent runs once it is sent. */
    fun sendText(message: XMessage, llmBatchId: String?, onSent: () -> Unit) =
        BizIM.getInstance().sendMessage(message, llmBatchId, object : BizIMSendMessageListener {
            override fun onSuccess() = onSent()
        })
    // endregion

    /**
     * 获取自动回复的配置
     */
    suspend fun loadAssistantConfig() =
        RetrofitClient.instance.retrofit.create(ImAIChatApi::class.java).getAssistantConfig().data

    /**
     * 获取已删除的免费智能体消息卡片
     */
    suspend fun getRefreshFreePrivateMsg(): RefreshChatCard? {
        // Unlike the awaitRequest-based calls, errors here surface straight from Retrofit instead
        // of through a request listener.
        val response = RetrofitClient.instance
            .retrofit
            .create(BizIMChatApi::class.java)
            .getRefreshFreePrivateMsg()
        // Only the payload is returned, and the other BizInfo fields are dropped.
        return response.data
    }

    // region 聊天界面相关请求
    /** 获取是否有试聊机会，以及还有的次数恢复次数 */
    suspend fun awaitFreePrivateMsgCount(): Any? = awaitRequest(BizIMFreePrivateMsgCountRequest()) {
        it.execute()
    }

    /** 获取亲密度 */
    suspend fun awaitUserIntimacy(targetUid: String): Any? = awaitRequest(
        BizIMUserIntimacyRequest().apply {
            this.targetUid = targetUid
        }
    ) {
        it.execute()
    }

    /** 进入亲密空间 */
    suspend fun awaitIntimateEnter(partnerUid: String): Any? = awaitRequest(
        BizIMIntimateEnterRequest().apply {
            this.partnerUid = partnerUid
        }
    ) {
        it.execute()
    }

    /** 查询用户在线状态 */
    suspend fun awaitUserOnline(userIdList: String): Any? = awaitRequest(
        IMUserOnlineRequest().apply {
            this.userIdList = userIdList
        }
    ) {
        // The submit lambda chooses how each request is sent: the online, config-list, revoke and
        // quick-reply requests use executeAlt, and the others use execute.
        it.executeAlt()
    }

    /** 查询用户的聊天资料卡片 */
    suspend fun awaitProfileCard(targetUid: String): Any? = awaitRequest(
        BizIMProfileCardRequest().apply {
            this.uid = targetUid
        }
    ) {
        it.execute()
    }

    /** 获取 IM 对应的配置项列表 */
    suspend fun awaitUserConfigList(targetUid: String): Any? = awaitRequest(
        BizIMUserConfigListRequest().apply {
            this.targetUid = targetUid
        }
    ) {
        it.executeAlt()
    }

    /** 撤回消息 */
    suspend fun awaitRevokeMsg(msgId: String) {
        // The response data is discarded, so callers only see success or a CustomHttpException.
        awaitRequest(
            BizIMRevokeMsgRequest().apply {
                this.msgId = msgId
            }
        ) {
            it.executeAlt()
        }
    }

    /** 快捷回复 */
    suspend fun awaitQuickReply(targetUid: String, commonGreetBatchId: Int) {
        awaitRequest(
            BizIMQuickReplyRequest().apply {
                this.targetUid = targetUid
                this.commonGreetBatchId = commonGreetBatchId
            }
        ) {
            it.executeAlt()
        }
    }

    // endregion
    // region 聊天界面相关请求
    suspend fun awaitRequest(
        request: BizBaseRequest,
        submit: (BizBaseRequest) -> Unit
    ): Any? = suspendCancellableCoroutine {
        // Resumes with the raw, untyped data, so every caller casts it. The isActive checks drop a
        // response that arrives after cancellation or a second callback.
        val listener = object : SimpleModelRequestListener<Any?>() {
            override fun onData(info: BizInfo<*>) {
                if (it.isActive) {
                    it.resume(info.data)
                }
            }

            override fun onError(code: Int, errorMsg: String?, info: BizInfo<*>) {
                if (it.isActive) {
                    it.resumeWithException(
                        CustomHttpException(code, errorMsg.orEmpty(), null)
                    )
                }
            }
        }
        // The listener is set before submit so that no callback is missed. Cancelling the
        // coroutine does not stop the request; it only causes the result to be ignored.
        request.listener = listener
        submit(request)
    }
    // endregion

    //region EventBus事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent?) {
        // Null events are dropped. ThreadMode.MAIN makes EventBus deliver here on the main thread,
        // so the callback runs there too.
        event ?: return
        followEventCallback?.invoke(event)
    }

    /**
     * Forwards IMEvent in the same way that onFollowEvent forwards follow events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMEvent(event: IMEvent?) {
        event ?: return
        imEventCallback?.invoke(event)
    }

    // 事件回调中转
    var followEventCallback: ((FollowEvent) -> Unit)? = null
    var imEventCallback: ((IMEvent) -> Unit)? = null

    // WebSocket消息回调
    var socketMessageCallback: ((String, String?) -> Unit)? = null

    /**
     * Socket messages are passed on unparsed, as the module string and the raw message text.
     */
    override fun onMessage(module: String, message: String?) {
        socketMessageCallback?.invoke(module, message)
    }
    //endregion
}
