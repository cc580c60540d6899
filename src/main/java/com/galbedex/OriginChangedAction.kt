package com.galbedex

class OriginChangedAction(private val isOrigin: Boolean) : (MediaFragmentMedia) -> Unit {
    override fun invoke(fragment: MediaFragmentMedia) {
        // Writes into the adapter's ScanArgs in place. It does nothing when adapter or scanArgs is
        // null.
        fragment.adapter?.scanArgs?.origin = isOrigin
    }
}

/** The list's original toggle, under the name MediaActivityOriginChanged uses. */
typealias ScanFragmentMediaOriginChanged = OriginChangedAction
