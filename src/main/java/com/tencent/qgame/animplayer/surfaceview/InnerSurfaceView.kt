/*
 * A SurfaceView for AnimPlayer that sits above the window with a transparent surface. While its
 * player is running, touches go first to the player's plugin manager.
 */
package com.tencent.qgame.animplayer.surfaceview

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView
import com.tencent.qgame.animplayer.AnimPlayer

open class InnerSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): SurfaceView(context, attrs, defStyleAttr) {

    /**
     * hold player reference
     */
    var player: AnimPlayer? = null

    init {
        // On top and transparent, so the views beneath show through transparent pixels.
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSPARENT)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 播放中由插件优先处理触摸事件
        if (player?.isRunning == true && ev != null && player?.getPluginManager()?.onDispatchTouchEvent(ev) == true) {
            return true // 不再向下派发
        }

        return super.dispatchTouchEvent(ev)
    }
}
