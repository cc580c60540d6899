/*
 * Shows a list of strings as word items inside WordItemView, whose binding is inflated into it
 * when the holder is created. Each holder keeps the string it was last bound to in word for its
 * click handler. That handler only goes on when both that word and the adapter's dialogListener
 * are set.
 */
package chat.bithouse.kachi.room.manager.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.databinding.ItemRoomWordBinding
import chat.bithouse.kachi.room.dialog.WordAdapterListener
import chat.bithouse.kachi.room.view.WordItemView
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomWordAdapter : BaseRVAdapter<String>() {
    /**
     * Is read at click time, so it can be assigned or replaced after the holders exist.
     */
    var dialogListener: WordAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val wordView = WordItemView(parent.context)
        wordView.binding = ItemRoomWordBinding.inflate(LayoutInflater.from(parent.context), wordView, true)
        return WordViewHolder(wordView)
    }

    inner class WordViewHolder(val wordView: WordItemView) : BaseViewHolder<String>(wordView),
        View.OnClickListener {

        /**
         * This is set on every bind, including to null, so a click always sees the value for this
         * row and not one from an earlier row.
         */
        var word: String? = null

        init {
            wordView.setOnClickListener(this)
        }

        override fun bind(position: Int, model: String?) {
            word = model
            if (model != null)
                // A null model leaves the view's earlier text in place, even though word is
                // cleared.
                wordView.setModel(model)
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            if (v == itemView) {
                if (word != null && dialogListener != null) {
                    TextUtils.isEmpty(word)
                }
            }
        }
    }
}
