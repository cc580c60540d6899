/*
 * Renders a mixed feed list in which TopicRooms items become a horizontal room strip, DynamicTitle
 * items a title row, and every other item a post card. The numbers 0, 1 and 2 link getItemViewType
 * to onCreateViewHolder. A post card binds a header, rich-text content with topic links, an image
 * grid whose column count follows the image count, and a footer. On first bind the text's line
 * count is measured after layout by a posted task and cached on the bean, so later binds skip the
 * measurement. The holders are inner classes that read the adapter's pointFrom, listener and
 * likeState, so these should be set before items are bound.
 */
package chat.bithouse.kachi.dynamic.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.dynamic.DynamicAdapterListener
import chat.bithouse.kachi.dynamic.bean.DynamicTitle
import chat.bithouse.kachi.dynamic.transition.DynamicImageSourceAdapter
import chat.bithouse.kachi.dynamic.transition.DynamicImageTransitionCoordinator
import chat.bithouse.kachi.dynamic.view.DynamicFooterView
import chat.bithouse.kachi.dynamic.view.DynamicHeaderView
import chat.bithouse.kachi.topic.TopicRoomAdapter
import chat.bithouse.kachi.topic.bean.TopicRooms
import com.shuyu.textutillib.RichTextView
import com.shuyu.textutillib.model.TopicModel
import unnamed.MiscUtils

class DynamicAdapter : BaseRVAdapter<Any>(), DynamicImageSourceAdapter {
    /**
     * Forwarded to the detail route, the header and the footer of every post card.
     */
    var pointFrom: String = ""
    var listener: DynamicAdapterListener? = null
    /**
     * Called with the post id plus the target id and like flag that the footer reports; does
     * nothing until replaced.
     */
    var likeState: ((String, Long, Boolean) -> Unit) = { _, _, _ -> }

    /**
     * Gives null for title rows and room strips, so only post items are offered as image sources.
     */
    override fun getDynamicItem(index: Int): DynamicBean? {
        return getItem(index) as? DynamicBean
    }

    override fun getItemViewType(position: Int): Int {
        // A null item falls back to type 0, the post card.
        val entity = getItem(position) ?: return 0

        return when (entity) {
            is TopicRooms -> 1
            is DynamicTitle -> 2
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> TitleViewHolder(inflater.inflate(R.layout.dynamic_title, parent, false))
            1 -> RoomsViewHolder(inflater.inflate(R.layout.dynamic_topic_rooms, parent, false))
            else -> ImageTextViewHolder(inflater.inflate(R.layout.dynamic_image_text_item, parent, false))
        }
    }

    inner class ImageTextViewHolder(rootView: View) : BaseRVAdapter.BaseViewHolder<Any?>(rootView), View.OnClickListener,
        DynamicImageAdapter.ImageAdapterListener, DynamicFooterView.DynamicFooterListener {
        private val header: DynamicHeaderView? = findViewById(R.id.dynamic_header)
        private val content: RichTextView? = findViewById(R.id.tv_dynamic_content)
        val collapseView: TextView? = findViewById<TextView>(R.id.tv_content_collapse)?.apply { setOnClickListener(this@ImageTextViewHolder) }
        private val imagesView: RecyclerView? = findViewById(R.id.rv_dynamic_images)
        /**
         * Null when the grid view or its context is missing; it starts with three columns and bind
         * adjusts that per post.
         */
        private val layoutManager = imagesView?.let { view -> view.context?.let { GridLayoutManager(it, 3) } }
        private val imageAdapter = DynamicImageAdapter()
        private val footer: DynamicFooterView? = findViewById(R.id.dynamic_footer)

        /**
         * The currently bound post; the lambdas set once in init read it at click time, so they
         * follow rebinding.
         */
        private var bean: DynamicBean? = null

        init {
            this.imagesView?.layoutManager = this.layoutManager
            imageAdapter.imageListener = this
            // Keeps the inner grid out of nested scrolling with the outer list.
            this.imagesView?.isNestedScrollingEnabled = false
            this.imagesView?.adapter = imageAdapter

            // A tap on empty grid space opens the detail page, the same as tapping the card, with
            // an empty id when the post has none.
            imageAdapter.blankClick = {
                bean?.let { RouterConfig.Dynamic.openDynamicDetails(it.id ?: "", pointFrom, false) }
            }

            footer?.setReportSource("10")
            // Adds the bound post's id to the footer's like callback; nothing is reported if no
            // post is bound or its id is null.
            footer?.setLikeState { targetId, likeType ->
                bean?.id?.let { likeState.invoke(it, targetId, likeType) }
            }
            footer?.setFooterListener(this)
        }

        override fun bind(position: Int, entity: Any?) {
            // A non-post entity leaves the holder and its previous bean unchanged.
            val bean = entity as? DynamicBean ?: return
            this.bean = bean

            // Detail
            itemView.setSingleClickListener {
                this@ImageTextViewHolder.bean?.let {
                    RouterConfig.Dynamic.openDynamicDetails(it.id ?: "", pointFrom, false)
                }
            }

            // Header
            header?.filledPointFrom = pointFrom
            header?.setData(bean)
            header?.onClickHi = { dynamic ->
                listener?.fragment?.sendHiVM?.sendHi(dynamic.user_id ?: "", dynamic.id)
            }

            // Content
            if (!bean.topic_map.isNullOrEmpty()) {
                val list = arrayListOf<TopicModel>()
                bean.topic_map?.forEach {
                    list.add(TopicModel(it.name, it.id))
                }
                content?.setRichText(bean.description + " ", content.nameList, list)
            } else {
                content?.text = bean.description
            }
            // Hidden when the description is null or empty.
            content?.visibility = if (TextUtils.isEmpty(bean.description)) View.GONE else View.VISIBLE
            // Four lines are enough to tell text longer than three lines from shorter text;
            // setExpanded later switches to 3 or 1000.
            content?.maxLines = 4

            // lineCount is only known after layout, so the first bind posts a measuring task;
            // later binds reuse the cached contentLines and expand flag.
            if (!bean.checkedContentLines) {
                // 检测内容行数
                val checkContentLinesListener = ContentCheckListener(this, entity)
                content?.post(ContentLinesCheckTask(content, bean, checkContentLinesListener))
            } else {
                setExpanded(bean.expand)
                collapseView?.visibility = if (bean.contentLines > 3) View.VISIBLE else View.GONE
            }

            // Images
            if (bean.resource.isNullOrEmpty()) {
                imageAdapter.clear()
                imagesView?.visibility = View.GONE
            } else {
                // One image gives one column, two give two, and three or more give three; for
                // example, five images form two rows of three columns.
                val spanCount = when (bean.resource?.size) {
                    1 -> 1
                    2 -> 2
                    else -> 3
                }
                // The span count is only written when it differs, and nothing happens when there
                // is no layout manager.
                if (layoutManager == null || layoutManager.spanCount != spanCount) {
                    layoutManager?.spanCount = spanCount
                }
                // Only a single image is marked as a big photo; one or two images load at large
                // size, and with three or more the flags on the bean's items are left as they are.
                if (bean.resource?.size == 1) {
                    bean.resource?.get(0)?.let {
                        it.bigPhoto = true
                        it.loadImageWithLarge = true
                    }
                } else if (bean.resource?.size == 2) {
                    bean.resource?.apply {
                        for (resourceItem in this) {
                            resourceItem.loadImageWithLarge = true
                        }
                    }
                }
                // Every resource records the adapter position of the post it belongs to.
                bean.resource?.forEach { it.parentPos = position }
                imageAdapter.setData(bean.resource)
                imagesView?.visibility = View.VISIBLE
            }

            // Footer
            footer?.setFilledPointFrom(pointFrom)
            footer?.bindBean(bean, 0)
            // The flag is cleared before loading so that rebinding the same post does not request
            // the next page again.
            if (bean.preLoadTag) {
                bean.preLoadTag = false
                listener?.fragment?.let { fragment ->
                    fragment.dynamicVM?.loadMoreDynamics(fragment.feedType)
                }
            }
        }

        /**
         * The flag is written to the bean so the state survives view recycling; collapsed shows 3
         * lines and expanded shows up to 1000.
         */
        fun setExpanded(expand: Boolean) {
            bean?.expand = expand
            if (expand) {
                content?.maxLines = 1000
            } else {
                content?.maxLines = 3
            }
            collapseView?.text = if (expand) StringUtils.getString(R.string.dynamic_collapse) else StringUtils.getString(R.string.dynamic_expand)
        }

        override fun onClick(v: View?) {
            // Only the toggle routes here; the card itself has its own click listener set in bind.
            if (v?.id == R.id.tv_content_collapse) {
                bean?.let { setExpanded(!it.expand) }
            }
        }

        override fun getActivity(): Activity? {
            return listener?.fragment?.activity
        }

        override fun onImageClick(position: Int, targetView: View?) {
            // Opens no transition when no post is bound.
            DynamicImageTransitionCoordinator.open(getActivity(), bean ?: return, position, targetView)
        }

        /**
         * The footer's bean parameter shadows the holder's bean and is the one used here.
         */
        override fun onGiftClick(bean: DynamicBean?) {
            val fragment = listener?.fragment ?: return
            if (bean == null) return
            val userId = bean.user_id ?: ""
            val dynamicId = bean.id ?: ""
            // Sending a gift to one's own dynamic is not allowed
            if (BizUtils.getUserId() == userId) {
                MiscUtils.showFormattedToast(R.string.dongtai_liwu_toast)
                return
            }
            val giftManager = fragment.giftManager ?: return
            val activity = fragment.activity ?: return
            // The post id is set on the gift manager before the dialog opens so the gift is tied
            // to this post.
            giftManager.moment_id = dynamicId
            giftManager.showGiftDialog(userId, activity)
        }

        override fun onDeleted(bean: DynamicBean?) {
            val fragment = listener?.fragment ?: return
            val dynamicAdapter = fragment.dynamicAdapter
            // Removes the post from the fragment's adapter, which may differ from this one, then
            // checks what is left.
            dynamicAdapter.removeItem(bean)
            // Only the title is left: clear it and show the empty state
            if (dynamicAdapter.itemCount == 1 && dynamicAdapter.getItem(0) is DynamicTitle) {
                dynamicAdapter.clear()
                fragment.loadingManager?.showEmpty()
            } else if (dynamicAdapter.isEmpty()) {
                fragment.loadingManager?.showEmpty()
            }
        }

        override fun onStickyChanged(bean: DynamicBean?, isSticky: Boolean) {
        }

        inner class ContentLinesCheckTask(internal val textView: TextView?, internal val bean: DynamicBean, internal val checkListener: ContentCheckListener) : Runnable {
            override fun run() {
                // If the holder was rebound to another post before this task ran, its measurement
                // would belong to the wrong post, so it is dropped.
                if (this@ImageTextViewHolder.bean !== bean) return
                // Without a text view the saved state is applied without measuring, and
                // checkedContentLines stays false, so the next bind measures again.
                if (textView == null) {
                    checkListener.updateExpandState()
                    return
                }
                // For example, a lineCount of 5 is cached, and because 5 > 3 the listener shows
                // the toggle.
                val contentLines = textView.lineCount
                bean.contentLines = contentLines
                bean.checkedContentLines = true
                checkListener.updateExpandState()
            }
        }
    }

    /**
     * Shows a horizontal strip of topic rooms whose adapter is created once per holder and
     * refilled on each bind.
     */
    inner class RoomsViewHolder(rootView: View) : BaseRVAdapter.BaseViewHolder<Any?>(rootView) {
        private lateinit var roomAdapter: TopicRoomAdapter

        init {
            roomAdapter = TopicRoomAdapter()
            findViewById<RecyclerView>(R.id.rv_rooms)?.let {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                it.adapter = roomAdapter
            }
        }

        override fun bind(position: Int, entity: Any?) {
            if (entity is TopicRooms) {
                // Made visible again because a recycled row may have been hidden by the else
                // branch.
                rootView?.setVisible(true)

                roomAdapter.setData(entity.rooms)
            } else {
                // Any entity that is not a TopicRooms hides the whole row.
                rootView?.visibility = View.GONE
            }
        }
    }

    inner class TitleViewHolder(rootView: View) : BaseRVAdapter.BaseViewHolder<Any?>(rootView) {
        private var titleView: TextView? = null
        private var moreView: TextView? = null

        init {
            titleView = this.findViewById(R.id.tv_title)
            moreView = this.findViewById(R.id.tv_more)
        }

        /**
         * The "more" view shows only when the title carries a non-empty link.
         */
        override fun bind(position: Int, entity: Any?) {
            if (entity is DynamicTitle) {
                rootView?.setVisible(true)
                titleView?.text = entity.title
                moreView?.setVisible(!TextUtils.isEmpty(entity.link))
                moreView?.setOnClickListener {
                }
            } else {
                rootView?.visibility = View.GONE
            }
        }
    }
}
