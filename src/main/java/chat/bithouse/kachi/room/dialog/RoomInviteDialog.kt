/*
 * Shows a bottom-anchored dialog listing online users for a room and lets one be picked for an
 * invite. initViews sets up a LoadingManager, pull-to-refresh, load-more and the list, subscribes
 * to OnlineListVM's refresh and load-more results, then asks for the first page with roomId;
 * onRetry repeats that same request. Each result is filtered against the current user and
 * invitedUsers before it reaches inviteAdapter. roomId, invitedUsers and onInviteListener are read
 * by that code, so they need to be assigned before the dialog is shown.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setInvisible
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.recyclerview.BottomDecoration
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.DialogRoomInviteBinding
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.room.view.giftonline.data.RoomGiftOnlineUIState
import chat.bithouse.kachi.room.view.giftonline.vm.OnlineListVM
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import unnamed.MiscUtils
import unnamed.RoomInviteRefreshListener

class RoomInviteDialog : BaseVBFDialogFragment<DialogRoomInviteBinding>(), LoadingManager.LoadingRetryCallback {

    private var loadingManager: LoadingManager? = null

    @JvmField var viewModel: OnlineListVM? = null

    /**
     * Passed straight to getOnlineList on first load and on retry, so it must be set before
     * initViews runs.
     */
    var roomId: String = ""

    /**
     * Read each time a page arrives, not copied once, so changing it only affects pages loaded
     * afterwards.
     */
    var invitedUsers: List<BizUserInfo> = arrayListOf()

    /**
     * Receives the tapped user just before the dialog dismisses itself.
     */
    var onInviteListener: ((BizUserInfo) -> Unit)? = null

    private val inviteAdapter =
        object :
            BaseQuickAdapter<BizUserInfo, BaseViewHolder>(R.layout.item_invite_list) {

            // Binds one row. Live users get the animated rounded avatar, which jumps to their live
            // room when tapped. Other users keep the plain avatar. In both cases the plain avatar
            // opens the profile and the invite button hands the user back.
            override fun convert(holder: BaseViewHolder, item: BizUserInfo) {
                holder.setText(R.id.nickNameTV, item.nickname.toString())
                // Only "F" maps to Female. Every other value, including null, shows as Male.
                holder.getView<SexView>(R.id.sexView).setSex(if (item.gender == "F") SexView.Sex.Female else SexView.Sex.Male)
                holder.getView<SexView>(R.id.sexView)
                    .setAge(item.age.toString())
                holder.getView<View>(R.id.v_online_status).setVisible(item.isOnline())
                val imgSex = holder.getView<LivePowerRoundedView>(R.id.iv_living)
                val avatarImv = holder.getView<AppCompatImageView>(R.id.avatarIV)
                val livingImv = holder.getView<LottieAnimationView>(R.id.anim_living)

                avatarImv.loadWithDefaults(item.avatar)
                imgSex.setVisible(item.isInLive())
                // isInLive() drives three views together: rounded live avatar and animation shown,
                // plain avatar hidden but still taking its space. Non-live rows get the reverse.
                avatarImv.setInvisible(item.isInLive())
                livingImv.setVisible(item.isInLive())
                // The `== true` check means a null live flag is treated as not live.
                if (item.isInLive() == true) {
                    imgSex.loadAvatar(item.avatar)
                    imgSex.applyGradients(
                        2, 2
                    )

                    imgSex.updateAnimation(
                        true, 1.35f
                    )
                    imgSex.setSingleClickListener {
                        // Opens the live room by liveid and tags the entry as coming from this
                        // dialog.
                        RoomJumpBuilder.create(item.liveid).apply {
                            this.enterWay = "room_invite_dialog"
                        }.navigate()
                    }
                }

                avatarImv.setSingleClickListener {
                    // Uses the current top activity rather than the dialog's own context to start
                    // the profile screen.
                    UserDetailActivity.start(ActivityUtils.getTopActivity(), item.uid)
                }
                holder.getView<View>(R.id.inviteTV).setSingleClickListener {
                    // The callback runs before dismissal, while the fragment is still attached.
                    // dismissAllowingStateLoss avoids an exception if state was already saved.
                    onInviteListener?.invoke(item)
                    dismissAllowingStateLoss()
                }
            }
        }

    private val refreshListener = RoomInviteRefreshListener(this@RoomInviteDialog)

    private val loadMoreListener = RoomInviteRefreshListener(this@RoomInviteDialog)


    override fun initViews() {
        viewModel = ViewModelProvider(this).get(OnlineListVM::class.java)
        binding?.apply {
            // Releases any earlier LoadingManager before making a new one, so recreating the view
            // does not leave a stale one bound to the old container.
            val container = giftOnlineContainer
            //设置状态管理器
            loadingManager?.release()
            loadingManager = LoadingManager(container, this@RoomInviteDialog)
            //上下拉刷新
            giftOnlinePullrefresh.setOnRefreshListener(refreshListener)
            giftOnlinePullrefresh.setOnLoadMoreListener(loadMoreListener)
            //lsit
            mList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Adds a 12dp spacing decoration between items and 16dp at the bottom of the list.
            mList.addItemDecoration(
                GridItemDecoration(
                    0, 0, SizeUtils.dpToPx(12f)
                )
            )
            mList.addItemDecoration(BottomDecoration(16.dpToPxInt()))
            mList.adapter = inviteAdapter
        }

        binding?.apply {

            viewModel?.apply {
                // The first-page handler. It stops both refresh and load-more spinners first,
                // whichever one started the request.
                refreshResultView.observe(viewLifecycleOwner) { result ->
                    //结束刷新
                    giftOnlinePullrefresh.finishRefresh()
                    giftOnlinePullrefresh.finishLoadMore()
                    // getOrNull yields null when the Result is a failure. first is the page of
                    // users and second is the end-of-list flag.
                    val pair: Pair<List<RoomGiftOnlineUIState>, Boolean?>? = result.getOrNull()
                    if (pair != null) {
                        binding?.apply {
                            //排除自己和已邀请的用户
                            val uiList = mutableListOf<RoomGiftOnlineUIState>()
                            // Drops the current user and anyone already in invitedUsers, matched
                            // by uid, so they never get a second invite button. Load more
                            // results are filtered the same way.
                            pair.first.forEach {
                                if (it.user.uid != BizUtils.getUid() && invitedUsers.firstOrNull { user ->
                                        user.uid == it.user.uid
                                    } == null)
                                uiList.add(it)
                            }
                            // An empty list here can mean the page was empty or that every user on
                            // it was filtered out. Either way the empty state shows, and load-more
                            // stays enabled so later pages can still be pulled.
                            if (uiList.isEmpty()) {
                                inviteAdapter.setList(emptyList())
                                loadingManager?.showEmpty()
                                giftOnlinePullrefresh.setEnableRefresh(true)
                                giftOnlinePullrefresh.setEnableLoadMore(true)
                            } else {
                                val userList = mutableListOf<BizUserInfo>()
                                uiList.forEach {
                                    userList.add(it.user)
                                }
                                inviteAdapter.setList(userList)
                                giftOnlinePullrefresh.setEnableRefresh(true)
                                // Load-more is disabled only when second is exactly true. For
                                // example, (users, true) turns it off, while (users, false) or
                                // (users, null) leaves it on.
                                giftOnlinePullrefresh.setEnableLoadMore(pair.second != true)
                            }
                        }
                    } else {
                        // On failure the empty state shows and pull-to-refresh is turned off.
                        // Load-more keeps whatever state it had before.
                        loadingManager?.showEmpty()
                        giftOnlinePullrefresh.setEnableRefresh(false)
                    }
                }
                // Handles later pages and appends them with addData rather than replacing the
                // list. The same filter drops the current user and anyone already invited.
                loadMoreResultView.observe(viewLifecycleOwner) { result ->
                    giftOnlinePullrefresh.finishRefresh()
                    giftOnlinePullrefresh.finishLoadMore()
                    val pair: Pair<List<RoomGiftOnlineUIState>, Boolean?>? = result.getOrNull()
                    val userList = mutableListOf<BizUserInfo>()
                    if (pair != null) {
                        pair.first.forEach {
                            if (it.user.uid != BizUtils.getUid() && invitedUsers.firstOrNull { user ->
                                    user.uid == it.user.uid
                                } == null)
                            userList.add(it.user)
                        }

                        // If every user on the page was filtered out, this appends nothing and no
                        // empty state is shown.
                        inviteAdapter.addData(userList)
                        giftOnlinePullrefresh.setEnableRefresh(true)
                        giftOnlinePullrefresh.setEnableLoadMore(pair.second != true)
                    } else {
                        // A failed load-more disables further paging but leaves pull-to-refresh
                        // usable.
                        giftOnlinePullrefresh.setEnableLoadMore(false)
                    }
                }
                // Starts the first load. Its result arrives through refreshResultView above.
                getOnlineList(roomId, arrayListOf())
            }
        }
    }

    override fun applyWindowStyle() {
        val window = dialog?.window
        window?.let {
            // Anchors the dialog to the bottom with the bottom slide animation and a full dim. The
            // empty ColorDrawable replaces the window's default background.
            val params = MiscUtils.setPaddingAndGetParams(it, 0, 0, 0, 0)
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.BottomDialogAnimation
            params.dimAmount = 1f
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable())
            // Makes the system bars transparent. The navigation bar is tinted with dark icons only
            // on devices that report one.
            ImmersionBar.with(this@RoomInviteDialog, false).apply {
                transparentBar()
                if (ImmersionBar.hasNavigationBar(this@RoomInviteDialog)) {
                    navigationBarColor(R.color.color_f1f9fc)
                    navigationBarDarkIcon(true)
                }
            }.init()
            dialog?.apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        DialogRoomInviteBinding.inflate(inflater, container, false)

    override fun onRetry() {
        // Re-runs the same first-page request as initViews. The result goes through the refresh
        // observer, which resets the list.
        viewModel?.getOnlineList(roomId, arrayListOf())
    }

    override fun onDestroyView() {
        // Released and nulled here so the observers, which call loadingManager with ?., do nothing
        // once the view is gone.
        loadingManager?.release()
        loadingManager = null
        super.onDestroyView()
    }

    override fun onStart() {
        // On every start, this overwrites the dim to 0.75 and the width to match the parent,
        // replacing the full dim and wrap-content width set in applyWindowStyle. The `!!` throws
        // if the dialog or its window is null at this point.
        super.onStart()
        //获取到当前窗体
        val attributes = dialog?.window?.attributes!!
        //设置属性
        attributes.dimAmount = 0.75f
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //重新设置dialog的属性
        dialog?.window?.setAttributes(attributes)
    }
}
