/*
 * Shows share platforms in a RecyclerView, one ShareItemView per item, and hands a tapped platform
 * to the optional callback. Each holder keeps the item last bound to it, so a click reports that
 * item together with its view.
 */
package chat.bithouse.kachi.biz.baseui.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.databinding.ItemShareBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument

/*
    分享平台的适配器
*/
class ShareAdapter : BaseRVAdapter<SharePlatItem>() {

    var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context=parent.context
        val view=ShareItemView(context)
        // The binding is inflated into the new view and assigned before any bind, since setModel
        // reads the lateinit binding.
        view.binding= ItemShareBinding.inflate(LayoutInflater.from(context),view, true)
        return ShareViewHolder(view)
    }

    interface Callback {
        fun onPlatformSelected(item: SharePlatItem, view: ShareItemView)
    }

    inner class ShareViewHolder(val shareView: ShareItemView) : BaseViewHolder<SharePlatItem>(shareView), View.OnClickListener {

        var item: SharePlatItem? = null

        init {
            shareView.setOnClickListener(this)
        }

        /**
         * A null item clears the stored item, so clicks are ignored, but the view keeps showing
         * its previous model.
         */
        override fun bind(position: Int, data: SharePlatItem?) {
            item = data
            item?.run {
                shareView.setModel(this)
            }
        }

        override fun onClick(v: View) {
            TrackInstrument.trackViewOnClick(v)
            if (v == itemView) {
                item?.let {
                    callback?.onPlatformSelected(it, shareView)
                }
            }
        }
    }
}
