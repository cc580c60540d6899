/*
 * Receives group messages through a TimConnectionAPI listener, drops any whose group id names
 * another room, and routes the rest by numeric type to a handler. Each handler parses the JSON
 * with Gson into a BizMsgGroupInfo and checks isCurrentRoom, except the type 406 handler. It then
 * either adds the payload to a HandleMessageDispatchManager queue while holding that queue's lock,
 * passes it to the chat, effect or streamer managers reached through messageListener.roomView, or
 * reacts directly with a toast, dialog or activity change. Payloads that parse without extendsX
 * are logged and reported through trackEmptyMessage. onRoomDestroy and release detach the
 * listeners, and release also quits the TIM group when its conditions hold.
 */
package chat.bithouse.kachi.room.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizMsgGroupInfo
import chat.bithouse.kachi.biz.base.jump.arouter.UpLoadDataCenterBuriedService
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizMsgUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.msgconnection.MsgInfo
import chat.bithouse.kachi.lib.msgconnection.api.IConnectionAPI
import chat.bithouse.kachi.lib.msgconnection.api.tim.TimConnectionAPI
import chat.bithouse.kachi.lib.msgconnection.api.tim.TimConnectionAPIExitRoomCallback
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.room.data.RoomCommentMsgInfo
import chat.bithouse.kachi.room.data.RoomKickInfo
import chat.bithouse.kachi.room.data.RoomMemberJoinInfo
import chat.bithouse.kachi.room.data.RoomSilenceInfo
import chat.bithouse.kachi.room.data.RoomSimpleStreamerInfo
import chat.bithouse.kachi.room.data.SimpleUserInfo
import chat.bithouse.kachi.room.msgdispatch.HandleMessageDispatchManager
import chat.bithouse.kachi.room.queue.RoomEffectMessage
import chat.bithouse.kachi.room.queue.RoomEffectQueue
import chat.bithouse.kachi.room.utils.RoomUtils
import chat.bithouse.kachi.room.utils.DiscoCpddInfoJsonType
import chat.bithouse.kachi.room.utils.RoomCommentInfoJsonType
import chat.bithouse.kachi.room.utils.RoomKickInfoJsonType
import chat.bithouse.kachi.room.utils.RoomLuckyGiftInfoJsonType
import chat.bithouse.kachi.room.utils.RoomMemberJoinInfoJsonType
import chat.bithouse.kachi.room.utils.RoomSilenceInfoJsonType
import chat.bithouse.kachi.room.view.RoomViewMessageListener
import chat.bithouse.kachi.room.view.RoomViewOnDispatchListener
import chat.bithouse.kachi.room.view.RoomViewShowRoomDisconnectError
import chat.bithouse.kachi.room.view.gradual.data.ChatLuckyGift
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMManager
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.CommonUtils

class RoomMessageManager : RoomBaseManager {

    constructor(context: Context) : super(context)

    /**
     * Handlers reach roomView and its managers only through this reference, so while it is null
     * those steps are skipped.
     */
    var messageListener: RoomViewMessageListener? = null

    var dispatchListener: RoomViewOnDispatchListener? = null

    var connectionApi: TimConnectionAPI? = null

    /**
     * Owns the high, medium and join queues that gift, comment and member-join payloads are added
     * to.
     */
    var messageDispatchManager: HandleMessageDispatchManager? = null

    val enabled = AtomicBoolean(true)
    /**
     * The value is fixed the first time it is read, as the current time in milliseconds at that
     * moment. release compares it with api.joinToken.
     */
    val joinToken = lazy { System.currentTimeMillis() }
    val joinPending = AtomicBoolean(false)

    val joinRoomListener = JoinListener(this)

    /** The connection's join listener; handleJoinResult reaches this manager through it. */
    class JoinListener(@JvmField val roomMessageManager: RoomMessageManager) : IConnectionAPI.JoinRoomListener

    /**
     * Unlike release, this keeps connectionApi and does not quit the group. The connection's
     * listener and message callback are cleared before the dispatch manager and the view listeners
     * are dropped.
     */
    override fun onRoomDestroy() {
        connectionApi?.joinRoomListener = null
        connectionApi?.removeMsgListener(timMsgListener)
        messageDispatchManager?.stopDispatch()
        messageDispatchManager = null
        dispatchListener = null
        messageListener = null
    }

    val timMsgListener = object : IConnectionAPI.MsgListener {

        override fun onMessage(resp: MsgInfo) {
            val msgType = BizMsgUtils.getMsgType(resp.content)
            val msgLiveId = BizMsgUtils.getGroupId(resp.content)
            // A message with an empty group id passes this check, and only a non-empty id that
            // differs from liveId is dropped.
            if (!TextUtils.isEmpty(msgLiveId) && !TextUtils.equals(msgLiveId, liveId)) {
                // 非当前房间，不处理
                return
            }
            // Types not listed here are ignored. Type 412 carries no payload to its handler.
            when (msgType) {
                9 -> {
                    handleCommentMessage(resp.content)
                }
                60 -> {
                    handleGiftMessage(resp.content)
                }
                269 -> {
                    handleLuckyGiftMsg(resp.content)
                }
                268 -> {
                    handleMemberJoinMessage(resp.content)
                }
                43 -> {
                    handleSilenceMessage(resp.content)
                }
                37 -> {
                    handleKickMessage(resp.content)
                }
                406 -> {
                    handleCpddMsg(resp.content)
                }
                412 -> {
                    handleIceDisconnectedMsg()
                }
                401 -> {
                    handleUpdatedRoomInteractionBtnMsg(resp.content)
                }
            }
        }
    }

    /**
     * Comment payloads go to mediumQueue. The lock is the queue object itself, so code reading
     * mediumQueue has to synchronize on that same object.
     */
    private fun handleCommentMessage(data: String?) {
        data ?: return
        if (TextUtils.isEmpty(data)) return
        val type = RoomCommentInfoJsonType().type
        val msg: BizMsgGroupInfo<RoomCommentMsgInfo>? = GsonFactory.getSingletonGson().fromJson(data, type)
        // msg may be null here if Gson returned null, and isCurrentRoom receives it as it is.
        if (!isCurrentRoom(msg)) return
        val commentMsg = msg?.extendsX
        if (commentMsg == null) {
            trackEmptyMessage("handleCommentMessage")
            Zlog.write("RoomMessageManager", "handleCommentMessage extendsX null,liveId=${liveId},data=${data},msg=$msg")
            return
        }
        messageDispatchManager?.let {
            synchronized(it.mediumQueue) {
                it.mediumQueue.add(commentMsg)
            }
        }
    }

    /**
     * Parsing is delegated to RoomUtils.parseRoomGiftInfo, and gift payloads go to highQueue under
     * that queue's own lock.
     */
    private fun handleGiftMessage(data: String?) {
        data ?: return
        if (TextUtils.isEmpty(data)) return
        val msg = RoomUtils.parseRoomGiftInfo(data)
        if (!isCurrentRoom(msg)) return
        val giftInfo = msg?.extendsX
        if (giftInfo == null) {
            trackEmptyMessage("handleGiftMessage")
            Zlog.write("RoomMessageManager", "handleGiftMessage extendsX null,liveId=${liveId},data=${data},msg=$msg")
            return
        }
        messageDispatchManager?.let {
            synchronized(it.highQueue) {
                it.highQueue.add(giftInfo)
            }
        }

    }

    /**
     * Lucky gifts skip the dispatch queues and go straight to chatManager. Nothing happens if any
     * link in that chain is null.
     */
    private fun handleLuckyGiftMsg(data: String?) {
        data ?: return
        if (TextUtils.isEmpty(data)) return
        val type = RoomLuckyGiftInfoJsonType().type
        val msg: BizMsgGroupInfo<ChatLuckyGift>? = GsonFactory.getSingletonGson().fromJson(data, type)
        if (!isCurrentRoom(msg)) return
        val giftInfo = msg?.extendsX
        if (giftInfo == null) {
            trackEmptyMessage("handleLuckyGiftMsg")
            Zlog.write("RoomMessageManager", "handleLuckyGiftMsg extendsX null,liveId=${liveId},data=${data},msg=$msg")
            return
        }
        messageListener?.roomView?.chatManager?.addChatMessage(giftInfo)
    }

    private fun handleMemberJoinMessage(data: String?) {
        data ?: return
        if (TextUtils.isEmpty(data)) return
        val type = RoomMemberJoinInfoJsonType().type
        val msg: BizMsgGroupInfo<RoomMemberJoinInfo>? = GsonFactory.getSingletonGson().fromJson(data, type)
        if (!isCurrentRoom(msg)) return
        val memberInfo = msg?.extendsX
        if (memberInfo == null) {
            trackEmptyMessage("handleMemberJoinMessage")
            Zlog.write("RoomMessageManager", "handleMemberJoinMessage extendsX null,liveId=${liveId},data=${data},msg=$msg")
            return
        }
        // msg cannot be null here because memberInfo came from msg?.extendsX and is non-null. The
        // outer text is copied onto the payload before it is queued.
        memberInfo.text = msg!!.text
        messageDispatchManager?.let {
            synchronized(it.joinQueue) {
                it.joinQueue.add(memberInfo)
            }
        }
        // The member is already in joinQueue, so each early return below skips only the entry
        // effect.
        messageListener?.also {
            // 入场特效
            val effectManager = it.roomView.effectManager ?: return
            if (TextUtils.isEmpty(memberInfo.userid)) return
            // userMap is updated before the time check and before the preference check. Each join
            // therefore restarts the window: joins at 0, 4 and 8 minutes play an effect only at 0,
            // since every gap is 4 minutes.
            val userMap = effectManager.timeQueue.userMap
            val userid = memberInfo.userid ?: ""
            val lastJoinTime = userMap[userid]
            val currentTimeMillis = System.currentTimeMillis()
            userMap[userid] = currentTimeMillis
            // 同一用户 5 分钟内再次进房不重复播放
            if (lastJoinTime != null && currentTimeMillis - lastJoinTime <= 300000L) return
            // The effect plays unless the stored preference is false. A missing key counts as
            // true.
            if (!PreferenceHelper.getBoolean("room_entry_effect", true)) return
            val message = RoomEffectMessage()
            message.effectBean = memberInfo
            message.ridePriority = memberInfo.ride?.level ?: 0
            message.joinEffectPriority = memberInfo.roomEntryEffect?.level ?: 0
            // A missing duration counts as 1 second, so 1.0f * 1000 gives 1000 ms. A duration of
            // 2.5 gives 2500 ms, and toLong drops any fraction of a millisecond.
            message.ridePlayTime = ((memberInfo.ride?.resourceInfo?.duration ?: 1.0f) * 1000.0f).toLong()
            message.joinEffectPlayTime =
                ((memberInfo.roomEntryEffect?.resourceInfo?.duration ?: 1.0f) * 1000.0f).toLong()
            // The current user's own entry goes to urgentMessages without an enterQueueTime. Other
            // users' entries are stamped and go to messages. trySend signals effectActor without
            // suspending, and its result is ignored.
            if (memberInfo.userid == BizUtils.getUid()) {
                val queue = RoomEffectQueue.instance
                queue.urgentMessages.offer(message)
                queue.effectActor.trySend(Unit)
            } else {
                val queue = RoomEffectQueue.instance
                message.enterQueueTime = System.currentTimeMillis()
                queue.messages.offer(message)
                queue.effectActor.trySend(Unit)
            }
        }
    }

    private fun handleSilenceMessage(data: String?) {
        data ?: return
        if (TextUtils.isEmpty(data)) return
        val type = RoomSilenceInfoJsonType().type
        val msg: BizMsgGroupInfo<RoomSilenceInfo>? = GsonFactory.getSingletonGson().fromJson(data, type)
        if (!isCurrentRoom(msg)) return
        // The toast is shown only to the silenced user, but every receiver, that user included,
        // gets the chat message. The return inside also leaves the whole function.
        messageListener?.also {
            val silenceInfo = msg?.extendsX ?: return
            if (TextUtils.equals(silenceInfo.userid, BizUtils.getUid())) {
                ToastUtils.showText(StringUtils.getString(R.string.room_silenced))
            }
            it.roomView.chatManager?.addChatMessage(silenceInfo)
        }
    }

    private fun handleKickMessage(data: String?) {
        data ?: return
        if (TextUtils.isEmpty(data)) return
        val type = RoomKickInfoJsonType().type
        val msg: BizMsgGroupInfo<RoomKickInfo>? = GsonFactory.getSingletonGson().fromJson(data, type)
        if (!isCurrentRoom(msg)) return
        messageListener?.also {
            val roomView = it.roomView
            val kickInfo = msg?.extendsX ?: return
            // Only the kicked user leaves the room. Everyone else sees the kick as a chat message.
            if (TextUtils.equals(kickInfo.userid, BizUtils.getUid())) {
                ToastUtils.showText(StringUtils.getString(R.string.room_kick_out))
                roomView.roomViewCallback?.also { activityCallback ->
                    val roomActivity = activityCallback.activity
                    // If a floating room view exists or the activity is already destroyed, the
                    // activity just finishes. Otherwise RoomActivity is started from itself before
                    // it finishes.
                    if (RoomFloatManager.getInstance().roomView != null || roomActivity.isDestroyed) {
                        roomActivity.finish()
                    } else {
                        roomActivity.startActivity(Intent(roomActivity, RoomActivity::class.java))
                        roomActivity.finish()
                    }
                }
                // This runs for the kicked user even when roomViewCallback is null.
                RoomFloatManager.getInstance().closeRoom(true)
            } else {
                roomView.chatManager?.addChatMessage(kickInfo)
            }
        }
    }

    private fun handleCpddMsg(data: String?) {
        data ?: return
        if (TextUtils.isEmpty(data)) return
        val type = DiscoCpddInfoJsonType().type
        val msg: BizMsgGroupInfo<SimpleUserInfo>? = GsonFactory.getSingletonGson().fromJson(data, type)
        // There is no isCurrentRoom check here. A null msg or extendsX still produces a streamer
        // entry whose userInfo is null.
        val userInfo = msg?.extendsX
        val streamerInfo = RoomSimpleStreamerInfo()
        streamerInfo.msgType = 406
        streamerInfo.userInfo = userInfo
        streamerInfo.tipMsg = StringUtils.getString(R.string.disco_cpdd_tip)
        streamerInfo.btnText = StringUtils.getString(R.string.disco_cpdd_click)

        messageListener?.roomView?.lowStreamerManager?.also { miniRoomManager ->
            miniRoomManager.streamerQueue.add(streamerInfo)
            // The loop bound is computed once, before any removal. At size 50 it removes the first
            // 40 elements the iterator yields and leaves 10. Below 50 nothing is trimmed.
            val needRemove = miniRoomManager.streamerQueue.size >= 50
            if (needRemove) {
                val iterator = miniRoomManager.streamerQueue.iterator()
                // 留下最近添加的10条
                for (i in 0 until miniRoomManager.streamerQueue.size - 10) {
                    iterator.next()
                    iterator.remove()
                }
            }
            // This is called after every add, whether or not the queue was trimmed.
            miniRoomManager.showNextStreamer()
        }
    }


    override fun release() {
        super.release()

        // The dispatch manager is stopped before the connection is touched, so no queued payload
        // is dispatched to the view listeners dropped below.
        messageDispatchManager?.stopDispatch()
        messageDispatchManager = null
        dispatchListener = null
        connectionApi?.also { api ->
            api.joinRoomListener = null
            api.removeMsgListener(timMsgListener)
            // If joinToken was never read before, this read creates it now with the current time.
            val liveId = liveId
            val token = joinToken.value
            // Work on the group happens only when liveId is non-empty and either the connection's
            // roomId differs from liveId or its joinToken equals this manager's token. For
            // example, the same roomId with a different token leaves lastVersions and the group
            // untouched.
            if ((!TextUtils.equals(liveId, api.roomId) || api.joinToken == token) && !TextUtils.isEmpty(liveId)) {
                api.lastVersions.clear()
                // lastVersions is cleared whenever the outer condition holds, but quitGroup is
                // called only when connectState is 2.
                if (api.connectState == 2) {
                    V2TIMManager.getInstance().quitGroup(liveId, TimConnectionAPIExitRoomCallback(api))
                }
            }
            // connectionApi is nulled inside this block, so only when it was non-null.
            connectionApi = null
        }
        messageListener = null
    }

    /**
     * The RTC engine exits the room before the activity check, so it leaves even when no dialog
     * can be shown.
     */
    private fun handleIceDisconnectedMsg() {
        messageListener?.also {
            val roomView = it.roomView
            roomView.linkManager?.bizLink?.engineManager?.exitRoom()
            val context = roomView.context
            if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                return
            }
            // Any exception thrown while building or showing the dialog is caught and discarded.
            try {
                TipDialogBuilder.create(roomView.context).also { dialog ->
                    dialog.text = StringUtils.getString(R.string.room_rtc_disconnected_error_tip)
                    dialog.showCancel = false
                    dialog.isCancelable = false
                    dialog.canceledOnTouchOutside = false
                    dialog.confirmText = StringUtils.getString(R.string.ok)
                    // The confirm action is handled by RoomViewShowRoomDisconnectError, which is
                    // given roomView.
                    dialog.listener = RoomViewShowRoomDisconnectError(roomView)
                    dialog.show()
                }
            } catch (ignore: Exception) {
                ignore.toString()
            }
        }
    }

    private fun handleUpdatedRoomInteractionBtnMsg(data: String?) {
        data ?: return
        if (TextUtils.isEmpty(data)) return
    }

    companion object {
        /**
         * This looks up the upload service by route path. If the result is not an
         * UpLoadDataCenterBuriedService, the as? cast gives null and nothing is uploaded. data
         * carries the calling handler's name, and uploadLog is false.
         */
        fun trackEmptyMessage(data: String?) {
            val buriedService = CommonUtils.navigateByPath("/base/service/upload/data") as? UpLoadDataCenterBuriedService
            buriedService?.uploadTrack(TrackParams().also { track ->
                track.biz = "room_message"
                track.bizType = "message_empty"
                track.data = data
                track.uploadLog = false
            })
        }
    }
}
