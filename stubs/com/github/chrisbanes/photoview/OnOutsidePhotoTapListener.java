// Stands in for PhotoView 2.x's OnOutsidePhotoTapListener (com.github.chrisbanes:PhotoView,
// JitPack, not served): a tap beside the photo.
package com.github.chrisbanes.photoview;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap();
}
