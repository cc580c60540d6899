/*
 * Provides a template for a reward dialog: subclasses supply the title, content and reward list,
 * and may change the confirm text or prepare state in onPrepareViews. afterViews fills the texts,
 * wires close and confirm to a plain dismiss, and shows the rewards in a three-column grid whose
 * icons load through Coil. In a posted runnable, a decoration chosen by item count computes
 * horizontal insets so the items land at set positions. onStart then widens the window and sets
 * its dim.
 */
package chat.bithouse.kachi.biz.baseui.dialog.reward

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogFirstChargeSuccessBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.roundToInt
import unnamed.MiscUtils

abstract class BaseRewardDialog : BaseVBFDialogFragment<DialogFirstChargeSuccessBinding>() {

    /**
     * Resolved once, when the dialog object is constructed. getConfirmText returns it unless a
     * subclass overrides that method.
     */
    private val defaultConfirmText = StringUtils.getString(R.string.sure)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFirstChargeSuccessBinding {
        return DialogFirstChargeSuccessBinding.inflate(inflater, container, false);
    }

    override fun afterViews() {
        val binding = binding ?: return
        // Runs before getTitle, getContent, getConfirmText and getRewardList are read, so a
        // subclass can prepare the data they return.
        onPrepareViews()

        binding.titleTV.text = getTitle()
        binding.contentTV.text = getContent()
        binding.confirmTV.text = getConfirmText()

        binding.closeIV.setSingleClickListener {
            dismissSafely()
        }
        binding.confirmTV.setSingleClickListener {
            dismissSafely()
        }

        // The gradient title needs an attached context, and without one the title keeps its layout
        // color.
        val ctx = context
        if (ctx != null) {
            val darkStartColor = ctx.getColor(R.color.color_red_ff55d7)
            val darkEndColor = ctx.getColor(R.color.color_red_a694ff)
            binding.titleTV.setGradient(
                intArrayOf(darkStartColor, darkEndColor),
                GradientTextView.GradientDirection.Vertical
            )
        }
        // The 74dp value is passed as the decoration's spacing, which its math treats as each
        // item's width. The 295dp value is the grid width that the decoration splits into three
        // column slots.
        val itemHeightDp = 74
        val mListTotalWidthDp = 295
        val itemHeight = itemHeightDp.dpToPxInt()
        val mListTotalWidth = mListTotalWidthDp.dpToPxInt()

        binding.mList.layoutManager = GridLayoutManager(context, 3)
        if (BizUtils.isRtl()) {
            binding.mList.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        binding.mList.adapter = rewardAdapter
        // The adapter gets its own mutable copy of the subclass's list.
        rewardAdapter.setList(getRewardList().toMutableList())

        // Posting defers the decoration until already queued work has run. The item count at that
        // moment picks the decoration's mode: 1, 2, or any other count.
        binding.mList.post {
            binding.mList.addItemDecoration(
                FirstChargeRewardDecoration(
                    rewardAdapter.data.size,
                    mListTotalWidth,
                    itemHeight
                )
            )
        }

    }

    private val rewardAdapter =
        object : BaseQuickAdapter<RewardDialogBean, BaseViewHolder>(R.layout.list_item_first_charge_success_dialog) {
            // Each row's count label is numDesc prefixed with x, so "3" shows as x3.
            override fun convert(holder: BaseViewHolder, item: RewardDialogBean) {
                val logoIV = holder.getView<ImageView>(R.id.logoIV)
                val context = logoIV.context
                val loader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(item.icon)
                    .target(logoIV)
                    .build()
                loader.enqueue(request)
                holder.setText(R.id.nameTV, item.title.toString())
                val numDesc = "x" + item.numDesc
                holder.setText(R.id.timeTV, numDesc)
            }
        }

    abstract fun getRewardList(): List<RewardDialogBean>

    abstract fun getTitle(): String

    abstract fun getContent(): String

    open fun getConfirmText(): String {
        return defaultConfirmText
    }

    open fun onPrepareViews() {

    }

    /**
     * Centers a wrap-content window with full dim and transparent system bars. The navigation bar
     * is recolored only when the device has one.
     */
    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        val params = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        params.windowAnimations = R.style.BottomDialogAnimation
        params.dimAmount = 1f
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable())
        val bar = ImmersionBar.with(this, false)
            .transparentBar()
        if (ImmersionBar.hasNavigationBar(this)) {
            bar.navigationBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
        }
        bar.init()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    /**
     * Sets width to MATCH_PARENT, height to WRAP_CONTENT and dim to 0.75 on the window attributes.
     * Whichever of this method and applyWindowStyle runs last decides those three values.
     */
    override fun onStart() {
        super.onStart()
        // The !! requires a dialog with a window at this point and throws otherwise, whereas the
        // check below returns quietly.
        val lp: WindowManager.LayoutParams = dialog?.window?.attributes!!
        lp.dimAmount = 0.75f

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val window = dialog?.window ?: return
        window.setAttributes(lp)
    }

    //间距以3列为基准
    class FirstChargeRewardDecoration(
        private val mode: Int,
        private val totalWidth: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {

        /**
         * Must match the span count of 3 given to the GridLayoutManager in afterViews, since each
         * item's column is its position modulo this value.
         */
        private val spanCount = 3
        private val topOffset: Int = 3.dpToPxInt()
        private val bottomOffset: Int = 3.dpToPxInt()
        private val sidePadding: Int = 16.dpToPxInt()

        /**
         * Each column owns a slot of totalWidth / 3. The mode gives each item's desired left and
         * right edges across the whole width, and the insets are the distances from the slot's
         * edges to those, so they can be negative.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views without an adapter position, such as ones being removed, get no offsets.
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            outRect.top = topOffset
            outRect.bottom = bottomOffset

            val column = position % spanCount
            val avgColumnWidth = totalWidth / spanCount.toFloat()
            val expectedLeft: Float
            val expectedRight: Float
            when (mode) {
                // With one item, the item is centered, with its left edge at half the width left
                // over.
                1 -> {
                    expectedLeft = (totalWidth - spacing) / 2.0f
                    expectedRight = expectedLeft + spacing
                }

                // With two items, there are three equal gaps. At 3x density, an 885px width and
                // 222px items give a gap of 147, with left edges at 147 and 516.
                2 -> {
                    val gap = (totalWidth - spacing * (spanCount - 1)) / (spanCount.toFloat())
                    expectedLeft = gap + (spacing + gap) * column
                    expectedRight = expectedLeft + spacing
                }

                // 左右16dp边距，中间可变间距
                else -> {
                    // Any other count gets 16dp outer edges and equal gaps between columns. At 3x
                    // density (width 885, item 222, padding 48) the gap is 61.5, so column 2 spans
                    // 615 to 837. Its slot runs from 590 to 885, giving insets of 25 and 48.
                    val availableWidth = totalWidth - sidePadding * 2
                    val gap: Float = if (spanCount <= 1) {
                        0f
                    } else {
                        (availableWidth - spacing * spanCount) / (spanCount - 1).toFloat()
                    }
                    expectedLeft = sidePadding + (spacing + gap) * column
                    expectedRight = expectedLeft + spacing
                }
            }

            val leftInset = (expectedLeft - avgColumnWidth * column).roundToInt()
            val rightInset = (avgColumnWidth * (column + 1) - expectedRight).roundToInt()

            // Under RTL the grid mirrors its columns, so the two insets swap sides.
            if (BizUtils.isRtl()) {
                outRect.left = rightInset
                outRect.right = leftInset
            } else {
                outRect.left = leftInset
                outRect.right = rightInset
            }
        }
    }
}
