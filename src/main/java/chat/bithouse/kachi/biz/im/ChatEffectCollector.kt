/*
 * Turns each BizIMChatEffect emitted by the chat view model into a one-off UI action on the owning
 * BizIMChatFragment1, such as a toast, a delayed guide task, a dialog, a navigation or a
 * permission request. The collector keeps no state of its own. It reads and writes the fragment's
 * binding, giftManager, styleDialog and countDownDialog, so it depends on that fragment still
 * being alive. Most dialog branches first fetch the host activity and stop when it is null or
 * finishing. A return inside the when ends only the current effect, so later emissions are still
 * collected.
 */
package chat.bithouse.kachi.biz.im

import android.Manifest
import android.os.Build
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults
import chat.bithouse.kachi.biz.baseui.dialog.FunctionForbiddenDialog
import chat.bithouse.kachi.biz.baseui.dialog.showStyle3VideoDialog
import chat.bithouse.kachi.biz.baseui.dialog.showUserMoreDialog
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.dialog.intimate.BizBaseIntimateLockDialog
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.biz.im.black.BlackReportManager
import chat.bithouse.kachi.biz.im.dialog.BizIMChatCountDownDialog
import chat.bithouse.kachi.biz.im.dialog.ModifyRemarkDialog
import chat.bithouse.kachi.biz.im.dialog.showChatCardBalanceDialog
import chat.bithouse.kachi.biz.im.utils.RecordSoundPermissionCallback
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.lib.utils.Utils
import com.alibaba.android.arouter.launcher.ARouter
import com.galbedex.ScanArgs
import com.galbedex.startScanMediaCompressed
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ChatFragmentTask
import unnamed.DispatchRunnable5

/**
 * Bound to one fragment, whose views are looked up at emit time through null-safe calls because
 * the binding can already be gone.
 */
internal class ChatEffectCollector(
    private val fragment: BizIMChatFragment1,
) : FlowCollector<BizIMChatEffect> {
    override suspend fun emit(effect: BizIMChatEffect) {
        when (effect) {
            is BizIMChatEffect.ShowToast -> showToastMessage(effect.message)
            // postDelayed only queues the task to run on the main thread 300 ms later. A null
            // binding or view silently drops the guide.
            BizIMChatEffect.PlayGuideAnimation -> fragment.binding?.imgTopbarMore?.postDelayed(
                GuideAnimRunnable(fragment),
                300L
            )

            // Same deferred 300 ms pattern, anchored on the AI button view.
            BizIMChatEffect.ShowAIGuide -> fragment.binding?.ivChatAi?.postDelayed(
                ChatFragmentTask(fragment, 1.toByte()),
                300L
            )

            is BizIMChatEffect.ShowIntimacyGuide -> fragment.binding?.intimateSpaceIV?.postDelayed(
                DispatchRunnable5(fragment, effect.targetUid, 13.toByte()),
                300L
            )

            BizIMChatEffect.FinishHistoryRefresh ->
                fragment.binding?.rvChatList?.setRefreshing(false)

            BizIMChatEffect.ScrollMessagesToBottom ->
                fragment.binding?.rvChatList?.scrollToBottom()

            is BizIMChatEffect.GiftReceived -> {
                val gift = effect.gift
                // Gifts that arrive while the fragment is not resumed are not queued. They are
                // dropped and never reach giftManager.
                if (fragment.isResumed) {
                    fragment.giftManager?.handleGift(gift, true)
                }
            }

            is BizIMChatEffect.ShowForbiddenDialog -> {
                // Dialog branches share this guard: without an attached, non-finishing activity
                // there is no FragmentManager to commit to, so the effect is dropped.
                val activity = fragment.activity ?: return
                if (activity.isFinishing) return
                // Nothing is shown when the effect has no forbiddenInfo. warnType is fixed at 2
                // for this caller.
                effect.info.forbiddenInfo?.let {
                    FunctionForbiddenDialog().apply {
                        forbiddenInfo = it
                        warnType = 2
                    }.commitFragment(activity.supportFragmentManager, null)
                }
            }

            is BizIMChatEffect.OpenAIDialog -> {
                val activity = fragment.activity ?: return
                // Returning while the AI dialog is already showing keeps a repeated effect from
                // stacking a second dialog.
                if (activity.isFinishing || fragment.isAiDialogShowing()) return
                val binding = fragment.binding ?: return
                // The keyboard is hidden before the dialog opens, which happens 200 ms later
                // through the input field's handler.
                Utils.hideKeyboard(binding.editTextInput)
                binding.editTextInput.postDelayed(
                    OpenAiDialogRunnable(fragment, activity, effect.canSound, effect.targetUid),
                    200L
                )
            }

            BizIMChatEffect.NavigateBack -> {
                Utils.hideKeyboard(fragment.binding?.editTextInput)
                // When a simpleListener is set, closing is handed to it and the activity stays
                // open. Otherwise the host activity is finished.
                if (fragment.simpleListener != null) {
                    fragment.simpleListener?.onClose()
                } else {
                    fragment.activity?.finish()
                }
            }

            BizIMChatEffect.OpenEmoticons ->
                fragment.showEmoticons()

            is BizIMChatEffect.NavigateNextChat -> {
                // Every next-chat jump is tagged with sourceData "nextChatClick" and followed by a
                // chat_message_click analytics event.
                IMChatActivityBuilder(effect.userId).apply {
                    conversationType = effect.conversationType
                    userName = effect.title
                    avatar = effect.cover
                    verified = effect.verified
                    gender = effect.gender
                    sourceData = "nextChatClick"
                }.jumpToChat(null)
                EventAgentWrapper.track("chat_message_click")
            }

            BizIMChatEffect.OpenPhrases -> {
                // The phrases list is opened with its check flag set to true. navigation() is
                // called here without a context.
                ARouter.getInstance().build("/app/home/phrasesList")
                    .withBoolean("key_phrases_list_need_check", true)
                    .navigation()
            }

            is BizIMChatEffect.OpenMediaPicker -> {
                val context = fragment.context ?: return
                // Selection is capped at nine items, and the snapshot option is on. Picked media
                // arrive later through MediaPickerCallback, which is bound to the fragment.
                val scanArgs = ScanArgs(
                    maxSize = 20971520L,
                    maxSelectedCount = 9,
                    confirmText = StringUtils.getString(R.string.media_selected),
                    showSnapshot = true
                )
                startScanMediaCompressed(
                    context,
                    scanArgs,
                    null,
                    MediaPickerCallback(fragment),
                    14
                )
            }

            is BizIMChatEffect.ShowIntimacyLock -> {
                val activity = fragment.activity ?: return
                if (activity.isFinishing) return
                BizBaseIntimateLockDialog().apply {
                    contentText = effect.message
                    onConfirm = IntimacyLockGiftAction(fragment)
                }.commitFragment(activity.supportFragmentManager, null)
            }

            is BizIMChatEffect.ShowCallStatus -> {
                val activity = fragment.activity ?: return
                if (activity.isFinishing) return
                // Reuses the intimacy lock dialog with a call title, a confirm label and the extra
                // tip hidden. CallStatusDismissAction is not given the fragment, unlike the other
                // actions here.
                BizBaseIntimateLockDialog().apply {
                    contentText = effect.message
                    showExtraTip = false
                    title = StringUtils.getString(R.string.call_popup_title)
                    confirmText = StringUtils.getString(R.string.confirm)
                    onConfirm = CallStatusDismissAction
                }.commitFragment(activity.supportFragmentManager, null)
            }

            is BizIMChatEffect.ShowVideoCompensation -> {
                val activity = fragment.activity ?: return
                if (activity.isFinishing) return
                // effect.count is formatted into the title. The secondary text is empty, and only
                // the primary click has an action.
                activity.supportFragmentManager.showStyle3VideoDialog(
                    title = StringUtils.getString(R.string.shipinka_shuliang_wenan, effect.count),
                    message = StringUtils.getString(R.string.shiping_mianfei_tishi),
                    primaryText = StringUtils.getString(R.string.shiping_mianfei_anniu),
                    secondaryText = "",
                    onPrimaryClick = VideoCompensationAction(fragment),
                )
            }

            is BizIMChatEffect.StartCall -> {
                // Video and voice calls use the same route with videoSource "1". Only the voice
                // path passes callType = 3, while the video path leaves callType at its default.
                if (effect.isVideo) {
                    RouterConfig.Video.openVideoCall(
                        targetUserId = effect.targetUid,
                        videoSource = "1",
                    )
                } else {
                    RouterConfig.Video.openVideoCall(
                        targetUserId = effect.targetUid,
                        callType = 3,
                        videoSource = "1",
                    )
                }
            }

            is BizIMChatEffect.OpenLiveRoom -> {
                RoomJumpBuilder.create(effect.liveId).apply {
                    enterWay = "private_chat_profile_living"
                }.navigate()
            }

            is BizIMChatEffect.OpenIntimateSpace -> {
                // The tab extra is added only when effect.tab is non-null. Navigation uses the
                // fragment's context.
                ARouter.getInstance().build("/app/app/intimateSpace")
                    .withString("/app/app/key_intimate_partner_uid", effect.targetUid)
                    .apply {
                        effect.tab?.let { withInt("/app/app/key_intimate_tab", it) }
                    }
                    .navigation(fragment.context)
            }

            is BizIMChatEffect.ShowFreeChatCard -> {
                val activity = fragment.activity ?: return
                if (activity.isFinishing) return
                // The returned dialog is stored in fragment.styleDialog, and each new effect of
                // this kind overwrites the previous reference.
                fragment.styleDialog = activity.supportFragmentManager.showChatCardBalanceDialog(
                    activity,
                    effect.count
                )
            }

            is BizIMChatEffect.ShowChatCardCountDown -> {
                val activity = fragment.activity ?: return
                if (activity.isFinishing) return
                // The dialog content is built from fixed string resources plus the countdown
                // carried by the effect.
                val data = SocketDiamondsDesc(
                    title = StringUtils.getString(R.string.liaotianka_shuaxin_titlt),
                    content = StringUtils.getString(R.string.liaotianka_shuaxin_content2),
                    icon = "https://static.media-host.example/img/1786701328688afa326a62c97ee5ece56761f281b7904.webp",
                    btnText = StringUtils.getString(R.string.zhaohu_tanchuang_anniu),
                    countdown = effect.countdown
                )
                BizIMChatCountDownDialog().apply {
                    diamondsDesc = data
                    tipsClickVisible = true
                    // Whether the dialog treats its countdown as already started comes straight
                    // from the effect.
                    countdownStarted = effect.useExternalCountdown
                    onFinish = ChatCardCountdownFinishedAction(fragment)
                    tipsClickText = StringUtils.getString(R.string.liaotianka_shuaxin_tishi)
                    tipsClickAction = ChatCardCountdownTipsAction(fragment, activity)
                    showRefreshIcon = true
                    // countDownDialog is assigned inside apply, before the commit, so the fragment
                    // holds the reference as soon as the dialog is queued.
                    fragment.countDownDialog = this
                }.commitFragment(activity.supportFragmentManager, null)
            }

            BizIMChatEffect.RequestNotificationPermission -> {
                val activity = fragment.activity ?: return
                val dialogActivity = fragment.activity ?: return
                if (dialogActivity.isFinishing) return

                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU).
                // Below that, with notifications off, a dialog leading to system settings is shown
                // and the branch returns. In every other case POST_NOTIFICATIONS is requested, and
                // the result goes to NotificationPermissionCallback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                    !PermissionManager.areNotificationsEnabled(activity)
                ) {
                    showJumpSystemDialogWithDefaults(
                        dialogActivity,
                        R.string.quanxian_tongzhi_kaiqi,
                        OpenNotificationSettingsAction(dialogActivity)
                    )
                    return
                }

                PermissionManager.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    NotificationPermissionCallback(dialogActivity)
                )
            }

            is BizIMChatEffect.ShowGiftDialog -> {
                // The gift dialog's tab is set from currentIntimacy before it opens. A null user
                // id is passed as an empty string.
                fragment.giftManager?.tabIndex = (effect.currentIntimacy)
                fragment.giftManager?.showGiftDialog(fragment.getUserId() ?: "", fragment)
            }

            is BizIMChatEffect.ApplyInputMode -> {
                // With sound input, the soft input is shown for editTextInput. Otherwise a task is
                // posted after 200 ms, and only when the keyboard is not already shown.
                if (effect.isSoundInput) {
                    fragment.binding?.let { binding ->
                        binding.mainContainer.showSoftInput(binding.editTextInput)
                    }
                } else if (!fragment.isKeyboardShown) {
                    ThreadUtils.postDelayed(ChatFragmentTask(fragment, 0.toByte()), 200L)
                }
            }

            is BizIMChatEffect.ShowMoreDialog -> {
                val activity = fragment.activity ?: return
                if (activity.isFinishing) return
                showUserMoreDialog(
                    activity = activity,
                    isFollowed = effect.followed,
                    isBlocked = effect.blocked,
                    onFollow = MoreFollowAction(fragment),
                    onRemark = MoreRemarkAction(fragment),
                    onReport = MoreReportAction(fragment),
                    onBlock = MoreBlockAction(fragment)
                )
            }

            is BizIMChatEffect.OpenReport -> {
                // The report source comes from two flags. Opened from a room with a message report
                // gives "9", from a room alone "8", a message report alone "7", and neither "6".
                // For example, report_from_room true and messageReport false yields "8".
                val currentFrom = if (fragment.arguments?.getBoolean("report_from_room") == true && effect.messageReport) {
                    "9"
                } else if (fragment.arguments?.getBoolean("report_from_room") == true) {
                    "8"
                } else if (effect.messageReport) {
                    "7"
                } else {
                    "6"
                }
                // Passes the target user, the fixed type "message", a null third argument and the
                // chosen source.
                RouterConfig.Report.openVerification(
                    effect.targetUid,
                    "message",
                    null,
                    currentFrom
                )
            }

            is BizIMChatEffect.ShowBlockConfirm -> {
                val activity = fragment.activity ?: return
                if (activity.isFinishing) return
                // Both follow directions and the nickname are passed along with
                // BlockConfirmAction, which is bound to the fragment.
                BlackReportManager.showCheckFollowedTip(
                    activity,
                    effect.followedMe,
                    effect.followed,
                    effect.nickName,
                    BlockConfirmAction(fragment)
                )
            }

            BizIMChatEffect.ShowUnfollowConfirm -> {
                val activity = fragment.activity ?: return
                if (activity.isFinishing) return
                // Both button results go to UnfollowConfirmListener, which is bound to the
                // fragment.
                TipDialogBuilder.create(activity).apply {
                    text = StringUtils.getString(R.string.guazhu_tanchuang_wenan)
                    cancelText = StringUtils.getString(R.string.guazhu_tanchuang_guanzhu)
                    confirmText = StringUtils.getString(R.string.guazhu_tanchuang_buguanzhu)
                    listener = UnfollowConfirmListener(fragment)
                }.show()
            }

            is BizIMChatEffect.ShowChatCardAnimation -> {
                val text = effect.text
                val toast = effect.toast
                // Reading viewLifecycleOwner throws when the fragment has no view, so the effect
                // is dropped before that access. A blank toast is skipped, but the animation is
                // still launched.
                if (fragment.view == null) return
                if (toast.isNotBlank()) {
                    showToastMessage(toast)
                }
                fragment.viewLifecycleOwner.launch({ enqueueChatCardAnimation(fragment, text) }, null)
            }

            is BizIMChatEffect.OpenRemark -> {
                val activity = fragment.activity ?: return
                if (activity.isFinishing) return
                // onModifySuccess runs RefreshPageAction bound to the fragment.
                val dialog = ModifyRemarkDialog().apply {
                    userId = effect.targetUid
                    remark = effect.remark
                    onModifySuccess = RefreshPageAction(fragment)
                }
                dialog.commitFragment(activity.supportFragmentManager, null)
            }

            is BizIMChatEffect.OpenUserDetail ->
                UserDetailBuilder(effect.targetUid).jump()

            is BizIMChatEffect.StartRecording -> {
                val activity = fragment.activity ?: return
                if (activity.isFinishing) return
                // Without the voice button view nothing is requested. The callback gets the
                // fragment manager, the button, the target and the activity so it can continue
                // once the RECORD_AUDIO result arrives.
                val voiceButton = fragment.binding?.editSoundInput ?: return
                val callback = RecordSoundPermissionCallback(
                    activity.supportFragmentManager,
                    voiceButton,
                    effect.targetUid,
                    activity
                )
                PermissionManager.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    callback
                )
            }

            else -> Unit
        }
    }
}
