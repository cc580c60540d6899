/*
 * Compares only the wrapped items' zIndex, so nodes with equal zIndex compare as 0 regardless of
 * their original index.
 */
package com.opensource.svgaplayer

/**
 * 按覆盖层的 zIndex 升序比较。
 */
class OverlayZIndexComparator : Comparator<IndexedValue<SVGASurfaceAnimationView.OverlayNode>> {
    override fun compare(
        a: IndexedValue<SVGASurfaceAnimationView.OverlayNode>,
        b: IndexedValue<SVGASurfaceAnimationView.OverlayNode>
    ): Int {
        return compareValues(a.value.item.zIndex, b.value.item.zIndex)
    }
}
