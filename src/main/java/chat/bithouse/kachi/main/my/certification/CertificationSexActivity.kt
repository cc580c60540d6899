/*
 * Runs the gender certification screen by turning each RealPersonAuthState from
 * CertificationSexVM.authStates into one visible panel. onCreate inflates the binding, sets the
 * example images, starts collecting states through the launch helper and only then calls
 * getAuthProgress. Every panel-showing branch first calls hideAllContent, so panels never stack.
 * Starting a capture goes through StartCollectingDialog, a network check and a camera permission
 * request before FaceCameraActivity opens. Its result fills filePath and fileMd5 and rebinds the
 * initial button so that the next tap uploads the photo instead of reopening the dialog.
 */
package chat.bithouse.kachi.main.my.certification

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.dialog.BizUploadingDialog
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.databinding.ActivityCertificationSexBinding
import chat.bithouse.kachi.main.my.certification.data.RealPersonAuthState
import chat.bithouse.kachi.main.my.certification.dialog.StartCollectingDialog
import chat.bithouse.kachi.main.my.certification.vm.CertificationSexVM
import coil.load
import com.gyf.immersionbar.ImmersionBar
import java.io.File

/**
 * Owns the binding, the view model and two lazily built dialogs, and drops the dialogs in
 * onDestroy.
 */
class CertificationSexActivity : BizBaseActivity() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Set once in onCreate; every later access uses safe calls, so a null binding silently skips
     * UI updates.
     */
    private var binding: ActivityCertificationSexBinding? = null
    /**
     * Obtained from ViewModelProvider with this activity as owner, so it is scoped to this
     * activity.
     */
    internal var viewModel: CertificationSexVM? = null
    /**
     * Filled from the "file_path" extra of the camera result; the upload click needs it together
     * with fileMd5.
     */
    private var filePath: String? = null
    /**
     * Filled from the "file_md5" extra; if it is null, the rebound upload button does nothing on
     * click.
     */
    private var fileMd5: String? = null
    /**
     * Built on the first ShowUploadLoading, set back to null on HideUpLoadLoading and in
     * onDestroy, so each upload after a hide gets a fresh dialog.
     */
    private var uploadingDialog: BizUploadingDialog? = null
    /**
     * Built on the first ShowApiLoading and reused for every later show and hide until onDestroy.
     */
    private var loadingDialog: BizLoadingDialog? = null
    /**
     * Makes the status bar transparent with dark icons, to suit the light page behind it.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false).run {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }
    }

    /**
     * Empty body, so any call to this hook has no effect in this activity.
     */
    override fun setStatusBarColorResource(colorResId: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before the state collector below
        // touches any view.
        binding = ActivityCertificationSexBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        viewModel = ViewModelProvider(this)[CertificationSexVM::class.java]

        binding?.run {
            topBar.setTitle(StringUtils.getString(R.string.xingbie_renzheng_title))
            // The more icon stays hidden here; only the AuditSuccess branch sets an icon and a tag
            // for it.
            topBar.rightIconView?.visibility = View.GONE
            topBar.setRightIconTint(getColor(R.color.black))
            // The listener receives the binding so that, on click, it can read the tag that
            // AuditSuccess stored on the top bar.
            topBar.setRightIconClickListener(CancelCerClickListener(this, this@CertificationSexActivity))
            // Examples follow the user's gender: case 1 is a face of the same gender, case 2 is
            // that face partly covered, and case 3 is a face of the other gender.
            val isMale = BizUtils.isMale()
            if (isMale) {
                ivCase1.setImageResource(R.drawable.icon_cer_man_face)
                ivCase2.setImageResource(R.drawable.icon_cer_man_occlusion_face)
                ivCase3.setImageResource(R.drawable.icon_cer_woman_face)
            } else {
                ivCase1.setImageResource(R.drawable.icon_cer_woman_face)
                ivCase2.setImageResource(R.drawable.icon_cer_woman_occlusion_face)
                ivCase3.setImageResource(R.drawable.icon_cer_man_face)
            }
            // Hides every panel until the first state arrives, so the screen starts blank.
            hideAllContent()
        }


        // Collection starts before getAuthProgress is called at the end of onCreate.
        launch(this, block = {
            viewModel?.authStates?.collect { state ->
                when (state) {
                    is RealPersonAuthState.InitialUpdateAvatar -> {
                        //更新头像(不关注处理任何操作)
                    }

                    is RealPersonAuthState.Initial -> {
                        binding?.run {
                            // A null reason becomes "", which is then formatted into tip 4, so the
                            // list always has five numbered lines.
                            val words = (state.reason ?: "").let { words->
                                "1.${StringUtils.getString(R.string.xingbie_renzheng_tip1)}\n2.${StringUtils.getString(R.string.xingbie_renzheng_tip2)}\n3.${StringUtils.getString(R.string.xingbie_renzheng_tip3)}\n4.${StringUtils.getString(R.string.xingbie_renzheng_tip4, words)}\n5.${StringUtils.getString(R.string.xingbie_renzheng_tip5)}"
                            }
                            tvCerStartMsg.text = words
                        }
                        binding?.apply {
                            // Initial panel: face placeholder, edit overlay, the example images
                            // and the numbered tips.
                            hideAllContent()
                            ivFace.visibility = View.VISIBLE
                            tvFaceMsg.visibility = View.VISIBLE
                            vEditPhone.visibility = View.VISIBLE
                            ivEditPhone.visibility = View.VISIBLE
                            ivFace.loadWithDefaults(null)
                            includeInitial.root.visibility = View.VISIBLE
                            // Same gender test as the example images, here used to fill the
                            // current-gender line in the initial message.
                            val sexStr = if (BizUtils.isMale()){
                                StringUtils.getString(R.string.xing_bie_nan)
                            }else{
                                StringUtils.getString(R.string.xing_bie_nv)
                            }
                            includeInitial.tvSuccessMsg.text = "1.${StringUtils.getString(R.string.renzheng_dangqian_xingbie, sexStr)}\n2.${
                                StringUtils.getString(R.string.tip_dangqian_xingbie)}"
                            includeInitial.tvBt.text =  StringUtils.getString(R.string.renzheng_tanchuang_liaojie)
                            binding?.apply {
                                groupCase.visibility = View.VISIBLE
                                tvCerMsgTitle.visibility = View.VISIBLE
                                tvCerStartMsg.visibility = View.VISIBLE
                            }
                            // The button, the edit overlay and the face image all open the same
                            // dialog; after a capture, the launcher replaces only the button's
                            // listener.
                            includeInitial.tvBt.setSingleClickListener {
                                showStartCollectDialog()
                            }
                            vEditPhone.setSingleClickListener {
                                showStartCollectDialog()
                            }
                            ivFace.setSingleClickListener {
                                showStartCollectDialog()
                            }
                        }
                    }

                    is RealPersonAuthState.UnderReview -> {
                        // A null description becomes "", so the review text clears instead of
                        // keeping an old message.
                        val tip = state.progress.description?:""
                        val url = state.progress.realFaceUrl
                        binding?.apply {
                            hideAllContent()
                            ivFace.visibility = View.VISIBLE
                            tvFaceMsg.visibility = View.VISIBLE
                            // The review card sits over the submitted face photo, which is loaded
                            // from the server URL.
                            cardReview.visibility = View.VISIBLE
                            ivFace.load(url)
                            binding?.apply {
                                groupCase.visibility = View.GONE
                                tvCerMsgTitle.visibility = View.GONE
                                tvCerStartMsg.visibility = View.GONE
                            }
                        }
                        //文案
                        binding?.includeUnderReview?.root?.visibility = View.VISIBLE
                        // No action is offered while the review is pending.
                        binding?.includeUnderReview?.tvBt?.visibility = View.GONE
                        binding?.includeUnderReview?.tvSuccessMsg?.text = tip

                    }

                    is RealPersonAuthState.AuditFail -> {
                        // The failure panel shows the submitted photo with the fail overlay and
                        // the server's description as the reason.
                        val progress = state.progress
                        binding?.run {

                            hideAllContent()
                            ivFace.visibility = View.VISIBLE
                            tvFaceMsg.visibility = View.VISIBLE
                            ivAuditFailFace.visibility = View.VISIBLE
                            ivFace.load(progress.realFaceUrl)
                            includeAuditFail.root.visibility = View.VISIBLE
                            includeAuditFail.tvFailMsg.visibility = View.VISIBLE
                            includeAuditFail.tvSuccessMsg.visibility = View.GONE
                            includeAuditFail.tvFailMsg.text = progress.description
                            //btn 文案与样式
                            includeAuditFail.tvBt.text = StringUtils.getString(R.string.xingbie_renzhen_shibai)
                            includeAuditFail.tvBt.setBackgroundResource(R.drawable.bt_confirm_enable)
                            includeAuditFail.tvBt.setTextColor(getColor(R.color.color_black_151d15))
                            // Example images stay visible on failure as guidance, but the tip list
                            // is hidden.
                            binding?.apply {
                                groupCase.visibility = View.VISIBLE
                                tvCerMsgTitle.visibility = View.GONE
                                tvCerStartMsg.visibility = View.GONE
                            }
                            // Unlike the initial state, this button does not open the capture
                            // dialog; it asks the view model to reset progress.
                            includeAuditFail.tvBt.setSingleClickListener {
                                //比普通初始 略多一步重置操作 ！！！
                                viewModel?.resetProgress()
                            }

                        }
                    }

                    is RealPersonAuthState.AuditSuccess -> {
                        val progress = state.progress
                        val faceImage = progress.realFaceUrl
                        // Decides whether the top bar gets the cancel menu.
                        val isShowMenu = progress.checkCanCancelAuth ()
                        // A null value becomes "", and it is kept as the icon tag that
                        // CancelCerClickListener passes to the cancel dialog.
                        val days = progress.reCertifyProtectHours ?: ""

                        binding?.apply {
                            hideAllContent()
                            ivFace.visibility = View.VISIBLE
                            tvFaceMsg.visibility = View.VISIBLE
                            ivFace.load(faceImage)
                            binding?.apply {
                                groupCase.visibility = View.GONE
                                tvCerMsgTitle.visibility = View.GONE
                                tvCerStartMsg.visibility = View.GONE
                            }
                            //性别认证的标签
                            vCerTagBg.visibility = View.VISIBLE
                            ivCerIcon.visibility = View.VISIBLE
                            tvCerText.visibility = View.VISIBLE
                            // The badge icon and its tint follow the gender, using a blue tint for
                            // male and a pink tint otherwise.
                            if (BizUtils.isMale()) {
                                ivCerIcon.setImageResource(R.drawable.ic_sex_cer_success_m)
                                vCerTagBg.backgroundTintList = ResourcesCompat.getColorStateList(this@CertificationSexActivity.resources, R.color.color_ff3bbcff,  this@CertificationSexActivity.theme)
                            } else {
                                ivCerIcon.setImageResource(R.drawable.ic_sex_cer_success_f)
                                vCerTagBg.backgroundTintList = ResourcesCompat.getColorStateList(this@CertificationSexActivity.resources, R.color.color_ffff5bdb,  this@CertificationSexActivity.theme)
                            }
                            //顶条菜单项
                            if (isShowMenu) {
                                // Only here does the right icon get a drawable and the tag that
                                // the cancel dialog text uses.
                                topBar.setRightIcon(R.drawable.msg_nav_icon_more)
                                topBar.rightIconTag = days
                            }
                        }

                    }

                    is RealPersonAuthState.AvatarAuditSuccess -> {
                        //头像审核成功(不关注处理任何操作)
                    }

                    is RealPersonAuthState.AvatarAuditFail -> {
                        //头像审核失败 (不关注处理任何操作)
                    }

                    is RealPersonAuthState.FaceAuditSuccess -> {
                        //图片审核成功 (不关注处理任何操作)
                    }

                    is RealPersonAuthState.FaceAuditFail -> {
                        //图片审核失败 (不关注处理任何操作)
                    }

                    is RealPersonAuthState.ApiFail -> {
                        //接口请求失败
                        state.message.showToastMessage()
                    }

                    is RealPersonAuthState.ProgressFail -> {
                        //认证进度请求失败
                        state.message.showToastMessage()
                    }

                    is RealPersonAuthState.ShowApiLoading -> {
                        (loadingDialog ?: BizLoadingDialog (this@CertificationSexActivity).apply {
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            loadingDialog = this
                        }).showLoading()
                    }

                    is RealPersonAuthState.HideApiLoading -> {
                        // Does nothing if ShowApiLoading never came first.
                        loadingDialog?.hideLoading()
                    }

                    is RealPersonAuthState.ShowUploadLoading -> {
                        // Back press may dismiss the upload dialog, but a touch outside cannot.
                        if (uploadingDialog == null) {
                            uploadingDialog = BizUploadingDialog(this@CertificationSexActivity).apply {
                                setCancelable(true)
                                setCanceledOnTouchOutside(false)
                            }
                        }
                        // The dismiss listener is replaced on every show, so it always holds the
                        // file from the latest ShowUploadLoading.
                        uploadingDialog?.setOnDismissListener(UploadDismissListener(state.file))
                        uploadingDialog?.show()

                    }

                    is RealPersonAuthState.HideUpLoadLoading -> {
                        // The listener is removed before dismiss, so this programmatic dismissal
                        // does not reach the dismiss listener.
                        uploadingDialog?.apply {
                            setOnDismissListener(null)
                            dismiss()
                        }

                        // Dropping the instance means the next ShowUploadLoading builds a new
                        // dialog.
                        uploadingDialog = null
                    }

                    else -> {}
                }
            }
        })
        viewModel?.getAuthProgress()

    }
    /**
     * Registered as a property initializer, which runs during construction; Activity Result APIs
     * need registration before the activity reaches STARTED.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val data = result.data
            filePath = data?.getStringExtra("file_path") //在此拿本地图片地址
            fileMd5 = data?.getStringExtra("file_md5") //在此拿本地图片文件的md5
            // Without a file path nothing changes: the old photo and the button's dialog listener
            // stay as they were.
            filePath?.let {filePath ->
                binding?.ivFace?.load(filePath)
                binding?.apply {
                    // After a capture, the initial button uploads the local file with its md5,
                    // while the face image and the edit overlay still reopen the dialog. A later
                    // Initial state rebinds the button to the dialog.
                    includeInitial.tvBt.setSingleClickListener {
                        fileMd5?.let { itMd5 ->
                            viewModel?.uploadAndCheckFace(filePath,itMd5)
                        }
                    }
                }
            }
        }
    }


    /**
     * The dialog's confirm first checks the network, then requests the camera permission, and
     * opens FaceCameraActivity only when onSuccess is called.
     */
    private fun showStartCollectDialog () {
        StartCollectingDialog().run {
            onConfirm = {
                if(NetworkUtils.isConnected(this@CertificationSexActivity)){
                    PermissionManager.requestPermissions(
                        this@CertificationSexActivity,
                        arrayOf(android.Manifest.permission.CAMERA), object : PermissionManager.PermissionRequestCallBack {
                            override fun onSuccess() {
                                // The result comes back through launcher, which reads the file
                                // path and md5 extras.
                                launcher.launch(Intent(this@CertificationSexActivity, FaceCameraActivity::class.java))
                            }

                            override fun onDenied() {
                                // On denial, a dialog offers to open the system settings, with a
                                // camera permission message.
                                showJumpSystemDialogWithDefaults(this@CertificationSexActivity, R.string.quanxian_shexiangtou_kaiqi)
                            }

                            override fun onAlreadyGranted () {

                            }
                        })
                } else {
                    // When offline, no permission request is made and only a toast is shown.
                    ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
                }

            }
            // The tag names the fragment in the support fragment manager.
            showSafely(supportFragmentManager, "StartCollectingDialog")
        }
    }

    /**
     * Both dialogs are released here; the upload listener is removed first so that destroying the
     * activity does not trigger dismiss handling.
     */
    override fun onDestroy() {
        loadingDialog?.dismissLoading()
        loadingDialog = null
        uploadingDialog?.apply {
            setOnDismissListener(null)
            dismiss()
        }
        uploadingDialog = null
        super.onDestroy()
    }

    /**
     * Resets the screen to blank: it hides every panel, the badge and the top-bar icon, and clears
     * the plain click listeners on the face and the edit overlay. Each state branch calls it
     * before showing its own views.
     */
    private fun ActivityCertificationSexBinding.hideAllContent() {
        ivFace.setOnClickListener(null)
        vEditPhone.setOnClickListener(null)
        ivFace.visibility = View.GONE
        ivAuditFailFace.visibility = View.GONE
        tvFaceMsg.visibility = View.GONE
        cardReview.visibility = View.GONE
        vEditPhone.visibility = View.GONE
        ivEditPhone.visibility = View.GONE
        includeInitial.root.visibility = View.GONE
        includeFaceAuditFail.root.visibility = View.GONE
        includeFaceAuditSuccess.root.visibility = View.GONE
        includeUnderReview.root.visibility = View.GONE
        includeAuditFail.root.visibility = View.GONE
        //标签
        vCerTagBg.visibility = View.GONE
        ivCerIcon.visibility = View.GONE
        tvCerText.visibility = View.GONE
        //顶条菜单项
        topBar.rightIconView?.visibility = View.GONE
    }

    /**
     * A new instance is attached on each ShowUploadLoading and holds the file carried by that
     * state.
     */
    class UploadDismissListener(private val file: File?) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
        }
    }

    /**
     * Reads the top bar's rightIconTag, which the AuditSuccess branch sets from
     * reCertifyProtectHours, and passes it, or "" when no tag was set, to CancelCerDialogAction.
     */
    class CancelCerClickListener (private val binding: ActivityCertificationSexBinding, private val context: CertificationSexActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // 取消认证确认弹窗，文案带上重新认证的保护时长
            CancelCerDialogAction(context, binding.topBar.rightIconTag?.toString() ?: "").invoke()
        }
    }

}
