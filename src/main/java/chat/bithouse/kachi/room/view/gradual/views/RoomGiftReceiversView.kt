/*
 * Shows a gift's receivers as one 20dp rounded avatar with an optional circular "+N" badge over
 * its right half. Both child views are built in field initializers and stacked in init.
 * bindReceivers picks the receiver list, resets the avatar, sets visibility, widens the view to
 * 30dp when a badge is shown, and enqueues a Coil load for the first receiver's avatar.
 * bindReceivers writes layoutParams.width, so the view needs layout params before it is called.
 */
package chat.bithouse.kachi.room.view.gradual.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView

import coil.Coil
import coil.dispose
import coil.request.ImageRequest
import coil.size.Precision
import chat.bithouse.kachi.biz.base.utils.dp
import androidx.core.content.res.ResourcesCompat

class RoomGiftReceiversView
constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField
    val avatarView: RoundRectImageView = RoundRectImageView(context, null, 0).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setRadius(20.dp.toFloat())
        setStrokeColor(Color.WHITE)
        // The stroke is half a density-independent pixel in raw pixels, for example 1.5 on a
        // density-3 screen.
        setStrokeWidth(resources.displayMetrics.density * 0.5f)
    }

    @JvmField
    val countView: AppCompatTextView = AppCompatTextView(context, null).apply {
        gravity = Gravity.CENTER
        includeFontPadding = false
        setSingleLine()
        textDirection = TEXT_DIRECTION_LTR
        textSize = 8f
        setTextColor(Color.WHITE)
        typeface = ResourcesCompat.getFont(context, R.font.display_regular)
        background = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.OVAL
            // Semi-transparent black fill, with alpha 0x99 out of 0xFF.
            setColor(0x99000000.toInt())
            // The stroke width is truncated to whole pixels and floored at 1, so the ring stays
            // visible at low density: density 1.5 gives 0.75, which truncates to 0 and becomes 1.
            val size = (resources.displayMetrics.density * 0.5f).toInt()
            setStroke(if (size >= 1) size else 1, Color.WHITE)
        }
    }

    init {
        addView(
            avatarView,
            LayoutParams(20.dp, 20.dp, Gravity.START or Gravity.CENTER_VERTICAL)
        )
        addView(
            countView,
            LayoutParams(20.dp, 20.dp, Gravity.START or Gravity.CENTER_VERTICAL).apply {
                // The badge starts 10dp in, so it covers the avatar's right half and ends at 30dp,
                // which matches the width set in bindReceivers.
                marginStart = 10.dp
            }
        )
    }

    fun bindReceivers(info: GiftMsgInfo) {
        // Uses receiver_ids first. When it is null or empty, falls back to the single receiver,
        // and to an empty list if that is null as well.
        val receivers = info.receiver_ids.orEmpty().ifEmpty { listOfNotNull(info.receiver) }
        val hasMany = receivers.size > 1

        // Cancels any load still running from an earlier bind, so a late result cannot replace
        // this one, then clears the old image.
        avatarView.dispose()
        avatarView.setImageDrawable(null)

        visibility = if (receivers.isEmpty()) GONE else VISIBLE
        countView.visibility = if (hasMany) VISIBLE else GONE
        // The badge counts receivers beyond the one shown, so 4 receivers give "+3".
        countView.text = if (hasMany) "+${receivers.size - 1}" else ""

        // Assigning layoutParams back, rather than only mutating it, makes the view lay out again
        // with the new width.
        layoutParams = layoutParams.apply {
            width = if (hasMany) 30.dp else 20.dp
        }

        // Only the first receiver's avatar is loaded. With an empty list nothing loads and the
        // view is already GONE.
        receivers.firstOrNull()?.let { receiver ->
            val avatar = receiver.avatar
            val imageLoader = Coil.imageLoader(avatarView.context)
            val request = ImageRequest.Builder(avatarView.context).apply {
                data(avatar)
                target(avatarView)
                val size = 20.dp
                size(size, size)
                // The request decodes at exactly 20dp square, the avatar's on-screen size.
                precision(Precision.EXACT)
                placeholder(R.drawable.room_chat_avatar_placeholder_16)
                error(R.drawable.room_chat_avatar_placeholder_16)
            }.build()
            imageLoader.enqueue(request)
        }
    }
}
