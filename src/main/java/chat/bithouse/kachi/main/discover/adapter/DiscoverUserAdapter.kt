/*
 * Adapter for a RecyclerView that shows each BizUserInfo as a card with a nickname, an avatar, a
 * chat button and up to six labels, all in one view type. Each PartyViewHolder looks up its child
 * views once, in init, and refills them on every bind. The holder keeps the last bound model, so a
 * click on the row reports that model to the listener. When the user has a liveid, a pulsing live
 * avatar takes the place of the plain avatar, and tapping it opens the room, tagged with the
 * listener's type.
 */
package chat.bithouse.kachi.main.discover.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.loadAvatarDefaultRadius
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils
import chat.bithouse.kachi.biz.baseui.views.flow.FlowLayout
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView
import chat.bithouse.kachi.main.discover.views.DiscoverLabelView
import kotlin.math.min

class DiscoverUserAdapter : BaseRVAdapter<BizUserInfo>() {

    /**
     * Receives row clicks and supplies the source tag for room jumps. While it is null, row clicks
     * are dropped and room jumps are sent with a null source.
     */
    var listener: UserAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PartyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.d6,
                parent, false
            )
        )
    }

    /**
     * Always returns 0, so every row uses the single layout created above.
     */
    override fun getItemViewType(position: Int): Int {
        return defaultViewType
    }

    inner class PartyViewHolder(itemView: View?) :
        BaseViewHolder<BizUserInfo>(itemView), View.OnClickListener {
        private var nameTV: TextView? = null
        private var avatarIV: CircleImageView? = null
        private var liveAvatar: LivePowerRoundedView? = null
        private var liveBadge: View? = null
        private var liveLabel: View? = null
        private var chatBtn: ImageView? = null
        private var labelsLayout: FlowLayout? = null
        /**
         * Holds the model from the latest bind, including null, so onClick reports the item the
         * row shows at that moment.
         */
        private var user: BizUserInfo? = null

        init {
            itemView?.setOnClickListener(this)
            // The casts are to nullable types, so a lookup that returns null leaves the field
            // null, and every later use goes through a safe call.
            nameTV = findView(R.id.M40) as TextView?
            avatarIV = findView(R.id.cq) as CircleImageView?
            liveAvatar = findView(R.id.yu) as LivePowerRoundedView?
            liveLabel = findView(R.id.V1)
            chatBtn = findView(R.id.qt) as ImageView?
            labelsLayout = findView(R.id.Ha) as FlowLayout?
        }

        override fun onClick(v: View?) {
            // Only the row itself was registered with this listener, so this check passes only for
            // row clicks.
            if (v == itemView) {
                listener?.onUserClick(user)
            }
        }

        private fun jumpToChat(model: BizUserInfo, view: View) {
            IMChatActivityBuilder.create(model.uid).nickname(model.nickname).avatar(model.avatar)
                .from("dynamic").start()
        }

        private fun jumpToRoom(model: BizUserInfo, view: View) {
            RoomJumpBuilder.create(model.liveid)
                .apply { from = listener?.type }.navigate()
        }

        override fun bind(model: BizUserInfo?, position: Int) {
            // Assigned before the null check, so a holder rebound with null stops reporting the
            // previous user.
            user = model
            if (model == null) return

            nameTV?.typeface = BizFontUtils.getTypeface()
            nameTV?.text = model.nickname
            avatarIV?.loadAvatarDefaultRadius(model.avatar)
            // The click listener is replaced on each bind, so the lambda always captures the
            // current model.
            chatBtn?.setOnClickListener { jumpToChat(model, it) }

            // Both branches set every visibility because holders are reused. A row that showed a
            // live user must be reset when it is bound to a user who is not live. The plain avatar
            // is made invisible rather than gone, so it keeps its space.
            if (!TextUtils.isEmpty(model.liveid)) {
                liveAvatar?.setAvatarUrl(model.avatar)
                liveAvatar?.setBorderSizes(2, 2, 2)
                liveAvatar?.setPulse(true,1.35f)
                liveAvatar?.isVisible=true
                liveBadge?.isVisible=true
                liveLabel?.isVisible=true
                avatarIV?.isInvisible=true
                liveAvatar?.setOnClickListener {
                    jumpToRoom(model, it)
                }
            } else {
                liveAvatar?.isGone=true
                liveBadge?.isGone=true
                liveLabel?.isGone=true
                avatarIV?.isVisible=true
            }


            // Removes the label views from the previous bind before new ones are added.
            labelsLayout?.removeAllViews()
            model.labels?.let {
                // Only the first six labels are considered. A label with an empty name is skipped
                // without a later label taking its place. For example, eight labels with one empty
                // name among the first six produce five views.
                val viewList = it.subList(0, min(6, it.size))
                for (label in viewList) {
                    if (TextUtils.isEmpty(label.name)) continue
                    val view = DiscoverLabelView(itemView.context, label.name ?: "")
                    labelsLayout?.addView(view)
                }
            }
        }
    }

    /**
     * Callback for the adapter's host. type is passed to RoomJumpBuilder.from, and onUserClick
     * receives the bound model, which may be null.
     */
    interface UserAdapterListener {
        val type: String
        fun onUserClick(model: BizUserInfo?)
    }

    companion object {
        private const val defaultViewType = 0
    }
}
