/*
 * An SVGA player view that also carries cpSeatPos, an integer defaulting to 0.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView

class RoomCPSVGAImageView : SVGAImageView {
    var cpSeatPos = 0

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
