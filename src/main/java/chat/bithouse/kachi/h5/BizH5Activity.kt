/*
 * Hosts a web page inside an activity, decides whether a URL may load in-app, and bridges the page
 * to Google Play billing, socket messages and a user-picker screen. onCreate reads intent extras
 * into fields, builds the H5Impl web container and styles the frame, then loads the URL in-app
 * only if its host passes a built-in suffix list, two fixed suffixes or a remote whitelist;
 * otherwise it hands the URL to an external browser and finishes. A purchase runs in order: the
 * page calls createOrder, the billing connection starts, onStart launches the flow, and
 * onPurchaseResult verifies the purchase with the server before endPayment reports a status to the
 * page. packInfo and orderId are the state shared along that path. Lifecycle callbacks push
 * delayed page-status updates to the page, and onDestroy tears everything down.
 */
package chat.bithouse.kachi.h5

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.jump.arouter.ChargeCancelBuriedService
import chat.bithouse.kachi.biz.base.jump.arouter.UpLoadDataCenterBuriedService
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DialogSeqManager
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.biz.baseui.views.TopBarView
import chat.bithouse.kachi.biz.baseui.views.ViewError
import chat.bithouse.kachi.biz.baseui.views.ViewLoading
import chat.bithouse.kachi.biz.h5.CookieUtils
import chat.bithouse.kachi.biz.h5.JSBridgeUtil
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import io.reactivex.android.schedulers.AndroidSchedulers
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.payment.GooglePayManager
import chat.bithouse.kachi.payment.data.ChargeBean
import chat.bithouse.kachi.payment.data.PaymentChargePackInfo
import chat.bithouse.kachi.payment.listener.SimpleGooglePayUpdateListener
import chat.bithouse.kachi.payment.request.PaymentChargeGoogleCallBackRequest
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.room.manager.RoomFloatManager
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog
import io.reactivex.Single
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.CommonUtils

/**
 * Open so that other screens can extend it; it also receives clicks from the error view's refresh
 * button and server socket messages.
 */
open class BizH5Activity : BizBaseActivity(), View.OnClickListener, SocketObserveManager.SocketMessageObserve {

    /**
     * Set in onCreate only after the intent is accepted, so it stays 0 when onCreate exits early,
     * and onDestroy then skips its long-visit counting.
     */
    var openTime = 0L
    
    var mainContainer: ConstraintLayout ?= null
    var barPlaceholder: View? = null

    var errorView: ViewError? = null
    var loadingView: ViewLoading? = null
    var topBar: TopBarView? = null

    /**
     * Web container built in onCreate; stays null if construction throws, so every use goes
     * through a safe call.
     */
    var h5Impl: H5Impl? = null
    
    /**
     * Created in onCreate with googlePayListener, and disconnected in onDestroy.
     */
    private var googlePayManager: GooglePayManager? = null
    /**
     * Pack being bought, set by createOrder and cleared by endPayment; onStart needs it non-null,
     * with a pack_id, to launch the billing flow.
     */
    private var packInfo: PaymentChargePackInfo? = null
    /**
     * Server order id from createOrder; it is kept after endPayment, and onPurchaseResult may
     * refill it from preferences when it is null or empty.
     */
    private var orderId: String? = null
    /**
     * When true, finish also dismisses the current entry of DialogSeqManager.
     */
    private var inDialogSeq = false
    private var showLoading = true
    var isDart = false
    var inApp = true

    /**
     * These appearance and behaviour fields are filled by handleIntent before any view is built.
     */
    protected var url: String? = ""
    var pageTitle: String? = ""
    protected var hideTopbar = false
    protected var cancelable = true
    protected var canceledOnTouchOutside = true
    /**
     * -1 means "not given" for the three fields below; onCreate applies a background only when a
     * value other than -1 is present.
     */
    protected var bgColorRes: Int = -1
    protected var bgRes: Int = -1
    protected var topRadius: Int = -1

    /**
     * Pending 200 ms page-status notifications; each is replaced on the next onResume or onPause
     * and disposed in onDestroy.
     */
    private var resumeObserver: ConsumerSingleObserver<Long>? = null
    private var pauseObserver: ConsumerSingleObserver<Long>? = null

    /**
     * Ends the current payment: it drops packInfo so onStart cannot relaunch the flow, passes the
     * status code to the page and closes the loading dialog. The callers here pass 0 after a
     * verified success, 1 on failure paths and 2 from onEnd.
     */
    fun endPayment(status: Int) {
        packInfo = null
        h5Impl?.notifyStatus(status)
        RLoadingDialog.cancel()
    }

    /**
     * Dark mode gives dark text and icons on a white container; otherwise white text and icons on
     * the theme colour. onCreate can override the background afterwards with bgColorRes or bgRes.
     */
    fun applyTopBarColors(darkMode: Boolean) {
        val textAndIconColorRes = if (darkMode) R.color.color_black_151d15 else R.color.white
        val bgColorRes = if (darkMode) R.color.white else R.color.app_theme_color
        topBar?.setBackTintColor(getColor(textAndIconColorRes))
        topBar?.setTitleTextColor(getColor(textAndIconColorRes))
        mainContainer?.setBackgroundColor(getColor(bgColorRes))
    }

    /**
     * The dialog-sequence dismissal runs after super.finish, so it happens on every finish path,
     * including the early exits in onCreate.
     */
    override fun finish() {
        super.finish()
        if (inDialogSeq) {
            DialogSeqManager.getInstance().dismissCurrent()
        }
    }

    /**
     * The page always gets an onBack call first. Web history is then walked back if possible; only
     * when there is no history does cancelable decide whether the activity closes. With cancelable
     * false, back does nothing beyond the JS call once history is exhausted.
     */
    override fun onBackPressed() {
        Zlog.write("BizH5", "BizH5Activity.onBackPressed url=$url")
        h5Impl?.webView?.callJs("onBack", null)
        val sonic = h5Impl?.sonicWebView
        if (sonic != null) {
            val hasWebView = sonic.webView != null
            if (hasWebView && sonic.webView.canGoBack()) {
                Zlog.write("BizH5","SonicWebView.goBack url=${sonic.url}")
                sonic.webView.goBack()
                Zlog.write("BizH5", "BizH5Activity.onBackPressed consumed by webView url=$url")
                return
            }
            Zlog.write("BizH5","SonicWebView.goBack skipped url=${sonic.url} hasWebView=${sonic.webView != null}")
        }
        if (cancelable) {
            Zlog.write("BizH5", "BizH5Activity.onBackPressed finish activity url=$url")
            super.onBackPressed()
        }
    }

    /**
     * A single listener instance, attached to h5Impl in onCreate after init.
     */
    private val h5Listener = H5Listener(this)

    /**
     * Receives callbacks from the page and acts on the owning activity.
     */
    class H5Listener(override val activity: BizH5Activity) : BizH5.H5Listener {

        // Swaps the loading state for the error view with its refresh button, which onClick wires
        // to a reload, and uploads the error text as a tracking event.
        override fun reportError(error: String) {
            Zlog.write("BizH5", "1. ----> onReceivedError error = " + error + " url: " + activity.url)
            CenterLoading.dismissAll()
            activity.loadingView?.visibility = View.GONE
            activity.errorView?.visibility = View.VISIBLE
            activity.errorView?.refreshBtn?.visibility = View.VISIBLE
            GlobalModel.getModel(LogUploadVM::class.java).upload(TrackParams("event", "H5Upload", "onReceivedError:$error"))
        }

        override fun close() {
            activity.finish()
        }

       // Must store packInfo and orderId before starting the billing connection, because
       // googlePayListener.onStart reads both to launch the flow. A null orderId is stored as is,
       // and onStart will then not launch.
       override fun createOrder(orderId: String?, price: Double, currency: String, packId: String) {
           val info = PaymentChargePackInfo().apply {
               pack_id = packId
               defaultPrice = price
               defaultCurrency = currency
           }

           activity.packInfo = info
           activity.orderId = orderId
           activity.googlePayManager?.startConnection(null)
           EventAgentWrapper.trackCheckout(currency, packId, activity.orderId, price)
           GlobalModel.getModel(LogUploadVM::class.java)
               .upload(TrackParams("pay", "createOrder", JSONObject().put("orderId", orderId).toString()))
       }

        // Uses the floating-room manager's context first; if that is empty, it takes the liveId of
        // the first RoomActivity in the activity stack. It returns an empty string when neither is
        // available.
        override fun getCurrentRoomId(): String {
            val manager = RoomFloatManager.getInstance()
            var roomId = manager.context
            if (TextUtils.isEmpty(roomId)) {
                val current = ActivityUtils.getActivityList().firstOrNull { it is RoomActivity }
                if (current is RoomActivity) {
                    roomId = current.liveId
                }
            }
            return roomId ?: ""
        }

    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * result API requires. On RESULT_OK, a "jsonStr" extra holding a JSON array is sent to the
     * page as {"userList": [...]}.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val jsonStr = intent.getStringExtra("jsonStr")
                if (jsonStr != null) {
                    try {
                        val userList = JSONArray(jsonStr)
                        val dataInfo = JSONObject()
                        dataInfo.put("userList", userList)
                        val h5 = this.h5Impl
                        if (h5 != null) {
                            val webView = h5.webView
                            if (webView != null) {
                                // The page reply goes only to the callback id the page registered;
                                // with no id stored, the selection is dropped.
                                if (!TextUtils.isEmpty(h5.selectUserCallbackId)) {
                                    webView.callJs(h5.selectUserCallbackId!!, JSBridgeUtil.wrapResponse(dataInfo))
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

   /**
    * Billing callbacks that turn Google Play events into server verification, analytics and page
    * notifications.
    */
   private val googlePayListener: SimpleGooglePayUpdateListener = object : SimpleGooglePayUpdateListener() {

       // Runs once the billing connection is ready; it launches the flow only when createOrder has
       // set packInfo with a pack_id and a non-null orderId.
       override fun onStart() {
           val info = packInfo
           if (info != null && info.pack_id != null && orderId != null) {
               val manager = googlePayManager
               if (manager != null) {
                   manager.launchBillingFlow(info.pack_id!!, orderId!!)
               }
           }
       }

       override fun onEnd() {
           endPayment(2)
       }

       override fun onError() {
           endPayment(1)
       }

       // Logs analytics, verifies a purchased item with the server, clears the saved orderId
       // mapping when it matches, and uploads a tracking record. isConsume appears to mark a
       // purchase being finished outside a live createOrder flow; in that case the page is not
       // notified.
       override fun onPurchaseResult(purchase: Purchase, isConsume: Boolean) {
           // Read before the fallback below can overwrite orderId, so the cleanup check later
           // compares the saved mapping with the order id used for verification.
           val googleOrderId = PreferenceHelper.getString(purchase.orderId, null)
           val info = this@BizH5Activity.packInfo
           if (info != null) {
               EventAgentWrapper.logAnalyticsEvent(
                   "pay_succed",
                   "pay_price" to info.defaultPrice,
                   "pay_currency" to info.defaultCurrency,
                   "pay_source" to "google",
                   "pay_goods_id" to (info.pack_id.orEmpty()),
                   "pay_order_id" to googleOrderId,
                   "pay_platform_order_id" to purchase.orderId.orEmpty()
               )
           }

           // 1 is the PURCHASED value of the billing library's purchase state; other states skip
           // server verification but still reach the cleanup and logging below.
           if (purchase.purchaseState == 1) {
               RLoadingDialog.show(this@BizH5Activity, true)
               val listener = object : SimpleModelRequestListener<ChargeBean>() {

                   // A request failure notifies the page only for a non-consume purchase; the
                   // failure is always uploaded together with the response.
                   override fun onError(code: Int, message: String?, info: BizInfo<*>) {
                       RLoadingDialog.cancel()
                       if (!isConsume) {
                           endPayment(1)
                       }
                       GlobalModel.getModel(LogUploadVM::class.java).upload(
                           TrackParams(
                               "pay",
                               "orderFailed",
                               JSONObject().put("orderId", orderId ?: "").put("response", info.toString()).toString()
                           )
                       )
                   }

                   override fun onData(info: BizInfo<*>) {
                       RLoadingDialog.cancel()
                       // A null body or missing status maps to -1 and matches no branch, so the
                       // page gets no status and only the loading dialog closes.
                       when ((info.data as ChargeBean?)?.status ?: -1) {
                           // Status 1 is the only branch that tracks a purchase and reports 0 to
                           // the page, and only when isConsume is false.
                           1 -> {
                               if (!isConsume) {
                                   val chargeInfo = this@BizH5Activity.packInfo
                                   if (chargeInfo != null) {
                                       val price = chargeInfo.defaultPrice
                                       val currency = chargeInfo.defaultCurrency
                                       val packId = chargeInfo.pack_id.orEmpty()
                                       EventAgentWrapper.trackPurchase(currency, packId, orderId, price)
                                       GlobalModel.getModel(LogUploadVM::class.java).upload(
                                           TrackParams(
                                               "pay",
                                               "orderSuccess",
                                               JSONObject().put("orderId", orderId ?: "").toString()
                                           )
                                       )
                                   }
                                   endPayment(0)
                               }
                           }

                           2, 3, 4 -> {
                               if (!isConsume) {
                                   endPayment(1)
                               }
                               GlobalModel.getModel(LogUploadVM::class.java).upload(
                                   TrackParams(
                                       "pay",
                                       "orderFailed",
                                       JSONObject().put("orderId", orderId ?: "").put("response", info.toString()).toString()
                                   )
                               )
                           }
                       }
                   }
               }

               // Builds the server verification request from the purchase's signed JSON,
               // signature, token and Play order id.
               PaymentChargeGoogleCallBackRequest().apply {
                   // With no order id in memory, this falls back to the value saved by
                   // onPurchasesUpdated under the same purchase.orderId key.
                   if (this@BizH5Activity.orderId.isNullOrEmpty()) {
                       this@BizH5Activity.orderId = PreferenceHelper.getString(purchase.orderId, null)
                   }
                   orderId = this@BizH5Activity.orderId
                   signedData = purchase.originalJson
                   signature = purchase.signature
                   purchaseToken = purchase.purchaseToken
                   channelOrderId = purchase.orderId
                   this.listener = listener
                   GlobalModel.getModel(LogUploadVM::class.java).upload(
                       TrackParams(
                           "pay",
                           "verifyOrder",
                           JSONObject().put("orderId", this@BizH5Activity.orderId ?: "").toString()
                       )
                   )
                   // executeStream starts the request, and its result is passed to addHttpEngine
                   // on this activity.
                   this@BizH5Activity.addHttpEngine(this.executeStream())
               }
           }

           // Example: if orderId was empty and was refilled from preferences above, both sides
           // hold the saved value and the mapping is removed. If a newer createOrder has set a
           // different orderId, the entry is kept.
           if (googleOrderId == this@BizH5Activity.orderId) {
               PreferenceHelper.putString(purchase.orderId, null)
           }
           GlobalModel.getModel(LogUploadVM::class.java).upload(
               TrackParams(
                   "pay",
                   "onConsumeFinished",
                   JSONObject()
                       .put("googleOrderId", purchase.orderId ?: "")
                       .put("orderId", this@BizH5Activity.orderId ?: "")
                       .put("packId", this@BizH5Activity.packInfo?.pack_id ?: "")
                       .toString()
               )
           )
       }

       // Runs for each purchase the billing client reports and logs the current order context for
       // each one.
       override fun onPurchasesUpdated(purchases: MutableList<Purchase>) {
           purchases.forEach { purchase ->
               GlobalModel.getModel(LogUploadVM::class.java).upload(
                   TrackParams(
                       "pay",
                       "onPurchasesUpdated",
                       JSONObject()
                           .put("googleOrderId", purchase.orderId ?: "")
                           .put("orderId", this@BizH5Activity.orderId ?: "")
                           .put("packId", this@BizH5Activity.packInfo?.pack_id ?: "")
                           .toString()
                   )
               )
               val googleOrderId = purchase.orderId
               if (!googleOrderId.isNullOrBlank()) {
                   // Stores the mapping from purchase.orderId to the current orderId so that
                   // onPurchaseResult can recover the order id when this activity no longer holds
                   // one. Blank keys are skipped, and a null orderId is stored as null.
                   PreferenceHelper.putString(purchase.orderId, this@BizH5Activity.orderId)
               }
           }
       }
   }

    /**
     * Work runs in this order: intent parsing, observer registration, layout and window styling,
     * billing and web container setup, views, cookies, then the load decision. Each later step
     * assumes the earlier ones have run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hasIntent = handleIntent()
        Zlog.write("BizH5","BizH5Activity.onCreate handleIntent=${hasIntent} url=$url title=$pageTitle hideTopbar=$hideTopbar inApp=$inApp isShowLoading=$showLoading isDart=$isDart topRadius=$topRadius")
        // Exits before the socket observer and layout are set up; onDestroy still runs and tears
        // down what is null-safe.
        if (!hasIntent) {
            Zlog.write("BizH5","BizH5Activity.onCreate finish because handleIntent=false")
            finish()
            return
        }
        // Registered here and removed in onDestroy; messages go to onMessage.
        SocketObserveManager.addObserver(this)
        setContentView(R.layout.biz_h5_activity)
        openTime = System.currentTimeMillis()
        ImmersionBar.with(this, false)
            .transparentBar()
            .statusBarDarkFont(isDart)
            .navigationBarDarkIcon(isDart)
            .init()

        googlePayManager = GooglePayManager(this, googlePayListener)
        // If construction or init throws, the failure is only logged, and the loading steps below
        // then do nothing through the null-safe h5Impl.
        try {
            Zlog.write("BizH5", "BizH5Activity.onCreate init BizH5 start url=$url")
            h5Impl = H5Impl(this, findViewById<ViewGroup>(R.id.h5_container))
            h5Impl?.init()
            h5Impl?.listener = h5Listener
            h5Impl?.let { findViewById<TextView>(R.id.test_view) }
            val radius = topRadius
            // The top corners use topRadius; when no radius extra was given, it is the default -1
            // converted to a float.
            h5Impl?.sonicWebView?.webView?.run {
                setIsRoundWebView(true)
                setLeftTopRadius(radius.toFloat())
                setRightTopRadius(radius.toFloat())
            }
            Zlog.write("BizH5", "BizH5Activity.onCreate init BizH5 success url=$url bizH5=$h5Impl")
        } catch (e: Exception) {
            Zlog.write("BizH5", "BizH5Activity.onCreate init BizH5 failure url=$url error=$e")
        }

        barPlaceholder = findViewById(R.id.v_bar_placeholder)
        mainContainer = findViewById(R.id.main_container)
        // Applies the bottom inset as bottom padding so the page is not covered by the navigation
        // bar.
        mainContainer?.setWindowInsetsListener { mainContainer?.setPadding(0, 0, 0, it.bottom) }

        topBar = findViewById(R.id.topBar)
        topBar?.setVisible(!hideTopbar)
        topBar?.setBackClickListener {
            onBackPressed()
        }
        applyTopBarColors(isDart)

        // A colour resource takes precedence over a background resource; if neither is given, the
        // colour from applyTopBarColors stays.
        if (bgColorRes != -1) {
            mainContainer?.setBackgroundColor(BizUtils.app.getColor(bgColorRes))
        } else if (bgRes != -1) {
            mainContainer?.setBackgroundResource(bgRes)
        }

        loadingView = findViewById(R.id.loading_loading)
        loadingView?.setVisibility(View.GONE)

        errorView = findViewById(R.id.loading_error)
        errorView?.refreshBtn?.setOnClickListener(this)
        errorView?.setVisibility(View.GONE)

        // Cookies are synced only for hosts on the built-in list, and this happens before the
        // inApp check, so they are synced even when the URL is then opened externally.
        val allowByBuiltin = isBuiltinHost(url)
        Zlog.write("BizH5","BizH5Activity.onCreate cookie decision url=$url allowByBuiltin=$allowByBuiltin")
        if (allowByBuiltin) {
            Zlog.write("BizH5", "BizH5Activity.setCookie url=$url")
            CookieUtils.syncCookies(url)
        }

        // With inApp false, the URL goes to an external browser whatever its host, and the
        // activity closes.
        if (!inApp) {
            Zlog.write("BizH5","BizH5Activity.onCreate open external browser because inApp=false url=$url")
            JumpUtils.H5Inner.openBrowser(BizUtils.app, url)
            finish()
            return
        }

        // The error view is hidden and a centred loading indicator is shown on the top activity;
        // reportError dismisses it.
        if (showLoading) {
            errorView?.visibility = View.GONE
            CenterLoading.showOnTopActivity()
        }

        val url = this.url
        Zlog.write("BizH5", "BizH5Activity.loadUrl start url=$url")
        // Only http and https URLs can load; a URL with any other scheme, or a null or empty one,
        // is logged and nothing loads, yet the activity stays open.
        when {
            url != null && (url.startsWith("https://") || url.startsWith("http://")) -> {
                val host = extractHost(url)
                var loadedByRemoteWhitelist = false
                // Direct rule: the built-in list or the two fixed suffixes. These suffix checks
                // need a leading dot, so the bare domain itself does not match.
                val directWhitelistMatched = isBuiltinHost(url) || host?.endsWith(".payermax.com") == true || host?.endsWith(".gateway.example") == true
                if (directWhitelistMatched) {
                    Zlog.write("BizH5","BizH5Activity.loadUrl load in app by direct rule url=$url host=$host")
                    h5Impl?.loadUrl(url)
                } else {
                    // Remote whitelist entries use hostMatches. For example, the entry "b.com"
                    // accepts "b.com" and "x.b.com", while ".b.com" accepts only subdomains.
                    val remoteWhitelist = AppConfig.getConfig()
                    if (remoteWhitelist != null) {
                        val matchedHost = remoteWhitelist.whiteHostList.firstOrNull { entry -> host?.let { hostMatches(it, entry) } == true }

                        if (matchedHost != null) {
                            loadedByRemoteWhitelist = true
                            Zlog.write("BizH5", "BizH5Activity.loadUrl load in app by remote whitelist url=$url matchHost=$matchedHost")
                            h5Impl?.loadUrl(url)
                        } else {
                            Zlog.write("BizH5","BizH5Activity.loadUrl remote whitelist no match url=$url host=$host whiteHostListSize=${remoteWhitelist.whiteHostList.size}")
                        }
                    }
                    // This runs both when the remote config is missing and when it has no match,
                    // so any host not allowed is sent to the browser and the activity finishes.
                    if (!loadedByRemoteWhitelist) {
                        Zlog.write("BizH5","BizH5Activity.loadUrl open external browser url=$url host=$host")
                        JumpUtils.H5Inner.openBrowser(BizUtils.app, url)
                        finish()
                    }
                }
            }

            else -> {
                if (url != null) {
                    Zlog.write("BizH5",
                        "BizH5Activity.loadUrl ignored because scheme unsupported url=$url"
                    )
                }
                if (url.isNullOrEmpty()) {
                    Zlog.write("BizH5","BizH5Activity.loadUrl ignored because url is null or empty")
                }
            }
        }

        // The title is set even on the path that has just called finish.
        topBar?.setTitle(pageTitle)
    }

    /**
     * Counts visits that last 10 seconds or longer, reports a charge-cancel event for the URL,
     * then releases the web container, billing connection, socket observer and pending timers.
     */
    override fun onDestroy() {
        super.onDestroy()
        val duration = System.currentTimeMillis() - openTime
        Zlog.write("BizH5", "BizH5Activity.onDestroy start url=$url dt=$duration activityOpenTime=$openTime")
        // Example: the stored count is read as 2, saved as 3, and one upload is made. When it
        // reads 10 or more, it is reset to 0 and the upload is marked "limit trigger". Counts
        // below 2 only increment.
        if (openTime != 0L && duration >= 1000 * 10L) {
            val noCallPageStartTime = PreferenceHelper.getInt("NO_CALL_PAGE_START_TIME", 0)
            PreferenceHelper.putInt(noCallPageStartTime + 1, "NO_CALL_PAGE_START_TIME")
            if (noCallPageStartTime >= 2) {
                val data: String
                val service = CommonUtils.navigateByPath("/base/service/upload/data") as? UpLoadDataCenterBuriedService
                if (noCallPageStartTime >= 10) {
                    PreferenceHelper.putInt(0, "NO_CALL_PAGE_START_TIME")
                    data = "dt = $duration trigger_count = $noCallPageStartTime limit trigger"
                } else {
                    data = "dt = $duration trigger_count = $noCallPageStartTime"
                }
                service?.uploadTrack(
                    TrackParams(bizType = "h5_no_call_pager_start", biz = "h5_empty", data = data, uploadLog = true)
                )
            }
        }
        // The charge-cancel report is sent on every destroy that reaches this point, whether or
        // not a payment was started.
        val chargeCancel = CommonUtils.navigateByPath("/base/service/charge/cancel") as? ChargeCancelBuriedService
        val json = JsonObject()
        json.addProperty("linkUrl", url)
        chargeCancel?.reportChargeCancel(json, true)

        Zlog.write("BizH5", "BizH5Activity.onDestroy destroy BizH5 and unregister observers url=$url")
        h5Impl?.destroy()
        googlePayManager?.disconnect()
        SocketObserveManager.observers.remove(this)
        // Disposing pending timers stops a page-status callback from reaching a destroyed web
        // container.
        if (resumeObserver != null && resumeObserver?.isDisposed == false) {
            DisposableHelper.dispose(resumeObserver!!)
        }
        if (pauseObserver != null && pauseObserver?.isDisposed == false) {
            DisposableHelper.dispose(pauseObserver!!)
        }
    }

    /**
     * Cancels any pending pause notification, then tells the page "2" after 200 ms on the main
     * thread. A later onPause within that window replaces the timer, so only the last one fires.
     */
    override fun onPause() {
        super.onPause()
        Zlog.write("BizH5", "BizH5Activity.onPause url=$url")
        if (pauseObserver != null && pauseObserver?.isDisposed == false) {
            DisposableHelper.dispose(pauseObserver!!)
        }
        val single = Single.timer(200L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The empty error consumer swallows timer errors.
        val observer = ConsumerSingleObserver<Long>({
            Zlog.write("BizH5", "BizH5Activity.onPause callback pageStatus=2 url=$url")
            h5Impl?.notifyPageStatus("2")
        }, {})
        single.subscribe(observer)
        pauseObserver = observer
    }

    /**
     * Same debounce as onPause, but sends "1"; a quick resume after pause can deliver both, in
     * timer order.
     */
    override fun onResume() {
        super.onResume()
        Zlog.write("BizH5", "BizH5Activity.onResume url=$url")
        if (resumeObserver != null && resumeObserver?.isDisposed == false) {
            DisposableHelper.dispose(resumeObserver!!)
        }
        val single = Single.timer(200L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<Long>({
            Zlog.write("BizH5", "BizH5Activity.onResume callback pageStatus=1 url=$url")
            h5Impl?.notifyPageStatus("1")
        }, {})
        single.subscribe(observer)
        resumeObserver = observer
    }


    /**
     * Returns false only when the activity has no intent. Every extra has a default, so a missing
     * "url" leaves url null and onCreate later logs it and loads nothing.
     */
    private fun handleIntent(): Boolean {
        val intent = if (intent == null) {
            Zlog.write("BizH5","BizH5Activity.handleIntent intent is null")
            return false
        } else intent
        url = intent.getStringExtra("url")
        pageTitle = intent.getStringExtra("title")
        hideTopbar = intent.getBooleanExtra("hideTopbar", false)
        cancelable = intent.getBooleanExtra("cancelable", true)
        canceledOnTouchOutside = intent.getBooleanExtra("canceledOnTouchOutside", true)
        bgColorRes = intent.getIntExtra("bgColorRes", -1)
        bgRes = intent.getIntExtra("bgRes", -1)
        topRadius = intent.getIntExtra("topRadius", -1)
        inDialogSeq = intent.getBooleanExtra("isInDialogSeq", false)
        showLoading = intent.getBooleanExtra("isShowLoading", true)
        isDart = intent.getBooleanExtra("isDart", false)
        inApp = intent.getBooleanExtra("inApp", true)
        Zlog.write("BizH5","BizH5Activity.handleIntent parsed url=$url title=$pageTitle hideTopbar=$hideTopbar cancelable=$cancelable canceledOnTouchOutside=$canceledOnTouchOutside bgColorRes=$bgColorRes bgRes=$bgRes topRadius=$topRadius isInDialogSeq=$inDialogSeq isShowLoading=$showLoading isDart=$isDart inApp=$inApp")
        return true
    }

    /**
     * Host check against a fixed list. Most entries need a subdomain because of the leading dot,
     * while the two hostMatches entries also accept the bare domain. A null url, an unparsable
     * host or any exception gives false.
     */
    private fun isBuiltinHost(url: String?): Boolean {
        try {
            return when (val host = extractHost(url ?: return false)) {
                null -> false
                else -> {
                    host.run {
                        endsWith(".360.cn")
                            || endsWith(".360.com")
                            || endsWith(".so.com")
                            || endsWith(".360kan.com")
                            || endsWith(".360pay.cn")
                            || endsWith(".alipay.com")
                            || hostMatches(this, "huajiao.com")
                            || endsWith(".mainsite.example")
                            || hostMatches(this, "partnersite.example")
                            || endsWith(".portal.example")
                    }
                }
            }
        } catch (e: Exception) {

        }
        return false
    }

    companion object {
        private fun extractHost(url: String): String? {
            val host = Uri.parse(url).host
            return if (host.isNullOrEmpty()) null else host.lowercase()
        }

        /**
         * An empty domain never matches. A domain with a leading dot matches by suffix only;
         * otherwise the host matches if it is equal or a dot-separated subdomain, so "xb.com" does
         * not match "b.com".
         */
        private fun hostMatches(host: String, domain: String): Boolean {
            if (domain.isEmpty()) return false
            val lowerDomain = domain.lowercase()
            return if (lowerDomain.startsWith(".")) host.endsWith(lowerDomain) else host == lowerDomain || host.endsWith(".$lowerDomain")
        }
    }

    /**
     * Only the error view's refresh button is handled; it reloads the current page if the web view
     * exists. The error view stays visible.
     */
    override fun onClick(v: View) {
        TrackInstrument.trackViewOnClick(v)
        when (v.id) {
            R.id.refresh_btn -> {
                Zlog.write("BizH5", "BizH5Activity.onClick refresh url=$url")
                h5Impl?.sonicWebView?.run {
                    if (webView != null) {
                        Zlog.write("BizH5","SonicWebView.reload url=$url")
                        webView.reload()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Forwards socket messages whose numeric code is from 10000 to 20000 inclusive to the page as
     * "kachi_socket" with {code, data}. A non-numeric code throws and is ignored, and codes
     * outside the range or a missing web view are dropped.
     */
    override fun onMessage(code: String, data: String?) {
        try {
            val codeInt = Integer.parseInt(code)
            if (codeInt < 10000 || codeInt >= 20001) {
                return
            }
            if (h5Impl == null || h5Impl!!.webView == null) {
                return
            }
            try {
                val json = JSONObject()
                json.put("code", code)
                json.put("data", data)
                h5Impl!!.webView!!.callJs("kachi_socket", JSBridgeUtil.wrapResponse(json))
            } catch (e: JSONException) {
            }
        } catch (ignored: Exception) {
        }
    }
}
