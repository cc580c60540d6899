/*
 * Applies a finished image load to one page of the photo browser as a Runnable, so it can run at
 * once or be queued while a transition plays. The constructor used sets the kind: a full drawable
 * (kind 0) or a preview result (kind 1). Both kinds act only while the browse view is not closing
 * and its sessionId equals the stored position, so updates from an older session are dropped. A
 * full load marks the page in loadedPages, which then stops later previews for that key from
 * replacing it.
 */
package chat.bithouse.kachi.biz.baseui.photobrowse;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import coil.request.SuccessResult;

public final class PhotoImageUpdater implements Runnable {
    // 0: a loaded drawable replaces the page image, 1: a Coil result is shown as preview
    public final byte kind;
    public final Object owner;
    public final int position;
    public final PhotoBrowseItemView itemView;
    public final int key;
    public final Object payload;

    public PhotoImageUpdater(PhotoBrowseView.InnerPhotoViewerAdapter innerPhotoViewerAdapter, int position, int key, PhotoBrowseItemView photoBrowseItemView, SuccessResult successResult) {
        this.kind = (byte) 1;
        this.owner = innerPhotoViewerAdapter;
        this.position = position;
        this.key = key;
        this.itemView = photoBrowseItemView;
        this.payload = successResult;
    }

    public PhotoImageUpdater(PhotoBrowseView.InnerPhotoViewerAdapter adapterCallback, int position, PhotoBrowseItemView photoBrowseItemView, int key, Drawable drawable) {
        this.kind = (byte) 0;
        this.owner = adapterCallback;
        this.position = position;
        this.itemView = photoBrowseItemView;
        this.key = key;
        this.payload = drawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        Object payload = this.payload;
        PhotoBrowseItemView itemView = this.itemView;
        int key = this.key;
        int position = this.position;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Drawable drawable = (Drawable) payload;
                PhotoBrowseView.InnerPhotoViewerAdapter innerPhotoViewerAdapter = (PhotoBrowseView.InnerPhotoViewerAdapter) owner;
                PhotoBrowseView photoBrowseView = innerPhotoViewerAdapter.browseView;
                SparseArray sparseArray = innerPhotoViewerAdapter.bitmapCache;
                // Once closing starts or the session no longer matches, the update is dropped
                // without touching the page view.
                if (!photoBrowseView.closing && position == photoBrowseView.sessionId) {
                    itemView.hideLoading();
                    // The click listener is removed, so clicks on the photo view no longer reach
                    // any handler set on it earlier.
                    itemView.getPhotoView().setOnClickListener(null);
                    // The cached bitmap for this key is recycled and removed, so the cache no
                    // longer holds it once the full drawable is in place.
                    if (sparseArray.get(key) != null) {
                        ((Bitmap) sparseArray.get(key)).recycle();
                        sparseArray.remove(key);
                    }
                    itemView.getPhotoView().setZoomable(true);
                    // Marking the page as loaded makes any later kind 1 update for this key return
                    // early, so a preview cannot overwrite the full image.
                    photoBrowseView.loadedPages.put(key, true);
                    itemView.getPhotoView().setImageDrawable(drawable);
                    innerPhotoViewerAdapter.drawableCache.put(key, drawable);
                    PhotoBrowseView.PageListener pageListener = photoBrowseView.pageListener;
                    if (pageListener != null) {
                        pageListener.onImageShown(key);
                    }
                    return;
                }
                return;
            default:
                PhotoBrowseView.InnerPhotoViewerAdapter resultAdapter = (PhotoBrowseView.InnerPhotoViewerAdapter) owner;
                SuccessResult successResult = (SuccessResult) payload;
                PhotoBrowseView resultView = resultAdapter.browseView;
                // Returns if the session changed, the full image for this key is already shown, or
                // the browser is closing.
                if (position != resultView.sessionId || resultView.loadedPages.get(key) || resultView.closing) {
                    return;
                }
                itemView.getPhotoView().setImageDrawable(successResult.getDrawable());
                PhotoBrowseView.PageListener listener = resultView.pageListener;
                if (listener != null) {
                    listener.onImageShown(key);
                }
                return;
        }
    }
}
