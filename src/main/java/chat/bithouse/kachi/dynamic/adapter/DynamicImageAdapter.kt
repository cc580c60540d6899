/*
 * Shows a moment's resources as image cells in a RecyclerView. Beans flagged bigPhoto get a big
 * cell whose frame is sized from the media dimensions and which shows a play overlay for videos;
 * other beans get a plain cell. Each holder looks up its views again and reloads its image on
 * every bind. A tap on the picture, or on the big cell's play icon, reaches imageListener only
 * while the holder's position is valid and still holds the bean it last bound; a tap elsewhere on
 * the cell calls blankClick.
 */
package chat.bithouse.kachi.dynamic.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicResourceBean
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.loadWithListener
import chat.bithouse.kachi.biz.baseui.kt.pickColorByIndex
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout
import chat.bithouse.kachi.dynamic.resolveImageUrl
import chat.bithouse.kachi.dynamic.transition.applyParentRadius
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.lottie.LottieAnimationView
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.CommonUtils

class DynamicImageAdapter : BaseRVAdapter<DynamicResourceBean?>() {

    companion object {
        private const val TYPE_NORMAL = 1

        private const val TYPE_BIG_PHOTO = 2
    }

    /**
     * Receives picture taps with the adapter position and the tapped view; while it is null, those
     * taps do nothing.
     */
    var imageListener: ImageAdapterListener? = null

    override fun getItemViewType(position: Int): Int {
        getItem(position)?.let { bean ->
            return if (bean.bigPhoto) TYPE_BIG_PHOTO else TYPE_NORMAL
        }
        // A null item falls back to the plain cell type.
        return TYPE_NORMAL
    }

    /**
     * The cell's click listener calls whatever this holds at click time, so it can be swapped at
     * any point without rebinding.
     */
    var blankClick = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        TYPE_NORMAL -> {
            val view = CommonUtils.inflateLayout(parent, R.layout.dynamic_image_text_image_item, parent, false)
            ImageViewHolder(view)
        }

        TYPE_BIG_PHOTO -> {
            val view =
                CommonUtils.inflateLayout(parent, R.layout.dynamic_image_text_image_big_item, parent, false)
            BigPhotoImageViewHolder(view).apply {
                // The overlay views are looked up only once, here at creation, while the base
                // holder's views are looked up again on every bind.
                this.bgView = findViewById(R.id.v_pic_bg)
                this.playView = findViewById<AppCompatImageView>(R.id.iv_play_video)?.apply {
                    setSingleClickListener { clickView ->
                        TrackInstrument.trackViewOnClick(clickView)
                        val imgV = picView
                        val nonNULLAdapter = this@DynamicImageAdapter
                        val pos = bindingAdapterPosition
                        // The identity check drops taps from a holder whose position now holds a
                        // different bean, for example while the list is being replaced.
                        if (pos != RecyclerView.NO_POSITION && nonNULLAdapter.getItem(pos) === bean) {
                            val appListener = nonNULLAdapter.imageListener
                            if (appListener != null) {
                                appListener.onImageClick(pos, imgV)
                            }
                        }
                    }
                }
            }
        }

        else -> {
            val view = CommonUtils.inflateLayout(parent, R.layout.dynamic_image_text_image_item, parent, false)
            ImageViewHolder(view)
        }
    }

    open inner class ImageViewHolder(itemView: View) :
        BaseRVAdapter.BaseViewHolder<DynamicResourceBean>(itemView), View.OnClickListener {

        var imageFrame: RoundRectFrameLayout? = null
        var picView: AppCompatImageView? = null
        var placeholderView: AppCompatImageView? = null
        var loadingView: LottieAnimationView? = null
        var bean: DynamicResourceBean? = null

        init {
            DisplayUtils.dpToPx(BizUtils.app, 90F)
        }

        override fun bind(position: Int, data: DynamicResourceBean?) {
            setModel(data, position)
        }

        open fun setModel(bean: DynamicResourceBean?, pos: Int) {
            // Views are found on each bind, not in init, so these fields stay null until the first
            // bind.
            imageFrame = findViewById(R.id.imgFL)
            picView = findViewById<AppCompatImageView>(R.id.img_dynamic_pic)?.apply {
                this.applyParentRadius()
            }
            loadingView = findViewById(R.id.loadingAV)
            placeholderView = findViewById(R.id.iv_placeholder)
            picView?.setOnClickListener(this)
            this.bean = bean
            // With no bean, a request is queued on the picture view and binding stops there, so
            // the placeholder colour and the cell click listener keep their values from the
            // previous bind.
            if (bean == null) {
                picView?.let { imageView ->
                    val loader = Coil.imageLoader(imageView.context)
                    val request = ImageRequest.Builder(imageView.context)
                        .data("")
                        .target(imageView)
                        .allowHardware(false)
                        .build()
                    loader.enqueue(request)
                }
                return
            }

            val url = bean.resolveImageUrl(bean.loadImageWithLarge)
            // Video items use the URL itself as their memory cache key, and hardware bitmaps are
            // turned off in both cases.
            picView?.loadWithListener(url, ImageDisplayHolder(this)) {
                if (bean.isVideo()) {
                    memoryCacheKey(url)
                }
                allowHardware(false)
            }
            placeholderView?.context?.let {
                // The colour index is the bean's parentPos plus this cell's own position.
                placeholderView?.setBackgroundColor(pickColorByIndex(it, bean.parentPos + pos))
            }
            itemView.setSingleClickListener { clickView ->
                TrackInstrument.trackViewOnClick(clickView)
                blankClick()
            }
        }

        fun setImageSize(width: Int, height: Int) {

            // The layout params are reassigned only when a dimension differs, which avoids a
            // needless layout pass on rebinds of the same size.
            imageFrame?.layoutParams?.let {
                if (it.width != width || it.height != height) {
                    it.width = width
                    it.height = height
                    imageFrame?.layoutParams = it
                }
            }?.also {
                imageFrame?.layoutParams?.let {
                    if (it.width != width || it.height != height) {
                        it.width = width
                        it.height = height
                        imageFrame?.layoutParams = it
                    }
                }
            }
        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            // setModel registers only the picture view with this listener, so any other id returns
            // early.
            if (v?.id != R.id.img_dynamic_pic) return
            val imgV = picView
            val nonNULLAdapter = this@DynamicImageAdapter
            val pos = bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION && nonNULLAdapter.getItem(pos) === bean) {
                val appListener = nonNULLAdapter.imageListener
                if (appListener != null) appListener.onImageClick(pos, imgV)
            }
        }
    }

    inner class BigPhotoImageViewHolder(itemView: View) : ImageViewHolder(itemView) {

        var bgView: View? = null

        var playView: AppCompatImageView? = null

        override fun bind(position: Int, data: DynamicResourceBean?) {
            setModel(data, position)
        }

        override fun setModel(bean: DynamicResourceBean?, pos: Int) {
            val playV = playView
            val bgV = bgView
            super.setModel(bean, pos)
            bean?.also {
                // Videos get a fixed 200 x 266 dp frame, while images are sized from the width and
                // height they report.
                when {
                    it.isVideo() -> {
                        setImageSize(dpToPxInt(200), dpToPxInt(266))
                    }

                    else -> {
                        val width = it.width
                        val height = it.height
                        val size = calculateImageSize(width, height)
                        setImageSize(size[0], size[1])
                    }
                }

                // Videos are centred without scaling over a visible background and play icon;
                // images fill the frame with CENTER_CROP and hide both overlays.
                if (it.isVideo()) {
                    picView?.scaleType = ImageView.ScaleType.CENTER
                    bgV?.setVisible(true)
                    playV?.setVisible(true)
                } else {
                    picView?.scaleType = ImageView.ScaleType.CENTER_CROP
                    bgV?.visibility = View.GONE
                    playV?.visibility = View.GONE
                }
            }
        }
    }

    override fun setData(data: List<DynamicResourceBean?>?) {
        // The list is copied into a new mutable list before it reaches the base adapter, and null
        // is passed through as null.
        super.setData(data?.toMutableList())
    }

    // Square-ish images keep their width, wide ones get 16:9 and tall ones 3:4.
    private fun calculateImageSize(
        originalWidth: Number,
        originalHeight: Number
    ): IntArray {
        // Sizes are in pixels, and a width or height of zero or less gives a 224 dp square. At
        // density 3, a 1080 x 1920 image has a ratio of 0.56, so its width is clamped to 98..200
        // dp (294..600 px), giving 600 x 800. A 500 x 500 image stays 500 x 500.
        val w = originalWidth.toInt()
        val h = originalHeight.toInt()
        val adaptWidth = dpToPxInt(98)
        val defaultSize = dpToPxInt(224)
        if (w <= 0 || h <= 0) return intArrayOf(defaultSize, defaultSize)

        val ratio = w.toFloat() / h.toFloat()

        return when {
            ratio in 0.9f..1.1f -> {
                val finalW = w.coerceIn(adaptWidth, defaultSize)
                intArrayOf(finalW, finalW)
            }

            ratio > 1.1f -> {
                // Wide images may reach the screen width minus 72 dp. On a 1080 px screen at
                // density 3, a 1920 x 1080 image becomes 864 x 486.
                val finalW = w.coerceIn(adaptWidth, BizUtils.getScreenWidth() - dpToPxInt(72))
                intArrayOf(finalW, (finalW * 9f / 16f).toInt())
            }

            else -> {
                val finalW = w.coerceIn(adaptWidth, dpToPxInt(200))
                intArrayOf(finalW, (finalW * 4f / 3f).toInt())
            }
        }
    }

    /**
     * The host implements this to handle picture taps.
     */
    interface ImageAdapterListener {
        fun onImageClick(pos: Int, imgV: View?)
    }
}
