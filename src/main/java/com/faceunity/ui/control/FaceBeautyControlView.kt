/*
 * Connects the beauty panel's tabs, item list, seek bar, compare button and reset button to a
 * FaceBeautyDataFactory. Tapping an item or a filter records it and moves the bar to its stored
 * intensity. Dragging the bar then writes the new intensity back through the factory. Only one of
 * selected and selectedFilter is set at a time, and that one decides what the bar controls. The
 * host fills the item lists; this view only reads them.
 */
package com.faceunity.ui.control

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.faceunity.ui.databinding.LayoutFaceBeautyControlBinding
import com.faceunity.ui.databinding.ListItemControlTitleImageCircleBinding
import com.midazo.faceunity.beauty.FaceBeautyBean
import com.midazo.faceunity.beauty.FaceBeautyDataFactory
import com.midazo.faceunity.beauty.FaceBeautyFilterBean

/**
 * 美颜面板：tabs of skin items, face-shape items and filters; the bar sets the selected one's
 * intensity in [mDataFactory]. Holding the compare button shows the picture without beauty, and
 * reset puts every item back to its default.
 */
@SuppressLint("ClickableViewAccessibility")
class FaceBeautyControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = LayoutFaceBeautyControlBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Any tap or drag that reaches the factory before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataFactory: FaceBeautyDataFactory

    /** Each item's range and default, by key. */
    var mModelAttributeRange = HashMap<String, FaceBeautyBean>()

    /** Skin items. */
    var mSkinBeauty = ArrayList<FaceBeautyBean>()

    /** Face-shape items. */
    var mShapeBeauty = ArrayList<FaceBeautyBean>()

    /** Further face-shape items, listed after [mShapeBeauty]. */
    var mShapeBeautySubItem = ArrayList<FaceBeautyBean>()

    /** Filters. */
    var mFilters = ArrayList<FaceBeautyFilterBean>()

    /** The face-shape values the panel shows, by key. */
    var mFaceShapeUIValue = HashMap<String, Double>()

    private val mBeautyAdapter = ItemAdapter<FaceBeautyBean>({ it.title }) { _, item -> selectItem(item) }
    val mFiltersAdapter = ItemAdapter<FaceBeautyFilterBean>({ it.title }) { position, filter ->
        selected = null
        // The bar shows a filter's intensity as a percentage; for example, 0.4 becomes 40.
        selectedFilter = filter
        mDataFactory.onFilterSelected(position, filter)
        binding.beautySeekBar.progress = (filter.intensity * 100).toInt()
    }

    private var selected: FaceBeautyBean? = null
    private var selectedFilter: FaceBeautyFilterBean? = null
    private var switchTabEnable = false

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = mBeautyAdapter
        binding.tvBeauty.setOnClickListener { showTab(mSkinBeauty) }
        // Builds a new combined list on each click, with the shape items first and the sub-items
        // after them.
        binding.tvBeautiful.setOnClickListener { showTab(mShapeBeauty + mShapeBeautySubItem) }
        binding.tvFilter.setOnClickListener {
            // Shows whatever the host has put into mFiltersAdapter; this tab does not fill it.
            if (switchTabEnable) binding.recyclerView.adapter = mFiltersAdapter
        }
        binding.beautySeekBar.max = 100
        binding.beautySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Without this check, progress set in code, as on selection, would write the
                // displayed value back into the factory.
                if (!fromUser) return
                selected?.let {
                    // Scales the percentage to the item's own range; for example, progress 50 with
                    // max 0.8 gives 0.4.
                    val value = progress / 100.0 * it.max
                    mDataFactory.updateParamIntensity(it.key, value)
                    if (mFaceShapeUIValue.containsKey(it.key)) mFaceShapeUIValue[it.key] = value
                } ?: selectedFilter?.let {
                    it.intensity = progress / 100.0
                    // The index is looked up in mFilters, so the filter must be one of its
                    // elements; otherwise the index passed is -1.
                    mDataFactory.onFilterSelected(mFilters.indexOf(it), it)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.ivCompare.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> mDataFactory.enableFaceBeauty(false)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mDataFactory.enableFaceBeauty(true)
            }
            // Consuming every event, ACTION_DOWN included, is what lets ACTION_UP and
            // ACTION_CANCEL arrive and turn beauty back on.
            true
        }
        binding.ivReset.setOnClickListener {
            mDataFactory.resetParams()
            // The map is replaced, not updated, so it now holds the factory's values after the
            // reset.
            mFaceShapeUIValue = mDataFactory.getCurrentFaceShapeUIValue()
            // Selecting the item again moves the bar to its reset intensity; when a filter is
            // selected, the bar stays where it was.
            selected?.let(::selectItem)
        }
    }

    /** Tabs switch only once enabled (the screen enables them shortly after it opens). */
    fun setPreviewNVBSwitchTabEnable(enable: Boolean) {
        switchTabEnable = enable
        // Fills the list with skin items only when it is still empty, so a tab already chosen is
        // kept.
        if (enable && mBeautyAdapter.itemCount == 0) mBeautyAdapter.setData(mSkinBeauty)
    }

    private fun showTab(items: List<FaceBeautyBean>) {
        if (!switchTabEnable) return
        mBeautyAdapter.setData(items)
        binding.recyclerView.adapter = mBeautyAdapter
    }

    private fun selectItem(item: FaceBeautyBean) {
        selected = item
        selectedFilter = null
        // Does the reverse of the bar listener; for example, intensity 0.4 with max 0.8 gives
        // progress 50.
        binding.beautySeekBar.progress = (mDataFactory.getParamIntensity(item.key) / item.max * 100).toInt()
    }

    /** A row of titled items; a tap selects one. */
    class ItemAdapter<T>(private val title: (T) -> String, private val onSelect: (Int, T) -> Unit) :
        RecyclerView.Adapter<ItemAdapter.Holder>() {
        private var data: List<T> = emptyList()

        class Holder(val binding: ListItemControlTitleImageCircleBinding) : RecyclerView.ViewHolder(binding.root)

        @SuppressLint("NotifyDataSetChanged")
        fun setData(list: List<T>) {
            data = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ListItemControlTitleImageCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = data[position]
            holder.binding.tvControl.text = title(item)
            // Reads the position when the click happens, so the reported index stays correct after
            // items move.
            holder.binding.root.setOnClickListener { onSelect(holder.bindingAdapterPosition, item) }
        }
    }
}
