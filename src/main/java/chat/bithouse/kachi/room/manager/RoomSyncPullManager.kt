/*
 * Routes room socket pushes to the views and callbacks of the room the user is in. onMessage first
 * works out which live room a payload belongs to and drops payloads for any other room. It then
 * decodes the payload by its type code, mostly with Gson into a BaseSocketBean wrapper whose
 * extends part carries the data, and hands the result to the current SyncPullListener or its
 * RoomView managers. Link and PK progress updates go through two StateFlows that attachRoom
 * collects on the lifecycle owner, while every other type is handled right away. release detaches
 * the manager from SocketObserveManager and drops the listener.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.gift.RoomGiftNotify
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizMsgUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.biz.link.data.RoomGiftCount
import chat.bithouse.kachi.biz.link.data.RoomPKProgressBean
import chat.bithouse.kachi.biz.link.data.RoomPKStartBean
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.msgconnection.MsgInfo
import chat.bithouse.kachi.lib.msgconnection.api.IConnectionAPI
import chat.bithouse.kachi.room.data.RoomAudienceResultInfo
import chat.bithouse.kachi.room.data.RoomGIftNoticeInfo
import chat.bithouse.kachi.room.data.RoomHotInfo
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.data.RoomInteractiveMessageData
import chat.bithouse.kachi.room.data.RoomLevelUpgradeInfo
import chat.bithouse.kachi.room.data.RoomLikeAnimationNotify
import chat.bithouse.kachi.room.data.RoomLuckyBagInfo
import chat.bithouse.kachi.room.data.RoomLuckyMultipleInfo
import chat.bithouse.kachi.room.data.RoomPRoomInfo
import chat.bithouse.kachi.room.data.RoomRedBagReceiveInfo
import chat.bithouse.kachi.room.data.RoomRedPackCloseInfo
import chat.bithouse.kachi.room.data.RoomRedPacketInfo
import chat.bithouse.kachi.room.dialog.like.RoomAllLevelUpgradeDialog
import chat.bithouse.kachi.room.dialog.like.RoomHomeownerLevelUpgradeDialog
import chat.bithouse.kachi.room.queue.RoomRaffleGiftQueue
import chat.bithouse.kachi.room.view.RoomView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import unnamed.DispatchRunnable3

/**
 * Registers itself as a socket observer in attachRoom and leaves in release, so pushes only arrive
 * between those two calls.
 */
class RoomSyncPullManager(context: Context) : RoomBaseManager(context), SocketObserveManager.SocketMessageObserve {

    /**
     * Set by the room screen; every dispatch in onMessage goes through it with safe calls, so a
     * null listener makes most message types do nothing.
     */
    var syncPullListener: SyncPullListener? = null
    /**
     * Holds the latest link (mic) state; StateFlow skips a value equal to the current one, so
     * repeated identical link pushes reach the RoomView only once.
     */
    val linkInfoFlow = MutableStateFlow<BizMsgLinkInfo?>(null)
    /**
     * Latest PK progress for the seat view, fed by type 5102; null values are filtered out before
     * they reach the collector.
     */
    val pkProgressFlow = MutableStateFlow<RoomPKProgressBean?>(null)
    /**
     * Time of the newest type 5000 gift count that was accepted; starting at 0 lets the first
     * message with a time of 0 or more through.
     */
    var lastGiftCountTime = 0L
    /**
     * Logs each message content and reads its liveId, returning early when the id is missing,
     * empty or equal to the current room's id.
     */
    val timMsgListener = object : IConnectionAPI.MsgListener {
        override fun onMessage(msg: MsgInfo) {
            BizMsgUtils.logMessage(msg.content)
            val liveId = BizMsgUtils.parseLiveId(msg.content)
            if (liveId == null || TextUtils.isEmpty(liveId)) {
                return
            }
            if (TextUtils.equals(liveId, this@RoomSyncPullManager.liveId)) {
                return
            }
        }
    }

    /**
     * Room teardown reuses release so the observer and listener are cleared the same way on every
     * exit path.
     */
    override fun onRoomDestroy() {
        release()
    }

    /**
     * Removing this from the observer list stops further onMessage calls, and nulling the listener
     * drops the manager's reference to the room screen.
     */
    override fun release() {
        super.release()
        SocketObserveManager.observers.remove(this)
        syncPullListener = null
    }

    /**
     * roomInfo is stored even when the manager is already destroyed, but the observer and
     * collectors are only set up while it is alive. Each call adds the observer and launches two
     * new collectors bound to lifecycleOwner.
     */
    fun attachRoom(roomInfo: RoomInfo) {
        this.roomInfo = roomInfo
        if (destroyed.get()) {
            return
        }
        SocketObserveManager.addObserver(this)
        lifecycleOwner.launch({
            // filterNotNull means a null set by a payload that fails to decode never reaches
            // handleLinkMessage, though it does replace the stored value.
            linkInfoFlow.filterNotNull().collect {
                syncPullListener?.roomView?.handleLinkMessage(it)
            }
        })
        lifecycleOwner.launch({
            pkProgressFlow.filterNotNull().collect {
                if (syncPullListener == null || it == null) {
                    return@collect
                }
                // false is passed through unchanged to updatePKProgress for socket-driven
                // progress.
                syncPullListener?.roomView?.seatManager?.updatePKProgress(it, false)
            }
        })
    }

    /**
     * Shows its dialog from the top activity only when that activity is a FragmentActivity;
     * otherwise the upgrade is silently not shown. The owner gets the homeowner dialog and
     * everyone else gets the general one, each tagged with its own class name.
     */
    private fun showLevelUpgradeDialog(roomLevelUpgradeInfo: RoomLevelUpgradeInfo?) {
        val activity = ActivityUtils.getTopActivity()
        if (activity is FragmentActivity) {
            if (isOwner()) {
                RoomHomeownerLevelUpgradeDialog().apply {
                    levelUpgradeInfo = roomLevelUpgradeInfo
                    roomInfo = this@RoomSyncPullManager.roomInfo
                    showSafely(activity.supportFragmentManager, "RoomHomeownerLevelUpgradeDialog")
                }
            } else {
                RoomAllLevelUpgradeDialog().apply {
                    levelUpgradeInfo = roomLevelUpgradeInfo
                    roomInfo = this@RoomSyncPullManager.roomInfo
                    showSafely(activity.supportFragmentManager, "RoomAllLevelUpgradeDialog")
                }
            }
        }
    }

    /**
     * Handles one socket push, where type is the message code and data is the raw JSON text. The
     * liveId is looked up in three steps: BizMsgUtils.parseLiveId, then extends.liveId, then
     * extends.groupId. For example, if parseLiveId gives null and data is
     * {"extends":{"groupId":"88"}} while this room is "77", msgLiveId becomes "88" and the message
     * is dropped.
     */
    override fun onMessage(
        type: String,
        data: String
    ) {
        var msgLiveId = BizMsgUtils.parseLiveId(data)
        if (msgLiveId == null) {
            try {
                // A liveId key that is present but empty yields "", which is not null, so the
                // groupId lookup is skipped and the blank id later passes the room filter.
                val json = JSONObject(data)
                val extends = json.optJSONObject("extends")
                msgLiveId =
                    if (extends != null && extends.has("liveId")) extends.optString("liveId") else null
            } catch (_: Exception) {
            }
            if (msgLiveId == null) {
                try {
                    val json = JSONObject(data)
                    val extends = json.optJSONObject("extends")
                    msgLiveId =
                        if (extends != null && extends.has("groupId")) extends.optString("groupId") else null
                } catch (_: Exception) {
                }
            }
        }
        // Only a known, non-blank id that differs from this room's id drops the message; payloads
        // with no id at all are processed as if they belong here.
        if (msgLiveId != null && !msgLiveId.isBlank() && !TextUtils.equals(msgLiveId, liveId)) {
            // Type 233 (like animation) gets an extra trace line so dropped likes can be matched
            // against received ones in the same log tag.
            if (type == "233") {
                Zlog.write(
                    "RoomLikeTrace",
                    "socketDropLike reason=wrongLiveId currentLiveId=$liveId payloadLiveId=$msgLiveId code=$type messageLength=${data.length}"
                )
            }
            Zlog.write("Room", "websocket onMessage return for wrong liveid = $msgLiveId")
            return
        }
        Zlog.write("Room", "socket message liveid = $msgLiveId -- code = $type")
        // Any exception from JSON parsing or a handler is caught at the end and ignored, so one
        // bad payload only stops its own handling. A return inside a branch leaves onMessage as a
        // whole.
        try {

            when (type) {
                "200" -> {
                    //观众列表变更通知
                    val audienceList = Gson().fromJson<BaseSocketBean<RoomAudienceResultInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomAudienceResultInfo?>?>() {}.type
                    )
                    // A missing extends shows as a total of 0 and a null list rather than being
                    // skipped.
                    val resultInfo = audienceList?.extends
                    syncPullListener?.roomView?.headerManager?.updateAudience(
                        resultInfo?.total ?: 0,
                        resultInfo?.list
                    )
                }

                "205" -> {
                    //踢房主通知
                    var isKickOwner = ""

                    // isKickOwner stays "" when extends is missing or the JSON is invalid.
                    try {
                        val json = JSONObject(data)
                        val extends = json.optJSONObject("extends")
                        if (extends != null) {
                            isKickOwner = extends.optString("isKickOwner")
                        }
                    } catch (_: Exception) {
                    }


                    // For the owner the kick callback fires only when isKickOwner is "1"; for
                    // everyone else it fires on every 205 message.
                    if (isOwner() && "1" != isKickOwner) {
                        return
                    }
                    syncPullListener?.onKickOwner()
                }

                "206" -> {
                    //身份及权限变更通知
                    syncPullListener?.roomView?.permissionManager?.apply {
                        // Permissions are reloaded from the server with getPrid() rather than read
                        // from the payload.
                        loadMyPermission(getPrid())
                    }
                }

                "207" -> {
                    //房间信息变更通知 只取adminUidList
                    val message = Gson().fromJson<BaseSocketBean<RoomInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomInfo?>?>() {}.type
                    )
                    // Only adminUidList is taken from the pushed RoomInfo; a null or empty list
                    // keeps the current admins unchanged.
                    val list = message?.extends?.adminUidList
                    if (list.isNullOrEmpty()) {
                        return
                    }
                    roomInfo?.adminUidList = list
                }

                "213" -> {
                    //清空公屏
                    syncPullListener?.roomView?.chatManager?.clearPublicMessages()
                }

                "221" -> {
                    //切换PR
                    val message = Gson().fromJson<BaseSocketBean<RoomPRoomInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomPRoomInfo?>?>() {}.type
                    )
                    syncPullListener?.onPRoomChanged(message?.extends)
                }

                "222" -> {
                    //房间信息变更通知 连麦信息
                    val message = Gson().fromJson<BaseSocketBean<BizMsgLinkInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<BizMsgLinkInfo?>?>() {}.type
                    )
                    // The value goes into linkInfoFlow rather than straight to the view, so the
                    // collector launched in attachRoom delivers it.
                    val linkInfo = message?.extends
                    Zlog.write("Room", "房间信息变更")
                    linkInfoFlow.value = linkInfo
                }

                "223" -> {
                    //房间信息变更通知 房间切换模式
                    val message = Gson().fromJson<BaseSocketBean<RoomPRoomInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomPRoomInfo?>?>() {}.type
                    )
                    // A payload without extends ends handling for this message.
                    val model = message?.extends ?: return
                    syncPullListener?.roomView?.also { roomView ->
                        roomView.linkManager?.also { linkManager ->
                            model.mic_mode?.toInt()?.also { modeType ->
                                linkManager.roomInfo?.feed?.mic_mode = modeType
                                // canOpenPrMode is called before onModeChanged, and both only when
                                // a bizLink exists, after the new mode has been written into the
                                // room feed.
                                linkManager.bizLink?.also {
                                    linkManager.linkListener?.canOpenPrMode()
                                    it.onModeChanged(modeType)
                                }
                            }
                        }
                        // The bottom bar's link status is refreshed whenever a roomView exists,
                        // even when there is no linkManager or mic_mode.
                        roomView.bottomManager?.refreshLinkStatus()
                    }
                }

                "224" -> {
                    // Defaults to "0", but a present extends without num gives "" from optString,
                    // so the callback can receive an empty string.
                    var num = "0"
                    try {
                        val json = JSONObject(data)
                        val extends = json.optJSONObject("extends")
                        if (extends != null) {
                            num = extends.optString("num")
                        }
                    } catch (_: Exception) {
                    }
                    syncPullListener?.onGiftCountNum(num)
                }

                "225" -> {
                    //当前房间有人中了幸运礼物数量大奖
                    val giftNotice = Gson().fromJson<BaseSocketBean<RoomGIftNoticeInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomGIftNoticeInfo?>?>() {}.type
                    )
                    val info = giftNotice?.extends
                    // The queue is a shared singleton, so the roomView's raffleGiftManager is only
                    // checked as a sign that this room can show the result before enqueuing.
                    if (syncPullListener?.roomView?.raffleGiftManager == null || info == null) {
                        return
                    }
                    RoomRaffleGiftQueue.instance.apply {
                        // The gift is queued first and the actor is then signalled; trySend does
                        // not suspend, and the actor takes queued items from pendingGifts.
                        pendingGifts.offer(info)
                        announcementActor.trySend(Unit)
                    }
                }

                "226" -> {
                    //幸运倍数变化通知
                    val luckyBeanInfo = Gson().fromJson<BaseSocketBean<RoomLuckyMultipleInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomLuckyMultipleInfo?>?>() {}.type
                    )
                    syncPullListener?.onLuckyMultiple(luckyBeanInfo?.extends)
                }

                "227" -> {
                    //礼物消息通知
                    val giftNotice = Gson().fromJson<BaseSocketBean<RoomGiftNotify?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomGiftNotify?>?>() {}.type
                    )
                    // The chat entry is the nested data object of the notify, not the extends
                    // object itself.
                    val info = giftNotice?.extends?.data
                    if (syncPullListener == null || info == null) {
                        return
                    }
                    syncPullListener?.roomView?.chatManager?.addChatMessage(info)
                }

                "232", "234" -> {
                    //互动消息
                    val interactiveMessage =
                        Gson().fromJson<BaseSocketBean<RoomInteractiveMessageData?>?>(
                            data,
                            object : TypeToken<BaseSocketBean<RoomInteractiveMessageData?>?>() {}.type
                        )
                    // Codes 232 and 234 share one payload type and one callback; the listener
                    // cannot tell which code arrived.
                    syncPullListener?.onInteractiveMessage(interactiveMessage?.extends)
                }

                "233" -> {
                    //点赞动画通知
                    val notifyBean = Gson().fromJson<BaseSocketBean<RoomLikeAnimationNotify?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomLikeAnimationNotify?>?>() {}.type
                    )
                    Zlog.write(
                        "RoomLikeTrace",
                        "socketReceiveLike currentLiveId=$liveId payloadLiveId=${notifyBean?.extends?.liveId} groupId=${notifyBean?.extends?.groupId} uid=${notifyBean?.extends?.data?.uid} nickname=${notifyBean?.extends?.data?.nickname} messageLength=${data.length}"
                    )
                    // The notify, possibly null, is passed on as is; filtering is left to the
                    // listener.
                    syncPullListener?.onLikeAnimation(notifyBean?.extends)
                }

                "270" -> {
                    //等级提升通知
                    val notifyBean = Gson().fromJson<BaseSocketBean<RoomLevelUpgradeInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomLevelUpgradeInfo?>?>() {}.type
                    )
                    // The dialog is shown whether or not a listener exists, and then the listener
                    // is told about the same upgrade.
                    showLevelUpgradeDialog(notifyBean?.extends)
                    syncPullListener?.onLevelUpgrade(notifyBean?.extends)
                }

                "3001" -> {
                    //红包公屏 红包消息
                    val redPacketInfo = Gson().fromJson<BaseSocketBean<RoomRedPacketInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomRedPacketInfo?>?>() {}.type
                    )
                    // The packet is added to the list and the list re-sorted before the view
                    // refreshes, so the view sees the sorted order.
                    val info = redPacketInfo?.extends
                    syncPullListener?.roomView?.apply {
                        redPacketManager?.apply {
                            this.redPacketList.also {
                                if (info != null) {
                                    it.add(info)
                                    it.sort()
                                    refreshView()
                                }
                            }
                        }
                        // The public screen line is added even when info is null, with empty
                        // content and icon.
                        val content = info?.publicScreenMessage?.languages?.getLocalizedText() ?: ""
                        val icon = info?.icon ?: ""
                        chatManager?.let { RoomChatManager.addRedBagMessage(it, content, icon, 0) }
                    }

                }

                "3002", "3005" -> {
                    //福袋消息
                    val luckyInfo = Gson().fromJson<BaseSocketBean<RoomLuckyBagInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomLuckyBagInfo?>?>() {}.type
                    )
                    // Code 3005 is passed as the isForce flag, while 3002 passes false.
                    syncPullListener?.onLuckyBag("3005" == type, luckyInfo?.extends)
                }

                "3003" -> {
                    //红包公屏   用户领取红包通知
                    val deleteRedPacketInfo =
                        Gson().fromJson<BaseSocketBean<RoomRedBagReceiveInfo?>?>(
                            data,
                            object : TypeToken<BaseSocketBean<RoomRedBagReceiveInfo?>?>() {}.type
                        )
                    // Unlike 3001 the packet list is left alone; only the public screen line for
                    // the claim is added.
                    val info = deleteRedPacketInfo?.extends
                    syncPullListener?.apply {
                        val content = info?.publicScreenMessage?.languages?.getLocalizedText() ?: ""
                        val icon = info?.icon ?: ""
                        roomView.chatManager?.let { RoomChatManager.addRedBagMessage(it, content, icon, 0) }
                    }
                }

                "3006" -> {
                    //关闭红包或福袋
                    val deleteRedPacketInfo = Gson().fromJson<BaseSocketBean<RoomRedPackCloseInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomRedPackCloseInfo?>?>() {}.type
                    )
                    // Red packets and lucky bags are reloaded from their lists rather than removed
                    // from the payload; a notice that is neither is ignored.
                    val info = deleteRedPacketInfo?.extends
                    syncPullListener?.roomView?.apply {
                        if (info != null && info.isRedPacket()) {
                            redPacketManager?.loadRedPacketList()
                        } else if (info != null && info.isLuckyBag()) {
                            luckyBagHotManager?.fetchLuckyBagList()
                        }
                    }
                }

                "3100" -> {
                    //幸运值热力
                    val hotInfo = Gson().fromJson<BaseSocketBean<RoomHotInfo?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomHotInfo?>?>() {}.type
                    )
                    // A null info is still passed to setHotInfo.
                    val info = hotInfo?.extends
                    syncPullListener?.roomView?.apply {
                        luckyBagHotManager?.setHotInfo(info)
                    }
                }

                "5000" -> {
                    //礼物数量通知，忽略比上次更早的消息
                    val giftCount = Gson().fromJson<BaseSocketBean<RoomGiftCount?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomGiftCount?>?>() {}.type
                    )

                    // Messages older than the last accepted one are dropped; equal times pass.
                    // With lastGiftCountTime 1000, a message at 900 is ignored and one at 1000 is
                    // handled and keeps the mark at 1000.
                    if (giftCount == null || lastGiftCountTime > giftCount.time) {
                        return
                    }
                    lastGiftCountTime = giftCount.time
                    val info = giftCount.extends
                    syncPullListener?.onGiftCount(info)

                }

                "5101" -> {
                    //PK开始
                    val pkStartInfo = Gson().fromJson<BaseSocketBean<RoomPKStartBean?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomPKStartBean?>?>() {}.type
                    )
                    // The start info is posted to the seat container's message queue, so it runs
                    // on the main thread after the current work rather than inside onMessage.
                    val info = pkStartInfo?.extends
                    syncPullListener?.roomView?.apply {
                        info?.also {
                            findViewById<FrameLayout>(R.id.seat_container)?.let { seatContainer ->
                                seatContainer.post(DispatchRunnable3(seatContainer, this, it, 21.toByte()))
                            }
                        }
                    }

                    // Any earlier PK result is hidden on every 5101, even when the payload has no
                    // info.
                    syncPullListener?.roomView?.pkResultManager?.hideResult(true)
                    // A non-blank bgImg is saved on the feed, then onPRoomChanged gets a
                    // RoomPRoomInfo whose background is read from the feed's pr_bg_img.
                    val bgImg = info?.bgImg
                    if (!bgImg.isNullOrBlank()) {
                        roomInfo?.feed?.pkBgImage = bgImg
                        syncPullListener?.onPRoomChanged(RoomPRoomInfo().apply {
                            background = roomInfo?.feed?.pr_bg_img
                        })
                    }
                }

                "5102" -> {
                    //PK进度
                    val pkProgress = Gson().fromJson<BaseSocketBean<RoomPKProgressBean?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomPKProgressBean?>?>() {}.type
                    )
                    // Progress goes through pkProgressFlow to the seat manager, whereas 5104 below
                    // calls the listener directly.
                    pkProgressFlow.value = pkProgress?.extends
                }

                "5104" -> {
                    val pkProgress = Gson().fromJson<BaseSocketBean<RoomPKProgressBean?>?>(
                        data,
                        object : TypeToken<BaseSocketBean<RoomPKProgressBean?>?>() {}.type
                    )
                    syncPullListener?.onPKProgress(pkProgress?.extends)
                }

                "5105" -> {
                    // Only hides the PK result view; the payload is not read.
                    syncPullListener?.roomView?.pkResultManager?.hideResult(true)
                }
            }
        } catch (e: Exception) {
        }

    }


    /**
     * Callback surface the room screen implements; roomView is non-null, so handlers can reach its
     * managers with one safe call on the listener.
     */
    interface SyncPullListener {
        val roomView: RoomView

        fun onGiftCount(giftCount: RoomGiftCount?)

        /**
         * Receives the num text from type 224, which may be "0" or empty.
         */
        fun onGiftCountNum(number: String)
        fun onKickOwner()

        /**
         * 房间样式切换通知
         */
        fun onPRoomChanged(roomPRoomInfo: RoomPRoomInfo?)

        fun onLuckyMultiple(info: RoomLuckyMultipleInfo?)
        fun onInteractiveMessage(info: RoomInteractiveMessageData?)
        fun onLikeAnimation(info: RoomLikeAnimationNotify?)
        fun onLevelUpgrade(info: RoomLevelUpgradeInfo?)
        /**
         * isForce is true only for type 3005.
         */
        fun onLuckyBag(isForce: Boolean, info: RoomLuckyBagInfo?)
        fun onPKProgress(info: RoomPKProgressBean?)
    }

    /**
     * Each row shows one text item from the room_sync_pull_debug_item layout.
     */
    class DebugTextAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.room_sync_pull_debug_item) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_test, item)
            // A single click copies the row text to the clipboard and passes the copy_success
            // string to BizUtils.copyToClipboard.
            holder.getView<View>(R.id.tv_test).setSingleClickListener {
                BizUtils.copyToClipboard(item, StringUtils.getString(R.string.copy_success))
            }
        }
    }
}
