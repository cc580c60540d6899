/*
 * Drives the real-person face certification screen. A single collector started in onCreate redraws
 * the page for each RealPersonAuthState the view model emits. Each screen state first calls
 * hideAllStates, then shows its own views and binds buttons that call back into the view model
 * (audit avatar, upload, compare, reset), so the view model decides which state follows. New
 * avatars come from a one-item media picker, and live face photos come back from
 * FaceCameraActivity through pickLauncher. avatarUrl and faceUrl keep the latest URLs for those
 * buttons, while the two loading dialogs are created on demand, opened or closed by state and torn
 * down in onDestroy.
 */
package chat.bithouse.kachi.main.my.certification

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.dialog.BizUploadingDialog
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.databinding.ActivityCertificationFaceBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.certification.dialog.StartCollectingDialog
import chat.bithouse.kachi.main.my.certification.vm.CertificationFaceVM
import chat.bithouse.kachi.main.my.certification.data.RealPersonAuthState
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.ScanArgs
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import com.galbedex.startScanMediaCompressed
import unnamed.UploadDismissListener

class CertificationFaceActivity : BizBaseActivity() {

    companion object {
        const val defaultCode = 0
    }

    private var mBinding: ActivityCertificationFaceBinding? = null
    /**
     * This is public and nullable because CancelCerDialogAction calls cancelCer on it from
     * outside. It stays null until onCreate assigns it, and every use goes through a safe call.
     */
    var mViewModel: CertificationFaceVM? = null

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. A capture is used only with RESULT_OK and when both the
     * file_path and file_md5 extras are present. Otherwise it is dropped without any message.
     */
    private val pickLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val filePath = data?.getStringExtra("file_path")
            val fileMd5 = data?.getStringExtra("file_md5")

            if (filePath != null && fileMd5 != null) {
                mViewModel?.uploadAndCheckFace(filePath, fileMd5)
            }
        }
    }

    override fun initImmersionBar() {
        // transparentBar with dark status-bar font gives a see-through bar with dark icons. init
        // applies the settings built on the ImmersionBar instance.
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }
    }


    /**
     * 隐藏所有状态区域
     */
    private fun hideAllStates() {
        // This leaves ivAvatar, tvAvatarMsg, groupCase, tvCerMsgTitle, tvCerStartMsg and
        // cardReview alone, so every state branch sets those itself. The top bar's right icon is
        // also left as it is.
        mBinding?.run {
            vDottedLine.visibility = View.GONE
            vEditPhone.visibility = View.GONE
            ivEditPhone.visibility = View.GONE
            ivAvatarFail.visibility = View.GONE
            ivFace.visibility = View.GONE
            ivAuditFailFace.visibility = View.GONE
            tvFaceMsg.visibility = View.GONE
            spaceImage50.visibility = View.GONE
            includeInitial.root.visibility = View.GONE
            includeAvatarAuditSuccess.root.visibility = View.GONE
            includeAvatarAuditFail.root.visibility = View.GONE
            includeFaceAuditFail.root.visibility = View.GONE
            includeFaceAuditSuccess.root.visibility = View.GONE
            includeUnderReview.root.visibility = View.GONE
            includeAuditFail.root.visibility = View.GONE
            vCerTagBg.visibility = View.GONE
            ivCerIcon.visibility = View.GONE
            tvCerText.visibility = View.GONE

            // The left back arrow is hidden for every state, the same as in onCreate.
            topBar.imageLeft?.visibility = View.GONE
        }
    }

    /**
     * 显示头像相关视图
     */
    private fun showAvatarViews() {
        mBinding?.run {
            ivAvatar.visibility = View.VISIBLE
            tvAvatarMsg.visibility = View.VISIBLE
        }
    }

    /**
     * 显示案例相关视图
     */
    private fun showCaseViews() {
        mBinding?.run {
            groupCase.visibility = View.VISIBLE
            tvCerMsgTitle.visibility = View.VISIBLE
            tvCerStartMsg.visibility = View.VISIBLE
        }
    }


    /**
     * Draws the starting state for the given avatar. onCreate calls it with the stored avatar
     * before any state arrives, and the Initial state calls it again. A null avatar leaves
     * avatarUrl empty, and the start button then sends that empty string to auditAvatar.
     */
    fun showInitial(avatar: String?) {
        mBinding?.run {
            hideAllStates()

            showAvatarViews()

            includeInitial.root.visibility = View.VISIBLE

            vEditPhone.visibility = View.VISIBLE
            ivEditPhone.visibility = View.VISIBLE

            //初始化状态
            includeInitial.tvSuccessMsg.text = StringUtils.getString(R.string.touxiang_shibie_wenan)
            includeInitial.tvBt.text = StringUtils.getString(R.string.kaishi_renzheng_anniu)
            // The start button reads this field when clicked rather than capturing avatar. A later
            // InitialUpdateAvatar state therefore changes which URL is audited.
            avatarUrl = avatar.orEmpty()

            ivAvatar.loadWithDefaults(avatar)

            showCaseViews()

            includeInitial.tvBt.setSingleClickListener {
                EventAgentWrapper.track("identify_start_click")
                mViewModel?.auditAvatar(avatarUrl)
            }

            // Re-uploading needs a connection. Without one, a toast appears and the picker never
            // opens.
            vEditPhone.setSingleClickListener {
                EventAgentWrapper.track("identify_reupload_avatar_click")
                if (!NetworkUtils.isConnected(this@CertificationFaceActivity)) {
                    ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
                    return@setSingleClickListener
                }
                //重传头像
                startScanMediaCompressed(
                    context = this@CertificationFaceActivity,
                    args = ScanArgs(
                        maxSelectedCount = 1,
                        confirmText = StringUtils.getString(R.string.media_selected),
                        firstShoot = true
                    ),
                    callback = object : SelectCallback {
                        override fun onStarted() {

                        }

                        override fun onSelectChanged(
                            list: ArrayList<MediaBean>,
                            isOriginal: Boolean
                        ) {
                            // Only the first selected item is used. An empty list or a null path
                            // returns here without any upload.
                            val file = list.getOrNull(0)?.path ?: return
                            mViewModel?.initialUploadAvatar(file)
                        }

                        override fun onError(e: Throwable) {

                        }
                    },
                    maxSize = 10
                )
            }
        }
    }

    /**
     * This empty override makes any call to it leave the status bar unchanged. Bar styling comes
     * only from initImmersionBar.
     */
    override fun setStatusBarColorResource(colorRes: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The binding is inflated before setContentView because its root view is the content being
        // shown.
        mBinding = ActivityCertificationFaceBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        //API
        mViewModel = ViewModelProvider(this)[CertificationFaceVM::class.java]

        mBinding?.run {
            topBar.apply {
                setTitle(R.string.renzheng_rukou_wenan)
                this.imageLeft?.visibility = View.GONE
                setRightIconTint(getColor(R.color.black))
                // The click listener is attached once here. The more icon itself is set only in
                // the AuditSuccess state.
                setRightIconClickListener(CancelCerClickListener(this@run, this@CertificationFaceActivity, 0))
            }

            val isMale = BizUtils.isMale()

            // Case images follow the user's gender. Slots 1, 2 and 4 hold that gender's plain,
            // occluded and child faces, and slot 3 holds the opposite gender's plain face.
            if (isMale) {
                ivCase1.setImageResource(R.drawable.icon_cer_man_face)
                ivCase2.setImageResource(R.drawable.icon_cer_man_occlusion_face)
                ivCase3.setImageResource(R.drawable.icon_cer_woman_face)
                ivCase4.setImageResource(R.drawable.icon_cer_man_child_face)
            } else {
                ivCase1.setImageResource(R.drawable.icon_cer_woman_face)
                ivCase2.setImageResource(R.drawable.icon_cer_woman_occlusion_face)
                ivCase3.setImageResource(R.drawable.icon_cer_man_face)
                ivCase4.setImageResource(R.drawable.icon_cer_woman_child_face)
            }

            // The fifth tip is appended after the base explanation. Its number comes from the
            // literal "\n5." written here, not from a resource.
            val msgBuilder = StringBuilder()
                .append(StringUtils.getString(R.string.renzheng_shuoming_neirong))
                .append("\n5.")
                .append(StringUtils.getString(R.string.xingbie_renzheng_tip5))

            tvCerStartMsg.text = msgBuilder.toString()
        }

        // One collector handles every emitted state. Each layout branch starts from hideAllStates,
        // so views of the previous state are removed, apart from the views that hideAllStates
        // leaves untouched.
        launch(
            block = {
                mViewModel
                    ?.state
                    ?.collect { state ->
                        when (state) {
                            //初始化信息
                            is RealPersonAuthState.Initial -> {
                                val avatar = state.progress.avatar
                                // Reuses showInitial so that the server's avatar replaces the
                                // locally stored one drawn at startup.
                                showInitial(avatar)
                            }
                            //头像审核通过，等待上传真人
                            is RealPersonAuthState.AvatarAuditSuccess -> {
                                val avatar = state.progress.avatar

                                mBinding?.run {
                                    hideAllStates()

                                    showAvatarViews()

                                    includeAvatarAuditSuccess.root.visibility = View.VISIBLE

                                    //初始化状态
                                    includeAvatarAuditSuccess.tvSuccessMsg.text = StringUtils.getString(R.string.touxiang_shibie_wenan)
                                    includeAvatarAuditSuccess.tvBt.text = StringUtils.getString(R.string.zhaopian_renzheng_anniu)
                                    avatarUrl = avatar.orEmpty()

                                    ivAvatar.loadWithDefaults(avatar)
                                    // The audited avatar is also saved through BizUtils.setAvatar.
                                    // onCreate reads that value back through getAvatar for the
                                    // first draw on a later launch.
                                    BizUtils.setAvatar(avatar)

                                    showCaseViews()

                                    includeAvatarAuditSuccess.tvBt.setSingleClickListener {
                                        EventAgentWrapper.track("identify_next_click")
                                        // Capture path: the confirm callback checks the network,
                                        // then requests CAMERA. On onSuccess it opens
                                        // FaceCameraActivity through pickLauncher, and the result
                                        // goes to uploadAndCheckFace. A denied permission shows
                                        // the dialog with the camera permission text instead.
                                        StartCollectingDialog().apply {
                                            onConfirm = {
                                                //拍照实人
                                                EventAgentWrapper.track("start_collect_click")
                                                if (!NetworkUtils.isConnected(this@CertificationFaceActivity)) {
                                                    ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
                                                } else {
                                                    PermissionManager.requestPermissions(
                                                        this@CertificationFaceActivity,
                                                        arrayOf(Manifest.permission.CAMERA),
                                                        object : PermissionManager.PermissionRequestCallBack {
                                                            // Nothing happens in this callback. The camera
                                                            // screen is launched only from onSuccess.
                                                            override fun onAlreadyGranted() {}

                                                            override fun onSuccess() {
                                                                //打开拍摄界面
                                                                pickLauncher.launch(
                                                                    Intent(this@CertificationFaceActivity, FaceCameraActivity::class.java),
                                                                    null
                                                                )
                                                            }

                                                            override fun onDenied() {
                                                                this@CertificationFaceActivity.showJumpSystemDialogWithDefaults(R.string.quanxian_shexiangtou_kaiqi)
                                                            }
                                                        }
                                                    )
                                                }
                                            }
                                        }.show(supportFragmentManager, "StartCollectingDialog")
                                    }
                                }
                            }
                            //头像审核失败，等待重新上传头像
                            is RealPersonAuthState.AvatarAuditFail -> {
                                val avatar = state.progress.avatar
                                // A null description shows as an empty failure message.
                                val msg = state.progress.description.orEmpty()
                                mBinding?.run {
                                    hideAllStates()

                                    showAvatarViews()

                                    // ivAvatarFail marks the avatar as the rejected image.
                                    // tvSuccessMsg is hidden so that only the failure text shows.
                                    ivAvatarFail.visibility = View.VISIBLE

                                    includeAvatarAuditFail.root.visibility = View.VISIBLE

                                    includeAvatarAuditFail.tvFailMsg.visibility = View.VISIBLE
                                    includeAvatarAuditFail.tvSuccessMsg.visibility = View.GONE
                                    includeAvatarAuditFail.tvFailMsg.text = msg

                                    //初始化状态
                                    includeAvatarAuditFail.tvBt.text = StringUtils.getString(R.string.touxiang_xiugai_anniu)
                                    avatarUrl = avatar.orEmpty()

                                    ivAvatar.loadWithDefaults(avatar)
                                    BizUtils.setAvatar(avatar)

                                    showCaseViews()

                                    includeAvatarAuditFail.tvBt.setSingleClickListener {
                                        EventAgentWrapper.track("mugshot_modify_click")
                                        if (!NetworkUtils.isConnected(this@CertificationFaceActivity)) {
                                            ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
                                            return@setSingleClickListener
                                        }
                                        //重传头像
                                        startScanMediaCompressed(
                                            context = this@CertificationFaceActivity,
                                            args = ScanArgs(
                                                maxSelectedCount = 1,
                                                confirmText = StringUtils.getString(R.string.media_selected),
                                                firstShoot = true
                                            ),
                                            callback = object : SelectCallback {
                                                override fun onStarted() {

                                                }

                                                override fun onSelectChanged(
                                                    list: ArrayList<MediaBean>,
                                                    isOriginal: Boolean
                                                ) {
                                                    val file = list.getOrNull(0)?.path ?: return
                                                    // This path calls avatarAuditFailUploadAvatar, a
                                                    // different view model entry point from
                                                    // initialUploadAvatar used on the initial screen.
                                                    mViewModel?.avatarAuditFailUploadAvatar(file)
                                                }

                                                override fun onError(e: Throwable) {
                                                }
                                            },
                                            maxSize = 10
                                        )
                                    }
                                }
                            }
                            //人脸识别成功====（2个都有，人脸对比通过）
                            is RealPersonAuthState.FaceAuditSuccess -> {
                                // These locals shadow the activity's avatarUrl field. That is why
                                // the field is written through this@CertificationFaceActivity
                                // below.
                                val avatarUrl = state.progress.avatar
                                val realFaceUrl = state.progress.realFaceUrl
                                mBinding?.run {
                                    hideAllStates()

                                    showAvatarViews()

                                    includeFaceAuditSuccess.root.visibility = View.VISIBLE

                                    ivFace.visibility = View.VISIBLE
                                    tvFaceMsg.visibility = View.VISIBLE
                                    vDottedLine.visibility = View.VISIBLE
                                    spaceImage50.visibility = View.VISIBLE

                                    ivFace.load(realFaceUrl)
                                    // No local is named faceUrl, so this assignment reaches the
                                    // activity field directly.
                                    faceUrl = realFaceUrl.orEmpty()
                                    ivAvatar.loadWithDefaults(avatarUrl)
                                    this@CertificationFaceActivity.avatarUrl = avatarUrl.orEmpty()


                                    includeFaceAuditSuccess.tvSuccessMsg.text = StringUtils.getString(R.string.shibie_tongguo_wenan)
                                    includeFaceAuditSuccess.tvBt.text = StringUtils.getString(R.string.bidui_tijiao_anniu)

                                    showCaseViews()

                                    //提交审核
                                    includeFaceAuditSuccess.tvBt.setSingleClickListener {
                                        EventAgentWrapper.track("identify_submit_click")
                                        // The comparison reads both fields at click time, normally
                                        // the URLs stored just above unless a later state changed
                                        // them.
                                        mViewModel?.authCompare(this@CertificationFaceActivity.avatarUrl, faceUrl)
                                    }
                                }
                            }
                            //人脸识别失败====（2个都有，人脸对比没有通过）
                            is RealPersonAuthState.FaceAuditFail -> {
                                val avatarUrl = state.progress.avatar
                                val msg = state.progress.description.orEmpty()
                                val realFaceUrl = state.progress.realFaceUrl

                                mBinding?.run {
                                    hideAllStates()

                                    // This is the only branch that hides the avatar column. The
                                    // avatar is still loaded and stored in avatarUrl.
                                    ivAvatar.visibility = View.GONE
                                    tvAvatarMsg.visibility = View.GONE

                                    ivFace.visibility = View.VISIBLE
                                    tvFaceMsg.visibility = View.VISIBLE
                                    // ivAuditFailFace marks the live face photo as the rejected
                                    // image.
                                    ivAuditFailFace.visibility = View.VISIBLE

                                    ivFace.load(realFaceUrl)
                                    this@CertificationFaceActivity.faceUrl = realFaceUrl.orEmpty()
                                    ivAvatar.loadWithDefaults(avatarUrl)
                                    this@CertificationFaceActivity.avatarUrl = avatarUrl.orEmpty()


                                    //提示和照明示意图
                                    includeFaceAuditFail.root.visibility = View.VISIBLE
                                    includeFaceAuditFail.tvFailMsg.visibility = View.VISIBLE
                                    includeFaceAuditFail.tvSuccessMsg.visibility = View.GONE
                                    includeFaceAuditFail.tvFailMsg.text = msg
                                    includeFaceAuditFail.tvBt.text = StringUtils.getString(R.string.zhaopian_chongpai_anniu)

                                    showCaseViews()

                                    //重拍人脸
                                    includeFaceAuditFail.tvBt.setSingleClickListener {
                                        // Retaking uses the same dialog, network check and camera
                                        // permission flow as the first capture. It records its own
                                        // event before the dialog opens.
                                        EventAgentWrapper.track("restart_collect_click")
                                        StartCollectingDialog().apply {
                                            onConfirm = {
                                                //拍照实人
                                                EventAgentWrapper.track("start_collect_click")
                                                if (!NetworkUtils.isConnected(this@CertificationFaceActivity)) {
                                                    ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
                                                } else {
                                                    PermissionManager.requestPermissions(
                                                        this@CertificationFaceActivity,
                                                        arrayOf(Manifest.permission.CAMERA),
                                                        object : PermissionManager.PermissionRequestCallBack {
                                                            override fun onAlreadyGranted() {}

                                                            override fun onSuccess() {
                                                                //打开拍摄界面
                                                                pickLauncher.launch(
                                                                    Intent(this@CertificationFaceActivity, FaceCameraActivity::class.java),
                                                                    null
                                                                )
                                                            }

                                                            override fun onDenied() {
                                                                this@CertificationFaceActivity.showJumpSystemDialogWithDefaults(R.string.quanxian_shexiangtou_kaiqi)
                                                            }
                                                        }
                                                    )
                                                }
                                            }
                                        }.show(supportFragmentManager, "StartCollectingDialog")
                                    }
                                }
                            }
                            //审核中======（人工审核）
                            is RealPersonAuthState.UnderReview -> {
                                val avatarUrl = state.progress.avatar
                                val msg = state.progress.description.orEmpty()
                                val realFaceUrl = state.progress.realFaceUrl

                                mBinding?.run {
                                    // Manual review shows both photos and the review card. It
                                    // hides the case examples and the action button, and puts the
                                    // server's description into the success text view.
                                    hideAllStates()
                                    showAvatarViews()

                                    ivFace.visibility = View.VISIBLE
                                    tvFaceMsg.visibility = View.VISIBLE
                                    cardReview.visibility = View.VISIBLE
                                    vDottedLine.visibility = View.VISIBLE
                                    spaceImage50.visibility = View.VISIBLE

                                    ivFace.load(realFaceUrl)
                                    faceUrl = realFaceUrl.orEmpty()
                                    ivAvatar.loadWithDefaults(avatarUrl)
                                    this@CertificationFaceActivity.avatarUrl = avatarUrl.orEmpty()

                                    groupCase.visibility = View.GONE
                                    tvCerMsgTitle.visibility = View.GONE
                                    tvCerStartMsg.visibility = View.GONE

                                    includeUnderReview.root.visibility = View.VISIBLE
                                    includeUnderReview.tvBt.visibility = View.GONE
                                    includeUnderReview.tvSuccessMsg.text = msg

                                }
                            }
                            //审核失败（头像或者人脸识别失败，认证直接结束）
                            is RealPersonAuthState.AuditFail -> {
                                mBinding?.run {
                                    hideAllStates()
                                    showAvatarViews()

                                    ivFace.visibility = View.VISIBLE
                                    tvFaceMsg.visibility = View.VISIBLE
                                    vDottedLine.visibility = View.VISIBLE
                                    spaceImage50.visibility = View.VISIBLE

                                    ivFace.load(state.progress.realFaceUrl)
                                    faceUrl = state.progress.realFaceUrl.orEmpty()
                                    ivAvatar.loadWithDefaults(state.progress.avatar)
                                    avatarUrl = state.progress.avatar.orEmpty()

                                    //用户头像是否合格
                                    ivAvatarFail.setVisible(state.progress.avatarCompareFail == 1)
                                    //人脸照片是否合格
                                    ivAuditFailFace.setVisible(state.progress.faceImgCompareFail == 1)

                                    //提示和照明示意图
                                    includeAuditFail.root.visibility = View.VISIBLE
                                    includeAuditFail.tvFailMsg.visibility = View.VISIBLE
                                    includeAuditFail.tvSuccessMsg.visibility = View.GONE
                                    // The description is assigned without orEmpty. A null value
                                    // leaves the TextView empty, because TextView treats null text
                                    // as an empty string.
                                    includeAuditFail.tvFailMsg.text = state.progress.description

                                    includeAuditFail.tvBt.text = StringUtils.getString(R.string.chongxin_kaishi_anniu)


                                    // The case images stay visible here, while their title and
                                    // explanation are hidden.
                                    groupCase.visibility = View.VISIBLE
                                    tvCerMsgTitle.visibility = View.GONE
                                    tvCerStartMsg.visibility = View.GONE
                                    //重新验证
                                    includeAuditFail.tvBt.setSingleClickListener {
                                        EventAgentWrapper.track("identify_restart_click")
                                        // Restarting is left to resetProgress. The page changes
                                        // only when the resulting state is collected.
                                        mViewModel?.resetProgress()
                                    }
                                }
                            }
                            //审核成功（全部通过）
                            is RealPersonAuthState.AuditSuccess -> {
                                val avatar = state.progress.avatar
                                val realFaceUrl = state.progress.realFaceUrl
                                // checkCanCancelAuth decides whether the top bar gets the more
                                // icon, whose click listener was set in onCreate. The icon's tag
                                // stores reCertifyProtectHours as text, and an empty string when
                                // it is null.
                                val isShowRight = state.progress.checkCanCancelAuth()
                                val reCerText = state.progress.reCertifyProtectHours
                                mBinding?.run {
                                    hideAllStates()
                                    showAvatarViews()

                                    ivFace.visibility = View.VISIBLE
                                    tvFaceMsg.visibility = View.VISIBLE
                                    vDottedLine.visibility = View.VISIBLE
                                    spaceImage50.visibility = View.VISIBLE

                                    ivFace.load(realFaceUrl)
                                    faceUrl = realFaceUrl.orEmpty()

                                    ivAvatar.loadWithDefaults(avatar)
                                    this@CertificationFaceActivity.avatarUrl = avatar.orEmpty()

                                    groupCase.visibility = View.GONE
                                    tvCerMsgTitle.visibility = View.GONE
                                    tvCerStartMsg.visibility = View.GONE

                                    // The certified tag views appear only in this state.
                                    // hideAllStates removes them for every other state.
                                    vCerTagBg.visibility = View.VISIBLE
                                    ivCerIcon.visibility = View.VISIBLE
                                    tvCerText.visibility = View.VISIBLE

                                    if (isShowRight) {
                                        topBar.setRightIcon(R.drawable.msg_nav_icon_more)
                                        topBar.setRightIconTag(reCerText.orEmpty())
                                    }
                                }
                            }
                            //接口错误
                            is RealPersonAuthState.ApiFail -> {
                                // Both error states only show a toast, leaving the current layout
                                // as it is.
                                showToastMessage(state.message)
                            }
                            //进度错误
                            is RealPersonAuthState.ProgressFail -> {
                                showToastMessage(state.message)
                            }

                            //关闭加载框
                            is RealPersonAuthState.HideApiLoading -> {
                                mLoadingDialog?.dismissLoading()
                            }
                            //关闭加载框
                            is RealPersonAuthState.HideUpLoadLoading -> {
                                // The dismiss listener is removed first, so closing the dialog
                                // after a finished upload does not run the UploadDismissListener
                                // attached in ShowUploadLoading. The field is then cleared so the
                                // next upload builds a fresh dialog.
                                mUploadingDialog?.apply {
                                    setOnDismissListener(null)
                                    dismiss()
                                }
                                mUploadingDialog = null
                            }
                            is RealPersonAuthState.InitialUpdateAvatar -> {
                                // Saves the new avatar locally and updates avatarUrl, so the
                                // initial screen's start button audits the new image. The rest of
                                // the layout is not redrawn.
                                BizUtils.setAvatar(state.avatar)
                                mBinding?.run {
                                    this@CertificationFaceActivity.avatarUrl = state.avatar
                                    ivAvatar.loadWithDefaults(state.avatar)
                                }

                            }
                            //加载框
                            is RealPersonAuthState.ShowApiLoading -> {
                                // The loading dialog is built once and then reused. Back presses
                                // and outside touches cannot cancel it, so closing it is left to
                                // HideApiLoading and onDestroy.
                                if (mLoadingDialog == null) {
                                    mLoadingDialog = BizLoadingDialog(this@CertificationFaceActivity).apply {
                                        setCancelable(false)         // 是否可取消
                                        setCanceledOnTouchOutside(false)  // 点击外部是否取消
                                    }
                                }
                                mLoadingDialog?.showLoading()
                            }
                            //加载框
                            is RealPersonAuthState.ShowUploadLoading -> {
                                val file = state.file
                                // Unlike the API dialog, this one can be cancelled with back but
                                // not by touching outside. A back-press dismissal runs the
                                // listener set below.
                                if (mUploadingDialog == null) {
                                    mUploadingDialog = BizUploadingDialog(this@CertificationFaceActivity)
                                    mUploadingDialog?.setCancelable(true)
                                    mUploadingDialog?.setCanceledOnTouchOutside(false)
                                }
                                // The listener is replaced on every show, so it always carries the
                                // file of the current upload along with 0.
                                mUploadingDialog?.setOnDismissListener(UploadDismissListener(file, 0))
                                mUploadingDialog?.show()
                            }
                        }
                    }
            })

        // The progress request is made after the collector has been launched. Until a state
        // arrives, the showInitial call below fills the page with the locally stored avatar.
        mViewModel?.getAuthProgress()

        showInitial(BizUtils.getAvatar())

        EventAgentWrapper.track("identify_expo")
    }

    override fun onDestroy() {
        // Both dialogs are closed before super.onDestroy. The upload listener is detached first so
        // that destroying the screen does not run it.
        mLoadingDialog?.dismissLoading()
        mLoadingDialog = null
        mUploadingDialog?.apply {
            setOnDismissListener(null)
            dismiss()
        }
        mUploadingDialog = null
        super.onDestroy()
    }


    /**
     * mUploadingDialog is set back to null each time it is hidden. mLoadingDialog is kept for
     * reuse until onDestroy.
     */
    private var mUploadingDialog: BizUploadingDialog? = null

    private var mLoadingDialog: BizLoadingDialog? = null

    /**
     * These hold the latest avatar and live face URLs written by the state branches, and an empty
     * string when a state gave none. The submit button reads both at the moment it is clicked.
     */
    private var avatarUrl = ""
    private var faceUrl = ""
}
