package chat.bithouse.kachi.biz.baseui.views

import android.app.Activity
import android.content.ContextWrapper
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.kt.loadWithConfigurer
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView
import com.hjq.xtoast.XToast
import unnamed.TaggedListener

class XFloatView : XToast<XFloatView> {
    constructor(activity: Activity?) : super(activity)
    constructor(context: ContextWrapper?) : super(context)

    fun setCoverUrl(url: String?) {
        // The cover can only be set after contentView exists. Otherwise the call falls through to the
        // "Please setup view" message.
        if (null != contentView) {
            val imageView = contentView!!.findViewById<RoundRectImageView?>(R.id.iv_cover)
            // A layout without R.id.iv_cover is silently ignored rather than reported.
            if (null != imageView) {
                imageView.loadWithConfigurer(url) {
                    allowHardware(false)
                }
                return
            }
            return
        }
        TaggedListener.throwIllegalStateMessage("Please setup view")
    }
}
