/*
 * Shows a horizontal list of gift recipients with a select-all control. Selection is stored only
 * in each adapter item's selected flag. A tap on an item goes through the adapter callback into
 * refreshSelectionState and then to the outside AnchorSelectListener. The select-all control sets
 * every flag through selectAll or deselectAll. allSelected mirrors whether every item is selected
 * and drives the select-all icon. setAnchorData loads the items and then either selects all of
 * them or recomputes the state from the flags the items already carry.
 */
package chat.bithouse.kachi.biz.gift.authorlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.gift.authorlist.adapter.BizGiftAnchorAdapter
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo
import chat.bithouse.kachi.biz.gift.databinding.BizGiftAnchorsBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument

// Notified by the anchor adapter when an anchor's selection is toggled
interface AnchorAdapterCallback {
    /**
     * Called after the tapped item's flag has already been flipped and the list redrawn.
     */
    fun onSelectionChanged()
}

class BizGiftAnchorsView : CustomConstraint, View.OnClickListener {
    /**
     * Fires after any selection change, whether it comes from an item tap or from the select-all
     * control.
     */
    interface AnchorSelectListener {
        fun onAnchorSelectChanged()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    private var anchorAdapter: BizGiftAnchorAdapter? = null
    private var binding: BizGiftAnchorsBinding? = null
    /**
     * The select-all icon is recomputed before the outside listener is told, so the UI is already
     * current when the listener reacts.
     */
    private val anchorAdapterCallback = object : AnchorAdapterCallback {
        override fun onSelectionChanged() {
            refreshSelectionState()
            anchorSelectListener?.onAnchorSelectChanged()
        }
    }

    // inflateLayout runs from the super constructor, before the callback above exists.
    init {
        anchorAdapter?.anchorCallback = anchorAdapterCallback
    }

    /**
     * Only setQuanmaiStatus writes this field. It starts as true, so a select-all tap made before
     * any data arrives calls deselectAll, which returns at once on the empty list.
     */
    private var allSelected = true

    /**
     * Builds a fresh list in adapter order on each read, and the list is empty when there are no
     * items or none are selected.
     */
    val selectedAnchors: List<BizGiftPlayerInfo>
        get() {
            val selectedAnchors = mutableListOf<BizGiftPlayerInfo>()
            val datas = anchorAdapter?.items
            if (datas.isNullOrEmpty()) return selectedAnchors

            datas.forEach {
                if (it.selected) selectedAnchors.add(it)
            }


            return selectedAnchors
        }

    /**
     * Null when the adapter has not been created.
     */
    val anchors: List<BizGiftPlayerInfo>?
        get() = anchorAdapter?.items
    private var anchorSelectListener: AnchorSelectListener? = null
    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        when (v?.id) {

        }

    }

    override fun getLayoutId() = R.layout.biz_gift_anchors
    override fun inflateLayout() {
        binding = BizGiftAnchorsBinding.inflate(LayoutInflater.from(context), this)
        anchorAdapter = BizGiftAnchorAdapter()
        initViews()
    }

    override fun initViews() {
        binding?.let {
            it.tvGiftFor.text = StringUtils.getString(R.string.songli_songgei_wenan)
            it.tvSelectAll.text = StringUtils.getString(R.string.songli_songgei_all)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.rvAnchors.layoutManager = layoutManager
            it.rvAnchors.adapter = anchorAdapter
            val itemDecoration = GridItemDecoration(
                DisplayUtils.dp2px(BizUtils.app, 8f), 0, 0
            )
            it.rvAnchors.addItemDecoration(itemDecoration)
            // Any partial selection counts as not all selected. For example, with 2 of 3 selected
            // a tap selects all three, and a second tap clears them all.
            it.vSelectAll.setSingleClickListener {
                if (allSelected) {
                    //当前全部选中
                    deselectAll()
                } else {
                    //当前没有全部选中
                    selectAll()
                }
                // The listener is told after either branch, even when the list is empty and
                // nothing changed.
                anchorSelectListener?.onAnchorSelectChanged()
            }
        }

    }

    /**
     * After the flags are cleared, refreshSelectionState runs on a non-empty list, finds an
     * unselected item and so keeps allSelected false.
     */
    private fun deselectAll() {
        val datas = anchorAdapter?.items
        if (datas.isNullOrEmpty()) return
        datas.forEach {
            it.selected = false
        }
        setQuanmaiStatus(false)
        anchorAdapter?.notifyDataSetChanged()
        refreshSelectionState()
    }

    /**
     * Keeps allSelected, the icon's selected state and its background in step with one another.
     */
    private fun setQuanmaiStatus(quanmai: Boolean) {
        allSelected = quanmai
        binding?.ivSelectAll?.isSelected = quanmai
        binding?.ivSelectAll?.setBackgroundResource(if (quanmai) R.drawable.biz_gift_icon_user_selected else R.drawable.icon_report_unselected)
    }

    /**
     * With defaultSelect false, whatever selected flags the incoming anchors already carry are
     * kept as they are.
     */
    fun setAnchorData(anchors: ArrayList<BizGiftPlayerInfo>, defaultSelect: Boolean) {
        anchorAdapter?.setData(anchors)
        if (defaultSelect) {
            selectAll()
        } else {
            refreshSelectionState()
        }
    }

    /**
     * The uniform flag turns false at the first unselected item, so the select-all icon is on only
     * when every item is selected. For example, with 3 items and 1 selected, uniform is false,
     * selectedCount is 1, and that one anchor is passed on. An empty list returns early and leaves
     * the previous icon state unchanged.
     */
    fun refreshSelectionState() {
        val anchors = anchorAdapter?.items ?: emptyList()
        if (anchors.isEmpty()) return
        var selectedIndex: BizGiftPlayerInfo? = null
        var selectedCount = 0
        var uniform = true
        anchors.forEach { anchor ->
            if (anchor.selected) {
                selectedCount++
                selectedIndex = anchor
            } else {
                uniform = false
            }
        }
        setQuanmaiStatus(uniform)
        if (selectedCount == 1) {
            setSingleSelectedAnchor(selectedIndex)
        } else {
            setSingleSelectedAnchor(null)
        }
    }

    private fun setSingleSelectedAnchor(anchor: BizGiftPlayerInfo?) {


    }

    /**
     * On an empty list no flag or icon changes.
     */
    fun selectAll() {
        val datas = anchorAdapter?.items
        if (datas.isNullOrEmpty()) {
            setSingleSelectedAnchor(null)
            return
        }
        datas.forEach {
            it.selected = true
        }
        setQuanmaiStatus(true)
        anchorAdapter?.notifyDataSetChanged()
        refreshSelectionState()
    }

    fun getListener(): AnchorSelectListener? = anchorSelectListener

    /**
     * Replaces any earlier listener, and passing null stops notifications.
     */
    fun setListener(listener: AnchorSelectListener?) {
        anchorSelectListener = listener
    }


}
