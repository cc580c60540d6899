/*
 * Shows the user's diamond balance and a list of diamond-to-coin exchange levels. onCreate
 * inflates the binding, gives the list inset-aware spacing and loads the levels into the adapter
 * with PaymentChargeByDiamondRequest. onResume reloads the balance through MyWalletManager, and
 * that listener writes into binding. selectedCoin is the shared state: rows are drawn as selected
 * when they equal it. ChargeItemClickListener gets this activity and the adapter for row clicks,
 * and ExchangeCoinsAction reads selectedCoin to choose the level to exchange.
 */
package chat.bithouse.kachi.main.my.wallet

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.formatKiloUpper
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.user.utils.BizUserUtils
import chat.bithouse.kachi.databinding.ActivityMyDiamondBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.payment.data.wallet.Diamond2Coin
import chat.bithouse.kachi.payment.data.wallet.Diamond2CoinResult
import chat.bithouse.kachi.payment.manager.MyWalletManager
import chat.bithouse.kachi.payment.request.PaymentChargeByDiamondRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar

class MyDiamondActivity : BizBaseActivity() {

    /**
     * This is public because RefreshMyDiamondDiamondListener writes the balance and withdraw views
     * through it. It is set only in onCreate, so any access before that throws.
     */
    lateinit var binding: ActivityMyDiamondBinding

    /**
     * Computed once, on the first row bind, from the current user info. It decides for every row
     * whether amounts use formatKiloUpper or the plain number.
     */
    private val needOmitNumber = lazy {
        BizUserUtils.buildUserInfo().checkNeedOmit()
    }

    private val chargeAdapter = object : BaseQuickAdapter<Diamond2Coin, BaseViewHolder>(
        R.layout.list_item_charge_diamond
    ) {
        override fun convert(holder: BaseViewHolder, item: Diamond2Coin) {
            // Selection is by equality with selectedCoin, so a row shows its new selected state
            // only when the adapter binds it again after selectedCoin changes.
            holder.itemView.isSelected = selectedCoin == item
            holder.setText(
                R.id.contentTV,
                if (needOmitNumber.value) item.get.formatKiloUpper()
                else item.get.toString()
            )
            holder.setText(
                R.id.moneyTV,
                if (needOmitNumber.value) item.use.formatKiloUpper()
                else item.use.toString()
            )
            val logoIV = holder.getView<ImageView>(R.id.logoIV)
            logoIV.loadWithPlaceholder(item.exchangeIcon, R.drawable.icon_diamond_item)
        }
    }.apply {
        setOnItemClickListener(ChargeItemClickListener(this@MyDiamondActivity, this))
    }

    private val topBarRightClickListener = View.OnClickListener {
        IntentUtils.startActivity(this, Intent(this, DiamondBillingActivity::class.java))
    }

    /**
     * Null until a level is chosen; while it is null, ExchangeCoinsAction sends no request.
     */
    var selectedCoin: Diamond2Coin? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDiamondBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
        }.init()
        val decoration = DiamondListItemDecoration(
            topOffset = 12.dpToPxInt(),
            bottomOffset = 44.dpToPxInt()
        )
        binding.mList.addItemDecoration(decoration)
        // Push the top bar below the status bar and keep the last item clear of the navigation bar
        binding.clDiamondRoot.setWindowInsetsListener { insetsCompat ->
            (binding.topBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insetsCompat.top
            // Recomputed from the fixed 44dp base each time, so repeated inset callbacks do not
            // stack; a 48px navigation bar gives 44dp plus 48px. Invalidating is needed because
            // item offsets are only read again on a later layout pass.
            decoration.bottomOffset = 44.dpToPxInt() + insetsCompat.bottom
            binding.mList.invalidateItemDecorations()
        }

        binding.topBar.setTitleTextColor(getColor(R.color.white))
        binding.topBar.setBackTintColor(getColor(R.color.white))
        binding.topBar.setTitle(R.string.zuanshi_biaoti_wode)
        binding.topBar.setRightIcon(R.drawable.icon_coins_top_right)
        binding.topBar.setRightIconClickListener(topBarRightClickListener)
        getColor(R.color.white)
        getColor(R.color.color_blue_a4e9ff)

        binding.mList.layoutManager = LinearLayoutManager(this)
        binding.mList.adapter = chargeAdapter

        addHttpEngine(
            PaymentChargeByDiamondRequest().apply {
                listener = object : SimpleModelRequestListener<Diamond2CoinResult>() {
                    override fun onData(info: BizInfo<*>) {
                        // A null result or a null level list leaves the adapter as it was. This
                        // listener overrides no error callback.
                        val list = (info.data as Diamond2CoinResult?)?.diamond2CoinLevels
                        if (list != null) {
                            chargeAdapter.setList(list)
                        }
                    }
                }
            }.execute()
        )
        EventAgentWrapper.track("diamond_expo")
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the activity returns to the foreground, not only once after onCreate, so
        // the balance and withdraw views are reloaded each time.
        MyWalletManager.instance.getDiamond(RefreshMyDiamondDiamondListener(this))
    }

    class DiamondListItemDecoration(val topOffset: Int, var bottomOffset: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Views that report NO_POSITION, such as ones not bound to an adapter item, get no
            // offsets.
            val position = parent.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                // Spacing goes above every item except the first and below only the last. With
                // three items, positions 1 and 2 get topOffset and position 2 also gets
                // bottomOffset; a single item gets only bottomOffset.
                if (position > 0) {
                    outRect.top = topOffset
                }
                if (position == state.itemCount - 1) {
                    outRect.bottom = bottomOffset
                }
            }
        }
    }

}
