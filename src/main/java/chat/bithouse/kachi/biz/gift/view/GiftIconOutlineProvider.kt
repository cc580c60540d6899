package chat.bithouse.kachi.biz.gift.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Shared outline of the gift icons: the view's bounds with rounded corners (a quarter of the
 * shorter side).
 */
object GiftIconOutlineProvider : ViewOutlineProvider() {
    @JvmStatic
    fun getInstance(): GiftIconOutlineProvider = this

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, minOf(view.width, view.height) / 4f)
    }
}
