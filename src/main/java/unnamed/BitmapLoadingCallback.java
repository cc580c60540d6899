package unnamed;

import android.graphics.Bitmap;

import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView;
import chat.bithouse.kachi.main.my.UserDetailActivity;

/**
 * Returns the bitmap captured at construction for every actionType; the default branch only makes
 * sure UserDetailActivity is initialized first.
 */
public final class BitmapLoadingCallback implements PhotoBrowseView.LoadingBitmapCallback
{
    public final byte actionType;
    public final Bitmap bitmap;
    
    public BitmapLoadingCallback(final Bitmap bitmap, final byte b) {
        super();
        this.actionType = b;
        this.bitmap = bitmap;
    }
    
    @Override
    public final Bitmap b() {
        switch (this.actionType) {
            default: {
                final int defaultState = UserDetailActivity.DEFAULT_STATE;
                break;
            }
            case 0: {
                break;
            }
        }
        return this.bitmap;
    }
}
