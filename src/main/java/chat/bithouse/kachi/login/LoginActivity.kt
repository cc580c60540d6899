/*
 * Shows the login screen and turns a Google, Facebook or phone sign-in into a server-side account
 * activation. It then sends the user to the main screen, to the profile setup screen, or to a
 * reactivation dialog. Google credentials arrive through signInLauncher, and Facebook results
 * arrive through callbackManager (fed by onActivityResult) and profileTracker; both end in
 * requestLogin, which calls BizUser.activateUser and branches on the returned BizLoginInfo. The
 * agreementChecked flag gates the login buttons; when it is false, showAgreementAlert shows a
 * banner for three seconds and shakes the agreement row, with isShaking and alertObserver keeping
 * shakes and timers from overlapping. A coroutine in lifecycleScope polls the online user count
 * every five seconds and draws it as rolling digits.
 */
package chat.bithouse.kachi.login

import android.app.Activity
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.IShuMeiManager
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizLoginInfo
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.isBackgroundServiceRunning
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimatorListener
import chat.bithouse.kachi.biz.baseui.dialog.AccountForbiddenDialog
import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.biz.user.account.AccountUtils
import chat.bithouse.kachi.biz.user.request.BizUserActiveRequest
import chat.bithouse.kachi.biz.user.request.BizUserReactiveRequest
import chat.bithouse.kachi.databinding.ActivityLoginBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import io.reactivex.android.schedulers.AndroidSchedulers
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.login.data.OnlineUserCountInfo
import chat.bithouse.kachi.login.data.PlatformUser
import chat.bithouse.kachi.login.view.OnlineRollingDigitView
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.request.OnlineUserCountRequest
import chat.bithouse.kachi.room.view.isFastClick
import com.blankj.utilcode.util.ActivityUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog
import com.scwang.smart.refresh.layout.util.SmartUtil
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.MiscHelpers

/**
 * Entry screen for signing in; most of its wiring is set up in onCreate, and the platform
 * callbacks later call back into requestLogin and onLoginError.
 */
class LoginActivity : BizBaseActivity() {

    companion object {

        /**
         * Reports failures raised by the Google and Facebook SDKs themselves, before any server
         * request is made; server-side failures go through onLoginError instead. It is declared as
         * an extension on LoginActivity, so showToastMessage and getString resolve against the
         * activity. It shows a generic toast, uploads errorMsg as a LoginError log and tracks
         * authorize_result_click with result "fail" for the given login way.
         */
        private fun LoginActivity.onLoginFailed(loginWay: String, errorMsg: String) {
            showToastMessage(getString(R.string.profile_auth_fialed))
            GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                TrackParams(
                    "event", "LoginError", errorMsg
                )
            )
            EventAgentWrapper.track(
                "authorize_result_click",
                Pair("login_way", loginWay),
                Pair("result", "fail")
            )
        }
    }

    /**
     * Keeps isShaking in step with the running animation so shakeAgreementView can ignore calls
     * while a shake is in progress. Being lazy, a single listener instance is created on the first
     * shake and reused by every later one.
     */
    private val shakeAnimListener: SimpleAnimatorListener by lazy {
        object : SimpleAnimatorListener() {
            /**
             * Cancel and end both reset the flag, so an interrupted shake does not block every
             * later shake.
             */
            override fun onAnimationEnd(animation: Animator) {
                isShaking.set(false)
            }

            override fun onAnimationCancel(animation: Animator) {
                isShaking.set(false)
            }

            override fun onAnimationStart(animation: Animator) {
                isShaking.set(true)
            }
        }
    }
    /**
     * Stays null until onCreate creates it before registering the Facebook callback;
     * onActivityResult forwards results to it so that LoginManager can deliver them to that
     * callback.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every view reference
     * below goes through this one instance.
     */
    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    /**
     * Assigned near the end of onCreate. Facebook onSuccess starts it only when no Profile is
     * available yet; it stops itself after the first non-null profile, and onDestroy stops it as
     * well.
     */
    private var profileTracker: ProfileTracker? = null
    /**
     * Holds the pending three-second timer that hides the agreement alert. It is disposed before a
     * new one is stored, so repeated taps restart the countdown instead of stacking timers.
     */
    private var alertObserver: ConsumerSingleObserver<Long>? = null
    private val isShaking = AtomicBoolean(false)
    /**
     * Looked up lazily on the first shake and then cached for later shakes.
     */
    private var vibrator: Vibrator? = null

    /**
     * Registered as a property initializer so that registration happens during construction, which
     * the Activity Result API requires before the activity is STARTED. It receives the result of
     * the Google sign-in intent launched from btnGoogle. A result of RESULT_OK is parsed into a
     * credential; a parse exception or any other result code signs out of Google and reports the
     * failure through onLoginFailed.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // This throws when result.data holds no usable credential; the catch below
                    // turns that into a logged login failure.
                    val credential = Identity.getSignInClient(this).getSignInCredentialFromIntent(result.data)
                    handleGoogleCredential(credential)
                } catch (e: Exception) {
                    // The local Google account is signed out on every failure path, so the next
                    // attempt begins without the account left from this one.
                    signOutGoogle()
                    val errorMsg = "Google Sign-in failed, credential error:$e"
                    Zlog.write("LoginActivity", errorMsg)
                    onLoginFailed("Google", errorMsg)
                }
            } else {
                signOutGoogle()
                val errorMsg =
                    "Google Sign-in failed, credential resultCode:${result.resultCode},resultData:${result.data}"
                Zlog.write("LoginActivity", errorMsg)
                onLoginFailed("Google", errorMsg)
            }
        }

    /**
     * Builds a GoogleSignInClient with the default sign-in options plus email and calls signOut.
     * The returned task is not observed, so the sign-out finishes in the background.
     */
    private fun signOutGoogle() {
        GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        ).signOut()
    }

    /**
     * Starts true, so the agreement is pre-accepted. The ivCheck tap flips it, and the phone,
     * Google and Facebook buttons and requestLogin all refuse to proceed while it is false.
     */
    private var agreementChecked = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Closes every other activity, so the login screen is alone in the task; onNewIntent
        // repeats this for the case where the activity is reused.
        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
        // A non-empty message passed in by the launching code is toasted once; a null or empty
        // extra shows nothing. onNewIntent does not read this extra again.
        var loginMsg = intent.getStringExtra("key_login_msg")
        if (!loginMsg.isNullOrEmpty()) {
            showToastMessage(loginMsg)
        }
        // Makes the bars transparent with dark status-bar icons. fitsSystemWindows(false) lets
        // content draw under the navigation bar, which is why the agreement margin below adds the
        // navigation bar height.
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
        }.init()
        val layoutParams = binding.containerAgreement.layoutParams
                as ViewGroup.MarginLayoutParams
        // Example: at density 3.0, dp2px(48f) gives 144 px; with a 126 px navigation bar the
        // bottom margin becomes 270 px, which keeps the agreement row above the bar.
        layoutParams.bottomMargin =
            SmartUtil.dp2px(48f) + ImmersionBar.getNavigationBarHeight(this)
        binding.vTest.visibility = View.GONE
        binding.groupPhone.visibility = View.GONE
        binding.vTest.text = "debug"
        // Phone login sends the etPhone text as rid, together with a fixed code, source "mobile"
        // and mbCode. The checks run in order: fast tap, agreement, then network. The response
        // handling matches requestLogin, except that last_login is stored as "mobile" and the
        // new-user PlatformUser has no avatar and isPlatform false.
        binding.btnPhone.setSingleClickListener {
            // Drops the tap when isFastClick reports a click within 500 ms; this check comes on
            // top of the single-click listener.
            if (isFastClick(500L)) {
                return@setSingleClickListener
            }
            if (!agreementChecked) {
                showAgreementAlert()
                return@setSingleClickListener
            }
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showById(R.string.wangluo_wu_toast)
                return@setSingleClickListener
            }
            val rid = binding.etPhone.text.toString()
            // The engine returned by activateUser is registered with the base activity through
            // addHttpEngine. The loading dialog is shown right after the call and is closed either
            // in onSuccess or in onLoginError.
            addHttpEngine(BizUser.getInstance().activateUser(BizUserActiveRequest().also {
                it.rid = rid
                it.code = "0000"
                it.source = "mobile"
                it.mbCode = "+86"
            }, object : BizUser.IRequestListener {
                override fun onSuccess(response: Any?) {
                    RLoadingDialog.cancel()
                    //登录注册成功打点
                    EventAgentWrapper.logAnalyticsEvent("kachi_signin")
                    // If the response is not a BizInfo or its data is not a BizLoginInfo, the
                    // result is null. That null becomes code -1 with empty text, which
                    // onLoginError treats as a general failure and uploads as a LoginError log.
                    val loginInfo =
                        (response as? BizInfo<*>)?.data as? BizLoginInfo
                    if (loginInfo == null) {
                        onLoginError(-1, "", null)
                        return
                    }
                    // Account marked as being destroyed: shows a dialog that cannot be dismissed
                    // by back or an outside tap. Confirm sends a reactivation request and opens
                    // MainActivity once it returns data; cancel logs out with mask 4. last_login
                    // and new_user are not written on this branch.
                    if (loginInfo.isDestroying) {
                        val msg =
                            StringUtils.getString(R.string.login_account_destroying_alert_content)
                        TipDialogBuilder.create(this@LoginActivity).apply {
                            text = msg
                            confirmText = StringUtils.getString(R.string.tip_sure)
                            cancelText = StringUtils.getString(R.string.tip_cancel)
                            cancelable = false
                            canceledOnTouchOutside = false
                            listener = object : SimpleTipDialogListener() {
                                override fun onSure(dialog: TipDialog) {
                                    BizUserReactiveRequest().apply {
                                        listener = object :
                                            SimpleModelRequestListener<Any>() {
                                            override fun onError(
                                                code: Int,
                                                errorMsg: String?,
                                                info: BizInfo<*>?
                                            ) {
                                                ToastUtils.showTextOrNetworkError(
                                                    errorMsg
                                                )
                                            }

                                            override fun onData(response: BizInfo<*>?) {
                                                val intent = Intent(this@LoginActivity, MainActivity::class.java)
                                                intent.putExtra("fromLogin", true)
                                                startActivity(intent)
                                                finish()
                                            }
                                        }
                                        this@LoginActivity.addHttpEngine(
                                            this.execute()
                                        )
                                    }
                                }

                                override fun onCancel(dialog: TipDialog) {
                                    Zlog.write(
                                        "UID",
                                        "LoginActivity showAccountDestroyingDialog-------->"
                                    )
                                    AccountUtils.logoutWithMask(
                                        this@LoginActivity,
                                        4
                                    )
                                }
                            }
                        }.show()
                        return
                    }
                    //记录最近一次的登录方式
                    PreferenceHelper.putString(
                        "last_login", "mobile"
                    )
                    // Only guide == 1 counts as a new user; any other value takes the
                    // returning-user path. The flag is kept both in BizUtils.newUser and in the
                    // new_user preference.
                    val newUser = loginInfo.guide == 1
                    BizUtils.newUser = newUser
                    PreferenceHelper.putBoolean(
                        "new_user", newUser
                    )
                    if (!newUser) {
                        //老用户登录
                        val intent = Intent(this@LoginActivity, MainActivity::class.java)
                        intent.putExtra("fromLogin", true)
                        startActivity(intent)
                        finish()
                        return
                    }
                    //新用户，跳转到引导页
                    val user =
                        PlatformUser(BizUtils.getToken(), BizUtils.getNickname(), null)
                    val isPlatform = false
                    // The profile setup screen is started without finish(), so this activity stays
                    // below it. The Login:Active log carries the uid and the version name.
                    val intent = Intent(this@LoginActivity, LoginProfileActivity::class.java)
                    intent.putExtra("user", user)
                    intent.putExtra("isPlatform", isPlatform)
                    startActivity(intent)
                    val logJson = JSONObject()
                    logJson.put("userId", BizUtils.getUid())
                    logJson.put("version", BizUtils.getVersionName())
                    GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                        TrackParams(
                            "event", "Login:Active", logJson.toString()
                        )
                    )
                }

                override fun onFailure(errCode: Int, errText: String?, tag: Any?) {
                    onLoginError(errCode, errText, tag)
                }
            }))
            RLoadingDialog.show(this, false)
        }
        binding.ivCheck.setSingleClickListener {
            agreementChecked = !agreementChecked
            binding.ivCheck.setImageResource(
                if (agreementChecked) R.drawable.register_checked else
                    R.drawable.register_normal
            )
        }
        // 启动在线人数的计数动画
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs until lifecycleScope cancels the coroutine when the activity is destroyed. Each
            // pass fires a new OnlineUserCountRequest and waits five seconds without waiting for
            // the previous response, so one request is started about every five seconds.
            while (isActive) {
                val request = OnlineUserCountRequest().apply {
                    this.listener = object : SimpleModelRequestListener<OnlineUserCountInfo>() {
                        override fun onData(data: BizInfo<*>?) {
                            val count =
                                (data?.data as? OnlineUserCountInfo)?.onlineUserCount
                            count?.let {
                                // The counter is shown only for a positive count and only when
                                // isBackgroundServiceRunning() is false; a null or zero count
                                // leaves the current display as it is.
                                if (it > 0 && !isBackgroundServiceRunning()) {
                                    try {
                                        // The digits are rebuilt from scratch on each update, with
                                        // one OnlineRollingDigitView per character. Example: a
                                        // count of 1234 gives "1234", which creates four views
                                        // that are set to 1, 2, 3 and 4.
                                        binding.numberLayout.removeAllViews()
                                        binding.onlineUserLayout.setVisible(true)
                                        val countStr = count.toString()
                                        // 使用自定义的字体
                                        val typeface =
                                            BizFontUtils.getDisplayRegularTypeface()
                                        val rollingDigitList = countStr.indices.map {
                                            OnlineRollingDigitView(
                                                this@LoginActivity, null
                                            ).also { rdv ->
                                                rdv.updateTypeface(typeface)
                                                binding.numberLayout.addView(rdv)
                                            }
                                        }
                                        rollingDigitList.forEachIndexed { digitIndex, editText ->
                                            val digitString = countStr[digitIndex]
                                            // Any non-digit character falls back to 0; an Int
                                            // above 0 turns into digits only, so this fallback is
                                            // a guard.
                                            val digitNum =
                                                digitString.digitToIntOrNull() ?: 0
                                            // setNumber is queued with post so that it runs on the
                                            // view's message queue after the view has been added
                                            // to numberLayout.
                                            editText.post {
                                                editText.setNumber(digitNum)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.message
                                    }
                                }
                            }
                        }
                    }
                }
                addHttpEngine(request.execute())
                delay(5000)
            }
        }


        // The callback is registered once per onCreate; Facebook delivers its login result through
        // onActivityResult, which passes it to this callbackManager.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The check reads the SDK's current token instead of loginResult. If that
                    // token is missing or expired, nothing further happens: no toast and no server
                    // request.
                    val accessToken = AccessToken.getCurrentAccessToken()
                    val isLoggedIn = accessToken != null && !accessToken.isExpired
                    if (isLoggedIn) {
                        val profile = Profile.getCurrentProfile()
                        if (profile != null) {
                            handleFacebookProfile(profile)
                        } else {
                            // Wait for the profile to be available if not immediately
                            profileTracker?.startTracking()
                        }
                    }
                }

                override fun onCancel() {
                    val errorMsg = "Facebook Sign-in failed, onCancel"
                    Zlog.write("LoginActivity", errorMsg)
                    onLoginFailed("Facebook", errorMsg)
                }

                // On an authorization error while a token still exists, the existing Facebook
                // session is logged out before the failure is reported.
                override fun onError(exception: FacebookException) {
                    if (exception is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                    }
                    val errorMsg = "Facebook Sign-in failed, onError, error:${exception.message}"
                    Zlog.write("LoginActivity", errorMsg)
                    onLoginFailed("Facebook", errorMsg)
                }
            })

        // The click is tracked before the guards, so taps rejected by the fast-click or agreement
        // checks are still counted. The server client id makes the returned credential carry a
        // Google ID token for that server, which requestLogin sends as idToken.
        binding.btnGoogle.setSingleClickListener {
            EventAgentWrapper.track(
                "login_way_click", Pair("login_way", "Google")
            )
            if (isFastClick(500L)) {
                return@setSingleClickListener
            }
            if (!agreementChecked) {
                showAgreementAlert()
                return@setSingleClickListener
            }
            val activity = this@LoginActivity
            val request: GetSignInIntentRequest = GetSignInIntentRequest.builder()
                .setServerClientId(getString(R.string.server_client_id)).build()
            val signInClient = Identity.getSignInClient(activity)
            signInClient.getSignInIntent(
                request
            ).addOnSuccessListener(OnSuccessListener { intent ->
                //lifecycle生命周期状态判断
                if (activity.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED)
                ) {
                    try {
                        // requireNonNull throws when no intentSender is present; that exception,
                        // like any failure to launch, is caught and reported through
                        // onLoginFailed.
                        val signInIntent =
                            IntentSenderRequest.Builder(Objects.requireNonNull(intent.intentSender)).build()
                        signInLauncher.launch(signInIntent, null)
                    } catch (e: Exception) {
                        val errorMsg =
                            "Google Sign-in failed, getSignInClient succeed, error:${e}"
                        Zlog.write("LoginActivity", errorMsg)
                        onLoginFailed("Google", errorMsg)
                    }
                } else {
                    Zlog.write("LoginActivity", "Google login skipped: activity not started")
                    val errorMsg =
                        "Google Sign-in failed, getSignInClient succeed, error:activity finish"
                    Zlog.write("LoginActivity", errorMsg)
                    onLoginFailed("Google", errorMsg)
                }
            }).addOnFailureListener(OnFailureListener { e ->
                if (e is ApiException && e.statusCode == CommonStatusCodes.CANCELED) {
                    Zlog.write("LoginActivity", "Google login canceled by user")
                }
                // Status code 7 shows the google_service_unavailable string; every other failure,
                // including the cancel above, toasts the exception message when there is one.
                if (e is ApiException && e.statusCode == 7) {
                    Zlog.write(
                        "LoginActivity",
                        "Google Sign-in failed, getSignInClient failure, error:${e}"
                    )
                    showToastMessage(getString(R.string.google_service_unavailable))
                } else {
                    Zlog.write(
                        "LoginActivity",
                        "Google Sign-in failed, getSignInClient failure, error:${e}"
                    )
                    e.message?.let { showToastMessage(it) }
                }
            })
        }
        // Uses the same guards as Google and asks for the public_profile and email permissions.
        // The outcome arrives in the FacebookCallback registered above, by way of
        // onActivityResult.
        binding.btnFacebook.setSingleClickListener {
            EventAgentWrapper.track(
                "login_way_click", Pair("login_way", "Facebook")
            )
            if (isFastClick(500L)) {
                return@setSingleClickListener
            }
            if (!agreementChecked) {
                showAgreementAlert()
                return@setSingleClickListener
            }
            LoginManager.getInstance()
                .logInWithReadPermissions(
                    this,
                    listOf("public_profile", "email")
                )
        }
        // Unlike the other login entries, the email icon skips the fast-click and agreement
        // checks.
        binding.ivEmail.setSingleClickListener {
            EmailConfirmDialog(this@LoginActivity).show()
        }
        // Handles only the first non-null profile and then stops tracking, so a later profile
        // change cannot start a second login request.
        profileTracker = object : ProfileTracker() {
            override fun onCurrentProfileChanged(
                oldProfile: Profile?,
                currentProfile: Profile?
            ) {
                if (currentProfile != null) {
                    handleFacebookProfile(currentProfile)
                    profileTracker?.stopTracking()
                }
            }
        }
        // requestLogin stores "google" or "facebook" and the phone flow stores "mobile". Only the
        // first two have a badge, while any non-empty value, including "mobile", reports
        // if_last_login as "1".
        val lastLogin =
            PreferenceHelper.getString("last_login", "")
        binding.lastLoginGoogleTV.setVisible(lastLogin == "google")
        binding.lastLoginFaceBookTV.setVisible(lastLogin == "facebook")
        // 入口打点
        val hasLastLogin = if (lastLogin.isNotEmpty()) "1" else "0"
        EventAgentWrapper.track(
            "login_page_expo", Pair("if_last_login", hasLastLogin)
        )
        // Sets the initial check icon to match agreementChecked, which starts out as true.
        binding.ivCheck.setImageResource(
            if (agreementChecked) R.drawable.register_checked else
                R.drawable.register_normal
        )
        // Builds the agreement line as prefix + first link + conjunction + second link. Example: a
        // 10-char prefix and a 14-char link give the span [10, 24); a 3-char conjunction and a
        // 14-char second link then give [27, 41). EXCLUSIVE_EXCLUSIVE keeps text added at either
        // edge out of the spans.
        val textColor = BizUtils.app.getColor(R.color.white)
        val builder = SpannableStringBuilder()
        val prefixText = StringUtils.getString(R.string.login_start_agreement_text0)
        builder.append(prefixText)
        val ageText = StringUtils.getString(R.string.privacy_policy_register_agreement)
        builder.append(ageText)
        val ageStart = prefixText.length
        val ageEnd = ageStart + ageText.length
        // Each link pairs a ClickableSpan that opens its URL through MiscHelpers.openH5Url and
        // removes the underline with a ForegroundColorSpan that colours the same range.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                MiscHelpers.openH5Url(R.string.register_agreement_url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, ageStart, ageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(textColor),
            ageStart,
            ageEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val agreementText = StringUtils.getString(R.string.privacy_policy_and)
        builder.append(agreementText)
        val text = StringUtils.getString(R.string.privacy_policy_agreement)
        builder.append(text)
        val start = ageEnd + agreementText.length
        val end = start + text.length
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                MiscHelpers.openH5Url(R.string.privacy_policy_agreement_url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(textColor),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpans would not receive taps; the transparent
        // highlight hides the background that a tapped link would otherwise show.
        binding.tvAgreementTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreementTip.text = builder
        binding.tvAgreementTip.highlightColor =
            BizUtils.app.getColor(R.color.color_transparent)
        IShuMeiManager.init(this)
    }

    /**
     * Stops the Facebook profile tracker so that it no longer calls into this destroyed activity;
     * the polling coroutine ends on its own through lifecycleScope.
     */
    override fun onDestroy() {
        super.onDestroy()
        profileTracker?.stopTracking()
    }

    /**
     * setIntent makes getIntent return the new intent. The key_login_msg toast in onCreate is not
     * repeated for it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
    }

    /**
     * Ignored while a shake is running. Otherwise it vibrates for 40 ms at amplitude 100 and moves
     * the row by up to 10 px over 200 ms; CycleInterpolator(2f) turns this into two sine
     * oscillations between +10 and -10 that end back at 0.
     */
    private fun shakeAgreementView() {
        if (isShaking.get()) {
            return
        }
        // The safe cast leaves vibrator null when the service is not a Vibrator, and the vibration
        // is then skipped.
        vibrator = vibrator ?: getSystemService(VIBRATOR_SERVICE) as? Vibrator
        vibrator?.vibrate(VibrationEffect.createOneShot(40, 100))

        binding.containerAgreement.animate()
            ?.translationX(10f)
            ?.setDuration(200)
            ?.setInterpolator(CycleInterpolator(2f))
            ?.setListener(shakeAnimListener)
            ?.start()
    }

    /**
     * Builds the login user from the current Facebook token, profile name, a 150x150 picture URI
     * and the Facebook user id; the token and id are null when no current token exists. Success is
     * tracked after requestLogin returns, even if that call stopped early at the agreement or
     * network check.
     */
    private fun handleFacebookProfile(
        profile: Profile
    ) {
        val accessToken = AccessToken.getCurrentAccessToken()
        val user = PlatformUser(
            accessToken?.token, profile.name,
            profile.getProfilePictureUri(150, 150).toString(), accessToken?.userId
        )
        requestLogin("facebook", user)
        //登录注册成功信号收集点
        EventAgentWrapper.track(
            "authorize_result_click",
            Pair("login_way", "Facebook"),
            Pair("result", "success")
        )
    }

    /**
     * Passes the Google ID token, display name and picture URI, but no platform user id, so the
     * rid that requestLogin sends comes from whatever fbUserId PlatformUser holds for this
     * constructor.
     */
    private fun handleGoogleCredential(credential: SignInCredential) {
        val user = PlatformUser(
            credential.googleIdToken, credential.displayName,
            credential.profilePictureUri?.toString()
        )
        requestLogin("google", user)
        //登录注册成功信号收集点
        EventAgentWrapper.track(
            "authorize_result_click",
            Pair("login_way", "Google"),
            Pair("result", "success")
        )
    }

    /**
     * Shared server activation for Google ("google") and Facebook ("facebook"). The agreement and
     * network checks are run again here because the platform callbacks arrive some time after the
     * button tap. A successful response branches into reactivation, returning user or new user,
     * just as the phone flow does.
     */
    private fun requestLogin(source: String, user: PlatformUser?) {
        if (!agreementChecked) {
            showAgreementAlert()
            return
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showById(R.string.wangluo_wu_toast)
            return
        }
        val idToken = user?.token
        val rid = user?.fbUserId
        //用户激活
        addHttpEngine(BizUser.getInstance().activateUser(BizUserActiveRequest().also {
            it.source = source
            it.idToken = idToken
            it.rid = rid
        }, object : BizUser.IRequestListener {
            override fun onSuccess(response: Any?) {
                RLoadingDialog.cancel()
                //登录注册成功打点
                EventAgentWrapper.logAnalyticsEvent("kachi_signin")
                // A response that cannot be read as a BizLoginInfo becomes code -1, which
                // onLoginError treats as a general failure.
                val loginInfo =
                    (response as? BizInfo<*>)?.data as? BizLoginInfo
                if (loginInfo == null) {
                    onLoginError(-1, "", null)
                    return
                }
                // Same reactivation dialog as the phone flow: confirm sends a reactivation request
                // and opens MainActivity on data; cancel logs out with mask 4.
                if (loginInfo.isDestroying) {
                    val msg =
                        StringUtils.getString(R.string.login_account_destroying_alert_content)
                    TipDialogBuilder.create(this@LoginActivity).apply {
                        text = msg
                        confirmText = StringUtils.getString(R.string.tip_sure)
                        cancelText = StringUtils.getString(R.string.tip_cancel)
                        cancelable = false
                        canceledOnTouchOutside = false
                        listener = object : SimpleTipDialogListener() {
                            override fun onSure(dialog: TipDialog) {
                                BizUserReactiveRequest().apply {
                                    listener = object :
                                        SimpleModelRequestListener<Any>() {
                                        override fun onError(
                                            code: Int,
                                            errorMsg: String?,
                                            info: BizInfo<*>?
                                        ) {
                                            ToastUtils.showTextOrNetworkError(
                                                errorMsg
                                            )
                                        }

                                        override fun onData(response: BizInfo<*>?) {
                                            val intent = Intent(this@LoginActivity, MainActivity::class.java)
                                            intent.putExtra("fromLogin", true)
                                            startActivity(intent)
                                            finish()
                                        }
                                    }
                                    this@LoginActivity.addHttpEngine(
                                        this.execute()
                                    )
                                }
                            }

                            override fun onCancel(dialog: TipDialog) {
                                Zlog.write(
                                    "UID",
                                    "LoginActivity showAccountDestroyingDialog-------->"
                                )
                                AccountUtils.logoutWithMask(
                                    this@LoginActivity,
                                    4
                                )
                            }
                        }
                    }.show()
                    return
                }
                //记录最近一次的登录方式
                PreferenceHelper.putString(
                    "last_login", source
                )
                // Only guide == 1 marks a new user; the flag is stored both in BizUtils.newUser
                // and in the new_user preference.
                val newUser = loginInfo.guide == 1
                BizUtils.newUser = newUser
                PreferenceHelper.putBoolean(
                    "new_user", newUser
                )
                if (!newUser) {
                    //老用户登录
                    val intent = Intent(this@LoginActivity, MainActivity::class.java)
                    intent.putExtra("fromLogin", true)
                    startActivity(intent)
                    finish()
                    return
                }
                //新用户，跳转到引导页
                val newUserInfo = PlatformUser(
                    BizUtils.getToken(),
                    BizUtils.getNickname(),
                    user?.avatar
                )
                // Both callers pass a non-null user, so this is true for Google and Facebook; the
                // new-user screen also gets the platform avatar.
                val isPlatform = user != null
                val intent = Intent(this@LoginActivity, LoginProfileActivity::class.java)
                intent.putExtra("user", newUserInfo)
                intent.putExtra("isPlatform", isPlatform)
                startActivity(intent)
                val logJson = JSONObject()
                logJson.put("userId", BizUtils.getUid())
                logJson.put("version", BizUtils.getVersionName())
                GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                    TrackParams(
                        "event", "Login:Active", logJson.toString()
                    )
                )
            }

            override fun onFailure(errCode: Int, errText: String?, tag: Any?) {
                onLoginError(errCode, errText, tag)
            }
        }))
        RLoadingDialog.show(this, false)
    }

    /**
     * Handles server-side login failures and always closes the loading dialog first. For code 403,
     * tag is read as a BizLoginInfo: when it holds forbiddenInfo, AccountForbiddenDialog is shown,
     * otherwise a non-null errText is toasted; neither case uploads a log. Any other code toasts a
     * non-null errText and uploads a LoginError log with errText, which may be null.
     */
    private fun onLoginError(
        code: Int, errText: String?, tag: Any?
    ) {
        RLoadingDialog.cancel()
        if (code == 403) {
            val forbiddenInfo = (tag as? BizLoginInfo)?.forbiddenInfo
            if (forbiddenInfo == null) {
                if (errText != null) {
                    showToastMessage(errText)
                }
                return
            }
            AccountForbiddenDialog().apply {
                this.forbiddenInfo = forbiddenInfo
            }.commitFragment(supportFragmentManager, null)
            return
        }
        if (errText != null) {
            showToastMessage(errText)
        }
        GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
            TrackParams(
                "event", "LoginError", errText
            )
        )
    }

    /**
     * Shows the agreement alert and schedules it to hide after three seconds, replacing any
     * pending timer. Example: taps at t=0 s and t=2 s dispose the first timer, so the alert hides
     * at t=5 s. The timer is observed on the main thread because it changes view visibility.
     */
    private fun showAgreementAlert() {
        binding.groupAgreementAlert.setVisible(true)
        alertObserver?.let { DisposableHelper.dispose(it) }
        val single = Single.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<Long>(Consumer {
            binding.groupAgreementAlert.visibility = View.GONE
        }, Functions.ON_ERROR_MISSING)
        single.subscribe(observer)
        alertObserver = observer
        try {
            shakeAgreementView()
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Forwards every result to the Facebook callbackManager before calling super; the Google flow
     * uses signInLauncher, so its results are delivered by the Activity Result API instead of
     * arriving through here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
