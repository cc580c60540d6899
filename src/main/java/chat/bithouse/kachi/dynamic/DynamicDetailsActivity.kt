/*
 * Shows a single moment with its comment list, loading details and comments through
 * DynamicDetailsVM and reacting to each DynamicDetailsStatus it emits in one collector. The
 * counters on dynamicBean (comments, likes, gifts and the say-hi state) are changed in place and
 * then pushed to DynamicBottomView. Those changes are exchanged with a DynamicSyncVM that belongs
 * to MainActivity, when one is in the activity stack. detailsLoaded records the outcome of the
 * first details load, so waitLoadDetails can open the comment input only after a successful load.
 * A message listener is attached in onResume and detached in onStop and onDestroy; it adds gifts
 * sent by the current user to the moment's gift count.
 */
package chat.bithouse.kachi.dynamic

import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.request.retrofit.launchInScope
import chat.bithouse.kachi.biz.base.utils.BizMsgUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.requireLifecycleOwner
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialogBuilder
import chat.bithouse.kachi.biz.baseui.dialog.SimpleBottomActionOnClickListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.UserGiftManager
import chat.bithouse.kachi.databinding.ActivityDynamicDetailsBinding
import chat.bithouse.kachi.dynamic.adapter.DynamicDetailsAdapter
import chat.bithouse.kachi.dynamic.bean.DynamicDetailsUIState
import chat.bithouse.kachi.dynamic.bean.DynamicCommentContent
import chat.bithouse.kachi.dynamic.bean.DynamicCommentCount
import chat.bithouse.kachi.dynamic.bean.DynamicCommentEmpty
import chat.bithouse.kachi.dynamic.bean.DynamicCommentVisibleText
import chat.bithouse.kachi.dynamic.dialog.DynamicCommentInputDialog
import chat.bithouse.kachi.dynamic.view.DynamicBottomView
import chat.bithouse.kachi.dynamic.vm.DynamicActionState
import chat.bithouse.kachi.dynamic.vm.DynamicDetailsStatus
import chat.bithouse.kachi.dynamic.vm.DynamicDetailsVM
import chat.bithouse.kachi.dynamic.vm.DynamicSyncVM
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.lib.msgconnection.MsgInfo
import chat.bithouse.kachi.lib.msgconnection.api.IConnectionAPI
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.discover.bean.MainHiState
import chat.bithouse.kachi.main.discover.vm.SendHiVM
import chat.bithouse.kachi.room.utils.RoomUtils

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.textutillib.model.TopicModel

import kotlinx.coroutines.CompletableDeferred

import unnamed.MiscUtils

/**
 * 动态详情页
 */
class DynamicDetailsActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {

    /**
     * Filled from the launching intent's "key_dynamic_id" extra by the ARouter injector. On a
     * successful load it is overwritten with the loaded moment's id, and it is the id used for
     * loading, paging, commenting and deleting.
     */
    @JvmField
    var momentId: String? = null

    /**
     * Filled from the "key_dynamic_details_from" extra; it is only reported as post_from in the
     * exposure event.
     */
    @JvmField
    var postFrom: String? = null

    lateinit var binding: ActivityDynamicDetailsBinding
    /**
     * The loaded moment, null until the first DynamicDetailsSuccess. Comment, like, gift and hi
     * events mutate its count fields in place, so the bottom view or count row is refreshed after
     * each change.
     */
    private var dynamicBean: DynamicBean? = null
    var loadingManager: LoadingManager? = null
    var giftManager: UserGiftManager? = null
    private var sendHiVM: SendHiVM? = null
    /**
     * Taken from a MainActivity found in the activity list, so both screens share one instance. It
     * stays null when no MainActivity exists, and every sync emit or collect through it is then
     * skipped.
     */
    private var syncVM: DynamicSyncVM? = null

    /**
     * Long-pressing a comment row opens the action sheet. Delete is offered only when the comment
     * says it can be deleted, and report only for comments that are not the user's own. Other row
     * types ignore the press, but it is still consumed.
     */
    val commentAdapter =
        DynamicDetailsAdapter().apply {
            setOnItemLongClickListener { _, view, position ->
                (data.getOrNull(position) as? DynamicCommentContent)?.let {
                    showDeleteDialog(it.comment.commentId.orEmpty(), it.comment.canDel, !it.comment.isMine)
                }
                true
            }
        }

    /**
     * Only the first complete call takes effect, because later complete calls on a finished
     * deferred change nothing. waitLoadDetails therefore sees the first load's outcome, even after
     * a retry.
     */
    private val detailsLoaded = CompletableDeferred<Boolean>()

    val detailsVM by lazy {
        ViewModelProvider(this)[DynamicDetailsVM::class.java]
    }

    /**
     * Called by LoadingManager's retry action. It swaps the error view for the spinner and
     * reloads; the result arrives through the status collector in onCreate.
     */
    override fun onRetry() {
        loadingManager?.hideLoadingContainer()
        loadingManager?.showLoading()
        detailsVM.loadDynamicDetails(momentId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()

        sendHiVM = ViewModelProvider(this)[SendHiVM::class.java]
        syncVM = (ActivityUtils.getActivityList().firstOrNull { it is MainActivity } as? MainActivity)?.let {
            ViewModelProvider(it)[DynamicSyncVM::class.java]
        }

        // Pads the container by the system bar insets, because ImmersionBar makes the bars
        // transparent and content would otherwise draw under them.
        setWindowInsetsListener(binding.container) { insets ->
            binding.container.setPadding(0, insets.top, 0, insets.bottom)
        }

        binding.topBar.setTitle(R.string.moment_detail_page)
        binding.topBar.setRightIcon(R.drawable.nav_bar_icon_more_black)
        // The more icon only reveals topBarRightIV; tapping that view then opens the bottom view's
        // more menu.
        binding.topBar.setRightIconClickListener {
            binding.topBarRightIV.isVisible = true
        }

        binding.topBarRightIV.setSingleClickListener {
            binding.bottomView.showMoreMenu()
        }

        binding.topBarBackIV2.setSingleClickListener {
            finish()
        }

        // A double tap on the top strip scrolls the comment list back to its first row. Single
        // taps are consumed with no action.
        val gestureDetector = GestureDetector(this,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    binding.commentList.smoothScrollToPosition(0)
                    return true
                }
            })
        binding.vTopClick.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // Pull-to-refresh is off. Loading more passes the current total comment count and the
        // moment id to the view model, and the page arrives as DynamicCommentSuccess or
        // DynamicCommentFail.
        binding.srlComment.setEnableRefresh(false)
        binding.srlComment.setEnableLoadMore(true)
        binding.srlComment.setOnLoadMoreListener {
            detailsVM.loadMoreComments(dynamicBean?.totalCommentNums ?: 0, momentId.orEmpty())
        }

        // Releases any earlier manager before creating one bound to flEmptyContent, with this
        // activity as the retry callback.
        loadingManager?.release()
        loadingManager = LoadingManager(binding.flEmptyContent, this).apply {
            loadingContainer.setBackgroundColor(Color.WHITE)
        }

        giftManager = UserGiftManager(
            binding.root,
            true,
            requireLifecycleOwner(),
            GiftSourceType.Moment
        )

        binding.commentList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        binding.commentList.adapter = commentAdapter
        binding.commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val offset = recyclerView.computeVerticalScrollOffset()
                val start = 30.dpToPxInt()
                val end = 80.dpToPxInt()
                var alpha = 0f
                // Fades from topBar to topBar2 as the list scrolls from 30dp to 80dp. For example,
                // at 3px per dp, start is 90px and end is 240px; an offset of 165px gives alpha
                // 0.5, and offsets past 240px clamp to 1, so only topBar2 shows.
                if (offset > start) {
                    alpha = ((offset - start).toFloat() / (end - start).toFloat()).coerceIn(0f, 1f)
                }
                binding.topBar.alpha = 1 - alpha
                binding.topBar2.alpha = alpha
            }
        })

        // On a successful hi, marks the author as greeted with the animation flag set and rebinds
        // the bottom view. It then emits a SayHi event for this moment through syncVM.
        sendHiVM?.hiStateEvent?.observe(requireLifecycleOwner()) {
            if (it is MainHiState.Success) {
                dynamicBean?.user?.let { user ->
                    user.sayHi = 1
                    user.playHiAnima = true
                }
                DynamicBottomView.bindBean(binding.bottomView, dynamicBean)
                dynamicBean?.id?.let { id ->
                    syncVM?.events?.tryEmit(DynamicActionState.SayHi(0L, id, "3"))
                }
            }
        }

        launchInScope({
            syncVM?.publicEvents?.collect {
                // Skips events whose momentId is "3", the same literal this activity passes
                // whenever it emits to syncVM. It then handles only events whose userId equals the
                // loaded moment's id.
                if (it.momentId == "3") {
                    return@collect
                }

                if (dynamicBean?.id != it.userId) {
                    return@collect
                }

                when (it) {
                    is DynamicActionState.Comment -> {
                        // Comment, gift and like events carry the new count in createTime, which
                        // is copied onto the bean. For comments, sendEvent is false, so the change
                        // is not emitted back to syncVM.
                        updateCommentCount(it.createTime.toInt(), false)
                    }

                    is DynamicActionState.Gift -> {
                        dynamicBean?.giftCount = it.createTime
                        binding.bottomView.setGiftCount(dynamicBean?.giftCount ?: 0)
                    }

                    is DynamicActionState.Like -> {
                        dynamicBean?.set_liked(if (it.liked) 1 else 0)
                        dynamicBean?.like_count = it.createTime
                        binding.bottomView.setLikeStatus(it.liked)
                        binding.bottomView.setLikeCount(dynamicBean?.like_count ?: 0)
                    }

                    is DynamicActionState.SayHi -> {
                        dynamicBean?.user?.let { user ->
                            user.sayHi = 1
                            user.playHiAnima = true
                        }
                        DynamicBottomView.bindBean(binding.bottomView, dynamicBean)
                    }

                    else -> {}
                }
            }
        }, null)

        // The single consumer of DynamicDetailsVM.status. Every branch below runs on this
        // collector one status at a time, so details, paging, send and delete updates never
        // interleave.
        launchInScope({
            detailsVM.status.collect { status ->
                when (status) {
                    is DynamicDetailsStatus.DynamicDetailsSuccess -> {
                        loadingManager?.hideLoadingContainer()

                        val details = status.details
                        dynamicBean = details
                        // momentId is replaced with the server id, so later sends and deletes use
                        // that id.
                        momentId = details.id

                        binding.avatarIV2.loadAvatar(details.user?.avatar, 200f)
                        binding.nameTV2.text = details.user?.nickname

                        // The remark text is always set, but the row is shown only when the
                        // relation remark is not blank.
                        binding.remarkTV2.text = "( ${details.user?.relationRemark} )"
                        binding.remarkTV2.setVisible(!details.user?.relationRemark.isNullOrBlank())


                        updateCommentCount(details.totalCommentNums ?: 0, false)

                        val topicList = ArrayList<TopicModel>()
                        details.topic_map?.forEach {
                            topicList.add(TopicModel(it.name, it.id))
                        }

                        DynamicBottomView.bindBean(binding.bottomView, details)

                        // The first call above refreshes only the local count and the count row.
                        // This repeat, with sendEvent true, also tells syncVM the loaded total.
                        updateCommentCount(details.totalCommentNums ?: 0, true)

                        // Unblocks waitLoadDetails with success.
                        detailsLoaded.complete(true)
                        // Exposure analytics. Null fields become the text "null" through toString.
                        // post_owner is "1" for the user's own moment, and comment_visual_range is
                        // "1" when comments are visible or no bean is loaded.
                        EventAgentWrapper.track(
                            "post_detail_expo",
                            Pair("post_id", dynamicBean?.id.toString()),
                            Pair("post_type", dynamicBean?.contentType.toString()),
                            Pair("post_from", postFrom ?: ""),
                            Pair("comment_cnt", dynamicBean?.totalCommentNums.toString()),
                            Pair("like_cnt", dynamicBean?.like_count.toString()),
                            Pair("gift_cnt", dynamicBean?.giftCount.toString()),
                            Pair("post_owner", if (dynamicBean?.checkIsMyDynamic() == true) "1" else "2"),
                            Pair("comment_visual_range", if (dynamicBean == null || dynamicBean?.checkCommentVisible() == true) "1" else "2"),
                        )
                    }

                    is DynamicDetailsStatus.DynamicDetailsFail -> {
                        loadingManager?.hideLoadingContainer()
                        detailsLoaded.complete(false)
                        // Error code 2005 shows the empty view with the comment_delete_tips text.
                        // Any other failure shows the error view, whose retry calls onRetry.
                        if (status.errorCode == 2005) {
                            loadingManager?.showEmpty()
                            loadingManager?.setEmptyText(StringUtils.getString(R.string.comment_delete_tips))
                        } else {
                            loadingManager?.showError()
                        }
                    }

                    is DynamicDetailsStatus.DynamicCommentSuccess -> {
                        binding.srlComment.finishLoadMore()
                        // When hasMore is false, the footer switches to its no-more-data state.
                        // Only DynamicDetailsUIState items are appended; filterIsInstance drops
                        // anything else.
                        binding.srlComment.setNoMoreData(!status.hasMore)
                        commentAdapter.addData(status.comments.filterIsInstance<DynamicDetailsUIState>())
                    }

                    is DynamicDetailsStatus.DynamicCommentFail -> {
                        // A failed page turns load-more off for the rest of this screen's life;
                        // nothing in this activity turns it back on.
                        binding.srlComment.setEnableLoadMore(false)
                    }

                    is DynamicDetailsStatus.SendCommentSuccess -> {
                        // The new comment is inserted at adapter position 2, after the first two
                        // rows. The count grows by one, and that count is emitted to syncVM.
                        binding.commentList.smoothScrollToPosition(0)

                        commentAdapter.addData(
                            2, DynamicCommentContent(status.comment)
                        )

                        updateCommentCount((dynamicBean?.totalCommentNums ?: 0) + 1, true)
                        showToastMessage(StringUtils.getString(R.string.comment_sent_succ))

                        // Removes the trailing empty placeholder once a comment exists.
                        val emptyIndex = commentAdapter.data.indexOfLast { it is DynamicCommentEmpty }
                        if (emptyIndex != -1) {
                            commentAdapter.removeAt(emptyIndex)
                        }

                        // If a visibility hint row exists, it is rebound. Otherwise, for a viewer
                        // who is not the author and who cannot see all comments, a hint is
                        // appended when the rows past the first two differ from the total. For
                        // example, 7 rows give 5, which against a total of 6 appends the hint.
                        val firstLimitIndex = commentAdapter.data.indexOfLast { it is DynamicCommentVisibleText }
                        if (firstLimitIndex != -1) {
                            commentAdapter.notifyItemChanged(firstLimitIndex)
                        } else if (BizUtils.uid != dynamicBean?.user_id && (dynamicBean?.checkCommentVisible() == false) && (commentAdapter.data.size - 2 != (dynamicBean?.totalCommentNums ?: 0))) {
                            commentAdapter.addData(DynamicCommentVisibleText(if (commentAdapter.data.isEmpty())
                                StringUtils.getString(R.string.comment_all_limit) else
                                StringUtils.getString(R.string.comment_others_limit)))
                        }
                    }

                    is DynamicDetailsStatus.SendCommentFail -> {
                        showToastMessage(status.errorMsg)
                    }

                    is DynamicDetailsStatus.DeleteCommentSuccess -> {
                        // Removes the first row with the deleted id. If no row matches, nothing is
                        // removed, but the count still drops.
                        val indexInAdapter = commentAdapter.data.indexOfFirst {
                            it is DynamicCommentContent && it.comment.commentId == status.commentId
                        }
                        if (indexInAdapter != -1) {
                            commentAdapter.removeAt(indexInAdapter)
                        }

                        // Clamps at zero: a total of 0 gives -1, which becomes 0.
                        val count = ((dynamicBean?.totalCommentNums ?: 0) - 1).let {
                            if (it <= 0) {
                                0
                            } else {
                                it
                            }
                        }
                        updateCommentCount(count, true)
                        MiscUtils.showFormattedToast(R.string.shanchu_tongyong_toast)

                        // When no comments remain, drops the last visibility hint and appends the
                        // empty placeholder.
                        if (count == 0) {
                            commentAdapter.data.indexOfLast { it is DynamicCommentVisibleText }.let {
                                if (it != -1) {
                                    commentAdapter.removeAt(it)
                                }
                            }

                            commentAdapter.addData(DynamicCommentEmpty())
                        }
                    }

                    is DynamicDetailsStatus.DeleteCommentFail -> {
                        showToastMessage(status.errorMsg)
                    }

                    else -> {}
                }
            }
        }, null)

        binding.bottomView.reportSource = "12"
        binding.bottomView.listener = DynamicDetailsActivityListener(this)
        // Say-hi sends the author's user_id (empty when absent) and the moment id; the result
        // comes back through hiStateEvent above.
        binding.bottomView.onClickHi = {
            sendHiVM?.sendHi(it.user_id ?: "", it.id)
        }

        // Like taps are forwarded to syncVM with the like time, the moment id and the new liked
        // state.
        binding.bottomView.likeState = { createTime, liked ->
            dynamicBean?.id?.let { id ->
                syncVM?.postLike(createTime, id, "3", liked)
            }
        }

        // Queued on vRvHeight's message queue, so DynamicDetailsLoader runs after onCreate returns
        // rather than inside it.
        binding.vRvHeight.post(DynamicDetailsLoader(this))
    }

    /**
     * Suspends until the first details result. The input opens only if that load succeeded and
     * comments are enabled; when no bean is loaded, comments count as enabled.
     */
    fun waitLoadDetails() {
        launchInScope({
            val loadResult = detailsLoaded.await()
            val commentEnable = dynamicBean?.checkCommentEnable() ?: true
            if (loadResult && commentEnable) {
                openInput()
            }
        }, null)
    }

    /**
     * Each call creates a new input dialog. Sent text goes to sendComment with the current
     * momentId (empty when null), and the result comes back as SendCommentSuccess or
     * SendCommentFail.
     */
    fun openInput() {
        val dialog = DynamicCommentInputDialog().apply {
            onSendComment = {
                detailsVM.sendComment((momentId ?: ""), it)
            }
        }

        dialog.showSafely(supportFragmentManager, "DynamicCommentInputDialog")
    }

    /**
     * Returns the analytics code: "1" when the viewer owns the moment, else "2" when loginAccount
     * is the viewer's uid, else "3". Moment ownership is checked first.
     */
    fun resolveClickUser(loginAccount: String): String {
        return when {
            dynamicBean?.user_id == BizUtils.uid -> "1"
            loginAccount == BizUtils.uid -> "2"
            else -> "3"
        }
    }

    private fun showDeleteDialog(commentId: String, canDelete: Boolean, canReport: Boolean) {
        val actionOnClickListener = object : SimpleBottomActionOnClickListener() {
            override fun onItemClick(actionBean: BottomActionBean?, dialog: BottomActionDialog?) {
                dialog?.dismissAllowingStateLoss()
                // Ownership is looked up again from the adapter rows at click time.
                // commenterAccount is the viewer's uid only for their own comments, so
                // resolveClickUser can tell those apart.
                val isMineComment = commentAdapter.data.any {
                    it is DynamicCommentContent && it.comment.commentId.orEmpty() == commentId && it.comment.isMine
                }
                val commenterAccount = if (isMineComment) BizUtils.uid.orEmpty() else ""
                // actionType 1 is delete. It asks for confirmation first, but the analytics event
                // is sent on the tap, whether or not the user confirms.
                if (actionBean?.actionType == 1) {
                    showSecondConfirmationDialog {
                        detailsVM.deleteComment((momentId ?: ""), commentId)
                    }

                    EventAgentWrapper.track(
                        "longpress_comment_click",
                        Pair("post_id", dynamicBean?.id.toString()),
                        Pair("post_type", dynamicBean?.contentType.toString()),
                        Pair("click_user", resolveClickUser(commenterAccount)),
                        Pair("edit", "2")
                    )
                }

                // actionType 2 opens the report flow, with the moment id and the comment id passed
                // as JSON.
                if (actionBean?.actionType == 2) {
                    val json = JsonObject()
                    json.addProperty("momentId", dynamicBean?.id)
                    json.addProperty("commentId", commentId)
                    RouterConfig.Report.openVerification(commentId,
                        "moment_comment", json.toString(), "13")

                    EventAgentWrapper.track(
                        "longpress_comment_click",
                        Pair("post_id", dynamicBean?.id.toString()),
                        Pair("post_type", dynamicBean?.contentType.toString()),
                        Pair("click_user", resolveClickUser(commenterAccount)),
                        Pair("edit", "1")
                    )
                }
            }
        }

        // Report is added before delete, so a comment that allows both lists report first. When
        // neither flag is set, the sheet has no actions.
        val builder = BottomActionDialogBuilder(this).apply {
            if (canReport) {
                addAction(actionType = 2,
                    drawableRes = R.drawable.ic_bottom_action_report,
                    action = StringUtils.getString(R.string.biz_im_report),
                    color = BizUtils.getApp().getColor(R.color.color_gray_505f70))
            }
            if (canDelete) {
                addAction(actionType = 1,
                    drawableRes = R.drawable.ic_bottom_action_delete,
                    action = StringUtils.getString(R.string.delete_comment_button),
                    color = BizUtils.getApp().getColor(R.color.color_red_ff3c5f))
            }
            clickListener = actionOnClickListener
        }

        BottomActionDialog.newInstance(this, builder.actions, actionOnClickListener)
            .show(supportFragmentManager, "BottomActionDialog")
    }

    /**
     * Runs call only when the user confirms; cancel does nothing.
     */
    private fun showSecondConfirmationDialog(call: () -> Unit) {
        TipDialogBuilder.create(this).apply {
            text = StringUtils.getString(R.string.delete_comment_check)
            confirmText = StringUtils.getString(R.string.confirm)
            cancelText = StringUtils.getString(R.string.cancel)
            confirmBackground = R.drawable.stroke1_round24_ff3c5f
            confirmTextColor = getColor(R.color.color_red_ff3c5f)
            listener = object : TipDialogListener {
                override fun onSure(dialog: TipDialog?) {
                    call.invoke()
                }

                override fun onCancel(dialog: TipDialog?) {

                }
            }
        }.show()
    }

    /**
     * Releases the loading manager and detaches the message listener before the base teardown.
     */
    override fun onDestroy() {
        loadingManager?.release()
        loadingManager = null
        MsgConnection.getTimApi().removeMsgListener(msgListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Removing before adding keeps a single registration each time onResume runs.
        MsgConnection.getTimApi().removeMsgListener(msgListener)
        MsgConnection.getTimApi().addMsgListener(msgListener)
    }

    override fun onStop() {
        super.onStop()

        MsgConnection.getTimApi().removeMsgListener(msgListener)
    }

    /**
     * Gift messages are handled only when their sender is the current user.
     */
    private val msgListener = object : IConnectionAPI.MsgListener {
        override fun onMessage(msg: MsgInfo) {
            // 194：礼物消息
            if (BizMsgUtils.getMsgType(msg.content) == 194) {
                val content = msg.content
                if (content.isNullOrEmpty()) {
                    return
                }
                val groupInfo = RoomUtils.parseRoomGiftInfo(content)
                val merchandiseResult = groupInfo?.extendsX
                if (merchandiseResult != null) {
                    if (BizUtils.uid == merchandiseResult.sender?.uid) {
                        // Adds the amount times the number of gifts, with a non-numeric amount
                        // counting as 0. For example, amount "10" with 3 gifts adds 30 to
                        // giftCount. The feed id from the message, not the open moment's id, is
                        // passed to syncVM.
                        val price = (merchandiseResult.giftinfo?.amount?.toLongOrNull()
                            ?: 0L).times(merchandiseResult.giftNum)
                        val momentId = merchandiseResult.feedid ?: ""

                        dynamicBean?.giftCount = (dynamicBean?.giftCount ?: 0L) + price
                        DynamicBottomView.bindBean(binding.bottomView, dynamicBean)
                        syncVM?.postGift(dynamicBean?.giftCount ?: 0, momentId, "3")

                        giftManager?.handleGift(merchandiseResult, true)
                    }
                }
            }
        }
    }

    /**
     * Writes count onto the bean and into the count row. When sendEvent is true and both syncVM
     * and a moment id exist, it also emits a Comment event with that count; handlers for incoming
     * events pass false so they don't emit it back.
     */
    private fun updateCommentCount(count: Int, sendEvent: Boolean) {
        dynamicBean?.totalCommentNums = count
        val index = commentAdapter.data.indexOfFirst { it is DynamicCommentCount }
        if (index != -1) {
            (commentAdapter.data.getOrNull(index) as? DynamicCommentCount)?.let {
                it.count = count
            }
            commentAdapter.notifyItemChanged(index)
        }

        if (!sendEvent) {
            return
        }
        val momentId = dynamicBean?.id
        if (syncVM == null || momentId == null) {
            return
        }

        syncVM?.events?.tryEmit(DynamicActionState.Comment(
            dynamicBean?.totalCommentNums?.toLong() ?: 0L,
            momentId,
            "3"
        ))
    }
}
