/*
 * Shows the selectable chat prices for either video or voice chat, chosen by the "key_type" extra,
 * and sends the user's pick to the server. onCreate reads chatType, builds the list around the
 * shared priceAdapter, loads prices with VideoChatPriceRequest and fills the current-price text,
 * then calls showDiamondsDesc on a user's first visit. Tapping a row opens a tip dialog.
 * setChatPrice sends UpdateVideoChatPriceRequest and, once the server accepts, moves the selection
 * mark to the chosen item and rebinds the current-price text.
 */
package chat.bithouse.kachi.my

import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.bindRichText
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.ActivityPrivatePriceBinding
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.my.adapter.PriceAdapter
import chat.bithouse.kachi.my.model.ChatPrice
import chat.bithouse.kachi.my.model.ChatPriceBean
import chat.bithouse.kachi.my.request.UpdateVideoChatPriceRequest
import chat.bithouse.kachi.my.request.VideoChatPriceRequest
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog

//视频价格
class VideoPriceActivity : BizBaseActivity() {
    companion object {
        /**
         * chatType value for video. Any other value is treated as voice by the requests and the
         * preference key.
         */
        const val videoType = 0
    }
    private val priceAdapter = PriceAdapter()
    private lateinit var binding: ActivityPrivatePriceBinding
    /**
     * Read once from the intent in onCreate. It defaults to videoType when the extra is missing.
     */
    private var chatType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivatePriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 修改状态栏颜色
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            init()
        }

        chatType = intent.getIntExtra("key_type", 0)

        binding.topBar.apply {
            // Only the value 1 gets the voice title, and 0 or any other value gets the video
            // title. The requests and the preference key below instead split on videoType.
            title =
                if (chatType == 1) StringUtils.getString(R.string.yuying_jiage_biaoti) else getString(
                    R.string.shezhi_liaotian_shipin
                )
            setBackClickListener {
                finish()
            }
        }
        binding.mList.apply {
            layoutManager = LinearLayoutManager(
                this@VideoPriceActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(
                GridItemDecoration(
                    0,
                    0,
                    DisplayUtils.dpToPx(BizUtils.app, 12f)
                )
            )
            // Availability decides both the message and whether the dialog gets a confirm
            // listener. A locked item shows the too-low-level text with a null listener.
            priceAdapter.setOnItemClickListener { _, _, pos ->
                val item = priceAdapter.data[pos]
                TipDialogBuilder.create(this@VideoPriceActivity).apply {
                    title = StringUtils.getString(R.string.tips)
                    text = StringUtils.getString(if (item.checkIsAvailable()) {
                        R.string.qiehuan_shipinjiage
                    } else {
                        R.string.your_level_is_too_low
                    })
                    listener = if (item.checkIsAvailable()) {
                        PriceConfirmListener(this@VideoPriceActivity, item)
                    } else {
                        null
                    }
                }.show()
            }
            adapter = priceAdapter
        }
        VideoChatPriceRequest().also {
            it.businessType = "1"
            // This overwrites the assignment above, so "3" is sent for any non-video chatType and
            // "1" for video.
            it.businessType = if (chatType != videoType) {
                "3"
            } else {
                "1"
            }
            it.listener = object : ModelRequestListener<ChatPriceBean> {
                override fun onError(errorCode: Int, msg: String?, info: BizInfo<*>?) {
                    msg.showToastMessage()
                }

                override fun onData(info: BizInfo<*>) {
                    // The payload may be null. In that case the current-price text is bound empty
                    // and the list is left untouched.
                    val model = info.data as ChatPriceBean?
                    bindRichText(
                        this@VideoPriceActivity,
                        model?.currentPriceDesc ?: "",
                        model?.currentPriceDescAttrs ?: emptyMap(),
                        binding.tvCurrentDesc,
                        20.dpToPxInt(),
                        20.dpToPxInt(),
                    )
                    model?.let {
                        // map mutates and returns the same objects, so passing the original list
                        // to setList still shows the cleared marks and the shared income text.
                        it.list?.let { list ->
                            val data = list.map { model ->
                                model.isSelect = false
                                model.currentIncomeDesc = it.currentIncomeDesc
                                model
                            }
                            // A null usedPriceIndex becomes -1, and getOrNull also yields null for
                            // an out-of-range index, so in both cases nothing is marked. For
                            // example, usedPriceIndex 2 marks the third item.
                            data.getOrNull(it.usedPriceIndex ?: -1)?.apply {
                                isSelect = true
                            }
                            priceAdapter.setList(list)
                        }
                    }
                }
            }
            it.execute()
        }

        // The key includes the user id, so the description shows once per user and chat kind. The
        // flag is written before showing, so it is not shown again even if the screen closes at
        // once.
        val key = "${if (chatType == videoType) "video_price_desc" else "voice_price_desc"}${BizUtils.uid}"
        if (!PreferenceHelper.getBoolean(key, false)) {
            PreferenceHelper.putBoolean(key, true)
            showDiamondsDesc()
        }
    }

    /**
     * A null price does nothing. The loading dialog is cancelled on both outcomes, and the
     * selection moves only after the server accepts the change.
     */
    fun setChatPrice(price: ChatPrice) {
        val chatPrice = price.price
        if (chatPrice != null) {
            RLoadingDialog.show(this, true)
            UpdateVideoChatPriceRequest().also {
                it.businessType = "1"
                it.businessType = if (chatType == videoType) {
                    "1"
                } else {
                    "3"
                }
                it.price = chatPrice
                it.listener = object : ModelRequestListener<ChatPriceBean> {
                    override fun onError(errorCode: Int, msg: String?, info: BizInfo<*>?) {
                        RLoadingDialog.cancel()
                        msg.showToastMessage()
                    }

                    override fun onData(info: BizInfo<*>) {
                        RLoadingDialog.cancel()
                        // The lambda parameter shadows the method's price. The assignment after
                        // the loop uses the method parameter, and its mark shows only if that
                        // object is one of the adapter's items.
                        priceAdapter.data.forEach { price ->
                            price.isSelect = false
                        }
                        price.isSelect = true
                        priceAdapter.notifyDataSetChanged()

                        (info.data as ChatPriceBean?).let {
                            // let is called without ?., so this runs even for null data and binds
                            // an empty description.
                            bindRichText(
                                this@VideoPriceActivity,
                                it?.currentPriceDesc ?: "",
                                it?.currentPriceDescAttrs ?: emptyMap(),
                                binding.tvCurrentDesc,
                                20.dpToPxInt(),
                                20.dpToPxInt(),
                            )
                        }
                    }
                }
                it.execute()
            }

        }
    }
}
