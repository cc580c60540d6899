/*
 * Supplies bitmaps to the animation player's mix-resource callbacks by tag. The "avatar" tag gets
 * the avatar bitmap passed in, the "name" tag gets a rendered, ellipsized nickname, and every
 * other tag gets the multiple count drawn centred on a canvas sized by density. Each drawn bitmap
 * goes through lease.track before it is returned. releaseResource recycles the bitmap of each
 * resource the player hands back and then closes the lease. Text requests are answered with an
 * empty string.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.utils.recycleBitmap
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.createBitmap
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPx
import chat.bithouse.kachi.room.data.RoomLuckyMultipleInfo
import chat.bithouse.kachi.room.utils.getDensityScale
import chat.bithouse.kachi.room.view.gradual.views.RoomLuckyGiftView
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.mix.Src

/**
 * 为大奖融合动画提供头像、名字和倍数贴图
 * */
private class BigWinResourceFetcher(
    private val manager: RoomEffectManager,
    private val avatarBitmap: Bitmap?,
    private val lease: BitmapLease,
    private val multipleInfo: RoomLuckyMultipleInfo,
    private val context: Context?
) : IFetchResource {

    override fun fetchImage(resource: Resource, function: (Bitmap?) -> Unit) {
        // A resource with no src returns here without calling function, so no bitmap is delivered
        // for it.
        val source = resource.src ?: return

        // Density comes from the manager's context, not from the nullable context field.
        val density = manager.context.getDensityScale()

        // The tag picks the drawing; "avatar" forwards avatarBitmap as is, so it may be null.
        val bitmapi = when (resource.tag) {
            "avatar" -> {
                avatarBitmap
            }

            "name" -> {
                // context!! throws here if the fetcher was built with a null context; a null
                // nickname is drawn as an empty string at 25dp.
                dealWithNameBitmap(
                    context!!,
                    multipleInfo.nickname ?: "",
                    density,
                    lease,
                    25f.dpToPx(),
                    source
                )
            }

            else -> {
                // A missing multiple is drawn as 0.
                val multiple = multipleInfo.multiple ?: 0
                avatarWithCoinView(context, density, lease, multiple, source)
            }
        }
        // The callback receives null whenever the chosen bitmap is null, for example when no
        // avatar was supplied.
        function(bitmapi)
    }

    override fun fetchText(resource: Resource, function: (String?) -> Unit) {
        // Every text request gets an empty string.
        function("")
    }

    override fun releaseResource(resources: List<Resource>) {
        // Each returned resource's bitmap is recycled before the lease is closed.
        resources.forEach {
            val bitmap = it.bitmap
            bitmap.recycleBitmap()
        }
        lease.close()
    }

    /**
     * 处理名字转bitmap
     * 如果name 太长，名字截断
     */
    private fun dealWithNameBitmap(
        context: Context,
        name: String?,
        density: Float,
        lease: BitmapLease,
        textSize: Float,
        source: Src
    ): Bitmap? {
        // The canvas is 293x55 scaled by density; at density 3 it is 879x165 pixels, and the name
        // may use the full 879 width.
        val maxWidth = 293f * density
        val textColor = context.getColor(R.color.color_white_ffffff)
        val cellHeight = 55f * density
        val inModifyTextPaint = TextTypefaceSetter(context)
        val bitmap = createBitmap(maxWidth.toInt(), cellHeight.toInt())
        val canvas = Canvas(bitmap)
        val textPaint = TextPaint().apply {
            this.textSize = textSize
            style = Paint.Style.FILL
            isAntiAlias = true
            color = textColor
            this.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            // This runs after the bold default is set, so the typeface from display_bold
            // overwrites it.
            inModifyTextPaint(this)
            textAlign = Paint.Align.LEFT
        }

        // Names wider than the canvas lose their tail to an ellipsis, which keeps the centred text
        // inside the canvas.
        val ellipsizedName = TextUtils.ellipsize(
            name,
            textPaint,
            maxWidth,
            TextUtils.TruncateAt.END
        ).toString()
        // This is the baseline for vertical centring. With ascent -60, descent 15 and cell 165, it
        // is 75/2 + 82.5 - 15 = 105.
        val textY = (textPaint.descent() - textPaint.ascent()) / 2 + cellHeight / 2 - textPaint.descent()

        val textWidth = textPaint.measureText(ellipsizedName)
        // For horizontal centring, a 300px name on the 879px canvas starts at textX = 289.5.
        val textX = (maxWidth - textWidth) / 2.0f

        canvas.save()
        BizUtils.isRtl()
        canvas.drawText(ellipsizedName, textX, textY, textPaint)
        canvas.restore()
        // Returns whatever lease.track gives back for the new bitmap.
        return lease.track(bitmap)
    }

    /**
     * 处理倍数view 转bitmap，按密度居中画到固定大小的画布上
     */
    private fun avatarWithCoinView(context: Context?, density: Float, lease: BitmapLease, multiple: Int, source: Src): Bitmap? {
        // Inflates the attach layout, sets the count on its lucky view and renders it at its
        // natural size; a null context leaves attachBitmap null, and the result is then a blank
        // canvas.
        val attachBitmap = context?.let {
            val view = LayoutInflater.from(it).inflate(R.layout.room_lucky_gift_fusion_attach_view, null, false)
            val luckyView = view.findViewById<RoomLuckyGiftView>(R.id.lucky_view)
            luckyView.setCount(multiple)
            // UNSPECIFIED specs with size 0 let the detached view measure to its own content size.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val HeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, HeightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bitmap = createBitmap(view.measuredWidth, view.measuredHeight)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            bitmap
        }
        // Density is truncated, to at least 1, before scaling. For example, 2.75 becomes 2, giving a 1024x480
        // canvas.
        val specWidth = density.toInt().coerceAtLeast(1) * 512
        val specHeight = density.toInt().coerceAtLeast(1) * 240
        return try {
            val bitmap = createBitmap(specWidth, specHeight)
            attachBitmap?.let {
                var sourceWidth = it.width
                var sourceHeight = it.height
                var scaleWidth = 0
                var scaleHeight = 0
                // Only content taller than the canvas is scaled, keeping its aspect ratio. At
                // density 1 (512x240), a 400x300 view scales by 0.8 to 320x240. Content that is
                // wider but not taller keeps its size and starts at a negative x.
                if (sourceHeight > specHeight) {
                    val baseScaleFloat = (specHeight) / it.height.toFloat()
                    scaleWidth = (it.width * baseScaleFloat).toInt()
                    scaleHeight = specHeight
                }

                // Both sizes still 0 means no scaling happened, so the natural size is kept.
                if (scaleWidth != 0 || scaleHeight != 0) {
                    sourceWidth = scaleWidth
                    sourceHeight = scaleHeight
                }
                val canvas = Canvas(bitmap)
                // This centres the content: a 320x240 image on 512x240 starts at (96, 0).
                val startX = (specWidth - sourceWidth) / 2.0f
                val startY = (specHeight - sourceHeight) / 2.0f
                canvas.drawBitmap(it, null, RectF(startX, startY, startX + sourceWidth, startY + sourceHeight), Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
            }
            lease.track(bitmap)
        } finally {
            // The intermediate view bitmap is recycled whether or not drawing succeeded; only the
            // canvas bitmap leaves this method.
            attachBitmap.recycleBitmap()
        }
    }
}
