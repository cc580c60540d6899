// Stand-in for the VAP player core (com.tencent.qgame.animplayer.inter, not served): the mix-resource callbacks.
package com.tencent.qgame.animplayer.inter

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.mix.Resource

interface IFetchResource {
    fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit)
    fun fetchText(resource: Resource, result: (String?) -> Unit)
    fun releaseResource(resources: List<Resource>)
}

interface OnResourceClickListener {
    fun onClick(resource: Resource)
}
