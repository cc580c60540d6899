/*
 * Makes the inherited rounded-rectangle image view circular. Whenever the size changes, it sets
 * every corner radius to half the shorter side.
 */
package chat.bithouse.kachi.biz.baseui.round;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image view: the corner radius follows half the shorter side.
 */
public class CircleImageView extends RoundRectImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This runs before super, whose updateBounds rebuilds the clip path from these radii. A
        // 100×60 view gets 30 in all eight radius values.
        java.util.Arrays.fill(helper.attrs.radii, Math.min(w, h) / 2f);
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
