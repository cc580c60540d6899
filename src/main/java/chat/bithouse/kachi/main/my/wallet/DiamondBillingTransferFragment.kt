/*
 * Shows a paged list of diamond transfer records in a pull-to-refresh list. onViewCreated gets
 * DiamondBillingVM through CommonUtils with the hosting activity, collects its transferState flow,
 * and feeds each Success into the adapter: a fresh result replaces the rows, while a load-more
 * result appends them. loadData asks the view model for records, and the refresh and load-more
 * listeners are each built with this fragment. Each row's detail text gets an inline diamond icon,
 * drawn by CenterAlignImageSpan, and one uniform text size.
 */
package chat.bithouse.kachi.main.my.wallet

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentCoinsBillingBinding
import chat.bithouse.kachi.main.my.wallet.vm.DiamondBillingVM
import chat.bithouse.kachi.main.my.wallet.vm.TransferState
import chat.bithouse.kachi.payment.data.wallet.BillingTransferInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.BillingTransferRefreshListener
import unnamed.CommonUtils

class DiamondBillingTransferFragment : BaseFragment() {

    private var binding: FragmentCoinsBillingBinding? = null
    /**
     * Public and nullable. It is assigned only in onViewCreated when activity is non-null; until
     * then, loadData and the collector do nothing through their safe calls.
     */
    @JvmField var viewModel: DiamondBillingVM? = null

    private val adapter =
        object : BaseQuickAdapter<BillingTransferInfo.TransferInfo, BaseViewHolder>(
            R.layout.list_item_diamond_billing
        ) {
            override fun convert(holder: BaseViewHolder, item: BillingTransferInfo.TransferInfo) {
                holder.setText(R.id.contentTV, item.title)

                // Builds three lines, for example "<label>: diamond50", "NO:123", then the
                // formatted time. A null transferTimestamp is formatted as 0L. The literal
                // "diamond" is a placeholder that the image span below draws over.
                val txt = StringUtils.getString(R.string.tixian_others_bill_deduction) + ": diamond${item.diamond}\nNO:${item.fromNo}\n" + AppTimeFormatter.timeFormat(
                    item.transferTimestamp ?: 0L
                )

                val spannable = SpannableStringBuilder(txt)
                //用钻石图标替换文本中的 "diamond"
                holder.getView<TextView>(R.id.timeTV).apply {

                    // indexOf returns the first match anywhere in txt, the localized label
                    // included, so the icon covers whichever "diamond" comes first.
                    val startIndex = txt.indexOf("diamond")
                    if (startIndex != -1) {
                        val endIndex = startIndex + "diamond".length
                        val diamondDrawable = context.getDrawable(R.drawable.icon_my_coins_diamond)
                        if (diamondDrawable != null) {
                            val size = dpToPxInt(14)
                            // Bounds must be set for the drawable to draw at 14dp square.
                            // CenterAlignImageSpan also reads these bounds to compute its vertical
                            // offset.
                            diamondDrawable.setBounds(0, 0, size, size)
                            val imageSpan = CenterAlignImageSpan(diamondDrawable)
                            spannable.setSpan(
                                imageSpan,
                                startIndex,
                                endIndex,
                                android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                //设置整段所有内容的字体大小为12dp（像素值）
                holder.getView<TextView>(R.id.timeTV).apply {

                    val textSize = 12
                    val sizeSpan =
                        AbsoluteSizeSpan(dpToPxInt(textSize))
                    // The range runs from 0 to the full length, so every character, the iconised
                    // placeholder included, gets the same size. text is assigned only after both
                    // spans are on the builder.
                    spannable.setSpan(
                        sizeSpan,
                        0,
                        spannable.length,
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    text = spannable
                }
                holder.getView<TextView>(R.id.timeTV).run {
                    // Adds 2dp of extra spacing between the three lines, with the multiplier left
                    // at 1.
                    setLineSpacing(dpToPxInt(2).toFloat(), 1f)
                }
                // Cleared on every bind, because a recycled holder could otherwise keep text from
                // an earlier row.
                holder.setText(R.id.balanceTV, "")
                holder.setText(R.id.moneyTV, item.amount.toString())
                holder.getView<ImageView>(R.id.logoIV)
                    .loadWithPlaceholder(item.icon, R.drawable.icon_diamond_item)
            }
        }.apply {
            setOnItemClickListener { _, _, _ ->
            }
        }
    private val refreshListener = BillingTransferRefreshListener(this)
    private val loadMoreListener = BillingTransferRefreshListener(this)

    override fun loadData() {
        val app = BizUtils.app
        viewModel?.receiveTransferRecords(checkTransferShow = false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentCoinsBillingBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the container used by the base fragment's loadingManager, which showEmpty
        // switches below when a fresh load returns no rows.
        setLoadingContainer(requireView().findViewById(R.id.feed_lives_container))
        activity?.let {
            viewModel = CommonUtils.getViewModel(it, DiamondBillingVM::class.java) as DiamondBillingVM
        }

        binding?.apply {
            launch(block = {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel?.transferState?.collect { state ->
                        srl.finishRefresh()
                        srl.finishLoadMore()
                        when (state) {
                            is TransferState.CheckShow -> {
                            }

                            is TransferState.Success -> {
                                val isFromLoadMore = state.fromLoadMore
                                val transferInfo = state.transferInfo
                                val list = transferInfo.list.orEmpty()
                                // A fresh load with no rows clears the list and shows the empty
                                // view. An empty load-more result goes to the else branch and
                                // appends nothing.
                                if (isFromLoadMore.not() && list.isEmpty()) {
                                    adapter.data.clear()
                                    adapter.notifyDataSetChanged()
                                    loadingManager?.showEmpty()
                                } else {
                                    if (isFromLoadMore.not()) {
                                        adapter.data.clear()
                                        adapter.notifyDataSetChanged()
                                    }
                                    adapter.addData(list)
                                    // When hasMore() is false, the footer is marked as having no
                                    // more data, so later load-more gestures are not offered.
                                    srl.setNoMoreData(transferInfo.hasMore().not())
                                }
                            }

                            is TransferState.Fail -> {
                                // Load-more failures are silent; only a failed fresh load shows
                                // the message as a toast.
                                if (state.fromLoadMore.not()) {
                                    state.message.showToastMessage()
                                }
                            }
                        }
                    }
                }

            })
        }

        binding?.apply {
            srl.setOnRefreshListener(refreshListener)
            srl.setOnLoadMoreListener(loadMoreListener)

            mList.layoutManager = LinearLayoutManager(activity)
            // All three spacing arguments are 0, so the decoration adds no gaps to this vertical
            // list.
            mList.addItemDecoration(GridItemDecoration(0, 0, 0))
            mList.adapter = adapter
        }
    }

    /**
     * Draws its drawable centred on the font's ascent-to-descent height rather than on ImageSpan's
     * own alignment. Only draw is overridden, so the width and line height still come from
     * ImageSpan.
     */
    class CenterAlignImageSpan(drawable: Drawable) :
        ImageSpan(drawable) {

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val b = drawable
            // save and restore keep the translate below from shifting anything else drawn later on
            // the same canvas.
            canvas.save()

            val fm = paint.fontMetricsInt
            val fontHeight = fm.descent - fm.ascent

            // Baseline for image: align image with end descent line and then move up
            // to center align it relative to font height
            val transY = (y + fm.descent - b.bounds.bottom) + (b.bounds.height() - fontHeight) / 2

            // Worked example: ascent -30, descent 8, so fontHeight is 38. With bounds 0..42 and
            // baseline y 100, transY = (100 + 8 - 42) + (42 - 38) / 2 = 68. The icon then spans
            // 68..110 around the text's 70..108. An odd difference truncates by integer division.
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }
    }
}
