/*
 * Click handler for a media preview fragment. Type 0 sends the click to the activity's back
 * dispatcher. Any other type confirms with the selected states of two option views.
 */
package unnamed

import android.view.View
import com.galbedex.PreviewFragmentMedia

class MediaPreviewClickListener(val media: PreviewFragmentMedia, val type: Byte) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0.toByte() -> {
                media.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            else -> {
                // llSnapshot may be absent; a null view counts as not selected.
                media.argsManager?.confirm(media.llOrigin.isSelected, media.llSnapshot?.isSelected?:false)
            }
        }
    }
}
