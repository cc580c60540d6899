/*
 * Shows the publisher header of a post (avatar, nickname, remark, sex and age, creation time and
 * avatar frame) from a DynamicBean, and turns header taps into navigation plus analytics events.
 * setData stores the bean and its user in fields that hasLive and onClick read later, so a click
 * before setData has run finds no live id and no uid and opens nothing. When the post carries a
 * non-empty live id, the plain avatar is hidden and an animated live avatar is shown in its place.
 * That live avatar view is inflated from a ViewStub the first time it is needed. Every tracked
 * click sends either post_detail_click or post_click, chosen by dynamicDetails.
 */
package chat.bithouse.kachi.main.my.dynamic.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.visible
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.opensource.svgaplayer.SVGAImageView

/**
 * A header view that is its own click listener, so onClick tells the avatar views and the hi view
 * apart by view id.
 */
class UserDynamicHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, def: Int = 0) : CustomConstraint(context, attrs, def), View.OnClickListener {

    /**
     * Holds the stub for the live avatar, which is used only when the layout does not already
     * contain img_publisher_avatar_live.
     */
    private var liveAvatarStub: ViewStub? = null
    /**
     * Null until the live view is found or inflated, and set by initViews or setData. Once set, it
     * is reused so the stub is not inflated again.
     */
    private var liveAvatarView: LivePowerRoundedView? = null
    private var avatarView: AppCompatImageView? = null
    private var hiStaticView: View? = null
    private var nameView: TextView? = null
    private var remarkView: TextView? = null
    private var sexView: SexView? = null
    var sexView2: SexView? = null
    var timeView: TextView? = null
    private var avatarFrameView: SVGAImageView? = null

    /**
     * Set by every setData call, including a call with null. hasLive and onClick read it, so the
     * live and analytics state always follows the latest model.
     */
    private var dynamicBean: DynamicBean? = null
    /**
     * The user of the latest model. onClick reads its uid to open the profile and passes it to
     * onClickHi.
     */
    private var userInfo: BizUserInfo? = null

    /**
     * Called with the stored user only from the hi branch of onClick, and only when that user's
     * isDisplayHi() is true.
     */
    var onClickHi: ((user: BizUserInfo) -> Unit)? = null
    /**
     * Picks the analytics event. true sends post_detail_click, with owner taken from
     * checkIsMyDynamic plus comment_visual_range. false sends post_click, with owner found by
     * comparing the current uid with the post's user id.
     */
    var dynamicDetails = false
    /**
     * Sent unchanged as post_from in every tracked click, and empty unless a caller sets it.
     */
    var filledPointFrom: String = ""

    /**
     * Layout that CustomConstraint is given for this header.
     */
    override fun getLayoutId(): Int = R.layout.dynamic_item_header
    /**
     * Restarts the live pulse with the same 1.35f value that setData uses, each time the view is
     * attached. If no model with a live id has been set, nothing is animated.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (hasLive()) {
            liveAvatarView?.updateAnimation(true, 1.35f)
        }
    }

    /**
     * Looks up child views by id and registers this view as the click handler of both avatar
     * views. liveAvatarView stays null here when the live avatar still sits inside its stub.
     */
    override fun initViews() {
        liveAvatarStub = findViewById(R.id.vs_publisher_avatar_live)
        liveAvatarView = findViewById(R.id.img_publisher_avatar_live)
        liveAvatarView?.setOnClickListener(this)
        avatarView = findViewById(R.id.img_publisher_avatar)
        avatarView?.setOnClickListener(this)
        hiStaticView = findViewById(R.id.iv_hi_static)
        hiStaticView?.setVisibility(GONE)
        nameView = findViewById(R.id.nameTV)
        remarkView = findViewById(R.id.remarkTV)
        sexView = findViewById(R.id.sex)
        sexView2 = findViewById(R.id.sex2)
        timeView = findViewById(R.id.timeTV)
        timeView?.setVisibility(VISIBLE)
        val groupParty: Group? = findViewById(R.id.group_party)
        avatarFrameView = findViewById(R.id.mSVGAImage)
    }

    /**
     * Only the model and user fields change when the model or its user is null. The child views
     * then keep whatever the previous call drew.
     */
    fun setData(model: DynamicBean?) {
        //昵称
        //备注
        //性别，年龄
        //关注 hi static
        dynamicBean = model
        val user = model?.getUser()
        userInfo = user
        if (user != null) {
            avatarView?.loadAvatar(user.avatar, 200f)
            // The live view is found in three steps: the cached field, then findViewById in case
            // the stub was already inflated, then inflating the stub. Calling ViewStub.inflate a
            // second time, after the stub has left its parent, throws an exception, so the lookup
            // must come first.
            if (hasLive()) {
                var liveView = liveAvatarView
                if (liveView == null) {
                    liveView = findViewById(R.id.img_publisher_avatar_live)
                    if (liveView != null) {
                        liveAvatarView = liveView
                        liveView.setOnClickListener(this)
                    } else {
                        val inflated = liveAvatarStub?.inflate()
                        inflated?.let {
                            // The inflated view is accepted only if it is a LivePowerRoundedView.
                            // Otherwise liveView stays null and the safe calls below do nothing.
                            if (it is LivePowerRoundedView) {
                                liveAvatarView = it
                                liveView = it
                                it.setOnClickListener(this)
                            }
                        }
                    }
                }
                liveView?.loadAvatar(user.avatar)
                liveView?.applyGradients(2, 2)
                liveView?.visibility = VISIBLE
                liveView?.updateAnimation(true, 1.35f)
                // INVISIBLE, unlike GONE, keeps the plain avatar's space in the layout while the
                // live avatar is drawn.
                avatarView?.visibility = INVISIBLE
            } else {
                // Without a live id, any earlier live animation is stopped and the live view is
                // hidden. This matters when the same header is given a new model.
                liveAvatarView?.updateAnimation(false, 1.35f)
                liveAvatarView?.visibility = GONE
                avatarView?.visibility = VISIBLE
            }
            nameView?.text = user.nickname
            // The text is built even when relationRemark is null or blank, for example "( null )",
            // but the next line hides the view in that case.
            remarkView?.text = "( ${user.relationRemark} )"
            remarkView?.visible(!user.relationRemark.isNullOrBlank())

            //性别
            sexView?.visibility = GONE
            sexView2?.visibility = VISIBLE
            sexView2?.setSex(if (user.isFeMale()) SexView.Sex.Female else SexView.Sex.Male)
            sexView2?.age = user.age.toString()
            // A missing create_time falls back to 0, and that 0 is passed to the formatter.
            val timeStamp = dynamicBean?.create_time ?: 0
            timeView?.text = AppTimeFormatter.formatDateTimeFull(timeStamp)
            hiStaticView?.visibility = GONE

            // The frame is decoded only when its resource is non-null. The visibility check on the
            // next line uses the same condition, so the view is shown only when a frame was
            // decoded.
            user.avatarFrame?.resource?.apply {
                avatarFrameView?.decodeFromURL(this, true)
            }
            avatarFrameView?.visible(user.avatarFrame?.resource != null)
        }
    }

    /**
     * true only when the stored bean, its live object and its liveid are all non-null and liveid
     * is non-empty. A null bean gives false.
     */
    fun hasLive() = !TextUtils.isEmpty(dynamicBean?.live?.liveid)

    override fun onClick(v: View?) {
        // Runs before the id dispatch, so every click is recorded, including clicks that go on to
        // do nothing.
        TrackInstrument.trackViewOnClick(v);
        when (v?.id) {
            R.id.img_publisher_avatar, R.id.img_publisher_avatar_live -> {
                // While the post is live, an avatar tap opens the live room with enterWay
                // "my_moment_item_living" and does not open the profile.
                if (hasLive()) {
                    val liveId = dynamicBean?.live?.liveid
                    val roomBuilder = RoomJumpBuilder.create(liveId)
                    roomBuilder.enterWay = "my_moment_item_living"
                    roomBuilder.navigate()
                    // 命中直播 上报 7：直播
                    if (dynamicDetails) {
                        EventAgentWrapper.track("post_detail_click",
                            Pair("post_id", "${dynamicBean?.getId()}"),
                            Pair("post_type", "${dynamicBean?.getContentType()}"),
                            Pair("post_from", filledPointFrom),
                            Pair("post_section", "7"),
                            Pair("comment_cnt", "${dynamicBean?.getTotalCommentNums()}"),
                            Pair("like_cnt", "${dynamicBean?.getLike_count()}"),
                            Pair("gift_cnt", "${dynamicBean?.getGiftCount()}"),
                            Pair("post_owner", if (dynamicBean?.checkIsMyDynamic() == true) "1" else "2"),
                            Pair("comment_visual_range", if (dynamicBean?.checkCommentVisible() != false) "1" else "2"),
                        )
                    } else {
                        EventAgentWrapper.track("post_click",
                            Pair("post_id", "${dynamicBean?.getId()}"),
                            Pair("post_type", "${dynamicBean?.getContentType()}"),
                            Pair("post_from", filledPointFrom),
                            Pair("post_section", "7"),
                            Pair("comment_cnt", "${dynamicBean?.getTotalCommentNums()}"),
                            Pair("like_cnt", "${dynamicBean?.getLike_count()}"),
                            Pair("gift_cnt", "${dynamicBean?.getGiftCount()}"),
                            Pair("post_owner", if (TextUtils.equals(
                                    BizUtils.getUid(),
                                    dynamicBean?.getUser_id()
                                )
                            ) "1" else "2"),
                        )
                    }
                    // The early return keeps the live tap from also running the profile jump and
                    // the section 1 event below.
                    return
                }
                var uid = userInfo?.uid
                // An empty or null uid ends the click with no jump and no event.
                if (TextUtils.isEmpty(uid)) return
                UserDetailBuilder(uid).jump()
                // 命中头像 上报 1：头像
                if (dynamicDetails) {
                    EventAgentWrapper.track("post_detail_click",
                        Pair("post_id", "${dynamicBean?.getId()}"),
                        Pair("post_type", "${dynamicBean?.getContentType()}"),
                        Pair("post_from", filledPointFrom),
                        Pair("post_section", "1"),
                        Pair("comment_cnt", "${dynamicBean?.getTotalCommentNums()}"),
                        Pair("like_cnt", "${dynamicBean?.getLike_count()}"),
                        Pair("gift_cnt", "${dynamicBean?.getGiftCount()}"),
                        Pair("post_owner", if (dynamicBean?.checkIsMyDynamic() == true) "1" else "2"),
                        Pair("comment_visual_range", if (dynamicBean?.checkCommentVisible() != false) "1" else "2"),
                    )
                } else {
                    EventAgentWrapper.track("post_click",
                        Pair("post_id", "${dynamicBean?.getId()}"),
                        Pair("post_type", "${dynamicBean?.getContentType()}"),
                        Pair("post_from", filledPointFrom),
                        Pair("post_section", "1"),
                        Pair("comment_cnt", "${dynamicBean?.getTotalCommentNums()}"),
                        Pair("like_cnt", "${dynamicBean?.getLike_count()}"),
                        Pair("gift_cnt", "${dynamicBean?.getGiftCount()}"),
                        Pair("post_owner", if (TextUtils.equals(
                                BizUtils.getUid(),
                                dynamicBean?.getUser_id()
                            )
                        ) "1" else "2"),
                    )
                }
            }

            R.id.iv_hi_static -> {
                val user = userInfo
                // The hi callback runs only when a user is stored and its isDisplayHi() is true.
                // In every other case, including a null user, the else branch opens a chat.
                if (user != null && user.isDisplayHi()) {
                    onClickHi?.invoke(user)
                    // 命中打招呼 上报 3：打招呼
                    if (dynamicDetails) {
                        EventAgentWrapper.track("post_detail_click",
                            Pair("post_id", "${dynamicBean?.getId()}"),
                            Pair("post_type", "${dynamicBean?.getContentType()}"),
                            Pair("post_from", filledPointFrom),
                            Pair("post_section", "3"),
                            Pair("comment_cnt", "${dynamicBean?.getTotalCommentNums()}"),
                            Pair("like_cnt", "${dynamicBean?.getLike_count()}"),
                            Pair("gift_cnt", "${dynamicBean?.getGiftCount()}"),
                            Pair("post_owner", if (dynamicBean?.checkIsMyDynamic() == true) "1" else "2"),
                            Pair("comment_visual_range", if (dynamicBean?.checkCommentVisible() != false) "1" else "2"),
                        )
                    } else {
                        EventAgentWrapper.track("post_click",
                            Pair("post_id", "${dynamicBean?.getId()}"),
                            Pair("post_type", "${dynamicBean?.getContentType()}"),
                            Pair("post_from", filledPointFrom),
                            Pair("post_section", "3"),
                            Pair("comment_cnt", "${dynamicBean?.getTotalCommentNums()}"),
                            Pair("like_cnt", "${dynamicBean?.getLike_count()}"),
                            Pair("gift_cnt", "${dynamicBean?.getGiftCount()}"),
                            Pair("post_owner", if (TextUtils.equals(
                                    BizUtils.getUid(),
                                    dynamicBean?.getUser_id()
                                )
                            ) "1" else "2"),
                        )
                    }
                } else {
                    // The chat builder is filled from the stored user's fields, with sourceData
                    // set to "dynamic_profile", then jump(null) opens the chat.
                    val jumpParams = IMChatActivityBuilder(user?.uid)
                    jumpParams.userName = user?.nickname
                    jumpParams.avatar = user?.avatar
                    jumpParams.verified = user?.verified
                    jumpParams.gender = user?.gender
                    jumpParams.sourceData = "dynamic_profile"
                    jumpParams.jump(null)
                    // 命中私信 上报 2：消息
                    if (dynamicDetails) {
                        EventAgentWrapper.track("post_detail_click",
                            Pair("post_id", "${dynamicBean?.getId()}"),
                            Pair("post_type", "${dynamicBean?.getContentType()}"),
                            Pair("post_from", filledPointFrom),
                            Pair("post_section", "2"),
                            Pair("comment_cnt", "${dynamicBean?.getTotalCommentNums()}"),
                            Pair("like_cnt", "${dynamicBean?.getLike_count()}"),
                            Pair("gift_cnt", "${dynamicBean?.getGiftCount()}"),
                            Pair("post_owner", if (dynamicBean?.checkIsMyDynamic() == true) "1" else "2"),
                            Pair("comment_visual_range", if (dynamicBean?.checkCommentVisible() != false) "1" else "2"),
                        )
                    } else {
                        EventAgentWrapper.track("post_click",
                            Pair("post_id", "${dynamicBean?.getId()}"),
                            Pair("post_type", "${dynamicBean?.getContentType()}"),
                            Pair("post_from", filledPointFrom),
                            Pair("post_section", "2"),
                            Pair("comment_cnt", "${dynamicBean?.getTotalCommentNums()}"),
                            Pair("like_cnt", "${dynamicBean?.getLike_count()}"),
                            Pair("gift_cnt", "${dynamicBean?.getGiftCount()}"),
                            Pair("post_owner", if (TextUtils.equals(
                                    BizUtils.getUid(),
                                    dynamicBean?.getUser_id()
                                )
                            ) "1" else "2"),
                        )
                    }
                }
            }
        }
    }
}
