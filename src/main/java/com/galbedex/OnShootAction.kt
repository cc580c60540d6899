/*
 * Inserts a newly shot item into the adapter's items, at index 1 when firstShoot is set and
 * otherwise at 0, then notifies that row and every row after it.
 */
package com.galbedex

import com.galbedex.bean.MediaBean

class OnShootAction(private val bean: MediaBean) : (MediaFragmentMedia) -> Unit {
    override fun invoke(fragment: MediaFragmentMedia) {
        if (fragment.adapter == null) return
        val list = fragment.adapter?.items!!
        fragment.adapter?.let {
            val position = if (it.scanArgs.firstShoot) 1 else 0
            list.add(position, bean)
            val listSize = list.size
            it.notifyItemInserted(position)
            it.notifyItemRangeChanged(position, listSize - position)
        }
    }
}
