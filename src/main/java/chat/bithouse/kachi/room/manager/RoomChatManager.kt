/*
 * Drives a live room's chat list. Each incoming message gets a role from the bound room's owner
 * and admin list and waits in a pending queue. The queue is added to the adapter in one batch,
 * either after a short delay or as soon as it fills. bindRoom resets the room state and starts two
 * requests, and the safety tip, the room's join text and the recent messages appear only after
 * both requests have finished. Gifts sent by the current user are either sent straight out over
 * the socket or combined per repeat id for four seconds and sent as one notify. After each append
 * the list is trimmed and a scroll to the newest row is posted, and setupRecyclerView must already
 * have attached the adapter and decorations for any of this to show. release cancels all timed
 * work.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.gift.BaseChat
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.data.gift.RoomGiftNotify
import chat.bithouse.kachi.biz.base.jump.arouter.UpLoadDataCenterBuriedService
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.manager.SocketManager
import chat.bithouse.kachi.room.data.RoomCommentMsgInfo
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.data.RoomMemberJoinInfo
import chat.bithouse.kachi.room.data.RoomRecentMsgResultInfo
import chat.bithouse.kachi.room.data.RoomSafeTipInfo
import chat.bithouse.kachi.room.request.RoomRecentMsgRequest
import chat.bithouse.kachi.room.request.RoomSafeTipRequest
import chat.bithouse.kachi.room.view.RoomViewChatListener
import chat.bithouse.kachi.room.view.gradual.adapter.ChatAdapter
import chat.bithouse.kachi.room.view.gradual.data.ChatInteractive
import chat.bithouse.kachi.room.view.gradual.data.ChatLuckyGift
import chat.bithouse.kachi.room.view.gradual.data.ChatRedBag
import chat.bithouse.kachi.room.view.gradual.data.ChatSystem
import chat.bithouse.kachi.room.vm.RoomChatVM
import unnamed.CommonUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoomChatManager(context: Context) : RoomBaseManager(context) {

    /**
     * Posted trims and scrolls are skipped while this is null, but the adapter data still changes.
     */
    var recyclerView: RecyclerView? = null

    var scrollToLatestView: View? = null

    /**
     * Set by any upward scroll. Cleared by a downward scroll that reaches the bottom, or by a
     * click on scrollToLatestView. It is a plain field, so Java callers can read it directly.
     */
    @JvmField var userScrolledUp = false

    var chatListener: RoomViewChatListener? = null

    /**
     * Responses held until both bindRoom requests have finished. bindRoom clears both for each new
     * room.
     */
    private var recentMsgResult: RoomRecentMsgResultInfo? = null

    private var safeTipInfo: RoomSafeTipInfo? = null

    private var chatVM: RoomChatVM? = null

    private val chatAdapter = ChatAdapter()
    /**
     * Each decoration is built once, so setupRecyclerView can remove the same instance before
     * adding it again.
     */
    private val gridDecoration = GridItemDecoration(
        0, 0, DisplayUtils.dpToPx(
            BizUtils.app,
            10F
        )
    )

    private val fadeDecoration = DstInFadeDecoration()

    /**
     * Flush and gift timers run on the main thread, and start at once when the caller is already
     * there. SupervisorJob keeps one failed child from cancelling the others. Once release cancels
     * the scope, coroutines launched later never run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Messages waiting to be added to the list. The queue is flushed flushDelay ms after the first
     * enqueue, or at once when it holds pendingLimit items.
     */
    private val pendingMessages = ArrayList<BaseChat>()
    private var pendingFlushJob: Job? = null
    private val pendingLimit = 30
    private val flushDelay = 800L

    /**
     * This flag and safeTipLoaded must both be true before showInitialMessages adds anything. Each
     * is set on success and on error alike, and bindRoom resets both.
     */
    private val recentMsgLoaded = AtomicBoolean(false)

    private val safeTipLoaded = AtomicBoolean(false)

    /**
     * Set when a scroll task is posted. While it is true, trimAndScrollToLatest posts no further
     * task.
     */
    @JvmField var scrollScheduled = false

    private val adapterListener = ChatAdapterListener(this)

    /** Fades out the top edge of the chat list by masking it with a gradient. */
    class DstInFadeDecoration : RecyclerView.ItemDecoration() {
        private val fadeHeight = 30.dpToPxInt()
        private val fadeEnabled = true
        // The layer count returned by saveLayer in onDraw. onDrawOver restores to it, so the two
        // calls must pair within each frame.
        private var saveLayerId = 0

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // DST_IN keeps the item pixels already drawn in the layer and multiplies their alpha by
        // the alpha of the gradient drawn over them.
        private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        // onDraw runs before the rows are drawn, so opening an offscreen layer here puts every row
        // into it, and the mask in onDrawOver affects only the list content.
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            saveLayerId = c.saveLayer(0f, 0f, parent.width.toFloat(), parent.height.toFloat(), null)
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            paint.xfermode = xfermode
            val w = parent.width.toFloat()
            val h = parent.height.toFloat()
            val fadeH = fadeHeight.toFloat()

            if (fadeEnabled) {
                // Alpha rises from 0 at y=0 to full at y=fadeH. Under DST_IN, rows at the very top
                // become invisible, rows at fadeH are untouched, and rows below fadeH are not
                // covered by the rectangle at all.
                paint.shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    fadeH,
                    0x00FFFFFF.toInt(),
                    0xFF000000.toInt(),
                    Shader.TileMode.CLAMP
                )
                c.drawRect(0f, 0f, w, fadeH, paint)
            }

            // The shader and xfermode are reset so the reused paint starts plain in the next
            // frame. restoreToCount then composites the masked layer back onto the canvas.
            paint.shader = null
            paint.xfermode = null
            c.restoreToCount(saveLayerId)
        }
    }

    /**
     * Pending combo gifts, keyed by repeat id. Each entry keeps adding gift counts until its timer
     * fires and removes it.
     */
    private val repeatGiftCounts = LinkedHashMap<String, GiftCountData>()

    /**
     * realCount is the sum of giftNum over every gift seen for one repeat id. giftInfo is the
     * latest of those gifts, and job is the timer that will send them.
     */
    class GiftCountData : BizDataInfo() {
        var realCount: Int = 0
        var job: Job? = null
        var giftInfo: GiftMsgInfo? = null
    }

    /**
     * A gift that fails checkIsMsgCollect goes into the chat list. A gift that passes it is never
     * shown here: it leads to a socket notify only when the current user sent it, and otherwise
     * nothing happens.
     */
    fun handleGiftMessage(info: GiftMsgInfo) {
        if (info.checkIsMsgCollect()) {
            val sender = info.sender
            if (sender?.uid == BizUtils.getUid()) {

                val isRepeatGift = info.giftinfo?.relativeInfo?.property?.isRepeatGift() ?: false
                // A non-repeat gift whose sender's display-style check is not true is notified at
                // once. Every other gift is combined by repeat id, and one without a repeat id is
                // dropped.
                if (!isRepeatGift && info.sender?.checkDisplayStyle() != true) {
                    sendGiftNotify(info)
                    return
                } else {
                    val repeatId =
                        info.giftinfo?.relativeInfo?.repeatId ?: let { return@handleGiftMessage }
                    val giftCount = info.giftNum
                    val giftCountData = repeatGiftCounts[repeatId]
                    if (giftCountData != null) {

                        // Each new gift cancels the pending timer, and a new 4 s timer is started
                        // below, so the combo goes out 4 s after its last gift. Example: gifts of
                        // 5, 5 and 5 within that time give realCount 15.
                        giftCountData.job?.cancel()
                        giftCountData.realCount += giftCount
                        giftCountData.giftInfo = info
                    } else {
                        repeatGiftCounts[repeatId] = GiftCountData().apply {
                            job = null
                            giftInfo = info
                            realCount = giftCount
                        }
                    }

                    // Collect repeated gifts for a while and send them as one combo notify
                    val job = scope.launch {
                        delay(4000L)
                        // Removing the entry before sending means each combo is sent once. If the
                        // entry is already gone, nothing is sent.
                        repeatGiftCounts.remove(repeatId)?.let {
                            it.giftInfo?.let { giftInfo ->
                                val realGiftCount = it.realCount
                                val singleGiftCount = giftInfo.giftNum

                                EventAgentWrapper.track(
                                    "combo_click",
                                    "per_cnt" to singleGiftCount.toString(),
                                    "combo_cnt" to (realGiftCount / singleGiftCount).toString(),
                                    "gift_id" to (giftInfo.giftinfo?.giftid ?: ""),
                                )

                                // The notify is built from cloneInfo() of the latest gift, with
                                // giftNum set to the combined total.
                                val sendInfo = giftInfo.cloneInfo().apply {
                                    giftNum = realGiftCount
                                }
                                sendGiftNotify(sendInfo)
                            }
                        }
                    }

                    // The entry was created or updated above, so the new timer is attached to it,
                    // ready for the next gift to cancel.
                    repeatGiftCounts[repeatId]?.job = job
                }
            }
        } else {
            addChatMessage(info)
        }
    }

    /**
     * Wraps the gift in a socket bean of type "227" for this room, using liveId as both the group
     * id and the live id.
     */
    private fun sendGiftNotify(info: GiftMsgInfo) {
        SocketManager.sendBean(
            BaseSocketBean<RoomGiftNotify>().apply {
                type = "227"
                val gift = RoomGiftNotify()
                gift.groupId = liveId
                gift.liveId = liveId
                gift.data = info
                extends = gift
            }
        )
    }

    fun onMemberJoin(info: RoomMemberJoinInfo) {
        assignRole(info)
        // The queued messages are flushed first, so this join row lands after them.
        flushPendingMessages()

        info.toString()
        info.streamer?.let { streamer ->
            chatListener?.roomView?.streamerManager?.let { streamerManager ->
                val streamers = streamerManager.queue
                streamers.add(streamer)
                // Once the list reaches 50 entries, keep only the latest 10
                if (streamers.size >= 50) {
                    // The iterator removes entries from the head of the queue. With 50 entries,
                    // that is 40 removals.
                    val iterator = streamers.iterator()
                    repeat(streamers.size - 10) {
                        iterator.next()
                        iterator.remove()
                    }
                }
                streamerManager.showNext()
            }
        }

        if (info.checkIsJoinRoom()) {
            info.enterMessageTime = System.currentTimeMillis()
        }
        val lastItemRecentJoin = isLastItemRecentJoin()
        // When the newest row is a recent join entry and the list holds at least 20 items, the new
        // join updates that row in place instead of adding another one, and only that row is
        // redrawn.
        if (lastItemRecentJoin && chatAdapter.data.size >= 20) {
            val lastItem = chatAdapter.data.lastOrNull()
            if (lastItem is RoomMemberJoinInfo) {
                lastItem.updateInfo(info)
                postToRecyclerView {
                    chatAdapter.notifyItemChanged(chatAdapter.data.size - 1)
                }
                return
            }
        }

        if (isLastItemRecentJoin() && chatAdapter.data.size >= 20) {
            chatAdapter.addData(chatAdapter.data.size - 1, info)
            trimAndScrollToLatest()
        } else {
            chatAdapter.addData(info)
            trimAndScrollToLatest()
        }
    }

    // 2 = room owner, 1 = admin, 0 = normal user
    private fun resolveRole(userId: String?): Int {
        // A missing user id or an unbound room counts as a normal user. The owner check comes
        // before the admin list, so an owner who is also listed as an admin gets 2.
        if (userId.isNullOrEmpty()) return 0
        val room = roomInfo ?: return 0
        if (TextUtils.equals(userId, room.feed?.owner_uid)) return 2
        if (room.adminUidList?.contains(userId) == true) return 1
        return 0
    }

    /**
     * Defers the block to the list's message queue. The block is dropped when no list is attached.
     */
    private fun postToRecyclerView(block: () -> Unit) {
        recyclerView?.post(block)
    }

    /**
     * Scrolls down by three list heights per step, for at most 8 steps, stopping once the list
     * cannot move further down. max(1, ...) keeps the step positive for a list of zero height.
     * Example: a 600px list moves 1800px per step, up to 14400px in all.
     */
    fun scrollToLatest() {
        val rv = recyclerView ?: return
        if (!rv.canScrollVertically(1)) return
        var remainingDy = max(1, rv.height * 3)

        var iterations = 0
        while (rv.canScrollVertically(1) && iterations < 8) {
            rv.scrollBy(0, remainingDy)
            iterations++
        }
    }

    override fun onDestroy() {
        release()
    }

    /**
     * Clears the listener, the pending timer, the queue, the scope and the combo map. After this,
     * timed flushes and combo notifies no longer run, and only a queue that reaches the limit
     * still flushes.
     */
    override fun release() {
        super.release()
        chatListener = null
        pendingFlushJob?.cancel()
        pendingFlushJob = null
        pendingMessages.clear()
        scope.cancel()

        repeatGiftCounts.clear()
    }

    /**
     * A single message goes through the same batching as a list, so it can appear up to flushDelay
     * later.
     */
    fun addChatMessage(chatInfo: BaseChat) {
        enqueueMessages(listOf(chatInfo))
    }

    /**
     * Does nothing until both bindRoom requests have finished, whether they succeeded or failed.
     * It then queues the safety tip, the room's join text and the recent messages in that order,
     * and the queue keeps that order.
     */
    private fun showInitialMessages() {
        if (!recentMsgLoaded.get() || !safeTipLoaded.get()) {
            return
        }

        if (safeTipInfo != null) {
            addChatMessage(ChatSystem().apply {
                content = safeTipInfo?.text ?: ""
            })
        }

        roomInfo?.feed?.content?.takeIf { it.isNotEmpty() }?.let { joinContent ->
            addChatMessage(ChatSystem().apply {
                content = joinContent
            })
        }

        // Null items are reported and skipped, and items with chatType 0 are logged and skipped.
        // All other items keep their order.
        val recentMessages = recentMsgResult?.recent_msg
            ?.mapIndexedNotNull { index, item ->
                val normalized = item ?: run {
                    reportEmptyMessage("addRecentMsgAndSafeTip")
                    Zlog.write(
                        "RoomChatManager",
                        "addRecentMsgAndSafeTip skip null recent_msg item," +
                            "index=$index,liveId=$liveId"
                    )
                    null
                }
                if (normalized != null && normalized.chatType == 0) {
                    Zlog.write(
                        "RoomChatManager",
                        "addRecentMsgAndSafeTip skip invalid chatType recent_msg item," +
                            "index=$index,liveId=$liveId,item=$normalized"
                    )
                    null
                } else {
                    normalized
                }
            }

        if (!recentMessages.isNullOrEmpty()) {
            enqueueMessages(recentMessages)
        }
    }

    /**
     * The trim runs later on the list's queue, so it sees every row added before then. Example:
     * 551 rows become 451.
     */
    private fun trimAndScrollToLatest() {
        // Drop the oldest 100 messages once the list grows beyond 550
        postToRecyclerView {
            val items = chatAdapter.data
            if (items.size > 550) {
                val removeCount = min(100, items.size)
                items.subList(0, removeCount).clear()
                chatAdapter.notifyItemRangeRemoved(0, removeCount)
            }
        }

        val rv = recyclerView ?: return
        // While a task is outstanding, further appends post nothing more, so a burst of appends
        // leads to one scroll task.
        if (scrollScheduled) return
        scrollScheduled = true
        rv.postOnAnimation(ScrollToLatestTask(this))
    }

    /**
     * Reads the user id from the field each message type uses for it. Types not listed here keep
     * whatever role they already have.
     */
    private fun assignRole(item: BaseChat) {
        when (item) {
            is RoomCommentMsgInfo -> item.role = resolveRole(item.userid)
            is GiftMsgInfo -> item.role = resolveRole(item.sender?.uid)
            is RoomMemberJoinInfo -> item.role = resolveRole(item.userid)
            is ChatInteractive -> item.role = resolveRole(item.interactiveBean?.userInfo?.uid)
            is ChatLuckyGift -> item.role = resolveRole(item.sender?.uid)
        }
    }

    /**
     * True only when the newest row is a member-join entry that is a room join and has not
     * expired. Flushes and joins combine this with a 20-item minimum to keep that row at the
     * bottom.
     */
    private fun isLastItemRecentJoin(): Boolean {
        val lastItem = chatAdapter.data.lastOrNull()
        if (lastItem is RoomMemberJoinInfo) {
            if (lastItem.checkIsJoinRoom() && !lastItem.checkJoinRoomExpired()) {
                return true
            }
        }
        return false
    }

    // Removes public messages (chatType 1) from both the pending queue and the list
    fun clearPublicMessages() {
        pendingMessages.removeAll { it.chatType == 1 }
        // The timer is cancelled only when nothing is left to flush.
        if (pendingMessages.isEmpty()) {
            pendingFlushJob?.cancel()
            pendingFlushJob = null
        }

        // The data is copied into a nullable list so null rows can be reported and logged before
        // mapIndexedNotNull drops them. Rows with chatType 1 are then filtered out, and the
        // adapter list is replaced.
        val items = ArrayList<BaseChat?>()
        items.addAll(chatAdapter.data)
        val validItems = items.mapIndexedNotNull { index, item ->
            if (item == null) {
                reportEmptyMessage("clearPublicMsg")
                Zlog.write(
                    "RoomChatManager",
                    "clearPublicMsg found null adapter item," +
                        "index=$index,liveId=$liveId"
                )
            }
            item
        }
        chatAdapter.setList(validItems.filter { it.chatType != 1 })
    }

    /**
     * Roles are assigned at enqueue time, from the room bound at that moment. Example with a limit
     * of 30: when 29 are queued and 1 more arrives, the queue flushes at once and the timer is
     * cancelled. When 5 are queued, an 800 ms timer starts, and later messages join it without
     * restarting it.
     */
    fun enqueueMessages(messages: List<BaseChat>) {
        if (messages.isEmpty()) return

        messages.forEach { assignRole(it) }
        pendingMessages.addAll(messages)

        val reachLimit = pendingMessages.size >= pendingLimit
        val hasPendingJob = pendingFlushJob?.isActive == true
        if (reachLimit) {
            pendingFlushJob?.cancel()
            pendingFlushJob = null
            flushPendingMessages()
            return
        }

        if (hasPendingJob) return
        pendingFlushJob = scope.launch {
            delay(flushDelay)
            // Cleared before the flush, so the next enqueue sees no active timer and starts a new
            // one.
            pendingFlushJob = null
            flushPendingMessages()
        }
    }

    /**
     * Moves the whole queue into the adapter in one call. When the newest row is an active join
     * entry and the list holds 20 or more items, the batch goes just before that row, so the join
     * stays last. Otherwise the batch is appended.
     */
    private fun flushPendingMessages() {
        if (pendingMessages.isEmpty()) return

        val batch = pendingMessages.toList()
        pendingMessages.clear()
        if (batch.isEmpty()) return

        val shouldInsertBeforeLast = isLastItemRecentJoin() && chatAdapter.data.size >= 20
        if (shouldInsertBeforeLast) {
            val lastIndex = chatAdapter.data.size - 1
            chatAdapter.addData(lastIndex, batch)
        } else {
            chatAdapter.addData(batch)
        }
        trimAndScrollToLatest()
    }

    fun bindRoom(info: RoomInfo) {
        // roomInfo is stored even after destroy, but the requests are made only while the manager
        // is alive. Resetting the flags and results makes showInitialMessages wait for this room's
        // two responses.
        roomInfo = info
        if (destroyed.get()) return
        recentMsgLoaded.set(false)
        safeTipLoaded.set(false)
        recentMsgResult = null
        safeTipInfo = null

        // Captured here so that callbacks arriving after a switch to another room fail
        // isActiveRoom and are ignored.
        val liveId = liveId

        val request = RoomSafeTipRequest()
        request.listener = object : SimpleModelRequestListener<RoomSafeTipInfo>() {
            override fun onError(code: Int, msg: String?, data: BizInfo<*>?) {
                if (!isActiveRoom(liveId)) return
                safeTipLoaded.set(true)
                showInitialMessages()
            }

            override fun onData(data: BizInfo<*>) {
                if (!isActiveRoom(liveId)) return
                // A null payload still marks the tip as loaded, and showInitialMessages then adds
                // no tip.
                safeTipInfo = data.data as RoomSafeTipInfo?
                safeTipLoaded.set(true)
                showInitialMessages()
            }
        }
        request.execute()

        val recentRequest = RoomRecentMsgRequest()
        recentRequest.prid = ""
        recentRequest.prid = getPrid()
        recentRequest.listener = object : SimpleModelRequestListener<RoomRecentMsgResultInfo>() {
            override fun onError(code: Int, msg: String?, data: BizInfo<*>?) {
                if (!isActiveRoom(liveId)) return
                recentMsgLoaded.set(true)
                showInitialMessages()
            }

            override fun onData(data: BizInfo<*>) {
                if (!isActiveRoom(liveId)) return
                recentMsgResult = data.data as RoomRecentMsgResultInfo?
                recentMsgLoaded.set(true)
                showInitialMessages()
            }
        }
        recentRequest.execute()

        isPrModeEight()

        val activity = context as? FragmentActivity
        if (activity != null) {
            val chatVM = CommonUtils.getViewModel(activity, RoomChatVM::class.java)
            // Earlier observers are removed first, so repeated bindRoom calls do not stack
            // observers on the shared view model.
            chatVM.clearResultLive.removeObservers(lifecycleOwner)
            chatVM.clearResultLive.observe(lifecycleOwner) { result ->
                val sourceLiveId = result.sourceLiveId
                // Clear results that belong to another room are ignored.
                if (!isActiveRoom(sourceLiveId)) {
                    return@observe
                }
                result.result.onSuccess {
                    clearPublicMessages()
                }.onFailure { throwable ->
                    val msg = throwable.message ?: ""
                    ToastUtils.showText(msg)
                }
            }
            this.chatVM = chatVM
        }
    }

    /**
     * Must run after recyclerView is set, and after scrollToLatestView if the jump button is
     * wanted. Each decoration is removed before it is added, so calling this again does not double
     * the spacing or the fade.
     */
    fun setupRecyclerView() {
        chatAdapter.listener = adapterListener
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView?.context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = chatAdapter

        // With zero durations, batched inserts, trims and in-place join updates appear at once.
        // Turning off supportsChangeAnimations also stops the cross-fade on notifyItemChanged.
        recyclerView?.itemAnimator?.let { animator ->
            animator.addDuration = 0
            animator.removeDuration = 0
            animator.moveDuration = 0
            animator.changeDuration = 0
        }
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        recyclerView?.removeItemDecoration(gridDecoration)
        recyclerView?.addItemDecoration(gridDecoration)

        recyclerView?.removeItemDecoration(fadeDecoration)
        recyclerView?.addItemDecoration(fadeDecoration)

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                when {
                    dy < 0 -> {
                        userScrolledUp = true
                    }

                    dy > 0 -> {
                        // Reached the bottom again
                        if (!recyclerView.canScrollVertically(1)) {
                            userScrolledUp = false
                            scrollToLatestView?.visibility = View.GONE
                        }
                    }
                }
            }
        })

        scrollToLatestView?.let {
            // The button is hidden and the flag cleared before the posted scroll runs.
            it.setSingleClickListener {
                scrollToLatestView?.visibility = View.GONE

                userScrolledUp = false

                postToRecyclerView {
                    scrollToLatest()
                }
            }
        }
    }

    companion object {

        /**
         * If bit 4 of roomRole is set, the text is white, otherwise yellow. Example: 6 and 4 gives
         * 4, so white; 3 and 4 gives 0, so yellow. The returns inside apply leave this function,
         * so no message is added when the manager has no context.
         */
        fun addRedBagMessage(roomChatManager: RoomChatManager, uidWithRedBag: String,
            redBag: String, roomRole: Int) {
            val textColorId = when {
                roomRole and 4 != 0 -> {
                    R.color.white
                }
                else -> R.color.color_yellow_ffdf46
            }
            val redBagBean = ChatRedBag().apply {
                content = uidWithRedBag
                icon = redBag
                textColorInt = roomChatManager.context?.getColor(textColorId)?:return
                highlightTextColorInt = roomChatManager.context?.getColor(R.color.color_green_7edd18)?:return
            }
            roomChatManager.addChatMessage(redBagBean)
        }

        /**
         * Looks up the upload service by its route path. When the lookup yields that service, it
         * records an empty-message event tagged with the caller's source name. When the lookup
         * returns null or another type, nothing is recorded.
         */
        private fun reportEmptyMessage(source: String) {
            val uploadLogService = CommonUtils.navigateByPath("/base/service/upload/data") as? UpLoadDataCenterBuriedService
            uploadLogService?.uploadTrack(
                TrackParams(
                    biz = "room_message",
                    bizType = "message_empty",
                    data = source,
                    uploadLog = false
                )
            )
        }
    }
}
