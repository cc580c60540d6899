/*
 * Click handler for the video guide layout that records the click for tracking, then hides the
 * guide.
 */
package chat.bithouse.kachi.main

import android.view.View
import androidx.core.view.isGone
import chat.bithouse.kachi.databinding.LayoutMainVideoGuideBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument

private class VideoGuideClickListener(
    private val binding: LayoutMainVideoGuideBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(VideoGuideClickListener::class.java, view)
        // isGone sets GONE, so the hidden guide takes no layout space.
        binding.root.isGone = true
    }
}
