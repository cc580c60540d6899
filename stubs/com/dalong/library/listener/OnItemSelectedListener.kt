// Stands in for LoopViewLayout's OnItemSelectedListener (com.dalong.library, not served): the item
// tapped.
package com.dalong.library.listener

fun interface OnItemSelectedListener {
    fun onItemSelected(position: Int)
}
