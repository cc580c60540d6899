/*
 * Shows a bottom-anchored dialog of first-recharge packs and drives the purchase of the chosen
 * pack. The packs come from a JSON argument. Style "A" lists them in firstChargeAdapterA with one
 * shared charge button, and any other style uses firstChargeAdapterB, where each row has its own
 * pay view. Paying goes through createOrder: special packs go to a dispatch service, richerWay 1
 * opens a URL, and otherwise a server order is created and GooglePayManager connects.
 * googlePayUpdateListener then launches billing, verifies purchases with the server and closes the
 * dialog through dismissWithResult. packInfo and orderId are shared by the adapters, createOrder
 * and the billing listener, and once orderId is set the chosen pack is frozen.
 */
package chat.bithouse.kachi.payment.ui

import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.bindRichTextDefaultSize
import chat.bithouse.kachi.biz.base.event.FirstChargeEvent
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.jump.arouter.FirstChargeLogBuriedService
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.baseui.databinding.DialogFirstChargeTestBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.payment.GooglePayManager
import chat.bithouse.kachi.payment.data.BizFirstChargeGiftInfo
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import chat.bithouse.kachi.payment.data.BizFirstChargePackInfo
import chat.bithouse.kachi.payment.data.ChargeBean
import chat.bithouse.kachi.payment.data.PaymentChargeOrderBean
import chat.bithouse.kachi.payment.listener.SimpleGooglePayUpdateListener
import chat.bithouse.kachi.payment.request.PaymentChargeGoogleCallBackRequest
import chat.bithouse.kachi.payment.request.PaymentChargeSubmitOrderRequest
import chat.bithouse.kachi.service.DispatchBuriedService
import com.alibaba.android.arouter.launcher.ARouter
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.Purchase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import coil.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.CommonUtils
import unnamed.FirstChargeItemClickListener
import unnamed.MiscUtils

class FirstChargeTestDialog : BaseVBFDialogFragment<DialogFirstChargeTestBinding>() {

    /**
     * Server order id from the last create-order response, or "" if that response had none. It is
     * null until then and is reset to null at the start of each native createOrder. A non-null
     * value blocks pack switching in both adapters, and googlePayUpdateListener.onStart needs it
     * to launch billing.
     */
    private var orderId: String? = null
    /**
     * Created in initViews only when an activity is attached, started after an order is created
     * and disconnected in onDismiss.
     */
    private var payManager: GooglePayManager? = null
    /**
     * Created lazily on the first showLoadingDialog and reused after that, so show and dismiss
     * always act on the same instance.
     */
    private var loadingDialog: BizLoadingDialog? = null

    /**
     * The pack the user will pay for. In style A it comes from the server's preselected item or
     * from row taps, and in style B from the tapped pay view. createOrder does nothing while it is
     * null.
     */
    private var packInfo: BizFirstChargePackInfo? = null
    /**
     * -1 means no server preselection has been taken yet. Only adapter A writes it, and once set,
     * later items flagged selected no longer override the choice.
     */
    private var selectedPosition = -1
    /**
     * Filled by commitFragment before the fragment is added and read by initViews for "Normal"
     * exposures. A fragment recreated by the system starts again with the empty default.
     */
    private var stackTraceText = ""
    /**
     * Style A rows: each pack shows either a normal or a special layout, and the row identical to
     * packInfo gets the selection frame.
     */
    private val firstChargeAdapterA =
        object : BaseQuickAdapter<BizFirstChargePackInfo, BaseViewHolder>(R.layout.list_item_first_charge_dialog_a) {
            override fun convert(holder: BaseViewHolder, item: BizFirstChargePackInfo) {
                val container = holder.getView<ConstraintLayout>(R.id.normalProduct)
                val specialProduct = holder.getView<ConstraintLayout>(R.id.specialProduct)
                val labelTV = holder.getView<TextView>(R.id.labelTV)
                val lineIV = holder.getView<ImageView>(R.id.lineIV)

                // Special packs use a different divider image, so the image is reset on every bind
                // of a recycled view.
                lineIV.setImageResource(
                    if (item.isSpecialProduct) {
                        R.drawable.icon_first_charge_item_a_line2
                    } else {
                        R.drawable.icon_first_charge_item_a_line
                    }
                )

                val giftDescTV = holder.getView<TextView>(R.id.giftDescTV)
                // Only forces RTL and never resets it, because the locale direction does not
                // change while the list is shown.
                if (BizUtils.isRtl()) {
                    labelTV.textDirection = View.TEXT_DIRECTION_RTL
                    giftDescTV.textDirection = View.TEXT_DIRECTION_RTL
                }
                bindRichTextDefaultSize(
                    context,
                    item.giftDesc.orEmpty(),
                    item.giftDescAttrs.orEmpty(),
                    giftDescTV
                )

                // Both layouts are bound below regardless of type, and these toggles decide which
                // one is visible.
                container.setVisible(!item.isSpecialProduct)
                specialProduct.setVisible(item.isSpecialProduct)
                labelTV.setVisible(item.isSpecialProduct)

                val selectedView = holder.getView<FrameLayout>(R.id.selectedView)
                // The first bound item flagged selected == 1 becomes the default choice. After
                // that, selectedPosition is no longer -1, so a later flagged item cannot replace
                // the default or a user pick.
                if (item.selected == 1 && selectedPosition == -1) {
                    selectedPosition = getItemPosition(item)
                    packInfo = item
                }
                // The identity check highlights only the exact list object held in packInfo. That
                // works because packInfo is always taken from this adapter's own items.
                selectedView.setVisible(item === packInfo)

                // FLOOR with "#.##" truncates to two decimals, so 4.999 gives "4.99" and 5.0 gives
                // "5". Locale.US keeps '.' as the separator, and with currencyIdentifier "$" the
                // text is "$ 4.99".
                val fmts = "${item.currencyIdentifier} ${DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply {
                    roundingMode = RoundingMode.FLOOR
                }.format(item.currentPrice)}"
                holder.setText(R.id.priceTV, fmts)
                holder.setText(R.id.priceSpecialTV, fmts)

                holder.getView<ImageView>(R.id.giftLogoIV).loadWithPlaceholder(
                    item.icon,
                    R.drawable.icon_first_charge_item_a_logo
                )

                holder.getView<ImageView>(R.id.giftLogoSpecialIV).loadWithPlaceholder(
                    item.superValueGiftIcon,
                    R.drawable.icon_first_charge_item_a_gift_bag_logo
                )

                holder.setText(R.id.totalValueTV, item.totalAmount.toString())
                holder.setText(R.id.totalValueSpecialTV, item.totalAmount.toString())

                // Taps are ignored after an order exists or when the tapped pack is already
                // chosen. Otherwise the tap records the choice and tracks it with good_type "2".
                setSingleClickListener(holder.getView(R.id.container)) {
                    val packInfo = this@FirstChargeTestDialog.packInfo
                    if (orderId != null) return@setSingleClickListener // 创建过订单时不能切换支付包
                    if (packInfo == item) return@setSingleClickListener
                    this@FirstChargeTestDialog.packInfo = item
                    EventAgentWrapper.track(
                        "First_recharge_page_click",
                        "good_price" to item.currentPrice.toString(),
                        "good_type" to "2"
                    )
                    // Every row is rebound so that the previously chosen row loses its frame and
                    // the new one gains it.
                    notifyDataSetChanged()
                }
            }
        }

    /**
     * Style B rows each carry their own pay view, and their backgrounds differ for special packs,
     * the first row and all other rows.
     */
    private val firstChargeAdapterB =
        object : BaseQuickAdapter<BizFirstChargePackInfo, BaseViewHolder>(R.layout.list_item_first_charge_dialog_b) {
            override fun convert(holder: BaseViewHolder, item: BizFirstChargePackInfo) {
                // The position is also captured by the nested gift adapter below, which colours
                // its cells by it.
                val itemPosition = getItemPosition(item)

                val container = holder.getView<View>(R.id.container)
                val payView = holder.getView<View>(R.id.payView)
                val priceTV = holder.getView<TextView>(R.id.priceTV)
                val priceOldTV = holder.getView<TextView>(R.id.priceOldTV)
                val totalValueTV = holder.getView<TextView>(R.id.totalValueTV)
                container.setBackgroundResource(
                    when {
                        item.isSpecialProduct -> R.drawable.bg_first_charge_item_special_b
                        itemPosition == 0 -> R.drawable.bg_first_charge_item_normal_b
                        else -> R.drawable.bg_first_charge_item_normal_b2
                    }
                )
                totalValueTV.setBackgroundResource(
                    when {
                        item.isSpecialProduct -> R.drawable.round_00b90202_99b90202_00b90202
                        itemPosition == 0 -> R.drawable.round_002717ce_992717ce_002717ce
                        else -> R.drawable.round_0022268d_9922268d_0022268d
                    }
                )

                // Unlike style A there is no space, so currency "$" and price 4.999 give "$4.99".
                // The old price uses the same flooring.
                val fmt = "${item.currencyIdentifier}${
                    DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply {
                        roundingMode = RoundingMode.FLOOR
                    }.format(item.currentPrice)
                }"

                val fmtOld = "${item.currencyIdentifier}${
                    DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply {
                        roundingMode = RoundingMode.FLOOR
                    }.format(item.originPrice)
                }"

                // Special rows anchor the pointing guide to their pay view. addGuideView clears
                // guideLayout before adding, so only the last guide placed stays visible.
                if (item.isSpecialProduct) {
                    addGuideView(payView, R.layout.layout_dialog_first_charge_guide_b, false)
                }

                priceTV.text = fmt
                // The strikethrough spans the whole old-price string, from index 0 to its length.
                priceOldTV.text = SpannableString(fmtOld).apply {
                    setSpan(
                        /* what = */ StrikethroughSpan(),
                        /* start = */ 0,
                        /* end = */ fmtOld.length,
                        /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                holder.getView<View>(R.id.labelTV).setVisible(item.isSpecialProduct)
                holder.getView<View>(R.id.giftBagIV).setVisible(item.isSpecialProduct)
                holder.getView<View>(R.id.giftMoreLayout).setVisible(!item.isSpecialProduct)
                if (item.isSpecialProduct) {
                    holder.getView<ImageView>(R.id.giftLogoIV).loadWithPlaceholder(
                        item.superValueGiftIcon,
                        R.drawable.icon_first_charge_item_b_gift_bag_logo
                    )
                } else {
                    holder.getView<ImageView>(R.id.giftLogoIV).loadWithPlaceholder(
                        item.icon,
                        R.drawable.icon_first_charge_item_a_logo
                    )
                }

                totalValueTV.text = StringUtils.getString(R.string.shouchong_total_vaule) + item.totalAmount

                val coinsLayout = holder.getView<FrameLayout>(R.id.coinsLayout)
                val giftList = holder.getView<RecyclerView>(R.id.giftList)
                // Each pack's gifts scroll horizontally inside the row with 2dp spacing.
                giftList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                giftList.addItemDecoration(GridItemDecoration(0, dpToPxInt(2), 0))
                // Inside this adapter, item is the gift, while itemPosition still belongs to the
                // outer pack row.
                val adapter = object : BaseQuickAdapter<BizFirstChargeGiftInfo, BaseViewHolder>(R.layout.list_item_first_charge_dialog_gift_b) {
                    override fun convert(holder: BaseViewHolder, item: BizFirstChargeGiftInfo) {
                        val coinsDescTV = holder.getView<TextView>(R.id.coinsDescTV)
                        val labelTV = holder.getView<TextView>(R.id.labelTV)
                        if (BizUtils.isRtl()) {
                            labelTV.textDirection = View.TEXT_DIRECTION_RTL
                        }
                        holder.getView<ImageView>(R.id.giftLogoIV).load(item.icon)

                        val container = holder.getView<LinearLayout>(R.id.container)
                        container.setBackgroundResource(
                            when {
                                itemPosition == 0 -> R.drawable.round7_3075cf
                                else -> R.drawable.round7_484cb5
                            }
                        )

                        // A blank or null coinDesc falls back to the numeric count, so num 500
                        // displays "500".
                        coinsDescTV.text = if (item.coinDesc.isNullOrBlank()) {
                            item.num.toString()
                        } else {
                            item.coinDesc
                        }
                        labelTV.text = item.numDesc
                        // The label is hidden rather than shown empty when numDesc is null or
                        // blank.
                        holder.setGone(R.id.labelTV, item.numDesc.isNullOrBlank())
                    }
                }.apply {
                    setOnItemClickListener(FirstChargeItemClickListener(
                        this,
                        item,
                        this@FirstChargeTestDialog,
                        1
                    ))
                }
                giftList.adapter = adapter
                adapter.setList(item.giftList)

                // Tapping the coins area tracks the click and opens FirstChargeGiftDescDialog with
                // a gift built from the pack's own title, icon and amount.
                setSingleClickListener(coinsLayout) {
                    EventAgentWrapper.track(
                        "First_recharge_page_click",
                        "click_content" to "0",
                        "good_price" to item.currentPrice.toString(),
                        "good_type" to getGoodType()
                    )
                    FirstChargeGiftDescDialog().apply {
                        giftInfo = BizFirstChargeGiftInfo().apply {
                            name = item.title.orEmpty()
                            icon = item.icon.orEmpty()
                            num = item.amount
                        }
                    }.commitFragment(childFragmentManager, null)
                }

                // Picking a row's pay view both selects that pack and immediately starts the
                // order. It is ignored once an order exists.
                setSingleClickListener(payView) {
                    if (orderId != null) return@setSingleClickListener // 创建过订单时不能切换支付包
                    packInfo = item
                    createOrder()
                }
            }
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogFirstChargeTestBinding.inflate(inflater, container, false)

    /**
     * Tracks the exposure and wires the close and charge buttons before parsing the charge info.
     * Those buttons therefore work even when the info is missing.
     */
    override fun initViews() {
        val binding = binding ?: return
        // A missing or blank source is tracked as "unKnow".
        val expFrom = arguments?.getString(ARG_EXP_FROM)?.takeIf { it.isNotBlank() } ?: "unKnow"
        if (expFrom == "Normal") {
            Zlog.write("FirstChargeDialog", "----->expFrom = $expFrom stackTrace = $stackTraceText")
            // The service is looked up by route. If the lookup does not yield a
            // FirstChargeLogBuriedService, the report is skipped.
            val firstChargeLogBuriedService = ARouter.getInstance().build("/base/service/first/charge")
                .navigation() as? FirstChargeLogBuriedService
            firstChargeLogBuriedService?.reportFirstChargeLog(stackTraceText)
        }
        EventAgentWrapper.track(
            "First_recharge_page_expo",
            "exp_from" to expFrom,
            "good_type" to getGoodType()
        )

        activity?.let {
            payManager = GooglePayManager(it, googlePayUpdateListener)
        }
        setSingleClickListener(binding.closeIV) {
            dismissAllowingStateLoss()
        }
        setSingleClickListener(binding.chargeTV) {
            createOrder()
        }

        // Stops here when the argument is absent or not valid JSON, which leaves both lists empty.
        val chargeInfo = getChargeInfo(this@FirstChargeTestDialog) ?: return
        binding.mListALayout.setVisible(chargeInfo.style == "A")
        binding.mListB.setVisible(chargeInfo.style != "A")
        binding.bgIV.setImageResource(
            if (chargeInfo.style == "A") {
                R.drawable.icon_dialog_first_charge_bg_a
            } else {
                R.drawable.icon_dialog_first_charge_bg_b
            }
        )

        val normalModeProductGiftList = chargeInfo.normalModeProductGiftList
        val reviewModeProductGiftList = chargeInfo.reviewModeProductGiftList
        val appConfig = AppConfig.getConfig()
        // The normal list is used only when richerWay is 1 and that list is non-null. For example,
        // richerWay 2, or richerWay 1 with a null normal list, both fall back to the review list.
        val giftList = when (appConfig?.richerCenter?.richerWay == 1) {
            true -> {
                normalModeProductGiftList
            }
            else -> {
                null
            }
        } ?: reviewModeProductGiftList
        // Style A also gets the guide beside the charge button, plus the lottie animations that
        // addGuideView starts.
        if (chargeInfo.style == "A") {
            binding.mList.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            binding.mList.addItemDecoration(GridItemDecoration(
                0, 0, BizUtils.dpToPx(10f)
            ))
            binding.mList.adapter = firstChargeAdapterA
            firstChargeAdapterA.setList(giftList)
            addGuideView(binding.chargeTV, R.layout.layout_dialog_first_charge_guide_a, true)
        } else {
            binding.mListB.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            binding.mListB.addItemDecoration(GridItemDecoration(
                0, 0, BizUtils.dpToPx(10f)
            ))
            binding.mListB.adapter = firstChargeAdapterB
            firstChargeAdapterB.setList(giftList)
        }
    }

    /**
     * Returns "2" for style A and "3" otherwise, including when the charge info cannot be parsed.
     * It re-parses the argument on each call.
     */
    fun getGoodType(): String {
        return when (getChargeInfo(this@FirstChargeTestDialog)?.style == "A") {
            true -> "2"
            else -> "3"
        }
    }

    override fun getDialogTag() = TAG

    /**
     * Anchors the window at the bottom with full dim and a slide animation. onStart later writes
     * dimAmount 0.75 and MATCH_PARENT width into the same attributes.
     */
    override fun applyWindowStyle() {
        val win = dialog?.window ?: return
        MiscUtils.setPaddingAndGetParams(win, 0, 0, 0, 0).run {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            windowAnimations = R.style.BottomDialogAnimation
            dimAmount = 1f
            win.attributes = this
        }
        // A default ColorDrawable is transparent, so only the layout's own background is drawn.
        win.setBackgroundDrawable(ColorDrawable())

        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentBar()
        // The navigation bar is coloured only on devices that have one.
        if (ImmersionBar.hasNavigationBar(this)) {
            immersionBar.navigationBarColor(R.color.color_f1f9fc)
            immersionBar.navigationBarDarkIcon(true)
        }
        immersionBar.init()

        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    /**
     * Adds nothing when the manager is null or a fragment with this tag is already present, which
     * keeps the dialog from stacking.
     */
    override fun commitFragment(manager: FragmentManager?, args: Bundle?) {
        if (manager != null && manager.findFragmentByTag(getDialogTag()) == null) {
            val expFrom = args?.getString(ARG_EXP_FROM)?.takeIf { it.isNotBlank() } ?: "unKnow"
            if (expFrom == "Normal") {
                // For "Normal" opens, the caller's stack frames are joined with " || " so
                // initViews can log and report them. An empty trace becomes "unknown".
                stackTraceText = Throwable().stackTrace.takeIf { it.isNotEmpty() }?.joinToString(" || ")
                    ?: "unknown"
            }
            super.commitFragment(manager, args)
        }
    }

    /**
     * Places a pointing guide near target after a 300ms delay, giving layout time to settle so
     * getGlobalVisibleRect returns real bounds.
     */
    private fun addGuideView(target: View, @LayoutRes guideLayoutRes: Int, isA: Boolean) {
        val binding = binding ?: return
        CoroutineScope(Dispatchers.Main + Job()).launch {
            delay(300)
            // Nothing is drawn if the dialog was detached or paused during the delay.
            if (isDetached || !isResumed) return@launch

            binding.guideLayout.removeAllViews()

            val targetRect = Rect()
            target.getGlobalVisibleRect(targetRect)

            val linearGuideLayout = LayoutInflater.from(context).inflate(guideLayoutRes, null).apply {
                binding.guideLayout.addView(this)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }

            val linearGuideLayoutParams = linearGuideLayout.layoutParams as FrameLayout.LayoutParams
            val guideViewMaxWidth = if (isA) dpToPxInt(225) else dpToPxInt(79)
            val guideViewTopMargin = if (isA) dpToPxInt(15) else dpToPxInt(25)
            // Offsets are added to the target's global position. For a target left of 40px at
            // density 3, style A gives a left margin of 40 + 675 = 715px.
            linearGuideLayoutParams.leftMargin = targetRect.left + guideViewMaxWidth
            linearGuideLayoutParams.topMargin = targetRect.top + guideViewTopMargin
            linearGuideLayoutParams.gravity = Gravity.LEFT or Gravity.TOP

            // Only style A has the hand animation and the charge-button lottie, which start
            // together with the guide.
            if (isA) {
                linearGuideLayout.findViewById<LottieAnimationView>(R.id.handLAV)?.apply {
                    playAnimation()
                }
                binding.chargeLAV.playAnimation()
            }
        }
    }

    /**
     * Checks connectivity before anything else, so an offline tap only shows a toast even when no
     * pack is selected.
     */
    private fun createOrder() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showById(R.string.wangluo_wu_toast)
            return
        }
        val packInfo = packInfo ?: return
        // Special packs never create an order here. Instead they pass superValueGiftUrl to
        // DispatchBuriedService.trackDispatch, if that route resolves to one.
        if (packInfo.isSpecialProduct) {
            CommonUtils.navigateByPath("/app/service/dispatch")
                .let { it as? DispatchBuriedService }
                ?.run {
                    trackDispatch(packInfo.superValueGiftUrl)
                }
        } else {
            EventAgentWrapper.track(
                "First_recharge_page_pay_click",
                "good_price" to packInfo.currentPrice.toString(),
                "good_type" to getGoodType()
            )

            val appConfig = AppConfig.getConfig()
            // When richerWay is 1, payment leaves the dialog for a URL. For example, payChannel 3
            // and group 7 append ?payChannel=3&group=7&source=1 to richerQuicklyUrl.
            if (appConfig?.richerCenter?.richerWay == 1) {
                val url = "${appConfig.richerCenter?.richerQuicklyUrl}" +
                        "?payChannel=${packInfo.payChannel}" +
                        "&group=${packInfo.group}" +
                        "&source=1"
                JumpUtils.H5Inner.ofUrl(url).start(null)
                return
            }

            showLoadingDialog()
            // Clears any previous order id so that the id from this request is the one billing
            // uses.
            orderId = null
            val request = PaymentChargeSubmitOrderRequest()
            packInfo.run {
                // This return leaves createOrder itself, because run is inline.
                if (packId.isNullOrEmpty()) return // 支付商品ID为空，不能创建订单
                request.payChannel = payChannel
                request.chargePackId = packId!!
            }
            request.listener = object : SimpleModelRequestListener<PaymentChargeOrderBean>() {
                // Any order-creation error closes the dialog with the failure toast.
                override fun onError(code: Int, tip: String?, response: BizInfo<*>) {
                    dismissWithResult(1)
                }

                // Hides the loading view first so that it also disappears when data is null.
                // orderId is assigned before startConnection because
                // googlePayUpdateListener.onStart returns without launching billing while orderId
                // is null.
                override fun onData(response: BizInfo<*>) {
                    dismissLoadingDialog()
                    val order = response.data as PaymentChargeOrderBean? ?: return
                    orderId = order.orderId ?: ""
                    payManager?.startConnection(null)

                    // Checkout tracking reads the field rather than the local packInfo, though
                    // both refer to the same pack here.
                    this@FirstChargeTestDialog.packInfo?.also {
                        EventAgentWrapper.trackCheckout(
                            it.currentCurrency,
                            it.packId ?: "",
                            orderId,
                            it.currentPrice
                        )
                    }

                    GlobalModel.getViewModel(LogUploadVM::class.java)
                        .upLoadLog(TrackParams("pay",
                            "createOrder",
                            JSONObject().put("orderId", order.orderId ?: "")
                                .put("redirectUrl", order.redirectUrl ?: "").toString()))
                }
            }
            addEngine(request.executeStream())
        }
    }

    /**
     * Skips the call while the host activity is finishing or destroyed. The show itself runs on
     * the main dispatcher, and exceptions from creating the view are swallowed.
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
        } catch(e: Exception) {}
    }

    /**
     * Applies the same activity guard as showLoadingDialog, and does nothing if the loading view
     * was never created.
     */
    private fun dismissLoadingDialog() {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            CoroutineScope(Dispatchers.Main).launch {
                loadingDialog?.dismiss()
            }
        } catch(e: Exception) {}
    }

    // 0: paid, 1: failed, 2: payment finished with pending result
    private fun dismissWithResult(result: Int) {
        // Any result other than 0, 1 or 2 shows no toast but still closes the dialog.
        dismissLoadingDialog()

        when (result) {
            0 -> showToast(R.string.zhifu_wancheng_chenggong1)
            1 -> showToast(R.string.zhifu_shibai_tishi)
            2 -> showToast(R.string.zhifu_wancheng_neirong1)
        }

        dismissAllowingStateLoss()
    }

    /**
     * Runs on every close, including after a payment, so the close event is tracked for all of
     * them. It also releases the event bus registration and the billing connection.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventAgentWrapper.track("First_recharge_page_close_click")
        EventBusManager.getInstance().eventBus.unregister(this)
        payManager?.disconnect()
    }

    override fun onStart() {
        super.onStart()
        // onStart requires an existing dialog window, because the !! throws otherwise.
        val params = dialog?.window?.attributes!!
        params.dimAmount = 0.75f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        // 注册事件
        if (EventBusManager.getInstance().eventBus.isRegistered(this).not()) {
            EventBusManager.getInstance().eventBus.register(this)
        }
    }

    /**
     * A FirstChargeEvent only hides the loading view and leaves the dialog open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FirstChargeEvent?) {
        if (event == null || isDetached) return
        dismissLoadingDialog()
    }

    /**
     * Bridges GooglePayManager callbacks to this dialog. onError maps to the failed result and
     * onEnd to the pending result.
     */
    private val googlePayUpdateListener = object : SimpleGooglePayUpdateListener() {
        override fun onStart() {
            // Billing is launched only when both the pack id and the server order id are known.
            val packId = packInfo?.packId ?: return
            val orderId = orderId ?: return
            payManager?.launchBillingFlow(packId, orderId)
        }
        override fun onError() {
            dismissWithResult(1)
        }
        override fun onEnd() {
            dismissWithResult(2)
        }
        // The cached id is read before orderId might be restored below, so the cleanup check
        // compares against the pre-restore mapping.
        override fun onPurchaseResult(purchase: Purchase, isSub: Boolean) {
            val cacheOrderId = PreferenceHelper.getString(purchase.orderId, null)
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    showLoadingDialog()
                    PaymentChargeGoogleCallBackRequest().also { request ->
                        if (orderId.isNullOrEmpty()) {
                            // Recovers the server order id that onPurchasesUpdated stored under
                            // this Google order id when the in-memory value is null or empty.
                            orderId = PreferenceHelper.getString(purchase.orderId, null)
                        }
                        request.orderId = orderId
                        request.signedData = purchase.originalJson
                        request.signature = purchase.signature
                        request.purchaseToken = purchase.purchaseToken
                        request.channelOrderId = purchase.orderId
                        request.listener = object : SimpleModelRequestListener<ChargeBean>() {
                            override fun onError(code: Int, tip: String?, response: BizInfo<*>) {
                                if (!isSub) dismissWithResult(1)
                            }
                            override fun onData(response: BizInfo<*>) {
                                val data = response.data as ChargeBean?
                                when (data?.status ?: -1) {
                                    1 -> {
                                        if (!isSub) {
                                            packInfo?.also { packInfo ->
                                                EventAgentWrapper.trackPurchase(
                                                    packInfo.currentCurrency,
                                                    packInfo.packId ?: "",
                                                    orderId,
                                                    packInfo.currentPrice
                                                )
                                                GlobalModel.getViewModel(LogUploadVM::class.java)
                                                    .upLoadLog(TrackParams("pay",
                                                        "orderSuccess",
                                                        JSONObject().put("orderId", orderId ?: "")
                                                            .toString()))
                                            }
                                            dismissWithResult(0)
                                        }
                                    }
                                    2, 3, 4 -> {
                                        if (!isSub) dismissWithResult(1)
                                    }
                                }
                            }
                        }
                        GlobalModel.getViewModel(LogUploadVM::class.java)
                            .upLoadLog(TrackParams("pay",
                                "verifyOrder",
                                JSONObject().put("orderId",orderId ?: "").toString()))
                        addEngine(request.executeStream())
                    }
                }
            }
            // Drops the stored mapping once it matches the current order. For example, stored
            // "G1"→"S1" with orderId "S1" is cleared, while a null orderId against "S1" keeps it.
            if (cacheOrderId == orderId) {
                PreferenceHelper.putString(purchase.orderId, null)
            }
            // 消费成功后发送购买信息
            GlobalModel.getViewModel(LogUploadVM::class.java)
                .upLoadLog(TrackParams("pay",
                    "onConsumeFinished",
                    JSONObject().put("googleOrderId", purchase.orderId ?: "")
                        .put("orderId",orderId ?: "")
                        .put("packId", packInfo?.packId ?: "").toString()))
        }

        // Logs every update and stores each non-blank Google order id against the current server
        // orderId, so onPurchaseResult can recover the order after orderId is lost.
        override fun onPurchasesUpdated(purchases: MutableList<Purchase>) {
            purchases.forEach { purchase ->
                GlobalModel.getViewModel(LogUploadVM::class.java)
                    .upLoadLog(TrackParams("pay",
                        "onPurchasesUpdated",
                        JSONObject().put("googleOrderId", purchase.orderId ?: "")
                            .put("orderId",orderId ?: "")
                            .put("packId", packInfo?.packId ?: "").toString()))
                if (!purchase.orderId.isNullOrBlank()) {
                    PreferenceHelper.putString(purchase.orderId, orderId)
                }
            }
        }
    }

    companion object {
        const val TAG = "FirstChargeTestDialog"

        /**
         * Argument keys: the charge info as JSON, and the exposure source that decides stack-trace
         * logging.
         */
        const val ARG_CHARGE_INFO = "arg_charge_info"
        const val ARG_EXP_FROM = "arg_exp_from"

        /**
         * Parses the JSON argument on each call. A missing argument or malformed JSON yields null
         * instead of throwing, because of runCatching.
         */
        private fun getChargeInfo(dialog: FirstChargeTestDialog): BizFirstChargeInfo? {
            return dialog.arguments?.getString(ARG_CHARGE_INFO)
                ?.runCatching {
                    Gson().fromJson<BizFirstChargeInfo>(this, BizFirstChargeInfo::class.java)
                }?.getOrNull()
        }
    }
}
