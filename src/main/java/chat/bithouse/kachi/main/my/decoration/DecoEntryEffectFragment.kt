/*
 * Shows entry-effect decorations in two two-column grids: one for those the user owns and one for
 * those not owned. On lazy load the fragment fires two independent list requests, both with type
 * 3. The owned-list listener stores the worn item in wornDecoration, and the owned adapter
 * compares each row against it to show the selected marker. Each error handler shows the full-page
 * error only while both adapters are still empty; otherwise it shows a toast and that section's
 * empty text. wearDeco sends a wear or take-off request and, on success, redraws one owned row.
 */
package chat.bithouse.kachi.main.my.decoration

import android.text.TextUtils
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
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentDecoEntryEffectBinding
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
import unnamed.ItemClickHandler

class DecoEntryEffectFragment : BaseVPLazyFragment<FragmentDecoEntryEffectBinding>() {

    /**
     * The owned-list listener sets this, and a successful take-off clears it. The owned adapter
     * compares it with each bean using ==, so the marker depends on DecorationBean's equality.
     */
    var wornDecoration: DecorationBean? = null

    /**
     * Rows cycle through these backgrounds by adapter position modulo the array size. For example,
     * position 9 gives 9 % 7 = 2, the third drawable.
     */
    val entryEffectBackgrounds = intArrayOf(
        R.drawable.bg_item_deco_entry_effects1,
        R.drawable.bg_item_deco_entry_effects2,
        R.drawable.bg_item_deco_entry_effects3,
        R.drawable.bg_item_deco_entry_effects4,
        R.drawable.bg_item_deco_entry_effects5,
        R.drawable.bg_item_deco_entry_effects6,
        R.drawable.bg_item_deco_entry_effects7
    )

    /**
     * Lists owned items. The buy block and the way text are always hidden here, and the price text
     * is still filled.
     */
    val ownedAdapter =
        object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(
            R.layout.list_item_deco_entry_effect,
            null
        ) {
            override fun convert(holder: BaseViewHolder, bean: DecorationBean) {
                holder.setBackgroundResource(
                    R.id.bgView,
                    entryEffectBackgrounds[getItemPosition(bean) % entryEffectBackgrounds.size]
                )
                holder.setText(R.id.contentTV, bean.name)
                holder.setText(R.id.wayTV, bean.getway)
                // Remaining validity is shown only for items whose forever is not 1; otherwise the
                // forever badge replaces it.
                holder.setText(R.id.usedTimeTV, DateUtils.formatValidityCeil(bean.duration))
                // Only the row equal to wornDecoration shows the selected view.
                holder.setVisible(R.id.selectedView, wornDecoration == bean)
                holder.setGone(R.id.isNewTV, !bean.isNew)
                holder.setGone(R.id.foreverTV, bean.forever != 1)
                holder.setGone(R.id.usedTimeTV, bean.forever == 1)
                holder.setGone(R.id.buyLL, true)
                holder.setGone(R.id.wayTV, true)
                holder.setText(R.id.moneyTV, bean.sale_price.toString())
                val imageView = holder.getView<ImageView>(R.id.entryEffectIV)
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(bean.icon)
                    .target(imageView)
                    .build()
                imageLoader.enqueue(request)
            }
        }.apply {
            // Row clicks are handed to ItemClickHandler together with this fragment and this
            // adapter.
            setOnItemClickListener(ItemClickHandler(this@DecoEntryEffectFragment, this, 4.toByte()))
        }

    /**
     * Lists items the user does not own. It never shows the selected, new, forever or
     * remaining-time views.
     */
    val notOwnedAdapter =
        object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(
            R.layout.list_item_deco_entry_effect,
            null
        ) {
            override fun convert(holder: BaseViewHolder, bean: DecorationBean) {
                holder.setBackgroundResource(
                    R.id.bgView,
                    entryEffectBackgrounds[getItemPosition(bean) % entryEffectBackgrounds.size]
                )
                holder.setText(R.id.contentTV, bean.name)
                holder.setText(R.id.wayTV, bean.getway)
                holder.setText(R.id.usedTimeTV, bean.duration.toString())
                // The term reads the permanent-duration string when isForever is true. Otherwise
                // it is the formatted validity of duration.
                holder.setText(
                    R.id.termTV,
                    StringUtils.getString(R.string.daoju_shijian_yongjiu).takeIf { bean.isForever }
                        ?: DateUtils.formatValidityCeil(bean.duration)
                )
                holder.setVisible(R.id.selectedView, false)
                holder.setGone(R.id.isNewTV, true)
                holder.setGone(R.id.foreverTV, true)
                holder.setGone(R.id.usedTimeTV, true)
                // Buyable items show the buy block. The others show their way text instead, so
                // exactly one of the two is visible.
                holder.setGone(R.id.buyLL, !bean.isBuy)
                holder.setGone(R.id.wayTV, bean.isBuy)
                holder.setText(R.id.moneyTV, bean.sale_price.toString())
                val imageView = holder.getView<ImageView>(R.id.entryEffectIV)
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(bean.icon)
                    .target(imageView)
                    .build()
                imageLoader.enqueue(request)
            }
        }.apply {
            // Clicks in this list go to DecoTypeItemClickListener, not to the handler used by the
            // owned list.
            setOnItemClickListener(
                DecoTypeItemClickListener(
                    this@DecoEntryEffectFragment,
                    this,
                    2.toByte()
                )
            )
        }

    /**
     * A retry re-runs both list requests.
     */
    override fun onRetry() {
        lazyLoad()
    }

    override fun initViews() {
        // The loading manager wraps the container and must exist before lazyLoad calls
        // showLoading, showError or hideContainer on it.
        setupLoading(binding.container)
        with(binding) {
            // Both grids use two columns and the same spacing decoration, so owned and not-owned
            // cards line up.
            ownedList.layoutManager = GridLayoutManager(activity, 2)
            ownedList.addItemDecoration(
                GridItemDecoration(
                    0,
                    SizeUtils.dpToPx(8f),
                    SizeUtils.dpToPx(16f)
                )
            )
            ownedList.adapter = ownedAdapter
            notOwnedList.layoutManager = GridLayoutManager(activity, 2)
            notOwnedList.addItemDecoration(
                GridItemDecoration(
                    0,
                    SizeUtils.dpToPx(8f),
                    SizeUtils.dpToPx(16f)
                )
            )
            notOwnedList.adapter = notOwnedAdapter
        }
    }

    /**
     * The two requests run independently, and each fills only its own adapter, so either list can
     * arrive first.
     */
    override fun lazyLoad() {
        // 3 selects the entry effect decorations
        DecoListOwnedRequest.newSelfRequest().apply {
            type = 3
            this.listener = (LoadOwnedDecoListListener(this@DecoEntryEffectFragment))
        }.execute()
        DecoListRequest().apply {
            type = 3
            this.listener = (object : ModelRequestListener<ArrayList<DecorationBean>> {
                override fun onError(code: Int, message: String?, info: BizInfo<*>) {
                    // The full-page error appears only when neither list has data. Otherwise the
                    // other list stays visible, and this section shows its empty text plus a
                    // toast, using a default network message when message is empty.
                    if (ownedAdapter.data.isEmpty() && notOwnedAdapter.data.isEmpty()) {
                        loadingManager?.showError()
                    } else {
                        binding.notOwnedNoDataTV.setVisible(true)
                        (if (TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message)
                            ?.let { showToastMessage(it) }
                    }
                }

                override fun onData(info: BizInfo<*>) {
                    // Any successful response hides the loading view, even if the other request is
                    // still pending.
                    loadingManager?.hideContainer()
                    (info.data as ArrayList<DecorationBean>?)?.let {
                        binding.notOwnedNoDataTV.setVisible(it.isEmpty())
                        if (it.isEmpty()) {
                            notOwnedAdapter.setList(it)
                        } else {
                            notOwnedAdapter.setList(it)
                        }
                    }
                }

            })
        }.execute()
        // The loading view is shown only when both lists are empty, so a reload over existing data
        // keeps the old rows on screen.
        if (ownedAdapter.data.isEmpty() && notOwnedAdapter.data.isEmpty()) {
            loadingManager?.showLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        // The exposure event is tracked on every resume, not only on the first load.
        EventAgentWrapper.track("room_entry_mall_expo")
    }

    /**
     * The request carries the id of wornDecoration; position only selects which owned row to
     * redraw afterwards. The blocking dialog is cancelled in both callbacks.
     */
    fun wearDeco(position: Int, wear: Boolean) {
        RLoadingDialog.show(context, true)
        DecoWearRequest.newUseRequest().apply {
            setDecorationId(wornDecoration?.id)
            // 1 wears the decoration, 2 takes it off
            useMode = if (wear) 1 else 2
            this.listener = (object : ModelRequestListener<String> {
                override fun onError(code: Int, message: String, info: BizInfo<*>) {
                    RLoadingDialog.cancel()
                    showToastMessage(message)
                }

                override fun onData(info: BizInfo<*>) {
                    RLoadingDialog.cancel()
                    // A response counts as success only when errno is 0. A successful take-off
                    // clears wornDecoration so the redrawn row loses its marker, while a
                    // successful wear leaves the field unchanged here.
                    if (info.errno == 0) {
                        if (!wear) {
                            showToastMessage(getString(R.string.zhuangban_quxiao_toast))
                            wornDecoration = null
                        }
                        ownedAdapter.notifyItemChanged(position)
                    }
                }

            })
        }.executeStream()
    }

    /**
     * This listener is shared with NotOwnedAdapterRetryAction, so both paths update the owned list
     * the same way.
     */
    internal class LoadOwnedDecoListListener(
        private val fragment: DecoEntryEffectFragment
    ) : ModelRequestListener<ArrayList<DecorationBean>> {
        override fun onData(info: BizInfo<*>) {
            // A response whose data is null still hides the loading view but leaves the owned
            // adapter untouched.
            fragment.loadingManager?.hideContainer()
            (info.data as ArrayList<DecorationBean>?)?.let {
                fragment.binding.ownedNoDataTV.setVisible(it.isEmpty())
                if (it.isEmpty()) {
                    fragment.ownedAdapter.setList(it)
                } else {
                    // If several beans are marked worn, the last one wins. If none is,
                    // wornDecoration keeps its earlier value.
                    for (bean in it) {
                        if (bean.isWear) {
                            fragment.wornDecoration = bean
                        }
                    }
                    fragment.ownedAdapter.setList(it)
                }
            }
        }

        override fun onError(
            code: Int,
            message: String?,
            info: BizInfo<*>
        ) {
            // The rule matches the not-owned handler: full-page error only while both lists are
            // empty, otherwise a toast and the owned empty text.
            if (fragment.ownedAdapter.data.isEmpty() && fragment.notOwnedAdapter.data.isEmpty()) {
                fragment.loadingManager?.showError()
            } else {
                fragment.binding.ownedNoDataTV.setVisible(true)
                (if (TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message)
                    ?.let { showToastMessage(it) }
            }
        }

    }

}
