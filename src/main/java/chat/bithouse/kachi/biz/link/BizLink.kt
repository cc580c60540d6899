/*
 * BizLink runs one user's mic-link flow in a live room: it applies for a seat or accepts an
 * invite, joins the audio channel, cancels or ends the link, and keeps the apply-list counts on
 * screen up to date. Server pushes arrive through socketObserver, and HTTP replies arrive through
 * per-request listeners. Both write the shared fields applyInfo, pendingLinkInfo and linked, then
 * funnel into joinWithPermission, which checks the audio permission before joining the channel and
 * sending the connect request. Each async callback captures liveId when its request is sent and
 * drops the result if the instance was released or liveId changed meanwhile. liveId must be set
 * before any request, initEngine must run before a join can reach the engine, and release
 * unregisters the socket observer and resets the shared engine.
 */
package chat.bithouse.kachi.biz.link

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.BizMsgPeerInfo
import chat.bithouse.kachi.biz.base.jump.data.JumpData
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizMsgUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.isBackgroundServiceRunning
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.ConfirmDialogBuilder
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.biz.link.data.BizApplyInfo
import chat.bithouse.kachi.biz.link.data.BizApplyListInfo
import chat.bithouse.kachi.biz.link.data.BizLinkInfo
import chat.bithouse.kachi.biz.link.data.BizLinkListBean
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.biz.link.engine.AgoraTRtcEngineManager
import chat.bithouse.kachi.biz.link.engine.InitParam
import chat.bithouse.kachi.biz.link.engine.TRTCListener
import chat.bithouse.kachi.biz.link.request.AssignLinkInRequest
import chat.bithouse.kachi.biz.link.request.BizAdminLinkRequest
import chat.bithouse.kachi.biz.link.request.BizApplyRequest
import chat.bithouse.kachi.biz.link.request.BizLinkApplyListRequest
import chat.bithouse.kachi.biz.link.request.BizLinkCancelRequest
import chat.bithouse.kachi.biz.link.request.BizLinkConnectRequest
import chat.bithouse.kachi.biz.link.request.BizLinkEndRequest
import chat.bithouse.kachi.biz.link.request.BizLinkInfoRequest
import chat.bithouse.kachi.biz.link.request.BizLinkInviteRequest
import chat.bithouse.kachi.biz.link.request.BizStreamTypeRequest
import chat.bithouse.kachi.biz.link.service.BizLinkForegroundService
import chat.bithouse.kachi.biz.link.service.ForegroundServiceLaunchHelper
import chat.bithouse.kachi.biz.link.view.LinkListDialog
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.permission.RxPermissions
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.lib.utils.WeakHandler
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.room.manager.BizLinkListener
import chat.bithouse.kachi.room.view.GotoPortraitSetListener
import chat.bithouse.kachi.room.view.RoomViewBottomListener
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.zenredex.lib.net.HttpEngineFactory
import com.zenredex.lib.net.RequestListener
import com.zenredex.lib.net.request.HttpRequest
import com.zenredex.lib.net.response.HttpResponse
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import unnamed.LinkJoinRequestListener

/**
 * Implements WeakHandler.IHandler, so messages sent through handler come back to handleMessage on
 * the main looper.
 */
class BizLink(context: Context) : WeakHandler.IHandler {
    /**
     * Bound to the main looper, so anything posted here, such as the delayed message 108 or
     * refreshApplyList's runnable, runs on the UI thread.
     */
    @JvmField val handler: WeakHandler = WeakHandler(this, Looper.getMainLooper())
    @JvmField val gson: Gson = GsonFactory.getSingletonGson()

    /**
     * Cleared to null by release. The permission dialog code checks it for null and for a
     * finishing Activity before using it.
     */
    @JvmField var context: Context? = context
    @JvmField var roomListener: BizLinkListener? = null
    @JvmField var liveId: String? = null
    /**
     * Starts at 1 and is replaced only by onModeChanged. sendApplyRequest reads it after a
     * successful apply.
     */
    @JvmField var currentMode = 1
    /**
     * Only updateLinkState writes this flag. onModeChanged reads it to decide whether a mode
     * switch must reset the link state.
     */
    @JvmField var linked = false
    /**
     * The apply currently in flight, matched against incoming messages by linkid in
     * isCurrentApply. When it is null, cancelLinkRequest does nothing and endLink falls back to
     * the room manager's link content.
     */
    @JvmField var applyInfo: BizApplyInfo? = null
    /**
     * Set once by release. Every HTTP and socket callback tests it first, so late replies cannot
     * touch state that has been torn down.
     */
    @JvmField var released = false
    @JvmField var linkInfo: BizLinkInfo? = null
    /**
     * Holds an accept notice ("244") whose linkid did not match the current apply, for example
     * when the push beats the apply response. applyPendingLink consumes it once applyInfo has been
     * set.
     */
    @JvmField var pendingLinkInfo: BizMsgLinkInfo? = null
    @JvmField var inviteDialog: TipDialog? = null
    @JvmField var permissionDialog: TipDialog? = null
    /**
     * Holds only the audio permission. initEngine builds its own wider array, which adds
     * notifications on Android 13 and later.
     */
    @JvmField val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    @JvmField var engineManager: AgoraTRtcEngineManager? = null
    /**
     * Set by showLinkListDialog. fetchApplyList writes the count, the user's own position and the
     * list items into it whenever it is non-null.
     */
    @JvmField var linkListDialog: LinkListDialog? = null

    /**
     * Passed to each LinkListDialog created by showLinkListDialog.
     */
    @JvmField
    val adapterListener: LinkListDialog.LinkApplyListAdapterListener = object : LinkListDialog.LinkApplyListAdapterListener {
        // Opens the detail page of the row's user. It does this only while roomListener is
        // attached; a null bean or uid returns silently.
        override fun onAccept(bean: BizLinkListBean?) {
            if (roomListener != null) {
                val uid = bean?.user?.uid ?: return
                UserDetailActivity.start(ActivityUtils.getTopActivity(), uid)
            }
        }

        // Sends a BizLinkInviteRequest carrying this room, the row's link id and the row's user as
        // guest. On errno 0 it refreshes the list one second later; on any other reply it shows a
        // toast.
        override fun onDecline(bean: BizLinkListBean?) {
            if (bean == null) {
                return
            }
            val request = BizLinkInviteRequest()
            request.liveId = liveId
            request.linkId = bean.linkid
            request.guest = bean.user.uid
            val engine = HttpEngineFactory.create()
            engine.request = request
            // Captured at send time. The reply is ignored when liveId has moved to another room
            // before the response lands.
            val startLiveId = liveId
            engine.listener = object : RequestListener {
                override fun onResponse(request: HttpRequest, response: HttpResponse) {
                    if (!released && TextUtils.equals(startLiveId, liveId) && !released) {
                        if (response.code == 200 && response.body != null) {
                            // Assumes the HTTP engine has already parsed the body into a BizInfo.
                            // A body of another type would throw ClassCastException here.
                            val bizInfo = response.body as BizInfo<*>
                            if (bizInfo.errno == 0) {
                                // 108: refresh the apply list
                                handler.sendEmptyMessageDelayed(108, 1000L)
                                return
                            }
                            if (!TextUtils.isEmpty(bizInfo.errmsg)) {
                                showToastMessage(bizInfo.errmsg)
                                return
                            } else {
                                showToast(R.string.biz_link_apply_failed)
                                return
                            }
                        }
                        // A non-200 status or an empty body falls through to the generic failure
                        // toast.
                        showToast(R.string.biz_link_apply_failed)
                    }
                }
            }
            engine.postForm()
        }

        // Cancelling from the list dialog withdraws the current apply and shows the result as a
        // toast.
        override fun onCancel() {
            cancelLinkRequest(true)
        }
    }

    @JvmField
    var trtcListener: TRTCListener? = object : TRTCListener() {
        // When a track finishes, a set skipPending flag swallows exactly this one event and clears
        // itself. Otherwise the next index is played, but only while the controller is playing and
        // the playlist is not empty.
        override fun onAudioMixingFinished() {
            val listener = roomListener
            if (listener != null) {
                val controller = listener.manager.musicController
                if (controller.skipPending) {
                    controller.skipPending = false
                    return
                }
                if (controller.state.isPlaying && !controller.playList.isEmpty()) {
                    controller.play(controller.nextIndex(true), true)
                }
            }
        }

        // Each engine position tick is copied into the controller state as positionMs, narrowed
        // from Long to Int. This happens only while a current track exists, and notifyListener
        // then pushes the change to the UI.
        override fun onAudioMixingPositionChanged(position: Long) {
            val listener = roomListener
            if (listener != null) {
                val controller = listener.manager.musicController
                val state = controller.state
                if (state.currentMusic != null) {
                    controller.state = state.copy(positionMs = position.toInt())
                    controller.notifyListener()
                }
            }
        }

        override fun onTokenPrivilegeWillExpire() {
            // A token about to expire re-reads link info with the mic check enabled.
            fetchLinkInfo(true)
        }

        override fun onSpeakerVolume(volume: Int, uid: String) {
            // The volume callback is moved onto the UI thread before it touches the mic seats.
            ThreadUtils.runOnUiThread(LinkSeatMicUpdater(this@BizLink, volume, uid))
        }
    }

    @JvmField
    val socketObserver: SocketObserveManager.SocketMessageObserve = object : SocketObserveManager.SocketMessageObserve {
        override fun onMessage(method: String, message: String) {
            if (TextUtils.isEmpty(message)) return
            // Any exception thrown by parsing or by the handlers below is swallowed, so a
            // malformed payload is simply dropped.
            try {
                if (TextUtils.equals(BizMsgUtils.getLiveId(message), liveId)) {
                    // For "241", canInviteToLink on the bottom bar listener is called only when
                    // the room feed has mic_mode 1. The when below has no "241" branch.
                    if ("241" == method) {
                        val bottomManager = roomListener?.manager?.linkListener?.roomView?.bottomManager
                        if (bottomManager != null) {
                            val feed = bottomManager.roomInfo?.feed
                            if (feed != null && feed.mic_mode == 1) {
                                val bottomListener = bottomManager.bottomListener
                                if (bottomListener != null) {
                                    (bottomListener as RoomViewBottomListener).canInviteToLink()
                                }
                            }
                        }
                    }
                    when (method) {
                        "243" -> {
                            // "243" refreshes the apply list through the handler and returns
                            // without any other change.
                            refreshApplyList()
                            return
                        }

                        "244" -> {
                            // "244" has three cases. A manager invite replaces applyInfo and opens
                            // the agree/refuse dialog. A linkid matching the current apply
                            // replaces applyInfo and joins at once. Any other linkid is stashed in
                            // pendingLinkInfo. The first two cases clear pendingLinkInfo, and both
                            // set needMute to false.
                            val messageInfo = parseLinkMessage(message)
                            if (messageInfo.extendsX.isManagerInvite) {
                                pendingLinkInfo = null
                                applyInfo = BizApplyInfo().apply {
                                    linkid = messageInfo.extendsX.linkid
                                    needMute = false
                                }
                                showAdminInviteDialog()
                            } else if (isCurrentApply(messageInfo.extendsX.linkid)) {
                                pendingLinkInfo = null
                                applyInfo = BizApplyInfo().apply {
                                    linkid = messageInfo.extendsX.linkid
                                    needMute = false
                                }
                                joinWithPermission()
                            } else {
                                pendingLinkInfo = messageInfo.extendsX
                            }
                            // This toast depends only on checkIsAdminInvite, not on which of the
                            // three branches above ran.
                            if (messageInfo.extendsX.checkIsAdminInvite()) {
                                showToastMessage(
                                    StringUtils.getString(R.string.room_apply_mic_succ_toast)
                                )
                            }
                        }

                        "245" -> {
                            // "245" and "242" act the same way for the current apply: they drop
                            // applyInfo and reset linked with a bottom-bar refresh. They differ
                            // only in the toast text, and messages for other link ids are ignored.
                            val messageInfo = parseLinkMessage(message)
                            if (isCurrentApply(messageInfo.extendsX.linkid)) {
                                showToastMessage(
                                    StringUtils.getString(R.string.biz_link_link_apply_rejected)
                                )
                                applyInfo = null
                                updateLinkState(false, true)
                            }
                        }

                        "242" -> {
                            val messageInfo = parseLinkMessage(message)
                            if (isCurrentApply(messageInfo.extendsX.linkid)) {
                                showToastMessage(
                                    StringUtils.getString(R.string.biz_link_link_apply_timeout)
                                )
                                applyInfo = null
                                updateLinkState(false, true)
                            }
                        }

                        "247" -> {
                            // "247" only shows a toast for the current apply; the link state is
                            // left as it is.
                            val messageInfo = parseLinkMessage(message)
                            if (isCurrentApply(messageInfo.extendsX.linkid)) {
                                showToast(R.string.biz_link_notify_time_overlimit)
                            }
                        }

                        "248" -> {
                            // "248" for the current apply runs the full endLink teardown.
                            val messageInfo = parseLinkMessage(message)
                            if (isCurrentApply(messageInfo.extendsX.linkid)) {
                                endLink()
                            }
                        }

                        else -> {}
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Registering in init means every constructed instance keeps receiving socket messages until
     * release removes the observer.
     */
    init {
        SocketObserveManager.addObserver(socketObserver)
    }

    /**
     * Needs a top activity, which is cast to FragmentActivity. If the audio permission is missing,
     * it asks first and sends the apply only in onSuccess; denial shows a toast and sends nothing.
     */
    fun applyLink(applyPos: Int) {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (!RxPermissions.isGranted(activity, permissions)) {
            PermissionManager.requestPermissions(
                activity as FragmentActivity,
                permissions,
                object : PermissionManager.PermissionRequestCallBack {
                    override fun onSuccess() {
                        sendApplyRequest(applyPos)
                    }

                    override fun onDenied() {
                        showToastMessage(
                            StringUtils.getString(R.string.biz_link_audio_permission_requested)
                        )
                    }

                    override fun onAlreadyGranted() {}
                }
            )
            return
        }
        // This is where the apply goes out when the permission was already held.
        sendApplyRequest(applyPos)
    }

    /**
     * Sends an apply for seat applyPos. Position 0 sets useHost to "Y" and any other position sets
     * it to "N", so applyLink(0) sends "Y" and applyLink(3) sends "N".
     */
    fun sendApplyRequest(applyPos: Int) {
        val request = BizApplyRequest()
        request.liveId = liveId
        request.applyPos = applyPos
        if (applyPos == 0) request.useHost = "Y" else request.useHost = "N"
        val engine = HttpEngineFactory.create()
        engine.request = request
        val startLiveId = liveId
        engine.listener = object : RequestListener {

            override fun onResponse(request: HttpRequest, response: HttpResponse) {
                if (!released && TextUtils.equals(startLiveId, liveId) && !released) {
                    if (response.code == 200 && response.body != null) {
                        val bizInfo = response.body as BizInfo<*>
                        // Success needs all three of errno 0, non-null data and sub_errno 0. Only
                        // then are linked and the bottom bar updated and applyInfo replaced.
                        if (bizInfo.errno == 0 && bizInfo.data != null && (bizInfo.data as BizApplyInfo).sub_errno == 0) {
                            updateLinkState(true, true)
                            if (currentMode == 1) {
                                roomListener
                            }
                            applyInfo = bizInfo.data as BizApplyInfo
                            applyInfo!!.needMute = false
                            // Runs after applyInfo has been assigned, so a "244" push that arrived
                            // earlier for this linkid can now match and trigger the join.
                            applyPendingLink()
                            fetchApplyList()
                            if (applyInfo!!.checkIsApply()) {
                                showToastMessage(
                                    StringUtils.getString(
                                        R.string.room_apply_mic_toast
                                    )
                                )
                            }
                            return
                        }
                        val data = bizInfo.data
                        if (data != null) {
                            val applyResult = data as BizApplyInfo
                            // When data is present, sub_errno 10010 shows the portrait prompt
                            // whatever errno says. It passes jump_data along when present and null
                            // otherwise.
                            if (applyResult.sub_errno == 10010) {
                                if (applyResult.jump_data != null) {
                                    showPortraitApplyTip(applyResult.jump_data!!)
                                    return
                                } else {
                                    showPortraitApplyTip(null)
                                    return
                                }
                            }
                        }
                        // Any other failure with a 200 reply shows errmsg. Non-200 replies are
                        // ignored silently.
                        showToastMessage(bizInfo.errmsg)
                    }
                }
            }
        }
        engine.postForm()
    }

    /**
     * When autoJoinLink is true, the room manager's checkLinkPermission must pass before anything
     * else happens. When the audio permission is then denied, the auto path only shows a toast,
     * while the manual path opens a blocking dialog.
     */
    fun adminLinkWithPermission(applyPos: Int, autoJoinLink: Boolean) {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (autoJoinLink) {
            if (roomListener != null && !roomListener!!.manager.checkLinkPermission()) {
                return
            }
        }
        if (!RxPermissions.isGranted(activity, permissions)) {
            PermissionManager.requestPermissions(
                activity as FragmentActivity,
                permissions,
                object : PermissionManager.PermissionRequestCallBack {
                    override fun onSuccess() {
                        // The int position is sent as its decimal string, so 2 becomes "2".
                        sendAdminLinkRequest(applyPos.toString() + "")
                    }

                    override fun onDenied() {
                        if (autoJoinLink) {
                            showToastMessage(
                                StringUtils.getString(R.string.biz_link_audio_permission_requested)
                            )
                            return
                        }
                        // The dialog is built only on a context that is still alive; after
                        // release, context is null and this returns.
                        val ctx = context ?: return
                        if (ctx is Activity && (ctx.isDestroyed || ctx.isFinishing)) {
                            return
                        }
                        val builder = TipDialogBuilder.create(ctx)
                        builder.text =
                            StringUtils.getString(R.string.biz_link_audio_permission_requested)
                        builder.confirmText = StringUtils.getString(R.string.ok)
                        builder.cancelText = StringUtils.getString(R.string.exit_room)
                        builder.isPersistent = false
                        builder.canceledOnTouchOutside = false
                        builder.listener = object : TipDialogListener {
                            // Confirm opens the app settings page and cancel finishes the
                            // Activity. Neither choice retries the request.
                            override fun onSure(dialog: TipDialog) {
                                val ctx = context
                                if (ctx is Activity) {
                                    PermissionManager.openAppSettings(ctx)
                                }
                            }

                            override fun onCancel(dialog: TipDialog) {
                                val ctx = context
                                if (ctx is Activity) {
                                    ctx.finish()
                                }
                            }
                        }
                        builder.cancelable = false
                        // Kept so that onContextChanged can close this dialog when the context is
                        // swapped.
                        permissionDialog = builder.show()
                    }

                    override fun onAlreadyGranted() {}
                }
            )
            return
        }
        sendAdminLinkRequest(applyPos.toString() + "")
    }

    /**
     * Unlike sendApplyRequest, success here only stores applyInfo and checks for a pending accept.
     * linked, needMute and the apply list are left unchanged, and errmsg is shown only when it is
     * non-empty.
     */
    fun sendAdminLinkRequest(applyPos: String) {
        val request = BizAdminLinkRequest()
        request.liveId = liveId
        request.applyPos = applyPos
        val engine = HttpEngineFactory.create()
        engine.request = request
        val startLiveId = liveId
        engine.listener = object : RequestListener {
            override fun onResponse(request: HttpRequest, response: HttpResponse) {
                if (!released && TextUtils.equals(startLiveId, liveId) && !released) {
                    if (response.code == 200 && response.body != null) {
                        val bizInfo = response.body as BizInfo<*>

                        if (bizInfo.errno == 0 && bizInfo.data != null && (bizInfo.data as BizApplyInfo).sub_errno == 0) {
                            applyInfo = bizInfo.data as BizApplyInfo
                            applyPendingLink()
                            return
                        }
                        val data = bizInfo.data
                        if (data != null) {
                            val applyResult = data as BizApplyInfo
                            if (applyResult.sub_errno == 10010) {
                                if (applyResult.jump_data != null) {
                                    showPortraitApplyTip(applyResult.jump_data!!)
                                    return
                                } else {
                                    showPortraitApplyTip(null)
                                    return
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(bizInfo.errmsg)) {
                            showToastMessage(bizInfo.errmsg)
                        }
                    }
                }
            }
        }
        engine.postForm()
    }

    /**
     * Sends an assign-to-seat request for uid at applyPos through the request's own listener. An
     * error with an empty message shows the network toast, and success refreshes the apply list.
     */
    fun assignLinkIn(applyPos: Int, uid: String?) {
        val request = AssignLinkInRequest()
        val startLiveId = liveId
        request.liveId = liveId
        request.uid = uid
        request.applyPos = applyPos
        request.listener = object : SimpleModelRequestListener<JsonObject?>() {
            override fun onError(code: Int, message: String, bizInfo: BizInfo<*>) {
                if (!released && TextUtils.equals(startLiveId, liveId) && !released) {
                    showToastMessage(
                        if (TextUtils.isEmpty(
                                message
                            )
                        ) StringUtils.getString(R.string.wangluo_wu_toast) else message
                    )
                }
            }

            override fun onData(bizInfo: BizInfo<*>) {
                if (!released && TextUtils.equals(startLiveId, liveId) && !released) {
                    refreshApplyList()
                }
            }
        }
        request.executeAlt()
    }

    /**
     * endLink runs first, while released is still false and applyInfo is still present, so the end
     * request can still be sent. Pending refreshes are removed before released is set.
     */
    fun release() {
        endLink()
        handler.removeMessages(108)
        // 停止前台服务保活
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) activity.stopService(Intent(activity, BizLinkForegroundService::class.java))
        released = true
        cancelLinkRequest(false)
        trtcListener = null
        // The engine comes from a shared instance, so it leaves the channel and detaches its
        // listener. Its init and ready deferreds are cancelled when still active and replaced with
        // fresh ones, so a later BizLink can initialize it again.
        engineManager?.let { eng ->
            eng.rtcEngine?.leaveChannel()
            eng.listener = null
            if (eng.initDeferred.isActive) {
                eng.initDeferred.cancel(null)
            }
            eng.initDeferred = CompletableDeferred()
            if (eng.engineReady.isActive) {
                eng.engineReady.cancel(null)
            }
            eng.engineReady = CompletableDeferred()
        }
        SocketObserveManager.observers.remove(socketObserver)
        context = null
        linkInfo = null
        pendingLinkInfo = null
    }

    /**
     * Only what 108 is handled; it refreshes the apply list. Every other message id is ignored.
     */
    override fun handleMessage(msg: Message?) {
        if (msg == null) return
        when (msg.what) {
            108 -> refreshApplyList()
        }
    }

    /**
     * Returns false when there is no apply. TextUtils.equals treats two nulls as equal, so an
     * apply with a null linkid matches a message with a null linkid.
     */
    fun isCurrentApply(linkId: String?): Boolean {
        if (applyInfo == null) return false
        return TextUtils.equals(applyInfo!!.linkid, linkId)
    }

    /**
     * Posts the fetch through the main-looper handler, so callers on socket or network threads
     * start fetchApplyList on the UI thread.
     */
    fun refreshApplyList() {
        val runnable = Runnable { fetchApplyList() }
        handler.post(runnable)
    }

    /**
     * Acts only when the invite dialog is showing; in that case it also withdraws the apply
     * without a toast. Exceptions from dismissing, such as a dead window, are swallowed.
     */
    fun dismissInviteDialog() {
        try {
            if (inviteDialog != null && inviteDialog!!.isShowing) {
                inviteDialog!!.dismiss()
                cancelLinkRequest(false)
                inviteDialog = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * isAdmin switches the dialog into count mode, where fetchApplyList writes the total instead
     * of the user's own position. The fetch runs after show so the results land in the new dialog.
     */
    fun showLinkListDialog(isAdmin: Boolean) {
        val activity = ActivityUtils.getTopActivity() ?: return
        val linkListDialog = LinkListDialog()
        linkListDialog.listener = adapterListener
        linkListDialog.isCountMode = isAdmin
        this.linkListDialog = linkListDialog
        linkListDialog.show(
            (activity as FragmentActivity).supportFragmentManager,
            "RoomLinkListDialog"
        )
        refreshApplyList()
    }

    /**
     * Gets the shared engine and reads the ear-monitoring preference, which is on only when it is
     * stored as 1 and the room view has a featureSettingsManager. It then initializes the engine,
     * loads link info, refreshes the list, closes any invite dialog and starts the foreground
     * service.
     */
    fun initEngine() {
        engineManager = AgoraTRtcEngineManager.instance
        var earMock = false
        val viewListener = roomListener?.manager?.linkListener
        if (viewListener != null && viewListener.roomView.featureSettingsManager != null) {
            earMock = PreferenceHelper.getInt("key_ear_monitoring_switch", 0) == 1
        }
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            // Engine init is skipped when there is no top activity, but the fetches below still
            // run.
            engineManager!!.init(InitParam(activity, earMock, trtcListener!!))
        }

        fetchLinkInfo(false)
        refreshApplyList()
        dismissInviteDialog()

        // 启动麦位前台服务保活（Android 13+ 需先请求通知权限）
        val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        }
        val requestActivity = ActivityUtils.getTopActivity()
        if (requestActivity != null) {
            // If any permission is missing, the service is started only from onSuccess and the
            // method returns. A denial leaves the service unstarted.
            if (!RxPermissions.isGranted(requestActivity, permissions)) {
                PermissionManager.requestPermissions(
                    requestActivity as FragmentActivity, permissions,
                    object : PermissionManager.PermissionRequestCallBack {
                        override fun onSuccess() {
                            if (!isBackgroundServiceRunning() && !isBackgroundServiceRunning()) {
                                try {
                                    val topActivity = ActivityUtils.getTopActivity()
                                    // launchOrDefer gets the current top activity, which may be
                                    // null. Any exception from starting the service is swallowed.
                                    ForegroundServiceLaunchHelper.launchOrDefer(topActivity, BizLinkForegroundService::class.java)
                                } catch (e: Exception) {
                                }
                            }
                        }

                        override fun onDenied() {}
                        override fun onAlreadyGranted() {}
                    }
                )
                return
            }

            // 权限已授予/已具备，直接启动前台服务
            if (!isBackgroundServiceRunning() && !isBackgroundServiceRunning()) {
                try {
                    val topActivity = ActivityUtils.getTopActivity()
                    ForegroundServiceLaunchHelper.launchOrDefer(topActivity, BizLinkForegroundService::class.java)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Consumes the stashed accept notice exactly once: it is cleared before the check. It triggers
     * a join only when both its live id and its linkid match the current room and apply, and
     * otherwise it is discarded.
     */
    fun applyPendingLink() {
        if (pendingLinkInfo != null) {
            val linkInfo = pendingLinkInfo!!
            pendingLinkInfo = null
            val linkKey = linkInfo.liveid
            if (TextUtils.equals(linkKey, liveId) && isCurrentApply(linkInfo.linkid)) {
                joinWithPermission()
            }
        }
    }

    /**
     * Does nothing after release or when no apply exists. The cancel is sent for applyInfo's
     * linkid, and showToast controls both the error toast and the success toast.
     */
    fun cancelLinkRequest(showToast: Boolean) {
        if (released) return
        if (applyInfo != null) {
            val startLiveId = liveId
            val request = BizLinkCancelRequest()
            request.linkId = applyInfo!!.linkid
            request.listener = object : SimpleModelRequestListener<Any?>() {
                override fun onError(code: Int, message: String, bizInfo: BizInfo<*>) {
                    if (released || !TextUtils.equals(startLiveId, liveId) || released) {
                        return
                    }
                    var message = message
                    if (TextUtils.isEmpty(message)) {
                        message = StringUtils.getString(R.string.wangluo_wu_toast)
                    }
                    if (showToast) showToastMessage(message)
                }

                // State is cleared only on server success. After a failed cancel, applyInfo and
                // linked stay as they were.
                override fun onData(bizInfo: BizInfo<*>) {
                    if (!released && TextUtils.equals(startLiveId, liveId)) {
                        if (released) {
                            return
                        }
                        // The apply is dropped and the local link flag is reset.
                        applyInfo = null
                        updateLinkState(false, true)
                        if (showToast) {
                            showToastMessage(
                                StringUtils.getString(R.string.biz_link_link_cancel)
                            )
                        }
                    }
                }
            }
            request.executeAlt()
        }
    }

    /**
     * Works only when the room manager exposes a link listener. The confirm dialog is built on the
     * room view's context, and jumpData, possibly null, is handed to GotoPortraitSetListener.
     */
    fun showPortraitApplyTip(jumpData: JumpData?) {
        val viewListener = roomListener?.manager?.linkListener
        if (viewListener != null) {
            val roomView = viewListener.roomView
            val builder = ConfirmDialogBuilder.create(roomView.context)
            builder.title = StringUtils.getString(R.string.portrait_apply_link_tip)
            builder.confirmText = StringUtils.getString(R.string.portrait_create)
            builder.listener = GotoPortraitSetListener(jumpData, roomView)
            builder.show()
        }
    }

    /**
     * A mode change while linked resets the link state. For example, with linked true and mode
     * going from 1 to 2, linked becomes false and the bottom bar refreshes; passing the same mode
     * changes nothing.
     */
    fun onModeChanged(mode: Int) {
        val prevMode = currentMode
        if (linked && mode != prevMode) {
            updateLinkState(false, true)
        }
        currentMode = mode
    }

    /** Called after [context] is replaced: the permission dialog built on the old one is closed. */
    fun onContextChanged() {
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    /**
     * Always stores the new flag. The bottom-bar refresh happens only when pairPaid is true and
     * roomListener is attached; every caller here passes true.
     */
    fun updateLinkState(newLinkState: Boolean, pairPaid: Boolean) {
        linked = newLinkState
        if (roomListener != null && pairPaid) {
            val bottomManager = roomListener!!.manager.linkListener?.roomView?.bottomManager
            bottomManager?.refreshLinkStatus()
        }
    }

    /**
     * Builds a non-cancelable invite dialog on a live top activity. Agree joins with a permission
     * check, refuse withdraws the apply with a toast, and both choices clear inviteDialog.
     */
    fun showAdminInviteDialog() {
        val activity = ActivityUtils.getTopActivity()
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        val builder = TipDialogBuilder.create(activity)
        builder.iconRes = R.drawable.icon_room_admin_invite_mic
        builder.text = StringUtils.getString(R.string.paidui_yaoqing_tanchuangtishi)
        builder.confirmText = StringUtils.getString(R.string.paidui_yaoqing_tongyi)
        builder.cancelText = StringUtils.getString(R.string.paidui_yaoqing_jujue)
        builder.cancelable = false
        builder.canceledOnTouchOutside = false
        builder.listener = object : TipDialogListener {
            override fun onSure(dialog: TipDialog) {
                joinWithPermission()
                inviteDialog = null
            }

            override fun onCancel(dialog: TipDialog) {
                cancelLinkRequest(true)
                inviteDialog = null
            }
        }
        // Stored so that dismissInviteDialog, called from initEngine, can close a stale invite.
        inviteDialog = builder.show()
    }

    /**
     * Posts a link-info request for liveId and hands the reply, together with this instance and
     * checkMic, to LinkJoinRequestListener. initEngine passes false and token expiry passes true.
     */
    fun fetchLinkInfo(checkMic: Boolean) {
        val infoRequest = BizLinkInfoRequest()
        infoRequest.liveId = liveId
        val requestEngine = HttpEngineFactory.create()
        requestEngine.request = infoRequest
        requestEngine.listener = LinkJoinRequestListener(this, checkMic)
        requestEngine.postForm()
    }

    /**
     * Fetches the apply list and, on errno 0, updates both the list dialog and the bottom bar.
     * Non-200 replies and non-zero errno change nothing.
     */
    fun fetchApplyList() {
        val request = BizLinkApplyListRequest()
        request.liveId = liveId
        val engine = HttpEngineFactory.create()
        engine.request = request
        val startLiveId = liveId
        engine.listener = object : RequestListener {

            override fun onResponse(request: HttpRequest, response: HttpResponse) {
                if (!released && TextUtils.equals(startLiveId, liveId) && !released && response.code == 200 && response.body != null) {
                    val bizInfo = response.body as BizInfo<*>

                    if (bizInfo.errno == 0) {
                        val listInfo: BizApplyListInfo = bizInfo.data as BizApplyListInfo
                        val applyItems: List<BizLinkListBean> = listInfo.applies.list
                        val itemCount = applyItems.size
                        if (linkListDialog != null) {
                            if (linkListDialog!!.isCountMode) {
                                linkListDialog!!.binding?.tvApplyCount?.text =
                                    (StringUtils.getString(
                                        R.string.paidui_renshu_wenan,
                                        itemCount.toString()
                                    ))
                            } else {
                                // Gives the user's own 1-based position as two digits, so the
                                // third entry shows "03". The loop does not stop at the first
                                // match, so a later duplicate uid wins.
                                var index = 0
                                for (bean in applyItems) {
                                    index++
                                    if (bean.user.uid == BizUtils.uid) {
                                        linkListDialog!!.binding?.includeApplyItem?.tvNumber?.text =
                                            String.format("%02d", index)
                                    }
                                }
                            }
                            val adapter = linkListDialog!!.adapter
                            if (adapter != null) {
                                adapter.items = applyItems
                                adapter.notifyDataSetChanged()
                            }
                        }
                        val bottomManager = roomListener?.manager?.linkListener?.roomView?.bottomManager
                        val viewBinding = bottomManager?.binding
                        val bottomListener =
                            bottomManager?.bottomListener as RoomViewBottomListener?
                        viewBinding?.let { viewB ->
                            if (bottomListener?.canInviteToLink() == true) {
                                if (applyItems.isEmpty()) {
                                    viewB.tvAdminText.visibility = View.GONE
                                } else {
                                    viewB.tvAdminText.visibility = View.VISIBLE
                                    viewB.tvAdminText.text = (itemCount.toString())
                                }
                            } else {
                                viewB.tvApplyingCount.text = (itemCount.toString())
                            }
                            return
                        }
                    }
                }
            }
        }
        engine.postForm()
    }

    /**
     * Returns after release or without a top activity. A missing permission is requested first,
     * and the join happens only on grant.
     */
    fun joinWithPermission() {
        if (released) return
        val activity = ActivityUtils.getTopActivity() ?: return
        if (!RxPermissions.isGranted(activity, permissions)) {
            PermissionManager.requestPermissions(
                activity as FragmentActivity,
                permissions,
                object : PermissionManager.PermissionRequestCallBack {
                    override fun onSuccess() {
                        joinAgoraChannel()
                    }

                    override fun onDenied() {
                        showToastMessage(
                            StringUtils.getString(R.string.biz_link_audio_permission_requested)
                        )
                    }

                    override fun onAlreadyGranted() {}
                }
            )
            return
        }
        joinAgoraChannel()
    }

    /**
     * The analytics event and startOnMic run before the linkInfo checks below. Mute is requested
     * only when applyInfo exists with needMute set.
     */
    fun joinAgoraChannel() {
        EventAgentWrapper.track("party_room_mic_on", Pair("party_id", liveId.orEmpty()))
        engineManager?.let { engine ->
            engine.startOnMic(applyInfo != null && applyInfo!!.needMute)
        }
        if (linkInfo == null) {
            return
        }
        if (TextUtils.isEmpty(
                linkInfo!!.agora_channel_name
            )
        ) {
            // A link without a channel name withdraws the apply with a toast instead of
            // connecting.
            cancelLinkRequest(true)
            return
        }
        val currentLinkInfo = linkInfo
        val applyInfoCopy = applyInfo
        if (currentLinkInfo == null || applyInfoCopy == null) {
            return
        }
        val startLiveId = liveId
        val request = BizLinkConnectRequest()
        // The connect request carries the channel name as serialNumber and the apply's linkid.
        request.serialNumber = currentLinkInfo.agora_channel_name
        request.linkId = applyInfoCopy.linkid
        request.listener = object : SimpleModelRequestListener<Any?>() {
            override fun onError(code: Int, message: String, bizInfo: BizInfo<*>) {
                if (!released && TextUtils.equals(startLiveId, liveId)) {
                    // A failed connect leaves the engine link and shows the server message, or the
                    // network toast when the message is empty.
                    engineManager?.exitLink()
                    showToastMessage(
                        if (TextUtils.isEmpty(
                                message
                            )
                        ) StringUtils.getString(R.string.wangluo_wu_toast) else message
                    )
                }
            }

            override fun onData(bizInfo: BizInfo<*>) {
                if (!released && TextUtils.equals(startLiveId, liveId)) {
                    if (released) {
                        return
                    }
                    EventAgentWrapper.track("party_room_on_mic")
                }
            }
        }
        request.executeAlt()
    }

    /**
     * Sends uid as the request's linkId and autoMute as closed. Success refreshes the apply list,
     * and errors show a toast.
     */
    fun switchStreamType(uid: String?, autoMute: Boolean) {
        val startLiveId = liveId
        val request = BizStreamTypeRequest()
        request.liveId = liveId
        request.linkId = uid
        request.closed = autoMute
        request.listener = object : SimpleModelRequestListener<String>() {
            override fun onData(bizInfo: BizInfo<*>) {
                if (!released && TextUtils.equals(startLiveId, liveId) && !released) {
                    refreshApplyList()
                }
            }

            override fun onError(code: Int, message: String, bizInfo: BizInfo<*>) {
                if (!released && TextUtils.equals(startLiveId, liveId) && !released) {
                    showToastMessage(
                        if (TextUtils.isEmpty(
                                message
                            )
                        ) StringUtils.getString(R.string.wangluo_wu_toast) else message
                    )
                }
            }
        }
        request.executeAlt()
    }

    /**
     * The TypeToken keeps the nested generic type, so extendsX is parsed as BizMsgLinkInfo.
     * Malformed JSON throws, and the socket observer's catch drops it.
     */
    fun parseLinkMessage(payload: String?): BizMsgPeerInfo<BizMsgLinkInfo> {
        val msgType: Type = object : TypeToken<BizMsgPeerInfo<BizMsgLinkInfo>>() {}.type
        return gson.fromJson(payload, msgType)
    }

    /**
     * Ends the link named by applyInfo, or else the link_id in the room manager's link content;
     * neither present means no request is sent. Whenever an engine exists, it also leaves the link
     * and stops the foreground service.
     */
    fun endLink() {
        if (applyInfo != null) {
            endLinkRequest(applyInfo!!.linkid)
        } else {
            val linkMessageInfo = roomListener?.manager?.linkContent
            val linkContent = linkMessageInfo?.content
            val linkId = linkContent?.link_id
            if (!linkId.isNullOrEmpty()) {
                endLinkRequest(linkId)
            }
        }
        engineManager?.let { engine ->
            engine.exitLink()
            // 麦下时停止前台服务保活
            val activity = ActivityUtils.getTopActivity()
            if (activity != null) activity.stopService(Intent(activity, BizLinkForegroundService::class.java))
        }
    }

    /**
     * Sends the end request for linkId. Success refreshes the apply list.
     */
    fun endLinkRequest(linkId: String?) {
        val startLiveId = liveId
        val request = BizLinkEndRequest()
        request.linkId = linkId
        request.listener = object : SimpleModelRequestListener<ArrayList<String?>>() {
            override fun onError(code: Int, message: String, bizInfo: BizInfo<*>) {
                if (!released && TextUtils.equals(startLiveId, liveId) && !released && TextUtils.isEmpty(
                        message
                    )
                ) {
                    StringUtils.getString(R.string.wangluo_wu_toast)
                }
            }

            override fun onData(bizInfo: BizInfo<*>) {
                if (!released && TextUtils.equals(startLiveId, liveId) && !released) {
                    refreshApplyList()
                }
            }
        }
        request.executeAlt()
    }
}
