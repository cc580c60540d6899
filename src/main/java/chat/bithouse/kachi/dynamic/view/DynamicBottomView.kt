/*
 * Drives the bottom bar of a moment's detail screen: a like toggle with a Lottie animation and
 * counters, a gift button, a comment entry, a greet-or-chat button and a more menu that offers
 * delete to the post's author and report to everyone else. The host binds a DynamicBean through
 * bindBean, and the click handlers afterwards read and change that same bound bean. A like is
 * applied to the bean and views first, then synced by at most one DynamicLikeRequest at a time,
 * which re-sends or rolls back when it returns. Handlers that need the screen cast listener to
 * DynamicDetailsActivityListener to reach its activity.
 */
package chat.bithouse.kachi.dynamic.view

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.formatCountLong
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimatorListener
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialogBuilder
import chat.bithouse.kachi.biz.baseui.dialog.SimpleBottomActionOnClickListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.widget.main.SayHiView
import chat.bithouse.kachi.dynamic.DynamicDetailsActivityListener
import chat.bithouse.kachi.dynamic.manager.DynamicReportManager
import chat.bithouse.kachi.dynamic.request.DynamicDeleteRequest
import chat.bithouse.kachi.dynamic.request.DynamicLikeRequest
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.airbnb.lottie.LottieAnimationView
import com.tordenix.rum.android.sdk.track.TrackInstrument
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ActionRunner
import unnamed.MiscUtils

/**
 * getLayoutId names the layout and initViews looks up its children; until initViews has run, the
 * view fields stay null and the count and status setters below do nothing.
 */
class DynamicBottomView : CustomConstraint, View.OnClickListener {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var likeStatusImage: ImageView? = null
    private var likeCountView: TextView? = null
    private var sayHiView: SayHiView? = null
    private var likeAnimView: LottieAnimationView? = null
    /**
     * The bean shared by every handler; like taps change its is_liked and like_count directly, so
     * the host's copy sees the same changes.
     */
    private var dynamicBean: DynamicBean? = null
    private var reportManager: DynamicReportManager? = null
    private var commentInput: EditText? = null
    private var inputMarkView: View? = null
    private var giftCountView: TextView? = null

    /**
     * DynamicBottomListener declares no members, so the input, gift and more-menu handlers cast
     * this to DynamicDetailsActivityListener; any other implementation makes that cast throw.
     */
    var listener: DynamicBottomListener? = null
    /**
     * Called instead of opening a chat when the greeting image is shown, i.e. when the author has
     * isDisplayHi set and a gender different from the current user's.
     */
    var onClickHi: ((DynamicBean) -> Unit)? = null
    /**
     * Told the new like_count and liked state right after each like tap, before the server has
     * answered, so a list outside this view can mirror the change.
     */
    var likeState: (Long, Boolean) -> Unit = { _, _ -> }
    /**
     * Passed unchanged to DynamicReportManager.showDialog when a non-author opens the more menu.
     */
    var reportSource: String = ""

    interface DynamicBottomListener

    companion object {
        @JvmStatic
        fun bindBean(view: DynamicBottomView, bean: DynamicBean?) {
            view.dynamicBean = bean
            if (bean != null) {
                view.setLikeStatus(bean.isLike())
                view.setLikeCount(bean.like_count)
                view.setLikeAnim(bean.playLikeAnima)
                view.setGiftCount(bean.getGiftCount())
                //hi
                val user = bean.user
                val sayHi = view.sayHiView
                if (user != null && sayHi != null) {
                    // The greet/chat button is hidden on the current user's own posts, since there
                    // is nobody to message.
                    if (user.uid == BizUtils.getUid()) {
                        sayHi.visibility = View.GONE
                    } else {
                        sayHi.visibility = View.VISIBLE
                    }

                    // playHiAnima acts as a one-shot flag: it is cleared when the animation
                    // finishes, so binding the same user again shows the static image instead of
                    // replaying.
                    if (user.playHiAnima) {
                        sayHi.playAnimation()
                    } else {
                        sayHi.showStaticImage()
                    }
                    sayHi.setPlayAnimationEnd {
                        user.playHiAnima = false
                    }
                    // Uses the same condition as the click handler in initViews, so the image
                    // shown always matches the action a tap performs.
                    sayHi.setDefaultImage(
                        if (user.isDisplayHi && user.gender != BizUtils.userGender) {
                            R.drawable.bt_main_hi
                        } else {
                            R.drawable.icon_btn_chat
                        }
                    )
                }

                // Only the disabled look is applied here; a bean with comments enabled leaves
                // whatever styling the input already has.
                if (!bean.checkCommentEnable()) {
                    view.commentInput?.setHintTextColor(view.context.getColor(R.color.color_gray_40919da7))
                    view.commentInput?.setBackgroundResource(R.drawable.bg_dynamic_details_input_disenable)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.dynamic_details_bottom

    override fun initViews() {
        commentInput = findViewById(R.id.inputET)
        commentInput?.hint = StringUtils.getString(R.string.comment_entrance_guide)

        likeStatusImage = findViewById(R.id.img_dynamic_like_status)
        likeStatusImage?.setOnClickListener(this)

        inputMarkView = findViewById(R.id.inputMark)
        // The overlay takes taps for the comment field: with comments disabled it shows the banned
        // toast, otherwise it asks the host activity to open its input; with no listener the tap
        // does nothing.
        inputMarkView?.setSingleClickListener {
            val mlistener = listener
            val bean = dynamicBean
            if (mlistener != null) {
                val activityListener = mlistener as DynamicDetailsActivityListener
                if (bean != null && !bean.checkCommentEnable()) {
                    MiscUtils.showFormattedToast(R.string.comment_banned_tips_others)
                } else {
                    activityListener.activity.openInput()
                }
            }
        }//评论输入弹窗

        sayHiView = findViewById(R.id.sayHiView)
        sayHiView?.setSingleClickListener {
            // Opens a chat with the post's author, carrying name, avatar, verified flag and
            // gender, and tags the source as "dynamic_details".
            fun startChatActivity() {
                val builder =
                    IMChatActivityBuilder(dynamicBean?.user?.uid)
                builder.userName = dynamicBean?.user?.nickname
                builder.avatar = dynamicBean?.user?.avatar
                builder.verified = dynamicBean?.user?.verified
                builder.gender = dynamicBean?.user?.gender
                builder.sourceData = "dynamic_details"
                builder.jumpToChat(null)
                EventAgentWrapper.track("find_moment_chat_click")
            }

            // Greets only when the author has isDisplayHi and a different gender from the current
            // user; every other case, including a null bean or user, falls through to opening the
            // chat.
            if (dynamicBean?.user?.isDisplayHi == true
                && dynamicBean?.user?.gender != BizUtils.userGender
            ) {
                dynamicBean?.let {
                    onClickHi?.invoke(it)
                    EventAgentWrapper.track("find_moment_hi_click")
                }
            } else {
                startChatActivity()
            }
        }

        likeCountView = findViewById(R.id.tv_dynamic_like_count)
        likeCountView?.setOnClickListener(this)

        likeAnimView = findViewById(R.id.anim_living)
        likeAnimView?.setOnClickListener(this)

        val giftStatusImage: ImageView? = findViewById(R.id.img_dynamic_gift)
        giftStatusImage?.setOnClickListener(this)

        giftCountView = findViewById(R.id.tv_dynamic_gift_count)
        giftCountView?.setOnClickListener(this)

    }

    /**
     * With true, plays the like animation once from the start and hides the static heart behind
     * it; with false, hides the animation and shows the static heart.
     */
    private fun setLikeAnim(playLikeAnima: Boolean) {
        likeAnimView?.run {
            if (playLikeAnima) {
                visibility = View.VISIBLE
                addAnimatorListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Parks the animation on its last frame when it ends, so the liked state
                        // stays visible instead of snapping back to the first frame.
                        setFrame(maxFrame.toInt())
                    }
                })
                // Resetting progress and using repeatCount 0 makes each like tap play the whole
                // animation exactly once.
                progress = 0f
                repeatCount = 0
                playAnimation()
                likeStatusImage?.visibility = View.INVISIBLE
            } else {
                visibility = View.GONE
                likeStatusImage?.visibility = View.VISIBLE
            }
        }
    }

    fun setGiftCount(giftCount: Long) {
        // Does nothing before initViews has found the view; counts are formatted by
        // formatCountLong.
        if (giftCountView == null) return
        giftCountView?.text = formatCountLong(giftCount)
    }

    fun setLikeCount(likeCount: Long) {
        if (likeCountView == null) return
        likeCountView?.text = formatCountLong(likeCount)
    }

    /**
     * Both the heart and the count carry the selected state, so they always show liked or unliked
     * together.
     */
    fun setLikeStatus(liked: Boolean) {
        likeStatusImage?.isSelected = liked
        likeCountView?.isSelected = liked
    }

    /**
     * Handles the like views and the gift views; any other id is ignored.
     */
    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        v ?: return
        when (v.id) {
            R.id.img_dynamic_like_status,
            R.id.tv_dynamic_like_count,
            R.id.anim_living,
                -> {
                val bean = dynamicBean ?: return
                // The tap toggles the bean's current state: unliked goes to liked with the
                // animation, liked goes to unliked with the static heart. updateLikeState moves
                // like_count by one either way.
                if (!bean.isLike()) {
                    updateLikeState(true)
                    setLikeAnim(true)
                } else {
                    likeAnimView?.visibility = View.GONE
                    likeStatusImage?.visibility = View.VISIBLE
                    updateLikeState(false)
                }
                EventAgentWrapper.track("find_moment_like_click")
                //did like
                val id = bean.id
                val userId = bean.user_id
                val isLike = bean.isLike()
                val followed = bean.followed
                // Only one like request runs at a time. A tap while one is pending still toggles
                // the local state and calls likeState, and the pending request sends it once it
                // completes.
                doLikeRequest(id, isLike, bean)
                // Reports the state after the toggle, which may still be rolled back if the
                // request fails.
                likeState(bean.like_count, bean.isLike())
            }
            R.id.img_dynamic_gift,
            R.id.tv_dynamic_gift_count,
                -> {
                listener?.let {
                    val bean = dynamicBean
                    val mlistener = it as DynamicDetailsActivityListener
                    // With no bean, userId and momentId fall back to empty strings before the
                    // own-post check and the gift dialog.
                    val userId = bean?.user_id ?: ""
                    val momentId = bean?.id ?: ""
                    // Users cannot send gifts to their own post, so a toast is shown and no dialog
                    // opens.
                    if (BizUtils.getUid() == userId) {
                        MiscUtils.showFormattedToast(R.string.dongtai_liwu_toast)
                        return
                    }
                    val fmAct = mlistener.activity
                    val giftManager = fmAct.giftManager
                    // The gift dialog opens only when the activity has a giftManager; it is tagged
                    // with this moment's id first.
                    if (giftManager != null) {
                        giftManager.moment_id = momentId
                        giftManager.showGiftDialog(userId, fmAct)
                        return
                    }
                }
            }
        }
    }

    /**
     * Sends the like state isLike for id unless a like request is already pending, in which case
     * the call does nothing and the pending request's onData picks up any later change by
     * comparing likedBean against the state it sent.
     */
    private fun doLikeRequest(id: String?, isLike: Boolean, likedBean: DynamicBean) {
        if (!likeRequesting.get()) {
            val listener = object : SimpleModelRequestListener<Any>() {
                override fun onError(code: Int, reason: String?, model: BizInfo<*>?) {
                    likeRequesting.set(false)
                    // Undoes the optimistic toggle on the bean the request was sent for, unless
                    // the user has toggled it back meanwhile; like_count moves back by one.
                    if (likedBean.isLike() == isLike) {
                        rollbackLikeState(likedBean, !isLike)
                    }
                    // Shows the server's reason, or the generic network message when the reason is
                    // null or empty.
                    ToastUtils.showText(
                        if (TextUtils.isEmpty(reason)) StringUtils.getString(
                            R.string.wangluo_wu_toast
                        ) else reason
                    )
                }

                override fun onData(model: BizInfo<*>?) {
                    val context = BizUtils.app
                    likeRequesting.set(false)
                    // Catch-up step: if taps changed the state while this request was pending, the
                    // current state is sent. Example: a like (type 1) is sent, the user taps again
                    // and the bean becomes unliked; here isLike() is false against the sent true,
                    // so a type 2 request follows.
                    if (likedBean.isLike() != isLike) doLikeRequest(likedBean.id, likedBean.isLike(), likedBean)
                }
            }

            // The request encodes a like as 1 and an unlike as 2.
            val likeType = if (isLike) 1 else 2
            val request = DynamicLikeRequest()
            request.dynamicId = id
            request.likeType = likeType
            request.listener = listener
            request.executeAlt()
            // Marks the request pending so taps made before the callback only change local state.
            likeRequesting.set(true)
        }
    }

    /**
     * Sets the bean to isLike and moves like_count one step toward it. Example: a like raised the
     * count from 10 to 11 and the request failed, so this is called with false and the count
     * returns to 10.
     */
    private fun rollbackLikeState(bean: DynamicBean, isLike: Boolean) {
        bean.is_liked = if (isLike) 1 else 0
        bean.like_count += if (isLike) 1L else -1L
        // Views are refreshed only when the rolled-back bean is still the bound one; a bean
        // replaced by bindBean meanwhile is updated in data only.
        if (bean === dynamicBean) {
            setLikeStatus(isLike)
            setLikeCount(bean.like_count)
        }
    }

    /*点赞状态*/
    private val likeRequesting =
        AtomicBoolean(false)

    /*删除状态*/
    private val deleteRequesting =
        AtomicBoolean(false)

    /*更新点赞状态*/
    fun updateLikeState(isLike: Boolean) {
        // Expects the opposite of the bean's current state, as onClick passes it; the count then
        // moves by exactly one. Example: count 5, unliked, called with true, giving liked and 6.
        dynamicBean?.run {
            set_liked(if (isLike) 1 else 0)
            like_count += (if (this.isLike()) 1 else -1).toLong()
            like_count = like_count
            setLikeStatus(this.isLike())
            setLikeCount(like_count)
        }
    }

    /*作者显示删除菜单，否则显示举报弹窗*/
    fun showMoreMenu() {
        val bean = dynamicBean
        val mUser = bean?.user
        // Authorship compares the post author's uid with the current user's id; a null user counts
        // as not the author.
        val isAuthor = mUser != null && TextUtils.equals(mUser.uid, BizUtils.getUid())
        if (isAuthor) {
            if (bean == null) {
                return
            }

            val listener = listener

            listener?.let {
                val mlistener = it as DynamicDetailsActivityListener
                val act = mlistener.activity
                // No dialog is shown over an activity that is finishing.
                if (act.isFinishing) return
                val actionDialogBuilder =
                    BottomActionDialogBuilder(act)
                val deleteTitle = StringUtils.getString(R.string.siliao_xiaoxi_shanchu)
                // Adds the only action, type 1 (delete), in red with the delete icon.
                actionDialogBuilder.addAction(
                    1,
                    BizUtils.app.getColor(R.color.color_red_ff3c5f),
                    R.drawable.ic_bottom_action_delete, deleteTitle
                )

                actionDialogBuilder.clickListener = object :
                    SimpleBottomActionOnClickListener() {
                    override fun onItemClick(
                        actionBean: BottomActionBean?,
                        dialog: BottomActionDialog?
                    ) {
                        // The action sheet closes before any follow-up, so the delete confirmation
                        // appears in its place.
                        dialog?.dismissAllowingStateLoss()

                        actionBean?.run {
                            when (actionType) {
                                1 -> {
                                    val viewListener = this@DynamicBottomView.listener
                                    if (bean != null && viewListener != null) {
                                        val mlistener = viewListener as DynamicDetailsActivityListener
                                        val act = mlistener.activity
                                        if (act.isFinishing) return
                                        EventAgentWrapper.track("post_del_expo")
                                        val builder =
                                            TipDialogBuilder.create(
                                                act
                                            )
                                        builder.title = StringUtils.getString(R.string.dynamic_delete_confirm_title)
                                        builder.text = StringUtils.getString(R.string.dynamic_delete_confirm_tips)
                                        builder.confirmText = StringUtils.getString(R.string.dynamic_delete_confirm)
                                        builder.cancelText = StringUtils.getString(R.string.dynamic_delete_cancel)
                                        val confirmBackground = R.drawable.stroke1_round24_ff3c5f
                                        val confirmTextColor = BizUtils.app.getColor(R.color.color_red_ff3c5f)
                                        builder.confirmBackground = confirmBackground
                                        builder.confirmTextColor = confirmTextColor
                                        builder.listener = object :
                                            TipDialogListener {
                                            override fun onCancel(dialog: TipDialog?) {
                                                // Cancel and confirm record the same event, told
                                                // apart by click_name "2" for cancel and "1" for
                                                // confirm.
                                                EventAgentWrapper.track("post_del_click",
                                                    Pair<String, String>("click_name", "2"))
                                            }

                                            override fun onSure(dialog: TipDialog?) {
                                                if (bean != null) {
                                                    // A confirm while a delete is pending sends no
                                                    // second request.
                                                    if (!deleteRequesting.get()) {
                                                        val listener = object :
                                                            SimpleModelRequestListener<Any>() {
                                                            override fun onError(
                                                                code: Int,
                                                                reason: String?,
                                                                model: BizInfo<*>?
                                                            ) {
                                                                deleteRequesting.set(false)
                                                                ToastUtils.showText(
                                                                    if (TextUtils.isEmpty(reason)) StringUtils.getString(
                                                                        R.string.wangluo_wu_toast
                                                                    ) else reason
                                                                )
                                                            }

                                                            override fun onData(model: BizInfo<*>?) {
                                                                val context = BizUtils.app
                                                                val currentListener = this@DynamicBottomView.listener
                                                                if (currentListener != null) {
                                                                    val mlistener = currentListener as DynamicDetailsActivityListener
                                                                    showToastMessage(
                                                                        StringUtils.getString(R.string.shanchu_tongyong_toast)
                                                                    )
                                                                    // After the success toast, an ActionRunner built
                                                                    // with the activity and 3 is posted to the main
                                                                    // thread 200 ms later.
                                                                    Handler(Looper.getMainLooper())
                                                                        .postDelayed(
                                                                            ActionRunner(
                                                                                mlistener.activity, 3
                                                                            ), 200
                                                                        )
                                                                }
                                                                // The pending flag is cleared whether or not a
                                                                // listener was still set to receive the result.
                                                                deleteRequesting.set(
                                                                    false
                                                                )
                                                            }
                                                        }

                                                        //动态删除
                                                        val request = DynamicDeleteRequest()
                                                        request.dynamicId = ""
                                                        request.dynamicId = bean.id
                                                        request.listener = listener
                                                        request.executeAlt()
                                                        deleteRequesting.set(true)
                                                    }
                                                    // These events are recorded on every confirm,
                                                    // including one that sent no request because a
                                                    // delete was pending.
                                                    EventAgentWrapper.track("find_moment_delete_post_click")
                                                    EventAgentWrapper.track("post_del_click",
                                                        Pair<String, String>("click_name", "1"))
                                                }
                                            }
                                        }
                                        builder.show()
                                        return
                                    }
                                }

                                2 -> {
                                    //置顶、取消置顶
                                    if (this@DynamicBottomView.listener != null) {
                                        bean.isStickyTop()
                                    }
                                }
                            }
                        }
                    }

                }
                actionDialogBuilder.show()
                return
            }
        } else {
            //show report dialog
            if (bean == null) {
                return
            }

            // Non-authors get the report dialog; the activity passed is null when no listener is
            // set.
            if (reportManager == null) {
                reportManager =
                    DynamicReportManager
            }
            val act = (this.listener as DynamicDetailsActivityListener?)?.activity
            DynamicReportManager.showDialog(act, bean, reportSource)
        }
    }

}
