/*
 * Shows the coin charge packs and starts an order when one is tapped. onViewCreated wires the
 * RecyclerView to chargeAdapter and sends a PaymentChargePackRequest, whose
 * ChargePackRequestListener later fills that adapter. The selected pack is kept as packInfo on the
 * hosting MyCoinsActivity, and convert compares every row against it to draw the highlight. A tap
 * stores the pack there, redraws the rows, detaches the click listener and asks the activity to
 * create the order.
 */
package chat.bithouse.kachi.main.my.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.throttleClick
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.BottomDecoration
import chat.bithouse.kachi.databinding.FragmentMyCoinsContentBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.wallet.ChargeMultiQuickItem
import chat.bithouse.kachi.main.my.wallet.MyCoinsActivity
import chat.bithouse.kachi.payment.request.PaymentChargePackRequest
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CoinsFragment : BaseFragment() {

    /**
     * Set in onCreateView and null before it.
     */
    var binding: FragmentMyCoinsContentBinding? = null
    /**
     * Only read in onViewCreated, so it must be set before the view is created to take effect.
     */
    var showBackground = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMyCoinsContentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.mList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.mList.adapter = chargeAdapter
        binding.mList.isNestedScrollingEnabled = false
        chargeAdapter.setOnItemClickListener(chargeOnItemClickListener)
        binding.mList.addItemDecoration(BottomDecoration(6.dpToPxInt()))
        // Bottom padding is 21dp plus the system bottom inset, so the last row clears the
        // navigation bar.
        binding.clRoot.setWindowInsetsListener { insets: Insets ->
            binding.clRoot.setPadding(0, 0, 0, 21.dpToPxInt() + insets.bottom)
        }
        if (!showBackground) {
            binding.vBg.isVisible = false
            binding.cardContent.setBackgroundColor(BizUtils.app.getColor(R.color.color_white_ffffff))
        }
        // The response goes to ChargePackRequestListener, which calls chargeAdapter.setList on
        // this fragment.
        executeRequest(
            PaymentChargePackRequest().apply {
                source = 1
                target = ""
                listener = ChargePackRequestListener(this@CoinsFragment)
            }.executeStream()
        )
    }

    /**
     * Created with the fragment, so it exists before onViewCreated attaches it or the listener
     * fills it.
     */
    val chargeAdapter = object : BaseMultiItemQuickAdapter<ChargeMultiQuickItem, BaseViewHolder>() {
        init {
            // The item type reported by each ChargeMultiQuickItem selects one of these two
            // layouts.
            addItemType(1, R.layout.list_item_charge)
            addItemType(2, R.layout.list_item_charge_bonus)
        }

        override fun convert(holder: BaseViewHolder, item: ChargeMultiQuickItem) {
            val pack = item.chargePack
            // A row is selected only when its pack equals the activity's packInfo; under any other
            // host it is never selected.
            holder.itemView.isSelected = ((activity as? MyCoinsActivity)?.packInfo == pack)
            holder.getView<ImageView>(R.id.logoIV).loadWithPlaceholder(
                pack.icon,
                R.drawable.icon_coins_item,
            )
            holder.setBackgroundResource(
                R.id.container,
                R.drawable.bg_pay_item_selected.takeIf {
                    (activity as? MyCoinsActivity)?.packInfo == pack
                } ?: R.drawable.bg_pay_item,
            )
            // A pack of 100 with bonus 20 shows "100+20"; with bonus 0 it shows "100".
            val amount = if (pack.bonusAmount > 0) {
                "${pack.amount}+${pack.bonusAmount}"
            } else {
                pack.amount.toString()
            }
            holder.setText(R.id.contentTV, amount)
            // isFirstCharge of 0 picks the first text, and any other value picks the first-charge
            // text.
            val isFirstChargeStr = R.string.jinbi_chongzhi_zengsong1.takeIf { pack.isFirstCharge == 0 }
                ?: R.string.jinbi_shouchong_wenan1
            holder.setText(
                R.id.isFirstChargeTV,
                getString(isFirstChargeStr),
            )
            holder.setText(R.id.bonusAmountTV, "${pack.bonusAmount}")
            holder.setText(R.id.identifierTV, pack.currencyIdentifier)

            // Keeps at most two decimals, rounding down, with a '.' separator whatever the device
            // locale: 4.999 shows "4.99" and 5.0 shows "5".
            holder.setText(
                R.id.moneyTV,
                DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply {
                    roundingMode = RoundingMode.FLOOR
                }.format(pack.currentPrice)
            )
            // The label is shown only for first-charge packs.
            holder.setGone(R.id.labelTV, pack.isFirstCharge == 0)
        }
    }

    val chargeOnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            this.throttleClick {
                // position indexes the adapter's current data list.
                val pack = chargeAdapter.data[position].chargePack
                // Analytics label: "0" if not first charge, "1" if first charge with a bonus, "2"
                // if first charge without one.
                val label = if (pack.isFirstCharge == 0) {
                    "0"
                } else {
                    if (pack.bonusAmount > 0) {
                        "1"
                    } else {
                        "2"
                    }
                }
                EventAgentWrapper.track(
                    "recharge_click",
                    "good_price" to pack.currentPrice.toString(),
                    "recharge_label" to label
                )
                (activity as? MyCoinsActivity)?.packInfo = pack
                // Every row is rebound so the highlight moves to the newly chosen pack.
                chargeAdapter.notifyDataSetChanged()
                (activity as? MyCoinsActivity)?.showLoadingDialog()
                // From here on, taps on the list reach no handler until chargeOnItemClickListener
                // is set on the adapter again.
                chargeAdapter.setOnItemClickListener(null)
                (activity as? MyCoinsActivity)?.orderId = null
                (activity as? MyCoinsActivity)?.createOrder(false)
            }
        }
    }
}
