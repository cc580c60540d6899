/*
 * Binds a list of users into friend rows showing avatar, live and online indicators, nickname,
 * remark, gender and age, city, follow status and an optional check box, and routes taps on the
 * row, the avatars and the follow controls. The adapter creates one MyFriendViewHolder per row.
 * setModel reads page and type from the shared listener to decide which controls show and where a
 * row tap leads. Avatar and follow taps go through onClick, which uses the model stored by the
 * latest setModel, and follow changes go through the companion's onFollowClicked, which may ask
 * for confirmation before calling BizUserFollowManager. While listener is null, row taps do
 * nothing and every follow control and the check box stay hidden.
 */
package chat.bithouse.kachi.main.my.friends.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.biz.user.manager.BizUserFollowManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SizeUtils

import unnamed.CommonUtils

class MyFriendsAdapter : BaseRVAdapter<BizUserInfo>() {
    /**
     * Shared by every row and read both at bind time and at tap time, so replacing it changes how
     * existing rows react to their next tap.
     */
    var listener: FriendsAdapterListener? = null
    /**
     * Invoked only for row taps when the listener's page is 3; the default does nothing.
     */
    var onClickItem: (BizUserInfo) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type inflates the same row layout.
        return MyFriendViewHolder(CommonUtils.inflateLayout(parent, R.layout.my_friends_item, parent, false))
    }

    /**
     * Declared inner so row code can read the adapter's listener and onClickItem.
     */
    inner class MyFriendViewHolder(itemView: View) : BaseViewHolder<BizUserInfo>(itemView), View.OnClickListener {

        /**
         * Overwritten on each setModel, including with null; click handlers read it at tap time,
         * so a tap on a recycled row acts on the user bound most recently.
         */
        private var model: BizUserInfo? = null

        //Follow status label
        private val simpleStatusTV: TextView? = findView(R.id.followStatusTV) as TextView?

        private val statusView: View? = findView(R.id.v_followStatus)


        //Follow button label
        private val addFollowTV: TextView? = findView(R.id.addFollowTV) as TextView?

        //Follow button
        private val addFollowView: View? = findView(R.id.v_addFollow)

        //Avatar shown while the user is live
        private val liveAvatar: LivePowerRoundedView? = findView(R.id.img_user_avatar_live) as LivePowerRoundedView?

        //Avatar
        private val userAvatar: RoundRectImageView? = findView(R.id.img_group_avatar) as RoundRectImageView?

        /** Nickname */
        private val userNameTV: TextView? = findView(R.id.nameTV) as TextView?

        //Custom Username
        private val remarkTV: TextView? = findView(R.id.remarkTV) as TextView?

        private val livingAnim: LottieAnimationView? = findView(R.id.anim_living) as LottieAnimationView?

        //Gender and Age
        private val sexView: SexView? = findView(R.id.sexView) as SexView?

        //online status
        private val onlineStatusIV: View? = findView(R.id.v_online_status)

        //Address
        private val addressTV: TextView? = findView(R.id.addressTV) as TextView?

        //Selection check box
        private val iv_check_box: AppCompatImageView? = findView(R.id.iv_check_box) as AppCompatImageView?

        init {
            // Restarts the live avatar animation each time the row is attached, whether or not the
            // bound user is live; detaching does nothing.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    liveAvatar?.updateAnimation(true, 1.35f)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }

            })

            // All four views share this holder's onClick, which dispatches on the view id.
            liveAvatar?.setOnClickListener(this)
            userAvatar?.setOnClickListener(this)

            statusView?.setOnClickListener(this)
            addFollowView?.setOnClickListener(this)

        }


        /**
         * On a null value the model is cleared and nothing is rebound, so the row keeps the views
         * of its previous user while its row tap returns early because model is null.
         */
        override fun setModel(pos: Int, value: BizUserInfo?) {
            model = value
            if (value == null) return
            // Row taps route by page and type: page 1 with type 1 or 4 opens chat; page 1 with any
            // other type, or any page other than 1 and 3, tracks chat_friend_click and opens the
            // user detail; page 3 passes the model to onClickItem. For example, page 1 with type 2
            // opens the detail.
            itemView.setSingleClickListener {
                if (model == null) return@setSingleClickListener
                if (model!!.uid.isNullOrEmpty()) return@setSingleClickListener
                if (listener == null) return@setSingleClickListener
                if (listener!!.getPage() == 1) {
                    val type = listener!!.getType()
                    if (type == 1 || type == 4) {
                        IMChatActivityBuilder(model!!.uid!!).apply {
                            userName = model!!.nickname
                            avatar = model!!.avatar
                            verified = model!!.verified
                            gender = model!!.gender
                            sourceData = listener?.getSource()

                        }.jumpToChat(null)
                    } else {
                        EventAgentWrapper.track("chat_friend_click")
                        UserDetailBuilder(model!!.uid!!).jump()
                    }
                } else if (listener!!.getPage() == 3) {
                    onClickItem(model!!)
                } else {
                    EventAgentWrapper.track("chat_friend_click")
                    UserDetailBuilder(model!!.uid!!).jump()
                }
            }

            // The live animation follows isInLive(), while the avatar switch below follows whether
            // liveid is empty.
            livingAnim?.isVisible = model?.isInLive() == true

            // Both avatar views are loaded so that switching between them needs no reload.
            liveAvatar?.loadAvatar(value.avatar.getMediumResizedUrl())
            liveAvatar?.applyGradients(1, 1)
            userAvatar?.loadAvatar(value.avatar.getMediumResizedUrl(), 200f)

            // A non-empty liveid shows the live avatar; isInvisible, unlike gone, keeps the hidden
            // avatar's layout space.
            if (!TextUtils.isEmpty(value.liveid)) {
                liveAvatar?.isVisible = true
                liveAvatar?.updateAnimation(true, 1.35f)
                userAvatar?.isInvisible = true

            } else {
                liveAvatar?.isInvisible = true
                userAvatar?.isVisible = true
            }

            userNameTV?.text = value.nickname


            // The text is set even when the remark is blank; the next line hides the view in that
            // case.
            remarkTV?.text = "( ${value.relationRemark} )"
            remarkTV?.setVisible(!value.relationRemark.isNullOrBlank())

            // Direction is forced only when BizUtils.isRtl() is true.
            if (BizUtils.isRtl()) {
                userNameTV?.textDirection = View.TEXT_DIRECTION_RTL
                remarkTV?.textDirection = View.TEXT_DIRECTION_RTL
            }

            // Any gender other than "F", including null, is shown as male.
            sexView?.setSex(if (value.gender == "F") SexView.Sex.Female else SexView.Sex.Male)
            sexView?.setAge(value.age.toString())
            // A null city gives empty text, and the view is hidden.
            addressTV?.text = value.city ?: ""
            addressTV?.setVisible(!value.city.isNullOrEmpty())

            // The online dot is hidden while the user is in live, e.g. online and in live means no
            // dot.
            onlineStatusIV?.isVisible = value.isOnline() && !value.isInLive()

            // A mutual follow (followed and followed_me) gets the friend icon and
            // follow_friends_tip text; anything else gets the followed icon and
            // siliao_xiaoxi_yiguanzhu. The 20dp icon with 4dp padding is set as a relative start
            // drawable, so it moves to the right in RTL.
            val drawable = itemView.context.getDrawable(if (value.followed && value.followed_me) R.drawable.icon_friend_friend else R.drawable.icon_friend_followed)
            drawable?.setBounds(0, 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
            simpleStatusTV?.compoundDrawablePadding = SizeUtils.dp2px(4f)
            simpleStatusTV?.setCompoundDrawablesRelative(drawable, null, null, null)
            simpleStatusTV?.text = itemView.context.getString(if (value.followed && value.followed_me) R.string.follow_friends_tip else R.string.siliao_xiaoxi_yiguanzhu)
            // Visibility is decided by page first, then type: page 3 hides all follow controls;
            // type 1 shows status only; type 2 shows status for mutual follows and the button when
            // not followed; other types hide everything.
            when (listener?.getPage()) {
                3 -> {//Page with check boxes: no follow controls
                    simpleStatusTV?.isVisible = false
                    statusView?.isVisible = false
                    addFollowTV?.isVisible = false
                    addFollowView?.isVisible = false
                }

                else -> {
                    when (listener?.getType()) {
                        1 ->//Follow status only
                        {
                            simpleStatusTV?.isVisible = true
                            statusView?.isVisible = true
                            addFollowTV?.isVisible = false
                            addFollowView?.isVisible = false

                        }

                        2 -> {//Follow status for mutual follows, follow button when not followed

                            simpleStatusTV?.isVisible = value.followed && value.followed_me
                            statusView?.isVisible = value.followed && value.followed_me

                            // This reduces to !followed: not followed shows the button; followed
                            // without followed_me shows neither status nor button; both shows
                            // status only.
                            addFollowTV?.isVisible = if (value.followed && value.followed_me) false else !value.followed
                            addFollowView?.isVisible = if (value.followed && value.followed_me) false else !value.followed
                            // Type 2 always uses the friend icon, replacing the one chosen above;
                            // the status is visible only for mutual follows anyway.
                            val drawable = itemView.context.getDrawable(R.drawable.icon_friend_friend)
                            drawable?.setBounds(0, 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
                            simpleStatusTV?.compoundDrawablePadding = SizeUtils.dp2px(4f)
                            simpleStatusTV?.setCompoundDrawablesRelative(drawable, null, null, null)
                        }

                        else
                        -> {
                            simpleStatusTV?.isVisible = false
                            statusView?.isVisible = false

                            addFollowTV?.isVisible = false
                            addFollowView?.isVisible = false
                        }
                    }

                }
            }

            // The selection image comes from isCheck at bind time, so a changed isCheck shows only
            // after the row is rebound.
            iv_check_box?.setVisible(listener?.getPage() == 3)
            iv_check_box?.setBackgroundResource(if (value.isCheck) R.drawable.icon_report_selected else R.drawable.icon_report_unselected)
        }

        /**
         * Uses the model stored at the last bind, not the one present when the row was drawn.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.img_user_avatar_live, R.id.img_group_avatar -> {
                    if (model == null) return
                    // A user with a liveid enters the room, with enterWay taken from the listener
                    // source (null without a listener); otherwise the detail opens only when uid
                    // is non-empty.
                    if (!TextUtils.isEmpty(model!!.liveid)) {
                        RoomJumpBuilder.create(model?.liveid).apply {
                            enterWay = listener?.getSource()
                        }.navigate()
                    } else {
                        if (model!!.uid.isNullOrEmpty()) return
                        EventAgentWrapper.track("chat_friend_click")
                        UserDetailBuilder(model!!.uid!!).jump()
                    }
                }

                R.id.v_followStatus -> {
                    // For type 2 the status appears only for mutual follows, and tapping it is
                    // ignored; for other types it opens the follow flow.
                    if (listener?.getType() == 2) return
                    onFollowClicked(itemView.context, model)
                }

                R.id.v_addFollow -> {
                    onFollowClicked(itemView.context, model)
                }
            }

        }


    }

    /**
     * page and type select row layout and tap behaviour; source is passed as chat sourceData and
     * room enterWay.
     */
    interface FriendsAdapterListener {
        fun getPage(): Int

        fun getType(): Int

        fun getSource(): String
    }

    companion object {

        /**
         * JvmStatic exposes it to Java callers as a static method.
         */
        @JvmStatic
        fun onFollowClicked(context: Context, info: BizUserInfo?) {
            // Null info or an empty uid does nothing. Not followed and not blocked follows at
            // once; not followed but blocked asks first with the nickname in the text; followed
            // asks before unfollowing. Cancelling either dialog does nothing.
            if (info == null) return
            val uid = info.uid
            if (uid.isNullOrEmpty()) return

            if (!info.followed) {
                if (info.blocked) {
                    TipDialogBuilder.create(context).apply {
                        text = StringUtils.getString(R.string.follow_blocked_tip, info.nickname)
                        cancelText = StringUtils.getString(R.string.biz_audio_replace_cancel_text)
                        listener = object : TipDialogListener {
                            override fun onCancel(dialog: TipDialog?) {
                            }

                            override fun onSure(dialog: TipDialog?) {
                                // The follow runs only after the user confirms the blocked-user
                                // dialog.
                                BizUserFollowManager.follow(uid, null)
                            }
                        }
                    }.show()
                } else {
                    BizUserFollowManager.follow(uid, null)
                }
            } else {
                TipDialogBuilder.create(context).apply {
                    text = StringUtils.getString(R.string.guazhu_tanchuang_wenan)
                    cancelText = StringUtils.getString(R.string.guazhu_tanchuang_guanzhu)
                    // The confirm button carries the unfollow text and triggers onSure; the cancel
                    // button keeps the follow.
                    confirmText = StringUtils.getString(R.string.guazhu_tanchuang_buguanzhu)
                    listener = object : TipDialogListener {
                        override fun onCancel(dialog: TipDialog?) {
                        }

                        override fun onSure(dialog: TipDialog?) {
                            // The unfollow runs only on confirm; this method does not change
                            // info.followed itself.
                            BizUserFollowManager.unfollow(uid)
                        }
                    }
                }.show()
            }
        }
    }
}
