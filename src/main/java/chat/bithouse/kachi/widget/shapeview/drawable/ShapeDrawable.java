/*
 * Paints a ShapeState as one path, filled and then optionally stroked, and insets it so that the
 * stroke and the shadow stay inside the bounds. The setters write into the shared state and mark
 * what has to be rebuilt. A caller that edits the state's public fields directly must raise
 * pathDirty or gradientDirty itself, or draw keeps the old path and shader. setStroke also
 * recomputes the state's opacity, which getOpacity reports.
 */
package chat.bithouse.kachi.widget.shapeview.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws its ShapeState: a rounded rectangle or an oval, filled with the solid color or a linear
 * gradient, with an optional (dashed) stroke and shadow. pathDirty and gradientDirty make the next
 * draw rebuild the outline and the gradient.
 */
public class ShapeDrawable extends Drawable {
    public final ShapeState state;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path ringPath;
    public boolean pathDirty = true;
    public boolean gradientDirty = true;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int alpha = 255;

    public ShapeDrawable(ShapeState state) {
        this.state = state;
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setStroke(int dashWidth, int dashGap, int width, int color) {
        state.strokeWidth = width;
        state.strokeColor = color;
        state.strokeDashWidth = dashWidth;
        state.strokeDashGap = dashGap;
        strokePaint.setStrokeWidth(width);
        strokePaint.setColor(color);
        // Dashes only when dashWidth is positive; for example, 4 and 2 draw 4 px dashes with 2 px
        // gaps.
        strokePaint.setPathEffect(dashWidth > 0 ? new DashPathEffect(new float[]{dashWidth, dashGap}, 0) : null);
        state.computeOpacity();
        // The stroke width feeds the inset in draw, so the outline must be rebuilt.
        pathDirty = true;
        invalidateSelf();
    }

    public void setGradientOrientation(ShapeGradientOrientation orientation) {
        state.gradientOrientation = orientation;
        gradientDirty = true;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // A new size moves both the outline and the gradient's end points, so both are rebuilt on
        // the next draw.
        pathDirty = true;
        gradientDirty = true;
    }

    @Override
    public int getIntrinsicWidth() {
        return state.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.height;
    }

    @Override
    public void draw(Canvas canvas) {
        // Half the stroke lies outside the path, so insetting by half keeps it inside. For
        // example, bounds 0..100 with stroke 4 and shadow 3 give a rect of 5..95.
        float inset = state.strokeWidth > 0 ? state.strokeWidth / 2f : 0;
        rect.set(getBounds());
        rect.inset(inset + state.shadowSize, inset + state.shadowSize);
        if (pathDirty) {
            path.reset();
            // Shape 1 is an oval; otherwise the per-corner radii take precedence over the single
            // radius.
            if (state.shape == 1) path.addOval(rect, Path.Direction.CW);
            else if (state.radii != null) path.addRoundRect(rect, state.radii, Path.Direction.CW);
            else path.addRoundRect(rect, state.radius, state.radius, Path.Direction.CW);
            pathDirty = false;
        }
        if (gradientDirty) {
            if (state.gradientColors != null) {
                // For TL_BR over a 5..95 rect, the gradient runs from (5,5) to (95,95); for
                // TOP_BOTTOM, from (50,5) to (50,95).
                fillPaint.setShader(new LinearGradient(x0(), y0(), rect.left + rect.right - x0(), rect.top + rect.bottom - y0(),
                        state.gradientColors, null, Shader.TileMode.CLAMP));
            } else {
                fillPaint.setShader(null);
                fillPaint.setColor(state.solidColor);
                // The solid color's own alpha is scaled by the drawable's alpha; for example,
                // color alpha 128 at drawable alpha 128 gives 64.
                fillPaint.setAlpha(fillPaint.getAlpha() * alpha / 255);
            }
            fillPaint.setDither(state.dither);
            if (state.shadowSize > 0) {
                fillPaint.setShadowLayer(state.shadowSize, state.shadowOffsetX, state.shadowOffsetY, state.shadowColor);
            }
            gradientDirty = false;
        }
        canvas.drawPath(path, fillPaint);
        if (state.strokeWidth > 0) canvas.drawPath(path, strokePaint);
    }

    /** The gradient's start point; the end is its mirror through the centre. */
    private float x0() {
        // Starts at the right edge for gradients that run leftwards, at the centre for vertical
        // ones, and at the left edge otherwise.
        switch (state.gradientOrientation) {
            case TR_BL:
            case RIGHT_LEFT:
            case BR_TL:
                return rect.right;
            case TOP_BOTTOM:
            case BOTTOM_TOP:
                return rect.centerX();
            default:
                return rect.left;
        }
    }

    /**
     * Starts at the bottom for gradients that run upwards, at the centre for horizontal ones, and
     * at the top otherwise.
     */
    private float y0() {
        switch (state.gradientOrientation) {
            case BR_TL:
            case BOTTOM_TOP:
            case BL_TR:
                return rect.bottom;
            case LEFT_RIGHT:
            case RIGHT_LEFT:
                return rect.centerY();
            default:
                return rect.top;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Kept so the next solid-fill rebuild can scale the color's alpha; the stroke's alpha is
        // simply replaced.
        this.alpha = alpha;
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return state.opaque ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
