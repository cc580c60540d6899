// Stands in for IndicatorView (io.github.zhpanvip:viewpagerindicator, not served): a row of
// sliders, one per page, the current page's slider in the checked color and width. Style 0 draws
// circles, any other style rounded bars.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    public int style;
    public int normalColor = 0x80FFFFFF;
    public int checkedColor = 0xFFFFFFFF;
    public int normalWidth;
    public int checkedWidth;
    public int sliderHeight;
    public int gap;
    public int pageSize;
    public int current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalWidth = checkedWidth = sliderHeight = gap = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    /** Shows page current of pageSize, and re-measures when the count changed. */
    public void update(int pageSize, int current) {
        boolean resize = this.pageSize != pageSize;
        this.pageSize = pageSize;
        this.current = current;
        if (resize) requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize == 0 ? 0 : (pageSize - 1) * (normalWidth + gap) + checkedWidth;
        setMeasuredDimension(width, sliderHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        float r = sliderHeight / 2f;
        for (int i = 0; i < pageSize; i++) {
            int w = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? checkedColor : normalColor);
            if (style == 0) {
                canvas.drawCircle(x + w / 2f, r, Math.min(r, w / 2f), paint);
            } else {
                canvas.drawRoundRect(x, 0, x + w, sliderHeight, r, r, paint);
            }
            x += w + gap;
        }
    }
}
