/*
 * Shows the user's coin balance in the gift panel. Tapping it logs an event and opens the coins
 * page unless the interception hook handles the tap. The balance is loaded by refresh, which
 * starts a pocket request. BizGiftBalanceRefreshListener then delivers the value through
 * updateBalance to the private setBalance. setRefreshActive must be set to true first, or refresh
 * does nothing.
 */
package chat.bithouse.kachi.biz.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils
import chat.bithouse.kachi.biz.gift.request.BizGiftMyPocketRequest
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.alibaba.android.arouter.launcher.ARouter

class BizGiftBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : CustomConstraint(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * updateBalance is a static entry point so the listener can set the balance without access to
     * the private setter.
     */
    companion object {
        @JvmStatic
        fun updateBalance(view: BizGiftBalanceView, balance: Long) {
            view.setBalance(balance)
        }
    }

    private var balanceText: TextView? = null
    private var arrowView: ImageView? = null
    private var container: ViewGroup? = null
    /**
     * Checked on each tap. When it returns true, navigation is skipped; when it is null or returns
     * false, the coins page opens.
     */
    var jumpCoinsInterception : (()->Boolean)? = null

    override fun getLayoutId(): Int {
        return R.layout.biz_gift_balance
    }

    override fun initViews() {
        container = findViewById(R.id.gift_balance_container)
        arrowView = findViewById(R.id.img_balance_right_arrow)
        container?.setOnClickListener(this)
        balanceText = findViewById(R.id.tv_balance)
        balanceText?.let { text ->
            text.setTypeface(BizFontUtils.getDisplayRegularTypeface())
        }
        // Mirror the arrow for right-to-left layouts
        if (BizUtils.isRtl()) {
            arrowView?.let { image ->
                image.scaleX = -1f
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.gift_balance_container) {
            // Logs the text shown at tap time; if balanceText is null this becomes the string
            // "null".
            EventAgentWrapper.track("gift_panel_coin_click", "coin_left" to balanceText?.text.toString())
            if (jumpCoinsInterception?.invoke() != true) {
                // Opens the coins route with the from extra set to "4".
                ARouter.getInstance().build("/app/app/myCoins")
                    .withString("/app/app/myCoins/from", "4")
                    .navigation(context)
            }
        }
    }

    /**
     * Swaps the arrow icon, text color and background between two fixed styles; it has no effect
     * on the view state set by initViews.
     */
    fun setExperiment(isExperiment: Boolean) {
        if (isExperiment) {
            arrowView?.setImageResource(R.drawable.biz_gift_icon_add_b)
            balanceText?.setTextColor(context.getColor(R.color.color_white))
            container?.setBackgroundResource(R.drawable.round16_4dff8534)
        } else {
            arrowView?.setImageResource(R.drawable.biz_gift_icon_add)
            balanceText?.setTextColor(context.getColor(R.color.color_gray_919da7))
            container?.setBackgroundResource(R.drawable.round16_1aaab7c4)
        }
    }

    private var refreshActive = false

    /**
     * The balance is refreshed only while the panel is shown.
     */
    fun setRefreshActive(active: Boolean) {
        refreshActive = active
    }

    /**
     * Asks the pocket for the coin balance and shows it.
     */
    fun refresh() {
        // Each active call creates a new request and listener, so repeated calls can have several
        // requests in flight, and the last to return sets the text.
        if (!refreshActive) return
        val request = BizGiftMyPocketRequest()
        request.setListener(BizGiftBalanceRefreshListener(this))
        request.execute()
    }

    /**
     * Shows the raw value as a decimal string with no grouping or units, for example 1500 becomes
     * "1500".
     */
    private fun setBalance(balance: Long) {
        balanceText?.let { text ->
            text.text = balance.toString()
        }
    }

}
