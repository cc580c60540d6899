/*
 * Lists room games as rounded images. Each holder keeps the model it last bound, and a tap on the
 * item passes that model to the adapter-level listener, which may be null or set later.
 */
package chat.bithouse.kachi.room.manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.loadRoundImage
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView
import chat.bithouse.kachi.room.data.RoomSudGameInfo

class RoomSudGameListAdapter :
    BaseRVAdapter<RoomSudGameInfo?>() {
    private var listener: GameListAdapterListener? = null

    interface GameListAdapterListener {
        fun onGameClick(model: RoomSudGameInfo?)
    }

    fun getAdapterListener(): GameListAdapterListener? = listener

    fun setAdapterListener(listener: GameListAdapterListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return GameViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_room_sud_game, parent, false)
        )
    }

    inner class GameViewHolder(itemView: View?) :
        BaseViewHolder<RoomSudGameInfo?>(itemView), View.OnClickListener {
        /**
         * Kept even when null, so a click on an empty slot still reports null to the listener.
         */
        private var gameInfo: RoomSudGameInfo? = null
        private var imageView: RoundRectImageView? = null

        init {
            // The whole item row is the click target, and onClick checks for it.
            itemView?.setOnClickListener(this)

            imageView = findView(R.id.iv_game) as RoundRectImageView?
        }

        override fun onClick(v: View?) {
            if (v == itemView) {
                // The listener is read when the tap happens, so a listener set after binding still
                // receives the click.
                getAdapterListener()?.onGameClick(gameInfo)
            }
        }

        override fun bind(model: RoomSudGameInfo?, position: Int) {
            gameInfo = model
            // A null model leaves the image unchanged, so a recycled row keeps its previous
            // picture.
            if (model == null) return

            // Corner radius 6f is passed as the rounding of the game image.
            imageView?.loadRoundImage(model.image, 6f)
        }
    }
}
