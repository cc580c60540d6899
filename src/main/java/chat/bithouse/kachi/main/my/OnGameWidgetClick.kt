/*
 * Click handler that records the click and clears the my-page red dot through the main view model
 * when the game item's dot is showing, then opens the game center.
 */
package chat.bithouse.kachi.main.my

import android.view.View

import chat.bithouse.kachi.manager.GameManager

import com.tordenix.rum.android.sdk.track.TrackInstrument

class OnGameWidgetClick(private val fragment: MyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(this.javaClass, it)
        if (fragment.binding.itemGameRedDotView.visibility == View.VISIBLE) {
            fragment.mainVM?.clearMyPageRedDot()
        }
        GameManager.openGameCenter(fragment.requireActivity(), fragment.parentFragmentManager)
    }
}
