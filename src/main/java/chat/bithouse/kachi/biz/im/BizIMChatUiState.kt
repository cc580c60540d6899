package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo
import chat.bithouse.kachi.biz.im.data.BizImProfileCardInfo
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.BizIntimateEnterInfo
import chat.bithouse.kachi.biz.im.data.UserGreetConfig
import chat.bithouse.kachi.biz.im.data.XMessage

/**
 * Every field has a default, so BizIMChatUiState() is a valid empty state and targetUser starts
 * with an empty name. Equality compares all fields.
 */
data class BizIMChatUiState(
    val targetUser: BizImUserInfo = BizImUserInfo().apply { name = "" },
    val isRoundTopBar: Boolean = false,
    val forbidUnreadNum: Boolean = false,
    /** The peer is a system account (BizNotify.userIds). */
    val isBlockedUser: Boolean = false,
    val unReadCount: Int = 0,
    val profileInfo: BizImProfileCardInfo? = null,
    val profileVersion: Long = 0L,
    val intimacyInfo: BizImIntimacyInfo = BizImIntimacyInfo(),
    val chatCard: BizIMChatCardUiState = BizIMChatCardUiState(0, "", null, 0L, 0, 0L),
    val intimateEnterInfo: BizIntimateEnterInfo? = null,
    val quickReplies: List<UserGreetConfig> = emptyList(),
    val onlineState: Boolean = false,
    val isSoundInput: Boolean = false,
    val inputText: String = "",
    val isAIEnabled: Boolean = false,
    val isAIRequesting: Boolean = false,
    val isRevoking: Boolean = false,
    val isSnapshotSending: Boolean = false,
    /** Oldest first. */
    val messages: List<XMessage?> = emptyList(),
    val messageRevision: Long = 0L,
    val listRevision: Long = 0L,
    /** msgIDs whose read receipt changed in the last update. */
    val changedMessageMsgIds: Set<String> = emptySet(),
    val isLoadingHistory: Boolean = false,
    val historyEndReached: Boolean = false,
    val initialMessagesRendered: Boolean = false,
)
