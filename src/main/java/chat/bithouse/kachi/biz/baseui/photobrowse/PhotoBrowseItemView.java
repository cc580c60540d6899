/*
 * A single page of the photo browser. It inflates its own layout, turns on drag-to-dismiss for its
 * photo view, and owns a loading spinner that PhotoBrowseView starts and hideLoading stops.
 */
package chat.bithouse.kachi.biz.baseui.photobrowse;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.CustomBaseView;

import razerdp.github.com.baseuilib.widget.imageview.GalleryPhotoView;

public class PhotoBrowseItemView extends CustomBaseView {
    public Animation loadingAnimation;
    public ImageView loadingView;
    public GalleryPhotoView photoView;

    public PhotoBrowseItemView(Activity activity) {
        super(activity);
    }

    @Override
    public final void initViews() {
        this.photoView = findViewById(R.id.photo_view);
        this.photoView.setDragToDismiss(true);
        this.loadingView = findViewById(R.id.img_loading);
        // The spinner starts hidden. PhotoBrowseView shows it and starts loadingAnimation when a
        // full-image request begins.
        this.loadingView.setVisibility(View.INVISIBLE);
        this.loadingAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.loading_rotate_anim);
    }

    /**
     * Cancels the animation and clears it from the view before hiding it. GONE, unlike the
     * INVISIBLE set at init, also gives up the spinner's layout space.
     */
    public final void hideLoading() {
        this.loadingAnimation.cancel();
        this.loadingView.clearAnimation();
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_browse_item;
    }

    public GalleryPhotoView getPhotoView() {
        return this.photoView;
    }
}
