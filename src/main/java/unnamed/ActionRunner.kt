/*
 * Runs one deferred UI action on a held object, chosen by a byte code. [run] casts [target] to the
 * type that the code expects and calls into it, so each code must be posted with a matching
 * target. A wrong pairing throws ClassCastException, and a code with no branch does nothing.
 */
package unnamed

import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseItemView
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView
import chat.bithouse.kachi.biz.baseui.photobrowse.dialog.PhotoBrowseDialog
import chat.bithouse.kachi.dynamic.DynamicDetailsActivity
import chat.bithouse.kachi.main.party.PartyFragment
import chat.bithouse.kachi.room.music.MusicPlayListActivity
import com.galbedex.PreviewFragmentMedia

/** Posted action; [kind] selects what is done with [target]. */
class ActionRunner(val target: Any, val kind: Byte) : Runnable {
    /**
     * Runs on whatever thread executes this Runnable; the calls made here touch views, activities
     * and dialogs.
     */
    override fun run() {
        when (kind.toInt()) {

            3 -> {
                with (target as DynamicDetailsActivity) {
                    finish()
                }
            }

            19 -> {
                with (target as MusicPlayListActivity) {
                    updatePlayingState(inPlaying)
                }
            }

            21 -> {
                with (target as PartyFragment) {
                    updateAnnouncementListener(isVisible)
                    mainVM?.checkRoomGuidePop()
                }
            }

            22 -> {
                with(target as PhotoBrowseDialog) {
                    // Only dismisses when the dialog is showing, so a late post on an already
                    // closed dialog is a no-op.
                    if (isShowing) {
                        dismiss()
                    }
                }
            }

            23 -> {
                with (target as PhotoBrowseView) {
                    this.cancelTouchEvent()
                }
            }

            24 -> {
                with(target as PhotoBrowseItemView) {
                    hideLoading()
                }
            }

            26 -> {
                with (target as PreviewFragmentMedia) {
                    // Null-safe, so nothing happens if the snapshot view is not available;
                    // otherwise its selected state follows snapshot.
                    llSnapshot?.isSelected = snapshot
                }
            }

        }
    }
}
