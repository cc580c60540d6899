package com.tencent.qgame.animplayer

import android.view.Gravity

/**
 * Explicit layout for one composited Vap layer.
 *
 * The fields mirror the common [FrameLayout.LayoutParams] controls needed by a
 * compositor mode: pixel size, gravity, margins, and horizontal mirroring.
 */
data class CompositeVapLayout(
    val widthPx: Int,
    val heightPx: Int,
    val gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM,
    val leftMarginPx: Int = 0,
    val topMarginPx: Int = 0,
    val rightMarginPx: Int = 0,
    val bottomMarginPx: Int = 0,
    val mirrorX: Boolean = false,
)
