/*
 * Receives a Coil SuccessResult for one page and turns it into a preview update, a kind 1
 * PhotoImageUpdater. A null result is ignored, and nothing is applied once the browse view is
 * closing.
 */
package chat.bithouse.kachi.biz.baseui.photobrowse;

import coil.request.SuccessResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoLoadCallback implements Function1 {
    public final PhotoBrowseView.InnerPhotoViewerAdapter adapter;
    public final PhotoBrowseItemView itemView;
    public final int key;
    public final int position;

    /**
     * The argument order differs from PhotoImageUpdater's preview constructor; position and key
     * are passed through unchanged.
     */
    public PhotoLoadCallback(int position, int key, PhotoBrowseItemView photoBrowseItemView, PhotoBrowseView.InnerPhotoViewerAdapter innerPhotoViewerAdapter) {
        this.adapter = innerPhotoViewerAdapter;
        this.position = position;
        this.key = key;
        this.itemView = photoBrowseItemView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        SuccessResult successResult = (SuccessResult) result;
        if (successResult != null) {
            PhotoBrowseView.InnerPhotoViewerAdapter innerPhotoViewerAdapter = this.adapter;
            PhotoImageUpdater photoImageUpdater = new PhotoImageUpdater(innerPhotoViewerAdapter, this.position, this.key, this.itemView, successResult);
            PhotoBrowseView photoBrowseView = innerPhotoViewerAdapter.browseView;
            int index = PhotoBrowseView.DEFAULT_INDEX;
            if (!photoBrowseView.closing) {
                // defer the update until the running transition has finished
                if (photoBrowseView.transitionRunning) {
                    photoBrowseView.pendingTransitionTasks.add(photoImageUpdater);
                } else {
                    // With no transition running, the preview is applied right away on the calling
                    // thread.
                    photoImageUpdater.run();
                }
            }
        }
        // Always returns Unit, since Function1 must return a value even though callers get no
        // result from it.
        return Unit.INSTANCE;
    }
}
