/*
 * Renders the action row under a post and handles taps on it: like, comment, gift and a more menu.
 * initViews looks up the child views and routes every one of them to onClick. A host binds a
 * DynamicBean with bindBean and sets a DynamicFooterListener, which receives gift taps, pin
 * requests and deletions and supplies the Activity used for dialogs. onClick logs an analytics
 * event and then branches by view id. A like tap changes the bound bean and the views at once,
 * with only one like request in flight at a time, and the request's reply either sends a further
 * request or rolls the change back.
 */
package chat.bithouse.kachi.dynamic.view

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.formatCountLong
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimatorListener
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialogBuilder
import chat.bithouse.kachi.biz.baseui.dialog.SimpleBottomActionOnClickListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.dynamic.dialog.DynamicCommentPerDialog
import chat.bithouse.kachi.dynamic.manager.DynamicReportManager
import chat.bithouse.kachi.dynamic.request.DynamicDeleteRequest
import chat.bithouse.kachi.dynamic.request.DynamicLikeRequest
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.airbnb.lottie.LottieAnimationView
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.ActivityUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Both constructors end in CustomConstraint. This view is its own click listener, so every child
 * registered in initViews is routed to onClick.
 */
class DynamicFooterView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CustomConstraint(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflation from XML uses this two-argument form, with defStyleAttr 0.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

   /**
    * View references stay null until initViews runs. Every use goes through ?., so any call made
    * earlier is skipped silently.
    */
   private var  moreView :ImageView? = null
  private var likeView:ImageView? = null
  private   var likeCountView: TextView? = null
    private var giftCountView: TextView? = null
    private var commentCountView: TextView? = null
  private   var commentView: ImageView? = null
    /**
     * Lottie view shown over the like icon while the like animation plays. It also accepts like
     * taps.
     */
    private var likeAnimView: LottieAnimationView? = null
    /**
     * Adds the pin action to the owner's sheet. Only bindBean with type 2 sets it, and nothing in
     * this class sets it back to false.
     */
    private var pinEnabled: Boolean = false
    /**
     * The bound post. Like taps write is_liked and like_count on this object directly, so whoever
     * passed it in sees the same values.
     */
    private var dynamicBean: DynamicBean? = null
    /**
     * Filled on the first report tap with the DynamicReportManager object and reused afterwards.
     */
    private var reportManager: DynamicReportManager? = null
    private var footerListener: DynamicFooterListener? = null
    /**
     * Called from onClick after every like toggle with the bean's new count and state, before the
     * server has answered. The default does nothing.
     */
    private var likeState: (likeCountLong: Long, status: Boolean) -> Unit = { _, _ ->
    }

    /**
     * Public, so a host can refresh the gift count without rebinding.
     */
    fun setGiftCount(giftCount: Long) {
        val count = giftCount
        giftCountView?.text = formatCountLong(count)
    }

    /**
     * A null total shows as 0.
     */
    private fun setCommentCount(totalCommentNums: Int?) {
        val count = totalCommentNums ?: 0
        commentCountView?.text = formatCountLong(count.toLong())
    }

    /**
     * true plays the Lottie animation once from the start and hides the static icon. false hides
     * the animation and shows the icon.
     */
    private fun setLikeAnim(playLikeAnimation: Boolean) {
        val likeAnim = likeAnimView ?: return
        if (playLikeAnimation) {
            likeAnim.isVisible = true
            // When the animation ends, the view is held on its last frame, so the liked look stays
            // after playing.
            likeAnim.addAnimatorListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    likeAnim.frame = likeAnim.maxFrame.toInt()
                }
            })
            // Reset to frame 0 with no repeats, so a view that has already finished plays again
            // from the start.
            likeAnim.progress = 0f
            likeAnim.repeatCount = 0
            likeAnim.playAnimation()
            // isInvisible keeps the icon's space in the layout, so the row does not shift while
            // the animation is shown.
            likeView?.isInvisible = true
        } else {
            likeAnim.isVisible = false
            likeView?.isVisible = true
        }
    }

    private fun setLikeCount(likeCount: Long) {
        likeCountView?.text = formatCountLong(likeCount)
    }

    /**
     * Selected state is set on both the icon and the count text, so their state-based drawables
     * and colours switch together.
     */
    private fun setLikeStatus(isLike: Boolean) {
        likeView?.isSelected = isLike
        likeCountView?.isSelected = isLike
    }

    /**
     * Returns null before initViews has run.
     */
    fun getCommentView(): View? {
        return commentView
    }

    fun getLikeView(): View? {
        return likeView
    }

    override fun getLayoutId() = R.layout.dynamic_item_footer
    /**
     * Sent as post_from in every post_click event and as the from argument when a comment tap
     * opens the details page. Empty until set.
     */
    private var filledPointFrom = ""
    fun setFilledPointFrom(pointFrom: String) {
        filledPointFrom = pointFrom
    }

    fun getFilledPointFrom(): String {
        return filledPointFrom
    }

    /**
     * Passed to the report dialog for posts owned by others. Empty until set.
     */
    private var reportSource = ""
    fun setReportSource(reportSource: String) {
        this.reportSource = reportSource
    }

    fun getReportSource(): String {
        return reportSource
    }

    /**
     * Runs after every comment tap, including when no bean is bound and no details page was
     * opened.
     */
    private var onClickComment: () -> Unit = {
    }

    fun setOnClickComment(onClick: () -> Unit) {
        this.onClickComment = onClick
    }

    fun getOnClickComment(): () -> Unit {
        return onClickComment
    }

    /**
     * Comment, like and gift each have an icon, a count text and a v_*_click hit area, and like
     * also has the Lottie view. More has only an icon and a hit area. All of these go to onClick,
     * so the same action fires whichever one is tapped.
     */
    override fun initViews() {
        moreView = findViewById(R.id.img_dynamic_more)
        moreView?.setOnClickListener(this)
        // The hit areas are used without ?., so the layout must contain these ids, or
        // setOnClickListener is called on null.
        findViewById<View>(R.id.v_more_click).setOnClickListener(this)
        likeView = findViewById(R.id.img_dynamic_like_status)
        likeView?.setOnClickListener(this)
        findViewById<View>(R.id.v_comment_click).setOnClickListener(this)
        likeCountView = findViewById(R.id.tv_dynamic_like_count)
        likeCountView?.setOnClickListener(this)
        findViewById<View>(R.id.v_like_click).setOnClickListener(this)

        likeAnimView = findViewById(R.id.anim_living)
        likeAnimView?.setOnClickListener(this)

        findViewById<ImageView>(R.id.img_dynamic_gift)?.setOnClickListener(this)
        giftCountView = findViewById(R.id.tv_dynamic_gift_count)
        giftCountView?.setOnClickListener(this)
        findViewById<View>(R.id.v_gift_click).setOnClickListener(this)

        commentCountView = findViewById(R.id.tv_dynamic_comment_count)
        commentCountView?.setOnClickListener(this)

        commentView = findViewById(R.id.img_dynamic_comment_status)
        commentView?.setOnClickListener(this)
    }

    /**
     * Each branch logs post_click with a post_section naming the control: 4 for comment, 5 for
     * like, 6 for gift, 8 for more. post_owner is 1 when BizUtils.getUid() equals the bean's
     * user_id under TextUtils.equals, otherwise 2. With no bean bound, the id and count fields go
     * out as the text "null", because toString on a null receiver yields that.
     */
    override fun onClick(v: View?) {
        // Reports the tap to the monitoring SDK before any branch runs.
        TrackInstrument.trackViewOnClick(v)
        when (v?.id) {
            R.id.tv_dynamic_comment_count,
            R.id.img_dynamic_comment_status, R.id.v_comment_click -> {
                EventAgentWrapper.track(
                    "post_click",
                    "post_id" to dynamicBean?.id.toString(),
                    "post_type" to dynamicBean?.contentType.toString(),
                    "post_from" to filledPointFrom,
                    "post_section" to "4",
                    "comment_cnt" to dynamicBean?.totalCommentNums.toString(),
                    "like_cnt" to dynamicBean?.like_count.toString(),
                    "gift_cnt" to dynamicBean?.giftCount.toString(),
                    "post_owner" to if (TextUtils.equals(
                            BizUtils.getUid(),
                            dynamicBean?.user_id
                        )
                    ) "1" else "2"
                )

                // Opens the post's details with the keyboard up. A null id becomes an empty
                // string.
                dynamicBean?.let {
                    RouterConfig.Dynamic.openDynamicDetails(
                        dynamicId = it.id ?: "",
                        from = filledPointFrom,
                        openKeyboard = true
                    )
                }
                onClickComment()
            }
            R.id.tv_dynamic_gift_count, R.id.img_dynamic_gift, R.id.v_gift_click -> {
                EventAgentWrapper.track(
                    "post_click",
                    "post_id" to dynamicBean?.id.toString(),
                    "post_type" to dynamicBean?.contentType.toString(),
                    "post_from" to filledPointFrom,
                    "post_section" to "6",
                    "comment_cnt" to dynamicBean?.totalCommentNums.toString(),
                    "like_cnt" to dynamicBean?.like_count.toString(),
                    "gift_cnt" to dynamicBean?.giftCount.toString(),
                    "post_owner" to if (TextUtils.equals(
                            BizUtils.getUid(),
                            dynamicBean?.user_id
                        )
                    ) "1" else "2"
                )
                // Gift handling is left to the listener. Without one, nothing happens beyond the
                // event.
                footerListener?.onGiftClick(dynamicBean)
            }

            R.id.tv_dynamic_like_count, R.id.anim_living, R.id.img_dynamic_like_status, R.id.v_like_click -> {
                EventAgentWrapper.track(
                    "post_click",
                    "post_id" to dynamicBean?.id.toString(),
                    "post_type" to dynamicBean?.contentType.toString(),
                    "post_from" to filledPointFrom,
                    "post_section" to "5",
                    "comment_cnt" to dynamicBean?.totalCommentNums.toString(),
                    "like_cnt" to dynamicBean?.like_count.toString(),
                    "gift_cnt" to dynamicBean?.giftCount.toString(),
                    "post_owner" to if (TextUtils.equals(
                            BizUtils.getUid(),
                            dynamicBean?.user_id
                        )
                    ) "1" else "2"
                )
                // Optimistic toggle: the bean and views change first, then the request carries the
                // new state. Liking also plays the animation, while unliking hides it at once.
                // Example: a post with like_count 10 that is not liked becomes 11 and liked, a
                // request with likeType 1 is sent, and likeState receives (11, true).
                dynamicBean?.apply {
                    if (!isLike()) {
                        updateLikeState(true)
                        setLikeAnim(true)
                    } else {
                        likeAnimView?.isVisible = false
                        likeView?.isVisible = true
                        updateLikeState(false)
                    }
                    EventAgentWrapper.track("find_moment_like_click")
                    // isLike() is read after the toggle, so this is the state to send, not the old
                    // one.
                    doLikeRequest(id, user_id, isLike(), followed)
                    likeState.invoke(like_count, isLike())
                }
            }
            R.id.img_dynamic_more,R.id.v_more_click -> {
                EventAgentWrapper.track(
                    "post_click",
                    "post_id" to dynamicBean?.id.toString(),
                    "post_type" to dynamicBean?.contentType.toString(),
                    "post_from" to filledPointFrom,
                    "post_section" to "8",
                    "comment_cnt" to dynamicBean?.totalCommentNums.toString(),
                    "like_cnt" to dynamicBean?.like_count.toString(),
                    "gift_cnt" to dynamicBean?.giftCount.toString(),
                    "post_owner" to if (TextUtils.equals(
                            BizUtils.getUid(),
                            dynamicBean?.user_id
                        )
                    ) "1" else "2"
                )
                // Ownership here compares the nested user's uid, while the analytics above compare
                // user_id.
                if (dynamicBean?.user?.let { TextUtils.equals(it.uid, BizUtils.getUid()) } == true)
                    // Own post: the sheet needs the listener's Activity. With no listener or a
                    // null Activity, nothing is shown.
                    dynamicBean?.let {
                        footerListener?.apply {
                            //自己的动态弹出删除类型的popup
                            showDeleteDialog(getActivity() ?: return@let, it)
                        }
                    }
                else
                    dynamicBean?.let {

                        // Another user's post goes to the report dialog with reportSource. The
                        // Activity passed in is null when no listener is set.
                        if (reportManager == null) {
                            reportManager = DynamicReportManager
                        }
                        reportManager?.showDialog(footerListener?.getActivity(), it, reportSource)
                    }
            }
        }
    }

    /**
     * likedBean defaults to the bean bound at call time and is captured by both callbacks. A later
     * bindBean with another post therefore does not change which bean the result is applied to.
     */
    private fun doLikeRequest(id: String?, userId: String?, isLike: Boolean, followed: Boolean, likedBean: DynamicBean? = dynamicBean) {
        // Only one like request may be in flight. While one is pending, a tap still toggles the
        // local state above, and the pending request sends it once it completes.
        if (!likeRequesting.get()) {
            // On success the flag is cleared. If the user tapped again while the request was
            // pending, the bean no longer matches what was sent, so its current state goes out as
            // a new request. Example: a like is sent and the user unlikes before it returns, so a
            // likeType 2 request follows.
            object : SimpleModelRequestListener<Any?>() {
                override fun onData(info: BizInfo<*>?) {
                    BizUtils.getApp()
                    likeRequesting.set(false)
                    likedBean?.let {
                        if (it.isLike() != isLike) doLikeRequest(it.id, it.user_id, it.isLike(), it.followed, it)
                    }
                }

                override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
                    likeRequesting.set(false)
                    // Undoes the optimistic change on the bean the request was sent for, unless
                    // the user has toggled it back meanwhile. The count moves back by one, for
                    // example 11 back to 10.
                    if (likedBean != null && likedBean.isLike() == isLike) {
                        rollbackLikeState(likedBean, !isLike)
                    }
                    // An empty or null message falls back to the generic network toast.
                    ToastUtils.showText(
                        if (TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message
                    )
                }
            }.let { listener ->
                val likeType = if (isLike) 1 else 2
                // likeType 1 means like and 2 means unlike. The busy flag is raised only after
                // executeAlt returns.
                DynamicLikeRequest().apply {
                    dynamicId = id
                    this.likeType = likeType
                    setListener(listener)
                }.executeAlt()
                likeRequesting.set(true)
            }
        }
    }

    /**
     * Busy flags for the like and delete requests. Each is set when its request is sent and
     * cleared in both the success and the error callback.
     */
    private val likeRequesting = AtomicBoolean(false)
    private val deleteRequesting = AtomicBoolean(false)

    /**
     * Writes the given state back to bean and moves the count one step toward it. The views change
     * only while bean is still the bound one, compared by identity, so a view that now shows
     * another post is left alone.
     */
    private fun rollbackLikeState(bean: DynamicBean, isLike: Boolean) {
        bean.is_liked = if (isLike) 1 else 0
        bean.like_count += if (isLike) 1L else -1L
        if (bean === dynamicBean) {
            setLikeStatus(isLike)
            setLikeCount(bean.like_count)
        }
    }
    /**
     * Sets is_liked, then moves like_count by one in the direction of the new state as read back
     * through isLike(). Callers must pass the opposite of the current state, as onClick does, or
     * the count drifts. With no bean bound, it does nothing.
     */
    private fun updateLikeState(isLike: Boolean) {
        dynamicBean?.let {
            it.is_liked = if (isLike) 1 else 0
            it.like_count += if (it.isLike()) 1L else -1L
            it.like_count.let { likeCount ->
                it.like_count = likeCount
            }
            setLikeStatus(it.isLike())
            setLikeCount(it.like_count)
        }
    }

    fun setLikeState(likeState: (likeCount: Long, isLike: Boolean) -> Unit) {
        this.likeState = likeState
    }

    fun getLikeState(): (Long, Boolean) -> Unit {
        return likeState
    }

    /**
     * Builds the owner's action sheet for bean, with actions identified by number. 1 is delete and
     * is always added. 2 is pin and is added only when pinEnabled. 3 is comment permission and is
     * added only when bean.checkCommentEnable() is true.
     */
    private fun showDeleteDialog(activity: Activity, bean: DynamicBean) {
        // A finishing Activity gets no sheet.
        if (activity.isFinishing) return
        BottomActionDialogBuilder(activity)
            .apply {
                // action 2: pin
                if (pinEnabled)
                    addAction(
                        2,
                        BizUtils.getApp().getColor(R.color.color_gray_505f70),
                        R.drawable.ic_bottom_action_pin,
                        bean.isStickyTop().let {
                            // The label offers the opposite of the current pin state.
                            if (!it) {
                                StringUtils.getString(R.string.dongtai_zhiding_biaoti)
                            } else {
                                StringUtils.getString(R.string.dongtai_zhiding_quxiao)
                            }
                        }
                    )

                // action 3: comment permission
                if (bean.checkCommentEnable()) {
                    addAction(
                        3,
                        BizUtils.getApp().getColor(R.color.color_gray_505f70),
                        R.drawable.ic_bottom_action_permission,
                        StringUtils.getString(R.string.comment_target_set)
                    )
                }

                // action 1: delete
                addAction(
                    1,
                    BizUtils.getApp().getColor(R.color.color_red_ff3c5f),
                    R.drawable.ic_bottom_action_delete,
                    StringUtils.getString(R.string.siliao_xiaoxi_shanchu)
                )
                clickListener = object : SimpleBottomActionOnClickListener() {
                    override fun onActionClick(
                        action: BottomActionBean?,
                        dialog: BottomActionDialog?
                    ) {
                        // The sheet is dismissed before any action runs. Allowing state loss lets
                        // the dismiss go through even after the Activity's state has been saved.
                        dialog?.dismissAllowingStateLoss()
                        when (action?.actionType) {

                            1 -> {
                                // The confirm dialog uses the listener's Activity, not the one the
                                // sheet was built with, and is not shown if that Activity is null
                                // or finishing.
                                val hostActivity = footerListener?.getActivity()
                                if (hostActivity == null || hostActivity.isFinishing) return
                                //动态删除对话框曝光事件
                                EventAgentWrapper.track(
                                    "post_del_expo"
                                )
                                TipDialogBuilder
                                    .create(hostActivity)
                                    .apply {
                                        title = StringUtils.getString(R.string.dynamic_delete_confirm_title)
                                        text = StringUtils.getString(R.string.dynamic_delete_confirm_tips)
                                        confirmText = StringUtils.getString(R.string.dynamic_delete_confirm)
                                        cancelText = StringUtils.getString(R.string.dynamic_delete_cancel)
                                        confirmBackground = R.drawable.stroke1_round24_ff3c5f
                                        confirmTextColor = BizUtils.getApp().getColor(R.color.color_red_ff3c5f)
                                        listener = object : TipDialogListener {
                                            // Confirming starts the delete for bean. The
                                            // post_more_click fields are read from the currently
                                            // bound dynamicBean, not from bean.
                                            override fun onSure(dialog: TipDialog?) {
                                                doDeleteRequest(bean)
                                                EventAgentWrapper.track("find_moment_delete_post_click")

                                                EventAgentWrapper.track(
                                                    "post_more_click",
                                                    "post_id" to dynamicBean?.id.toString(),
                                                    "post_type" to dynamicBean?.contentType.toString(),
                                                    "edit" to "2"
                                                )
                                                //动态删除对话框点击事件
                                                EventAgentWrapper.track(
                                                    "post_del_click",
                                                    "click_name" to "1"
                                                )
                                            }

                                            // Cancelling only logs the choice.
                                            override fun onCancel(dialog: TipDialog?) {
                                                EventAgentWrapper.track(
                                                    "post_del_click",
                                                    "click_name" to "2"
                                                )
                                            }
                                        }
                                    }
                                    .show()
                            }
                            2 -> {
                                EventAgentWrapper.track(
                                    "post_more_click",
                                    "post_id" to dynamicBean?.id.toString(),
                                    "post_type" to dynamicBean?.contentType.toString(),
                                    "edit" to "1"
                                )
                                // Pin state is not changed here. The listener receives the bean
                                // and the requested new state, which is the opposite of
                                // isStickyTop().
                                footerListener?.onStickyChanged(bean, !bean.isStickyTop())
                            }
                            3 -> {
                                EventAgentWrapper.track(
                                    "post_more_click",
                                    "post_id" to dynamicBean?.id.toString(),
                                    "post_type" to dynamicBean?.contentType.toString(),
                                    "edit" to "3"
                                )
                                (ActivityUtils.getTopActivity() as? FragmentActivity)?.apply {
                                    // Opens only when the top Activity is a FragmentActivity.
                                    // Otherwise nothing happens. A missing id or visibility is
                                    // passed as an empty string or 0.
                                    val dialog = DynamicCommentPerDialog().apply {
                                        dynamicBean = bean
                                        sourceTag = bean.id ?: ""
                                        permissionType = bean.commentVisible ?: 0
                                        // The chosen visibility is written to the captured
                                        // `bean`.
                                        updateVisible = { commentVisible: Int -> bean.commentVisible = commentVisible }
                                    }
                                    dialog.showSafely(supportFragmentManager, "DynamicCommentPerDialog")
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            .show()
    }

    /**
     * Sends at most one delete at a time for bean.id. A second confirm while one is pending is
     * dropped, not queued.
     */
    private fun doDeleteRequest(bean: DynamicBean) {
        if (!deleteRequesting.get()) {
            DynamicDeleteRequest().apply {
                dynamicId = ""
                dynamicId = bean.id
                setListener(object : SimpleModelRequestListener<Any?>() {
                    // onDeleted fires before the flag is cleared. This view does not remove
                    // anything itself, so the listener has to.
                    override fun onData(info: BizInfo<*>?) {
                        BizUtils.getApp()
                        // Reports the `bean` the request was built from.
                        footerListener?.onDeleted(bean)
                        deleteRequesting.set(false)
                    }

                    // On failure, bean is left untouched and the server message is shown, or the
                    // generic network toast when that message is empty.
                    override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
                        deleteRequesting.set(false)
                        ToastUtils.showText(
                            if (TextUtils.isEmpty(message))
                                StringUtils.getString(R.string.wangluo_wu_toast)
                            else message
                        )
                    }
                })
            }.executeAlt()
            deleteRequesting.set(true)
        }
    }

    /**
     * Without a listener, gift taps and the owner's sheet do nothing beyond analytics.
     */
    fun setFooterListener(footerListener: DynamicFooterListener?) {
        this.footerListener = footerListener
    }

    /**
     * Stores the bean even when it is null, so later taps see no bean, and on null the views keep
     * what they last showed. type 2 enables the pin action. type 1 turns the icons and texts white
     * for the details page. Any other type changes no styling. Neither change is undone by a later
     * bind with another type.
     */
    fun bindBean(dynamicBean: DynamicBean?, type: Int) {
        this.dynamicBean = dynamicBean
        dynamicBean ?: return
        setLikeStatus(dynamicBean.isLike())
        setLikeCount(dynamicBean.like_count)
        // A bean with playLikeAnima set replays the like animation on every bind.
        setLikeAnim(dynamicBean.playLikeAnima)
        setGiftCount(dynamicBean.giftCount)
        setCommentCount(dynamicBean.totalCommentNums)
        when (type) {
            2 -> {
                this.pinEnabled = true
            }
            1 -> {//动态详情
                // 0xFFFFFFFF as an Int is opaque white, which is -1.
                moreView?.setColorFilter(0xFFFFFFFF.toInt())
                likeView?.setImageResource(R.drawable.dynamic_like_details_status_selector)
                likeCountView?.setTextColor(0xFFFFFFFF.toInt())
                giftCountView?.setTextColor(0xFFFFFFFF.toInt())
                commentCountView?.setTextColor(0xFFFFFFFF.toInt())
                // SRC_IN tints the comment icon's opaque pixels white.
                commentView?.setColorFilter(0xFFFFFFFF.toInt(), PorterDuff.Mode.SRC_IN)
            }
            else -> {

            }
        }
    }

    /**
     * Host callbacks. onDeleted comes after a successful delete request. onStickyChanged asks the
     * host to pin or unpin. getActivity supplies the Activity for the owner's sheet, the delete
     * confirm and the report dialog.
     */
    interface DynamicFooterListener {
        fun onDeleted(dynamicBean: DynamicBean?)
        fun onStickyChanged(bean: DynamicBean?, sticky: Boolean)
        fun onGiftClick(bean: DynamicBean?)
        fun getActivity(): Activity?
    }

    fun getFooterListener(): DynamicFooterListener? {
        return footerListener
    }

    companion object {
        @JvmField
        val initialState = 0
    }
}
