/*
 * Handles three buttons on the media scan screen by kind. Kind 0 sends a back press through the
 * host activity's dispatcher, 1 confirms with the origin and snapshot selections, and any other
 * value toggles the snapshot option.
 */
package unnamed

import android.view.View

import chat.bithouse.kachi.R

import com.galbedex.ScanFragmentMedia
import com.galbedex.util.MediaToast

/**
 * Click listener for the media scan screen; [kind] selects back, confirm or snapshot toggle.
 */
class ScanMediaClickListener(
    val fragment: ScanFragmentMedia,
    val kind: Byte
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind.toInt()) {
            0 -> {
                val activity = fragment.getActivity()
                if (activity != null) {
                    val onBackPressedDispatcher = activity.onBackPressedDispatcher
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            1 -> {
                // A null snapshotLayout counts as not selected, and nothing is confirmed when
                // argsManager is null.
                fragment.argsManager?.confirm(fragment.llOrigin.isSelected, fragment.snapshotLayout?.isSelected ?: false)
            }
            else -> {
                // The toast is shown only when switching snapshot on; switching off just clears
                // the selection and swaps the icon.
                if (fragment.snapshotLayout?.isSelected ?: false) {
                    fragment.snapshotLayout?.setSelected(false)
                    fragment.checkIcon?.setImageResource(R.drawable.icon_image_snapshot_uncheck)
                } else {
                    MediaToast.show(fragment.getContext())
                    fragment.snapshotLayout?.setSelected(true)
                    fragment.checkIcon?.setImageResource(R.drawable.icon_image_snapshot_check)
                }
            }
        }
    }
}
