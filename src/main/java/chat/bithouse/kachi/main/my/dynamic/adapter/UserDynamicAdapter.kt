/*
 * Binds a list of a user's dynamic items, where each row shows a header, text that may carry
 * topics, a grid of images, a footer with like, gift and report actions, and a banner for
 * sticky-top items. getItemViewType picks a type from isUserDetail, but both holders inflate the
 * same layout and take all their behavior from BaseDynamicViewHolder. Footer, image and click
 * callbacks reach the hosting fragment through dynamicAdapterListener, and like changes leave
 * through likeState with the item id. A task posted after layout counts each item's text lines
 * once and caches the result on the bean, so later binds reuse contentLines and expand.
 */
package chat.bithouse.kachi.main.my.dynamic.adapter

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig.Dynamic
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.dynamic.adapter.DynamicImageAdapter
import chat.bithouse.kachi.dynamic.transition.DynamicImageSourceAdapter
import chat.bithouse.kachi.dynamic.transition.DynamicImageTransitionCoordinator
import chat.bithouse.kachi.dynamic.view.DynamicFooterView
import chat.bithouse.kachi.main.my.DynamicAdapterListener
import chat.bithouse.kachi.main.my.dynamic.bean.UserDynamicBean
import chat.bithouse.kachi.main.my.dynamic.view.UserDynamicHeaderView
import com.shuyu.textutillib.RichTextView
import com.shuyu.textutillib.model.TopicModel
import unnamed.CommonUtils
import unnamed.MiscUtils

class UserDynamicAdapter : BaseRVAdapter<UserDynamicBean>(),
    DynamicImageSourceAdapter {
    /**
     * Supplies the fragment used for gifts, deletion, sticky changes and the activity; while it is
     * null those callbacks do nothing.
     */
    var dynamicAdapterListener: DynamicAdapterListener? = null
    /**
     * Receives the bound item's id plus the atUid and flag from the footer; the default does
     * nothing.
     */
    var likeState: (String, Long, Boolean) -> Unit = { _, _, _ -> }


    /**
     * Returns 2 only when isUserDetail is true; false, null or a missing item all give 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.isUserDetail) {
            true -> 2
            else -> 1
        }
    }

    /**
     * Every branch inflates the same layout, so the view type only chooses the holder class, and
     * both classes behave the same.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ImageTextViewHolder(
                CommonUtils.inflateLayout(parent, R.layout.user_dynamic_image_text_item, parent, false)
            )
            2 -> UserDetailViewHolder(
                CommonUtils.inflateLayout(parent, R.layout.user_dynamic_image_text_item, parent, false)
            )
            else -> ImageTextViewHolder(
                CommonUtils.inflateLayout(parent, R.layout.user_dynamic_image_text_item, parent, false)
            )
        }
    }

    inner class UserDetailViewHolder(view: View?) :
        BaseDynamicViewHolder(view)

    inner class ImageTextViewHolder(view: View?) :
        BaseDynamicViewHolder(view)


    abstract inner class BaseDynamicViewHolder(view: View?) : BaseRVAdapter.BaseViewHolder<UserDynamicBean>(view),
        View.OnClickListener, DynamicImageAdapter.ImageAdapterListener, DynamicFooterView.DynamicFooterListener {
        val spaceView = findViewById<View>(R.id.view_space)
        val headerView = findViewById<UserDynamicHeaderView>(R.id.dynamic_header)
        val contentView: RichTextView? = findViewById(R.id.tv_dynamic_content)
        val collapseView: TextView? = findViewById(R.id.tv_content_collapse)
        val imageList: RecyclerView? = findViewById(R.id.rv_dynamic_images)
        val imageAdapter = DynamicImageAdapter()
        val footerView = findViewById<DynamicFooterView>(R.id.dynamic_footer)
        val topBgView = findViewById<View>(R.id.v_top_bg)
        val topImage = findViewById<AppCompatImageView>(R.id.iv_top)
        /**
         * The item currently bound; ContentLinesCheckTask compares it by identity to drop line
         * counts for an item this holder no longer shows.
         */
        private var model: UserDynamicBean? = null


        init {
            headerView?.filledPointFrom = "4"

            collapseView?.setOnClickListener(this)

            // Starting grid of three columns; bind replaces it according to the image count.
            imageList?.layoutManager = GridLayoutManager(imageList.context, 3)
            imageAdapter.imageListener = this
            imageList?.adapter = imageAdapter
            // A tap on empty grid space opens the bound item's details, passing an empty id when
            // the id is null.
            imageAdapter.blankClick = {
                model?.let {
                    Dynamic.openDynamicDetails(it.id ?: "", "4", false)
                }
            }
            // Nested scrolling is turned off both through the property and through ViewCompat, so
            // the inner grid does not scroll apart from the list.
            imageList?.isNestedScrollingEnabled = false
            imageList?.let { ViewCompat.setNestedScrollingEnabled(it, false) }

            footerView?.setFooterListener(this)
            footerView?.setReportSource("14")
            // The like is reported only when the bound model has a non-null id.
            footerView?.setLikeState { atUid, flag ->

                model?.id?.let {
                    likeState.invoke(it, atUid, flag)
                }
            }
            footerView?.setFilledPointFrom("4")
            // In right-to-left layouts the top image is mirrored horizontally.
            if (BizUtils.isRtl()) {
                topImage?.scaleX = -1F
            }
            // Vertical gradient from light blue at the top to white, drawn behind sticky-top
            // items.
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    rootView.context.getColor(R.color.color_blue_daf5ff),
                    rootView.context.getColor(R.color.color_white_ffffff)
                )
            )
            topBgView?.background = drawable

        }

        override fun onGiftClick(bean: DynamicBean?) {
            dynamicAdapterListener?.run {
                val fragment = fragment
                val uid = bean?.user_id ?: ""
                val momentId = bean?.id ?: ""
                // Gifting one's own item shows a toast; because run is inline, this return leaves
                // onGiftClick.
                if (BizUtils.getUid() == uid) {
                    MiscUtils.showFormattedToast(R.string.dongtai_liwu_toast)
                    return
                }
                // The dialog opens only when the fragment has a giftManager and an activity, and
                // moment_id is set before it is shown.
                fragment.giftManager?.let {
                    fragment.activity?.run {
                        it.moment_id = momentId
                        it.showGiftDialog(uid, this)
                    }

                }
            }
        }

        override fun getActivity(): Activity? {
            return dynamicAdapterListener?.fragment?.activity
        }

        override fun onImageClick(position: Int, imageView: View?) {
            // Does nothing while no item is bound.
            if (model == null) {
                return
            }
            val activity = getActivity()
            DynamicImageTransitionCoordinator.open(activity, model!!, position, imageView)
        }

        override fun onDeleted(bean: DynamicBean?) {
            dynamicAdapterListener?.run {
                // The bean is cast back to UserDynamicBean so it can be removed from the
                // fragment's adapter.
                fragment.adapter.removeItem(bean as UserDynamicBean?)
            }
        }

        override fun onStickyChanged(bean: DynamicBean?, sticky: Boolean) {
            dynamicAdapterListener?.run {
                // An empty id is sent when the bean or its id is null.
                fragment.userDetailVM?.momentTopStatus(bean?.id ?: "", sticky)
            }
        }

        override fun bind(position: Int, item: UserDynamicBean?) {
            // Set first so that click callbacks and any pending line check see the new item.
            this.model = item
            item?.let {
                // The listener is set again on each bind but reads model when tapped, so it always
                // opens the current item.
                itemView.setSingleClickListener {
                    model?.let { bean ->
                        Dynamic.openDynamicDetails(bean.id ?: "", "4", false)
                    }
                }

                headerView?.setData(it)

                // 先处理动态内容文本
                if (!it.topic_map.isNullOrEmpty()) {
                    val arrayList = arrayListOf<TopicModel>()
                    it.topic_map?.forEach { topic ->
                        arrayList.add(TopicModel(topic.name, topic.id))
                    }
                    // When topics exist, a trailing space is appended to the description before
                    // the rich text is built.
                    contentView?.setRichText(
                        "${it.description} ",
                        contentView.nameList,
                        arrayList
                    )
                } else {
                    contentView?.text = it.description
                }
                // The text view is hidden only when the description is null or empty.
                contentView?.visibility =
                    if (TextUtils.isEmpty(it.description)) View.GONE else View.VISIBLE

                // 先放开行数限制，便于测量实际行数
                contentView?.maxLines = 1000

                // On the first bind the line count is read after layout, once the real width is
                // known. For example, a five-line description stores contentLines 5 and shows the
                // collapse label, and the text is cut to 3 lines unless expand is set. Later binds
                // skip the measuring and reuse the cached values.
                if (!it.checkedContentLines) {
                    // 延后检测TextView的行数是否超过三行
                    val listener = ContentCheckListener(this, it)
                    contentView?.post(ContentLinesCheckTask(contentView, it, listener))
                } else {
                    updateExpand(it.expand)
                    collapseView?.visibility = if (it.contentLines > 3) View.VISIBLE else View.GONE
                }

                // 动态图片处理
                if (it.resource.isNullOrEmpty()) {
                    imageAdapter.clear()
                    imageList?.visibility = View.GONE
                } else {
                    // One image is marked bigPhoto and shown in one column, two images get two
                    // columns, and three or more get three.
                    if (it.resource?.size == 1) {
                        it.resource?.get(0)?.bigPhoto = true
                        imageList?.layoutManager = GridLayoutManager(imageList.context, 1)
                    } else if (it.resource?.size == 2) {
                        imageList?.layoutManager = GridLayoutManager(imageList.context, 2)
                    }else {
                        imageList?.layoutManager = GridLayoutManager(imageList.context, 3)
                    }
                    // Each image records the adapter position of its row.
                    it.resource?.forEach { dynamicBean ->
                        dynamicBean.parentPos = position
                    }
                    imageAdapter.setData(it.resource)
                    // The grid sits 3dp below visible text, or 12dp below the header when the text
                    // is hidden.
                    if (contentView?.visibility == View.VISIBLE) {
                        val margin: Int =
                            DisplayUtils.dp2px(BizUtils.app, 3F)
                        val params =
                            imageList?.layoutParams as ViewGroup.MarginLayoutParams?
                        if (params != null) {
                            params.topMargin = margin
                            imageList?.layoutParams = params
                        }
                    } else {
                        val margin: Int =
                            DisplayUtils.dp2px(BizUtils.app, 12F)
                        val params =
                            imageList?.layoutParams as ViewGroup.MarginLayoutParams?
                        if (params != null) {
                            params.topMargin = margin
                            imageList?.layoutParams = params
                        }
                    }
                    imageList?.visibility = View.VISIBLE
                }
                // 底部操作交互及打赏数量信息展示
                footerView?.bindBean(it, 2)
                // 处理底部间距
                if (spaceView != null) {
                    // The bottom spacer appears only on the last row, as judged by itemCount at
                    // bind time.
                    setVisible(spaceView, position == itemCount - 1)
                }
                // 粘性动态布局
                if (topBgView != null) {
                    // The banner background and image appear only for sticky-top items.
                    setVisible(topBgView, it.isStickyTop())
                }
                if (topImage != null) {
                    setVisible(topImage, it.isStickyTop())
                }
            }
        }

        /**
         * Writes expand back to the model so the state survives rebinding. Expanded allows up to
         * 1000 lines and collapsed allows 3, and the label switches between the collapse and
         * expand strings.
         */
        fun updateExpand(expand: Boolean) {
            model?.expand = expand
            if (expand) {
                contentView?.maxLines = 1000
            } else {
                contentView?.maxLines = 3
            }
            collapseView?.let {
                it.text = if (expand) {
                    // 收起
                    StringUtils.getString(R.string.dynamic_collapse)
                } else {
                    // 展开
                    StringUtils.getString(R.string.dynamic_expand)
                }
            }
        }

        override fun onClick(v: View?) {
            if (v == null) {
                return
            }
            when (v.id) {

                // Flips the bound item's expand state; the click does nothing while model is null.
                R.id.tv_content_collapse -> {
                    model?.let {
                        updateExpand(!it.expand)
                    }
                }

                else -> {}
            }
        }

        /**
         * Once the line count is stored on the bean, this applies the bean's expand state and
         * collapse-label visibility to the holder.
         */
        inner class ContentCheckListener(
            private val holder: BaseDynamicViewHolder,
            private val bean: UserDynamicBean
        ) {
            fun updateContent() {
                val expand = bean.expand
                holder.updateExpand(expand)
                holder.collapseView?.let {
                    // The label shows only above three lines, so exactly three lines hide it.
                    it.visibility = if (bean.contentLines > 3) View.VISIBLE else View.GONE
                }
            }
        }

        inner class ContentLinesCheckTask(
            private val textView: TextView?,
            private val bean: UserDynamicBean,
            private val listener: ContentCheckListener
        ) : Runnable {
            override fun run() {
                // If the holder was rebound before this task runs, the result is dropped, and the
                // bean stays unchecked so its next bind measures again.
                if (this@BaseDynamicViewHolder.model !== bean) return
                // With no text view nothing is measured and checkedContentLines stays false, but
                // the cached state is still applied.
                if (textView == null) {
                    listener.updateContent()
                    return
                }
                // lineCount is read under the 1000-line limit set in bind, so it gives the full
                // count up to that limit.
                bean.contentLines = textView.lineCount
                bean.checkedContentLines = true
                listener.updateContent()
            }
        }
    }

}
