/*
 * Renders the header row of a post: a plain or live avatar, nickname, relation remark, city, a
 * sex/age badge and a hi/chat button. setData keeps the post and its user in fields, picks between
 * the plain avatar and a live avatar that is found or inflated from a ViewStub when first needed,
 * and passes the user to setHiDisplay to choose the button image and an optional one-shot
 * animation. onClick reads the same stored post and user to open a live room, a profile, the hi
 * callback or a chat. Each of those paths logs a "post_click" event whose post_section names the
 * path taken.
 */
package chat.bithouse.kachi.dynamic.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView
import chat.bithouse.kachi.biz.baseui.widget.main.SayHiView
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

import com.tordenix.rum.android.sdk.track.TrackInstrument

class DynamicHeaderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0
) : CustomConstraint(context, attributeSet, defStyleAttr), View.OnClickListener {

    private var avatarView: AppCompatImageView? = null
    /**
     * Holds the live avatar until inflated; after inflation the stub leaves the hierarchy, so
     * avatarLiveView is what later calls use.
     */
    private var avatarLiveStub: ViewStub? = null
    private var avatarLiveView: LivePowerRoundedView? = null
    private var hiStaticView: ImageView? = null
    private var hiAnimView: SayHiView? = null
    /**
     * Same lazy scheme as avatarLiveStub, for the animated hi button.
     */
    private var hiAnimStub: ViewStub? = null
    private var nameView: TextView? = null
    private var remarkView: TextView? = null
    private var locationView: TextView? = null
    private var sexView: SexView? = null

    /**
     * Both are written by setData and read by onClick; userInfo is model.user and may be null even
     * when dynamicBean is not.
     */
    private var dynamicBean: DynamicBean? = null
    private var userInfo: BizUserInfo? = null

    /**
     * Called only from the hi branch of onClick, and only with a non-null post.
     */
    var onClickHi: ((DynamicBean) -> Unit)? = null
    /**
     * Sent as "post_from" in every post_click event; stays empty unless the owner sets it.
     */
    var filledPointFrom = ""

    /** True for the header on the post's details page. */
    var dynamicDetails = false

    override fun getLayoutId() = R.layout.dynamic_item_header

    /**
     * Restarts the live ring whenever the view is attached again, using the same scale as setData,
     * as long as the stored post still has a live id.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isLive()) {
            avatarLiveView?.updateAnimation(true, 1.35f)
        }
    }

    /**
     * Example: a tap on the avatar of a post whose live id is non-empty opens the room and logs
     * section "7"; without a live id it opens the profile and logs "1"; the hi button logs "3" for
     * hi and "2" for chat.
     */
    override fun onClick(view: View?) {
        TrackInstrument.trackViewOnClick(view)
        when (view?.id) {
            R.id.img_publisher_avatar,
            R.id.img_publisher_avatar_live,
            -> {
                if (isLive()) {
                    // isLive() has just checked that liveid is non-empty.
                    RoomJumpBuilder.create(dynamicBean?.live?.liveid).apply {
                        enterWay = "moment_item_living"
                    }.navigate()
                    EventAgentWrapper.track("find_moment_party_click")
                    EventAgentWrapper.track(
                        "post_click",
                        "post_id" to dynamicBean?.id.toString(),
                        "post_type" to dynamicBean?.contentType.toString(),
                        "post_from" to filledPointFrom,
                        "post_section" to "7",
                        "comment_cnt" to dynamicBean?.totalCommentNums.toString(),
                        "like_cnt" to dynamicBean?.like_count.toString(),
                        "gift_cnt" to dynamicBean?.giftCount.toString(),
                        "post_owner" to if (TextUtils.equals(BizUtils.uid, dynamicBean?.user_id)) "1" else "2",
                    )
                } else {
                    // A null or empty uid ends the tap with no navigation and no event.
                    val userId = userInfo?.uid ?: return
                    if (userId.isEmpty()) return

                    UserDetailBuilder(userId).launchUserDetail(context)
                    EventAgentWrapper.track("find_moment_headportait_click")
                    EventAgentWrapper.track(
                        "post_click",
                        "post_id" to dynamicBean?.id.toString(),
                        "post_type" to dynamicBean?.contentType.toString(),
                        "post_from" to filledPointFrom,
                        "post_section" to "1",
                        "comment_cnt" to dynamicBean?.totalCommentNums.toString(),
                        "like_cnt" to dynamicBean?.like_count.toString(),
                        "gift_cnt" to dynamicBean?.giftCount.toString(),
                        "post_owner" to if (TextUtils.equals(BizUtils.uid, dynamicBean?.user_id)) "1" else "2",
                    )
                }
            }

            R.id.iv_hi_static,
            R.id.iv_hi_anim,
            -> {
                // Same test setHiDisplay uses to show the hi image, so the action matches the icon
                // shown; a null userInfo falls through to chat.
                if (userInfo?.isDisplayHi() == true && userInfo?.gender != BizUtils.userGender) {
                    // A null post ends the tap with no callback and no event.
                    val bean = dynamicBean ?: return
                    onClickHi?.invoke(bean)
                    EventAgentWrapper.track("find_moment_hi_click")
                    EventAgentWrapper.track(
                        "post_click",
                        "post_id" to dynamicBean?.id.toString(),
                        "post_type" to dynamicBean?.contentType.toString(),
                        "post_from" to filledPointFrom,
                        "post_section" to "3",
                        "comment_cnt" to dynamicBean?.totalCommentNums.toString(),
                        "like_cnt" to dynamicBean?.like_count.toString(),
                        "gift_cnt" to dynamicBean?.giftCount.toString(),
                        "post_owner" to if (TextUtils.equals(BizUtils.uid, dynamicBean?.user_id)) "1" else "2",
                    )
                } else {
                    // Runs even when userInfo is null, in which case every builder value is null.
                    IMChatActivityBuilder(userInfo?.uid).apply {
                        userName = userInfo?.nickname
                        avatar = userInfo?.avatar
                        verified = userInfo?.verified
                        gender = userInfo?.gender
                        sourceData = "dynamic"
                        jumpToChat(null)
                    }

                    EventAgentWrapper.track("find_moment_chat_click")
                    EventAgentWrapper.track(
                        "post_click",
                        "post_id" to dynamicBean?.id.toString(),
                        "post_type" to dynamicBean?.contentType.toString(),
                        "post_from" to filledPointFrom,
                        "post_section" to "2",
                        "comment_cnt" to dynamicBean?.totalCommentNums.toString(),
                        "like_cnt" to dynamicBean?.like_count.toString(),
                        "gift_cnt" to dynamicBean?.giftCount.toString(),
                        "post_owner" to if (TextUtils.equals(BizUtils.uid, dynamicBean?.user_id)) "1" else "2",
                    )
                }
            }
        }
    }

    override fun initViews() {
        // Lets children draw past their own bounds inside this view.
        clipChildren = false

        avatarLiveStub = findViewById(R.id.vs_publisher_avatar_live)
        // Returns null while the live avatar is still inside its stub; setData tries the lookup
        // again.
        avatarLiveView = findViewById(R.id.img_publisher_avatar_live)
        avatarLiveView?.setOnClickListener(this)
        avatarView = findViewById(R.id.img_publisher_avatar)
        avatarView?.setOnClickListener(this)

        hiStaticView = findViewById(R.id.iv_hi_static)
        hiStaticView?.setOnClickListener(this)

        hiAnimStub = findViewById(R.id.vs_hi_anim)
        hiAnimView = findViewById(R.id.iv_hi_anim)
        hiAnimView?.setOnClickListener(this)
        nameView = findViewById(R.id.nameTV)
        remarkView = findViewById(R.id.remarkTV)
        locationView = findViewById(R.id.locationTV)
        sexView = findViewById(R.id.sex)

        val groupParty: Group? = findViewById<Group>(R.id.group_party)
    }

    /**
     * A null model or a null user clears the stored fields and returns early, so the views keep
     * whatever they last showed.
     */
    fun setData(model: DynamicBean?) {
        dynamicBean = model
        val user = model?.user
        userInfo = user
        if (user == null) return

        // The plain avatar is loaded even for live posts, since it is only made INVISIBLE then.
        avatarView?.loadWithDefaults(
            url = user.avatar.getMediumResizedUrl(),
        )

        val live = isLive()
        if (live) {
            // The live avatar may still sit in its ViewStub; inflate it on first use.
            var liveView = avatarLiveView
            // First look up an already inflated view, then inflate the stub; either way the
            // listener is attached once, when the view is obtained.
            if (liveView == null) {
                liveView = findViewById<LivePowerRoundedView>(R.id.img_publisher_avatar_live)?.also {
                    avatarLiveView = it
                    avatarLiveView?.setOnClickListener(this)
                }
                if (liveView == null) {
                    liveView = avatarLiveStub?.inflate() as? LivePowerRoundedView
                    avatarLiveView = liveView
                    avatarLiveView?.setOnClickListener(this)
                }
            }
            liveView?.loadAvatar(user.avatar.getMediumResizedUrl())
            liveView?.applyGradients(2, 2)

            liveView?.visibility = VISIBLE
            liveView?.updateAnimation(true, 1.35f)
            // INVISIBLE rather than GONE keeps the plain avatar's layout space, so views
            // constrained to it do not move.
            avatarView?.visibility = INVISIBLE
        } else {
            // Does nothing when the live avatar was never inflated.
            avatarLiveView?.updateAnimation(false, 1.35f)
            avatarLiveView?.visibility = GONE
            avatarView?.visibility = VISIBLE
        }

        nameView?.text = userInfo?.nickname
        // Text is always wrapped in parentheses, e.g. remark "Bob" becomes "( Bob )"; a null
        // remark would read "( null )", but the next line hides it.
        remarkView?.text = "( ${userInfo?.relationRemark} )"
        remarkView?.setVisible(!userInfo?.relationRemark.isNullOrBlank())
        locationView?.text = userInfo?.city
        locationView?.setVisible(!userInfo?.city.isNullOrBlank())

        sexView?.visibility = VISIBLE
        // Only male or female users get the badge with age; otherwise it goes INVISIBLE and keeps
        // its space.
        if (userInfo?.isMale() ?: false) {
            sexView?.setSex(SexView.Sex.Male)
            sexView?.setAge(userInfo?.age.toString())
        } else if (userInfo?.isFeMale() ?: false) {
            sexView?.setSex(SexView.Sex.Female)
            sexView?.setAge(userInfo?.age.toString())
        } else {
            sexView?.visibility = INVISIBLE
        }

        setHiDisplay(user)
    }

    /**
     * Live means the post has a live object with a non-null, non-empty liveid.
     */
    fun isLive() = !dynamicBean?.live?.liveid.isNullOrEmpty()

    private fun setHiDisplay(userInfo: BizUserInfo) {
        // Without the static button nothing about hi/chat is set up.
        hiStaticView ?: return

        // No hi/chat button on the current user's own posts.
        val showHi = userInfo.uid != BizUtils.uid
        hiStaticView?.visibility = if (showHi) VISIBLE else GONE

        // The animation needs the user's playHiAnima flag and someone else's post; the animated
        // view is found or inflated as in setData.
        if (userInfo.playHiAnima && showHi) {
            if (hiAnimView == null) {
                hiAnimView = findViewById<SayHiView>(R.id.iv_hi_anim)?.also {
                    it.setOnClickListener(this)
                }
                if (hiAnimView == null) {
                    hiAnimView = (hiAnimStub?.inflate() as? SayHiView)?.also {
                        it.setOnClickListener(this)
                    }
                }
            }
            // The static button gives way to the animation but keeps its layout space.
            hiStaticView?.visibility = INVISIBLE
            hiAnimView?.visibility = VISIBLE
            hiAnimView?.playAnimation()
        } else {
            hiAnimView?.showStaticImage()
            hiAnimView?.visibility = GONE
        }

        // Clears playHiAnima on the user object itself, so a later setData with the same user does
        // not replay the animation; it then restores the static button using this call's showHi.
        hiAnimView?.setPlayAnimationEnd {
            userInfo.playHiAnima = false
            hiAnimView?.visibility = GONE
            hiStaticView?.visibility = if (showHi) VISIBLE else GONE
        }

        // Hi icon when the user allows hi and their gender differs from the current user's, else
        // chat icon; onClick decides on the same test.
        val hiImgRes = if (userInfo.isDisplayHi() && userInfo.gender != BizUtils.userGender) {
            R.drawable.bt_main_hi
        } else {
            R.drawable.icon_btn_chat
        }
        hiStaticView?.setImageResource(hiImgRes)
    }
}
