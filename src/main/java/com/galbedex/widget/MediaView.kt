/*
 * Shows a media thumbnail as a square, centre-cropped image whose corners are clipped by
 * MediaViewOutlineProvider. bindMedia either sets a fixed drawable for the shoot entry or loads
 * the item's externalUri through the Coil image loader. For video items, onDraw then overlays the
 * formatted duration. It also draws either a dimmed too-long label or a play triangle on a shadow
 * circle. Its paints and path are rebuilt on each draw.
 */
package com.galbedex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dpToPx
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.galbedex.bean.MediaBean
import com.galbedex.bean.VideoBean
import kotlin.math.PI
import kotlin.math.tan

class MediaView: AppCompatImageView {

    var media: MediaBean? = null

    private var loadRequest: Disposable? = null

    private val shadowColor = Color.parseColor("#66000000")
    private val arrowColor = Color.WHITE

    /**
     * Shadow circle radius; the play triangle is scaled from it.
     */
    private val circleRadius = dp(20.0f)
    private val cornerEffect = CornerPathEffect(dp(18.0f) / 3.0f)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePath = Path()
    private val matrix = Matrix()
    /**
     * Public so MediaViewOutlineProvider can round the outline with it.
     */
    val outlineRadius = dp(12.0f)

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        init()
    }
    constructor(context: Context): super(context, null) {
        init()
    }
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        init()
    }

    private fun init() {
        scaleType = ScaleType.CENTER_CROP
        clipToOutline = true
        outlineProvider = MediaViewOutlineProvider(this)
    }

    fun bindMedia(media: MediaBean) {
        this.media = media
        // Type -100 shows the local shoot drawable. Disposing the pending load keeps a late result
        // from replacing it.
        if (media.type == -100) {
            loadRequest?.dispose()
            setImageResource(R.drawable.ic_media_shoot)
        }
        else {
            val uri = media.externalUri
            val request = ImageRequest.Builder(context)
                .data(uri)
                .target(this)
                .setParameter("coil#video_frame_micros", 0L, 0L.toString())
            request.apply {
                allowHardware(false)
                placeholder(R.drawable.register_square_def)
                error(R.drawable.register_square_def)
            }
            loadRequest = context.imageLoader.enqueue(request.build())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both dimensions, so the view is as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val media = media
        // Only type 4 gets overlays, and such media must be a VideoBean or the cast below throws.
        if (media == null || media.type != 4) return

        val duration = (media as VideoBean).duration

        canvas.run {
            run {
                val tag = save()
                val bgPaint = Paint().apply {
                    style = Paint.Style.FILL
                    color = Color.TRANSPARENT
                }
                val rect = RectF(0.0f, 0.0f, this@MediaView.width.toFloat(), this@MediaView.height.toFloat())
                drawRect(rect, bgPaint)

                val textPaint = Paint().apply {
                    style = Paint.Style.FILL
                    color = Color.WHITE
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, resources.displayMetrics)
                    textAlign = Paint.Align.LEFT
                }
                // Duration is split as seconds. 3725 gives hour 1, min 2 and sec 5, and the text
                // 1:02:05, while 65 gives 01:05.
                val min = (duration / 60) % 60
                val hour = (duration / 60) / 60
                val sec = duration % 60

                val minStr = "${if (min < 10) "0" else ""}$min"
                val secStr = "${if (sec < 10) "0" else ""}$sec"
                val string = if (hour > 0) String.format("%d:%s:%s", hour, minStr, secStr)
                else String.format("%s:%s", minStr, secStr)
                val strWidth = textPaint.measureText(string)
                // Ascent is taken from the shared paint, descent from the text paint
                val strHeight = textPaint.run {
                    fontMetrics.descent - this@MediaView.paint.fontMetrics.ascent
                }
                // Right-aligned 10dp from the right edge, with the baseline raised from the bottom
                // by the measured height plus 2dp.
                drawText(string, rect.right - strWidth - dp(10.0f), rect.bottom - strHeight - dp(2.0f), textPaint)

                restoreToCount(tag)
            }

            // Over DURATION_MAX the whole tile is dimmed and a centred label replaces the play
            // icon.
            if ((media as VideoBean).duration > VideoBean.DURATION_MAX) {
                val tag = save()
                val bgPaint = Paint().apply {
                    style = Paint.Style.FILL
                    color = Color.parseColor("#7F000000")
                }
                val rect = RectF(0.0f, 0.0f, this@MediaView.width.toFloat(), this@MediaView.height.toFloat())
                drawRect(rect, bgPaint)

                val textPaint = Paint().apply {
                    style = Paint.Style.FILL
                    color = Color.WHITE
                    textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11.0f, resources.displayMetrics)
                    textAlign = Paint.Align.CENTER
                }
                val strHeight = textPaint.run {
                    fontMetrics.let {
                        it.bottom - it.top
                    }
                }
                // Baseline that centres the font box. With top -30 and bottom 8, strHeight is 38
                // and the baseline sits 11px below the centre, so the box spans 19px on each side
                // of it.
                val dy = strHeight / 2.0f - textPaint.fontMetrics.bottom + rect.centerY()
                drawText("视频过长", rect.centerX(), dy, textPaint)

                restoreToCount(tag)
            }
            else {
                val tag = save()
                paint.run {
                    style = Paint.Style.FILL
                    color = shadowColor
                    canvas.drawCircle(this@MediaView.width / 2.0f, this@MediaView.height / 2.0f, circleRadius, paint)
                }
                // Triangle size is truncated to whole pixels. A 60px circle gives halfWidth 36,
                // halfHeight 54 and a tip 54px right of the base.
                var halfWidth = (circleRadius * 0.6f).toInt().toFloat()
                trianglePath.run {
                    reset()

                    var halfHeight = halfWidth * 3 / 2.0f

                    moveTo(halfWidth / 2.0f * 3, 0.0f)
                    // The base ends at plus or minus halfHeight times tan 30 degrees, which makes
                    // the triangle equilateral: ±31.2 for a 54px height.
                    lineTo(0.0f, (halfHeight * tan(PI / 6.0f)).toFloat())
                    lineTo(0.0f, -(halfHeight * tan(PI / 6.0f)).toFloat())
                    close()
                }
                matrix.run {
                    reset()
                    // Shifting left by halfWidth/2 puts the centroid on the view centre, since the
                    // centroid lies a third of the way from base to tip (54 / 3 = 18).
                    postTranslate(this@MediaView.width / 2.0f - halfWidth / 2.0f, this@MediaView.height / 2.0f)
                }
                // The path is transformed in place, which is why both it and the matrix are reset
                // on every draw.
                trianglePath.transform(matrix)
                paint.run {
                    style = Paint.Style.FILL
                    color = arrowColor
                    pathEffect = cornerEffect
                    canvas.drawPath(trianglePath, this)
                    // Cleared so the shared paint carries no corner effect into the next draw.
                    pathEffect = null
                }

                restoreToCount(tag)
            }
        }
    }

    private fun dp(value: Float) = value.dpToPx()
}
