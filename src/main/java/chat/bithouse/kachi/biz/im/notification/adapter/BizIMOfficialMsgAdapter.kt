/*
 * Renders three kinds of notification rows (official, praise and secretary), picking a layout and
 * view holder from each message's conversationType. getItemViewType turns the type into a view
 * code, and onCreateViewHolder inflates the matching layout and wires its views. Each holder's
 * bind fills in a formatted time, localized text and images. Official rows react to taps on their
 * content container by reading jump JSON. That JSON either opens an H5 page or posts a
 * DispatchEvent on the EventBus. Praise rows read an emoji type and extra text from the message's
 * param2 JSON.
 */
package chat.bithouse.kachi.biz.im.notification.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.DispatchEvent
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.kt.loadRounded
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView
import chat.bithouse.kachi.biz.im.data.NotifyMessage
import chat.bithouse.kachi.biz.im.data.OfficialNotifyMessage
import chat.bithouse.kachi.biz.im.data.PraiseMessage
import chat.bithouse.kachi.biz.im.data.SecretaryNotifyMessage
import chat.bithouse.kachi.biz.im.utils.IMUtils
import chat.bithouse.kachi.manager.EventBusManager
import com.tordenix.rum.android.sdk.track.TrackInstrument
import org.json.JSONObject
import java.util.Objects

class BizIMOfficialMsgAdapter : BaseRVAdapter<NotifyMessage>() {
    /**
     * For example, type 14 gives 1 (official), type 20 gives 2 (praise), and type 15 or any other
     * value gives 3 (secretary). Each code selects a holder whose bind expects the matching
     * message subclass.
     */
    override fun getItemViewType(position: Int): Int {
        val message: NotifyMessage = getItem(position)
        // Conversation type 14: official, 20: praise, 15 and others: secretary
        when (message.conversationType) {
            14 -> return 1
            20 -> return 2
            15 -> return 3
            else -> return 3
        }
    }

    /**
     * The official and praise holders get their views assigned here, while the secretary holder
     * looks up its own views in its init block.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rv: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.biz_im_official_msg_item, parent, false)
                val holder = OfficialMsgViewHolder(view)
                holder.timeView = holder.findViewById(R.id.tv_msg_time)
                // On official rows, only the content container forwards taps, and onClick ignores
                // every other view id.
                holder.findViewById<View?>(R.id.msg_content_container)?.setOnClickListener(holder)
                holder.titleView = holder.findViewById(R.id.tv_msg_title)
                holder.descView = holder.findViewById(R.id.tv_msg_desc)
                holder.iconView = holder.findViewById(R.id.img_msg_icon)
                rv = holder
            }

            2 -> {
                val view = inflater.inflate(R.layout.biz_im_praise_msg_item, parent, false)
                val holder = PraiseViewHolder(view)
                holder.timeView = holder.findViewById(R.id.tv_msg_time)
                holder.avatarView = holder.findViewById(R.id.img_msg_avatar)
                holder.titleView = holder.findViewById(R.id.tv_msg_title)
                holder.emojiView = holder.findViewById(R.id.img_msg_emoji)
                holder.descView = holder.findViewById(R.id.tv_msg_desc)
                holder.contentView = holder.findViewById(R.id.tv_msg_content)
                // The whole praise row forwards taps, but its onClick only records tracking.
                holder.itemView.setOnClickListener(holder)
                rv = holder
            }

            3 -> {
                val view = inflater.inflate(R.layout.biz_im_secretary_msg_item, parent, false)
                rv = SecretaryViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.biz_im_secretary_msg_item, parent, false)
                rv = SecretaryViewHolder(view)
            }
        }
        return rv
    }

    inner class OfficialMsgViewHolder(itemView: View) :
        BaseRVAdapter.BaseViewHolder<OfficialNotifyMessage?>(itemView),
        View.OnClickListener {
        var message: OfficialNotifyMessage? = null
        var timeView: TextView? = null
        var titleView: TextView? = null
        var descView: TextView? = null
        var iconView: RoundRectImageView? = null
        /**
         * The message is kept so that onClick can read its jump data. A null item returns before
         * any view is updated.
         */
        override fun bind(position: Int, item: OfficialNotifyMessage?) {
            val iconView = this.iconView
            this.message = item
            if (this.message == null) {
                return
            }
            timeView?.let {
                item?.mTime?.let { time ->
                    AppTimeFormatter.formatChatTime(
                        time
                    )
                }.also { t -> it.setText(t) }
            }
            // Prefers the localized title from title_languages and falls back to the plain title
            // whenever the left side is null. The description uses languages and content the same
            // way.
            val title =
                item?.title_languages?.let { getLocalizedText(it) } ?: item?.title
            titleView?.setText(title)
            val desc =
                item?.languages?.let { getLocalizedText(it) } ?: item?.content
            descView?.setText(desc)
            iconView?.let {
                // The icon is hidden when img is null or empty, though loadRounded is still called
                // with a 12f corner radius.
                it.visibility = if (TextUtils.isEmpty(item?.img)) View.GONE else View.VISIBLE
                it.loadRounded(item?.img, 12f, null)
            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            if (v == null) {
                return
            }
            if (v.id != R.id.msg_content_container) {
                return
            }
            if (this.message == null) {
                return
            }
            val context = v.context
            val jumpJson = this.message?.jump_json_data
            if (TextUtils.isEmpty(jumpJson)) {
                return
            }
            // The expected shape is an object with "type" and "data". For example,
            // {"type":"h5","data":{"url":"…","in_app":0}} opens the URL with inApp false.
            val obj = JSONObject(Objects.requireNonNull<String>(jumpJson))
            val type: String? = obj.optString("type")
            val data = obj.optJSONObject("data")
            if (data == null) {
                return
            }
            // A missing "in_app" key counts as 1, so the page opens in-app unless the data says
            // otherwise.
            val inApp = if (data.has("in_app")) data.optInt("in_app") else 1
            val url: String? = data.optString("url")
            if ("h5" == type) {
                val inner = JumpUtils.H5Inner.ofUrl(url)
                inner.inApp = inApp == 1
                inner.launch(context)
                return
            }
            // For "goto", the URL is posted as a DispatchEvent, and any other type does nothing.
            // optString yields an empty string when "url" is absent.
            if ("goto" == type) {
                EventBusManager.getInstance().eventBus
                    .post(DispatchEvent(url))
            }
        }
    }


    inner class PraiseViewHolder(itemView: View) :
        BaseRVAdapter.BaseViewHolder<PraiseMessage?>(itemView),
        View.OnClickListener {
        var titleView: TextView? = null
        var descView: TextView? = null
        var timeView: TextView? = null
        var avatarView: CircleImageView? = null
        var emojiView: ImageView? = null
        var contentView: TextView? = null
        /**
         * param2 parsing is best effort. Any exception is swallowed, leaving emojiType at 0 and
         * content empty.
         */
        override fun bind(position: Int, item: PraiseMessage?) {
            var p2Obj: JSONObject
            var emojiType = 0
            var content = ""
            if (item != null) {
                val p2 = item.param2
                if (!TextUtils.isEmpty(p2)) {
                    try {
                        p2Obj = JSONObject(p2)
                        emojiType = p2Obj.optInt("emoji_type")
                        content = p2Obj.optString("db_contents")
                    } catch (e: Exception) {
                    }
                }
            } else {
                return
            }
            val timeView = this.timeView
            timeView?.let {
                AppTimeFormatter.formatChatTime(
                    item.mTime
                ).also { t -> it.setText(t) }
            }
            val desc =
                item.languages?.let { getLocalizedText(it) } ?: item.content
            // The praise row's title line shows the localized message text, and descView is always
            // cleared.
            titleView?.setText(desc)
            IMUtils.setPraiseIcon(emojiView, emojiType)
            descView?.setText("")
            contentView?.setText(content)
            // INVISIBLE rather than GONE keeps the content line's space in the layout when there
            // is no text.
            contentView?.setVisibility(
                if (TextUtils.isEmpty(content)) View.INVISIBLE else View.VISIBLE
            )
            avatarView?.loadAvatar(item.senderAvatar, 200f)
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
        }
    }

    /**
     * Unlike the other holders, this one finds its own views and registers its content-container
     * click in init, so onCreateViewHolder only inflates the layout.
     */
    inner class SecretaryViewHolder(itemView: View) :
        BaseRVAdapter.BaseViewHolder<SecretaryNotifyMessage?>(itemView),
        View.OnClickListener {
        val titleView: TextView?
        val descView: TextView?
        val timeView: TextView?
        val avatarView: CircleImageView?

        init {
            timeView = findViewById(R.id.tv_msg_time)
            findViewById<View?>(R.id.msg_content_container)?.setOnClickListener(this)
            avatarView = findViewById(R.id.img_msg_avatar)
            titleView = findViewById(R.id.tv_msg_title)
            descView = findViewById(R.id.tv_msg_desc)
        }

        /**
         * A null item returns without clearing the views. Otherwise the row shows the time, the
         * localized title and description with plain-text fallbacks, and the sender avatar.
         */
        override fun bind(position: Int, item: SecretaryNotifyMessage?) {
            if (item == null) {
                return
            }
            val timeView = this.timeView
            timeView?.let {
                item.mTime.let { time ->
                    AppTimeFormatter.formatChatTime(
                        time
                    )
                }.also { t -> it.setText(t) }
            }
            val title =
                item.title_languages?.let { getLocalizedText(it) } ?: item.title
            titleView?.setText(title)
            val desc =
                item.languages?.let { getLocalizedText(it) } ?: item.content
            descView?.setText(desc)
            avatarView?.loadAvatar(item.senderAvatar, 200f)
        }

        /**
         * Taps on the secretary content container are only recorded for tracking.
         */
        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)

        }
    }
}
