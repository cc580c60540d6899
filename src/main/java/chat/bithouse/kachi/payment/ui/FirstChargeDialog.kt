/*
 * Shows a bottom sheet of first-recharge packs and runs the purchase for the pack the user taps.
 * initViews parses the charge info from the arguments, picks one of two pack lists and binds it
 * through firstChargeAdapter. Tapping a price either opens an H5 page or submits a server order.
 * When the order returns, its id goes into orderId and the pay manager connects;
 * googlePayUpdateListener then launches the billing flow, maps each billing order id to orderId in
 * preferences, and sends purchased items to the server for verification. packInfo and orderId are
 * the state shared by the adapter and the listener, and every outcome ends in dismissWithResult.
 */
package chat.bithouse.kachi.payment.ui

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.jump.arouter.FirstChargeLogBuriedService
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.baseui.databinding.DialogFirstChargeBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.payment.GooglePayManager
import chat.bithouse.kachi.payment.data.BizFirstChargeGiftInfo
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import chat.bithouse.kachi.payment.data.BizFirstChargePackInfo
import chat.bithouse.kachi.payment.data.ChargeBean
import chat.bithouse.kachi.payment.data.PaymentChargeOrderBean
import chat.bithouse.kachi.payment.listener.SimpleGooglePayUpdateListener
import chat.bithouse.kachi.payment.request.PaymentChargeGoogleCallBackRequest
import chat.bithouse.kachi.payment.request.PaymentChargeSubmitOrderRequest
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.android.billingclient.api.Purchase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.FirstChargeItemClickListener
import unnamed.MiscUtils

class FirstChargeDialog: BaseVBFDialogFragment<DialogFirstChargeBinding>() {

    /**
     * The pack chosen by the last price tap. The billing listener reads it for the product id and
     * for log and checkout fields, so it must be set before any order is created.
     */
    var packInfo: BizFirstChargePackInfo? = null
    /**
     * Created on first use by showLoadingDialog and reused after that, so a single loading dialog
     * serves every request this sheet makes.
     */
    var loadingDialog: BizLoadingDialog? = null
    /**
     * Stays null when initViews runs without an attached activity, and then every payManager?.
     * call does nothing.
     */
    var payManager: GooglePayManager? = null
    /**
     * The server order id for the current purchase. While it is non-null, further price taps are
     * ignored. onStart needs it before it can launch billing, and onPurchaseResult may restore it
     * from preferences.
     */
    var orderId: String? = null

    /**
     * Holds the caller stack captured in commitFragment for launch-page exposures, joined with "
     * || ". It stays empty for other sources and is reported from initViews.
     */
    var stackTrace = ""

    /**
     * Binds one row per pack. Position 0 gets its own backgrounds, label colours and icon tint,
     * and every other position shares a second style.
     */
    val firstChargeAdapter =
        object : BaseQuickAdapter<BizFirstChargePackInfo, BaseViewHolder>(R.layout.list_item_first_charge_dialog) {
            override fun convert(holder: BaseViewHolder, item: BizFirstChargePackInfo) {
                holder.setBackgroundResource(R.id.container, if (getItemPosition(item) == 0) R.drawable.first_charge_gift_bg else R.drawable.first_charge_gift_bg_two)

                val labelTV = holder.getView<TextView>(R.id.labelTV)
                labelTV.setBackgroundResource(if (getItemPosition(item) == 0) R.drawable.bg_first_charge_label_one else R.drawable.bg_first_charge_label_two)
                labelTV.setTextColor(if (getItemPosition(item) == 0) Color.WHITE else Color.parseColor("#cd32ec"))

                val coinsLayout = holder.getView<LinearLayout>(R.id.coinsLayout)
                val color = context.getColor(if (getItemPosition(item) == 0) R.color.color_red_eb3fd4 else R.color.white)
                holder.getView<ImageView>(R.id.addIV).imageTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(color))
                val giftLayout = holder.getView<FrameLayout>(R.id.giftLayout)

                val giftList = holder.getView<RecyclerView>(R.id.giftList)
                giftList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                giftList.addItemDecoration(GridItemDecoration(dpToPxInt(4), dpToPxInt(4), 0))
                val adapter = object : BaseQuickAdapter<BizFirstChargeGiftInfo, BaseViewHolder>(R.layout.list_item_first_charge_dialog_gift) {
                    override fun convert(holder: BaseViewHolder, item: BizFirstChargeGiftInfo) {
                        val giftLogoIV = holder.getView<ImageView>(R.id.giftLogoIV)
                        val loader = Coil.imageLoader(giftLogoIV.context)
                        val request = ImageRequest.Builder(giftLogoIV.context)
                            .data(item.icon)
                            .target(giftLogoIV)
                            .build()
                        loader.enqueue(request)

                        holder.setText(R.id.nameTV, item.title.toString())
                        holder.setText(R.id.numTV, item.numDesc.toString())
                    }
                }
                // Gift taps are handled by FirstChargeItemClickListener, which receives this gift
                // adapter, the pack being bound and the dialog.
                adapter.setOnItemClickListener(FirstChargeItemClickListener(adapter, item, this@FirstChargeDialog, 0.toByte()))
                giftList.adapter = adapter
                adapter.setList(item.giftList)

                coinsLayout.setBackgroundResource(if (getItemPosition(item) == 0) R.drawable.first_charge_gift_item_bg else R.drawable.first_charge_gift_item_bg2)
                giftLayout.setBackgroundResource(if (getItemPosition(item) == 0) R.drawable.first_charge_gift_item_bg else R.drawable.first_charge_gift_item_bg2)

                holder.setText(R.id.titleTV, item.rewardDesc.toString())

                // The price is floored to at most two decimals with US symbols and then prefixed
                // with the currency identifier. For example, 4.999 shows as "4.99" and 5.0 shows
                // as "5", so the shown price never rounds up.
                val currencyIdentifier = item.currencyIdentifier
                val df = DecimalFormat(
                    "#.##",
                    DecimalFormatSymbols(Locale.US)
                )
                df.roundingMode = RoundingMode.FLOOR
                val price = df.format(item.currentPrice)
                holder.setText(R.id.chargeTV, currencyIdentifier + price)

                val giftLogoIV = holder.getView<ImageView>(R.id.giftLogoIV)
                val loader = Coil.imageLoader(giftLogoIV.context)
                val request = ImageRequest.Builder(giftLogoIV.context)
                    .data(item.icon)
                    .target(giftLogoIV)
                    .build()
                loader.enqueue(request)

                holder.setText(R.id.nameTV, item.title.toString())
                holder.setText(R.id.numTV, item.numDesc.toString())

                // Tapping the coins area opens FirstChargeGiftDescDialog, which describes the
                // pack's own coins as a gift built from its title, icon and amount. It is
                // committed to childFragmentManager, so its lifetime is tied to this sheet.
                coinsLayout.setSingleClickListener {
                    TrackInstrument.trackViewOnClick(javaClass, it)
                    EventAgentWrapper.track(
                        "First_recharge_page_click",
                        Pair("click_content", "0"),
                        Pair("good_price", "${item.currentPrice}"),
                        Pair("good_type", "1")
                    )
                    val dialog =
                        FirstChargeGiftDescDialog()
                    val info = BizFirstChargeGiftInfo()
                    info.name = item.title.orEmpty()
                    info.icon = item.icon.orEmpty()
                    info.num = item.amount
                    dialog.giftInfo = info
                    dialog.commitFragment(childFragmentManager, null)
                }

                // Starts a purchase for this pack. A tap does nothing once an order id exists. It
                // also does nothing when this pack is already in packInfo, because packInfo is set
                // before the network check, so a second tap on the same pack returns early.
                holder.getView<View>(R.id.chargeTV).setSingleClickListener {
                    TrackInstrument.trackViewOnClick(javaClass, it)
                    if (orderId != null) {
                        return@setSingleClickListener
                    }
                    if (packInfo == item) {
                        return@setSingleClickListener
                    }
                    packInfo = item
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtils.showById(R.string.wangluo_wu_toast)
                        return@setSingleClickListener
                    }
                    val info = packInfo ?: return@setSingleClickListener
                    EventAgentWrapper.track(
                        "First_recharge_page_pay_click",
                        Pair("good_price", "${item.currentPrice}"),
                        Pair("good_type", "1")
                    )
                    // With richerWay 1, payment goes to the configured H5 page, with the pack's
                    // payChannel and group and source=1 as query parameters. The sheet then closes
                    // without creating a server order.
                    if (AppConfig.getConfig()?.richerCenter?.richerWay == 1) {
                        JumpUtils.H5Inner.ofUrl("${AppConfig.getConfig()?.richerCenter?.richerQuicklyUrl}?payChannel=${info.payChannel}&group=${info.group}&source=1")
                            .start(null)
                        dismissAllowingStateLoss()
                        return@setSingleClickListener
                    }
                    showLoadingDialog()
                    orderId = null
                    // The request carries the pack's pay channel and id. A pack with a null or
                    // empty packId stops here before any request is sent.
                    PaymentChargeSubmitOrderRequest().also {
                        val pack = packInfo
                        if (pack != null) {
                            val packId = pack.packId
                            if (packId.isNullOrEmpty()) return@setSingleClickListener
                            it.payChannel = pack.payChannel
                            it.chargePackId = packId
                        }
                        it.listener = object : SimpleModelRequestListener<PaymentChargeOrderBean>() {
                            // The loading dialog is hidden first. When the response has no data,
                            // the method returns and orderId stays null, so another pack can still
                            // be tapped.
                            override fun onData(info: BizInfo<*>) {
                                dismissLoadingDialog()
                                val res = info.data as PaymentChargeOrderBean? ?: return
                                // A response without an order id still stores a non-null value,
                                // which blocks further taps. Connecting the pay manager is the
                                // next step toward onStart, which needs both packInfo and orderId.
                                orderId = res.orderId ?: ""
                                payManager?.startConnection(null)
                                val pack = packInfo
                                if (pack != null) {
                                    val price = pack.currentPrice
                                    val currency = pack.currentCurrency
                                    EventAgentWrapper.trackCheckout(
                                        currency,
                                        pack.packId ?: "",
                                        orderId,
                                        price
                                    )
                                }
                                // Uploads a createOrder log with the order id and the redirect
                                // URL, each falling back to an empty string.
                                GlobalModel.getViewModel(LogUploadVM::class.java)
                                    .upLoadLog(
                                        TrackParams(
                                            "pay",
                                            "createOrder",
                                            JSONObject().put("orderId", res.orderId ?: "")
                                                .put("redirectUrl", res.redirectUrl ?: "")
                                                .toString()
                                        )
                                    )
                            }

                            override fun onError(code: Int, msg: String?, info: BizInfo<*>) {
                                // Any failure to create the order shows the failure toast and
                                // closes the sheet.
                                dismissWithResult(1)
                            }
                        }
                        addEngine(it.executeStream())
                    }
                }
            }
        }

    /**
     * Receives billing events for the order created above. Each terminal event maps to a result
     * code: success or a verification status becomes 0 or 1, onEnd becomes 2 and onError becomes
     * 1.
     */
    private val googlePayUpdateListener = object : SimpleGooglePayUpdateListener() {

        override fun onStart() {
            val info = packInfo
            // Billing starts only when a pack with an id is selected and an order id exists.
            // Otherwise the callback does nothing.
            if (info == null || info.packId == null || orderId == null) return
            payManager?.launchBillingFlow(info.packId!!, orderId!!)
        }

        override fun onPurchaseResult(purchase: Purchase, restore: Boolean) {
            // The server order id stored for this billing order is read before orderId can be
            // replaced below, so the clean-up check at the end compares it with the final value.
            val savedOrderId = PreferenceHelper.getString(purchase.orderId, null)
            // Only purchased items are sent to the server. Other states fall through to the
            // preference clean-up and the consume log.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                showLoadingDialog()
                purchase.toString()
                // Verification result: status 1 logs the purchase and closes with success, and 2,
                // 3 or 4 close with failure. Any other status, including a null result read as -1,
                // matches no branch and leaves the sheet open. For restored purchases (restore
                // true), every branch skips the dismiss and the purchase tracking.
                object : SimpleModelRequestListener<ChargeBean>() {
                    override fun onError(code: Int, msg: String?, info: BizInfo<*>) {
                        if (!restore) {
                            dismissWithResult(1)
                        }
                    }

                    override fun onData(info: BizInfo<*>) {
                        val result = info.data as ChargeBean?
                        when (result?.status ?: -1) {
                            1 -> {
                                if (!restore) {
                                    val item =
                                        packInfo
                                    if (item != null) {
                                        val price = item.currentPrice
                                        val currency = item.currentCurrency
                                        EventAgentWrapper.trackPurchase(
                                            currency,
                                            item.packId ?: "",
                                            orderId,
                                            price
                                        )

                                        GlobalModel.getViewModel(LogUploadVM::class.java)
                                            .upLoadLog(
                                                TrackParams(
                                                    "pay",
                                                    "orderSuccess",
                                                    JSONObject().put("orderId", orderId ?: "")
                                                        .toString()
                                                )
                                            )
                                    }
                                    dismissWithResult(0)
                                }
                            }
                            2, 3, 4 -> {
                                if (!restore) {
                                    dismissWithResult(1)
                                }
                            }
                        }
                    }
                }.also { rq ->
                    PaymentChargeGoogleCallBackRequest().also {
                        // When this dialog has no order id, it uses the one that
                        // onPurchasesUpdated stored under the billing order id, so the server can
                        // still match the purchase.
                        if (orderId.isNullOrEmpty()) {
                            orderId = PreferenceHelper.getString(purchase.orderId, null)
                        }
                        it.orderId = orderId
                        // The purchase's original JSON, signature and token are sent with both
                        // ids, so the server can check the receipt itself.
                        it.signedData = purchase.originalJson
                        it.signature = purchase.signature
                        it.purchaseToken = purchase.purchaseToken
                        it.channelOrderId = purchase.orderId
                        it.listener = rq
                        GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                            TrackParams(
                                "pay",
                                "verifyOrder",
                                JSONObject().put(
                                    "orderId",
                                    orderId ?: ""
                                ).toString()
                            )
                        )
                        addEngine(it.executeStream())
                    }
                }
            } else {
                purchase.purchaseState
            }
            // The stored mapping is cleared once it matches the order id now in use. For example,
            // if saved "o1" is restored into an empty orderId, both are "o1" and the entry is
            // removed.
            if (savedOrderId == orderId) {
                PreferenceHelper.putString(purchase.orderId, null)
            }

            // Logged for every purchase result, whatever its state, with the billing order id, the
            // server order id and the pack id.
            GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                TrackParams(
                    "pay",
                    "onConsumeFinished",
                    JSONObject().put("googleOrderId", purchase.orderId ?: "")
                        .put("orderId", orderId ?: "")
                        .put("packId", packInfo?.packId ?: "")
                        .toString()
                )
            )
        }

        // Each update is logged. Every billing order id that is not blank is mapped to the current
        // orderId in preferences, and onPurchaseResult looks that mapping up when orderId is null
        // or empty.
        override fun onPurchasesUpdated(purchases: List<Purchase>) {
            purchases.forEach {
                GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                    TrackParams(
                        "pay",
                        "onPurchasesUpdated",
                        JSONObject()
                            .put("googleOrderId", it.orderId ?: "")
                            .put("orderId", orderId ?: "")
                            .put("packId", packInfo?.packId ?: "")
                            .toString()
                    )
                )
                if (!it.orderId.isNullOrBlank()) {
                    PreferenceHelper.putString(it.orderId, orderId)
                }
            }
        }

        // The end of the billing flow closes the sheet with result 2.
        override fun onEnd() {
            dismissWithResult(2)
        }

        override fun onError() {
            dismissWithResult(1)
        }
    }

    /**
     * When EXP_FROM is missing or blank, it counts as LAUNCHPAGE. Only that source writes the
     * captured stack trace to the log and reports it through the ARouter service. If the
     * navigation result is not that service, the cast yields null and the report is skipped.
     */
    override fun initViews() {
        val binding = binding ?: return

        val from = arguments?.getString(EXP_FROM)?.takeIf(String::isNotBlank) ?: LAUNCHPAGE
        if (from == LAUNCHPAGE) {
            Zlog.write(DIALOG_TAG, "----->expFrom = $from stackTrace = $stackTrace")
            val service = ARouter.getInstance().build("/base/service/first/charge")
                .navigation() as? FirstChargeLogBuriedService
            service?.reportFirstChargeLog(stackTrace)
        }
        EventAgentWrapper.track(
            "First_recharge_page_expo",
            Pair("exp_from", from),
            Pair("good_type", "1")
        )

        activity?.let {
            payManager = GooglePayManager(it, googlePayUpdateListener)
        }

        binding.closeIV.setSingleClickListener {
            TrackInstrument.trackViewOnClick(javaClass, it)
            dismissAllowingStateLoss()
        }
        // A missing argument or unparseable JSON both give null, and then only the close button is
        // wired: no avatar, tips or packs are shown.
        val info = try {
            Gson().fromJson(
                arguments?.getString(ARG_CHARGE_INFO),
                BizFirstChargeInfo::class.java
            )
        } catch (e: Throwable) {
            null
        }

        if (info != null) {
            with(binding) {
                avatarLive.setMp4ResId(info.beautyAvatar)
                avatarLive.setMinPlayCount(2, 2)
                avatarLive.visibility = View.VISIBLE
                avatarLive.resume(true, 1.35f)

                avatarIV.loadAvatar(info.beautyAvatar, 200f)
                tipsTV.text = info.giftTips ?: ""

                mList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                mList.addItemDecoration(GridItemDecoration(0, 0, BizUtils.dpToPx(12f)))
                mList.adapter = firstChargeAdapter
                // richerWay 1 selects the normal-mode list. Any other value, or a missing config,
                // leaves the review-mode list as the only source.
                val richerCenter = AppConfig.getConfig()?.richerCenter
                // Falls back to the review list when the normal list is missing
                firstChargeAdapter.setList((if (richerCenter != null && richerCenter.richerWay == 1) info.normalModeProductGiftList else null) ?: info.reviewModeProductGiftList)
            }
        }
    }

    override fun getDialogTag(): String = DIALOG_TAG

    /**
     * Window layout and the system bar style: the dialog sits at the bottom with no window
     * padding, uses a transparent background, and gets a tinted navigation bar with dark icons
     * when the device has one. Both outside touches and back can cancel it.
     */
    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0).apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            windowAnimations = R.style.BottomDialogAnimation
            dimAmount = 1f
            window.attributes = this
        }
        window.setBackgroundDrawable(ColorDrawable())

        val bar = ImmersionBar.with(this, false)
        bar.transparentBar()
        if (ImmersionBar.hasNavigationBar(this)) {
            bar.navigationBarColor(R.color.color_f1f9fc)
            bar.navigationBarDarkIcon(true)
        }
        bar.init()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    /**
     * Commits only when no fragment with DIALOG_TAG is already in the manager, so repeated calls
     * show a single sheet. The source is read from the passed bundle with the same
     * blank-to-LAUNCHPAGE rule that initViews uses.
     */
    override fun commitFragment(manager: FragmentManager?, data: Bundle?) {
        if (manager != null && manager.findFragmentByTag(DIALOG_TAG) == null) {
            val from = data?.getString(EXP_FROM)?.takeIf(String::isNotBlank) ?: LAUNCHPAGE
            if (from == LAUNCHPAGE) {
                // Keeps the caller stack so the exposure can be traced back later
                stackTrace = Throwable().stackTrace
                    ?.takeIf { it.isNotEmpty() }
                    ?.joinToString(" || ")
                    ?: "unknown"
            }
            super.commitFragment(manager, data)
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): DialogFirstChargeBinding {
        return DialogFirstChargeBinding.inflate(inflater, group, false)
    }

    /**
     * Runs on every dismissal, including after payment, so the close event is tracked each time
     * and the pay manager is disconnected.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        EventAgentWrapper.track("First_recharge_page_close_click")
        payManager?.disconnect()
    }

    /**
     * Returns without action when the activity is missing, finishing or destroyed. The show call
     * is posted to the main dispatcher, so it can run from request callbacks.
     */
    fun showLoadingDialog() {
        val activity = activity ?:return
        if (activity.isFinishing || activity.isDestroyed)return
        try {
            if (loadingDialog == null) {
                loadingDialog = BizLoadingDialog(activity)
            }
            CoroutineScope(Dispatchers.Main).launch {
                loadingDialog?.show()
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Result 0, 1 and 2 each show their own string resource. Any other value only hides the
     * loading dialog and closes the sheet.
     */
    fun dismissWithResult(res: Int) {
        dismissLoadingDialog()
        when (res) {
            0 -> showToast(R.string.zhifu_wancheng_chenggong1)
            1 -> showToast(R.string.zhifu_shibai_tishi)
            2 -> showToast(R.string.zhifu_wancheng_neirong1)
        }
        dismissAllowingStateLoss()
    }

    /**
     * Uses the same activity checks as showLoadingDialog and posts the dismiss to the main
     * dispatcher. It does nothing when no loading dialog was ever created.
     */
    fun dismissLoadingDialog() {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed)return
        try {
            CoroutineScope(Dispatchers.Main).launch {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Each time the fragment starts, the window is set to full width and wrap-content height, with
     * the dim lowered to 0.75.
     */
    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes!!
        params.dimAmount = 0.75f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        val window = dialog?.window ?: return
        window.attributes = params
    }

    companion object {
        /**
         * DIALOG_TAG is the fragment tag used by the duplicate check in commitFragment. LAUNCHPAGE
         * is the default exposure source, and only that source captures and reports the caller
         * stack.
         */
        val DIALOG_TAG = "FirstChargeDialog"

        val ARG_CHARGE_INFO = "arg_charge_info"
        val EXP_FROM = "arg_exp_from"

        val LAUNCHPAGE = "Normal"
    }

}
