/*
 * Hosts an H5 game page in a WebView, opened through start with a URL and an optional
 * "width:height" ratio string. onCreate sizes the container from the ratio and the window insets.
 * It registers four JavaScript bridge objects through which page script can close the screen or
 * open a ChargeDialog, and after a charge that reports result code 0 it calls back into the page.
 * The WebViewClient keeps every navigation inside this WebView and logs page start, first full
 * finish and errors, both locally and through LogUploadVM. Back presses walk WebView history
 * first, and onDestroy blanks and destroys the WebView before the superclass teardown.
 */
package chat.bithouse.kachi.h5

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.databinding.ActivityH5GameBinding
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.manager.GameManager
import chat.bithouse.kachi.payment.listener.OnChargeCallback
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.room.manager.RoomFloatManager
import chat.bithouse.kachi.video.bean.EventResume

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson

import org.json.JSONObject

class BizH5RYGameActivity : BizBaseActivity() {
    private lateinit var binding: ActivityH5GameBinding
    /**
     * Read from the "url" extra in onCreate; when it is empty the activity finishes before any
     * WebView setup.
     */
    private var url: String = ""
    /**
     * Read from the "ratio" extra. Empty or "0:0" means full height above the navigation bar with
     * bgIV shown; it also decides gameMode in getConfig.
     */
    private var ratio: String = ""

    companion object {
        /**
         * The extra keys written here must match the ones onCreate reads. A null url arrives as an
         * empty string, so the screen closes at once.
         */
        fun start(activity: BizBaseActivity, url: String?, ratio: String) {
            val intent = Intent(activity, BizH5RYGameActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("ratio", ratio)
            IntentUtils.startIntent(activity, intent)
        }

        /**
         * Prefers the RoomFloatManager context. If that is empty, it falls back to the liveId of
         * the first RoomActivity in the activity list, and returns "" when neither gives a value.
         * getConfig uses it to fill roomId.
         */
        fun getRoomId(): String {
            var roomId = RoomFloatManager.getInstance().context
            // 悬浮窗没有房间号时从已打开的房间页获取
            if (TextUtils.isEmpty(roomId)) {
                val roomActivity = ActivityUtils.getActivityList().find {
                    it is RoomActivity
                } as? RoomActivity
                roomId = roomActivity?.liveId ?: ""
            }
            return roomId ?: ""
        }
    }

    override fun onBackPressed() {
        // Web history is consumed before the activity itself closes, so in-game pages step back
        // one at a time.
        if (binding.mWebView.canGoBack()) {
            binding.mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityH5GameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(false)
            init()
        }
        Zlog.write("BizH5RYGameActivity", "BizH5RYGameActivity---> onCreate = intent = $intent")
        if (intent == null) {
            Zlog.write("BizH5RYGameActivity", "BizH5RYGameActivity---> finish intent = null")
            finish()
            return
        }
        url = intent.getStringExtra("url") ?: ""
        ratio = intent.getStringExtra("ratio") ?: ""
        if (url.isEmpty()) {
            Zlog.write("BizH5RYGameActivity", "BizH5RYGameActivity---> finish url = null")
            finish()
            return
        }
        // The listener below captures these params once and changes their fields in place on each
        // insets callback.
        val sp = binding.mainContainer.layoutParams as ConstraintLayout.LayoutParams
        setTheme(R.style.district_rank_dialog)
        binding.mainContainer.setWindowInsetsListener {
            // The bottom inset is the navigation bar height; it becomes the bottom margin and, in
            // full-height mode, is subtracted from the screen height.
            val navBarH = it.bottom
            sp.apply {
                width = DisplayUtils.getScreenWidth()
                if (ratio.isEmpty() || ratio == "0:0") {
                    height = DisplayUtils.getScreenHeight() - navBarH
                } else {
                    try {
                        // Uses integer arithmetic with the width divided first. For a 1080 px
                        // screen and ratio "2:3", 1080 / 2 * 3 = 1620. A ratio that fails to parse
                        // leaves height as it was.
                        height = DisplayUtils.getScreenWidth() / ratio.split(":")[0].toInt() * ratio.split(":")[1].toInt()
                    } catch (e: Exception) {
                    }
                }
                // 0 is the constraint parent id, so the container is pinned to the parent's bottom
                // and lifted by the navigation bar height.
                bottomToBottom = 0
                bottomMargin = navBarH
                binding.bgIV.setVisible(ratio == "0:0" || ratio.isEmpty())
            }
            overridePendingTransition(R.anim.mini_push_up_in, R.anim.mini_push_up_out)
        }
        // 设置WebView的背景为透明
        binding.mWebView.setBackgroundColor(0)
        binding.mWebView.settings.javaScriptEnabled = true
        // The "JsBridge" object lets the page close this screen or open the charge dialog; a
        // successful charge runs the page's rechargeSuccess().
        binding.mWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun quit() {
                finish()
            }

            @JavascriptInterface
            fun recharge() {
                ChargeDialog().apply {
                    // Every bridge opens the dialog with businessType 5. Only resultCode 0
                    // notifies the page; any other code leaves it unchanged.
                    businessType = 5
                    callback = object : OnChargeCallback {
                        override fun onChargeResult(resultCode: Int) {
                            if (resultCode == 0) {
                                val javaScriptMethod = "javascript:rechargeSuccess()"
                                this@BizH5RYGameActivity.binding.mWebView.loadUrl(javaScriptMethod)
                            }
                        }
                    }
                    this.commitFragment(supportFragmentManager, null)
                }
            }
        }, "JsBridge")
        // In the "JSBridgeService" object, clickRecharge and recharge behave the same. Both report
        // success through HttpTool.NativeToJs('recharge'), and newTppClose closes the screen.
        binding.mWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun clickRecharge() {
                ChargeDialog().apply {
                    businessType = 5
                    callback = object : OnChargeCallback {
                        override fun onChargeResult(resultCode: Int) {
                            if (resultCode == 0) {
                                val javaScriptMethod =
                                    "javascript:HttpTool.NativeToJs('recharge')"
                                this@BizH5RYGameActivity.binding.mWebView.loadUrl(javaScriptMethod)
                            }
                        }
                    }
                    this.commitFragment(supportFragmentManager, null)
                }
            }

            @JavascriptInterface
            fun newTppClose() {
                finish()
            }

            @JavascriptInterface
            fun recharge() {
                ChargeDialog().apply {
                    businessType = 5
                    callback = object : OnChargeCallback {
                        override fun onChargeResult(resultCode: Int) {
                            if (resultCode == 0) {
                                val javaScriptMethod =
                                    "javascript:HttpTool.NativeToJs('recharge')"
                                this@BizH5RYGameActivity.binding.mWebView.loadUrl(javaScriptMethod)
                            }
                        }
                    }
                    this.commitFragment(supportFragmentManager, null)
                }
            }
        }, "JSBridgeService")
        // The "LingxianAndroid" object offers closeGame and pay; after a successful pay the page's
        // updateCoin() runs.
        binding.mWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun closeGame() {
                finish()
            }

            @JavascriptInterface
            fun pay() {
                ChargeDialog().apply {
                    businessType = 5
                    callback = object : OnChargeCallback {
                        override fun onChargeResult(resultCode: Int) {
                            if (resultCode == 0) {
                                val javaScriptMethod = "javascript:updateCoin()"
                                this@BizH5RYGameActivity.binding.mWebView.loadUrl(javaScriptMethod)
                            }
                        }
                    }
                    this.commitFragment(supportFragmentManager, null)
                }
            }
        }, "LingxianAndroid")
        // The "NativeBridge" object hands config to the page, runs game recharge and closes on
        // destroy. gameLoaded accepts its call and does nothing.
        binding.mWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun getConfig(params: String) {
                try {
                    // With no config in GameManager, nothing is sent back. Malformed params JSON
                    // throws and is swallowed, so the page also gets no reply.
                    val baiShunConfig = GameManager.baiShunConfig ?: return
                    val jsCallback = JSONObject(params).optString("jsCallback")
                    // These writes change the shared GameManager config object itself, not a copy
                    // made here.
                    baiShunConfig.userId = BizUtils.getUid()
                    baiShunConfig.roomId = getRoomId()
                    // Ratios "", "0:0" and "1:1" give mode 3 and all others give 2. For example,
                    // "3:4" gives 2.
                    baiShunConfig.gameMode = if (
                        ratio == "0:0" || ratio.isEmpty() || ratio == "1:1"
                    ) 3 else 2
                    // The page's callback name is called with the config serialized as a JSON
                    // object literal. With jsCallback "onCfg" this becomes onCfg({...}).
                    val javaScriptMethod = "$jsCallback(${Gson().toJson(baiShunConfig)})"
                    binding.mWebView.run {
                        // Bridge methods run off the main thread, so the script is posted to the
                        // WebView's thread before it is evaluated.
                        post { evaluateJavascript(javaScriptMethod, null) }
                    }
                } catch (_: Exception) {
                }
            }

            @JavascriptInterface
            fun gameRecharge(params: String) {
                // The params argument is not read. On success, walletUpdate receives {"userId":
                // uid} built from BizUtils.getUid().
                ChargeDialog().apply {
                    businessType = 5
                    callback = object : OnChargeCallback {
                        override fun onChargeResult(resultCode: Int) {
                            if (resultCode == 0) {
                                val params = HashMap<String, String>().apply {
                                    put("userId", BizUtils.getUid())
                                }
                                val javaScriptMethod = "walletUpdate(${Gson().toJson(params)})"
                                this@BizH5RYGameActivity.binding.mWebView.run {
                                    post { evaluateJavascript(javaScriptMethod, null) }
                                }
                            }
                        }
                    }
                    this.commitFragment(supportFragmentManager, null)
                }
            }

            @JavascriptInterface
            fun gameLoaded(params: String) {
            }

            @JavascriptInterface
            fun destroy(params: String) {
                finish()
            }
        }, "NativeBridge")
        binding.mWebView.settings.let { settings ->
            settings.builtInZoomControls = false
            settings.loadWithOverviewMode = true
            settings.displayZoomControls = false
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.safeBrowsingEnabled = true
            settings.setSupportZoom(false)
            settings.textZoom = 100
        }
        // Resumes layout, parsing and JavaScript timers for all WebViews in the process, not just
        // this one.
        binding.mWebView.resumeTimers()
        binding.mWebView.settings.domStorageEnabled = true
        // An HTTPS game page cannot load HTTP subresources under this mode.
        binding.mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.mWebView.webChromeClient = object : WebChromeClient() {}

        // 每次页面开始加载后只在首次加载完成时关闭加载框并上报
        val isFirstLoadWebView = booleanArrayOf(true)
        binding.mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // onPageFinished can fire before loading is complete; only a report at progress
                // 100 counts as the real finish.
                if (binding.mWebView.progress == 100) {
                    if (isFirstLoadWebView[0]) {
                        isFirstLoadWebView[0] = false
                        CenterLoading.dismissAll()
                        Zlog.write("BizH5RYGameActivity", "BizH5RYGameActivity---> onPageFinished url = $url")
                        GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(TrackParams("event", "H5Upload", "onPageFinished,url:$url"))
                    }
                }

                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Zlog.write("BizH5RYGameActivity", "BizH5RYGameActivity---> onPageStarted url = $url")
                isFirstLoadWebView[0] = true
                GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(TrackParams("event", "H5Upload", "onPageStarted,url:$url"))
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Errors also dismiss the loader, so a failed load does not leave the spinner over
                // the page.
                CenterLoading.dismissAll()
                val errorDesc = "onReceivedError:errorCode:${error?.errorCode} description:${error?.description} failingUrl:${request?.url}"
                GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(TrackParams("event", "H5Upload", "onReceivedError:$errorDesc"))
                Zlog.write("BizH5RYGameActivity", "BizH5RYGameActivity---> onReceivedError errorDesc = $errorDesc")
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val dataString = request?.url.toString()
                // Both branches load the URL in a WebView and return true, so no link ever leaves
                // for another app. URLs containing "cloudfront" go to the view passed in, and all
                // others go to the bound WebView.
                if (dataString.isNotBlank() && dataString.contains("cloudfront")) {
                    if (view != null) {
                        view.loadUrl(dataString)
                    }
                    return true
                }
                binding.mWebView.loadUrl(dataString)
                return true
            }
        }
        Zlog.write("BizH5RYGameActivity", "BizH5RYGameActivity---> WebView.loadUrl url = $url")
        binding.mWebView.loadUrl(url)
        // The loader is shown after the load begins and is cleared by the first full finish or by
        // an error.
        CenterLoading.showOnTopActivity()
    }

    override fun onDestroy() {
        // Loading a blank page first stops the game's scripts and media. History and child views
        // are then cleared, and destroy comes before super.onDestroy.
        binding.mWebView.loadUrl("about:blank")
        binding.mWebView.clearHistory()
        binding.mWebView.removeAllViews()
        binding.mWebView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Broadcasts EventResume on the shared event bus each time this screen returns to the
        // foreground.
        EventBusManager.getInstance().eventBus.post(EventResume())
    }
}
