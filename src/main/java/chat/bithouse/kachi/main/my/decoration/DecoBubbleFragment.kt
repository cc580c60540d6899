/*
 * Shows bubble decorations in two three-column grids, one for items the user owns and one for
 * items that can still be obtained, and lets the user wear or take off an owned one. lazyLoad
 * starts two list requests with the same type value, and their callbacks fill the two adapters,
 * clear the loading state and set the empty-list labels. wornDecoration is shared state. The
 * owned-list callback sets it from the item flagged as worn, the owned adapter compares each row
 * against it to show the selected mark, and wearDeco sends its id in the wear request.
 */
package chat.bithouse.kachi.main.my.decoration

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseVPLazyFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentDecoBubbleBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.request.DecoListOwnedRequest
import chat.bithouse.kachi.main.my.decoration.request.DecoListRequest
import chat.bithouse.kachi.main.my.decoration.request.DecoWearRequest
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbedex.widget.RLoadingDialog
import unnamed.ItemClickHandler

/**
 * 类说明:   气泡道具
 */
class DecoBubbleFragment : BaseVPLazyFragment<FragmentDecoBubbleBinding>() {

    // 已经佩戴的气泡
    var wornDecoration: DecorationBean? = null

    /**
     * Backgrounds are picked by list position modulo the array size, so with seven drawables the
     * item at position 7 wraps back to the first one.
     */
    val bubbleBackgrounds = intArrayOf(
            R.drawable.bg_item_deco_avatar1, R.drawable.bg_item_deco_avatar2,
            R.drawable.bg_item_deco_avatar3, R.drawable.bg_item_deco_avatar4,
            R.drawable.bg_item_deco_avatar5, R.drawable.bg_item_deco_avatar6,
            R.drawable.bg_item_deco_avatar7
    )

    /**
     * Grid adapter for owned bubbles: the buy row and the way text are always hidden, and only the
     * row equal to wornDecoration shows the selected mark.
     */
    val ownedAdapter: BaseQuickAdapter<DecorationBean, BaseViewHolder> =
            object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(R.layout.list_item_deco_bubble) {
                // A forever value of exactly 1 shows the permanent label and hides the time text.
                // Any other value shows the duration rounded up by DateUtils.formatValidityCeil
                // instead.
                override fun convert(holder: BaseViewHolder, item: DecorationBean) {
                    holder.setBackgroundResource(
                            R.id.bgView,
                            bubbleBackgrounds[getItemPosition(item) % bubbleBackgrounds.size]
                    )
                    holder.setText(R.id.contentTV, item.name)
                    //3 有效期/获取方式
                    holder.setText(R.id.wayTV, item.getway)
                    //4 使用期限
                    holder.setText(R.id.usedTimeTV, DateUtils.formatValidityCeil(item.duration))
                    // 5、佩戴的标记
                    holder.setVisible(R.id.selectedView, wornDecoration == item)
                    // 6、新标签
                    holder.setGone(R.id.isNewTV, !item.isNew)
                    // 7、永久
                    holder.setGone(R.id.foreverTV, item.forever != 1)
                    // 8、时间
                    holder.setGone(R.id.usedTimeTV, item.forever == 1)
                    // 9、购买
                    holder.setGone(R.id.buyLL, true)
                    // 10、获取方式
                    holder.setGone(R.id.wayTV, true)
                    // 11、金额
                    holder.setText(R.id.moneyTV, item.sale_price.toString())
                    // 12、气泡
                    val bubbleIV = holder.getView<ImageView>(R.id.bubbleIV)
                    bubbleIV.load(item.icon)
                }
            }

    /**
     * Grid adapter for bubbles not yet owned: it never shows the worn mark, new tag, permanent
     * label or used-time text. It shows the buy row when isBuy is true and the way-to-get text
     * when it is false.
     */
    val notOwnedAdapter: BaseQuickAdapter<DecorationBean, BaseViewHolder> =
            object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(R.layout.list_item_deco_bubble) {
                override fun convert(holder: BaseViewHolder, item: DecorationBean) {
                    // 1、背景
                    holder.setBackgroundResource(
                            R.id.bgView,
                            bubbleBackgrounds[getItemPosition(item) % bubbleBackgrounds.size]
                    )
                    // 2、内容
                    holder.setText(R.id.contentTV, item.name)
                    //3 有效期/获取方式
                    holder.setText(R.id.wayTV, item.getway)
                    // This raw duration text is hidden below, so termTV carries the visible
                    // validity for these rows.
                    holder.setText(R.id.usedTimeTV, "${item.duration}")

                    // item_term is non-null only for permanent items. Otherwise the elvis below
                    // falls back to the formatted duration, so termTV is never left empty by this
                    // branch.
                    val item_term = if (item.isForever) StringUtils.getString(R.string.daoju_shijian_yongjiu) else null
                    //4 使用期限
                    holder.setText(R.id.termTV, item_term ?: DateUtils.formatValidityCeil(item.duration))
                    // 5、佩戴的标记
                    holder.setVisible(R.id.selectedView, false)
                    // 6、新标签
                    holder.setGone(R.id.isNewTV, true)
                    // 7、永久
                    holder.setGone(R.id.foreverTV, true)
                    // 8、时间
                    holder.setGone(R.id.usedTimeTV, true)
                    // 9、购买
                    holder.setGone(R.id.buyLL, item.isBuy.not())
                    // 10、获取方式
                    holder.setGone(R.id.wayTV, item.isBuy)
                    // 11、金额
                    holder.setText(R.id.moneyTV, item.sale_price.toString())
                    // 12、气泡
                    val bubbleIV = holder.getView<ImageView>(R.id.bubbleIV)
                    bubbleIV.load(item.icon)
                }
            }

    /**
     * Click listeners are attached once when the fragment is constructed, before any view exists.
     * Each one receives this fragment and the adapter it serves.
     */
    init {
        // 佩戴或取消佩戴
        ownedAdapter.setOnItemClickListener(ItemClickHandler(this, ownedAdapter, 3.toByte()))
        notOwnedAdapter.setOnItemClickListener(DecoTypeItemClickListener(this, notOwnedAdapter, 1.toByte()))
    }

    /**
     * Both grids use three columns and the same spacing decoration built from 8dp and 16dp.
     * Attaching the adapters here lets the list callbacks fill them later without touching the
     * layout.
     */
    override fun initViews() {
        setupLoading(binding.container)
        binding.ownedList.layoutManager = GridLayoutManager(activity, 3)
        binding.ownedList.addItemDecoration(
                GridItemDecoration(0, SizeUtils.dpToPx(8f), SizeUtils.dpToPx(16f))
        )
        binding.ownedList.adapter = ownedAdapter
        binding.notOwnedList.layoutManager = GridLayoutManager(activity, 3)
        binding.notOwnedList.addItemDecoration(
                GridItemDecoration(0, SizeUtils.dpToPx(8f), SizeUtils.dpToPx(16f))
        )
        binding.notOwnedList.adapter = notOwnedAdapter
    }

    /**
     * Both requests use type 5, so the owned and obtainable lists cover the same category. The
     * loading view is shown only when both adapters are empty. A retry or a later call with data
     * already present refreshes the lists without covering them.
     */
    override fun lazyLoad() {
        // 1 获取已有的气泡
        DecoListOwnedRequest.newSelfRequest().apply {
            type = 5
            listener = DecoOwnedListCallback(this@DecoBubbleFragment)
        }.execute()
        // 2 获取可以获取的气泡
        DecoListRequest().apply {
            type = 5
            listener = DecoListCallback(this@DecoBubbleFragment)
        }.execute()
        if (ownedAdapter.data.isEmpty() && notOwnedAdapter.data.isEmpty()) {
            loadingManager?.showLoading()
        }
    }

    // 佩戴或取消（false）
    fun wearDeco(position: Int, wear: Boolean) {
        // The dialog is cancelled by WearDecoCallback on both data and error. The id sent comes
        // from wornDecoration, so it must already refer to the chosen item. useMode is 1 to wear
        // and 2 to take off, and position is passed on only so the callback can rebind that row.
        RLoadingDialog.show(context, true)
        DecoWearRequest.newUseRequest().apply {
            setDecorationId(wornDecoration?.id)
            useMode = if (wear) 1 else 2
            listener = WearDecoCallback(wear, this@DecoBubbleFragment, position)
        }.executeStream()
    }

    /**
     * Retrying from the error view reruns both list requests and shows loading again only if
     * nothing was loaded.
     */
    override fun onRetry() {
        lazyLoad()
    }
    /**
     * The exposure event is tracked on every resume, not only on the first lazy load.
     */
    override fun onResume() {
        super.onResume()
        EventAgentWrapper.track("ride_mall_expo")
    }
}
