/*
 * Shared base for the link list views, owning a LoadingManager that overlays loading and empty
 * states on a container the subclass supplies. Subclasses call setLoading after inflating their
 * layout, and their adapters report each item count through updateEmptyState.
 */
package chat.bithouse.kachi.biz.link.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.baseui.LoadingManager;

public class LinkListBaseView extends RelativeLayout implements LoadingManager.LoadingRetryCallback {
   /**
    * Null until setLoading runs and again after detach; each use here checks for null first.
    */
   public LoadingManager loadingManager;

    public LinkListBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LinkListBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A positive count hides the overlay, while zero or less sets the empty text and icon and
     * shows the empty state. With no manager, either branch does nothing.
     */
    public final void updateEmptyState(int count) {
        LoadingManager loadingManager = this.loadingManager;
        if (count > 0) {
            if (loadingManager != null) {
                loadingManager.hideLoadingContainer();
            }
        } else {
            if (loadingManager != null) {
                loadingManager.setEmptyText(StringUtils.getString(R.string.no_focus_tips));
                loadingManager.setEmptyIcon(R.drawable.empty_no_content);
                loadingManager.showEmpty();
               return;
            }
        }
        return;
    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onDetachedFromWindow() {
        if (this.loadingManager != null) {
            // Released and cleared on detach so the view does not hold the manager afterwards;
            // after this, only a new setLoading call brings the empty state back.
            this.loadingManager.release();
            this.loadingManager = null;
        }

        super.onDetachedFromWindow();
    }

    public void setLoading(ViewGroup loadingContainer) {
        // Releases the previous manager before replacing it, so repeated calls leave only one
        // manager active.
        if (this.loadingManager != null) {
            this.loadingManager.release();
        }

        this.loadingManager = new LoadingManager(loadingContainer, this);
    }
}
