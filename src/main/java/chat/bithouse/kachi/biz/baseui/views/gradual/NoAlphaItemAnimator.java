package chat.bithouse.kachi.biz.baseui.views.gradual;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the move animations of DefaultItemAnimator, but shows added and removed rows at once
 * instead of fading them, and does not cross-fade changed rows.
 */
public class NoAlphaItemAnimator extends DefaultItemAnimator {
    public NoAlphaItemAnimator() {
        setSupportsChangeAnimations(false);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
        return false;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
    }
}
