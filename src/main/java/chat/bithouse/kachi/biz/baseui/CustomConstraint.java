/*
 * Base for ConstraintLayout views that inflate their own layout into themselves from every
 * constructor and then let the subclass find its children. A subclass names the layout through
 * getLayoutId, or returns -1 to skip inflation, and looks up its views in initViews.
 */
package chat.bithouse.kachi.biz.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CustomConstraint extends ConstraintLayout {
    public abstract int getLayoutId();

    public abstract void initViews();

    public CustomConstraint(Context context) {
        super(context);
        inflateLayout();
    }

    public CustomConstraint(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout();
    }

    public CustomConstraint(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflateLayout();
    }

    /**
     * Runs inside the superclass constructor, so subclass field initializers have not run yet when
     * getLayoutId and initViews are called; skipped in the layout editor's edit mode.
     */
    public void inflateLayout() {
        if (!isInEditMode() && getLayoutId() != -1) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
            initViews();
        }
    }
}
