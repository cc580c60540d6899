/*
 * Shows a swipeable full-screen preview of the shared media list, with a title bar and a bottom
 * bar holding select, original-size, snapshot and confirm controls. onCreate reads PreviewArgs
 * from the fragment arguments, and onViewCreated binds the views and builds a PreviewAdapter over
 * the companion mediaList. A page callback then keeps the position title and the selection badge
 * in step with the visible page. mediaList and selectedList live in the companion object, so every
 * instance shares them and they must be filled before the view is created. Clicks go to listener
 * objects that receive this fragment and a numeric code.
 */
package com.galbedex

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.R
import com.galbedex.bean.MediaBean
import com.galbedex.widget.BackView
import com.galbedex.widget.SelectedView
import unnamed.ActionRunner
import unnamed.MediaPreviewClickListener
import java.util.Locale

/**
 * 预览界面
 */
class PreviewFragmentMedia  : MediaBaseFragment(R.layout.fragment_preview),
    BarVisibleChangedListener {

    /**
     * Assigned in onCreate, so any read before that throws.
     */
    lateinit var scanArgs: ScanArgs

    lateinit var toolbar: FrameLayout
    lateinit var tvTitle: TextView

    lateinit var llSelect: LinearLayout
    lateinit var svSelect: SelectedView

    lateinit var bottomBar: ConstraintLayout
    lateinit var llOrigin: LinearLayout
    lateinit var svOrigin: SelectedView
    lateinit var tvConfirm: TextView
    /**
     * Used only through ?., so a layout without this row simply skips the snapshot steps.
     */
    var llSnapshot: LinearLayout? = null
    var showSnapshot: Boolean = false
    var snapshot: Boolean = false

    var showBar = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to PreviewArgs defaults: index 1, bars shown, snapshot row
        // hidden and unchecked.
        val previewArgs =
            arguments?.getParcelable<PreviewArgs>("PreviewArgs") ?: PreviewArgs(
                scanArgs = ScanArgs()
            )
        scanArgs = previewArgs.scanArgs
        showBar = previewArgs.showBar
        // currentIndex holds a mediaList index here; onViewCreated later turns it into a pager
        // position.
        currentIndex = previewArgs.index
        showSnapshot = previewArgs.showSnapshot
        snapshot = previewArgs.snapshot
    }

    companion object {
        /**
         * Shared by all instances and passed by reference to the adapter, so its contents are what
         * the pages show.
         */
        var mediaList = ArrayList<MediaBean>()
        var selectedList: MutableList<MediaBean> = ArrayList()
    }

    var argsManager: ArgsManager? = null

    /**
     * Appends the selected count in parentheses when anything is selected, so three picks give
     * confirmText followed by "(3)"; an empty selection leaves the text plain.
     */
    fun buildConfirmText(): String {
        return "${scanArgs.confirmText}${if (selectedList.isEmpty()) "" else "(${selectedList.size})"}"
    }

    var ivCheck: AppCompatImageView? = null

    var currentIndex = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        argsManager = ArgsManager(this)
        toolbar = view.findViewById(R.id.toolbar)
        tvTitle = view.findViewById(R.id.tvTitle)

        val backView: BackView = view.findViewById(R.id.backView)
        backView.setStatusColor(backView.context.getColor(R.color.color_181818))
        backView.setOnClickListener(
            MediaPreviewClickListener(
                this,
                0
            )
        )
        // Mirrors the back arrow horizontally for right-to-left locales.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            backView.scaleX=-1f
        }

        llSelect = view.findViewById(R.id.llSelect)
        svSelect = view.findViewById(R.id.svSelect)

        bottomBar = view.findViewById(R.id.bottomBar)
        llOrigin = view.findViewById(R.id.llOrigin)
        svOrigin = view.findViewById(R.id.svOrigin)
        tvConfirm = view.findViewById(R.id.tvConfirm)
        llSnapshot = view.findViewById(R.id.llSnapshot)
        ivCheck=view.findViewById(R.id.ivCheck)
        llSnapshot?.post(ActionRunner(this, 26))
        ivCheck?.setImageResource(
            if (snapshot) R.drawable.icon_image_snapshot_check else R.drawable.icon_image_snapshot_uncheck
        )
        llSnapshot?.visibility = if (showSnapshot) View.VISIBLE else View.GONE




        tvTitle.text = getString(R.string.media_preview)
        toolbar.isSelected = true
        svSelect.updateIcons(
            R.drawable.media_icon_select_original_check,
            R.drawable.media_icon_select_original_uncheck
        )
        bottomBar.isSelected = true
        svOrigin.updateIcons(
            R.drawable.media_icon_select_original_check,
            R.drawable.media_icon_select_original_uncheck
        )

        llSnapshot?.setOnClickListener(
            MediaClickListener(
                this,
                0
            )
        )
        // getOrNull with a MediaBean(-1) fallback keeps an out-of-range index from throwing. The
        // badge is read before the shift below, while currentIndex still counts mediaList entries.
        val item = mediaList.getOrNull(currentIndex) ?: MediaBean(-1)
        val isSelected = selectedList.contains(item)
        if (isSelected) {
            // With order on, the badge shows the item's 1-based place in selectedList; otherwise
            // it is left blank.
            svSelect.text = if (scanArgs.order) "${selectedList.indexOf(item) + 1}" else null
        }
        llSelect.isSelected = isSelected
        // Turns the mediaList index into a pager position, because the adapter hides the first
        // entry under firstShoot, so index 3 becomes page 2.
        if (scanArgs.firstShoot) {
            currentIndex -= 1
        }






        // The total excludes the hidden first entry: five items with firstShoot on page 2 give
        // current 3 and total 4. Right-to-left locales pass the two numbers in reverse order.
        tvTitle.text = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) String.format(
            getString(R.string.media_preview_index),
            mediaList.size - (if (scanArgs.firstShoot) 1 else 0),
            currentIndex + 1
        ) else String.format(
            getString(R.string.media_preview_index),
            currentIndex + 1,
            mediaList.size - (if (scanArgs.firstShoot) 1 else 0)
        )

        // Confirm stays disabled until at least one item is selected.
        tvConfirm.isEnabled = selectedList.isNotEmpty()
        tvConfirm.text = buildConfirmText()

        llSelect.setOnClickListener(
            MediaClickListener(
                this,
                1
            )
        )
        llOrigin.isSelected = scanArgs.origin
        llOrigin.setOnClickListener(MediaClickListener(this, 2))

        tvConfirm.setOnClickListener(
            MediaPreviewClickListener(
                this,
                1
            )
        )
        // Must come after toolbar and bottomBar are looked up, since setBarVisible touches both.
        setBarVisible(showBar)
        viewPager2 = view.findViewById(R.id.viewpager2)
        viewPager2.adapter = PreviewAdapter(this, scanArgs.firstShoot, mediaList)
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // currentIndex is a pager position from here on, not a mediaList index.
                currentIndex = position

                tvTitle.text = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) String.format(
                    getString(R.string.media_preview_index),
                    mediaList.size - (if (scanArgs.firstShoot) 1 else 0),
                    currentIndex + 1
                ) else String.format(
                    getString(R.string.media_preview_index),
                    currentIndex + 1,
                    mediaList.size - (if (scanArgs.firstShoot) 1 else 0)
                )
                // Adds one back under firstShoot, reversing the shift made in onViewCreated, so
                // the lookup hits the same item the adapter shows.
                val item = mediaList.getOrNull(
                    if (scanArgs.firstShoot) {
                        currentIndex + 1
                    } else {
                        currentIndex
                    }
                ) ?: MediaBean(-1)
                val indexOf = selectedList.indexOf(item)
                if (indexOf >= 0) {
                    svSelect.text = if (scanArgs.order) "${indexOf + 1}" else null
                }
                // indexOf returns -1 for an unselected item, which clears the row's selected
                // state.
                llSelect.isSelected = indexOf >= 0
            }
        }
        viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
        // Jumps straight to the starting page without a scroll animation.
        viewPager2.setCurrentItem(currentIndex, false)
    }

    lateinit var viewPager2: ViewPager2
    lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * Drops the callback registered in onViewCreated, so the pager stops calling into views that
     * are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Shows or hides both bars together; GONE also frees the space they took in the layout.
     */
    fun setBarVisible(visible: Boolean) {
        if (visible) {
            toolbar.visibility = View.VISIBLE
            bottomBar.visibility = View.VISIBLE
        } else {
            toolbar.visibility = View.GONE
            bottomBar.visibility = View.GONE
        }
    }
}
