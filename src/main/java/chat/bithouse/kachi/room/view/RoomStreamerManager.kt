/*
 * Queues room streamer banners and shows them one at a time. showNext polls the oldest item only
 * when none is animating, sets isAnimating, fills in the text, colours, gradient and optional
 * icon, then starts the enter animation; RoomStreamerExitListener clears the flag so that a later
 * showNext can go ahead. The views and animations start null, and calls on a null one are skipped.
 * release, also run on room destroy, empties the queue and disposes the subscriptions.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Color
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils
import chat.bithouse.kachi.lib.utils.WeakHandler
import chat.bithouse.kachi.room.data.RoomStreamerInfo
import chat.bithouse.kachi.room.manager.RoomBaseManager
import chat.bithouse.kachi.widget.shapeview.layout.ShapeRelativeLayout
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList
import android.view.animation.TranslateAnimation

class RoomStreamerManager(context: Context) : RoomBaseManager(context), WeakHandler.IHandler {
    var isAnimating: Boolean = false
    var container: RelativeLayout? = null
    var background: ShapeRelativeLayout? = null
    var contentText: TextView? = null
    var iconView: ImageView? = null
    var enterAnimation: TranslateAnimation? = null
    var exitAnimation: TranslateAnimation? = null

    init {
        WeakHandler(this)
    }

    var disposables: CompositeDisposable = CompositeDisposable()
    val queue = LinkedList<RoomStreamerInfo>()

    override fun handleMessage(msg: Message) {
    }

    override fun onRoomDestroy() {
        release()
    }

    override fun release() {
        super.release()
        queue.clear()
        disposables.dispose()
    }

    fun showNext() {
        if (!queue.isEmpty() && !isAnimating) {
            queue.poll()?.let { info ->
                isAnimating = true

                contentText?.text = info.content

                // The typeface changes only together with a custom text colour; without
                // cnt_colour, the reused view keeps whatever colour and typeface an earlier banner
                // left.
                if (!TextUtils.isEmpty(info.cnt_colour)) {
                    contentText?.setTextColor(Color.parseColor(info.cnt_colour))
                    contentText?.typeface = BizFontUtils.getDisplayRegularTypeface()
                }

                val bgColours = info.bg_colour
                if (!bgColours.isNullOrEmpty()) {
                    // Each bg_colour string becomes one gradient stop, so two strings give a
                    // two-colour gradient; Color.parseColor throws on a string it cannot parse.
                    IntArray(bgColours.size).mapIndexed { index, _ ->
                        Color.parseColor(bgColours[index])
                    }.toIntArray().let { result->
                        background?.shapeDrawableBuilder?.run {
                            gradientColors = result
                            applyBackground()
                        }
                    }
                }

                // The icon is hidden first so an earlier banner's icon does not linger; it is
                // shown only when both style and img are non-empty.
                iconView?.visibility = View.INVISIBLE
                if (!TextUtils.isEmpty(info.style) && !TextUtils.isEmpty(info.img)) {
                    iconView?.let {
                        it.visibility = View.VISIBLE
                        it.loadWithPlaceholder(info.img, R.drawable.streamer_icon_game)
                    }
                }

                container?.visibility = View.VISIBLE
                container?.startAnimation(enterAnimation)
            }
        }
    }
}
