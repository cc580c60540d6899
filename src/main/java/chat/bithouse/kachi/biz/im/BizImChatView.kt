/*
 * Runs one private chat screen without being a View itself. onCreate inflates BizImChatBinding
 * into a host container, wires the input bar, toolbar, message list, keyboard panels, EventBus,
 * socket observers and BizIM listeners, and loads the first history page for userInfo.user_id.
 * Messages reach chatAdapter from paged history (loadHistoryMessages then applyMessages) and from
 * live listener callbacks, and updateMessageTimestamps reruns after each insert. Intimacy data
 * comes from HTTP and socket code "1013" and goes through updateIntimacy, which sets the call,
 * photo and voice icons and the lock dialogs that gate those buttons. userInfo and callback must
 * be set before onCreate, refreshTopBarActions fetches the profile card and intimacy, and release
 * undoes the registrations.
 */
package chat.bithouse.kachi.biz.im

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.StringAttrs
import chat.bithouse.kachi.biz.base.data.applyStringAttrs
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.data.main.FreeChatBean
import chat.bithouse.kachi.biz.base.data.user.BizFunctionForbiddenInfo
import chat.bithouse.kachi.biz.base.event.FollowEvent
import chat.bithouse.kachi.biz.base.event.IMEvent
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.manager.GuildAnimManager
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.SimpleRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launchSafely
import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackVM
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizMsgUtils
import chat.bithouse.kachi.biz.base.utils.BizPreference
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dpToPx
import chat.bithouse.kachi.biz.base.utils.onClick
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.base.utils.showToastRes
import chat.bithouse.kachi.biz.base.utils.throttleClick
import chat.bithouse.kachi.biz.base.utils.visible
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.dialog.FunctionForbiddenDialog
import chat.bithouse.kachi.biz.baseui.dialog.UserDetailMoreDialog
import chat.bithouse.kachi.biz.baseui.dialog.VideoCompensateDialog
import chat.bithouse.kachi.biz.baseui.dialog.intimate.BizBaseIntimateLockDialog
import chat.bithouse.kachi.biz.baseui.kt.loadImage
import chat.bithouse.kachi.biz.baseui.kt.toImageUrl
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.im.black.BlackReportManager
import chat.bithouse.kachi.biz.im.chatadapter.BizIMChatAdapter
import chat.bithouse.kachi.biz.im.data.BizImChatCardInfo
import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo
import chat.bithouse.kachi.biz.im.data.BizImProfileCardInfo
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.BizIntimateEnterInfo
import chat.bithouse.kachi.biz.im.data.CallIconState
import chat.bithouse.kachi.biz.im.data.CloudCustomData
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.data.ImageMessage
import chat.bithouse.kachi.biz.im.data.ProfileCardMessage
import chat.bithouse.kachi.biz.im.data.SocketChatCard
import chat.bithouse.kachi.biz.im.data.SocketIntimacy
import chat.bithouse.kachi.biz.im.data.TextMessage
import chat.bithouse.kachi.biz.im.data.TipLinkMessage
import chat.bithouse.kachi.biz.im.data.UserGreet
import chat.bithouse.kachi.biz.im.data.UserGreetConfig
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.biz.im.databinding.BizImChatBinding
import chat.bithouse.kachi.biz.im.dialog.BizIMAIDialog
import chat.bithouse.kachi.biz.im.dialog.BizIMAIGuideDialog
import chat.bithouse.kachi.biz.im.dialog.BizIMFreeChatCardDialog
import chat.bithouse.kachi.biz.im.dialog.BizIntimacyGuideDialog
import chat.bithouse.kachi.biz.im.dialog.ModifyRemarkDialog
import chat.bithouse.kachi.biz.im.request.BizChatForBiddenRequest
import chat.bithouse.kachi.biz.im.request.BizIMIntimateEnterRequest
import chat.bithouse.kachi.biz.im.request.BizIMProfileCardRequest
import chat.bithouse.kachi.biz.im.request.BizIMRevokeMsgRequest
import chat.bithouse.kachi.biz.im.request.BizIMUserConfigListRequest
import chat.bithouse.kachi.biz.im.request.BizIMUserIntimacyRequest
import chat.bithouse.kachi.biz.im.request.IMUserOnlineRequest
import chat.bithouse.kachi.biz.im.utils.IMUtils
import chat.bithouse.kachi.biz.im.view.ImChatListview
import chat.bithouse.kachi.biz.im.vm.ImAIChatVM
import chat.bithouse.kachi.biz.im.vm.ImChatVM
import chat.bithouse.kachi.biz.user.manager.BizUserFollowManager
import chat.bithouse.kachi.keyboard.KeyBroadModuleSuitBean
import chat.bithouse.kachi.keyboard.keybroaddriver.KeyBroadListener
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.lib.utils.Utils
import chat.bithouse.kachi.manager.EventBusManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenredex.lib.net.HttpEngineFactory
import com.galbedex.ScanArgs
import com.galbedex.bean.MediaBean
import com.galbedex.openMediaPicker
import com.galbedex.widget.RLoadingDialog
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.coroutines.resume

/**
 * IM聊天页面
 */
class BizImChatView(private val context: Context) : SocketObserveManager.SocketMessageObserve {

  /**
   * Host hooks. getActivity is checked before every dialog: each dialog path returns early when it
   * is null, finishing, or not a FragmentActivity. getConversationSeq is passed with every read
   * report.
   */
  interface ImChatViewCallback {
    fun onBackPressed()
    fun onLiveClicked(targetId: String, liveId: String)
    fun getConversationSeq(): Long
    fun getActivity(): Activity?
  }

  /**
   * Assigned only in onCreate. Any method here that touches a view before onCreate throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: BizImChatBinding

  /**
   * When null, read reports are skipped and every dialog path returns without showing anything.
   */
  var callback: ImChatViewCallback? = null
  /**
   * Set from outside. initVMListener collects its black event to refetch the profile card, and the
   * more dialog calls removeBlack through it.
   */
  var blackVM: BlackVM? = null
  /**
   * Resolved in onCreate from a ViewModelStoreOwner. If no owner is found it stays null, and the
   * snapshot sending and snapshot-event collection become no-ops.
   */
  private var imChatVM: ImChatVM? = null
  private var imAIChatVM: ImAIChatVM? = null

  // 数据
  private val chatAdapter = BizIMChatAdapter()

  /**
   * The peer of this chat. Its user_id keys every request, the isFromCurrentChat filter and the
   * unread count. Fill it in before onCreate, because onCreate hands it to the adapter and loads
   * history with it.
   */
  var userInfo = BizImUserInfo()
  /**
   * Replaced as a whole object only by updateIntimacy. Socket updates build a new instance instead
   * of changing this one.
   */
  var intimacyInfo = BizImIntimacyInfo()    // 亲密度信息
    private set
  /**
   * The last profile card response, or null until one arrives. Gender checks, follow and block
   * state, remark and live id all read from it.
   */
  private var profileCardInfo: BizImProfileCardInfo? = null

  /**
   * The card waiting to replace the top placeholder. It is filled by getProfileCard and cleared
   * after sendPendingProfileCard inserts it.
   */
  private var pendingProfileCard: BizImProfileCardInfo? = null
  /**
   * True once a type 102 row, placeholder or real, has been put at index 0. sendPendingProfileCard
   * uses it to decide whether row 0 must be removed first.
   */
  private var hasProfileCard = false

  companion object {
    const val TAG = "BizImChatView"
    /**
     * Page length for history. A page shorter than 15 marks the end of history, and getProfileCard
     * uses the same value in its modulo test.
     */
    const val PAGE_SIZE = 15
  }

  /**
   * Stays null until onCreate. Readers treat null as false through ?: false, and true hides the AI
   * entry and skips the guide animation.
   */
  private var roundTopBar: Boolean? = null

  private var forbidUnreadNum: Boolean = false

  /**
   * Kept in step with keyBroadListener. List touches and leaving voice mode only act on the
   * keyboard when it says the keyboard or a panel is open.
   */
  private var isKeyboardShowing = false
  private var layoutManager: LinearLayoutManager? = null
  /**
   * Offset passed to scrollToPositionWithOffset after an older page is put in front of the list.
   */
  private val listScrollOffset = DisplayUtils.getDimensionPixelSize(R.dimen.S0)

  private var liveId = ""
  /**
   * Working state for updateMessageTimestamps. It is reset to 0 at the start of every pass, so the
   * first row of a pass is measured against zero.
   */
  private var previousMsgTime: Long = 0
  /**
   * Holds the timestamp of the last row seen by updateMessageTimestamps. It is not reset between
   * passes, so a pass starts by comparing its first row with the previous pass's last row.
   */
  private var lastShowTime: Long = 0
  private var isDisco: Boolean = false
  private var intimateEnterInfo: BizIntimateEnterInfo? = null
  private var chatCardInfo = BizImChatCardInfo()
  /**
   * FIFO of "x<num>" labels waiting for the fly-and-float animation. It is read and written only
   * while chatCardMutex is held.
   */
  private val pendingChatCardTexts = ArrayDeque<String>()
  /**
   * Guards both pendingChatCardTexts and the check-then-launch of chatCardJob in
   * handleChatCardAnim.
   */
  private val chatCardMutex = Mutex()
  /**
   * The single coroutine that drains the label queue. release cancels it and clears the queue.
   */
  private var chatCardJob: Job? = null
  private var isBigUserPlaceholder: Boolean = false
  /**
   * Set when a history page comes back shorter than PAGE_SIZE, and cleared by
   * sendPendingProfileCard when it commits to inserting the card.
   */
  private var reachedHistoryEnd: Boolean = false
  /**
   * Scope for every coroutine launched here. When null, the ?.launchSafely calls launch nothing
   * and pollingUserState falls back to a single request.
   */
  private var viewLifecycleOwner: LifecycleOwner? = null

  // 语音输入模式
  private var isVoiceMode = false

  // 回调
  var displayGiftDialog: () -> Unit = {}
  /**
   * Invoked with the parsed gift payload when a type 194 custom message arrives or is tapped. The
   * default does nothing.
   */
  var onGiftReceived: (GiftMsgInfo) -> Unit = {}
  var onClickCallVideo: () -> Unit = {}
  var onClickCallAudio: () -> Unit = {}
  var onClickEmoticons: () -> Unit = {}

  /**
   * Created on first use and then reused. sendImages shows it and the snapshot event collected in
   * initVMListener dismisses it.
   */
  private var loadingDialog: BizLoadingDialog? = null

  /**
   * Live message events from BizIM, registered in onCreate and removed in release. New messages
   * from other peers are dropped. A message already in the adapter is replaced in place, and a new
   * one is appended.
   */
  private val imMessageListener = object : BizIM.BizIMMessageListener {
    override fun onNewMessage(message: XMessage) {
      logDebug("TAG", "imMessageListener = $message")
      if (!isFromCurrentChat(message)) return
      // A non-negative index means this is an update to a row already shown, such as a status
      // change of a message just sent, rather than a new message.
      val existingIndex: Int = chatAdapter.indexOfMessage(message)
      if (existingIndex >= 0) {
        val existing: XMessage? = chatAdapter.getItem(existingIndex)
        // The replaced row keeps the showTime of the row it replaces, because
        // updateMessageTimestamps is not rerun on this path.
        message.showTime = existing != null && existing.showTime
        chatAdapter.getData()?.set(existingIndex, message)
        chatAdapter.notifyItemChanged(existingIndex)
        // Scrolls only when the replaced row is the last one, after a 100 ms delay so the rebind
        // can settle first.
        if (existingIndex == (chatAdapter.getData()?.size ?: 0) - 1) {
          binding.rvChatList.postDelayed({ binding.rvChatList.scrollToBottom() }, 100L)
        }
      } else {
        // Read before inserting, because once the row is added the list is no longer at its
        // bottom.
        val isAtBottom: Boolean = binding.rvChatList.isAtBottom()
        // The count before the add, which is the index the new row takes. For example, 12 rows
        // means the new message lands at position 12.
        val startPos: Int = chatAdapter.getItemCount()
        chatAdapter.getData()?.add(message)
        // Runs before the notify so the new row binds with its showTime already set.
        updateMessageTimestamps()
        chatAdapter.notifyItemRangeInserted(startPos, 1)
        // Own messages always scroll down. Peer messages scroll only if the user was already at
        // the bottom, so someone reading older history stays where they are.
        if (message.isSelf) {
          binding.rvChatList.smoothScrollToBottom()
        } else if (isAtBottom) {
          binding.rvChatList.smoothScrollToBottom()
        }
        // Type 194 custom messages carry GiftMsgInfo JSON in data, which is parsed and passed to
        // onGiftReceived.
        if (message.type == 194 && message is CustomMessage) {
          onGiftReceived(JSONUtils.fromJson(GiftMsgInfo::class.java, message.data))
        }
      }
      // Every add or replace reports the conversation as read 150 ms later.
      binding.rvChatList.postDelayed({ reportConversationRead() }, 150L)
    }

    // Matches rows by msgId across the whole adapter and does not filter by peer.
    override fun onMessageRevoked(msgId: String?) {
      chatAdapter.getData()?.toList()?.forEach {
        if (it?.msgId == msgId) {
          chatAdapter.removeMessage(it)
        }
      }
    }

    // Dropped unless the message belongs to the current peer.
    override fun onMessageDeleted(message: XMessage) {
      if (!isFromCurrentChat(message)) return
      chatAdapter.removeMessage(message)
    }
  }

  private val imMessageReadReceiveListener =
    object : BizIM.BizIMMessageReadReceiveListener {
      // Compares every receipt with every row's underlying msgID, so the cost is receipts times
      // rows. Rows without a timMessage are skipped, and each match sets isPeerRead and rebinds
      // that row.
      override fun onReadReceipt(receiptList: List<V2TIMMessageReceipt>?) {
        receiptList?.forEach { receipt ->
          chatAdapter.getData()?.forEachIndexed { index, msg ->
            val timMessage = msg?.timMessage ?: return@forEachIndexed
            if (timMessage.msgID == receipt.msgID) {
              msg.isPeerRead = receipt.isPeerRead
              chatAdapter.notifyItemChanged(index)
            }
          }
        }
      }
    }

  /**
   * Bridges row-level actions from BizIMChatAdapter back to this screen and its host.
   */
  private val chatAdapterCallback = object : BizIMChatAdapter.ChatAdapterCallback {
    override fun getActivity(): Activity? = callback?.getActivity()

    override fun onLiveClick(targetId: String, liveId: String) {
      callback?.onLiveClicked(targetId, liveId)
    }

    override fun onListTouched() {
      // Touching the list collapses the keyboard or panel only while one is open (see
      // scrollToBottom).
      if (isKeyboardShowing) {
        scrollToBottom()
      }
    }

    override fun onMessageForbidden(message: XMessage?) {
      // A forbidden message does not decide anything by itself. It asks the server through
      // checkFunctionForbidden, which shows a dialog or a toast.
      checkFunctionForbidden()
    }

    override fun onGiftMessageClick(message: CustomMessage?) {
      if (message != null && message.type == 194) {
        onGiftReceived(JSONUtils.fromJson(GiftMsgInfo::class.java, message.data))
      }
    }

    override fun onReportClick(message: XMessage?) {
      // The report names the peer and the "message" scene. The message argument is not used.
      RouterConfig.Report.openReport(userInfo.user_id, "message")
    }

    override fun onRevokeClick(message: XMessage?) {
      EventAgentWrapper.onEvent("message_withdraw_click")
      revokeMessageRequest(message)
    }
  }

  /**
   * Keyboard and panel events from mainContainer. Either a visible keyboard or a panel height
   * above 0 counts as showing.
   */
  private val keyBroadListener = object : KeyBroadListener {
    override fun onKeyBoardChange(isKeyBoardShow: Boolean, height: Int) {
      if (isKeyBoardShow || height > 0) {
        isKeyboardShowing = true
        // Stops any fling before keepBottom, so the list does not keep scrolling away from the
        // bottom while the input area grows.
        binding.rvChatList.stopScroll()
        binding.rvChatList.keepBottom()
      } else {
        isKeyboardShowing = false
      }
    }

    override fun onPanelShow(view: View, index: Int, childenViewHeight: Int, isSystemKeyBroadShowing: Boolean) {}

    // Returns false only for the view with id R.id.Na, after handing it to performRecordClick.
    // Every other trigger returns true.
    override fun onTriggerClick(view: View?, index: Int, childenViewHeight: Int, isSystemKeyBroadShowing: Boolean): Boolean {
      if (view?.id == R.id.Na) {
        performRecordClick()
        return false
      }
      return true
    }

    // Same rule as onKeyBoardChange, applied to emoji and tool panels.
    override fun onPanelChange(isKeyBoardShow: Boolean, height: Int) {
      if (isKeyBoardShow || height > 0) {
        isKeyboardShowing = true
        binding.rvChatList.stopScroll()
        binding.rvChatList.keepBottom()
      } else {
        isKeyboardShowing = false
      }
    }
  }

  /**
   * Keeps the follow flag on the cached profile card current, so the more dialog is right without
   * a refetch. Events for other uids and events with a nonzero errno are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(followEvent: FollowEvent?) {
    if (followEvent == null) {
      return
    }
    if (!TextUtils.equals(followEvent.getUid(), userInfo.user_id)) {
      return
    }
    if (followEvent.getErrno() != 0) {
      return
    }
    // Event 1 shows the R.string.zI toast and marks the card followed. Event 2 clears the flag.
    // Other values change nothing.
    when (followEvent.getEvent()) {
      1 -> {
        ToastUtils.show(R.string.zI)
        profileCardInfo?.followed = true
      }
      2 -> {
        profileCardInfo?.followed = false
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(imEvent: IMEvent?) {
    // Nothing is done once the host Activity is finishing. This check only applies when context is
    // an Activity.
    if (context is Activity && context.isFinishing) {
      return
    }
    // 未读消息数变化
    if (imEvent != null && imEvent.getEvent() == 2) {
      refreshUnreadNum()
    }
  }

  /**
   * 获取消息的最早时间戳（用于分页加载）
   */
  private fun getEarliestMsgTime(): Long {
    // Rows run oldest to newest, so the first row that is not a type 102 profile card is the
    // earliest message. Its millisecond timestamp is divided down to seconds, for example
    // 123456789 ms becomes 123456. An empty list, or one with only a card, gives 0.
    val list = chatAdapter.getData()
    if (!list.isNullOrEmpty()) {
      list.forEach { message ->
        if (message != null && message.type != 102) {
          return message.timestamp / 1000
        }
      }
    }
    return 0L
  }

  private fun reportConversationRead() {
    val callback = this.callback ?: return
    BizIM.getInstance().reportConversationRead(callback.getConversationSeq(), userInfo.user_id, null)
  }

  /**
   * On success it stores the intimacy, copies both free counts into chatCardInfo, and refreshes
   * the card badge, AI entry and intimate-space entry. A failure only shows the server message.
   */
  private fun requestIntimacyInfo() {
    val request: BizIMUserIntimacyRequest = BizIMUserIntimacyRequest().setTargetUid(userInfo.user_id)
    val listener = object : ModelRequestListener<BizImIntimacyInfo>() {
      override fun onResponse(response: BizInfo<BizImIntimacyInfo>?) {
        val info = response?.data ?: return
        updateIntimacy(info)
        // The counts are copied into chatCardInfo because the later socket updates ("1030" and
        // "1031") change chatCardInfo, not intimacyInfo.
        chatCardInfo.setFreePrivateMsgCount(info.getFreePrivateMsgCount())
        chatCardInfo.setFreeVideoCallCount(info.getFreeVideoCallCount())
        updateChatCardCount()
        updateAiEntry()
        checkShowIntimateEnter(info.getIntimacy())
        // The 300 ms delay lets the icons updated above lay out before playGuideAnim measures
        // them.
        binding.imgTopbarMore.postDelayed({ playGuideAnim() }, 300L)
      }

      override fun onFailure(errCode: Int, errMsg: String?, response: BizInfo<BizImIntimacyInfo>?) {
        if (errMsg != null) {
          showToast(errMsg)
        }
      }
    }
    HttpEngineFactory.getEngine().newRequest(request).listener(SimpleRequestListener.wrap(listener)).enqueue()
  }

  /**
   * 查询亲密空间入口状态
   */
  fun requestIntimateEnter(showGuide: Boolean = false) {
    // Returns without a request when the uid is null or is in BizNotify.officialUids.
    val uid = userInfo.user_id ?: return
    if (BizNotify.officialUids.contains(uid)) return
    val request: BizIMIntimateEnterRequest = BizIMIntimateEnterRequest.create().setTargetUid(uid)
    val listener = object : SimpleModelRequestListener<BizIntimateEnterInfo>() {
      override fun onResponse(response: BizInfo<BizIntimateEnterInfo>?) {
        val runIntimate = response?.data ?: return
        // Visibility follows isShow() == 1. hasFruits == 1 switches both the image folder and the
        // animation JSON to the "box" set, and the animation then plays with repeatCount -1.
        binding.intimateSpaceIV.visible(runIntimate.isShow() == 1)
        intimateEnterInfo = runIntimate
        binding.intimateSpaceIV.setImageAssetsFolder(
          if (runIntimate.getHasFruits() == 1) "intimate_enter_box/images" else "intimate_enter/images"
        )
        binding.intimateSpaceIV.setAnimation(
          if (runIntimate.getHasFruits() == 1) "intimate_enter_box/intimate_enter_box.json" else "intimate_enter/intimate_enter.json"
        )
        binding.intimateSpaceIV.repeatCount = -1
        binding.intimateSpaceIV.playAnimation()
        // The guide is scheduled only when the entry is shown. showIntimacyGuideDialog checks
        // visibility again after its delay.
        if (showGuide && runIntimate.isShow() == 1) {
          scheduleIntimateGuide()
        }
      }
    }
    HttpEngineFactory.getEngine().newRequest(request).listener(SimpleRequestListener.wrap(listener)).enqueue()
  }

  /**
   * 加载历史消息
   */
  fun loadHistoryMessages() {
    // The cursor is the earliest loaded message in seconds, or 0 for the first page. BizIM then
    // returns up to PAGE_SIZE older messages.
    val time = getEarliestMsgTime()
    if (time == -1L) {
      return
    }
    BizIM.getInstance().getMessages(userInfo.user_id, null, time, PAGE_SIZE) { list ->
      logDebug("TAG", "getMessages = $list")
      // The callback is moved to the UI thread because it touches the adapter and views.
      ThreadUtils.runOnUiThread {
        val isFirst = applyMessages(list!!)
        // A page shorter than PAGE_SIZE ends history. An empty page skips the tips but still adds
        // the placeholder card and tries to send the pending card.
        if (list.size < PAGE_SIZE) {
          reachedHistoryEnd = true
          if (list.size > 0) {
            addGenderTip(isFirst)
            addDeductionTip(isFirst, list)
          }
          // The placeholder goes in once per screen. hasProfileCard stops a second one on later
          // short pages.
          if (!hasProfileCard) {
            // 先插入占位名片，名片数据返回后再替换
            val message = ProfileCardMessage()
            message.isPlaceholder = true
            message.type = 102
            message.isBigUserPlaceholder = isBigUserPlaceholder
            chatAdapter.addMessage(message, 0)
            hasProfileCard = true
          }
          // Covers the case where the profile card arrived before history reached its end, since
          // that case was not inserted from getProfileCard.
          sendPendingProfileCard()
        }
      }
    }
  }

  /**
   * 设置标题（用户昵称）
   */
  private fun setUserNickname(nickname: String) {}

  fun scheduleAiGuide() {
    // The 300 ms delay lets the AI icon lay out before its screen position is measured.
    binding.ivChatAi.postDelayed({ showAiGuideDialog() }, 300L)
  }

  private fun showAiGuideDialog() {
    // A preference flag limits this guide to once per install.
    if (BizPreference.getBoolean("biz_im_ai_guide", false)) {
      return
    }
    val activity = callback?.getActivity() ?: return
    if (activity.isFinishing) {
      return
    }
    if (activity !is FragmentActivity) {
      return
    }
    // The flag is written before showSafely is called, so a guide that fails to show is not tried
    // again.
    BizPreference.putBoolean("biz_im_ai_guide", true)
    val location = IntArray(2)
    binding.ivChatAi.getLocationOnScreen(location)
    val dialog = BizIMAIGuideDialog()
    // Passes the icon's screen coordinates so the dialog can point at it.
    dialog.setTargetY(location[1])
    dialog.setTargetX(location[0])
    dialog.showSafely(activity.supportFragmentManager, "BizIMAIGuideDialog")
  }

  private fun getSelfUserInfo(): BizImUserInfo {
    val info = BizImUserInfo()
    info.nick_name = BizUtils.getNickName()
    info.avatar = BizUtils.getAvatar()
    info.gender = BizUtils.getGender()
    info.user_id = BizUtils.getUserId()
    return info
  }

  /**
   * The exposure event is logged before any guard, so it is recorded even when the guide is not
   * shown.
   */
  private fun showIntimacyGuideDialog() {
    EventAgentWrapper.onEvent("intimate_icon_expo", "to_user_id" to (userInfo.user_id ?: ""))
    val uid = userInfo.user_id ?: return
    // The key includes the peer uid, so this guide shows once per peer rather than once overall.
    val key = "biz_im_intimacy_guide_$uid"
    // 每个用户只引导一次
    if (BizPreference.getBoolean(key, false)) {
      return
    }
    // Guards against the delay in scheduleIntimateGuide: if the entry was hidden in the meantime,
    // nothing is shown.
    if (binding.intimateSpaceIV.visibility != View.VISIBLE) {
      return
    }
    val activity = callback?.getActivity() ?: return
    if (activity.isFinishing) {
      return
    }
    if (activity !is FragmentActivity) {
      return
    }
    BizPreference.putBoolean(key, true)
    val location = IntArray(2)
    binding.intimateSpaceIV.getLocationOnScreen(location)
    val dialog = BizIntimacyGuideDialog()
    dialog.setTargetY(location[1])
    dialog.setTargetX(location[0])
    dialog.showSafely(activity.supportFragmentManager, "BizIntimacyGuideDialog")
  }

  private fun showLoading() {
    if (loadingDialog == null) {
      loadingDialog = BizLoadingDialog(context)
    }
    loadingDialog?.show()
  }

  private fun dismissLoading() {
    loadingDialog?.dismiss()
  }

  /**
   * Three collectors in viewLifecycleOwner's scope. With no owner none of them start, and with a
   * null VM a coroutine returns at once.
   */
  private fun initVMListener() {
    viewLifecycleOwner?.launchSafely {
      val flow = blackVM?.getBlackEvent() ?: return@launchSafely
      // Any black event refetches the profile card, so the block state and the more dialog follow
      // the change.
      flow.collect { getProfileCard() }
    }
    viewLifecycleOwner?.launchSafely {
      val flow = imChatVM?.getSnapshotEvent() ?: return@launchSafely
      // Closes the loading dialog that sendImages opened for snapshot images.
      flow.collect { dismissLoading() }
    }
    viewLifecycleOwner?.launchSafely {
      val flow = imAIChatVM?.getAuthorizeEvent() ?: return@launchSafely
      // Authorization done: re-enables the AI icon that its click handler disabled, then opens the
      // AI dialog.
      flow.collect {
        binding.ivChatAi.isEnabled = true
        openAIDialog()
      }
    }
  }

  fun <T : View> findView(id: Int): T? {
    return binding.mainContainer.findViewById(id)
  }

  fun sendImages(origin: Boolean, list: List<MediaBean>?) {
    if (list.isNullOrEmpty()) {
      return
    }
    // The first item decides the route for the whole batch. Snapshot images go through imChatVM
    // behind a loading dialog, and all others become ImageMessages sent through BizIM.
    if (list[0].snapshot) {
      showLoading()
      imChatVM?.sendSnapshotImages(userInfo.user_id, list)
      return
    }
    val messages = ArrayList<ImageMessage>()
    list.forEachIndexed { index, bean ->
      val message: ImageMessage = XMessage.createImageMessage(userInfo.user_id, null, bean, index, "normal")!!
      messages.add(message)
    }
    if (messages.size > 0) {
      BizIM.getInstance().sendImageMessages(messages)
    }
  }

  fun updateAiButtonVisibility(visible: Boolean) {
    // 在语音模式下不显示AI按钮
    if (visible && !isVoiceMode) {
      binding.ivChatAi.visibility = View.VISIBLE
      // The 54 dp padding goes on the side the AI icon overlays. Under RTL that is the left side,
      // otherwise the right.
      if (BizUtils.isRtl()) {
        binding.editTextInput.setPadding(dpToPx(54), dpToPx(10), dpToPx(10), dpToPx(10))
      } else {
        binding.editTextInput.setPadding(dpToPx(10), dpToPx(10), dpToPx(54), dpToPx(10))
      }
    } else {
      binding.ivChatAi.visibility = View.GONE
      binding.editTextInput.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10))
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  fun setIntimateSpaceDrag() {
    val intimateSpaceIV = binding.intimateSpaceIV
    val gestureDetector = GestureDetector(intimateSpaceIV.context, object : GestureDetector.SimpleOnGestureListener() {
      // Returning true from onDown is needed for the detector to receive the rest of the gesture.
      override fun onDown(e: MotionEvent): Boolean = true

      override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Taps are turned back into performClick, because the touch listener below consumes every
        // event and the view's own click handling never sees them.
        intimateSpaceIV.performClick()
        return true
      }

      override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // The scroll distance is the previous point minus the current one, so it is subtracted. A
        // finger moving 10 px right gives distanceX -10 and translationX +10.
        intimateSpaceIV.translationX -= distanceX
        intimateSpaceIV.translationY -= distanceY
        return true
      }
    })
    // Returns true for every event, so only the gesture detector drives taps and drags.
    intimateSpaceIV.setOnTouchListener { _, event ->
      gestureDetector.onTouchEvent(event)
      true
    }
  }

  fun getInputEditText(): EditText {
    return binding.editTextInput
  }

  fun setOnlineStatus(onLine: Boolean) {
    binding.vOnline.visible(onLine)
  }

  /**
   * 更新未读消息数量
   */
  fun updateUnreadBadge(num: Int) {
    // When the host forbids the count, the badge stays hidden whatever num is.
    if (forbidUnreadNum) {
      binding.tvTopbarUnreadnum.visibility = View.INVISIBLE
      return
    }
    if (num <= 0) {
      binding.tvTopbarUnreadnum.visibility = View.INVISIBLE
      return
    }
    binding.tvTopbarUnreadnum.visibility = View.VISIBLE
    // Counts above 99 show the R.string.l9 text. For example, 150 shows that string and 7 shows
    // "7".
    binding.tvTopbarUnreadnum.text = if (num > 99) StringUtils.getString(R.string.l9) else num.toString()
  }

  /**
   * Shows a dialog with text only: intimacy display is off and confirming does nothing beyond
   * closing.
   */
  fun showCallStatusDialog(message: String?) {
    val activity = callback?.getActivity() ?: return
    if (activity.isFinishing) {
      return
    }
    if (activity !is FragmentActivity) {
      return
    }
    val dialog = BizBaseIntimateLockDialog()
    dialog.setContent(message)
    dialog.setShowIntimacy(false)
    dialog.setTitle(StringUtils.getString(R.string.ta))
    dialog.setConfirmText(StringUtils.getString(R.string.dd))
    dialog.setOnConfirmListener { }
    dialog.showDialog(activity.supportFragmentManager, null)
  }

  /**
   * The response fills both the pending card for the list head and profileCardInfo for the rest of
   * the screen. It then refreshes avatars, call entries, quick replies, live state and the ban
   * banner.
   */
  fun getProfileCard() {
    val request: BizIMProfileCardRequest = BizIMProfileCardRequest().setTargetUid(userInfo.user_id)
    val listener = object : ModelRequestListener<BizImProfileCardInfo>() {
      override fun onCacheResponse(response: BizInfo<BizImProfileCardInfo>?) {}

      override fun onFailure(errCode: Int, errMsg: String?, response: BizInfo<BizImProfileCardInfo>?) {}

      override fun onResponse(response: BizInfo<BizImProfileCardInfo>?) {
        pendingProfileCard = response?.data
        profileCardInfo = response?.data
        // The card shows userInfo's nickname, not the one the server returned.
        pendingProfileCard?.setNickName(userInfo.nick_name)
        userInfo.signature = response?.data?.getSignature()
        binding.otherAvatarIV.loadImage(profileCardInfo?.getAvatar().toImageUrl())
        binding.selfAvatarIV.loadImage(BizUtils.getAvatar().toImageUrl())
        // 同性别时隐藏通话入口
        if (BizUtils.getGender() == pendingProfileCard?.getGender()) {
          binding.videoView.visibility = View.GONE
          binding.voiceIV.visibility = View.GONE
          // The placeholder is shown only when the phrases icon is gone as well, so the toolbar
          // spacing stays the same.
          if (binding.commentPhrasesIV.visibility == View.GONE) {
            binding.placeholderIV2.visibility = View.VISIBLE
          }
        }
        // The card is inserted now when the list is empty or its count is not a multiple of 15.
        // For example, 23 rows gives 23 % 15 = 8, so the card goes in. With 30 rows it waits for a
        // short history page. sendPendingProfileCard still requires reachedHistoryEnd in every
        // case.
        if (chatAdapter.isDataEmpty() || chatAdapter.getItemCount() % PAGE_SIZE != 0) {
          sendPendingProfileCard()
        }
        getUserGreetConfig()
        refreshLiving()
        showBanTips(pendingProfileCard?.isForbidden() ?: false)
      }
    }
    HttpEngineFactory.getEngine().newRequest(request).listener(SimpleRequestListener.wrap(listener)).enqueue()
  }

  /**
   * Suspends until the "+N" style label has risen 32 dp and faded out over 700 ms. Cancelling the
   * coroutine does not stop the animator; the end action only resumes the coroutine if it is still
   * active.
   */
  suspend fun showChatCardFloatAnim(text: String): Unit = suspendCancellableCoroutine { cont ->
    val tv = binding.tvChatCardFloat
    // Any earlier animation on this label is cancelled first, so its state is reset before the new
    // run.
    tv.animate().cancel()
    tv.text = text
    tv.alpha = 1f
    tv.translationY = 0f
    // Kept invisible until withStartAction, so the label does not flash at full alpha before the
    // animation starts.
    tv.visibility = View.INVISIBLE // 先隐藏
    tv.bringToFront()
    tv.animate()
      .translationY(-dpToPx(32).toFloat())
      .alpha(0f)
      .setDuration(700L)
      .withStartAction { tv.visibility = View.VISIBLE }
      .withEndAction {
        // The end action restores the resting state (hidden, no offset, alpha 1) so the next call
        // starts clean.
        binding.tvChatCardFloat.visible(false)
        binding.tvChatCardFloat.translationY = 0f
        binding.tvChatCardFloat.alpha = 1f
        if (cont.isActive) {
          cont.resume(Unit)
        }
      }.start()
  }

  /**
   * 自己的uid返回右侧头像，其他返回左侧头像
   */
  fun getAvatarView(uid: String): View {
    return if (BizUtils.getUserId() == uid) {
      binding.selfAvatarIV
    } else {
      binding.otherAvatarIV
    }
  }

  suspend fun showChatCardFlyAnim(text: String) {
    // Start position: the fly icon's top-left corner when the icon is centered in mainContainer.
    val startX = (binding.mainContainer.width - binding.ivChatCardFlyAnim.width) / 2f
    val startY = (binding.mainContainer.height - binding.ivChatCardFlyAnim.height) / 2f

    // 计算 chatCardView 中心在 mainContainer 坐标系中的位置
    val chatCardGlobalRect = Rect()
    val mainContainerGlobalRect = Rect()
    binding.chatCardView.getGlobalVisibleRect(chatCardGlobalRect)
    binding.mainContainer.getGlobalVisibleRect(mainContainerGlobalRect)

    // Converts the card's global center into mainContainer coordinates for the icon's top-left
    // corner. For example, with the container top at 100, the card center y at 900 and an icon 40
    // high, centerY = 900 - 100 - 20 = 780.
    val centerX =
      chatCardGlobalRect.centerX() - mainContainerGlobalRect.left - binding.ivChatCardFlyAnim.width / 2f
    val centerY =
      chatCardGlobalRect.centerY() - mainContainerGlobalRect.top - binding.ivChatCardFlyAnim.height / 2f

    // 初始化（居中）
    val animView = binding.ivChatCardFlyAnim
    animView.x = startX
    animView.y = startY
    val start = Point(startX.toInt(), startY.toInt())
    val end = Point(centerX.toInt(), centerY.toInt())
    // scaleTo 0 makes the icon shrink away as it lands on the chat card.
    doTransAnim(start, end, 0f, text, animView)
  }

  fun scheduleIntimateGuide() {
    // The 300 ms delay lets the entry lay out before its position is measured.
    binding.intimateSpaceIV.postDelayed({ showIntimacyGuideDialog() }, 300L)
  }

  fun getInvalidToast(isVideo: Boolean): String? {
    val videoInvalidToast = if (isVideo) {
      intimacyInfo.getVideoInvalidToast()
    } else {
      intimacyInfo.getVoiceCallInvalidToast()
    }
    // A null or blank server text becomes null, which callers treat as having no message to show.
    return if (videoInvalidToast == null || videoInvalidToast.isBlank()) null else videoInvalidToast
  }

  /**
   * 非同性别时拉取快捷回复列表
   */
  fun getUserGreetConfig() {
    // Runs only when the current user is "F" and the peer's gender differs. With no profile card
    // yet, the second check passes, because "F" is never equal to null.
    if (BizUtils.getGender() != "F") return
    if (BizUtils.getGender() == profileCardInfo?.getGender()) return

    val request = BizIMUserConfigListRequest()
    request.setTargetUid(userInfo.user_id)
    val listener = object : ModelRequestListener<UserGreet>() {
      override fun onFailure(errCode: Int, errMsg: String?, response: BizInfo<UserGreet>?) {}

      override fun onResponse(response: BizInfo<UserGreet>?) {
        val greet = response?.data ?: return
        // When the server says a quick reply already exists, the list is hidden and nothing is
        // built.
        if (greet.getHasQuickReply() == true) {
          binding.greedList.visible(false)
          return
        }
        binding.greedList.visible(true)
        val greedAdapter = object : BaseQuickAdapter<UserGreetConfig, BaseViewHolder>(R.layout.a4) {
          override fun convert(holder: BaseViewHolder, item: UserGreetConfig) {
            (holder.itemView as? TextView)?.text = item.getText()
          }
        }
        greedAdapter.setOnItemClickListener { _, _, position ->
          greedAdapter.throttleClick {
            val config = greedAdapter.getItem(position)
            // The config's batch id is passed as the llmBatchId of the text message.
            sendTextMessage(config.getText(), config.getBatchId().toString())
          }
        }
        binding.greedList.layoutManager =
          LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (binding.greedList.itemDecorationCount == 0) {
          binding.greedList.addItemDecoration(GridItemDecoration(0, SizeUtils.dp2px(12f), 0, 0))
        }
        binding.greedList.adapter = greedAdapter
        val greetList: MutableList<UserGreetConfig> = ArrayList()
        val quickReplyConfig = greet.getQuickReplyConfig()
        if (quickReplyConfig != null) {
          greetList.addAll(quickReplyConfig)
        }
        // An empty config list is replaced by a single item: the R.string.wo text with batch id
        // 88888.
        if (greetList.isEmpty()) {
          val config = UserGreetConfig()
          config.setText(StringUtils.getString(R.string.wo))
          config.setBatchId(88888)
          greetList.add(config)
        }
        greedAdapter.setList(greetList)
        binding.rvChatList.scrollToBottom()
      }
    }
    HttpEngineFactory.getEngine().newRequest(request).listener(SimpleRequestListener.wrap(listener)).submit()
  }

  /**
   * 请求用户在线状态
   */
  fun getUserOnlineState() {
    // The uid is captured when the request is made. A response is dropped if userInfo.user_id has
    // changed by the time it arrives.
    val uid = userInfo.user_id ?: return
    val listener = object : SimpleModelRequestListener<Boolean>() {
      override fun onResponse(response: BizInfo<Boolean>?) {
        if (uid != userInfo.user_id) return
        setOnlineStatus(response?.data == true)
      }
    }
    val request = IMUserOnlineRequest.create().setTargetUid(uid)
    HttpEngineFactory.getEngine().newRequest(request).listener(SimpleRequestListener.wrap(listener)).submit()
  }

  fun performRecordClick() {
    // Sets the view tag to true before the synthetic click, which then goes through the same
    // onClick path as a tap (onImgInputClicked).
    binding.imgInputRecord.tag = true
    binding.imgInputRecord.performClick()
  }

  fun handleChatCardAnim(info: FreeChatBean) {
    // A missing or blank number returns before the toast. Otherwise the toast is shown and, for
    // example, num "3" is queued as "x3".
    val num = info.getContent()?.getNum()?.takeIf { !it.isBlank() } ?: return
    showToast(info.getToastDescription() ?: "")
    viewLifecycleOwner?.launchSafely {
      // Queues the label under the mutex. If the drain job is still active it will pick this label
      // up, so nothing more is done.
      chatCardMutex.withLock {
        pendingChatCardTexts.add("x$num")
        // 已有动画在播放时只入队
        if (chatCardJob?.isActive == true) {
          return@withLock
        }
        // Launched while the mutex is still held. Its first withLock waits until this block
        // releases the lock, and then the job drains the queue.
        chatCardJob = viewLifecycleOwner?.launchSafely {
          while (true) {
            // Each label is taken under the lock, but the animations run outside it, so new labels
            // can be queued while one is still playing.
            val text = chatCardMutex.withLock { pendingChatCardTexts.removeFirstOrNull() } ?: break
            // Flies the icon to the card, which also writes the label into charCardCountTV, and
            // then floats the label.
            showChatCardFlyAnim(text)
            showChatCardFloatAnim(text)
          }
        }
      }
    }
  }

  fun showVideoLockDialog() {
    val activity = callback?.getActivity() ?: return
    if (activity.isFinishing) {
      return
    }
    if (activity !is FragmentActivity) {
      return
    }
    val dialog = BizBaseIntimateLockDialog()
    // The lock text and the unlock value both use the video threshold. Confirming opens the gift
    // dialog.
    dialog.setContent(StringUtils.getString(R.string.sy, intimacyInfo.getVideoIntimacy()))
    dialog.setUnlockIntimacy(intimacyInfo.getVideoIntimacy())
    dialog.setOnConfirmListener { displayGiftDialog() }
    dialog.showDialog(activity.supportFragmentManager, null)
  }

  fun showVoiceLockDialog() {
    val activity = callback?.getActivity() ?: return
    if (activity.isFinishing) {
      return
    }
    if (activity !is FragmentActivity) {
      return
    }
    val dialog = BizBaseIntimateLockDialog()
    // Same lock dialog as the video one, but with the voice-call threshold.
    dialog.setContent(StringUtils.getString(R.string.Qy, intimacyInfo.getVoiceCallIntimacy()))
    dialog.setUnlockIntimacy(intimacyInfo.getVoiceCallIntimacy())
    dialog.setOnConfirmListener { displayGiftDialog() }
    dialog.showDialog(activity.supportFragmentManager, null)
  }

  fun isFromCurrentChat(message: XMessage): Boolean {
    // A message belongs to this chat when its peerId equals the peer's user_id, compared with
    // TextUtils.equals, so two nulls also match.
    return TextUtils.equals(message.peerId, userInfo.user_id)
  }

  fun toggleVoiceInput() {
    // Switches between the text field and the hold-to-talk field.
    isVoiceMode = !isVoiceMode
    // 输入框 ↔ 语音按钮 切换
    binding.imgInputRecord.setImageResource(
      if (isVoiceMode) R.drawable.biz_im_icon_keyboard else R.drawable.biz_im_icon_voice
    )
    binding.editTextInput.visible(!isVoiceMode)
    binding.editSoundInput.visible(isVoiceMode)
    // The send button comes back only when leaving voice mode with non-blank text.
    binding.btnTextSend.visible(!isVoiceMode && binding.editTextInput.text.toString().trim().isNotEmpty())
    val isRoundTopBar = roundTopBar ?: false
    // The AI icon needs text mode, AI enabled in intimacyInfo and a non-round top bar.
    binding.ivChatAi.visible(!isVoiceMode && intimacyInfo.checkEnableAI() && !isRoundTopBar)

    // Entering voice mode collapses the keyboard. Leaving it reopens the keyboard after 200 ms,
    // but only if none is already showing.
    if (isVoiceMode) {
      scrollToBottom()
    } else if (!isKeyboardShowing) {
      ThreadUtils.runOnUiThreadDelayed({ Utils.showSoftInput(context, binding.editTextInput) }, 200L)
    }
  }

  /**
   * 打开会话
   */
  fun openConversation() {
    // Looks up the stored conversation for the current peer and starts a chat screen for it tagged
    // "nextChatClick". Without one it shows R.string.iI.
    val conversation = BizIM.getInstance().getConversation(userInfo.user_id)
    if (conversation != null) {
      IMChatActivityBuilder.create(conversation.userId)
        .nickName(conversation.nickName)
        .avatar(conversation.avatar)
        .type(conversation.type)
        .source("nextChatClick")
        .start()
      EventAgentWrapper.onEvent("chat_message_click")
    } else {
      showToastRes(R.string.iI)
    }
  }

  fun logDebug(tag: String, message: String) {
    // Does nothing outside debug builds. Messages over 3000 characters are walked in
    // 3000-character slices.
    if (!BizUtils.isDebug()) {
      return
    }
    if (message.length > 3000) {
      var i = 0
      while (i < message.length) {
        val end = Math.min(message.length, i + 3000)
        message.substring(i, end)
        i = end
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  fun onCreate(
    container: ViewGroup,
    isRoundTopBar: Boolean,
    forbidUnreadNum: Boolean = false,
    isDisco: Boolean = false,
    liveId: String = "",
    isBigUserPlaceholder: Boolean = false,
    viewLifecycleOwner: LifecycleOwner? = null,
    viewModelStoreOwner: ViewModelStoreOwner? = null,
  ) {
    // All arguments are stored before any view exists, because the handlers wired below read them.
    this.forbidUnreadNum = forbidUnreadNum
    this.isDisco = isDisco
    this.liveId = liveId
    this.isBigUserPlaceholder = isBigUserPlaceholder
    this.viewLifecycleOwner = viewLifecycleOwner

    // 初始化VM
    val vmOwner = viewModelStoreOwner ?: (context as? ViewModelStoreOwner)
    if (vmOwner != null) {
      imChatVM = ViewModelProvider(vmOwner).get(ImChatVM::class.java)
      imAIChatVM = ViewModelProvider(vmOwner).get(ImAIChatVM::class.java)
    }

    // EventBus throws if an object registers twice, hence the isRegistered check.
    if (!EventBusManager.getInstance().getEventBus().isRegistered(this)) {
      EventBusManager.getInstance().getEventBus().register(this)
    }
    SocketObserveManager.addObserver(this)
    // Attaches to container right away, which is why onCreate takes the parent and returns
    // nothing.
    binding = BizImChatBinding.inflate(LayoutInflater.from(context), container, true)
    this.roundTopBar = isRoundTopBar
    if (isRoundTopBar) {
      binding.topBar.setBackgroundResource(R.drawable.round_top24_white)
      // The round style also fixes the top bar height at 55 dp.
      binding.topBar.layoutParams?.height = BizUtils.dp2px(55f)
    }

    // The next-chat card shows only in the full-screen style and for users who are not anchors.
    if (!isRoundTopBar && !BizUtils.isAnchor()) {
      binding.cardNext.visibility = View.VISIBLE
    }
    binding.cardNext.onClick {
      openConversation()
    }
    // 消费输入区域的点击，避免透传
    binding.chatInputContainer.onClick { }
    // 镜像处理
    if (BizUtils.isRtl()) {
      // Flips the next-chat art horizontally under RTL.
      binding.ivNextBg.scaleX = -1f
      binding.ivNextChat.scaleX = -1f
    }
    binding.imgTopbarBack.onClick {
      callback?.onBackPressed()
    }
    binding.imgTopbarMore.onClick {
      EventAgentWrapper.onEvent("chat_page_more_click", "to_user_id" to (userInfo.user_id ?: ""))
      onTopbarMoreClicked()
    }
    binding.imgInputRecord.onClick {
      onImgInputClicked()
    }
    // While a recording owns targetView, every touch event is forwarded to it. Otherwise only
    // ACTION_DOWN opens the record dialog, and all events are consumed.
    binding.editSoundInput.setOnTouchListener { _, event ->
      if (binding.editSoundInput.targetView != null) {
        binding.editSoundInput.targetView.dispatchTouchEvent(event)
      } else if (event.action == MotionEvent.ACTION_DOWN) {
        showSoundInputDialog()
      }
      true
    }

    binding.btnTextSend.onClick {
      // The trimmed text is sent, so whitespace-only input is dropped by sendTextMessage.
      val text = binding.editTextInput.text.toString().trim()
      sendTextMessage(text)
    }
    // 列表滚动或可见时上报可见消息已读
    binding.rvChatList.setChatListCallback(object : ImChatListview.ChatListCallback {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Marks the rows between the first and last visible positions as read. Any exception, such
        // as a failed cast, is ignored.
        try {
          val layoutManager = recyclerView.layoutManager as LinearLayoutManager
          val firstVisible = layoutManager.findFirstVisibleItemPosition()
          val lastVisible = layoutManager.findLastVisibleItemPosition()
          BizIM.getInstance().markMessagesRead(chatAdapter.getMessagesBetween(firstVisible, lastVisible))
        } catch (e: Exception) {
          // ignore
        }
      }

      override fun onVisibilityChanged(recyclerView: RecyclerView?, changedView: View, visibility: Int) {
        // The read report runs only when the list becomes visible and has data.
        if (visibility == View.VISIBLE && recyclerView != null) {
          val data = chatAdapter.getData()
          if (!data.isNullOrEmpty()) {
            super.onVisibilityChanged(recyclerView, changedView, visibility)
            try {
              val layoutManager = recyclerView.layoutManager as LinearLayoutManager
              val firstVisible = layoutManager.findFirstVisibleItemPosition()
              val lastVisible = layoutManager.findLastVisibleItemPosition()
              BizIM.getInstance().markMessagesRead(chatAdapter.getMessagesBetween(firstVisible, lastVisible))
            } catch (e: Exception) {
              // ignore
            }
          }
        }
      }

      override fun onListTouched() {
        if (isKeyboardShowing) {
          scrollToBottom()
        }
      }
    })

    binding.imgInputEmoji.visibility = View.VISIBLE

    // RecyclerView布局
    val rvChatList = binding.rvChatList
    // The manager is kept so applyMessages can restore the scroll position after older rows are
    // put in front.
    rvChatList.setLayoutManager(
      LinearLayoutManager(rvChatList.context, RecyclerView.VERTICAL, false).also {
        layoutManager = it
      }
    )
    rvChatList.addDecoration(GridItemDecoration(0))
    chatAdapter.setChatAdapterCallback(chatAdapterCallback)
    rvChatList.setAdapter(chatAdapter)
    rvChatList.setRefreshListener(object : ImChatListview.RefreshListener {
      // Pulling for more loads the next older page.
      override fun onLoadMore() {
        loadHistoryMessages()
      }
    })

    // The adapter needs both users to render the avatars and sides of rows.
    chatAdapter.setSelfUserInfo(getSelfUserInfo())
    chatAdapter.setTargetUserInfo(userInfo)

    // 输入框监听
    binding.editTextInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Send visibility follows the raw text, not trimmed text, so a lone space shows the button
        // even though sending drops it.
        val hasText = !TextUtils.isEmpty(s.toString())
        binding.btnTextSend.visible(hasText)
        binding.btnTextSend.isEnabled = hasText
      }

      override fun afterTextChanged(s: Editable) {}
    })
    if (BizUtils.isRtl()) {
      binding.editTextInput.textDirection = View.TEXT_DIRECTION_RTL
    }

    // 设置键盘模块
    setupKeyboardModules()

    // 底部工具栏按钮
    binding.photoIV.onClick {
      // Without photo permission from intimacy, a lock dialog shows the required intimacy and its
      // confirm opens the gift dialog.
      if (!intimacyInfo.canPhoto()) {
        val activity = callback?.getActivity() ?: return@onClick
        if (activity.isFinishing) return@onClick
        if (activity !is FragmentActivity) return@onClick
        val dialog = BizBaseIntimateLockDialog()
        dialog.setContent(StringUtils.getString(R.string.Ky, intimacyInfo.getImageIntimacy()))
        dialog.setUnlockIntimacy(intimacyInfo.getImageIntimacy())
        dialog.setOnConfirmListener { displayGiftDialog() }
        dialog.showDialog(activity.supportFragmentManager, null)
        return@onClick
      }
      val title: String = StringUtils.getString(R.string.pr)!!
      // 最多9张，单个文件不超过20MB
      val args = ScanArgs(
        maxCount = 9,
        title = title,
        showOriginal = true,
        maxFileSize = 20971520,
        compress = true
      )
      openMediaPicker(context, args) { origin, list -> sendImages(origin, list) }
    }

    binding.videoIV.onClick {
      EventAgentWrapper.onEvent("chat_page_video_click", "to_user_id" to (userInfo.user_id ?: ""))
      // Checks run in order. UNKNOWN shows its invalid text if there is one and stops. OFF or BAN
      // text shows a status dialog. LOCK opens the unlock dialog. Free video calls outside audit
      // mode go through a confirm dialog. Otherwise the call starts.
      val state = intimacyInfo.videoCallState()
      val statusText = getCallStatusText(state, true)
      if (state == CallIconState.UNKNOWN) {
        if (statusText != null) {
          showCallStatusDialog(statusText)
        }
        return@onClick
      }
      if (statusText != null) {
        showCallStatusDialog(statusText)
        return@onClick
      }
      if (state == CallIconState.LOCK) {
        showVideoLockDialog()
        return@onClick
      }
      // With free calls left outside audit mode, confirming the compensate dialog starts the call.
      // Cancelling does nothing.
      if (chatCardInfo.getFreeVideoCallCount() > 0 && !AppConfig.isAuditMode()) {
        val activity = callback?.getActivity() ?: return@onClick
        if (activity.isFinishing) return@onClick
        if (activity !is FragmentActivity) return@onClick
        val dialog = VideoCompensateDialog()
        dialog.setIcon(R.drawable.biz_im_icon_chat_card_free_video_logo)
        dialog.setContent(StringUtils.getString(R.string.RG, chatCardInfo.getFreeVideoCallCount()))
        dialog.setConfirmText(StringUtils.getString(R.string.fG))
        dialog.setCancelText(StringUtils.getString(R.string.cG))
        dialog.setOnConfirmListener { onClickCallVideo() }
        dialog.showDialog(activity.supportFragmentManager, null)
        return@onClick
      }
      onClickCallVideo()
    }

    binding.voiceIV.onClick {
      EventAgentWrapper.onEvent("chat_page_voice_click", "to_user_id" to (userInfo.user_id ?: ""))
      // Same order as the video button, without the free-call step.
      val state = intimacyInfo.voiceCallState()
      val statusText = getCallStatusText(state, false)
      if (state == CallIconState.UNKNOWN) {
        if (statusText != null) {
          showCallStatusDialog(statusText)
        }
        return@onClick
      }
      if (statusText != null) {
        showCallStatusDialog(statusText)
        return@onClick
      }
      if (state == CallIconState.LOCK) {
        showVoiceLockDialog()
        return@onClick
      }
      onClickCallAudio()
    }

    binding.giftIV.onClick {
      EventAgentWrapper.onEvent("chat_page_gift_click", "to_user_id" to (userInfo.user_id ?: ""))
      displayGiftDialog()
    }

    binding.imgInputEmoji.onClick {
      onClickEmoticons()
    }

    // 头像点击
    binding.selfAvatarIV.onClick { }

    binding.otherAvatarIV.onClick {
      UserDetailBuilder.create(userInfo.user_id).jump()
    }

    binding.selfAvatarIV.onClick { }

    // 快捷回复开关
    binding.commentPhrasesIV.visibility =
      if (!BizUtils.isAnchor() && !AppConfig.isAuditMode()) View.VISIBLE else View.GONE
    binding.commentPhrasesIV.onClick { }

    // 亲密度达到100时可进入亲密空间
    binding.intimacyLogoIV.onClick {
      // Needs intimacy of at least 100 outside audit mode, the same threshold
      // checkShowIntimateEnter uses. Below it, the tap does nothing.
      if (!AppConfig.isAuditMode() && intimacyInfo.getIntimacy() >= 100) {
        ARouter.getInstance().build("/app/app/intimateSpace")
          .withString("/app/app/key_intimate_partner_uid", userInfo.user_id)
          .navigation(context)
      }
    }

    binding.intimateSpaceIV.onClick {
      if (!AppConfig.isAuditMode() && intimacyInfo.getIntimacy() >= 100) {
        // The tab comes from isLovePartner, or 0 when no enter info has loaded.
        ARouter.getInstance().build("/app/app/intimateSpace")
          .withString("/app/app/key_intimate_partner_uid", userInfo.user_id)
          .withInt("/app/app/key_intimate_tab", intimateEnterInfo?.isLovePartner() ?: 0)
          .navigation(context)
      }
    }

    // 亲密空间入口拖动
    setIntimateSpaceDrag()

    // 免费次数卡
    binding.chatCardView.onClick {
      val activity = callback?.getActivity() ?: return@onClick
      if (activity.isFinishing) return@onClick
      if (activity !is FragmentActivity) return@onClick
      if (AppConfig.isAuditMode()) return@onClick
      // Shows the free private-message count. Audit mode blocks the dialog.
      val dialog = BizIMFreeChatCardDialog()
      dialog.setFreeCount(chatCardInfo.getFreePrivateMsgCount())
      dialog.showDialog(activity.supportFragmentManager, null)
    }

    // The AI icon starts hidden until intimacy data calls updateAiEntry.
    updateAiButtonVisibility(false)
    binding.ivChatAi.onClick {
      val authorized = BizPreference.getBoolean("biz_im_ai_authorize", false)
      EventAgentWrapper.onEvent("AI_icon_click", "is_authorize" to (if (authorized) "Y" else "N"))
      // Disabled until the authorize event or the AI dialog's dismiss enables it again, so
      // repeated taps cannot start parallel checks.
      binding.ivChatAi.isEnabled = false
      imAIChatVM?.checkAuthorize()
    }

    // Listeners are added only after the adapter and list are ready. release removes both.
    BizIM.getInstance().addMessageListener(imMessageListener)
    BizIM.getInstance().addMessageReadReceiveListener(imMessageReadReceiveListener)

    refreshUnreadNum()
    setUserNickname(userInfo.nick_name)

    // The first history page needs the adapter attached above. The VM collectors start last, once
    // every view they touch is wired.
    loadHistoryMessages()
    pollingUserState()
    initVMListener()
  }

  fun release() {
    // Undoes what onCreate registered and stops the chat-card animation queue. After
    // viewLifecycleOwner is nulled, later launches here do nothing.
    EventBusManager.getInstance().getEventBus().unregister(this)
    SocketObserveManager.removeObserver(this)
    // 清理IM监听器，防止内存泄漏
    BizIM.getInstance().removeMessageListener(imMessageListener)
    BizIM.getInstance().removeMessageReadReceiveListener(imMessageReadReceiveListener)
    chatCardJob?.cancel()
    chatCardJob = null
    pendingChatCardTexts.clear()
    viewLifecycleOwner = null
  }

  fun addGenderTip(isFirst: Boolean) {
    // Only on the first page, and only when the genders differ.
    if (!isFirst) return
    if (BizUtils.getGender() == profileCardInfo?.getGender()) return

    val tipsMessage = TipLinkMessage()
    tipsMessage.type = 20
    // A female user sees the R.string.NP text if verified and R.string.LP otherwise. Other users
    // see R.string.fI only if the peer is verified, and empty text otherwise.
    tipsMessage.tipText = if (BizUtils.getGender() == "F") {
      StringUtils.getString(if (BizUtils.getUserVerified()) R.string.NP else R.string.LP)
    } else {
      val tip = StringUtils.getString(R.string.fI)
      if (profileCardInfo?.isVerified() == true) tip ?: "" else ""
    }

    // 未认证的女性用户引导去认证
    if (BizUtils.getGender() == "F" && !BizUtils.getUserVerified()) {
      tipsMessage.linkText = StringUtils.getString(R.string.MP)
      tipsMessage.linkAction = "verify"
    }

    // Put at index 1 when rows exist. With 5 messages loaded, the gender tip goes to 1, the
    // deduction tip also goes to 1 and pushes it to 2, and then the placeholder card at 0 leaves
    // the deduction tip at 2 and the gender tip at 3.
    chatAdapter.addMessage(tipsMessage, if ((chatAdapter.getData()?.size ?: 0) > 0) 1 else 0)
  }

  @SuppressLint("SetTextI18n")
  fun showSoundInputDialog() {
    // Opens the voice recorder bound to editSoundInput, so that the field's touch forwarding
    // reaches it.
    val activity = callback?.getActivity() ?: return
    if (activity.isFinishing) {
      return
    }
    if (activity !is FragmentActivity) {
      return
    }
    IMUtils.showVoiceRecordDialog(
      activity,
      binding.editSoundInput,
      userInfo.user_id,
      activity.supportFragmentManager
    )
  }

  fun applyMessages(messages: MutableList<XMessage>): Boolean {
    // Reverses the page in place, so the caller's list changes too. Rows then run oldest to
    // newest, the order the adapter keeps.
    messages.reverse()
    val isFirst: Boolean
    // The first page replaces the data. Later pages are put in front of the rows already there.
    if (chatAdapter.isDataEmpty()) {
      chatAdapter.setData(messages)
      isFirst = true
    } else {
      chatAdapter.addMessages(messages, 0)
      isFirst = false
    }
    updateMessageTimestamps()
    if (isFirst) {
      binding.rvChatList.scrollToBottom()
    } else {
      // 保持加载前的可见位置
      layoutManager?.scrollToPositionWithOffset(messages.size, listScrollOffset)
    }
    // Ends the pull-to-refresh spinner whichever branch ran.
    binding.rvChatList.setRefreshing(false)
    return isFirst
  }

  fun onImgInputClicked() {
    // Without sound permission, a lock dialog shows the audio threshold. Otherwise it toggles
    // voice mode.
    if (!intimacyInfo.canSound()) {
      val activity = callback?.getActivity() ?: return
      if (activity.isFinishing) {
        return
      }
      if (activity !is FragmentActivity) {
        return
      }
      val dialog = BizBaseIntimateLockDialog()
      dialog.setContent(StringUtils.getString(R.string.ly, intimacyInfo.getAudioIntimacy()))
      dialog.setUnlockIntimacy(intimacyInfo.getAudioIntimacy())
      dialog.setOnConfirmListener { displayGiftDialog() }
      dialog.showDialog(activity.supportFragmentManager, null)
      return
    }
    toggleVoiceInput()
  }

  // 扣费提示
  fun addDeductionTip(isFirst: Boolean, messages: List<XMessage>) {
    // Needs the first page, no audit mode, a female current user and a peer of a different gender.
    if (!isFirst) return
    if (AppConfig.isAuditMode()) return
    if (BizUtils.getGender() != "F") return
    if (BizUtils.getGender() == profileCardInfo?.getGender()) return

    var hasDeduction = false
    // Any message whose cloudCustomData parses to a CloudCustomData with deduction info turns the
    // tip on. Empty data is skipped.
    messages.forEach { message ->
      val cloudData: String = message.timMessage?.cloudCustomData ?: ""
      if (cloudData.isNotEmpty()) {
        val data = JSONUtils.fromJson(CloudCustomData::class.java, cloudData)
        if (data != null && data.getDeductionInfo() != null) {
          hasDeduction = true
        }
      }
    }
    if (!hasDeduction) {
      return
    }

    val tipsTextMessage = TipLinkMessage()
    tipsTextMessage.type = 20
    tipsTextMessage.tipText = StringUtils.getString(R.string.hI)
    // Always put at index 1, which assumes at least one row exists. This holds on the path from
    // loadHistoryMessages, which only calls it for a non-empty page.
    chatAdapter.addMessage(tipsTextMessage, 1)
  }

  fun refreshTopBarActions() {
    // Official accounts get neither the more button nor the input area, and no profile or intimacy
    // request is made.
    if (BizNotify.officialUids.contains(userInfo.user_id)) {
      binding.imgTopbarMore.visible(false)
      binding.chatInputContainer.visible(false)
    } else {
      getProfileCard()
      requestIntimacyInfo()
    }
  }

  fun sendPendingProfileCard() {
    val card = pendingProfileCard
    // Needs both the end of history and a card. With no live message connection it returns and
    // leaves both unchanged, so a later call can retry.
    if (reachedHistoryEnd && card != null) {
      if (!MsgConnection.getInstance().isConnected()) {
        return
      }
      // Cleared before the delayed insertion, so a second call in that window cannot insert the
      // card twice.
      reachedHistoryEnd = false
      val message = ProfileCardMessage()
      message.isPlaceholder = false
      message.type = 102
      message.profileCard = card
      binding.rvChatList.postDelayed({
        // 替换顶部的占位名片
        if (hasProfileCard) {
          // Takes out whatever row sits at 0, whether placeholder or an earlier card, relying on
          // hasProfileCard to mean row 0 is a card.
          chatAdapter.removeMessageAt(0)
        }
        chatAdapter.addMessage(message, 0)
        hasProfileCard = true
        pendingProfileCard = null
        binding.rvChatList.scrollToBottom()
      }, 150L)
    }
  }

  /** 显示设置菜单 */
  fun onTopbarMoreClicked() {
    // Fills the dialog from the cached profile card. Without one, follow, blocked and followed-me
    // all default to false and the follow action is hidden.
    val activity = callback?.getActivity() ?: return
    if (activity.isFinishing) return
    if (activity !is FragmentActivity) return
    val moreDialog = UserDetailMoreDialog()
    moreDialog.setFollowed(profileCardInfo?.getFollowed() ?: false)
    moreDialog.setFollowedMe(profileCardInfo?.getFollowed_me() ?: false)
    moreDialog.setNickName(profileCardInfo?.getNickName() ?: "")
    // Follow is offered only when a card is loaded and not yet followed.
    moreDialog.setShowFollow(profileCardInfo != null && !profileCardInfo!!.getFollowed())
    moreDialog.setBlocked(profileCardInfo?.getBlocked() ?: false)
    moreDialog.setActionClickListener(object : UserDetailMoreDialog.ActionClickListener {
      override fun onFollowClick() {
        EventAgentWrapper.onEvent("chat_page_more_follow_click", "to_user_id" to (userInfo.user_id ?: ""))
        val uid = profileCardInfo?.getUid()
        if (uid != null) {
          BizUserFollowManager.follow(uid)
        }
      }

      override fun onRemarkClick() {
        EventAgentWrapper.onEvent("chat_page_more_remark_click", "to_user_id" to (userInfo.user_id ?: ""))
        val remarkDialog = ModifyRemarkDialog()
        remarkDialog.setTargetUid(userInfo.user_id)
        remarkDialog.setRemark(profileCardInfo?.getRelationRemark() ?: "")
        // A changed remark refetches the profile card so the new remark is used.
        remarkDialog.setOnRemarkChanged { getProfileCard() }
        remarkDialog.showDialog(activity.supportFragmentManager, null)
      }

      override fun onBlockClick(isUnblocked: Boolean) {
        EventAgentWrapper.onEvent("chat_page_more_block_click", "to_user_id" to (userInfo.user_id ?: ""))
        if (isUnblocked) {
          // Unblocking goes through blackVM. Its black event then triggers getProfileCard through
          // initVMListener.
          blackVM?.removeBlack(userInfo.user_id)
        } else {
          BlackReportManager().showBlackDialog(
            activity,
            profileCardInfo?.getFollowed_me(),
            profileCardInfo?.getFollowed(),
            userInfo.nick_name
          ) { }
        }
      }

      override fun onReportClick() {
        EventAgentWrapper.onEvent("chat_page_more_report_click", "to_user_id" to (userInfo.user_id ?: ""))
        RouterConfig.Report.openReport(userInfo.user_id, "message")
      }
    })
    moreDialog.showDialog(activity.supportFragmentManager, null)
  }

  fun openAIDialog() {
    val activity = callback?.getActivity() ?: return
    if (activity.isFinishing) {
      return
    }
    if (activity !is FragmentActivity) {
      return
    }
    // Hides the keyboard first, and waits 200 ms so the dialog is not shown while the keyboard is
    // still closing.
    Utils.hideSoftInput(binding.editTextInput)
    binding.editTextInput.postDelayed({
      val dialog = BizIMAIDialog()
      dialog.setAllowVoice(intimacyInfo.canSound())
      dialog.setTargetUid(userInfo.user_id)
      // Content sent from the AI dialog carries its llmBatchId into sendTextMessage.
      dialog.setOnSendListener { content, llmBatchId -> sendTextMessage(content, llmBatchId) }
      dialog.setOnFillInputListener { binding.editTextInput.setText(it) }
      dialog.setOnUnlockListener { displayGiftDialog() }
      // Dismissing the dialog re-enables the AI icon that the click handler disabled.
      dialog.setOnDismissListener { binding.ivChatAi.isEnabled = true }
      dialog.showSafely(activity.supportFragmentManager, "BizIMAIDialog")
    }, 200L)
  }

  override fun incomingSocketMessage(code: String, msg: String) {
    // Holds the message time from "1030" and "1031" payloads, and stays 0 if parsing gives no
    // bean.
    var time = 0L
    when (code) {
      // 亲密度变化
      "1013" -> try {
        val type = object : TypeToken<BaseSocketBean<SocketIntimacy>>() {}.type
        val bean: BaseSocketBean<SocketIntimacy>? = Gson().fromJson(msg, type)
        val intimacy: SocketIntimacy? = bean?.getExtends()
        // Only intimacy changes for the current peer apply.
        if (intimacy != null && intimacy.getOtherUid() == userInfo.user_id) {
          val oldIntimacy = intimacyInfo.getIntimacy()
          // The socket payload carries only the intimacy value and tips. Every threshold and call
          // setting is copied from the current info so the icons keep their state.
          val info = BizImIntimacyInfo()
          info.setIntimacy(intimacy.getIntimacy())
          info.setTips(intimacy.getTips())
          info.setTipsAttrs(intimacy.getTipsAttrs())
          info.setAudioIntimacy(intimacyInfo.getAudioIntimacy())
          info.setImageIntimacy(intimacyInfo.getImageIntimacy())
          info.setVideoIntimacy(intimacyInfo.getVideoIntimacy())
          info.setVoiceCallIntimacy(intimacyInfo.getVoiceCallIntimacy())
          info.setFreeVideoCallCount(intimacyInfo.getFreeVideoCallCount())
          info.setAssistantEnabled(intimacyInfo.getAssistantEnabled())
          info.setVideoEnabled(intimacyInfo.getVideoEnabled())
          info.setVideoInvalidToast(intimacyInfo.getVideoInvalidToast())
          info.setVideoCallDisableBy(intimacyInfo.getVideoCallDisableBy())
          info.setVoiceCallEnabled(intimacyInfo.getVoiceCallEnabled())
          info.setVoiceCallInvalidToast(intimacyInfo.getVoiceCallInvalidToast())
          info.setVoiceCallDisableBy(intimacyInfo.getVoiceCallDisableBy())
          updateIntimacy(info)
          // Fires only when crossing 100 upward, and then with the guide. For example, 95 to 102
          // fires, and 102 to 110 does not.
          if (oldIntimacy < 100 && intimacy.getIntimacy() >= 100) {
            checkShowIntimateEnter(intimacy.getIntimacy(), true)
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      // 免费私信次数
      "1030" -> try {
        val type = object : TypeToken<BaseSocketBean<SocketChatCard>>() {}.type
        val bean: BaseSocketBean<SocketChatCard>? = Gson().fromJson(msg, type)
        if (bean != null) {
          time = bean.getTime()
        }
        val card: SocketChatCard? = bean?.getExtends()
        // The uid is compared with the current user, not the peer. The badge changes only when
        // applyFreePrivateMsg returns true for this count and time.
        if (card != null && card.getUid().toString() == BizUtils.getUserId()
          && chatCardInfo.applyFreePrivateMsg(card.getCount(), time)
        ) {
          updateChatCardCount()
        }
      } catch (e: Exception) {
        // ignore
      }
      // 免费视频次数
      "1031" -> try {
        val type = object : TypeToken<BaseSocketBean<SocketChatCard>>() {}.type
        val bean: BaseSocketBean<SocketChatCard>? = Gson().fromJson(msg, type)
        if (bean != null) {
          time = bean.getTime()
        }
        val card: SocketChatCard? = bean?.getExtends()
        // Same flow for free video calls, through applyFreeVideoCall.
        if (card != null && card.getUid().toString() == BizUtils.getUserId()
          && chatCardInfo.applyFreeVideoCall(card.getCount(), time)
        ) {
          updateChatCardCount()
        }
      } catch (e: Exception) {
        // ignore
      }
    }
  }

  /**
   * 设置底部键盘/工具模块
   */
  fun setupKeyboardModules() {
    // One toggleable module at index 0: the emoji button opens chatMorePanel. keyBroadListener
    // receives the changes.
    val modules = ArrayList<KeyBroadModuleSuitBean>()
    modules.add(
      KeyBroadModuleSuitBean()
        .setTriggerView(binding.imgInputEmoji)
        .setPanelView(binding.chatMorePanel)
        .setToggleable(true)
        .setIndex(0)
        .setNormalIcon(R.drawable.biz_im_icon_emoji)
        .setActiveIcon(R.drawable.biz_im_icon_emoji)
    )
    binding.mainContainer.bindKeyboard(binding.editTextInput, keyBroadListener, modules)
    binding.mainContainer.setInputEditText(binding.editTextInput)
  }

  /** 获取通话icon的资源ID */
  fun getCallIconRes(state: CallIconState, isVideo: Boolean): Int {
    // LOCK and UNKNOWN share the locked icon. Every state not listed falls to the ban icon.
    return when (state) {
      CallIconState.NORMAL -> {
        if (isVideo) R.drawable.biz_im_icon_video else R.drawable.biz_im_icon_audio
      }
      CallIconState.LOCK, CallIconState.UNKNOWN -> {
        if (isVideo) R.drawable.biz_im_icon_video_locked else R.drawable.biz_im_icon_audio_locked
      }
      CallIconState.OFF -> {
        if (isVideo) R.drawable.biz_im_icon_video_off else R.drawable.biz_im_icon_audio_off
      }
      else -> {
        if (isVideo) R.drawable.biz_im_icon_video_ban else R.drawable.biz_im_icon_audio_ban
      }
    }
  }

  /**
   * 手指引导动画
   */
  @SuppressLint("RtlHardcoded")
  fun playGuideAnim() {
    val activity = callback?.getActivity() ?: return
    if (activity.isFinishing) return
    if (activity !is FragmentActivity) return
    // Not shown with the round top bar.
    if (roundTopBar == true) return

    // The first match wins: video, then voice (each only if not GONE), then gift, then more. Each
    // step is gated by GuildAnimManager, and with no match nothing is shown.
    val guideView: View = if (binding.videoView.visibility != View.GONE && GuildAnimManager.shouldShowVideoGuide()) {
      binding.videoView
    } else if (binding.voiceIV.visibility != View.GONE && GuildAnimManager.shouldShowVoiceGuide()) {
      binding.voiceIV
    } else if (GuildAnimManager.shouldShowGiftGuide()) {
      binding.giftIV
    } else if (GuildAnimManager.shouldShowMoreGuide()) {
      binding.imgTopbarMore
    } else {
      return
    }
    val isMore = guideView == binding.imgTopbarMore
    // Logs which target got the finger guide: "1" video, "3" voice, "2" gift, "4" more.
    when (guideView) {
      binding.videoView -> EventAgentWrapper.onEvent("finger_point_expo", "finger_point" to "1")
      binding.voiceIV -> EventAgentWrapper.onEvent("finger_point_expo", "finger_point" to "3")
      binding.giftIV -> EventAgentWrapper.onEvent("finger_point_expo", "finger_point" to "2")
      binding.imgTopbarMore -> EventAgentWrapper.onEvent("finger_point_expo", "finger_point" to "4")
    }
    viewLifecycleOwner?.launchSafely {
      // Waits 300 ms for layout, then clears guideLayout so only one guide is ever on screen.
      delay(300L)
      binding.guideLayout.removeAllViews()
      val location = IntArray(2)
      guideView.getLocationOnScreen(location)
      // The target's screen rectangle, turned into guideLayout coordinates below by subtracting
      // the container's screen position.
      val rect = Rect(location[0], location[1], guideView.width + location[0], location[1] + guideView.height)
      val containerLocation = IntArray(2)
      binding.guideLayout.getLocationOnScreen(containerLocation)
      val view = LayoutInflater.from(activity).inflate(if (isMore) R.layout.g4 else R.layout.f4, null)
      binding.guideLayout.addView(view)
      view.layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      val params = view.layoutParams as FrameLayout.LayoutParams
      val left = rect.left - containerLocation[0]
      val top = rect.top - containerLocation[1]
      val bottom = rect.bottom - containerLocation[1]
      // 更多按钮的引导在下方，其余在上方
      if (isMore) {
        params.leftMargin = left + guideView.width / 2 - dpToPx(22)
        params.topMargin = bottom - dpToPx(4)
        params.gravity = Gravity.TOP or Gravity.LEFT
      } else {
        params.leftMargin = left + guideView.width / 2 - dpToPx(22)
        params.topMargin = top - dpToPx(44)
        params.gravity = Gravity.TOP or Gravity.LEFT
      }
    }
  }

  /**
   * 获取通话状态对应的文案
   */
  fun getCallStatusText(status: CallIconState, isVideo: Boolean): String? {
    // NORMAL and LOCK give null, so the click handlers continue past the status dialog.
    return when (status) {
      CallIconState.UNKNOWN -> getInvalidToast(isVideo)
      CallIconState.OFF -> StringUtils.getString(if (isVideo) R.string.vF else R.string.aP)
      CallIconState.BAN_SELF -> StringUtils.getString(if (isVideo) R.string.rF else R.string.WO)
      CallIconState.BAN_TARGET -> StringUtils.getString(if (isVideo) R.string.sF else R.string.XO)
      else -> null
    }
  }

  /**
   * 每30秒轮询一次对方在线状态
   */
  fun pollingUserState() {
    // Requests the online state every 30 s while the owner's scope is active. Without an owner,
    // one request is made.
    val job = viewLifecycleOwner?.launchSafely {
      while (isActive) {
        getUserOnlineState()
        delay(30000L)
      }
    }
    if (job == null) {
      getUserOnlineState()
    }
  }

  fun checkFunctionForbidden() {
    val listener = object : SimpleModelRequestListener<BizFunctionForbiddenInfo>() {
      override fun onFailure(errCode: Int, errMsg: String?, response: BizInfo<BizFunctionForbiddenInfo>?) {
        super.onFailure(errCode, errMsg, response)
        // The result is read only from failures. Code 1109 with forbidden info opens the scene 2
        // dialog. Other errors show errMsg, or R.string.ML when errMsg is null. A success does
        // nothing.
        if (errCode == 1109) {
          val activity = callback?.getActivity() ?: return
          if (activity.isFinishing) return
          if (activity !is FragmentActivity) return

          val info = response?.data?.getForbiddenInfo()
          if (info != null) {
            val dialog = FunctionForbiddenDialog()
            dialog.setForbiddenInfo(info)
            dialog.setScene(2)
            dialog.showDialog(activity.supportFragmentManager, null)
          }
          return
        }
        showToast(errMsg ?: StringUtils.getString(R.string.ML))
      }

      override fun onResponse(response: BizInfo<BizFunctionForbiddenInfo>?) {}
    }
    val request: BizChatForBiddenRequest = BizChatForBiddenRequest.create()
    HttpEngineFactory.getEngine().newRequest(request).listener(SimpleRequestListener.wrap(listener)).submit()
  }

  /**
   * 更新消息时间戳：跨天或间隔超过5分钟时显示时间
   */
  fun updateMessageTimestamps() {
    // Recomputes showTime for every row. A row shows its time when the day changes from the row
    // before, or when more than 300000 ms (5 min) have passed since the last row shown. For
    // example, rows at 1000000, 1120000 and 1400000 ms: the first shows, the second is hidden
    // (120000 ms), and the third shows (400000 ms).
    previousMsgTime = 0L
    val data = chatAdapter.getData() ?: return
    for (message in data) {
      if (message == null) continue
      // Needs lastShowTime above 0, so a day change is not detected before any row has been seen.
      if (lastShowTime > 0L && !BizMsgUtils.isSameDay(lastShowTime, message.timestamp)) {
        message.showTime = true
        previousMsgTime = message.timestamp
      } else if (message.timestamp - previousMsgTime > 300000L) {
        message.showTime = true
        previousMsgTime = message.timestamp
      } else {
        message.showTime = false
      }
      lastShowTime = message.timestamp
    }
  }

  fun checkShowIntimateEnter(intimacy: Int, showGuide: Boolean = false) {
    // Same threshold as the entry tap handlers. Below 100, or in audit mode, the entry is not
    // requested.
    if (!AppConfig.isAuditMode() && intimacy >= 100) {
      requestIntimateEnter(showGuide)
    }
  }

  fun updateAiEntry() {
    val isRoundTopBar = roundTopBar ?: false
    // Sets the icon and schedules the once-only guide from the same condition.
    updateAiButtonVisibility(intimacyInfo.checkEnableAI() && !isRoundTopBar)
    if (intimacyInfo.checkEnableAI() && !isRoundTopBar) {
      scheduleAiGuide()
    }
  }

  /**
   * 更新聊天卡次数显示
   */
  @SuppressLint("SetTextI18n")
  fun updateChatCardCount() {
    // The free-message card shows when the count is above 0 outside audit mode. The video badge
    // also needs video in the NORMAL state.
    val shouldShow = chatCardInfo.getFreePrivateMsgCount() > 0 && !AppConfig.isAuditMode()
    binding.chatCardView.visible(shouldShow)
    val videoFreeShow = chatCardInfo.getFreeVideoCallCount() > 0 && !AppConfig.isAuditMode() &&
      intimacyInfo.videoCallState() == CallIconState.NORMAL
    binding.videoFreeView.visible(videoFreeShow)
    // Shows the count as "x<n>", for example "x2". doTransAnim later overwrites it with the queued
    // label.
    binding.charCardCountTV.text = "x${chatCardInfo.getFreePrivateMsgCount()}"
  }

  fun scrollToBottom() {
    // Collapses the keyboard or panel through mainContainer and does not move the list itself.
    // List touches and entering voice mode call it.
    binding.mainContainer.hideKeyboard(binding.editTextInput, true)
  }

  /**
   * 刷新直播状态显示
   */
  fun refreshLiving() {
    val liveid: String? = profileCardInfo?.getLiveid()
    // An empty or null live id hides the banner. Otherwise the banner shows and a tap on llOnlive
    // passes the id to the host.
    if (TextUtils.isEmpty(liveid)) {
      binding.containerLiving.visible(false)
    } else {
      binding.containerLiving.visible(true)
      // The empty handler consumes taps on the banner outside llOnlive.
      binding.containerLiving.onClick { }
      binding.llOnlive.onClick {
        callback?.onLiveClicked(userInfo.user_id, liveid!!)
      }
    }
  }

  /**
   * 设置亲密度信息
   */
  fun updateIntimacy(intimacyInfo: BizImIntimacyInfo) {
    // The adapter gets the same info, so message rows follow the new intimacy.
    this.intimacyInfo = intimacyInfo
    chatAdapter.setIntimacyInfo(intimacyInfo)

    // From 10000 on, the value is shown in thousands with integer division. For example, 12345
    // shows "12k" and 9999 shows "9999".
    binding.intimacyTV.text =
      if (intimacyInfo.getIntimacy() >= 10000) {
        "${intimacyInfo.getIntimacy() / 1000}k"
      } else {
        intimacyInfo.getIntimacy().toString()
      }

    updateIntimacyTips(intimacyInfo.getTips(), intimacyInfo.getTipsAttrs())

    // Every gated control's icon is recomputed here, so each intimacy update also updates the
    // toolbar.
    binding.videoIV.setImageResource(getCallIconRes(intimacyInfo.videoCallState(), true))
    binding.voiceIV.setImageResource(getCallIconRes(intimacyInfo.voiceCallState(), false))
    binding.photoIV.setImageResource(
      if (intimacyInfo.canPhoto()) R.drawable.biz_im_icon_gallery else R.drawable.biz_im_icon_gallery_locked
    )
    binding.imgInputRecord.setImageResource(
      if (intimacyInfo.canSound()) R.drawable.biz_im_icon_voice else R.drawable.biz_im_icon_voice_locked
    )
  }

  fun showBanTips(isShow: Boolean) {
    binding.clBanTips.visibility = if (isShow) View.VISIBLE else View.GONE
    binding.tvBanTips.text = StringUtils.getString(R.string.NL)
  }

  /**
   * 更新亲密度提示文本，支持富文本格式
   */
  fun updateIntimacyTips(tips: String?, tipsAttrs: Map<String, StringAttrs>? = null) {
    binding.tvNextIntimacyTips.visible(!tips.isNullOrEmpty())
    if (!tips.isNullOrEmpty()) {
      if (!tipsAttrs.isNullOrEmpty()) {
        // Tips with attributes are rendered by applyStringAttrs with 30 dp sizes. Plain tips are
        // set as text, and empty tips hide and clear the view.
        applyStringAttrs(context, tips, tipsAttrs, binding.tvNextIntimacyTips, dpToPx(30), dpToPx(30))
        return
      }
      binding.tvNextIntimacyTips.text = tips
      return
    }
    binding.tvNextIntimacyTips.text = ""
  }

  fun sendTextMessage(content: String?, llmBatchId: String? = null) {
    // Null or empty content returns here, before a message is built or the input is cleared.
    if (TextUtils.isEmpty(content)) return
    val textMessage: TextMessage = XMessage.createTextMessage(userInfo.user_id, null, content, "normal")
    // 发送成功后隐藏快捷回复
    BizIM.getInstance().sendMessage(textMessage, llmBatchId, object : BizIMSendMessageListener {
      override fun onSuccess() {
        binding.greedList.visible(false)
      }
    })
    // The input is cleared straight away, without waiting for the send result.
    binding.editTextInput.text?.clear()
  }

  fun refreshUnreadNum() {
    // Counts for this peer. updateUnreadBadge applies the forbidUnreadNum rule and the 99 cap.
    updateUnreadBadge(BizIM.getInstance().getUnreadCount(userInfo.user_id))
  }

  suspend fun doTransAnim(
    start: Point,
    end: Point,
    scaleTo: Float,
    text: String,
    view: AppCompatImageView,
  ): Unit = suspendCancellableCoroutine { cont ->
    view.animate().cancel()
    val x = (end.x - start.x).toFloat()
    val y = (end.y - start.y).toFloat()
    view.visibility = View.VISIBLE
    view.translationX = 0f
    view.translationY = 0f
    view.alpha = 1f

    // 先放大弹出
    val scaleXIn = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f, 0.7f)
    val scaleYIn = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f, 0.7f)
    val popSet = AnimatorSet()
    popSet.playTogether(scaleXIn, scaleYIn)
    popSet.interpolator = AccelerateInterpolator()
    popSet.duration = 500L

    // 再飞向目标位置
    val scaleXOut = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.7f, scaleTo)
    val scaleYOut = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.7f, scaleTo)
    val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f)
    val transX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, x)
    val transY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, y)
    val flySet = AnimatorSet()
    // A 300 ms pause, then 620 ms of linear travel to the offset while scaling to scaleTo and
    // fading to 0.3. The whole run lasts about 1420 ms.
    flySet.startDelay = 300L
    flySet.duration = 620L
    flySet.interpolator = LinearInterpolator()
    flySet.playTogether(transX, transY, scaleXOut, scaleYOut, alpha)
    flySet.addListener(object : AnimatorListenerAdapter() {
      // Resets the view, shows the queued label in charCardCountTV and resumes the suspended
      // caller if it is still active.
      override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        view.translationX = 0f
        view.translationY = 0f
        view.alpha = 1f
        binding.charCardCountTV.text = text
        if (cont.isActive) {
          cont.resume(Unit)
        }
      }
    })

    val allSet = AnimatorSet()
    allSet.playSequentially(popSet, flySet)
    allSet.start()
  }

  /**
   * 消息撤回请求
   */
  fun revokeMessageRequest(message: XMessage?) {
    // Shows a blocking loading dialog, then asks the server to revoke the message by msgId. The
    // dialog is dismissed on both success and failure.
    if (message == null) return
    RLoadingDialog.show(context, true)
    val listener = object : SimpleModelRequestListener<Any>() {
      override fun onResponse(response: BizInfo<Any>?) {
        RLoadingDialog.dismiss()
      }

      override fun onFailure(errCode: Int, errMsg: String?, response: BizInfo<Any>?) {
        super.onFailure(errCode, errMsg, response)
        RLoadingDialog.dismiss()
      }
    }
    val request: BizIMRevokeMsgRequest = BizIMRevokeMsgRequest.create().setMsgId(message.msgId)
    HttpEngineFactory.getEngine().newRequest(request).listener(SimpleRequestListener.wrap(listener)).submit()
  }
}
