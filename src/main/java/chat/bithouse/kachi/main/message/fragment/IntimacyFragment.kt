/*
 * Shows the intimacy list for the uid in BizUtils in a pull-to-refresh RecyclerView, and opens
 * chats, live rooms or profiles from its rows. The fragment inflates its binding, sets up the list
 * once per view in setupViews, and starts the first request on its first onResume. The listener in
 * loadList replaces the adapter data and switches loadingManager between loading, empty and error
 * states. Each row binds one IntimacyInfo, choosing between an animated live avatar and a plain
 * one. Block and report events arriving on the main thread remove matching rows by uid, and
 * binding, initialized and requested are cleared with the view so a new view is set up and loaded
 * again.
 */
package chat.bithouse.kachi.main.message.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.BlackEvent
import chat.bithouse.kachi.biz.base.event.ReportEvent
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadRoundedImage
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.FragmentMyFriendsTabBinding
import chat.bithouse.kachi.main.message.intimacy.bean.IntimacyInfo
import chat.bithouse.kachi.main.message.intimacy.bean.IntimacyListInfo
import chat.bithouse.kachi.main.message.intimacy.request.IntimacyListRequest
import chat.bithouse.kachi.manager.EventBusManager

import com.airbnb.lottie.LottieAnimationView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CommonUtils
import unnamed.IntimacyRefreshListener

class IntimacyFragment: BaseFragment(), IRefresh {

    /**
     * Non-null only between onCreateView and onDestroyView; methods that touch views copy it to a
     * local and return early when it is null.
     */
    var binding: FragmentMyFriendsTabBinding? = null
    /**
     * Guards setupViews so listeners, layout manager, item decoration and adapter are attached
     * once per view; reset in onDestroyView.
     */
    var initialized: Boolean = false
    /**
     * Makes onResume start the first load only once per view; later resumes do not reload.
     */
    var requested  = false
    /**
     * Paging offset copied from each response, here in loadList and also by
     * IntimacyLoadMoreListener; loadList itself always sends 0.
     */
    var offset = 0

    /**
     * The adapter is a fragment property, so it outlives the view and is attached to each new
     * RecyclerView in setupViews; IntimacyLoadMoreListener appends pages to it.
     */
    val mAdapter = object : BaseRVAdapter<IntimacyInfo>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return MyFriendViewHolder(CommonUtils.inflateLayout(parent, R.layout.item_message_intimacy,  parent, false))
        }

        inner class MyFriendViewHolder(v: View) :
            BaseViewHolder<IntimacyInfo?>(v) {

            /**
             * The listener reads avatarLiveView only when the row is attached, and by then the
             * property initializers below have run, so the animation restart sees the found view.
             */
            init {
                // 重新挂载到窗口时恢复直播头像动画
                v.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        avatarLiveView?.updateAnimation(true, 1.35f)
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                    }
                })
            }

            val avatarLiveView: LivePowerRoundedView? = findViewById(R.id.img_user_avatar_live)
            val groupAvatarView: AppCompatImageView? = findViewById(R.id.img_group_avatar)
            val nameView: TextView? = findViewById(R.id.nameTV)
            val remarkView: TextView? = findViewById(R.id.remarkTV) //好友备注
            val sexView: SexView? = findViewById(R.id.sexView)
            val addressView: TextView? = findViewById(R.id.addressTV)
            val livingAnimView: LottieAnimationView? = findViewById(R.id.anim_living)

            val onlineStatusView: View? = findViewById(R.id.v_online_status)
            val intimacyView: TextView? = findViewById(R.id.intimacyTV)
            val ringView: ImageView? = findViewById(R.id.ringIV)

            var currentInfo: IntimacyInfo? = null

            /**
             * currentInfo is stored before the null check, so the click handlers, which read it at
             * click time, never act on a previous row's data.
             */
            override fun setModel(index: Int, item: IntimacyInfo?) {
                currentInfo = item
                if (item == null) return

                livingAnimView?.setVisible(item.isInLive())
                onlineStatusView?.setVisible(item.isOnline())

                // Reads currentInfo when clicked rather than the bound item; a row without a uid
                // does nothing.
                itemView.setSingleClickListener {
                    val data = currentInfo
                    if (data == null || data.uid.isNullOrEmpty()) {
                        return@setSingleClickListener
                    }

                    IMChatActivityBuilder(data.uid).apply {
                        userName = data.nickname
                        this.avatar = data.avatar
                        this.verified = data.verified.toString()
                        gender = data.gender
                        sourceData = "intimacyList"
                    }.jumpToChat(null)
                }

                avatarLiveView?.loadAvatar(item.avatar.getMediumResizedUrl())
                avatarLiveView?.applyGradients(1, 1)

                groupAvatarView?.loadRoundedImage(item.avatar.getMediumResizedUrl(), 200f)

                val liveRoom = currentInfo

                // The live avatar is shown only when the row has a live id and isInLive is true.
                // INVISIBLE rather than GONE keeps the hidden avatar's space in the layout.
                if(!TextUtils.isEmpty(item.liveid) && liveRoom?.isInLive() ==true){
                    avatarLiveView?.visibility = View.VISIBLE
                    avatarLiveView?.updateAnimation(true, 1.35f)
                    groupAvatarView?.visibility = View.INVISIBLE
                }else{
                    avatarLiveView?.visibility = View.INVISIBLE
                    groupAvatarView?.visibility = View.VISIBLE
                }

                nameView?.text = item.nickname
                remarkView?.text = "( ${item.relationRemark} )"

                // The remark text is always set, but its view is shown only for a non-blank
                // remark.
                item.relationRemark?.takeIf { it.isNotBlank() }?.let { remarkView?.setVisible(true) } ?: remarkView?.setVisible(false)
                sexView?.apply {
                    // Any gender other than "F", null included, is shown as male.
                    sex = if(item.gender == "F") SexView.Sex.Female else SexView.Sex.Male
                    age = item.age.toString()
                }
                addressView?.apply {
                    setText(item.city?:"")
                    // The city is shown only when it is non-empty; a null city sets empty text and
                    // hides the view.
                    item.city?.takeIf { it.isNotEmpty() && it.length > 0 }?.let { setVisible(true) } ?: setVisible(false)
                }

                // Below 10000 the count is shown as is. From 10000 up it is divided by 1000 and
                // given a "k" suffix, so an integer 12345 shows as "12k".
                intimacyView?.text = item.intimacy.toString().takeIf { item.intimacy < 10000 } ?: (item.intimacy/1000).toString() + "k"
                ringView?.setVisible(item.isLover())

                // Both avatar views go to the same target: the live room when the row has a live
                // id, else the profile.
                groupAvatarView?.setSingleClickListener {
                    jumpToRoomOrUser(currentInfo?.liveid, currentInfo?.uid)
                }

                avatarLiveView?.setSingleClickListener {
                    jumpToRoomOrUser(currentInfo?.liveid, currentInfo?.uid)
                }
            }


        }
    }

    /**
     * The refresh and load-more hooks each get their own IntimacyRefreshListener built on this
     * fragment.
     */
    private val refreshListener: IntimacyRefreshListener = IntimacyRefreshListener(this)
    private val loadMoreListener: IntimacyRefreshListener = IntimacyRefreshListener(this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyFriendsTabBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again for each new view while unregistering happens only in
        // onDestroy. greenrobot EventBus rejects registering the same subscriber twice, hence the
        // check.
        if (!EventBusManager.getInstance().eventBus.isRegistered(this)) {
            EventBusManager.getInstance().eventBus.register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().eventBus.unregister(this)
    }

    /**
     * Clearing both flags makes the next view run setupViews and the first-load request again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
        requested = false

        binding = null
    }

    override fun onResume() {
        super.onResume()

        setupViews()

        //第一次显示该fragment时发起请求
        if(!requested) {
            requested = true
            loadList()
        }
    }

    /**
     * 拉取数据
     */
    fun loadList(){
        // Calls made while there is no view are ignored.
        val binding = binding ?: return
        val listener = object : ModelRequestListener<IntimacyListInfo> {
            override fun onError(errCode: Int, errMsg: String?, error: BizInfo<*>?) {
                binding.subTabPullrefresh.finishRefresh(false)
                // With nothing listed the full error page appears. With rows already shown only a
                // toast appears, using a default string when errMsg is empty.
                if (mAdapter.isEmpty) {
                    loadingManager?.showError()
                } else {
                    ToastUtils.showToast(if(TextUtils.isEmpty(errMsg)) StringUtils.getString(R.string.wangluo_wu_toast) else errMsg)
                }
            }

            override fun onData(info: BizInfo<*>?) {
                binding.subTabPullrefresh.finishRefresh(true)

                // A missing or wrongly typed payload goes through onError with an empty message,
                // which gives the default toast or the error page.
                val data = info?.data as? IntimacyListInfo
                if (data == null) {
                    onError(-1, "", null)
                    return
                }

                loadingManager?.hideContainer()
                // updateLoadState runs before the adapter is replaced, so its isEmpty check sees
                // the previous rows.
                offset = data.offset
                updateLoadState(data)

                val Intimacys = mAdapter
                // Replaces rather than appends, since this path always requests from offset 0.
                if (!data.list.isNullOrEmpty()) {
                    Intimacys.setData(data.list)
                } else {
                    Intimacys.clear()
                    loadingManager?.showEmpty()
                }
            }

            override fun onSuccess(info: BizInfo<*>?) {
            }
        }

        val request = IntimacyListRequest().apply {
            userId = BizUtils.uid ?: ""
            offset = 0
            this.listener = listener
            execute()
        }

        // The loading indicator appears only when nothing is listed yet, so a refresh keeps the
        // current rows on screen.
        if (mAdapter.isEmpty)
            this.loadingManager?.showLoading()
    }

    /**
     * 更新上拉加载状态
     */
    fun updateLoadState(data: IntimacyListInfo){
        val binding = binding ?: return

        // Load-more is turned off only when neither the adapter nor the response has rows, as on a
        // first load that returns an empty list. The no-more-data footer follows hasMore.
        val allDataLoaded = mAdapter.isEmpty && data.list.isNullOrEmpty()
        binding.subTabPullrefresh.setEnableLoadMore(!allDataLoaded)
        binding.subTabPullrefresh.setNoMoreData(!data.hasMore())
    }

    /**
     * 初始化列表和刷新控件
     */
    private fun setupViews() {
        val binding = binding ?: return
        if(initialized) return
        initialized = true

        // 初始化 LoadingView
        setLoadingContainer(findView(R.id.feed_lives_container))

        binding.subTabPullrefresh.setOnRefreshListener(refreshListener)
        binding.subTabPullrefresh.setOnLoadMoreListener(loadMoreListener)

        binding.rvTabItems.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvTabItems.addItemDecoration(GridItemDecoration(0, 0, 0))
        binding.rvTabItems.adapter = mAdapter
    }

    override fun loadData() {
        setupViews()
        loadList()
    }

    /**
     * Scrolls to the top, then calls autoRefresh on the pull-to-refresh layout, which shows the
     * refresh header and fires its refresh listener.
     */
    override fun onRefresh() {
        setupViews()
        binding?.rvTabItems?.scrollToPosition(0)
        binding?.subTabPullrefresh?.autoRefresh()
    }

    override fun onLoadMore() {
        setupViews()

        // Goes through loadList, which requests from offset 0 and replaces the list, then returns
        // to the top.
        loadList()
        binding?.rvTabItems?.scrollToPosition(0)
    }

    /**
     * 拉黑后移除对应uid的用户
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(blackEvent: BlackEvent?) {
        if (blackEvent == null) return
        // Every event value except 2 removes the user.
        if (blackEvent.event != 2) {
            blackEvent.uid?.let { removeItemByUid(it) }
        }
    }

    /**
     * 举报后移除对应uid的用户
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reportEvent: ReportEvent?) {
        if (reportEvent == null) return
        removeItemByUid(reportEvent.uid)
    }

    /**
     * 移除uid对应的用户
     */
    private fun removeItemByUid(uid: String?) {
        // Skips the update while the host activity is finishing; with no activity attached it
        // still removes.
        if ((activity != null) && activity!!.isFinishing) return
        mAdapter.items?.let {
            // Walks backwards so removeAt does not shift indices not yet visited. Every row with
            // the uid is removed, each with its own notifyItemRemoved, and the empty state shows
            // once the list is empty.
            for (index in it.indices.reversed()) {
                if (it[index].uid == uid) {
                    it.removeAt(index)
                    mAdapter.notifyItemRemoved(index)
                    if (it.isEmpty()) {
                        loadingManager?.showEmpty()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A non-empty live room id wins over the uid; when both are empty nothing happens.
         */
        fun jumpToRoomOrUser(liveRoomId: String?, uid: String?){
            if(!TextUtils.isEmpty(liveRoomId)){
                RoomJumpBuilder.create(liveRoomId!!).apply {
                    this.enterWay = "intimacy_list"
                }.navigate()
            }else if (!TextUtils.isEmpty(uid)) {
                UserDetailBuilder(uid!!).jump()
            }
        }
    }
}
