package unnamed;

import android.view.View;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.galbedex.ImageFragmentMedia;

/**
 * One object serves both tap listeners, so taps on and outside the photo both toggle the bars of
 * the same ImageFragmentMedia.
 */
public final class PhotoTapClickListener implements OnPhotoTapListener, OnOutsidePhotoTapListener {
    public final ImageFragmentMedia media;

    public PhotoTapClickListener(ImageFragmentMedia imageFragmentMedia) {
        this.media = imageFragmentMedia;
    }

    @Override // com.github.chrisbanes.photoview.OnOutsidePhotoTapListener
    public final void onOutsidePhotoTap() {
        this.media.toggleBar();
    }

    @Override // com.github.chrisbanes.photoview.OnPhotoTapListener
    public final void onPhotoTap(View view, float x, float y) {
        this.media.toggleBar();
    }
}
