/*
 * Closes the photo browser with its dismiss animation on a click, reaching the browse view through
 * the adapter it was built with.
 */
package chat.bithouse.kachi.biz.baseui.photobrowse;

import android.view.View;

public final class AdapterClickListener implements View.OnClickListener {
    public final PhotoBrowseView.InnerPhotoViewerAdapter adapter;

    public AdapterClickListener(PhotoBrowseView.InnerPhotoViewerAdapter innerPhotoViewerAdapter) {
        this.adapter = innerPhotoViewerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.browseView.dismissWithAnimation();
    }
}
