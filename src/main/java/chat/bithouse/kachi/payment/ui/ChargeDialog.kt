/*
 * Shows a bottom dialog where the user picks a coin charge pack from a three-column grid. It also
 * shows the coin balance and tips that depend on businessType and the arguments bundle. Confirming
 * either opens an H5 page or creates a server order and runs Google Play billing. The path runs
 * from the charge click to PaymentChargeSubmitOrderRequest, then googlePayManager.startConnection,
 * then googlePayUpdateListener (launch, purchases updated, purchase result), then
 * PaymentChargeGoogleCallBackRequest, and finally finishCharge. The listener and the click
 * handlers share selectedPack and orderId, and orderId must be set before billing can launch.
 */
package chat.bithouse.kachi.payment.ui

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.baseui.databinding.DialogChargeBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.dialog.TaskGuideDialog
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.payment.GooglePayManager
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import chat.bithouse.kachi.payment.data.ChargeBean
import chat.bithouse.kachi.payment.data.PaymentChargeOrderBean
import chat.bithouse.kachi.payment.data.PaymentChargePackInfo
import chat.bithouse.kachi.payment.data.PaymentChargePackResultInfo
import chat.bithouse.kachi.payment.data.wallet.WalletBean
import chat.bithouse.kachi.payment.listener.OnChargeCallback
import chat.bithouse.kachi.payment.listener.SimpleGooglePayUpdateListener
import chat.bithouse.kachi.payment.manager.MyWalletManager
import chat.bithouse.kachi.payment.request.FirstChargeRequest
import chat.bithouse.kachi.payment.request.PaymentChargeGoogleCallBackRequest
import chat.bithouse.kachi.payment.request.PaymentChargePackRequest
import chat.bithouse.kachi.payment.request.PaymentChargeSubmitOrderRequest
import com.android.billingclient.api.Purchase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.MiscUtils

/**
 * Configuration comes from the arguments bundle: arg_business_type, arg_video_tips, arg_intimate,
 * arg_common_tips and arg_avatar. commitFragment passes no bundle, so callers fill these in, for
 * example through businessType, before showing the dialog.
 */
class ChargeDialog : BaseVBFDialogFragment<DialogChargeBinding>() {

    /**
     * Serves both as the log tag and as the fragment tag that commitFragment checks to avoid
     * opening a second copy.
     */
    private val TAG = "ChargeDialog"

    /**
     * Receives the status passed to finishCharge: 0 on verified success, 1 on failure, 2 when the
     * billing listener reports onEnd.
     */
    var callback: OnChargeCallback? = null

    /**
     * Null means nothing is chosen, and the charge button then does nothing. Grid items compare
     * against it with equality to decide their selected styling.
     */
    private var selectedPack: PaymentChargePackInfo? = null

    private var loadingDialog: BizLoadingDialog? = null

    /**
     * Created only when the fragment has an activity in afterViews; while null, every billing call
     * below is skipped through safe calls.
     */
    private var googlePayManager: GooglePayManager? = null

    /**
     * Server order id for the current attempt. It is cleared on each charge click, set from the
     * submit-order response, and may be restored from preferences keyed by the Google order id.
     */
    private var orderId: String? = null

    /**
     * Stays false until FirstChargeRequest answers, so closing the dialog before then never shows
     * the task guide.
     */
    private var firstCharge: Boolean = false

    /**
     * Invoked from onDismiss after the base class handles the dismissal.
     */
    var onDismissCallback: (() -> Unit)? = null

    /** 获取用户来源
     * @param business Int
     * @return String
     */
    private fun getSourceName(business: Int): String {
        // Codes not listed, including the default businessType 1, fall through to "normal". The
        // returned name is sent both in analytics events and as the pack request target.
        return when (business) {
            2 -> "chat" // 聊天页充值
            3 -> "videoCall" // 视频通话充值
            4 -> "voiceCall" // 语音通话充值
            5 -> "game"
            6 -> "couple"
            7 -> "redEnvelope" // redEnvelope
            8 -> "privateGift"
            9 -> "momentGift" // 朋友圈礼物
            10 -> "roomGift" // 房间送礼
            11 -> "videoCallMatch" // 视频匹配通话
            12 -> "luckGift" // 幸运送礼
            13 -> "voiceCallMatch" // 语音匹配通话
            14 -> "sayHiFail" // SayHi失败引导充值
            15 -> "myCoinsTitle" // 我的币币标题
            16 -> "items"
            else -> "normal" // 普通充值
        }
    }

    /**
     * Sets up the views, then starts three independent loads: wallet balance, charge packs and
     * first-charge status.
     */
    override fun afterViews() {
        val binding = this.binding ?: return
        EventAgentWrapper.track(
            "refuse_charge_pop_expo",
            Pair("exp_from", getSourceName(businessType))
        )
        // 内容底部留出窗口 inset 的高度
        dialog?.window?.decorView?.setWindowInsetsListener {
            // The inset bottom becomes the content's bottom padding, so the buttons stay above the
            // system bars.
            binding.llContent.setPadding(0, 0, 0, it.bottom)
        }
        activity?.let {
            // The listener is handed over here, so billing callbacks reach googlePayUpdateListener
            // below.
            googlePayManager = GooglePayManager(it, googlePayUpdateListener)
        }
        binding.chargeTV.setSingleClickListener {
            // Checked first, so an offline tap neither tracks a click nor creates an order.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showById(R.string.wangluo_wu_toast)
                return@setSingleClickListener
            }
            selectedPack ?: return@setSingleClickListener
            EventAgentWrapper.track(
                "refuse_charge_pop_click",
                Pair("click_from", getSourceName(businessType)),
                Pair("goods_id", selectedPack?.pack_id.toString())
            )
            // When richerWay is 1, the URL is richerQuicklyUrl plus the selected pack's group and
            // source=2, and the dialog closes without creating an order.
            if (AppConfig.getConfig()?.richerCenter?.richerWay == 1) { // 0原生 1三方
                val url =
                    AppConfig.getConfig()?.richerCenter?.richerQuicklyUrl + "?group=${selectedPack?.group}&source=2"
                JumpUtils.H5Inner.ofUrl(url).start(null)
                dismissAllowingStateLoss()
            } else {
                showLoadingDialog()
                // Cleared so that googlePayUpdateListener.onStart cannot launch billing with an
                // order id left over from an earlier attempt before the new order exists.
                orderId = null
                PaymentChargeSubmitOrderRequest().apply {
                    val pack = selectedPack
                    if (pack != null) {
                        val pid = pack.pack_id
                        // An empty pack id leaves the listener before the request is sent; the
                        // loading dialog shown above is not dismissed on this path.
                        if (pid.isNullOrEmpty()) return@setSingleClickListener
                        this.payChannel = pack.payChannel
                        this.chargePackId = pid
                    }
                    listener = object : SimpleModelRequestListener<PaymentChargeOrderBean>() {
                        override fun onError(code: Int, msg: String?, info: BizInfo<*>?) {
                            // Order creation failure goes through finishCharge(1): it hides the
                            // loading dialog, tells the callback, shows the failure toast and
                            // closes the dialog.
                            finishCharge(1)
                        }

                        override fun onData(info: BizInfo<*>) {
                            dismissLoadingDialog()
                            val data = info.data as? PaymentChargeOrderBean ?: return
                            // A response without an order id stores "" rather than null, so the
                            // later launch check in onStart still passes.
                            orderId = data.orderId ?: ""
                            // The listener's onStart launches billing only when orderId is
                            // non-null, which is why orderId is assigned before the connection
                            // starts.
                            googlePayManager?.startConnection(null)
                            selectedPack?.apply {
                                EventAgentWrapper.trackCheckout(
                                    currency = defaultCurrency,
                                    skuId = pack_id ?: "",
                                    orderId = orderId,
                                    amount = defaultPrice
                                )
                            }
                            // Records the created order and its redirect URL through the shared
                            // LogUploadVM.
                            GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                                TrackParams(
                                    "pay", "createOrder",
                                    JSONObject().put("orderId", data.orderId ?: "")
                                        .put("redirectUrl", data.redirectUrl ?: "").toString()
                                )
                            )
                        }
                    }
                    addEngine(executeStream())
                }
            }
        }
        binding.closeIV.setSingleClickListener {
            // The task guide appears only for a first-charge user, and at most once per 24 hours
            // (86,400,000 ms). With no stored time the default 0 makes the first close qualify.
            // The time is saved before showing the guide, so the next check uses it.
            val cacheTime = PreferenceHelper.getLong("task_guide_time", 0)
            if (firstCharge && System.currentTimeMillis() - cacheTime > 24 * 3600 * 1000) {
                PreferenceHelper.putLong(System.currentTimeMillis(), "task_guide_time")
                TaskGuideDialog().commitFragment(parentFragmentManager, null)
            }
            dismissAllowingStateLoss()
        }
        // Types 3 and 11 use arg_video_tips; a blank string counts as missing and falls back to
        // the default video text.
        if (businessType == 3 || businessType == 11) {
            binding.tipsTV.text = arguments?.getString("arg_video_tips")?.ifBlank { null }
                ?: getString(R.string.shiping_chognzh_shiping)
        } else {
            // Picks the tip from the arg_intimate value. For example 0 gives the welcome text, 20
            // gives the 16..23 text and 150 gives the last text. Negative values also reach the
            // else branch.
            val value = arguments?.getInt("arg_intimate", 0) ?: 0
            binding.tipsTV.text = when {
                value == 0 -> getString(R.string.siliao_chognzhi_huanying)
                value in 1..15 -> getString(R.string.siliao_chognzhi_zhaopian)
                value in 16..23 -> getString(R.string.siliao_chognzhi_shiping)
                value in 24..79 -> getString(R.string.siliao_chognzhi_shengyin)
                value in 80..99 -> getString(R.string.siliao_chognzhi_qinglv)
                else -> getString(R.string.siliao_chognzhi_xiaoxi)
            }
        }
        // Uses arg_common_tips when present, even if it is blank.
        binding.commonTipsTV.text =
            arguments?.getString("arg_common_tips") ?: StringUtils.getString(R.string.tongyong_chognzhi_wenan)

        // Exactly one header is visible: the avatar header for 2, 3 and 11, the game header for 5,
        // and the common header otherwise.
        binding.avatarLayout.setVisible(
            businessType == 2 || businessType == 3 || businessType == 11
        )
        binding.commonLayout.setVisible(
            (businessType != 2 && businessType != 3 && businessType != 11 && businessType != 5)
        )
        binding.gameLayout.setVisible(businessType == 5)

        (binding.container.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            when (businessType) {
                // The top margin matches the header shown above: 120 dp for the avatar header, 115
                // dp for the game header and 90 dp for the rest.
                2, 3, 11 -> SizeUtils.dpToPx(120f)
                5 -> SizeUtils.dpToPx(115f)
                else -> SizeUtils.dpToPx(90f)
            }

        binding.avatarIV.loadAvatar(arguments?.getString("arg_avatar") ?: "", 4f * 2)

        // Three columns; the recommend badge position computed in the adapter assumes this column
        // count.
        binding.mList.layoutManager = GridLayoutManager(context, 3)
        binding.mList.addItemDecoration(
            GridItemDecoration(
                0,
                BizUtils.dpToPx(12f),
                BizUtils.dpToPx(9f),
            )
        )
        binding.mList.adapter = chargeAdapter

        binding.let {
            // Each callback hides the loading dialog. A balance that arrives after the dialog is
            // detached or hidden is dropped, and a missing balance shows 0.
            val walletListener = object : MyWalletManager.WalletListener {
                override fun onWalletFailure() {
                    dismissLoadingDialog()
                }

                override fun onWalletLoaded(bean: WalletBean) {
                    dismissLoadingDialog()
                    if (isDetached || !isVisible) return
                    binding.coinsTV.text = (bean.account?.balance_p ?: 0L).toString()
                }
            }
            // The wallet lookup is passed only this listener and runs alongside the pack request
            // below.
            MyWalletManager.instance.getWallet(walletListener)
        }
        // source 2 and the business source name decide which packs the server returns.
        PaymentChargePackRequest().apply {
            source = 2
            target = getSourceName(businessType)
            listener = object : SimpleModelRequestListener<PaymentChargePackResultInfo>() {
                override fun onData(data: BizInfo<*>) {
                    val info = data.data as? PaymentChargePackResultInfo ?: return
                    // A null list leaves the grid untouched, while an empty list clears it and
                    // leaves selectedPack as it was.
                    val list = info.pack_list ?: return
                    chargeAdapter.setList(list)
                    if (list.isEmpty()) {
                        return
                    }
                    // Defaults to the first pack. The loop keeps scanning, so if several packs
                    // have selected == 1, the last one wins; with packs [A, B(selected),
                    // C(selected)] the choice is C.
                    selectedPack = list[0]
                    list.forEach {
                        if (it.selected == 1) {
                            selectedPack = it
                        }
                    }
                    // Only position 0 is rebound here.
                    chargeAdapter.notifyItemChanged(0)
                }
            }
            addEngine(executeStream())
        }
        // The response only feeds firstCharge, which the close button reads.
        val request = FirstChargeRequest()
        request.listener = object : SimpleModelRequestListener<BizFirstChargeInfo>() {
            override fun onData(data: BizInfo<*>) {
                val info = data.data as? BizFirstChargeInfo ?: return
                firstCharge = info.isFirstCharge ?: false
            }
        }
        addEngine(request.execute())
    }

    /**
     * Every bind restyles the row by whether item equals selectedPack, so a row refreshes its
     * highlight only when it is rebound.
     */
    private val chargeAdapter =
        object : BaseQuickAdapter<PaymentChargePackInfo, BaseViewHolder>(R.layout.list_item_charge_dialog) {
            // Background, visibility of both highlight views, text color, size 17 vs 14 and font
            // all switch together on the same selectedPack == item test.
            override fun convert(holder: BaseViewHolder, item: PaymentChargePackInfo) {
                holder.itemView.setSelected(selectedPack == item)
                holder.getView<ImageView>(R.id.logoIV)
                    .loadWithPlaceholder(item.icon, R.drawable.icon_coins_logo)
                holder.setBackgroundResource(
                    R.id.container,
                    if (selectedPack == item) R.drawable.bg_charge_item_selected else R.drawable.bg_charge_item_normal
                )
                holder.setVisible(R.id.bgView, selectedPack == item)
                holder.setVisible(R.id.bgView2, selectedPack == item)
                holder.setBackgroundResource(
                    R.id.contentLL,
                    if (selectedPack == item) R.drawable.round16_98e744_alpha0_10 else R.color.color_transparent
                )
                holder.setTextColorRes(
                    R.id.moneyTV,
                    if (selectedPack == item) R.color.color_black_151d15 else R.color.color_gray_505f70
                )
                holder.getView<TextView>(R.id.moneyTV)
                    .setTextSize(if (selectedPack == item) 17f else 14f)
                holder.setBackgroundResource(
                    R.id.moneyTV,
                    if (selectedPack == item) R.color.color_transparent else R.color.color_gray_919da7_alpha10
                )
                holder.getView<TextView>(R.id.moneyTV).setTypeface(
                    ResourcesCompat.getFont(
                        requireContext(),
                        if (selectedPack == item) R.font.display_bold else R.font.display_medium
                    ), 0
                )
                holder.setText(R.id.contentTV, item.amount.toString())
                holder.setText(R.id.bonusTV, "+${item.bonusAmount}")
                // The bonus label is hidden when bonusAmount is zero or negative.
                holder.setVisible(R.id.bonusTV, item.bonusAmount > 0)
                val currency = item.currencyIdentifier
                // US symbols keep "." as the decimal separator in any locale. "#.##" with FLOOR
                // truncates, so 4.999 shows as 4.99 and 5.0 shows as 5, placed after
                // currencyIdentifier and a space.
                val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
                val currentSymbols = DecimalFormat("#.##", decimalFormatSymbols)
                currentSymbols.roundingMode = RoundingMode.FLOOR
                holder.setText(
                    R.id.moneyTV,
                    "${currency} ${currentSymbols.format(item.currentPrice)}"
                )
                // Each bind of a recommended item starts a new coroutine. After 300 ms, if the
                // dialog is still resumed, it replaces whatever is in guideLayout with a single
                // badge view.
                if (item.recommend == 1) {
                    val position = getItemPosition(item)
                    binding?.let { binding ->
                        CoroutineScope(Dispatchers.Main + Job()).launch {
                            delay(300)
                            if (!isDetached && isResumed) {
                                binding.guideLayout.removeAllViews()
                                val view = LayoutInflater.from(requireContext())
                                    .inflate(R.layout.layout_dialog_charge_recommend, null)
                                binding.guideLayout.addView(view)
                                view.layoutParams = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                                )
                                val params = view.layoutParams as FrameLayout.LayoutParams
                                // Screen width minus 64 dp of margins and gaps, split over three
                                // columns. On a 1080 px screen at 3 px per dp this is (1080 - 192)
                                // / 3 = 296 px.
                                val itemWidth =
                                    (requireContext().resources.displayMetrics.widthPixels - SizeUtils.dpToPx(
                                        12f * 2 + 20f * 2
                                    )) / 3
                                // Continuing that example, column 1 starts at 296 + 60 = 356 px
                                // and column 2 at 592 + 60 + 36 = 688 px. Any other position,
                                // including items beyond the first row, is placed at the first
                                // column's 12 dp.
                                val startX = when (position) {
                                    1 -> itemWidth + SizeUtils.dpToPx(20f)
                                    2 -> itemWidth * 2 + SizeUtils.dpToPx(20f) + SizeUtils.dpToPx(12f)
                                    else -> SizeUtils.dpToPx(12f)
                                }
                                params.leftMargin = startX
                                // The fixed 58 dp top offset does not depend on the item's row.
                                params.topMargin = SizeUtils.dpToPx(58f)
                                params.gravity = Gravity.TOP or Gravity.LEFT
                            }
                        }
                    }
                }
            }
        }.apply {
            // Tapping the selected pack clears the selection, so the charge button then does
            // nothing; tapping another pack selects it. Only the tapped row is rebound.
            setOnItemClickListener { _, _, position ->
                selectedPack =
                    if (selectedPack == this@apply.getItem(position)) null else this@apply.getItem(position)
                notifyItemChanged(position)
            }
        }

    /**
     * Creates and attaches a bundle when none exists, so businessType can be set before the
     * fragment is shown.
     */
    private val ensureArguments: Bundle
        get() = arguments ?: Bundle().also { arguments = it }

    var businessType: Int
        get() {
            // With no bundle or key the type is 1, which getSourceName maps to "normal".
            return arguments?.getInt("arg_business_type", 1) ?: 1
        }
        set(value) {
            ensureArguments.putInt("arg_business_type", value)
        }

    override fun getDialogTag() = TAG

    override fun commitFragment(
        manager: FragmentManager?,
        bundle: Bundle?
    ) {
        // The bundle argument is ignored; null is always passed to super, so configuration must
        // already be in arguments.
        manager ?: return
        // 避免重复打开dialog
        if (manager.findFragmentByTag(TAG) != null) return
        super.commitFragment(manager, null)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogChargeBinding.inflate(inflater, container, false)
    }

    override fun applyWindowStyle() {
        // Pins the window to the bottom with zero padding, a transparent background, the bottom
        // slide animation and full dim, and allows cancel by back or outside touch.
        dialog?.window?.apply windowApply@{
            val layoutParams = MiscUtils.setPaddingAndGetParams(this@windowApply, 0, 0, 0, 0)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.windowAnimations = R.style.BottomDialogAnimation
            layoutParams.dimAmount = 1f
            this@windowApply.attributes = layoutParams
            this@windowApply.setBackgroundDrawable(ColorDrawable())
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }

    /**
     * Every status tells the callback and closes the dialog. Only 0, 1 and 2 show a toast; any
     * other value closes silently.
     */
    private fun finishCharge(status: Int) {
        dismissLoadingDialog()
        callback?.onChargeResult(status)
        when (status) {
            0 -> showToast(R.string.zhifu_wancheng_chenggong1)
            1 -> showToast(R.string.zhifu_shibai_tishi)
            2 -> showToast(R.string.zhifu_wancheng_neirong1)
        }
        dismissAllowingStateLoss()
    }

    /**
     * The loading dialog is created once and reused. Nothing happens while the host activity is
     * finishing or destroyed, and show() is posted to the main dispatcher.
     */
    private fun showLoadingDialog() {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            if (loadingDialog == null) {
                loadingDialog = BizLoadingDialog(activity)
            }
            CoroutineScope(Dispatchers.Main).launch {
                loadingDialog?.show()
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Dismissal is posted the same way, so it is also skipped once the activity is finishing or
     * destroyed.
     */
    private fun dismissLoadingDialog() {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            CoroutineScope(Dispatchers.Main).launch {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Runs the dismiss callback, then disconnects billing so the connection does not outlive the
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
        googlePayManager?.disconnect()
    }

    private val googlePayUpdateListener = object : SimpleGooglePayUpdateListener() {
        override fun onStart() {
            // Billing launches only when a pack with an id is selected and the server order id is
            // known. The order id is passed so the purchase can be matched to it.
            val productId = selectedPack?.pack_id
            val orderId = orderId
            if (selectedPack != null && productId != null && orderId != null) {
                googlePayManager?.launchBillingFlow(productId, orderId)
            }
        }

        override fun onPurchasesUpdated(purchases: MutableList<Purchase?>?) {
            purchases?.forEach { purchase ->
                GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                    TrackParams(
                        "pay", "onPurchasesUpdated",
                        JSONObject().put("googleOrderId", purchase?.orderId ?: "")
                            .put("orderId", orderId ?: "").put("packId", selectedPack?.pack_id ?: "")
                            .toString()
                    )
                )
                if (!purchase?.orderId.isNullOrBlank()) {
                    PreferenceHelper.putString(purchase?.orderId, orderId)
                }
            }
        }

        override fun onPurchaseResult(purchase: Purchase?, isQuery: Boolean) {
            // Read before verification so the cleanup at the end can compare it with the order id
            // actually used.
            val lastOrderId = PreferenceHelper.getString(purchase?.orderId, null)
            selectedPack?.also {
                // Logged whenever a pack is selected, before the purchase state is checked.
                EventAgentWrapper.logAnalyticsEvent("pay_succed", Pair("pay_price", it.defaultPrice), Pair("pay_currency", it.defaultCurrency), Pair("pay_source", "google"), Pair("pay_goods_id", it.pack_id ?: ""), Pair("pay_order_id", lastOrderId),Pair("pay_platform_order_id", purchase?.orderId?:""))
            }
            // Only PURCHASED purchases go to server verification; any other state is only written
            // to the log.
            if (purchase?.purchaseState != Purchase.PurchaseState.PURCHASED) {
                Zlog.write(
                    TAG,
                    "verifyPurchase return, state:${purchase?.purchaseState}"
                )
            } else {
                showLoadingDialog()
                Zlog.write(TAG, "verifyPurchase start, $purchase")
                val listener = object : SimpleModelRequestListener<ChargeBean>() {
                    override fun onError(code: Int, msg: String?, data: BizInfo<*>?) {
                        Zlog.write(TAG, "verifyPurchase failed result:code:$code,msg:$msg")
                        // isQuery marks results the listener reports with isQuery true; for those,
                        // a failure neither closes the dialog nor notifies the callback.
                        if (!isQuery) finishCharge(1)
                    }

                    override fun onData(data: BizInfo<*>) {
                        // A missing status becomes -1. Only 1 (success) and 2–4 (failure) act; any
                        // other value leaves the dialog as it is.
                        val status = (data.data as? ChargeBean)?.status ?: -1
                        Zlog.write(TAG, "verifyPurchase result:code:$status")
                        when (status) {
                            1 -> if (!isQuery) {
                                selectedPack?.also {
                                    EventAgentWrapper.trackPurchase(
                                        currency = it.defaultCurrency,
                                        skuId = it.pack_id ?: "",
                                        orderId = orderId,
                                        amount = it.defaultPrice
                                    )
                                    GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                                        TrackParams(
                                            "pay", "orderSuccess",
                                            JSONObject().put("orderId", orderId ?: "").toString()
                                        )
                                    )
                                }
                                finishCharge(0)
                            }

                            2, 3, 4 -> if (!isQuery) finishCharge(1)
                        }
                    }
                }
                val request = PaymentChargeGoogleCallBackRequest()
                // Falls back to the preference mapping written in onPurchasesUpdated, keyed by the
                // Google order id.
                if (orderId.isNullOrEmpty()) {
                    orderId = PreferenceHelper.getString(purchase?.orderId, null)
                }
                request.orderId = orderId
                request.signedData = purchase?.originalJson
                request.signature = purchase?.signature
                request.purchaseToken = purchase?.purchaseToken
                request.channelOrderId = purchase?.orderId
                request.listener = listener
                GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                    TrackParams(
                        "pay", "verifyOrder",
                        JSONObject().put("orderId", orderId ?: "").toString()
                    )
                )
                // The request carries the server order id with Google's signed JSON, signature,
                // token and order id for server-side checking.
                addEngine(request.executeStream())
            }
            // Clears the stored mapping once it matches the current order. This runs right after
            // the request is sent, not after its response.
            if (lastOrderId == orderId) {
                PreferenceHelper.putString(purchase?.orderId, null)
            }
            // Logged for every purchase result, whatever its state.
            GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                TrackParams(
                    "pay", "onConsumeFinished",
                    JSONObject().put("googleOrderId", purchase?.orderId ?: "")
                        .put("orderId", orderId ?: "").put("packId", selectedPack?.pack_id ?: "")
                        .toString()
                )
            )
        }

        override fun onError() {
            // Billing errors end the attempt with the failure toast and close the dialog.
            finishCharge(1)
        }

        override fun onEnd() {
            // onEnd closes the dialog with status 2 and its toast.
            finishCharge(2)
        }
    }

    override fun onStart() {
        super.onStart()
        // The !! throws if the dialog or its window is missing at start.
        val params = this.dialog?.window?.attributes!!
        // Sets dim 0.75 and full width on every start. applyWindowStyle writes 1 and WRAP_CONTENT
        // to the same fields, so whichever runs later decides.
        params.dimAmount = 0.75f
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }
}
