/*
 * Defines the closed set of actions and events a chat screen can hand to its handler, from taps
 * and text input to socket, follow, IM SDK and read-receipt notifications. Each is a variant of
 * one sealed interface, so a when over it can be checked for completeness at compile time.
 * Variants with no payload are singleton data objects, while those that carry values are data
 * classes, which compare by their fields.
 */
package chat.bithouse.kachi.biz.im

import com.galbedex.bean.MediaBean
import chat.bithouse.kachi.biz.base.data.main.FreeChatBean
import chat.bithouse.kachi.biz.base.event.FollowEvent
import chat.bithouse.kachi.biz.base.event.IMEvent
import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackUserState
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.data.UserGreetConfig
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.biz.im.vm.SnapshotPicState
import com.tencent.imsdk.v2.V2TIMMessageReceipt

/**
 * Because the interface is sealed, every implementation must sit in this module and package, so
 * adding a variant makes each exhaustive when over it fail to compile until the new case is
 * handled.
 */
sealed interface BizIMChatIntent {
    /**
     * Bundles all setup values in one intent, so the target user, conversation type and display
     * flags arrive together rather than in separate steps.
     */
    data class Initialize(
        val targetUser: BizImUserInfo,
        val conversationType: Long,
        val roundTopBar: Boolean,
        val forbidUnreadNum: Boolean,
        val isBigUserPlaceholder: Boolean
    ) : BizIMChatIntent

    data object BackClicked : BizIMChatIntent
    data object MoreClicked : BizIMChatIntent
    data object MoreUnfollowConfirmed : BizIMChatIntent
    data object MoreFollowClicked : BizIMChatIntent
    data object MoreRemarkClicked : BizIMChatIntent
    data object MoreReportClicked : BizIMChatIntent
    /**
     * The boolean is passed through unchanged, letting one variant cover both values of the flag
     * instead of two separate objects.
     */
    data class MoreBlockClicked(val isUnblocked: Boolean) : BizIMChatIntent
    data object VoiceCallClicked : BizIMChatIntent
    data object VideoCallClicked : BizIMChatIntent
    data object PhrasesClicked : BizIMChatIntent
    data object EmojiClicked : BizIMChatIntent
    data object PhotoClicked : BizIMChatIntent
    data object GiftClicked : BizIMChatIntent
    data object SoundInputClicked : BizIMChatIntent
    data class InputChanged(val text: String) : BizIMChatIntent
    /**
     * llmBatchId is nullable, so text may be sent with or without that id.
     */
    data class SendText(val content: String, val llmBatchId: String?) : BizIMChatIntent
    /**
     * The JSON stays a raw nullable string here; any parsing is left to whoever handles the
     * intent.
     */
    data class SendEmoticon(val extendsJson: String?) : BizIMChatIntent
    /** The picked photos. */
    data class MediaSelected(val media: ArrayList<MediaBean>) : BizIMChatIntent
    data object RecordSoundClicked : BizIMChatIntent
    data class RevokeMessage(val message: XMessage) : BizIMChatIntent
    data object LoadMessages : BizIMChatIntent
    data object SelfAvatarClicked : BizIMChatIntent
    data object OtherAvatarClicked : BizIMChatIntent
    data object IntimateEntryClicked : BizIMChatIntent
    data object IntimacyLogoClicked : BizIMChatIntent
    data object RequestAIConfig : BizIMChatIntent
    data object ClearUnread : BizIMChatIntent
    data class ChatCardAnimationRequested(val info: FreeChatBean) : BizIMChatIntent
    data class SnapshotStateChanged(val state: SnapshotPicState) : BizIMChatIntent
    data class BlackUserStateChanged(val state: BlackUserState) : BizIMChatIntent
    data object LiveRoomClicked : BizIMChatIntent
    data object RefreshPage : BizIMChatIntent
    data object RefreshOnlineState : BizIMChatIntent
    data object BlockConfirmAccepted : BizIMChatIntent
    data object ChatCardClicked : BizIMChatIntent
    data class ChatCardCountdownTipsClicked(val notificationEnabled: Boolean) : BizIMChatIntent
    data object ChatCardCountdownFinished : BizIMChatIntent
    data object VideoCompensationConfirmed : BizIMChatIntent
    data object GiftRequested : BizIMChatIntent
    data object CheckChatForbidden : BizIMChatIntent
    data class QuickReplyClicked(val config: UserGreetConfig) : BizIMChatIntent
    /**
     * message may be null, so a handler must cope with a click that has no CustomMessage attached.
     */
    data class GiftMessageClicked(val message: CustomMessage?) : BizIMChatIntent
    /**
     * Code and message are plain strings passed on as received, with no parsing at this level.
     */
    data class SocketMessageReceived(val code: String, val message: String) : BizIMChatIntent
    data class FollowEventReceived(val event: FollowEvent) : BizIMChatIntent
    data class ImEventReceived(val event: IMEvent) : BizIMChatIntent
    data object RefreshFreePrivateMsgCount : BizIMChatIntent
    /** The rows now on screen; their SDK messages get read receipts. */
    data class VisibleMessagesChanged(val messages: List<XMessage?>) : BizIMChatIntent
    data object InitialMessagesRendered : BizIMChatIntent
    data object OpenNextChat : BizIMChatIntent
    /**
     * Update and delete, like revoke, carry the whole XMessage rather than an id.
     */
    data class ImMessageUpdated(val message: XMessage) : BizIMChatIntent
    data class ImMessageDeleted(val message: XMessage) : BizIMChatIntent
    /**
     * Receipts arrive as the IM SDK's own V2TIMMessageReceipt objects, not converted to the app's
     * message types.
     */
    data class ImReadReceiptsReceived(val receipts: List<V2TIMMessageReceipt>) : BizIMChatIntent
    data object ReportMessageClicked : BizIMChatIntent
}
