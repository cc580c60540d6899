/*
 * Hosts an H5 page in a WebView made through SonicHelper and lets the page's JavaScript call a
 * fixed table of named bridge handlers. init must run first: it builds the user-agent string once
 * per process under a lock, creates the SonicWebView, registers every handler in its JSBridge,
 * adds the WebView to the container and attaches the page and chrome clients. Handlers reach the
 * host through listener and its activity, and answer the page by passing the received method
 * string back to webView.callJs as the callback id. Some of those ids are stored
 * (pendingCallbackId, pageStatusCallbackId) so notifyStatus and notifyPageStatus can answer later.
 * destroy cancels vibration, destroys the SonicWebView and drops the activity reference, but keeps
 * listener and webView.
 */
package chat.bithouse.kachi.h5

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.RelativeLayout

import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DeviceUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.logCache
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.biz.h5.BizH5Manager
import chat.bithouse.kachi.biz.h5.DefaultJSCall
import chat.bithouse.kachi.biz.h5.JSBridgeUtil
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.lib.utils.Utils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.dialog.showGoodReviewsDialog
import chat.bithouse.kachi.room.manager.RoomDressUpManager
import chat.bithouse.kachi.room.share.RoomShareFriendActivity
import chat.bithouse.kachi.webview.RoundCornerWebView
import chat.bithouse.kachi.webview.SonicHelper
import chat.bithouse.kachi.webview.SonicWebView
import chat.bithouse.kachi.webview.bridge.IJSBridgeMethod
import chat.bithouse.kachi.webview.bridge.JSBridge

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.ActivityUtils
import unnamed.ActionRunnable2

import org.json.JSONException
import org.json.JSONObject

import java.util.Locale

/**
 * H5 WebView 容器基类，负责加载 WebView、注册 JS Bridge 方法、处理页面生命周期。
 * 宿主通过 [H5Listener] 接收页面回调（关闭、下单、上报错误）。
 */
abstract class BizH5(var activity: BizH5Activity?, val container: ViewGroup) {
    /** WebView 与宿主（Activity）通信接口 */
    interface H5Listener {
        /**
         * Host activity used by the page callbacks and by handlers such as hideTopBar, updateTheme
         * and selectUser, which read it with !!, so it must be non-null while this listener is
         * attached.
         */
        val activity: BizH5Activity?
        fun close()
        /**
         * Called by both eventPurchase and googlePay with values read through optString and
         * optDouble. A missing key gives "" for the strings and NaN for price, and an empty
         * orderId is still passed on.
         */
        fun createOrder(orderId: String?, price: Double, currency: String, packId: String)
        /**
         * Receives either the fixed code "webview_render_process_gone" or the formatted text built
         * in onReceivedError.
         */
        fun reportError(error: String)

        /** 获取当前房间 ID，供 getClientParams 返回给 H5 */
        fun getCurrentRoomId(): String?
    }

    /**
     * Created by sonicWebView.createWebView in init and added to container. Reply handlers
     * dereference it with !!, so they need a successful init.
     */
    var webView: RoundCornerWebView? = null
    /**
     * Set by the host. While it is null, the page callbacks skip their work and most handlers
     * return without replying.
     */
    var listener: H5Listener? = null
    /**
     * Null until init creates it, and set back to null by destroy. loadUrl and the bridge
     * registration both depend on it.
     */
    var sonicWebView: SonicWebView? = null
    /**
     * Set only by destroy and read only in destroy's log line.
     */
    var isDestroyed = false
    /**
     * Fetched lazily from the system service by vibrateMethod and reused on later calls. destroy
     * cancels any vibration it is running.
     */
    var vibrator: Vibrator? = null

    init {
        Zlog.d("BizH5", "---->construction")
    }

    /**
     * WebView 页面状态监听器，处理页面加载、URL 跳转和错误上报。
     */
    val sonicClient: SonicWebView.SonicClient = object : SonicWebView.SonicClient() {
        // With a listener attached, resets the host activity's openTime to 0 and uploads an
        // "onPageStarted" track event carrying the URL. Without a listener only the log line runs.
        override fun onPageStarted(view: WebView, url: String) {
            Zlog.d("BizH5", "BizH5.sonicClient.onPageStarted url=$url view=$view")
            listener?.let {
                it.activity!!.openTime = 0
                Zlog.d("BizH5", "1. ----> onPageStarted url: $url")
                val vm = GlobalModel.getViewModel(LogUploadVM::class.java)
                vm.upLoadLog(TrackParams("event", "H5Upload", "onPageStarted,url:$url"))
            }

        }

        override fun onReceivedSslError(handler: SslErrorHandler, error: SslError) {
            Zlog.d("BizH5", "BizH5.sonicClient.onReceivedSslError handler=$handler error=$error")

        }

        // HTTP errors are only logged here. Unlike onReceivedError, nothing is passed to
        // listener.reportError.
        override fun onReceivedHttpError(
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            Zlog.d(
                "BizH5",
                "BizH5.sonicClient.onReceivedHttpError request=$request errorResponse=$errorResponse"
            )

        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String) {
            Zlog.d("BizH5", "shouldOverrideUrlLoading---->url = $url")
            if (url.startsWith("kachi://")) {
                try {
                    Zlog.d(
                        "BizH5",
                        "BizH5.shouldOverrideUrlLoading handle schema url=$url"
                    )
                    JumpUtils.H5Inner.ofUrl(url).launch(BizUtils.app)
                } catch (e: Exception) {
                    Zlog.d(
                        "BizH5",
                        "BizH5.shouldOverrideUrlLoading schema error url=$url error=$e"
                    )
                }
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                Zlog.d(
                    "BizH5",
                    "BizH5.shouldOverrideUrlLoading load inside webView url=$url"
                )
                // The tracking instrument is told about the navigation first, then the URL is
                // loaded into the same view so the page stays inside this container.
                TrackInstrument.loadUrl(view, url)
                view.loadUrl(url)
            } else if (url.startsWith("mailto:")) {
                Zlog.d(
                    "BizH5",
                    "BizH5.shouldOverrideUrlLoading open mail client url=$url"
                )
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(url)
                }
                // The intent is started only when some activity resolves ACTION_SENDTO. With no
                // mail app installed, the link is silently ignored.
                if (intent.resolveActivity(activity!!.packageManager) != null) {
                    ActivityUtils.startActivity(intent)
                }
            } else {
                Zlog.d(
                    "BizH5",
                    "BizH5.shouldOverrideUrlLoading open external intent url=$url"
                )
                ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }

        // With a listener attached, resets openTime, writes the user's city into the page's
        // localStorage, dismisses every CenterLoading and uploads an "onPageFinished" track event.
        override fun onPageFinished(view: WebView, url: String) {
            Zlog.d("BizH5", "BizH5.sonicClient.onPageFinished url=$url view=$view")
            listener?.also {
                val activity = it.activity
                activity!!.openTime = 0
                Zlog.d("BizH5", "1. ----> onPageFinished url: $url")
                // 页面加载完成后注入用户所在城市信息
                val city: String
                // BizUtils.userCity serves as an in-memory cache. When it is empty, the value is
                // read from the "user_city" preference (default "") and stored back so later pages
                // skip the preference read.
                if (TextUtils.isEmpty(BizUtils.userCity)) {
                    city = PreferenceHelper.getString("user_city", "")
                    BizUtils.userCity = city
                } else {
                    city = BizUtils.userCity
                }
                // JSONObject.quote turns the city into a double-quoted, escaped JS literal. For
                // example, Paris gives localStorage.setItem('location', "Paris"); and an empty
                // city stores "".
                val js = "localStorage.setItem('location', ${JSONObject.quote(city)});"
                val kotlinJs = js.trimIndent()
                // The script runs through the host activity's h5Impl webView rather than this
                // instance's field. If either is null, nothing is evaluated.
                activity.h5Impl?.webView?.evaluateJavascript(kotlinJs, null)
                // 消除loading
                CenterLoading.dismissAll()
                val vm = GlobalModel.getViewModel(LogUploadVM::class.java)
                vm.upLoadLog(TrackParams("event", "H5Upload", "onPageFinished,url:$url"))
            }
        }

        // The dead view is stopped, detached from its parent and destroyed, and any exception
        // during that cleanup is only logged. The error is then reported and destroy() releases
        // this instance's SonicWebView and activity reference.
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?) {
            Zlog.d(
                "BizH5",
                "BizH5.sonicClient.onRenderProcessGone detail=$detail"
            )
            view?.let {
                try {
                    it.stopLoading()
                    val parent = it.parent
                    if (parent is ViewGroup) {
                        parent.removeView(it)
                    }
                    it.destroy()
                } catch (cleanupError: Exception) {
                    Zlog.d(
                        "BizH5",
                        "BizH5.sonicClient.onRenderProcessGone cleanup error=$cleanupError"
                    )
                }
            }
            listener?.reportError("webview_render_process_gone")
            destroy()
        }

        // Builds one text line and forwards it to reportError. For example, code -2, description
        // "x" and failing URL "u" give "onReceivedError:errorCode:-2 description:x failingUrl:u".
        override fun onReceivedError(errorCode: Int, description: String, failingUrl: String) {
            val error =
                "onReceivedError:errorCode:$errorCode description:$description failingUrl:$failingUrl"
            Zlog.d("BizH5", "BizH5.sonicClient.$error")
            listener?.reportError(error)

        }
    }

    /**
     * 通过已注册的支付回调 ID 通知 JS 侧支付状态。
     */
    fun notifyStatus(status: Int) {
        // Answers the id stored by the last eventPurchase or googlePay call with {"status":
        // status} wrapped by JSBridgeUtil.wrapResponse. It does nothing before any purchase call
        // or without a webView, and because the id is never cleared, repeated calls answer the
        // same request.
        if (webView != null && !TextUtils.isEmpty(pendingCallbackId)) {
            try {
                val respObj = JSONObject()
                respObj.put("status", status)
                webView!!.callJs(pendingCallbackId, JSBridgeUtil.wrapResponse(respObj))
            } catch (e: JSONException) {
                logCache
            }
        }
    }

    /**
     * Answers the id registered through kachi_registerPageStatusCallback. Nothing is sent when no
     * id is registered, when webView is null or when status is null or empty.
     */
    fun notifyPageStatus(status: String?) {
        if (webView != null && !TextUtils.isEmpty(pageStatusCallbackId) && !TextUtils.isEmpty(
                status
            )
        ) {
            try {
                val respObj = JSONObject()
                respObj.put("status", status)
                webView!!.callJs(pageStatusCallbackId, JSBridgeUtil.wrapResponse(respObj))
            } catch (_: JSONException) {
            }
        }
    }

    /**
     * Null checks make a second call harmless. listener and webView are not cleared here, so
     * handlers gated only on listener can still run afterwards.
     */
    fun destroy() {
        Zlog.d(
            "BizH5",
            "BizH5.destroy start sonicWebView=$sonicWebView isDestroy=$isDestroyed"
        )
        if (vibrator != null) {
            vibrator!!.cancel()
        }
        if (sonicWebView != null) {
            sonicWebView!!.destroy()
            sonicWebView = null
        }
        isDestroyed = true
        // Clearing activity makes vibrateMethod a no-op after destroy. A later init would fail on
        // activity!!.
        activity = null
        Zlog.d("BizH5", "BizH5.destroy finish")
    }

    /**
     * 初始化 WebView，注入 User-Agent 并注册所有 JS Bridge 方法。
     */
    fun init() {
        // Preconditions: activity must be non-null, and this instance must be an H5Impl, because
        // the cast below throws otherwise. Calling it again replaces sonicWebView and adds a
        // second WebView to the container.
        Zlog.d("BizH5", "---->init")
        Zlog.d("BizH5", "---->init - start")
        //初始化sonic
        val sonicHelper = SonicHelper.getInstance(activity!!)
        val ua: String
        // Locking on the H5Utils class means concurrent inits build the user-agent only once. It
        // is then cached in H5Utils.baseUrl for the rest of the process.
        synchronized(H5Utils::class.java) {
            if (TextUtils.isEmpty(H5Utils.baseUrl)) {
                val locale = BizUtils.getAppLocale()
                // Example: release "13", language "en", app-locale country "US", model "M1" on a
                // release build and Build.ID "ABC1" give the user-agent "Mozilla/5.0 (Linux; U;
                // Android 13; en-us; M1 Build/ABC1) AppleWebKit/533.1 ... kachi/<versionName>
                // Mobile Safari/533.1".
                val buffer = StringBuffer()

                val release = Build.VERSION.RELEASE
                if (release.isNotEmpty()) {
                    buffer.append(release)
                } else {
                    buffer.append("1.0")
                }

                buffer.append("; ")
                val language = BizUtils.getLanguageCode()
                // With no language code, "en" is written without any country part. Otherwise the
                // country of the app locale follows after "-", lowercased.
                if (language != null) {
                    buffer.append(language.lowercase(Locale.getDefault()))
                    val country = locale.country
                    if (country != null) {
                        buffer.append("-")
                        buffer.append(country.lowercase(Locale.getDefault()))
                    }
                } else {
                    buffer.append("en")
                }

                val model = DeviceUtils.deviceModel
                // The device model is added only when Build.VERSION.CODENAME is "REL" and the
                // model is non-empty. Preview builds therefore omit it.
                if ("REL" == Build.VERSION.CODENAME && model.isNotEmpty()) {
                    buffer.append("; ")
                    buffer.append(model)
                }
                val id = Build.ID

                if (id.isNotEmpty()) {
                    buffer.append(" Build/")
                    buffer.append(id)
                }


                val versionName = BizUtils.versionName
                H5Utils.baseUrl =
                    "Mozilla/5.0 (Linux; U; Android $buffer) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 kachi/$versionName Mobile Safari/533.1"
            }
            ua = H5Utils.baseUrl
        }
        sonicHelper.setUserAgent(ua)
        sonicWebView = sonicHelper.createSonicWebView()
        Zlog.d("BizH5", "---->init - sonicWebView = $sonicWebView")
        // If createSonicWebView returns null, no bridge is registered and no view is added.
        // webView then stays null and loadUrl does nothing.
        if (sonicWebView != null) {
            // The impl.* handlers below come from the H5Impl subclass. This cast is what makes
            // init require that subclass.
            val impl = this as H5Impl
            // Keys are the names the page calls through the bridge. Writing them into the bridge's
            // methods map overwrites any existing handler with the same name and keeps handlers
            // with other names.
            val methodMap = HashMap<String, IJSBridgeMethod>()
            methodMap["callShare"] = callShareMethod
            methodMap["setHotRegions"] = hotRegionsMethod
            methodMap["goback"] = goBackMethod
            methodMap["notifyApp"] = notifyAppMethod
            methodMap["getDevInfo"] = getDevInfoMethod
            methodMap["hideTopBar"] = hideTopBarMethod
            methodMap["showTopBar"] = showTopBarMethod
            methodMap["updateTheme"] = updateThemeMethod
            methodMap["googlePay"] = googlePayMethod
            methodMap["eventPurchase"] = eventPurchaseMethod
            methodMap["eventAgent"] = eventAgentMethod
            methodMap["getStatusBarHeight"] = getStatusBarHeightMethod
            methodMap["getNavigationHeight"] = getNavigationHeightMethod
            methodMap["getClientParams"] = getClientParamsMethod
            methodMap["kachi_writeMsgToDB"] = writeMsgToDbMethod
            methodMap["kachi_enterRoomOrDialog"] = enterRoomMethod
            methodMap["kachi_vibrate"] = vibrateMethod
            methodMap["kachi_accountDestroy"] = accountDestroyMethod
            methodMap["kachi_fetchMinimizeState"] = fetchMinimizeStateMethod
            methodMap["kachi_registerMessageChannel"] = registerMessageChannelMethod
            methodMap["kachi_saveToAlbum"] = saveToAlbumMethod
            methodMap["kachi_cacheAdd"] = cacheAddMethod
            methodMap["kachi_cacheGet"] = cacheGetMethod
            methodMap["kachi_cacheDelete"] = cacheDeleteMethod
            methodMap["kachi_fetchResourcePath"] = fetchResourcePathMethod
            methodMap["kachi_registerPageStatusCallback"] = registerPageStatusCallbackMethod
            methodMap["kachi_praiseGuideNtf"] = praiseGuideMethod
            methodMap["app_selectUser"] = selectUserMethod
            methodMap["kachi_checkAudioPermission"] = impl.checkAudioPermissionMethod
            methodMap["kachi_uploadAudioFile"] = impl.uploadAudioFileMethod
            methodMap["kachi_animMp4"] = impl.animMp4Method
            methodMap["kachi_jumpNewH5"] = impl.jumpNewH5Method
            methodMap["kachi_jumpBrowser"] = impl.jumpBrowserMethod
            methodMap["share"] = impl.shareMethod
            methodMap["reyouGame"] = impl.reyouGameMethod
            methodMap["recharge"] = impl.rechargeMethod
            methodMap["quit"] = impl.quitMethod
            methodMap["kachi_setCoinMerchantToken"] = impl.setCoinMerchantTokenMethod
            methodMap["kachi_getCoinMerchantToken"] = impl.getCoinMerchantTokenMethod
            methodMap["kachi_getNotificationRequestStatus"] = impl.getNotificationRequestStatusMethod
            // 将所有方法注册到 JSBridge
            if (sonicWebView!!.jsBridge == null) {
                sonicWebView!!.jsBridge = JSBridge()
            }
            for ((key, value) in methodMap) {
                val bridge = sonicWebView!!.jsBridge!!
                var methods = bridge.methods
                if (methods == null) {
                    methods = HashMap()
                    bridge.methods = methods
                }
                methods[key] = value
            }
            val defaultJSCall = DefaultJSCall()
            var bridge = sonicWebView!!.jsBridge
            if (bridge == null) {
                bridge = JSBridge()
                sonicWebView!!.jsBridge = bridge
            }
            bridge.defaultCall = defaultJSCall
            // The WebView fills the container through RelativeLayout params, the same layout-param
            // type hotRegionsMethod uses for its overlay views.
            webView = sonicWebView!!.createWebView(activity!!)
            container.addView(
                webView,
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            sonicWebView!!.chromeClient = chromeClient
            sonicWebView!!.sonicClient = sonicClient
        }
        Zlog.d("BizH5", "---->init - finish")
    }

    /** 加载指定 URL */
    open fun loadUrl(url: String?) {
        // Before init, or after destroy has nulled sonicWebView, only the two log lines run.
        Zlog.d("BizH5", "1.---->loadUrl start url = $url sonicWebView =$sonicWebView")
        if (sonicWebView != null) {
            sonicWebView!!.loadUrl(url)
        }
        Zlog.d("BizH5", "2.---->loadUrl end")
    }

    /** 设置热区：把 H5 传来的区域交给 WebView，并在容器上叠加半透明视图标出这些区域 */
    val hotRegionsMethod: IJSBridgeMethod = object : IJSBridgeMethod {
        // Holds the overlays from the previous call. Each call removes them first, so only the
        // latest set of regions is ever shown.
        private val overlayViews = ArrayList<View>()

        // Each areaList entry gives top, left, right and bottom in dp, converted with
        // BizUtils.dpToPx, and a missing key counts as 0. Example at density 2:
        // {"left":10,"top":20,"right":110,"bottom":70} becomes a 200x100 px overlay at margins
        // 20,40.
        override fun handle(method: String, argsObj: JSONObject) {
            argsObj.let {
                var areaList: ArrayList<Rect>? = arrayListOf()
                try {
                    val hotRegions = argsObj.getJSONArray("areaList")
                    if (hotRegions.length() > 0) {
                        (0 until hotRegions.length()).forEach eachArea@{
                            val area = hotRegions[it] as JSONObject?
                            if (area != null) {
                                val areaRect = Rect()
                                areaRect.top = BizUtils.dpToPx(area.optInt("top").toFloat())
                                areaRect.left = BizUtils.dpToPx(area.optInt("left").toFloat())
                                areaRect.right = BizUtils.dpToPx(area.optInt("right").toFloat())
                                areaRect.bottom = BizUtils.dpToPx(area.optInt("bottom").toFloat())
                                areaList!!.add(areaRect)
                            }
                        }
                    }
                } catch (_: JSONException) {
                    // A missing or non-array "areaList" sends null to setHotList and draws no
                    // overlays. The old overlays are still removed below.
                    areaList = null
                }
                val container = this@BizH5.container
                sonicWebView?.webView?.setHotList(areaList)
                for (oldView in overlayViews) {
                    container.removeView(oldView)
                }
                overlayViews.clear()
                if (container != null && areaList != null && areaList.size > 0) {
                    for (rect in areaList) {
                        val rectLeft = rect.left
                        val rectTop = rect.top
                        val rectWidth = rect.right - rectLeft
                        val rectHeight = rect.bottom - rectTop
                        val tempView = View(activity!!)
                        val lp = RelativeLayout.LayoutParams(rectWidth, rectHeight)
                        // A negative left or top gets no alignment rule and no margin.
                        // RelativeLayout then places that edge at the container's edge.
                        if (rectLeft >= 0) {
                            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            lp.leftMargin = rectLeft
                        }
                        if (rectTop >= 0) {
                            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            lp.topMargin = rectTop
                        }
                        container.addView(tempView, lp)
                        overlayViews.add(tempView)
                        tempView.setBackgroundColor(0x3fffffff)
                    }
                }
            }
        }
    }

    /**
     * Delegates to H5Impl.shareMethod, so "callShare" and "share" run the same handler.
     */
    val callShareMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            (this@BizH5 as H5Impl).shareMethod.handle(method, argsObj)
        }
    }
    /**
     * Holds the method id of the latest eventPurchase or googlePay call for notifyStatus. Each new
     * purchase overwrites it, so only the latest request receives status replies.
     */
    var pendingCallbackId: String = ""

    /** 处理支付请求：H5 页面发起支付时，转发给宿主创建订单 */
    val eventPurchaseMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        // Stores the id, sends status 2 at once when orderId is empty, and still forwards the call
        // to createOrder. Any exception, including one thrown inside createOrder, is caught here.
        override fun handle(method: String, argsObj: JSONObject) {
            listener?.also {
                try {
                    val orderId = argsObj.optString("orderId")
                    val price = argsObj.optDouble("price")
                    val currency = argsObj.optString("currency")
                    val packId = argsObj.optString("packId")
                    pendingCallbackId = method

                    if (orderId.isEmpty()) {
                        notifyStatus(2)
                    }
                    it.createOrder(orderId, price, currency, packId)
                } catch (e: Exception) {
                    logCache
                }
            }
        }
    }

    val eventAgentMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
        }
    }

    val goBackMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            listener?.close()

        }
    }
    val notifyAppMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {}
    }

    val getDevInfoMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            argsObj.toString()
        }
    }

    val hideTopBarMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            if (listener != null) {
                try {
                    val hide = argsObj.optBoolean("isHide", true)
                    val topBarView = listener!!.activity!!.topBar
                    if (topBarView != null) {
                        topBarView.setVisible(!hide)
                    }
                } catch (e: Exception) {
                    logCache
                }
            }
        }
    }

    val showTopBarMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            if (listener != null) {
                val topBarView = listener!!.activity!!.topBar
                topBarView?.setVisible(true)
            }
        }
    }

    val updateThemeMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            if (listener != null) {
                try {
                    val isDart = argsObj.optBoolean("isDart")
                    listener!!.activity!!.applyTopBarColors(isDart)
                } catch (e: Exception) {
                    logCache
                }
            }
        }
    }

    /**
     * Does the same work as eventPurchaseMethod, reading listener with !! after the null check.
     */
    val googlePayMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            if (listener != null) {
                try {
                    val orderId = argsObj.optString("orderId")
                    val price = argsObj.optDouble("price")
                    val currency = argsObj.optString("currency")
                    val packId = argsObj.optString("packId")
                    pendingCallbackId = method
                    if (orderId.isEmpty()) {
                        notifyStatus(2)
                    }
                    listener!!.createOrder(orderId, price, currency, packId)
                } catch (e: Exception) {
                    logCache
                }
            }
        }
    }

    val getStatusBarHeightMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            if (listener != null) {
                val respObj = JSONObject()
                try {
                    // Replies with a fixed 44 dp converted to px rather than the measured status
                    // bar, for example 132 at density 3. No reply is sent without a listener.
                    respObj.put("statusBarHeight", SizeUtils.dp2px(44f))
                    webView!!.callJs(method, JSBridgeUtil.wrapResponse(respObj))
                } catch (e: JSONException) {
                    logCache
                }
            }
        }
    }

    val getNavigationHeightMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            if (listener != null) {
                val respObj = JSONObject()
                try {
                    // Always replies 0, provided a listener is attached.
                    respObj.put("navigationHeight", 0)
                    webView!!.callJs(method, JSBridgeUtil.wrapResponse(respObj))
                } catch (e: JSONException) {
                    logCache
                }
            }
        }
    }


    val getClientParamsMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            if (listener != null) {
                val respObj = JSONObject()
                try {
                    // org.json drops a key whose put value is null. When there is no current room,
                    // the reply holds only navigationHeight, which is always 0.
                    respObj.put("roomId", listener!!.getCurrentRoomId())
                    respObj.put("navigationHeight", 0)
                    webView!!.callJs(method, JSBridgeUtil.wrapResponse(respObj))
                } catch (e: JSONException) {
                    logCache
                }
            }
        }
    }

    /**
     * Only keys starting with "h5_" are written, so the page cannot overwrite other preference
     * keys such as "user_city". For example, "h5_theme" is stored while "theme" is ignored without
     * any reply, and a missing cache_value stores "".
     */
    val cacheAddMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            argsObj?.let { args ->
                try {
                    // 获取缓存Key和值
                    val cacheKey = args.optString("cache_key")
                    val cacheValue = args.optString("cache_value")

                    // 验证Key有效性：非空且以"h5_"开头
                    if (!TextUtils.isEmpty(cacheKey) && cacheKey.startsWith("h5_")) {
                        // 存储缓存
                        PreferenceHelper.putString(cacheKey, cacheValue)
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Always replies. A key without the "h5_" prefix, or an empty key, returns "" without reading
     * preferences.
     */
    val cacheGetMethod: IJSBridgeMethod = object :IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            argsObj?.let { args ->
                try {
                    val cacheKey = args.optString("cache_key")
                    val cacheValue = if (!TextUtils.isEmpty(cacheKey) && cacheKey.startsWith("h5_")) PreferenceHelper.getString(cacheKey, "") else ""
                    val resObj = JSONObject()
                    try {
                        resObj.put("cache_value", cacheValue)
                        webView!!.callJs(method, JSBridgeUtil.wrapResponse(resObj))
                    } catch (_: JSONException) {
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Applies the same "h5_" prefix rule as cacheAddMethod and sends no reply.
     */
    val cacheDeleteMethod: IJSBridgeMethod = object :IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            argsObj?.let { args ->
                try {
                    // 解析并验证Key格式
                    val cacheKey = args.optString("cache_key")
                    if (!TextUtils.isEmpty(cacheKey) && cacheKey.startsWith("h5_")) {
                        // 删除缓存
                        PreferenceHelper.remove(cacheKey)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Replies only when both type and name are non-empty. A non-empty localPath is turned into a
     * URL by prefixing a fixed local-image address to Utils.toLocalFileUri(localPath), while an
     * empty one is returned as "".
     */
    val fetchResourcePathMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            argsObj?.let { args ->
                try {
                    val resourceType = args.optString("type")
                    val resourceName = args.optString("name")
                    if (!TextUtils.isEmpty(resourceType) && !TextUtils.isEmpty(resourceName)) {
                        val dressUpManager = RoomDressUpManager.instanceLazy.value
                        var localPath = ""
                        when (resourceType) {
                            "message_bubble" -> {}
                            "tail_lights" -> {}
                        }
                        if (!TextUtils.isEmpty(localPath)) {
                            localPath = "https://app.example/local/image/" + Utils.toLocalFileUri(localPath)
                        }
                        val resObj = JSONObject()
                        try {
                            resObj.put("path", localPath)
                            // 返回资源路径
                            webView!!.callJs(method, JSBridgeUtil.wrapResponse(resObj))
                        } catch (_: JSONException) {
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Set by kachi_registerPageStatusCallback and read by notifyPageStatus. A new registration
     * replaces the previous id.
     */
    var pageStatusCallbackId = ""
    val registerPageStatusCallbackMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            pageStatusCallbackId = method
        }
    }
    /**
     * Shows the good-reviews dialog only when BizUtils.isMale() is false, and sends no reply
     * either way.
     */
    val praiseGuideMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            if (!BizUtils.isMale()) {
                showGoodReviewsDialog(true)
            }
        }
    }
    /**
     * Set on every kachi_selectUser call, even when no listener exists and no picker is launched.
     */
    var selectUserCallbackId = ""
    val selectUserMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            selectUserCallbackId = method
            if (listener != null) {
                try {
                    val actType = argsObj.optString("selectMode")
                    val act = listener!!.activity!!
                    val intent = Intent(act, RoomShareFriendActivity::class.java)

                    // selectMode defaults to "1" when missing or empty, and the share type is
                    // always "2". The picker is started through the host activity's
                    // activityResultLauncher.
                    intent.putExtra("key_room_share_select_mode", actType.ifEmpty { "1" })
                    intent.putExtra("key_room_share_type", "2")


                    act.activityResultLauncher.launch(intent, null)
                } catch (e: Exception) {
                    logCache
                }
            }
        }
    }
    /**
     * Uses this class's activity field, so the handler does nothing after destroy. The effect is a
     * 40 ms one-shot at amplitude 100.
     */
    val vibrateMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            val context: Context? = activity
            if (context != null) {
                // 若未获取过震动器，则从系统服务中初始化（缓存复用）
                if (vibrator == null) {
                    vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                }
                if (vibrator != null) {
                    vibrator!!.vibrate(VibrationEffect.createOneShot(40, 100))
                }
            }
        }
    }
    /**
     * The logout route is launched even without a listener. The page closes only when a listener
     * exists.
     */
    val accountDestroyMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            JumpUtils.H5Inner.ofUrl("kachi://app.example/goto/logout").launch(BizUtils.app)
            if (listener != null) {
                listener!!.close()
            }
        }
    }

    /**
     * The state is 1 only when this page has a listener, BizH5Manager.instance.listener is set and
     * the app is in a room. The reply is sent before the toast, and an empty method id means no
     * reply at all.
     */
    val fetchMinimizeStateMethod: IJSBridgeMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            if (!TextUtils.isEmpty(method)) {
                val resObj = JSONObject()
                try {
                    // 有最小化页面且在房间中时回传 1，并提示用户
                    var state = 0
                    if (listener != null && BizH5Manager.instance.listener != null && MyApplication.isInRoom()) {
                        state = 1
                    }
                    resObj.put("state", state)
                    webView!!.callJs(method, JSBridgeUtil.wrapResponse(resObj))
                    if (state == 1) {
                        ToastUtils.show(R.string.biz_audio_return_tip_for_in_room)
                    }
                } catch (_: JSONException) {
                }
            }
        }
    }

    /**
     * Non-empty content is handed with the argument 1 to ActionRunnable2 on ThreadUtils' executor.
     * The page gets no reply.
     */
    val saveToAlbumMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            argsObj?.let {
                val picData: String = it.optString("content")
                if (!TextUtils.isEmpty(picData)) {
                    ThreadUtils.execute(ActionRunnable2(picData, 1))
                }
            }
        }
    }

    /**
     * uid is required even for room entry. A non-empty liveid jumps to that room with enter_way,
     * and otherwise a private chat opens. For example, {"uid":"7","liveid":""} opens a chat with
     * user 7, and the "avatar" value is passed as the chat avatar.
     */
    val enterRoomMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            argsObj?.let {
                val liveId = it.optString("liveid")
                val uid = it.optString("uid")
                val nickname = it.optString("nickname")
                val plugWidget = it.optString("avatar")
                val enterWay = it.optString("enter_way")
                if (TextUtils.isEmpty(uid)) return
                if (!TextUtils.isEmpty(liveId)) {
                    val builder = RoomJumpBuilder.create(liveId)
                    builder.enterWay = enterWay
                    builder.navigate()
                    return
                }
                //私聊
                val builder = IMChatActivityBuilder(uid)
                builder.userName = nickname
                builder.avatar = plugWidget
                builder.sourceData = "h5"
                builder.jumpToChat(null)
            }
        }
    }

    /**
     * Writes nothing directly: content and receiver become query parameters of an internal
     * saveLocalMsg route, which is launched through JumpUtils. Uri.Builder encodes them, so "a b"
     * becomes "a%20b".
     */
    val writeMsgToDbMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            argsObj?.let {
                val content = it.optString("content")
                val receiver = it.optString("receiver")
                val uri = Uri.Builder()
                    .scheme("kachi")
                    .authority("app.example")
                    .path("/goto/saveLocalMsg")
                    .appendQueryParameter("content", content)
                    .appendQueryParameter("receiver", receiver)
                    .build()
                JumpUtils.H5Inner.ofUrl(uri.toString()).launch(BizUtils.app)
            }
        }
    }

    val registerMessageChannelMethod = object : IJSBridgeMethod {

        override fun handle(method: String, argsObj: JSONObject) {
            if (!TextUtils.isEmpty(method)) {
            }
        }
    }

    /**
     * The page title is applied to the top bar only when the host activity has no pageTitle of its
     * own, so a host-supplied title always wins.
     */
    val chromeClient: SonicWebView.SonicWebChromeClient = object : SonicWebView.SonicWebChromeClient() {

        override fun onReceivedTitle(title: String) {
            listener?.also { h5Listener ->
                h5Listener.activity?.also { activity ->
                    // 若页面标题为空，使用 WebView 获取到的标题
                    if (TextUtils.isEmpty(activity.pageTitle)) {
                        activity.topBar?.setTitle(title)
                    }
                }
            }
        }
    }

}
