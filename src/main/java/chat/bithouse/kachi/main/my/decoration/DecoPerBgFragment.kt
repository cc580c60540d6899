/*
 * Shows two two-column grids of decorations of list type 6, the ones the user owns and the ones
 * they don't, each loaded by its own request when the page lazily loads. Tapping an owned row goes
 * through wearDeco, which sends a wear or take-off request. On success it changes the shared
 * wornDecoration field and redraws the affected rows, so only the worn row shows its selected
 * marker. Unowned rows hand their clicks to DecoTypeItemClickListener. Both list listeners follow
 * one error rule: a full error page only while both grids are empty, otherwise a toast and the
 * matching no-data text.
 */
package chat.bithouse.kachi.main.my.decoration

import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setInvisible
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.fragment.BaseVPLazyFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.databinding.FragmentDecoPerbgBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.request.DecoListOwnedRequest
import chat.bithouse.kachi.main.my.decoration.request.DecoListRequest
import chat.bithouse.kachi.main.my.decoration.request.DecoWearRequest
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbedex.widget.RLoadingDialog
import com.opensource.svgaplayer.SVGAImageView

class DecoPerBgFragment : BaseVPLazyFragment<FragmentDecoPerbgBinding>() {
    /**
     * Row backgrounds cycle through these seven drawables by adapter position modulo the array
     * size; for example, position 9 gives 9 % 7 = 2, the third drawable.
     */
    val bgResIds = intArrayOf(
        R.drawable.bg_item_deco_avatar1,
        R.drawable.bg_item_deco_avatar2,
        R.drawable.bg_item_deco_avatar3,
        R.drawable.bg_item_deco_avatar4,
        R.drawable.bg_item_deco_avatar5,
        R.drawable.bg_item_deco_avatar6,
        R.drawable.bg_item_deco_avatar7
    )

    /**
     * The owned item currently worn, which rows compare against to show selectedView; it is set
     * from the owned list's isWear flag on load and changed only after a wear request succeeds.
     */
    var wornDecoration: DecorationBean? = null

    val ownedAdapter = object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(R.layout.list_item_deco_perbg) {
        override fun convert(holder: BaseViewHolder, item: DecorationBean) {
            holder.setBackgroundResource(R.id.bgView, bgResIds[getItemPosition(item) % bgResIds.size])
            holder.setText(R.id.contentTV, item.name)
            holder.setText(R.id.wayTV, item.getway)
            holder.setText(R.id.usedTimeTV, DateUtils.formatValidityCeil(item.duration))
            // Only the row equal to wornDecoration shows the marker, so changing wornDecoration
            // needs notifyItemChanged on both the old and the new rows.
            holder.setVisible(R.id.selectedView, wornDecoration == item)
            holder.setGone(R.id.isNewTV, !item.isNew)
            // A forever value of 1 shows the forever label in place of the remaining time; any
            // other value shows the formatted duration.
            holder.setGone(R.id.foreverTV, item.forever != 1)
            holder.setGone(R.id.usedTimeTV, item.forever == 1)
            holder.setGone(R.id.buyLL, true)
            holder.setGone(R.id.wayTV, true)
            holder.setGone(R.id.mSVGAImage, true)
            holder.setText(R.id.moneyTV, item.sale_price.toString())

            val perbgIV = holder.getView<ImageView>(R.id.perbgIV)
            // Every owned row loads the same avatar URL from BizUtils.getAvatar() as its preview,
            // with the decoration's own animation taken from its resource.
            val avatarUrl = BizUtils.getAvatar()
            Coil.imageLoader(perbgIV.context).enqueue(ImageRequest.Builder(perbgIV.context).apply {
                data(avatarUrl)
                target(perbgIV)
            }.build())

            val container = holder.getView<SVGAImageView>(R.id.mSVGAImage)
            // A null resource skips decoding and leaves the animation view invisible.
            item.resource?.let { resource ->
                container.decodeFromURL(resource, true, null)
            }
            container.setInvisible(item.resource == null)
        }
    }.apply {
        setOnItemClickListener { _, _, position ->
            val item = this.getItem(position)
            if (this@DecoPerBgFragment.wornDecoration == item) {
                // 如果当前选的是佩戴，那么就是去下装
                wearDeco(position, false)
            } else {
                wearDeco(position, true)
            }
        }
    }

    val notOwnedAdapter = object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(R.layout.list_item_deco_perbg) {
        override fun convert(holder: BaseViewHolder, item: DecorationBean) {
            holder.setBackgroundResource(R.id.bgView, bgResIds[getItemPosition(item) % bgResIds.size])
            holder.setText(R.id.contentTV, item.name)
            holder.setText(R.id.wayTV, item.getway)
            holder.setText(R.id.usedTimeTV, item.duration.toString())
            // Shows the permanent-validity string when isForever, otherwise the duration formatted
            // by DateUtils.formatValidityCeil.
            holder.setText(R.id.termTV, StringUtils.getString(R.string.daoju_shijian_yongjiu).takeIf { item.isForever } ?: DateUtils.formatValidityCeil(item.duration))
            holder.setVisible(R.id.selectedView, false)
            holder.setGone(R.id.isNewTV, true)
            holder.setGone(R.id.foreverTV, true)
            holder.setGone(R.id.usedTimeTV, true)
            // Purchasable items show the price block and hide the how-to-get text; other items do
            // the reverse.
            holder.setGone(R.id.buyLL, !item.isBuy)
            holder.setGone(R.id.wayTV, item.isBuy)
            holder.setText(R.id.moneyTV, item.sale_price.toString())

            val perbgIV = holder.getView<ImageView>(R.id.perbgIV)
            // Unlike owned rows, the preview here is the item's own icon.
            val imgUrl = item.icon
            Coil.imageLoader(perbgIV.context).enqueue(ImageRequest.Builder(perbgIV.context).apply {
                data(imgUrl)
                target(perbgIV)
            }.build())
        }
    }.apply {
        setOnItemClickListener(DecoTypeItemClickListener(this@DecoPerBgFragment, this, 3))
    }

    /**
     * position indexes ownedAdapter, so it must be valid for the owned list at call time. Both
     * callbacks cancel the loading dialog; a response with a nonzero errno closes it but changes
     * no state or rows.
     */
    fun wearDeco(position: Int, wear: Boolean) {
        val item = ownedAdapter.getItem(position)
        RLoadingDialog.show(context, true)
        DecoWearRequest.newUseRequest().apply {
            setDecorationId(item.id)
            // 1 wears the decoration, 2 takes it off
            useMode = if (wear) 1 else 2
            listener = object : ModelRequestListener<String> {
                override fun onData(info: BizInfo<*>) {
                    RLoadingDialog.cancel()
                    if (info.errno == 0) {
                        if (!wear) {
                            showToastMessage(getString(R.string.zhuangban_quxiao_toast))
                            // Cleared only after a successful take-off; a successful wear sets
                            // wornDecoration to the tapped item.
                            wornDecoration = null
                        } else {
                            // The old position is looked up before wornDecoration is replaced; -1,
                            // when nothing is worn or the item is no longer in the list, skips the
                            // extra redraw.
                            val oldPos = wornDecoration?.let { ownedAdapter.getItemPosition(it) } ?: -1
                            wornDecoration = item
                            if (oldPos >= 0) ownedAdapter.notifyItemChanged(oldPos)
                        }
                        // The tapped row is redrawn, and the previously worn row on a wear.
                        ownedAdapter.notifyItemChanged(position)
                    }
                }

                override fun onError(code: Int, message: String, info: BizInfo<*>) {
                    RLoadingDialog.cancel()
                    showToastMessage(message)
                }
            }
        }.executeStream()
    }

    /**
     * Both grids use two columns and the same spacing decoration; setupLoading ties the loading
     * and error states to container.
     */
    override fun initViews() {
        setupLoading(binding.container)
        binding.apply {
            ownedList.layoutManager = GridLayoutManager(activity, 2)
            ownedList.addItemDecoration(GridItemDecoration(0, SizeUtils.dpToPx(8f), SizeUtils.dpToPx(16f)))
            ownedList.adapter = ownedAdapter

            notOwnedList.layoutManager = GridLayoutManager(activity, 2)
            notOwnedList.addItemDecoration(GridItemDecoration(0, SizeUtils.dpToPx(8f), SizeUtils.dpToPx(16f)))
            notOwnedList.adapter = notOwnedAdapter
        }
    }

    /**
     * Both list requests start together with type 6 and finish independently, and whichever
     * returns data first hides the loading state. Loading is shown only when neither grid has data
     * yet, so a retry over existing rows keeps them visible.
     */
    override fun lazyLoad() {
        DecoListOwnedRequest.newSelfRequest().apply {
            type = 6
            listener = OwnedDecoListListener(this@DecoPerBgFragment)
        }.execute()
        DecoListRequest().apply {
            type = 6
            listener = object : ModelRequestListener<ArrayList<DecorationBean>> {
                override fun onData(info: BizInfo<*>) {
                    loadingManager?.hideContainer()
                    (info.data as ArrayList<DecorationBean>?)?.run {
                        binding.notOwnedNoDataTV.setVisible(this.isEmpty())
                        if (this.isEmpty()) {
                            notOwnedAdapter.data.clear()
                            notOwnedAdapter.notifyDataSetChanged()
                        } else {
                            notOwnedAdapter.setList(this)
                        }
                    }
                }

                override fun onError(code: Int, message: String?, info: BizInfo<*>) {
                    // A failure takes over the page only while both grids are empty. Otherwise the
                    // rows stay, the no-data text shows, and the server message is toasted, or the
                    // network fallback string if the message is empty.
                    if (ownedAdapter.data.isEmpty() && notOwnedAdapter.data.isEmpty()) {
                        loadingManager?.showError()
                    } else {
                        binding.notOwnedNoDataTV.setVisible(true)
                        (if (TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message)?.let {
                            showToastMessage(it)
                        }
                    }
                }
            }
        }.execute()
        if (ownedAdapter.data.isEmpty() && notOwnedAdapter.data.isEmpty()) {
            loadingManager?.showLoading()
        }
    }

    /**
     * A named class, so that OwnedDecoListReloader can refresh the owned grid with the same
     * handling.
     */
    class OwnedDecoListListener(val fragment: DecoPerBgFragment) : ModelRequestListener<ArrayList<DecorationBean>> {
        override fun onData(info: BizInfo<*>) {
            fragment.loadingManager?.hideContainer()
            (info.data as ArrayList<DecorationBean>?)?.run {
                fragment.binding.ownedNoDataTV.setVisible(this.isEmpty())
                if (this.isEmpty()) {
                    fragment.ownedAdapter.data.clear()
                    fragment.ownedAdapter.notifyDataSetChanged()
                } else {
                    // If several items have isWear, the last one wins; if none do, wornDecoration
                    // keeps its earlier value.
                    this.forEach {
                        if (it.isWear) {
                            fragment.wornDecoration = it
                        }
                    }
                    fragment.ownedAdapter.setList(this)
                }
            }
        }

        /**
         * Same error rule as the unowned list, but it toggles the owned no-data text.
         */
        override fun onError(code: Int, message: String?, info: BizInfo<*>) {
            if (fragment.ownedAdapter.data.isEmpty() && fragment.notOwnedAdapter.data.isEmpty()) {
                fragment.loadingManager?.showError()
            } else {
                fragment.binding.ownedNoDataTV.setVisible(true)
                (if (TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message)?.let {
                    showToastMessage(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on the first lazy load.
        EventAgentWrapper.track("ride_mall_expo")
    }

    /**
     * A retry reruns both list requests.
     */
    override fun onRetry() {
        lazyLoad()
    }
}
