package com.galbedex

/** The crop screen's confirm action is this class under the name CropActivity uses. */
typealias ConfirmCallback = MediaActivityConfirm

/**
 * Holds the selected (snapshot) flag together with its activity. Set by [ArgsManager] before the
 * single picked picture goes to the crop screen; the crop result comes back through [confirm].
 */
class MediaActivityConfirm(val selected:Boolean,val activity: MediaActivity){

    /** Hands [path] to the picker's caller in place of the picked picture and closes the picker. */
    fun confirm(path: String) {
        val list = ArrayList(MediaActivity.pickedMedia.onEach {
            it.path = path
            it.snapshot = selected
        })
        MediaActivity.pendingCallback?.onSelectChanged(list, false)
        MediaActivity.pendingCallback = null
        MediaActivity.pickedMedia.clear()
        activity.released = true
        activity.finish()
    }
}
