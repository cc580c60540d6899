/*
 * Shows a daily sign-in dialog in one of two layouts, chosen by whether signInfo reports today as
 * already signed. The signed layout shows today's reward and offers either a forward action or a
 * trip to the notification settings. The unsigned layout shows the first day's prize and a sign
 * button that calls the view model. The sign result arrives through signTodayView; on success this
 * dialog closes and a new instance, carrying the returned info, is shown on the top activity and
 * draws the signed layout. signInfo and notificationEnabled are read only in afterViews, so they
 * must be set before the dialog's views are created.
 */
package chat.bithouse.kachi.main.dialog

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.safeDismiss
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.databinding.DialogNewUserSignBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.api.DailySignInfo
import chat.bithouse.kachi.main.vm.SevenDaySignVM
import chat.bithouse.kachi.service.DispatchBuriedService
import com.blankj.utilcode.util.ActivityUtils
import coil.imageLoader
import coil.load
import unnamed.CommonUtils

class NewUserSignDialog : BaseVBDialog20PerFragment<DialogNewUserSignBinding>() {

    /**
     * Scoped to this dialog fragment, so each new dialog instance gets its own SevenDaySignVM and
     * its own result stream.
     */
    private val viewModel: SevenDaySignVM by lazy {
        ViewModelProvider(this)[SevenDaySignVM::class.java]
    }

    /**
     * Null means afterViews only wires the close button and the result observer, leaving both
     * layouts undrawn.
     */
    var signInfo: DailySignInfo? = null

    /**
     * Only read in the branch where the system reports notifications off, where it picks the
     * message text and whether the click is tracked; nothing in this class sets it.
     */
    var notificationEnabled: Boolean = false

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun getDimAmount(): Float {
        return 0.75f
    }

    override fun afterViews() {
        binding?.let {
            it.ivClose.setSingleClickListener {
                dismiss()
            }
            // Re-enables the sign button on every result, because its click handler disables it
            // while signToday runs to block repeat requests.
            viewModel.signTodayView.observe(viewLifecycleOwner) { result ->
                it.tvSign.isEnabled = true
                if (result.isSuccess) {
                    // The replacement is shown through the top activity's fragment manager rather
                    // than this fragment's, and its signInfo is the returned info, so it draws the
                    // signed layout when that info's checkIsTodaySign holds.
                    dismiss()
                    val topActivity = ActivityUtils.getTopActivity()
                    if (topActivity is FragmentActivity) {
                        NewUserSignDialog().apply {
                            signInfo = result.getOrNull()
                        }.show(topActivity.supportFragmentManager, "NewUserSignDialog")
                    }
                }
                // On failure only a toast appears and the dialog stays open with the button
                // re-enabled; a null message gives an empty toast.
                result.exceptionOrNull()?.let { error ->
                    showToastMessage(error.message ?: "")
                }
            }
            signInfo?.let { info ->
                if (info.checkIsTodaySign()) {
                    // Returning here leaves afterViews entirely, so none of the signed layout is
                    // drawn.
                    if (binding == null || context == null) {
                        return
                    }
                    it.groupTopSign.isVisible = false
                    it.bgIV.isVisible = false
                    it.bgTodayIV.setVisible(true)
                    it.spaceBottom20.isGone = true
                    it.clContent.setBackgroundResource(R.color.transparent)
                    it.tvSignMsg.setTextColor(it.tvSignMsg.context.getColor(R.color.color_blue_234186))
                    it.spaceContentCount6.visibility = View.GONE
                    var enable = PermissionManager.areNotificationsEnabled(activity)
                    // Today's entry in signData; when no entry is today, indexOfFirst gives -1 and
                    // elementAtOrNull(-1) yields null, so no prize is shown and the click only
                    // dismisses.
                    val targetSign = info.signData?.let { signData ->
                        val index = signData.indexOfFirst { sign -> sign.checkIsToday() }
                        info.signData?.elementAtOrNull(index)
                    }
                    if (enable) {
                        it.tvSign.text = info.btnTitle
                        // A non-blank jumpUrl gets the forward-style button background, while a
                        // null or blank one gets the finished background.
                        if (targetSign?.jumpUrl.isNullOrBlank().not()) {
                            it.tvSign.setBackgroundResource(R.drawable.icon_task_center_sign_btn)
                        } else {
                            it.tvSign.setBackgroundResource(R.drawable.bg_sign_bt_finish)
                        }
                        it.tvSignMsg.text = info.bottomTitle
                        // Dismisses first, then tracks the jump and hands jumpUrl to the service
                        // found at the dispatch path; if that lookup is not a
                        // DispatchBuriedService, nothing is dispatched.
                        it.tvSign.setSingleClickListener {
                            safeDismiss()
                            if (targetSign != null) {
                                EventAgentWrapper.track(
                                    "sign_forward_click",
                                    "page_name" to "${targetSign.jumpUrl}"
                                )
                                (CommonUtils.navigateByPath("/app/service/dispatch") as? DispatchBuriedService)
                                    ?.trackDispatch(targetSign.jumpUrl ?: "")
                            }
                        }
                    } else {
                        // Notifications are off here, so the button invites the user to enable
                        // sign-in reminders instead of forwarding.
                        it.tvSign.text = StringUtils.getString(R.string.qiandao_tixing_wenan)
                        it.tvSign.setBackgroundResource(R.drawable.bg_dialog_new_user_sign_bt_notice)
                        it.tvSignMsg.text =
                            if (notificationEnabled) info.bottomTitle else StringUtils.getString(R.string.qindao_tongzhi_quanxian)
                        it.tvSign.setSingleClickListener {
                            if (!notificationEnabled) {
                                EventAgentWrapper.track(
                                    "new_daily_sign_inform_click"
                                )
                            }
                            // Opens this app's notification settings page, then closes the dialog;
                            // a null activity puts a null package name in the extra.
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                putExtra(
                                    Settings.EXTRA_APP_PACKAGE, activity?.packageName
                                )
                            }.run {
                                startActivity(this)
                            }
                            dismiss()
                        }
                    }
                    // The signed title is hidden when title1 is null or blank.
                    it.tvSignTitle.isGone = (info.title1.isNullOrBlank())
                    it.tvSignTitle.text = info.title1
                    if (targetSign != null) {
                        showPrize(targetSign)
                    }
                } else {
                    // Sets the same views as the signed branch to the opposite visibility and
                    // styling, so each layout is complete on its own.
                    binding?.let { signBinding ->
                        signBinding.groupTopSign.isVisible = true
                        signBinding.bgIV.setVisible(true)
                        signBinding.bgTodayIV.isVisible = false
                        signBinding.spaceBottom20.isVisible = true
                        signBinding.clContent.setBackgroundResource(R.drawable.bg_dialog_new_user_sign_content)
                        signBinding.tvSignMsg.setTextColor(signBinding.tvSignMsg.context.getColor(R.color.color_black_103955))
                        signBinding.spaceContentCount6.visibility = View.VISIBLE
                        signBinding.tvSignMsg.text = info.bottomTitle
                        signBinding.tvTitle.text = info.title1
                        signBinding.tvTips.text = info.title2
                        // Shows the first day's prize, not today's, in the unsigned layout.
                        info.signData?.elementAtOrNull(0)?.let {
                            showPrize(it)
                        }
                        signBinding.tvSignTitle.isGone = true
                        signBinding.tvSign.text = StringUtils.getString(R.string.qiandao_rukou_wenan)
                        signBinding.tvSign.setSingleClickListener {
                            // Stays disabled until signTodayView emits a result.
                            signBinding.tvSign.isEnabled = false
                            viewModel.signToday()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the reward count text, then picks the icon by prize kind: a gold prize keeps the icon
     * already in the layout, and every other kind loads prize.icon with the context's Coil image
     * loader. A null binding makes this a no-op.
     */
    fun showPrize(targetSign: DailySignInfo.SignData) {
        binding?.run {
            tvGoldCount.text = targetSign.prize?.rewardNumDesc
            if (targetSign.prize?.checkIsGold() == true) {
                // Gold prizes keep the icon already shown.
            } else if (targetSign.prize?.checkIsAvatar() == true) {
                ivGold.load(data = targetSign.prize?.icon, imageLoader = ivGold.context.imageLoader) {
                }
            } else if (targetSign.prize?.checkIsMagicWand() == true) {
                ivGold.load(data = targetSign.prize?.icon, imageLoader = ivGold.context.imageLoader) {
                }
            } else {
                ivGold.load(data = targetSign.prize?.icon, imageLoader = ivGold.context.imageLoader) {
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToParent is false so the dialog framework, not the inflater, adds the view to its
        // container.
        return DialogNewUserSignBinding.inflate(inflater, container, false)
    }
}
