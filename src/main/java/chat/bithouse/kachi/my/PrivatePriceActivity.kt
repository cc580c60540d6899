/*
 * Lists the private-chat price tiers and lets the user switch to another tier. onCreate loads the
 * tiers, renders the current price description as rich text, marks the tier at usedPriceIndex as
 * selected and hands the list to priceAdapter. Tapping a tier opens PriceConfirmDialog. On
 * confirm, its PriceConfirmListener calls updatePrice, which sends the price to the server. Only
 * after the server succeeds does it move the selection and refresh the description. The diamonds
 * explanation is shown once per user id, tracked by a preference flag.
 */
package chat.bithouse.kachi.my

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.bindRichText
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.ActivityPrivatePriceBinding
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.my.adapter.PriceAdapter
import chat.bithouse.kachi.my.model.ChatPrice
import chat.bithouse.kachi.my.model.ChatPriceBean
import chat.bithouse.kachi.my.request.PrivateChatPriceRequest
import chat.bithouse.kachi.my.request.UpdatePrivateChatPriceRequest
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog

class PrivatePriceActivity : BizBaseActivity() {
    private lateinit var binding: ActivityPrivatePriceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivatePriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
        }.init()
        binding.topBar.setTitle(getString(R.string.shezhi_liaotian_siliao))
        binding.topBar.setBackClickListener { finish() }
        // This first access builds the lazy priceAdapter, together with its item click listener.
        binding.mList.adapter = priceAdapter
        binding.mList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.mList.addItemDecoration(
            GridItemDecoration(
                0, 0, DisplayUtils.dpToPx(
                    BizUtils.app, 12f
                )
            )
        )

        val request = PrivateChatPriceRequest()
        request.listener = object : ModelRequestListener<ChatPriceBean> {
            override fun onError(errno: Int, errmsg: String, info: BizInfo<*>) {
                showToastMessage(errmsg)
            }

            override fun onData(info: BizInfo<*>) {
                val result = info.data as ChatPriceBean?
                val currentPriceDesc = result?.currentPriceDesc.orEmpty()
                val currentPriceDescAttrs = result?.currentPriceDescAttrs ?: emptyMap()
                bindRichText(
                    this@PrivatePriceActivity,
                    currentPriceDesc,
                    currentPriceDescAttrs,
                    binding.tvCurrentDesc,
                    20.dpToPxInt(),
                    20.dpToPxInt()
                )
                result?.let {
                    val list = it.list
                    list?.let {
                        for (chatPrice in it) {
                            // Every tier is cleared first and given the response's single shared
                            // income text, because the response carries that text once rather than
                            // per tier.
                            chatPrice.isSelect = false
                            chatPrice.currentIncomeDesc = result.currentIncomeDesc
                        }
                        // A null index becomes -1, and getOrNull then returns null, so no tier is
                        // selected. For example, with five tiers an index of 2 selects the third
                        // tier, while 7 or -1 selects none.
                        val index = result.usedPriceIndex ?: -1
                        val select = it.getOrNull(index)
                        select?.isSelect = true
                        priceAdapter.setList(it)
                    }
                }
            }
        }
        request.execute()

        // The user id is part of the key, so each account on the device sees the explanation once.
        val key = "private_chat_price_desc" + BizUtils.getUid()
        if (!PreferenceHelper.getBoolean(key, false)) {
            // The flag is written before the explanation is shown, so it is not shown again even
            // if the user leaves at once.
            PreferenceHelper.putBoolean(key, true)
            showDiamondsDesc()
        }
    }

    fun updatePrice(item: ChatPrice) {
        // A tier without a price sends no request and shows no loading dialog.
        val price = item.price ?: return
        RLoadingDialog.show(this, true)
        val request = UpdatePrivateChatPriceRequest()
        request.price = price
        request.listener = object : ModelRequestListener<ChatPriceBean> {
            override fun onError(errno: Int, errmsg: String, info: BizInfo<*>) {
                RLoadingDialog.cancel()
                showToastMessage(errmsg)
            }

            override fun onData(info: BizInfo<*>) {
                RLoadingDialog.cancel()
                // The selection moves only after the server accepts the price, so on error the
                // previous tier stays highlighted. item is the same object held in the adapter's
                // data, so the redraw picks up its new flag.
                priceAdapter.data.forEach {
                    it.isSelect = false
                }
                item.isSelect = true
                priceAdapter.notifyDataSetChanged()
                // The description shown is refreshed from the update response, not from the price
                // list loaded in onCreate.
                val result = info.data as ChatPriceBean?
                val currentPriceDesc = result?.currentPriceDesc.orEmpty()
                val currentPriceDescAttrs = result?.currentPriceDescAttrs ?: emptyMap()
                bindRichText(
                    this@PrivatePriceActivity,
                    currentPriceDesc,
                    currentPriceDescAttrs,
                    binding.tvCurrentDesc,
                    20.dpToPxInt(),
                    20.dpToPxInt()
                )
            }
        }
        request.execute()
    }

    /**
     * Each tap opens a confirmation dialog rather than changing the price directly. The new price
     * is applied only after the user confirms.
     */
    private val priceAdapter: PriceAdapter by lazy {
        PriceAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val chatPrice = data.getOrNull(position)
                chatPrice?.let {
                    PriceConfirmDialog(
                        context = this@PrivatePriceActivity,
                        chatPrice = it,
                        dialogListener = PriceConfirmListener(
                            this@PrivatePriceActivity,
                            it
                        )
                    ).show()
                }
            }
        }
    }
}
