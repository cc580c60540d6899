/*
 * Breaks the wrapped comparator's ties by position, giving a stable order.
 */
package com.opensource.svgaplayer

/**
 * 先按给定比较器比较，相等时按原始下标升序比较。
 */
class ThenByIndexComparator<T>(
    private val primary: Comparator<in IndexedValue<T>>
) : Comparator<IndexedValue<T>> {
    override fun compare(a: IndexedValue<T>, b: IndexedValue<T>): Int {
        val result = primary.compare(a, b)
        if (result != 0) {
            return result
        }
        // Equal primary keys at indices 3 and 1 order as 1, then 3.
        return compareValues(a.index, b.index)
    }
}
