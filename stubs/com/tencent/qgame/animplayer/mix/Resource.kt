// Stand-in for the VAP player core (com.tencent.qgame.animplayer.mix, not served): a mixed-in image or text slot of
// a video. The stand-in reads no slots from the video, so none is ever fetched.
package com.tencent.qgame.animplayer.mix

import android.graphics.Bitmap

class Src(val srcId: String, val w: Int, val h: Int, val srcTag: String)

class Resource(val src: Src?) {
    val tag = src?.srcTag.orEmpty()
    var bitmap: Bitmap? = null
}
