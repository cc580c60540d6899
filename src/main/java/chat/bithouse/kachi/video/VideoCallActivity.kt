/*
 * Runs the screen for one audio or video call. onCreate reads the target user, call type, optional
 * call id, cost and message data from the intent. It then picks an audio or video view manager
 * from the call type, starts BizAudioAndVideoManager on the local and remote face containers, and
 * sends LoadInitialData to VideoCallVM. Button clicks, socket messages and IM messages of type 194
 * are passed on as VideoCallIntent values, while the update* methods switch masks, icons and
 * texts. The call type integer is the shared key, read through the companion helpers. onDestroy
 * undoes onCreate's registrations and nulls the binding, so every view method here checks the
 * binding for null first.
 */
package chat.bithouse.kachi.video

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.biz.base.event.SocketEvent
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizMsgUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.views.XFloatView
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.UserGiftManager
import chat.bithouse.kachi.biz.link.service.BizLinkForegroundService
import chat.bithouse.kachi.biz.link.service.BizVideoForegroundService
import chat.bithouse.kachi.biz.user.utils.BizUserUtils
import chat.bithouse.kachi.databinding.ActivityVideoCallBinding
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.lib.msgconnection.MsgInfo
import chat.bithouse.kachi.lib.msgconnection.api.IConnectionAPI
import chat.bithouse.kachi.lib.permission.RxPermissions
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.manager.SocketManager
import chat.bithouse.kachi.room.manager.RoomFloatManager
import chat.bithouse.kachi.video.bean.EventOpenVideo
import chat.bithouse.kachi.video.bean.VideoCallIntent
import chat.bithouse.kachi.video.bean.VideoCallUiState
import chat.bithouse.kachi.video.manager.AudioViewManager
import chat.bithouse.kachi.video.manager.BaseViewManager
import chat.bithouse.kachi.video.manager.VideoViewManager
import chat.bithouse.kachi.video.vm.VideoCallVM

import com.midazo.BizAudioAndVideoManager
import com.midazo.faceunity.FaceUnityBeautySDK
import com.gyf.immersionbar.ImmersionBar

import java.util.Locale
import java.util.Objects

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.MiscUtils
import unnamed.VideoCallIdleHandler

class VideoCallActivity : BizBaseActivity(), SocketObserveManager.SocketMessageObserve {
    /**
     * Inflated in onCreate and set to null in onDestroy, so callbacks that arrive late must read
     * it through a null check.
     */
    var binding: ActivityVideoCallBinding? = null
    /**
     * Obtained from ViewModelProvider in onCreate and nulled in onDestroy; listeners that fire
     * after that drop their intents.
     */
    internal var viewModel: VideoCallVM? = null
    var loadingDialog: BizLoadingDialog? = null
    /**
     * Created in onCreate on clVideoRoot with a Voice or Video gift source chosen by call type;
     * released and cleared in onDestroy.
     */
    var giftManager: UserGiftManager? = null
    /**
     * AudioViewManager for call types 3, 4 and 5, VideoViewManager for every other value,
     * including the -1 used when the extra is missing.
     */
    var viewManager: BaseViewManager? = null
    /**
     * Added with this activity as lifecycle owner, so the dispatcher drops it on its own when the
     * activity is destroyed.
     */
    val backCallback = VideoCallActivityDisableSystemBackCallback(true)
    /**
     * Removed from the main looper's idle queue in onDestroy.
     */
    val idleHandler = VideoCallIdleHandler()
    /**
     * Cancelled and cleared in onDestroy.
     */
    var job: Job? = null
    var uiState: VideoCallUiState? = null


    override fun isNeedImmersionBar(): Boolean {
        return false
    }

    /**
     * ImmersionBar's transparentBar lets content draw under the system bars; onCreate offsets this
     * by sizing vTitleBarHeight to the status bar height.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .init()
    }

    /**
     * Left empty so status bar color requests have no effect and the bars stay transparent.
     */
    override fun setStatusBarColorResource(colorResId: Int) {

    }

    companion object {
        const val defaultCode = 0

        /**
         * True only for types 0 and 3; used to pass the incoming flag to the audio/video engine
         * and to decide on the rotating wait messages.
         */
        fun isIncomingCall(callType: Int): Boolean {
            return callType == 0 || callType == 3
        }

        /**
         * Types 3, 4 and 5 are audio-only; anything else, including unknown values, is handled as
         * video.
         */
        fun isAudioCall(callType: Int): Boolean {
            return callType == 3 || callType == 4 || callType == 5
        }

        /**
         * True only for types 2 and 5.
         */
        fun isCallbackCall(callType: Int): Boolean {
            return callType == 2 || callType == 5
        }

        /**
         * Hours are not wrapped at 24: 3725 gives 01:02:05 and 90000 gives 25:00:00. Locale.US
         * keeps the digits ASCII whatever the device locale.
         */
        fun formatDuration(totalSeconds: Int): String {
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        }

        /**
         * Combines the two flags: type 5 (audio, callback) gives 13, type 4 gives 4, type 2
         * (video, callback) gives 11, and types 0 and 1 give 3.
         */
        fun mapCallCode(callType: Int): Int {
            return if (isAudioCall(callType)) {
                if (isCallbackCall(callType)) 13 else 4
            } else {
                if (isCallbackCall(callType)) 11 else 3
            }
        }
    }

    /**
     * Checks permissions without requesting them: audio calls need only RECORD_AUDIO and video
     * calls also need CAMERA, and the result goes to bindCallView. For a female target on type 0
     * or 3, the fixed wait text is cleared and the rotating messages are rebuilt and shown.
     */
    fun handleCallRequest(callType: Int, costBean: UserCostBean?, targetUserInfo: BizUserInfo?) {
        val permissions = if (isAudioCall(callType)) {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        } else {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        }
        val hasAllPermissions = RxPermissions.hasPermissions(this, *permissions)
        viewManager?.bindCallView(callType, costBean, hasAllPermissions)
        if (targetUserInfo?.isFeMale() == true && isIncomingCall(callType)) {
            binding?.tvWaitResponse?.text = ""
            binding?.tvWaitResponseFlipper?.visibility = View.VISIBLE
            refreshMarqueeMessages()

        }
    }

    /**
     * Added to the TIM API in onCreate and removed in onDestroy. Every message content is logged,
     * but only type 194 reaches the view model as GiftReceived. It is a property initializer, so
     * it exists before onCreate registers it.
     */
    val msgListener: IConnectionAPI.MsgListener = object : IConnectionAPI.MsgListener {
        override fun onMessage(info: MsgInfo) {
            MiscUtils.appendAndLog(StringBuilder("VideoCallActivity:"), info.content, "VideoCallActivity")
            val imMsgType = BizMsgUtils.getMsgType(info.content)
            if (imMsgType == 194) {
                val content = info.content
                val code = defaultCode
                // After onDestroy the view model is null and the message is dropped here.
                val mvm = viewModel ?: return
                if (content != null) {
                    mvm.handleIntent(
                        VideoCallIntent.GiftReceived(content)
                    )
                }
            }

        }
    }

    /**
     * EventBus delivers on the main thread, so the view can be written directly. onCreate sets
     * socketLogTV to GONE, so the text updates without showing; nothing is written once the
     * activity is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SocketEvent?) {
        if (!this.isFinishing && this.binding != null && this.binding!!.socketLogTV != null) {
            this.binding!!.socketLogTV.setText(event?.getContent())
        }
    }


    /**
     * Order matters: the binding and view model must exist before the view manager, engine and
     * listeners that use them are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backCallback)
        val floatViews = RoomFloatManager.getInstance().floatViews
        // Only with overlay permission is the floating window stored under the application's
        // string key dismissed, so it does not cover the call; the key is removed even if no view
        // was stored.
        if (Settings.canDrawOverlays(this)) {
            val key = application.toString()
            val floatView: XFloatView? = floatViews.get(key)
            Objects.toString(floatView)

            if (floatView != null) {
                floatView.dismiss()
            }
            floatViews.remove(key)
            floatViews.size
        }
        binding = ActivityVideoCallBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        viewModel = ViewModelProvider(this)[VideoCallVM::class.java]
        System.currentTimeMillis()
        // The isRegistered check keeps this from registering CallManager twice, which greenrobot
        // EventBus rejects with an exception.
        val callManager = CallManager.getInstance()
        if (!EventBusManager.getInstance().eventBus.isRegistered(callManager)) {
            EventBusManager.getInstance().eventBus.register(callManager)
        }
        // Both view model coroutines are launched before LoadInitialData is sent further down.
        viewModel?.let { viewModel ->
            launch({ viewModel.initMviListener(this@VideoCallActivity) }, null)
            launch({ collectEffects(viewModel) }, null)
        }
        binding?.let { binding ->
            binding.socketLogTV.visibility = View.GONE
            val targetUserId = intent.getStringExtra("key_target_user_id")
            // A missing call type becomes -1, which the helpers treat as a video call that is
            // neither incoming nor a callback. A missing call id becomes null rather than -1.
            val callType = intent.getIntExtra("key_call_type", -1)
            val callId =
                if (intent.hasExtra("key_call_id")) intent.getLongExtra("key_call_id", -1L) else null
            val videoSource = intent.getStringExtra("key_video_source")
            val costBean = if (intent.hasExtra("key_bean_cost")) {
                intent.getParcelableExtra<UserCostBean>("key_bean_cost")
            } else {
                null
            }
            val videoData = if (intent.hasExtra("key_bean_video_data")) {
                intent.getParcelableExtra<VideoMessageData>("key_bean_video_data")
            } else {
                null
            }
            // Logs a label chosen by the numeric call type, with the call id appended.
            Zlog.write(
                "VideoCallActivity", "-------->call type = " + when (callType) {
                    0 -> "主动拨打 callId = $callId"
                    1 -> "接收电话 callId = $callId"
                    2 -> "视频牵线 callId = $callId"
                    3 -> "主动拨打语音 callId = $callId"
                    4 -> "接受语音通话 callId = $callId"
                    5 -> "语音牵线 callId = $callId"
                    else -> "未知 callId = $callId"
                }
            )

            viewManager = if (isAudioCall(callType)) {
                AudioViewManager(binding, this)
            } else {
                VideoViewManager(binding, this)
            }
            val selfUid = BizUtils.getUid()
            val selfUserInfo = BizUserUtils.buildUserInfo()
            // Sized to the status bar height because the bars are transparent and content starts
            // at the top of the screen.
            val lp = binding.vTitleBarHeight.layoutParams
            if (lp != null) {
                lp.height = ImmersionBar.getStatusBarHeight(this)
            }
            binding.vTitleBarHeight.layoutParams = lp
            binding.vMask.isVisible = true
            val giftManager = UserGiftManager(
                binding.clVideoRoot,
                false,
                this,
                if (isAudioCall(callType)) GiftSourceType.Voice else GiftSourceType.Video
            )
            // jumpCoinsInterception is a property initialized at construction, so it is already
            // set when assigned here.
            giftManager.onDismiss = jumpCoinsInterception
            this.giftManager = giftManager
            val audioAndVideoManager = BizAudioAndVideoManager()
            // The engine is attached to the view model before init so the view model already holds
            // it when RTC callbacks begin.
            viewModel?.attachAudioAndVideoManager(audioAndVideoManager)
            audioAndVideoManager.init(
                this,
                binding.flLocalFace,
                binding.flRemoteFace,
                selfUid?.toIntOrNull() ?: 0,
                targetUserId?.toIntOrNull() ?: 0,
                isIncomingCall(callType),
                isAudioCall(callType),
                FaceUnityBeautySDK.isInitialized,
                VideoRtcStateCallback(this)
            )

            // Camera and microphone are checked separately here so the view model gets each flag
            // on its own.
            val hasCameraPermission = RxPermissions.hasPermissions(this, Manifest.permission.CAMERA)
            val hasAudioPermission = RxPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)
            // Without a target user id no initial data is loaded, and the screen keeps its default
            // views.
            if (targetUserId != null) {
                viewModel?.handleIntent(
                    VideoCallIntent.LoadInitialData(
                        targetUid = targetUserId,
                        currentUserInfo = selfUserInfo,
                        callType = callType,
                        videoSource = videoSource,
                        cost = costBean,
                        videoMessageData = videoData,
                        cameraPermission = hasCameraPermission,
                        micPermission = hasAudioPermission
                    )
                )
            }
        }
        binding?.let { binding ->
            SocketObserveManager.addObserver(this)
            // The camera switch button starts in the selected state.
            binding.ivCallingCamera.isSelected = true
            setSingleClickListener(binding.ivCallingCamera, VideoCallActivitySwitchCameraClick(this))
            setSingleClickListener(binding.ivCallCancel, VideoCallActivityCancelCallClick(this))
            setSingleClickListener(binding.ivReceiveHangUp, VideoCallActivityRefuseCallClick(this))
            setSingleClickListener(binding.ivReceiveAnswer, VideoCallActivityAnswerClick(this))
            setSingleClickListener(binding.ivCallingClose, VideoCallActivityHangUpClick(this))
            setSingleClickListener(binding.ivAudioCallingClose, VideoCallActivityAudioHangUpClick(this))
            setSingleClickListener(binding.ivCallingReport, VideoCallActivityReportClick(this))
            setSingleClickListener(binding.ivAudioCallingReport, VideoCallActivityAudioReportClick(this))
            setSingleClickListener(binding.ivCallingAddFollow, VideoCallActivityAddFollowClick(this))
            setSingleClickListener(binding.tvTopUp, VideoCallActivityTopUpClick(this))
            setSingleClickListener(binding.ivCallingSound, VideoCallActivityMuteClick(this))
            setSingleClickListener(binding.ivAudioCallingSound, VideoCallActivityAudioMuteClick(this))
            setSingleClickListener(binding.ivCallingVideo, VideoCallActivityToggleCameraClick(this))
            setSingleClickListener(binding.callingCard, VideoCallActivityToggleWindowClick(this))
            setSingleClickListener(binding.ivCallingGift, VideoCallActivityGiftClick(this))
            setSingleClickListener(binding.ivAudioCallingGift, VideoCallActivityAudioGiftClick(this))
            setSingleClickListener(binding.vRootClick, VideoCallActivityToggleActionsClick(this))
            MsgConnection.getTimApi().addMsgListener(msgListener)
        }
        // Keep the call screen out of screenshots and screen recordings
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        Exception("TAG")

        // Posted last, after the views, engine and listeners are set up.
        EventBusManager.getInstance().eventBus.post(EventOpenVideo())

    }

    /**
     * Releases what onCreate set up, then nulls fields before super.onDestroy so later callbacks
     * find null and return.
     */
    override fun onDestroy() {
        val callManager = CallManager.getInstance()
        Zlog.write("CallManager", "onVideoCallFinished")
        try {
            val audioCapture = CallManager.audioCapture
            // The session is taken and cleared under the lock in one step, so only this path
            // finalizes it. With no session, only a false capture state is dispatched.
            val session = synchronized(audioCapture.lock) {
                val activeSession = audioCapture.session
                audioCapture.session = null
                activeSession
            }
            if (session == null) {
                CallManager.dispatchMixedAudioFrameCaptureState(false)
            } else {
                session.finalizeCapture("finishAndClear")
            }
        } catch (error: Throwable) {
            Zlog.write("CallManager", "onVideoCallFinished cleanup failed error=" + error.stackTraceToString())
        }
        stopService(Intent(this, BizLinkForegroundService::class.java))
        stopService(Intent(this, BizVideoForegroundService::class.java))
        // Sends the fixed type message "2001" over the socket as the call screen closes.
        SocketManager.sendTypeMessage("2001")
        // Removed straight from the observers list that onCreate's addObserver filled.
        SocketObserveManager.observers.remove(this)
        MsgConnection.getTimApi().removeMsgListener(msgListener)
        Looper.myQueue().removeIdleHandler(idleHandler)
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = null
        if (job != null) {
            job!!.cancel(null)
        }
        job = null
        if (giftManager != null) {
            giftManager!!.release()
        }
        giftManager = null
        viewManager = null

        viewModel = null

        binding = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent's extras are not read here; the screen keeps the call set up in onCreate.
        Exception("TAG")
    }

    /** Closes the call screen once the call has ended; onDestroy releases the call. */
    fun finishForRelease() {
        finish()
    }

    /**
     * enable=true hides the remote video under a mask and shows the large avatar. INVISIBLE keeps
     * the remote container's layout size, unlike GONE.
     */
    fun updateRemoteMask(avatar: String?, enable: Boolean) {
        val binding = this.binding ?: return
        if (enable) {
            binding.vMaskCallingHideVideo.visibility = View.VISIBLE
            binding.flRemoteFace.visibility = View.INVISIBLE
            binding.ivUserBigIcon.visibility = View.VISIBLE
            binding.ivUserBigIcon.loadWithDefaults(avatar)
        } else {
            binding.vMaskCallingHideVideo.visibility = View.GONE
            binding.flRemoteFace.visibility = View.VISIBLE
            binding.ivUserBigIcon.visibility = View.GONE
        }
    }

    /**
     * Same pattern for the local preview: enabling shows the small avatar and mask and makes
     * flLocalFace INVISIBLE, and disabling reverses it.
     */
    fun updateLocalSmallIcon(avatar: String?, enable: Boolean) {
        val binding = this.binding ?: return
        if (enable) {
            binding.ivUserSmallIcon.visibility = View.VISIBLE
            binding.vSmallMask.visibility = View.VISIBLE
            binding.ivUserSmallIcon.loadWithDefaults(avatar)
            binding.flLocalFace.visibility = View.INVISIBLE
        } else {
            binding.ivUserSmallIcon.visibility = View.GONE
            binding.vSmallMask.visibility = View.GONE
            binding.flLocalFace.visibility = View.VISIBLE
        }
    }

    fun updateCameraIcon(isOpen: Boolean) {
        val binding = this.binding ?: return
        // Four icons, chosen by the current user's gender from BizUtils.isMale() and the open
        // state; the male check comes first.
        binding.ivCallingVideo.setImageResource(
            when {
                BizUtils.isMale() && isOpen -> R.drawable.icon_calling_video_male_open
                BizUtils.isMale() && !isOpen -> R.drawable.icon_calling_video_male_close
                isOpen -> R.drawable.icon_calling_video_open
                else -> R.drawable.icon_calling_video_close
            }
        )
    }

    fun updateVideoStatusText(remoteMuteVideo: Boolean, receiver: BizUserInfo?) {
        val binding = this.binding ?: return
        // A null receiver counts as not female. The text is chosen from four string resources by
        // the receiver's gender and remoteMuteVideo.
        if (receiver?.isFeMale() == true) {
            if (remoteMuteVideo) {
                binding.tvCallingVideoText.text = StringUtils.getString(R.string.shiping_tishi_bukan)
            } else {
                binding.tvCallingVideoText.text = StringUtils.getString(R.string.shiping_tishi_xianshi)
            }
        } else {
            if (remoteMuteVideo) {
                binding.tvCallingVideoText.text = StringUtils.getString(R.string.shexiangtou_zhuangtai_yikai)
            } else {
                binding.tvCallingVideoText.text = StringUtils.getString(R.string.shexiangtou_zhuangtai_yiguan)
            }
        }
    }

    fun updateWaitingText(receiver: BizUserInfo, callType: Int, remoteNotPickedUp: Boolean) {
        // The rotating messages show only while the remote side hasn't picked up and the receiver
        // is female. Otherwise a fixed text is chosen by call type, and for a female receiver it is
        // shown again in the messages' place.
        if (remoteNotPickedUp && receiver.isFeMale()) {
            binding?.tvWaitResponse?.visibility = View.GONE
            binding?.tvWaitResponseFlipper?.visibility = View.VISIBLE
            refreshMarqueeMessages()
        } else {
            binding?.tvWaitResponseFlipper?.visibility = View.GONE
            if (receiver.isFeMale()) {
                binding?.tvWaitResponse?.visibility = View.VISIBLE
            }
            // The text is set even when the view stays hidden for a non-female receiver, so it is
            // ready if it is later shown.
            binding?.tvWaitResponse?.text = if (isAudioCall(callType)) {
                StringUtils.getString(R.string.yuying_jianli_tonghua)
            } else {
                StringUtils.getString(R.string.shiping_jianli_wenan)
            }
        }
    }

    /**
     * Socket messages go straight to the view model as OnSocketMessageReceived with code and text
     * unchanged, then are logged.
     */
    override fun onMessage(code: String, msg: String) {
        viewModel?.handleIntent(
            VideoCallIntent.OnSocketMessageReceived(code, msg)
        )
        Zlog.write("VideoCallActivity", "收到socket 消息 -> $msg")
    }

    /**
     * handleCallRequest and updateWaitingText both call this, so old children are removed first
     * and repeated calls do not stack duplicate messages. Five string resources become five
     * inflated items.
     */
    fun refreshMarqueeMessages() {
        val binding = this.binding ?: return
        val view = binding.tvWaitResponseFlipper
        if (view != null) {
            if (view.childCount != 0) {
                view.removeAllViews()
            }
            val messages = ArrayList<String>()
            messages.add(StringUtils.getString(R.string.nvaishen_dengdaijietong_tishiyuyi))
            messages.add(StringUtils.getString(R.string.nvaishen_dengdaijietong_tishiyuer))
            messages.add(StringUtils.getString(R.string.nvaishen_dengdaijietong_tishiyusan))
            messages.add(StringUtils.getString(R.string.nvaishen_dengdaijietong_tishiyusi))
            messages.add(StringUtils.getString(R.string.nvaishen_dengdaijietong_tishiyuwu))
            val marqueeMessages = messages
            for (marqueeMessage in marqueeMessages) {
                // Inflated with a null parent, so the item root's layout params are not applied
                // and addView gives the container's defaults.
                val root = LayoutInflater.from(this).inflate(R.layout.item_video_call_marquee_message, null, false)
                root.findViewById<AppCompatTextView>(R.id.tvMessage).text = marqueeMessage
                view.addView(root)
            }
        }
    }

    /**
     * Set as the gift manager's onDismiss. It closes the gift dialog with
     * dismissAllowingStateLoss, which also works after state is saved, sends GiftCharge(true) and
     * returns true.
     */
    val jumpCoinsInterception = {
        giftManager?.giftDialog?.dismissAllowingStateLoss()
        viewModel?.handleIntent(VideoCallIntent.GiftCharge(true))
        true
    }

}
