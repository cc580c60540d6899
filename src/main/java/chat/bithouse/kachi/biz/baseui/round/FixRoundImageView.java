/*
 * A rounded image view whose measured height always follows its width.
 */
package chat.bithouse.kachi.biz.baseui.round;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FixRoundImageView extends RoundRectImageView {
    public FixRoundImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public FixRoundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first and its result is then replaced, so the height spec is
        // ignored. Integer division rounds down: a width of 1080 gives 54000 / 365 = 147.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // height is fixed at 50/365 of the width
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), (View.MeasureSpec.getSize(widthMeasureSpec) * 50) / 365);
    }
}
