/*
 * Marks the original toggle as selected or not, then forwards the same flag to the child list
 * tagged "MediaFragment", if it exists.
 */
package com.galbedex

class MediaActivityOriginChanged(private val selected:Boolean) : Function1<ScanFragmentMedia, Unit> {
    override fun invoke(scanFragment: ScanFragmentMedia) {
        scanFragment.llOrigin.isSelected=selected
        val fragment=scanFragment.childFragmentManager.findFragmentByTag("MediaFragment")
        fragment?.let {
            ScanFragmentMediaOriginChanged(selected).invoke(it as MediaFragmentMedia)
        }
    }
}
