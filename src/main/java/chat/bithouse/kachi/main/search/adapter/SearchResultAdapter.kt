/*
 * Builds the search result list, turning each item's type code into one of four row kinds: section
 * titles, rooms, users and groups. Each view holder keeps its bound item in a field so that its
 * click handler can pass the item on later. Section, room and user taps are forwarded to listener
 * and have no effect unless it is set. Group taps skip the listener and join or open the group
 * directly through ChatUtils. Images load asynchronously, with Coil for room covers and loadAvatar
 * for user and group avatars.
 */
package chat.bithouse.kachi.main.search.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView
import chat.bithouse.kachi.main.search.bean.SearchResultItemBean
import chat.bithouse.kachi.utils.ChatUtils
import coil.Coil
import coil.request.ImageRequest
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.CommonUtils

class SearchResultAdapter : BaseRVAdapter<SearchResultItemBean>() {

    /**
     * View type codes produced by getItemViewType from item.type; they are not the item type
     * values themselves, e.g. item type 5 becomes USER_LAYOUT 3.
     */
    private val SECTION_LAYOUT = 1
    private val ROOM_LAYOUT = 2
    private val USER_LAYOUT = 3
    private val GROUP_LAYOUT = 4

    /**
     * Listener. 必须设置以回调点击事件
     */
    var listener : SearchResultAdapterListener? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as SearchResultItemBean
        // item type -> view type
        when (item.type) {
            // Types 1, 3 and 7 all render as a section title, and any unknown type also falls back
            // to one, so an unrecognised type shows as a title row instead of failing.
            1,
            3,
            7 -> return SECTION_LAYOUT

            2 -> return ROOM_LAYOUT

            5 -> return USER_LAYOUT

            9 -> return GROUP_LAYOUT

            else -> return SECTION_LAYOUT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View

        when (viewType) {
            SECTION_LAYOUT -> {
                view = CommonUtils.inflateLayout(parent, R.layout.search_result_section_title, parent, false)
                return SectionTitleViewHolder(view)
            }
            ROOM_LAYOUT -> {
                view = CommonUtils.inflateLayout(parent, R.layout.search_result_room_item, parent, false)
                return RoomViewHolder(view)
            }
            USER_LAYOUT -> {
                view = CommonUtils.inflateLayout(parent, R.layout.search_result_user_item, parent, false)
                return UserViewHolder(view)
            }
            GROUP_LAYOUT -> {
                view = CommonUtils.inflateLayout(parent, R.layout.search_result_group_item, parent, false)
                return GroupViewHolder(view)
            }
            else -> {
                view = CommonUtils.inflateLayout(parent, R.layout.search_result_section_title, parent, false)
                return SectionTitleViewHolder(view)
            }
        }
    }

    inner class SectionTitleViewHolder(itemView: View?) :
        BaseRVAdapter.BaseViewHolder<SearchResultItemBean>(itemView),
        View.OnClickListener {

        /**
         * Stored at bind time so that onClick reports the item this holder currently shows after
         * it has been recycled.
         */
        var item: SearchResultItemBean? = null
        val titleView: TextView?
        val arrowView: ImageView?

        init {
            itemView?.setOnClickListener(this)
            titleView = findViewById(R.id.tv_section_title)
            arrowView = findViewById(R.id.img_section_rightarrow)
        }

        override fun bind(position: Int, data: SearchResultItemBean?) {
            item = data as SearchResultItemBean?

            item?.let {
                titleView?.let { title ->
                    title.text = it.sectionTitle
                }
                // INVISIBLE rather than GONE keeps the arrow's space in the layout when the
                // section has no more results.
                arrowView?.let { arrow ->
                    arrow.visibility = if (it.more) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            // The tap is forwarded even when more is false and the arrow is hidden; the listener
            // gets the item and decides what to do.
            if (null != v && v == itemView) {
                listener?.let {
                    it.onSectionMoreClick(item)
                }
            }
        }
    }

    inner class RoomViewHolder(itemView: View?) :
        BaseRVAdapter.BaseViewHolder<SearchResultItemBean>(itemView),
        View.OnClickListener {

        var item : SearchResultItemBean? = null
        val coverView : RoundRectImageView?
        val nameView : TextView?
        val idView : TextView?

        init {
            itemView?.setOnClickListener(this)
            coverView = findViewById(R.id.img_room_cover)
            nameView = findViewById(R.id.tv_room_name)
            idView = findViewById(R.id.tv_room_id)
        }

        override fun bind(position: Int, data: SearchResultItemBean?) {
            this.item = data as SearchResultItemBean?
            item?.let {
                it.room?.let { room ->
                    coverView?.let { cover ->
                        val loader = Coil.imageLoader(cover.context)
                        // The request targets the image view directly and is queued on the loader
                        // from Coil.imageLoader, so the cover appears when loading finishes, after
                        // bind has returned.
                        val request = ImageRequest.Builder(cover.context)
                            .data(room.cover)
                            .target(cover)
                            .build()
                        loader.enqueue(request)
                    }
                    nameView?.let { name ->
                        name.text = room.prname
                    }
                    idView?.let { id ->
                        id.text = StringUtils.getString(R.string.search_room_id, room.out_id)
                    }
                }
            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            if (null != v && v == itemView) {
                listener?.let {
                    it.onRoomClick(item)
                }
            }
        }
    }

    inner class UserViewHolder(itemView: View?) :
        BaseRVAdapter.BaseViewHolder<SearchResultItemBean>(itemView),
        View.OnClickListener {

        var item : SearchResultItemBean? = null
        val avatarView : CircleImageView?
        val nameView : TextView?
        val uidView : TextView?

        init {
            itemView?.setOnClickListener(this)
            avatarView = findViewById(R.id.img_group_avatar)
            nameView = findViewById(R.id.tv_user_name)
            uidView = findViewById(R.id.tv_user_uid)
        }

        override fun bind(position: Int, data: SearchResultItemBean?) {
            this.item = data as SearchResultItemBean?
            item?.let {
                it.user?.let { user ->
                    avatarView?.let { avatar ->
                        avatar.loadAvatar(user.avatar, 200f)
                    }
                    nameView?.let { name ->
                        name.text = user.nickname
                    }
                    // Shows beautyNo when it has non-blank text, otherwise huajiao_id; e.g.
                    // beautyNo " " or null gives huajiao_id, and beautyNo "888" gives "888".
                    val id = if (user.beautyNo.isNullOrBlank() == false) {
                        user.beautyNo
                    } else {
                        user.huajiao_id
                    }
                    uidView?.let { uid ->
                        uid.text = StringUtils.getString(R.string.search_user_uid, id)
                    }
                }
            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            if (null != v && v == itemView) {
                listener?.let {
                    it.onUserClick(item)
                }
            }
        }
    }

    inner class GroupViewHolder(itemView: View?) :
        BaseRVAdapter.BaseViewHolder<SearchResultItemBean>(itemView),
        View.OnClickListener {

        var item : SearchResultItemBean? = null
        var avatarView : CircleImageView? = null
        var nameView : TextView? = null
        var idView : TextView? = null
        var arrowView : ImageView? = null

        init {
            itemView?.setOnClickListener(this)
            arrowView = findViewById(R.id.iv_go)
            arrowView?.setOnClickListener(this)
            avatarView = findViewById(R.id.img_group_avatar)
            nameView = findViewById(R.id.tv_group_name)
            idView = findViewById<TextView>(R.id.tv_group_id)
        }

        override fun bind(position: Int, data: SearchResultItemBean?) {
            // Local copy of the mutable arrowView, so the null check below lets the compiler
            // smart-cast it.
            val v = arrowView
            this.item = data as SearchResultItemBean?
            val group = item?.group
            if (group != null) {
                avatarView?.loadAvatar(group.avatar, 200f)
                nameView?.text = group.name
                idView?.text = StringUtils.getString(R.string.search_group_uid, group.group_id)
                // The arrow is made visible again on every bind that has a group, because onClick
                // may have hidden it for a group that was not joined, and this holder can be
                // reused for another row.
                if (v != null) {
                    v.setVisible(true)
                }
                // setOnClickListener in init made the row clickable; this resets it per group, so
                // only joined groups keep a clickable row, while the arrow stays clickable either
                // way. The arrow shows an open-arrow icon for joined groups and an add icon
                // otherwise.
                itemView.isClickable = group.isJoined
                if (group.isJoined) {
                    v?.setImageResource(R.drawable.group_list_icon_arrow)
                } else {
                    v?.setImageResource(R.drawable.group_list_icon_add)
                }
            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            // && binds tighter than ||, so this reads as (v is non-null and is the arrow) or (v is
            // non-null and is the row).
            if (v != null && v.id == R.id.iv_go ||
                v != null && v == itemView) {
                    // Group taps do not use listener; joinAndGoToGroup is called with the group's
                    // id, its name and the source tag "search".
                    item?.group?.apply {
                        v?.context?.let { context ->
                            ChatUtils.joinAndGoToGroup(context, this.group_id, this.name, "search")
                            item?.group?.let {
                                // For a group that was not joined, the add arrow is removed with
                                // GONE after the join call, so it cannot be tapped again from this
                                // row; isJoined itself is not changed here.
                                if (it.isJoined == false) {
                                    arrowView?.visibility = View.GONE
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Callbacks for section, room and user taps. The item passed is null if a click comes before
     * any bind. Group rows have no callback here.
     */
    interface SearchResultAdapterListener {
        fun onSectionMoreClick(bean: SearchResultItemBean?)
        fun onRoomClick(bean: SearchResultItemBean?)
        fun onUserClick(bean: SearchResultItemBean?)
    }

}
