/*
 * Builds the settings screen by binding each row of the inflated layout to a click handler. A
 * handler may open another screen, an in-app web page, a dialog or a background task. Row and
 * red-dot visibility depends on gender, noble status, area, version name and per-user preference
 * flags. Two view models report back through LiveData: one gives the cache size, and the other
 * signals that a log upload has ended, which closes the upload dialog held in a field. The beauty
 * row may first start the beauty SDK in a coroutine kept in another field, and taps are ignored
 * while that coroutine runs.
 */
package chat.bithouse.kachi.my

import android.Manifest
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.singleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.baseui.dialog.BizUploadingDialog
import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.biz.user.account.AccountUtils
import chat.bithouse.kachi.databinding.ActivitySettingBinding
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.my.lan.AppLanguageActivity
import chat.bithouse.kachi.my.model.DelAccountDescBean
import chat.bithouse.kachi.my.phonebind.AccountManagementActivity
import chat.bithouse.kachi.my.phonebind.AccountPhoneTrack
import chat.bithouse.kachi.my.phonebind.PhoneBindEntryManager
import chat.bithouse.kachi.my.request.DelAccountDescRequest
import chat.bithouse.kachi.my.vm.RtcUploadVM
import chat.bithouse.kachi.my.vm.SettingActivityVM
import chat.bithouse.kachi.upgrade.UpgradeManager
import com.alibaba.android.arouter.launcher.ARouter
import com.midazo.faceunity.FaceUnityBeautySDK
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.MiscHelpers
import unnamed.MiscUtils

/**
 * 设置页面
 */
class SettingActivity : BizBaseActivity() {

    companion object {
        const val STATE_NONE = 0
    }

    private lateinit var binding: ActivitySettingBinding
    /**
     * Both view models are created lazily, scoped to this activity through
     * ViewModelProvider(this). The observers and click handlers registered in onCreate are what
     * first touch them.
     */
    private val settingActivityVM: SettingActivityVM by lazy {
        ViewModelProvider(this)[SettingActivityVM::class.java]
    }
    private val rtcUploadVM: RtcUploadVM by lazy {
        ViewModelProvider(this)[RtcUploadVM::class.java]
    }
    /**
     * Built on the first log-upload tap and reused while non-null. The messages observer sets it
     * back to null, so the next upload gets a fresh dialog.
     */
    private var uploadingDialog: BizUploadingDialog? = null
    /**
     * Holds the coroutine that initializes the beauty SDK. The beauty row checks it so that a
     * second tap during initialization starts nothing.
     */
    private var activityJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // transparentBar makes the system bars transparent and statusBarDarkFont requests dark
        // status icons; neither takes effect until init() is called last.
        val bar = ImmersionBar.with(this, false)
        bar.transparentBar()
        bar.statusBarDarkFont(true)
        bar.init()

        binding.topBar.setTitle(StringUtils.getString(R.string.setting_title))
        binding.topBar.setBackClickListener { finish() }

        binding.itemBeauty.singleClickListener {//美颜设置
            // Ignore the tap while an earlier initialization is still running, so two loads and
            // two permission prompts cannot overlap.
            if (activityJob != null && activityJob!!.isActive) {
                return@singleClickListener
            }
            // When the SDK is already initialized, go straight to the camera permission request.
            // The beauty page is opened only from onSuccess, because onDenied and onAlreadyGranted
            // are empty.
            if (FaceUnityBeautySDK.isInitialized) {
                PermissionManager.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    object : PermissionManager.PermissionRequestCallBack {
                        override fun onSuccess() {
                            ARouter.getInstance()
                                .build("/video/beauty/faceBeauty").navigation()
                        }

                        override fun onDenied() {

                        }

                        override fun onAlreadyGranted() {

                        }
                    })
            } else {
                // The loading indicator is shown before launching. The coroutine runs in
                // lifecycleScope, so it is cancelled if the activity is destroyed.
                CenterLoading.show(this)
                activityJob = lifecycleScope.launch {
                    var success = false
                    try {
                        success = FaceUnityBeautySDK.initBeautyAwait()
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine really stops. Any other
                        // exception leaves success false, which leads to the failure toast below.
                        if (e is CancellationException) {
                            throw e
                        }
                    }
                    // Reached after a normal return or a swallowed exception, but not after
                    // cancellation, because that case was rethrown above.
                    CenterLoading.dismissAll()
                    // The activity may be finishing or destroyed by the time initialization
                    // returns. Skipping the permission request and toast avoids touching a dead
                    // screen.
                    if (!isFinishing && !isDestroyed) {
                        if (success) {
                            PermissionManager.requestPermissions(
                                this@SettingActivity,
                                arrayOf(Manifest.permission.CAMERA),
                                object : PermissionManager.PermissionRequestCallBack {
                                    override fun onSuccess() {
                                        ARouter.getInstance()
                                            .build("/video/beauty/faceBeauty").navigation()
                                    }

                                    override fun onDenied() {

                                    }

                                    override fun onAlreadyGranted() {

                                    }
                                })
                        } else {
                            showToast(R.string.srl_footer_failed)
                        }
                    }
                }
            }
        }

        binding.itemChatSetting.singleClickListener {//聊天设置
            IntentUtils.startIntent(this, Intent(this, ChatSettingActivity::class.java))
        }
        // Chat settings and the greeting-phrases row share the same rule: shown only for users who
        // are not male and not noble.
        binding.itemChatSetting.setVisible(BizUtils.isMale().not() && !AppConfig.isNobleUser())

        binding.itemHiGreeting.setVisibility(if (BizUtils.isMale().not() && !AppConfig.isNobleUser()) View.VISIBLE else View.GONE)
        binding.itemHiGreeting.singleClickListener {
            ARouter.getInstance().build("/app/home/phrasesList").navigation()
        }


        binding.itemAboutUs.singleClickListener {//关于我们
            MiscHelpers.openH5Url(R.string.h5_about_us_url, arrayOf<Any>(), null)
        }

        binding.itemClearCache.singleClickListener {//清理缓存
            settingActivityVM.clearCache(this)
        }
        binding.itemUpgrade.singleClickListener {//版本升级
            binding.vUpgradeDot.setVisibility(View.GONE)
            PreferenceHelper.putBoolean(
                "key_setting_upgrade_dot" + BizUtils.getUid(),
                true
            )
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
                return@singleClickListener
            }
            // A non-null upgrade_data means a newer version is on offer. A null upgradeInfo or
            // null data falls through to the "newest version" toast.
            if (UpgradeManager.upgradeInfo?.upgrade_data != null) {
                UpgradeManager.showUpgradeDialog(this)
            } else {
                ToastUtils.showText(StringUtils.getString(R.string.setting_upgrade_newest_version))
            }
        }

        //注销
        val drawable = GradientDrawable()
        // The red oval for the account-management dot is built in code rather than taken from a
        // drawable resource.
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(getColor(R.color.color_red_ff3c5f))
        binding.vAccountManageDot.setBackground(drawable)
        binding.vAccountManageDot.setVisibility(
            if (PreferenceHelper.getInt(
                    "key_phone_bind_show_entry_${BizUtils.getUid()}", 0
                ) == 1 && !PreferenceHelper.getBoolean(
                    "key_phone_bind_acct_dot${BizUtils.getUid()}",
                    false
                )
            ) View.VISIBLE else View.GONE
        )
        // PhoneBindEntryManager.refresh() is suspending. The same condition is evaluated again
        // after it returns, so preference values it leaves behind are reflected without reopening
        // the screen.
        lifecycleScope.launch {
            PhoneBindEntryManager.refresh()
            binding.vAccountManageDot.setVisibility(
                if (PreferenceHelper.getInt(
                        "key_phone_bind_show_entry_${BizUtils.getUid()}", 0
                    ) == 1 && !PreferenceHelper.getBoolean(
                        "key_phone_bind_acct_dot${BizUtils.getUid()}",
                        false
                    )
                ) View.VISIBLE else View.GONE
            )
        }
        binding.itemAccountDelete.singleClickListener {
            var phoneBindShowEntry = PreferenceHelper.getInt(
                "key_phone_bind_show_entry_${BizUtils.getUid()}",
                0
            );
            // An entry flag of 1 turns this row into the account-management link. Any other value,
            // including the default 0, runs the account-deletion flow.
            if (phoneBindShowEntry == 1) {//跳转到账号管理页
                binding.vAccountManageDot.setVisibility(View.GONE)
                PreferenceHelper.putBoolean(
                    "key_phone_bind_acct_dot${BizUtils.getUid()}",
                    true
                )
                AccountPhoneTrack.trackEvent("setting_account_management_click", "1100482")
                IntentUtils.startIntent(this, Intent(this, AccountManagementActivity::class.java))
            } else {//注销逻辑
                AccountPhoneTrack.trackEvent("setting_account_management_click", "1100482")
                AccountPhoneTrack.trackEvent("setting_delete_click", "1100433")
                // The loading dialog is cancelled first thing in both onData and onError, so it
                // closes on every response the listener receives.
                RLoadingDialog.show(this, true)
                val delAccountDescRequest = DelAccountDescRequest()
                delAccountDescRequest.setListener(object :
                    SimpleModelRequestListener<DelAccountDescBean>() {
                    override fun onData(baseInfo: BizInfo<*>) {
                        RLoadingDialog.cancel()
                        (baseInfo.data as DelAccountDescBean?)?.let { data ->
                            if (data.showAlert == 0) {
                                val h5Inner = JumpUtils.H5Inner.ofUrl(StringUtils.getString(R.string.h5_logoff_url))
                                h5Inner.hideTopbar = true
                                h5Inner.start(null)
                                return
                            }
                            // Confirming dispatches the server-supplied goto URI. The cancel
                            // button is labelled with the logoff text and opens the logoff page.
                            // Click events record "2" for confirm and "1" for cancel.
                            val builder = TipDialogBuilder.create(this@SettingActivity).apply {
                                title = StringUtils.getString(R.string.tishi)
                                text = data.hint
                                cancelText = StringUtils.getString(R.string.setting_account_logoff)
                                confirmText = data.confirmBtnText
                                listener = object : TipDialogListener {
                                    override fun onSure(dialog: TipDialog) {
                                        EventAgentWrapper.track(
                                            "delete_attention_click",
                                            "click_name" to "2"
                                        )
                                        GlobalDispatchManager.dispatchUri(
                                            this@SettingActivity,
                                            data.goto
                                        )
                                    }

                                    override fun onCancel(dialog: TipDialog) {
                                        EventAgentWrapper.track(
                                            "delete_attention_click",
                                            "click_name" to "1"
                                        )
                                        val h5Inner = JumpUtils.H5Inner.ofUrl(StringUtils.getString(R.string.h5_logoff_url))
                                        h5Inner.hideTopbar = true
                                        h5Inner.start(null)
                                    }

                                }
                            }
                            builder.show()
                            // The exposure event is sent right after the dialog is shown and
                            // carries attentionType as a string.
                            EventAgentWrapper.track(
                                "delete_attention_expo",
                                "attention_type" to data.attentionType.toString()
                            )
                        }
                    }

                    override fun onError(code: Int, message: String, baseInfo: BizInfo<*>) {
                        RLoadingDialog.cancel()
                        // On failure the confirm button carries the logoff label and opens the
                        // logoff page, while the cancel button only closes the dialog.
                        val builder = TipDialogBuilder.create(this@SettingActivity).apply {
                            title = StringUtils.getString(R.string.tishi)
                            text = StringUtils.getString(R.string.xinxi_shibai_toas)
                            confirmText =
                                StringUtils.getString(R.string.setting_account_logoff)
                            cancelText =
                                StringUtils.getString(R.string.zhuce_kefu_haode)
                            listener = object : TipDialogListener {
                                override fun onSure(dialog: TipDialog) {
                                    val h5Inner = JumpUtils.H5Inner.ofUrl(StringUtils.getString(R.string.h5_logoff_url))
                                    h5Inner.hideTopbar = true
                                    h5Inner.start(null)
                                }

                                override fun onCancel(dialog: TipDialog) {

                                }

                            }
                        }
                        builder.show()
                    }

                })
                // The request is executed only after the listener is attached, so no response can
                // arrive before its callbacks are in place.
                delAccountDescRequest.execute()
            }
        }

        binding.itemLogout.singleClickListener {
            val builder = TipDialogBuilder.create(this).apply {
                text = StringUtils.getString(R.string.logout_tip)
                confirmBackground = R.drawable.stroke1_round24_ff3c5f
                confirmTextColor = getColor(R.color.color_red_ff3c5f)
                listener = object : SimpleTipDialogListener() {
                    override fun onSure(dialog: TipDialog) {
                        // Writes a log line before logging out, so the logout can be traced.
                        Zlog.write("UID", "SettingActivity showLogoutDialog-------->")
                        AccountUtils.logoutWithMask(this@SettingActivity, 6)
                    }
                }
            }
            builder.show()
        }

        binding.itemBlackList.singleClickListener {//黑名单
            MiscHelpers.openH5Url(R.string.h5_help_blacklist_url, arrayOf<Any>(), null)
            EventAgentWrapper.track("homepage_black_list_click")
        }

        // The share row is always hidden here, and its click handler does nothing.
        binding.itemShare.setVisibility(View.GONE)
        binding.itemShare.singleClickListener {//去分享

        }

        binding.itemUploadRtcLog.singleClickListener {//上传记录
            // The dialog can be dismissed with back but not by touching outside it. It is created
            // once and then shown again on later taps while the field is non-null.
            if (uploadingDialog == null) {
                uploadingDialog = BizUploadingDialog(this).apply {
                    setCancelable(true)
                }
                uploadingDialog?.setCanceledOnTouchOutside(false)
            }
            uploadingDialog?.show()
            rtcUploadVM.uploadRtcLog()
        }

        // The private-chat row is hidden for noble users.
        binding.itemPrivateChat.setVisible(!AppConfig.isNobleUser())
        binding.itemPrivateChat.singleClickListener {//私聊
            IntentUtils.startIntent(this, Intent(this, ChatSwitchActivity::class.java))
        }

        binding.itemSvip.singleClickListener {
            IntentUtils.startIntent(this, Intent(this, SVIPSettingActivity::class.java))
        }
        binding.itemDynamicMessage.singleClickListener {
            IntentUtils.startIntent(this, Intent(this, DynamicMsgSettingAct::class.java))
        }

        // The unlock row is shown only when the area code, lowercased, equals "ar". For example,
        // both "AR" and "ar" match.
        var itemSP = BizUtils.getArea().lowercase() == "ar"
        binding.itemUnlockList.setVisibility(if (itemSP) View.VISIBLE else View.GONE)

        var isSaudiappStore = BizUtils.getArea().lowercase() == "ar"
        // Strips ".0000" and then every dot. For example, "4.5.1.0000" becomes "4.5.1" and then
        // "451", which starts with "45". Note that "4.51.0" becomes "4510" and also matches.
        var vName = BizUtils.getVersionName().replace(".0000", "").replace(".", "")
        val unlockRemindDot = PreferenceHelper.getBoolean(
            "key_setting_unlock_dot${BizUtils.getUid()}",
            false
        )
        // The unlock dot needs all three conditions: area "ar", a version prefix of "45", and no
        // earlier tap on the row for this uid.
        if (isSaudiappStore && vName.startsWith("45") && !unlockRemindDot) {
            binding.vUnlockDot.setVisibility(View.VISIBLE)
            val dotDrawable = GradientDrawable()
            dotDrawable.shape = GradientDrawable.OVAL
            dotDrawable.setColor(getColor(R.color.color_red_ff3c5f))
            binding.vUnlockDot.setBackground(dotDrawable)
        } else {
            binding.vUnlockDot.setVisibility(View.GONE)
        }
        binding.itemUnlockList.singleClickListener {//解锁
            // Tapping hides the unlock dot and stores the per-uid flag, so it does not return on
            // later visits.
            binding.vUnlockDot.setVisibility(View.GONE)
            PreferenceHelper.putBoolean(
                "key_setting_unlock_dot${BizUtils.getUid()}",
                true
            )
            startActivity(Intent(this, ChatLockActivity::class.java))
        }

        binding.itemLanguage.singleClickListener {
            startActivity(Intent(this, AppLanguageActivity::class.java))
        }

        // An upgrade is flagged only while upgrade data exists and the upgrade dot has not been
        // dismissed. The dot and the description text both follow this one value.
        var updateData = false
        if (UpgradeManager.upgradeInfo?.upgrade_data != null && !PreferenceHelper.getBoolean(
                "key_setting_upgrade_dot" + BizUtils.getUid(),
                false
            )
        ) {
            updateData = true
        }
        binding.vUpgradeDot.setVisibility(if (updateData) View.VISIBLE else View.GONE)
        binding.tvUpgradeDesc.setText(
            if (updateData) {
                StringUtils.getString(R.string.setting_upgrade_has_newerversion)
            } else {
                StringUtils.getString(R.string.setting_upgrade_newest_version)
            }
        )

        // The dismiss listener is cleared before dismissing, so dismissal triggers no other
        // callback. The field is then nulled, and the completion toast shows even if no dialog
        // existed.
        rtcUploadVM.messages.observe(
            this
        ) {
            if (uploadingDialog != null) {
                uploadingDialog?.setOnDismissListener(null)
                uploadingDialog?.dismiss()
            }
            uploadingDialog = null
            MiscUtils.showFormattedToast(R.string.fankui_wancheng_toast)
        }

        // cacheEventLive delivers a Result. A success writes the size string, and a failure falls
        // back to "0KB".
        settingActivityVM.cacheEventLive.observe(this) {
            it.onSuccess { string ->
                binding.tvCacheSize.text = string
            }.onFailure {
                binding.tvCacheSize.text = "0KB"
            }
        }
        // Asks for the initial cache size. The text is set only through the cacheEventLive
        // observer above.
        settingActivityVM.showCacheSize(this)

        binding.tvVerName.setText(StringUtils.getString(R.string.banben_fankui_tijiao))
        // Shows the version name with ".0000" removed; for example, "4.5.1.0000" displays as
        // "4.5.1".
        binding.tvVersion.setText(
            BizUtils.getVersionName().replace(".0000", "")
        )
    }

}
