/*
 * Shows one image from its ImageArgs argument in a PhotoView. Taps on or beside the photo toggle
 * the bars through a BarManager, which is created once the view exists.
 */
package com.galbedex

import android.os.Bundle
import android.view.View
import chat.bithouse.kachi.R
import coil.load
import com.github.chrisbanes.photoview.PhotoView
import unnamed.PhotoTapClickListener

class ImageFragmentMedia : MediaBaseFragment(R.layout.fragment_image) {

    private lateinit var imageArgs: ImageArgs

    private var barManager: BarManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold ImageArgs under this key, or the !! throws during creation.
        imageArgs = requireArguments().getParcelable("ImageArgs")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barManager = BarManager(this)
        // This only shows the origin row. BarManager's visible flag keeps whatever its init set.
        barManager!!.setBarVisible(true)
        val mPhotoView = view.findViewById<PhotoView>(R.id.mPhotoView)
        mPhotoView?.setOnPhotoTapListener(PhotoTapClickListener(this))
        mPhotoView?.setOnOutsidePhotoTapListener(PhotoTapClickListener(this))
        mPhotoView?.load(imageArgs.uri)
    }

    /** A tap on or beside the photo shows or hides the bars. */
    fun toggleBar() {
        barManager?.let { it.setVisible(!it.visible) }
    }
}
