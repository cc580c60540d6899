/*
 * Binds one billing record per row: title, full date and time, balance text, amount and icon.
 */
package chat.bithouse.kachi.main.my.wallet

import android.widget.ImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.payment.data.wallet.Billing
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CoinsBillingAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.list_item_coins_billing, null) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are held as Any and cast here, so any item that is not a Billing throws a
        // ClassCastException when its row is bound.
        val billing = item as Billing
        helper.setText(R.id.contentTV, billing.title)
        helper.setText(R.id.timeTV, AppTimeFormatter.formatDateTimeFull(billing.time))
        helper.setText(R.id.balanceTV, StringUtils.getString(R.string.jinbi_zhangdan_yue, billing.balance));
        helper.setText(R.id.moneyTV, billing.nums.toString())
        // The icon is loaded from the record's URL, with the diamond drawable as placeholder.
        helper.getView<ImageView>(R.id.logoIV).loadWithPlaceholder(billing.icon, R.drawable.icon_diamond_item)
    }
}
