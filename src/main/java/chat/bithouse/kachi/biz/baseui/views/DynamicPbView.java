/*
 * Draws a ring progress indicator in the largest centered square of the view: an optional filled
 * disc, a background ring, and an arc swept clockwise from the top for the progress. Progress is
 * stored as a float clamped to [0, max], and the integer setter and getter convert through it. The
 * stroke widths are mirrored in fields so that onDraw can inset the oval by the wider stroke.
 */
package chat.bithouse.kachi.biz.baseui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring progress view: a background ring ({@link #getBackgroundPaint()}) and an arc of
 * progress / max drawn clockwise from the top ({@link #getProgressPaint()}). Callers set the
 * paints' colors and stroke widths. Progress may be fractional, for smooth animation.
 */
public class DynamicPbView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progressStrokeWidth;
    private float backgroundStrokeWidth;
    private int max = 100;
    private float progress;

    public DynamicPbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33FFFFFF);
        fillPaint.setColor(0xFFFFFFFF);
        innerPaint.setColor(0x00000000);
        trackPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // Both rings default to 3dp, converted to px by density; at density 3 that is 9px.
        progressStrokeWidth = backgroundStrokeWidth = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStrokeWidth(backgroundStrokeWidth);
        fillPaint.setStrokeWidth(progressStrokeWidth);
    }

    public Paint getProgressPaint() { return fillPaint; }

    public Paint getBackgroundPaint() { return trackPaint; }

    /** Fills the disc inside the ring with color; transparent until set. */
    public void setInnerBackground(int color) { innerPaint.setColor(color); invalidate(); }

    public float getProgressStrokeWidth() { return progressStrokeWidth; }

    public void setProgressStrokeWidth(float width) { progressStrokeWidth = width; fillPaint.setStrokeWidth(width); invalidate(); }

    public float getBackgroundStrokeWidth() { return backgroundStrokeWidth; }

    public void setBackgroundStrokeWidth(float width) { backgroundStrokeWidth = width; trackPaint.setStrokeWidth(width); invalidate(); }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        // Truncates toward zero, so a stored 42.9 reads back as 42.
        return (int) progress;
    }

    public void setProgress(int progress) {
        setFloatProgress(progress);
    }

    public void setFloatProgress(float progress) {
        // Clamps to [0, max]: with max 100, 150 becomes 100 and -5 becomes 0. setMax does not
        // reclamp a value already stored.
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes are centered on the oval's edge, so insetting by half the wider stroke keeps
        // both rings fully inside the square.
        float inset = Math.max(progressStrokeWidth, backgroundStrokeWidth) / 2f;
        float size = Math.min(getWidth(), getHeight());
        // Centers the square in the view. For a 200×100 view with 3px strokes, size is 100 and the
        // oval spans (51.5, 1.5) to (148.5, 98.5).
        oval.set((getWidth() - size) / 2f + inset, (getHeight() - size) / 2f + inset,
                (getWidth() + size) / 2f - inset, (getHeight() + size) / 2f - inset);
        // The disc is drawn first so that the ring and arc paint over its edge.
        canvas.drawOval(oval, innerPaint);
        canvas.drawOval(oval, trackPaint);
        // Skips the arc when max is not positive, which also avoids dividing by zero. A start of
        // -90° is the top, and progress 25 of 100 sweeps 90°.
        if (max > 0 && progress > 0) {
            canvas.drawArc(oval, -90f, 360f * progress / max, false, fillPaint);
        }
    }
}
