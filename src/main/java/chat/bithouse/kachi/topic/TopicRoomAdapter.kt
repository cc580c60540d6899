/*
 * Shows `LiveFeed` entries as room cards inflated from `dynamic_room_item`. `onCreateViewHolder`
 * looks up the cover and name views once per holder. `bind` then fills them from the feed and
 * makes the whole card open that room by its `liveid`.
 */
package chat.bithouse.kachi.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.loadRounded
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.feed.data.LiveFeed

class TopicRoomAdapter : BaseRVAdapter<LiveFeed>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_room_item, parent, false)
        val holder = RoomHolder(v)
        holder.cover = holder.findViewById(R.id.iv_cover)
        holder.tv_name = holder.findViewById(R.id.tv_name)
        return holder
    }

    class RoomHolder(v: View) : BaseRVAdapter.BaseViewHolder<LiveFeed>(v) {

        var cover: CircleImageView? = null
        var tv_name: TextView? = null

        companion object {
            const val VIEW_TYPE = 0
        }

        /**
         * When `data` is null the views are not reset, so a recycled holder keeps the previous
         * room's cover and name.
         */
        override fun bind(viewType: Int, data: LiveFeed?) {
            data?.let {
                cover?.loadRounded(data.cover, 200f, null)

                tv_name?.text = data.prname
            }
            // The click listener is set even for null data, in which case a null `liveid` is
            // passed to the jump builder.
            itemView.setOnClickListener {
                RoomJumpBuilder.create(data?.liveid).navigate()
            }
        }

    }

}
