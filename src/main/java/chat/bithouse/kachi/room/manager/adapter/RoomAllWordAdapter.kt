/*
 * Shows a list of strings as word items, each drawn by a WordAllItemView whose binding is inflated
 * into it when the holder is created. Each holder registers itself as the click listener once, and
 * on bind hands any non-null string to the view's setModel.
 */
package chat.bithouse.kachi.room.manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.databinding.ItemRoomAllWordBinding
import chat.bithouse.kachi.room.view.WordAllItemView
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomAllWordAdapter : BaseRVAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val wordView = WordAllItemView(parent.context)
        // Inflating with attach set to true adds the layout as a child of wordView, so the
        // holder's root is the custom view itself; the binding is stored before any bind call can
        // reach the view.
        wordView.binding = ItemRoomAllWordBinding.inflate(LayoutInflater.from(parent.context), wordView, true)
        return WordViewHolder(wordView)
    }

    inner class WordViewHolder(val wordView: WordAllItemView) : BaseViewHolder<String>(wordView),
        View.OnClickListener {

        init {
            // The listener is set once per holder here rather than on every bind, so recycling a
            // holder never registers it twice.
            wordView.setOnClickListener(this)
        }

        override fun bind(position: Int, model: String?) {
            // A null model is skipped, so a recycled view keeps showing the word it was last bound
            // to.
            model?.let {
                wordView.setModel(it)
            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            if (v == itemView) {

            }
        }
    }
}
