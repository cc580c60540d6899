/*
 * Splash screen that shows a rotating loading image while it sets the app up, then moves the user
 * on. It asks OpenInstall for install parameters, which give a channel code to report and an
 * invite code to store. It also asks for deep-link parameters, which give an `openPage` posted as
 * a sticky event. If a token is stored, it refreshes the session with a fast-login request.
 * Routing waits for app config unless a locally cached config parses, in which case the config
 * refresh runs in the background and routing happens at once. When the activity is destroyed, any
 * `scheme` extra from its intent is dispatched with `in_app=0`.
 */
package chat.bithouse.kachi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AnimationUtils
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.IShuMeiManager
import chat.bithouse.kachi.biz.base.config.AppConfigViewModel
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.OpenInstallOpenPage
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.appendQueryParams
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.biz.user.request.BizFastLoginRequest
import chat.bithouse.kachi.databinding.ActivitySplashBinding
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.utils.AliCloudRumManager
import chat.bithouse.kachi.utils.RoomNetworkErrorDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.zenredex.lib.net.HttpEngineFactory
import com.zenredex.lib.net.RequestListener
import io.openinstall.api.OpData
import io.openinstall.api.OpError
import io.openinstall.api.OpenInstall
import io.openinstall.api.ResultCallBack
import org.json.JSONObject

/**
 * 启动页，根据登录状态跳转登录页或主页
 */
class RoutingActivity : BizBaseActivity() {

    lateinit var  binding: ActivitySplashBinding

    companion object{
        val launchFlag = 0
    }

    /**
     * With an empty token or the `newUser` flag, pending jump data is cleared and the login route
     * opens. Otherwise MainActivity is started and IShuMeiManager initialised, but only when no
     * MainActivity is already in the stack; if one is, this activity just finishes. Both callers
     * in onCreate also call finish() afterwards.
     */
    fun routeToNextPage() {
        if (TextUtils.isEmpty(BizUtils.getToken()) || BizUtils.newUser) {
            MyApplication.pendingJumpData = null
            ARouter.getInstance().build("/user/user/login").withString("key_login_msg", null).navigation()
        } else {
            if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                IntentUtils.startActivityClass(this, MainActivity::class.java)
                IShuMeiManager.init(this)
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_rotate_anim)
        binding.loadingIV.startAnimation(rotateAnimation)
        // `start` is called before the two OpenInstall queries below.
        OpenInstall.getInstance().start(this)
        OpenInstall.getInstance().getInstallParam(object : ResultCallBack {

            override fun onError(error: OpError) {
            }

            override fun onResult(opData: Any?) {
                val data = opData as OpData
                // The channel code is reported before bindData is parsed, so malformed JSON still
                // leaves it reported. Any exception is swallowed and AppConfig.inviteCode keeps
                // its previous value.
                try {
                    val code  = data.channelCode;// 渠道
                    if(code.isNotBlank()){
                        GlobalModel.getViewModel(AppConfigViewModel::class.java).reportChannelCode(data.channelCode)
                    }
                    val jsonObject = JSONObject(data.bindData);
                    if (jsonObject.has("inviteCode")) {
                        AppConfig.inviteCode = jsonObject.optString("inviteCode")
                    }
                }catch (e:Exception){
                }
            }
        })

        OpenInstall.getInstance().handleDeepLink(intent,object : ResultCallBack{
            override fun onResult(opData: Any?) {
                val data = opData as OpData
                // If bindData is not valid JSON, onResult returns and posts nothing.
                val jsonObject = try { JSONObject(data.bindData) } catch (e: Exception) { return };
                if (jsonObject.has("openPage")) {
                    val openPage = jsonObject.optString("openPage")
                    if (!openPage.isNullOrBlank()) {
                        // The event is posted sticky so that a subscriber registering after this
                        // point can still receive the page.
                        EventBusManager.getInstance().getEventBus()
                            .postSticky(OpenInstallOpenPage(openPage))
                    }
                }
            }

            override fun onError(error: OpError) {
            }

        })

        val viewModel = BizUser.getInstance()

        // The fast-login call runs only when a token is stored. A body that is not a BizInfo
        // reaches onLoginResult as null.
        if (!TextUtils.isEmpty(BizUtils.getToken())) {
            val request = BizFastLoginRequest()
            HttpEngineFactory.create().apply {
                this.request = request
                // The login result stores the refreshed user; an invalid token or a ban is handled
                // there as well.
                listener = RequestListener { _, response -> viewModel?.onLoginResult(response.body as? BizInfo<*>) }
                get()
            }
        }
        // Cached config path: refresh callbacks are empty, so routing does not wait for the
        // network. For example, with a stored config JSON on the second launch, the user is routed
        // immediately while the new config loads.
        if (AppConfig.loadConfigFromLocal() != null) {
            AppConfigViewModel.loadConfigWithRetry(
                GlobalModel.getViewModel(AppConfigViewModel::class.java),
                onSuccess = {},
                onFailure = {}
            )

            AliCloudRumManager.initRum()
            routeToNextPage()
            finish()
            return
        }

        // With no usable cached config, routing waits for a successful load. On failure an
        // exposure event is tracked and the error dialog is shown, while this activity stays on
        // the splash screen.
        AppConfigViewModel.loadConfigWithRetry(
            GlobalModel.getViewModel(AppConfigViewModel::class.java),
            onSuccess = {
                AliCloudRumManager.initRum()
                routeToNextPage()
                finish()
            },
            onFailure = {
                EventAgentWrapper.track("network_refresh_expo")
                try {
                    // Any exception from showing the dialog is swallowed, and the splash screen
                    // stays up with no dialog.
                    RoomNetworkErrorDialog().showSafely(supportFragmentManager, "RoomNetworkErrorDialog")
                } catch (e: Exception) {
                    // ignore
                }
            }
        )
    }

    override fun onDestroy() {
        // Example: a `scheme` extra of `X` becomes `X` with the query parameter `in_app=0`
        // appended, and is dispatched with a null context. An absent or empty scheme dispatches
        // nothing. This runs at destruction, after routing has called finish().
        if (intent.extras != null) {
            val scheme = intent?.extras?.getString("scheme", "") ?: ""
            val schemeWithParams = scheme.appendQueryParams(mapOf("in_app" to "0"))
            if (!TextUtils.isEmpty(scheme)) {
                GlobalDispatchManager.dispatchUri(null, schemeWithParams)
            }
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        // This repeats the deep-link handling from onCreate for an intent delivered to the
        // existing instance.
        OpenInstall.getInstance().handleDeepLink(intent, object : ResultCallBack {
            override fun onResult(opData: Any?) {
                val data = opData as OpData
                val jsonObject = try { JSONObject(data.bindData) } catch (e: Exception) { return };
                if (jsonObject.has("openPage")) {
                    val openPage = jsonObject.optString("openPage")
                    if (!openPage.isNullOrBlank()) {
                        EventBusManager.getInstance().getEventBus()
                            .postSticky(OpenInstallOpenPage(openPage))
                    }
                }
            }

            override fun onError(error: OpError) {
            }

        });
    }
}
