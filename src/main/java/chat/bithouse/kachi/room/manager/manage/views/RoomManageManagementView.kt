/*
 * Shows a room's admin list with its admin count and limit, and lets the user add admins. create
 * builds the view, looks up its child views and wires pull-to-refresh, load-more and click
 * handling. getAdmins loads the first page and getMoreAdmins appends later pages, both using the
 * offset the server returns last. updateAdminCount keeps the count text, the add button's colour
 * and the lock tip in step with the cached count and limit. While the view is attached, it
 * collects admin-removed and permission-changed events from the activity-scoped RoomActivityVM and
 * patches the list in place.
 */
package chat.bithouse.kachi.room.manager.manage.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithState
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.appendQueryParams
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.findLifecycleOwner
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.baseui.recyclerview.BottomDecoration
import chat.bithouse.kachi.biz.baseui.views.BasePagerView
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.dialog.RoomAddAdminDialog
import chat.bithouse.kachi.room.manager.ManagementCallback
import chat.bithouse.kachi.room.manager.manage.adapter.RoomManageAdminsAdapter
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminBean
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminsResultBean
import chat.bithouse.kachi.room.request.RoomAdminsRequest
import chat.bithouse.kachi.room.utils.RoomLifecycleOwner
import chat.bithouse.kachi.room.vm.RoomActivityVM

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import unnamed.RoomManageRefreshListener

class RoomManageManagementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BasePagerView(context, attrs, defStyleAttr), View.OnClickListener {

    private var adminCountView: TextView? = null
    private var addAdminTextView: TextView? = null
    private var addAdminClickView: View? = null
    private var addAdminIcon: ImageView? = null
    private var lockTipsLayout: View? = null
    private var lockTipsText: TextView? = null
    private var rightArrowIcon: AppCompatImageView? = null

    private var adminsRecyclerView: RecyclerView? = null
    private var adminsAdapter: RoomManageAdminsAdapter? = null

    /**
     * Start index for the next load-more request, taken from the last successful response;
     * getAdmins always asks from DEFAULT_INDEX instead.
     */
    private var offset = DEFAULT_INDEX

    /**
     * Only used to pick exp_from "2" in the lock-tip link when the viewer is not the room owner.
     */
    private var isAdminPage = false
    var manageListener: ManagementListener? = null
    private var activityVM: RoomActivityVM? = null

    private var lifecycleObserver: RoomLifecycleOwner? = null

    /**
     * Cached so onClick and the admin-removed collector can check or adjust the count without
     * another request.
     */
    private var adminCount = 0
    /**
     * Zero means no limit; getAdminMaxLimit turns missing or non-positive config values into zero.
     */
    private var adminLimit = 0

    private var refreshLayout: RefreshLayout? = null

    private var addAdminDialog: RoomAddAdminDialog? = null

    interface ManagementListener

    companion object {

        const val DEFAULT_INDEX = 0

        fun create(
            context: Context, listener: ManagementListener, isAdminPage: Boolean
        ): RoomManageManagementView {
            val view = RoomManageManagementView(context)
            view.manageListener = listener
            view.isAdminPage = isAdminPage
            view.setLoading(view.findViewById(R.id.manage_admins_container))

            // Pull-to-refresh and load-more are bound to two separate RoomManageRefreshListener
            // instances that hold this view.
            view.refreshLayout = (view.findViewById<View>(
                R.id.management_pullrefresh
            ) as RefreshLayout?)?.also { layout ->
                (layout as SmartRefreshLayout).setOnRefreshListener(view.refreshListener)
                layout.setOnLoadMoreListener(view.loadMoreListener)
            }

            view.adminCountView = view.findViewById(R.id.tv_admin_count)
            view.addAdminTextView = view.findViewById<TextView>(
                R.id.tv_add_admin
            )?.also { it.setOnClickListener(view) }
            view.addAdminClickView = view.findViewById<View>(
                R.id.v_click_add
            )?.also { it.setOnClickListener(view) }
            view.addAdminIcon = view.findViewById<ImageView>(
                R.id.iv_add_admin
            )?.also { it.setOnClickListener(view) }
            view.lockTipsLayout = view.findViewById<View>(
                R.id.cl_lock_tips
            )?.also { layout ->
                layout.setSingleClickListener {
                    TrackInstrument.trackViewOnClick(RoomManageManagementView::class.java, it)
                    (view.manageListener as ManagementCallback?)?.manager?.roomInfo?.feed?.let { feed ->
                        val roomId = feed.liveid ?: ""
                        val tagId = feed.roomTags?.getOrNull(0)?.id ?: ""
                        val followStatus = feed.followStatus
                        val ownerId = feed.owner_uid ?: ""
                        val loginUid = BizUtils.getUid()
                        val isRoomOwner = TextUtils.equals(loginUid, ownerId)
                        // exp_from is "1" for the room owner even on the admin page, "2" for a
                        // non-owner on the admin page and "3" otherwise.
                        val from = if (isRoomOwner) {
                            "1"
                        } else if (view.isAdminPage) {
                            "2"
                        } else {
                            "3"
                        }
                        val url = StringUtils.getString(R.string.room_level_grade_url)
                        val h5Url = url.appendQueryParams(
                            mapOf(
                                "party_id" to roomId,
                                "tag_info" to tagId,
                                "party_level" to (feed.roomLevel?.toString() ?: ""),
                                "if_follow" to if (followStatus || isRoomOwner) "1" else "0",
                                "exp_from" to from
                            )
                        )
                        JumpUtils.SubscriptH5Inner.createSubscript(h5Url).apply {
                            dialogRatio = 1F
                            bgColorRes = R.color.color_transparent
                            hideTopbar = true
                            inDialogSeq = true
                        }.launch(view.context)
                    }
                }
            }
            view.lockTipsText = view.findViewById(R.id.tv_lock_tips)
            view.rightArrowIcon = view.findViewById(R.id.iv_right_arrow)

            view.adminsRecyclerView = view.findViewById<RecyclerView>(
                R.id.rv_admins
            )?.also { rv ->
                rv.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            }
            // Adds a 16dp gap below each item.
            view.adminsRecyclerView?.addItemDecoration(
                BottomDecoration(dpToPxInt(16))
            )
            view.adminsAdapter = RoomManageAdminsAdapter().apply {
                adapterListener = view.adminsAdapterListener
            }
            view.adminsRecyclerView?.adapter = view.adminsAdapter

            // Mirrors the arrow horizontally so it points the right way in right-to-left layouts.
            if (BizUtils.isRtl()) {
                view.rightArrowIcon?.scaleX = -1F
            }

            return view
        }

        @JvmStatic
        fun refreshAdmins(
            view: RoomManageManagementView, refreshLayout: RefreshLayout
        ) {
            view.getAdmins()
        }

        @JvmStatic
        fun loadMoreAdmins(view: RoomManageManagementView, refreshLayout: SmartRefreshLayout) {
            view.getMoreAdmins()
        }

        @JvmStatic
        fun fetchAdmins(view: RoomManageManagementView) {
            view.getAdmins()
        }
    }

    /**
     * Loads the first page and replaces the list. Failures show a full error state only when
     * nothing is listed yet, and a toast otherwise.
     */
    private fun getAdmins() {
        val adminsRequestListener = object : SimpleModelRequestListener<RoomAdminsResultBean>() {
            override fun onError(code: Int, msg: String, info: BizInfo<*>?) {
                (refreshLayout as SmartRefreshLayout?)?.finishRefresh(false)
                // An empty server message falls back to a generic network toast string. This also
                // covers the null-data path in onData, which passes an empty message.
                val errorMsg = if (TextUtils.isEmpty(msg)) {
                    StringUtils.getString(R.string.wangluo_wu_toast)
                } else {
                    msg
                }
                if (adminsAdapter?.isEmpty() == true) {
                    refresher?.apply {
                        errorText = errorMsg
                        hasErrorText = true
                        errorView?.setErrorText(errorMsg)
                    }
                    refresher?.showError()
                } else {
                    ToastUtils.showText(errorMsg)
                }
            }

            override fun onData(info: BizInfo<*>) {
                (refreshLayout as SmartRefreshLayout?)?.finishRefresh(true)
                val data = info.data as RoomAdminsResultBean?
                if (data == null) {
                    // A success with no body is treated as an error, so the refresh indicator and
                    // error display behave the same way as for a failed request.
                    onError(-1, "", null)
                } else {
                    refresher?.hideContainer()
                    // The offset must be stored before any load-more starts. Otherwise the next
                    // page would repeat from the old position.
                    offset = data.offset
                    // Runs before setData, so the adapter's emptiness check in updateRefreshState
                    // still reflects the list as it was before this response.
                    updateRefreshState(data)
                    setData(data)
                }
            }
        }

        val roomId = (manageListener as ManagementCallback?)?.manager?.liveId
        val adminsRequest = RoomAdminsRequest().apply {
            // Inside apply, this unqualified offset is the request's own field, so the first page
            // always starts at DEFAULT_INDEX whatever the view has stored.
            offset = DEFAULT_INDEX
            this.roomId = roomId
            this.listener = adminsRequestListener
        }
        adminsRequest.execute()
        // The loading state is shown only on an empty list, so a refresh of a populated list keeps
        // its items on screen.
        if (adminsAdapter?.isEmpty() == true) {
            refresher?.showLoading()
        }
    }

    /**
     * Appends the next page. On failure it only closes the load-more footer, with no toast or
     * error view.
     */
    private fun getMoreAdmins() {
        val feedListener = object : SimpleModelRequestListener<RoomAdminsResultBean>() {
            override fun onError(code: Int, msg: String, info: BizInfo<*>?) {
                (refreshLayout as SmartRefreshLayout?)?.finishLoadMore(false)
            }

            override fun onData(info: BizInfo<*>) {
                (refreshLayout as SmartRefreshLayout?)?.finishLoadMore(true)
                val data = info.data as RoomAdminsResultBean?
                if (data == null) {
                    onError(-1, "", null)
                } else {
                    offset = data.offset
                    updateRefreshState(data)
                    adminsAdapter?.addItems(data.users)
                }
            }
        }
        // The local copy is needed because unqualified offset inside the request's apply block
        // would resolve to the request's own field. Without it, the request's offset would be
        // assigned to itself instead of the view's stored offset.
        val offset = offset
        val roomId = (manageListener as ManagementCallback?)?.manager?.liveId
        val adminsRequest = RoomAdminsRequest().apply {
            this.offset = offset
            this.roomId = roomId
            listener = feedListener
        }
        adminsRequest.execute()
    }

    /**
     * Logs a page exposure with the count and limit, refreshes the header, then shows the empty
     * state or replaces the adapter's items.
     */
    private fun setData(data: RoomAdminsResultBean) {
        EventAgentWrapper.track(
            "party_admin_page_expo",
            "admin_cnt" to data.count.toString(),
            "admin_limit_cnt" to getAdminMaxLimit().toString()
        )
        updateAdminCount(data.count, getAdminMaxLimit())
        val users = data.users
        if (users.isNullOrEmpty()) {
            refresher?.apply {
                setEmptyText(StringUtils.getString(R.string.room_manage_admins_empty))
                showEmpty()
            }
        } else {
            val adapter = adminsAdapter ?: return
            adapter.setData(users)
        }
    }

    /**
     * Example: with count 5 and limit 5 the text is "5/5" and adding is locked. With limit 0 the
     * text is just "5" and adding is never locked.
     */
    fun updateAdminCount(count: Int, limit: Int) {
        adminCount = count
        adminLimit = limit
        val text = if (limit > 0) {
            "$count/$limit"
        } else {
            count.toString()
        }
        adminCountView?.text = StringUtils.getString(R.string.room_manage_admin_count, text)
        // Locked means the count has reached or passed a positive limit. The add text and icon
        // take the faded colour, and onClick ignores taps.
        val isLocked = adminLimit > 0 && adminCount >= adminLimit
        val color = context.getColor(if (isLocked) R.color.color_4d1b94ff else R.color.color_blue_1b94ff)
        addAdminTextView?.setTextColor(color)
        addAdminIcon?.imageTintList = ColorStateList.valueOf(color)
        lockTipsLayout?.visibility =
            if (adminLimit == 0 || adminCount != adminLimit) {
                View.GONE
            } else {
                val listener = manageListener as ManagementCallback?
                val roomLevel = listener?.manager?.roomInfo?.feed?.roomLevel ?: 0
                if (roomLevel < 6) View.VISIBLE else View.GONE
            }
        lockTipsText?.text = StringUtils.getString(R.string.roomlevel_admin_limit_tips)
        // This display event is logged on every call, whether or not the tip is visible.
        EventAgentWrapper.track(
            "party_limit_display_expo", "exp_from" to "8",
            "party_id" to (manageListener as ManagementCallback?)?.manager?.roomInfo?.feed?.liveid.orEmpty(),
            "party_display_id" to (manageListener as ManagementCallback?)?.manager?.roomInfo?.feed?.out_id.orEmpty(),
            "party_level" to (manageListener as ManagementCallback?)?.manager?.roomInfo?.feed?.roomLevel?.toString().orEmpty()
        )
    }

    private fun getAdminMaxLimit(): Int {
        val listener = manageListener as ManagementCallback?
        return listener?.manager?.roomInfo?.config?.roomLevelConfig?.adminCountLimit?.takeIf {
            it > 0
        } ?: 0
    }

    override fun loadData() {
        getAdmins()
    }

    override fun reloadData() {
        getAdmins()
    }

    override fun getLayoutId() = R.layout.room_manage_management

    /**
     * Each attach replaces any earlier lifecycle owner before new collectors start, so repeated
     * attaches do not leave two collectors on the same flow. If no FragmentActivity can be found,
     * no events are collected.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity =
            (manageListener as ManagementCallback?)?.manager?.context as? FragmentActivity
                ?: context.findLifecycleOwner() as? FragmentActivity
                ?: return
        lifecycleObserver?.destroy()
        lifecycleObserver = RoomLifecycleOwner().apply {
            observe(activity)
        }.also { owner ->
            activityVM = ViewModelProvider(activity)[RoomActivityVM::class.java].also { vm ->
                owner.launchWithState(Lifecycle.State.CREATED) {
                    vm.adminRemovedFlow?.collect { event ->
                        if (event.roomId == (manageListener as ManagementCallback?)?.manager?.liveId
                            && event.uid.isNotBlank()
                        ) {
                            adminsAdapter?.let {
                                // If the removed uid is not in the loaded pages, nothing changes,
                                // including the count.
                                val item = adminsAdapter?.items?.find { item ->
                                    item is RoomAdminBean && item.uid == event.uid
                                } ?: return@let
                                adminsAdapter?.removeItem(item)
                                if (adminsAdapter?.isEmpty() == true) {
                                    refresher?.apply {
                                        setEmptyText(StringUtils.getString(R.string.room_manage_admins_empty))
                                        showEmpty()
                                    }
                                }
                                // The count drops by one but never goes below zero, so a count of
                                // 0 stays 0. The old limit is reused, which also recomputes the
                                // lock colour and tip.
                                updateAdminCount((adminCount - 1).takeIf { it >= 0 } ?: 0, adminLimit)
                            }
                        }
                    }
                }
                owner.launchWithState(Lifecycle.State.CREATED) {
                    vm.adminPermissionChangedFlow?.collect { event ->
                        if (event.roomId == (manageListener as ManagementCallback?)?.manager?.liveId
                            && event.uid.isNotBlank()
                        ) {
                            adminsAdapter?.let {
                                // Updates the matching row in place and redraws only that row, so
                                // scroll position and other items are untouched.
                                val items = it.items ?: return@let
                                val index = items.indexOfFirst { item ->
                                    item is RoomAdminBean && item.uid == event.uid
                                }.takeIf { it >= 0 } ?: return@let
                                items[index]?.apply {
                                    userPermissionCount = event.enabledCount
                                    allPermissionCount = event.totalCount
                                    it.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The three add controls share one handler. Taps do nothing while the count is at or above a
     * positive limit.
     */
    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        when (v?.id) {
            R.id.iv_add_admin, R.id.tv_add_admin, R.id.v_click_add -> {
                if (adminLimit > 0 && adminCount >= adminLimit) {
                    return
                }
                EventAgentWrapper.track("party_add_admin_click")
                addAdminDialog = RoomAddAdminDialog().also {
                    it.addAdminListener = addAdminListener
                }
                (manageListener as ManagementCallback?)?.manager?.fragmentManager
                    ?.let {
                        addAdminDialog?.showSafely(it, "RoomAddAdminDialog")
                    }
            }

            else -> {}
        }
    }

    /**
     * Tears down the owner made in onAttachedToWindow before the superclass detaches, and clears
     * the field so the next attach starts fresh.
     */
    override fun onDetachedFromWindow() {
        lifecycleObserver?.destroy()
        lifecycleObserver = null
        super.onDetachedFromWindow()
    }

    // ==================== Listeners ====================

    private val adminsAdapterListener = AdminsAdapterListener(this)

    /**
     * Pull-to-refresh and load-more use two separate instances of the same listener type, each
     * holding this view.
     */
    private val refreshListener = RoomManageRefreshListener(this)

    private val loadMoreListener = RoomManageRefreshListener(this)

    private val addAdminListener = RoomManageAddAdminListener(this)

    /**
     * Load-more stays enabled once the list has items. On an empty list it is enabled only when
     * this page brought users. For example, a first load with no users turns it off, and hasMore
     * decides the no-more-data footer.
     */
    fun updateRefreshState(bean: RoomAdminsResultBean?) {
        bean?.let {
            val enable = if (adminsAdapter?.isEmpty() == true) {
                !bean.users.isNullOrEmpty()
            } else {
                true
            }
            (refreshLayout as SmartRefreshLayout?)?.setEnableLoadMore(enable)
            (refreshLayout as SmartRefreshLayout?)?.setNoMoreData(!bean.hasMore())
        }
    }
}
