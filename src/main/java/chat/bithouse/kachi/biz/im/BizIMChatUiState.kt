package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo
import chat.bithouse.kachi.biz.im.data.BizImProfileCardInfo
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.BizIntimateEnterInfo

/**
 * Every field has a default, so BizIMChatUiState() is a valid empty state and targetUser starts
 * with an empty name. Equality compares all fields; the message lists hold Any, so comparing them
 * relies on each element's own equals.
 */
data class BizIMChatUiState(
    val targetUser: BizImUserInfo = BizImUserInfo().apply { name = "" },
    val roundTopBar: Boolean = false,
    val forbidUnreadNum: Boolean = false,
    val officialAccount: Boolean = false,
    val unreadCount: Int = 0,
    val profileInfo: BizImProfileCardInfo? = null,
    val profileVersion: Long = 0L,
    val intimacyInfo: BizImIntimacyInfo = BizImIntimacyInfo(),
    val chatCard: BizIMChatCardUiState = BizIMChatCardUiState(0, "", null, 0L, 0, 0L),
    val intimateEnterInfo: BizIntimateEnterInfo? = null,
    val quickReplies: List<Any> = emptyList(),
    val showQuickReplies: Boolean = false,
    val isOnline: Boolean = false,
    val isSoundInput: Boolean = false,
    val inputText: String = "",
    val isAIEnabled: Boolean = false,
    val isAIRequesting: Boolean = false,
    val isLoading: Boolean = false,
    val isRevokeLoading: Boolean = false,
    val messages: List<Any> = emptyList(),
    val messageRevision: Long = 0L,
    val messageContentRevision: Long = 0L,
    val readReceiptChangedMessageIds: Set<Any> = emptySet(),
    val isLoadingHistory: Boolean = false,
    val historyEndReached: Boolean = false,
    val initialMessagesRendered: Boolean = false,
)
