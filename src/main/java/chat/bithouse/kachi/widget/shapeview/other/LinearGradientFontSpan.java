/*
 * Replaces a run of text with the same glyphs, painted through a horizontal gradient that spans
 * exactly the run's measured width.
 */
package chat.bithouse.kachi.widget.shapeview.other;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * Draws its text with a left-to-right gradient of colors, and a shadow when shadowColor is set.
 */
public class LinearGradientFontSpan extends ReplacementSpan {
    public int[] colors;
    public int shadowColor;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Filling fm with the paint's own metrics keeps the line height the same as for text
        // without the span.
        if (fm != null) paint.getFontMetricsInt(fm);
        return (int) Math.ceil(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        paint.setShader(new LinearGradient(x, 0, x + width, 0, colors, null, Shader.TileMode.CLAMP));
        if (shadowColor != 0) paint.setShadowLayer(2, 0, 1, shadowColor);
        canvas.drawText(text, start, end, x, y, paint);
        // The paint is shared with the rest of the line, so the shader and the shadow are removed
        // again after drawing.
        paint.setShader(null);
        paint.clearShadowLayer();
    }
}
