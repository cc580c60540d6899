/*
 * Shows two three-column grids of type 2 decorations: the ones the user owns and the ones they do
 * not. Each grid is filled by its own request when the page lazily loads. Tapping an owned item
 * records it as the selection before a wear request is sent, and WearDecoCallback restores the
 * saved earlier selection if that request fails. The owned-list callback sets both the selection
 * and the worn item from the server's isWear flags. When the view is destroyed, a seat-update
 * event is posted if those two ids differ. The full-page error appears only while both grids are
 * empty.
 */
package chat.bithouse.kachi.main.my.decoration

import android.text.TextUtils
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.RoomUpdateSeatEvent
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setInvisible
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.fragment.BaseVPLazyFragment
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.databinding.FragmentDecoAvatarBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.request.DecoListOwnedRequest
import chat.bithouse.kachi.main.my.decoration.request.DecoListRequest
import chat.bithouse.kachi.main.my.decoration.request.DecoWearRequest
import chat.bithouse.kachi.manager.EventBusManager

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbedex.widget.RLoadingDialog
import com.opensource.svgaplayer.SVGAImageView

import unnamed.MiscUtils

class DecoAvatarFragment : BaseVPLazyFragment<FragmentDecoAvatarBinding>() {

    /**
     * The owned item that shows the highlight. It is set as soon as a row is tapped, before the
     * server answers, and it is put back to previousSelection when the wear request fails.
     */
    private var selectedDecoration: DecorationBean? = null
    /**
     * The item the owned list reported as worn when it loaded. Nothing else updates it, so
     * onDestroyView compares that loaded state with the final selection.
     */
    private var wornDecoration: DecorationBean? = null
    /**
     * The selection from before the latest tap, kept only so a failed wear request can roll back
     * to it.
     */
    private var previousSelection: DecorationBean? = null

    /**
     * Both grids cycle through these seven backgrounds by position modulo 7. For example, the row
     * at position 9 gets 9 % 7 = 2, which is the third drawable.
     */
    val bgResIds = intArrayOf(
        R.drawable.bg_item_deco_avatar1,
        R.drawable.bg_item_deco_avatar2,
        R.drawable.bg_item_deco_avatar3,
        R.drawable.bg_item_deco_avatar4,
        R.drawable.bg_item_deco_avatar5,
        R.drawable.bg_item_deco_avatar6,
        R.drawable.bg_item_deco_avatar7,
    )

    private val ownedAdapter = object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(R.layout.list_item_deco_avatar) {
        override fun convert(holder: BaseViewHolder, item: DecorationBean) {
            holder.setBackgroundResource(
                R.id.bgView,
                bgResIds[getItemPosition(item) % bgResIds.size]
            )
            holder.setText(R.id.contentTV, item.name)
            holder.setText(R.id.wayTV, item.getway)
            holder.setText(R.id.usedTimeTV, DateUtils.formatValidityCeil(item.duration))
            // The comparison uses ==, so the highlight follows DecorationBean's equality. After a
            // list reload, the selection is one of the freshly loaded instances.
            val isSelected = selectedDecoration == item
            holder.setVisible(R.id.selectedView, isSelected)

            // The new badge shows only for isNew items. When forever is 1, the forever label
            // replaces the remaining-time text, and any other value shows the remaining time
            // instead.
            holder.setGone(R.id.isNewTV, !item.isNew)
            holder.setGone(R.id.foreverTV, item.forever != 1)
            holder.setGone(R.id.usedTimeTV, item.forever == 1)

            // owned view: hide buy section
            holder.setGone(R.id.buyLL, true)
            holder.setGone(R.id.wayTV, true)

            holder.setGone(R.id.mSVGAImage, true)
            holder.setText(R.id.moneyTV, item.sale_price.toString())
            holder.getView<ImageView>(R.id.avatarIV)
                .loadWithDefaults(BizUtils.getAvatar().getMediumResizedUrl())

            // The animation is decoded only when the item has a resource URL, and the view's
            // visibility then depends on whether that URL is null.
            val svgaImage = holder.getView<SVGAImageView>(R.id.mSVGAImage)
            item.resource?.let { url ->
                svgaImage.decodeFromURL(url, true, null)
            }
            svgaImage.setInvisible(item.resource == null)
        }
    }.apply {
        setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as DecorationBean
            // Tapping the row that is already selected does nothing. Otherwise the old selection
            // is saved for rollback before the new one is set. The adapter is not notified here,
            // so the highlight moves only when a successful wear request rebinds the rows.
            if (selectedDecoration != item) {
                previousSelection = selectedDecoration
                selectedDecoration = item
                wearDeco(position, true)
            }
        }
    }

    private val notOwnedAdapter = object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(R.layout.list_item_deco_avatar) {
        override fun convert(holder: BaseViewHolder, item: DecorationBean) {
            holder.setBackgroundResource(
                R.id.bgView,
                bgResIds[getItemPosition(item) % bgResIds.size]
            )
            holder.setText(R.id.contentTV, item.name)
            holder.setText(R.id.wayTV, item.getway)
            holder.setText(R.id.usedTimeTV, item.duration.toString())
            // takeIf gives null when the item is not forever, so the Elvis operator falls back to
            // the formatted duration. Forever items show the fixed string instead.
            holder.setText(
                R.id.termTV,
                StringUtils.getString(R.string.daoju_shijian_yongjiu).takeIf { item.isForever }
                    ?: DateUtils.formatValidityCeil(item.duration)
            )
            holder.setVisible(R.id.selectedView, false)

            holder.setGone(R.id.isNewTV, true)
            // The buy section and the way text are exclusive: isBuy items show the buy section,
            // and all others show how the item is obtained.
            holder.setGone(R.id.buyLL, !item.isBuy)
            holder.setGone(R.id.wayTV, item.isBuy)
            holder.setGone(R.id.foreverTV, true)
            holder.setGone(R.id.usedTimeTV, true)

            holder.setText(R.id.moneyTV, item.sale_price.toString())
            holder.getView<ImageView>(R.id.avatarFrameIV).load(item.icon.getMediumResizedUrl())
        }
    }.apply {
        setOnItemClickListener(DecoTypeItemClickListener(this@DecoAvatarFragment, this, 0))
    }

    override fun initViews() {
        setupLoading(binding.container)
        with(binding) {
            // Both grids use the same three-column layout and the same spacing values, converted
            // from dp.
            ownedList.layoutManager = GridLayoutManager(activity, 3)
            ownedList.addItemDecoration(GridItemDecoration(0, SizeUtils.dpToPx(8f), SizeUtils.dpToPx(16f)))
            ownedList.adapter = ownedAdapter

            notOwnedList.layoutManager = GridLayoutManager(activity, 3)
            notOwnedList.addItemDecoration(GridItemDecoration(0, SizeUtils.dpToPx(8f), SizeUtils.dpToPx(16f)))
            notOwnedList.adapter = notOwnedAdapter
        }
    }

    override fun lazyLoad() {
        // The owned request and the catalog request both ask for type 2 and report to separate
        // callbacks, so each grid fills independently of the other. If newSelfRequest yields null,
        // the safe call sends nothing.
        DecoListOwnedRequest.newSelfRequest()
            .apply {
                type = 2
                listener = OwnedDecoListCallback(this@DecoAvatarFragment)
            }
            ?.execute()

        DecoListRequest()
            .apply {
                type = 2
                listener = DecoListCallback(this@DecoAvatarFragment)
            }
            ?.execute()

        // Show loading only if both lists are empty
        if (ownedAdapter.data.isEmpty() && notOwnedAdapter.data.isEmpty()) {
            // On a retry while either grid already has rows, no spinner appears and the existing
            // rows stay visible.
            loadingManager?.showLoading()
        }
    }

    private fun wearDeco(position: Int, wear: Boolean) {
        // A blocking dialog stays up until WearDecoCallback closes it on either the error path or
        // the data path.
        RLoadingDialog.show(context, true)
        DecoWearRequest.newUseRequest().apply {
            setDecorationId(selectedDecoration?.id)
            // useMode is 1 to put the decoration on and 2 to take it off. The id sent is whatever
            // selectedDecoration holds at the time of the call.
            useMode = if (wear) 1 else 2
            listener = WearDecoCallback(wear, this@DecoAvatarFragment, position)
        }.executeStream()
    }

    override fun onRetry() {
        lazyLoad()
    }

    override fun onDestroyView() {
        // Notify the room seats if the worn decoration changed
        if (wornDecoration?.id != selectedDecoration?.id) {
            EventBusManager.getInstance().getEventBus().post(RoomUpdateSeatEvent())
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The analytics event is sent on every resume, not only on the first load.
        EventAgentWrapper.onEvent("avatar_frame_mall_expo")
    }

    // ── Callbacks ────────────────────────────────────────────────────────────

    class WearDecoCallback(
        private val mIsWear: Boolean,
        private val mFragment: DecoAvatarFragment,
        private val position: Int,
    ) : ModelRequestListener<String> {

        /**
         * On a failed request the dialog closes, the selection goes back to the one saved before
         * the tap, and the server message is shown. No rows are rebound, since the tap itself
         * never redrew them.
         */
        override fun onError(code: Int, msg: String, info: BizInfo<*>) {
            RLoadingDialog.cancel()
            mFragment.selectedDecoration = mFragment.previousSelection
            showToastMessage(msg)
        }

        override fun onData(info: BizInfo<*>) {
            RLoadingDialog.cancel()
            // A non-zero errno closes the dialog and restores the earlier selection, with no toast
            // and no refresh.
            if (info.errno == 0) {
                if (!mIsWear) {
                    MiscUtils.showFormattedToast(R.string.zhuangban_quxiao_toast)
                    mFragment.selectedDecoration = null
                }
                // All rows are rebound so only the current selection shows the highlight.
                mFragment.ownedAdapter.notifyDataSetChanged()
            } else {
                mFragment.selectedDecoration = mFragment.previousSelection
            }
        }
    }

    class DecoListCallback(
        private val mFragment: DecoAvatarFragment,
    ) : ModelRequestListener<ArrayList<DecorationBean>> {

        /**
         * When both grids are empty, the full-page error is shown, and its retry goes back through
         * lazyLoad. Otherwise the not-owned empty label is shown along with a toast, and any rows
         * already present are left as they are.
         */
        override fun onError(code: Int, msg: String?, info: BizInfo<*>) {
            if (mFragment.ownedAdapter.data.isEmpty() && mFragment.notOwnedAdapter.data.isEmpty()) {
                mFragment.loadingManager?.showError()
            } else {
                mFragment.binding.notOwnedNoDataTV.setVisible(true)
                (if (TextUtils.isEmpty(msg)) StringUtils.getString(R.string.wangluo_wu_toast) else msg)
                    ?.let { showToastMessage(it) }
            }
        }

        override fun onData(info: BizInfo<*>) {
            mFragment.loadingManager?.hideContainer()
            // Null data ends the callback after the container is hidden, leaving the grid and its
            // empty label as they were.
            val list = info.data as ArrayList<DecorationBean>? ?: return
            mFragment.binding.notOwnedNoDataTV.setVisible(list.isEmpty())
            // An empty result clears any rows from an earlier load, so stale items do not remain
            // next to the empty label.
            if (list.isEmpty()) {
                mFragment.notOwnedAdapter.data.clear()
                mFragment.notOwnedAdapter.notifyDataSetChanged()
            } else {
                mFragment.notOwnedAdapter.setList(list)
            }
        }
    }

    class OwnedDecoListCallback(
        private val mFragment: DecoAvatarFragment,
    ) : ModelRequestListener<ArrayList<DecorationBean>> {

        /**
         * This follows the same rule as the not-owned callback: a full error only when both grids
         * are empty, otherwise the owned empty label plus a toast.
         */
        override fun onError(code: Int, msg: String?, info: BizInfo<*>) {
            if (mFragment.ownedAdapter.data.isEmpty() && mFragment.notOwnedAdapter.data.isEmpty()) {
                mFragment.loadingManager?.showError()
            } else {
                mFragment.binding.ownedNoDataTV.setVisible(true)
                (msg.takeUnless { it.isNullOrEmpty() }
                    ?: StringUtils.getString(R.string.wangluo_wu_toast))?.let { showToastMessage(it) }
            }
        }

        override fun onData(info: BizInfo<*>) {
            mFragment.loadingManager?.hideContainer()
            // Null data returns after the container is hidden, so the selection and worn item stay
            // as they were.
            val list = info.data as ArrayList<DecorationBean>? ?: return
            mFragment.binding.ownedNoDataTV.setVisible(list.isEmpty())
            if (list.isEmpty()) {
                mFragment.ownedAdapter.data.clear()
                mFragment.ownedAdapter.notifyDataSetChanged()
                // An empty list returns before the isWear scan, so selectedDecoration and
                // wornDecoration keep their earlier values.
                return
            }
            // Every item flagged isWear overwrites both fields, so if several are flagged the last
            // one wins. If none is flagged, the earlier values are kept rather than cleared.
            for (item in list) {
                if (item.isWear) {
                    mFragment.selectedDecoration = item
                    mFragment.wornDecoration = item
                }
            }
            // The worn item is set before the list is bound, so the first bind already highlights
            // it.
            mFragment.ownedAdapter.setList(list)
        }
    }
}
