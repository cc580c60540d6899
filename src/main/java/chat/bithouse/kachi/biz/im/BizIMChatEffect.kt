/*
 * Defines a closed set of immutable value types, each naming one action for a chat screen and
 * carrying only the data that action needs. Cases that need no data are singletons. Because the
 * interface is sealed and internal, every case is declared here, and a `when` over it with no
 * `else` must list each one.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.data.user.BizFunctionForbiddenInfo

/**
 * Adding a case breaks every exhaustive `when` over this type until that case is handled, which
 * points out each place to update.
 */
internal sealed interface BizIMChatEffect {
    data class ApplyInputMode(val isSoundInput: Boolean) : BizIMChatEffect
    data class OpenUserDetail(val targetUid: String) : BizIMChatEffect
    /**
     * A data object has exactly one instance with value equality and a readable `toString`, so it
     * can be matched with `is` or `==`.
     */
    data object NavigateBack : BizIMChatEffect
    data class OpenRemark(val targetUid: String, val remark: String) : BizIMChatEffect
    data object OpenEmoticons : BizIMChatEffect
    data object OpenPhrases : BizIMChatEffect
    data class OpenMediaPicker(val targetUid: String) : BizIMChatEffect
    data class StartCall(val targetUid: String, val isVideo: Boolean) : BizIMChatEffect
    data class ShowCallStatus(val message: String) : BizIMChatEffect
    data class OpenAIDialog(val targetUid: String, val canSound: Boolean) : BizIMChatEffect
    data object ShowAIGuide : BizIMChatEffect
    /**
     * `tab` may be null, so receivers must handle the case where no tab is given.
     */
    data class OpenIntimateSpace(val targetUid: String, val tab: Int?) : BizIMChatEffect
    data class ShowGiftDialog(val currentIntimacy: Int) : BizIMChatEffect
    data class ShowIntimacyLock(val message: String, val requiredIntimacy: Int) : BizIMChatEffect
    data class ShowIntimacyGuide(val targetUid: String) : BizIMChatEffect
    data class ShowToast(val message: String) : BizIMChatEffect
    data object FinishHistoryRefresh : BizIMChatEffect
    data object ScrollMessagesToBottom : BizIMChatEffect
    data object RequestNotificationPermission : BizIMChatEffect
    data class StartRecording(val targetUid: String) : BizIMChatEffect
    data class ShowChatCardAnimation(val text: String, val toast: String) : BizIMChatEffect
    data class ShowChatCardCountDown(val countdown: Int, val countdownText: String, val useExternalCountdown: Boolean) : BizIMChatEffect
    data class ShowFreeChatCard(val count: Int) : BizIMChatEffect
    data class ShowVideoCompensation(val count: Int) : BizIMChatEffect
    data class ShowForbiddenDialog(val info: BizFunctionForbiddenInfo) : BizIMChatEffect
    /**
     * Only `conversationType` is non-null; every other field may be null when this value is built.
     */
    data class NavigateNextChat(
        val userId: String?,
        val conversationType: Int,
        val title: String?,
        val cover: String?,
        val verified: String?,
        val gender: String?,
    ) : BizIMChatEffect
    data class GiftReceived(val gift: GiftMsgInfo?) : BizIMChatEffect
    data object ShowUnfollowConfirm : BizIMChatEffect
    /**
     * `followedMe` comes before `followed` here but after it in ShowMoreDialog; both are Booleans,
     * so swapped arguments compile, and named arguments avoid that.
     */
    data class ShowBlockConfirm(val followedMe: Boolean, val followed: Boolean, val nickName: String) : BizIMChatEffect
    data class ShowMoreDialog(val followed: Boolean, val followedMe: Boolean, val nickName: String, val blocked: Boolean) : BizIMChatEffect
    data class OpenReport(val targetUid: String, val messageReport: Boolean) : BizIMChatEffect
    data class OpenLiveRoom(val liveId: String) : BizIMChatEffect
    data object PlayGuideAnimation : BizIMChatEffect
}
