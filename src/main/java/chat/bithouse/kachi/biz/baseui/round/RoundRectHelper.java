package chat.bithouse.kachi.biz.baseui.round;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Clips a view's drawing to a rounded rectangle of the view's size and draws the stroke on its
 * edge. radii holds 8 values, an x and a y radius for each corner from top-left clockwise; all are
 * 0 until set.
 */
public class RoundRectHelper {
    public final AttrSet attrs = new AttrSet();
    public final Rect bounds = new Rect();
    private final Path path = new Path();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundRectHelper(View view, AttributeSet attributeSet) {
        attrs.radii = new float[8];
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** The top-left x radius, the one [setRadius] gives every corner. */
    public float getRadius() {
        return attrs.radii[0];
    }

    public void setRadius(View view, float radius) {
        java.util.Arrays.fill(attrs.radii, radius);
        updateBounds(view, view.getWidth(), view.getHeight());
    }

    public void updateBounds(View view, int w, int h) {
        bounds.set(0, 0, w, h);
        // The stroke is drawn inside the bounds, so the path is inset by half its width.
        float inset = attrs.strokeWidth / 2f;
        path.reset();
        path.addRoundRect(new RectF(inset, inset, w - inset, h - inset), attrs.radii, Path.Direction.CW);
    }

    /**
     * Clears everything outside the rounded rectangle, then strokes its edge. Call it on a layer
     * holding the view's own drawing.
     */
    public void draw(View view, Canvas canvas) {
        path.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, clearPaint);
        path.setFillType(Path.FillType.WINDING);
        if (attrs.strokeWidth > 0 && attrs.strokeColor != null) {
            strokePaint.setStrokeWidth(attrs.strokeWidth);
            strokePaint.setColor(attrs.strokeColor.getColorForState(view.getDrawableState(), attrs.strokeColor.getDefaultColor()));
            canvas.drawPath(path, strokePaint);
        }
    }
}
