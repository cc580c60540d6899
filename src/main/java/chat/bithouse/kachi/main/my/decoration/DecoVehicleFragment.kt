/*
 * Shows the user's vehicle decorations in two two-column grids, one for owned items and one for
 * items not yet owned, and lets the user wear or remove an owned item. lazyLoad sends two list
 * requests. OwnedDecoListListener fills ownedAdapter, and the inline listener fills
 * notOwnedAdapter. On error, each listener chooses between the full-page error state and a
 * per-list no-data text, depending on whether either adapter already holds data.
 * selectedDecoration is shared state: the owned listener sets it, ownedAdapter reads it to draw
 * the selected marker, and wearDeco sends its id and clears it after a removal.
 */
package chat.bithouse.kachi.main.my.decoration

import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.fragment.BaseVPLazyFragment
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentDecoVehicleBinding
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

class DecoVehicleFragment : BaseVPLazyFragment<FragmentDecoVehicleBinding>() {

    // Item backgrounds, cycled by item position.
    val vehicleBackgrounds = intArrayOf(
        R.drawable.bg_item_deco_vehicle1,
        R.drawable.bg_item_deco_vehicle2,
        R.drawable.bg_item_deco_vehicle3,
        R.drawable.bg_item_deco_vehicle4,
        R.drawable.bg_item_deco_vehicle5,
        R.drawable.bg_item_deco_vehicle6,
        R.drawable.bg_item_deco_vehicle7
    )

    /**
     * Adapter for owned items. It reads selectedDecoration on each bind, so after the selection
     * changes, the affected rows must be notified to redraw.
     */
    val ownedAdapter = object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(
        R.layout.list_item_deco_vehicle, null
    ) {


        override fun convert(holder: BaseViewHolder, item: DecorationBean) {
            // The background cycles through the seven drawables by list position; for example,
            // position 9 gives 9 % 7 = 2, the third drawable.
            holder.setBackgroundResource(
                R.id.bgView,
                vehicleBackgrounds[getItemPosition(item) % vehicleBackgrounds.size]
            )
            holder.setText(R.id.contentTV, item.name)
            holder.setText(R.id.wayTV, item.getway)
            holder.setText(R.id.usedTimeTV, DateUtils.formatValidityCeil(item.duration))
            // The marker shows only on the item equal to selectedDecoration; with no selection, no
            // row shows it.
            holder.setVisible(R.id.selectedView, selectedDecoration == item)
            holder.setGone(R.id.isNewTV, !item.isNew)
            // foreverTV and usedTimeTV are exclusive: forever == 1 shows the permanent badge, and
            // any other value shows the remaining validity formatted from duration.
            holder.setGone(R.id.foreverTV, item.forever != 1)
            holder.setGone(R.id.usedTimeTV, item.forever == 1)
            // Owned rows never show the buy block or the way-to-get text, even though wayTV was
            // filled above.
            holder.setGone(R.id.buyLL, true)
            holder.setGone(R.id.wayTV, true)
            holder.setText(R.id.moneyTV, item.sale_price.toString())
            holder.getView<ImageView>(R.id.vehicleIV).load(getMediumResizedUrl(item.icon))
        }
    }

    /**
     * Adapter for items the user does not own. These rows never show the selected marker, the new
     * badge or the owned validity texts.
     */
    val notOwnedAdapter = object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(
        R.layout.list_item_deco_vehicle, null
    ) {

        override fun convert(holder: BaseViewHolder, item: DecorationBean) {
            holder.setBackgroundResource(
                R.id.bgView,
                vehicleBackgrounds[getItemPosition(item) % vehicleBackgrounds.size]
            )
            holder.setText(R.id.contentTV, item.name)
            holder.setText(R.id.wayTV, item.getway)
            holder.setText(R.id.usedTimeTV, item.duration.toString())
            // termTV shows the permanent-duration string when isForever is true; otherwise it
            // shows duration through the same ceiling formatter the owned rows use.
            holder.setText(
                R.id.termTV, StringUtils.getString(R.string.daoju_shijian_yongjiu).takeIf { item.isForever }
                    ?: DateUtils.formatValidityCeil(item.duration)
            )
            holder.setVisible(R.id.selectedView, false)
            holder.setGone(R.id.isNewTV, true)
            holder.setGone(R.id.foreverTV, true)
            holder.setGone(R.id.usedTimeTV, true)
            // Exactly one of buyLL and wayTV is visible: buyable items show the price block, and
            // the others show how to obtain them.
            holder.setGone(R.id.buyLL, !item.isBuy)
            holder.setGone(R.id.wayTV, item.isBuy)
            holder.setText(R.id.moneyTV, item.sale_price.toString())
            holder.getView<ImageView>(R.id.vehicleIV).load(getMediumResizedUrl(item.icon))
        }
    }


    /**
     * Click listeners are attached at construction, before any view exists; the adapters are plain
     * fields, so this needs no binding.
     */
    init {
        ownedAdapter.setOnItemClickListener(ItemClickHandler(this, ownedAdapter))
        notOwnedAdapter.setOnItemClickListener(DecoTypeItemClickListener(this, notOwnedAdapter, 4))
    }

    override fun initViews() {
        setupLoading(binding.container)

        // Both lists use the same two-column grid with the same spacing decoration.
        binding.ownedList.layoutManager = GridLayoutManager(activity, 2)
        binding.ownedList.addItemDecoration(GridItemDecoration(0, SizeUtils.dpToPx(8f), SizeUtils.dpToPx(16f)))
        binding.ownedList.adapter = ownedAdapter

        binding.notOwnedList.layoutManager = GridLayoutManager(activity, 2)
        binding.notOwnedList.addItemDecoration(GridItemDecoration(0, SizeUtils.dpToPx(8f), SizeUtils.dpToPx(16f)))
        binding.notOwnedList.adapter = notOwnedAdapter

    }

    /**
     * Fires the owned and not-owned list requests back to back; onRetry calls this again from the
     * error page.
     */
    override fun lazyLoad() {
        val request = DecoListOwnedRequest.newSelfRequest()
        request.type = 1
        request.listener = (OwnedDecoListListener(this))
        request.execute()


        // The catalogue request uses the same type value as the owned request above.
        val listRequest = DecoListRequest()
        listRequest.type = 1
        listRequest.listener = (object : ModelRequestListener<ArrayList<DecorationBean>> {
            override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
                // The full-page error appears only when neither list has data. Otherwise the
                // existing lists stay, and this list's no-data text plus a toast report the
                // failure.
                if (ownedAdapter.data.isEmpty() && notOwnedAdapter.data.isEmpty()) {
                    loadingManager?.showError()
                } else {
                    binding.notOwnedNoDataTV.setVisible(true)
                    val errMsg =
                        if (message.isNullOrEmpty()) StringUtils.getString(R.string.wangluo_wu_toast) else message
                    errMsg?.apply {
                        showToastMessage(errMsg)
                    }
                }
            }

            override fun onData(info: BizInfo<*>?) {
                // Any successful response hides the loading container, whichever of the two
                // requests arrives first.
                loadingManager?.hideContainer()
                (info!!.data as ArrayList<DecorationBean>?)?.also { data ->
                        binding.notOwnedNoDataTV.setVisible(data.isEmpty())
                        // An empty result clears the old rows explicitly, so a reload cannot leave
                        // stale items on screen.
                        if (data.isEmpty()) {
                            notOwnedAdapter.data.clear()
                            notOwnedAdapter.notifyDataSetChanged()
                        } else {
                            notOwnedAdapter.setList(data)
                        }

                    }
            }
        })
        listRequest.execute()
        // The loading state is shown only when both adapters are empty, so a retry or reload over
        // existing data keeps the lists visible instead of covering them.
        if (ownedAdapter.data.isEmpty() && notOwnedAdapter.data.isEmpty()) {
            loadingManager?.showLoading()
        }
    }


    var selectedDecoration: DecorationBean? = null

    /**
     * Wears (wear = true, useMode 1) or removes (useMode 2) the selected vehicle. The id sent is
     * selectedDecoration's, not looked up by position; position only picks the owned row to
     * redraw.
     */
    fun wearDeco(position: Int, wear: Boolean) {
        // A blocking dialog covers the request, and both callbacks cancel it.
        RLoadingDialog.show(context, true)
        val request = DecoWearRequest.newUseRequest()
        request.setDecorationId(selectedDecoration?.id)
        request.useMode = (if (wear) 1 else 2)
        request.listener = (object : ModelRequestListener<String?> {
            override fun onError(code: Int, message: String, info: BizInfo<*>?) {
                RLoadingDialog.cancel()
                showToastMessage(message)
            }

            override fun onData(info: BizInfo<*>?) {
                RLoadingDialog.cancel()
                // Only errno 0 counts as success; any other errno closes the dialog with no toast
                // and no redraw.
                if (info!!.errno == 0) {
                    if (!wear) {
                        showToastMessage(getString(R.string.zhuangban_quxiao_toast))
                        // After a removal the selection is cleared, so the redraw below hides the
                        // marker on that row.
                        selectedDecoration = null
                    }
                    ownedAdapter.notifyItemChanged(position)
                }
            }
        })
        request.executeStream()
    }

    override fun onRetry() {
        lazyLoad()
    }

    /**
     * The analytics event is tracked on every resume, not only on the first display.
     */
    override fun onResume() {
        super.onResume()
        EventAgentWrapper.track("ride_mall_expo")
    }
}
