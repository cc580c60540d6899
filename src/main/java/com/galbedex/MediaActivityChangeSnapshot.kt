/*
 * Sets the snapshot toggle's state and the matching check icon; with no snapshotLayout the check
 * reads false, so the unchecked icon is used.
 */
package com.galbedex

import chat.bithouse.kachi.R

class MediaActivityChangeSnapshot(private val selected:Boolean) :
    Function1<ScanFragmentMedia, Unit> {

    override fun invoke(scanFragment: ScanFragmentMedia) {
        scanFragment.snapshotLayout?.isSelected = selected

        if (scanFragment.snapshotLayout?.isSelected == true) {
            scanFragment.checkIcon?.setImageResource(R.drawable.icon_image_snapshot_check)
        } else {
            scanFragment.checkIcon?.setImageResource(R.drawable.icon_image_snapshot_uncheck)
        }
    }

}
