/*
 * Shows a bottom-sheet profile card for a room member and wires its actions. Callers fill the
 * public fields (userId, nickname, remark, avatarUrl, sex, age, userResource, userProfileListener)
 * before the views are built, and afterViews turns them into header content, click handlers and
 * data requests. Which action and admin buttons appear depends on the current uid, seat lookups
 * and permission strings read through userProfileListener. initVM creates three fragment-scoped
 * ViewModels, and their observers write into the same binding. Follow results arrive over the
 * EventBus that afterViews registers and onDestroy/onDetach unregister.
 */
package chat.bithouse.kachi.room.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.user.UserResource
import chat.bithouse.kachi.biz.base.event.FollowEvent
import chat.bithouse.kachi.biz.base.request.retrofit.LifecycleLaunch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURLEntity
import chat.bithouse.kachi.biz.baseui.widget.drawable.createRoundDrawable
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.biz.user.request.BizUserInfoRequest
import chat.bithouse.kachi.databinding.DialogRoomUserProfileBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.discover.vm.SendHiVM
import chat.bithouse.kachi.main.my.adapter.UserTagAdapter
import chat.bithouse.kachi.main.my.data.GiftWallInfo
import chat.bithouse.kachi.main.my.vm.UserDetailVM
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.room.dialog.vm.RoomMicDialogVM
import chat.bithouse.kachi.room.manager.RoomUserProfileListener
import chat.bithouse.kachi.room.request.RoomKickRequest
import chat.bithouse.kachi.room.view.RoomLinkSeatView
import chat.bithouse.kachi.room.view.SVGAEntityCache
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.util.SmartUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomUserProfileDialog : BottomShowVBDialogFragment<DialogRoomUserProfileBinding>() {

    var userProfileListener: RoomUserProfileListener? = null
    var sendHiVM: SendHiVM? = null
    var roomMicVM: RoomMicDialogVM? = null
    var userDetailVM: UserDetailVM? = null

    var userTagAdapter: UserTagAdapter? = null
    var userResource: UserResource? = null
    /**
     * Both wall adapters are created with the dialog, before any view exists, so the ViewModel
     * observers and click listeners can use them without null checks.
     */
    val giftWallAdapter = GiftWallAdapter()
    val medalWallAdapter = MedalWallAdapter()

    var userInfo: BizUserInfo? = null

    /**
     * An empty or null userId makes afterViews stop after the list and click setup. No header data
     * is filled and no request is sent.
     */
    var userId: String? = ""
    var expSource: String? = ""
    var nickname: String? = ""
    @JvmField
    var remark: String? = ""
    var avatarUrl: String? = ""
    var sex: String? = ""
    var age: Long? = 0


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogRoomUserProfileBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_user_profile
    }

    override fun getAnimationStyle(): Int {
        return R.style.up_down_animation
    }

    override fun getDimAmount(): Float {
        return 0.75f
    }

    override fun afterViews() {
        val binding = binding ?: return
        val isAdmin = userProfileListener?.isAdmin() ?: false
        // This adapter is built here, not at field initialisation, because it needs the userId set
        // by the caller. A tag click routes to jumpLevelPage.
        userTagAdapter = UserTagAdapter(scene = "2", toUserId = userId ?: "", onTagClick = ::jumpLevelPage)
        // The exposure event reports exp_from as "1" when the viewer is an admin and "2"
        // otherwise. A missing listener counts as not admin.
        EventAgentWrapper.track(
            "party_user_data_card_expo",
            "to_user_id" to (userId ?: ""),
            "exp_source" to (expSource ?: ""),
            "exp_from" to if (isAdmin) "1" else "2",
        )

        // initVM must run before userDetailVM is used further down. Otherwise the getGiftWallList
        // and getUserMedal calls would be skipped silently by the safe calls.
        initVM()

        val layoutParams = binding.vBottomPlaceholder.layoutParams
        // This cast throws if vBottomPlaceholder's parent is not a ConstraintLayout. The insets
        // listener then adjusts these params to the navigation bar.
        val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
        dialog?.window?.decorView?.let { view ->
            // 底部占位高度跟随导航栏
            view.setWindowInsetsListener(RoomUserProfileDialogBottomInsetListener(constraintLayoutParams, binding))
        }

        // Without a context, the method returns here, so none of the click handlers, lists or
        // profile data below are set up.
        val ctx = context ?: return
        val colors = listOf(
            ctx.getColor(R.color.color_yellow_ffe280),
            ctx.getColor(R.color.color_red_ff5db5)
        )
        // The say-hi button gets a two-colour round background with a 28dp radius and a 2dp
        // stroke, both converted to pixels.
        binding.clSayHi.background = createRoundDrawable(
            colors = colors.toIntArray(),
            radius = SmartUtil.dp2px(28f).toFloat(),
            stroke = SmartUtil.dp2px(2f).toFloat()
        )

        binding.imgProfileMore.setSingleClickListener(RoomUserProfileDialogMoreClick(this))
        binding.imgProfileAvatar.setSingleClickListener(RoomUserProfileDialogAvatarClick(this))
        binding.clProfileSendGift.setSingleClickListener(RoomUserProfileDialogSendGiftClick(this))
        binding.clProfileSendGiftFixedWidth.setSingleClickListener(RoomUserProfileDialogSendGiftFixedWidthClick(this))
        //邀请上麦
        binding.clInviteToSpeak.setSingleClickListener(RoomUserProfileDialogInviteToMicClick(this))
        //跟他说
        binding.clProfileSayTo.setSingleClickListener(RoomUserProfileDialogSayToClick(this))
        //打招呼
        binding.clSayHi.setSingleClickListener(RoomUserProfileDialogSayHiClick(this))
        //私信
        binding.clProfilePrivateChat.setSingleClickListener(RoomUserProfileDialogPrivateChatClick(this))
        //下麦
        binding.clProfileHangUp.setSingleClickListener(RoomUserProfileDialogHangUpClick(this))
        binding.ivSeatSet.setSingleClickListener(RoomUserProfileDialogSeatSetClick(this))
        binding.ivMicSet.setSingleClickListener(RoomUserProfileDialogMicSetClick(binding, this))
        binding.ivCloseSeat.setSingleClickListener(RoomUserProfileDialogCloseSeatClick(this))
        binding.ivAddFollow.setSingleClickListener(RoomUserProfileDialogFollowClick(this))

        // The isRegistered check prevents a duplicate-registration error if afterViews runs again.
        // Registration is what lets onEventMainThread receive FollowEvent.
        if (!EventBusManager.getInstance().eventBus.isRegistered(this)) {
            EventBusManager.getInstance().eventBus.register(this)
        }

        // Five columns match the five placeholder cells that fillGiftWall inserts.
        binding.giftList.layoutManager = GridLayoutManager(activity, 5)
        binding.giftList.adapter = giftWallAdapter
        //礼物墙
        binding.giftWallView.setSingleClickListener(RoomUserProfileDialogGiftWallClick(this, ctx))
        //等级勋章
        binding.clLevelLine.layoutManager =
            LinearLayoutManager(
                ctx,
                RecyclerView.HORIZONTAL,
                false
            )
        binding.clLevelLine.adapter = userTagAdapter
        //勋章
        binding.rvMedal.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMedal.adapter = medalWallAdapter
        medalWallAdapter.setOnItemClickListener(RoomUserProfileMedalClickListener(this, ctx))

        if (TextUtils.isEmpty(userId)) return
        // A null nickname is shown as an empty text, and the field is written back unchanged.
        nickname.let {
            binding.tvProfileNickname.text = it ?: ""
            this@RoomUserProfileDialog.nickname = it
        }
        setRemark(remark)
        binding.imgProfileAvatar.loadWithDefaults(avatarUrl)
        setAvatarFrame(userResource)
        setSexAndAge(sex, age)

        // isInvisible keeps the icon's layout space when the viewer opens their own card, so the
        // header does not shift.
        binding.imgProfileMore.isInvisible = TextUtils.equals(BizUtils.getUid(), userId)

        // isOnMic falls back to false when any link in the listener → manager → roomView chain is
        // null.
        val isOnMic = userProfileListener?.manager?.listener?.roomView?.isOnSeat(userId) ?: false
        // An admin viewing someone off seat gets the more icon, and everyone else gets report.
        binding.imgProfileMore.setImageResource(if (isAdmin && !isOnMic) R.drawable.nav_bar_icon_more else R.drawable.icon_room_profile_report)

        // Both updates read the seat state and permissions fresh at this moment. They run before
        // the requests below so the buttons are correct before any network result arrives.
        updateActionButtons(userId)
        updateAdminControls(userId)

        getUserInfo(userId)

        userDetailVM?.getGiftWallList(userId ?: "")

        userDetailVM?.getUserMedal(userId ?: "")

        //加载麦位当前的麦克风状态
        val currentSeat = userProfileListener?.getSeatContent(userId)
        // Seat content overrides the mic icon chosen in updateAdminControls. updateMicButton then
        // brings the icon and label in line with isSelected.
        currentSeat?.let {
            binding.ivMicSet.isSelected = it.isMicEnabled()

            updateMicButton()
        }

    }

    fun initVM() {
        val binding = binding ?: return
        // All three ViewModels are scoped to this fragment. sendHiVM is observed with the fragment
        // as owner, while the other two use viewLifecycleOwner.
        val sendHiVM = ViewModelProvider(this)[SendHiVM::class.java]
        // Any emission of hiStateEvent, whatever its value, hides the say-hi button.
        sendHiVM.hiStateEvent.observe(this) {
            binding.clSayHi.isVisible = false
        }
        this.sendHiVM = sendHiVM

        val roomMicVM = ViewModelProvider(this)[RoomMicDialogVM::class.java]
        roomMicVM.seatSettings.observe(viewLifecycleOwner, InitVMSeatSettingObserver(binding, this))
        this.roomMicVM = roomMicVM

        val userDetailVM = ViewModelProvider(this)[UserDetailVM::class.java]
        userDetailVM.giftWallListEventRef.observe(viewLifecycleOwner, InitVMGiftWallObserver(binding, this))
        this.userDetailVM = userDetailVM

        LifecycleLaunch { collectMedalFlow() }
    }

    @SuppressLint("SetTextI18n")
    fun setRemark(remark: String?) {
        val binding = binding ?: return
        // The remark is wrapped in parentheses, and the view is hidden when the remark is null or
        // blank, so "( null )" never shows.
        binding.remarkTV.text = "( $remark )"
        binding.remarkTV.setVisible(!remark.isNullOrBlank())
    }


    /**
     * 根据查看对象和座位状态更新操作按钮显示（送礼、打招呼、私信、邀请上麦、下麦）
     */
    fun updateActionButtons(targetUserId: String?) {
        val binding = binding ?: return
        // Example: viewing another user who is off seat while holding "link_invite" shows the
        // invite button and the fixed-width gift button and hides the normal gift button. If that
        // user is seated, only the normal gift button appears.
        val isViewingSelf =
            android.text.TextUtils.equals(BizUtils.getUid(), targetUserId)
        val isTargetOnSeat =
            userProfileListener?.getSeatContent(targetUserId) != null
        val isViewingUserOnSeat =
            userProfileListener?.getSeatContent(BizUtils.getUid()) != null
        val isAdmin = userProfileListener?.isAdmin() ?: false
        val hasSpeakPermission =
            userProfileListener?.hasPermission("link_invite") ?: false

        if (isViewingSelf) {
            // When viewing self, the gift button shows only while the "user_send_gift_self"
            // preference is 0, its default.
            binding.clProfileSendGift.isVisible = PreferenceHelper.getInt(
                "user_send_gift_self", 0
            ) == 0
            binding.clSayHi.isVisible = false
            binding.clProfilePrivateChat.isVisible = false
            binding.clProfileSayTo.isVisible = false
            binding.clInviteToSpeak.isVisible = false
            binding.clProfileSendGiftFixedWidth.isVisible = false

            // 查看自己时，在麦上且不是房管才显示下麦按钮
            if (isViewingUserOnSeat && !isAdmin) {
                binding.clProfileHangUp.isVisible = true
            }
        } else {
            // The say-hi button is hidden in both branches.
            binding.clSayHi.isVisible = false
            binding.clProfilePrivateChat.isVisible = true
            binding.clProfileSayTo.isVisible = true
            binding.clProfileSendGift.isVisible = true
            binding.clProfileHangUp.isVisible = false

            if (hasSpeakPermission && !isTargetOnSeat) {
                binding.clInviteToSpeak.isVisible = true
                binding.clProfileSendGiftFixedWidth.isVisible = true
                binding.clProfileSendGift.isVisible = false
            }
        }

    }

    /**
     * 更新房管权限相关的控制按钮（座位设置、麦克风开关）
     */
    fun updateAdminControls(targetUserId: String?) {
        val binding = binding ?: return
        val hasSeatPermission =
            userProfileListener?.hasPermission("link_invite") ?: false
        val hasMicPermission =
            userProfileListener?.hasPermission("mute") ?: false
        val hasSeatSwitchPermission =
            userProfileListener?.hasPermission("seat_switch") ?: false

        // The admin panel is reset to hidden first. It reappears only when all three permissions
        // are held and the target occupies a seat.
        binding.clAdminControl.isVisible = false
        val targetOnSeat =
            userProfileListener?.getSeatContent(targetUserId) != null
        val isViewingSelf =
            android.text.TextUtils.equals(BizUtils.getUid(), targetUserId)
        if (hasSeatPermission && hasMicPermission && hasSeatSwitchPermission && targetOnSeat) {
            binding.clAdminControl.isVisible = true

            // 座位切换按钮
            binding.ivSeatSet.setImageResource(R.drawable.icon_room_profile_seat_unenable)
            if (isViewingSelf) {
                // The remove-mic label is changed only for the viewer's own seat. For other users
                // it keeps the layout's text.
                binding.tvRemoveMic.setText(StringUtils.getString(R.string.paidui_maiwei_xiamai))
            }

            val seatView: RoomLinkSeatView? =
                userProfileListener?.manager?.listener?.roomView?.seatManager?.findSeatViewByUid(targetUserId)
            val model = seatView?.model
            // The mic counts as disabled when the seat view, its model or its content is missing.
            val micEnabled = if (model?.content != null) model.isMicEnabled() else false

            if (micEnabled) {
                binding.ivMicSet.setImageResource(R.drawable.icon_room_profile_mic_enable)
                binding.ivMicSet.isSelected = true
            } else {
                binding.ivMicSet.setImageResource(R.drawable.icon_room_profile_mic_unenable)
                binding.ivMicSet.isSelected = false
            }
        }
    }

    fun updateMicButton() {
        val binding = binding ?: return
        val isSelected = binding.ivMicSet.isSelected

        // Unselected shows the disabled icon with the kaimai string. Selected shows the enabled
        // icon with the bimai string.
        if (!isSelected) {
            binding.ivMicSet.setImageResource(R.drawable.icon_room_profile_mic_unenable)
            binding.tvMicText.setText(StringUtils.getString(R.string.paidui_maiwei_kaimai))
        } else {
            binding.ivMicSet.setImageResource(R.drawable.icon_room_profile_mic_enable)
            binding.tvMicText.setText(StringUtils.getString(R.string.paidui_maiwei_bimai))
        }
    }

    fun setAvatarFrame(resource: UserResource?) {
        val binding = binding ?: return
        // A cached SVGA entity is played immediately. Otherwise it is decoded from the URL and
        // stored in SVGAEntityCache under the key the decoder returns.
        resource?.resource?.let {
            SVGAEntityCache.getEntity(it)?.let { entity ->
                binding.mSVGAImage.videoItem = entity
                binding.mSVGAImage.startAnimation()
            } ?: run {
                binding.mSVGAImage.decodeFromURLEntity(it) { key, entity ->
                    SVGAEntityCache.putEntity(key, entity)
                }
            }
        }
        // The frame view stays invisible but still takes up space when there is no resource.
        binding.mSVGAImage.isInvisible = resource?.resource == null
    }

    fun setSexAndAge(sex: String?, age: Long?) {
        val binding = binding ?: return

        // An empty sex hides only vProfileSex. sexView is left untouched.
        if (TextUtils.isEmpty(sex)) {
            binding.vProfileSex.isVisible = false
            return
        }
        // Any value other than "M" is shown as female. The age is rendered with toString on the
        // nullable Long.
        binding.vProfileSex.roomSex = if (sex == "M") SexView.Sex.Male else SexView.Sex.Female
        binding.vProfileSex.age = age.toString()
        binding.sexView.roomSex = if (sex == "M") SexView.Sex.Male else SexView.Sex.Female
        binding.sexView.age = age.toString()
    }

    // 请求用户信息
    fun getUserInfo(uid: String?) {
        // No request is sent for an empty uid. RoomUserProfileDialogUserInfoRequestListener
        // handles the reply.
        if (android.text.TextUtils.isEmpty(uid)) return
        val bizUserInfoRequestListener = RoomUserProfileDialogUserInfoRequestListener(this)
        BizUserInfoRequest().apply {
            this.uid = uid
            this.scene = "room_profile"
            this.listener = bizUserInfoRequestListener
        }.execute()
    }

    fun fillGiftWall() {
        // Five empty entries fill one row of the five-column grid as placeholders.
        val addItemNum: Int = 5
        val list = ArrayList<GiftWallInfo.Info>().apply {
            for (i in 0 until addItemNum) {
                add(GiftWallInfo.Info())
            }
        }
        giftWallAdapter.setList(list)
    }

    fun openReport() {
        // Reporting needs the loaded userInfo and a FragmentActivity on top. Otherwise it does
        // nothing, and this dialog stays open.
        val userInfo = userInfo ?: return
        val topActivity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        // The profile dialog is dismissed before the report dialog is shown on the top activity's
        // fragment manager.
        dismissAllowingStateLoss()
        val reportDialog = RoomReportDialog()
        reportDialog.userId = userInfo.uid
        reportDialog.reportSource = "1"
        reportDialog.show(topActivity.supportFragmentManager, "RoomReportDialog")
    }

    fun kickUser(enabled: Boolean) {
        val requestListener = RoomUserProfileDialogKickRequestListener()
        // enabled false sends temporary 1, and true sends temporary 0.
        val type = if (!enabled) 1 else 0
        RoomKickRequest().apply {
            // liveId and uid are read at call time. Either may be null if the listener chain or
            // userId is unset.
            liveId = userProfileListener?.manager?.liveId
            uid = userId
            temporary = type
            listener = requestListener
        }.executeAlt()
    }

    override fun onResume() {
        // Transparent system bars are reapplied on every resume, before super.onResume.
        ImmersionBar.with(this, true).apply {
            transparentBar()
            init()
        }
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let { dialog ->
            activity?.let {
                // The ImmersionBar state bound to this dialog's window is released together with
                // its view.
                ImmersionBar.destroy(it, dialog)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens in both onDestroy and onDetach, so the subscriber is dropped by
        // whichever callback runs first.
        EventBusManager.getInstance().eventBus.unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBusManager.getInstance().eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FollowEvent?) {
        event ?: return
        // Only successful events (errno 0) for the user currently shown are handled. Any other
        // event is ignored.
        if (!TextUtils.equals(event.uid, userInfo?.uid) || event.errno != 0) {
            return
        }

        when (event.event) {
            // Event 1 marks the user as followed, shows a toast and hides the follow button unless
            // it is the viewer's own card. Event 2 only clears the flag and does not show the
            // button again.
            1 -> {
                userInfo?.followed = true
                ToastUtils.showById(R.string.siliao_xiaoxi_yiguanzhu)
                val isSelfUser = android.text.TextUtils.equals(
                    BizUtils.getUid(),
                    userInfo?.uid
                )
                binding?.apply {
                    if (!isSelfUser) {
                        ivAddFollow.isVisible = false
                    }
                }
            }

            2 -> {
                userInfo?.followed = false
            }
        }
    }

    fun jumpLevelPage() {
        // A fresh RoomUserProfileDialogOpenLevelPage is created for each tag click and invoked at
        // once.
        RoomUserProfileDialogOpenLevelPage().invoke()
    }

}
