/*
 * Collects a newly signed-in user's basic profile (nickname, gender, birthday, avatar and an
 * optional invite code) and submits it before opening the main screen. onCreate wires every
 * control: random avatar and name requests fill fields, a date dialog sets birthdayMillis and the
 * shown age, and the confirm button posts four string fields as a form. On success it logs
 * registration events, clears the new-user flag, and finishes both this screen and LoginActivity.
 * platformUser is the shared state: picked, random or platform avatars are written into it, then
 * refreshAvatar hands the URL to EditAvatarVM, whose result LiveData reloads the image. Avatar
 * uploads disable the confirm button until they finish or fail.
 */
package chat.bithouse.kachi.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setInvisible
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.kt.getImageBitmapByUrl
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.kt.loadRounded
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.biz.user.request.BizProfileSyncRequest
import chat.bithouse.kachi.biz.user.request.BizUserAvatarRandomRequest
import chat.bithouse.kachi.biz.user.request.bean.RandomNameInfo
import chat.bithouse.kachi.biz.user.account.AccountUtils
import chat.bithouse.kachi.databinding.ActivityLoginProfileBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.log.LogManager
import chat.bithouse.kachi.login.data.PlatformUser
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.my.AvatarUploadManager
import chat.bithouse.kachi.main.my.certification.data.AuthResultState
import chat.bithouse.kachi.main.vm.EditAvatarVM
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.zenredex.lib.net.HttpEngineFactory
import com.galbedex.ScanArgs
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import com.galbedex.startScanMediaCompressed
import com.galbedex.util.BitmapUtils
import java.io.File
import java.util.Calendar
import java.util.HashMap
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.DispatchAdapter
import chat.bithouse.kachi.lib.utils.MD5Utils

/**
 * Started with a PlatformUser parcelable under the "user" extra and a boolean "isPlatform" extra;
 * without a user it asks to finish.
 */
class LoginProfileActivity : BizBaseActivity() {

    /**
     * Inflated in onCreate before any listener is attached, so every click and watcher can use it.
     */
    private lateinit var binding: ActivityLoginProfileBinding
    /**
     * Holds the profile being edited: its avatar is replaced after each successful upload or
     * random pick, and its name is set after a successful save.
     */
    private var platformUser: PlatformUser? = null
    /**
     * When true (also the default if the extra is absent), the platform avatar is downloaded,
     * re-saved as JPEG and uploaded when the screen opens.
     */
    private var isPlatformLogin = true
    /**
     * Created in onCreate; its modifyAvatar call and resultLiveData form the loop that applies a
     * new avatar URL and reloads the image.
     */
    private var avatarViewModel: EditAvatarVM? = null

    // 1 = male, 2 = female
    private var gender: Byte = 1
    /**
     * Birthday as epoch millis; it is reset to a date in the year 2000 at the end of onCreate, and
     * confirm does nothing while it is zero or less.
     */
    private var birthdayMillis: Long = 0

    companion object {
        /**
         * The nickname watchers cut any text past this many characters, so pasting 35 characters
         * keeps the first 30.
         */
        private const val NICKNAME_MAX_LENGTH = 30
    }

    /**
     * Leaving by Back drops the session through logout, so the user signs in again instead of
     * reaching the main screen without a profile.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        BizUser.getInstance().logout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs only whether the token is empty, not its value.
        Zlog.write("Token", "LoginProfileActivity onCreate tokenEmpty=${BizUtils.getToken().isNullOrEmpty()}")
        binding = ActivityLoginProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        avatarViewModel = ViewModelProvider(this)[EditAvatarVM::class.java]
        // Both extras are read before any view state depends on them; platformUser is used through
        // safe calls everywhere below.
        platformUser = intent.getParcelableExtra("user")
        isPlatformLogin = intent.getBooleanExtra("isPlatform", true)
        if (platformUser == null) {
            finish()
        }
        // Draws behind a transparent status bar with dark icons, then pushes the top bar down by
        // the status bar height so the bar is not covered.
        ImmersionBar.with(this, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
        (binding.topBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            ImmersionBar.getStatusBarHeight(this)
        binding.topBar.title = getString(R.string.bianji_ziliao_jiben)
        binding.ivAvatar.setSingleClickListener {
            selectAvatar()
        }
        // In right-to-left locales the nickname, age hint and invite fields are forced to
        // right-to-left text direction.
        if (BizUtils.isRtl()) {
            binding.etNickname.textDirection = View.TEXT_DIRECTION_RTL
            binding.ageHintTV.textDirection = View.TEXT_DIRECTION_RTL
            binding.inviteET.textDirection = View.TEXT_DIRECTION_RTL
        }
        // The invite field shows its clear button and the heavy font only while it holds text;
        // font loading errors are swallowed so typing goes on uninterrupted.
        binding.inviteET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("ResourceType")
            override fun afterTextChanged(s: Editable?) {
                try {
                    val length = (s?.toString()?.length) ?: 0
                    binding.inviteCloseIV.setVisible(length > 0)
                    val id = if (length > 0) R.font.display_heavy else R.font.display_regular
                    binding.inviteET.typeface = ResourcesCompat.getFont(this@LoginProfileActivity, id)
                } catch (_: Exception) {
                }
            }
        })
        // Prefills the configured invite code; because the watcher is already attached, the clear
        // button and font match the prefilled value at once.
        binding.inviteET.setText(AppConfig.inviteCode)
        binding.nameCloseIV.setSingleClickListener {
            EventAgentWrapper.track("regis_delete_name_click")
            binding.etNickname.setText("")
        }
        binding.inviteCloseIV.setSingleClickListener {
            EventAgentWrapper.track("regis_delete_invite_code_click")
            binding.inviteET.setText("")
        }
        // Shows the platform avatar immediately; the upload flow further down may replace it
        // later.
        binding.ivAvatar.loadAvatar(platformUser?.avatar, 200F)
        // Each gender tap stores 1 or 2 and redraws both buttons through updateGenderViews.
        binding.genderMaleLayout.setSingleClickListener {
            gender = 1
            updateGenderViews()
        }
        binding.genderFemaleLayout.setSingleClickListener {
            gender = 2
            updateGenderViews()
        }
        // Requests a random avatar for the current nickname; the loading dialog is shown after the
        // request starts, and both outcomes dismiss it.
        binding.avatarRandomLayout.setSingleClickListener {
            EventAgentWrapper.track("random_pic_click")
            val randomAvatarRequest = BizUserAvatarRandomRequest()
            randomAvatarRequest.nickname = binding.etNickname.text.toString()
            randomAvatarRequest.listener = object : SimpleModelRequestListener<RandomNameInfo>() {
                override fun onError(i: Int, s: String?, bizInfo: BizInfo<*>?) {
                    dismissLoadingDialog()
                    ToastUtils.showText(s)
                }

                override fun onData(t: BizInfo<*>?) {
                    dismissLoadingDialog()
                    // A response without an avatar is routed to onError with an empty message, so
                    // the current image stays as it was.
                    val randomNameInfo = t?.data as RandomNameInfo?
                    if (TextUtils.isEmpty(randomNameInfo?.avatar)) {
                        onError(-1, "", null)
                    } else {
                        // Writes the new URL into platformUser, then refreshAvatar asks the view
                        // model to apply it; the image itself reloads when resultLiveData reports
                        // back.
                        platformUser?.avatar = randomNameInfo?.avatar
                        refreshAvatar()
                    }
                }
            }
            addHttpEngine(randomAvatarRequest.execute())
            showLoadingDialog()
        }
        // A random nickname request: a null response or an empty name goes to onFailure, while a
        // name is put into the field, where the nickname watcher trims it and enables confirm.
        binding.ivNameRefresh.setSingleClickListener {
            EventAgentWrapper.track("random_nickname_click")
            val randomNameListener: BizUser.IRequestListener = object : BizUser.IRequestListener {
                override fun onSuccess(data: Any?) {
                    dismissLoadingDialog()
                    if (data == null) {
                        onFailure(-1, "", null)
                        return
                    }
                    val randomNameInfo = (data as BizInfo<*>).data as RandomNameInfo?
                    if (TextUtils.isEmpty(randomNameInfo?.name)) {
                        onFailure(-1, "", null)
                        return
                    }
                    binding.etNickname.setText(randomNameInfo?.name)
                }

                override fun onFailure(code: Int, msg: String?, data: Any?) {
                    dismissLoadingDialog()
                    ToastUtils.showText(msg)
                }
            }
            addHttpEngine(BizUser.getInstance().getRandomName(randomNameListener))
            showLoadingDialog()
        }
        // Opens DateSelectDialog preset to the current birthdayMillis; a selection updates both
        // birthdayMillis and the age label.
        binding.containerAge.setSingleClickListener {
            val dateSelectDialog = DateSelectDialog()
            dateSelectDialog.arguments = Bundle()
            dateSelectDialog.selectListener = object : DateSelectDialog.OnSelectListener {
                override fun onSelect(date: Long) {
                    birthdayMillis = date
                    val calendar = Calendar.getInstance()
                    val currentYear = calendar.get(Calendar.YEAR)
                    // Month times 100 plus day gives one comparable number within a year. With
                    // zero-based months, 5 March is 2*100+5 = 205, which sorts before 31 December
                    // at 11*100+31 = 1131.
                    val currentMonthDay = calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
                    calendar.timeInMillis = birthdayMillis
                    val birthdayYear = calendar.get(Calendar.YEAR)
                    val birthdayMonthDay = calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
                    // Age counts full years: one is taken off while this year's birthday is still
                    // ahead. A birthday of 2000-12-31 viewed on 2024-01-01 shows 23.
                    val notYet = if (currentMonthDay < birthdayMonthDay) 1 else 0
                    binding.tvAge.text = (currentYear - birthdayYear - notYet).toString()
                }
            }
            dateSelectDialog.selectedMillis = birthdayMillis
            dateSelectDialog.show(supportFragmentManager, "DateSelectDialog")
        }
        // The invite code row stays hidden until this arrow is tapped; updateGenderViews collapses
        // it again.
        binding.inviteCodeArrowTV.setSingleClickListener {
            binding.inviteCodeLayout.setVisible(true)
            binding.inviteCodeArrowTV.visibility = View.GONE
        }
        // Submit flow: checks connectivity, a non-empty nickname and a positive birthday, then
        // posts the profile, logs an event and shows the loading dialog.
        binding.confirmBtn.setSingleClickListener {
            EventAgentWrapper.track("register_confirm_click")
            Zlog.write("Token", "LoginProfileActivity modifyUserInfo tokenEmpty=${BizUtils.getToken().isNullOrEmpty()}")
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.showById(R.string.wangluo_wu_toast)
                return@setSingleClickListener
            }
            val nickname = binding.etNickname.text?.toString() ?: return@setSingleClickListener
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.showById(R.string.profile_nickname_empty_alert)
                return@setSingleClickListener
            }
            // A missing birthday returns without any message.
            if (birthdayMillis <= 0) return@setSingleClickListener
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = birthdayMillis
            // Calendar months are zero-based, so 1 is added; the parts are not zero-padded, e.g. 5
            // March 2000 becomes "2000-3-5".
            val birthday =
                "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
            val updateListener: BizUser.IRequestListener = object : BizUser.IRequestListener {
                override fun onSuccess(data: Any?) {
                    dismissLoadingDialog()
                    // Clears any earlier server message shown under the invite code.
                    binding.tvInviteTips.text = ""
                    platformUser?.name = nickname
                    // All analytics calls share one try block, so a failure in any of them does
                    // not stop the navigation below, though later events in the block are then
                    // skipped.
                    try {
                        val eventMap: MutableMap<String, Any> = HashMap()
                        val userSource = BizUtils.getUserSource()
                        eventMap["method"] = userSource
                        eventMap["user_id"] = BizUtils.getUid()
                        eventMap["date_time"] = System.currentTimeMillis()
                        val userEventMap: MutableMap<String, Any> = HashMap()
                        userEventMap["user_id"] = BizUtils.getUid()
                        userEventMap["date_time"] = System.currentTimeMillis()
                        val fbEventMap: MutableMap<String, Any> = HashMap()
                        fbEventMap["kachi_uid"] = BizUtils.getUid()
                        fbEventMap["date_time"] = System.currentTimeMillis()
                        fbEventMap["fb_registration_method"] = BizUtils.getUserSource()
                        FirebaseAnalytics.getInstance(BizUtils.app)
                            .logEvent("sign_up", EventAgentWrapper.toBundle(eventMap))
                        EventAgentWrapper.fbLogger?.logEvent("kachi_register", EventAgentWrapper.toBundle(fbEventMap))
                        EventAgentWrapper.fbLogger?.logEvent(
                            "fb_mobile_complete_registration", EventAgentWrapper.toBundle(fbEventMap)
                        )
                        // The user id is added as a global callback parameter before the event is
                        // tracked, so that event and later ones carry it.
                        Adjust.addGlobalCallbackParameter("user_id", BizUtils.getUid())
                        Adjust.trackEvent(AdjustEvent("nrdiik"))
                        GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(TrackParams(
                            "event", "Register", JSONObject(fbEventMap).toString()
                        ))
                    } catch (_: Exception) {
                    }
                    // Clears the new-user flag both in memory and in preferences, then opens
                    // MainActivity and closes LoginActivity and this screen so Back does not lead
                    // to login.
                    BizUtils.newUser = false
                    PreferenceHelper.putBoolean("new_user", false)
                    val intent = Intent(this@LoginProfileActivity, MainActivity::class.java)
                    startActivity(intent)
                    ActivityUtils.finishActivity(LoginActivity::class.java)
                    finish()
                }

                override fun onFailure(code: Int, msg: String?, data: Any?) {
                    dismissLoadingDialog()
                    // Shows the server's message under the invite code, or clears the text when
                    // the message is null.
                    binding.tvInviteTips.text = if (msg != null) msg else ""
                    // The server rejected the login token: upload the local log and log out
                    if (code == 1011 || code == 1104) {
                        LogManager.getInstance().uploadLocalLog("login_token_error")
                        AccountUtils.logoutWithMask(this@LoginProfileActivity, 6)
                    }
                }
            }
            // Gender byte 1 maps to "M"; any other value maps to "F".
            val genderStr = if (gender.toInt() == 1) "M" else "F"
            // A blank field falls back to AppConfig.inviteCode, then to an empty string.
            val inviteCode = if (!binding.inviteET.text.isNullOrBlank()) {
                binding.inviteET.text.toString()
            } else {
                AppConfig.inviteCode ?: ""
            }
            val user = BizUser.getInstance()
            val syncRequest = BizProfileSyncRequest()
            val params = HashMap<String, String>()
            params["nickname"] = nickname
            params["birthday"] = birthday
            params["gender"] = genderStr
            params["inviteCode"] = inviteCode
            // The profiles are the JSON of these four string fields, posted like BizUser.syncProfile.
            syncRequest.profiles = GsonFactory.getSingletonGson().toJson(params)
            // Posts the form through a fresh engine that is registered with addHttpEngine;
            // updateListener is passed to DispatchAdapter along with the user, the gender string
            // and the invite code.
            val engine = HttpEngineFactory.create()
            engine.request = syncRequest
            engine.listener = DispatchAdapter(user, genderStr, inviteCode, updateListener, 1)
            engine.postForm()
            addHttpEngine(engine)
            // Logs a Login:SyncInvite event with the uid and app version; it is sent before the
            // sync result is known.
            val json = JSONObject()
            json.put("userId", BizUtils.getUid())
            json.put("version", BizUtils.getVersionName())
            GlobalModel.getViewModel(LogUploadVM::class.java)
                .upLoadLog(TrackParams("event", "Login:SyncInvite", json.toString()))
            showLoadingDialog()
        }
        // Platform sign-in: downloads the platform avatar, writes it as a JPEG named by the MD5 of
        // its URL under the external compress directory or cacheDir, and uploads that file.
        if (isPlatformLogin) {
            val avatar = platformUser?.avatar
            if (!avatar.isNullOrEmpty()) {
                launch(this@LoginProfileActivity, {
                    val bitmap = getImageBitmapByUrl(this@LoginProfileActivity, avatar)
                    // A failed download ends the coroutine with no upload and no message.
                    bitmap ?: return@launch
                    // The file write runs on the IO dispatcher and returns the saved path for the
                    // upload.
                    val compressPath = withContext(Dispatchers.IO) {
                        val savePath = File(BitmapUtils.getExternalDir(this@LoginProfileActivity, "compress") ?: cacheDir,
                                MD5Utils.md5(avatar) + ".jpg").absolutePath
                        BitmapUtils.saveAsJpeg(bitmap, savePath)
                        savePath
                    }
                    AvatarUploadManager.uploadAvatar(Uri.fromFile(File(compressPath)),
                        object : AvatarUploadManager.Listener {

                            override fun onFailure(msg: String?) {
                                // Upload callbacks switch to the main dispatcher for view work;
                                // the toast is called outside that block.
                                CoroutineScope(Dispatchers.Main).launch {
                                    binding.gLoadView.run {
                                        loadingAnimator?.cancel()
                                        loadingAnimator = null
                                        visibility = View.GONE
                                    }
                                    binding.ivAvatar.setSingleClickListener {
                                        selectAvatar()
                                    }
                                    setConfirmEnable(true)
                                }
                                ToastUtils.showText(msg)
                            }

                            // While an upload runs, tapping the avatar does nothing and confirm is
                            // disabled, so the profile cannot be submitted mid-upload.
                            override fun onPrepared(file: File) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    binding.gLoadView.setVisible(true)
                                    binding.gLoadView.startLoading()
                                    binding.ivAvatar.setSingleClickListener {
                                    }
                                    setConfirmEnable(false)
                                }
                            }

                            override fun onSuccess(url: String?) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    binding.gLoadView.run {
                                        loadingAnimator?.cancel()
                                        loadingAnimator = null
                                        visibility = View.GONE
                                    }
                                    binding.ivAvatar.setSingleClickListener {
                                        selectAvatar()
                                    }
                                    setConfirmEnable(true)
                                }
                                // platformUser.avatar is set outside the main-dispatch block, then
                                // refreshAvatar sends the new URL to the view model.
                                platformUser?.avatar = url
                                refreshAvatar()
                            }

                        })
                }, null)
            }
        }
        // Two watcher set-ups: with no platform name the field is emptied first; otherwise the
        // watcher is added before setText, so the prefilled name passes through it and enables
        // confirm.
        if (platformUser?.name.isNullOrEmpty()) {
            binding.etNickname.setText("")
            binding.etNickname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                @SuppressLint("ResourceType")
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        val editStr = s.toString()
                        // Moves the cursor to the end after every change.
                        binding.etNickname.setSelection(editStr.length)
                        if (editStr.length > NICKNAME_MAX_LENGTH) {
                            try {
                                // Deleting inside afterTextChanged fires the watcher again with
                                // the trimmed text, which then passes the length check.
                                s.delete(NICKNAME_MAX_LENGTH, editStr.length)
                            } catch (_: Exception) {
                            }
                        }
                    }
                    // The clear button and confirm follow whether any text is left, so an emptied
                    // field disables confirm.
                    val hasName = ((s?.toString()?.length) ?: 0) > 0
                    binding.nameCloseIV.setVisible(hasName)
                    setConfirmEnable(hasName)
                }
            })
        } else {
            binding.etNickname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                @SuppressLint("ResourceType")
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        val editStr = s.toString()
                        // Same cursor and 30-character trimming rules as the empty-name branch
                        // above.
                        binding.etNickname.setSelection(editStr.length)
                        if (editStr.length > NICKNAME_MAX_LENGTH) {
                            try {
                                s.delete(NICKNAME_MAX_LENGTH, editStr.length)
                            } catch (_: Exception) {
                            }
                        }
                    }
                    val hasName = ((s?.toString()?.length) ?: 0) > 0
                    binding.nameCloseIV.setVisible(hasName)
                    setConfirmEnable(hasName)
                }
            })
            // Set after the watcher is attached, so a prefilled name enables confirm and shows the
            // clear button.
            binding.etNickname.setText(platformUser?.name)
        }
        // Default birthday: today's month, day and time but in the year 2000, so confirm works
        // without opening the date dialog.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, 2000)
        birthdayMillis = calendar.timeInMillis
        // Every result re-enables the random avatar button that refreshAvatar disabled; each
        // certification state reloads platformUser.avatar with the default drawable as
        // placeholder, and Error only shows its message.
        avatarViewModel?.let {
            it.resultLiveData.observe(this@LoginProfileActivity) { state ->
                binding.avatarRandomLayout.isEnabled = true
                when (state) {
                    is AuthResultState.CertificationFail -> {
                        binding.ivAvatar.loadRounded(platformUser?.avatar, 200F, R.drawable.avatar_def)
                    }
                    is AuthResultState.CertificationUnderReview -> {
                        binding.ivAvatar.loadRounded(platformUser?.avatar, 200F, R.drawable.avatar_def)
                    }
                    is AuthResultState.UnCertification -> {
                        binding.ivAvatar.loadRounded(platformUser?.avatar, 200F, R.drawable.avatar_def)
                    }
                    is AuthResultState.CertificationSuccess -> {
                        binding.ivAvatar.loadRounded(platformUser?.avatar, 200F, R.drawable.avatar_def)
                    }
                    is AuthResultState.Error -> {
                        showToastMessage(state.message)
                    }
                }
            }
        }
        EventAgentWrapper.track("register_page_expo")
    }

    /**
     * Highlights the chosen gender's background, icon and label, hides the random avatar button
     * while keeping its space when female is chosen, and collapses the invite row back to its
     * arrow.
     */
    @SuppressLint("SetTextI18n", "ResourceType")
    private fun updateGenderViews() {
        binding.genderMaleLayout.setBackgroundResource(if (gender.toInt() == 1) R.drawable.round32_3bbcff else R.drawable.round32_1a919da7)
        binding.genderFemaleLayout.setBackgroundResource(if (gender.toInt() == 2) R.drawable.round32_ff5bdb else R.drawable.round32_1a919da7)
        binding.genderMale.setImageResource(if (gender.toInt() == 1) R.drawable.icon_sex_male else R.drawable.icon_color_sex_male)
        binding.genderFemale.setImageResource(if (gender.toInt() == 2) R.drawable.icon_sex_female else R.drawable.icon_color_sex_female)
        binding.tvGenderMale.setTextColor(getColor(if (gender.toInt() == 1) R.color.white else R.color.color_black_151d15))
        binding.tvGenderFemale.setTextColor(getColor(if (gender.toInt() == 2) R.color.white else R.color.color_black_151d15))
        binding.avatarRandomLayout.setInvisible(gender.toInt() == 2)
        binding.inviteCodeArrowTV.setVisible(true)
        binding.inviteCodeLayout.visibility = View.GONE
    }

    /**
     * Needs a connection and a non-empty platformUser.avatar; it disables the random avatar button
     * until resultLiveData reports.
     */
    private fun refreshAvatar() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
            return
        }
        if (TextUtils.isEmpty(platformUser?.avatar)) {
            return
        }
        binding.avatarRandomLayout.isEnabled = false
        avatarViewModel?.modifyAvatar(platformUser?.avatar ?: "")
    }

    /**
     * Opens the media picker and uploads each selected file with the same loading and confirm
     * handling as the platform avatar upload in onCreate.
     */
    private fun selectAvatar() {
        EventAgentWrapper.track("regis_change_pic_click")
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
            return
        }
        startScanMediaCompressed(
            this@LoginProfileActivity, ScanArgs(
                false,
                1,
                Objects.requireNonNull(StringUtils.getString(R.string.media_selected)),
                true,
                false,
                0,
                0L,
                false,
            ), true, object : SelectCallback {
                override fun onStarted() {}

                override fun onSelectChanged(list: ArrayList<MediaBean>, isFullScreen: Boolean) {
                    // Items with a null path are skipped; each other item starts its own upload,
                    // and whichever succeeds last sets the avatar.
                    for (mediaBean in list) {
                        val path = mediaBean?.path
                        path ?: continue
                        AvatarUploadManager.uploadAvatar(Uri.fromFile(File(path)),
                            object : AvatarUploadManager.Listener {
                                override fun onFailure(msg: String?) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        binding.gLoadView.run {
                                            loadingAnimator?.cancel()
                                            loadingAnimator = null
                                            visibility = View.GONE
                                        }
                                        binding.ivAvatar.setSingleClickListener {
                                            selectAvatar()
                                        }
                                        setConfirmEnable(true)
                                    }
                                    ToastUtils.showText(msg)
                                }

                                override fun onPrepared(file: File) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        binding.gLoadView.setVisible(true)
                                        binding.gLoadView.startLoading()
                                        binding.ivAvatar.setSingleClickListener {
                                        }
                                        setConfirmEnable(false)
                                    }
                                }

                                // On success the loader stops, the avatar tap and confirm are
                                // restored, and the new URL goes through refreshAvatar.
                                override fun onSuccess(url: String?) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        binding.gLoadView.run {
                                            loadingAnimator?.cancel()
                                            loadingAnimator = null
                                            visibility = View.GONE
                                        }
                                        binding.ivAvatar.setSingleClickListener {
                                            selectAvatar()
                                        }
                                        setConfirmEnable(true)
                                    }
                                    platformUser?.avatar = url
                                    refreshAvatar()
                                }
                            })
                    }
                }

                // Picker errors are ignored, so the current avatar stays.
                override fun onError(throwable: Throwable) {}
            }, 10
        )
    }

    /**
     * Posts to the main dispatcher so upload callbacks on any thread can call it; a disabled
     * button is drawn at half opacity.
     */
    private fun setConfirmEnable(enable: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            binding.confirmBtn.isEnabled = enable
            binding.confirmBtn.alpha = if (enable) 1F else 0.5F
        }
    }

    /**
     * Shows only while resumed, not finishing and not destroyed; the dialog is created on first
     * use and then reused.
     */
    private fun showLoadingDialog() {
        if (!isResumed) return
        if (isFinishing) return
        if (isDestroyed) return
        try {
            if (loadingDialog == null) {
                loadingDialog = BizLoadingDialog(this)
            }
            CoroutineScope(Dispatchers.Main).launch {
                loadingDialog?.showLoading()
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Also hides an existing dialog while paused, so a response that arrives then does not leave
     * it on screen.
     */
    private fun dismissLoadingDialog(): Unit {
        // Returns early when paused with no dialog created yet, or when the activity is finishing
        // or destroyed.
        if (!isResumed && loadingDialog == null) return
        if (isFinishing) return
        if (isDestroyed) return
        try {
            CoroutineScope(Dispatchers.Main).launch {
                loadingDialog?.hideLoading()
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Stays null until showLoadingDialog first runs while resumed; both helpers use it through
     * safe calls.
     */
    private var loadingDialog: BizLoadingDialog? = null
}
