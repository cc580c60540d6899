/*
 * Renders Topic rows as a "#name" label with a join or quit button. On every bind, a row counts as
 * joined when topicsListener's manager has the topic id in its topicIds; a missing listener or
 * manager counts as not joined. The click on the button goes to a new RoomTopicClickListener that
 * gets the adapter, the model and the joined flag as it was at bind time. The flag is not updated
 * by itself, so when topicIds change, the affected rows must be rebound for the label to match.
 * The first and last rows also get outer margins.
 */
package chat.bithouse.kachi.room.manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.Topic
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils
import chat.bithouse.kachi.room.manager.RoomTopicsInitViewListener
import unnamed.RoomTopicClickListener

class RoomTopicAdapter : BaseRVAdapter<Topic>() {

    /**
     * Provides the manager whose topicIds decide the joined state, and it is read again on every
     * bind.
     */
    var topicsListener: RoomTopicsInitViewListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.room_topic_item, parent, false)
        return TopicViewHolder(itemView)
    }

    inner class TopicViewHolder(view: View) : BaseViewHolder<Topic>(view) {

        /**
         * Both lookups are nullable casts, so a layout without these ids just skips the matching
         * updates below.
         */
        private val contentTv = getView(R.id.tv_content) as TextView?
        private val joinTv = getView(R.id.tv_join) as TextView?

        override fun bind(position: Int, model: Topic?) {
            val listener = topicsListener
            // With a null model this checks topicIds.contains(null); if any link in the chain is
            // null, the result falls back to false.
            val isJoined = listener?.manager?.topicIds?.contains(model?.id) ?: false

            contentTv?.typeface = BizFontUtils.getDisplayRegularTypeface()
            // Kotlin string templates print null as text, so a null model shows "#null".
            contentTv?.text = "#${model?.name}"
            joinTv?.typeface = BizFontUtils.getDisplayMediumTypeface()
            joinTv?.text = if (isJoined) {
                StringUtils.getString(R.string.topic_room_topic_quit)
            } else {
                StringUtils.getString(R.string.topic_room_topic_join)
            }
            // Joined rows show "quit" at 0.8 alpha; other rows show "join" at full alpha.
            joinTv?.alpha = if (isJoined) 0.8f else 1f
            // A new listener is created on each bind so that it captures this row's current model
            // and join state.
            joinTv?.setOnClickListener(RoomTopicClickListener(this@RoomTopicAdapter, model, isJoined))

            // Margins are set again on every bind because holders are recycled. For example, with
            // 5 items, position 0 gets a 16dp top margin, position 4 a 16dp bottom margin, and a
            // single item gets both. The cast requires the root's params to be MarginLayoutParams.
            itemView.findViewById<View>(R.id.root).layoutParams?.let {
                (it as ViewGroup.MarginLayoutParams).apply {
                    topMargin = if (position == 0) BizUtils.dpToPx(16f) else 0
                    bottomMargin = if (position == itemCount - 1) BizUtils.dpToPx(16f) else 0
                }
            }
        }
    }
}
