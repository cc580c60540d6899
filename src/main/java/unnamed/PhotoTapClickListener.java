package unnamed;

import android.view.View;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.galbedex.ImageFragmentMedia;

/**
 * One object serves both tap listeners, so taps on and outside the photo reach the same
 * ImageFragmentMedia. Only in-photo taps pass the view and tap coordinates through.
 */
public final class PhotoTapClickListener implements OnPhotoTapListener, OnOutsidePhotoTapListener {
    public final ImageFragmentMedia media;

    public PhotoTapClickListener(ImageFragmentMedia imageFragmentMedia) {
        this.media = imageFragmentMedia;
    }

    @Override // com.github.chrisbanes.photoview.OnOutsidePhotoTapListener
    public final void onOutsidePhotoTap() {
        ImageFragmentMedia.initListeners$lambda$1$lambda$0(this.media);
    }

    @Override // com.github.chrisbanes.photoview.OnPhotoTapListener
    public final void onPhotoTap(View view, float f, float f2) {
        ImageFragmentMedia.initListeners$lambda$1(this.media, view, f, f2);
    }
}
