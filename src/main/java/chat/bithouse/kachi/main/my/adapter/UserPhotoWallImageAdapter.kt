/*
 * Drives a photo-wall grid where each item is either a photo or an add-photo slot, chosen by its
 * isAdd flag. The holder routes clicks on the add button, the photo and the delete icon through
 * one handler, and remembers the bound item and position for it. Tapping a photo gathers every
 * non-add image in adapter order and finds the tapped one's index among them. It then opens a
 * full-screen browse dialog with a preview bitmap. Tapping add calls back to the listener, and
 * delete asks for confirmation first. The listener supplies both the callbacks and the activity
 * whose list view gives the dialog its start bounds.
 */
package chat.bithouse.kachi.main.my.adapter

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.PhotoWallItem
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.kt.pickColorByIndex
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseInfo
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseUtils
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView
import chat.bithouse.kachi.biz.baseui.photobrowse.dialog.PhotoBrowseDialog
import chat.bithouse.kachi.main.my.DeletePhotoListener
import chat.bithouse.kachi.main.my.ImageAdapterListener

import coil.load

import com.tordenix.rum.android.sdk.track.TrackInstrument

import unnamed.CommonUtils

class UserPhotoWallImageAdapter : BaseRVAdapter<PhotoWallItem?>() {
    /**
     * Without it, add, browse and delete clicks all do nothing, since each goes through the
     * listener or its activity.
     */
    var listener: ImageAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(CommonUtils.inflateLayout(parent, R.layout.photo_wall_image_item, parent, false))
    }

    inner class ImageViewHolder(itemView: View) : BaseRVAdapter.BaseViewHolder<PhotoWallItem?>(itemView), View.OnClickListener {
        private val ivPic: AppCompatImageView?
        private val ivPicPlaceholder: AppCompatImageView?
        private val cardContent: CardView?
        private val ivAddPic: ImageView?
        private val ivPicDelete: ImageView?

        private var item: PhotoWallItem? = null
        /**
         * Stays -1 until bind runs; onClick uses it only as the fallback index when the tapped
         * item is not matched among the images.
         */
        private var position = -1

        init {
            ivAddPic = findView(R.id.img_dynamic_addpic) as ImageView?
            ivAddPic?.setOnClickListener(this)

            ivPic = findView(R.id.img_dynamic_pic) as AppCompatImageView?
            ivPicPlaceholder = findView(R.id.img_dynamic_pic_placeholder) as AppCompatImageView?
            cardContent = findView(R.id.card_content) as CardView?

            ivPic?.setOnClickListener(this)
            this.ivPicDelete = findView(R.id.img_pic_delete) as ImageView?
            this.ivPicDelete?.setOnClickListener(this)
            position = -1
            DisplayUtils.dpToPx(BizUtils.app, 60f)
        }

        override fun bind(position: Int, item: PhotoWallItem?) {
            this.item = item
            this.position = position

            item ?: return
            // Add slots hide the photo card with INVISIBLE rather than GONE, so the cell keeps its
            // size; photo slots show the card and the delete icon instead.
            if (item.isAdd) {
                cardContent?.visibility = View.INVISIBLE
                ivAddPic?.visibility = View.VISIBLE
                ivPicDelete?.visibility = View.GONE
            } else {
                ivAddPic?.visibility = View.GONE
                ivPicDelete?.visibility = View.VISIBLE
                cardContent?.visibility = View.VISIBLE
                ivPic?.let {
                    it.load(item.image) {
                        // Turns off Coil's hardware bitmaps for this load, so the decoded image
                        // stays in ordinary memory that software drawing can read.
                        allowHardware(false)
                    }
                }
                // The placeholder color depends only on the position, so a cell gets the same
                // color on every rebind.
                ivPicPlaceholder?.setBackgroundColor(itemView.context.pickColorByIndex(position))
            }
        }

        override fun onClick(view: View?) {
            // Every click is reported to tracking before dispatch, including clicks that end up
            // doing nothing.
            TrackInstrument.trackViewOnClick(view)
            when (view?.id) {
                R.id.img_dynamic_pic -> {
                    // 优先判断是否点击了“增加按钮”
                    if (!(item != null && item?.isAdd == true)) {
                        // 避免多图浏览的图片中混有增加按钮的Item
                        if (item != null) {
                            val itemImages = ArrayList<String?>()
                            var position = this.position
                            val images = this@UserPhotoWallImageAdapter.items
                            if (images != null) {
                                // Example: items [A, add, B] with B tapped at adapter position 2
                                // give itemImages [A, B] and index 1, because add slots are
                                // skipped and the index counts only photos.
                                images.forEach {
                                    if (it != null && !it.isAdd) {
                                        itemImages.add(it.image)
                                        // Matching uses equals, so if two entries compare equal,
                                        // the last one sets the index.
                                        if (item == it) {
                                            position = itemImages.size - 1
                                        }
                                    }
                                }

                                var bounds: Rect? = null
                                // Bounds stays null when there is no listener.
                                listener?.also { adapter ->
                                    bounds = Rect().also {
                                        adapter.activity.binding.rvPublishImages.getGlobalVisibleRect(it)
                                        // The list's visible rect is shrunk to a zero-size rect at
                                        // its centre: a 400×200 rect at (0,0) becomes
                                        // left=right=200 and top=bottom=100.
                                        val offsetX = it.width() / 2
                                        val offsetY = it.height() / 2
                                        it.left += offsetX
                                        it.top += offsetY
                                        it.right -= offsetX
                                        it.bottom -= offsetY
                                    }
                                }
                                // Every image gets the same Rect instance, so all photos in the
                                // browser share one bound.
                                val boundList = ArrayList<Rect?>().apply {
                                    repeat(itemImages.size) {
                                        add(bounds)
                                    }
                                }

                                // The result of captureBitmap on the tapped image reaches the
                                // dialog through the callback as its loading bitmap.
                                val previewBitmap = PhotoBrowseUtils.captureBitmap(ivPic)
                                val activity = listener?.activity
                                // A finishing activity gets no dialog, so taps during teardown are
                                // ignored.
                                if (activity != null && !activity.isFinishing) {
                                    val callback = object : PhotoBrowseView.LoadingBitmapCallback {
                                        override fun getLoadingBitmap(): Bitmap? = previewBitmap
                                    }
                                    PhotoBrowseDialog.openDialog(
                                        activity, PhotoBrowseInfo.create(
                                            itemImages,
                                            boundList,
                                            position
                                        ), callback
                                    )
                                }
                            }
                        }
                    } else {
                        // An add item reaching the photo branch is treated like a tap on the add
                        // button.
                        listener?.onAddImageClick()
                    }
                }

                R.id.img_dynamic_addpic -> {
                    listener?.onAddImageClick()
                }

                R.id.img_pic_delete -> {
                    // Deleting needs both a listener, which supplies the activity, and a bound
                    // item. A confirmation dialog is shown, and DeletePhotoListener acts on the
                    // item.
                    listener?.also { adapter ->
                        item?.also { item ->
                            TipDialogBuilder.create(adapter.activity).apply {
                                title = StringUtils.getString(R.string.erci_queren_biaoti)
                                text = StringUtils.getString(R.string.erci_queren_neirong)
                                confirmText = StringUtils.getString(R.string.confirm)
                                cancelText = StringUtils.getString(R.string.cancel)
                                confirmBackground = R.drawable.stroke1_round24_ff3c5f
                                confirmTextColor = adapter.activity.getColor(R.color.color_red_ff3c5f)
                                listener = DeletePhotoListener(adapter.activity, item)
                            }.show()
                        }
                    }
                }
            }
        }
    }
}
