/*
 * Runs a three-step profile setup after sign-in: nickname with avatar and birthday, then gender,
 * then invite code. The `step` field decides which view group is visible and what the confirm
 * button does. Each show method sets `step`, swaps the name/avatar, gender and invite groups, and
 * rebinds the back arrow to the previous step. Confirming the name step sends the nickname and
 * formatted birthday to BizUser and opens the gender step on success; confirming the invite step
 * sends gender and invite code and then opens MainActivity. Avatar uploads, from the platform URL
 * or the gallery, go through AvatarUploadManager, and the returned URL is written back into
 * platformUser.
 */
package chat.bithouse.kachi.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.singleClick
import chat.bithouse.kachi.biz.base.utils.toast
import chat.bithouse.kachi.biz.base.utils.visibleOrGone
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.dialog.BizUploadingDialog
import chat.bithouse.kachi.biz.baseui.kt.loadBitmap
import chat.bithouse.kachi.biz.baseui.kt.loadImage
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.databinding.ActivityLoginProfileOldBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.MD5Utils
import chat.bithouse.kachi.login.data.PlatformUser
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.my.AvatarUploadManager
import chat.bithouse.kachi.main.my.certification.data.AuthResultState
import chat.bithouse.kachi.main.vm.EditAvatarVM
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.ScanArgs
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import com.galbedex.selectMedia
import com.galbedex.util.BitmapUtils
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginProfileActivityOld : BizBaseActivity() {
    companion object {
        /**
         * Values of `step`. onConfirmClicked and the back arrow branch on them, so they must stay
         * distinct.
         */
        const val STEP_NAME = 0
        const val STEP_GENDER = 1
        const val STEP_INVITE = 2
        /**
         * Values of `gender`. Any value above zero counts as chosen, and submitInviteCode sends
         * "M" only for GENDER_MALE and "F" for anything else.
         */
        const val GENDER_MALE =1
        const val GENDER_FEMALE =2
        const val TAG="LoginProfileActivity"
    }

    /**
     * Read from the "user" intent extra. Its name and avatar are overwritten in place as the
     * nickname request and avatar uploads succeed.
     */
    private var platformUser: PlatformUser? = null
    private var step = STEP_NAME
    private lateinit var binding: ActivityLoginProfileOldBinding
    private var editAvatarViewModel: EditAvatarVM? = null
    /**
     * Epoch millis of the chosen birthday. initBirthdayDefault moves the current moment to the
     * year 2000, and submitNickname returns without a request while this is zero or negative.
     */
    private var birthdayMillis: Long = 0
    private var uploadingDialog: BizUploadingDialog? = null
    private var loadingDialog: BizLoadingDialog? = null
    /**
     * Defaults to true when the "isPlatform" extra is missing. Only while it is true is the
     * platform avatar downloaded and uploaded again.
     */
    private var isPlatform = true
    /**
     * -1 means no choice yet. showGenderStep preselects male the first time the gender step opens.
     */
    private var gender = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginProfileOldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model must exist before initData, because initData observes its auth result.
        editAvatarViewModel = ViewModelProvider(this).get(EditAvatarVM::class.java)
        // initData fills platformUser and isPlatform, which initView reads through
        // initPlatformAvatar and showNameStep, so this order matters.
        initData()
        initView()
    }

    private fun initPlatformAvatar(){
        if(!isPlatform){
            return
        }
        // Confirm is disabled while the platform avatar is fetched. The upload callbacks, the
        // catch below, or a missing URL or bitmap enable it again.
        setConfirmEnabled(false)
        val avatarUrl = platformUser?.avatar
        if(!avatarUrl.isNullOrEmpty()){
            // Download the platform avatar off the main thread and upload a compressed copy
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val bitmap=loadBitmap(this@LoginProfileActivityOld,avatarUrl)
                    // The file name is the MD5 of the URL plus ".jpg", so the same URL always maps
                    // to the same cache path.
                    val cachePath=BitmapUtils.getCacheDir(this@LoginProfileActivityOld,"compress").absolutePath+ File.separator+ MD5Utils.md5(avatarUrl)+".jpg"
                    if(bitmap!=null){
                        BitmapUtils.saveBitmap(bitmap,cachePath)
                        val cacheFile=File(cachePath)
                        // The upload reports through AvatarUploadManager callbacks, and their
                        // handlers post UI work to the main thread.
                        uploadAvatar(cacheFile.toUri())
                    } else {
                        setConfirmEnabled(true)
                    }
                }catch (e:Exception){
                    // A failed download or save enables confirm again, so the user can go on
                    // without the avatar.
                    setConfirmEnabled(true)
                }
            }
        } else {
            setConfirmEnabled(true)
        }
    }

    private fun initView() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
        binding.ivAvatar.singleClick {
            pickAvatarFromGallery()
        }
        // Prefills the stored invite code. submitInviteCode falls back to the same stored code
        // when the field is left blank.
        binding.inviteET.setText(AppConfig.getInviteCode())
        binding.inviteET.setOnFocusChangeListener { v, hasFocus ->
            onInviteFocusChanged(v,hasFocus)
        }
        binding.inviteET.doAfterTextChanged {
            try {
                // Switches the field's font depending on whether it holds text. Any exception
                // while loading the font is swallowed.
                binding.inviteET.typeface = ResourcesCompat.getFont(this, if (!it.isNullOrEmpty()) R.font.c else R.font.f)
            }catch (e: Exception){
            }
        }
        binding.ivNameRefresh.singleClick {
            fetchRandomNickname()
        }
        binding.containerAge.singleClick {
            showBirthdayPicker()
        }
        binding.tvConfirm.singleClick {
            onConfirmClicked()
        }
        // The avatar fetch starts before showNameStep first draws the avatar. Upload success draws
        // it again, so either finishing order ends with the new image.
        initPlatformAvatar()
        showNameStep()
        // The default birthday is set before any picker can open, so the picker and submitNickname
        // start from the year-2000 value.
        initBirthdayDefault()
    }

    private fun onInviteFocusChanged(v:View,hasFocus:Boolean){
        // Clears the hint while the field has focus and restores it when focus leaves.
        binding.inviteET.hint = if (hasFocus) "" else getString(R.string.iU)
    }

    private fun dismissLoadingDialog() {
        // Skips the work once the activity is finishing or destroyed. The dismiss is posted to the
        // main thread because request callbacks call it.
        if (isAlive() && !isFinishing && !isDestroyed) {
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    loadingDialog?.dismissDialog()
                }
            }catch (e: Exception){
            }
        }
    }

    private fun showLoadingDialog() {
        if (isAlive() && !isFinishing && !isDestroyed) {
            try {
                // A single dialog is created lazily and reused for every request.
                if (loadingDialog == null) {
                    loadingDialog = BizLoadingDialog(this)
                }
                CoroutineScope(Dispatchers.Main).launch {
                    loadingDialog?.showDialog()
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun editPlatformAvatar() {
        // Sends the current avatar URL for certification. Results come back through the observer
        // set up in initData, where only Error shows a message.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showMsg(StringUtils.getString(R.string.GP))
            return
        }
        if(TextUtils.isEmpty(platformUser?.avatar)){
            return
        }
        editAvatarViewModel?.certifyAvatar(platformUser?.avatar?:"")
    }

    private fun pickAvatarFromGallery() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showMsg(StringUtils.getString(R.string.GP))
            return
        }
        val argsTitle = StringUtils.getString(R.string.Lu)
        // Allows one item, with the camera offered and cropping on. Each returned path is
        // uploaded.
        selectMedia(
            activity = this,
            scanArgs = ScanArgs(maxCount = 1, title = argsTitle, showCamera = true),
            isCrop = true,
            callback = object : SelectCallback{
                override fun onSelected(origin: Boolean, list: MutableList<MediaBean>?) {
                    // A null list, or an item whose path is null, uploads nothing.
                    list?.forEach { media ->
                        val path = media.path
                        if (path != null) {
                            val cacheFile = File(path)
                            uploadAvatar(cacheFile.toUri())
                        }
                    }
                }

            }
        )
    }

    private fun uploadAvatar(data: Uri?) {
        // A null Uri returns without touching the UI.
        data ?: return
        AvatarUploadManager.upload(data, object : AvatarUploadManager.Listener {
            override fun onError(msg: String) {
                dismissUploadingDialog()
                ToastUtils.showMsg(msg)
            }

            override fun onUploadStart(cacheFile: File) {
                showUploadingDialog(cacheFile)
            }

            override fun onSuccess(imgUrl: String) {
                dismissUploadingDialog()
                // Stores the uploaded URL, then draws it and submits it for certification.
                platformUser?.avatar = imgUrl
                updateAvatarView(true)
            }

        })
    }

    private fun showUploadingDialog(cacheFile: File) {
        CoroutineScope(Dispatchers.Main).launch {
            binding.gLoadView.visibleOrGone(true)
            binding.gLoadView.startLoading()
            // Replaces the avatar click with a no-op so a second pick cannot start during an
            // upload. dismissUploadingDialog restores the picker.
            binding.ivAvatar.singleClick {}
            setConfirmEnabled(false)
        }
    }

    private fun dismissUploadingDialog() {
        CoroutineScope(Dispatchers.Main).launch {
            binding.gLoadView.stopLoading()
            binding.gLoadView.visibleOrGone(false)
            binding.ivAvatar.singleClick { pickAvatarFromGallery() }
            // Confirm is enabled again after both success and error, because both paths end here.
            setConfirmEnabled(true)
        }
    }

    private fun showBirthdayPicker() {
        val dlg = DateSelectDialog.newInstance()
        dlg.setOnSelectListener(object : DateSelectDialog.OnSelectListener {
            override fun onSelect(birthday: Long) {
                birthdayMillis = birthday
                val cal = Calendar.getInstance()
                val currentYear = cal.get(Calendar.YEAR)
                val currentDay = cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH)
                cal.timeInMillis = birthdayMillis
                val yearSelect = cal.get(Calendar.YEAR)
                // Age counts full years: one is taken off while this year's birthday is still ahead.
                val age = currentYear - yearSelect - if (currentDay < cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH)) 1 else 0
                binding.tvAge.text = age.toString()
            }
        })
        // Opens the picker at the last chosen birthday, or at the year-2000 default.
        dlg.setCurrentMillis(birthdayMillis)
        dlg.show(supportFragmentManager, "DateSelectDialog")
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            binding.tvConfirm.isEnabled = enabled
            binding.tvConfirm.setBackgroundResource(
                if (enabled) {
                    R.drawable.register_btn_next
                } else {
                    R.drawable.register_btn_next_unenable
                }
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateGenderViews() {
        // A gender above zero means a choice was made. Otherwise a message is shown and confirm is
        // disabled.
        if (gender > 0) {
            binding.genderMale.setImageResource(
                if (gender == GENDER_MALE){
                    R.drawable.register_gender_male_selected
                } else {
                    R.drawable.register_gender_male_default
                }
            )
            binding.genderFemale.setImageResource(
                if (gender == GENDER_FEMALE) {
                    R.drawable.register_gender_female_selected
                } else {
                    R.drawable.register_gender_female_default
                }
            )
            // One drawable with fixed bounds serves as the mark beside whichever label is
            // selected. setCompoundDrawablesRelative uses bounds that are already set, so
            // setBounds must come first.
            var drawable=getDrawable(R.drawable.register_gender_selected)
            drawable?.setBounds(0,0,SizeUtils.sp2px(20f),SizeUtils.sp2px(20f))
            binding.tvGenderMale.setCompoundDrawablesRelative(
                if(gender==GENDER_MALE){drawable}else{null},
                null,
                null,
                null
            )
            binding.tvGenderMale.compoundDrawablePadding= SizeUtils.sp2px(6f)
            binding.tvGenderMale.setTextColor(getColor(
                if(gender== GENDER_MALE){
                    R.color.H2
                }else R.color.Q5
            ))

            binding.tvGenderFemale.setCompoundDrawablesRelative(
                if(gender== GENDER_FEMALE){drawable}else{null},
                null,
                null,
                null
            )
            binding.tvGenderFemale.compoundDrawablePadding= SizeUtils.sp2px(6f)
            binding.tvGenderFemale.setTextColor(getColor(
                if(gender== GENDER_FEMALE){
                    R.color.H2
                }else R.color.Q5
            ))
            // Any valid choice enables confirm, which onConfirmClicked then turns into the invite
            // step.
            setConfirmEnabled(true)
        } else {
            ToastUtils.showRes(R.string.FA)
            setConfirmEnabled(false)
        }
    }

    private fun formatBirthday(timestamp: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp
        val year = cal.get(Calendar.YEAR)
        // Calendar months are zero-based, hence the +1. Nothing is zero-padded, so the fifth day
        // of the third month of 2000 becomes "2000-3-5".
        val month = (cal.get(Calendar.MONTH) + 1).toString()
        val day = cal.get(Calendar.DAY_OF_MONTH)
        return "${year.toString()}-$month-${day.toString()}"
    }

    private fun initBirthdayDefault() {
        val cal = Calendar.getInstance()
        // Only the year changes, so month, day and time of day stay at the current moment.
        cal.set(Calendar.YEAR, 2000)
        birthdayMillis = cal.timeInMillis
    }

    private fun initData() {
        platformUser = intent.getParcelableExtra("user")
        isPlatform = intent.getBooleanExtra("isPlatform", true)
        // finish() does not return from this method or onCreate, so the observer below and
        // initView still run after it.
        if (platformUser == null) {
            finish()
        }
        // Only certification errors show a toast. All other states are ignored.
        editAvatarViewModel?.getAuthResult()?.observe(this) {
            when(it) {
                is AuthResultState.CertificationFail -> { }
                is AuthResultState.CertificationUnderReview -> {}
                is AuthResultState.UnCertification -> {}
                is AuthResultState.CertificationSuccess -> {}
                is AuthResultState.Error -> {
                    it.errorMsg.toast()
                }
            }
        }
    }

    /**
     * Draws platformUser's avatar if one is set. With needCertification true it also submits the
     * avatar for certification; upload success passes true and showNameStep passes false.
     */
    fun updateAvatarView(needCertification: Boolean) {
        platformUser?.avatar?.let {
            binding.ivAvatar.loadImage(it)
            if (needCertification) {
                editPlatformAvatar()
            }
        }
    }
    private fun populateNickname() {
        // Both branches attach a text watcher after setText, so the watcher reacts only to later
        // edits. Each call adds a further watcher to the same field.
        if (!TextUtils.isEmpty(platformUser?.name)) {
            binding.etNickname.setText(platformUser?.name)
            addNicknameWatcher()
        } else {
            binding.etNickname.setText("")
            addNicknameWatcher()
        }
    }

    private fun fetchRandomNickname() {
        // Only runs on the name step.
        if (step != STEP_NAME  ) return
        val getRandomNickname = BizUser.getInstance().getRandomNickname(object : BizUser.IRequestListener {

            override fun onFailure(errCode: Int, errMsg: String?, data: Any?) {
                dismissLoadingDialog()
                ToastUtils.showMsg(errMsg)
            }

            override fun onResponse(data: Any?) {
                dismissLoadingDialog()
                if (data == null) {
                    // Null data or an empty nickname is routed to onFailure with code -1 and an
                    // empty message.
                    onFailure(-1, "", null)
                } else {
                    val bizInfo = data as BizInfo<*>
                    val nickname = bizInfo.data as String?
                    if (TextUtils.isEmpty(nickname)) {
                        onFailure(-1, "", null)
                    } else {
                        binding.etNickname.setText(nickname)
                    }
                }
            }
        })
        addRequest(getRandomNickname)
        // The loading dialog shows after the request is handed to addRequest, and both callbacks
        // dismiss it.
        showLoadingDialog()
    }

    fun showGenderStep() {
        step = STEP_GENDER
        // The first step indicator is highlighted and the second stays dim.
        binding.step1View.setBackgroundResource(R.drawable.round30_7edd18)
        binding.step2View.setBackgroundResource(R.drawable.round30_aab7c4_alpha20)
        binding.tvLabel.text = getString(R.string.eU)
        binding.tvLabelTip.text = getString(R.string.fU)
        binding.ivBack.singleClick { showNameStep() }
        // gender keeps its value when the user goes back and forth, so the male preselect happens
        // only once.
        if (gender < 0) {
            gender = GENDER_MALE
            updateGenderViews()
        }
        setConfirmEnabled(gender > 0)
        binding.tvLabelTip.visibleOrGone(true)
        binding.groupInvite.visibleOrGone(false)
        binding.groupNameAvatar.visibleOrGone(false)
        binding.groupGender.visibleOrGone(true)
        // Click listeners are rebound each time the step opens, and they change gender only while
        // the gender step is current.
        binding.genderMale.singleClick {
            if (step == STEP_GENDER) {
                gender = GENDER_MALE
                updateGenderViews()
            }
        }
        binding.genderFemale.singleClick {
            if (step == STEP_GENDER) {
                gender = GENDER_FEMALE
                updateGenderViews()
            }
        }
    }

    fun showNameStep() {
        step = STEP_NAME
        binding.step1View.setBackgroundResource(R.drawable.round30_aab7c4_alpha20)
        binding.step2View.setBackgroundResource(R.drawable.round30_aab7c4_alpha20)
        // On the first step the arrow leaves through onBackPressed, which also logs out.
        binding.ivBack.singleClick { onBackPressed() }
        binding.tvLabel.text = getString(R.string.ZT)
        binding.tvLabelTip.text = getString(R.string.aU)
        binding.groupNameAvatar.visibleOrGone(true)
        binding.groupGender.visibleOrGone(false)
        binding.groupInvite.visibleOrGone(false)
        // Draws the avatar without submitting it for certification again.
        updateAvatarView(false)
        populateNickname()
    }

    fun showInviteStep() {
        step = STEP_INVITE
        // Both indicators are highlighted on the last step.
        binding.step1View.setBackgroundResource(R.drawable.round30_7edd18)
        binding.step2View.setBackgroundResource(R.drawable.round30_7edd18)
        binding.tvLabel.text = getString(R.string.gU)
        binding.tvLabelTip.text = getString(R.string.hU)
        binding.ivBack.singleClick { showGenderStep() }
        binding.groupNameAvatar.visibleOrGone(false)
        binding.groupGender.visibleOrGone(false)
        binding.groupInvite.visibleOrGone(true)
        // Confirm is always enabled here, because a blank invite field falls back to the stored
        // code.
        setConfirmEnabled(true)
    }
    private fun addNicknameWatcher(){
        binding.etNickname.doAfterTextChanged { editable ->
            val len = editable?.toString()?.length ?: 0
            // Text past 30 characters is cut. Pasting 35 characters deletes positions 30 to 35 and
            // puts the cursor at 30; the delete fires the watcher again, which then sees 30 and
            // stops.
            if (len > 30) {
                try {
                    editable?.delete(30, len)
                    binding.etNickname.setSelection(30)
                } catch (e: Exception) {
                }
            }
            // Confirm follows whether the field is empty.
            setConfirmEnabled(!editable.isNullOrEmpty())
        }
    }

    fun onConfirmClicked() {
        when (step) {
            STEP_NAME -> {
                submitNickname()
            }

            STEP_GENDER -> {
                // The gender step moves on only with a chosen gender.
                if (gender > 0) {
                    showInviteStep()
                } else {
                    ToastUtils.showRes(R.string.FA)
                }
            }

            STEP_INVITE -> {
                submitInviteCode()
            }
        }
    }

    fun submitNickname() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showRes(R.string.GP)
            return
        }
        // The name is sent as typed, untrimmed, so a name of only spaces passes the emptiness
        // check.
        val name = binding.etNickname.text?.toString() ?: return
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showRes(R.string.RA)
            return
        }
        // Returns with no message and no request when the birthday is unset.
        if (birthdayMillis <= 0) return
        val birthday = formatBirthday(birthdayMillis)
        // Sends the name and the year-month-day birthday. On success the local name is updated and
        // the gender step opens.
        val modifyUserBirthday = BizUser.getInstance().modifyNicknameBirthday(name, birthday, object : BizUser.IRequestListener {

            override fun onFailure(errCode: Int, errMsg: String?, responseObj: Any?) {
                dismissLoadingDialog()
                ToastUtils.showMsg(errMsg)
            }

            override fun onResponse(responseObj: Any?) {
                dismissLoadingDialog()
                platformUser?.name = name
                this@LoginProfileActivityOld.showGenderStep()
            }
        })
        addRequest(modifyUserBirthday)
        // A tracking event with user id and version is uploaded right after the request is queued,
        // whatever the request's outcome.
        val data = JSONObject()
        data.put("userId", BizUtils.getUserId())
        data.put("version", BizUtils.getVersion())
        GlobalModel.getViewModel(LogUploadVM::class.java).upload(
            TrackParams(
                "event", "Login:SyncName", data.toString()
            )
        )
        showLoadingDialog()
    }

    fun submitInviteCode() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showRes(R.string.GP)
            return
        }

        // Gender goes out as "M" for male and "F" otherwise. A blank invite field falls back to
        // the stored invite code, then to an empty string.
        val modifyUserBirthday = BizUser.getInstance().modifyGenderInvite(if (gender == GENDER_MALE) "M" else "F", if(binding.inviteET.text.isNullOrBlank()) AppConfig.getInviteCode()?:"" else binding.inviteET.text.toString(), object : BizUser.IRequestListener {

            override fun onFailure(errCode: Int, errMsg: String?, responseObj: Any?) {
                dismissLoadingDialog()
                // Errors are shown inline under the invite field rather than as a toast.
                binding.tvInviteTips.text = errMsg?:""
            }

            override fun onResponse(responseObj: Any) {
                dismissLoadingDialog()
                binding.tvInviteTips.text = ""
                this@LoginProfileActivityOld.navigateToMain()
            }
        })
        addRequest(modifyUserBirthday)
        val data = JSONObject()
        data.put("userId", BizUtils.getUserId())
        data.put("version", BizUtils.getVersion())
        GlobalModel.getViewModel(LogUploadVM::class.java).upload(
            TrackParams(
                "event", "Login:SyncInvite", data.toString()
            )
        )
        showLoadingDialog()
    }

    private fun navigateToMain() {
        EventAgentWrapper.onRegisterSuccess()
        // Clears the new-user flag before the main screen opens.
        BizUtils.setNewUser(false)
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        ActivityUtils.finishActivity(LoginActivity::class.java)
        finish()
    }

    override fun onBackPressed() {
        // Back does nothing on the gender and invite steps, where the on-screen arrow moves
        // between steps. On the name step the activity closes and the user is logged out.
        if (step == STEP_NAME) {
            super.onBackPressed()
            Zlog.log("UID","LoginProfileActivity onBackPressed")
            BizUser.getInstance().logout()
        }
    }
}
