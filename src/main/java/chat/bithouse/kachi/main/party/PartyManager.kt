/*
 * Shows a loading indicator, fetches the current user's personal room authorization, and sends the
 * user to one of several places based on the result. The one method builds a request listener,
 * attaches it to a BizPersonalRoomAuthRequest and runs it. All branching happens inside the
 * listener callbacks. The fetched auth is stored on BizUser.instance before any branch runs. The
 * loading indicator is closed on error, on an empty payload, and after the branch chain.
 */
package chat.bithouse.kachi.main.party

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.biz.user.request.BizPersonalRoomAuthRequest
import chat.bithouse.kachi.biz.user.request.bean.PersonalRoomAuthInfo
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.main.party.dialog.RoomNoPermissionDialog
import chat.bithouse.kachi.room.RoomOnlineActivity
import chat.bithouse.kachi.room.data.RoomOfflineInfo
import com.blankj.utilcode.util.ActivityUtils
import unnamed.MiscHelpers

object PartyManager {

    /**
     * 进入房间
     */
    fun enterRoomForSelf(context: Context) {
        //loading
        CenterLoading.showOnTopActivity()

        // These callbacks decide the outcome. The request only runs after this listener is
        // attached below.
        val listener = object : SimpleModelRequestListener<PersonalRoomAuthInfo?>() {
            // On failure the loading is closed and the message, or a network-error text, is
            // toasted. Nothing is cached.
            override fun onError(code: Int, message: String?, bizInfo: BizInfo<*>?) {
                CenterLoading.dismissAll()
                ToastUtils.showTextOrNetworkError(message)
            }

            override fun onData(bizInfo: BizInfo<*>?) {
                //出错
                val auth = bizInfo?.data as PersonalRoomAuthInfo? ?: run {
                    // A missing payload ends the flow with only the loading closed. The return
                    // leaves onData, so the final dismiss is never reached.
                    CenterLoading.dismissAll()
                    return
                }

                val data = auth.data
                // The auth is cached before branching, so the rest of the app sees it even when a
                // dialog or H5 page follows.
                BizUser.instance.personalRoomAuth = auth

                //是否有房间权限
                when {
                    // The conditions are checked in order: level-limit popup, missing create
                    // permission, no room yet, existing room. Only the first match runs.
                    auth.shouldShowLevelLimitPopup() -> {
                        (context as? FragmentActivity
                            ?: ActivityUtils.getTopActivity() as? FragmentActivity)?.let { activity ->
                            activity.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                                // The dialog needs a FragmentActivity. The passed context is used
                                // if it is one, otherwise the top activity. If neither is a live
                                // FragmentActivity, nothing is shown, but the loading is still
                                // dismissed.
                                RoomNoPermissionDialog().apply {
                                    popup = auth.levelLimitPopup
                                    currentLevelTag = StringUtils.getString(R.string.create_room_limit_male_current_level)
                                    targetLevelTag = StringUtils.getString(R.string.create_room_limit_male_required_level)
                                    rules = StringUtils.getString(R.string.create_room_limit_view_rule_btn)
                                    // A null or blank goto target is ignored, so the button
                                    // dispatches nothing.
                                    onRulesClick = {
                                        auth.levelLimitPopup?.rulesGoto?.takeIf { it.isNotBlank() }?.let { page ->
                                            GlobalDispatchManager.dispatchUri(null, page)
                                        }
                                    }
                                    onConfirm = {
                                        auth.levelLimitPopup?.btnGoto?.takeIf { it.isNotBlank() }?.let { page ->
                                            GlobalDispatchManager.dispatchUri(null, page)
                                        }
                                    }
                                }.showSafely(it.supportFragmentManager, tag = "RoomNoPermissionDialog")
                            }
                        }
                    }

                    !auth.haveCreatePermission() -> {
                        // Without create permission, the permission H5 page opens with no format
                        // arguments.
                        MiscHelpers.openH5Url(R.string.h5_room_create_permission_url, arrayOf<Any>(), null)
                    }
                    // With permission but no room yet, the whole auth is serialized to JSON and
                    // handed to the room info screen.
                    !auth.hasCreatedRoom() -> {
                        //跳转创建房间界面
                        RouterConfig.Room.openRoomInfo(authInfoJson = JSONUtils.gson.toJson(auth))
                    }
                    else -> {
                        // If the room data is null, no navigation happens even though a room
                        // exists.
                        data?.let { roomData ->
                            when {
                                // Frozen is checked before offline, so a frozen room always opens
                                // the activation page.
                                auth.isInFrozen() -> {
                                    JumpUtils.H5Lucid().apply {
                                        url = StringUtils.getString(R.string.h5_room_activation_url)
                                    }.start(null)
                                }
                                auth.isOffLine() -> {
                                    // The own room is offline: its screen opens it again (personalRoom/startLive).
                                    val offline = RoomOfflineInfo().apply {
                                        // Only the room id, live id, name and cover are copied.
                                        // The result is passed to RoomOnlineActivity under the
                                        // "data" extra.
                                        prId = roomData.prid; liveId = roomData.live_id; prname = roomData.prname; cover = roomData.cover
                                    }
                                    ActivityUtils.startActivity(Intent(context, RoomOnlineActivity::class.java).putExtra("data", offline))
                                }
                                else -> {
                                    // A live room is entered by its live id, tagged with this
                                    // enter way.
                                    RoomJumpBuilder.create(roomData.live_id)
                                        .apply { enterWay = "party_create_room_success" }
                                        .navigate()
                                }
                            }
                        }
                    }
                }
                // Every branch of onData except the empty-payload return reaches this line, so the
                // loading closes after navigation starts.
                CenterLoading.dismissAll()
            }
        }

        // The listener is assigned before execute so the callbacks are in place when the request
        // runs.
        BizPersonalRoomAuthRequest().run {
            this.listener = listener
            this.execute()
        }
    }
}
