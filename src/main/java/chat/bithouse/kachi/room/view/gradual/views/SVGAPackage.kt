/*
 * Wraps an SVGA animation view and a static image in one layout. toggleStaticImage shows exactly
 * one of the two, setStaticImage loads a picture into the static image through Coil, and getSVGA
 * hands the animation view to callers so they can drive it.
 */
package chat.bithouse.kachi.room.view.gradual.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.databinding.RoomSvgaPackgeBinding
import coil.load
import com.opensource.svgaplayer.SVGAImageView

class SVGAPackage : ConstraintLayout {

    /**
     * Assigned in the constructor, so it is non-null once construction finishes.
     */
    var binding: RoomSvgaPackgeBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // With clipping off, children may draw past this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        binding = RoomSvgaPackgeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getSVGA(): SVGAImageView? = binding?.mSVGAImage

    /**
     * Passing true hides the animation view and false hides the image, so exactly one stays
     * visible.
     */
    fun toggleStaticImage(imageVisible: Boolean) {
        binding?.apply {
            if (imageVisible) {
                ivStaticImage.visibility = VISIBLE
                mSVGAImage.visibility = GONE
            } else {
                ivStaticImage.visibility = GONE
                mSVGAImage.visibility = VISIBLE
            }
        }
    }

    fun setStaticImage(icon: String) {
        binding?.apply {
            this.ivStaticImage.let {
                it.load(icon)
            }
        }
    }

}
