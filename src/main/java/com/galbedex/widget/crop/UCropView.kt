package com.galbedex.widget.crop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galbedex.databinding.GalleryUcropViewBinding

/**
 * The crop area of CropActivity: the image that is moved and scaled under an overlay that marks
 * the region kept. Each side follows the other's frame changes.
 */
class UCropView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = GalleryUcropViewBinding.inflate(LayoutInflater.from(context), this)
    val cropImageView: GestureCropImageView = binding.imageViewCrop
    val overlayView: OverlayView = binding.viewOverlay

    init {
        overlayView.setDimmedColor(0x8C000000.toInt())
        cropImageView.setCropBoundsChangeListener { ratio -> overlayView.setTargetAspectRatio(ratio) }
        overlayView.setOverlayViewChangeListener { rect -> cropImageView.setCropRect(rect) }
    }
}
