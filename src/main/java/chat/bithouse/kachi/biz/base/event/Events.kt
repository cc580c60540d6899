/*
 * The app's EventBus events: each carries only what its subscribers read.
 */
package chat.bithouse.kachi.biz.base.event

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/** Base of the app's events; parcelable like every BizDataInfo. */
open class BaseEvent : BizDataInfo()

/** A blacklist change; the room's BlackEvent, with its BLACK and REMOVE_BLACK codes. */
typealias BlackEvent = chat.bithouse.kachi.room.report.event.BlackEvent

/** A follow (event 1) or unfollow result for [uid]; errno -1 until set. */
class FollowEvent : BaseEvent() {
    var event = 0
    var errno = -1
    var errMsg: String? = ""
    var uid: String? = ""
}

/** The user [uid] was reported. */
class ReportEvent(val uid: String?) : BaseEvent()

/** The account logged out; [fromUser] when the user asked for it. */
class LogoutEvent(val fromUser: Boolean) : BaseEvent()

/** Opens the route [goto] through the dispatch manager. */
class DispatchEvent(val goto: String?) : BaseEvent()

/** The first-charge offer changed: [balance] left and whether it is on. */
class FirstChargeEvent(val balance: Long, val firstChargeEnabled: Boolean) : BaseEvent()

/** The first-SVIP offer's [countdown] left. */
class FirstSVIPEvent(val countdown: Long) : BaseEvent()

/** Seconds left of the room's hot lucky bag. */
class RoomHotCountDownEvent(val countdown: Long) : BaseEvent()

/** The call history has unread entries when [hasUnRead] is above 0. */
class CallHistoryUnReadEvent(val hasUnRead: Int) : BaseEvent()

/** A sticky route from an install referral, opened once the main screen is up. */
class OpenInstallOpenPage(val url: String?) : BaseEvent()

/** A video call ended. */
class EndCallEvent(
    val uid: String?,
    val targetUid: String?,
    val callId: String?,
    val duration: Long,
    val videoCallType: Int,
    val isTalking: Boolean,
) : BaseEvent()

/** Switches the main screen's tab; some tabs then open [TabDynamic.uri] and the like. */
sealed class MainTabEvent : BaseEvent() {
    object TabHome : MainTabEvent()
    object TabMainVideo : MainTabEvent()
    object TabMy : MainTabEvent()
    object TabParty : MainTabEvent()
    object TabRandomRoom : MainTabEvent()
    class TabDynamic(val uri: String?) : MainTabEvent()
    class TabMessage(val uri: String?) : MainTabEvent()
    class TabMessageIntimacy(val uri: String?) : MainTabEvent()
}

class RefreshMessageEvent : BaseEvent()
class CallHistoryRefreshEvent : BaseEvent()
class TaskFinishEvent : BaseEvent()
class RoomUpdateSeatEvent : BaseEvent()
class RoomLotteryEvent : BaseEvent()
class RooReconnectEvent : BaseEvent()
class RedPacketCountDownEvent : BaseEvent()
class PersonalRoomAuthRefreshEvent : BaseEvent()
class NewUserSignEvent : BaseEvent()
class GuildEvent : BaseEvent()
class CloseRankDialogEvent : BaseEvent()
class DynamicRefreshEvent : BaseEvent()
