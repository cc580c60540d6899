/*
 * Groups the animation view and the dice and two slot result images that RoomInteractivePlayer
 * shows and hides together.
 */
package chat.bithouse.kachi.room.view

import androidx.appcompat.widget.AppCompatImageView
import com.opensource.svgaplayer.SVGAImageView

internal data class RoomInteractiveViews(
    val svgInteractive: SVGAImageView,
    val ivDiceResult: AppCompatImageView,
    val ivSlotResult1: AppCompatImageView,
    val ivSlotResult2: AppCompatImageView,
)
