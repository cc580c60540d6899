/*
 * Shows and edits one room admin's permissions, and lets the owner remove that admin. The screen
 * draws from RoomManagerVM's uiState, and user actions go back to the VM as intents. One-shot
 * effects from the VM show toasts, or, after a save or a removal, push an event to every live
 * RoomActivity's RoomActivityVM and then close the page. The VM gets its starting data from the
 * launch Intent's extras, and any missing extra becomes an empty string.
 */
package chat.bithouse.kachi.room.manager.manage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithState
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.room.manager.manage.vm.RoomManagerPermissionEffect
import chat.bithouse.kachi.room.manager.manage.vm.RoomManagerPermissionIntent
import chat.bithouse.kachi.room.manager.manage.vm.RoomManagerPermissionUiState
import chat.bithouse.kachi.room.manager.manage.vm.RoomManagerVM
import chat.bithouse.kachi.room.vm.RoomActivityVM
import chat.bithouse.kachi.room.vm.RoomAdminPermissionChangedEvent
import chat.bithouse.kachi.room.vm.RoomAdminRemovedEvent
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * 具体管理员的权限管理页面
 */
class RoomManagePermissionActivity : BizBaseActivity() {

    /**
     * The VM is scoped to this activity, so it survives configuration changes, and it is only
     * created when first read.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[RoomManagerVM::class.java]
    }

    /**
     * The effect collector is set up before LoadInitialData is dispatched, so the toast and close
     * logic is already in place for any effect the load produces.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // collectAsState recomposes the screen each time uiState emits a new value.
            val uiState by viewModel.uiState.collectAsState()

            // onAction only logs the click and asks for confirmation; the removal intent is sent
            // from the dialog's confirm button.
            RoomManagePermissionScreen(
                state = uiState,
                onBack = { finish() },
                onAction = {
                    // 埋点
                    EventAgentWrapper.track("party_delete_admin_click")
                    showRemoveAdminDialog(uiState)
                },
                onIntent = viewModel::dispatch
            )
        }

        // 收集单次事件
        launchWithState(this, Lifecycle.State.STARTED) {
            // ShowToast, SaveSuccess and RemoveAdminSuccess are handled, and any other effect type
            // falls through to the else branch and is ignored.
            viewModel.effects.collect { effect ->
                when (effect) {
                    is RoomManagerPermissionEffect.ShowToast -> {
                        showToastMessage(effect.msg)
                    }
                    is RoomManagerPermissionEffect.SaveSuccess -> {
                        // 解析当前页面 intent 里的房间信息
                        val mRoomId: String = intent.getStringExtra(EXTRA_ROOM_ID) ?: ""
                        // If either extra is blank, no RoomActivity is told about the change, but
                        // the toast and delayed close still happen.
                        val mUid: String = intent.getStringExtra(EXTRA_UID) ?: ""
                        if (mRoomId.isNotBlank() && mUid.isNotBlank()) {
                            val uiState = viewModel.uiState.value
                            // The counts are taken from the state at the moment the save succeeds;
                            // for example, 5 permissions with 3 enabled gives enabledCount 3 and
                            // totalCount 5.
                            val enabledCount = uiState.permissions.count { it.enabled }
                            val totalCount = uiState.permissions.size
                            // Every RoomActivity in the app's activity list that is not finishing
                            // or destroyed gets the event through its own RoomActivityVM instance.
                            ActivityUtils.getActivityList().filterIsInstance<RoomActivity>()
                                .filter { !it.isFinishing && !it.isDestroyed }
                                .forEach { activity ->
                                    val roomActivityViewModel = ViewModelProvider(activity)[RoomActivityVM::class.java]
                                    if (mRoomId.isNotBlank() && mUid.isNotBlank()) {
                                        roomActivityViewModel.adminPermissionChangedEvent.tryEmit(
                                            RoomAdminPermissionChangedEvent(
                                                roomId = mRoomId,
                                                uid = mUid,
                                                enabledCount = enabledCount.coerceAtLeast(0),
                                                totalCount = totalCount.coerceAtLeast(0)
                                            )
                                        )
                                    }
                                }
                        }

                        // The close is posted 500 ms later on the decor view's queue rather than
                        // run at once, so the page stays up briefly after the toast.
                        showToastMessage(effect.msg)
                        // 延迟关闭页面
                        window.decorView.postDelayed({ finish() }, 500)
                    }
                    is RoomManagerPermissionEffect.RemoveAdminSuccess -> {
                        // 解析当前页面 intent 里的房间信息
                        val mRoomId: String = intent.getStringExtra(EXTRA_ROOM_ID) ?: ""
                        val mUid: String = intent.getStringExtra(EXTRA_UID) ?: ""
                        if (mRoomId.isNotBlank() && mUid.isNotBlank()) {
                            // Removal uses the same broadcast as a save, but the event carries
                            // only the room and user ids.
                            ActivityUtils.getActivityList().filterIsInstance<RoomActivity>()
                                .filter { !it.isFinishing && !it.isDestroyed }
                                .forEach { activity ->
                                    val roomActivityViewModel = ViewModelProvider(activity)[RoomActivityVM::class.java]
                                    if (mRoomId.isNotBlank() && mUid.isNotBlank()) {
                                        roomActivityViewModel.adminRemovedEvent.tryEmit(RoomAdminRemovedEvent(mRoomId, mUid))
                                    }
                                }
                        }

                        showToastMessage(effect.msg)
                        // 延迟关闭页面
                        window.decorView.postDelayed({ finish() }, 500)
                    }
                    else -> { /* ignore */ }
                }
            }
        }

        // 通过 Intent 获取数据
        viewModel.dispatch(
            RoomManagerPermissionIntent.LoadInitialData(
                roomId = intent.getStringExtra(EXTRA_ROOM_ID) ?: "",
                liveId = intent.getStringExtra(EXTRA_LIVE_ID) ?: "",
                uid = intent.getStringExtra(EXTRA_UID) ?: "",
                avatar = intent.getStringExtra(EXTRA_AVATAR) ?: "",
                nickname = intent.getStringExtra(EXTRA_NICKNAME) ?: "",
                description = intent.getStringExtra(EXTRA_DESCRIPTION) ?: "",
            )
        )

        // 状态栏
        ImmersionBar.with(this, false).run {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }
    }

    /**
     * 删除管理员操作
     */
    private fun showRemoveAdminDialog(uiState: RoomManagerPermissionUiState) {
        // Kept as a separate value because inside the apply block below, this refers to the dialog
        // builder.
        val activity = this
        TipDialogBuilder.create(activity)
            .apply {
                // The admin's nickname from the current state is formatted into the confirmation
                // text.
                text = StringUtils.getString(R.string.room_manage_remove_admin_tip, uiState.adminInfo.nickname)
                confirmBackground = R.drawable.stroke1_round24_ff3c5f
                confirmTextColor = activity.getColor(R.color.color_red_ff3c5f)
                listener = object : SimpleTipDialogListener() {
                    // Confirming is the only place in this file that dispatches RemoveAdmin, and
                    // it logs a second click event first.
                    override fun onSure(dialog: TipDialog?) {
                        EventAgentWrapper.track("party_delete_admin_second_click")
                        viewModel.dispatch(RoomManagerPermissionIntent.RemoveAdmin)
                    }
                }
            }.show()
    }

    /**
     * These keys are read only in onCreate, and they are private, so only code inside this class
     * can name them.
     */
    companion object {
        // Intent 数据传递 Keys
        private const val EXTRA_ROOM_ID = "extra_room_id"
        private const val EXTRA_LIVE_ID = "extra_live_id"
        private const val EXTRA_UID = "extra_uid"
        private const val EXTRA_AVATAR = "extra_avatar"
        private const val EXTRA_NICKNAME = "extra_nickname"
        private const val EXTRA_DESCRIPTION = "extra_description"
    }
}
