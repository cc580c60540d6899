package chat.bithouse.kachi.biz.baseui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A frame that inflates getLayoutId() into itself in the constructor and then runs initViews, as
 * CustomConstraint does for a ConstraintLayout.
 */
public abstract class CustomBaseView extends FrameLayout {
    public abstract int getLayoutId();

    public abstract void initViews();

    public CustomBaseView(Context context) {
        super(context);
        inflateLayout();
    }

    public CustomBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout();
    }

    public void inflateLayout() {
        if (!isInEditMode() && getLayoutId() != -1) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
            initViews();
        }
    }
}
