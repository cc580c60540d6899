/*
 * Shows a gift pack from a list handed in by the host, binding only its first entry: a header, a
 * grid of per-day rewards and one of two bottom buttons. giftList has to be set before the view is
 * created, because onViewCreated reads it once and returns early when it is null. The pack's
 * purchased and received fields pick one of three layouts. A purchase tap hands off to
 * MyCoinsActivity, which gets the pack, a cleared order id and a createOrder call. A claim tap
 * sends a claim request through that activity.
 */
package chat.bithouse.kachi.main.my.wallet.fragment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.biz.baseui.widget.VerticalImageSpan
import chat.bithouse.kachi.databinding.FragmentMyCoinsSuperGiftBinding
import chat.bithouse.kachi.main.my.wallet.MyCoinsActivity
import chat.bithouse.kachi.main.my.wallet.ReceivedGiftBagListener
import chat.bithouse.kachi.payment.data.PaymentGiftListInfo
import chat.bithouse.kachi.payment.data.PaymentGiftProgress
import chat.bithouse.kachi.payment.request.PaymentReceivedSuperValueGiftListRequest
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbedex.widget.RLoadingDialog
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class SuperValueGiftFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by onViewCreated and by both click listeners.
     */
    var binding: FragmentMyCoinsSuperGiftBinding? = null
    /**
     * Only element 0 is shown. Changes made after onViewCreated are not picked up.
     */
    var giftList: List<PaymentGiftListInfo>? = null

    /**
     * Binds one reward day per cell. Each branch below sets all five visual properties, so a
     * recycled cell does not keep the look of its previous item.
     */
    val adapter = object : BaseQuickAdapter<PaymentGiftProgress, BaseViewHolder>(
        R.layout.item_my_coins_super_gift, null
    ) {
        override fun convert(holder: BaseViewHolder, item: PaymentGiftProgress) {
            val card = holder.getView<View>(R.id.v_bg)
            val icon = holder.getView<AppCompatImageView>(R.id.iv_icon)
            val check = holder.getView<AppCompatImageView>(R.id.iv_check)
            val num = holder.getView<AppCompatTextView>(R.id.tv_num)
            val dayTag = holder.getView<AppCompatImageView>(R.id.iv_top_tag)
            val dayTagText = holder.getView<AppCompatTextView>(R.id.tv_top_tag)

            // Shown as "x 3" when num is 3; the day number goes into a formatted string resource.
            icon.load(item.icon)
            num.text = "x ${item.num}"
            dayTagText.text = StringUtils.getString(R.string.chongzhi_zhouka_tianshu2, item.day)

            // A finished gift takes precedence over the current day. It is drawn dimmed (icon
            // alpha 0.45) with the check mark shown. The current day gets the drawable background,
            // and every other day gets a white background.
            if (item.isFinishedGift) {
                card.setBackgroundColor(context.getColor(R.color.color_gray_73fffbf4))
                check.setVisible(true)
                num.setTextColor(context.getColor(R.color.color_yellow_73ff6f22))
                icon.alpha = 0.45f
                dayTag.setImageResource(R.drawable.icon_coins_super_tag_unenable)
            } else if (item.isCurrentDay) {
                card.setBackgroundResource(R.drawable.bg_coins_super_gift_item)
                check.setVisible(false)
                num.setTextColor(context.getColor(R.color.color_yellow_ff6f22))
                icon.alpha = 1f
                dayTag.setImageResource(R.drawable.icon_coins_super_tag_enable)
            } else {
                card.setBackgroundColor(context.getColor(R.color.color_white_ffffff))
                check.setVisible(false)
                num.setTextColor(context.getColor(R.color.color_yellow_ff6f22))
                icon.alpha = 1f
                dayTag.setImageResource(R.drawable.icon_coins_super_tag_enable)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentMyCoinsSuperGiftBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns without binding anything if onCreateView has not stored a binding.
        val fragmentBinding = binding ?: return
        // The bottom bar's padding is the system bottom inset plus 10 dp converted to pixels. For
        // example, a 48 px inset at density 2 gives 48 + 20 = 68 px.
        fragmentBinding.clBottomAction.setWindowInsetsListener { consumeInsets ->
            fragmentBinding.clBottomAction.setPadding(
                0, 0, 0, consumeInsets.bottom + 10.dpToPxInt()
            )
        }

        // Once the padding listener is set, a null list or a detached fragment stops binding here.
        // An empty list leaves the header and grid unbound.
        val list = giftList ?: return
        val context = this.context ?: return

        if (list.isNotEmpty()) {
            val item = list[0]

            val colors = intArrayOf(
                context.getColor(R.color.color_yellow_ffa100),
                context.getColor(R.color.color_red_ff5237)
            )

            // 礼包名字
            fragmentBinding.giftBagNameTV.text = item.name
            fragmentBinding.giftBagTotalCoinsTV.text = item.totalCoin.toString()

            // Before purchase this shows the rebate as a percent, so 30 gives "30%". After
            // purchase it shows the end time passed through DateUtils.formatValidity, with 0 used
            // when endTime is null.
            fragmentBinding.giftBagDaysTV.text =
                if (item.purchased == 0)
                    "${item.rebate}%"
                else
                    DateUtils.formatValidity(item.endTime ?: 0L)

            fragmentBinding.giftBagDaysTV.setGradient(
                colors,
                GradientTextView.GradientDirection.Vertical
            )
            fragmentBinding.giftBagTipsTV.text =
                if (item.purchased == 0)
                    StringUtils.getString(R.string.chongzhi_zhouka_fanli)
                else StringUtils.getString(R.string.chongzhi_zhouka_shijian4)

            // A pack with purchased == 0 shows the purchase button and its three texts. Otherwise
            // received == 1 selects the received layout, and any other received value, including
            // null, selects the unclaimed layout.
            if (item.purchased == 0) {//未购买
                //礼包 上
                fragmentBinding.groupReceived.visibility = View.GONE
                //自己的内容（上）未购买
                fragmentBinding.tvSuperGiftMsg.setVisible(true)
                fragmentBinding.ivBottomBt.setVisible(true)
                fragmentBinding.tvBtText1.setVisible(true)
                fragmentBinding.tvBtText2.setVisible(true)
                fragmentBinding.tvBtText3.setVisible(true)
                fragmentBinding.tvBtText4.visibility = View.GONE
                //赋值
                fragmentBinding.tvBtText3.text =
                    item.packInfo?.currentPrice?.let { price ->
                        DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply {
                            roundingMode = RoundingMode.FLOOR
                        }.format(price)
                    } ?: ""
                fragmentBinding.tvSuperGiftMsg.text =
                    StringUtils.getString(R.string.chaozhi_jinbi_lingqu)

            } else if (item.received == 1) {//已领取
                //礼包 上
                fragmentBinding.groupReceived.visibility = View.VISIBLE
                //自己的内容（上）
                fragmentBinding.tvSuperGiftMsg.visibility = View.GONE
                fragmentBinding.ivBottomBt.visibility = View.GONE
                fragmentBinding.tvBtText1.visibility = View.GONE
                fragmentBinding.tvBtText2.visibility = View.GONE
                fragmentBinding.tvBtText3.visibility = View.GONE
                fragmentBinding.tvBtText4.visibility = View.GONE
                //赋值
                fragmentBinding.tvReceivedCount.text = buildChargeText(
                    context,
                    item.receivedCoin?.toInt() ?: 0
                )
                fragmentBinding.ivBottomBtReceived.setImageResource(R.drawable.icon_coins_super_gift_close)
                fragmentBinding.tvBottomReceived.text =
                    StringUtils.getString(R.string.chongzhi_zhouka_anniu2)

            } else {//未领取
                //礼包 上
                fragmentBinding.groupReceived.visibility = View.VISIBLE
                //自己的内容（上）
                fragmentBinding.tvSuperGiftMsg.visibility = View.GONE
                fragmentBinding.ivBottomBt.visibility = View.GONE
                fragmentBinding.tvBtText1.visibility = View.GONE
                fragmentBinding.tvBtText2.visibility = View.GONE
                fragmentBinding.tvBtText3.visibility = View.GONE
                fragmentBinding.tvBtText4.visibility = View.GONE
                //赋值
                fragmentBinding.tvReceivedCount.text = buildChargeText(
                    context,
                    item.receivedCoin?.toInt() ?: 0
                )
                fragmentBinding.ivBottomBtReceived.setImageResource(R.drawable.icon_coins_super_gift_open)
                fragmentBinding.tvBottomReceived.text =
                    StringUtils.getString(R.string.chongzhi_zhouka_anniu1)
            }

            // 最后一个 item 占 2 个 span
            val superGiftItemCount = item.progress?.size ?: 0
            val gridLayoutManager = GridLayoutManager(context, 4)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == superGiftItemCount - 1) 2 else 1
                }
            }

            fragmentBinding.rvSuperGiftContent.layoutManager = gridLayoutManager
            fragmentBinding.rvSuperGiftContent.adapter = adapter
            // Passing a null progress list shows an empty grid.
            adapter.setList(item.progress)

            // The listener is set in every state, but it acts only for an unpurchased pack.
            fragmentBinding.ivBottomBt.setSingleClickListener {
                val activity = activity
                if (item.purchased == 0) {
                    // The button stays disabled after the tap. Nothing in this fragment re-enables
                    // it.
                    fragmentBinding.ivBottomBt.isEnabled = false
                    val packInfo = item.packInfo
                    if (activity is MyCoinsActivity) {
                        activity.packInfo = packInfo
                    }
                    if (activity is MyCoinsActivity) {
                        activity.showLoadingDialog()
                    }
                    // orderId is cleared before createOrder(true) runs.
                    if (activity is MyCoinsActivity) {
                        activity.orderId = null
                    }
                    if (activity is MyCoinsActivity) {
                        activity.createOrder(true)
                    }
                }
            }

            fragmentBinding.ivBottomBtReceived.setSingleClickListener {
                val activity = activity
                // Proceeds unless received is 1 or id or dailyCoin is null. Tracing received = 1:
                // the let gives false, false == false is true, and the negation blocks the claim.
                // Tracing received = 0 or null: the left side is false, so only the null checks
                // decide.
                if (!(item.received?.let { it != 1 } == false || item.id == null || item.dailyCoin == null)
                ) {
                    val giftId = item.id ?: 0
                    val dailyCoin = item.dailyCoin ?: 0L
                    if (activity is MyCoinsActivity) {
                        // The claim request is registered with the activity through addHttpEngine,
                        // and ReceivedGiftBagListener gets the daily coin amount.
                        RLoadingDialog.show(activity, false)
                        val request = PaymentReceivedSuperValueGiftListRequest()
                        request.giftId = giftId
                        request.listener = ReceivedGiftBagListener(activity, dailyCoin)
                        activity.addHttpEngine(request.executeStream())
                    }
                }
            }
        }
    }

    /**
     * Builds the text shown as the claimed coin count.
     */
    companion object {

        @JvmStatic
        fun buildChargeText(
            context: Context, coins: Int
        ): SpannableStringBuilder {
            // This word only reserves the place for the coin icon. The image span covers it, so
            // the icon is drawn where the word would appear.
            val chargeTextDays = "Charge"
            // For 1200 coins the result is the resource string, then " Charge 1200".
            val fullText =
                StringUtils.getString(R.string.chongzhi_zhouka_tianshu1) + " $chargeTextDays $coins"

            // indexOf takes the first occurrence of the word anywhere in the full text.
            val chargeStart = fullText.indexOf(chargeTextDays)
            val chargeEnd = chargeStart + chargeTextDays.length

            // If the drawable cannot be loaded, the plain text is returned without an icon.
            val drawable = context.getDrawable(R.drawable.biz_ui_game_gold)
            val spannable = SpannableStringBuilder(fullText)

            drawable?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight) // 关键：设置 drawable 的尺寸
                val verticalImageSpan =
                    VerticalImageSpan(drawable, 0, 0)
                spannable.setSpan(
                    verticalImageSpan,
                    chargeStart,
                    chargeEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            return spannable
        }
    }
}
