/*
 * Wraps a RecyclerView inside a SmartRefreshLayout and works out the "bottom" item for both normal
 * and reversed linear layouts. The adapter and layout manager are kept in private fields, which
 * the scroll and visibility helpers read. They are ignored until setAdapter and setLayoutManager
 * have been called. User touches and drags are reported through ChatListCallback.
 * doAfterNextListLayout and ListViewPreDrawListener share pendingAction and preDrawListener, so at
 * most one pre-draw listener is registered at a time. onDetachedFromWindow clears both fields.
 */
package chat.bithouse.kachi.biz.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.CustomConstraint

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import unnamed.ImChatRefreshListener

class ImChatListview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : CustomConstraint(context, attrs, defStyleAttr) {

    /**
     * Non-null only while a one-shot pre-draw listener is registered; ListViewPreDrawListener sets
     * it back to null when it fires.
     */
    var preDrawListener: ListViewPreDrawListener? = null

    /**
     * Read and cleared by ListViewPreDrawListener just before it runs the action.
     */
    var pendingAction: (() -> Unit)? = null

    private var layoutManager: RecyclerView.LayoutManager? = null

    private var adapter: RecyclerView.Adapter<*>? = null

    @JvmField
    var refreshListener: RefreshListener? = null

    interface ChatListCallback {
        fun onUserInteraction()
        fun onListScrolled(recyclerView: RecyclerView?)
        fun onListVisibilityChanged(recyclerView: RecyclerView?, changedView: View, visibility: Int)
    }

    interface RefreshListener {
        fun onRefresh()
        fun onLoadMore()
    }

    var chatListCallback: ChatListCallback? = null

    private var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun scrollToBottom(listview: ImChatListview) {
            // A value of -1 means there is no adapter or it has no items, so nothing is scrolled.
            val position = listview.getBottomPosition()
            if (position < DEFAULT_POSITION) return
            listview.layoutManager?.scrollToPosition(position)
        }

        @JvmStatic
        fun scrollToBottomNow(listview: ImChatListview) {
            val position = listview.getBottomPosition()
            if (position < DEFAULT_POSITION) return
            listview.layoutManager?.scrollToPosition(position)
        }
    }

    /**
     * In a reversed LinearLayoutManager the newest item sits at position 0. Otherwise the bottom
     * is the last index: 10 items give 9, or 0 when reversed. Returns -1 when there is no adapter
     * or it is empty.
     */
    private fun getBottomPosition(): Int {
        val count = adapter?.itemCount ?: return -1
        if (count == 0) {
            return -1
        }

        val manager = layoutManager
        return if (manager is LinearLayoutManager && manager.reverseLayout) 0 else count - 1
    }

    /**
     * Returns -1 when no layout manager has been set or it is not a LinearLayoutManager type;
     * RecyclerView also reports -1 when no item is visible.
     */
    fun getFirstVisiblePosition(): Int {
        val lm = layoutManager ?: return -1
        return when (lm) {
            is GridLayoutManager -> lm.findFirstVisibleItemPosition()
            is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
            else -> -1
        }
    }

    fun getLastVisiblePosition(): Int {
        val lm = layoutManager ?: return -1
        return when (lm) {
            is GridLayoutManager -> lm.findLastVisibleItemPosition()
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            else -> -1
        }
    }


    override fun getLayoutId() = R.layout.biz_im_chat_listview


    fun scrollToBottom() = scrollToBottom(this)

    /**
     * Runs action once, before the list next draws (after its next layout). A newer action replaces
     * one still waiting.
     */
    fun doAfterNextListLayout(action: () -> Unit) {
        val list = recyclerView ?: return
        pendingAction = action
        // If a listener is already waiting, only the action is replaced, so the earlier action
        // never runs.
        if (preDrawListener == null) {
            preDrawListener = ListViewPreDrawListener(list, this).also { list.viewTreeObserver.addOnPreDrawListener(it) }
        }
    }

    override fun onDetachedFromWindow() {
        preDrawListener?.let {
            recyclerView?.apply {
                // The observer may already be dead after detach, and removing from a dead observer
                // throws, so liveness is checked first.
                if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(it)
                }
            }

        }
        // Both fields are cleared even if removal was skipped, so a pending action never runs
        // after detach and the next call registers a new listener.
        preDrawListener = null
        pendingAction = null
        super.onDetachedFromWindow()
    }


    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        chatListCallback?.onListVisibilityChanged(recyclerView, changedView, visibility)
    }

    override fun initViews() {
        refreshLayout = findViewById(R.id.swipe_toLoad_layout)
        refreshLayout?.setEnableLoadMore(false)

        recyclerView = findViewById<RecyclerView>(R.id.swipe_target)?.also { recyclerView ->
            recyclerView.setOnTouchListener { view, event ->
                TrackInstrument.trackViewOnTouch(view, event)

                // Only the release of a touch counts as interaction here. Drags are reported
                // separately by the scroll listener.
                if (event?.action == MotionEvent.ACTION_UP) {
                    chatListCallback?.onUserInteraction()

                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // normally.
                false
            }
        }

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Fires once when a drag begins, not on each scroll frame.
                    chatListCallback?.onUserInteraction()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                chatListCallback?.onListScrolled(recyclerView)
            }
        })

    }

    /**
     * A null adapter is ignored, so an adapter that is already set cannot be cleared through this
     * method.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?) {
        if (adapter == null) {
            return
        }

        recyclerView?.setAdapter(adapter)
        // Stored here as well, because getBottomPosition and isBottomItemVisible read this field
        // instead of asking the RecyclerView.
        this.adapter = adapter
    }

    fun setLayoutManager(layoutMgr: RecyclerView.LayoutManager?) {
        if (layoutMgr == null) {
            return
        }

        recyclerView?.layoutManager = layoutMgr
        // Kept locally for the same reason as the adapter. Until it is set, the scroll helpers do
        // nothing and the visible-position methods return -1.
        layoutManager = layoutMgr
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        refreshLayout?.setEnableLoadMore(enabled)
    }


    fun setLoadingMore(isLoading: Boolean) {
        if (isLoading) {
            refreshLayout?.autoLoadMore()
        } else {
            refreshLayout?.finishLoadMore()
        }
    }

    fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout?.setEnableRefresh(enabled)
    }

    /**
     * The listener is stored before the refresh and load-more wrappers are attached, and each
     * wrapper is given this view rather than the listener itself.
     */
    fun setRefreshListener(listener: RefreshListener?) {
        refreshListener = listener
        refreshLayout?.setOnRefreshListener(ImChatRefreshListener(this))
        refreshLayout?.setOnLoadMoreListener(ImChatRefreshListener(this))
    }


    fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            refreshLayout?.autoRefresh()
        } else {
            refreshLayout?.finishRefresh()
        }
    }

    fun setSupportsChangeAnimations(supportsChangeAnimations: Boolean) {
        // Does nothing when the RecyclerView or its item animator is missing, or when the animator
        // is not a SimpleItemAnimator.
        val animator = recyclerView?.itemAnimator as? SimpleItemAnimator ?: return
        animator.supportsChangeAnimations = supportsChangeAnimations
    }

    fun scrollToBottomWithOffset() {
        // Only linear-type managers are handled, since they alone provide
        // scrollToPositionWithOffset.
        val manager = layoutManager as? LinearLayoutManager ?: return
        val bottomPosition = getBottomPosition()
        if (bottomPosition < DEFAULT_POSITION) return
        if (manager.reverseLayout) {
            // With a reversed layout, offset 0 aligns item 0 flush with its start edge, which is
            // the bottom of the view. A plain scrollToPosition would only bring it into view.
            manager.scrollToPositionWithOffset(bottomPosition, 0)
        } else {
            manager.scrollToPosition(bottomPosition)
        }
    }

    fun scrollToBottomPosition() {
        val position = getBottomPosition()
        if (position < DEFAULT_POSITION) return
        layoutManager?.scrollToPosition(position)
    }

    fun isBottomItemVisible(): Boolean {
        if (adapter == null || layoutManager == null) return false

        val bottomPosition = getBottomPosition()
        if (bottomPosition < DEFAULT_POSITION) return false

        // Both may be -1 when nothing is visible. Then the range is -1..-1, and a bottom position
        // of 0 or more gives false.
        val first = getFirstVisiblePosition()
        val last = getLastVisiblePosition()
        val minPos = minOf(first, last)
        val maxPos = maxOf(first, last)

        // For example, 20 items, not reversed, with items 15 to 19 visible: bottom 19 lies in
        // 15..19, so the result is true.
        return bottomPosition in minPos..maxPos
    }

}
