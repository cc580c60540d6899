package com.tencent.qgame.animplayer

/**
 * 宽×高（像素）。
 */
internal data class RefVec2(val w: Int, val h: Int)
