/*
 * Binds the image grid of the publish screen, where each bean is either a picture or an add
 * placeholder (isAdd), and routes cell clicks back to the activity through listener. The add
 * button calls onAddClick, and so does a picture cell holding the placeholder. A picture cell with
 * a real image opens a PhotoBrowseDialog over the URLs of all non-placeholder beans. The delete
 * button removes the bean through the activity's adapter, puts the placeholder back when it is
 * missing, and refreshes the publish button. While listener is null, the add and delete paths do
 * nothing and no dialog opens.
 */
package chat.bithouse.kachi.dynamic.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.getLargeResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithConfigurer
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseInfo
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseUtils
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView
import chat.bithouse.kachi.biz.baseui.photobrowse.dialog.PhotoBrowseDialog
import chat.bithouse.kachi.dynamic.PublishDynamicActivity
import chat.bithouse.kachi.dynamic.bean.DynamicPublishImageBean
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.CommonUtils

class PublishDynamicImageAdapter : BaseRVAdapter<DynamicPublishImageBean>() {

    /**
     * Set by the owning activity; click handling reaches the activity's binding and adapter
     * through it.
     */
    var listener: PublishDynamicActivity.ImageAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(
            CommonUtils.inflateLayout(
                parent, R.layout.publish_dynamic_image_item,
                parent, false
            )
        )
    }

    inner class ImageViewHolder(view: View) :
        BaseRVAdapter.BaseViewHolder<DynamicPublishImageBean>(view), View.OnClickListener {
        /**
         * bean and position hold the last bound item; they stay null and -1 until setModel runs.
         */
        private var bean: DynamicPublishImageBean? = null
        private var position = -1
        private val addButton: ImageView? = findViewById(R.id.img_dynamic_addpic)
        private val picImage: AppCompatImageView? = findViewById(R.id.img_dynamic_pic)
        private val deleteButton: ImageView? = findViewById(R.id.img_pic_delete)

        /**
         * One click listener serves all three views, and onClick tells them apart by view id.
         */
        init {
            addButton?.setOnClickListener(this)
            picImage?.setOnClickListener(this)
            deleteButton?.setOnClickListener(this)
        }

        /**
         * A null item only updates bean and position, leaving the views as they were.
         */
        override fun setModel(position: Int, item: DynamicPublishImageBean?) {
            bean = item
            this.position = position
            item?.apply {
                if (!isAdd) {
                    picImage?.visibility = View.VISIBLE
                    addButton?.visibility = View.GONE
                    deleteButton?.visibility = View.VISIBLE
                    if (picImage != null) {
                        // The URL passes through getLargeResizedUrl, and the configurer turns off
                        // hardware bitmaps for this load.
                        picImage.loadWithConfigurer(
                            getLargeResizedUrl(url)
                        ) {
                            allowHardware(false)
                        }
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the picture view's layout space while the
                    // add button shows.
                    picImage?.visibility = View.INVISIBLE
                    addButton?.visibility = View.VISIBLE
                    deleteButton?.visibility = View.GONE
                }
            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            when (v?.id) {
                R.id.img_dynamic_addpic -> {
                    listener?.onAddClick()
                }

                R.id.img_dynamic_pic -> {
                    if (bean != null && bean!!.isAdd) {
                        listener?.onAddClick()
                    } else if (bean != null) {
                        // Returns without opening anything when the adapter has no item list.
                        val imageItems = items ?: return
                        var tempPosition = position
                        val tempList: MutableList<String> = ArrayList()
                        // Collects the URLs of real pictures only, in list order, mapping a null
                        // url to an empty string.
                        for (bean in imageItems) {
                            if (bean == null || bean.isAdd) continue
                            tempList.add(bean.url.orEmpty())
                            // The clicked bean is matched by identity. Its index in the full items
                            // list, placeholders and nulls included, becomes the start index; if
                            // no match is found, the bound position is kept.
                            if (this.bean === bean) {
                                tempPosition = imageItems.indexOf(bean)
                            }
                        }

                        // Collapses the list's global visible rect to its centre point. For
                        // example, left 0 and right 400 give width 400, so left becomes 200 and
                        // right becomes 200. The rect is null when listener is null.
                        val rect = listener?.let {
                            Rect().apply {
                                it.activity.binding.rvPublishImages.getGlobalVisibleRect(this)
                                val width = this.width()
                                val height = this.height()
                                this.left += width / 2
                                this.top += height / 2
                                this.right -= width / 2
                                this.bottom -= height / 2
                            }
                        }
                        // Every image receives that same centre rect, one entry per URL.
                        val sourceRects: MutableList<Rect?> = mutableListOf<Rect?>().apply {
                            tempList.forEach { _ ->
                                add(rect)
                            }
                        }

                        // Captured from this cell's picture view before the dialog opens; the
                        // loading callback always hands back this one bitmap, whichever image is
                        // shown.
                        val bitmap = PhotoBrowseUtils.captureBitmap(picImage)
                        // The dialog opens only while the activity is not finishing.
                        listener?.activity?.takeIf { !it.isFinishing }?.let {
                            val photoBrowseInfo = PhotoBrowseInfo.create(
                                tempList,
                                sourceRects,
                                tempPosition
                            )
                            val dialog =
                                PhotoBrowseDialog.openDialog(it,
                                    photoBrowseInfo,
                                    PhotoBrowseView.LoadingBitmapCallback { bitmap })

                            dialog.photoBrowseView?.apply {
                                setNeedAnim(true)
                            }
                            dialog.show()
                        }
                    }
                }

                R.id.img_pic_delete -> {
                    listener?.apply {
                        activity.imageAdapter.removeItem(bean)

                        // 没有添加图片按钮时重新加上
                        if (activity.imageAdapter.containsItem(activity.addImageBean).not()) {
                            activity.imageAdapter.addItem(activity.addImageBean)
                        }

                        activity.refreshPublishButton()
                    }
                }
            }
        }
    }
}
