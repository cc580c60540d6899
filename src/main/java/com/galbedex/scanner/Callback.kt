/*
 * Receives parsed rows, an empty list when nothing matched, or null on failure.
 */
package com.galbedex.scanner

fun interface Callback {
    fun onScanResult(entry: List<*>?)
}
