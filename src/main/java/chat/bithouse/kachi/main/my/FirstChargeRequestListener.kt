/*
 * Fills the my page coin tips view with the first-charge text and colours the incentive part of it
 * yellow.
 */
package chat.bithouse.kachi.main.my

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.payment.data.FirstChargeBean

internal class FirstChargeRequestListener(private val fragment: MyFragment) :
    SimpleModelRequestListener<FirstChargeBean>() {
    override fun onData(bizInfo: BizInfo<*>) {
        // If the data, the incentive text or the text is null, the method returns before touching
        // the view, so the previous tip stays.
        val info = bizInfo.data as FirstChargeBean? ?: return
        val incentiveTxt = info.incentiveText ?: return
        val firstTipsStr = (bizInfo.data as FirstChargeBean?)?.text ?: return

        fragment.binding.coinTipsTV.apply {
            //金币高亮
            val sp = SpannableString(firstTipsStr)
            // Only the first match is coloured. For example, with text "Get 100 coins" and
            // incentive "100", indexOf gives 4, so the span covers characters 4 up to 7,
            // exclusive. When there is no match, the text is shown uncoloured.
            if (firstTipsStr.indexOf(incentiveTxt) != -1) {
                val colorSpan = ForegroundColorSpan(Color.parseColor("#FFF612"))
                sp.setSpan(
                    colorSpan,
                    firstTipsStr.indexOf(incentiveTxt),
                    firstTipsStr.indexOf(incentiveTxt) + incentiveTxt.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            text = sp
        }
    }
}
