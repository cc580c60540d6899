/*
 * Wraps a caller-supplied view in a fragment and packages it in a dialog holder with a dim level.
 * Set contentView before build; build gives the view full-width layout params with the builder's
 * height, and returns null when no view was set.
 */
package chat.bithouse.kachi.biz.baseui.dialog.builder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragmentHolder
import chat.bithouse.kachi.biz.baseui.dialog.ViewHolderFragment

import com.tordenix.rum.android.sdk.track.TrackInstrument

class BottomShowFragmentDialogBuilder {
    var height: Int = 0
    var dimAmount: Float = 0F

    var contentView: View? = null

    fun build(): BottomShowDialogFragmentHolder? {
        contentView?.let {
            // Replaces any layout params the view already had.
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            TrackInstrument.trackViewOnClick(ViewHolderFragment::class.java,it)
            val contentFragment = ViewHolderFragment().apply {
                rootView = it
                arguments = Bundle()
            }
            val  holder = BottomShowDialogFragmentHolder()
            holder.contentFragment = contentFragment
            holder.arguments = Bundle()
            holder.dimAmount = dimAmount
            holder.isCancelable = true
            return holder
        }
        return null
    }

    companion object {
        /**
         * Defaults: the content fills the parent's height and dimAmount is 1.
         */
        fun create(): BottomShowFragmentDialogBuilder {
            val builder = BottomShowFragmentDialogBuilder()
            builder.height = ViewGroup.LayoutParams.MATCH_PARENT
            builder.dimAmount = 1F
            return builder
        }
    }
}
