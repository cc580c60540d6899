/*
 * Shows a list of BizGroupInfo rows, each with an avatar, a name, a formatted id line and a status
 * icon whose image depends on whether the group is joined. Every row uses the same inflated layout
 * and holder. bind stores the item in the holder so the click handler can use it later. Tapping
 * the status icon asks the attached listener for a relation string and passes it, with the group's
 * id and name, to ChatUtils.joinAndGoToGroup.
 */
package chat.bithouse.kachi.main.my.friends.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.loadImage
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.main.search.bean.BizGroupInfo
import chat.bithouse.kachi.utils.ChatUtils

import com.tordenix.rum.android.sdk.track.TrackInstrument

class UserGroupsAdapter : BaseRVAdapter<BizGroupInfo>() {

    /**
     * Set by the hosting screen; while it is null, clicks pass an empty relation string.
     */
    var listener : AdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same row holder, so viewType is ignored.
        return GroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ye, parent, false))
    }


    /**
     * Supplies the relation string that the click handler forwards when joining or opening a
     * group.
     */
    interface AdapterListener {
        fun getType() : String
    }

    inner class GroupViewHolder(itemView: View?) : BaseViewHolder<BizGroupInfo>(itemView), View.OnClickListener {
        /**
         * Last item given to bind, possibly null; the click handler does nothing until it is set.
         */
        var group: BizGroupInfo? = null

        var statusIcon: ImageView? = null

        var avatar: CircleImageView? = null
        var nameText: TextView? = null
        var idText: TextView? = null

        init {
            statusIcon = findViewById(R.id.rs)
            // Only the status icon gets a click listener, and onClick dispatches on that view's
            // id.
            statusIcon?.setOnClickListener(this)
            avatar = findViewById(R.id.sl)
            nameText = findViewById(R.id.eW)
            idText = findViewById(R.id.dW)
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            when (v?.id) {
                R.id.rs -> {
                    group?.let {group->
                        v?.context?.let {
                            val relation = this@UserGroupsAdapter.listener?.getType() ?: ""
                            ChatUtils.joinAndGoToGroup(it, group.group_id, group.name, relation)
                            // isJoined is checked after joinAndGoToGroup returns; if it is still
                            // false, the add icon is hidden until the row is bound again.
                            if (!group.isJoined()) {
                                statusIcon?.setVisible(false)
                            }
                        }
                    }
                }
            }
        }

        override fun bind(bean: BizGroupInfo?, position: Int) {
            this.group = bean
            if (bean == null) return
            avatar?.let { it.loadImage(bean.avatar) }
            nameText?.text = bean.name

            idText?.text=StringUtils.getString(R.string.nI, bean.group_id)
            // Visibility is reset on every bind because holders are recycled and a click may have
            // hidden the icon.
            statusIcon?.setVisible(true)
            // Joined groups show the arrow icon, others show the add icon.
            if (bean.isJoined()) {
                statusIcon?.setImageResource(R.drawable.group_list_icon_arrow)
            } else {
                statusIcon?.setImageResource(R.drawable.group_list_icon_add)
            }
        }
    }
}
