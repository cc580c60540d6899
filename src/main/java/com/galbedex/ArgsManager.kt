/*
 * Finishes media picking for a fragment's host. A single picked item goes to CropActivity.
 * Otherwise every picked item goes to the pending callback and the activity closes. State moves
 * through MediaActivity's static fields.
 */
package com.galbedex

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.galbedex.bean.MediaBean
import com.galbedex.crop.CropActivity

class ArgsManager(fragment: MediaBaseFragment) {

    /**
     * The parent fragment is checked before the activity; with neither, listener is null and
     * confirm does nothing.
     */
    var listener: ArgsChangedListener? = if (fragment.parentFragment is ArgsChangedListener) {
        fragment.parentFragment as ArgsChangedListener
    } else if (fragment.activity is ArgsChangedListener) {
        fragment.activity as ArgsChangedListener
    } else {
        null
    }

    fun confirm(shouldOrigin: Boolean, shouldSnapshot: Boolean) {
        if (listener != null) {
            // confirm requires the listener to be a MediaActivity; any other listener fails this
            // cast.
            val activity = listener as MediaActivity
            // With the compress flag (a null one too) a single picked item goes through cropping;
            // several are handed on as they are, and the compressing callback shrinks each.
            if (MediaActivity.compress != false && MediaActivity.pickedMedia.size == 1) {
                // The callback is stored on CropActivity before the crop screen starts, carrying
                // the snapshot flag and this activity.
                CropActivity.confirmCallback = ConfirmCallback(shouldSnapshot, activity)
                val cropIntent = Intent(activity, CropActivity::class.java)
                val bundle = Bundle()
                cropIntent.putExtra("ScanArgs",
                    activity.intent.getParcelableExtra<Parcelable>("ScanArgs") ?: ScanArgs())
                cropIntent.putExtra("image_path", MediaActivity.pickedMedia[0].path)
                cropIntent.putExtra("crop_style", MediaActivity.selectMode)
                cropIntent.putExtras(bundle)
                activity.startActivity(cropIntent)
            } else {
                MediaActivity.pendingCallback?.onSelectChanged(
                    ArrayList<MediaBean>().apply {
                        // Each picked bean is changed in place to carry the snapshot flag, then
                        // copied into the new list.
                        addAll(MediaActivity.pickedMedia.map { it.apply { snapshot = shouldSnapshot } })
                    },
                    shouldOrigin)
                // Clearing the callback and the picked list leaves a later confirm with nothing to
                // deliver.
                MediaActivity.pendingCallback = null
                MediaActivity.pickedMedia.clear()
                activity.released = true
                activity.finish()
            }
        }
    }
}
