/*
 * Applies a selection change at position to the scan page and to its child list tagged
 * "MediaFragment", if present. Confirm is then enabled only while the shared selected list is
 * non-empty.
 */
package com.galbedex

class MediaActivityChangeSelected(private val position:Int, private val selected:Boolean) :
    Function1<ScanFragmentMedia, Unit> {

    override fun invoke(scanFragment: ScanFragmentMedia) {
        val fragment = scanFragment.childFragmentManager.findFragmentByTag("MediaFragment")
        fragment?.let {
            ScanFragmentMediaChangeSelected(position, selected).invoke(it as MediaFragmentMedia)
        }
        scanFragment.tvConfirm.isEnabled=ScanFragmentMedia.selectedList.isNotEmpty()
        scanFragment.tvConfirm.text=scanFragment.buildConfirmText()
    }

}
