package com.galbedex

class ChangeSelectedAction(private val position: Int, select: Boolean) :
    (MediaFragmentMedia) -> Unit {
    override fun invoke(fragment: MediaFragmentMedia) {
        // Only this position is rebound, with a payload, so the adapter can do a partial update.
        fragment.adapter?.notifyItemChanged(position, "Notify_Item_Selected_Status")
    }
}

/** The list's selection refresh, under the name MediaActivityChangeSelected uses. */
typealias ScanFragmentMediaChangeSelected = ChangeSelectedAction
