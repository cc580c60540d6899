/*
 * Runs the coin wallet screen: a balance, an SVIP level panel, and a ViewPager2 with a coin page
 * and, when the gift list is not empty, a gift page. A purchase passes through shared state:
 * createOrder reads the public packInfo, submits a server order and stores orderId, then starts
 * the GooglePayManager connection. googlePayUpdateListener launches billing with both ids, maps
 * each Google order id to the server id in preferences, and sends a verification request.
 * VerifyPurchaseListener handles that request and ends in onPayResult, which clears packInfo. The
 * gift list request sent in onCreate builds the tabs through SuperValueGiftListListener and
 * setupTabs.
 */
package chat.bithouse.kachi.main.my.wallet

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launch as launchWithHandler
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.ActivityMyCoinsBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.my.vm.MyCoinsVM
import chat.bithouse.kachi.main.my.wallet.fragment.CoinsFragment
import chat.bithouse.kachi.main.my.wallet.fragment.SuperValueGiftFragment
import chat.bithouse.kachi.main.vm.MainVM
import chat.bithouse.kachi.payment.GooglePayManager
import chat.bithouse.kachi.payment.data.PaymentChargeOrderBean
import chat.bithouse.kachi.payment.data.PaymentChargePackInfo
import chat.bithouse.kachi.payment.data.PaymentGiftListInfo
import chat.bithouse.kachi.payment.listener.SimpleGooglePayUpdateListener
import chat.bithouse.kachi.payment.manager.MyWalletManager
import chat.bithouse.kachi.payment.request.PaymentChargeGoogleCallBackRequest
import chat.bithouse.kachi.payment.request.PaymentChargeSubmitOrderRequest
import chat.bithouse.kachi.payment.request.PaymentSuperValueGiftListRequest
import coil.load
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.SwitchRunnable2

class MyCoinsActivity : BizBaseActivity() {

    /**
     * Assigned in onCreate; RefreshWalletListener writes the balance through it, so nothing may
     * touch it before onCreate runs.
     */
    lateinit var binding: ActivityMyCoinsBinding

    companion object {
        /**
         * Page position treated as the left coin tab in onPageSelected; any other position selects
         * the right tab.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Public because VerifyPurchaseListener also tags its log lines with it.
     */
    val TAG = "MyCoinsActivity"

    private var loadingDialog: BizLoadingDialog? = null
    private var googlePayManager: GooglePayManager? = null
    /**
     * Pack of the purchase in progress; read by createOrder, the billing launch and analytics, and
     * set back to null by onPayResult.
     */
    var packInfo: PaymentChargePackInfo? = null
    /**
     * Server order id from createOrder; onPurchaseResult fills it from preferences when it is null
     * or empty.
     */
    var orderId: String? = null
    /**
     * Tab requested by the launching intent; only the value "2" opens the gift tab first.
     */
    private var tabExtra: String? = null
    /**
     * Stays null when no MainActivity is in the activity list, so every use is null-safe.
     */
    var mainVM: MainVM? = null

    /**
     * Rebuilt on each setupTabs call; index 0 always holds the CoinsFragment that onPayResult
     * looks up.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * Kept so the next setupTabs call can unregister the old callback before registering a new
     * one, otherwise callbacks would pile up on the pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(MyCoinsVM::class.java)
    }

    private val googlePayUpdateListener = object : SimpleGooglePayUpdateListener() {

        // Launches billing only when both the pack id and the server order id are known; otherwise
        // it does nothing.
        override fun onStart() {
            packInfo?.pack_id?.let { pid ->
                orderId?.let { oid ->
                    googlePayManager?.launchBillingFlow(pid, oid)
                }
            }
        }

        // Logs each updated purchase and stores a preference entry keyed by the Google order id
        // with the server order id as value, so onPurchaseResult can recover the server id later.
        override fun onPurchasesUpdated(list: List<Purchase?>) {
            val iterator: Iterator<*> = list.iterator()
            while (iterator.hasNext()) {
                val purchase = iterator.next() as Purchase
                GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                    TrackParams(
                        "pay", "onPurchasesUpdated", JSONObject()
                            .put("googleOrderId", purchase.orderId ?: "")
                            .put("orderId", orderId ?: "")
                            .put("packId", packInfo?.pack_id ?: "")
                            .toString()
                    )
                )
                // True only for a non-null, non-blank id: for a null id the safe call yields null,
                // which is not equal to false.
                if (purchase.orderId?.isNullOrBlank() == false) {
                    PreferenceHelper.putString(purchase.orderId, orderId)
                }

            }
        }

        // Restored purchases (isRestore) still go through verification, but VerifyPurchaseListener
        // keeps them from reporting a result to the user.
        override fun onPurchaseResult(purchase: Purchase, isRestore: Boolean) {
            val callbackOrderId = PreferenceHelper.getString(purchase.orderId, null)
            packInfo?.let {
                EventAgentWrapper.logAnalyticsEvent(
                    "pay_succed",
                    Pair("pay_price", it.defaultPrice),
                    Pair("pay_currency", it.defaultCurrency),
                    Pair("pay_source", "google"),
                    Pair("pay_goods_id", it.pack_id ?: ""),
                    Pair("pay_order_id", callbackOrderId),
                    Pair("pay_platform_order_id", purchase.orderId ?: "")
                )
            }

            // Purchases in any state other than PURCHASED are only logged, never verified.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                Zlog.write(TAG, "verifyPurchase return, state:${purchase.purchaseState}")
            } else {
                showLoadingDialog()
                Zlog.write(TAG, "verifyPurchase start, $purchase")
                val listener = VerifyPurchaseListener(this@MyCoinsActivity, isRestore)
                // Falls back to the stored mapping when the field is empty, for example when the
                // purchase is delivered without a createOrder in this activity.
                if (orderId.isNullOrEmpty()) {
                    orderId = PreferenceHelper.getString(purchase.orderId, null)
                }
                val request = PaymentChargeGoogleCallBackRequest().apply {
                    this.orderId = this@MyCoinsActivity.orderId
                    signedData = purchase.originalJson
                    signature = purchase.signature
                    purchaseToken = purchase.purchaseToken
                    channelOrderId = purchase.orderId
                    this.listener = listener
                }

                GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                    TrackParams(
                        "pay", "verifyOrder", JSONObject().put("orderId", orderId ?: "")
                            .toString()
                    )
                )
                // The request is started here and its handle is passed to addHttpEngine; the
                // result arrives in VerifyPurchaseListener.
                addHttpEngine(request.executeStream())
            }

            //缓存的订单号与当前订单一致时清除缓存
            if (callbackOrderId == orderId) {
                PreferenceHelper.putString(purchase.orderId, null)
            }

            // Logged for every purchase result, including those that were not verified.
            GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                TrackParams(
                    "pay", "onConsumeFinished", JSONObject()
                        .put("googleOrderId", purchase.orderId ?: "")
                        .put("orderId", orderId ?: "")
                        .put("packId", packInfo?.pack_id ?: "")
                        .toString()
                )
            )
        }

        // Code 1 shows the failure toast; onEnd below passes 2, the third toast case.
        override fun onError() {
            onPayResult(1)
        }

        override fun onEnd() {
            onPayResult(2)
        }
    }

    /**
     * 订单处理结果, 0成功, 1失败
     */
    fun onPayResult(result: Int) {
        (fragments.getOrNull(0) as? CoinsFragment)?.let {
            it.chargeAdapter.setOnItemClickListener(it.chargeOnItemClickListener)
            it.chargeAdapter.notifyDataSetChanged()
        }

        packInfo = null
        dismissLoadingDialog()
        when (result) {
            0 -> {
                showToast(R.string.zhifu_wancheng_chenggong1)
            }
            1 -> {
                showToast(R.string.zhifu_shibai_tishi)
            }
            2 -> {
                showToast(R.string.zhifu_wancheng_neirong1)
            }
        }
    }

    /**
     * orderFlag is sent as superValueGift. The method returns early only when packInfo exists with
     * an empty pack_id.
     */
    fun createOrder(orderFlag: Boolean) {
        val request = PaymentChargeSubmitOrderRequest()
        packInfo?.let {
            if (it.pack_id.isNullOrEmpty()) {
                return
            }
            request.payChannel = it.payChannel
            request.chargePackId = it.pack_id!!
            request.superValueGift = orderFlag
        }
        request.listener = object : SimpleModelRequestListener<PaymentChargeOrderBean>() {

            // Failure goes through onPayResult(1), which also clears packInfo.
            override fun onError(code: Int, msg: String?, info: BizInfo<*>) {
                onPayResult(1)
            }

            // Billing is not launched here: startConnection is called, and the billing flow starts
            // from the listener's onStart using the orderId stored below.
            override fun onData(info: BizInfo<*>) {
                dismissLoadingDialog()
                val orderBean = info.data as PaymentChargeOrderBean?
                if (orderBean != null) {
                    // A missing server id is stored as "", which is non-null, so onStart still
                    // passes it to launchBillingFlow.
                    this@MyCoinsActivity.orderId = orderBean.orderId ?: ""
                    googlePayManager?.startConnection(null)
                    packInfo?.let {
                        EventAgentWrapper.trackCheckout(
                            it.defaultCurrency,
                            it.pack_id ?: "",
                            this@MyCoinsActivity.orderId,
                            it.defaultPrice
                        )
                    }
                    GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                        TrackParams(
                            "pay", "createOrder", JSONObject()
                                .put("orderId", orderBean.orderId ?: "")
                                .put("redirectUrl", orderBean.redirectUrl ?: "")
                                .toString()
                        )
                    )
                }
            }
        }
        addHttpEngine(request.executeStream())
    }

    /**
     * Top bar right icon opens CoinsBillingActivity.
     */
    private val topBarRightClickListener = View.OnClickListener {
        IntentUtils.startIntent(
            this@MyCoinsActivity, Intent(this@MyCoinsActivity, CoinsBillingActivity::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCoinsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The status bar is made transparent; on devices with a navigation bar, that bar is made
        // transparent too and fitsSystemWindows is turned off.
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .apply {
                if (ImmersionBar.hasNavigationBar(this@MyCoinsActivity)) {
                    fitsSystemWindows(false)
                    transparentNavigationBar()
                }

            }
            .init()

        // Uses the MainActivity's own MainVM so this screen shares its state flow and red-dot
        // requests.
        ActivityUtils.getActivityList().find { it is MainActivity }?.let {
            mainVM = ViewModelProvider(it as MainActivity).get(MainVM::class.java)
        }

        // The route-style key wins; the plain "tab" key is the fallback.
        tabExtra = intent.getStringExtra("/app/app/myCoins/tab") ?: intent.getStringExtra("tab")

        // The top bar is pushed down by the status bar height because the status bar is
        // transparent over the content.
        googlePayManager = GooglePayManager(this, googlePayUpdateListener)
        (binding.topBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            ImmersionBar.getStatusBarHeight(this)

        binding.topBar.setTitle(R.string.jinbi_biaoti_wode)
        binding.topBar.setRightIcon(R.drawable.icon_coins_top_right)
        binding.topBar.setRightIconTint(getColor(R.color.color_black_151d15))
        binding.topBar.setRightIconClickListener(topBarRightClickListener)
        binding.titleTV.setSingleClickListener {
        }
        binding.mbeanContainer.setSingleClickListener {
        }
        binding.tvMbeanValue.setGradient(
            intArrayOf(
                getColor(R.color.color_black_151d15), getColor(R.color.color_black_151d15)
            ), GradientTextView.GradientDirection.Vertical
        )
        // Shows the cached balance at once; the wallet fetch in onResume replaces it.
        val mBean = PreferenceHelper.getLong("key_my_balance", 0)
        binding.tvMbeanValue.text = "$mBean"
        val isSvipTab = tabExtra == "2"
        // The dialog is cancelled by SuperValueGiftListListener, which then calls setupTabs with
        // the result.
        RLoadingDialog.show(this, false)
        val listener = SuperValueGiftListListener(this, isSvipTab)
        val request = PaymentSuperValueGiftListRequest().apply {
            this.listener = listener
        }
        addHttpEngine(request.executeStream())
        val source = intent.getStringExtra("/app/app/myCoins/from")
        // Reports "0" as the source when the extra is missing or blank.
        EventAgentWrapper.track("recharge_expo", Pair("exp_from", source.takeUnless { it.isNullOrBlank() } ?: "0"))

        // Shows the SVIP panel and looks up the definition for level + 1. If it exists, the
        // remaining amount is needExp minus exp: needExp 500 and exp 320 show "180". If it does
        // not exist, the recharge views are hidden and the current level is shown.
        viewModel.vipInfo.observe(this) { result ->
            if (result.isSuccess) {
                result.getOrNull()?.let { svipInfo ->
                    binding.groupSvip.visibility = View.VISIBLE
                    //拿到下一个level信息
                    val nextLevel = svipInfo.level.plus(1)
                    val nextLevelInfo =
                        svipInfo.levelDefList?.find { it.level == nextLevel }
                    binding.ivSvipLevel.load(svipInfo.upgradeIcon)
                    if(nextLevelInfo != null) {
                        binding.tvSvipRecharge.setVisible(true)
                        binding.ivSvipCurrency.setVisible(true)
                        binding.tvSvipNextLevelCount.setVisible(true)
                        binding.tvSvipNextLevel.text =
                            StringUtils.getString(R.string.chognzhi_svip_wenan3, nextLevelInfo.level)
                        binding.tvSvipRecharge.text =
                            StringUtils.getString(R.string.chognzhi_svip_wenan1)

                        val diffExp = nextLevelInfo.needExp?.minus(svipInfo.exp)
                        binding.tvSvipNextLevelCount.text = diffExp.toString()
                    } else {
                        binding.tvSvipRecharge.visibility = View.GONE
                        binding.ivSvipCurrency.visibility = View.GONE
                        binding.tvSvipNextLevelCount.visibility = View.GONE
                        binding.tvSvipNextLevel.text =
                            StringUtils.getString(R.string.chognzhi_svip_wenan2, svipInfo.level)
                        }

                // Set on every successful result, so later results replace the handler rather than
                // add another.
                binding.ivSvipBg.setSingleClickListener(SvipInfoClickHandler)

                }
            }
        }
        //请求vip信息
        viewModel.fetchMyVipInfo()

        // Each value from MainVM's page state flow is handed to SwitchRunnable2 by posting it on
        // ivTabRight, and only while the tab group is visible. Nothing is collected when mainVM is
        // null.
        launchWithHandler(block = {
            mainVM?.myPageStateFlow?.collect {
                if (binding.groupTab.visibility == View.VISIBLE) {
                    binding.ivTabRight.post(SwitchRunnable2(this@MyCoinsActivity, it, 24.toByte()))
                }
            }
        })

        // Mirrors the arrow so it points the right way in right-to-left layouts.
        if(BizUtils.isRtl()){
            binding.tvSvipRightArrow.scaleX = -1f
        }

    }

    /**
     * Releases the billing connection started by createOrder.
     */
    override fun onDestroy() {
        super.onDestroy()
        googlePayManager?.disconnect()
    }

    /**
     * Refreshes the wallet on every resume, including the return from the billing screen.
     */
    override fun onResume() {
        super.onResume()
        MyWalletManager.instance
            .getWallet(RefreshWalletListener(this))
    }

    /**
     * Does nothing once the activity is finishing or destroyed. It creates one dialog lazily and
     * reuses it; show runs on the main dispatcher, and exceptions are swallowed.
     */
    fun showLoadingDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        try {
            if (loadingDialog == null) {
                loadingDialog = BizLoadingDialog(this)
            }

            CoroutineScope(Dispatchers.Main).launch {
                loadingDialog?.show()

            }
        } catch (e: Exception) {
            e.toString()
        }

    }

    /**
     * Does nothing when no dialog was ever created; dismiss is scheduled on the main dispatcher
     * like show.
     */
    fun dismissLoadingDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        try {
            CoroutineScope(Dispatchers.Main).launch {
                loadingDialog?.dismiss()
            }

        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Builds one page when giftList is non-null and empty, otherwise two. A null list (the error
     * path) is not treated as empty, because null?.isEmpty() == true is false, so the gift page is
     * added with a null list.
     */
    fun setupTabs(giftList: List<PaymentGiftListInfo>?, isTabSvip: Boolean) {
        binding.tvTabLeft.text = StringUtils.getString(R.string.jinbi_chongzhi_wenan)
        binding.tvTabRight.text = StringUtils.getString(R.string.chaozhi_libao_biaoti)
        binding.tvTabRightPlaceholder.text = StringUtils.getString(R.string.chaozhi_libao_biaoti)
        fragments.clear()
        val coinsFragment = CoinsFragment()
        fragments.add(coinsFragment)
        val removeSimpleTabHeight = if (giftList?.isEmpty() == true) {
            binding.groupTab.visibility = View.GONE
            false
        } else {
            coinsFragment.showBackground = true
            val superValueGiftFragment = SuperValueGiftFragment().apply {
                this.giftList = giftList
            }
            fragments.add(superValueGiftFragment)

            binding.groupTab.visibility = View.VISIBLE
            true
        }

        // A new adapter is set on every call, so a later gift list reload replaces all pages.
        binding.vpContent.adapter = ViewPagerAdapter(this@MyCoinsActivity, fragments)
        // Swiping is off; pages change only through the tab click areas and setCurrentItem.
        binding.vpContent.isUserInputEnabled = false
        pageChangeCallback?.let { binding.vpContent.unregisterOnPageChangeCallback(it) }
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // removeSimpleTabHeight is captured from this call, so tab indicators toggle only in
            // the two-page layout.
            override fun onPageSelected(position: Int) {
                if (position == DEFAULT_INDEX) {
                    selectLeftTab(removeSimpleTabHeight)
                } else {
                    selectRightTab(removeSimpleTabHeight)
                }
            }
        }.also { pageChangeCallback = it })

        // Click areas pass true even in the one-page layout, where the tab group is hidden anyway.
        binding.vClickLeft.setSingleClickListener {
            selectLeftTab(true)
            binding.vpContent.setCurrentItem(0, false)
        }

        binding.vClickRight.setSingleClickListener {
            selectRightTab(true)
            binding.vpContent.setCurrentItem(1, false)
        }
        // Opens the gift page first only when it exists and the intent asked for tab "2".
        if (removeSimpleTabHeight && isTabSvip) {
            selectRightTab(true)
            binding.vpContent.setCurrentItem(1, false)
        } else {
            selectLeftTab(removeSimpleTabHeight)
        }
        // The red dot is refreshed each time the tabs are rebuilt.
        mainVM?.requestMyPageRedDot()
    }

    /**
     * Bolds the left label and sets the right labels to regular; the indicator images change only
     * in the two-page layout.
     */
    private fun selectLeftTab(removeSimpleTabHeight: Boolean) {
        setTabBoldStyle(binding.tvTabLeft)
        setTabRegularStyle(binding.tvTabRight)
        setTabRegularStyle(binding.tvTabRightPlaceholder)
        if (removeSimpleTabHeight) {
            binding.ivTabRight.visibility = View.INVISIBLE
            binding.ivTabLeft.visibility = View.VISIBLE
        }
    }

    private fun selectRightTab(removeSimpleTabHeight: Boolean) {
        setTabBoldStyle(binding.tvTabRight)
        setTabBoldStyle(binding.tvTabRightPlaceholder)
        setTabRegularStyle(binding.tvTabLeft)
        if (removeSimpleTabHeight) {
            binding.ivTabRight.visibility = View.VISIBLE
            binding.ivTabLeft.visibility = View.INVISIBLE
        }
        // Fires on every right-tab selection. A click can reach this twice, once from the click
        // handler and once from onPageSelected.
        EventAgentWrapper.track("value_gift_expo", Pair("exp_from", "1"))
    }

    /**
     * The selected tab uses 15dp text converted to pixels; regular tabs use 14dp.
     */
    private fun setTabBoldStyle(tabText: AppCompatTextView): Unit {
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15.dpToPxInt().toFloat())
        tabText.typeface = ResourcesCompat.getFont(this, R.font.display_bold)

    }

    private fun setTabRegularStyle(tabText: AppCompatTextView): Unit {
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.dpToPxInt().toFloat())
        tabText.typeface = ResourcesCompat.getFont(this, R.font.display_medium)

    }

    /**
     * Returns the prebuilt instances from the activity's list instead of creating new fragments.
     */
    private class ViewPagerAdapter(
        fragmentActivity: MyCoinsActivity,
        private val fragments: List<Fragment>
    ) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
