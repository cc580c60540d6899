/*
 * Supplies a fixed bitmap to the photo browser while it loads; the bitmap is chosen when the
 * callback is built.
 */
package unnamed;

import android.graphics.Bitmap;

import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView;

/**
 * Returns the bitmap captured at construction for every actionType.
 */
public final class BitmapLoadingCallback implements PhotoBrowseView.LoadingBitmapCallback
{
    public final byte actionType;
    public final Bitmap bitmap;
    
    public BitmapLoadingCallback(final Bitmap bitmap, final byte actionType) {
        super();
        this.actionType = actionType;
        this.bitmap = bitmap;
    }
    
    @Override
    public final Bitmap getLoadingBitmap() {
        switch (this.actionType) {
            default: {
                break;
            }
            case 0: {
                break;
            }
        }
        return this.bitmap;
    }
}
