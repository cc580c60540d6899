package chat.bithouse.kachi.biz.im

import android.os.Handler
import android.os.Looper
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.IMEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.data.ImageMessage
import chat.bithouse.kachi.biz.im.data.SoundMessage
import chat.bithouse.kachi.biz.im.data.TConversation
import chat.bithouse.kachi.biz.im.data.TextMessage
import chat.bithouse.kachi.biz.im.data.UserOnline
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.biz.im.request.IMUserOnlineRequest
import chat.bithouse.kachi.manager.EventBusManager
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.json.JSONObject
import unnamed.BizImMessageDispatcher

/**
 * The app's IM facade over the IM SDK. It keeps the logged-in user's conversations (conversationMap,
 * sorted into conversations), sends images and sounds as such and other XMessages as custom
 * messages whose JSON XMessage.parse reads back, and hands SDK events to the registered listeners
 * on the main thread. Creating it registers
 * its own and BizNotify's conversation listeners and its message listener with the SDK.
 */
class BizIM private constructor() {

    /** New and changed messages both reach onNewMessage unless the finer callbacks are overridden. */
    interface BizIMMessageListener {
        fun onNewMessage(message: XMessage) {}
        fun onMessageReceived(message: XMessage) = onNewMessage(message)
        fun onMessageChanged(message: XMessage) = onNewMessage(message)
        fun onMessageRevoked(msgId: String?) {}
        fun onMessageDeleted(message: XMessage) {}
    }

    interface BizIMMessageReadReceiveListener {
        fun onReadReceipt(receiptList: List<V2TIMMessageReceipt>?) {}
    }

    fun interface BizIMDeleteConversationListListener {
        fun onSuccess()
    }

    /** A history page, newest first; onError is given the SDK error code. */
    fun interface MessageLoadListener {
        fun onLoaded(messages: ArrayList<XMessage?>)
        fun onError(code: String?) {}
    }

    interface BizIMUpdateListener {
        fun onConversationChanged(conversation: TConversation)
    }

    interface BizIMDeleteListener {
        fun onConversationDeleted(conversation: TConversation)
    }

    @JvmField
    val cachedMessages = ArrayList<BizIMMessageListener?>()
    val messageListeners get() = cachedMessages
    val readReceiptListeners = ArrayList<BizIMMessageReadReceiveListener?>()
    @JvmField
    val conversationChangeListeners = ArrayList<BizIMUpdateListener>()
    @JvmField
    val conversationDeleteListeners = ArrayList<BizIMDeleteListener>()

    /** By conversation id. */
    val conversationMap = LinkedHashMap<String, TConversation>()
    /** conversationMap's values, pinned first, then newest first. */
    val conversations = ArrayList<TConversation>()
    /** Where the next loadConversations(true) page starts. */
    var nextSeq = 0L
    /** The peers' state from loadUserStates by uid, kept on their conversations as they change. */
    private val userStates = HashMap<String, UserOnline>()
    /** Unread messages over all conversations, as last counted by loadUnreadCount. */
    var unreadCount = 0
    val filterUserIds: List<String> get() = filteredUserIds

    private val handler = Handler(Looper.getMainLooper())

    private val conversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>?) = update(conversationList)
        override fun onConversationChanged(conversationList: List<V2TIMConversation>?) = update(conversationList)
    }

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            val message = XMessage.fromTimMessage(msg) ?: return
            handler.post(BizImMessageDispatcher(this@BizIM, message, 0))
        }

        override fun onRecvMessageModified(msg: V2TIMMessage) {
            val message = XMessage.fromTimMessage(msg) ?: return
            handler.post(BizImMessageDispatcher(this@BizIM, message, 1))
        }

        override fun onRecvMessageReadReceipts(receiptList: List<V2TIMMessageReceipt>?) {
            handler.post { ArrayList(readReceiptListeners).forEach { it?.onReadReceipt(receiptList) } }
        }
    }

    init {
        V2TIMManager.getConversationManager().addConversationListener(BizNotify.getInstance().conversationListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
    }

    private fun update(list: List<V2TIMConversation>?) {
        val changed = list.orEmpty().map { put(it) }
        handler.post {
            sortConversations()
            changed.forEach { c -> ArrayList(conversationChangeListeners).forEach { it.onConversationChanged(c) } }
        }
        loadUnreadCount()
    }

    private fun put(conversation: V2TIMConversation): TConversation {
        val c = TConversation(false, conversation)
        synchronized(conversationMap) {
            userStates[c.userId]?.let { c.withState(it) }
            conversationMap[c.conversationId] = c
        }
        return c
    }

    /** The peer's state (UserOnline) kept on its conversation. */
    private fun TConversation.withState(s: UserOnline) = apply {
        onlineState = s.online
        inLive = s.in_live
        liveId = s.liveid
        relationRemark = s.relationRemark
        hasPhotoWall = s.hasPhotoWall
        verified = s.verified
        gender = s.gender
    }

    /** Fetches these peers' state (`/userInfo/batchGetUserOnlineStatus`: online, live, remark...) and shows it on their conversations. */
    fun loadUserStates(userIds: List<String>) {
        if (userIds.isEmpty()) return
        IMUserOnlineRequest().apply {
            userIdList = userIds.joinToString(",")
            listener = object : SimpleModelRequestListener<Any?>() {
                override fun onData(info: BizInfo<*>) {
                    val changed = (info.data as? List<*>).orEmpty().filterIsInstance<UserOnline>().mapNotNull { s ->
                        synchronized(conversationMap) {
                            userStates[s.uid] = s
                            getConversation(s.uid)?.copy()?.withState(s)?.also { conversationMap[it.conversationId] = it }
                        }
                    }
                    handler.post {
                        sortConversations()
                        changed.forEach { c -> ArrayList(conversationChangeListeners).forEach { it.onConversationChanged(c) } }
                    }
                }
            }
        }.executeAlt()
    }

    private fun sortConversations() {
        val sorted = synchronized(conversationMap) { conversationMap.values.sorted() }
        conversations.clear()
        conversations.addAll(sorted)
    }

    private fun notifyDeleted(conversation: TConversation) {
        ArrayList(conversationDeleteListeners).forEach { it.onConversationDeleted(conversation) }
    }

    /** Loads the first page again, or with [more] the page after nextSeq. */
    fun loadConversations(more: Boolean) {
        if (!more) nextSeq = 0L
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                if (!more) synchronized(conversationMap) { conversationMap.clear() }
                update(result.conversationList)
                nextSeq = result.nextSeq
            }

            override fun onError(code: Int, desc: String?) {}
        })
        BizNotify.getInstance().loadConversations()
    }

    /** Counts the unread messages and posts IMEvent 2 with the total. */
    fun loadUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long) {
                unreadCount = count.toInt()
                EventBusManager.getInstance().eventBus.post(IMEvent().apply { event = 2; unReadCount = count })
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    fun getConversation(userId: String?): TConversation? =
        synchronized(conversationMap) { conversationMap.values.firstOrNull { it.userId == userId } }

    /** Unread messages of the conversation with this user or group. */
    fun getUnreadCount(targetId: String?): Int =
        synchronized(conversationMap) { conversationMap.values.firstOrNull { it.targetId == targetId }?.unreadCount ?: 0 }

    /** Opening a chat reads it. */
    fun openConversation(type: Long, userId: String?, groupId: String?) = markMessagesRead(userId, groupId)

    fun reportConversationRead(seq: Long, userId: String?, groupId: String?) = markMessagesRead(userId, groupId)

    /** Marks every message of the chat with the user, or else the group, read. */
    fun markMessagesRead(userId: String?, groupId: String?) {
        val callback = object : V2TIMCallback {
            override fun onSuccess() {
                // A changed copy replaces the shown one, as update does, so lists see the change.
                val c = (getConversation(userId) ?: getConversationByGroup(groupId) ?: return).copy()
                c.unreadCount = 0
                synchronized(conversationMap) { conversationMap[c.conversationId] = c }
                handler.post {
                    sortConversations()
                    ArrayList(conversationChangeListeners).forEach { it.onConversationChanged(c) }
                }
                loadUnreadCount()
            }

            override fun onError(code: Int, desc: String?) {}
        }
        if (!userId.isNullOrEmpty()) V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, callback)
        else if (!groupId.isNullOrEmpty()) V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, callback)
    }

    private fun getConversationByGroup(groupId: String?): TConversation? =
        if (groupId.isNullOrEmpty()) null
        else synchronized(conversationMap) { conversationMap.values.firstOrNull { it.groupId == groupId } }

    /** Sends read receipts for the shown peer messages that ask for one. */
    fun markMessagesRead(messages: List<XMessage?>?) {
        val receipts = messages.orEmpty().filter { it != null && !it.selfSend && it.isNeedReadReceipt == true && it.isPeerRead != true }
            .mapNotNull { it?.timMessage }
        if (receipts.isNotEmpty()) V2TIMManager.getMessageManager().sendMessageReadReceipts(receipts, null)
    }

    /** Up to count messages older than time (seconds, 0 for the newest), newest first. */
    fun getMessages(userId: String?, groupId: String?, time: Long, count: Int, callback: (ArrayList<XMessage>?) -> Unit) =
        history(userId, groupId, if (time > 0) time - 1 else 0, count, { callback(ArrayList(it.filterNotNull())) }, { callback(null) })

    /** Up to 15 messages at or before seq (seconds, 0 for the newest), newest first. */
    fun loadHistoryMessages(userId: String?, groupId: String?, seq: Long, listener: MessageLoadListener) =
        history(userId, groupId, seq, 15, listener::onLoaded, listener::onError)

    private fun history(
        userId: String?, groupId: String?, begin: Long, count: Int,
        onLoaded: (ArrayList<XMessage?>) -> Unit, onError: (String?) -> Unit
    ) {
        val option = V2TIMMessageListGetOption().apply {
            if (!userId.isNullOrEmpty()) setUserID(userId) else setGroupID(groupId)
            setCount(count)
            setGetTimeBegin(begin)
            setGetType(1)
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>) = onLoaded(ArrayList(list.map { XMessage.fromTimMessage(it) }))
            override fun onError(code: Int, desc: String?) = onError(code.toString())
        })
    }

    /**
     * Sends to the message's user, or else its group, and hands the result to the message
     * listeners: the stored message on success, the given one with sendStatus 3 on failure.
     */
    @JvmOverloads
    fun sendMessage(message: XMessage, llmBatchId: String? = null, listener: BizIMSendMessageListener? = null) =
        send(message, null, llmBatchId, listener)

    fun sendTextMessage(message: TextMessage, cloudCustomData: String?, listener: BizIMSendMessageListener?) =
        send(message, cloudCustomData, null, listener)

    fun sendCustomMessage(message: CustomMessage) = send(message, null, null, null)

    fun sendImageMessages(messages: ArrayList<ImageMessage>) = messages.forEach { send(it, null, null, null) }

    fun sendSoundMessage(message: SoundMessage) = send(message, null, null, null)

    fun resendMessage(message: XMessage?) {
        if (message != null) send(message, null, null, null)
    }

    private fun send(message: XMessage, cloudCustomData: String?, llmBatchId: String?, listener: BizIMSendMessageListener?) {
        val manager = V2TIMManager.getMessageManager()
        val msg = when (message) {
            is ImageMessage -> manager.createImageMessage(message.originUrl)
            is SoundMessage -> manager.createSoundMessage(message.localPath, message.duration)
            else -> manager.createCustomMessage(payload(message, llmBatchId).toByteArray())
        }
        msg.cloudCustomData = cloudCustomData
        val groupId = message.groupId.takeUnless { it.isNullOrEmpty() }
        manager.sendMessage(msg, if (groupId == null) message.userId else null, groupId, 0, false, null,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(sent: V2TIMMessage) {
                    val result = XMessage.fromTimMessage(sent)?.also { it.source = message.source } ?: message
                    handler.post {
                        BizImMessageDispatcher(this@BizIM, result, 0).run()
                        listener?.onSuccess()
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    message.sendStatus = 3
                    message.errorCode = code
                    message.errorMessage = desc
                    handler.post(BizImMessageDispatcher(this@BizIM, message, 1))
                }
            })
    }

    /** The JSON XMessage.parse reads back: type, text and extends. */
    private fun payload(message: XMessage, llmBatchId: String?): String {
        if (message is CustomMessage && !message.data.isNullOrEmpty()) return message.data
        val json = JSONObject().put("type", message.type)
        when (message) {
            is TextMessage -> json.put("text", message.text)
            is CustomMessage -> json.put("text", message.text).put("extends", message.extendsData)
        }
        if (llmBatchId != null) json.put("llmBatchId", llmBatchId)
        return json.toString()
    }

    fun deleteMessage(message: XMessage?) {
        val msg = message?.timMessage ?: return
        V2TIMManager.getMessageManager().deleteMessages(listOf(msg), object : V2TIMCallback {
            override fun onSuccess() {
                handler.post { ArrayList(cachedMessages).forEach { it?.onMessageDeleted(message) } }
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /**
     * Deletes the conversations with these users, with clearHistory first clearing their
     * messages, then calls listener once.
     */
    fun deleteConversations(userIds: List<String?>?, clearHistory: Boolean, listener: BizIMDeleteConversationListListener?) {
        userIds.orEmpty().filterNotNull().forEach { uid ->
            if (clearHistory) V2TIMManager.getMessageManager().clearC2CHistoryMessage(uid, null)
            deleteConversation2(uid)
        }
        handler.post { listener?.onSuccess() }
    }

    /** Deletes the conversation with this user or group and tells the delete listeners. */
    fun deleteConversation2(targetId: String?) {
        val c = synchronized(conversationMap) {
            conversationMap.values.firstOrNull { it.targetId == targetId }?.also { conversationMap.remove(it.conversationId) }
        } ?: return
        V2TIMManager.getConversationManager().deleteConversation(c.conversationId, null)
        handler.post {
            sortConversations()
            notifyDeleted(c)
        }
        loadUnreadCount()
    }

    companion object {
        /** The system accounts of BizNotify. */
        @JvmField
        val adminUserIds: ArrayList<String> = BizNotify.userIds

        /** Users whose chats are left out of chat lists and "next chat": the system accounts. */
        @JvmField
        val filteredUserIds: ArrayList<String> = BizNotify.userIds

        @get:JvmName("instance")
        val instance: BizIM by lazy { BizIM() }

        @JvmStatic
        fun getInstance(): BizIM = instance
    }
}
