/*
 * A RecyclerView adapter that shows each linked player's avatar as a small resized image. Its view
 * holder looks up the avatar view once and passes clicks to the tracking instrument.
 */
package chat.bithouse.kachi.main.party.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.getSmallResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.feed.data.LiveFeedLinkInfo
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.CommonUtils

class PartyOnlinePlayerAdapter : BaseRVAdapter<LiveFeedLinkInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates the item layout without attaching it to the parent; the RecyclerView attaches
        // it.
        return PlayerViewHolder(CommonUtils.inflateLayout(parent, R.layout.party_online_player_item, parent, false))
    }

    inner class PlayerViewHolder(itemView: View) : BaseRVAdapter.BaseViewHolder<LiveFeedLinkInfo>(itemView), View.OnClickListener {
        /**
         * Looked up once per holder. If it is null, bind loads nothing.
         */
        val avatarView = findView(R.id.img_player_avatar) as AppCompatImageView?
        override fun bind(position: Int, data: LiveFeedLinkInfo?) {
            // Null data leaves the view showing whatever it last displayed.
            data?.let {
                avatarView?.loadWithDefaults(it.avatar.getSmallResizedUrl())
            }
        }

        /**
         * Only records the click for tracking. No navigation happens here.
         */
        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
        }
    }
}
