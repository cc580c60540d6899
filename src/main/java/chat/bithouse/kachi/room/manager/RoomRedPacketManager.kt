/*
 * Drives the floating red packet entry in a room. It keeps a sorted list of packets, and the head
 * of that list is what the view shows, counts down to and opens when clicked. timeOffset holds
 * server time in seconds; it is set from socket messages and from the server time request in
 * RoomRedPacketTimerListener, which then advances it once per second. Every unlock check compares
 * a packet's countdown in milliseconds against timeOffset * 1000. Network callbacks capture liveId
 * when they are created and drop results once that room is no longer active. release unregisters
 * the socket observer, stops the tick job and zeroes the clock.
 */
package chat.bithouse.kachi.room.manager

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.RedPacketCountDownEvent
import chat.bithouse.kachi.biz.base.request.BizServerTimeRequest
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.SimpleRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.task.ICompleteEvent
import chat.bithouse.kachi.biz.base.task.LTaskApi
import chat.bithouse.kachi.biz.base.task.TaskToken
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.databinding.RoomRedPacketViewBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.manager.RoomHeartManager
import chat.bithouse.kachi.manager.TokenRefreshInterceptor
import chat.bithouse.kachi.room.api.RoomRedPacketApi
import chat.bithouse.kachi.room.create.request.RoomGetRedPacketListRequest
import chat.bithouse.kachi.room.create.request.RoomReceiveRedPacketRequest
import chat.bithouse.kachi.room.data.RoomRedPacketInfo
import chat.bithouse.kachi.room.data.RoomRedPacketReceiveInfo
import chat.bithouse.kachi.room.dialog.CurrentRedPacketDialog
import chat.bithouse.kachi.room.dialog.ReceiveRedPacketDialog
import chat.bithouse.kachi.room.view.RoomRedPacketListener as RoomViewRedPacketListener
import com.google.gson.JsonObject
import com.zenredex.lib.net.HttpEngineFactory
import com.galbedex.widget.RLoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.MiscUtils
import kotlin.random.Random

class RoomRedPacketManager(context: Context) : RoomBaseManager(context), SocketObserveManager.SocketMessageObserve {
    lateinit var binding: RoomRedPacketViewBinding
    /** 服务器时间 */
    var timeOffset: Long = 0L
    /**
     * Holds the id of a packet received with status 0 during the 5 seconds after receipt. While it
     * is set, another receive response for the same id is dropped before it can alter the list or
     * show a dialog. Zero means none.
     */
    var pendingRedEnvelopeId: Long = 0L
    /**
     * Path of the Lottie animation currently loaded. refreshView compares against it so the
     * animation is only reloaded and restarted when the head packet's type changes.
     */
    var animationPath: String? = null
    /**
     * Holds the per-second tick loop started by RoomRedPacketTimerListener. It is replaced on each
     * server time response and cancelled in release.
     */
    var timerJob: Job? = null
    interface RoomRedPacketListener {
        fun getRoomId(): String?
    }
    var listener: RoomRedPacketListener? = null
    val redPacketList = ArrayList<RoomRedPacketInfo>()

    override fun onRoomDestroy() {
        release()
    }

    override fun release() {
        super.release()
        SocketObserveManager.observers.remove(this)
        listener = null
        // Cancelling the tick job stops timeOffset from advancing after the room is gone.
        timerJob?.cancel()
        timerJob = null
        timeOffset = 0L
    }

    override fun onMessage(type: String, data: String) {
        // Only messages of type "1" that carry a "time" field in milliseconds update the clock. It
        // is converted to seconds to match timeOffset.
        if (type == "1") {
            val jo = JSONObject(data)
            if (jo.has("time")) {
                val serverTime = jo.getLong("time") / 1000
                if (serverTime != timeOffset) {
                    timeOffset = serverTime
                }
            }
        }
    }

    /**
     * The room id comes from the listener when it is a RoomRedPacketListener; otherwise liveId
     * is sent blank.
     */
    fun loadRedPacketList() {
        val request = RoomGetRedPacketListRequest()
        request.liveId = ""
        (listener as RoomViewRedPacketListener?)?.getRoomId()?.let {
            request.liveId = it
        }
        request.listener = object : SimpleModelRequestListener<List<RoomRedPacketInfo>>() {
            // liveId is captured now, so a response arriving after the user has switched rooms is
            // ignored.
            private val partyId = liveId
            override fun onFailure(code: Int, msg: String, info: BizInfo<List<RoomRedPacketInfo>>) {
                if (!isActiveRoom(partyId)) return
            }

            override fun onResponse(info: BizInfo<List<RoomRedPacketInfo>>) {
                if (!isActiveRoom(partyId)) return
                val data = info.data
                if (data != null) {
                    // The list's contents are replaced in place rather than swapping the list
                    // object. Sorting uses RoomRedPacketInfo's own ordering, and index 0 becomes
                    // the packet that is displayed and clicked. A null data field leaves the old
                    // list untouched.
                    val redPacketList = redPacketList
                    redPacketList.clear()
                    redPacketList.addAll(data)
                    redPacketList.sort()
                    refreshView()
                }
            }
        }
        request.execute()
    }

    /** Fetches server time; RoomRedPacketTimerListener then ticks timeOffset locally. */
    fun startTimer() {
        BizServerTimeRequest().also { it.listener = RoomRedPacketTimerListener(this) }.run { execute() }
    }

    fun onRedPacketClick() {
        val redPacketList = redPacketList
        // Only the head packet is ever acted on. Tapping with an empty list does nothing.
        if (redPacketList.isEmpty()) return
        val redPacketInfo = redPacketList[0]

        // 埋点-点击红包入口
        val isOutDate = redPacketInfo.countdown <= timeOffset * 1000
        val redPacketReceiptType = redPacketInfo.receiptRestriction ?: "1"
        var hasClaimed = "2"
        if (isOutDate) {
            hasClaimed = "1"
        }
        val sensorPartyId = liveId
        val sensorPartyDisplayId = roomInfo?.feed?.out_id ?: ""
        EventAgentWrapper.track("red_envelope_floating_click",
            "red_packet_type" to (redPacketInfo.caseBy ?: ""),
            "get_type" to (redPacketReceiptType), "is_claim" to hasClaimed,
            "party_id" to sensorPartyId, "party_display_id" to sensorPartyDisplayId)
        // Packets for which checkIsLikeRedPacket is true go through a server pre-check, but only
        // when a room id is available. Without a room id, they go straight to receiveRedPacket.
        if (redPacketInfo.checkIsLikeRedPacket()) {
            val redPacketId = redPacketInfo.redEnvelopeId
            val roomId = (listener as RoomViewRedPacketListener?)?.getRoomId() ?: ""
            if (roomId.isNullOrBlank()) {
                receiveRedPacket(redPacketInfo)
            } else {
                lifecycleOwner.launch({
                    val jsonObj = JsonObject()
                    jsonObj.addProperty("redEnvelopeId", redPacketId.toString())
                    jsonObj.addProperty("relateId", roomId)
                    val response = RetrofitClient.instance.retrofit.create(RoomRedPacketApi::class.java).receivePreCheck(jsonObj)
                    if (response != null) {
                        val data = response.data
                        // Entries with check == 0 are failing checks. The one with the highest
                        // priority is chosen, and a null priority ranks lowest.
                        val checkMapInfo = data?.values?.filter { it.check == 0 }
                            ?.maxByOrNull { it.priority ?: Int.MIN_VALUE }
                        // apply returns the entry itself, so whenever any failing entry exists,
                        // the elvis branch is skipped and the packet is not received. The popup is
                        // shown only if that entry has checkFailPopup and a fragment manager
                        // exists. A null response does nothing at all.
                        checkMapInfo?.apply {
                            checkFailPopup?.let {
                                val fragmentManager = this@RoomRedPacketManager.fragmentManager ?: return@apply
                                val dialog = DiamondsDescDialog()
                                dialog.diamondsDesc = it
                                dialog.commitFragment(fragmentManager, null)
                            }
                        } ?: let { // 校验通过
                            receiveRedPacket(redPacketInfo)
                        }
                    }
                }, { _, msg ->
                    showToastMessage(msg)
                })
            }
            return
        }
        receiveRedPacket(redPacketInfo)
    }

    private fun receiveRedPacket(redPacketInfo: RoomRedPacketInfo) {
        // Packets for which checkIsLikeRedPacket is false require the user to be the owner or
        // following the room. This gate applies only while a listener is attached. A failed check
        // shows a follow prompt instead of receiving.
        if (!redPacketInfo.checkIsLikeRedPacket()) {
            val headerManager = (listener as RoomViewRedPacketListener?)?.roomView?.headerManager
            if (listener != null && headerManager?.isOwnerOrFollowing() != true) {
                // 埋点-领取红包受限
                EventAgentWrapper.track("get_red_envelope_limit_expo", "expo_type" to "2")
                val builder = TipDialogBuilder.create(context)
                builder.text = StringUtils.getString(R.string.hongbao_guanzhu_tishi)
                builder.confirmText = StringUtils.getString(R.string.follow_go)
                builder.cancelBackground = R.drawable.round24_gray_aab7c4_alpha20
                builder.cancelTextColor = BizUtils.getColor(R.color.color_black_505f70)
                builder.confirmBackground = R.drawable.round30_fcf54c_98e744
                builder.confirmTextColor = BizUtils.getColor(R.color.color_black_151d15)
                builder.listener = object : TipDialogListener {
                    override fun onCancel(dialog: TipDialog) { }

                    override fun onSure(dialog: TipDialog) {
                        (listener as RoomViewRedPacketListener?)?.roomView?.headerManager?.onFollowClicked()
                    }

                }
                builder.show()
                return
            }
        }
        val redPacketId = redPacketInfo.redEnvelopeId
        val redPacketUserInfo = redPacketInfo.user
        // 未到领取时间
        if (redPacketInfo.countdown > timeOffset * 1000) {
            val countdown = (redPacketInfo.countdown - timeOffset * 1000) / 1000
            // Remaining time below 1 second (for example, 500 ms rounds down to 0) or above 3600
            // seconds shows nothing.
            if (1 > countdown || countdown > 3600) {
                return
            }
            val fragmentManager = fragmentManager ?: return
            val dialog = CurrentRedPacketDialog()
            dialog.bgStyle = redPacketInfo.receiptRestriction
            dialog.redPacketUserInfo = redPacketUserInfo
            dialog.countdownSeconds = countdown
            // When the countdown dialog closes, the click is re-run against the current head. That
            // packet is then either received or shown counting down again.
            dialog.dismissCallback = {
                onRedPacketClick()
            }
            dialog.showNow(fragmentManager, null)
            return
        }
        // Every exit path in both callbacks below cancels this loading dialog.
        RLoadingDialog.show(context, true)
        val request = RoomReceiveRedPacketRequest()
        request.redEnvelopeId = redPacketId.toString()
        request.relateId = (listener as RoomViewRedPacketListener?)?.getRoomId() ?: ""
        val currentRoomToken = RoomHeartManager.getCurrentRoomToken()
        // The current room token is sent with the request, or a blank value if there is none.
        request.roomToken = currentRoomToken?.accessToken ?: ""
        request.listener = object : SimpleModelRequestListener<RoomRedPacketReceiveInfo>() {
            private val partyId = liveId
            override fun onFailure(code: Int, msg: String, info: BizInfo<RoomRedPacketReceiveInfo>) {
                RLoadingDialog.cancel()
                if (!isActiveRoom(partyId)) return
                showToastMessage(msg)
            }

            override fun onResponse(info: BizInfo<RoomRedPacketReceiveInfo>) {
                if (!isActiveRoom(partyId)) {
                    RLoadingDialog.cancel()
                    return
                }
                val receiveInfo = info.data
                if (receiveInfo == null) {
                    RLoadingDialog.cancel()
                    return
                }
                if (receiveInfo.status == -2) {
                    MiscUtils.showFormattedToast(R.string.huojian_qiang_toast3)
                    RLoadingDialog.cancel()
                    return
                }
                // An empty list means the packets were cleared while the request was in flight. A
                // matching pendingRedEnvelopeId means this packet's status 0 result was handled
                // within the last 5 seconds. In both cases, the response is dropped silently.
                if (redPacketList.isEmpty() || pendingRedEnvelopeId == redPacketId) {
                    RLoadingDialog.cancel()
                    return
                }
                if (receiveInfo.status == 0) {
                    pendingRedEnvelopeId = redPacketId
                    // 5秒后重置，期间不重复处理同一个红包
                    LTaskApi.createTask(5000, 1, object : ICompleteEvent<TaskToken> {
                        override fun onComplete(token: TaskToken) {
                            pendingRedEnvelopeId = 0
                        }
                    })
                }
                // The head is removed only if it is still this packet, because the list may have
                // been reloaded and re-sorted while the request was in flight.
                if (redPacketList[0].redEnvelopeId == redPacketId) {
                    redPacketList.removeAt(0)
                }
                refreshView()
                val fragmentManager = fragmentManager ?: run {
                    RLoadingDialog.cancel()
                    return
                }
                val dialog = ReceiveRedPacketDialog()
                dialog.resultState = receiveInfo.status
                dialog.coins = receiveInfo.amount.toInt()
                dialog.packetId = redPacketId
                dialog.packetCode = redPacketInfo.receiptRestriction
                dialog.senderInfo = redPacketUserInfo
                // The callback receives the sender's reply id and nickname. When both are
                // non-blank, it pre-fills the room's comment keyboard with one of three thanks
                // templates, picked at random, that @-mention the sender, then shows the keyboard.
                dialog.onThanksListener = { replyId, nickName -> // 弹出输入框并填入感谢文案
                    (listener as RoomViewRedPacketListener?)?.let { roomViewRedPacketListener ->
                        val roomView = roomViewRedPacketListener.roomView
                        if (replyId != null && !replyId.isNullOrBlank() && !nickName.isNullOrBlank()) {
                            val colorfulWordList = mutableListOf(
                                    StringUtils.getString(R.string.hongbao_ganxie_wenan1,"@${nickName}"),
                                    StringUtils.getString(R.string.hongbao_ganxie_wenan2,"@${nickName}"),
                                    StringUtils.getString(R.string.hongbao_ganxie_wenan3,"@${nickName}")
                            )
                            val keyboardDialog = roomView.keyboardDialog
                            keyboardDialog?.replyId = replyId
                            keyboardDialog?.pendingText = colorfulWordList[Random.nextInt(0, 3)]
                            keyboardDialog?.binding?.editComment?.setText(keyboardDialog?.pendingText)
                            roomView.roomViewCallback?.fragmentManager?.let {
                                keyboardDialog?.show(it, "RoomKeyboardDialog")
                            }
                        }
                    }
                }
                dialog.commitFragment(fragmentManager ,null)
                RLoadingDialog.cancel()
            }
        }
        // The request is posted through an HTTP engine with a token refresh interceptor, and the
        // model listener is wrapped in SimpleRequestListener.
        val tokenRefreshInterceptor = TokenRefreshInterceptor()
        val engine = HttpEngineFactory.create()
        engine.request = request
        engine.listener = SimpleRequestListener<Any>(request.listener)
        engine.postWithInterceptor(tokenRefreshInterceptor)
    }

    fun refreshView() {
        val redPacketList = redPacketList
        if (redPacketList.isEmpty()) {
            // Resetting translation puts a container the user dragged away back at its default
            // position for the next time it appears.
            binding.container.translationX = 0f
            binding.container.translationY = 0f
            binding.container.visibility = View.GONE
            return
        }
        // A receiptRestriction of "2" selects the like-style animation and image folder, and any
        // other value uses the default pair.
        val isLikeRedPacket = redPacketList[0].receiptRestriction == "2"
        val animationPath = if (isLikeRedPacket) {
            "party_list_red_packet_like/party_red_packet_like.json"
        } else {
            "party_red_packet/party_red_packet.json"
        }
        if (animationPath != this.animationPath) {
            this.animationPath = animationPath
            binding.lottieView.setImageAssetsFolder(if (isLikeRedPacket) "party_list_red_packet_like/images" else "party_red_packet/images")
            binding.lottieView.setAnimation(animationPath)
            binding.lottieView.repeatCount = ValueAnimator.INFINITE
            binding.lottieView.playAnimation()
        }
        binding.container.setVisible(true)
        val size = redPacketList.size
        binding.numTV.setVisible(size > 0)
        // Counts above 99 are replaced by the main_tab_reddot_num_max string.
        binding.numTV.setText(if (size > 99) StringUtils.getString(R.string.main_tab_reddot_num_max) else size.toString())
        lifecycleOwner.lifecycleScope.launch {
            updateCountdown()
        }
    }

    suspend fun updateCountdown() {
        // The event is posted on every call, once per tick, even when the list is empty.
        EventBusManager.getInstance().eventBus.post(RedPacketCountDownEvent())

        val redPacketList = redPacketList
        if (redPacketList.isEmpty()) return
        val redPacketInfo = redPacketList[0]
        withContext(Dispatchers.Main) {
            // The time text shows while the head packet is still locked. The go icon shows once it
            // has unlocked. At the exact unlock millisecond, only the time text is visible.
            binding.timeTV.setVisible(redPacketInfo.countdown >= timeOffset * 1000)
            binding.goLogoIV.setVisible(redPacketInfo.countdown < timeOffset * 1000)
            if (timeOffset > 0) {
                // Example: countdown 1_700_000_125_000 with timeOffset 1_700_000_000 passes 125
                // seconds to formatClock.
                binding.timeTV.text = DateUtils.formatClock((redPacketInfo.countdown - timeOffset * 1000) / 1000)
            }
        }
    }

}
