/*
 * Identifies one composite layer run by its layer and generation number.
 */
package com.tencent.qgame.animplayer

data class CompositeVapHandle internal constructor(
    val layer: CompositeVapLayer,
    internal val generation: Long,
)
