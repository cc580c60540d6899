/*
 * Draws a drawable inside text so that its vertical middle sits at the middle of the font's
 * ascent-to-descent band, with extra space on each side. getSize stretches the line metrics to fit
 * the drawable and reports its width plus both margins. draw shifts the canvas by the same
 * centring rule and the left margin before drawing. Both methods share one weakly held drawable
 * and fetch it again from getDrawable whenever it has been collected.
 */
package chat.bithouse.kachi.biz.baseui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * 垂直居中的 ImageSpan
 */
public class VerticalImageSpan extends ImageSpan {

    public final int leftMargin;
    public final int rightMargin;

    /**
     * Held weakly so the drawable can be collected; when get() returns null, getSize and draw each
     * reload it from getDrawable and store a new reference.
     */
    public WeakReference cachedDrawable;

    /**
     * @param leftMargin  距左边的宽度
     * @param rightMargin 距右边的宽度
     */
    public VerticalImageSpan(Drawable drawable, int leftMargin, int rightMargin) {
        super(drawable);
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = null;
        if (cachedDrawable != null) {
            drawable = (Drawable) cachedDrawable.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<Drawable>(drawable);
        }

        Rect rect = drawable.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            // The middle of the font lies between a negative ascent and a positive descent. For
            // example, ascent -20 and descent 6 give a height of 26 and a centerY of -7.
            int centerY = fontHeight / 2 + fmPaint.ascent;
            int drawableHeight = rect.bottom - rect.top;

            // A drawable 30 high then spans -22 to 8 around that middle, so the line grows to fit
            // it; top and bottom are set equal to ascent and descent.
            fm.ascent = centerY - drawableHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drawableHeight / 2;
            fm.descent = fm.bottom;
        }

        // rect.right stands for the width here, which holds only when the bounds start at left 0.
        return rect.right + leftMargin + rightMargin;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = null;
        if (cachedDrawable != null) {
            drawable = (Drawable) cachedDrawable.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<Drawable>(drawable);
        }
        // save and restore keep the translation below from leaking into later drawing on the same
        // canvas.
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline y plus descent, minus half the font height, gives the font's middle;
        // subtracting half the drawable height places the drawable's top so that its middle lands
        // there.
        int transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.translate(x + leftMargin, transY);
        drawable.draw(canvas);
        canvas.restore();

    }

}
