/*
 * Runs one private chat screen as an intent-to-state machine. Each UI action, repository callback,
 * socket push, block-state change and snapshot result goes through handleIntent. handleIntent
 * changes one MutableStateFlow of BizIMChatUiState or emits one-shot BizIMChatEffect values on a
 * buffered SharedFlow. Initialize must come first: it fixes the peer, resets the state and, once
 * per repository, wires the repository callbacks and registers the repository with BizIM,
 * SocketObserveManager and the event bus, which onCleared undoes. Edits to the message list work
 * on a copy, recompute time dividers with updateMessageTimes and bump the revision counters. The
 * chat card countdown is a one-second ticking coroutine held in loadJob that ends by dispatching
 * ChatCardCountdownFinished.
 */
package chat.bithouse.kachi.biz.im.vm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackUserState
import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackVM
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizMsgUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.BizIMChatEffect
import chat.bithouse.kachi.biz.im.BizIMChatIntent
import chat.bithouse.kachi.biz.im.BizIMChatUiState
import chat.bithouse.kachi.biz.im.BizNotify
import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo
import chat.bithouse.kachi.biz.im.data.BizImProfileCardInfo
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.CallIconState
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.data.ProfileCardMessage
import chat.bithouse.kachi.biz.im.data.SocketChatCard
import chat.bithouse.kachi.biz.im.data.SocketIntimacy
import chat.bithouse.kachi.biz.im.data.TConversation
import chat.bithouse.kachi.biz.im.data.UserGreetConfig
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.biz.im.repository.BizIMChatRepository
import chat.bithouse.kachi.biz.user.manager.BizUserFollowManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.manager.EventBusManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Both collaborators are optional. With a null blackVM, no block-state changes arrive and the
 * block and unblock calls are skipped. With a null imChatVM, a snapshot send only shows the
 * wangluo_wu_toast message. Several members are internal, so helper blocks such as
 * UpdateMessageAction and LoadProfileCardBlock, which are built with this instance, can reach them
 * within the module.
 */
class BizIMChatViewModel1(
    private val blackVM: BlackVM? = null,
    private val imChatVM: ImChatVM? = null
) : ViewModel() {

    /**
     * Set by the first accepted Initialize. Together with the userId comparison, it makes a
     * repeated Initialize for the same peer a no-op, while an Initialize for a different peer
     * resets the whole state.
     */
    private var initialized = false

    private var initFromPush = false

    /**
     * Set to true when updateProfileCard inserts a card message at the head of the list.
     */
    internal var profileCardAdded = false
    /**
     * Once true and a card message is present, updateProfileCard swaps the profile inside the
     * existing card instead of removing it and inserting a new one at index 0.
     */
    private var profileCardShown = false

    /**
     * Running divider state of updateMessageTimes. It is reset to 0 at the start of every pass, so
     * it only holds what the last pass left behind.
     */
    internal var lastDividerTime: Long = 0L

    /**
     * Time of the last non-card message seen in the current updateMessageTimes pass. It is
     * compared with the next message to decide whether a new minute has started.
     */
    private var lastMessageTime: Long = 0L

    internal val repository = BizIMChatRepository()

    /**
     * The per-second countdown ticker started by startChatCardCountdown. cancelLoadJob cancels and
     * clears it; Initialize calls cancelLoadJob, and so does a socket push that brings cards back.
     */
    internal var loadJob: Job? = null
    /**
     * The fetch of the refresh countdown launched from handleChatCardSocket. A new fetch starts
     * only when none is active, so repeated zero-count pushes don't stack requests.
     */
    private var countdownJob: Job? = null

    /**
     * Single source of truth for the screen. uiStateFlow is the read-only view for the UI, and
     * uiState hands the mutable flow to the helper blocks in this module.
     */
    private val _uiState = MutableStateFlow(BizIMChatUiState())
    val uiStateFlow: StateFlow<BizIMChatUiState> = _uiState.asStateFlow()
    internal val uiState get() = _uiState

    /**
     * With no replay and extra buffer 8, tryEmit never suspends. An effect emitted while nobody
     * collects is dropped, and one emitted while the buffer is full is lost, because tryEmit then
     * returns false.
     */
    private val _effects = MutableSharedFlow<BizIMChatEffect>(extraBufferCapacity = 8)
    internal val effectFlow: SharedFlow<BizIMChatEffect> = _effects.asSharedFlow()
    internal val effects get() = _effects

    /**
     * Both subscriptions run in viewModelScope and end with the view model. They are attached
     * before any Initialize, so an early block-state event is compared against an empty peerId and
     * ignored.
     */
    init {
        // 监听拉黑状态变化
        blackVM?.userStateFlow?.onEach {
            handleIntent(BizIMChatIntent.BlackUserStateChanged(it))
        }?.launchIn(viewModelScope)

        // 监听 ImChatVM 事件流
        imChatVM?.publicEventFlow?.onEach {
            handleIntent(BizIMChatIntent.SnapshotStateChanged(it))
        }?.launchIn(viewModelScope)
    }

    /**
     * Central dispatcher, called from the UI, from the repository callbacks and from the
     * coroutines of this class. Most branches either copy the state or emit an effect. Branches
     * that need the peer return early on a blank peerId, so such intents do nothing before
     * Initialize.
     */
    fun handleIntent(intent: BizIMChatIntent) {
        when (intent) {
            is BizIMChatIntent.Initialize -> {
                val user = intent.targetUser
                // Example: a first Initialize for user "7" passes; a repeat for "7" is skipped; a
                // later Initialize for "9" passes again and replaces everything.
                if (!initialized || _uiState.value.targetUser.userId != user.userId) {
                    initialized = true
                    initFromPush = intent.isBigUserPlaceholder
                    // Stops the previous peer's countdown ticker before its state is thrown away.
                    cancelLoadJob()
                    // Replaces the whole state with defaults, so messages, intimacy, chat card and
                    // flags of a previous peer are discarded. copyUserInfo builds a new
                    // BizImUserInfo, so later changes to the intent's object are not carried into
                    // the state.
                    _uiState.value = BizIMChatUiState(
                        targetUser = copyUserInfo(user, user.nickname, user.avatar, user.tag),
                        isRoundTopBar = intent.roundTopBar,
                        forbidUnreadNum = intent.forbidUnreadNum,
                        isBlockedUser = user.userId in BizNotify.userIds
                    )
                    // Despite its name, refreshOnlineState only sets unReadCount from BizIM's
                    // unread count for the new peer.
                    refreshOnlineState()
                    // The callbacks are wired once for this view model's repository. On later peer
                    // switches the same lambdas stay in place; they call peerId() at run time, so
                    // they follow the current peer.
                    if (!repository.isObserving) {
                        repository.onMessageReceived = {
                            handleIntent(BizIMChatIntent.ImMessageUpdated(it))
                            // A message arriving in the open chat is read at once.
                            if (it.userId == peerId()) viewModelScope.launch { UpdateMessageAction(this@BizIMChatViewModel1)() }
                        }
                        repository.onMessageUpdated = { handleIntent(BizIMChatIntent.ImMessageUpdated(it)) }
                        repository.onMessageDeleted = { handleIntent(BizIMChatIntent.ImMessageDeleted(it)) }
                        repository.onReadReceipts = { handleIntent(BizIMChatIntent.ImReadReceiptsReceived(it)) }
                        repository.socketMessageCallback = { code, json ->
                            handleIntent(BizIMChatIntent.SocketMessageReceived(code, json.orEmpty()))
                        }
                        repository.followEventCallback = { handleIntent(BizIMChatIntent.FollowEventReceived(it)) }
                        repository.imEventCallback = { handleIntent(BizIMChatIntent.ImEventReceived(it)) }
                        // The repository listens on four channels: IM messages, read receipts,
                        // socket pushes and event-bus events. onCleared removes it from each of
                        // them.
                        BizIM.getInstance().messageListeners.add(repository.messageListener)
                        BizIM.getInstance().readReceiptListeners.add(repository.readReceiptListener)
                        SocketObserveManager.addObserver(repository)
                        EventBusManager.getInstance().eventBus.register(repository)
                        // Set last. onCleared uses this flag to decide whether there is anything
                        // to unregister.
                        repository.isObserving = true
                    }
                }
            }

            BizIMChatIntent.RefreshPage -> {
                // Blocked users get neither a profile card nor intimacy info.
                if (!_uiState.value.isBlockedUser) {
                    loadProfileCard()
                    // This return leaves handleIntent, so with a blank peer only the profile card
                    // load has started.
                    val uid = peerId().takeIf { it.isNotBlank() } ?: return
                    loadIntimacyInfo(uid)
                }
            }

            BizIMChatIntent.RefreshOnlineState -> {
                val uid = peerId().takeIf { it.isNotBlank() } ?: return
                loadOnlineState(uid)
            }

            BizIMChatIntent.RefreshFreePrivateMsgCount -> {
                loadFreePrivateMsgCount()
            }

            BizIMChatIntent.LoadMessages -> {
                val current = _uiState.value
                // A history page already in flight makes further pull requests no-ops.
                if (current.isLoadingHistory) return
                // Once a page came back empty, later pulls only close the refresh indicator.
                if (current.historyEndReached) {
                    emitEffect(BizIMChatEffect.FinishHistoryRefresh)
                    return
                }
                val uid = current.targetUser.userId?.takeIf { it.isNotBlank() } ?: run {
                    emitEffect(BizIMChatEffect.FinishHistoryRefresh)
                    return
                }
                // The paging cursor is the oldest real message; nulls and types 102 (the profile
                // card) and 20 are skipped. messageTime is in milliseconds and the cursor in
                // seconds: 12_345_678 ms gives 12_345. An empty list gives cursor 0.
                val first = current.messages.firstOrNull { it != null && it.type != 102 && it.type != 20 }
                val lastMsgId = (first?.messageTime ?: 0L) / 1000L
                // Set before launching, so concurrent LoadMessages intents are dropped until
                // loadMessages clears it on success or on failure.
                _uiState.update { it.copy(isLoadingHistory = true) }
                loadMessages(uid, lastMsgId)
            }

            BizIMChatIntent.InitialMessagesRendered -> {
                if (!_uiState.value.initialMessagesRendered) {
                    _uiState.update { it.copy(initialMessagesRendered = true) }
                }
            }

            is BizIMChatIntent.SendText -> {
                val content = intent.content
                // Blank text is ignored and the input is left as it is.
                if (content.isBlank()) return
                val uid = peerId().takeIf { it.isNotBlank() } ?: return
                val msg = XMessage.createTextMessage(uid, null, content)
                // hideQuickReplies is handed to the repository as a callback. The input is cleared
                // right after the hand-off, without waiting for the send result.
                repository.sendText(msg, intent.llmBatchId, ::hideQuickReplies)
                _uiState.update { it.copy(inputText = "") }
            }

            is BizIMChatIntent.MediaSelected -> {
                val mediaList = intent.media
                if (mediaList.isEmpty()) return
                val uid = peerId().takeIf { it.isNotBlank() } ?: return
                val firstMedia = mediaList.firstOrNull()
                // Only the first item decides the path. If it is a snapshot, the whole list goes
                // through imChatVM.sendSnapshotPic; otherwise every item is sent as an ordinary
                // image.
                val allSnapshot = firstMedia?.snapshot == true
                if (allSnapshot) {
                    val imChatVM = imChatVM
                    if (imChatVM == null) {
                        emitEffect(BizIMChatEffect.ShowToast(StringUtils.getString(R.string.wangluo_wu_toast)))
                        return
                    }
                    // Cleared again when imChatVM reports back through SnapshotStateChanged,
                    // whether the send succeeded or failed.
                    _uiState.update { it.copy(isSnapshotSending = true) }
                    val mediaListForSend = ArrayList(mediaList)
                    imChatVM.sendSnapshotPic(mediaListForSend, uid)
                } else {
                    val imageUid = peerId().takeIf { it.isNotBlank() } ?: return
                    // Each image message gets its position in the selection as its index.
                    val messages = mediaList.mapIndexed { index, media ->
                        XMessage.createImageMessage(imageUid, null, media, index)
                    }
                    if (messages.isNotEmpty()) {
                        BizIM.getInstance().sendImageMessages(ArrayList(messages))
                    }
                }
            }

            is BizIMChatIntent.SendEmoticon -> {
                val uid = peerId().takeIf { it.isNotBlank() } ?: return
                // Builds the custom payload with type 263 and a fixed text resource. org.json's
                // put with a null value removes the key, so without extendsJson the payload has no
                // "extends" entry. Malformed extendsJson throws out of handleIntent from the
                // JSONObject constructor.
                val jsonObject = JSONObject().apply {
                    put("type", 263)
                    put("text", StringUtils.getString(R.string.xiaoxi_gif_liebiao))
                    put("extends", intent.extendsJson?.let { JSONObject(it) })
                }
                val message = XMessage.createCustomMessage(uid, jsonObject.toString())
                BizIM.getInstance().sendCustomMessage(message)
            }

            is BizIMChatIntent.VisibleMessagesChanged -> {
                // Receipts go only for messages that are not recalled, are flagged
                // isNeedReadReceipt and carry a TIM message. The send is called with no callback.
                val receiptMsgs = intent.messages
                    .filter { it != null && !it.isRecalled && it.isNeedReadReceipt == true }
                    .mapNotNull { it?.timMessage }
                if (receiptMsgs.isNotEmpty()) {
                    V2TIMManager.getMessageManager().sendMessageReadReceipts(ArrayList<V2TIMMessage>(receiptMsgs), null)
                }
            }

            BizIMChatIntent.ClearUnread -> {
                val uid = peerId().takeIf { it.isNotBlank() } ?: return
                // The local badge is zeroed first, then the SDK marks the conversation read.
                _uiState.update { it.copy(unReadCount = 0) }
                BizIM.getInstance().markMessagesRead(uid, null)
            }

            is BizIMChatIntent.GiftMessageClicked -> {
                val message = intent.message ?: return
                // Only type-194 messages carry a gift. Their extendsData is parsed as GiftMsgInfo
                // and forwarded as an effect.
                if (message.type == 194) {
                    val gift = JSONUtils.parseToBean(GiftMsgInfo::class.java, message.extendsData)
                    emitEffect(BizIMChatEffect.GiftReceived(gift))
                }
            }

            is BizIMChatIntent.RevokeMessage -> {
                val target = intent.message
                // 立即显示 Loading
                _uiState.update { it.copy(isRevoking = true) }
                // revokeMessage clears isRevoking on success and on failure, so the loading state
                // can't stay stuck.
                revokeMessage(target)
            }

            BizIMChatIntent.CheckChatForbidden -> {
                checkChatForbidden()
            }

            BizIMChatIntent.RequestAIConfig -> {
                // In-flight guard. In this class isAIRequesting is cleared only on the failure
                // path of requestAIConfig.
                if (_uiState.value.isAIRequesting) return
                // The stored authorization flag is read here only to label the analytics event.
                val isAuthorized = PreferenceHelper.getBoolean("biz_im_ai_authorize", false)
                EventAgentWrapper.track("AI_icon_click", "is_authorize" to if (isAuthorized) "Y" else "N")
                _uiState.update { it.copy(isAIRequesting = true) }
                requestAIConfig()
            }

            BizIMChatIntent.OpenNextChat -> {
                val uid = peerId()
                val im = BizIM.getInstance()
                val filteredUserIds = BizIM.filteredUserIds
                // Works on a snapshot of the conversation map's values in their iteration order.
                // currentIndex is the last position of the current peer, unless the peer is
                // filtered.
                val conversations = ArrayList(im.conversationMap.values)
                val currentIndex = conversations.indexOfLast { it.userId == uid && !filteredUserIds.contains(it.userId) }

                var nextConversation: TConversation? = null
                // 优先找其他未读会话
                for (i in conversations.indices) {
                    val conv = conversations[i]
                    if (conv.unreadCount != 0 && conv.userId != uid && !filteredUserIds.contains(conv.userId)) {
                        nextConversation = conv
                        break
                    }
                }
                // 如果都没有未读，取当前会话的下一个
                if (nextConversation == null && currentIndex != -1) {
                    val nextIndex = currentIndex + 1
                    if (nextIndex < conversations.size) {
                        val nextRaw = conversations[nextIndex]
                        nextConversation = if (filteredUserIds.contains(nextRaw.userId)) {
                            val afterNext = nextIndex + 1
                            if (afterNext < conversations.size) conversations[afterNext] else null
                        } else {
                            nextRaw
                        }
                    }
                }

                if (nextConversation != null) {
                    val next = nextConversation
                    emitEffect(
                        BizIMChatEffect.NavigateNextChat(
                            userId = next.userId,
                            conversationType = next.type,
                            title = next.showName,
                            cover = next.faceUrl,
                            verified = next.verified,
                            gender = next.gender
                        )
                    )
                } else {
                    emitEffect(BizIMChatEffect.ShowToast(StringUtils.getString(R.string.siliao_qiehuan_meiyou)))
                }
            }

            BizIMChatIntent.PhotoClicked -> {
                val current = _uiState.value
                val info = current.intimacyInfo
                // Photo sending is gated by intimacy. The lock effect carries the required
                // imageIntimacy so the UI can show the level.
                if (!info.canPhoto()) {
                    val lockMessage = StringUtils.getString(R.string.qinmi_tupian_wenan, info.imageIntimacy)
                    emitEffect(BizIMChatEffect.ShowIntimacyLock(lockMessage, info.imageIntimacy))
                    return
                }
                val userId = current.targetUser.userId
                if (userId != null && userId.isNotBlank()) {
                    emitEffect(BizIMChatEffect.OpenMediaPicker(userId))
                }
            }

            BizIMChatIntent.VideoCallClicked -> handleCallClick(isVideo = true)
            BizIMChatIntent.VoiceCallClicked -> handleCallClick(isVideo = false)

            BizIMChatIntent.VideoCompensationConfirmed -> {
                val uid = peerId()
                if (uid.isNotBlank()) {
                    emitEffect(BizIMChatEffect.StartCall(uid, isVideo = true))
                }
            }

            BizIMChatIntent.SoundInputClicked -> {
                val current = _uiState.value
                val info = current.intimacyInfo
                if (!info.canSound()) {
                    val lockMessage = StringUtils.getString(R.string.qinmi_fayuying_wenan, info.audioIntimacy)
                    emitEffect(BizIMChatEffect.ShowIntimacyLock(lockMessage, info.audioIntimacy))
                    return
                }
                // Switches between text and voice input: the state is updated first, then the UI
                // is told the new mode.
                val newValue = !current.isSoundInput
                _uiState.update { it.copy(isSoundInput = newValue) }
                emitEffect(BizIMChatEffect.ApplyInputMode(newValue))
            }

            BizIMChatIntent.LiveRoomClicked -> {
                val liveId = _uiState.value.profileInfo?.liveid
                if (liveId != null && liveId.isNotBlank()) {
                    emitEffect(BizIMChatEffect.OpenLiveRoom(liveId))
                }
            }
            BizIMChatIntent.IntimacyLogoClicked -> openIntimateSpace(fromIntimateEnter = false)
            BizIMChatIntent.IntimateEntryClicked -> openIntimateSpace(fromIntimateEnter = true)

            BizIMChatIntent.ChatCardClicked -> {
                // Noble users get no chat card interaction.
                if (AppConfig.isNobleUser()) return
                val cardState = _uiState.value.chatCard
                val seconds = cardState.countdownSeconds
                val count = cardState.count
                // Example: count 0 and 125 seconds left shows the countdown dialog. Count 3, or
                // count 0 with no countdown, shows the free card dialog and reloads the count.
                if (count <= 0 && seconds != null && seconds > 0) {
                    showChatCardCountdown(seconds, pushTimerUi = true)
                } else {
                    emitEffect(BizIMChatEffect.ShowFreeChatCard(count))
                    loadFreePrivateMsgCount()
                }
            }
            BizIMChatIntent.ChatCardCountdownFinished -> {
                receiveRefreshFreePrivateMsg()
            }
            is BizIMChatIntent.ChatCardCountdownTipsClicked -> {
                // With notifications already allowed, a success toast is shown; otherwise the UI
                // is asked to request the permission.
                if (intent.notificationEnabled) {
                    emitEffect(BizIMChatEffect.ShowToast(StringUtils.getString(R.string.shauxin_tishi_chenggong)))
                } else {
                    emitEffect(BizIMChatEffect.RequestNotificationPermission)
                }
            }

            BizIMChatIntent.GiftClicked -> showGiftDialog(trackAnalytics = true)
            BizIMChatIntent.GiftRequested -> showGiftDialog(trackAnalytics = false)

            BizIMChatIntent.MoreClicked -> {
                val current = _uiState.value
                // Flags default to false and names to "" when the profile has not loaded yet.
                val userId = current.targetUser.userId ?: ""
                EventAgentWrapper.track("chat_page_more_click", "to_user_id" to userId)
                val userInfo = current.profileInfo
                val isFollowing = userInfo?.followed ?: false
                val followedMe = userInfo?.followed_me ?: false
                val nickName = userInfo?.nickName ?: ""
                val blocked = userInfo?.blocked == true
                emitEffect(BizIMChatEffect.ShowMoreDialog(
                    nickName = nickName,
                    followed = isFollowing,
                    followedMe = followedMe,
                    blocked = blocked
                ))
            }

            BizIMChatIntent.MoreReportClicked -> {
                EventAgentWrapper.track("chat_page_more_report_click", "to_user_id" to peerId())
                val uid = peerId()
                if (uid.isNotBlank()) {
                    emitEffect(BizIMChatEffect.OpenReport(uid, messageReport = false))
                }
            }

            is BizIMChatIntent.MoreBlockClicked -> {
                val isUnblocked = intent.isUnblocked
                val current = _uiState.value
                val userId = current.targetUser.userId ?: ""
                EventAgentWrapper.track("chat_page_more_block_click", "to_user_id" to userId)
                // The analytics event is sent even when the peer is blank; only the action that
                // follows is skipped.
                if (userId.isBlank()) return
                if (!isUnblocked) {
                    // !isUnblocked = user is NOT blocked, wants to block → show confirm
                    val userInfo = current.profileInfo
                    // The nickname falls back from the profile to the Initialize user, then to "".
                    val followedMe = userInfo?.followed_me ?: false
                    val isFollowing = userInfo?.followed ?: false
                    val nickName = userInfo?.nickName ?: current.targetUser.nickname ?: ""
                    emitEffect(BizIMChatEffect.ShowBlockConfirm(
                        nickName = nickName,
                        followedMe = followedMe,
                        followed = isFollowing
                    ))
                } else {
                    // isUnblocked = user IS blocked, wants to unblock → directly unblock
                    blackVM?.unBlackUser(userId)
                }
            }

            BizIMChatIntent.MoreFollowClicked -> {
                val uid = peerId()
                EventAgentWrapper.track("chat_page_more_follow_click", "to_user_id" to uid)
                val userInfo = _uiState.value.profileInfo
                // Unfollowing asks for confirmation first, while following runs at once. The
                // follow call uses the profile's uid, not peerId, and the result arrives later as
                // FollowEventReceived.
                if (userInfo?.followed == true) {
                    emitEffect(BizIMChatEffect.ShowUnfollowConfirm)
                } else {
                    val userId = userInfo?.uid
                    if (!userId.isNullOrBlank()) {
                        BizUserFollowManager.follow(userId, null)
                    }
                }
            }

            BizIMChatIntent.MoreUnfollowConfirmed -> {
                val userInfo = _uiState.value.profileInfo
                // Unfollows only when the loaded profile still says followed, so a stale confirm
                // after the state changed does nothing.
                val userId = userInfo?.uid ?: return
                if (userInfo.followed && userId.isNotBlank()) {
                    BizUserFollowManager.unfollow(userId)
                }
            }

            BizIMChatIntent.MoreRemarkClicked -> {
                val current = _uiState.value
                val userId = current.targetUser.userId ?: ""
                EventAgentWrapper.track("chat_page_more_remark_click", "to_user_id" to userId)
                // An absent remark is passed on as "" so the editor opens empty.
                val currentRemark = current.profileInfo?.relationRemark ?: ""
                val uid = current.targetUser.userId ?: return
                if (uid.isNotBlank()) {
                    emitEffect(BizIMChatEffect.OpenRemark(uid, currentRemark))
                }
            }

            BizIMChatIntent.BackClicked -> emitEffect(BizIMChatEffect.NavigateBack)

            BizIMChatIntent.EmojiClicked -> emitEffect(BizIMChatEffect.OpenEmoticons)

            BizIMChatIntent.SelfAvatarClicked -> {
                val uid = BizUtils.getUid()
                if (!uid.isNullOrBlank()) {
                    emitEffect(BizIMChatEffect.OpenUserDetail(uid))
                }
            }

            BizIMChatIntent.OtherAvatarClicked -> {
                val userId = _uiState.value.targetUser.userId
                if (!userId.isNullOrBlank()) {
                    emitEffect(BizIMChatEffect.OpenUserDetail(userId))
                }
            }

            BizIMChatIntent.PhrasesClicked -> emitEffect(BizIMChatEffect.OpenPhrases)

            BizIMChatIntent.RecordSoundClicked -> {
                val uid = peerId()
                if (uid.isNotBlank()) {
                    emitEffect(BizIMChatEffect.StartRecording(uid))
                }
            }

            BizIMChatIntent.ReportMessageClicked -> {
                val uid = peerId()
                if (uid.isNotBlank()) {
                    emitEffect(BizIMChatEffect.OpenReport(uid, messageReport = true))
                }
            }

            is BizIMChatIntent.InputChanged -> {
                val text = intent.text
                // Skips the copy when the text is unchanged.
                if (_uiState.value.inputText != text) {
                    _uiState.update { it.copy(inputText = text) }
                }
            }

            is BizIMChatIntent.QuickReplyClicked -> {
                val config = intent.config

                // Clear quick replies immediately
                _uiState.update { it.copy(quickReplies = emptyList()) }

                // batchId 88888 opens the phrases panel instead of submitting a reply; the list is
                // cleared in both cases.
                if (config.batchId == 88888) {
                    // Open phrases
                    emitEffect(BizIMChatEffect.OpenPhrases)
                } else {
                    // Submit the quick reply
                    val uid = peerId().takeIf { it.isNotBlank() }
                    if (uid != null) {
                        submitQuickReply(uid, config)
                    }
                }
            }

            BizIMChatIntent.BlockConfirmAccepted -> {
                val userId = peerId()
                if (userId.isNotBlank()) {
                    blackVM?.blackUser(userId)
                }
            }

            is BizIMChatIntent.ChatCardAnimationRequested -> {
                // num is a string and is shown as "x" plus the number, so "3" becomes "x3". A null
                // or blank num shows nothing.
                val info = intent.info
                val rawCount = info.content?.num
                if (!rawCount.isNullOrBlank()) {
                    emitEffect(BizIMChatEffect.ShowChatCardAnimation("x$rawCount", info.toastDescription ?: ""))
                }
            }

            is BizIMChatIntent.SnapshotStateChanged -> {
                val state = intent.state
                // Any result ends the sending state; only Fail shows its message.
                _uiState.update { it.copy(isSnapshotSending = false) }
                if (state is SnapshotPicState.Fail) {
                    emitEffect(BizIMChatEffect.ShowToast(state.message))
                }
            }

            is BizIMChatIntent.BlackUserStateChanged -> {
                val state = intent.state
                // Results for other users are ignored.
                if (state.userId == peerId()) {
                    when (state) {
                        is BlackUserState.Black -> {
                            setBlockedState(true)
                            emitEffect(BizIMChatEffect.ShowToast(state.message))
                            // Blocking also deletes the local conversation with this peer; the
                            // completion callback is empty.
                            BizIM.getInstance().deleteConversations(listOf(peerId()), false) { }
                        }
                        is BlackUserState.UnBlack -> {
                            setBlockedState(false)
                            emitEffect(BizIMChatEffect.ShowToast(state.message))
                        }
                        is BlackUserState.Failed -> emitEffect(BizIMChatEffect.ShowToast(state.message))
                        else -> {}
                    }
                }
            }

            is BizIMChatIntent.ImMessageUpdated -> {
                updateMessage(intent.message)
            }

            is BizIMChatIntent.ImMessageDeleted -> {
                // Removes by equality with the deleted message, using XMessage's equals.
                removeMessages { it == intent.message }
            }

            is BizIMChatIntent.ImReadReceiptsReceived -> {
                applyReadReceipts(intent.receipts)
            }

            is BizIMChatIntent.SocketMessageReceived -> {
                handleSocketEvent(intent.code, intent.message)
            }

            is BizIMChatIntent.FollowEventReceived -> {
                val event = intent.event
                // Only successful events (errno 0) for the current peer count. Code 1 marks the
                // peer followed and shows a toast, code 2 marks it unfollowed, and other codes are
                // ignored.
                if (event.uid == peerId() && event.errno == 0) {
                    when (event.event) {
                        1 -> {
                            updateFollowed(true)
                            emitEffect(BizIMChatEffect.ShowToast(StringUtils.getString(R.string.siliao_xiaoxi_yiguanzhu)))
                        }
                        2 -> updateFollowed(false)
                    }
                }
            }

            is BizIMChatIntent.ImEventReceived -> {
                // IM event 2 triggers a recount of the unread badge.
                if (intent.event.event == 2) {
                    refreshOnlineState()
                }
            }

            else -> {}
        }
    }

    /**
     * Mirrors the registration in Initialize. When Initialize never wired the repository, only the
     * countdown is cancelled.
     */
    override fun onCleared() {
        cancelLoadJob()
        if (!repository.isObserving) return
        // The repository leaves the same four channels it joined. For the socket manager, removal
        // goes through its observers collection directly.
        BizIM.getInstance().messageListeners.remove(repository.messageListener)
        BizIM.getInstance().readReceiptListeners.remove(repository.readReceiptListener)
        SocketObserveManager.observers.remove(repository)
        EventBusManager.getInstance().eventBus.unregister(repository)
        repository.onMessageUpdated = null
        repository.onMessageDeleted = null
        repository.onReadReceipts = null
        repository.socketMessageCallback = null
        repository.followEventCallback = null
        repository.imEventCallback = null
        repository.isObserving = false
    }

    /**
     * Empty string until Initialize provides a user with an id; many branches treat blank as "no
     * peer".
     */
    fun peerId(): String = _uiState.value.targetUser.userId.orEmpty()

    private fun emitEffect(effect: BizIMChatEffect) {
        // Non-suspending, so it can be called from any branch; the buffer rules of _effects decide
        // whether the effect survives.
        _effects.tryEmit(effect)
    }

    private fun loadProfileCard() {
        // The actual loading and state update live in LoadProfileCardBlock, which receives this
        // view model.
        launchInViewModel({ LoadProfileCardBlock(this@BizIMChatViewModel1)() })
    }

    private fun loadIntimacyInfo(uid: String) {
        launchInViewModel({
            // Runs on the viewModelScope through launchInViewModel; the empty error lambda
            // swallows failures.
            val info = repository.loadIntimacyInfo(uid)
            // Drops the result if the user switched peers while it loaded.
            if (uid != peerId()) return@launchInViewModel
            _uiState.update {
                // AI is enabled only when the intimacy info allows it and the screen does not use
                // the round top bar.
                it.copy(intimacyInfo = info, isAIEnabled = info.checkEnableAI() && !it.isRoundTopBar)
            }
            // Also loads the intimate-space entry info, without the assistant message, when the
            // new intimacy clears the gates in checkAndLoadIntimateEnterInfo.
            checkAndLoadIntimateEnterInfo(info.intimacy, false)
        }, { _, _ -> })
    }

    private fun loadOnlineState(uid: String) {
        launchInViewModel({
            // The result is dropped if the peer changed while loading.
            val onlineState = repository.loadOnlineState(uid)
            if (uid != peerId()) return@launchInViewModel
            _uiState.update { it.copy(onlineState = onlineState) }
        })
    }

    fun loadFreePrivateMsgCount() {
        launchInViewModel({
            // The count is stored first, then LoadRefreshFreePrivateMsgCountdownBlock runs with
            // the count already in the state.
            val count = repository.loadFreePrivateMsgCount()
            _uiState.update { it.copy(chatCard = it.chatCard.copy(count = count)) }
            // With none left, the card counts down the time until they are granted again.
            LoadRefreshFreePrivateMsgCountdownBlock(this@BizIMChatViewModel1)()
        }, { _, _ -> })
    }

    private fun loadMessages(uid: String, lastMsgTime: Long) {
        launchInViewModel({
            // lastMsgTime is the seconds cursor from LoadMessages.
            val history = repository.loadMessages(uid, lastMsgTime)
            if (uid != peerId()) return@launchInViewModel
            // The older page is put in front of the current list. Example: current [m5, m6] and
            // page [m1..m4] give [m1..m6]. An empty page marks the history end.
            val messages = ArrayList<XMessage?>(history)
            messages.addAll(_uiState.value.messages)
            updateMessageTimes(messages)
            _uiState.update {
                it.copy(
                    messages = messages.toList(),
                    messageRevision = it.messageRevision + 1,
                    isLoadingHistory = false,
                    historyEndReached = history.isEmpty()
                )
            }
            emitEffect(BizIMChatEffect.FinishHistoryRefresh)
            // Runs UpdateMessageAction after the state holds the merged list.
            UpdateMessageAction(this@BizIMChatViewModel1)()
        }, { _, _ ->
            if (uid == peerId()) {
                _uiState.update { it.copy(isLoadingHistory = false) }
                emitEffect(BizIMChatEffect.FinishHistoryRefresh)
            }
        })
    }

    private fun revokeMessage(message: XMessage) {
        launchInViewModel({
            repository.revokeMessage(message)
            _uiState.update { it.copy(isRevoking = false) }
        }, { _, _ ->
            _uiState.update { it.copy(isRevoking = false) }
        })
    }

    private fun checkChatForbidden() {
        launchInViewModel({
            // Uses the peer at launch time; only a non-blank reason is shown.
            val forbiddenMessage = repository.checkChatForbidden(peerId())
            if (!forbiddenMessage.isNullOrBlank()) {
                emitEffect(BizIMChatEffect.ShowToast(forbiddenMessage))
            }
        }, { _, _ -> })
    }

    private fun requestAIConfig() {
        launchInViewModel({
            RequestAIConfigBlock(this@BizIMChatViewModel1)()
        }, { _, _ ->
            _uiState.update { it.copy(isAIRequesting = false) }
        })
    }

    private fun submitQuickReply(uid: String, config: UserGreetConfig) {
        launchInViewModel({
            // Failures of the submit show the wangluo_wu_toast message; success gives no feedback
            // here.
            repository.submitQuickReply(uid, config)
        }, { _, _ ->
            emitEffect(BizIMChatEffect.ShowToast(StringUtils.getString(R.string.wangluo_wu_toast)))
        })
    }

    private fun receiveRefreshFreePrivateMsg() {
        launchInViewModel({
            // Claims the refreshed free messages, then reloads the count and countdown through
            // loadFreePrivateMsgCount.
            repository.receiveRefreshFreePrivateMsg()
            loadFreePrivateMsgCount()
        }, { _, _ -> })
    }

    fun openIntimateSpace(fromIntimateEnter: Boolean) {
        val current = _uiState.value
        if (AppConfig.isNobleUser()) return
        // The same intimacy threshold of 100 as in checkAndLoadIntimateEnterInfo.
        if (current.intimacyInfo.intimacy < 100) return
        val userId = current.targetUser.userId
        if (!userId.isNullOrBlank()) {
            // The entry button passes isLovePartner as the tab (0 when the entry info is not
            // loaded); the logo passes null.
            val isLovePartner = if (fromIntimateEnter) {
                current.intimateEnterInfo?.isLovePartner ?: 0
            } else {
                null
            }
            emitEffect(
                BizIMChatEffect.OpenIntimateSpace(
                    targetUid = userId,
                    tab = isLovePartner
                )
            )
        }
    }

    fun showGiftDialog(trackAnalytics: Boolean) {
        if (trackAnalytics) {
            EventAgentWrapper.track("chat_page_gift_click", "to_user_id" to peerId())
        }
        // The dialog gets the current intimacy, which is 0 or stale until loadIntimacyInfo or a
        // socket push has filled it.
        emitEffect(BizIMChatEffect.ShowGiftDialog(_uiState.value.intimacyInfo.intimacy))
    }

    fun applyReadReceipts(receipts: List<V2TIMMessageReceipt>) {
        // Receipts are keyed by msgID; on duplicates, associateBy keeps the last one.
        val receiptMap = receipts.associateBy { it.msgID }
        if (receiptMap.isEmpty()) return
        val changedUids = linkedSetOf<String>()
        val messages = ArrayList(_uiState.value.messages)
        var changed = false
        // Messages without a TIM id or matching receipt, or whose read flag already agrees, are
        // left alone. Changed messages are replaced by copies, so the previous state's objects are
        // never touched.
        messages.forEachIndexed { index, message ->
            val msgID = message?.timMessage?.msgID ?: return@forEachIndexed
            val receipt = receiptMap[msgID] ?: return@forEachIndexed
            if (message.isPeerRead == receipt.isPeerRead) return@forEachIndexed
            messages[index] = message.copy().apply { this.isPeerRead = receipt.isPeerRead }
            changedUids += msgID
            changed = true
        }
        // changedMessageMsgIds lists only the ids flipped by this batch, letting the UI rebind
        // just those rows.
        if (changed) {
            _uiState.update {
                it.copy(
                    messages = messages,
                    messageRevision = it.messageRevision + 1,
                    changedMessageMsgIds = changedUids.toSet()
                )
            }
        }
    }

    /**
     * Makes a new user object with only six fields. signature and area default to the source's
     * values, while nickname, avatar and tag must be given.
     */
    fun copyUserInfo(
        source: BizImUserInfo,
        nickname: String?,
        avatar: String?,
        tag: String?,
        signature: String? = source.signature,
        area: String? = source.area
    ): BizImUserInfo {
        return BizImUserInfo().apply {
            this.userId = source.userId
            this.nickname = nickname
            this.avatar = avatar
            this.signature = signature
            this.area = area
            this.tag = tag
        }
    }

    fun updateMessage(message: XMessage) {
        // Messages of other conversations are ignored.
        if (message.userId != peerId()) return
        val messages = ArrayList(_uiState.value.messages)
        // Lookup uses XMessage equality, so an updated message replaces its existing entry.
        val idx = messages.indexOf(message)
        if (idx >= 0) {
            // An update keeps the row's current showTime, so dividers are not recomputed for
            // edits.
            messages[idx] = message.copy().apply {
                showTime = messages[idx]?.showTime ?: false
            }
        } else {
            // A new message is appended at the end, and dividers are recomputed over the whole
            // list. Only new type-194 custom messages raise the gift effect, so an update to an
            // old gift doesn't repeat it.
            messages += message
            updateMessageTimes(messages)
            if (message.type == 194 && message is CustomMessage) {
                val gift = JSONUtils.parseToBean(GiftMsgInfo::class.java, message.extendsData)
                emitEffect(BizIMChatEffect.GiftReceived(gift))
            }
        }
        // Bumps both counters and clears changedMessageMsgIds, unlike applyReadReceipts, which
        // fills it.
        _uiState.update {
            it.copy(
                messages = messages.toList(),
                messageRevision = it.messageRevision + 1,
                listRevision = it.listRevision + 1,
                changedMessageMsgIds = emptySet()
            )
        }
        // Diagnostic logging only; it reads the state after the update.
        viewModelScope.launch {
            Log.d(TAG_LOOP_DIAG, "upsertMessage: uid=${peerId()}, revision=${_uiState.value.messageRevision}")
            Log.d("BizIM_data_loop", "@@@MSG_PUSHED: uid=${peerId()}, revision=${_uiState.value.messageRevision}")
        }
    }

    // 删除 predicate 命中的消息
    fun removeMessages(predicate: (XMessage?) -> Boolean) {
        val current = _uiState.value
        val filtered = ArrayList(current.messages.filterNot(predicate))
        // Equal sizes mean nothing matched, so no state is emitted.
        if (filtered.size == current.messages.size) return
        updateMessageTimes(filtered)
        _uiState.update {
            it.copy(
                messages = filtered,
                messageRevision = it.messageRevision + 1,
                listRevision = it.listRevision + 1,
                changedMessageMsgIds = emptySet()
            )
        }
    }

    fun refreshOnlineState() {
        val uid = peerId().takeIf { it.isNotBlank() } ?: return
        _uiState.update {
            // Reads the unread count synchronously from BizIM; nothing is loaded over the network.
            it.copy(unReadCount = BizIM.getInstance().getUnreadCount(uid))
        }
    }

    fun updateProfileCard(profile: BizImProfileCardInfo?) {
        val state = _uiState.value
        // The card is placed only after the oldest history page has been reached, so it sits above
        // the first message, and only while the TIM connection is up.
        if (!state.historyEndReached) return
        if (!MsgConnection.getTimApi().isConnected) return

        val messages = ArrayList(state.messages)
        // Type 102 marks the profile card message.
        val profileIndex = messages.indexOfFirst { it != null && it.type == 102 }
        if (profileCardShown && profileIndex >= 0) {
            // Works on a copy; if the entry is not a ProfileCardMessage, nothing changes.
            val existing = (messages[profileIndex]?.copy() as? ProfileCardMessage) ?: return
            existing.profileCard = profile
            messages[profileIndex] = existing
            _uiState.update {
                it.copy(
                    messages = messages.toList(),
                    messageRevision = it.messageRevision + 1,
                    listRevision = it.listRevision + 1,
                    changedMessageMsgIds = emptySet()
                )
            }
            return
        }
        // Otherwise any stale card is removed and a new one is inserted at the head.
        if (profileIndex >= 0) {
            messages.removeAt(profileIndex)
        }
        messages.add(0, ProfileCardMessage().apply {
            isTop = false
            type = 102
            profileCard = profile
        })
        profileCardAdded = true
        profileCardShown = true
        updateMessageTimes(messages)
        _uiState.update {
            it.copy(
                messages = messages.toList(),
                messageRevision = it.messageRevision + 1,
                listRevision = it.listRevision + 1,
                changedMessageMsgIds = emptySet()
            )
        }
    }

    /**
     * Recomputes time dividers in place. A message shows its time when it falls in a different
     * minute from the previous message, or more than five minutes after the last divider. Example:
     * 10:00:10 shows (first message); 10:00:40 doesn't; 10:01:05 shows. Null and type-102 entries
     * are skipped and don't advance lastMessageTime.
     */
    fun updateMessageTimes(messages: MutableList<XMessage?>) {
        lastDividerTime = 0L
        lastMessageTime = 0L
        messages.forEachIndexed { index, message ->
            if (message == null || message.type == 102) return@forEachIndexed
            val shouldShowTime = when {
                lastMessageTime > 0L && !BizMsgUtils.isInSameMinute(lastMessageTime, message.messageTime) -> {
                    lastDividerTime = message.messageTime
                    true
                }
                message.messageTime - lastDividerTime > 5 * 60 * 1000L -> {
                    lastDividerTime = message.messageTime
                    true
                }
                else -> false
            }
            if (message.showTime != shouldShowTime) {
                // Only messages whose flag changes are replaced, by a copy, so unchanged rows keep
                // their object.
                messages[index] = message.copy().apply { this.showTime = shouldShowTime }
            }
            lastMessageTime = message.messageTime
        }
    }

    /**
     * Every tap is tracked first, then the call icon state decides the result.
     */
    fun handleCallClick(isVideo: Boolean) {
        val state = _uiState.value
        EventAgentWrapper.track(
            if (isVideo) "chat_page_video_click" else "chat_page_voice_click",
            "to_user_id" to state.targetUser.userId.orEmpty()
        )
        val info = state.intimacyInfo
        val callState = if (isVideo) {
            info.videoCallState()
        } else {
            info.voiceCallState()
        }
        // Usable states are checked in order: LOCK shows the intimacy level needed; the round top
        // bar forbids calls; a non-noble video call with compensation left offers that first;
        // otherwise the call starts.
        if (callState != CallIconState.OFF &&
            callState != CallIconState.BAN_SELF &&
            callState != CallIconState.BAN_TARGET &&
            callState != CallIconState.UNKNOWN
        ) {
            if (callState == CallIconState.LOCK) {
                val required = if (isVideo) info.videoIntimacy else info.voiceCallIntimacy
                val lockMessage = StringUtils.getString(
                    if (isVideo) R.string.qinmi_shiping_wenan else R.string.qinmi_yuying_wenan,
                    required
                )
                emitEffect(BizIMChatEffect.ShowIntimacyLock(lockMessage, required))
                return
            }
            if (state.isRoundTopBar) {
                val busyMessage = StringUtils.getString(
                    if (isVideo) R.string.shipin_yuying_lanjie else R.string.yuying_jinzhi_toast
                )
                emitEffect(BizIMChatEffect.ShowToast(busyMessage))
                return
            }
            if (isVideo && state.chatCard.videoCompensationCount > 0 && !AppConfig.isNobleUser()) {
                emitEffect(BizIMChatEffect.ShowVideoCompensation(state.chatCard.videoCompensationCount))
                return
            }
            val uid = peerId()
            if (uid.isNotBlank()) {
                emitEffect(BizIMChatEffect.StartCall(uid, isVideo))
            }
            return
        }
        // OFF, BAN_SELF and BAN_TARGET map to fixed status texts. UNKNOWN uses the server's
        // invalid toast only when it is non-blank, and otherwise shows nothing.
        val toastMessage = when (callState) {
            CallIconState.UNKNOWN -> {
                val invalidToast = if (isVideo) info.videoInvalidToast else info.voiceCallInvalidToast
                if (invalidToast != null && invalidToast.isNotBlank()) invalidToast else null
            }

            CallIconState.OFF -> StringUtils.getString(
                if (isVideo) R.string.shipin_call_off_desc else R.string.yuyin_call_off_desc
            )

            CallIconState.BAN_SELF -> StringUtils.getString(
                if (isVideo) R.string.shipin_call_ban_self_desc else R.string.yuyin_call_ban_self_desc
            )

            CallIconState.BAN_TARGET -> StringUtils.getString(
                if (isVideo) R.string.shipin_call_ban_target_desc else R.string.yuyin_call_ban_target_desc
            )

            else -> null
        }
        if (toastMessage != null) {
            emitEffect(BizIMChatEffect.ShowCallStatus(toastMessage))
        }
    }

    fun cancelLoadJob() {
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * profileInfo is changed in place, so old and new state share the same object. Only the
     * profileVersion bump makes the new state differ and be emitted. Without a loaded profile,
     * nothing happens.
     */
    fun setBlockedState(blocked: Boolean) {
        val userInfo = _uiState.value.profileInfo ?: return
        userInfo.blocked = blocked
        _uiState.update { it.copy(profileVersion = it.profileVersion + 1) }
    }

    fun updateFollowed(followed: Boolean) {
        // 更新 profileInfo.followed
        val userInfo = _uiState.value.profileInfo
        if (userInfo != null) {
            userInfo.followed = followed
            // Same in-place pattern as setBlockedState: the version bump is what makes the state
            // flow emit.
            _uiState.update { it.copy(profileVersion = it.profileVersion + 1) }
        }
    }

    /**
     * Skipped for noble users, intimacy below 100, a blank peer or a peer in BizNotify.userIds.
     * Otherwise the entry info loads without a peer-change check.
     */
    fun checkAndLoadIntimateEnterInfo(intimacy: Int, includeAssistantMsg: Boolean) {
        if (AppConfig.isNobleUser()) return
        if (intimacy < 100) return
        val uid = peerId().takeIf { it.isNotBlank() } ?: return
        if (BizNotify.userIds.contains(uid)) return
        launchInViewModel({
            val info = repository.loadIntimateEnterInfo(uid, includeAssistantMsg)
            _uiState.update { it.copy(intimateEnterInfo = info) }
        })
    }

    // 1013 亲密度，1030/1031 聊天卡，1033 聊天卡倒计时
    fun handleSocketEvent(code: String, json: String) {
        // Unknown codes are ignored.
        when (code) {
            "1013" -> handleIntimacySocket(json)
            "1030" -> handleChatCardSocket(json, false)
            "1031" -> handleChatCardSocket(json, true)
            "1033" -> handleChatCardCountDown(json)
        }
    }

    private fun handleIntimacySocket(json: String) {
        // runCatching absorbs parse errors, so a malformed push is dropped silently.
        runCatching {
            val type = object : TypeToken<BaseSocketBean<SocketIntimacy>>() {}.type
            Gson().fromJson<BaseSocketBean<SocketIntimacy>>(json, type)?.extends
        }.onSuccess { socketIntimacy ->
            if (socketIntimacy == null || socketIntimacy.otherUid != peerId()) return@onSuccess
            val old = _uiState.value.intimacyInfo
            // Intimacy, tips and tipsAttrs come from the push. The thresholds, counts and call
            // settings listed below are carried over from the current info.
            val info = BizImIntimacyInfo().apply {
                intimacy = socketIntimacy.intimacy
                tips = socketIntimacy.tips
                tipsAttrs = socketIntimacy.tipsAttrs
                audioIntimacy = old.audioIntimacy
                imageIntimacy = old.imageIntimacy
                videoIntimacy = old.videoIntimacy
                voiceCallIntimacy = old.voiceCallIntimacy
                freePrivateMsgCount = old.freePrivateMsgCount
                freePrivateMsgReceiveCountdown = old.freePrivateMsgReceiveCountdown
                freeVideoCallCount = old.freeVideoCallCount
                assistantEnabled = old.assistantEnabled
                videoEnabled = old.videoEnabled
                videoInvalidToast = old.videoInvalidToast
                videoCallDisableBy = old.videoCallDisableBy
                voiceCallEnabled = old.voiceCallEnabled
                voiceCallInvalidToast = old.voiceCallInvalidToast
                voiceCallDisableBy = old.voiceCallDisableBy
            }
            _uiState.update {
                it.copy(intimacyInfo = info, isAIEnabled = info.checkEnableAI() && !it.isRoundTopBar)
            }
            // Only crossing the threshold upward loads the entry info, this time with the
            // assistant message. Example: 95 to 102 loads it; 102 to 110 doesn't.
            if (old.intimacy < 100 && info.intimacy >= 100) {
                checkAndLoadIntimateEnterInfo(info.intimacy, true)
            }
        }
    }

    fun handleChatCardSocket(json: String, isVideoCompensation: Boolean) {
        runCatching {
            val type = object : TypeToken<BaseSocketBean<SocketChatCard>>() {}.type
            Gson().fromJson<BaseSocketBean<SocketChatCard>>(json, type)
        }.onSuccess { bean ->
            val card = bean?.extends ?: return@onSuccess
            // Chat card pushes are per account, so only pushes for the logged-in uid apply.
            if (card.uid.toString() != BizUtils.getUid()) return@onSuccess
            val time = bean.time
            // Pushes carry a time, and older ones than the stored countTime are ignored. Example:
            // countTime 500 and push time 480 change nothing, while time 500 is applied.
            val startRefreshCountdown =
                !isVideoCompensation && card.count == 0 && time >= _uiState.value.chatCard.countTime
            val stopCountdown =
                !isVideoCompensation && card.count > 0 && time >= _uiState.value.chatCard.countTime
            _uiState.update { state ->
                val cardState = state.chatCard
                if (isVideoCompensation && time >= cardState.videoCompensationTime) {
                    state.copy(
                        chatCard = cardState.copy(
                            videoCompensationCount = card.count,
                            videoCompensationTime = time
                        )
                    )
                } else if (!isVideoCompensation && time >= cardState.countTime) {
                    state.copy(
                        chatCard = cardState.copy(
                            count = card.count,
                            countdownText = (if (card.count > 0) null else cardState.countdownText) ?: "",
                            countdownSeconds = if (card.count > 0) null else cardState.countdownSeconds,
                            countTime = time
                        )
                    )
                } else {
                    state
                }
            }
            if (stopCountdown) {
                // Cards are back, so the running ticker is stopped.
                cancelLoadJob()
            }
            if (startRefreshCountdown) {
                val job = countdownJob
                if (job == null || !job.isActive) {
                    // The job handle is kept in countdownJob so the active-check above can skip
                    // duplicate fetches.
                    countdownJob = launchInViewModel({
                        val seconds = repository.loadRefreshFreePrivateMsgCountdown()
                        if (seconds != null && seconds > 0) {
                            _uiState.update {
                                it.copy(
                                    chatCard = it.chatCard.copy(
                                        countdownText = formatDuration(seconds),
                                        countdownSeconds = seconds
                                    )
                                )
                            }
                            // Starts the ticker only for a positive countdown; null or 0 leaves
                            // the card as it is.
                            startChatCardCountdown(seconds)
                        }
                    }, { _, _ -> })
                }
            }
        }
    }

    private fun handleChatCardCountDown(json: String) {
        runCatching {
            val type = object : TypeToken<BaseSocketBean<SocketDiamondsDesc>>() {}.type
            Gson().fromJson<BaseSocketBean<SocketDiamondsDesc>>(json, type)
        }.onSuccess { bean ->
            val desc = bean?.extends ?: return@onSuccess
            val cardState = _uiState.value.chatCard
            val count = cardState.count
            // A countdown already running (no cards, text shown, seconds left) takes priority: the
            // dialog just shows it and the pushed value is ignored.
            val pendingSeconds = cardState.countdownSeconds?.takeIf {
                count <= 0 && cardState.countdownText.isNotEmpty() && it > 0
            }
            if (pendingSeconds != null) {
                showChatCardCountdown(pendingSeconds, pushTimerUi = true)
                return@onSuccess
            }
            // A missing or non-positive countdown in the push ends handling.
            val countdown = desc.countdown?.takeIf { it > 0 } ?: return@onSuccess
            // With no cards, the pushed countdown is stored and ticked, and the dialog shows the
            // timer. With cards left, the dialog only shows the value.
            if (count <= 0) {
                _uiState.update {
                    it.copy(
                        chatCard = it.chatCard.copy(
                            countdownText = formatDuration(countdown),
                            countdownSeconds = countdown
                        )
                    )
                }
                startChatCardCountdown(countdown)
                showChatCardCountdown(countdown, pushTimerUi = true)
            } else {
                showChatCardCountdown(countdown, pushTimerUi = false)
            }
        }
    }

    fun showChatCardCountdown(seconds: Int, pushTimerUi: Boolean) {
        // The receive countdown prefers the positive freePrivateMsgReceiveCountdown from the
        // intimacy info and otherwise falls back to seconds.
        val receiveCountdown = _uiState.value.intimacyInfo.freePrivateMsgReceiveCountdown
            ?.takeIf { it > 0 } ?: seconds
        EventAgentWrapper.track("chat_card_countdown_click")
        emitEffect(BizIMChatEffect.ShowChatCardCountDown(seconds, receiveCountdown.toString(), pushTimerUi))
    }

    fun startChatCardCountdown(seconds: Int?) {
        // Any previous ticker is stopped first, so at most one countdown runs; a null value just
        // stops it.
        cancelLoadJob()
        if (seconds != null) {
            loadJob = launchInViewModel({
                var remaining: Int = seconds
                // Example: 3 writes 2, 1, 0 a second apart, then finishes. A cancelled job never
                // reaches the finish dispatch.
                while (remaining > 0) {
                    delay(1000L)
                    remaining--
                    val left = remaining
                    _uiState.update {
                        it.copy(
                            chatCard = it.chatCard.copy(
                                countdownText = formatDuration(left),
                                countdownSeconds = left
                            )
                        )
                    }
                }
                // Dispatching ChatCardCountdownFinished claims the refreshed free messages and
                // reloads the count.
                handleIntent(BizIMChatIntent.ChatCardCountdownFinished)
            }, { _, _ -> })
        }
    }

    private fun hideQuickReplies() {
        _uiState.update { it.copy(quickReplies = emptyList()) }
    }

    /**
     * Splits seconds into hours, minutes and seconds with US digits: 3725 gives "01:02:05" and 59
     * gives "00:00:59". null gives "".
     */
    fun formatDuration(second: Int?): String = if (second != null) {
        String.format(
            Locale.US,
            "%02d:%02d:%02d",
            second / 3600,
            second % 3600 / 60,
            second % 60
        )
    } else {
        ""
    }

    private companion object {
        /** 数据加载循环诊断日志 Tag */
        private const val TAG_LOOP_DIAG = "BizIM_loop_diag"
    }

}
