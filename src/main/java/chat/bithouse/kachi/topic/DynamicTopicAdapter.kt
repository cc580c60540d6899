/*
 * Adapts a list of Topic items into a RecyclerView, creating one DynamicTopicItemView per row and
 * reporting taps through the callback. Each view holder remembers the last bound topic, so a click
 * can hand both the topic and its row view to the callback.
 */
package chat.bithouse.kachi.topic

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.base.data.dynamic.Topic
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter

class DynamicTopicAdapter : BaseRVAdapter<Topic>() {

    companion object {
        const val TAG = "DynamicTopicAdapter"
    }

    var callback: Callback? = null

    inner class DynamicTopicViewHolder(itemView: DynamicTopicItemView?) :
        BaseRVAdapter.BaseViewHolder<Topic>(itemView), View.OnClickListener {
        private var topic: Topic? = null
        private var boundItemView: DynamicTopicItemView? = itemView
        init {
            if (itemView != null) {
                itemView.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            // Only clicks on the row view itself are forwarded, and nothing is reported until bind
            // has stored a topic.
            if (v == this@DynamicTopicViewHolder.itemView) {
                val topic = this.topic ?: return
                val boundItemView = this.boundItemView ?: return
                callback?.onItemClick(topic, boundItemView)
            }
        }

        override fun bind(model: Topic?, index: Int) {
            topic = model
            // A null model clears the stored topic so later clicks are ignored, but the row keeps
            // its previous text.
            if (model != null) {
                val boundItemView = boundItemView
                if (boundItemView != null) {
                    boundItemView.setModel(model)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DynamicTopicViewHolder(DynamicTopicItemView(parent.context))
    }

    interface Callback {
        fun onItemClick(item: Topic, itemView: DynamicTopicItemView)
    }

}
