/*
 * Drives the room background chooser. showBackgrounds inflates the panel, attaches a 3-column grid
 * adapter and requests the list; it registers the three result handlers on the view model's
 * LiveData only when no view model is held yet. Selection lives in the isSelect flags of the
 * adapter items. applySelectedBackground reads them to send a change request, and uploadBackground
 * opens a media picker whose first pick is uploaded. Room-level and wealth-level checks gate both
 * paths, and showLevelLimitToast reveals a hint header that animateHeaderVisibility slides away
 * again.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPx
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragmentHolder
import chat.bithouse.kachi.biz.baseui.dialog.ViewHolderFragment
import chat.bithouse.kachi.databinding.RoomBackgroundViewBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.create.adapter.CreateRoomBackgroundsAdapter
import chat.bithouse.kachi.room.create.bean.RoomBgResourceItem
import chat.bithouse.kachi.room.vm.RoomBackgroundVM
import com.galbedex.ScanArgs
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import com.galbedex.startScanMediaCompressed
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.CommonUtils
import unnamed.MiscUtils
import unnamed.RoomBackgroundAnimTask

class RoomBackgroundManager(context: Context) : RoomBaseManager(context) {
    var recyclerView: RecyclerView? = null
    var panelView: View? = null
    var limitTextView: AppCompatTextView? = null
    var iconView: AppCompatImageView? = null
    var hintView: View? = null
    var hiddenOffset = 0f
    var backgroundsAdapter: CreateRoomBackgroundsAdapter? = null
    var viewModel: RoomBackgroundVM? = null
    var dialogHolder: BottomShowDialogFragmentHolder? = null
    var listener: BackgroundListener? = null

    val dataLoaded = AtomicBoolean(false)
    val backgroundsAdapterListener = BackgroundsAdapterListener(this)

    /** Shows the background chooser: the room's backgrounds, the current one selected, with an upload entry first. */
    fun showBackgrounds() {
        // Without a fragment manager or activity nothing is inflated or requested.
        val fm = fragmentManager ?: return
        val owner = activity ?: return
        val b = RoomBackgroundViewBinding.inflate(LayoutInflater.from(context))
        panelView = b.clLockTips
        limitTextView = b.tvLockTips
        iconView = b.ivRightArrow
        recyclerView = b.rvRoomBackgrounds.also { rv ->
            rv.layoutManager = GridLayoutManager(context, 3)
            rv.adapter = CreateRoomBackgroundsAdapter().also { it.listener = backgroundsAdapterListener; backgroundsAdapter = it }
        }
        hiddenOffset = dpToPx(36f)
        resetViews()
        loadingManager = LoadingManager(b.roomBackgroundContainer, this)
        // The elvis guard creates the view model and its observers only while none is held, so
        // repeated calls reuse them instead of adding more handlers.
        viewModel = viewModel ?: CommonUtils.getViewModel(owner, RoomBackgroundVM::class.java).also { vm ->
            vm.bgResourcesLiveData.observe(owner, BackgroundListLoadHandler(this))
            vm.modifyResultLiveData.observe(owner, ModifyResultHandler(this))
            vm.uploadResultLiveData.observe(owner, UploadResultHandler(this))
        }
        // The second argument is false only for rooms whose prMode is 7.
        viewModel?.getRoomBgResources(liveId, roomInfo?.feed?.prMode != 7L)
        // A new dialog holder is created on each call; release only drops the reference and does
        // not dismiss it.
        dialogHolder = BottomShowDialogFragmentHolder().also {
            it.contentFragment = ViewHolderFragment().apply { rootView = b.root }
            it.show(fm, "RoomBackground")
        }
    }

    override fun onRoomDestroy() {
        release()
    }

    /**
     * After release, listener is null, so the handlers skip their listener-based lookups.
     */
    override fun release() {
        super.release()
        listener = null
        dialogHolder = null
    }

    /**
     * This is the hidden header state: the hint panel is transparent and invisible, and the grid
     * is shifted up by hiddenOffset (36dp).
     */
    fun resetViews() {
        panelView?.alpha = 0f
        panelView?.visibility = View.INVISIBLE
        recyclerView?.translationY = -hiddenOffset
        hintView?.visibility = View.GONE
    }

    val roomLevel: Int
        get() = roomInfo?.feed?.roomLevel ?: 0

    /**
     * hiddenOffset is recomputed because this can run before showBackgrounds has set it. If the
     * views are already in the hidden state, they are only reset. Otherwise running animations are
     * cancelled, and the panel fades out while the grid moves up over 280 ms.
     * RoomBackgroundAnimTask with argument 6 runs at the end of the fade.
     */
    fun animateHeaderVisibility() {
        hiddenOffset = dpToPx(36f)
        val pv = panelView ?: return
        val rv = recyclerView ?: return

        // Example: after showLevelLimitToast has made the panel visible, visibility is VISIBLE, so
        // willShow is false and the header animates away.
        val willShow = pv.visibility != View.VISIBLE && pv.alpha == 0f && (rv.translationY == -hiddenOffset)

        if (willShow) {
            resetViews()
        } else {
            pv.animate().cancel()
            rv.animate().cancel()

            val ANIM_DURATION = 280L
            pv.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(RoomBackgroundAnimTask(this, 6.toByte())).start()
            rv.animate().translationY(-hiddenOffset).setDuration(ANIM_DURATION).start()
        }
    }

    /**
     * Example: the selected item needs level 3 and the room is level 2, so the hint is shown and
     * no request is sent. A null or 0 level applies no gate. The result arrives later through
     * ModifyResultHandler.
     */
    fun applySelectedBackground(from: String) {
        val selectedItem = backgroundsAdapter?.items?.find { it.isSelect } ?: return

        val level = selectedItem.unlockRoomLevel ?: 0
        if (level > 0 && roomLevel < level) {
            // 没到等级，给提示
            showLevelLimitToast(selectedItem.unlockRoomLevel ?: 0, from)
            return
        }

        // The upload-button entry has no max_img, so selecting it here does nothing.
        val url = selectedItem.max_img ?: ""
        // res is empty ?
        if (TextUtils.isEmpty(url)) return

        viewModel?.modifyRoomBackground(url, liveId)

        // 埋点
        EventAgentWrapper.track("party_backgroud_image_change_click", "background_image_name" to selectedItem.name.toString())
    }

    fun updateAdapterConfig() {
        backgroundsAdapter?.let {
            it.levelLimitEnabled = true
            it.userRoomLevel = roomLevel
        }
        backgroundsAdapter?.levelImageUrls = roomInfo?.config?.roomLevelIconMap
    }

    /**
     * Clears every flag, then sets one. A null item, or one not in the adapter, leaves nothing
     * selected. The whole grid is rebound.
     */
    fun selectItem(item: RoomBgResourceItem?) {
        backgroundsAdapter?.items?.forEach {
            it.isSelect = false
        }
        item?.isSelect = true
        backgroundsAdapter?.notifyDataSetChanged()
    }

    /**
     * A level of 0 or less hides the header instead of showing a hint. Otherwise it tracks the
     * exposure, fills in the limit text and posts animation task 0 to the panel's queue. If
     * panelView is null, no animation is posted.
     */
    fun showLevelLimitToast(level: Int, from: String) {
        if (level <= 0) {
            animateHeaderVisibility()
            return
        }
        EventAgentWrapper.track(
            "party_limit_display_expo",
            "exp_from" to from,
            "party_id" to liveId,
            "party_display_id" to (roomInfo?.feed?.out_id ?: ""),
            "party_level" to (roomInfo?.feed?.roomLevel?.toString() ?: ""),
        )

        limitTextView?.text =
            StringUtils.getString(R.string.roomlevel_pngbackground_limit_toast, level.toString())
        panelView?.post(RoomBackgroundAnimTask(this, 0.toByte()))
    }

    /**
     * There are two gates. The first compares room level with the custom-image unlock level and
     * uses source "3". The second compares the author's wealth level with the required one; for
     * example, required 5 and author 3 shows the toast, and no picker opens.
     */
    fun uploadBackground() {
        val level = roomInfo?.config?.roomLevelConfig?.unlockCustomBgImgRoomLevel ?: 0
        if (level > 0 && roomLevel < level) {
            showLevelLimitToast(level, "3")
            return
        }
        val wealthLevel = roomInfo?.config?.unlockCustomBgImgWealthLevel ?: 0
        val myWealthLevel = roomInfo?.author?.wealthLevel ?: 0
        if (myWealthLevel < wealthLevel) {
            // 需要土豪等级 xx 才能使用
            MiscUtils.showFormattedToast(R.string.yuyinfang_beijing_toast, wealthLevel.toString())
            return
        }
        val context = context ?: return
        animateHeaderVisibility()
        val options = ScanArgs(false, 1, context.getString(R.string.media_selected), true)
        startScanMediaCompressed(context, options, false, object : SelectCallback {
            override fun onStarted() {}
            override fun onError(e: Throwable) {}
            override fun onSelectChanged(data: ArrayList<MediaBean>, origin: Boolean) {
                // Only the first picked path is uploaded. The loading state stays until
                // UploadResultHandler hides the container.
                if (data.isNotEmpty()) {
                    loadingManager?.showLoading()
                    viewModel?.uploadBackgroundImage(data[0].path, liveId)
                }
            }
        }, 2)
    }

    companion object {
        @JvmStatic
        fun findItemByImage(image: String?, items: List<RoomBgResourceItem>?): RoomBgResourceItem? {
            if (TextUtils.isEmpty(image) || items.isNullOrEmpty()) return null
            for (item in items) {
                if (TextUtils.equals(item.max_img, image)) return item
            }
            return null
        }
    }

    interface BackgroundListener
}
