/*
 * Binds MediaBean items into either a full-width header MediaView or a grid cell with a selection
 * badge. Cells are FrameLayouts holding a MediaView at child 0 and a padded FrameLayout with a
 * SelectedView at child 1, and both bind paths depend on those indices. A cell shows as selected
 * when its item is in selectedList, and shows its 1-based order when scanArgs.order is set. A
 * "Notify_Item_Selected_Status" payload refreshes only the badge. imageLoader exists only between
 * attach and detach.
 */
package com.galbedex.list

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import com.galbedex.MediaScanerController
import com.galbedex.ScanArgs
import com.galbedex.bean.MediaBean
import com.galbedex.bean.VideoBean
import com.galbedex.loader.ImageLoader
import com.galbedex.widget.MediaView
import com.galbedex.widget.SelectedView
import chat.bithouse.kachi.biz.base.utils.dpToPx
import unnamed.ClickDispatcher
import unnamed.ClickHandler
import unnamed.MediaItemClickListener

class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Exposed to Java as a plain field with no getter or setter.
     */
    @JvmField
    var scanController: MediaScanerController? = null
    var imageLoader: ImageLoader? = null
    /**
     * scanArgs, items and selectedList must all be assigned before the adapter is counted or
     * bound, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var scanArgs: ScanArgs
    lateinit var items: ArrayList<Any?>
    lateinit var selectedList: MutableList<MediaBean>

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as MediaHolder
        // Only the first payload is checked; any other payload list falls through to a full bind.
        if (payloads.isNotEmpty() && "Notify_Item_Selected_Status" == payloads[0].toString()) {
            val parent = (viewHolder.itemView as ViewGroup).getChildAt(1) as FrameLayout;
            val selectIcon = parent.getChildAt(0) as SelectedView;
        // indexOf compares items with equals and returns -1 for unselected items.
        val selectedIndex = selectedList.indexOf(items[position])
        viewHolder.itemView.isSelected = selectedIndex>=0
            // The badge shows the 1-based selection order, so the third selected item reads "3".
            // It shows no number when the item is unselected or ordering is off.
            val string =  if(viewHolder.itemView.isSelected  && scanArgs.order) (selectedIndex+1).toString() else null
            selectIcon.text = string
        } else {
            // The base implementation forwards to the two-argument onBindViewHolder, which does a
            // full bind.
            super.onBindViewHolder(viewHolder, position, payloads);
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // -100 marks the header item
        return if ((items[position] as MediaBean).type == -100) {
            // 1 selects the header layout in onCreateViewHolder; every other type builds a cell.
            1
        } else 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A new loader is made each time the adapter is attached to a RecyclerView.
        imageLoader = ImageLoader(recyclerView.context)
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MediaHolder
        val item: MediaBean
        val viewtype: Int
        // If the item lookup or cast fails, this position is skipped without binding.
        try {
            item = items[position] as MediaBean
            viewtype = getItemViewType(position)
        } catch (e: Exception) {
            e.toString()
            return
        }
        try {
            if (viewtype == 1) {
                val headerView = viewHolder.itemView as MediaView
                headerView.bindMedia(item)
                headerView.setOnClickListener(ClickDispatcher(this, 15.toByte()))
            } else {
                val select = ((viewHolder.itemView as ViewGroup)
                    .getChildAt(0) as MediaView)
                val parent = (viewHolder.itemView as ViewGroup)
                    .getChildAt(1) as FrameLayout
                val selectIcon = parent.getChildAt(0) as SelectedView;
                val selectedIndex = selectedList.indexOf(item)
                viewHolder.itemView.isSelected = selectedIndex>=0
                val string =  if(viewHolder.itemView.isSelected  && scanArgs.order) (selectedIndex+1).toString() else null
                selectIcon.text = string
                // nothing more is bound while the adapter is detached
                checkNotNull(imageLoader)
                select.bindMedia(item)
                select.setOnClickListener(
                    MediaItemClickListener(
                        this,viewHolder,
                        item
                    )
                )
                // Holders are recycled, so the badge is made visible again before the duration
                // check may hide it.
                parent.visibility = View.VISIBLE
                if (item is VideoBean) {
                    val duration = item.duration
                    // Videos longer than VideoBean.DURATION_MAX lose their badge, and their cell
                    // click is replaced by a ClickHandler.
                    if (duration > VideoBean.DURATION_MAX) {
                        parent.visibility = View.GONE
                        select.setOnClickListener(ClickHandler(4.toByte()))
                    }
                }
                parent.setOnClickListener(MediaItemClickListener(this, item,viewHolder))
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * View type 1 builds a bare MediaView. Any other type builds the cell layout whose child order
     * the bind methods index into.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val mediaView = MediaView(parent.context)
            mediaView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                    .LayoutParams.WRAP_CONTENT
            )
            return MediaHolder(mediaView)
        }
        val container = FrameLayout(parent.context)
        container.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        val parentParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.WRAP_CONTENT
        )
        val mediaView = MediaView(parent.context)
        mediaView.layoutParams = parentParams
        container.addView(mediaView)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The badge holder sits in the cell's top-end corner.
        params.gravity = Gravity.TOP or Gravity.END
        val layout = FrameLayout(parent.context)
        layout.layoutParams = params
        // The 6dp padding enlarges the clickable badge holder around the 20dp icon, since its
        // click listener is on this layout.
        val p = 6f.dpToPx().toInt()

        layout.setPadding(p, p, p, p)
        val select = SelectedView(parent.context);
        select.checkedIcon = R.drawable.media_icon_select_original_check
        select.uncheckedIcon = R.drawable.media_icon_select_original_uncheck;
        // Icons are assigned before initView; updateIcons is then called with the item icon pair.
        select.initView(parent.context)
        select.updateIcons(R.drawable.media_icon_select_item_check,
            R.drawable.media_icon_select_item_uncheck)
// 设置布局参数（例如宽高）
        val imageParams = FrameLayout.LayoutParams(
            20f.dpToPx().toInt(),  // 宽度
            20f.dpToPx().toInt() // 高度
        )
        select.layoutParams = imageParams

        layout.addView(select)
        container.addView(layout)
        return MediaHolder(container)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Without a loader, later binds stop at checkNotNull and cells stay unbound until the
        // adapter is attached again.
        imageLoader = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

}
