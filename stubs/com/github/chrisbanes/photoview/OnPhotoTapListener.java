// Stands in for PhotoView 2.x's OnPhotoTapListener (com.github.chrisbanes:PhotoView, JitPack, not
// served): a tap on the photo, at x and y as fractions of its width and height.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
