package com.tencent.qgame.animplayer

/** Logical video layer in a composite VAP pipeline. */
enum class CompositeVapLayer {
    /**
     * Each composite request targets exactly one of these layers.
     */
    PRIMARY,
    ENTRY,
}
